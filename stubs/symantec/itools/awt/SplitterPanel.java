/*
 * Stand-in for the Symantec Visual Cafe class symantec.itools.awt.SplitterPanel, which is not to be
 * had: split(2) divides the panel into a top and a bottom pane, split(1) into a left and a right
 * pane, with a gap between them that the mouse drags. Each pane is a SplitterPanel again, so it can
 * be split further. A pane without a layout manager sizes what it holds to the whole pane. Only
 * the members the project calls.
 */
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

public class SplitterPanel extends Panel {
  /** 0 while not split, else the argument of split: 1 left/right, 2 top/bottom. */
  private int orientation;
  private SplitterPanel first, second;
  /** Share of the panel's width or height that the first pane gets. */
  private double share = 0.75;
  private int gapSize = 4;
  private boolean enforceMinDim = true;
  private boolean allowDynamicMoving;
  private boolean dragging;

  public SplitterPanel() {
    setLayout(null);
    MouseAdapter drag = new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        int pos = orientation == 1 ? e.getX() : e.getY();
        int gapStart = dividerPosition();
        dragging = orientation != 0 && pos >= gapStart && pos < gapStart + gapSize;
      }
      public void mouseDragged(MouseEvent e) {
        if (dragging && allowDynamicMoving)
          moveDivider(e);
      }
      public void mouseReleased(MouseEvent e) {
        if (dragging)
          moveDivider(e);
        dragging = false;
      }
    };
    addMouseListener(drag);
    addMouseMotionListener(drag);
  }

  /**
   * 2 gives a top and a bottom pane, 1 a left and a right one. What the panel held goes into the
   * first pane.
   */
  public void split(int how) {
    Component[] held = getComponents();
    removeAll();
    first = new SplitterPanel();
    second = new SplitterPanel();
    for (int i = 0; i < held.length; i++)
      first.add(held[i]);
    first.setCursor(Cursor.getDefaultCursor());
    second.setCursor(Cursor.getDefaultCursor());
    add(first);
    add(second);
    orientation = how;
    setCursor(Cursor.getPredefinedCursor(how == 1 ? Cursor.E_RESIZE_CURSOR : Cursor.N_RESIZE_CURSOR));
    invalidate();
  }

  public Panel getTopPanel() {
    return first;
  }

  public SplitterPanel getBottomPanel() {
    return second;
  }

  public Panel getLeftPanel() {
    return first;
  }

  public SplitterPanel getRightPanel() {
    return second;
  }

  public Panel getTopLeftPanel() {
    return corner(true, true);
  }

  public Panel getTopRightPanel() {
    return corner(true, false);
  }

  public Panel getBottomLeftPanel() {
    return corner(false, true);
  }

  public Panel getBottomRightPanel() {
    return corner(false, false);
  }

  /** The pane at a corner, two splits deep; a pane that is not split again stands for both. */
  private SplitterPanel corner(boolean top, boolean left) {
    SplitterPanel pane = this;
    for (int depth = 0; depth < 2 && pane.orientation != 0; depth++)
      pane = (pane.orientation == 2 ? top : left) ? pane.first : pane.second;
    return pane;
  }

  public void setGapSizes(int size) {
    gapSize = size;
    invalidate();
  }

  /** With true, a drag stops where a pane would get smaller than its minimum size. */
  public void setEnforceMinDim(boolean enforce) throws PropertyVetoException {
    enforceMinDim = enforce;
  }

  /** With true the panes follow the mouse while the gap is dragged, else only when it is let go. */
  public void setAllowDynamicMoving(boolean allow) throws PropertyVetoException {
    allowDynamicMoving = allow;
  }

  private int extent(Dimension d) {
    return orientation == 1 ? d.width : d.height;
  }

  private int dividerPosition() {
    return (int) (share * (extent(getSize()) - gapSize));
  }

  private void moveDivider(MouseEvent e) {
    int room = extent(getSize()) - gapSize;
    int pos = (orientation == 1 ? e.getX() : e.getY()) - gapSize / 2;
    int low = enforceMinDim ? extent(first.getMinimumSize()) : 0;
    int high = room - (enforceMinDim ? extent(second.getMinimumSize()) : 0);
    pos = Math.max(low, Math.min(high, pos));
    if (room > 0) {
      share = pos / (double) room;
      invalidate();
      validate();
      repaint();
    }
  }

  public void doLayout() {
    Dimension d = getSize();
    if (orientation == 0) {
      if (getLayout() != null) {
        super.doLayout();
        return;
      }
      Component[] held = getComponents();
      for (int i = 0; i < held.length; i++)
        held[i].setBounds(0, 0, d.width, d.height);
      return;
    }
    int pos = dividerPosition();
    if (orientation == 1) {
      first.setBounds(0, 0, pos, d.height);
      second.setBounds(pos + gapSize, 0, d.width - pos - gapSize, d.height);
    } else {
      first.setBounds(0, 0, d.width, pos);
      second.setBounds(0, pos + gapSize, d.width, d.height - pos - gapSize);
    }
  }

  public void paint(Graphics g) {
    super.paint(g);
    if (orientation == 0)
      return;
    Dimension d = getSize();
    int pos = dividerPosition();
    g.setColor(Color.lightGray);
    if (orientation == 1)
      g.fill3DRect(pos, 0, gapSize, d.height, true);
    else
      g.fill3DRect(0, pos, d.width, gapSize, true);
  }
}
