package kom.itbeankit.common.itbeanframe;

import java.awt.Cursor;
import java.awt.Panel;

/** 
 * Main content panel of the ItBeanFrame 
 */
public class MainPanel extends Panel {

/**
 * Null layout; children must set their own bounds.
 */
public MainPanel() {
  setLayout(null);
  setSize(640,300);
  setCursor(new Cursor(Cursor.HAND_CURSOR));
}
}
