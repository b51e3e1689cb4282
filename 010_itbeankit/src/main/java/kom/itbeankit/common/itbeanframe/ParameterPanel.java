package kom.itbeankit.common.itbeanframe;

import java.awt.Cursor;
import java.awt.Panel;

/** 
 * Panel for parameters, shown next to the text area of the ItBeanFrame
 */
public class ParameterPanel extends Panel {

/**
 * Null layout, so each child added must set its own bounds.
 */
public ParameterPanel() {
  setLayout(null);
  setSize(400,300);
  setCursor(new Cursor(Cursor.HAND_CURSOR));
}
}
