/*
 * Callbacks for a chosen image block and a pressed pipeline button.
 */
package kom.itbeankit.applet.jpeg;

import java.util.EventListener;

public interface PanelBildListener2 extends EventListener {
	 void changeBlock( PanelBildEvent2 event );
	 void changeButton( PanelBildEvent2 event );  
}
