/*
 * Callback that PanelOptions calls with each CHANGE_OUTPUT event.
 */
package kom.itbeankit.mm.compression.dct.controller;

public interface PanelOptionsListener extends java.util.EventListener {
	public void changeFormat(PanelOptionsEvent evt);
}
