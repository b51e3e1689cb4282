/*
 * Draws FA[0] through FA[nbrOfFA] and MH, and runs each step of the mobile IP walkthrough.
 * Registration, deregistration, inclusion, exclusion and each kind of letter delivery write
 * explanation text to frame.textArea1 and may start an animation thread. Each thread started is
 * recorded in Globals.whichThread as a code from 1 to 8. Shared state lives in Globals:
 * MH.connected, each agent's believeMH, the needUpdate flags, and the pending doInc/doReg requests
 * with their target newAgent. The public text fields are read by the threads, so each method sets
 * them before starting its thread.
 */
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;

public class ShowMobileIPCanvas extends Canvas {

	GridBagFrame		frame;

	Dimension			minSize;

	RegThread			regThread;

	/**
	 * Holds at most 4 notify threads; each deregistration or exclusion resets the count to 0.
	 */
	NotifyThread[]		notifyThreads	= new NotifyThread[Globals.nbrOfFA + 1];

	IncludThread		includThread;

	SendLetterThread	sendLetterThread;

	SendLetterViaHAThread	sendLetterViaHAThread;

	SendLetterTunnelThread	sendLetterTunnelThread;

	UpdateFAThread		updateFAThread;

	WarningThread		warningThread;

	int					nbrOfNotifyThreads;

	public String		regText1, regText3, regText2, sendText, inclText1,
			inclText2, inclText4, inclText3, inclText5, regText4,
			deregText1, deregText2, exclText, tunnelText1, tunnelText2,
			tunnelText3, tunnelText4, viaHAText1, viaHAText2, updateText;

	public ShowMobileIPCanvas(int x, int y, GridBagFrame frame) {

		this.frame = frame;

		minSize = new Dimension(x, y);
		this.addMouseListener(new CanvasMouseAdapter(this));
		this.addMouseMotionListener(new CanvasMouseMotionAdapter(this));

	}

	/**
	 * Preferred and minimum size are both the constructor's dimension, so layouts keep the canvas
	 * at that fixed size.
	 */
	public Dimension getPreferredSize() {
		return getMinimumSize();
	}

	public Dimension getMinimumSize() {
		return minSize;
	}

	/**
	 * The loop bound is inclusive, so FA must have nbrOfFA+1 entries. MH is drawn last, on top of
	 * the agents.
	 */
	public void paint(Graphics g) {

		// Agents
		for (int k = 0; k <= Globals.nbrOfFA; k++) {
			Globals.FA[k].drawAgent(g);

		}
		Globals.MH.drawAgent(g, false);
	}

	/**
	 * Returns the Euclidean distance truncated to an int and then doubled. For example, an offset
	 * of (3,4) gives 10, and that value is compared against an agent's range.
	 */
	public int distance(Agent a) {
		int dx = Globals.MH.x - a.x;
		int dy = Globals.MH.y - a.y;
		return ((int) Math.sqrt(dx * dx + dy * dy) * 2);
	}

	/**
	 * Picks the agent with the smallest doubled distance that is still below its own range; ties
	 * keep the lower index because the comparison is strict. If no agent qualifies, nearest stays
	 * FA[0], which is out of range, so the final check returns null.
	 */
	public Agent findConnection() {

		int dist = Integer.MAX_VALUE;
		Agent nearest = Globals.FA[0];

		for (int k = 0; k <= Globals.nbrOfFA; k++) {
			if ((this.distance(Globals.FA[k]) < dist)
					&& (this.distance(Globals.FA[k]) < Globals.FA[k].range)) {
				dist = this.distance(Globals.FA[k]);
				nearest = Globals.FA[k];
			}
		}

		if (this.distance(nearest) < nearest.range) {
			return nearest;
		}
		else
			return null;
	}

	/**
	 * Like findConnection but ignores range, so any in-range test is left to the caller.
	 */
	public Agent findClosest() {
		int dist = Integer.MAX_VALUE;
		Agent nearest = null;

		for (int k = 0; k <= Globals.nbrOfFA; k++) {
			if (this.distance(Globals.FA[k]) < dist) {
				dist = this.distance(Globals.FA[k]);
				nearest = Globals.FA[k];
			}
		}

		return nearest;
	}

	/**
	 * MH.connected must be non-null on entry, because its name is read first. The method clears
	 * the connection and updates one agent's belief. It then either runs pending work, when MH was
	 * at HA, or notifies the agents concerned.
	 */
	public void deregistrationMH() {

		deregText2 = new String("-  MH loses contact and deregisters with "
				+ Globals.MH.connected.name + "\n");

		frame.textArea1.appendHiLit("\nDEREGISTRATION\n");
		frame.textArea1.appendHiLit(deregText2);

		Agent oldLocation;
		Agent current;
		int i = 0;

		if (Globals.MH.connected != Globals.FA[0]) {
			frame.textArea1.appendHiLit("-  "
					+ Globals.MH.connected.name
					+ " believes that MH returns to HA\n");
		}
		else {
			frame.textArea1.appendHiLit("-  HA does not know the location of MH\n");
		}

		oldLocation = Globals.MH.connected;

		// When an inclusion is pending, the belief and dialog that change are those of newAgent,
		// not those of the agent being left.
		if (Globals.doInc == false) {
			current = Globals.MH.connected;
		}
		else {
			current = Globals.newAgent;
		}

		Globals.MH.connected = null;

		// HA is left with no known location for MH, while any other agent now believes MH is back
		// at HA.
		if (current == Globals.FA[0]) {
			current.believeMH = null;
		}
		else {
			current.believeMH = Globals.FA[0];
		}

		// Finds the index of current in FA to select its dialog. current must be one of the FA
		// entries.
		for (; current != Globals.FA[i]; i++)
			;

		if (Globals.dialogExist[i]) {
			Globals.Dialogs[i].reDraw2();
		}
		// Resets the slot counter so that notifyAgent fills notifyThreads from index 0 again.
		nbrOfNotifyThreads = 0;

		// When MH leaves HA, nobody needs notifying, but a pending inclusion or registration is run
		// at once.
		if (oldLocation == Globals.FA[0]) // MH was at HA
		{
			if (Globals.doInc) {
				Globals.doInc = false;
				// MH.connected is set before includationMH runs, because that method builds its
				// texts from MH.connected.
				Globals.MH.connected = Globals.newAgent;
				Globals.MH.connected.believeMH = Globals.newAgent;
				this.includationMH();
				this.paint(this.getGraphics());
			}
			// This runs even after a pending inclusion has been handled, so one deregistration can
			// trigger both.
			runPendingRegistration();
		}
		else
		{
			frame.textArea1.appendHiLit("-  "
					+ current.name
					+ " notifys other concerned agents that MH is no longer at "
					+ current.name + "\n");

			// HA is told first; the loop then notifies only agents flagged in needUpdate and
			// clears each flag. At most 4 threads are started.
			notifyAgent(Globals.FA[0], oldLocation);

			for (int k = 1; k <= Globals.nbrOfFA; k++) // start k=1 because HA already
										// notified
			{
				if (Globals.MH.needUpdate[k]) {
					// Flagged agents receive current as the second argument, whereas HA's call
					// above received oldLocation.
					notifyAgent(Globals.FA[k], current);
					Globals.MH.needUpdate[k] = false;
				}
			}

		}
	}

	/**
	 * Each call takes the next slot and passes the arguments to NotifyThread.start in the reverse
	 * order. Calls between resets must not exceed the array length of nbrOfFA+1.
	 */
	public void notifyAgent(Agent newHA, Agent oldHA) {

		notifyThreads[nbrOfNotifyThreads] = new NotifyThread();
		notifyThreads[nbrOfNotifyThreads].start(oldHA, newHA, this);

		nbrOfNotifyThreads++;

		Globals.whichThread = 2;
	}

	/**
	 * MH.connected must be non-null. For an agent other than HA, this starts a RegThread animating
	 * from that agent to HA. At HA, no thread starts: the text is printed and HA's belief is set
	 * at once.
	 */
	public void registrationMH() {

		regText1 = new String("- MH enters network area of "
				+ Globals.MH.connected.name + "\n" + "- "
				+ Globals.MH.connected.name
				+ " notices a new MH in its network" + "\n");

		regText2 = new String("- " + Globals.MH.connected.name
				+ " sends a message to HA"
				+ " with a request to register MH at "
				+ Globals.MH.connected.name + "\n");

		regText3 = new String("- HA agrees and registers"
				+ " the location of MH at " + Globals.MH.connected.name + "\n");

		regText4 = new String("- The registration of MH at "
				+ Globals.MH.connected.name + " is completed\n");

		frame.textArea1.appendHiLit("\nREGISTRATION\n");

		if (Globals.MH.connected != Globals.FA[0]) {
			regThread = new RegThread();
			regThread.start(Globals.MH.connected.x, Globals.MH.connected.y,
					Globals.FA[0].x, Globals.FA[0].y, this);
			Globals.whichThread = 1;
		}
		else // registration at HA
		{
			frame.textArea1.appendHiLit(regText1 + regText4);
			Globals.FA[0].believeMH = Globals.MH.connected;

			if (Globals.dialogExist[0]) {
				Globals.Dialogs[0].reDraw2();
			}
		}
	}

	public void excludationMH() {

		frame.textArea1.appendHiLit("\nEXCLUDATION\n");

		exclText = "-  " + Globals.MH.connected.name + "'s "
				+ "network area does not cover MH anymore\n"
				+ "-  MH loses contact and is considered deregistered with "
				+ Globals.MH.connected.name + "\n";

		frame.textArea1.appendHiLit(exclText);

		int i = 0;

		nbrOfNotifyThreads = 0;

		Agent oldLocation;

		oldLocation = Globals.MH.connected;
		Globals.MH.connected = null;
		// Unlike deregistration, the agent being left believes MH is nowhere, rather than at HA.
		oldLocation.believeMH = null;

		for (; oldLocation != Globals.FA[i]; i++)
			;

		if (Globals.dialogExist[i]) {
			Globals.Dialogs[i].reDraw2();
		}

		if (oldLocation != Globals.FA[0]) // not at HA
		{

			frame.textArea1.appendHiLit("-  " + oldLocation.name
					+ " notifys other concerned agents that MH is no longer at "
					+ oldLocation.name + "\n");

			notifyAgent(Globals.FA[0], oldLocation);

			for (int k = 1; k <= Globals.nbrOfFA; k++) // start k=1 because HA already
										// notified
			{
				if (Globals.MH.needUpdate[k] == true) {
					// Here every flagged agent, like HA, is notified with oldLocation.
					notifyAgent(Globals.FA[k], oldLocation);
					Globals.MH.needUpdate[k] = false;
				}
			}
		}
		else // registration flag
		{
			runPendingRegistration();
		}
	}

	/**
	 * The doReg flag is cleared before registrationMH runs, so each pending registration runs only
	 * once.
	 */
	private void runPendingRegistration() {
		if (Globals.doReg == true) {
			Globals.doReg = false;
			Globals.MH.connected = Globals.newAgent;
			this.registrationMH();
		}
	}

	public void includationMH() {

		frame.textArea1.appendHiLit("\nINCLUDATION\n");

		inclText1 = new String("- " + Globals.MH.connected.name + "'s "
				+ "network area now covers MH\n" + "- "
				+ Globals.MH.connected.name
				+ " notices a new MH in its network" + "\n");

		inclText2 = new String("- " + Globals.MH.connected.name
				+ " sends a message to HA"
				+ " with a request to register MH at "
				+ Globals.MH.connected.name + "\n");

		inclText3 = new String("- HA agrees and registers"
				+ " the location of MH at " + Globals.MH.connected.name + "\n");

		if (Globals.MH.connected == Globals.FA[0]) {
			// At HA, only inclText1 is printed, and this empty string adds nothing to it.
			inclText4 = ""; // no message needed
		}
		else {
			inclText4 = new String("- HA sends " + Globals.MH.connected.name
					+ " an acknowledgement\n");
		}

		inclText5 = new String("- The registration of MH at "
				+ Globals.MH.connected.name + " is completed\n");

		// For an agent other than HA, an IncludThread animates from that agent to HA.
		if (Globals.MH.connected != Globals.FA[0]) {
			includThread = new IncludThread();
			includThread.start(Globals.MH.connected.x, Globals.MH.connected.y,
					Globals.FA[0].x, Globals.FA[0].y, this);
			Globals.whichThread = 3;
		}
		else // registration at HA with included area
		{
			frame.textArea1.appendHiLit(inclText1 + inclText4);
		}
	}

	public void sendLetter(Agent from, Agent to) {

		sendText = new StringBuffer("-  Data from " + from.name + " has arrived at MH\n")
				.toString();

		sendLetterThread = new SendLetterThread();

		// The thread is given the agent `to` and MH's current coordinates; `from` appears only in
		// the text.
		sendLetterThread.start(to, Globals.MH.x, Globals.MH.y, this, sendText);
		Globals.whichThread = 4;
	}

	public void warningLetter(Agent sender) {

		warningThread = new WarningThread();

		warningThread.start(sender, this);
		Globals.whichThread = 8;
	}

	public void sendLetterViaHA(Agent sender) {

		viaHAText1 = new StringBuffer("-  " + sender.name
				+ " believes that MH is at HA\n").toString();

		viaHAText2 = new StringBuffer("-  HA gets data devoted for MH\n")
				.toString();

		sendLetterViaHAThread = new SendLetterViaHAThread();

		sendLetterViaHAThread.start(sender, this);

		Globals.whichThread = 5;
	}

	public void updateFA(Agent old) {

		// HA tells the sending agent where to send future data

		updateText = new StringBuffer("- HA informs " + old.name
				+ " that future data should be sent directly to "
				+ Globals.MH.connected.name + "\n").toString();

		updateFAThread = new UpdateFAThread();

		updateFAThread.start(old, this, updateText);

		Globals.whichThread = 7;
	}

	public void sendLetterTunnel(Agent supposed) {

		// These four texts must be set before the tunnel thread starts, because its run method
		// prints them at each stage.
		tunnelText1 = new StringBuffer("-  " + supposed.name
				+ " tunnels data to " + Globals.MH.connected.name + "\n")
				.toString();

		tunnelText2 = new StringBuffer("-  Data for MH is now encapsulated and sent to "
				+ Globals.MH.connected.name + "\n").toString();

		tunnelText3 = new StringBuffer("-  The encapsulated data has arrived at "
				+ Globals.MH.connected.name + "\n").toString();

		tunnelText4 = new StringBuffer("-  The data is decapsulated and will be sent to MH\n")
				.toString();

		sendLetterTunnelThread = new SendLetterTunnelThread();

		sendLetterTunnelThread.start(supposed, this);
		Globals.whichThread = 6;
	}
}
