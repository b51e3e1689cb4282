/*
 * A frame exchanged between nodes carries a kind (DATA, ACK or NACK), its own sequence number and
 * an acknowledged number. It also holds an optional data character and a destroyed flag that can
 * be set and cleared.
 */
package types;

/****
 *Beschreibung:
 *
 *Rahmen implementiert die Klasse, mit denen zwischen den Knoten kommuniziert wird.
 */
public class Rahmen implements Cloneable {
	public static final int MAX_PKT = 8;
	public static final int DATA = 0;
	public static final int ACK = 1;
	public static final int NACK = 2;

	int frame_kind; 
	int seq_nr; 
	int seq_nr_ack;
	char m_Data;
	boolean m_bDestroyed;

	/**
	 * Frames built here carry no data, so m_Data keeps the char default.
	 */
	public Rahmen(int sequence_nr, int acknowledge, int iKind) {
		seq_nr = sequence_nr;
		seq_nr_ack = acknowledge;
		frame_kind = iKind;
		m_bDestroyed = false;
	}
	public Rahmen(int sequence_nr, int acknowledge, int iKind, char data) {
		seq_nr = sequence_nr;
		seq_nr_ack = acknowledge;
		frame_kind = iKind;
		m_bDestroyed = false;
		m_Data = data;
	}

	public boolean Destroyed() {
		return m_bDestroyed;
	}
	public void Destroy() {
		m_bDestroyed = true;
	}
	public void repair() {
		m_bDestroyed = false;
	}
	public int seqNr() {
		return seq_nr;
	} 
	public int seqNrAck() {
		return seq_nr_ack;
	} 
	public int iKind() {
		return frame_kind;
	} 
	public char data() {
		return m_Data;
	} 
	/**
	 * Copies field by field; all fields are primitives, so the copy shares nothing with the
	 * original.
	 */
	public Object clone() throws CloneNotSupportedException {
		return (super.clone());
	}

}
