/*
 * Applet with a single start button that runs an inverse DCT on a fixed ".dct" file. Clicking the
 * button builds the file's URL by appending its name to the applet's code base, then hands that
 * URL to a new InvDiscreteCosineTransformation in stand-alone mode and starts it. SymAction passes
 * only clicks from startButton on to the handler.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import kom.itbeankit.mm.InvDiscreteCosineTransformation;

public class StartInvDCT extends java.applet.Applet {
	
	Button startButton;
	InvDiscreteCosineTransformation iDCT;
	URL theURL;
	String thefile = new String("");

	public void init() {
	    //{{INIT_CONTROLS
	    setLayout(null);
	    setSize(600,400);
	    startButton = new java.awt.Button();
	    startButton.setLabel("Start InvDCT Applet");
	    startButton.setBounds(36,24,156,48);
	    startButton.setBackground(new Color(12632256));
	    add(startButton);
	    //}}

	    
	    //{{REGISTER_LISTENERS
		SymAction lSymAction = new SymAction();
		startButton.addActionListener(lSymAction);
	    //}}
	}

	
	void startButton_ActionPerformed(java.awt.event.ActionEvent event) {
		System.out.println("Start DCT Applet");
		theURL = this.getCodeBase();
		thefile = theURL.toString();
		thefile = thefile+"01-000-3535-flower.dct";
		// Each click creates a fresh transformation instance and replaces the earlier reference in
		// iDCT.
		iDCT = new InvDiscreteCosineTransformation();
		iDCT.setStandAlone();
		iDCT.setTheFileURL(thefile);
		iDCT.start();
		}

	class SymAction implements java.awt.event.ActionListener {
	    public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			// Events from any other source are ignored.
			if (object == startButton)
			    startButton_ActionPerformed(event);
	    }
	}
}
