package kom.itbeankit.common.itbeanframe;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Yes/No dialog; Yes also asks the parent window to close.
 */
public class QuitDialog extends Dialog {

	boolean fComponentsAdjusted = false;
	Button yesButton;
	Button noButton;
	Label QuitLabel;
	boolean response;

	/**
	* Constructs a Quit Dialog with no title.<br>
	@param parent      The Frame from which this Dialog is launched. This is also where it will be centered if you use setVisible(true)<br>
	@param modal      The flag which determines the modality of the Dialog. "true" means that this dilog will block input to other windows, and output from other windows except to this Dialog.
	*/
	public QuitDialog(Frame parent, boolean modal) {
		super(parent, modal);
		//{{INIT_CONTROLS
		setLayout(null);
		setVisible(false);
		setSize(337, 135);
		yesButton = new Button();
		yesButton.setLabel(" Yes ");
		yesButton.setBounds(72, 80, 79, 22);
		yesButton.setFont(new Font("Dialog", Font.BOLD, 12));
		add(yesButton);
		noButton = new Button();
		noButton.setLabel("  No  ");
		noButton.setBounds(185, 80, 79, 22);
		noButton.setFont(new Font("Dialog", Font.BOLD, 12));
		add(noButton);
		QuitLabel = new Label("Do you really want to quit?", Label.CENTER);
		QuitLabel.setBounds(78, 33, 180, 23);
		add(QuitLabel);
		//}}
		setTitle("Quit");
		addWindowListener(new itBeanWindowAdapter(this));
		itBeanFrameAction lItBeanAction = new itBeanFrameAction();
		noButton.addActionListener(lItBeanAction);
		yesButton.addActionListener(lItBeanAction);
	}
	/**
	 * Grows the window by its insets and shifts every child by the top-left inset once the native
	 * peer exists, so the absolute bounds from the constructor land inside the border.
	 */
	public void addNotify() {
		// Record the size of the window prior to calling parents addNotify.
		Dimension size = getSize();
		super.addNotify();
		// Without this flag, a repeated addNotify would add the insets a second time.
		if (fComponentsAdjusted)
			return;

		// Adjust components according to the insets
		setSize(insets().left + insets().right + size.width, insets().top + insets().bottom + size.height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++) {
			Point p = components[i].location();
			p.translate(insets().left, insets().top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}
	/**
	* Constructs a QuitDialog with the specified title.<br>
	@param parent      The Frame from which this Dialog is launched. This is also where it will be centered if you use setVisible(true)<br>
	@param title      The title that will appear in the border of this Dialog.<br>
	@param modal      The flag that determines the modality of the Dialog. "true" means that this dilog will block input to other windows, and output from other windows except to this Dialog.
	*/
	public QuitDialog(Frame parent, String title, boolean modal) {
		this(parent, modal);
		setTitle(title);
	}
	/**
	* Shows the QuitDialog centered over its Frame.
	*/
	public void setVisible(boolean visible) {
		if (visible) {
			// getParent must be the owning Frame here; the position can be negative when the
			// dialog is larger than its parent.
			Rectangle bounds = getParent().getBounds();
			Rectangle abounds = getBounds();
			setLocation(bounds.x + (bounds.width - abounds.width) / 2, bounds.y + (bounds.height - abounds.height) / 2);
		}
		super.setVisible(visible);
	}
	static class itBeanWindowAdapter extends WindowAdapter {
		private QuitDialog quitDialog;
		public void windowClosing(WindowEvent event) {
			Object object = event.getSource();
			if (object == quitDialog)
				quitDialog.QuitDialog_WindowClosing(event);
		}
		itBeanWindowAdapter(QuitDialog adaptee) {
			quitDialog = adaptee;
		}
	}

	/**
	* Closes the dialog when its window is closed.
	*/
	void QuitDialog_WindowClosing(WindowEvent event) {
		dispose();
	}
	/**
	* A named inner class to listen for action events.
	*/
	class itBeanFrameAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == noButton)
				noButton_Clicked(event);
			else if (object == yesButton)
				yesButton_Clicked(event);
		}
	}
	void yesButton_Clicked(java.awt.event.ActionEvent event) {
		// Ask the parent window to close
		Toolkit tToolkit = Toolkit.getDefaultToolkit();
		// The close request is posted to the event queue rather than done directly, so the
		// parent's own WINDOW_CLOSING listeners decide what happens, and only after this handler
		// returns.
		tToolkit.getSystemEventQueue().postEvent(new WindowEvent((Window) getParent(), WindowEvent.WINDOW_CLOSING));
		// response is set only by a button; closing the window leaves it false, the field's
		// default.
		response = true;
		dispose();
	}

	void noButton_Clicked(java.awt.event.ActionEvent event) {
		response = false;
		dispose();
	}
	/**
	* Gets the response from the user.
	@return A boolean set to true if the user presses the "Yes"-button.
	*/
	public boolean getResponse() {
		return response;
	}
}
