/*
 * Event object carrying an id code plus either a pair of integer coordinates or a text command.
 * Each constructor fills only one of the two groups, so the other is left at its default of 0 or
 * null.
 */
package kom.itbeankit.mm.compression.dct.controller;

public class PanelBildEvent2 extends java.util.EventObject {

	public static final int ID_FIRST 				= 2000;
	public static final int CHANGE_BLOCK 			= ID_FIRST+1;
	public static final int CHANGE_COLOR_COMPONENT 	= ID_FIRST+2;
	public static final int CHANGE_BUTTON 			= ID_FIRST+3;
	
	protected int id;
	protected int valuex;
	protected int valuey;
	protected String command;

	public PanelBildEvent2(Object source, int id, int valuex, int valuey) {
		super(source);
		this.id=id;
		this.valuex=valuex;
		this.valuey=valuey;
	}
	/**
	 * Delegates with an empty command, so getCommand returns "" here instead of null.
	 */
	public PanelBildEvent2(Object source, int id) {
		this(source, id,"");
	}
	public PanelBildEvent2(Object source, int id, String command) {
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
