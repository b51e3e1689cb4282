package symantec.itools.awt.util.spinner;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;

/**
 * Stand-in for the outside class symantec.itools.awt.util.spinner.Spinner, the base of
 * NumericSpinner: a text field showing the current value and, to its right, an up and a down
 * arrow. A click on an arrow, or a value typed and confirmed with Enter or by leaving the field,
 * changes the current value within min..max and fires a PropertyChangeEvent "current" with the
 * spinner as source; the listeners hear nothing else (not the Component's own properties).
 * Setting a current value outside min..max, or a min above max, is vetoed. Until a maximum is
 * set there is none.
 */
public class Spinner extends Panel {
    private static final int ARROWS = 14;
    private final TextField text = new TextField(4);
    private int min = 0;
    private int max = Integer.MAX_VALUE;
    private int current = 0;
    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

    public Spinner() {
        setLayout(new BorderLayout());
        add("Center", text);
        text.setText(String.valueOf(current));
        text.addActionListener(e -> typed());
        text.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                typed();
            }
        });
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int c) throws PropertyVetoException {
        if (c < min || c > max)
            throw new PropertyVetoException("current " + c + " outside " + min + ".." + max, null);
        current = c;
        text.setText(String.valueOf(current));
    }

    public void setMin(int m) throws PropertyVetoException {
        if (m > max)
            throw new PropertyVetoException("minimum " + m + " above maximum " + max, null);
        min = m;
        if (current < min)
            setCurrent(min);
    }

    public void setMax(int m) throws PropertyVetoException {
        if (m < min)
            throw new PropertyVetoException("maximum " + m + " below minimum " + min, null);
        max = m;
        if (current > max)
            setCurrent(max);
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        listeners.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        listeners.removePropertyChangeListener(l);
    }

    public void setEnabled(boolean b) {
        super.setEnabled(b);
        text.setEnabled(b);
        repaint();
    }

    /** The step of one arrow click; NumericSpinner makes it settable. */
    protected int getStep() {
        return 1;
    }

    /** Moves to a new value the user chose, clamped to min..max, and tells the listeners. */
    private void change(long c) {
        int old = current;
        current = (int) Math.max(min, Math.min(max, c));
        text.setText(String.valueOf(current));
        if (current != old)
            listeners.firePropertyChange("current", old, current);
    }

    private void typed() {
        try {
            change(Long.parseLong(text.getText().trim()));
        } catch (NumberFormatException e) {
            text.setText(String.valueOf(current));
        }
    }

    public Insets getInsets() {
        return new Insets(0, 0, 0, ARROWS);
    }

    protected void processMouseEvent(MouseEvent e) {
        if (e.getID() == MouseEvent.MOUSE_PRESSED && isEnabled() && e.getX() >= getSize().width - ARROWS) {
            change(e.getY() < getSize().height / 2 ? (long) current + getStep() : (long) current - getStep());
        }
        super.processMouseEvent(e);
    }

    public void paint(Graphics g) {
        int x = getSize().width - ARROWS;
        int h = getSize().height;
        int half = h / 2;
        g.setColor(getBackground());
        g.fill3DRect(x, 0, ARROWS, half, true);
        g.fill3DRect(x, half, ARROWS, h - half, true);
        g.setColor(isEnabled() ? getForeground() : Color.gray);
        int cx = x + ARROWS / 2;
        int up = half / 2 - 2, down = half + (h - half) / 2 - 2;
        g.fillPolygon(new int[] {cx - 4, cx + 4, cx}, new int[] {up + 4, up + 4, up}, 3);
        g.fillPolygon(new int[] {cx - 4, cx + 4, cx}, new int[] {down, down, down + 4}, 3);
    }
}
