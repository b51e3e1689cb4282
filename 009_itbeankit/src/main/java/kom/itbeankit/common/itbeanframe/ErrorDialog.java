/*
 * Shows a fixed-size error dialog with two message labels, an OK button and a panel holding an
 * error image. The controls are positioned absolutely in the constructor. addNotify later grows
 * the window by the frame insets and shifts every control by the same amount. setVisible(true)
 * centres the dialog over its parent. Both the OK button and the window close box dispose the
 * dialog.
 */
package kom.itbeankit.common.itbeanframe;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class ErrorDialog extends Dialog {
	Label errorLabel1;
	Label errorLabel2;
	Button okButton;
	Panel imagePanel1;
	ItDrawImage theGif;
	ItPlaySound theClip;

	/**
	 * The flag stays true after the first addNotify, so showing a disposed dialog again creates a
	 * new peer but does not add the insets a second time.
	 */
	boolean fComponentsAdjusted = false;

	public ErrorDialog(Frame parent, boolean modal) {
		super(parent, modal);
		//{{INIT_CONTROLS
		setLayout(null);
		setVisible(false);
		setSize(300, 110);
		setBackground(new Color(13369364));
		errorLabel1 = new Label("1.st Error Label");
		errorLabel1.setBounds(72, 12, 204, 21);
		add(errorLabel1);
		okButton = new Button();
		okButton.setLabel("OK");
		okButton.setBounds(108, 72, 70, 30);
		okButton.setBackground(new Color(12632256));
		add(okButton);
		errorLabel2 = new Label("2.nd Error Label");
		errorLabel2.setBounds(72, 36, 204, 21);
		add(errorLabel2);
		imagePanel1 = new Panel();
		imagePanel1.setLayout(new BorderLayout());
		imagePanel1.setBounds(12, 12, 36, 48);
		add(imagePanel1);
		//}}

		setTitle("Error !!!");
		theGif = new ItDrawImage("images/error.gif");
		imagePanel1.add("Center", theGif);
		theClip = new ItPlaySound("sounds/error.au");

		addWindowListener(new SymWindow(this));
		SymAction lSymAction = new SymAction();
		okButton.addActionListener(lSymAction);
	}

	public ErrorDialog(Frame parent, String title, boolean modal) {
		this(parent, modal);
		setTitle(title);
	}

	/**
	 * Calls the two-argument constructor first, so the labels exist before their texts are
	 * replaced with error1 and error2.
	 */
	public ErrorDialog(Frame parent, String title, boolean modal, String error1, String error2) {
		this(parent, modal);
		setTitle(title);
		errorLabel1.setText(error1);
		errorLabel2.setText(error2);
	}

	public void addNotify() {
		// The size is read before super.addNotify because the 300x110 from the constructor is
		// meant as the inner area. For example, insets of 4 left, 4 right, 23 top and 4 bottom
		// give a 308x137 window, and every control moves by (4,23).
		Dimension size = getSize();
		super.addNotify();
		if (fComponentsAdjusted)
			return;
		setSize(insets().left + insets().right + size.width, insets().top + insets().bottom + size.height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++) {
			Point p = components[i].getLocation();
			p.translate(insets().left, insets().top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}

	public void setVisible(boolean visible) {
		if (visible) {
			// Centring uses parent.x + (parentWidth - dialogWidth) / 2. A parent at x=100 with
			// width 600 and this 300-wide dialog gives x=250, and the same is done for y.
			Rectangle bounds = getParent().bounds();
			Rectangle abounds = bounds();
			move(bounds.x + (bounds.width - abounds.width) / 2, bounds.y + (bounds.height - abounds.height) / 2);
		}
		super.setVisible(visible);
	}

	/**
	* A named inner class to listen for window events.
	*/
	static class SymWindow extends WindowAdapter {
		private ErrorDialog errorDialog;
		/**
		 * Only closing events whose source is the wrapped dialog are forwarded.
		 */
		public void windowClosing(WindowEvent event) {
			Object object = event.getSource();
			if (object == errorDialog)
				errorDialog.ErrorDialog_WindowClosing(event);
		}

		SymWindow(ErrorDialog adaptee) {
			errorDialog = adaptee;
		}
	}

	/**
	* A named inner class to listen for action events.
	*/
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == okButton)
				okButton_Clicked(event);
		}
	}

	void ErrorDialog_WindowClosing(WindowEvent event) {
		// hide the Dialog
		dispose();
	}

	/**
	 * OK ends the dialog the same way the close box does.
	 */
	void okButton_Clicked(ActionEvent event) {
		dispose();
	}
}
