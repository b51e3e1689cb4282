package symantec.itools.awt.shape;

import java.awt.Rectangle;
import java.beans.PropertyVetoException;

//----------------------------------------------------------------------------
/**
 * Displays a horizontal line.
 */
public class HorizontalLine extends Rect {
   public HorizontalLine() {
      // Set default size
      height = 2;
   }

   //-----------------------------------------------------------------------
   /**
   * @param x int
   * @param y int
   * @param w int
   * @param h int
   */
   public void reshape(int x, int y, int w, int h) {
      // Width is kept as given; only height is constrained.
      width = w;
      // Styles 2 and 3 allow a one pixel high line
      if (h == 1 && (style == 2 || style == 3)) {
         // Every other style forces height 2 even when 1 is requested.
         height = 1;
      } else {
         height = 2;
      }
      super.reshape(x, y, width, height);
   }

   //-----------------------------------------------------------------------
   public void setBevelStyle(int s) throws PropertyVetoException {
      if (style != s) {
         super.setBevelStyle(s);
         Rectangle r = getBounds();
         // The current height is carried into reshape, which picks 1 or 2 according to the new
         // style.
         reshape(r.x, r.y, r.width, (r.height == 1) ? 1 : 2);
         validate();
      }
   }
}
