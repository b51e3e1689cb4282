package kom.itbeankit.nw.ethernet;

import java.awt.Container;

import kom.itbeankit.common.message.MessageEvent;
import kom.itbeankit.common.message.MessageListener;

/**
 * Base type for the Ethernet components that get messages through deliverMessage.
 */
public abstract class EthernetSuperClass extends Container implements MessageListener
{
	public abstract void deliverMessage(MessageEvent e);
}
