/*
 * Builds an AWT panel that shows one of two editable cosine formulas and turns user edits into
 * PanelEquationEvents for a single registered PanelEquationListener. Two radio checkboxes on the
 * left swap which formula panel is visible, and each also fires a CHANGE_DCT event carrying the
 * checkbox label. Each text field holds one constant of a formula, and pressing Enter in it fires
 * a CHANGE_CONSTANT1..9 event whose command is the field's current text. Every event goes through
 * firePanelEquationEvent, which sends CHANGE_DCT to changeDCT and all other ids to changeConstant,
 * so a listener must be registered before any edits are heard.
 */
package kom.itbeankit.applet.jpeg;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.TooManyListenersException;

import symantec.itools.awt.shape.HorizontalLine;
import symantec.itools.awt.shape.Line;

/**
 * Supports at most one PanelEquationListener at a time, and events fired while none is registered
 * are dropped.
 */
public class PanelEquation extends Panel {
	
	/**
	 * Sits under the null-layout root and uses BorderLayout: the checkbox column goes West and
	 * both formula panels go Center.
	 */
	Panel changeDCT;
	Panel DCTchoice;
	Checkbox DCTcheckbox;
	/**
	 * Makes the two checkboxes mutually exclusive, so only one can be selected at a time.
	 */
	CheckboxGroup DCTGroup;
	Checkbox FDCTcheckbox;
	/**
	 * One-variable formula panel, visible when construction finishes.
	 */
	Panel DCTEquationPanel;
	TextField textField3;
	/**
	 * label1, label2, label3 and horizontalLine1 are assigned twice in the constructor, so
	 * afterwards they refer to the two-variable panel's widgets; the one-variable panel's copies
	 * are reachable only through DCTEquationPanel.
	 */
	Label label2;
	Line line3;
	/**
	 * Constants of the one-variable formula (aConstant·X + bConstant)·PI / cConstant; the defaults
	 * 2, 1 and 16 give cos((2X+1)π/16).
	 */
	TextField aConstant;
	TextField bConstant;
	TextField cConstant;
	/**
	 * Two-variable formula panel, a product of a cosine in X and a cosine in Y; hidden when
	 * construction finishes.
	 */
	Panel FDCTEquationPanel;
	TextField textField1;
	Label label3;
	/**
	 * First factor of the two-variable formula, with the same roles as aConstant, bConstant and
	 * cConstant.
	 */
	TextField aConst;
	TextField bConst;
	TextField cConst;
	TextField textField2;
	Label label1;
	/**
	 * Second factor in Y: dConst multiplies Y, eConst is added and fConst is the divisor under the
	 * line.
	 */
	TextField dConst;
	TextField eConst;
	TextField fConst;
	/**
	 * Definition of Listener
	 */
	private PanelEquationListener listener;
	HorizontalLine horizontalLine1;
	Label label4;
	HorizontalLine horizontalLine2;
	Label label5;
	Label label6;
	public PanelEquation() {
		// Null layout: children appear only where their own setBounds puts them.
		setLayout(null);
		setSize(450,160);
		
		changeDCT = new Panel();
		changeDCT.setLayout(new BorderLayout(0,0));
		changeDCT.setBounds(0,0,460,160);
		add(changeDCT);
		
		DCTchoice = new Panel();
		DCTchoice.setLayout(null);
		DCTchoice.setBounds(0,0,70,160);
		DCTchoice.setBackground(new Color(16777215));
		changeDCT.add("West",DCTchoice);
		
		/**
		 * Panel to select DCT or FDCT
		 */
		
		DCTGroup = new CheckboxGroup();
		// Starts unselected, while FDCTcheckbox is created selected.
		DCTcheckbox = new Checkbox("DCT",DCTGroup,false);
		DCTcheckbox.setBounds(0,12,70,40);
		DCTchoice.add(DCTcheckbox);
		DCTcheckbox.setCursor(new Cursor(Cursor.HAND_CURSOR));
		
		FDCTcheckbox = new Checkbox("FDCT",DCTGroup,true);
		FDCTcheckbox.setBounds(0,96,70,40);
		DCTchoice.add(FDCTcheckbox);
		FDCTcheckbox.setCursor(new Cursor(Cursor.HAND_CURSOR));
	
		
		/**
		 * DCT Panel
		 */
		DCTEquationPanel = new Panel();
		DCTEquationPanel.setLayout(null);
		// Uses the same bounds as FDCTEquationPanel, so the two occupy the same spot when their
		// visibility is swapped.
		DCTEquationPanel.setBounds(70,0,390,160);
		DCTEquationPanel.setBackground(new Color(16777215));
		changeDCT.add("Center",DCTEquationPanel);
		
		/*********************************************************************
		 * DCT Panel got the equation of 1D DCT,
		 * and it can manipulate the constants
		 *********************************************************************/
		
		/*
		 * Initialize 1D DCT equation
		 */
		
		label1 = new Label("COS (");
		// The label, fields and line are placed so they read as "COS ( a X + b ) PI" with c under
		// the line at y 86, forming a fraction.
		label1.setBounds(24,60,48,36);
		// Style 1 is Font.BOLD.
		label1.setFont(new Font("Dialog",1,16));
		DCTEquationPanel.add(label1);
		
		bConstant = new TextField();
		// The adapter class fixes the event id: bConstant maps to CHANGE_CONSTANT2 even though it
		// is created before aConstant.
		PanelEquationAdapter2 lv2 = new PanelEquationAdapter2();
		bConstant.addActionListener(lv2);
		// Setting the initial text fires no event; only an action event on the field does, so the
		// listener is not told these defaults.
		bConstant.setText("1");
		bConstant.setBounds(146,60,30,20);
		bConstant.setFont(new Font("Dialog",1,12));
		bConstant.setForeground(new Color(255));
		DCTEquationPanel.add(bConstant);
		
		aConstant = new TextField();
		// aConstant maps to CHANGE_CONSTANT1.
		PanelEquationAdapter1 lv1 = new PanelEquationAdapter1();
		aConstant.addActionListener(lv1);
		aConstant.setText("2");
		aConstant.setBounds(72,60,30,20);
		aConstant.setFont(new Font("Dialog",1,12));
		aConstant.setForeground(new Color(255));
		DCTEquationPanel.add(aConstant);
		
		horizontalLine1 = new HorizontalLine();
		horizontalLine1.setBounds(46,86,132,2);
		DCTEquationPanel.add(horizontalLine1);
		
		// Alignment 1 is Label.CENTER.
		label2 = new Label(" X + ",1);
		label2.setBounds(110,60,30,24);
		label2.setFont(new Font("Dialog",1,12));
		DCTEquationPanel.add(label2);
		
		cConstant = new TextField();
		PanelEquationAdapter3 lv3 = new PanelEquationAdapter3();
		cConstant.addActionListener(lv3);
		// cConstant, the divisor, maps to CHANGE_CONSTANT3.
		cConstant.setText("16");
		cConstant.setBounds(110,96,32,20);
		cConstant.setFont(new Font("Dialog",1,12));
		cConstant.setForeground(new Color(255));
		DCTEquationPanel.add(cConstant);
		
		label3 = new Label(") PI");
		label3.setBounds(182,60,48,36);
		label3.setFont(new Font("Dialog",1,16));
		DCTEquationPanel.add(label3);
		
		
		/**
		 * FDCT Panel
		 */
		
		FDCTEquationPanel = new Panel();
		FDCTEquationPanel.setLayout(null);
		FDCTEquationPanel.setBounds(70,0,390,160);
		FDCTEquationPanel.setBackground(new Color(16777215));
		// The second add to Center takes over BorderLayout's center slot, so DCTEquationPanel
		// stays a child but keeps only the bounds set by its own setBounds call.
		changeDCT.add("Center",FDCTEquationPanel);
		
		/*********************************************************************
		 * FDCT Panel got the equation of 2D DCT,
		 * and it can manipulate the constants
		 *********************************************************************/
		
		/*
		 * Initialize 2D DCT equation
		 */
		
		label1 = new Label("COS (");
		// The same layout as the one-variable panel, shifted left to x 0 so that the second cosine
		// factor fits.
		label1.setBounds(0,60,48,36);
		label1.setFont(new Font("Dialog",1,16));
		FDCTEquationPanel.add(label1);
		
		bConst = new TextField();
		// bConst maps to CHANGE_CONSTANT5, aConst below to 4, and cConst to 6.
		PanelEquationAdapter5 lv5 = new PanelEquationAdapter5();
		bConst.addActionListener(lv5);
		bConst.setText("1");
		bConst.setBounds(122,60,30,20);
		bConst.setFont(new Font("Dialog",1,12));
		bConst.setForeground(new Color(255));
		FDCTEquationPanel.add(bConst);
		
		aConst = new TextField();
		PanelEquationAdapter4 lv4 = new PanelEquationAdapter4();
		aConst.addActionListener(lv4);
		aConst.setText("2");
		aConst.setBounds(50,60,30,20);
		aConst.setFont(new Font("Dialog",1,12));
		aConst.setForeground(new Color(255));
		FDCTEquationPanel.add(aConst);
		
		horizontalLine1 = new HorizontalLine();
		horizontalLine1.setBounds(26,84,134,2);
		FDCTEquationPanel.add(horizontalLine1);
		
		label2 = new Label(" X + ",1);
		label2.setBounds(86,60,30,24);
		label2.setFont(new Font("Dialog",1,12));
		FDCTEquationPanel.add(label2);
		
		cConst = new TextField();
		PanelEquationAdapter6 lv6 = new PanelEquationAdapter6();
		cConst.addActionListener(lv6);
		cConst.setText("16");
		cConst.setBounds(84,96,36,20);
		cConst.setFont(new Font("Dialog",1,12));
		cConst.setForeground(new Color(255));
		FDCTEquationPanel.add(cConst);
		
		// The trailing dot stands for the multiplication between the two cosine factors.
		label3 = new Label(") PI . ");
		label3.setBounds(158,60,36,36);
		label3.setFont(new Font("Dialog",1,16));
		FDCTEquationPanel.add(label3);
		
		// The second factor starts at x 194 and mirrors the first one's layout.
		label4 = new Label("COS (");
		label4.setBounds(194,60,48,36);
		label4.setFont(new Font("Dialog",1,16));
		FDCTEquationPanel.add(label4);
		
		eConst = new TextField();
		// eConst maps to CHANGE_CONSTANT8, dConst below to 7, and fConst to 9.
		PanelEquationAdapter8 lv8 = new PanelEquationAdapter8();
		eConst.addActionListener(lv8);
		eConst.setText("1");
		eConst.setBounds(302,60,30,20);
		eConst.setFont(new Font("Dialog",1,12));
		eConst.setForeground(new Color(255));
		FDCTEquationPanel.add(eConst);
		
		dConst = new TextField();
		PanelEquationAdapter7 lv7 = new PanelEquationAdapter7();
		dConst.addActionListener(lv7);
		dConst.setText("2");
		dConst.setBounds(242,60,30,20);
		dConst.setFont(new Font("Dialog",1,12));
		dConst.setForeground(new Color(255));
		FDCTEquationPanel.add(dConst);
		
		horizontalLine2 = new HorizontalLine();
		horizontalLine2.setBounds(206,84,134,2);
		FDCTEquationPanel.add(horizontalLine2);
		
		label5 = new Label(" Y + ",1);
		label5.setBounds(267,60,30,24);
		label5.setFont(new Font("Dialog",1,12));
		FDCTEquationPanel.add(label5);
		
		fConst = new TextField();
		PanelEquationAdapter9 lv9 = new PanelEquationAdapter9();
		fConst.addActionListener(lv9);
		fConst.setText("16");
		fConst.setBounds(266,96,36,20);
		fConst.setFont(new Font("Dialog",1,12));
		fConst.setForeground(new Color(255));
		FDCTEquationPanel.add(fConst);
		
		label6 = new Label(") PI");
		label6.setBounds(338,60,50,36);
		label6.setFont(new Font("Dialog",1,16));
		FDCTEquationPanel.add(label6);
		
		
		
		/**
		 * Initialize panel
		 */
		
		DCTEquationPanel.setVisible(true);
		// The one-variable panel starts visible even though FDCTcheckbox starts checked; the
		// panels change only on the next item event from a checkbox.
		FDCTEquationPanel.setVisible(false);
	
		/**
		 * If user choose DCT or FDCT in GUI panel
		 */
		SymItem lSymItem = new SymItem();
		// SymItem only swaps panel visibility, and both listeners receive each ItemEvent from
		// these boxes.
		DCTcheckbox.addItemListener(lSymItem);
		FDCTcheckbox.addItemListener(lSymItem);
		
		/**
		 * Event definition PanelEquation equation
		 */
		
		PanelEquationItemAdapter lPanelEquationItemListener = new PanelEquationItemAdapter();
		// Fires CHANGE_DCT for either box, so the listener tells the choice apart by the event
		// command, "DCT" or "FDCT".
		DCTcheckbox.addItemListener(lPanelEquationItemListener);
		FDCTcheckbox.addItemListener(lPanelEquationItemListener);
		
		
	}	
	
	
	/**
	 * User choose DCT, then the DCT panel is hidden and the FDCT panel shown
	 */
	void DCTcheckbox_ItemStateChanged(ItemEvent calt) {
		// The event's state is not checked, so any item event from this box, whether selected or
		// deselected, shows the two-variable panel.
		DCTEquationPanel.setVisible(false);
		FDCTEquationPanel.setVisible(true);
		
	}
	/**
	 * User choose FDCT, then the FDCT panel is hidden and the DCT panel shown
	 */
	void FDCTcheckbox_ItemStateChanged(ItemEvent calt) {
		// Also ignores the event's state.
		FDCTEquationPanel.setVisible(false);
		DCTEquationPanel.setVisible(true);
	}
	
	/**
	 * Passes the event to the registered listener
	 */
	public void firePanelEquationEvent(PanelEquationEvent se) {
	    
	    // With no listener the event is discarded, not queued.
	    if (listener == null)   return;
	    
	    // 1010 is PanelEquationEvent.CHANGE_DCT; all other ids, including CHANGE_CONSTANT1..9, go
	    // to changeConstant.
	    if (se.getID() == 1010)
	    {	    	
	    	listener.changeDCT(se);	    			    	
	    }
	    else
	    {	    	
	    listener.changeConstant(se);
	    }
	}
	
	/**
	 * To add the listener in the event
	 */
	public void addPanelEquationListener(PanelEquationListener PanelEquationListener) throws TooManyListenersException {
	    
	    // Re-adding the current listener does nothing and a different one throws; passing null
	    // throws if a listener is already set, but is ignored when none is.
	    if (listener != null && listener!=PanelEquationListener)
	      throw new TooManyListenersException("Already a DataPanelListener registrated");
	    else if (PanelEquationListener != null)
	      listener = PanelEquationListener;
	}
	
	/**
	 * To remove the listener in the event
	 */
	public void removePanelEquationListener(PanelEquationListener PanelEquationListener) {
	    // Removes only the registered instance, compared by reference; any other argument leaves
	    // it in place.
	    if (listener == PanelEquationListener)
	        listener = null;
	}
	
	/**
	 * Routes item events to the show/hide handlers by comparing the event source with the two
	 * checkbox fields.
	 */
	class SymItem implements ItemListener {
		public void itemStateChanged(ItemEvent event) {
			Object object = event.getSource();
			if (object == DCTcheckbox)
				DCTcheckbox_ItemStateChanged(event);
			else if (object == FDCTcheckbox)
				FDCTcheckbox_ItemStateChanged(event);
		}
	}
	
	/**
	 * Fires a CHANGE_DCT event with the label of the chosen checkbox
	 */
	class PanelEquationItemAdapter implements ItemListener{

		public void itemStateChanged(ItemEvent ie) {
			// The cast holds because this adapter is attached only to the two Checkboxes.
			Checkbox checkbox = (Checkbox)ie.getSource();
			// The event source is the adapter object, not the checkbox or PanelEquation.
			firePanelEquationEvent(new PanelEquationEvent(this, PanelEquationEvent.CHANGE_DCT,checkbox.getLabel()));
		}
		
	}
	
	
	/**
	 * The listener for 1D DCT text field, it always listen if the field have occured the event
	 */
	class PanelEquationAdapter1 implements ActionListener{

		public void actionPerformed(ActionEvent ae) {
			// The source is always aConstant; its text is passed unparsed, so empty or non-numeric
			// input reaches the listener as it stands.
			TextField textField = (TextField)ae.getSource();
			firePanelEquationEvent(new PanelEquationEvent(this, PanelEquationEvent.CHANGE_CONSTANT1, textField.getText()));
		}			
	}
	
	/**
	 * Attached only to bConstant, the term added to X.
	 */
	class PanelEquationAdapter2 implements ActionListener{

		public void actionPerformed(ActionEvent ae) {
			TextField textField = (TextField)ae.getSource();
			firePanelEquationEvent(new PanelEquationEvent(this, PanelEquationEvent.CHANGE_CONSTANT2, textField.getText()));
		}			
	}

	/**
	 * Attached only to cConstant, the divisor of the one-variable formula.
	 */
	class PanelEquationAdapter3 implements ActionListener{

		public void actionPerformed(ActionEvent ae) {
			TextField textField = (TextField)ae.getSource();
			firePanelEquationEvent(new PanelEquationEvent(this, PanelEquationEvent.CHANGE_CONSTANT3, textField.getText()));
		}			
	}
	
	
	/**
	 * The listener for 2D DCT text field, it always listen if the field have occured the event
	 */
	
	class PanelEquationAdapter4 implements ActionListener{

		/**
		 * Attached only to aConst, the X multiplier in the first factor.
		 */
		public void actionPerformed(ActionEvent ae) {
			TextField textField = (TextField)ae.getSource();
			firePanelEquationEvent(new PanelEquationEvent(this, PanelEquationEvent.CHANGE_CONSTANT4, textField.getText()));
		}			
	}
	/**
	 * Attached only to bConst, the term added to X in the first factor.
	 */
	class PanelEquationAdapter5 implements ActionListener{

		public void actionPerformed(ActionEvent ae) {
			TextField textField = (TextField)ae.getSource();
			firePanelEquationEvent(new PanelEquationEvent(this, PanelEquationEvent.CHANGE_CONSTANT5, textField.getText()));
		}			
	}
	/**
	 * Attached only to cConst, the divisor of the first factor.
	 */
	class PanelEquationAdapter6 implements ActionListener{

		public void actionPerformed(ActionEvent ae) {
			TextField textField = (TextField)ae.getSource();
			firePanelEquationEvent(new PanelEquationEvent(this, PanelEquationEvent.CHANGE_CONSTANT6, textField.getText()));
		}			
	}
	/**
	 * Attached only to dConst, the Y multiplier in the second factor.
	 */
	class PanelEquationAdapter7 implements ActionListener{
		
		public void actionPerformed(ActionEvent ae) {
			TextField textField = (TextField)ae.getSource();
			firePanelEquationEvent(new PanelEquationEvent(this, PanelEquationEvent.CHANGE_CONSTANT7, textField.getText()));
		}			
	}
	/**
	 * Attached only to eConst, the term added to Y.
	 */
	class PanelEquationAdapter8 implements ActionListener{

		public void actionPerformed(ActionEvent ae) {
			TextField textField = (TextField)ae.getSource();
			firePanelEquationEvent(new PanelEquationEvent(this, PanelEquationEvent.CHANGE_CONSTANT8, textField.getText()));
		}			
	}
	/**
	 * Attached only to fConst, the divisor of the second factor.
	 */
	class PanelEquationAdapter9 implements ActionListener{

		public void actionPerformed(ActionEvent ae) {
			TextField textField = (TextField)ae.getSource();
			firePanelEquationEvent(new PanelEquationEvent(this, PanelEquationEvent.CHANGE_CONSTANT9, textField.getText()));
		}			
	}
	

}
