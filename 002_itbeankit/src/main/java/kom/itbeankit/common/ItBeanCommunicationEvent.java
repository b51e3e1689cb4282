/*
 * Event object holding an integer id, a command string and an optional command number. Listener
 * dispatchers switch on the id to pick one callback.
 */
package kom.itbeankit.common;

import java.util.EventObject;

public class ItBeanCommunicationEvent extends EventObject {
	
	/**
	 * COMM_FIRST and COMM_LAST bound the four ids below, from 1000 (BEAN_INTERRUPTED) to 1003
	 * (BEAN_STARTED). The constructors do not check the range.
	 */
	public static final int COMM_FIRST = 1000;
	public static final int COMM_LAST  = 1003;

	private int    id;
	private String command;
	private int    commandNumber;
	
	public static final int BEAN_INTERRUPTED    = 1000;
	public static final int BEAN_TERMINATED     = 1001;
	public static final int ITERATION_COMPLETED = 1002;
	public static final int BEAN_STARTED        = 1003;

	
	/**
	 * With this constructor commandNumber keeps its default of 0.
	 */
	public ItBeanCommunicationEvent(Object source, int id, String command) {
		super(source);
		this.id = id;
		this.command = command;
	}
	
	public ItBeanCommunicationEvent(Object source, int id, String command, int commandNumber) {
		this(source, id, command);
		this.commandNumber = commandNumber;
	}
	
	public String getCommand() {
		return command;
	}
	
	public int getCommandNumber() {
		return commandNumber;
	}
	
	public int getId() {
		return id;
	}
}
