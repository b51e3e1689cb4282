package symantec.itools.awt.util;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.beans.PropertyVetoException;

/**
 * Stand-in for the outside class symantec.itools.awt.util.ProgressBar: a framed bar filled to a
 * percentage, with the percentage written over it in the foreground colour. A value below 0 leaves
 * the bar empty and one above 100 fills it; the number is shown as it is, sign included.
 */
public class ProgressBar extends Canvas {
    private int value;
    private int gapWidth = 2;
    private Color borderColor = Color.black;
    private Color barColor = Color.blue;

    public void setValue(int v) throws PropertyVetoException {
        value = v;
        repaint();
    }

    public void setGapWidth(int w) throws PropertyVetoException {
        gapWidth = w;
        repaint();
    }

    public void setBorderColor(Color c) throws PropertyVetoException {
        borderColor = c;
        repaint();
    }

    public void setProgressBarColor(Color c) throws PropertyVetoException {
        barColor = c;
        repaint();
    }

    public void paint(Graphics g) {
        int w = getSize().width;
        int h = getSize().height;
        g.setColor(borderColor);
        g.drawRect(0, 0, w - 1, h - 1);
        int inner = w - 2 - 2 * gapWidth;
        g.setColor(barColor);
        g.fillRect(1 + gapWidth, 1 + gapWidth, inner * Math.max(0, Math.min(100, value)) / 100, h - 2 - 2 * gapWidth);
        String s = value + "%";
        FontMetrics fm = getFontMetrics(getFont());
        g.setColor(getForeground());
        g.drawString(s, (w - fm.stringWidth(s)) / 2, (h - fm.getHeight()) / 2 + fm.getAscent());
    }
}
