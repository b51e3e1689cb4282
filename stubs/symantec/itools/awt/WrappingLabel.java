/*
 * Stand-in for the Symantec Visual Cafe class symantec.itools.awt.WrappingLabel, which is not to be
 * had: a label whose text is broken into lines at word gaps to fit its width. Only the members the
 * project calls.
 */
package symantec.itools.awt;

import java.awt.Canvas;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;

public class WrappingLabel extends Canvas {
  private String text = "";

  public void setText(String text) {
    this.text = text == null ? "" : text;
    repaint();
  }

  public void paint(Graphics g) {
    FontMetrics fm = g.getFontMetrics();
    int width = getSize().width;
    int y = fm.getAscent();
    String line = "";
    StringTokenizer words = new StringTokenizer(text, " ");
    while (words.hasMoreTokens()) {
      String word = words.nextToken();
      String longer = line.length() == 0 ? word : line + " " + word;
      if (line.length() > 0 && fm.stringWidth(longer) > width) {
        g.drawString(line, 0, y);
        y += fm.getHeight();
        line = word;
      } else
        line = longer;
    }
    g.drawString(line, 0, y);
  }
}
