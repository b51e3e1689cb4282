package kom.itbeankit.common.message;

import java.util.EventObject;

/**
 * A message handed to MessageListeners. The display type says where it is shown: 701 in the log,
 * 702 in a dialog, 703 in both. The message type is 710 INFO, 711 WARNING, 712 ERROR or
 * 713 QUESTION.
 */
public class MessageEvent extends EventObject {
  private int displayType;
  private int msgType;
  private String msgSource;
  private String msg;

  /**
   * The codes are taken as given; nothing checks them against the listed values.
   */
  public MessageEvent(Object src, int displayType, int msgType, String msgSource, String msg) {
    super(src);
    this.displayType = displayType;
    this.msgType = msgType;
    this.msgSource = msgSource;
    this.msg = msg;
  }

  /**
   * Passes the original message on with a new source.
   */
  public MessageEvent(Object src, MessageEvent orig) {
    // All four values are copied, so each relay can name itself as source while the message stays
    // unchanged.
    this(src, orig.displayType, orig.msgType, orig.msgSource, orig.msg);
  }

  public int getDisplayType() {
    return displayType;
  }

  public int getMsgType() {
    return msgType;
  }

  public String getMsgSource() {
    return msgSource;
  }

  public String getMsg() {
    return msg;
  }
}
