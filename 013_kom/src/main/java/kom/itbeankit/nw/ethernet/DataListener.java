/*
 * Callback interface for data sent out of a component to the right, left, top or bottom.
 */
package kom.itbeankit.nw.ethernet;

import java.util.EventListener;

public interface DataListener extends EventListener {

  public void dataToRight(DataEvent e);
  public void dataToLeft(DataEvent e);
  public void dataToTop(DataEvent e);
  public void dataToBottom(DataEvent e);

}
