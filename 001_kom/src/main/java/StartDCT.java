/*
 * An applet that shows a single button. Pressing it appends FILENAME to the applet's code base URL
 * string and launches a DiscreteCosineTransformation on that file in stand-alone mode.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import kom.itbeankit.mm.DiscreteCosineTransformation;

public class StartDCT extends Applet {
	Button startButton = new java.awt.Button();
	DiscreteCosineTransformation theDCT;
	URL theURL;
	String thefile = new String("");
	static final String FILENAME = "01-000-3532-flower.mbm";

	public void init() {
		setLayout(null);
		setSize(600,400);
		startButton.setLabel("Start DCT Applet");
		add(startButton);
		startButton.setBackground(Color.lightGray);
		startButton.setBounds(36,24,156,48);
		SymAction lSymAction = new SymAction();
		startButton.addActionListener(lSymAction);
	}

	/**
	 * Each click creates and starts a new transformation. Its mode and file URL are set before
	 * start is called.
	 */
	void startButton_ActionPerformed(ActionEvent e) {
		System.out.println("Start DCT Applet");
		theURL = getCodeBase();
		thefile = theURL.toString();
		thefile = (thefile + FILENAME);
		theDCT = new DiscreteCosineTransformation();
		theDCT.setStandAlone();
		theDCT.setTheFileURL(thefile);
		theDCT.start();
	}

	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			// Only events from the start button trigger the launch; other sources are ignored.
			if (object == startButton)
				startButton_ActionPerformed(event);
		}
	}
}
