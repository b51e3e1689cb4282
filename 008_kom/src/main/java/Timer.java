/**
 * Retransmission timer of one WaitForAck attempt: after ms milliseconds it calls
 * WaitForAck.timeout(), which ends the wait; WaitForAck then looks whether the ack came.
 * WaitForAck stops it when the wait is over.
 */
public class Timer extends Thread {

	private WaitForAck wfa;
	private int ms;

	public Timer(WaitForAck wfa, int ms) {
		super(wfa.halt, "Timer");
		this.wfa = wfa;
		this.ms = ms;
		start();
	}

	public void run() {
		try {
			sleep(ms);
		} catch (InterruptedException e) {
			return;
		}
		wfa.timeout();
	}
}
