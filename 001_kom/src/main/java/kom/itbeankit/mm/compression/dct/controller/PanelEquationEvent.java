/*
 * Carries a change from the equation panel: a source, an integer id taken from the constants
 * below, and either a command string or an x/y value pair. PanelEquationListener's changeConstant
 * and changeDCT methods receive it.
 */
package kom.itbeankit.mm.compression.dct.controller;

import java.util.EventObject;

/**
 * Event to react when modifications are done in the equations
 */
public class PanelEquationEvent extends EventObject
{
	/** Constant ID */
	public static final int ID_FIRST     = 1000;
	/** Constant for controlling the first value 'a' of the equation */
	public static final int CHANGE_CONSTANT1 = ID_FIRST + 1;
	/**
	 * Constant ids continue one step each, so CHANGE_CONSTANT2 through CHANGE_CONSTANT9 are 1002
	 * to 1009.
	 */
	public static final int CHANGE_CONSTANT2 = ID_FIRST + 2;
	public static final int CHANGE_CONSTANT3 = ID_FIRST + 3;
	public static final int CHANGE_CONSTANT4 = ID_FIRST + 4;
	public static final int CHANGE_CONSTANT5 = ID_FIRST + 5;
	public static final int CHANGE_CONSTANT6 = ID_FIRST + 6;
	public static final int CHANGE_CONSTANT7 = ID_FIRST + 7;
	public static final int CHANGE_CONSTANT8 = ID_FIRST + 8;
	public static final int CHANGE_CONSTANT9 = ID_FIRST + 9;
	/**
	 * Follows the last constant id, giving 1010.
	 */
	public static final int CHANGE_DCT = CHANGE_CONSTANT9 + 1;

	protected int id;
	protected int valuex;
	protected int valuey;
	protected String command;


	/**
	 * Delegates with an empty command, so getCommand returns "" rather than null; both values stay
	 * 0.
	 */
	public PanelEquationEvent(Object source, int id)
	{
		this(source, id, "");
	}
	
	public PanelEquationEvent(Object source, int id, String command)
	{
		super(source);
		this.id = id;
		this.command = command;
	}
	
	/**
	 * Leaves command unset, so getCommand returns null for events built this way.
	 */
	public PanelEquationEvent(Object source, int id, int valuex,int valuey)
	{
		super(source);
		this.id = id;
		this.valuex=valuex;
		this.valuey=valuey;		
	}

	public String getCommand()
	{
		return command;
	}

	public int getID()
	{
		return id;
	}
	
	public int getValueX()
	{
		return valuex;
	}
	
	public int getValueY()
	{
		return valuey;
	}
}
