/*
 * Stand-in for the Symantec Visual Cafe class symantec.itools.util.Timer, which is not to be had:
 * a timer that sends ActionEvents (source: the timer, command: its action command) on the event
 * thread, once or repeatedly. Only the members the project calls.
 */
package symantec.itools.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.Vector;

public class Timer {
  private final javax.swing.Timer clock;
  private final Vector listeners = new Vector();
  private String actionCommand;
  private boolean paused;

  public Timer(int delay, boolean repeat) {
    clock = new javax.swing.Timer(delay, new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        fire();
      }
    });
    clock.setRepeats(repeat);
  }

  /** Starts the timer, or starts it over when it runs; the first tick comes after the delay. */
  public void start() {
    paused = false;
    clock.restart();
  }

  public void stop() {
    paused = false;
    clock.stop();
  }

  /** Holds a running timer until resume; a timer that does not run stays as it is. */
  public void pause() {
    if (clock.isRunning()) {
      clock.stop();
      paused = true;
    }
  }

  public void resume() {
    if (paused) {
      paused = false;
      clock.start();
    }
  }

  public void setActionCommand(String command) throws PropertyVetoException {
    actionCommand = command;
  }

  public String getActionCommand() {
    return actionCommand;
  }

  public void setRepeat(boolean repeat) throws PropertyVetoException {
    clock.setRepeats(repeat);
  }

  public void setDelay(int delay) throws PropertyVetoException {
    clock.setInitialDelay(delay);
    clock.setDelay(delay);
  }

  public synchronized void addActionListener(ActionListener l) {
    listeners.addElement(l);
  }

  private void fire() {
    ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand);
    for (int i = 0; i < listeners.size(); i++)
      ((ActionListener) listeners.elementAt(i)).actionPerformed(event);
  }
}
