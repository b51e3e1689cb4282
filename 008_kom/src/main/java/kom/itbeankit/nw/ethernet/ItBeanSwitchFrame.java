package kom.itbeankit.nw.ethernet;

/**
 * The hub frame with the two switches (Switchap) in place of the hub, and its four scenarios.
 */
public class ItBeanSwitchFrame extends ItBeanHubFrame {
	public ItBeanSwitchFrame() {
		setSize(760, 526);
		// Inserted at position 2, which moves the scenarios after it down by one.
		scenarioChoice.insert("Normal Operation 2", 2);
	}

	EthernetSuperClass createEthernet() {
		// Lets the inherited frame build Switchap in place of the hub.
		return new Switchap();
	}
}
