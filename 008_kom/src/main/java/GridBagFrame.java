import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The Mobile IP window: the canvas with the agents and MH, the protocol log textArea1 and the
 * buttons to pause and continue the animation and to show the help pages.
 */
public class GridBagFrame extends Frame implements ActionListener {

	MobileIP			applet;

	ShowMobileIPCanvas	canvas;

	public FontTextArea	textArea1;

	Button				contButton, usersButton, aboutButton;

	public GridBagFrame(int w, int h, MobileIP applet) {

		super("Mobile IP");
		this.applet = applet;

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		setLayout(gridbag);

		// The buttons go on top, where the agent dialogs do not cover them.
		Panel buttons = new Panel();
		contButton = new Button("Pause");
		usersButton = new Button("Users guide");
		aboutButton = new Button("About");
		buttons.add(contButton);
		buttons.add(usersButton);
		buttons.add(aboutButton);
		contButton.addActionListener(this);
		usersButton.addActionListener(this);
		aboutButton.addActionListener(this);
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 2;
		add(buttons, c);

		// The canvas is 360 by 370 and anchored top left, so it keeps that size while the text
		// area takes the extra space.
		canvas = new ShowMobileIPCanvas(360, 370, this);
		// The threads erase letters and packages in light gray.
		canvas.setBackground(Color.lightGray);
		c.gridy = 1;
		c.gridwidth = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		add(canvas, c);

		textArea1 = new FontTextArea(20, 30, TextArea.SCROLLBARS_VERTICAL_ONLY);
		textArea1.setEditable(false);
		c.gridx = 1;
		c.weightx = 1;
		c.weighty = 1;
		c.fill = GridBagConstraints.BOTH;
		add(textArea1, c);

		// The button says Pause from the start but stays disabled until setCont or setStop.
		setDisabled();
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		setSize(w, h);
		show();
	}

	/** An animation runs: the button pauses it. */
	public void setCont() {
		contButton.setLabel("Pause");
		contButton.setEnabled(true);
		validate();
	}

	/** The animation is paused: the button continues it. */
	public void setStop() {
		contButton.setLabel("Continue");
		contButton.setEnabled(true);
		validate();
	}

	/** No animation that can be paused runs. */
	public void setDisabled() {
		contButton.setEnabled(false);
	}

	/**
	 * Sends data from sender to MH in the way its belief allows: directly when MH is in its own
	 * network, tunnelled when it knows MH's foreign agent, else to HA.
	 */
	public void sendData(Agent sender) {

		if (!Globals.actionAllowed)
			return;
		// Direct delivery needs both the sender's belief and MH actually being in its network.
		if (sender.believeMH == sender && Globals.MH.connected == sender)
			canvas.sendLetter(sender, sender);
		else if (sender.believeMH != null && sender.believeMH != Globals.FA[0]
				&& Globals.MH.connected != null && Globals.MH.connected != sender)
			canvas.sendLetterTunnel(sender);
		else if (sender != Globals.FA[0])
			canvas.sendLetterViaHA(sender);
	}

	public void actionPerformed(ActionEvent event) {

		if (event.getSource() == contButton) {
			// Pausing only clears the flag; continuing has to resume the suspended threads
			// explicitly.
			if (Globals.contAllowed) {
				// The running threads see this and suspend themselves.
				Globals.contAllowed = false;
				setStop();
			}
			else {
				Globals.contAllowed = true;
				setCont();
				resumeThreads();
			}
		}
		else if (event.getSource() == usersButton)
			applet.getAppletContext().showDocument(Globals.userURL, "_blank");
		else if (event.getSource() == aboutButton)
			applet.getAppletContext().showDocument(Globals.aboutURL, "_blank");
	}

	/**
	 * Resumes every thread that suspended itself for the pause. The via-HA thread also waits
	 * suspended for its tunnel, so it is resumed only while it is the running one.
	 */
	void resumeThreads() {

		// The array is built at call time; threads that are null are skipped.
		// sendLetterViaHAThread is included only when whichThread is 5.
		Thread[] threads = { canvas.regThread, canvas.includThread,
				canvas.sendLetterThread, canvas.sendLetterTunnelThread,
				canvas.updateFAThread, canvas.warningThread,
				Globals.whichThread == 5 ? canvas.sendLetterViaHAThread : null };
		for (Thread t : threads)
			if (t != null)
				t.resume();
		for (NotifyThread t : canvas.notifyThreads)
			if (t != null)
				t.resume();
	}
}
