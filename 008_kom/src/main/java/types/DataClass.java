/*
 * Keeps a sliding window over sequence numbers that wrap modulo sequenceNumbers. lowerBound and
 * upperBound move forward or back, and every window test, distance and sum is computed on that
 * ring. The window starts at 0 with upperBound equal to the window size, so it begins full.
 */
package types;

/****
 *Beschreibung:
 *
 *DataClass implementiert eine Klasse, die in den Protokollen für das Schieben
 *des Rahmen fensters verwendet wird und das Setzen und abfragen des Fensters
 *erlaubt.
 */
public class DataClass implements Cloneable {
	public DataClass(int sequenceNumber, int windowSize) {
		upperBound = windowSize;
		sequenceNumbers = sequenceNumber;
		maxWindowSize = windowSize;
	}

	int lowerBound = 0;
	int upperBound;

	int sequenceNumbers;
	int maxWindowSize;

	public void incLowerBound() {
		lowerBound = (lowerBound + 1) % sequenceNumbers;
	}

	public void incUpperBound() {
		upperBound = (upperBound + 1) % sequenceNumbers;
	}

	/**
	 * Accepts negative steps. Java's % keeps the sign, so lower 1, iAnz -3 and 8 numbers gives -2,
	 * which is lifted to 6.
	 */
	public void incLowerBound(int iAnz) {
		lowerBound = (lowerBound + iAnz) % sequenceNumbers;
		if (lowerBound < 0) lowerBound += sequenceNumbers;

	}

	public void incUpperBound(int iAnz) {
		upperBound = (upperBound + iAnz) % sequenceNumbers;
		if (upperBound < 0) upperBound += sequenceNumbers;

	}

	/**
	 * Distance from lower to upper around the ring. For example, lower 6, upper 2 and 8 numbers
	 * gives 2-6=-4, plus 8 is 4.
	 */
	public int windowSize() {
		int space = upperBound - lowerBound;
		if (space < 0) space = space + sequenceNumbers;
		return space;
	}

	/**
	 * Remaining room is maxWindowSize minus that same ring distance.
	 */
	public int windowSizeInvers() {
		int space = upperBound - lowerBound;
		if (space < 0) space += sequenceNumbers;
		return (maxWindowSize - space);
	}

	public int lowerBound() {
		return lowerBound;
	}

	public void lowerBound(int lb) {
		lowerBound = lb;
	}

	public int upperBound() {
		return upperBound;
	}

	public void upperBound(int ub) {
		upperBound = ub;
	}

	public int maxWindowSize() {
		return maxWindowSize;
	}

	public int sequenceNumbers() {
		return sequenceNumbers;
	}

	/**
	 * Both bounds are inclusive. When upper is below lower the window wraps, so lower 6, upper 2
	 * accepts 7 and 1 but rejects 4.
	 */
	public boolean isInWindow(int iTest) {
		int iNum = iTest % sequenceNumbers;
		if (upperBound >= lowerBound) {
			if (iNum >= lowerBound && iNum <= upperBound) {
				return true;
			} else {
				return false;
			}
		} else if (iNum < lowerBound && iNum > upperBound) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Same ring test as isInWindow but half-open: iStart is included and iEnde is excluded.
	 */
	public boolean isBetween(int iStart, int iEnde, int iTest) {
		int iNum = iTest % sequenceNumbers;
		if (iEnde >= iStart) {
			if (iNum >= iStart && iNum < iEnde) {
				return true;
			} else {
				return false;
			}
		} else if (iNum < iStart && iNum >= iEnde) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Ring difference, so 1 minus 6 with 8 numbers gives 3.
	 */
	public int subtract(int iWert1, int iWert2) {
		int iTest = iWert1 - iWert2;
		if (iTest < 0)
			return iTest + sequenceNumbers;
		else
			return iTest;
	}

	public int add(int iWert1, int iWert2) {
		return (iWert1 + iWert2) % sequenceNumbers;
	}
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	/**
	 * Compares only the two bounds, not the sizes.
	 */
	public boolean equals(DataClass data) {
		if (lowerBound == data.lowerBound && upperBound == data.upperBound)
			return true;
		else
			return false;
	}
}
