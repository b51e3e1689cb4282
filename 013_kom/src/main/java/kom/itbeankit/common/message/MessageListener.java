/*
 * Callback interface through which message events are handed to a registered listener.
 */
package kom.itbeankit.common.message;

import java.util.EventListener;

public interface MessageListener extends EventListener {
  public void deliverMessage(MessageEvent e);
}
