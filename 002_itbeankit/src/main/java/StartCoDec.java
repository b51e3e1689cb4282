/*
 * Applet that places a single button at a fixed position on a 600x400 area. Each click of that
 * button goes through the inner SymAction listener to StartHC_ActionPerformed, which builds a new
 * HuffmanCodec and calls its start method.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import kom.itbeankit.mm.HuffmanCodec;

public class StartCoDec extends Applet {

	/**
	 * Start of Huffman Codec Applet
	 */
	
	// Fields
	Button    CoDec; 	
	HuffmanCodec codec;

	public void init() {
		// Layout mgt. isn't used here
		setLayout(null);
		setSize(600,400);

		CoDec = new Button();
		CoDec.setLabel("Huffman CoDec");
		// Absolute bounds are required because setLayout(null) leaves no layout manager to size or
		// place the button.
		CoDec.setBounds(24,24,156,48);
		CoDec.setFont(new Font("Dialog", Font.PLAIN, 14));
		CoDec.setForeground(new Color(0x000000));
		CoDec.setBackground(new Color(0xc0c0c0));
		add(CoDec);
		SymAction lSymAction = new SymAction();
		CoDec.addActionListener(lSymAction);
	}
	
	/*
	 * Event Handling
	 */
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			// The source is compared by identity, so only the CoDec button reaches the handler.
			Object object = event.getSource();
			// Button
			if (object == CoDec)
				StartHC_ActionPerformed(event);
		} 
	} 

	// "Handlers"
	void StartHC_ActionPerformed(ActionEvent event) {
		// Start codec
		codec = new HuffmanCodec();
		// Each click replaces the codec field with a fresh instance, so the applet keeps a
		// reference to the latest codec only.
		codec.start();
	}

}
