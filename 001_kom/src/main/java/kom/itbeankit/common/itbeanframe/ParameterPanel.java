/*
 * Null-layout 400 by 200 panel that a split method places in an ItBeanFrame pane.
 */
package kom.itbeankit.common.itbeanframe;

import java.awt.Cursor;
import java.awt.Panel;

public class ParameterPanel extends Panel {
public ParameterPanel() {
	super();
	setLayout(null);
	setSize(400, 200);
	setCursor(new Cursor(12));
}
}
