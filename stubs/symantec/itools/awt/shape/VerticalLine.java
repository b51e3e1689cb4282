package symantec.itools.awt.shape;

import java.awt.Rectangle;
import java.beans.PropertyVetoException;

/**
 * Stand-in for the outside class symantec.itools.awt.shape.VerticalLine: HorizontalLine turned
 * upright, two pixels wide (one for the plain styles 2 and 3 when asked for).
 */
public class VerticalLine extends Rect {
    public VerticalLine() {
        width = 2;
    }

    public void reshape(int x, int y, int w, int h) {
        height = h;
        width = (w == 1 && (style == 2 || style == 3)) ? 1 : 2;
        super.reshape(x, y, width, height);
    }

    public void setBevelStyle(int s) throws PropertyVetoException {
        if (style != s) {
            super.setBevelStyle(s);
            Rectangle r = getBounds();
            reshape(r.x, r.y, (r.width == 1) ? 1 : 2, r.height);
            validate();
        }
    }
}
