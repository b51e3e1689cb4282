/*
 * Draws an 8x8 block as 3x3-pixel squares inside a one-pixel black frame, with colours from three
 * double arrays of red, green and blue truncated to int. NewBlock keeps the given arrays by
 * reference and repaints.
 */
package kom.itbeankit.mm.compression.dct.view;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;

public class RefImg extends Panel {
  private Graphics g;
  private double[][] rr = new double[8][8];
  private double[][] gg = new double[8][8];
  private double[][] bb = new double[8][8];

  public RefImg(int w, int h) {
  }


  /**
   * Update by simply repainting.
   */
  public void update(Graphics g) {
    this.g = this.getGraphics();

    paint(g);
  }



  public void paint(Graphics g) {
    for (int x = 0; x < 8; x++) {
      for (int y = 0; y < 8; y++) {
        // Each value must be 0 to 255 after truncation, or Color throws IllegalArgumentException.
        g.setColor(new Color((int) rr[x][y],
                             (int) gg[x][y],
                             (int) bb[x][y]));
        g.fillRect(10 + 3 * x, 10 + 3 * y, 3, 3);
      }
    }

// teken een zwart om het gekleurde blok heen.
    g.setColor(Color.black);
    g.drawRect(9, 9, 25, 25);
  }

  public void NewBlock(double rr[][], double gg[][], double bb[][]) {
    this.rr=rr;
    this.gg=gg;
    this.bb=bb;
    repaint();
  }
}
