package symantec.itools.awt;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

/**
 * Stand-in for the outside class symantec.itools.awt.Slider, the base of HorizontalSlider and
 * VerticalSlider: a thumb on a groove between a minimum (left or top) and a maximum (right or
 * bottom), with a tick every tickFreq values. Tick style 0 puts the ticks below or right of the
 * groove, 1 above or left, 2 on both sides, 3 none. Pressing or dragging the mouse moves the
 * thumb; each change made so fires an ActionEvent with the slider as source, before the mouse
 * listeners hear of the event. A value, minimum or maximum that does not fit is vetoed.
 */
public abstract class Slider extends Canvas {
    private static final int THUMB = 6; // half the thumb's length along the groove
    private final boolean vertical;
    private int min = 0;
    private int max = 100;
    private int value = 0;
    private int tickFreq = 10;
    private int tickStyle = 0;
    private boolean showBorder = true;
    private ActionListener actionListener;

    protected Slider(boolean vertical) {
        this.vertical = vertical;
        enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int v) throws PropertyVetoException {
        if (v < min || v > max)
            throw new PropertyVetoException("value " + v + " outside " + min + ".." + max, null);
        value = v;
        repaint();
    }

    public void setMinValue(int m) throws PropertyVetoException {
        if (m > max)
            throw new PropertyVetoException("minimum " + m + " above maximum " + max, null);
        min = m;
        value = Math.max(value, min);
        repaint();
    }

    public void setMaxValue(int m) throws PropertyVetoException {
        if (m < min)
            throw new PropertyVetoException("maximum " + m + " below minimum " + min, null);
        max = m;
        value = Math.min(value, max);
        repaint();
    }

    public void setTickFreq(int f) throws PropertyVetoException {
        tickFreq = f;
        repaint();
    }

    public void setTickStyle(int s) throws PropertyVetoException {
        tickStyle = s;
        repaint();
    }

    public void setShowBorder(boolean b) throws PropertyVetoException {
        showBorder = b;
        repaint();
    }

    public synchronized void addActionListener(ActionListener l) {
        actionListener = AWTEventMulticaster.add(actionListener, l);
    }

    /** Length of the groove in pixels, and the pixel of a value along it. */
    private int length() {
        return (vertical ? getSize().height : getSize().width) - 2 * THUMB - 4;
    }

    private int position(int v) {
        return 2 + THUMB + (max == min ? 0 : (v - min) * length() / (max - min));
    }

    protected void processMouseEvent(MouseEvent e) {
        if (e.getID() == MouseEvent.MOUSE_PRESSED)
            moveTo(e);
        super.processMouseEvent(e);
    }

    protected void processMouseMotionEvent(MouseEvent e) {
        if (e.getID() == MouseEvent.MOUSE_DRAGGED)
            moveTo(e);
        super.processMouseMotionEvent(e);
    }

    private void moveTo(MouseEvent e) {
        if (!isEnabled() || length() <= 0)
            return;
        int p = (vertical ? e.getY() : e.getX()) - 2 - THUMB;
        int v = min + Math.round((float) p * (max - min) / length());
        v = Math.max(min, Math.min(max, v));
        if (v != value) {
            value = v;
            repaint();
            ActionListener l = actionListener;
            if (l != null)
                l.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
        }
    }

    public void paint(Graphics g) {
        int w = getSize().width;
        int h = getSize().height;
        int across = vertical ? w : h;
        int mid = across / 2;
        Color bg = getBackground();
        if (showBorder) {
            g.setColor(bg);
            g.draw3DRect(0, 0, w - 1, h - 1, false);
        }
        // groove
        g.setColor(bg);
        int a = position(min), b = position(max);
        if (vertical)
            g.draw3DRect(mid - 2, a, 3, b - a, false);
        else
            g.draw3DRect(a, mid - 2, b - a, 3, false);
        // ticks, where they stand at least two pixels apart
        g.setColor(isEnabled() ? getForeground() : Color.gray);
        if (tickStyle != 3 && tickFreq > 0 && max > min && (long) length() * tickFreq >= 2L * (max - min)) {
            for (int t = min; t <= max; t += tickFreq) {
                int p = position(t);
                if (tickStyle != 1)
                    tick(g, p, mid + 5, mid + 9);
                if (tickStyle != 0)
                    tick(g, p, mid - 10, mid - 6);
            }
        }
        // thumb
        int p = position(value);
        g.setColor(isEnabled() ? Color.lightGray : bg);
        if (vertical)
            g.fill3DRect(mid - 8, p - THUMB, 16, 2 * THUMB, true);
        else
            g.fill3DRect(p - THUMB, mid - 8, 2 * THUMB, 16, true);
    }

    private void tick(Graphics g, int p, int from, int to) {
        if (vertical)
            g.drawLine(from, p, to, p);
        else
            g.drawLine(p, from, p, to);
    }
}
