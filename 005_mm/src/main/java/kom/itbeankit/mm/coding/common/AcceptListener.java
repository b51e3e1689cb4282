package kom.itbeankit.mm.coding.common;

import java.util.EventListener;

/**
 * Hears YUVselect's Accept button.
 */
public interface AcceptListener extends EventListener {
	/**
	 * The choice arrives in the event's public fields; nothing is returned to the sender.
	 */
	public void acceptMatrix(AcceptEvent event);
}
