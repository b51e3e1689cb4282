/*
 * Builds a non-modal dialog for one host, laid out as a grid of four rows and two columns, whose
 * destination, frame-size and auto-repeat controls are first filled from the host's current
 * settings and then wired so that each change is written straight back to the host. The listeners
 * are added only after the controls are filled, so filling them cannot write anything back.
 * Closing, by the button or by the window, clears the host's reference to this dialog before
 * disposing it.
 */
package kom.itbeankit.nw.ethernet;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Sets a host's traffic: where it sends (none, all or one host), the frame size and whether it
 * sends again and again. Changes apply at once; closing the dialog lets the host open a new one.
 */
public class HostDialog extends Dialog implements EthernetInterface {
  protected Host host;
  Choice destinationChoice;
  Choice frameSizeChoice;
  Checkbox autoRepeatCheckbox;
  Button closeButton;

  /**
   * The item index of frameSizeChoice is the index into this array in both directions, so the two
   * must keep the same order.
   */
  static final int[] FRAME_SIZES = { FRAME_SIZE_SHORT, FRAME_SIZE_NORMAL, FRAME_SIZE_LONG };

  public HostDialog(Frame parent, Host host) {
    super(parent, "Host " + host.getID(), false);
    this.host = host;
    setLayout(new GridLayout(4, 2, 5, 5));
    destinationChoice = new Choice();
    destinationChoice.addItem("none");
    destinationChoice.addItem("all");
    // The items run none, all, host1 to host6, so item index minus one is the destination: index 4
    // is host3, index 0 is -1.
    for (int i = 1; i <= 6; i++)
      destinationChoice.addItem("host" + i);
    frameSizeChoice = new Choice();
    for (int i = 0; i < FRAME_SIZES.length; i++)
      frameSizeChoice.addItem(String.valueOf(FRAME_SIZES[i]));
    autoRepeatCheckbox = new Checkbox("auto repeat");
    closeButton = new Button("close");
    add(new Label("send to"));
    add(destinationChoice);
    add(new Label("frame size"));
    add(frameSizeChoice);
    add(autoRepeatCheckbox);
    add(new Label(""));
    add(new Label(""));
    add(closeButton);
    setDestinationHost(host.getDestinationHost());
    setFrameSize(host.getFrameSize());
    setAutoRepeat(host.isAutoRepeat());
    pack();
    // getLocationOnScreen needs the host to be on screen; otherwise the dialog keeps its default
    // place, and when shown it opens just right of the host.
    if (host.isShowing()) {
      Point p = host.getLocationOnScreen();
      setLocation(p.x + host.getWidth(), p.y);
    }

    destinationChoice.addItemListener(this::destinationChoice_itemStateChanged);
    frameSizeChoice.addItemListener(this::frameSizeChoice_itemStateChanged);
    autoRepeatCheckbox.addItemListener(this::autoRepeatCheckbox_itemStateChanged);
    closeButton.addActionListener(this::closeButton_actionPerformed);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        close();
      }
    });
  }

  /**
   * -1 (none) is the first item, 0 (all) the second, then hosts 1 to 6.
   */
  public void setDestinationHost(int destinationHost) {
    // Choice.select throws for an index outside the eight items, so a destination below -1 or
    // above 6 is not accepted.
    destinationChoice.select(destinationHost + 1);
  }

  public void setFrameSize(int frameSize) {
    // A size not in FRAME_SIZES matches no index and leaves the previous item selected.
    for (int i = 0; i < FRAME_SIZES.length; i++)
      if (FRAME_SIZES[i] == frameSize)
        frameSizeChoice.select(i);
  }

  public void setAutoRepeat(boolean autoRepeat) {
    autoRepeatCheckbox.setState(autoRepeat);
  }

  void destinationChoice_itemStateChanged(ItemEvent e) {
    if (host != null) {
      int index = destinationChoice.getSelectedIndex();
      host.setDestinationHost(index - 1);
      // a host given a frame to send is learned by the switches on their next tick
      if (index > 0)
        host.setIDE(host.getID());
    }
  }

  void frameSizeChoice_itemStateChanged(ItemEvent e) {
    if (host != null)
      host.setFrameSize(FRAME_SIZES[frameSizeChoice.getSelectedIndex()]);
  }

  void autoRepeatCheckbox_itemStateChanged(ItemEvent e) {
    if (host != null)
      host.setAutoRepeat(autoRepeatCheckbox.getState());
  }

  void closeButton_actionPerformed(ActionEvent e) {
    close();
  }

  void close() {
    if (host != null)
      host.hostDialog = null;
    dispose();
  }
}
