package kom.itbeankit.nw.ethernet;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.util.Vector;

import kom.itbeankit.common.vcr.ClkEvent;
import kom.itbeankit.common.vcr.ClkListener;

/**
 * One cell of a BusSegment. Data that comes in during a clock cycle is taken in on the falling
 * edge and passed on at the next rising one, with this cell as source, to every side but the one
 * it came from. Two inputs in one cycle make a collision: each side that some other input would
 * reach gets the collision instead. The cell shows what it holds in the DATA_COLOR of its type.
 */
public class BusElement extends Container implements EthernetInterface, ClkListener {
  static final int LEFT = 0, RIGHT = 1, TOP = 2, BOTTOM = 3;

  private Vector dataListeners = new Vector();
  DataEvent[] input = new DataEvent[4];
  DataEvent[] output = new DataEvent[4];
  private DataEvent data;

  public synchronized void addDataListener(DataListener l) {
    dataListeners.addElement(l);
  }

  public synchronized void removeDataListener(DataListener l) {
    dataListeners.removeElement(l);
  }

  public void dataFromLeft(DataEvent e) {
    input[LEFT] = e;
  }

  public void dataFromRight(DataEvent e) {
    input[RIGHT] = e;
  }

  public void dataFromTop(DataEvent e) {
    input[TOP] = e;
  }

  public void dataFromBottom(DataEvent e) {
    input[BOTTOM] = e;
  }

  public void clkReceived(ClkEvent e) {
    // A rising edge sends what the last falling edge set; nothing is taken in or changed here.
    if (e.isRisingEdge()) {
      for (int side = 0; side < 4; side++)
        if (output[side] != null)
          fire(side, output[side]);
      return;
    }
    // Inputs are read before they are cleared, so data arriving after this edge counts for the
    // next cycle.
    forward();
    input = new DataEvent[4];
    repaint();
  }

  /**
   * Sets what goes out by each side at the next rising edge from what came in.
   */
  void forward() {
    int count = 0;
    for (int side = 0; side < 4; side++)
      if (input[side] != null) {
        count++;
        // With more than one input, the last side in LEFT to BOTTOM order wins, and its source
        // host goes into the collision.
        data = input[side];
      }
    if (count == 0)
      data = null;
    else if (count > 1)
      data = collision(data);
    for (int side = 0; side < 4; side++) {
      output[side] = null;
      // A side gets output when an input from another side exists. With one input from LEFT, LEFT
      // has 1 > 1, which is false, and the other three have 1 > 0, which is true. With inputs from
      // LEFT and TOP, 2 > 1 holds everywhere, so every side gets the collision, the two senders'
      // sides too. With no input there is no output.
      if (count > (input[side] == null ? 0 : 1))
        output[side] = new DataEvent(this, data);
    }
  }

  DataEvent collision(DataEvent e) {
    // The collision is noise sized, goes to broadcast and has no start or stop bit. It keeps the
    // source host.
    return new DataEvent(this, DATA_TYPE_COLLISION, FRAME_SIZE_NOISE, e.getSourceHost(),
                         HOST_ADDRESS_BROADCAST, false, false);
  }

  public void reset() {
    input = new DataEvent[4];
    output = new DataEvent[4];
    data = null;
    repaint();
  }

  /**
   * Every listener hears each side and decides by source whether the event is meant for it.
   */
  void fire(int side, DataEvent event) {
    for (int i = 0; i < dataListeners.size(); i++) {
      DataListener l = (DataListener) dataListeners.elementAt(i);
      switch (side) {
        case LEFT:   l.dataToLeft(event); break;
        case RIGHT:  l.dataToRight(event); break;
        case TOP:    l.dataToTop(event); break;
        case BOTTOM: l.dataToBottom(event); break;
      }
    }
  }

  /**
   * The DATA_COLOR of the unit's type; DATA_COLOR_NONE for none.
   */
  Color color(DataEvent e) {
    int color = DATA_COLOR_NONE;
    if (e != null) {
      switch (e.getDataType()) {
        case DATA_TYPE_DATA:      color = DATA_COLOR_DATA; break;
        case DATA_TYPE_PADDING:   color = DATA_COLOR_PADDING; break;
        case DATA_TYPE_COLLISION: color = DATA_COLOR_COLLISION; break;
      }
    }
    // Unknown types also come out as DATA_COLOR_NONE.
    return new Color(color);
  }

  public void paint(Graphics g) {
    g.setColor(color(data));
    g.fillRect(0, 0, getSize().width, getSize().height);
    super.paint(g);
  }
}
