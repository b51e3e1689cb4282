import java.util.Vector;

/**
 * Byte queue of fixed capacity: the send buffer (totcpbuffer) and the receive buffer
 * (toclientbuffer) of a connection. Its free space is the window a host advertises.
 */
public class Puffer {

	/** Bytes a buffer holds at most. */
	static final int CAPACITY = 256;

	/**
	 * Made with room for the full capacity, so the Vector never has to grow.
	 */
	private Vector bytes = new Vector(CAPACITY);

	public synchronized int size() {
		return bytes.size();
	}

	/**
	 * The free space is the window: a buffer holding 200 bytes advertises 56.
	 */
	public int capacity() {
		return CAPACITY;
	}

	/** Appends b; a full buffer refuses it (Buffert checks the room first). */
	public synchronized void addElement(byte b) {
		// A byte beyond the 256th is dropped without notice.
		if (bytes.size() < CAPACITY)
			bytes.addElement(Byte.valueOf(b));
	}

	public synchronized byte elementAt(int i) {
		return ((Byte) bytes.elementAt(i)).byteValue();
	}

	public synchronized void removeElementAt(int i) {
		bytes.removeElementAt(i);
	}

	public synchronized void removeAllElements() {
		bytes.removeAllElements();
	}
}
