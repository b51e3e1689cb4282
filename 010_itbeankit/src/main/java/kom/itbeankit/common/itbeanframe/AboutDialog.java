/*
 * An AWT dialog that shows three fixed-position labels and an OK button, and disposes itself when
 * OK is clicked or the window is closed. Components use absolute bounds inside a 250x150 area.
 * When the peer is created, addNotify widens the window by its insets and shifts every component
 * by the top-left inset so that area stays clear of the borders. Showing the dialog first centers
 * it over its parent.
 */
package kom.itbeankit.common.itbeanframe;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AboutDialog extends Dialog {

	Label AboutLabel;
	Label UserLabel;
	Label UserLabel2;
	Button okButton;
	/**
	 * Set once the inset adjustment has run, so a later addNotify (for example showing again after
	 * dispose) does not grow the window or shift the components a second time.
	 */
	boolean fComponentsAdjusted = false;

	public AboutDialog(Frame parent, boolean modal ) {
		super(parent, modal);

		setLayout(null);
		// Calls the overridden setVisible; with false it skips the centering, which needs a parent
		// with real bounds.
		setVisible(false);
		setSize(250,150);
		AboutLabel = new Label( "This is an itBean Application" );
		AboutLabel.setBounds(20,20,210,15);
		add(AboutLabel);
		UserLabel = new Label( "Comments or suggestions, please to" );
		UserLabel.setBounds(20,40,210,15);
		add(UserLabel);
		UserLabel2 = new Label( "contact@mail.example" );
		UserLabel2.setBounds(20,60,210,15);
		add(UserLabel2);
		okButton = new Button();
		okButton.setLabel("OK");
		okButton.setBounds(95,100,66,27);
		add(okButton);

		setTitle("About");
		addWindowListener(new itBeanWindowAdapter(this));
		itBeanFrameAction lAction = new itBeanFrameAction();
		okButton.addActionListener(lAction);
	}

	public AboutDialog(Frame parent, String title, boolean modal) {
		this(parent, modal);
		setTitle(title);
	}

	/**
	 * The size is read before super.addNotify because insets are only known once the peer exists;
	 * with insets left 4, right 4, top 23, bottom 4 the window becomes 258x177 and the first label
	 * moves to (24,43).
	 */
	public void addNotify() {
		// Record the size of the window prior to calling parents addNotify.
		Dimension d = getSize();

		super.addNotify();

		if (fComponentsAdjusted)
			return;

		// Adjust components according to the insets
		setSize(insets().left + insets().right + d.width, insets().top + insets().bottom + d.height);
		Component[] components = getComponents();
		for (int i = 0 ; i < components.length ; i++) {
			Point p = components[i].getLocation();
			p.translate(insets().left, insets().top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}

	public void setUserLabel( String inLabel ) {
		UserLabel.setText( inLabel );

	}
	public void setVisible(boolean b) {
		if (b) {
			// Center the dialog over its parent
			Rectangle rect1 = getParent().bounds();
			Rectangle rect2 = bounds();
			// With the parent at (100,100) sized 400x300 and this dialog 250x150, it moves to
			// (175,175).
			move(rect1.x + (rect1.width - rect2.width)/2, rect1.y + (rect1.height - rect2.height)/2);
		}
		super.setVisible(b);
	}

	static class itBeanWindowAdapter extends WindowAdapter {
		private AboutDialog adaptee;
		itBeanWindowAdapter(AboutDialog adaptee) {
			this.adaptee = adaptee;
		}
		public void windowClosing(WindowEvent e) {
			if (e.getSource() == adaptee)
				adaptee.AboutDialog_WindowClosing(e);
		}
	}

	void AboutDialog_WindowClosing(WindowEvent e) {
		dispose();
	}

	class itBeanFrameAction implements ActionListener {
		public void actionPerformed(ActionEvent evt) {
			if (evt.getSource() == okButton)
				okButton_Clicked(evt);
		}
	}

	void okButton_Clicked(ActionEvent evt) {
		dispose();
	}

}
