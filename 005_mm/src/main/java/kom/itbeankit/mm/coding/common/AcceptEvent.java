package kom.itbeankit.mm.coding.common;

import java.util.EventObject;

/**
 * Sent by YUVselect's Accept button: the chosen matrix ('Y', 'U' or 'V') and block; xnum and ynum
 * are both 1000 when the whole matrix is chosen.
 */
public class AcceptEvent extends EventObject {
	public char matrix;
	public int xnum;
	public int ynum;

	/**
	 * The fields are public and not final, so a listener reads them directly.
	 */
	public AcceptEvent(Object source, char matrix, int xnum, int ynum) {
		super(source);
		this.matrix = matrix;
		this.xnum = xnum;
		this.ynum = ynum;
	}
}
