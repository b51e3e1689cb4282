import java.util.Vector;

/**
 * Queue of segments between a host and its line. The reader (SegArrive, FromAtoB) blocks in
 * getelementAt until a segment is there and removes it when it is done with it. A buffer from a
 * host to its line lets a segment through in single-step mode only on a step of the user.
 */
public class HostNetBuffer {

	private Vector segments = new Vector();
	private TcpStarter starter;

	public HostNetBuffer() {
	}

	/** A buffer from a host to its line. */
	public HostNetBuffer(TcpStarter starter) {
		this.starter = starter;
	}

	public synchronized Object getelementAt(int i) {
		// The size is tested first, so mayPass, which uses up a step, is only asked once a segment
		// is there.
		while (segments.size() <= i || (starter != null && !starter.mayPass())) {
			try {
				// A step of the user does not notify this buffer, so the wait is limited to 50 ms
				// and the condition is checked again.
				wait(50);
			} catch (InterruptedException e) {
			}
		}
		return segments.elementAt(i);
	}

	public synchronized void removeElementAt(int i) {
		// An index past the end does nothing.
		if (i < segments.size())
			segments.removeElementAt(i);
	}

	public synchronized void putElement(TcpSegment segment) {
		segments.addElement(segment);
		notifyAll();
	}

	public synchronized int size() {
		return segments.size();
	}
}
