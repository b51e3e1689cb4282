/*
 * Same shape as PanelBildEvent2 but with the single id CHANGE_OUTPUT, carrying either x/y values
 * or a command string, with the unused group left at 0 or null. PanelOptions uses the command form
 * to pass the selected item text.
 */
package kom.itbeankit.mm.compression.dct.controller;

public class PanelOptionsEvent extends java.util.EventObject {

	public static final int ID_FIRST		=	2000;
	public static final int CHANGE_OUTPUT	=	ID_FIRST+1;
	
	protected int id;
	protected int valuex;
	protected int valuey;
	protected String command;

	public PanelOptionsEvent(Object source, int id, int valuex, int valuey) {
		super(source);
		this.id=id;
		this.valuex=valuex;
		this.valuey=valuey;
	}
	public PanelOptionsEvent(Object source, int id) {
		this(source, id,"");
	}
	public PanelOptionsEvent(Object source, int id, String command) {
		super(source);
		this.id=id;
		this.command=command;
	}
	public String getCommand() {
		return command;
	}
	public int getID() {
		return id;
	}
	public int getValueX() {
		return valuex;
	}
	public int getValueY() {
		return valuey;
	}
}
