package kom.itbeankit.common.vcr;

import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * Contains the following buttons:<br>
 * A stop button that
 * stops the automatic execution of the animation steps.<br>
 * A backwards button that
 * triggers a one step backward execution of an animation step.<br>
 * A step button that
 * triggers a one step forward execution of an animation step.<br>
 * A play button that
 * starts the automatic execution of the animation steps.<br>
 * A hide button.<br>
 * 
 * A level label that shows the actual
 * level of the contained animation. An associated level down button and a
 * level up button allow the handling of this level.
 * The numbers of levels is adjusted with the {@link #setNumberOfComplexityLevels <code>setNumberOfComplexityLevels()</code>}
 * method and retrieved with the  
 * {@link #getNumberOfComplexityLevels <code>getNumberOfComplexityLevels()</code>} method.
 *  
 */
public class ControlButtonPanel extends Panel {
Button stopButton;
Button backwardsButton;
Button stepButton;
Button playButton;
Button hideButton;
Label userComplexityLevelLabel;
Button levelDownButton;
Button levelUpButton;

	private int theComplexityLevel=1; // Level set each time a button is pressed
	private int numberOfComplexityLevels=10; // Default value for the number of complexity levels 
	private Vector actionListeners = new Vector(); // Registered action listeners
	private boolean play=false;  // Is true automatic execution of animation steps is on
	public int timerDelay=1000;  // Holds the delay between automatic triggered animation steps

	/* Int constants selecting a button for {@link #setEnabled(int, boolean) <code>setEnabled()</code>}. */
	/** Static int constant  for stop button */
	public static final int STOP_BUTTON=7000; 
	/** Static int constant   for backward button */
	public static final int BACKWARD_BUTTON=7001;
	/** Static int constant   for forward button */
	public static final int FORWARD_BUTTON=7002;
	/** Static int constant   for play button */
	public static final int PLAY_BUTTON=7003;
	/** Static int constant   for hide button */
	public static final int HIDE_BUTTON=7004;
	/** Static int constant   for down button */
	public static final int DOWN_BUTTON=7005;
	/** Static int constant   for up button */
	public static final int UP_BUTTON=7006;

  public ControlButtonPanel()
      
  {
    // One row with any number of columns, so the layout gives every component an equal share of
    // the width and the setBounds calls below are overridden.
    setLayout(new GridLayout(1,0,0,0));
    setSize(462,40);
    stopButton = new Button();
    stopButton.setLabel("stop");
    stopButton.setBounds(0,0,462,40);
    stopButton.setBackground(new Color(12632256));
    add(stopButton);
    stopButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
    backwardsButton = new Button();
    backwardsButton.setActionCommand("backwards");
    backwardsButton.setLabel("<< step");
    backwardsButton.setBounds(57,0,231,40);
    backwardsButton.setBackground(new Color(12632256));
    add(backwardsButton);
    backwardsButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
    stepButton = new Button();
    stepButton.setActionCommand("forwards");
    stepButton.setLabel("step >>");
    stepButton.setBounds(114,0,77,40);
    stepButton.setBackground(new Color(12632256));
    add(stepButton);
    stepButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
    playButton = new Button();
    playButton.setLabel("play");
    playButton.setBounds(171,0,77,40);
    playButton.setBackground(new Color(12632256));
    add(playButton);
    playButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
    hideButton = new Button();
    hideButton.setLabel("hide");
    hideButton.setBounds(228,0,77,40);
    hideButton.setBackground(new Color(12632256));
    add(hideButton);
    hideButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
    userComplexityLevelLabel = new Label("Level: ", Label.CENTER);
    userComplexityLevelLabel.setBounds(285,0,66,40);
    userComplexityLevelLabel.setBackground(new Color(16777215));
    add(userComplexityLevelLabel);
    levelDownButton = new Button();
    levelDownButton.setActionCommand("levelDown");
    levelDownButton.setLabel("<<");
    levelDownButton.setBounds(342,0,57,40);
    levelDownButton.setBackground(new Color(12632256));
    add(levelDownButton);
    // Starts disabled because the level starts at 1, the lowest level.
    levelDownButton.setEnabled(false);
    levelDownButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
    levelUpButton = new Button();
    levelUpButton.setActionCommand("levelUp");
    levelUpButton.setLabel(">>");
    levelUpButton.setBounds(399,0,57,40);
    levelUpButton.setBackground(new Color(12632256));
    add(levelUpButton);
    levelUpButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
theComplexityLevel=1;
// The label is built as "Level: " plus the number, so it shows "Level: 1" here. The level handlers
// later rewrite the whole text.
userComplexityLevelLabel.setText(userComplexityLevelLabel.getText()+theComplexityLevel);
    SymAction lSymAction = new SymAction();

    playButton.addActionListener(lSymAction);
    stopButton.addActionListener(lSymAction);
    stepButton.addActionListener(lSymAction);
    backwardsButton.addActionListener(lSymAction);
    hideButton.addActionListener(lSymAction);
    levelDownButton.addActionListener(lSymAction);
    levelUpButton.addActionListener(lSymAction);
  }


  class SymAction implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object lActionObject = event.getSource();

      // Every button shares this one listener, so the event source decides which handler runs.
      if (lActionObject==playButton)
        playButton_ActionPerformed(event);
      else if (lActionObject==stopButton)
        stopButton_ActionPerformed(event);
      else if (lActionObject==stepButton)
        stepButton_ActionPerformed(event);
      else if (lActionObject==backwardsButton)
        backwardsButton_ActionPerformed(event);
      else if (lActionObject==hideButton)
        hideButton_ActionPerformed(event);
      else if (lActionObject==levelDownButton)
        levelDownButton_ActionPerformed(event);
      else if (lActionObject==levelUpButton)
        levelUpButton_ActionPerformed(event);
     }
    }


  void playButton_ActionPerformed(ActionEvent event) {

  	// Change label
    playButton.setLabel("play");
    // Buttons that are given no action command report their label instead, so listeners receive
    // "play", "stop" or "hide".
    fireActionEvent(playButton.getActionCommand());
  }

  void stopButton_ActionPerformed(ActionEvent event) {

    // Nothing in this class ever sets play to true, so this label reset only matters once a caller
    // changes that flag.
    if (play) playButton.setLabel("play");
	play=false;
    fireActionEvent(stopButton.getActionCommand());
  }

  void stepButton_ActionPerformed(ActionEvent event) {
    fireActionEvent(stepButton.getActionCommand());
  }

  void backwardsButton_ActionPerformed(ActionEvent event) {
   fireActionEvent(backwardsButton.getActionCommand());
  }

  void hideButton_ActionPerformed(ActionEvent event) {
   fireActionEvent(hideButton.getActionCommand());
  }

  /**
 	* Sets the number of complexity levels. Disables level buttons if only one level exists.
 	* @param numberOfComplexityLevels
 	*/  
public void setNumberOfComplexityLevels(int numberOfComplexityLevels) {

	// Set number of complexity levels
	this.numberOfComplexityLevels=numberOfComplexityLevels;
	// If only one level exists disable level buttons
	if (this.numberOfComplexityLevels==1) {
		levelDownButton.setEnabled(false);
		levelUpButton.setEnabled(false);
		}
}

public int getNumberOfComplexityLevels(){
	return numberOfComplexityLevels;
}

void levelDownButton_ActionPerformed(ActionEvent event) {
	// Going from 2 to 1 reaches the bottom, so down is disabled and up enabled again. With 5
	// levels, level 2 becomes 1.
	if (theComplexityLevel==2) {
		levelDownButton.setEnabled(false);
		levelUpButton.setEnabled(true);
		theComplexityLevel--;
		}
	else
		if ((theComplexityLevel<=numberOfComplexityLevels) & (theComplexityLevel>2)) {
			levelUpButton.setEnabled(true);
			theComplexityLevel--;
		}
		else
			if (theComplexityLevel==1)
				levelDownButton.setEnabled(false);
	// The event fires even when the level did not change, for example at level 1, so listeners
	// should read getComplexityLevel.
	fireActionEvent(levelDownButton.getActionCommand());
	 userComplexityLevelLabel.setText("Level: "+theComplexityLevel);
	 userComplexityLevelLabel.setAlignment(1);
}

void levelUpButton_ActionPerformed(ActionEvent event) {
	// One step below the top disables up. With 10 levels, level 9 becomes 10 and up turns off.
	if (theComplexityLevel==(numberOfComplexityLevels-1)){
		levelUpButton.setEnabled(false);
		levelDownButton.setEnabled(true);
		theComplexityLevel++;
		}
	else
		if ((theComplexityLevel>=1) & (theComplexityLevel<numberOfComplexityLevels)) {
			levelDownButton.setEnabled(true);
			theComplexityLevel++;
		}
		else
			if (theComplexityLevel==numberOfComplexityLevels)
				levelUpButton.setEnabled(false);
	// Like level down, this fires whether or not the level moved.
	fireActionEvent(levelUpButton.getActionCommand());
  userComplexityLevelLabel.setText("Level: "+theComplexityLevel);
}

  public synchronized void addActionListener(ActionListener theListener) {
    actionListeners.addElement(theListener);
	}

  public synchronized void removeActionListener(ActionListener theListener) {
    actionListeners.removeElement(theListener);
  }

  /**
   * Each listener receives a new event whose source is this panel, not the pressed button, and
   * whose command is copied.
   */
  public void fireActionEvent(ActionEvent actionEvent) {
    ActionListener listener;
    String command = actionEvent.getActionCommand();
    // Size is read on every pass without holding the lock, so listeners added or removed during
    // the loop change which ones are reached.
    for (int index = 0; index < actionListeners.size(); index++) {
      listener = (ActionListener)actionListeners.elementAt(index);
      listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command));
    }
  }

  public void fireActionEvent(String s) {
    ActionListener listener;
    String command = s;
    for (int index = 0; index < actionListeners.size(); index++) {
      listener = (ActionListener)actionListeners.elementAt(index);
      listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command));
    }
  }

public int getTimerDelay(){
return timerDelay;
}

public void setTimerDelay(int t){
 this.timerDelay=t;
}

/**
 * The label and the up and down buttons are not updated here. A level outside
 * 1..numberOfComplexityLevels changes none of them, and the handlers then behave as for an
 * unmatched value.
 */
public void setComplexityLevel(int c){
 this.theComplexityLevel=c;
}

public int getComplexityLevel(){
return theComplexityLevel;
}
	/**
	 * This method enables or disables the stop, step, backwards and play buttons of the control button panel
	 */  
public void setEnabled(boolean enableAll){
	stopButton.setEnabled(enableAll);
	stepButton.setEnabled(enableAll);
	backwardsButton.setEnabled(enableAll);
	playButton.setEnabled(enableAll);
}
	/**
	 * This method enables or disables a single button of the control button panel
	 * @param b Static final int constant selecting the button that shall be enabled or disabled.
	 * @see #STOP_BUTTON
	 *
	 */
public void setEnabled(int b, boolean enableAll){
	switch(b) {
	case ControlButtonPanel.STOP_BUTTON:
		stopButton.setEnabled(enableAll);
		break;
	case ControlButtonPanel.BACKWARD_BUTTON:
		backwardsButton.setEnabled(enableAll);
		break;
	case ControlButtonPanel.FORWARD_BUTTON:
		stepButton.setEnabled(enableAll);
		break;
	case ControlButtonPanel.PLAY_BUTTON:
		playButton.setEnabled(enableAll);
		break;
	case ControlButtonPanel.HIDE_BUTTON:
		hideButton.setEnabled(enableAll);
		break;
	case ControlButtonPanel.DOWN_BUTTON:
		levelDownButton.setEnabled(enableAll);
		break;
	case ControlButtonPanel.UP_BUTTON:
		levelUpButton.setEnabled(enableAll);
		break;
	// An unknown constant is silently ignored.
	default:
		break;
		}
}
}
