/*
 * Records the frames sent in each direction, plus one timeout value per side, both -1 under the
 * no-argument constructor.
 */
package types;

import java.util.Vector;

public class Transaction {

	public Transaction() {
		m_iTimeoutA = -1;
		m_iTimeoutB = -1;
	}
	
	public Vector a_to_b = new Vector(5);
	public Vector b_to_a = new Vector(5);
	public int m_iTimeoutA;
	public int m_iTimeoutB;
  
	public Transaction(int iTimeoutA, int iTimeoutB) {
		m_iTimeoutA = iTimeoutA;
		m_iTimeoutB = iTimeoutB;
	}

	/**
	 * Stores a clone, so later Destroy or repair on the sent frame leaves the record unchanged.
	 * Rahmen is Cloneable, so the catch is not reached.
	 */
	public void addAtoB(Rahmen frame) {
		try {
			a_to_b.addElement(frame.clone());
		} catch (CloneNotSupportedException e) {
		}
	}	
	public void addBtoA(Rahmen frame) {
		try {
			b_to_a.addElement(frame.clone());
		} catch (CloneNotSupportedException e) {
		}
	}
	
	public int size() {
		return a_to_b.size()+b_to_a.size();
	}

	public int timeoutA() {
		return m_iTimeoutA;
	}

	public int timeoutB() {
			return m_iTimeoutB;
	}

	
}
