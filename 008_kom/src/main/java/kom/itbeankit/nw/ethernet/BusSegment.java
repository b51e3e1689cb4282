/*
 * A 90x45 AWT widget for one stretch of the bus. It holds six BusElements in a row, plus one
 * element above busElement1 and one below busElement4. Data enters at an edge through a dataFrom
 * method and goes to that edge's element. Element events come back through SymData, which passes
 * them to the handler for their source; each handler sends the data on to a neighbour. Data that
 * leaves an end is re-sent to the registered DataListeners with this segment as its source. Clock
 * ticks and reset go to all eight elements.
 */
package kom.itbeankit.nw.ethernet;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Panel;
import java.util.Vector;

import kom.itbeankit.common.vcr.ClkEvent;
import kom.itbeankit.common.vcr.ClkListener;

import symantec.itools.awt.shape.HorizontalLine;
import symantec.itools.awt.shape.VerticalLine;

/**
 * The class both sends DataEvents (through addDataListener) and receives them (through the
 * dataFrom methods), so segments can be wired edge to edge.
 */
public  class BusSegment extends Container implements EthernetInterface, ClkListener
{
	// Attributes
	Panel panel;
	/**
	 * The two terminal lines stay hidden until setLeftEnd or setRightEnd turns them on.
	 */
	VerticalLine leftTerminalLine;
	HorizontalLine topLine1;
	HorizontalLine bottomLine1;
	VerticalLine topOutLeftLine;
	VerticalLine topOutRightLine;
	VerticalLine bottomOutLeftLine;
	VerticalLine bottomOutRightLine;
	HorizontalLine topLine2;
	HorizontalLine bottomLine2;
	VerticalLine rightTerminalLine;
	/**
	 * topHideLine fills x 15..30, the gap between topLine1 (0..15) and topLine2 (30..90). It is
	 * shown only while the top output is hidden. bottomHideLine covers x 60..75, under
	 * bottomElement.
	 */
	HorizontalLine topHideLine;
	HorizontalLine bottomHideLine;
	/**
	 * The row elements sit at y 15 and x = 0, 15, ..., 75, each 15 wide. topElement is at (15,0)
	 * above busElement1 and bottomElement is at (60,30) below busElement4, which is why only those
	 * two row elements have vertical handlers.
	 */
	BusElement busElement0;
	BusElement busElement1;
	BusElement busElement2;
	BusElement busElement3;
	BusElement busElement4;
	BusElement busElement5;
	BusElement topElement;
	BusElement bottomElement;

	/**
	 * One instance serves all eight elements and finds the sender by comparing references. An
	 * event from a source with no branch is dropped; for example, dataToTop from busElement2 goes
	 * nowhere.
	 */
	class SymData implements DataListener
	{
		public void dataToRight(DataEvent event)
		{
			Object object = event.getSource();
			if (object == busElement0)
				BusSegment.this.busElement0_dataToRight(event);
			else if (object == busElement1)
				BusSegment.this.busElement1_dataToRight(event);
			else if (object == busElement2)
				BusSegment.this.busElement2_dataToRight(event);
			else if (object == busElement3)
				BusSegment.this.busElement3_dataToRight(event);
			else if (object == busElement4)
				BusSegment.this.busElement4_dataToRight(event);
			else if (object == busElement5)
				BusSegment.this.busElement5_dataToRight(event);
		}

		public void dataToTop(DataEvent event)
		{
			Object object = event.getSource();
			if (object == busElement1)
				BusSegment.this.busElement1_dataToTop(event);
			else if (object == bottomElement)
				BusSegment.this.bottomElement_dataToTop(event);
			else if (object == topElement)
				BusSegment.this.topElement_dataToTop(event);
		}

		public void dataToBottom(DataEvent event)
		{
			Object object = event.getSource();
			if (object == topElement)
				BusSegment.this.topElement_dataToBottom(event);
			else if (object == busElement4)
				BusSegment.this.busElement4_dataToBottom(event);
			else if (object == bottomElement)
				BusSegment.this.bottomElement_dataToBottom(event);
		}

		public void dataToLeft(DataEvent event)
		{
			Object object = event.getSource();
			if (object == busElement5)
				BusSegment.this.busElement5_dataToLeft(event);
			else if (object == busElement4)
				BusSegment.this.busElement4_dataToLeft(event);
			else if (object == busElement3)
				BusSegment.this.busElement3_dataToLeft(event);
			else if (object == busElement2)
				BusSegment.this.busElement2_dataToLeft(event);
			else if (object == busElement1)
				BusSegment.this.busElement1_dataToLeft(event);
			else if (object == busElement0)
				BusSegment.this.busElement0_dataToLeft(event);
		}
	}

	public BusSegment()
	{
		setLayout(new BorderLayout(0,0));
		setSize(90,45);
		panel = new java.awt.Panel();
		// With a null layout, the setBounds calls below fix each part's position by hand.
		panel.setLayout(null);
		panel.setBounds(0,0,104,45);
		add("Center",panel);
		leftTerminalLine = new VerticalLine();
		leftTerminalLine.setVisible(false);
		leftTerminalLine.setBounds(0,15,2,15);
		panel.add(leftTerminalLine);
		topLine1 = new HorizontalLine();
		topLine1.setBounds(0,13,15,2);
		panel.add(topLine1);
		bottomLine1 = new HorizontalLine();
		bottomLine1.setBounds(0,30,75,2);
		panel.add(bottomLine1);
		topOutLeftLine = new VerticalLine();
		topOutLeftLine.setBounds(13,0,2,15);
		panel.add(topOutLeftLine);
		topOutRightLine = new VerticalLine();
		topOutRightLine.setBounds(30,0,2,15);
		panel.add(topOutRightLine);
		bottomOutLeftLine = new VerticalLine();
		bottomOutLeftLine.setBounds(58,30,2,15);
		panel.add(bottomOutLeftLine);
		bottomOutRightLine = new VerticalLine();
		bottomOutRightLine.setBounds(75,30,2,15);
		panel.add(bottomOutRightLine);
		topLine2 = new HorizontalLine();
		topLine2.setBounds(30,13,60,2);
		panel.add(topLine2);
		bottomLine2 = new HorizontalLine();
		bottomLine2.setBounds(75,30,15,2);
		panel.add(bottomLine2);
		rightTerminalLine = new VerticalLine();
		rightTerminalLine.setVisible(false);
		rightTerminalLine.setBounds(88,15,2,15);
		panel.add(rightTerminalLine);
		topHideLine = new HorizontalLine();
		topHideLine.setVisible(false);
		topHideLine.setBounds(15,13,15,2);
		panel.add(topHideLine);
		bottomHideLine = new HorizontalLine();
		bottomHideLine.setVisible(false);
		bottomHideLine.setBounds(60,30,15,2);
		panel.add(bottomHideLine);
		busElement0 = new BusElement();
		busElement0.setLayout(new BorderLayout(0,0));
		busElement0.setBounds(0,15,15,15);
		panel.add(busElement0);
		busElement1 = new BusElement();
		busElement1.setLayout(new BorderLayout(0,0));
		busElement1.setBounds(15,15,15,15);
		panel.add(busElement1);
		busElement2 = new BusElement();
		busElement2.setLayout(new BorderLayout(0,0));
		busElement2.setBounds(30,15,15,15);
		panel.add(busElement2);
		busElement3 = new BusElement();
		busElement3.setLayout(new BorderLayout(0,0));
		busElement3.setBounds(45,15,15,15);
		panel.add(busElement3);
		busElement4 = new BusElement();
		busElement4.setLayout(new BorderLayout(0,0));
		busElement4.setBounds(60,15,15,15);
		panel.add(busElement4);
		busElement5 = new BusElement();
		busElement5.setLayout(new BorderLayout(0,0));
		busElement5.setBounds(75,15,15,15);
		panel.add(busElement5);
		topElement = new BusElement();
		topElement.setLayout(new BorderLayout(0,0));
		topElement.setBounds(15,0,15,15);
		panel.add(topElement);
		bottomElement = new BusElement();
		bottomElement.setLayout(new BorderLayout(0,0));
		bottomElement.setBounds(60,30,15,15);
		panel.add(bottomElement);

		// All elements are built before listeners are attached, so each field compared in SymData
		// already holds its element.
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

	/**
	 * Listeners are notified in the order they were added. A listener added twice is called twice,
	 * and removeElement takes out only its first occurrence.
	 */
	private Vector dataListeners = new Vector();
    
	//DataListener
	public synchronized void addDataListener(DataListener l) {
		dataListeners.addElement(l);
	}
	
	public synchronized void removeDataListener(DataListener l) {
		dataListeners.removeElement(l);
	}

	/**
	 * Each entry point feeds the element at that edge: busElement5 on the right, busElement0 on
	 * the left, and the top and bottom elements.
	 */
	public void dataFromRight(DataEvent e){
		busElement5.dataFromRight(e);
	}
	public void dataFromLeft(DataEvent e){
		busElement0.dataFromLeft(e);
	}
	
	public void dataFromTop(DataEvent e){
		topElement.dataFromTop(e);
	}

	public void dataFromBottom(DataEvent e){
		bottomElement.dataFromBottom(e);
	}
	
	/**
	 * At the right end, busElement5 narrows from 15 to 13, spanning x 75..88, so the 2-wide
	 * terminal line at x 88 shows beside it.
	 */
	public void setRightEnd(boolean rightEnd){
		int w= 15;

		if(rightEnd){
			w=13;
		}

		busElement5.setBounds(75,15,w,15);
		rightTerminalLine.setVisible(rightEnd);
	}

	/**
	 * At the left end, busElement0 moves to x 2 with width 13, spanning 2..15, which leaves x 0..2
	 * for the terminal line.
	 */
	public void setLeftEnd(boolean leftEnd){
		int x = 0;
		int w= 15;

		if(leftEnd){
			x=2;
			w=13;
		}

		busElement0.setBounds(x,15,w,15);
		leftTerminalLine.setVisible(leftEnd);
	}

	/**
	 * Hiding an output also shows the hide line, so the main line looks unbroken. The hidden
	 * element still gets ticks and resets.
	 */
	public void setTopOutputVisible(boolean visible){
		topElement.setVisible(visible);
		topOutLeftLine.setVisible(visible);
		topOutRightLine.setVisible(visible);
		topHideLine.setVisible(!visible);
	}
	
	public void setBottomOutputVisible(boolean visible){
		bottomElement.setVisible(visible);
		bottomOutLeftLine.setVisible(visible);
		bottomOutRightLine.setVisible(visible);
		bottomHideLine.setVisible(!visible);
	}
	
	/**
	 * Each tick goes to every element in a fixed order: the row from left to right, then top, then
	 * bottom, whether visible or not.
	 */
	public void clkReceived(ClkEvent e){
		busElement0.clkReceived(e);
		busElement1.clkReceived(e);
		busElement2.clkReceived(e);
		busElement3.clkReceived(e);
		busElement4.clkReceived(e);
		busElement5.clkReceived(e);

		topElement.clkReceived(e);
		bottomElement.clkReceived(e);
	}

	public void reset(){
		busElement0.reset();
		busElement1.reset();
		busElement2.reset();
		busElement3.reset();
		busElement4.reset();
		busElement5.reset();

		topElement.reset();
		bottomElement.reset();
	}
	
	/**
	 * A standalone test window holding one segment; closing the window ends the JVM.
	 */
	static class DriverFrame extends Frame
	{
		public DriverFrame()
		{
			addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent event) {
					Object object = event.getSource();
					if (object == DriverFrame.this)
						System.exit(0);
				}
			});
			setLayout(new BorderLayout());
			setSize(100,60);
			add(new BusSegment());
		}
	}

	public static void main(String args[])
	{
		(new DriverFrame()).show();
	}


	/**
	 * Rightward handlers form a chain: each element's output becomes the next element's
	 * dataFromLeft, so data passes from 0 through to 5.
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
	 * Each listener gets its own new DataEvent that wraps the element's event with this segment as
	 * source. With no listeners, data leaving the right end is dropped.
	 */
	void busElement5_dataToRight(DataEvent event)
	{
		// forward data leaving the right end of the segment to the listeners
		for(int i=0;i<dataListeners.size();i++) {
    		DataListener dl = (DataListener)dataListeners.elementAt(i);
    		dl.dataToRight(new DataEvent(this, event));	
    	}
	}

	/**
	 * The leftward chain mirrors the rightward one, going from 5 down to 0.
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
	 * The vertical links join busElement1 with topElement and busElement4 with bottomElement, in
	 * both directions.
	 */
	void busElement1_dataToTop(DataEvent event)
	{
		topElement.dataFromBottom(event);
	}

	void topElement_dataToBottom(DataEvent event)
	{
		busElement1.dataFromTop(event);
	}

	void busElement4_dataToBottom(DataEvent event)
	{
		bottomElement.dataFromTop(event);  
	}

	void bottomElement_dataToTop(DataEvent event)
	{
		busElement4.dataFromBottom(event);
	}

	/**
	 * Data leaving the left end is reported outward the same way as at the right end.
	 */
	void busElement0_dataToLeft(DataEvent event)
	{
    	for(int i=0;i<dataListeners.size();i++) {
    		DataListener dl = (DataListener)dataListeners.elementAt(i);
    		dl.dataToLeft(new DataEvent(this, event));	
    	}
	}

	/**
	 * Data that rises past topElement leaves the segment upward; bottomElement does the same
	 * downward below.
	 */
	void topElement_dataToTop(DataEvent event)
	{
    	for(int i=0;i<dataListeners.size();i++) {
    		DataListener dl = (DataListener)dataListeners.elementAt(i);
    		dl.dataToTop(new DataEvent(this, event));	
    	}
	}

	void bottomElement_dataToBottom(DataEvent event)
	{
    	for(int i=0;i<dataListeners.size();i++) {
    		DataListener dl = (DataListener)dataListeners.elementAt(i);
    		dl.dataToBottom(new DataEvent(this, event));	
    	}
	}

}
