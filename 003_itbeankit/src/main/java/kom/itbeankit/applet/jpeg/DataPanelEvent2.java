/*
 * An event carrying an integer id, an optional int value and a command string, delivered to
 * DataPanelListener2 methods; the id constants run from 2001 to 2004, just above ID_FIRST.
 */
package kom.itbeankit.applet.jpeg;

import java.util.EventObject;

public class DataPanelEvent2 extends EventObject
{
	public static final int ID_FIRST = 2000;
	public static final int CHANGE_SLIDER_X_VALUE = 2001;
	public static final int CHANGE_SLIDER_Y_VALUE = 2002;
	public static final int CHANGE_COLOR_COMPONENT = 2003;
	public static final int CHANGE_QUALITY = 2004;
	protected int id;
	protected int value;
	protected String command;
	
	/**
	 * Passes an empty command; value stays 0 in both constructors that take no value.
	 */
	public DataPanelEvent2(Object source, int id)
	{
		this(source, id, "");
	}

	public DataPanelEvent2(Object source, int id, String command)
	{
		super(source);
		this.id = id;
		this.command = command;
	}
	
	public DataPanelEvent2(Object source, int id, int value, String command)
	{
		super(source);
		this.id = id;
		this.value = value;
		this.command = command;
	}

	public String getCommand()
	{
		return this.command;
	}
	
	public int getID()
	{
		return this.id;
	}
	
	public int getValue()
	{
		return this.value;
	}

}
