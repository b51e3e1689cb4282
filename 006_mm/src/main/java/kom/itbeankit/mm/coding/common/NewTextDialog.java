/*
 * Dialog in which the user types text for the run-length decoder; OK checks the text and passes it
 * to the RunLengthDecoding controller given to the four-argument constructor, while Cancel and the
 * window's close box only hide the dialog. The first two constructors leave controller null, so in
 * those dialogs OK just hides. The GridBag layout puts the text area across the top row with OK at
 * the left and Cancel at the right below it. addNotify widens the window by its insets once the
 * native peer exists, and setVisible(true) centres the dialog over its parent.
 */
package kom.itbeankit.mm.coding.common;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import kom.itbeankit.mm.RunLengthDecoding;

import symantec.itools.awt.BorderPanel;

public class NewTextDialog extends Dialog {
   
  RunLengthDecoding controller;
  /**
   * Set after the first inset adjustment so that a later addNotify does not enlarge the window a
   * second time.
   */
  boolean fComponentsAdjusted = false;

        
    
    //Instantiate the Beans used below.
    
    BorderPanel borderPanel1;
    TextArea textArea1;
    Button ok;
    Button cancel;
   
    /**
     * Calls setVisible(false) while building, which goes through the override below; with false it
     * skips centring and needs no parent bounds.
     */
    public NewTextDialog(Frame parent, boolean modal) {
	super(parent, modal);
        setLayout(new BorderLayout(0,0));
        setVisible(false);
        setSize(437,310);
        setBackground(new Color(16777215));
        borderPanel1 = new BorderPanel();
        java.awt.GridBagLayout borderPanel1Layout = new java.awt.GridBagLayout();
        borderPanel1.setLayout(borderPanel1Layout);
        borderPanel1.setBounds(0,0,437,310);   
	borderPanel1.setBackground(new Color(16777215));
        add("Center", borderPanel1);
        textArea1 = new TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
        textArea1.setBounds(0,0,416,215);
        java.awt.GridBagConstraints gbcTextArea1 = new java.awt.GridBagConstraints();
        gbcTextArea1.gridx = 0;
        gbcTextArea1.gridy = 0;
        // A gridwidth of 0 (GridBagConstraints.REMAINDER) makes the text area fill the whole first
        // row above both buttons.
        gbcTextArea1.gridwidth = 0;
        gbcTextArea1.weightx = 1.0;
        gbcTextArea1.weighty = 1.0;
        gbcTextArea1.fill = java.awt.GridBagConstraints.BOTH;
        gbcTextArea1.insets = new Insets(0,0,0,0);
        ((java.awt.GridBagLayout) borderPanel1.getLayout()).setConstraints(textArea1,gbcTextArea1);
        borderPanel1.add(textArea1);
        ok = new Button();
        ok.setLabel("    OK    ");
        ok.setBounds(40,237,55,23);
	ok.setBackground(new Color(12632256));
        java.awt.GridBagConstraints gbcOk = new java.awt.GridBagConstraints();
        gbcOk.gridx = 0;
        gbcOk.gridy = 1;
        gbcOk.anchor = java.awt.GridBagConstraints.WEST;
        gbcOk.fill = java.awt.GridBagConstraints.NONE;
        gbcOk.insets = new Insets(0,40,0,0);
        ((java.awt.GridBagLayout) borderPanel1.getLayout()).setConstraints(ok,gbcOk);
        borderPanel1.add(ok);
        cancel = new Button();
        cancel.setLabel("Cancel");
        cancel.setBounds(323,237,53,23);
        cancel.setBackground(new Color(12632256));
        java.awt.GridBagConstraints gbcCancel = new java.awt.GridBagConstraints();
        gbcCancel.gridx = 1;
        gbcCancel.gridy = 1;
        gbcCancel.weightx = 1.0;
        gbcCancel.weighty = 1.0;
        gbcCancel.anchor = java.awt.GridBagConstraints.EAST;
        gbcCancel.fill = java.awt.GridBagConstraints.NONE;
        gbcCancel.insets = new Insets(0,0,0,40);
        ((java.awt.GridBagLayout) borderPanel1.getLayout()).setConstraints(cancel,gbcCancel);
        borderPanel1.add(cancel);
        setTitle("Dialog1");
       
	addWindowListener(new newWindow(this));
        SymAction lSymAction = new SymAction();
        cancel.addActionListener(lSymAction);
        ok.addActionListener(lSymAction);
    }

    /**
     * The size is read before super.addNotify because insets are only known once the peer exists.
     * For example, insets of 4 left, 4 right, 23 top and 4 bottom turn 437x310 into 445x337 and
     * shift each child 4 right and 23 down.
     */
    public void addNotify() {
        // Record the size of the window prior to calling parents addNotify.
        Dimension d = getSize();
        super.addNotify();
        if ( fComponentsAdjusted ) 
            return;
        // Adjust components according to the insets
        setSize(insets().left + insets().right + d.width, insets().top + insets().bottom + d.height);
        Component components[] = getComponents();
        for ( int i = 0; i<components.length; i++ ) {
            Point p = components[i].getLocation();
            p.translate(insets().left, insets().top);
            components[i].setLocation(p);
        }
        fComponentsAdjusted = true;
    }

   
    public NewTextDialog(Frame parent, String title, boolean modal) {
        this(parent, modal); 
	setTitle(title);
    }
    

   
    
     public NewTextDialog(Frame parent, String title, boolean modal,RunLengthDecoding controller) {
	            this(parent, modal);
		 this.controller=controller;		
	    setTitle(title);
    
  
   }
  
    
     /**
      * When showing, the dialog is placed in the middle of its parent's bounds. For example, a
      * 437x310 dialog over an 800x600 parent at (0,0) goes to (181,145). Hiding skips this step.
      */
     public void setVisible(boolean setVis) {
        if (setVis) {
            Rectangle bParent = getParent().getBounds();
            Rectangle bMe = this.getBounds();
            setLocation(bParent.x+(bParent.width-bMe.width)/2, bParent.y+(bParent.height-bMe.height)/2);
        }
        super.setVisible(setVis);
    }
  
  	void Dialog1_WindowClosing(WindowEvent event) {
		setVisible (false);
	}
        
	  /**
	   * Acts on a close request only when the source is the dialog this adapter was built for, and
	   * then just hides the dialog.
	   */
	  static class newWindow extends WindowAdapter {
			private NewTextDialog dialog;
			public void windowClosing(WindowEvent event) {
			Object object = event.getSource();
			if (object == dialog)
			    dialog.Dialog1_WindowClosing(event);
		    }
			newWindow(NewTextDialog dialog) {
				this.dialog = dialog;
				this.dialog = dialog;
			} 
      }
	
	
   
    
    class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == cancel) {
                cancel_ActionPerformed(event);
	    }
            else if (object == ok) {
		ok_ActionPerformed(event);
            } 
        }
    }
 
    void cancel_ActionPerformed(java.awt.event.ActionEvent event) {
	setVisible(false); 
    }
 
        /**
         * Only the character before each '!' is checked, and a '!' at index 0 is never examined
         * because the loop starts at 1. Integer.parseInt accepts a single digit. For example,
         * "3!a" passes, while in "a!" the 'a' fails, so the area is cleared and setIllegalMesage
         * is called. The original string t is still scanned afterwards, so several bad '!' signs
         * trigger several messages.
         */
        void ok_ActionPerformed(java.awt.event.ActionEvent event) {
	
	if(controller!=null)
	  {
	    int wahr=0;
	      String t=textArea1.getText(); 
	      
	      int l=t.length();
	   // every "!" must follow a digit
	   for(int i=1;i<l;i++)
	     { 
	       
	       
	       	       char q=t.charAt(i);
	       Character retu=new Character(q);
	       String z=retu.toString();
	       
	       
	       if(z.equals("!")) 
		 {
		   try
		     {			     char abc=t.charAt(i-1);
		       Character abcd= new Character(abc);
		       String zz=abcd.toString();
		       Integer.parseInt(zz);
		    
		     }catch (NumberFormatException e)
		       { 
			 textArea1.setText("");
			 
		         controller.setIllegalMesage();
			 System.out.println("Illegales Format fuer die Decodierung");
		       }
		   
		 }
		 // wahr becomes 1 on the first pass of the loop whether or not a check failed, so
		 // setNewText runs for any text of two or more characters. After a failure it reads the
		 // area again and therefore passes the emptied text.
		 wahr=1;
	     }
	   
	   
	   
	   if(wahr!=0)
	   controller.setNewText(textArea1.getText());
	     
	  }
        
	    // The dialog hides after OK whether or not a controller was set or the check passed.
	    setVisible(false); 
    }

}
