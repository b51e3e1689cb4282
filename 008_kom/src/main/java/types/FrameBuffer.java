/*
 * Holds frames in a Vector and finds them by sequence number with linear scans over all elements.
 * The maximum size is only stored and read back; addFrame does not check it. toggleFrame flips a
 * frame's destroyed flag by position instead of by number.
 */
package types;

import java.util.Enumeration;
import java.util.Vector;

public class FrameBuffer extends Vector {
	int m_iMaxSize = 5;
	public Rahmen getFrame(int iSeqNr) {
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			Rahmen frame = (Rahmen) e.nextElement();
			if (frame.seqNr() == iSeqNr) {
				return frame;
			}
		}
		return null;
	}
	public void setMaxSize(int iMaxSize) {
		m_iMaxSize = iMaxSize;
	}
	public int getMaxSize() {
		return m_iMaxSize;
	}
	public void addFrame(Rahmen frame) {
		addElement(frame);
	}
	/**
	 * Scans the whole buffer. If a number occurs more than once, only the last match is removed
	 * and a message is printed.
	 */
	public boolean removeFrame(int iSeqNr) {
		boolean bFound = false;
		Rahmen merk = null;
		int i = 0;
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			Rahmen frame = (Rahmen) e.nextElement();
			if (frame.seqNr() == iSeqNr) {
				merk = frame;
				bFound = true;
				i++;
			}
		}
		if (bFound) removeElement(merk);
		// Sequenznummer war mehrfach im Puffer
		if (i > 1)
			System.out.println("Fehhhhherl");
		return bFound;
	}
	/**
	 * Keeps scanning after a hit, so the result only says whether any frame has that number.
	 */
	public boolean findFrame(int iSeqNr) {
		boolean bFound = false;
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			Rahmen frame = (Rahmen) e.nextElement();
			if (frame.seqNr() == iSeqNr) {
				bFound = true;
			}
		}

		return bFound;
	}
	public void toggleFrame(int iIndex) {
		// An index at or beyond size is ignored.
		if (iIndex < size()) {
			Rahmen frame = (Rahmen) elementAt(iIndex);
			if (frame.Destroyed())
				frame.repair();
			else
				frame.Destroy();
		}
	}

}
