import java.awt.BorderLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.util.Random;

import types.FrameBuffer;
import types.Rahmen;

/**
 * The channel between the two computers: what is sent in one clock step arrives in the next,
 * unless it is destroyed on the way, which happens with probability m_dDestroyP (set by the
 * GaussSlider). Data frames go to the receiver, acknowledgements to the sender. Its panel lists
 * what crosses.
 */
class Kanal extends SystemObject {

	/**
	 * Probability from 0.0 to 1.0 that a frame sent is destroyed; 0.0 loses nothing.
	 */
	double m_dDestroyP = 0.0;

	/** Frames on their way, in the order sent. */
	FrameBuffer m_Frames = new FrameBuffer();

	Random m_Random = new Random();
	int m_iTime;
	List m_Log = new List();

	public Kanal() {
		MenuPanel panel = new MenuPanel();
		panel.setLayout(new BorderLayout());
		Panel top = new Panel();
		top.add(new Label("Channel, loss in per cent:"));
		GaussSlider slider = new GaussSlider();
		slider.SetHeight(30);
		slider.SetWidth(200);
		slider.SetMinimum(0);
		slider.SetMaximum(100);
		slider.SetValue(0);
		top.add(slider);
		panel.add("North", top);
		panel.add("Center", m_Log);
		panel(panel);
	}

	void send(Rahmen frame) {
		// nextDouble is below 1.0, so a probability of 1.0 destroys every frame.
		if (m_Random.nextDouble() < m_dDestroyP)
			frame.Destroy();
		// A destroyed frame still travels and is logged; it is only dropped when it arrives.
		m_Frames.addFrame(frame);
		log(text(frame));
	}

	/** One clock step: every frame sent before it arrives, or is lost if destroyed. */
	void tick() {
		m_iTime++;
		// The frames are copied and the queue emptied first. Frames the computers send while
		// handling this step then wait for the next tick instead of arriving in this one.
		Rahmen[] frames = new Rahmen[m_Frames.size()];
		m_Frames.copyInto(frames);
		m_Frames.removeAllElements();
		for (int i = 0; i < frames.length; i++) {
			if (frames[i].Destroyed())
				log(text(frames[i]) + "  lost");
			else if (frames[i].iKind() == Rahmen.DATA)
				Global.receiver.lowerLayerReceive(frames[i]);
			else
				Global.sender.lowerLayerReceive(frames[i]);
		}
	}

	static String text(Rahmen frame) {
		if (frame.iKind() == Rahmen.DATA)
			return "DATA " + frame.seqNr() + " '" + frame.data() + "'  -->";
		return "                    <--  ACK " + frame.seqNrAck();
	}

	void log(String s) {
		m_Log.add(m_iTime + ":  " + s);
		// Scrolls so that the newest entry is visible.
		m_Log.makeVisible(m_Log.getItemCount() - 1);
	}
}
