/*
 * Panel that shows two texts side by side with their sizes in bits and a bar for the saving
 * between them, used by the run-length coding views. The west column holds a caption, a read-only
 * text area and a size box for the first text, the east column does the same for the second, and
 * the efficiency box with its progress bar sits at the bottom of the centre. Callers append text
 * and set sizes through the setters, and setting the second size recomputes the efficiency from
 * both stored sizes. main opens the panel in its own frame.
 */
package kom.itbeankit.mm.coding.common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.util.ProgressBar;

/**
 * The three column panels are placed with BorderLayout West, Center and East, and each column
 * arranges its parts with GridBagLayout.
 */
public class RLEview extends Panel {
  
    //Instantiate the Beans used below.
    
    Panel panel1;
    BorderPanel borderPanel2;
    Label label9;
    Label label10;
    Label label1;
    TextArea textArea1;
    Panel panel2;
    BorderPanel borderPanel1;
    ProgressBar progressBar1;
    Panel panel3;
    BorderPanel borderPanel3;
    Label label11;
    Label label12;
    Label label2;
    TextArea textArea2;
    protected String textSecond;
      protected String textFirst;
      protected String labelFirst;
      protected String labelSecond;
      
      /**
       * Sizes in bits as last passed to setFirstSize and setSecondSize or set by Reset;
       * efficiency() reads both.
       */
      protected int firstSize;
      protected int secondSize;
      /**
       * Whole-number percentage shown on the progress bar; it is negative when the second size
       * exceeds the first.
       */
      protected int effici;
     
    public RLEview() {
        setLayout(new BorderLayout(0,0));
        setSize(600,400);
        setBackground(new Color(16777215));
        panel1 = new Panel();
        java.awt.GridBagLayout panel1Layout = new java.awt.GridBagLayout();
        panel1.setLayout(panel1Layout);
        panel1.setBounds(0,0,200,400);
        add("West", panel1);
        borderPanel2 = new BorderPanel();
        // The BorderPanel setters declare PropertyVetoException, so each call is wrapped, and a
        // veto is ignored so building the panel still finishes.
        try {
            borderPanel2.setLabel("size");
        }
        catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel2.setPaddingRight(0);
        }
        catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel2.setPaddingBottom(0);
        }
        catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel2.setPaddingTop(0);
        }
        catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel2.setPaddingLeft(0);
        }
        catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel2.setAlignStyle(0);
        }
        catch (java.beans.PropertyVetoException e) {
        }
        borderPanel2.setLayout(new BorderLayout(0,0));
        borderPanel2.setBounds(20,320,160,60);
        java.awt.GridBagConstraints gbcSizeSecond = new java.awt.GridBagConstraints();
        gbcSizeSecond.gridx = 0;
        // Row 2 puts the size box below the caption (row 0) and the text area (row 1) in the west
        // column.
        gbcSizeSecond.gridy = 2;
        gbcSizeSecond.weightx = 1.0;
        gbcSizeSecond.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gbcSizeSecond.insets = new Insets(20,20,20,20);
        ((java.awt.GridBagLayout) panel1.getLayout()).setConstraints(borderPanel2,gbcSizeSecond);
        panel1.add(borderPanel2);
        label9 = new Label("bit",Label.CENTER);
        label9.setBounds(124,0,27,35);
        borderPanel2.add("East", label9);
        label10 = new Label("",Label.RIGHT);
        label10.setBounds(0,0,124,35);
        borderPanel2.add("Center", label10);
        // The text "labelFirst" is shown until setLabelForFirstPanel replaces it.
        label1 = new Label("labelFirst",Label.CENTER);
        label1.setBounds(20,20,160,40);
        label1.setFont(new Font("Dialog", Font.BOLD, 18));
        java.awt.GridBagConstraints gbcLabel1 = new java.awt.GridBagConstraints();
        gbcLabel1.gridx = 0;
        gbcLabel1.gridy = 0;
        gbcLabel1.weightx = 1.0;
        gbcLabel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gbcLabel1.insets = new Insets(20,20,0,20);
        gbcLabel1.ipadx = 65;
        gbcLabel1.ipady = 10;
        ((java.awt.GridBagLayout) panel1.getLayout()).setConstraints(label1,gbcLabel1);
        panel1.add(label1);
        // Not editable, so this area changes only through setTextFirst and setClear1window.
        textArea1 = new TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
        textArea1.setEditable(false);
        textArea1.setBounds(20,100,160,200);
        textArea1.setFont(new Font("Dialog", Font.PLAIN, 12));
        java.awt.GridBagConstraints gbcTextFirst = new java.awt.GridBagConstraints();
        gbcTextFirst.gridx = 0;
        gbcTextFirst.gridy = 1;
        gbcTextFirst.weightx = 1.0;
        gbcTextFirst.weighty = 1.0;
        gbcTextFirst.fill = java.awt.GridBagConstraints.BOTH;
        gbcTextFirst.insets = new Insets(40,20,0,20);
        // A negative ipadx shrinks the text area's preferred width so it does not widen the column
        // beyond the caption and size box.
        gbcTextFirst.ipadx = -280;
        gbcTextFirst.ipady = 30;
        ((java.awt.GridBagLayout) panel1.getLayout()).setConstraints(textArea1,gbcTextFirst);
        panel1.add(textArea1);
        panel2 = new Panel();
        panel2.setLayout(new BorderLayout(0,0));
        panel2.setBounds(200,0,200,400);
        add("Center", panel2);
        borderPanel1 = new BorderPanel();
        try {
            borderPanel1.setLabel("efficiency");
        }
        catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel1.setPaddingRight(0);
        }
        catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel1.setPaddingBottom(0);
        }
        catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel1.setPaddingTop(0);
        }
        catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel1.setPaddingLeft(0);
        }
        catch (java.beans.PropertyVetoException e) {
        }
        borderPanel1.setLayout(new BorderLayout(0,0));
        borderPanel1.setBounds(20,290,160,100);
        // Only the South area of the centre panel is filled, so the efficiency box sits at the
        // bottom with empty space above it.
        panel2.add("South", borderPanel1);
        progressBar1 = new ProgressBar();
        try {
            progressBar1.setBorderColor(new Color(255));
        }
        catch (java.beans.PropertyVetoException e) {
        }
        try {
            progressBar1.setProgressBarColor(new Color(16762880));
        }
        catch (java.beans.PropertyVetoException e) {
        }
        progressBar1.setBounds(0,0,151,35);
        progressBar1.setForeground(new Color(255));
        borderPanel1.add("Center", progressBar1);
        panel3 = new Panel();
        java.awt.GridBagLayout panel3Layout = new java.awt.GridBagLayout();
        panel3.setLayout(panel3Layout);
        panel3.setBounds(400,0,200,400);
        add("East", panel3);
        borderPanel3 = new BorderPanel();
        try {
            borderPanel3.setLabel("size");
        }
        catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel3.setPaddingRight(0);
        }
        catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel3.setPaddingBottom(0);
        }
        catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel3.setPaddingTop(0);
        }
        catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel3.setPaddingLeft(0);
        }
        catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel3.setAlignStyle(0);
        }
        catch (java.beans.PropertyVetoException e) {
        }
        borderPanel3.setLayout(new BorderLayout(0,0));
        borderPanel3.setBounds(20,320,160,60);
        java.awt.GridBagConstraints gbcSizeSecond1 = new java.awt.GridBagConstraints();
        gbcSizeSecond1.gridx = 0;
        gbcSizeSecond1.gridy = 2;
        gbcSizeSecond1.weightx = 1.0;
        gbcSizeSecond1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gbcSizeSecond1.insets = new Insets(20,20,20,20);
        ((java.awt.GridBagLayout) panel3.getLayout()).setConstraints(borderPanel3,gbcSizeSecond1);
        panel3.add(borderPanel3);
        label11 = new Label("bit",Label.CENTER);
        label11.setBounds(124,0,27,35);
        borderPanel3.add("East", label11);
        label12 = new Label("",Label.RIGHT);
        label12.setBounds(0,0,124,35);
        borderPanel3.add("Center", label12);
        // The text "labelSecond" is shown until setLabelForSecondPanel replaces it.
        label2 = new Label("labelSecond",Label.CENTER);
        label2.setBounds(20,20,160,40);
        label2.setFont(new Font("Dialog", Font.BOLD, 18));
        java.awt.GridBagConstraints gbcLabelFirst2 = new java.awt.GridBagConstraints();
        gbcLabelFirst2.gridx = 0;
        gbcLabelFirst2.gridy = 0;
        gbcLabelFirst2.weightx = 1.0;
        gbcLabelFirst2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gbcLabelFirst2.insets = new Insets(20,20,0,20);
        gbcLabelFirst2.ipadx = 38;
        gbcLabelFirst2.ipady = 10;
        ((java.awt.GridBagLayout) panel3.getLayout()).setConstraints(label2,gbcLabelFirst2);
        panel3.add(label2);
        textArea2 = new TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
        textArea2.setEditable(false);
        textArea2.setBounds(20,100,160,200);
        textArea2.setFont(new Font("Dialog", Font.PLAIN, 12));
        java.awt.GridBagConstraints gbcTextSecond = new java.awt.GridBagConstraints();
        gbcTextSecond.gridx = 0;
        gbcTextSecond.gridy = 1;
        gbcTextSecond.weightx = 1.0;
        gbcTextSecond.weighty = 1.0;
        gbcTextSecond.fill = java.awt.GridBagConstraints.BOTH;
        gbcTextSecond.insets = new Insets(40,20,0,20);
        gbcTextSecond.ipadx = -280;
        gbcTextSecond.ipady = 30;
        ((java.awt.GridBagLayout) panel3.getLayout()).setConstraints(textArea2,gbcTextSecond);
        panel3.add(textArea2);
    }
  
      public void setLabelForFirstPanel(String s)
	{
	  labelFirst = s;
	  label1.setText(s);
	}
       /**
        * Hides the whole efficiency box, including the progress bar and its caption.
        */
       public void setSliderUnvisible()
	{
	  borderPanel1.setVisible(false);
	}

    public String getLabelFirst()
      {
	return labelFirst;
      }
    
      /**
       * Changes only the visible caption of the east column.
       */
      public void setLabelForSecondPanel(String s)
	{
	  label2.setText(s);
	}

    public String getLabelSecond()
      {
	return labelSecond;
      }
  
     public void setLabelEfficiency(String s)
    {
	try {
            borderPanel1.setLabel(s);
           }
	 catch (java.beans.PropertyVetoException ex) {}
    }
      
    /**
     * Both size boxes get the same caption; a veto on one does not stop the other from being set.
     */
    public void setLabelSize(String s)
      {
	try {
            borderPanel2.setLabel(s);
           }
	 catch (java.beans.PropertyVetoException ex) {}
			try{
          
			borderPanel3.setLabel(s);

			}
		     catch (java.beans.PropertyVetoException ex) {}
      }
    
      /**
       * Appends rather than replaces, so callers must call setClear1window first to show new text
       * by itself.
       */
      public void setTextFirst(String s)
      {
	textArea1.appendText(s);
      }
    
    public String getTextFirst()
      {
	
	return textArea1.getText();
	
      }
   
    
    /**
     * Appends like setTextFirst; call setClear2window first to replace the second text.
     */
    public void setTextSecond(String s)
      {
	textArea2.appendText(s);
      }
    
       public String getTextSecond()
      {
	
	return textArea2.getText();
	
      }
      
      /**
       * Does not recompute the efficiency, so the bar changes only when setSecondSize is called
       * after this.
       */
      public void setFirstSize(int guess)
	{
	  firstSize=guess;
	  label10.setText(new Integer(firstSize).toString());
	}
       /**
        * Stores the size and updates its label before efficiency() runs, so the percentage uses
        * this new value together with the current firstSize.
        */
       public void setSecondSize(int outcome)
	{
	  secondSize=outcome;
	  label12.setText(new Integer(secondSize).toString());
	  efficiency();
	}

       public void setClear2window()
       {
	 textArea2.setText("");

       }
       public void setClear1window()
       {
	 textArea1.setText("");

       }

       /**
        * setRedColor, setWhiteColor and setGreenColor only recolour the second text area's
        * background.
        */
       public void setRedColor()
       {
	 textArea2.setBackground(Color.red);
	 
       }
       public void setWhiteColor()
       {
	 textArea2.setBackground(Color.white);
	 
       }    
       public void setGreenColor()
       {
	 textArea2.setBackground(Color.green);
       }

       /**
        * Both sizes become 10, so efficiency() computes (10-10)*100/10 = 0 and sets the bar to 0.
        * Both size labels are then blanked.
        */
       public void Reset()
       {
	 firstSize=10;
	 secondSize=10;
	 efficiency();
	 label10.setText("");
	 label12.setText("");

       }
      
       /**
        * Lets the panel be viewed by itself in a DriverFrame, with no controller attached.
        */
       public static void main(String args[])
	{
	  (new DriverFrame()).show();

	}

        
 static class DriverFrame extends Frame
  {
   public DriverFrame()
   {
	// Closing this frame ends the whole JVM with System.exit.
	addWindowListener (new WindowAdapter()
	  {
	    public void windowClosing (WindowEvent e)
	    {
	      System.exit (0);
	    }
	  });
	 setLayout(new BorderLayout());
	setSize(640,400);
	
	add (new RLEview());
	
   }
  }
       /**
        * Integer division truncates toward zero. For example, first 80 and second 50 give
        * (30*100)/80 = 37, while first 40 and second 60 give -50. A zero first size yields 0
        * rather than dividing by zero.
        */
       private void efficiency()
    {

       // percentage saved by the second size relative to the first
       if (firstSize == 0)
         effici=0;
       else
         effici=((firstSize-secondSize)*100)/firstSize;
       System.out.println("effici  : "+effici);
      
       try {
            progressBar1.setValue(effici);
           }
	 catch (java.beans.PropertyVetoException ex) {}
    }
}
