import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Shows what agent FA[agent] believes about the location of MH. Its buttons let the agent send
 * data to MH, and its scrollbar sets the agent's range, so that its network area covers MH or no
 * longer does.
 */
public class AgentDialog extends Dialog implements ActionListener, AdjustmentListener {

	int				agent;

	GridBagFrame	frame;

	Graphics		g;

	Label			beliefLabel, rangeLabel;

	Scrollbar		rangeBar;

	Button			sendButton, closeButton;

	public AgentDialog(int agent, GridBagFrame frame, Graphics g) {

		// agent must be a valid index into Globals.FA, and the title is that agent's name.
		super(frame, Globals.FA[agent].name);
		this.agent = agent;
		this.frame = frame;
		this.g = g;

		setLayout(new GridLayout(4, 1));
		beliefLabel = new Label();
		rangeLabel = new Label();
		// With a visible amount of 10 and a maximum of 310, the bar reaches only 20..300.
		rangeBar = new Scrollbar(Scrollbar.HORIZONTAL, Globals.FA[agent].range, 10, 20, 310);
		rangeBar.addAdjustmentListener(this);
		Panel buttons = new Panel();
		sendButton = new Button("Send data to MH");
		closeButton = new Button("Close");
		sendButton.addActionListener(this);
		closeButton.addActionListener(this);
		buttons.add(sendButton);
		buttons.add(closeButton);

		add(beliefLabel);
		add(rangeLabel);
		add(rangeBar);
		add(buttons);
		reDraw2();
	}

	/** Shows the agent's current belief and range. */
	public void reDraw2() {

		Agent a = Globals.FA[agent];

		if (a.believeMH == null)
			beliefLabel.setText(a.name + " does not know the location of MH");
		else if (a.believeMH == a)
			beliefLabel.setText(a.name + " believes that MH is in its network");
		else
			beliefLabel.setText(a.name + " believes that MH is at " + a.believeMH.name);
		rangeLabel.setText("Range: " + a.range);
	}

	public void actionPerformed(ActionEvent event) {

		if (event.getSource() == sendButton)
			frame.sendData(Globals.FA[agent]);
		else if (event.getSource() == closeButton)
			setVisible(false);
	}

	/**
	 * Sets the range; when MH leaves the agent's network area it is excluded, when it enters it
	 * (and the agent is now the nearest) it is included, as dragging MH would register it.
	 */
	public void adjustmentValueChanged(AdjustmentEvent e) {

		Agent a = Globals.FA[agent];

		// While actions are blocked, the bar snaps back so that it and the agent's range agree.
		if (!Globals.actionAllowed) {
			rangeBar.setValue(a.range);
			return;
		}
		// erase the old range circle
		g.setColor(Color.lightGray);
		// The old circle is erased with the old range, so this must come before range changes; the
		// circle is centred on (x+14, y+13).
		g.drawOval(a.x + 14 - a.range / 2, a.y + 13 - a.range / 2, a.range, a.range);
		a.range = rangeBar.getValue();

		// The nearest agent under the new ranges, compared with the agent MH is with now.
		Agent connected = frame.canvas.findConnection();
		if (connected != Globals.MH.connected) {
			// This agent lost MH: registration with the agent that now covers it is flagged before
			// MH is excluded.
			if (Globals.MH.connected == a) {
				if (connected != null) {
					Globals.doReg = true;
					Globals.newAgent = connected;
				}
				frame.canvas.excludationMH();
			}
			else if (connected == a) {
				// MH had no agent, so it is included here directly.
				if (Globals.MH.connected == null) {
					Globals.MH.connected = a;
					a.believeMH = a;
					frame.canvas.includationMH();
				}
				else {
					Globals.doInc = true;
					Globals.newAgent = a;
					frame.canvas.deregistrationMH();
				}
			}
		}
		// The canvas is redrawn first and MH last, so MH stays on top.
		frame.canvas.paint(g);
		Globals.MH.drawAgent(g, false);
		reDraw2();
	}
}
