import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.util.Vector;

import types.Rahmen;

/**
 * One end of the link, the sender or the receiver: it runs the chosen protocol, handing it each
 * event (data from the upper layer, delivery to the upper layer, a frame from the channel, a
 * timeout) in its event fields and calling Work().
 */
class Computer extends SystemObject {

	/**
	 * The index into this array is the protocol number; protocol() reads PROTOCOLS[i] for the
	 * title, so i must be 0 to 3.
	 */
	static final String[] PROTOCOLS = {"Simple protocol", "Stop-and-Wait", "Go-Back-N", "Selective Repeat"};

	/** The sender's virtual file, read over and over. */
	static final String TEXT = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	String m_sName;
	boolean m_bSender;
	Protocol m_Protocol;
	Timers m_Timers = new Timers();

	/** Set by the speed slider: 0 to 100 per cent of the clock steps at which this side acts. */
	int m_iSpeed;
	int m_iDue;

	/** Data read from the file (sender) or written to it (receiver). */
	StringBuffer m_Data = new StringBuffer();

	Label m_Title = new Label();
	Label m_Status = new Label();
	Label m_Text = new Label();

	public Computer(String name, boolean bSender) {
		m_sName = name;
		m_bSender = bSender;
		MenuPanel panel = new MenuPanel();
		panel.setLayout(new GridBagLayout());
		// one column; labels keep their own width, so beside them the panel takes the mouse
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.weightx = gbc.weighty = 1;
		gbc.anchor = GridBagConstraints.WEST;
		panel.add(m_Title, gbc);
		if (bSender) {
			panel.add(new Label("Right mouse button: protocol"), gbc);
			panel.add(new SenderControl(this), gbc);
			panel.m_Dlg = new ProtocolDialog();
		} else
			panel.add(new ReceiverControl(this), gbc);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		if (bSender)
			panel.add(m_Status, gbc);
		panel.add(m_Text, gbc);
		panel(panel);
	}

	/** Starts afresh on protocol i of PROTOCOLS. */
	void protocol(int i) {
		switch (i) {
			case 0: m_Protocol = new SimpleProtocol(this); break;
			case 1: m_Protocol = new StopAndWait(this); break;
			case 2: m_Protocol = new GoBackN2(this); break;
			default: m_Protocol = new SelectiveRepeat(this); break;
		}
		// Timers and data are cleared, so no timeout or text from the old protocol reaches the new
		// one.
		m_Timers.removeAll();
		m_Data.setLength(0);
		m_iDue = 0;
		m_Title.setText(m_sName + ": " + PROTOCOLS[i]);
		show();
	}

	public char getData() {
		// The next character follows the count sent so far: after 27 characters the next is 'B'.
		char c = TEXT.charAt(m_Data.length() % TEXT.length());
		m_Data.append(c);
		return c;
	}

	public void writeData(char c) {
		m_Data.append(c);
	}

	public void lowerLayerSend(Rahmen frame) {
		Global.channel.send(frame);
	}

	public Timers timer() {
		return m_Timers;
	}

	public void upperLayerSend() {
		event(Protocol.FRAME_FROM_UPPERLAYER, null, 0);
	}

	public void upperLayerReceive() {
		event(Protocol.FRAME_TO_UPPERLAYER, null, 0);
	}

	/** A frame has come over the channel. */
	void lowerLayerReceive(Rahmen frame) {
		event(Protocol.FRAME_FROM_LOWERLAYER, frame, 0);
	}

	/**
	 * One clock step: the timers count down and each that runs out is a timeout for its number;
	 * then, at its speed, the sender sends or the receiver delivers.
	 */
	void tick() {
		m_Timers.count();
		// Every timer that has run out fires in the same step, one TIME_OUT each; Work may set new
		// timers meanwhile.
		for (int id = m_Timers.expired(); id >= 0; id = m_Timers.expired()) {
			Global.channel.log("timeout " + id);
			event(Protocol.TIME_OUT, null, id);
		}
		// A speed accumulator: at 30 the side acts on steps 4, 7, 10 and so on, about 30 times per
		// 100 steps. At 100 it acts every step, and at 0 never.
		m_iDue += m_iSpeed;
		if (m_iDue >= 100) {
			m_iDue -= 100;
			if (m_bSender)
				upperLayerSend();
			else
				upperLayerReceive();
		}
	}

	void event(int iEvent, Rahmen frame, int iPar1) {
		// one lock for the clock, the Step buttons and the protocol choice
		synchronized (Global.class) {
			m_Protocol.m_Event = iEvent;
			m_Protocol.m_Frame = frame;
			m_Protocol.m_iPar1 = iPar1;
			m_Protocol.Work();
			show();
		}
	}

	void show() {
		m_Status.setText("unacknowledged: " + m_Protocol.anzBuffered() + " of " + m_Protocol.maxBuffered());
		// the last 30 characters, so that the label shows the newest
		int iFrom = Math.max(0, m_Data.length() - 30);
		m_Text.setText((m_bSender ? "data: " : "received: ") + (iFrom > 0 ? "..." : "") + m_Data.substring(iFrom));
	}

	/** The protocol's timers, each under an id (a sequence number) and counting clock steps. */
	static class Timers {

		Vector m_Timers = new Vector();

		public void insertTimer(int id, int iSteps) {
			// Setting an id that is already present restarts its timer instead of adding a second
			// one.
			removeTimer(id);
			m_Timers.addElement(new int[] {id, iSteps});
		}

		public void removeTimer(int id) {
			for (int i = 0; i < m_Timers.size(); i++)
				if (((int[]) m_Timers.elementAt(i))[0] == id)
					m_Timers.removeElementAt(i--);
		}

		public void removeAll() {
			m_Timers.removeAllElements();
		}

		void count() {
			for (int i = 0; i < m_Timers.size(); i++)
				((int[]) m_Timers.elementAt(i))[1]--;
		}

		/** Removes the first timer that has run out and gives its id; -1 if none has. */
		int expired() {
			for (int i = 0; i < m_Timers.size(); i++) {
				int[] timer = (int[]) m_Timers.elementAt(i);
				if (timer[1] <= 0) {
					// Only one timer is removed per call; tick calls again until -1 comes back.
					m_Timers.removeElementAt(i);
					return timer[0];
				}
			}
			return -1;
		}
	}
}
