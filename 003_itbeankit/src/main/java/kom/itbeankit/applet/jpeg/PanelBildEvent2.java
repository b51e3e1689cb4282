package kom.itbeankit.applet.jpeg;

import java.util.EventObject;

/**
 * Event for clicks in the image panel and button presses in the step diagram; which fields are set
 * depends on the constructor used.
 */
public class PanelBildEvent2 extends EventObject {

    /**
     * Event id's (and names).
     */
    public static final int ID_FIRST = 2000;
    /**
     * IDs 2001..2003. DataPanelEvent2 IDs 2003 and 2004 are separate; 2003 matches CHANGE_BUTTON
     * here, so the two event classes must not be mixed.
     */
    public static final int CHANGE_BLOCK = ID_FIRST + 1;
    public static final int CHANGE_COLOR_COMPONENT = ID_FIRST + 2;
    public static final int CHANGE_BUTTON = ID_FIRST + 3;

    protected int id;
    protected int valuex;
    protected int valuey;
    protected String command;

    /**
     * EventObject mit angegebener ID
     *
     * @param id Ereignis ID
     */
    public PanelBildEvent2(Object target, int id) {
        this(target, id, "");
    }

    /**
     * PanelBildEvent2 mit String - Paramenter
     *
     * @param id Ereignis ID
     * @param s  Ereignis String
     */
    public PanelBildEvent2(Object target, int id, String s) {
        // Coordinates stay 0 with this constructor.
        super(target);
        this.id = id;
        command = s;
    }

    /**
     * PanelBildEvent2 mit ID und zwei Integer - Parametern
     *
     * @param id     Ereignis ID
     * @param valuex X-Wert
     * @param valuey Y-Wert
     */

    public PanelBildEvent2(Object target, int id, int valuex, int valuey) {
        // Command stays null with this constructor, not the empty string.
        super(target);
        this.id = id;
        this.valuex = valuex;
        this.valuey = valuey;

    }


    /**
     * Gets the command parameter
     */
    public String getCommand() {
        return command;
    }

    /**
     * returns the id (command) of the actual event
     */

    public int getID() {
        return id;
    }

    /**
     * Liefert den X-Wert
     */
    public int getValueX() {
        return valuex;
    }

    /**
     * Liefert den Y-Wert
     */
    public int getValueY() {
        return valuey;
    }
}
