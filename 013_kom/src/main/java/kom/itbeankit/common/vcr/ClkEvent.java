/*
 * Event carrying one clock edge; isRisingEdge is true for rising, false for falling.
 */
package kom.itbeankit.common.vcr;

import java.util.EventObject;

public class ClkEvent extends EventObject {
  private boolean risingEdge;

  public ClkEvent(Object source, boolean risingEdge) {
    super(source);
    this.risingEdge = risingEdge;
  }

  public boolean isRisingEdge() {
    return risingEdge;
  }
}
