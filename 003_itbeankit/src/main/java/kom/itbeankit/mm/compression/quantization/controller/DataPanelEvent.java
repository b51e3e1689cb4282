/*
 * Carries a numeric id, an optional integer value and a command string from a data panel to its
 * listener; the ID constants mark slider, colour-component and quality changes.
 */
package kom.itbeankit.mm.compression.quantization.controller;

import java.util.EventObject;


public class DataPanelEvent extends EventObject
{
    public static final int ID_FIRST=2000;
    public static final int CHANGE_SLIDER_X_VALUE=2001;
    public static final int CHANGE_SLIDER_Y_VALUE=2002;
    public static final int CHANGE_COLOR_COMPONENT=2003;
    public static final int CHANGE_QUALITY=2004;

	protected int value;
	protected int id;
	protected String command;

    public DataPanelEvent(Object source , int id )
	{
		this(source, id, "");
	}
	/**
	 * Leaves value at 0; only the four-argument constructor sets it, and the two-argument one also
	 * sets command to the empty string.
	 */
	public DataPanelEvent(Object source,int id,String command)
	{
		super(source);
		this.id= id;
		this.command= command;
	}
	public DataPanelEvent(Object source,int id,int value,String command)
	{
		super(source);
		this.id= id;
		this.value=value;
		this.command= command;
	}
	public String getCommand()
	{
		return command;
	}
	public int getID()
	{
		return id;
	}
	public int getValue()
	{
		return value;
	}




}
