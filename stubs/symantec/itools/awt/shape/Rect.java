package symantec.itools.awt.shape;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.beans.PropertyVetoException;

/**
 * Stand-in for the outside class symantec.itools.awt.shape.Rect: a transparent rectangle outline,
 * the superclass of HorizontalLine and VerticalLine. Bevel style 0 is lowered (etched), 1 raised,
 * 2 and 3 a plain line in the foreground colour.
 */
public class Rect extends Component {
    protected int width;
    protected int height;
    protected int style;

    public void setBevelStyle(int s) throws PropertyVetoException {
        style = s;
        repaint();
    }

    public void paint(Graphics g) {
        int w = getSize().width;
        int h = getSize().height;
        if (style == 0 || style == 1) {
            Color bg = getBackground();
            g.setColor(bg != null ? bg : Color.lightGray);
            g.draw3DRect(0, 0, w - 1, h - 1, style == 1);
        } else {
            Color fg = getForeground();
            g.setColor(fg != null ? fg : Color.black);
            g.drawRect(0, 0, w - 1, h - 1);
        }
    }
}
