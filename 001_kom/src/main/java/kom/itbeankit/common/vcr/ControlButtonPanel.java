/*
 * Builds a row of AWT playback controls (stop, step back, step forward, play/pause, hide) plus a
 * level display with down and up buttons. It turns button presses and Timer ticks into string
 * commands for registered ActionListeners and clock pulses for ClkListeners. A single SymAction
 * receives every button and timer event and dispatches by source to a per-control handler. Each
 * handler updates the shared play flag, the timer and the level, then re-broadcasts with this
 * panel as source. The stop, step and level handlers all stop the timer and clear play before they
 * notify anyone.
 */
package kom.itbeankit.common.vcr;

import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.Vector;

import symantec.itools.util.Timer;



public class ControlButtonPanel extends Panel {
  
  
  protected boolean                  risingClkEdge = false;
  /**
   * Filled through addClkListener; a Vector keeps insertion order, so listeners are notified in
   * the order they registered, and a listener added twice is notified twice.
   */
  protected Vector                   clkListeners  = new Vector();

  /**
   * Each listener gets its own ClkEvent carrying the edge flag; the step and timer handlers call
   * this twice, true then false, to make one pulse. Unlike add and remove, this method is not
   * synchronized.
   */
  public void fireClkEvent(boolean startingEdge) {
    
    for (int i = 0; i < clkListeners.size(); i++) {
      ((ClkListener) clkListeners.elementAt(i)).
          clkReceived(new ClkEvent(this, startingEdge));
    }
  }

  public synchronized void removeClkListener(ClkListener l) {
    clkListeners.removeElement(l);
  }

  public synchronized void addClkListener(ClkListener l) {
    clkListeners.addElement(l);
  }
  
  public ControlButtonPanel() {
    // A GridLayout with one row and zero columns puts the components side by side in equal-width
    // cells, so the setBounds calls below are replaced once the panel is laid out.
    setLayout(new GridLayout(1, 0, 0, 0));
    setSize(462, 40);

    // Stop gets no action command, so getActionCommand falls back to its label "stop"; the stop
    // and level handlers send that string.
    stopButton = new Button();
    stopButton.setLabel("stop");
    stopButton.setBounds(0, 0, 462, 40);
    stopButton.setBackground(new Color(12632256));
    add(stopButton);
    stopButton.setCursor(new Cursor(Cursor.HAND_CURSOR));

    backwardsButton = new Button();
    backwardsButton.setActionCommand("backwards");
    backwardsButton.setLabel("<< step");
    backwardsButton.setBounds(57, 0, 231, 40);
    backwardsButton.setBackground(new Color(12632256));
    add(backwardsButton);
    backwardsButton.setCursor(new Cursor(Cursor.HAND_CURSOR));

    stepButton = new Button();
    stepButton.setActionCommand("forwards");
    stepButton.setLabel("step >>");
    stepButton.setBounds(114, 0, 77, 40);
    stepButton.setBackground(new Color(12632256));
    add(stepButton);
    stepButton.setCursor(new Cursor(Cursor.HAND_CURSOR));

    playButton = new Button();
    playButton.setLabel("play");
    playButton.setBounds(171, 0, 77, 40);
    playButton.setBackground(new Color(12632256));
    add(playButton);
    playButton.setCursor(new Cursor(Cursor.HAND_CURSOR));

    // Hide also has no action command, so its handler sends the label "hide".
    hideButton = new Button();
    hideButton.setLabel("hide");
    hideButton.setBounds(228, 0, 77, 40);
    hideButton.setBackground(new Color(12632256));
    add(hideButton);
    hideButton.setCursor(new Cursor(Cursor.HAND_CURSOR));

    userComplexityLevelLabel = new Label("Level: ", Label.CENTER);
    userComplexityLevelLabel.setBounds(285, 0, 66, 40);
    userComplexityLevelLabel.setBackground(new Color(16777215));
    add(userComplexityLevelLabel);

    levelDownButton = new Button();
    levelDownButton.setActionCommand("levelDown");
    levelDownButton.setLabel("<<");
    levelDownButton.setBounds(342, 0, 57, 40);
    levelDownButton.setBackground(new Color(12632256));
    add(levelDownButton);
    // Starts disabled because the level starts at 1, the lowest value the down handler moves to.
    levelDownButton.setEnabled(false);
    levelDownButton.setCursor(new Cursor(Cursor.HAND_CURSOR));

    levelUpButton = new Button();
    levelUpButton.setActionCommand("levelUp");
    levelUpButton.setLabel(">>");
    levelUpButton.setBounds(399, 0, 57, 40);
    levelUpButton.setBackground(new Color(12632256));
    add(levelUpButton);
    levelUpButton.setCursor(new Cursor(Cursor.HAND_CURSOR));

    theComplexityLevel = 1;
  
    // non-repeating until play or setTimerInUse switches repeat on
    timer1 = new Timer(timerDelay, false);

    // Appends the level to the initial text, giving "Level: 1".
    userComplexityLevelLabel.setText(userComplexityLevelLabel.getText() + theComplexityLevel);
    
    // One listener instance serves all seven buttons and the timer; it tells them apart by event
    // source.
    SymAction lSymAction = new SymAction();
    playButton.addActionListener(lSymAction);
    stopButton.addActionListener(lSymAction);
    stepButton.addActionListener(lSymAction);
    backwardsButton.addActionListener(lSymAction);
    hideButton.addActionListener(lSymAction);
    levelDownButton.addActionListener(lSymAction);
    levelUpButton.addActionListener(lSymAction);
    timer1.addActionListener(lSymAction);
  }

  public boolean isTimerInUse() {
    return timerInUse;
  }
  
  Button hideButton;
  Label userComplexityLevelLabel;
  Button levelDownButton;
  Button levelUpButton;
  
  Timer timer1;

  /**
   * Current level, counted from 1. The level handlers and setComplexityLevel keep the label and
   * the two level buttons' enabled state in step with it.
   */
  private int                     theComplexityLevel = 1;
  /**
   * Upper bound for the level handlers. It starts at 10 and is changed through
   * setNumberOfComplexityLevels.
   */
  private int                     numberOfComplexityLevels = 10;
  private Vector                  actionListeners = new Vector();

  /**
   * True only while a play started the timer; it is toggled solely in the timer-in-use branch of
   * the play handler.
   */
  private boolean                 play = false;  

  private boolean timerInUse = false;
  /**
   * Assigning this public field directly does not reach the timer; only setTimerDelay passes the
   * new value to timer1.
   */
  public int                      timerDelay = 1000;

  void playButton_ActionPerformed(ActionEvent event) {


    System.out.println("PLAY");

    // Every press first stops the timer and sends "pause", before the branch below decides what
    // else happens.
    playButton.setLabel("play");
    playButton.setActionCommand("pause");
    timer1.stop();
    fireActionEvent(playButton.getActionCommand());

    // With the timer in use, play toggles. When running, it sends "pause" again and stays stopped.
    // When stopped, it relabels the button "pause", sends "play" and starts the timer with repeat
    // on.
    if (isTimerInUse()){
      System.out.println("isTimerInUse");
      if (play == true) {
        playButton.setLabel("play");
        playButton.setActionCommand("pause");
        timer1.stop();
        fireActionEvent(playButton.getActionCommand());
      } else {
        playButton.setLabel("pause");
        playButton.setActionCommand("play");
        try {
          // The timer's command is set to "play" before it starts, so each tick forwards "play"
          // through timer1_ActionPerformed. A veto here is ignored.
          timer1.setActionCommand(playButton.getActionCommand());
          fireActionEvent(playButton.getActionCommand());
        } catch (PropertyVetoException e) {}
        
        try {
          // Play turns repeat on, so each tick keeps firing until stop, pause, or a level change.
          timer1.setRepeat(true);
        } catch (PropertyVetoException e) {}
        
        timer1.start();
      }
      // Flipped after either branch, so the next press takes the other one.
      play = !play;
    } else {
      // Without the timer, a press sends "pause" and then "play", and play stays false.
      System.out.println("ELSE");
      playButton.setLabel("play");
      fireActionEvent("play");
    }
  }

  void stopButton_ActionPerformed(ActionEvent event) {
    // Clearing play means the next play press, with the timer in use, takes the starting branch.
    if (play) playButton.setLabel("play");
    play = false;
    timer1.stop();
    fireActionEvent(stopButton.getActionCommand());
  }

  void stepButton_ActionPerformed(ActionEvent event) {
    
    if (play) playButton.setLabel("play");
    play = false;
    
    // A step ends a running play and gives one "forwards" and one clock pulse at once, as a
    // single tick of the timer does.
    timer1.stop();
    fireActionEvent(stepButton.getActionCommand());
    fireClkEvent(true);
    fireClkEvent(false);
  }
  
  void backwardsButton_ActionPerformed(ActionEvent event) {
    fireActionEvent(backwardsButton.getActionCommand());
  }
  
  void hideButton_ActionPerformed(ActionEvent event) {
    fireActionEvent(hideButton.getActionCommand());
  }
  

  /**
   * Both level buttons are disabled only when the count is 1; other counts change neither the
   * buttons nor the current level.
   */
  public void setNumberOfComplexityLevels(int theArgNumberOfComplexityLevels) {
    numberOfComplexityLevels = theArgNumberOfComplexityLevels;
    if (numberOfComplexityLevels == 1) {
      levelDownButton.setEnabled(false);
      levelUpButton.setEnabled(false);
    }
  }

  public int getNumberOfComplexityLevels() {
    return numberOfComplexityLevels;
  }

  void levelDownButton_ActionPerformed(ActionEvent event) {
    if (play) playButton.setLabel("play");
    play = false;
    timer1.stop();
    // Listeners receive "stop" (the stop button's label) and then "levelDown".
    fireActionEvent(stopButton.getActionCommand());
    
    // Example with 10 levels: from 2 the level drops to 1 and down is disabled; from 3 to 10 it
    // drops by one with up enabled, so 10 becomes 9. At 1 only down is disabled; a level outside
    // 1..10 is left unchanged.
    if (theComplexityLevel == 2) {
      levelDownButton.setEnabled(false);
      levelUpButton.setEnabled(true);
      theComplexityLevel--;
    } else
      if ((theComplexityLevel <= numberOfComplexityLevels) & (theComplexityLevel > 2)) {
        levelUpButton.setEnabled(true);
        theComplexityLevel--;
      } else
        if (theComplexityLevel == 1) {
          levelDownButton.setEnabled(false);
        }
    
    // "levelDown" is sent even when the level did not move, for example at 1.
    fireActionEvent(levelDownButton.getActionCommand());
    
    userComplexityLevelLabel.setText("Level: " + Integer.toString(theComplexityLevel));
    userComplexityLevelLabel.setAlignment(Label.CENTER);
  }

  void levelUpButton_ActionPerformed(ActionEvent event) {
    if (play) playButton.setLabel("play");
    play = false;
    
    timer1.stop();
    fireActionEvent(stopButton.getActionCommand());

    // Example with 10 levels: 9 becomes 10 and up is disabled. This test comes before the range
    // test, so stepping onto the top level always disables up. Levels 1 to 8 rise by one with down
    // enabled, and at 10 only up is disabled. With a single level, level 1 reaches the last
    // branch.
    if (theComplexityLevel == numberOfComplexityLevels - 1) {
      levelUpButton.setEnabled(false);
      levelDownButton.setEnabled(true);
      theComplexityLevel++;
    } else
      if ((theComplexityLevel >= 1) & (theComplexityLevel < numberOfComplexityLevels)) {
        levelDownButton.setEnabled(true);
        theComplexityLevel++;
      } else
        if (theComplexityLevel == numberOfComplexityLevels) {
          levelUpButton.setEnabled(false);
        }
    
    // "levelUp" is sent even when the level stayed at the top.
    fireActionEvent(levelUpButton.getActionCommand());
    userComplexityLevelLabel.setText("Level: " + Integer.toString(theComplexityLevel));
  }
  
  // each timer tick is forwarded and emits a full clock pulse (rising, then falling edge)
  void timer1_ActionPerformed(ActionEvent event) {
    // Sends whatever command the timer holds; after the play handler has run, that is "play",
    // followed by the pulse.
    fireActionEvent(timer1.getActionCommand());
    fireClkEvent(true);
    fireClkEvent(false);
  }
  
  /**
   * Insertion order is notification order; the same listener added twice receives every event
   * twice, and removeElement drops only its first entry.
   */
  public synchronized void addActionListener(ActionListener l) {
    actionListeners.addElement(l);
  }
  
  public synchronized void removeActionListener(ActionListener l) {
    actionListeners.removeElement(l);
  }
  
  /**
   * Only the command of the given event is kept. Listeners get a new event with this panel as
   * source and no modifiers.
   */
  public void fireActionEvent(ActionEvent event) {
    String cmd = event.getActionCommand();
    for (int i = 0; i < actionListeners.size(); i++) {
      ((ActionListener) actionListeners.elementAt(i)).
          actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, cmd));
    }
  }
 
  /**
   * Each listener gets its own ACTION_PERFORMED event with this panel as source; with no listeners
   * nothing is sent.
   */
  public void fireActionEvent(String cmd) {
    for (int i = 0; i < actionListeners.size(); i++)
      ((ActionListener) actionListeners.elementAt(i)).
          actionPerformed(
              new ActionEvent(this, ActionEvent.ACTION_PERFORMED, cmd));
  }

  public int getTimerDelay() {
    return timerDelay;
  }

  /**
   * The field is set before the timer is asked and a veto is swallowed, so the field can hold a
   * delay the timer rejected.
   */
  public void setTimerDelay(int timerDelay) {
    this.timerDelay = timerDelay;
    try {
      timer1.setDelay(this.timerDelay);
    } catch (PropertyVetoException e) {}    
  }

  /**
   * Repeat follows the flag, so calling this with false also turns off the repeat that play
   * switched on.
   */
  public void setTimerInUse(boolean b) {
    timerInUse = b;
    try {
      timer1.setRepeat(timerInUse);
    } catch (PropertyVetoException e) {}
  }

  /**
   * Sets the level, its label and the level buttons, without notifying listeners.
   */
  public void setComplexityLevel(int x) {
    theComplexityLevel = x;
    userComplexityLevelLabel.setText("Level: " + Integer.toString(theComplexityLevel));
    // With 10 levels, setComplexityLevel(10) enables down and disables up. The value is not
    // range-checked.
    levelDownButton.setEnabled(theComplexityLevel > 1);
    levelUpButton.setEnabled(theComplexityLevel < numberOfComplexityLevels);
  }

  public int getComplexityLevel() {
    return theComplexityLevel;
  }
  
  /**
   * Overrides Component.setEnabled without calling super, so the panel's own enabled state and the
   * hide and level buttons stay as they are. Only the timer, paused or resumed, and the four
   * playback buttons follow yn.
   */
  public void setEnabled(boolean yn){
    if (yn)
      timer1.resume();
    else
      timer1.pause();
    stopButton.setEnabled(yn);
    stepButton.setEnabled(yn);
    backwardsButton.setEnabled(yn);
    playButton.setEnabled(yn);
  }
  
  public void setEnabled(int whichButton,boolean yn){
    // Codes are the constants 7000 to 7006 below; any other value falls to the default and is
    // ignored.
    switch(whichButton){
      case STOP_BUTTON:
        stopButton.setEnabled(yn);
        break;
      case BACKWARD_BUTTON:
        backwardsButton.setEnabled(yn);
        break;
      case FORWARD_BUTTON:
        stepButton.setEnabled(yn);
        break;
      case PLAY_BUTTON:
        playButton.setEnabled(yn);
        break;
      case HIDE_BUTTON:
        hideButton.setEnabled(yn);
        break;
      case DOWN_BUTTON:
        levelDownButton.setEnabled(yn);
        break;
      case UP_BUTTON:
        levelUpButton.setEnabled(yn);
        break;
      default:
        break;
    }
  }
  
  Button backwardsButton;
  Button stepButton;
  Button playButton;
  Button stopButton;
  /**
   * Each constant selects one control for setEnabled(int, boolean).
   */
  public static final int STOP_BUTTON = 7000;
  public static final int BACKWARD_BUTTON = 7001;
  public static final int FORWARD_BUTTON = 7002;  
  public static final int PLAY_BUTTON = 7003;  
  public static final int HIDE_BUTTON = 7004;  
  public static final int DOWN_BUTTON = 7005;  
  public static final int UP_BUTTON = 7006;


  /**
   * Dispatches by comparing the source's identity with each control and then the timer; an event
   * from any other source is dropped.
   */
  class SymAction implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent event) {
      Object object = event.getSource();
      if (object == playButton)
        playButton_ActionPerformed(event);
      else
        if (object == stopButton)
          stopButton_ActionPerformed(event);
        else
          if (object == stepButton)
            stepButton_ActionPerformed(event);
          else
            if (object == backwardsButton)
              backwardsButton_ActionPerformed(event);
            else
              if (object == hideButton)
                hideButton_ActionPerformed(event);
              else
                if (object == levelDownButton)
                  levelDownButton_ActionPerformed(event);
                else
                  if (object == levelUpButton)
                    levelUpButton_ActionPerformed(event);
                  else
                    if (object == timer1)
                      timer1_ActionPerformed(event);
      
    }
  }
}
