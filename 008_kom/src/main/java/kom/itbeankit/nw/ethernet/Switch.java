package kom.itbeankit.nw.ethernet;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A switch with four ports: 1 left, 2 top, 3 bottom, 4 right. It takes in and sends on as a bus
 * cell does, with itself as source, but what comes in by a port leaves by the port set for that
 * input port (setLinks, setOben, setUnten, setRechts), or by all other ports while that is 0;
 * never back out of the port it came in by. Two units for one port in the same cycle make a
 * collision there. Each port shows in its DATA_COLOR what passed it.
 */
public class Switch extends BusElement {
  /** The side of each port number. */
  static final int[] SIDE = { -1, LEFT, TOP, BOTTOM, RIGHT };

  private String switchLabel = "";
  /**
   * Indexed by the side a unit came in by. It holds the port number to send it to, and 0 means all
   * other ports.
   */
  private int[] route = new int[4];
  private DataEvent[] shown = new DataEvent[4];

  public void setSwitchLabel(String label) {
    switchLabel = label;
    repaint();
  }

  public void setLinks(int port) {
    route[LEFT] = port;
  }

  public void setOben(int port) {
    route[TOP] = port;
  }

  public void setUnten(int port) {
    route[BOTTOM] = port;
  }

  public void setRechts(int port) {
    route[RIGHT] = port;
  }

  void forward() {
    // A fresh array every cycle, so nothing from the last cycle is sent again.
    output = new DataEvent[4];
    for (int in = 0; in < 4; in++) {
      if (input[in] == null)
        continue;
      for (int out = 0; out < 4; out++)
        if (out != in && (route[in] == 0 || SIDE[route[in]] == out))
          output[out] = output[out] == null ? new DataEvent(this, input[in]) : collision(input[in]);
    }
    for (int side = 0; side < 4; side++)
      shown[side] = output[side] != null ? output[side] : input[side];
  }

  /**
   * Clears what is on the way and the ports set, so that the switch sends to all ports again.
   */
  public void reset() {
    // An all-zero route sends to all other ports again.
    route = new int[4];
    shown = new DataEvent[4];
    super.reset();
  }

  /**
   * A box with the label in the middle and one bar from each side of it to the edge.
   */
  public void paint(Graphics g) {
    int w = getSize().width, h = getSize().height;
    // An 80 by 80 switch has its box at (20, 20), 40 by 40, with bars 20 pixels long and 8 wide.
    int bx = w / 4, by = h / 4, bw = w / 2, bh = h / 2, bar = 8;
    g.setColor(color(shown[LEFT]));
    g.fillRect(0, (h - bar) / 2, bx, bar);
    g.setColor(color(shown[RIGHT]));
    g.fillRect(bx + bw, (h - bar) / 2, w - bx - bw, bar);
    g.setColor(color(shown[TOP]));
    g.fillRect((w - bar) / 2, 0, bar, by);
    g.setColor(color(shown[BOTTOM]));
    g.fillRect((w - bar) / 2, by + bh, bar, h - by - bh);
    g.setColor(new Color(COLOR_LIGHTGRAY));
    g.fill3DRect(bx, by, bw, bh, true);
    g.setColor(new Color(COLOR_GRAY_BLUE));
    FontMetrics fm = g.getFontMetrics();
    // Centred in the box both ways, one pixel above the exact middle.
    g.drawString(switchLabel, bx + (bw - fm.stringWidth(switchLabel)) / 2, by + (bh + fm.getAscent()) / 2 - 1);
  }
}
