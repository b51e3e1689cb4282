/**
 * Retransmission timer of one WaitForAck attempt: it calls WaitForAck.timeout(), which ends the
 * wait, once GetAck has taken the acknowledgement (setack.ack false) or ms milliseconds have
 * passed; WaitForAck then looks whether the ack came. Time stands still while a segment waits on
 * the line for a single step of the user. WaitForAck stops it when the wait is over.
 */
public class Timer extends Thread {

	static final int SLICE = 20;

	private WaitForAck wfa;
	private int ms;

	public Timer(WaitForAck wfa, int ms) {
		// Runs in the WaitForAck's thread group and starts itself, so building a Timer already
		// sets it running.
		super(wfa.halt, "Timer");
		this.wfa = wfa;
		this.ms = ms;
		start();
	}

	public void run() {
		int left = ms;
		// Ends either when the time is used up or when GetAck has taken the acknowledgement.
		while (left > 0 && wfa.scb.setack.ack) {
			try {
				sleep(SLICE);
			} catch (InterruptedException e) {
				return;
			}
			// Slices spent waiting for a step do not count. 3000 ms is 150 counted slices.
			if (!wfa.starter.waitsForStep())
				left -= SLICE;
		}
		// Called in both cases; WaitForAck looks for itself whether the acknowledgement came.
		wfa.timeout();
	}
}
