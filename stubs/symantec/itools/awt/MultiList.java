package symantec.itools.awt;

import java.awt.BorderLayout;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.beans.PropertyVetoException;

/**
 * Stand-in for the outside class symantec.itools.awt.MultiList: a table of equally wide columns
 * under a row of headings, with a scroll bar at the right. Each list item is one row, its columns
 * separated by ';'; a null item is an empty row, and columns beyond the headings are not shown.
 */
public class MultiList extends Panel {
    private final Scrollbar scroll = new Scrollbar(Scrollbar.VERTICAL);
    private String[] headings = new String[0];
    private String[] items = new String[0];

    public MultiList() {
        setLayout(new BorderLayout());
        add("East", scroll);
        scroll.addAdjustmentListener(e -> repaint());
    }

    public void setHeadings(String[] h) throws PropertyVetoException {
        headings = h.clone();
        repaint();
    }

    public void setListItems(String[] rows) throws PropertyVetoException {
        items = rows.clone();
        scroll.setValue(0);
        repaint();
    }

    public void clear() {
        items = new String[0];
        scroll.setValue(0);
        repaint();
    }

    public void paint(Graphics g) {
        FontMetrics fm = getFontMetrics(getFont());
        int rowHeight = fm.getHeight() + 2;
        int width = getSize().width - scroll.getSize().width;
        int columns = Math.max(1, headings.length);
        int shown = Math.max(1, (getSize().height - rowHeight - 4) / rowHeight);
        scroll.setValues(scroll.getValue(), shown, 0, Math.max(shown, items.length));
        int first = scroll.getValue();
        for (int c = 0; c < columns; c++) {
            int x = c * width / columns;
            int w = (c + 1) * width / columns - x;
            g.setColor(getBackground());
            g.fill3DRect(x, 0, w, rowHeight + 4, true);
            g.setColor(getForeground());
            if (c < headings.length)
                cell(g, headings[c], x, 2 + fm.getAscent(), w);
            for (int r = first; r < items.length && r < first + shown + 1; r++) {
                String[] cols = items[r] == null ? new String[0] : items[r].split(";", -1);
                if (c < cols.length)
                    cell(g, cols[c], x, rowHeight + 5 + (r - first) * rowHeight + fm.getAscent(), w);
            }
        }
    }

    private void cell(Graphics g, String s, int x, int baseline, int w) {
        Graphics c = g.create(x + 3, 0, Math.max(0, w - 6), getSize().height);
        c.drawString(s, 0, baseline);
        c.dispose();
    }
}
