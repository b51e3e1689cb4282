/*
 * A text-entry dialog with a scrolling text area above OK and Cancel buttons, centred over its
 * parent whenever it is shown. Each coding constructor stores one controller. On OK the entered
 * text goes to every non-null controller and the dialog hides; Cancel and the window's close
 * button only hide it. Text bound for the run-length decoder is checked first: each '!' after the
 * first character must follow a single digit. The nested listeners route button and window events
 * back to the dialog's handler methods.
 */
package kom.itbeankit.mm.coding.common;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import kom.itbeankit.mm.HuffmanEncoding;
import kom.itbeankit.mm.RunLengthDecoding;
import kom.itbeankit.mm.RunLengthEncoding;

import symantec.itools.awt.BorderPanel;

public class NewTextDialog extends Dialog {
	/**
	 * Set once addNotify has grown the window and shifted its children by the insets, so a
	 * re-created peer does not get the insets added twice.
	 */
	boolean fComponentsAdjusted = false;

	// controller
	RunLengthEncoding myController1;
	/**
	 * Each coding constructor sets only its own controller; the two- and three-argument
	 * constructors leave all of them null, so OK then just hides the dialog.
	 */
	RunLengthDecoding myController2;
	HuffmanEncoding myController3;

	BorderPanel borderPanel1;
	TextArea textArea1;
	Button ok;
	Button cancel;

	public NewTextDialog(Frame parent, boolean modal) {
		super(parent, modal);

		setLayout(new BorderLayout(0, 0));
		setVisible(false);
		setSize(437, 310);
		setBackground(new Color(16777215));
		borderPanel1 = new BorderPanel();

		borderPanel1.setLayout(new GridBagLayout());
		borderPanel1.setBounds(0, 0, 437, 310);
		borderPanel1.setBackground(new Color(16777215));
		add("Center", borderPanel1);
		textArea1 = new TextArea("", 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);
		textArea1.setBounds(0, 0, 416, 215);

		// The text area spans the whole first row and takes all spare height. The GridBag
		// constraints, not the setBounds values, decide where things end up once the panel is laid
		// out.
		GridBagConstraints constraintsTextArea1 = new GridBagConstraints();
		constraintsTextArea1.gridx = 0;
		constraintsTextArea1.gridy = 0;
		constraintsTextArea1.gridwidth = GridBagConstraints.REMAINDER;
		constraintsTextArea1.weightx = 1.0;
		constraintsTextArea1.weighty = 1.0;
		constraintsTextArea1.fill = GridBagConstraints.BOTH;
		constraintsTextArea1.insets = new Insets(0, 0, 0, 0);
		((GridBagLayout) borderPanel1.getLayout()).setConstraints(textArea1,
				constraintsTextArea1);
		borderPanel1.add(textArea1);

		ok = new Button();
		ok.setLabel("    OK    ");
		ok.setBounds(40, 237, 55, 23);
		ok.setBackground(new Color(12632256));

		GridBagConstraints constraintsOk = new GridBagConstraints();
		constraintsOk.gridx = 0;
		constraintsOk.gridy = 1;
		constraintsOk.anchor = GridBagConstraints.WEST;
		constraintsOk.fill = GridBagConstraints.NONE;
		constraintsOk.insets = new Insets(0, 40, 0, 0);
		((GridBagLayout) borderPanel1.getLayout()).setConstraints(ok,
				constraintsOk);
		borderPanel1.add(ok);

		cancel = new Button();
		cancel.setLabel("Cancel");
		cancel.setBounds(323, 237, 53, 23);
		cancel.setBackground(new Color(12632256));

		// Only Cancel has horizontal weight, so its column takes the free width and the east
		// anchor pushes the button to the right, while OK stays at the left.
		GridBagConstraints constraintsCancel = new GridBagConstraints();
		constraintsCancel.gridx = 1;
		constraintsCancel.gridy = 1;
		constraintsCancel.weightx = 1.0;
		constraintsCancel.weighty = 1.0;
		constraintsCancel.anchor = GridBagConstraints.EAST;
		constraintsCancel.fill = GridBagConstraints.NONE;
		constraintsCancel.insets = new Insets(0, 0, 0, 40);
		((GridBagLayout) borderPanel1.getLayout()).setConstraints(cancel,
				constraintsCancel);
		borderPanel1.add(cancel);

		setTitle("Dialog1");

		newWindow nw = new newWindow(this);
		this.addWindowListener(nw);
		SymAction lSymAction = new SymAction();
		cancel.addActionListener(lSymAction);
		ok.addActionListener(lSymAction);
	}

	/**
	 * The size is read before super.addNotify because the insets are known only once the native
	 * peer exists. The window is then enlarged by them, so the content area keeps the 437 by 310
	 * set in the constructor.
	 */
	public void addNotify() {
		// Record the size of the window prior to calling parents addNotify.
		Dimension d = getSize();

		super.addNotify();

		if (fComponentsAdjusted)
			return;

		// Adjust components according to the insets
		setSize(insets().left + insets().right + d.width, insets().top + insets().bottom
				+ d.height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++) {
			Point p = components[i].getLocation();
			p.translate(insets().left, insets().top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}

	public NewTextDialog(Frame parent, String sTitle, boolean modal) {
		this(parent, modal);
		setTitle(sTitle);
	}

	/* RunLengthEncoding
	 */
	public NewTextDialog(Frame parent, String sTitle, boolean modal, RunLengthEncoding RunLengthEncoding) {
		this(parent, modal);
		this.myController1 = RunLengthEncoding;

		setTitle(sTitle);
	}

	/* RunLengthDecoding
	 */
	public NewTextDialog(Frame parent, String sTitle, boolean modal, RunLengthDecoding RunLengthDecoding) {
		this(parent, modal);
		this.myController2 = RunLengthDecoding;

		setTitle(sTitle);
	}

	/* Huffman
	 */
	public NewTextDialog(Frame parent, String sTitle, boolean modal, HuffmanEncoding Huffmane) {
		this(parent, modal);
		this.myController3 = Huffmane;
		setTitle(sTitle);
	}

	/**
	 * Centring uses integer division. With the parent at (100,100) and sized 800 by 600, the 437
	 * by 310 dialog lands at (281,245). A dialog larger than its parent gets a smaller coordinate
	 * than the parent's. Hiding skips the parent lookup.
	 */
	public void setVisible(boolean b) {
		if (b) {
			Rectangle r1 = getParent().getBounds();
			Rectangle r2 = getBounds();

			// DialogMittig
			setLocation(r1.x + (r1.width - r2.width) / 2, r1.y + (r1.height - r2.height) / 2);
		}
		super.setVisible(b);
	}

	void Dialog1_WindowClosing(java.awt.event.WindowEvent event) {
		// Close the dialog
		setVisible(false);
	}

	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == cancel)
				cancel_ActionPerformed(event);
			else if (object == ok)
				ok_ActionPerformed(event);
		}
	}

	void cancel_ActionPerformed(java.awt.event.ActionEvent event) {
		setVisible(false);
	}

	void ok_ActionPerformed(java.awt.event.ActionEvent event) {
		if (myController2 != null) {
			boolean flag = false;
			// line keeps the text read here, so the scan goes on over the original input even
			// after the area is cleared. Each bad '!' raises its own message, and a '!' at index 0
			// is never checked.
			String line = textArea1.getText();
			int len = line.length();
			Character c1;

			// Überprüfe die Eingabe auf legale Zeichen
			for (int i = 1; i < len; i++) {
				c1 = new Character(line.charAt(i));
				if (c1.toString().equals("!")) {
					try {
						// parseInt of one character succeeds only for a digit. For "3!a" the check
						// passes; for "a!" the area is emptied.
						Integer.parseInt(new Character(line.charAt(i - 1)).toString());
					} catch (NumberFormatException e) {
						// Leert die TextArea
						textArea1.setText("");
						myController2.setIllegalMesage();
						System.out.println("Illegales Format fuer die Decodierung");
					}
				}
				// flag turns true whenever the loop runs, that is for any text of two or more
				// characters. By then the area may be empty, and setNewText then receives "".
				flag = true;
			}

			// Text mit mindestens zwei Zeichen wird uebernommen
			if (flag != false)
				myController2.setNewText(textArea1.getText());
		}

		// Aufruf (Reaktionieren) der Coding - Controller	
		// RunLengthCoding
		if (myController1 != null)
			myController1.setNewText(textArea1.getText());

		// Huffman Coding
		if (myController3 != null)
			myController3.setNewText(textArea1.getText());

		setVisible(false);
	}

	// Window Adapter for the Window - Events
	static class newWindow extends WindowAdapter {
		private NewTextDialog owner;

		/**
		 * Events from any other window are ignored, so the adapter closes only the dialog it was
		 * built for.
		 */
		public void windowClosing(java.awt.event.WindowEvent event) {

			Object object = event.getSource();
			if (object == owner) {
				owner.Dialog1_WindowClosing(event);
			}
		}

		newWindow(NewTextDialog adaptee) {
			owner = adaptee;
			owner = adaptee;
		}
	} // close WindowAdapter for the Window - Events

}
