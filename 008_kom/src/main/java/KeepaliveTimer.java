import java.util.Date;

/**
 * Keepalive mechanism of a TcpProtocol: start(block) watches the block; once the connection has been
 * ESTABLISHED and no acknowledgement has come (block.acktime) for IDLE milliseconds, it sends a
 * keepalive segment through TcpProtocol.sendAliveSegment, which starts the timer again.
 */
public class KeepaliveTimer {

	/** Idle time before a keepalive is sent. */
	static final long IDLE = 60000;

	TcpProtocol tcppro;

	public KeepaliveTimer(TcpProtocol tcppro) {
		this.tcppro = tcppro;
	}

	public void start(final SessionControlBlock block) {
		// Idle time counts from the start at the earliest, so an acknowledgement from before the
		// start does not shorten the first wait.
		final long since = new Date().getTime();
		new Thread(TcpStarter.halt, "KeepaliveTimer") {
			public void run() {
				while (block.TcpStatus == 4) {
					long idle = new Date().getTime() - Math.max(since, block.acktime);
					if (idle >= IDLE) {
						// sendAliveSegment starts the timer again, so this thread ends here.
						tcppro.sendAliveSegment(block);
						return;
					}
					try {
						// Sleeps only for the rest of the idle time. If an acknowledgement came 20
						// s after the start, the check at 60 s finds 40 s idle and sleeps 20 s
						// more.
						sleep(IDLE - idle);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		}.start();
	}
}
