/*
 * Null-layout 800 by 600 panel that a split method places in ItBeanFrame.
 */
package kom.itbeankit.common.itbeanframe;

import java.awt.Cursor;
import java.awt.Panel;

public class MainPanel extends Panel {
public MainPanel() {
	super();
	setLayout(null);
	setSize(800, 600);
	setCursor(new Cursor(12));
}
}
