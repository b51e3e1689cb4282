/*
 * Opens an applet with three buttons. One SymAction listener sends each click to the handler for
 * its button. The first two buttons show a non-modal "Loading" dialog while a hub or switch frame
 * is built and shown, then dispose the dialog. The third button opens an About dialog. Each
 * handler first looks for the enclosing Frame to use as the dialog's parent.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import kom.itbeankit.common.itbeanframe.AboutDialog;
import kom.itbeankit.nw.ethernet.ItBeanHubFrame;
import kom.itbeankit.nw.ethernet.ItBeanSwitchFrame;

import symantec.itools.lang.Context;

public class Anfanger extends Applet{
	Button button1;
	Label label1;
	Button button2;
	Button button3;
	AnfangerProgressDialog pd1;
	AnfangerProgressDialog pd;
	ItBeanHubFrame ohFrame;
	ItBeanSwitchFrame swFrame;

    @Override
	public void init(){
		Context.setApplet(this);
		
		// With a null layout, each component keeps the exact bounds given by setBounds.
		setLayout(null);
		setSize(426,266);
		button1 = new Button();
		button1.setLabel("Start HUB");
		button1.setBounds(96,144,60,40);
		button1.setBackground(new Color(12632256));
		add(button1);
		label1 = new Label("Welcome to the HUB and Switch Applet");
		label1.setBounds(60,48,312,40);
		label1.setFont(new Font("Dialog",Font.PLAIN,16));
		add(label1);
		button2 = new Button();
		button2.setLabel("Start Switch");
		button2.setBounds(228,144,72,40);
		button2.setBackground(new Color(12632256));
		add(button2);
		button3 = new Button();
		button3.setLabel("About the Applet");
		button3.setBounds(288,216,108,40);
		button3.setBackground(new Color(12632256));
		add(button3);
		SymAction lSymAction = new SymAction();
		button1.addActionListener(lSymAction);
		button2.addActionListener(lSymAction);
		button3.addActionListener(lSymAction);
	}
	
	/**
	 * Compares the event source with each button field, so the buttons must be created before the
	 * listener is added.
	 */
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == button1)
				button1_ActionPerformed(event);
			else if (object == button2)
				button2_ActionPerformed(event);
			else if (object == button3)
				button3_ActionPerformed(event);
		}
	}
	
	void button1_ActionPerformed(ActionEvent event){
		Container theFrame = this;
		// Walks up the container chain until it reaches a Frame or runs out of parents.
		do
			theFrame = theFrame.getParent();
		while (theFrame != null && !(theFrame instanceof Frame));
		// Outside a frame, for example in a browser, a fresh hidden Frame serves as the dialog
		// owner.
		if (theFrame == null)
			theFrame = new Frame();
		// Because the dialog is non-modal, setVisible returns at once and the hub frame is built
		// while the dialog is showing.
		pd = new AnfangerProgressDialog((Frame) theFrame, false);
		pd.setVisible(true);
		ohFrame = new ItBeanHubFrame();
		ohFrame.setVisible(true);
		// The loading dialog is closed only after the hub frame is visible.
		pd.dispose();
	}

	void button2_ActionPerformed(ActionEvent event){
		Container theFrame = this;
		do
			theFrame = theFrame.getParent();
		while (theFrame != null && !(theFrame instanceof Frame));
		if (theFrame == null)
			theFrame = new Frame();
		pd1 = new AnfangerProgressDialog((Frame) theFrame, false);
		pd1.setVisible(true);
		swFrame = new ItBeanSwitchFrame();
		swFrame.setVisible(true);
		pd1.dispose();
	}

	void button3_ActionPerformed(ActionEvent event){
		Container theFrame = this;
		do
			theFrame = theFrame.getParent();
		while (theFrame != null && !(theFrame instanceof Frame));
		if (theFrame == null)
			theFrame = new Frame();
		AboutDialog activeDlg = new AboutDialog((Frame) theFrame, false);
		// This dialog is not disposed here and stays open until the user closes it.
		activeDlg.setVisible(true);
	}
}
