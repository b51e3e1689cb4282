package symantec.itools.awt.shape;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.beans.PropertyVetoException;

/**
 * Stand-in for the outside class symantec.itools.awt.shape.Line: a transparent diagonal line
 * across its bounds in the foreground colour, from top left to bottom right, or from bottom left
 * to top right once the slope is positive.
 */
public class Line extends Component {
    private boolean positiveSlope;

    public void setPositiveSlope(boolean positive) throws PropertyVetoException {
        positiveSlope = positive;
        repaint();
    }

    public void paint(Graphics g) {
        int w = getSize().width - 1;
        int h = getSize().height - 1;
        Color fg = getForeground();
        g.setColor(fg != null ? fg : Color.black);
        if (positiveSlope)
            g.drawLine(0, h, w, 0);
        else
            g.drawLine(0, 0, w, h);
    }
}
