/*
 * Carries one change from PanelEquation to its listener: an id from the CHANGE_ constants plus
 * either a text command or an x/y integer pair, depending on which constructor builds it.
 */
package kom.itbeankit.applet.jpeg;

import java.util.EventObject;

/**
 * Event definition
 * An event is description of some occurrence or update.
 * The event is done for JPEG applet panel equation
 */

public class PanelEquationEvent extends EventObject {
    // Valid event codes
    public static final int ID_FIRST = 1000;
    public static final int CHANGE_CONSTANT1 = 1001;
    public static final int CHANGE_CONSTANT2 = 1002;
    public static final int CHANGE_CONSTANT3 = 1003;
    public static final int CHANGE_CONSTANT4 = 1004;
    public static final int CHANGE_CONSTANT5 = 1005;
    public static final int CHANGE_CONSTANT6 = 1006;
    public static final int CHANGE_CONSTANT7 = 1007;
    public static final int CHANGE_CONSTANT8 = 1008;
    public static final int CHANGE_CONSTANT9 = 1009;
    /**
     * PanelEquation routes this id to changeDCT and every other id to changeConstant.
     */
    public static final int CHANGE_DCT = 1010;
    
    protected int id;
    protected int valuex, valuey;
    protected String command;
    
    /**
     * The command defaults to the empty string, not null.
     */
    public PanelEquationEvent(Object source, int id) {
        this(source, id, "");
    }
    
    public PanelEquationEvent(Object source, int id, String command) {
        super(source);
        this.id = id;
        this.command = command;
        
    }
    
    /**
     * Leaves command null, so getCommand returns null for events built this way.
     */
    public PanelEquationEvent(Object source, int id, int valuex, int valuey) {
        super(source);
        this.id=id;
      
        this.valuex = valuex;
        this.valuey = valuey;
    }
   
    
    public String getCommand() { return command; }
    public int getID() { return id; }
   
    public int getValueX() { return valuex; }
    public int getValueY() { return valuey; }
}
