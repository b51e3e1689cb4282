/*
 * A Swing-free AWT label showing "LB" whose text colour reflects one of three statuses: 0 off
 * (grey), 1 on (yellow) and 2 alarm (red). setStatus changes the colour only when the new status
 * differs, and main opens a test frame containing one Signal.
 */
package kom.itbeankit.nw.ethernet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The Signal class represents signals.
 */

public class Signal extends Label implements EthernetInterface {

   /**
    * Set only by the turn methods, so it always matches the colour currently shown.
    */
   protected int status;

/**
 * Class constructor.
 */
public Signal() {
   super("LB", CENTER);
   setBounds(0, 0, 16, 12);
   setFont(new Font("Dialog", Font.BOLD, 12));
   turnOff();
   setSize(30,12);
}

public void setStatus(int s) {
   // Calls with the current status, or with a code other than 0–2, leave the label unchanged.
   if( status != s ) {
      switch(s) {
         case 0:  turnOff(); break;
         case 1:  turnOn();  break;
         case 2:  turnAlarm(); break;
      }
   }
}

public int getStatus() {
   return status;
}

public static void main(String[] args) {
   new DriverFrame().show();   
}

//////////////////////////////////////////////////////////
 
public void turnOff() {
   status = 0;
   setForeground( new Color(0x808080) );
}

public void turnOn() {
   status = 1;
   setForeground( new Color(0xffff00) );
}

public void turnAlarm() {
   status = 2;
   setForeground( new Color(0xff0000) );
}

static class DriverFrame extends Frame {
   public DriverFrame() {
      addWindowListener( 
         new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
               dispose();
               System.exit(0);
            }
         }
      );
      setLayout( new BorderLayout() ); 
      setSize(300,300);
      // The window closing handler disposes the frame and exits the JVM, so this frame is only for
      // standalone testing.
      add(new Signal());
   }
}

}
