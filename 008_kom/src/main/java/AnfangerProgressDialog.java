import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;

import symantec.itools.awt.util.dialog.DialogBox;

public class AnfangerProgressDialog extends DialogBox {
    /**
     * The closing button text is accepted but not used by this constructor.
     */
    public AnfangerProgressDialog(Frame parent, String sTitle, String sClosingButton, boolean bModal) {
	super(parent, sTitle, bModal);
	// Absolute positioning; addNotify later shifts the components by the insets.
	setLayout(null);
	setVisible(false);
	setSize(270,107);
	label1 = new Label("Loading Files");
	label1.setBounds(84,36,84,24);
	add(label1);
    }
	
    public AnfangerProgressDialog(Frame parent) {
	this(parent, true);
    }

    /**
     * Standard dialog constructor that creates a modal/non-modal
     * ProgressDialog with the specified parent frame.
     */
    public AnfangerProgressDialog(Frame parent, boolean bModal) {
	this(parent, "Progress", bModal);
    }

    /**
     * Standard dialog constructor that creates a modal/non-modal
     * ProgressDialog with the specified parent frame and a given
     * dialog title.
     */
    public AnfangerProgressDialog(Frame parent, String sTitle, boolean bModal) {
	this(parent, sTitle, "Cancel", bModal);
    }

    public void addNotify() {
	// The size is read before super.addNotify, because insets are only known once the peer exists.
	Dimension d = getSize();
	
	super.addNotify();
	
	// The flag keeps a second addNotify from growing the dialog and shifting components again.
	if (fComponentsAdjusted)
		return;
	
	// Adjust components according to the insets
	setSize(insets().left + insets().right + d.width, insets().top + insets().bottom + d.height);
	Component components[] = getComponents();
	for (int i = 0; i < components.length; i++) {
		Point p = components[i].getLocation();
		p.translate(insets().left, insets().top);
		components[i].setLocation(p);
	}
	fComponentsAdjusted = true;
    }

    // Used for addNotify check.
    boolean fComponentsAdjusted = false;
    Label label1;
}
