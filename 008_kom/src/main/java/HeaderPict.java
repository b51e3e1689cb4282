import java.awt.Color;
import java.awt.Graphics;

/**
 * Draws a 30 by 20 yellow header box at (x, y) with a 5-pixel top band split in two and z written
 * below it.
 */
class HeaderPict {

// Konstruktorfkt:

   HeaderPict(int x, int y, int z, Graphics g) {

      g.setColor(Color.yellow);
      g.fillRect(x,y,30,20);  // Rahmen fuellen
      g.setColor(Color.black);  // Farbe der Linien
      g.drawRect(x,y,30,20);  // ganzen Rahmen zeichnen;

      g.drawLine(x,y+5,x+30,y+5);
      g.drawLine(x+15,y,x+15,y+5);
      String ident = String.valueOf(z);
      g.drawString(ident,x+5,y+19);
   }

}
