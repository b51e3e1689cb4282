package kom.itbeankit.mm.compression.dct.controller;

import java.util.EventListener;

/**
 * Listeners receive PanelBildEvent; the event's id tells CHANGE_BLOCK apart from
 * CHANGE_OUTPUT_COMPONENT.
 */
public interface PanelBildListener  extends EventListener
{


	/** This command is fired calling the method from the triggering object */
    /** It reacts when blocks are changing.*/
	public void changeBlock (PanelBildEvent pbe);

	/** This command reacts when the component to be shown is changing*/
	public void changeoutputcomponent (PanelBildEvent pbe);


}
