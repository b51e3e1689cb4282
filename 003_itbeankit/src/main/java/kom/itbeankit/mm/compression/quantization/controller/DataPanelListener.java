/*
 * Callbacks a data panel's listener receives for slider, colour-component and quality changes,
 * each given the triggering event.
 */
package kom.itbeankit.mm.compression.quantization.controller;

import java.util.EventListener;


public interface DataPanelListener extends EventListener
{
	public void changeSliderValue(DataPanelEvent event);
	public void changeColorComponent(DataPanelEvent event);
	public void changeQuality(DataPanelEvent event);
}
