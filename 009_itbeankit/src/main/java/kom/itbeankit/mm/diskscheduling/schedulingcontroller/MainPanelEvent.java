package kom.itbeankit.mm.diskscheduling.schedulingcontroller;

import java.util.EventObject;

/**
 *	Supports MVC events and delegation to controller
 *	within components like SchedulingMainPanel.
 */
public class MainPanelEvent extends EventObject {
    
    /**
     * The public ID of a MainPanelEvent object
     */
	protected int ID;
	protected String Command;
	protected int Value;
   
    /**
     * The main panel IDs are 1101 and 1102, kept separate from the data panel range starting at
     * 1000.
     */
    public static final int ID_MAINPANEL			= 1100;
    public static final int ID_CHANGE_DEADLINE		= ID_MAINPANEL+1;
	public static final int ID_CHANGE_TRACK			= ID_MAINPANEL+2;

    
    /** 
     * Constructs a MainPanelEvent object identified by the specified identifier in the
     * specified source, with an empty command.
     * 
     * @param source An object holding a reference to this MainPanelEvent object
     * @param id An integer, representing the ID of this MainPanelEvent object
     */
    public MainPanelEvent(Object source, int id) {
        // Every constructor sets both fields, so Command is never null unless a caller passes
        // null.
        super(source);
        ID = id;
		Command = "";
		Value = 0;
    }

	public MainPanelEvent(Object source, int id, String command) {
		super(source);
    	ID = id;
		Command = command; 
		Value = 0; 
    }
    
    public MainPanelEvent(Object source, int id, String command, int value) {
    	super(source);
    	ID = id;
		Command = command;    
		Value = value;    
    }
    
    /**
     * Returns an integer, representing the ID of this MainPanelEvent object
     */
    public int getID() {
		return ID;
    }
    
    /**
     * Returns the command string of this MainPanelEvent object
     */
    public String getCommand() {
		return Command;
    }
    
	/**
     * Returns an integer, representing the value of this MainPanelEvent object
     */
    public int getValue() {
		return Value;
    }	
}
