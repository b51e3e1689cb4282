package kom.itbeankit.applet.jpeg;

import java.util.EventListener;

/**
 * Listener definition for the event
 * It has some action, assign some methods
 */

public interface PanelEquationListener extends EventListener {

    /**
     * The event id tells which field changed, and getCommand gives its text.
     */
    void changeConstant(PanelEquationEvent ned);
    /**
     * getCommand gives the label of the chosen checkbox.
     */
    void changeDCT(PanelEquationEvent ned);
}
