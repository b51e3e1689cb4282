package kom.itbeankit.mm.diskscheduling.schedulingcontroller;

import java.util.EventObject;

/**
 *	Supports MVC events and delegation to controller
 *	within components like SchedulingDataPanel.
 */
public class DataPanelEvent extends EventObject {
    
    /**
     * The public ID of a DataPanelEvent object
     */
    protected int ID;
	/**
	 * Set only by the constructors that take a string; it is null after the int constructor.
	 */
	protected String Command;
	/**
	 * Holds the default 0 for events built from a command.
	 */
	protected int Value;
   
    /**
     * The data panel IDs are 1001 to 1005, kept apart from the main panel IDs starting at 1100.
     */
    public static final int ID_DATAPANEL						= 1000;
 
	public static final int ID_CHANGE_ROTATION					= ID_DATAPANEL+1;
	public static final int ID_CHANGE_SEEKREAD					= ID_DATAPANEL+2;
	public static final int ID_CHANGE_ANIMATION					= ID_DATAPANEL+3;
	public static final int ID_CHANGE_TIMEBASE					= ID_DATAPANEL+4;
    public static final int ID_CHANGE_ALGORITHM 				= ID_DATAPANEL+5;
    
    /** 
     * Constructs a DataPanelEvent object identified by the specified identifier in the
     * specified source, with an empty command.
     * 
     * @param source : An object holding a reference to this DataPanelEvent object
     * @param id : An integer, representing the ID of this DataPanelEvent object
     */
    public DataPanelEvent(Object source, int id) {
    	// The empty command keeps getCommand from returning null for this form.
    	this(source, id, "");
    }
    /** 
     * Constructs a DataPanelEvent object identified by the specified identifier in the
     * specified source, as the result of a command.
     * 
     * @param source : An object holding a reference to this DataPanelEvent object
     * @param id : An integer, representing the ID of this DataPanelEvent object
     */
    public DataPanelEvent(Object source, int id, String command) {
	    super(source);
    	ID = id;
		Command = command;    
    }

    /** 
     * Constructs a DataPanelEvent object identified by the specified identifier in the
     * specified source, carrying a value.
     * 
     * @param source : An object holding a reference to this DataPanelEvent object
     * @param id : An integer, representing the ID of this DataPanelEvent object
     */
    public DataPanelEvent(Object source, int id, int value) {
    	// The int form leaves Command null, so listeners must read the field that matches the ID.
    	super(source);
    	ID = id;
		Value = value;    
    }
    
    /**
     * Returns an integer, representing the ID of this DataPanelEvent object
     */
    public int getID() {
    	return ID;
    }
    /**
     * Returns the command string of this DataPanelEvent object
     */
    public String getCommand() {
    	return Command;
    }
    /**
     * Returns an integer, representing Value of this DataPanelEvent object
     */
    public int getValue() {
    	return Value;
    }
}
