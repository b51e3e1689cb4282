package kom.itbeankit.common.itbeanframe;

import java.util.EventObject;

/** 
 * This event is used to communicate between ItBeanFrame and its listener and for 
 * general use 
 */
public class ItBeanFrameEvent extends EventObject {
   /**
    * ID_FIRST and ID_LAST bound the ids, with ID_LAST one past the highest value, ABOUT at 1017. A
    * new id goes before ID_LAST, and ID_LAST moves up by one.
    */
   public static final int ID_FIRST = 1000;
   public static final int NEW_FILE = 1000;
   public static final int STOP = 1001;
   public static final int PLAY = 1002;
   public static final int PAUSE = 1003;
   public static final int TOBEGIN = 1004;
   public static final int FORWARDS = 1005;
   public static final int BACKWARDS = 1006;
   public static final int HIDE = 1007;
   public static final int OPEN_URL = 1008;
   public static final int SAVE = 1009;
   public static final int SAVE_AS = 1010;
   public static final int EXIT = 1011;
   public static final int LEVEL_UP = 1012;
   public static final int LEVEL_DOWN = 1013;
   public static final int LANGUAGE_CHANGED = 1014;
   public static final int EXPLANATION_CHANGED = 1015;
   public static final int GUIDED_TOUR = 1016;
   public static final int ABOUT = 1017;
   public static final int ID_LAST = 1018;

   protected int id;
   protected String command;

/** Constructs a ItBeanFrameEvent object */
public ItBeanFrameEvent(Object source, int id) {
   this(source, id, "");
}

/** Constructs a ItBeanFrameEvent object */
public ItBeanFrameEvent(Object source, int id, String command) {
   super(source);
   this.id = id;
   this.command = command;
}

/** Returns the String associated with the Event */
public String getCommand() {
   return(command);
}

/** Returns the type of the Event */
public int getID() {
   return(id);
}
}
