/*
 * A panel that lays out a decoding display with absolute positions. Coded text is on the left, and
 * decoded text is on the right, each with a size box below it. The code table sits in the middle
 * as a three-column list, with boxes above it for the current partial code and character. Setters
 * push values from a decoder into these widgets, and Reset blanks them all.
 */
package kom.itbeankit.mm.coding.ihuffman.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Hashtable;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.MultiList;

public class HDView extends Panel  {
	  TextArea textArea1;
	  Label label1;
	  TextArea textArea2;
	  Label label2;
	  BorderPanel borderPanel1;
	  Label label3;
	  Label label7;
	  BorderPanel borderPanel2;
	  Label label4;
	  Label label8;
	  MultiList multiList1;
	  BorderPanel borderPanel3;
	  Label label5;
	  BorderPanel borderPanel4;
	  Label label6;

	public HDView() {
		// With a null layout, every child keeps the bounds set below. Moving a widget means
		// editing its setBounds call, and the 800x450 size is what holds them all.
		setLayout(null);
		setSize(800, 450);
		textArea1 = new TextArea("", 0, 0, 1);
		textArea1.setEditable(false);
		textArea1.setBounds(12, 60, 212, 312);
		add(textArea1);
		label1 = new Label(" coded", Label.CENTER);
		label1.setBounds(12, 12, 204, 46);
		label1.setFont(new Font("Dialog", Font.BOLD, 18));
		add(label1);
		textArea2 = new TextArea("", 0, 0, 1);
		textArea2.setEditable(false);
		textArea2.setBounds(511, 61, 221, 312);
		add(textArea2);
		label2 = new Label("decoded", Label.CENTER);
		label2.setBounds(511, 11, 221, 46);
		label2.setFont(new Font("Dialog", Font.BOLD, 18));
		add(label2);
		borderPanel1 = new BorderPanel();
		// Property vetoes from the border panels are ignored, so a rejected setting leaves that
		// widget's default in place.
		try {
			borderPanel1.setLabel("size");
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			borderPanel1.setPaddingRight(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			borderPanel1.setPaddingBottom(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			borderPanel1.setPaddingTop(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			borderPanel1.setPaddingLeft(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			borderPanel1.setAlignStyle(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		borderPanel1.setLayout(new BorderLayout(0, 0));
		borderPanel1.setBounds(8, 377, 204, 40);
		add(borderPanel1);
		label3 = new Label("", Label.RIGHT);
		label3.setBounds(0, 0, 167, 15);
		// The bit count is right-aligned in the center, and the unit "Bit" is fixed on the east
		// edge.
		borderPanel1.add("Center", label3);
		label7 = new Label("Bit");
		label7.setBounds(167, 0, 28, 15);
		borderPanel1.add("East", label7);
		borderPanel2 = new BorderPanel();
		try {
			borderPanel2.setLabel("size");
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			borderPanel2.setPaddingRight(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			borderPanel2.setPaddingBottom(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			borderPanel2.setPaddingTop(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			borderPanel2.setPaddingLeft(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			borderPanel2.setAlignStyle(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		borderPanel2.setLayout(new BorderLayout(0, 0));
		borderPanel2.setBounds(511, 377, 221, 40);
		add(borderPanel2);
		label4 = new Label("", Label.RIGHT);
		label4.setBounds(0, 0, 212, 15);
		borderPanel2.add("Center", label4);
		label8 = new Label("Bit");
		label8.setBounds(184, 0, 28, 15);
		borderPanel2.add("East", label8);
		multiList1 = new MultiList();
		try {
			// There are three headings, and each row string from setHuffTable or Reset holds three
			// semicolon-separated fields in the same order.
			String str[] = new String[3];
			str[0] = new String("Nr.");
			str[1] = new String("Code");
			str[2] = new String("Character");
			multiList1.setHeadings(str);
		} catch (java.beans.PropertyVetoException e) {
		}
		multiList1.setBounds(228, 60, 276, 363);
		multiList1.setBackground(new Color(16777215));
		add(multiList1);
		borderPanel3 = new BorderPanel();
		try {
			borderPanel3.setLabel("Code");
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			borderPanel3.setPaddingRight(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			borderPanel3.setPaddingBottom(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			borderPanel3.setPaddingTop(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			borderPanel3.setPaddingLeft(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		borderPanel3.setLayout(new BorderLayout(0, 0));
		borderPanel3.setBounds(228, 12, 107, 40);
		add(borderPanel3);
		label5 = new Label("");
		label5.setBounds(0, 0, 98, 15);
		borderPanel3.add("Center", label5);
		borderPanel4 = new BorderPanel();
		try {
			borderPanel4.setLabel("Character");
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			borderPanel4.setPaddingRight(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			borderPanel4.setPaddingBottom(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			borderPanel4.setPaddingTop(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		try {
			borderPanel4.setPaddingLeft(0);
		} catch (java.beans.PropertyVetoException e) {
		}
		borderPanel4.setLayout(new BorderLayout(0, 0));
		borderPanel4.setBounds(363, 13, 108, 40);
		add(borderPanel4);
		label6 = new Label("");
		// Unlike label5, which goes into borderPanel3, this label is added to the panel itself at
		// coordinates inside borderPanel4's area.
		label6.setBounds(384, 24, 99, 15);
		add(label6);

	}

	public void Reset(){
   // A single row of three blank fields replaces the whole list. The text areas and labels get a
   // single space rather than empty text.
   String[] listString = new String[1];
	 textArea1.setText(" ");
	 textArea2.setText(" ");
	 label3.setText(" ");
	 label4.setText(" ");
	 label5.setText(" ");
	 label6.setText(" ");
		listString[0] = new String(" ; ; ");
		try {
		     multiList1.setListItems(listString);
		} catch (java.beans.PropertyVetoException e) {
		    System.out.println( "Fehler bei MultiList"+ e);
		}
  }


	public void setEncodedTextAreaLabel(String label){
   	 label1.setText(label);
	}

	public void setDecodedTextAreaLabel(String label){
   	 label2.setText(label);
	}

	/**
	 * Both size boxes share one caption, and the align style is reapplied after each label change.
	 */
	public void  setLabelSize(String label){
		try {
			borderPanel1.setLabel(label);
		} catch (java.beans.PropertyVetoException e) {
		}
    try {
    		borderPanel1.setAlignStyle(0);
		} catch (java.beans.PropertyVetoException e) {
		}

		try {
			borderPanel2.setLabel(label);
		} catch (java.beans.PropertyVetoException e) {
		}
    try {
    		borderPanel2.setAlignStyle(0);
		} catch (java.beans.PropertyVetoException e) {
		}
  }

	public void setEncodedSize(int intEncSize){
		Integer encSize = new Integer(intEncSize);
    label3.setText(encSize.toString());
	}

	public void setDecodedSize(int intDecSize){
		Integer decSize = new Integer(intDecSize);
    label4.setText(decSize.toString());
	}


	public void setAppendText(String text){
 // Each value is also echoed to standard output.
 System.out.println("appendText: "+text);
  label5.setText(text);
                                             
 }

	public void setDecodeElement(String text){
 System.out.println("DecodeElement: "+text);
  label6.setText(text);
 }


	/**
	 * Row numbers follow the hashtable's enumeration order, not any order of codes or characters.
	 * Each row is "number;code;character"; for example, a first key 'a' with code "01" gives "
	 * 1;01;a". An empty table passes an empty array to the list.
	 */
	public void setHuffTable(Hashtable hash){
   int count=0;
   String enc=new String();
	  try {
   	String listString[] = new String[hash.size()];
		   Enumeration aoiCodes = hash.keys();
	    while (aoiCodes.hasMoreElements()) {
      	String c = (String) aoiCodes.nextElement();
	      enc =(String)hash.get(c);
         String zeros=fillZeros(count);
	      listString[count]= new String (""+zeros+";"+enc+";"+c);
	     count=count+1;
	  }
	    multiList1.setListItems(listString);
		} catch (java.beans.PropertyVetoException e) {
	    System.out.println( "Fehler bei MultiList"+ e);
		}
	}

 /**
  * Right-aligns digit+1 in a width of three with leading spaces: 0 gives "  1", 41 gives " 42" and
  * 99 gives "100". From 999 on, the number has four digits, x is negative, and an empty string is
  * returned.
  */
 private String fillZeros(int digit){
 	String setZeros=new Integer (digit+1).toString();
 	String retZero=new String ("");
  int x=3-setZeros.length();


   if (x==2){
    retZero=new String ("  "+ setZeros);
   } else if (x==1) {
    retZero=new String (" "+ setZeros);
   } else if (x==0) {
    retZero=new String (setZeros);
   }
 return retZero;
 }

	public void setEncodedTextArea(String str){
      textArea1.setText(str);
	}

	/**
	 * Appends rather than replaces, so callers can add decoded characters one at a time;
	 * clearDecodedTextArea starts the area over.
	 */
	public void setDecodedTextArea(String str){
      textArea2.append(str);
	}

	/**
	 * Leaves a single space rather than empty text, as Reset does.
	 */
	public void clearDecodedTextArea(){
      textArea2.setText(" ");
	}
  
} //end class
