package kom.itbeankit.mm.compression.dct.controller;

import java.util.EventObject;

/**
 * Event to react when modifications are done in the image panel
 */
public class PanelBildEvent extends EventObject
{
	/** Constant ID */
	public static final int ID_FIRST     = 2000;
	/** Constant ID changing blocks */
	public static final int CHANGE_BLOCK = ID_FIRST + 1;
	/** Constant ID changing the component to be shown */
	public static final int CHANGE_OUTPUT_COMPONENT = ID_FIRST + 2;

	/**
	 * The constructor that takes a command leaves valuex and valuey at 0, and the one that takes
	 * values leaves command null.
	 */
	protected int id;
	protected int valuex;
	protected int valuey;
	protected String command;


	public PanelBildEvent(Object source, int id)
	{
		// An empty command is passed rather than null, so getCommand returns "" for events built
		// with only an id.
		this(source, id, "");
	}
	
	public PanelBildEvent(Object source, int id, String command)
	{
		super(source);
		this.id = id;
		this.command = command;
	}
	
	public PanelBildEvent(Object source, int id, int valuex,int valuey)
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
