import java.util.Vector;

/**
 * Queue of segments between a host and its line. The reader (SegArrive, FromAtoB) blocks in
 * getelementAt until a segment is there and removes it when it is done with it.
 */
public class HostNetBuffer {

	private Vector segments = new Vector();

	public synchronized Object getelementAt(int i) {
		while (segments.size() <= i) {
			try {
				wait();
			} catch (InterruptedException e) {
			}
		}
		return segments.elementAt(i);
	}

	public synchronized void removeElementAt(int i) {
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
