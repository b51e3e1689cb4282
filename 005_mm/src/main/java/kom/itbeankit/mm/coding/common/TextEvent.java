/*
 * Event object recording only its source: the constructor hands the source to EventObject and does
 * not store the string argument.
 */
package kom.itbeankit.mm.coding.common;

import java.util.EventObject;

public class TextEvent extends EventObject {
	private int   dataType;
	private int   dataSize;
	private int   sourceHost;
	private int   destinationHost;
	private boolean startBit;
	private boolean stopBit;
	
	
	/**
	 * Creates a new <code>TextEvent</code> instance.
	 */
	public TextEvent(Object source, String str) {
		super(source);
	}
}
