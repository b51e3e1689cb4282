/*
 * An applet that shows one start button. Pressing it builds a file URL from the applet's code base
 * plus a fixed file name, then sets up a DiscreteCosineTransformation in stand-alone mode on that
 * file and starts it.
 */
import java.awt.Button;
import java.awt.Color;
import java.net.URL;

import kom.itbeankit.mm.DiscreteCosineTransformation;

public class StartDCT extends java.applet.Applet {
	Button startButton;
	DiscreteCosineTransformation theDCT;
	URL theURL;
	String thefile = new String("");

	public void init() {
		// With a null layout the button keeps exactly the bounds set below.
		setLayout(null);
		setSize(600, 400);
		startButton = new Button();
		startButton.setLabel("Start DCT Applet");
		startButton.setBounds(36, 24, 156, 48);
		startButton.setBackground(new Color(0xc0c0c0));
		add(startButton);
		SymAction lSymAction = new SymAction();
		startButton.addActionListener(lSymAction);
	}

	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == startButton)
				startButton_ActionPerformed(event);
		}
	}

	void startButton_ActionPerformed(java.awt.event.ActionEvent event) {
		System.out.println("Start DCT Applet");
		theURL = getCodeBase();
		thefile = theURL.toString();
		// The name is appended straight to the code base string, so the file is looked up beside
		// the applet's classes.
		thefile += "01-000-3532-flower.mbm";

		theDCT = new DiscreteCosineTransformation();
		// Both setters run before start() so the transformation already has its mode and file when
		// it begins.
		theDCT.setStandAlone();
		theDCT.setTheFileURL(thefile);
		theDCT.start();

	}
}
