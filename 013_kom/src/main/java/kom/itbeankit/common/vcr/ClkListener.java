package kom.itbeankit.common.vcr;

import java.util.EventListener;

/**
 * Receives the clock pulses of a ControlButtonPanel or ButtonsPanel: a rising and a falling edge
 * for every tick.
 */
public interface ClkListener extends EventListener {
  /**
   * Called twice per tick; ClkEvent.isRisingEdge tells the two edges apart.
   */
  public void clkReceived(ClkEvent e);
}
