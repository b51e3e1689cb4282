/*
 * Play/stop control panel that drives a repeating timer and turns each timer tick into an action
 * event followed by a rising and then a falling clock event. Both buttons and the timer report to
 * one SymAction dispatcher, which picks a handler by event source. The handlers flip the play
 * flag, start or stop the timer, and forward a command string to the action listeners. Action
 * listeners and clock listeners are kept in two separate vectors. The constructor already starts
 * the timer, so clock events flow before play is first pressed.
 */
package kom.itbeankit.common.vcr;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import symantec.itools.util.Timer;

public class ButtonsPanel extends Container {
  protected boolean risingClkEdge = false;
  /**
   * Clock listeners, notified in registration order by fireClkEvent; a listener added twice is
   * notified twice per edge.
   */
  protected Vector  clkListeners  = new Vector();

/**
 * Builds a new ClkEvent with this panel as source for each listener, so listeners never share one
 * event object.
 */
public void fireClkEvent (boolean risingEdge) {
      for (int i = 0; i < clkListeners.size(); i++) ((ClkListener) clkListeners.elementAt(i)). clkReceived (new ClkEvent(this, risingEdge));
};

/**
 * Vector.removeElement drops only the first match, so a listener registered twice stays registered
 * once.
 */
public synchronized void removeClkListener ( ClkListener l ) {
        clkListeners.removeElement ( l );
};
public synchronized void addClkListener ( ClkListener l ) {
        clkListeners.addElement ( l );  //Maybe there also be some interlock to prevent double registration
};

  Button stopButton;
  Label label1;
  Button playButton;
  private Vector actionListeners = new Vector();
  /**
   * True while running; the play button then shows "pause".
   */
  private boolean play     = false;

  /**
  Delay for the timer [ms]
  */
  public int timerDelay    = 1000; // ms
  /**
   * Repeating timer whose ticks are the clock; a play press sets its action command to "play".
   */
  Timer timer1;

  /**
  Enables or disables the 'stop' button.
  */
  public static final int STOP_BUTTON = 7000;

  /**
  Enables or disables the 'play' button.
  */
  public static final int PLAY_BUTTON = 7003;
  /**
   * With GridLayout(1,1), AWT ignores the column count and derives it from the component count, so
   * the three children get three equal cells of 462/3 = 154 px each and the setBounds calls below
   * are overridden on layout.
   */
  public ButtonsPanel() {
    setLayout(new GridLayout(1,1,0,0));

    setSize(462,40);


    // Button
    stopButton = new Button();
    stopButton.setLabel("stop");
    stopButton.setBounds(0,0,462,40);
    stopButton.setBackground(new Color(12632256));
    add(stopButton);
    stopButton.setCursor(new Cursor(Cursor.HAND_CURSOR));

    // Label
    label1 = new Label("");
    // GridLayout still gives the hidden label a cell, which leaves an empty middle slot between
    // stop and play.
    label1.setVisible(false);
    label1.setBounds(154,0,154,40);
    add(label1);

    // Button
    playButton = new Button();
    playButton.setLabel("play");
    playButton.setBounds(308,0,231,40);
    playButton.setBackground(new Color(12632256));
    add(playButton);
    playButton.setCursor(new Cursor(Cursor.HAND_CURSOR));

    // Timer
    timer1=new Timer(timerDelay,true); // for clock purpose its repeat is set to true
    timer1.start();

    // One dispatcher serves both buttons and the timer, telling them apart by event source.
    SymAction lSymAction = new SymAction();
    playButton.addActionListener(lSymAction);
    stopButton.addActionListener(lSymAction);

    // symantec.itools.util.Timer
    timer1.addActionListener(lSymAction);
  }

  public static void main(String[] args) {
    (new DriverFrame ()).show ();
  }
  /**
   * The label names the next action and the command names the one just taken. From stopped: the
   * label becomes "pause", "play" is fired and the timer restarts. Pressed again: the label
   * becomes "play", the timer stops and "pause" is fired.
   */
  void playButton_ActionPerformed(ActionEvent event)
  {
    if (play) {
        playButton.setLabel("play");
        playButton.setActionCommand("pause");
        timer1.stop();
        fireActionEvent(playButton.getActionCommand());
    }
    else {
        playButton.setLabel("pause");
        playButton.setActionCommand("play");

        // If setActionCommand throws the veto exception, the fire call in the same try block is
        // skipped.
        try
        {
            timer1.setActionCommand(playButton.getActionCommand());
            fireActionEvent(playButton.getActionCommand());
        } catch(java.beans.PropertyVetoException e) {}

        try
        {
            timer1.setRepeat(true);
        } catch(java.beans.PropertyVetoException e) {}

        // start timer (clock)
        timer1.start();
    }
    // Flipped after both branches, so the test above sees the state before the press.
    play = !play ;

  }

  /**
   * The stop button never gets an action command, so AWT returns its label "stop" as the command.
   */
  void stopButton_ActionPerformed(ActionEvent event)
  {
    if (play)
        playButton.setLabel("play");
    play      = false;
    timer1.stop();
    fireActionEvent(stopButton.getActionCommand());
  }

  /**
   * One tick fires the action event first, then a rising and a falling edge, so each tick is one
   * full clock cycle.
   */
  void timer1_ActionPerformed(ActionEvent event)
  {
    fireActionEvent(timer1.getActionCommand());

    fireClkEvent(true);
    fireClkEvent(false);
  }

  public synchronized void addActionListener(ActionListener l)
  {
    actionListeners.addElement(l);
  }
  public synchronized void removeActionListener(ActionListener l)
  {
    actionListeners.removeElement(l);
  }

  /**
   * Only the command is copied; listeners see this panel as source, not the original sender.
   */
  public void fireActionEvent(ActionEvent e)
  {
    String aCommand = e.getActionCommand();
    for (int i = 0; i < actionListeners.size(); i++)
    {
      ActionListener actionListener = (ActionListener) actionListeners.elementAt(i);
      ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, aCommand);
      actionListener.actionPerformed(event);
    }
  }

  public void fireActionEvent(String aCommand)
  {
    for (int i = 0; i < actionListeners.size(); i++)
    {
      ActionListener actionListener = (ActionListener) actionListeners.elementAt(i);
      ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, aCommand);
      actionListener.actionPerformed(event);
    }
  }

  /**
  Returns the delay of the timer
  */
  public int getTimerDelay()
  {
    return timerDelay;
  }

  /**
  Sets the delay of the timer used as clock in milliseconds
  */
  public void setTimerDelay(int newTimerDelay)
  {
    // The field is updated before the timer call, so it keeps the new value even if the timer
    // vetoes it.
    timerDelay = newTimerDelay;
    try
    {
        timer1.setDelay(timerDelay);
    } catch(java.beans.PropertyVetoException e) {}
  }

 /**
  Enables or disables all buttons and timer
  */
  public void setEnabled(boolean boolTemp)
  {
    // Uses pause and resume rather than stop and start, so the play flag and the button labels
    // stay as they were.
    if(boolTemp)
        timer1.resume();
    else
        timer1.pause();

    stopButton.setEnabled(boolTemp);
    playButton.setEnabled(boolTemp);
  }

  /**
  Enables or disables a button
  */
  public void setEnabled(int button,boolean boolTemp)
  {
    // Any value other than STOP_BUTTON or PLAY_BUTTON is ignored.
    switch(button)
    {
    case STOP_BUTTON:
                    stopButton.setEnabled(boolTemp);
                    break;
    case PLAY_BUTTON:
                    playButton.setEnabled(boolTemp);
                    break;
    default:
    }
  }


/**
 * Inner class so it can compare the source against the panel's buttons and timer by identity; any
 * other source is ignored.
 */
class SymAction
  implements ActionListener
{
  public void actionPerformed(ActionEvent event)
  {
    Object object = event.getSource();
    if (object == playButton)
      playButton_ActionPerformed(event);
    else if (object == stopButton)
      stopButton_ActionPerformed(event);
    else if (object == timer1)
      timer1_ActionPerformed(event);
  }
}

/**
This component is only to test the control panel to verify if it works.
*/
static class DriverFrame extends Frame
{

  /**
   * Test window; closing it disposes the frame and ends the JVM.
   */
  public DriverFrame ()
  {
    super();
    addWindowListener(new WindowAdapter() {
        public void windowClosing (WindowEvent event)
        {
          dispose();
          System.exit(0);
        }
    } );
    setLayout (new BorderLayout());
    setSize (300, 300);

    ButtonsPanel buttonsPanel = new ButtonsPanel();
    add (buttonsPanel);

  }
} // DriverFrame

} // ButtonsPanel
