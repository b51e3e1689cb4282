/*
 * Single-method callback that Level2Prepar invokes for CHANGE_BLOCK events.
 */
package kom.itbeankit.mm.compression.dct.controller;

public interface PanelBildListener2 extends java.util.EventListener {
	public void changeBlock(PanelBildEvent2 evt);
}
