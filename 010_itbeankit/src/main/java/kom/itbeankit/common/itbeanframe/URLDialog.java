/*
 * Modal AWT dialog that asks for a URL in one text field and keeps the parsed result for the
 * caller to read after it closes. Construction builds the text field and two buttons through lazy
 * getters and places them at fixed pixel bounds. It then registers the dialog itself as listener
 * for all three components and for its own window events. OK or Enter parses the text into url and
 * disposes the dialog, while a parse failure keeps it open. Cancel and the close box dispose
 * without touching url, so getURL returns what setURL or an earlier OK stored, or null.
 */
package kom.itbeankit.common.itbeanframe;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.MalformedURLException;
import java.net.URL;

public class URLDialog extends Dialog implements ActionListener, WindowListener {
	private TextField ivjTextField1 = null;
	private Button ivjButton1 = null;
	private Button ivjButton2 = null;
	private URL url;
public URLDialog(Frame owner) {
	// The true flag makes the dialog modal, so showing it blocks the caller until one of the
	// dispose paths runs.
	super(owner, true);
	initialize();
}
public URLDialog(Frame owner, String title) {
	this(owner);
	setTitle(title);
}
/**
 * Enter in the text field arrives here through the field's own action listener and takes the same
 * path as the OK button.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == getButton1()) 
		conn1(e);
	if (e.getSource() == getButton2()) 
		conn2(e);
	if (e.getSource() == getTextField1()) 
		conn3(e);
}
private void cancelPressed() {
	dispose();
	return;
}
private void conn0( WindowEvent arg1) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn1( ActionEvent arg1) {
	try {
		okPressed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn2( ActionEvent arg1) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn3( ActionEvent arg1) {
	try {
		okPressed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the Button1 property value.
 * @return java.awt.Button
 */
private Button getButton1() {
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new java.awt.Button();

			ivjButton1.setName("Button1");

			// These are absolute bounds because initialize sets a null layout; both 125-pixel
			// buttons sit on one row inside the 503-pixel-wide dialog.
			ivjButton1.setBounds(84, 85, 125, 30);
			ivjButton1.setLabel("OK");
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}
/**
 * Return the Button2 property value.
 * @return java.awt.Button
 */
private Button getButton2() {
	if (ivjButton2 == null) {
		try {
			ivjButton2 = new java.awt.Button();

			ivjButton2.setName("Button2");

			ivjButton2.setBounds(294, 85, 125, 30);
			ivjButton2.setLabel("Cancel");
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton2;
}
/**
 * Return the TextField1 property value.
 * @return java.awt.TextField
 */
private TextField getTextField1() {
	// Built on first call and then cached; initialize calls this during construction, which is why
	// okPressed and setURL can read ivjTextField1 directly.
	if (ivjTextField1 == null) {
		try {
			ivjTextField1 = new java.awt.TextField();

			ivjTextField1.setName("TextField1");

			ivjTextField1.setBackground(Color.white);
			ivjTextField1.setBounds(35, 45, 432, 25);
			ivjTextField1.setColumns(100);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField1;
}
public URL getURL() {
	return url;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {

	// Failures are only printed to standard output; the caller gets no signal and execution
	// continues.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Initializes connections
 */
private void initConnections() {
	this.addWindowListener(this);
	getButton1().addActionListener(this);
	getButton2().addActionListener(this);
	getTextField1().addActionListener(this);
}
/**
 * Initialize the class.
 */
private void initialize() {
	setName("URLDialog");
	setName("URLDialog");
	setLayout(null);
	setBackground(java.awt.SystemColor.window);
	setSize(503, 137);
	add(getTextField1(), getTextField1().getName());
	add(getButton1(), getButton1().getName());
	add(getButton2(), getButton2().getName());
	initConnections();
}
private void okPressed() {
	String string = ivjTextField1.getText();
	try {
		// On success url is replaced and the dialog closes; on MalformedURLException url keeps its
		// earlier value.
		url = new URL(string);
	}
	catch (MalformedURLException e) { 
		// briefly show the error in the title bar and keep the dialog open
		String saveTitle = getTitle();
		setTitle("URL malformed");
		try {
			// Blocks the calling thread for half a second while the error title is set, then puts
			// the previous title back.
			Thread.sleep(500);
		}
		catch (InterruptedException ie) {}
		setTitle(saveTitle);
		return;
	}
	dispose();
}
public void setURL(URL u) {
	url = u;
	// u must not be null, since toExternalForm is called on it; the field shows the URL text so
	// the dialog opens with it filled in.
	ivjTextField1.setText(u.toExternalForm());
}
public void windowActivated(WindowEvent e) {}
public void windowClosed(WindowEvent e) {}
public void windowClosing(WindowEvent e) {
	// Only closing of this dialog itself is handled, and dispose leaves url as it was.
	if (e.getSource()==this) 
		conn0(e);
}
public void windowDeactivated(WindowEvent e) {}
public void windowDeiconified(WindowEvent e) {}
public void windowIconified(WindowEvent e) {}
public void windowOpened(WindowEvent e) {}
}
