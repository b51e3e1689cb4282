/*
 * Models one station of an Ethernet simulation as an AWT container that draws a box with an ID
 * label, CS and CD signals and a direction arrow, and opens a settings dialog when clicked. Clock
 * events drive it. On a rising edge, the access algorithm (created lazily from the csma setting)
 * gets the current status. On a falling edge, the frame that arrived during the cycle moves from
 * newReceiveDataEvent to oldReceiveDataEvent. onStatus stores a new status, forwards any pending
 * sendDataEvent and message to listeners, and redraws the signals, arrow and body colour.
 */
package kom.itbeankit.nw.ethernet;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.util.Vector;

import kom.itbeankit.common.message.MessageEvent;
import kom.itbeankit.common.message.MessageListener;
import kom.itbeankit.common.vcr.ClkEvent;
import kom.itbeankit.common.vcr.ClkListener;

import symantec.itools.awt.shape.Line;

/**
 * The protected fields hold the state shared with the algorithm, which gets this host through
 * setHost. The status codes 0, 1, 2 and 11 to 15 each select a drawing in onStatus.
 */
public class Host extends Container implements EthernetInterface, ClkListener {
	// Variables
	private int csma;
	/**
	 * Receivers of the frames passed out by the dataToBottom and dataToTop overloads, walked by
	 * index in insertion order.
	 */
	private Vector dataListeners = new Vector();

	private Vector messageListeners = new Vector();
	private Vector clkListeners = new Vector();
	protected HostDialog hostDialog;
	/**
	 * Shown in hostNumberLabel, which setID keeps in step, and added to every DataEvent built
	 * here.
	 */
	protected int ID = 1;
	/**
	 * Sets direction. When true, frames go out through dataToBottom, send arrows point down and
	 * receive arrows point up. When false, all three are swapped.
	 */
	protected boolean overTheBus = true;
	protected int status = 0;
	/**
	 * Pending message that onStatus delivers once and then clears.
	 */
	protected MessageEvent msgEvent;
	protected AlgorithmInterface algorithm;
	/**
	 * Frame that onStatus forwards on every call while it is non-null. In this class only reset
	 * clears it.
	 */
	protected DataEvent sendDataEvent;
	/**
	 * reset restores -1.
	 */
	protected int destinationHost = -1;
	protected int frameSize = FRAME_SIZE_NORMAL;
	protected int remainingSendDataSize;
	protected int sentDataSize;
	protected int countdownTime;
	/**
	 * Values handed to the CS and CD signals on every onStatus call.
	 */
	protected int carrierSense = 0;
	protected int collisionDetect = 0;
	protected int maxCollisionCount = 10;
	protected int collisionCount;
	protected boolean autoRepeat = false;
	protected boolean usePadField = false;
	/**
	 * Previous-cycle frame. clkReceived moves newReceiveDataEvent here on each falling edge, so it
	 * stays readable for a full cycle while the next frame is collected.
	 */
	protected DataEvent oldReceiveDataEvent;
	/**
	 * Slot for the frame delivered in the current cycle; a second delivery before the falling edge
	 * replaces the first.
	 */
	protected DataEvent newReceiveDataEvent;
	protected int sourceHost;
	protected int bufferedReceivedDataSize;
	protected int receivedDataSize;
	protected int remainingReceiveDataSize;
	/**
	 * The host's ID from the moment it gets a send job until a switch has learned it, else 0.
	 */
	protected int IDE;

	public void setCsma(int csma) {
		this.csma = csma;
	}

	public int getCsma() {
		return this.csma;
	}

	Panel panel;
	Line dTopLeft;
	Line dTopRight;
	Line mTopLeft;
	Line mTopRight;
	Line dRightBottom;
	Line mRightBottom;
	symantec.itools.awt.shape.HorizontalLine mTopBack;
	symantec.itools.awt.shape.VerticalLine mRightBack;
	symantec.itools.awt.shape.HorizontalLine dTopBack;
	symantec.itools.awt.shape.VerticalLine dRightBack;
	symantec.itools.awt.BorderPanel dFrontPanel;
	java.awt.Label hostNumberLabel;
	Signal csSignal;
	Signal cdSignal;
	symantec.itools.awt.BorderPanel mFrontPanel;
	Arrow arrow;

	/**
	 * Places every part at absolute coordinates in a null-layout panel. These positions must match
	 * the fixed polygon points that fill paints between the outline lines.
	 */
	public Host() {
		// Initialization
		setLayout(new java.awt.BorderLayout(0, 0));
		setSize(80, 74);
		panel = new Panel();
		panel.setLayout(null);
		panel.setBounds(0, 0, 104, 74);
		this.add("Center", panel);
		dTopLeft = new Line();
		try {
			dTopLeft.setPositiveSlope(true);
		} catch (java.beans.PropertyVetoException e) {
		}
		dTopLeft.setBounds(0, 38, 20, 20);
		panel.add(dTopLeft);
		dTopRight = new Line();
		try {
			dTopRight.setPositiveSlope(true);
		} catch (java.beans.PropertyVetoException e) {
		}
		dTopRight.setBounds(59, 38, 20, 20);
		panel.add(dTopRight);
		mTopLeft = new Line();
		try {
			mTopLeft.setPositiveSlope(true);
		} catch (java.beans.PropertyVetoException e) {
		}
		mTopLeft.setBounds(12, 0, 10, 10);
		panel.add(mTopLeft);
		mTopRight = new Line();
		try {
			mTopRight.setPositiveSlope(true);
		} catch (java.beans.PropertyVetoException e) {
		}
		mTopRight.setBounds(55, 0, 10, 10);
		panel.add(mTopRight);
		dRightBottom = new Line();
		try {
			dRightBottom.setPositiveSlope(true);
		} catch (java.beans.PropertyVetoException e) {
		}
		dRightBottom.setBounds(60, 53, 20, 20);
		panel.add(dRightBottom);
		mRightBottom = new Line();
		try {
			mRightBottom.setPositiveSlope(true);
		} catch (java.beans.PropertyVetoException e) {
		}
		mRightBottom.setBounds(55, 43, 10, 10);
		panel.add(mRightBottom);
		mTopBack = new symantec.itools.awt.shape.HorizontalLine();
		mTopBack.setBounds(22, 0, 44, 1);
		panel.add(mTopBack);
		mRightBack = new symantec.itools.awt.shape.VerticalLine();
		mRightBack.setBounds(65, 0, 1, 44);
		panel.add(mRightBack);
		dTopBack = new symantec.itools.awt.shape.HorizontalLine();
		dTopBack.setBounds(66, 38, 14, 1);
		panel.add(dTopBack);
		dRightBack = new symantec.itools.awt.shape.VerticalLine();
		dRightBack.setBounds(79, 38, 1, 16);
		panel.add(dRightBack);
		dFrontPanel = new symantec.itools.awt.BorderPanel();
		try {
			dFrontPanel.setIPadBottom(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			dFrontPanel.setIPadSides(1);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			dFrontPanel.setPaddingRight(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			dFrontPanel.setPaddingBottom(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			dFrontPanel.setPaddingTop(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			dFrontPanel.setIPadTop(1);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			dFrontPanel.setPaddingLeft(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		dFrontPanel.setLayout(new java.awt.GridLayout(1, 1, 0, 0));
		dFrontPanel.setBounds(0, 58, 60, 16);
		dFrontPanel.setBackground(new Color(-1644826));
		panel.add(dFrontPanel);
		dFrontPanel.setCursor(new Cursor(Cursor.HAND_CURSOR));
		hostNumberLabel = new java.awt.Label("1", Label.CENTER);
		hostNumberLabel.setBounds(0, 0, 19, 14);
		dFrontPanel.add(hostNumberLabel);
		csSignal = new Signal();
		csSignal.setText("CS");
		csSignal.setAlignment(0);
		csSignal.setBounds(19, 0, 19, 14);
		csSignal.setFont(new java.awt.Font("Dialog", 1, 12));
		csSignal.setForeground(new java.awt.Color(8421504));
		dFrontPanel.add(csSignal);
		cdSignal = new Signal();
		cdSignal.setText("CD");
		cdSignal.setAlignment(0);
		cdSignal.setBounds(38, 0, 19, 14);
		cdSignal.setFont(new java.awt.Font("Dialog", 1, 12));
		cdSignal.setForeground(new java.awt.Color(8421504));
		dFrontPanel.add(cdSignal);
		mFrontPanel = new symantec.itools.awt.BorderPanel();
		try {
			mFrontPanel.setIPadBottom(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			mFrontPanel.setIPadSides(1);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			mFrontPanel.setPaddingRight(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			mFrontPanel.setPaddingBottom(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			mFrontPanel.setPaddingTop(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			mFrontPanel.setIPadTop(1);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			mFrontPanel.setPaddingLeft(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		mFrontPanel.setLayout(new java.awt.BorderLayout(0, 0));
		mFrontPanel.setBounds(12, 10, 44, 44);
		mFrontPanel.setBackground(new Color(16777215));
		panel.add(mFrontPanel);
		arrow = new Arrow();
		arrow.setLayout(new java.awt.BorderLayout(0, 0));
		arrow.setBounds(0, 0, 41, 42);
		mFrontPanel.add("Center", arrow);
		// This later background replaces the one set above, so it is the colour that shows.
		dFrontPanel.setBackground(new Color(13684194));

		// Default access choice, read by clkReceived at the first tick if no algorithm has been
		// set.
		this.csma = 1;

		// One adapter serves every child, because clicks on a child component do not reach the
		// container's own mouse listeners. All of them route to host_mouseClicked.
		SymMouse aSymMouse = new SymMouse(this);
		panel.addMouseListener(aSymMouse);
		arrow.addMouseListener(aSymMouse);
		csSignal.addMouseListener(aSymMouse);
		cdSignal.addMouseListener(aSymMouse);
		hostNumberLabel.addMouseListener(aSymMouse);
		dFrontPanel.addMouseListener(aSymMouse);
		mFrontPanel.addMouseListener(aSymMouse);

		 // Starts in the same arrow state that onStatus draws for status 0.
		 arrow.turnOff();

		// Applied again after the children are added so the component ends at 80 by 74, the size
		// that getPreferredSize and paint also enforce.
		this.setSize(80, 74);
	}

	/**
	 * Paints four polygons (the top, right side, lower ledge and lower right face of the box)
	 * straight onto the panel's graphics. This drawing is not kept, so a repaint of the panel can
	 * erase it until onStatus fills again.
	 */
	public void fill(Color color) {
		Graphics g = panel.getGraphics();
		g.setColor(color);
		int[] x = { 23, 64, 55, 13 };
		int[] y = { 1, 1, 10, 10 };
		g.fillPolygon(x, y, 4);
		int[] x1 = { 56, 65, 65, 56 };
		int[] y1 = { 11, 2, 43, 52 };
		g.fillPolygon(x1, y1, 4);
		int[] x2 = { 12, 12, 56, 66, 66, 78, 59, 1 };
		int[] y2 = { 48, 54, 54, 44, 39, 39, 58, 58 };
		g.fillPolygon(x2, y2, 8);
		int[] x3 = { 60, 79, 79, 60 };
		int[] y3 = { 58, 39, 53, 72 };
		g.fillPolygon(x3, y3, 4);
	}

	class SymMouse extends java.awt.event.MouseAdapter {
		private Host host;

		public void mouseClicked(java.awt.event.MouseEvent event) {
			host.host_mouseClicked(event);
		}

		SymMouse(Host host) {
			this.host = host;
		}
	}

	/**
	 * Returns the host to idle by clearing pending frames, signals and counters. Destination,
	 * frame size and auto-repeat go through their setters so an open dialog shows the defaults
	 * too. ID, IDE, overTheBus, usePadField, the algorithm and the listeners are left as they are.
	 */
	public void reset() {
		status = 0;
		oldReceiveDataEvent = null;
		newReceiveDataEvent = null;
		sendDataEvent = null;
		carrierSense = 0;
		collisionDetect = 0;
		setDestinationHost(-1);
		setFrameSize(FRAME_SIZE_NORMAL);
		setAutoRepeat(false);
		countdownTime = 0;
		collisionCount = 0;
		sentDataSize = 0;
		remainingSendDataSize = 0;
		bufferedReceivedDataSize = 0;
		receivedDataSize = 0;
		remainingReceiveDataSize = 0;
	}

	/**
	 * Zeroes only the sent and received totals; any transfer in progress and its remaining sizes
	 * are kept.
	 */
	public void resetDataSize() {
		sentDataSize = 0;
		receivedDataSize = 0;
	}

	public synchronized void addClkListener(ClkListener l) {
		clkListeners.addElement(l);
	}

	public synchronized void removeClkListener(ClkListener l) {
		clkListeners.removeElement(l);
	}

	public synchronized void addDataListener(DataListener l) {
		dataListeners.addElement(l);
	}

	public synchronized void removeDataListener(DataListener l) {
		dataListeners.removeElement(l);
	}

	public synchronized void addMessageListener(MessageListener l) {
		messageListeners.addElement(l);
	}

	public synchronized void removeMessageListener(MessageListener l) {
		messageListeners.removeElement(l);
	}

	/**
	 * Both directions share one slot, so the direction of arrival is not recorded here.
	 */
	public void dataFromTop(DataEvent e) {
		newReceiveDataEvent = e;
	}

	public void dataFromBottom(DataEvent e) {
		newReceiveDataEvent = e;
	}

	/**
	 * Lazy creation reads csma only at the first tick. After that the algorithm is non-null, so
	 * later setCsma calls have no effect unless setAlgorithm is called.
	 */
	public void clkReceived(ClkEvent event) {
		if (algorithm == null)
			setAlgorithm(csma);
		if (event.isRisingEdge()) { // positive-edge clock
			algorithm.processStatus(status);
		} else { // negative-edge clock
			// Shift on the falling edge: the frame collected in this cycle becomes the previous
			// one and the slot is freed for the next cycle.
			oldReceiveDataEvent = newReceiveDataEvent;
			newReceiveDataEvent = null;
		}
	}

	public java.awt.Dimension getPreferredSize() {
		return new java.awt.Dimension(80, 74);
	}

	/**
	 * Forces the preferred 80 by 74 size before each paint, overriding any size a layout manager
	 * assigned.
	 */
	public void paint(java.awt.Graphics g) {
		setSize(getPreferredSize());
		super.paint(g);
	}

	/**
	 * Order matters: the pending frame and message go out first, then the signals and arrow are
	 * redrawn from the fields, then the body is filled. For example, status 13 with overTheBus
	 * true draws a thick downward arrow in the first colour, and because 13 is above 10 the body
	 * gets the active colour. Status 1 shows countdownTime on a thin arrow. Statuses outside the
	 * switch leave the arrow as it was but still refill the body.
	 */
	public void onStatus(int newStatus) {
		status = newStatus;
		if (sendDataEvent != null) {
			if (overTheBus)
				dataToBottom(sendDataEvent);
			else
				dataToTop(sendDataEvent);
		}
		// Cleared after delivery so each message reaches the listeners only once, unlike
		// sendDataEvent, which is resent on every call.
		if (msgEvent != null) {
			fireMessageEvent(msgEvent);
			msgEvent = null;
		}
		csSignal.setStatus(carrierSense);
		cdSignal.setStatus(collisionDetect);
		switch (status) {
		case 0:
			arrow.turnOff();
			break;
		case 1:
			setArrowThin();
			arrow.setNumber(countdownTime);
			break;
		case 2:
			setArrowThin();
			arrow.arrowTimerLabel.setText("");
			arrow.arrowTimerLabel.setVisible(false);
			break;
		case 11:
			setArrowReceive(0xff006790);
			break;
		case 12:
			setArrowReceive(0xffffff00);
			break;
		case 13:
			setArrowSend(0xff006790);
			break;
		case 14:
			setArrowSend(0xffffff00);
			break;
		case 15:
			setArrowSend(0xffff0000);
			break;
		}
		// Statuses up to 10 use the default body colour; any status above 10, including ones the
		// switch ignores, uses the active colour.
		int value = 0x00D0CDE2; // DEFAULT
		if (status > 10)
			value = 0xff006790;
		fill(new Color(value));
	}

	/**
	 * The thin countdown arrow points the same way as sending: down over the bus, up otherwise.
	 */
	void setArrowThin() {
		if (overTheBus)
			arrow.turnCountdownDown();
		else
			arrow.turnCountdownUp();
	}

	/**
	 * Receiving points against the send direction, the reverse of setArrowSend.
	 */
	void setArrowReceive(int value) {
		if (overTheBus)
			arrow.turnThickUp();
		else
			arrow.turnThickDown();
		arrow.fill(new Color(value));
	}

	void setArrowSend(int value) {
		if (overTheBus)
			arrow.turnThickDown();
		else
			arrow.turnThickUp();
		arrow.fill(new Color(value));
	}

	/**
	 * Only stores the value; unlike onStatus, it sends nothing and redraws nothing.
	 */
	public void setStatus(int newStatus) {
		status = newStatus;
	}

	public int getStatus() {
		return status;
	}

	public void setID(int newID) {
		ID = newID;
		hostNumberLabel.setText(new Integer(newID).toString());
	}

	public int getID() {
		return ID;
	}

	/**
	 * Like setFrameSize and setAutoRepeat, mirrors the value into an open dialog so both show the
	 * same setting.
	 */
	public void setDestinationHost(int newDestinationHost) {
		destinationHost = newDestinationHost;
		if (hostDialog != null)
			hostDialog.setDestinationHost(newDestinationHost);
	}

	public int getDestinationHost() {
		return destinationHost;
	}

	public void setIDE(int newIDE) {
		IDE = newIDE;
	}

	public int getIDE() {
		return IDE;
	}

	public void setFrameSize(int newFrameSize) {
		frameSize = newFrameSize;
		if (hostDialog != null)
			hostDialog.setFrameSize(newFrameSize);
	}

	public int getFrameSize() {
		return frameSize;
	}

	public void setAutoRepeat(boolean newAutoRepeat) {
		autoRepeat = newAutoRepeat;
		if (hostDialog != null)
			hostDialog.setAutoRepeat(newAutoRepeat);
	}

	public boolean isAutoRepeat() {
		return autoRepeat;
	}

	public void setUsePadField(boolean newUsePadField) {
		usePadField = newUsePadField;
	}

	public boolean isUsePadField() {
		return usePadField;
	}

	public void setCountdownTime(int newCountdownTime) {
		countdownTime = newCountdownTime;
	}

	public int getCountdownTime() {
		return countdownTime;
	}

	public int getReceivedDataSize() {
		return receivedDataSize;
	}

	public void setReceivedDataSize(int newReceivedDataSize) {
		receivedDataSize = newReceivedDataSize;
	}

	public int getSentDataSize() {
		return sentDataSize;
	}

	public void setSentDataSize(int newSentDataSize) {
		sentDataSize = newSentDataSize;
	}

	public void setOverTheBus(boolean newOverTheBus) {
		overTheBus = newOverTheBus;
	}

	public boolean isOverTheBus() {
		return overTheBus;
	}

	/**
	 * Releases the current algorithm with cleanup, loads the named class through its no-argument
	 * constructor, then binds the new instance to this host.
	 */
	public void setAlgorithm(String classString) {
		if (algorithm != null)
			algorithm.cleanup();
		try {
			algorithm = (AlgorithmInterface) Class.forName(classString).newInstance();
		} catch (Exception e) {
		}
		algorithm.setHost(this);
	}

	/**
	 * Maps csma to a class name: 1 selects one-persistent; any other value, including 0, selects
	 * non-persistent.
	 */
	public void setAlgorithm(int csma) {
		if (algorithm != null)
			algorithm.cleanup();
		String algorithmClass = (csma == 1) ? "kom.itbeankit.nw.ethernet.OnePersistentAlgorithm"
				: "kom.itbeankit.nw.ethernet.NonPersistentAlgorithm";
		try {
			algorithm = (AlgorithmInterface) Class.forName(algorithmClass).newInstance();
		} catch (Exception e) {
		}
		algorithm.setHost(this);
	}

	/**
	 * Runs a single host in its own window for standalone viewing.
	 */
	public static void main(String[] arg) {
		new DriverFrame().show();
	}

	static class DriverFrame extends Frame {
		public DriverFrame() {
			addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					dispose();
					System.exit(0);
				}
			});
			setLayout(new java.awt.BorderLayout());
			this.setSize(300, 300);
			this.add(new Host());
		}
	}

	/**
	 * Climbs the parent chain to the enclosing Frame that owns the dialog, so the host must sit
	 * inside a Frame. A click while a dialog exists only brings it to the front instead of opening
	 * a second one.
	 */
	void host_mouseClicked(java.awt.event.MouseEvent event) {
		if (isEnabled()) {
			Component parent;
			for (parent = this; !(parent instanceof Frame); parent = parent.getParent());
			if (hostDialog != null) {
				hostDialog.toFront();
			} else {
				hostDialog = new HostDialog((Frame) parent, this);
				hostDialog.setVisible(true);
			}
		}
	}

	/**
	 * Builds a separate DataEvent for each listener from the given fields plus this host's ID.
	 */
	void dataToBottom(int oldSize, int newDestinationHost, int newFrameSize, boolean isEnd, boolean autoRepeat) {
		for (int i = 0; i < dataListeners.size(); i++) {
			((DataListener) dataListeners.elementAt(i)).dataToBottom(new DataEvent(this, newDestinationHost, oldSize, ID, newFrameSize, isEnd, autoRepeat));
		}
	}

	/**
	 * Same as the bottom variant, but the given host is passed where dataToBottom passes the
	 * destination.
	 */
	void dataToTop(int oldSize, int newSourceHost, int newFrameSize, boolean isEnd, boolean autoRepeat) {
		for (int i = 0; i < dataListeners.size(); i++) {
			((DataListener) dataListeners.elementAt(i)).dataToTop(new DataEvent(this, newSourceHost, oldSize, ID, newFrameSize, isEnd, autoRepeat));
		}
	}

	/**
	 * Passes the same event object to every listener instead of building new ones.
	 */
	void dataToBottom(DataEvent event) {
		for (int i = 0; i < dataListeners.size(); i++)
			((DataListener) dataListeners.elementAt(i)).dataToBottom(event);
	}

	void dataToTop(DataEvent event) {
		for (int i = 0; i < dataListeners.size(); i++)
			((DataListener) dataListeners.elementAt(i)).dataToTop(event);
	}

	/**
	 * Unlinks the dialog from this host before disposing of it, and drops the reference so a later
	 * click builds a fresh dialog.
	 */
	public void cleanup() {
		if (hostDialog != null) {
			hostDialog.host = null;
			hostDialog.dispose();
			hostDialog = null;
		}
	}

	/**
	 * Delivers the event to each message listener in the order they were added.
	 */
	void fireMessageEvent(MessageEvent event) {
		for (int i = 0; i < messageListeners.size(); i++) {
			((MessageListener) messageListeners.elementAt(i)).deliverMessage(event);
		}
	}

	/**
	 * Besides enabling the host, the hand cursor is shown only while clicks will open the dialog.
	 * The front panel itself stays enabled: a disabled panel greys its labels on some platforms,
	 * which hides the colours of the CS and CD signals; host_mouseClicked checks isEnabled().
	 */
	public void setEnabled(boolean set) {
		super.setEnabled(set);
		if (set)
			dFrontPanel.setCursor(new Cursor(Cursor.HAND_CURSOR));
		else
			dFrontPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
}
