/*
 * Builds an AWT selection control from panels placed at fixed coordinates: a Y/U/V radio group
 * picks a matrix letter, a Block/Matrix toggle picks the mode, and two 0..5 sliders feed xnum and
 * ynum, which are echoed into read-only text fields when the mouse is released. The inner listener
 * classes SymItem, SymMouse and SymText route each AWT event by its source to a per-widget handler
 * method. Those handlers share the matrix, xnum and ynum fields. Most selection changes re-enable
 * the Accept button; clicking it disables the button again and sends an AcceptEvent to every
 * registered AcceptListener. main shows the control alone in a closable frame.
 */
package kom.itbeankit.mm.coding.common;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.util.Vector;

import symantec.itools.awt.HorizontalSlider;
import symantec.itools.awt.VerticalSlider;
import symantec.itools.awt.shape.HorizontalLine;
import symantec.itools.awt.shape.VerticalLine;

/**
 * Extends a bare Container and positions its three panels and the Accept button with setBounds, so
 * resizing the host does not rearrange them.
 */
public class YUVselect extends Container
{
	Panel panel1;
	Checkbox radioButton1;
	CheckboxGroup Group1;
	Checkbox radioButton2;
	Checkbox radioButton3;
	HorizontalLine horizontalLine2;
	Panel panel2;
	TextField textField1;
	TextField textField2;
	Label label1;
	VerticalLine verticalLine1;
	HorizontalSlider horizontalSlider1;
	VerticalSlider verticalSlider1;
	HorizontalLine horizontalLine1;
	Panel panel3;
	Checkbox checkbox2;
	CheckboxGroup Group2;
	Checkbox checkbox1;
	VerticalLine verticalLine2;
	Button button1;

	// Definition of an event-source
	// ===============================================================
	private Vector  acceptListeners = new Vector();

	/**
	 * Last slider positions, read on mouse release or zeroed by a Matrix reset; they are sent with
	 * the event only in Block mode.
	 */
	protected int xnum;
	protected int ynum;

	/**
	 * Slider bounds, defaulting to 0..5 to match the constructor; the setters push a changed value
	 * straight to the matching slider.
	 */
	protected int minYNumber = 0;
	protected int maxYNumber = 5;
	protected int minXNumber = 0;
	protected int maxXNumber = 5;
	/**
	 * Letter sent with every AcceptEvent; it starts as 'Y' to agree with the preselected Y radio
	 * button.
	 */
	protected char matrix = 'Y';


	public YUVselect()
	{

		//panel1
		panel1 = new Panel();
		// A null layout makes each child keep the exact setBounds coordinates given below.
		panel1.setLayout(null);
		panel1.setBounds(180,60,96,144);
		add(panel1);

		//radio buttons
		Group1 = new CheckboxGroup();
		radioButton1 = new Checkbox("Y Matrix",Group1, true);
		radioButton1.setBounds(12,12,72,24);
		panel1.add(radioButton1);
		radioButton1.setCursor(new Cursor(Cursor.HAND_CURSOR));

		radioButton2 = new Checkbox("U Matrix",Group1,false);
		radioButton2.setBounds(12,48,72,24);
		panel1.add(radioButton2);
		radioButton2.setCursor(new Cursor(Cursor.HAND_CURSOR));

		radioButton3 = new Checkbox("V Matrix",Group1,false);
		radioButton3.setBounds(12,84,72,28);
		panel1.add(radioButton3);
		radioButton3.setCursor(new Cursor(Cursor.HAND_CURSOR));

		//line
		horizontalLine2 = new HorizontalLine();
		horizontalLine2.setBounds(-12,0,108,2);
		panel1.add(horizontalLine2);

		//panel2
		panel2 = new Panel();
		panel2.setLayout(null);
		panel2.setBounds(0,60,180,144);
		add(panel2);
		// Starts disabled because the Matrix toggle starts selected; only choosing Block enables
		// the slider panel.
		panel2.setEnabled(false);

		//textfields
		textField1 = new TextField();
		// Read-only: the field only displays values written by the slider release handlers, and it
		// starts at "0" like xnum and ynum.
		textField1.setEditable(false);
		textField1.setText("0");
		textField1.setBounds(60,72,36,24);
		panel2.add(textField1);
		textField1.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		textField2 = new TextField();
		textField2.setEditable(false);
		textField2.setText("0");
		textField2.setBounds(120,72,36,24);
		panel2.add(textField2);
		textField2.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		//label
		label1 = new Label("X",1);
		label1.setBounds(96,72,24,28);
		panel2.add(label1);

		//line
		verticalLine1 = new VerticalLine();
		verticalLine1.setBounds(168,-12,2,156);
		panel2.add(verticalLine1);

		// horizontal slider
		horizontalSlider1 = new HorizontalSlider();
		try
		{
			// Range and look are set here, and the range is set again from the min/max fields
			// after every widget is built; vetoed properties are ignored.
			horizontalSlider1.setMaxValue(5);
		}
		catch (java.beans.PropertyVetoException e)
		{
		}
		try
		{
			horizontalSlider1.setMinValue(0);
		}
		catch (java.beans.PropertyVetoException e)
		{
		}
		try
		{
			horizontalSlider1.setShowBorder(false);
		}
		catch (java.beans.PropertyVetoException e)
		{
		}
		try
		{
			horizontalSlider1.setTickStyle(0);
		}
		catch (java.beans.PropertyVetoException e)
		{
		}
		horizontalSlider1.setBounds(48,6,108,48);
		panel2.add(horizontalSlider1);
		horizontalSlider1.setCursor(new Cursor(Cursor.HAND_CURSOR));

		//vertical slider
		verticalSlider1 = new VerticalSlider();
		try
		{
			verticalSlider1.setMaxValue(5);
		}
		catch (java.beans.PropertyVetoException e)
		{
		}
		try
		{
			verticalSlider1.setMinValue(0);
		}
		catch (java.beans.PropertyVetoException e)
		{
		}
		try
		{
			verticalSlider1.setShowBorder(false);
		}
		catch (java.beans.PropertyVetoException e)
		{
		}
		try
		{
			verticalSlider1.setTickStyle(1);
		}
		catch (java.beans.PropertyVetoException e)
		{
		}
		verticalSlider1.setBounds(-7,42,60,96);
		panel2.add(verticalSlider1);
		verticalSlider1.setCursor(new Cursor(Cursor.HAND_CURSOR));

		//line
		horizontalLine1 = new HorizontalLine();
		horizontalLine1.setBounds(0,0,180,2);
		panel2.add(horizontalLine1);

		//panel3
		panel3 = new Panel();
		panel3.setLayout(null);
		panel3.setBounds(0,24,276,40);
		add(panel3);

		//checkbox
		Group2 = new CheckboxGroup();
		checkbox2 = new Checkbox("Block",Group2,false);
		checkbox2.setBounds(12,2,60,36);
		panel3.add(checkbox2);
		checkbox2.setCursor(new Cursor(Cursor.HAND_CURSOR));

		checkbox1 = new Checkbox("Matrix",Group2,true);
		checkbox1.setBounds(180,2,60,36);
		panel3.add(checkbox1);
		checkbox1.setCursor(new Cursor(Cursor.HAND_CURSOR));

		//line
		verticalLine2 = new VerticalLine();
		verticalLine2.setBounds(168,0,2,48);
		panel3.add(verticalLine2);

		//button
		button1 = new Button();
		button1.setLabel("Accept");
		button1.setBounds(0,0,276,24);
		button1.setBackground(new Color(12632256));
		add(button1);
		button1.setCursor(new Cursor(Cursor.HAND_CURSOR));

		// Set Extrem-Values of the Sliders to Default or from Class
		// ========================================================
		try {
			// Max is set before min on each slider; with the 0..5 defaults this repeats the
			// earlier values, so later changes come only from the min/max setters.
			verticalSlider1.setMaxValue(maxYNumber);
		}
		catch (PropertyVetoException e) {
		}

		try {
			verticalSlider1.setMinValue(minYNumber);
		}
		catch (PropertyVetoException e) {
		}

		try {
			horizontalSlider1.setMaxValue(maxXNumber);
		}
		catch (PropertyVetoException e) {
		}

		try {
			horizontalSlider1.setMinValue(minXNumber);
		}
		catch (PropertyVetoException e) {
		}

		// Add ItemListeners to CheckBoxes within the Grouper
		// ==================================================
		SymItem lSymItem = new SymItem();
		checkbox1.addItemListener(lSymItem);
		checkbox2.addItemListener(lSymItem);

		// Initialize Mouse-Event Listener
		// ==================================================
		SymMouse aSymMouse = new SymMouse(this);
		radioButton1.addMouseListener(aSymMouse);
		radioButton2.addMouseListener(aSymMouse);
		radioButton3.addMouseListener(aSymMouse);
		button1.addMouseListener(aSymMouse);
		radioButton1.addItemListener(lSymItem);
		radioButton2.addItemListener(lSymItem);
		radioButton3.addItemListener(lSymItem);
   
		// Any text change in either display field re-enables Accept.
		SymText lSymText = new SymText();
		textField1.addTextListener(lSymText);
		textField2.addTextListener(lSymText);

		verticalSlider1.addMouseListener(aSymMouse);
		horizontalSlider1.addMouseListener(aSymMouse);
		// checkbox1 thus gets both an item event and a click; the click handler resets the text
		// fields, which the item handler leaves alone.
		checkbox1.addMouseListener(aSymMouse);

	}

// **************************************************************
//
//                Method: setEnable(boolean enable)
//
//################  Allows Enabling/Disabling of Panel-Components
// ==============================================================

	public void setEnable(boolean enable) {
		// Every interactive widget and panel follows the same flag, button1 included, so enabling
		// also re-enables Accept after an earlier accept disabled it.
		checkbox1.setEnabled(enable);
		checkbox2.setEnabled(enable);
		panel3.setEnabled(enable);
		verticalSlider1.setEnabled(enable);
		horizontalSlider1.setEnabled(enable);
		label1.setEnabled(enable);
		textField1.setEnabled(enable);
		textField2.setEnabled(enable);
		panel2.setEnabled(enable);

		radioButton1.setEnabled(enable);
		radioButton2.setEnabled(enable);
		radioButton3.setEnabled(enable);
		panel1.setEnabled(enable);

		button1.setEnabled(enable);

		// The divider lines take bevel style 0 when disabled and 2 when enabled; veto exceptions
		// are swallowed, so a refused style leaves the line as it was.
		if (enable == false) {
			try {
				verticalLine1.setBevelStyle(0);
			}
			catch (PropertyVetoException e) {
			}
			try {
				verticalLine2.setBevelStyle(0);
			}
			catch (PropertyVetoException e) {
			}
			try {
				horizontalLine1.setBevelStyle(0);
			}
			catch (PropertyVetoException e) {
			}
			try {
				horizontalLine2.setBevelStyle(0);
			}
			catch (PropertyVetoException e) {
			}
		}
		else {
			try {
				verticalLine1.setBevelStyle(2);
			}
			catch (PropertyVetoException e) {
			}
			try {
				verticalLine2.setBevelStyle(2);
			}
			catch (PropertyVetoException e) {
			}
			try {
				horizontalLine1.setBevelStyle(2);
			}
			catch (PropertyVetoException e) {
			}
			try {
				horizontalLine2.setBevelStyle(2);
			}
			catch (PropertyVetoException e) {
			}
		}
	}

// **************************************************************
//
//                Method: setMinXNumber(int minxnum)
//
//################  Set the number of Minimum of the Xnumbers
//##
//##                    IN: minxnum
//##
// ==============================================================

	public void setMinXNumber(int minxnum) {
		// Skipped when the value is unchanged, so the slider is only touched on a real change;
		// e.g. setMinXNumber(1) moves both the field and the horizontal slider minimum from 0 to
		// 1.
		if (minXNumber!=minxnum) {
			minXNumber=minxnum;

			try {
				horizontalSlider1.setMinValue(minXNumber);
			}
			catch (PropertyVetoException e) {
			}
		}
	}

// **************************************************************
//
//                Method: getMinXNumber()
//
//################  Get the number of Minimum of the Xnumbers
//##
//##                   OUT: minxnum
//##
// ==============================================================

	public int getMinXNumber() {
		return minXNumber;
	}

// **************************************************************
//
//                Method: setMinYNumber(int minynum)
//
//################  Set the number of Minimum of the Ynumbers
//##
//##                    IN: minynum
//##
// ==============================================================

	public void setMinYNumber(int minynum) {
		// Same guard as the X setter, applied to the vertical slider.
		if (minYNumber!=minynum) {
			minYNumber=minynum;

			try {
				verticalSlider1.setMinValue(minYNumber);
			}
			catch (PropertyVetoException e) {
			}
		}
	}

// **************************************************************
//
//                Method: getMinYNumber()
//
//################  Get the number of Minimum of the Ynumbers
//##
//##                   OUT: minYnum
//##
// ==============================================================

	public int getMinYNumber() {
		return minYNumber;
	}

// **************************************************************
//
//                Method: setMaxXNumber(int maxxnum)
//
//################  Set the number of Maximum of the Xnumbers
//##
//##                    IN: maxxnum
//##
// ==============================================================

	public void setMaxXNumber(int maxxnum) {
		if (maxXNumber!=maxxnum) {
			maxXNumber=maxxnum;

			try {
				horizontalSlider1.setMaxValue(maxXNumber);
			}
			catch (PropertyVetoException e) {
			}
		}
	}

// **************************************************************
//
//                Method: getMaxXNumber()
//
//################  Get the number of Maximum of the Xnumbers
//##
//##                   OUT: maxxnum
//##
// ==============================================================

	public int getMaxXNumber() {
		return maxXNumber;
	}

// **************************************************************
//
//                Method: setMaxYNumber(int maxynum)
//
//################  Set the number of Maximum of the Ynumbers
//##
//##                    IN: maxynum
//##
// ==============================================================

	public void setMaxYNumber(int maxynum) {
		if (maxYNumber!=maxynum) {
			maxYNumber=maxynum;

			try {
				verticalSlider1.setMaxValue(maxYNumber);
			}
			catch (PropertyVetoException e) {
			}
		}
	}

// **************************************************************
//
//                Method: getMaxYNumber()
//
//################  Get the number of Maximum of the Ynumbers
//##
//##                   OUT: maxynum
//##
// ==============================================================

	public int getMaxYNumber() {
		return maxYNumber;
	}

// **************************************************************
//
//                Method: setXnum(int xnumber)
//
//################  Set the actual Xnumber
//##
//##                    IN: xnumber
//##
// ==============================================================

	public void setXnum(int xnumber) {
		// Only stores the value: neither the horizontal slider nor textField1 moves, and the next
		// release of that slider overwrites it.
		xnum=xnumber;
	}

// **************************************************************
//
//                Method: getXnum()
//
//################  Get the actual Xnumber
//##
//##                   OUT: xnumber
//##
// ==============================================================

	public int getXnum() {
		return xnum;
	}

// **************************************************************
//
//                Method: setYnum(int ynumber)
//
//################  Set the actual Ynumber
//##
//##                    IN: ynumber
//##
// ==============================================================

	public void setYnum(int ynumber) {
		// Only stores the value; the next vertical slider release overwrites it and textField2 is
		// not updated here.
		ynum=ynumber;
	}

// **************************************************************
//
//                Method: getYnum()
//
//################  Get the actual Ynumber
//##
//##                   OUT: ynumber
//##
// ==============================================================

	public int getYnum() {
		return ynum;
	}

// **************************************************************
//
//                Method: setMatrix(char actmatrix)
//
//################  Set the actual Matrix (Y, U or V are allowed)
//##
//##                    IN: actmatrix
//##
// ==============================================================

	public void setMatrix(char actmatrix) {
		// The letter is not checked against Y, U or V and the radio selection does not change; a
		// later radio item event replaces it.
		matrix=actmatrix;
	}

// **************************************************************
//
//                Method: getMatrix()
//
//################  Get the actual Matrix
//##
//##                   OUT: actmatrix
//##
// ==============================================================

	public char getMatrix() {
		return matrix;
	}

//****************************************************************
//*
//                Source for Event ACCEPT
//*
//##################### addAcceptListener(..) / removeAcceptListener(..)
//###                fireAcceptEvent(..)
//###              called in mouse_listener of accept-button
// ================================================================

	public synchronized void addAcceptListener(AcceptListener l){
		acceptListeners.addElement(l);
	}

	public synchronized void removeAcceptListener(AcceptListener l){
		acceptListeners.removeElement(l);
	}

	/**
	 * Calls acceptMatrix on each listener in index order on the caller's thread, which is the AWT
	 * event thread when reached from the Accept click.
	 */
	void fireAcceptEvent(AcceptEvent ae){
		int i;
		Vector v;

		v=(Vector)acceptListeners;
		for (i=0;i<v.size();i++){
			AcceptListener al;
			al=(AcceptListener)v.elementAt(i);
			al.acceptMatrix(ae);
		}
	}

	/**
	 * Static, so it holds an explicit owner reference to reach the outer widgets and handler
	 * methods.
	 */
	static class SymMouse extends MouseAdapter   {

		public void mouseReleased(MouseEvent event) {
			Object object = event.getSource();
			// Values are read on release rather than while dragging, so xnum, ynum and the text
			// fields change only when the mouse is let go over a slider.
			if (object == owner.verticalSlider1)
				owner.verticalSlider1_mouseReleased(event);
		
			else if (object == owner.horizontalSlider1)
				owner.horizontalSlider1_mouseReleased(event);

		}

		public void mouseClicked(MouseEvent event) {
			Object object = event.getSource();
			if (object == owner.button1)
				owner.button1_MouseClicked(event);

			else if (object == owner.checkbox1)
				owner.checkbox1_MouseClicked(event);
		}

		SymMouse(YUVselect adaptee) { owner=adaptee; }
			private YUVselect owner;
	}

	public static void main(String[] arg)
	{
		// Standalone driver that shows the control in a 300x300 frame.
		Frame frame = new DriverFrame();
		frame.show();
	}

	static class DriverFrame extends Frame
	{
		public DriverFrame()
		{
			addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					// Closing the driver window ends the whole JVM.
					System.exit(0);
				}
			});

			setLayout(new BorderLayout());
			setSize(300,300);
			add(new YUVselect());
		}
	}

	/**
	 * Switching to Matrix mode disables the slider panel and zeroes both sliders and xnum/ynum, so
	 * a later switch back to Block starts from 0,0; exceptions from setValue are ignored.
	 */
	void checkbox1_ItemStateChanged(ItemEvent event) {
		//Toggle-Button MATRPoints

		panel2.setEnabled(false);
		try {
			horizontalSlider1.setValue(0);
		}
		catch (Exception e) {
		}
		try {
			verticalSlider1.setValue(0);
		}
		catch (Exception e) {
		}
		xnum=0;
		ynum=0;
		button1.setEnabled(true);
	}

	/**
	 * Block mode enables the sliders but keeps whatever values they already hold.
	 */
	void checkbox2_ItemStateChanged(ItemEvent event) {
		//Toggle-Button BLOCKPoints

		panel2.setEnabled(true);
		button1.setEnabled(true);
	}

	void button1_MouseClicked(MouseEvent event) {
		//Button Accept

		button1.setEnabled(false);
		// A selected checkbox1 means Matrix mode, which sends the fixed pair 1000,1000 in place of
		// coordinates. Block mode sends the stored values; e.g. matrix 'U' with sliders released
		// at 3 and 2 fires AcceptEvent(this,'U',3,2).
		if (checkbox1.getState()) {
  			fireAcceptEvent(new AcceptEvent(this,matrix,1000,1000));
			System.out.println("--------> Matrix = "+matrix);
		}
		else {
			fireAcceptEvent(new AcceptEvent(this,matrix,xnum,ynum));
			System.out.println("--------> Matrix = "+matrix+" , Xnum = "+xnum+" , Ynum = "+ynum);
		}
	}

	void radioButton1_ItemStateChanged(ItemEvent event) {
		//Y matrix radiobutton

		matrix='Y';
		button1.setEnabled(true);
	}

	void radioButton2_ItemStateChanged(ItemEvent event) {
		//U matrix radiobutton

		matrix='U';
		button1.setEnabled(true);
	}

	void radioButton3_ItemStateChanged(ItemEvent event) {
		//V matrix radiobutton

		matrix='V';
		button1.setEnabled(true);
	}

	/**
	 * Non-static inner class, so it calls the outer handler methods directly.
	 */
	class SymItem implements ItemListener {
		public void itemStateChanged(java.awt.event.ItemEvent event) {
			Object object = event.getSource();

			// The checkbox tests are separate ifs while the radio tests form an else-if chain;
			// since the source is a single object, at most one handler runs per event.
			if (object == checkbox1)
				checkbox1_ItemStateChanged(event);
			if (object == checkbox2)
				checkbox2_ItemStateChanged(event);

			if (object == radioButton1)
				radioButton1_ItemStateChanged(event);
			else if (object == radioButton2)
				radioButton2_ItemStateChanged(event);
			else if (object == radioButton3)
				radioButton3_ItemStateChanged(event);
		}
	}

	void textField1_TextValueChanged(java.awt.event.TextEvent event) {
		button1.setEnabled(true);
	}

	void textField2_TextValueChanged(java.awt.event.TextEvent event) {
		button1.setEnabled(true);
	}

	class SymText implements TextListener {
		public void textValueChanged(java.awt.event.TextEvent event) {
			Object object = event.getSource();

			if (object == textField1)
				textField1_TextValueChanged(event);
  
			else if (object == textField2)
				textField2_TextValueChanged(event);

		}
	}

	void verticalSlider1_mouseReleased(MouseEvent event) {
		// Example: releasing the vertical slider at 4 sets ynum to 4 and shows "4" in textField2.
		ynum=verticalSlider1.getValue();
		Integer yv=new Integer(ynum);
		textField2.setText(yv.toString());
	}

	void horizontalSlider1_mouseReleased(MouseEvent event) {
		xnum=horizontalSlider1.getValue();
		Integer xv=new Integer(xnum);
		textField1.setText(xv.toString());
	}

	void checkbox1_MouseClicked(MouseEvent event) {
		// Resets the displayed values on a Matrix click; together with the item handler zeroing
		// the sliders, the display then agrees with xnum = ynum = 0.
		textField1.setText("0");
		textField2.setText ("0");
		xnum=0;
		ynum=0;
	}
}
