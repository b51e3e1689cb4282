package kom.itbeankit.nw.ethernet;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;

/**
 * The arrow on a host's face: off, a thin outline while the host senses the carrier or counts
 * down (the count in arrowTimerLabel), or thick and filled while it sends or receives. Up and
 * down point away from and towards the bus as the host asks (ARROW_STATUS_*).
 */
public class Arrow extends Container implements EthernetInterface {
  protected int status = ARROW_STATUS_OFF;
  protected int number;
  protected Color fillColor = new Color(DATA_COLOR_DATA);
  public Label arrowTimerLabel;

  public Arrow() {
    setLayout(null);
    // The label sits 11 pixels from the left and is 20 wide, which leaves 10 pixels on its right
    // in the 41 pixel width.
    setSize(41, 42);
    arrowTimerLabel = new Label("", Label.CENTER);
    arrowTimerLabel.setFont(new Font("Dialog", Font.BOLD, 10));
    arrowTimerLabel.setBounds(11, 14, 20, 14);
    arrowTimerLabel.setVisible(false);
    add(arrowTimerLabel);
  }

  public void turnOff() {
    setStatus(ARROW_STATUS_OFF);
  }

  public void turnCountdownUp() {
    setStatus(ARROW_STATUS_COUNTDOWN_UP);
  }

  public void turnCountdownDown() {
    setStatus(ARROW_STATUS_COUNTDOWN_DOWN);
  }

  public void turnThickUp() {
    setStatus(ARROW_STATUS_THICK_UP);
  }

  public void turnThickDown() {
    setStatus(ARROW_STATUS_THICK_DOWN);
  }

  /**
   * A thin arrow shows its number; the other states hide it.
   */
  public void setStatus(int newStatus) {
    status = newStatus;
    // Down states are the negatives of up states, as the status < 0 test in paint also relies on,
    // so abs covers both directions. Only a countdown keeps its number.
    if (Math.abs(status) != ARROW_STATUS_COUNTDOWN_UP)
      arrowTimerLabel.setVisible(false);
    repaint();
  }

  public int getStatus() {
    return status;
  }

  public void setNumber(int newNumber) {
    number = newNumber;
    arrowTimerLabel.setText(String.valueOf(newNumber));
    // The number shows in any state. A later setStatus to a state other than countdown hides it
    // again.
    arrowTimerLabel.setVisible(true);
  }

  public int getNumber() {
    return number;
  }

  /**
   * The colour a thick arrow is filled with.
   */
  public void fill(Color color) {
    fillColor = color;
    repaint();
  }

  public void paint(Graphics g) {
    if (status != ARROW_STATUS_OFF) {
      int w = getSize().width, h = getSize().height;
      // For 41 x 42 this gives head 16, shaft half-width 6 and centre 20. The tip is at the top
      // and the head spans nearly the full width.
      int head = h * 2 / 5, shaft = w / 6, cx = w / 2;
      int[] x = { cx, w - 3, cx + shaft, cx + shaft, cx - shaft, cx - shaft, 2 };
      int[] y = { 2, head, head, h - 3, h - 3, head, head };
      // Down arrows are the up shape mirrored top to bottom.
      if (status < 0)
        for (int i = 0; i < y.length; i++)
          y[i] = h - 1 - y[i];
      // Only thick arrows are filled; every arrow gets the grey outline.
      if (Math.abs(status) == ARROW_STATUS_THICK_UP) {
        g.setColor(fillColor);
        g.fillPolygon(x, y, x.length);
      }
      g.setColor(new Color(COLOR_GRAY));
      g.drawPolygon(x, y, x.length);
    }
    // Draws the count label over the arrow.
    super.paint(g);
  }
}
