package symantec.itools.awt;

import java.awt.Component;
import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.beans.PropertyVetoException;

/**
 * Stand-in for the outside class symantec.itools.awt.BorderPanel: a panel framed by an etched
 * line, with an optional title set into the top line (align style 0 left, 1 centred, 2 right).
 * The padding lies outside the frame, the inner pad (IPad) between the frame and the contents.
 * What is added, and the layout that is set, belong to an inner area inside frame and pads, so
 * components placed at 0,0 sit below the title. That area is lightweight: a click on it reaches
 * the BorderPanel's own mouse listeners.
 */
public class BorderPanel extends Panel {
    private static final int FRAME = 2;
    private final Container content = new Container();
    private String label;
    private int alignStyle;
    private int paddingTop, paddingBottom, paddingLeft, paddingRight;
    private int iPadTop, iPadBottom, iPadSides;

    public BorderPanel() {
        super.setLayout(null);
        super.addImpl(content, null, -1);
    }

    public void setLayout(LayoutManager mgr) {
        if (content == null)
            super.setLayout(mgr); // Panel's constructor, before the inner area exists
        else
            content.setLayout(mgr);
    }

    public LayoutManager getLayout() {
        return content.getLayout();
    }

    protected void addImpl(Component comp, Object constraints, int index) {
        content.add(comp, constraints, index);
    }

    public void setLabel(String s) throws PropertyVetoException {
        label = s;
        changed();
    }

    public void setAlignStyle(int s) throws PropertyVetoException {
        alignStyle = s;
        repaint();
    }

    public void setPaddingTop(int p) throws PropertyVetoException {
        paddingTop = p;
        changed();
    }

    public void setPaddingBottom(int p) throws PropertyVetoException {
        paddingBottom = p;
        changed();
    }

    public void setPaddingLeft(int p) throws PropertyVetoException {
        paddingLeft = p;
        changed();
    }

    public void setPaddingRight(int p) throws PropertyVetoException {
        paddingRight = p;
        changed();
    }

    public void setIPadTop(int p) throws PropertyVetoException {
        iPadTop = p;
        changed();
    }

    public void setIPadBottom(int p) throws PropertyVetoException {
        iPadBottom = p;
        changed();
    }

    public void setIPadSides(int p) throws PropertyVetoException {
        iPadSides = p;
        changed();
    }

    private void changed() {
        invalidate();
        validate();
        repaint();
    }

    /** Height the top edge takes: the title's height, or the frame's when there is no title. */
    private int titleHeight() {
        if (label == null || label.length() == 0 || getFont() == null)
            return FRAME;
        return getFontMetrics(getFont()).getHeight();
    }

    public void doLayout() {
        int left = paddingLeft + FRAME + iPadSides;
        int top = paddingTop + titleHeight() + iPadTop;
        content.setBounds(left, top,
                getSize().width - left - paddingRight - FRAME - iPadSides,
                getSize().height - top - paddingBottom - FRAME - iPadBottom);
    }

    public void paint(Graphics g) {
        int th = titleHeight();
        int x = paddingLeft;
        int y = paddingTop + th / 2 - 1;
        int w = getSize().width - paddingLeft - paddingRight;
        int h = getSize().height - y - paddingBottom;
        g.setColor(getBackground());
        g.draw3DRect(x, y, w - 2, h - 2, false);
        g.draw3DRect(x + 1, y + 1, w - 2, h - 2, true);
        if (th > FRAME) {
            FontMetrics fm = getFontMetrics(getFont());
            int tw = fm.stringWidth(label) + 4;
            int tx = alignStyle == 1 ? x + (w - tw) / 2 : alignStyle == 2 ? x + w - tw - 8 : x + 8;
            g.fillRect(tx, paddingTop, tw, th);
            g.setColor(isEnabled() ? getForeground() : getBackground().darker());
            g.drawString(label, tx + 2, paddingTop + fm.getAscent());
        }
        super.paint(g);
    }
}
