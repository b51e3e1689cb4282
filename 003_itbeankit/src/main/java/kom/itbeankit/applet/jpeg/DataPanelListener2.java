/*
 * Callbacks for slider, colour-component and quality changes, each receiving a DataPanelEvent2.
 */
package kom.itbeankit.applet.jpeg;

import java.util.EventListener;

public interface DataPanelListener2 extends EventListener 
{
  public abstract void changeSliderValue( DataPanelEvent2 event );
  public abstract void changeColorComponent ( DataPanelEvent2 event );
  public abstract void changeQuality (DataPanelEvent2 event);
}
