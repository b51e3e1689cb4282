/**
 * A monitor with two flags. setAck clears acksem and wakes a waiter. resetAck blocks until acksem
 * is false, then clears ack and wakes a waiter.
 */
public class SetAck {

	boolean acksem = true;
	boolean ack = true;

	TcpStarter target;

	public void SetAck(TcpStarter instance) {
		target = instance;
	}

	public synchronized void setAck() {
		acksem = false;
		notify();
	}

	public synchronized void resetAck() {

		while (acksem) {
			try {
				wait();
			} catch (InterruptedException e) {
			}
		}
		ack = false;
		notify();
	}

}
