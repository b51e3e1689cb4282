import java.applet.Applet;
import java.awt.Image;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * What the parts of the sliding-window simulation share: the sending and the receiving computer,
 * the channel between them and the pictures beside the speed sliders.
 */
class Global {

	static Computer sender;
	static Computer receiver;
	static Kanal channel;
	static Image m_imgSendSpeed;
	static Image m_imgReceiveSpeed;

	/**
	 * Sets up a new simulation, running the first protocol. The pictures come from the code base
	 * of the applet when bApplet holds, else (applet null) from the class path.
	 */
	static void init(Object applet, boolean bApplet) {
		// This is the same lock that Computer.event takes, so the clock never works on a
		// half-built simulation.
		synchronized (Global.class) {
			m_imgSendSpeed = image(applet, bApplet, "SendSpeed.gif");
			m_imgReceiveSpeed = image(applet, bApplet, "ReceiveSpeed.gif");
			channel = new Kanal();
			sender = new Computer("Sender", true);
			receiver = new Computer("Receiver", false);
			// protocol takes the same lock again; Java locks are reentrant, so this does not
			// block.
			protocol(0);
		}
	}

	static Image image(Object applet, boolean bApplet, String name) {
		try {
			// With a leading slash, getResource looks up the name from the root of the class path.
			URL url = bApplet ? new URL(((Applet) applet).getCodeBase(), name) : Global.class.getResource("/" + name);
			return ImageIO.read(url);
		} catch (Exception e) {
			// A missing picture ends init with this exception, which names the file.
			throw new RuntimeException("picture " + name + " not found", e);
		}
	}

	/** Starts both computers afresh on protocol i of Computer.PROTOCOLS, with an empty channel. */
	static void protocol(int i) {
		synchronized (Global.class) {
			// Frames still in the channel are dropped, so none reaches the new protocol.
			channel.m_Frames.removeAllElements();
			channel.log(Computer.PROTOCOLS[i]);
			sender.protocol(i);
			receiver.protocol(i);
		}
	}
}
