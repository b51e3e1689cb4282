/**
 * The clock of the sliding-window simulation: each step the channel hands over what was sent,
 * then the sender and the receiver count their timers and, at their speed, act.
 */
class Steuerung extends Thread {

	/** Milliseconds per clock step. */
	static final int STEP = 1000;

	/** The channel of the simulation this clock drives; a new Global.init stops it. */
	Kanal m_Channel = Global.channel;

	public Steuerung() {
		// As a daemon, the clock does not keep the program alive. The constructor starts it.
		setDaemon(true);
		start();
	}

	public void run() {
		try {
			while (true) {
				sleep(STEP);
				synchronized (Global.class) {
					// A new run has replaced the channel, so this clock ends and only the new one
					// drives.
					if (Global.channel != m_Channel)
						return;
					tick();
				}
			}
		} catch (InterruptedException e) {
		}
	}

	static void tick() {
		synchronized (Global.class) {
			// The channel goes first, so frames sent in the last step have arrived before the
			// computers tick.
			Global.channel.tick();
			Global.sender.tick();
			Global.receiver.tick();
		}
	}
}
