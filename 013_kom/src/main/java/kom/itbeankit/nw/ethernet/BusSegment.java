/*
 * Draws one Ethernet bus segment as six cells in a row plus a top branch cell and a bottom branch
 * cell, and passes data from cell to cell. Outside data enters at the cell on the matching edge
 * through dataFromLeft, dataFromRight, dataFromTop or dataFromBottom. Between cells, every element
 * reports to one shared SymData, which calls a busElementN_dataToX handler that feeds the
 * neighbour. Data reaches this segment's own DataListeners only when it leaves at busElement0 to
 * the left, busElement5 to the right, topElement upward or bottomElement downward. Clock events
 * and reset are fanned out to all eight cells.
 */
package kom.itbeankit.nw.ethernet;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import kom.itbeankit.common.vcr.ClkEvent;
import kom.itbeankit.common.vcr.ClkListener;

import symantec.itools.awt.shape.HorizontalLine;
import symantec.itools.awt.shape.VerticalLine;

public class BusSegment extends Container implements EthernetInterface, ClkListener {

  /**
   * Uses a null layout, so every child sits exactly at its setBounds coordinates.
   */
  Panel              panel;
  VerticalLine       leftTerminalLine;
  HorizontalLine     topLine1;
  HorizontalLine     bottomLine1;
  VerticalLine       topOutLeftLine;
  VerticalLine       topOutRightLine;
  VerticalLine       bottomOutLeftLine;
  VerticalLine       bottomOutRightLine;
  HorizontalLine     topLine2;
  HorizontalLine     bottomLine2;
  VerticalLine       rightTerminalLine;
  /**
   * topLine1 covers x 0–15 and topLine2 covers 30–90, which leaves 15–30 under topElement open.
   * topHideLine fills exactly that gap when the branch is hidden.
   */
  HorizontalLine     topHideLine;
  HorizontalLine     bottomHideLine;
  /**
   * Bus cells sit at x = 0, 15, …, 75, each 15 px wide, filling the 90 px width.
   */
  BusElement         busElement0;
  BusElement         busElement1;
  BusElement         busElement2;
  BusElement         busElement3;
  BusElement         busElement4;
  BusElement         busElement5;
  BusElement         topElement;
  BusElement         bottomElement;

  /**
   * Receives data only when it leaves the segment at one of its four outer ends.
   */
  private Vector dataListeners = new Vector();

  public BusSegment() {
    setLayout(new BorderLayout(0,0));

    setSize(90,45);

    // Panel
    panel = new Panel();
    panel.setLayout(null);
    panel.setBounds(0,0,104,45);
    add("Center", panel);

    // VerticalLine
    leftTerminalLine = new VerticalLine();
    leftTerminalLine.setVisible(false);
    leftTerminalLine.setBounds(0,15,2,15);
    panel.add(leftTerminalLine);

    // HorizontalLine
    topLine1 = new HorizontalLine();
    topLine1.setBounds(0,13,15,2);
    panel.add(topLine1);

    // HorizontalLine
    bottomLine1 = new HorizontalLine();
    bottomLine1.setBounds(0,30,75,2);
    panel.add(bottomLine1);

    // VerticalLine
    topOutLeftLine = new VerticalLine();
    topOutLeftLine.setBounds(13,0,2,15);
    panel.add(topOutLeftLine);

    // VerticalLine
    topOutRightLine = new VerticalLine();
    topOutRightLine.setBounds(30,0,2,15);
    panel.add(topOutRightLine);

    // VerticalLine
    bottomOutLeftLine = new VerticalLine();
    bottomOutLeftLine.setBounds(58,30,2,15);
    panel.add(bottomOutLeftLine);

    // VerticalLine
    bottomOutRightLine = new VerticalLine();
    bottomOutRightLine.setBounds(75,30,2,15);
    panel.add(bottomOutRightLine);

    // HorizontalLine
    topLine2 = new HorizontalLine();
    topLine2.setBounds(30,13,60,2);
    panel.add(topLine2);

    // HorizontalLine
    bottomLine2 = new HorizontalLine();
    bottomLine2.setBounds(75,30,15,2);
    panel.add(bottomLine2);

    // VerticalLine
    rightTerminalLine = new VerticalLine();
    rightTerminalLine.setVisible(false);
    rightTerminalLine.setBounds(88,15,2,15);
    panel.add(rightTerminalLine);

    // HorizontalLine
    topHideLine = new HorizontalLine();
    topHideLine.setVisible(false);
    topHideLine.setBounds(15,13,15,2);
    panel.add(topHideLine);

    // HorizontalLine
    bottomHideLine = new HorizontalLine();
    bottomHideLine.setVisible(false);
    bottomHideLine.setBounds(60,30,15,2);
    panel.add(bottomHideLine);

    // BusElement
    busElement0 = new BusElement();
    busElement0.setLayout(new BorderLayout(0,0));
    busElement0.setBounds(0,15,15,15);
    panel.add(busElement0);

    // BusElement
    busElement1 = new BusElement();
    busElement1.setLayout(new BorderLayout(0,0));
    busElement1.setBounds(15,15,15,15);
    panel.add(busElement1);

    // BusElement
    busElement2 = new BusElement();
    busElement2.setLayout(new BorderLayout(0,0));
    busElement2.setBounds(30,15,15,15);
    panel.add(busElement2);

    // BusElement
    busElement3 = new BusElement();
    busElement3.setLayout(new BorderLayout(0,0));
    busElement3.setBounds(45,15,15,15);
    panel.add(busElement3);

    // BusElement
    busElement4 = new BusElement();
    busElement4.setLayout(new BorderLayout(0,0));
    busElement4.setBounds(60,15,15,15);
    panel.add(busElement4);

    // BusElement
    busElement5 = new BusElement();
    busElement5.setLayout(new BorderLayout(0,0));
    busElement5.setBounds(75,15,15,15);
    panel.add(busElement5);

    // BusElement
    topElement = new BusElement();
    topElement.setLayout(new BorderLayout(0,0));
    topElement.setBounds(15,0,15,15);
    panel.add(topElement);

    // BusElement
    bottomElement = new BusElement();
    bottomElement.setLayout(new BorderLayout(0,0));
    bottomElement.setBounds(60,30,15,15);
    panel.add(bottomElement);

    // One dispatcher is shared by all eight cells and identifies the sender by event source.
    SymData lSymData = new SymData();
    busElement0.addDataListener(lSymData);
    busElement1.addDataListener(lSymData);
    busElement2.addDataListener(lSymData);
    busElement3.addDataListener(lSymData);
    busElement4.addDataListener(lSymData);
    busElement5.addDataListener(lSymData);
    topElement.addDataListener(lSymData);
    bottomElement.addDataListener(lSymData);
  }

  public synchronized void addDataListener(DataListener l) {
    dataListeners.addElement(l);
  }

  public synchronized void removeDataListener(DataListener l) {
    dataListeners.removeElement(l);
  }

  /**
   * Each outer entry point feeds the cell on that edge: right to busElement5, left to busElement0,
   * top to topElement, bottom to bottomElement.
   */
  public void dataFromRight(DataEvent e) {
    busElement5.dataFromRight(e);
  }

  public void dataFromLeft(DataEvent e) {
    busElement0.dataFromLeft(e);
  }

  public void dataFromTop(DataEvent e) {
    topElement.dataFromTop(e);
  }

  public void dataFromBottom(DataEvent e) {
    bottomElement.dataFromBottom(e);
  }

  /**
   * With a terminator the last cell shrinks from 15 to 13 px, so it ends at 75 + 13 = 88 and
   * leaves x 88–89 to the 2 px rightTerminalLine.
   */
  public void setRightEnd(boolean rightEnd) {
    int bigWidth = 15;
    if (rightEnd) bigWidth = 13;
    busElement5.setBounds(75,15, bigWidth, 15);
    rightTerminalLine.setVisible(rightEnd);
  }

  /**
   * With a terminator the first cell starts at x = 2 with width 13, so its right edge stays at 15
   * and x 0–1 show leftTerminalLine.
   */
  public void setLeftEnd(boolean leftEnd) {
    int startPos = 0;
    int bigWidth = 15;
    if (leftEnd) {
      startPos = 2;
      bigWidth = 13;
    }
    busElement0.setBounds(startPos,15, bigWidth, 15);
    leftTerminalLine.setVisible(leftEnd);
   }

//This method activates top output.
//True: top output will be visible.
//False:top output will be hidden and main bus will extended to the place of top output.
public void setTopOutputVisible(boolean visible) {
    // Hiding only changes visibility: busElement1 still forwards upward data to topElement, so
    // routing is unchanged.
    topElement.setVisible(visible);
    topOutLeftLine.setVisible(visible);
    topOutRightLine.setVisible(visible);
    topHideLine.setVisible(!visible);
}

//This method activates bottom output.
//True: bottom output will be visible.
//False:bottom output will be hidden and main bus will extended to the place of bottom output.
public void setBottomOutputVisible(boolean visible) {
    // As with the top branch, busElement4 still forwards downward data to bottomElement while this
    // is hidden.
    bottomElement.setVisible(visible);
    bottomOutLeftLine.setVisible(visible);
    bottomOutRightLine.setVisible(visible);
    bottomHideLine.setVisible(!visible);
}

  /**
   * The same event object goes to each cell in a fixed order: busElement0 to 5, then top, then
   * bottom.
   */
  public void clkReceived(ClkEvent e) {
    busElement0.clkReceived(e);
    busElement1.clkReceived(e);
    busElement2.clkReceived(e);
    busElement3.clkReceived(e);
    busElement4.clkReceived(e);
    busElement5.clkReceived(e);
    topElement.clkReceived(e);
    bottomElement.clkReceived(e);
  }

  /**
   * Resets all eight cells in the same order as clkReceived.
   */
  public void reset() {
    busElement0.reset();
    busElement1.reset();
    busElement2.reset();
    busElement3.reset();
    busElement4.reset();
    busElement5.reset();
    topElement.reset();
    bottomElement.reset();
  }

  public static void main(String args[]) {
    (new DriverFrame()).show();
  }
/**
 * Rightward chain: each cell's dataToRight becomes the next cell's dataFromLeft. Input from
 * dataFromLeft thus walks 0→1→2→3→4→5 and exits through busElement5_dataToRight.
 */
void busElement0_dataToRight(DataEvent event)
{
  busElement1.dataFromLeft(event);
}

void busElement1_dataToRight(DataEvent event)
{
  busElement2.dataFromLeft(event);
}

void busElement2_dataToRight(DataEvent event)
{
  busElement3.dataFromLeft(event);
}

void busElement3_dataToRight(DataEvent event)
{
  busElement4.dataFromLeft(event);
}

void busElement4_dataToRight(DataEvent event)
{
  busElement5.dataFromLeft(event);
}

/**
 * Leftward mirror of the chain above: each cell's dataToLeft enters its left neighbour from the
 * right, ending at busElement0_dataToLeft.
 */
void busElement5_dataToLeft(DataEvent event)
{
  busElement4.dataFromRight(event);
}

void busElement4_dataToLeft(DataEvent event)
{
  busElement3.dataFromRight(event);
}

void busElement3_dataToLeft(DataEvent event)
{
  busElement2.dataFromRight(event);
}

void busElement2_dataToLeft(DataEvent event)
{
  busElement1.dataFromRight(event);
}

void busElement1_dataToLeft(DataEvent event)
{

  busElement0.dataFromRight(event);
}

/**
 * Top branch hangs off busElement1: data going up from it reaches topElement from below, and
 * topElement's downward data re-enters busElement1 from the top.
 */
void busElement1_dataToTop(DataEvent event)
{
  topElement.dataFromBottom(event);
}

void topElement_dataToBottom(DataEvent event)
{
  busElement1.dataFromTop(event);
}

/**
 * Bottom branch hangs off busElement4, wired the same way as the top branch with the directions
 * swapped.
 */
void busElement4_dataToBottom(DataEvent event)
{
  bottomElement.dataFromTop(event);
}

void bottomElement_dataToTop(DataEvent event)
{
  busElement4.dataFromBottom(event);
}

/**
 * Exit to the outside: each listener gets its own new DataEvent built from this segment and the
 * cell's event.
 */
void busElement0_dataToLeft(DataEvent event)
{
  for (int i = 0; i < dataListeners.size(); i++)
  {
    ((DataListener) dataListeners.elementAt(i)).dataToLeft(new DataEvent(this, event));
  }
}

void busElement5_dataToRight(DataEvent event)
{
  for (int i = 0; i < dataListeners.size(); i++)
  {
    ((DataListener) dataListeners.elementAt(i)).dataToRight(new DataEvent(this,event));
  }
}

void topElement_dataToTop(DataEvent event)
{
  for (int i = 0; i < dataListeners.size(); i++)
  {
    ((DataListener) dataListeners.elementAt(i)).dataToTop(new DataEvent(this,event));
  }
}

void bottomElement_dataToBottom(DataEvent event)
{
  for (int i = 0; i < dataListeners.size(); i++)
  {
    ((DataListener) dataListeners.elementAt(i)).dataToBottom(new DataEvent(this,event));
  }
}

/**
This component is only to test the bus segment to verify if it works.
*/
static class DriverFrame extends Frame {

  /**
   * Test window holding one segment; closing it ends the JVM.
   */
  public DriverFrame () {
    super();
    addWindowListener(new WindowAdapter() {
        public void windowClosing (WindowEvent event) {
          dispose();
          System.exit(0);
        }
    } );
    setLayout (new BorderLayout());
    setSize (100, 60);

    add (new BusSegment());

  }
} // DriverFrame

/**
 * Routing table for inner traffic. A sender not listed for a direction is dropped; for example,
 * dataToTop from busElement0 goes nowhere, because only busElement1 feeds the top branch.
 */
class SymData
  implements DataListener
{
  public void dataToRight(DataEvent event)
  {
    Object object = event.getSource();
    if (object == busElement0)
      busElement0_dataToRight(event);
    else if (object == busElement1)
      busElement1_dataToRight(event);
    else if (object == busElement2)
      busElement2_dataToRight(event);
    else if (object == busElement3)
      busElement3_dataToRight(event);
    else if (object == busElement4)
      busElement4_dataToRight(event);
    else if (object == busElement5)
      busElement5_dataToRight(event);
  }
  /**
   * busElement1 moves data into the branch, bottomElement returns it to busElement4, and
   * topElement sends it out of the segment.
   */
  public void dataToTop(DataEvent event)
  {
    Object object = event.getSource();
    if (object == busElement1)
      busElement1_dataToTop(event);
    else if (object == bottomElement)
      bottomElement_dataToTop(event);
    else if (object == topElement)
      topElement_dataToTop(event);
  }
  /**
   * topElement returns data to busElement1, busElement4 feeds the bottom branch, and bottomElement
   * sends it out of the segment.
   */
  public void dataToBottom(DataEvent event)
  {
    Object object = event.getSource();
    if (object == topElement)
      topElement_dataToBottom(event);
    else if (object == busElement4)
      busElement4_dataToBottom(event);
    else if (object == bottomElement)
      bottomElement_dataToBottom(event);
  }
  /**
   * Checked from busElement5 down to busElement0; only busElement0 sends data out of the segment.
   */
  public void dataToLeft(DataEvent event)
  {
    Object object = event.getSource();
    if (object == busElement5)
      busElement5_dataToLeft(event);
    else if (object == busElement4)
      busElement4_dataToLeft(event);
    else if (object == busElement3)
      busElement3_dataToLeft(event);
    else if (object == busElement2)
      busElement2_dataToLeft(event);
    else if (object == busElement1)
      busElement1_dataToLeft(event);
    else if (object == busElement0)
      busElement0_dataToLeft(event);
  }
}
}
