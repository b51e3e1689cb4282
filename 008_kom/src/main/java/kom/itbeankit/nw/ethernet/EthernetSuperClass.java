package kom.itbeankit.nw.ethernet;

import java.awt.Container;

import kom.itbeankit.common.message.MessageEvent;
import kom.itbeankit.common.message.MessageListener;
import kom.itbeankit.common.vcr.ClkListener;

/**
 * Base type for the Ethernet components that get messages through deliverMessage: the hub and
 * the switch panels, which ItBeanHubFrame drives by these members.
 */
public abstract class EthernetSuperClass extends Container implements MessageListener, ClkListener
{
	public abstract void deliverMessage(MessageEvent e);

	public abstract void addMessageListener(MessageListener l);

	public abstract void reset();

	public abstract void resetDataSize();

	public abstract void setUsePadField(boolean usePadField);

	public abstract void setAlgorithm(String algorithmName);

	public abstract void setNumOfHosts(int num);

	public abstract void setScenario(int scenario);
}
