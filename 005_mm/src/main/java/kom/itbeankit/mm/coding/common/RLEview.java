/*
 * Panel showing a coding step side by side: source text and its size on the left, result text and
 * its size on the right, and a bordered progress bar between them showing the coding ratio.
 * Callers fill it through setters that append text, set titles and set the two sizes. The ratio is
 * recomputed only when the result size is set, from the source size stored at that moment, so
 * setFirstSize must come before setSecondSize. Reset sets both sizes to equal values, which drives
 * the bar to zero. main shows the panel alone in a closable frame.
 */
package kom.itbeankit.mm.coding.common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.util.ProgressBar;

/**
 * Bildet die Oberfläche von RLE Applet
 */
public class RLEview extends Panel {
	/**
	 * Components created once in the constructor; the setters below only change their text,
	 * visibility, colour or value.
	 */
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
	// Text in zweite Ansicht
	protected String textSecond;
	// Text in erste Ansicht
	protected String textFirst;
	// Beschriftung der Panels
	protected String labelFirst;
	/**
	 * Read by getLabelSecond; setLabelForSecondPanel changes only label2's text, not this field.
	 */
	protected String labelSecond;
	// Größe des Quelltextes
	protected int firstSize;
	// Größe des Ergebnisses
	protected int secondSize;
	// Codierungsgütegrad
	protected int effici;


	/**
	 * Konstruktor von RLEview
	 */
	public RLEview() {
		// BorderLayout and GridBagLayout reposition children whenever the container is laid out,
		// so the setBounds calls in this constructor only give initial sizes.
		setLayout(new BorderLayout(0, 0));
		setSize(600, 400);
		setBackground(new Color(16777215));
		panel1 = new Panel();
		GridBagLayout layout = new GridBagLayout();
		panel1.setLayout(layout);
		panel1.setBounds(0, 0, 220, 579);
		add("West", panel1);

		borderPanel2 = new BorderPanel();
		// Each BorderPanel setter may throw PropertyVetoException; it is caught and ignored, so a
		// vetoed setting keeps its default and construction continues.
		try {
			borderPanel2.setLabel("size");
		} catch (java.beans.PropertyVetoException e) {
		};
		try {
			borderPanel2.setPaddingRight(0);
		} catch (java.beans.PropertyVetoException e) {
		};
		try {
			borderPanel2.setPaddingBottom(0);
		} catch (java.beans.PropertyVetoException e) {
		};
		try {
			borderPanel2.setPaddingTop(0);
		} catch (java.beans.PropertyVetoException e) {
		};
		try {
			borderPanel2.setPaddingLeft(0);
		} catch (java.beans.PropertyVetoException e) {
		};
		try {
			borderPanel2.setAlignStyle(0);
		} catch (java.beans.PropertyVetoException e) {
		};
		borderPanel2.setLayout(new BorderLayout(0, 0));
		borderPanel2.setBounds(20, 519, 180, 40);
		// The left column stacks three rows in one grid column: title label at row 0, text area at
		// row 1, size box at row 2. weightx 1.0 with HORIZONTAL fill stretches each row to the
		// column width.
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.weightx = 1.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(20, 20, 20, 20);
		((GridBagLayout) panel1.getLayout()).setConstraints(borderPanel2, constraints);
		panel1.add(borderPanel2);
		// label10 and label9 together read as "<number> bit"; label10 starts empty and is filled
		// by setFirstSize.
		label9 = new Label("bit", Label.CENTER);
		label9.setBounds(144, 0, 27, 15);
		borderPanel2.add("East", label9);
		label10 = new Label("", Label.RIGHT);
		;
		label10.setBounds(0, 0, 144, 15);
		borderPanel2.add("Center", label10);
		// The placeholder text is replaced through setLabelForFirstPanel.
		label1 = new Label("labelFirst", Label.CENTER);
		label1.setBounds(20, 20, 180, 40);
		label1.setFont(new Font("Dialog", Font.BOLD, 18));
		GridBagConstraints constraints1 = new GridBagConstraints();
		constraints1.gridx = 0;
		constraints1.gridy = 0;
		constraints1.weightx = 1.0;
		constraints1.fill = GridBagConstraints.HORIZONTAL;
		constraints1.insets = new Insets(20, 20, 0, 20);
		constraints1.ipadx = 85;
		constraints1.ipady = 10;
		((GridBagLayout) panel1.getLayout()).setConstraints(label1, constraints1);
		panel1.add(label1);
		textArea1 = new TextArea("", 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);
		textArea1.setBounds(20, 100, 180, 399);
		textArea1.setEditable(false);
		textArea1.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints constraints2 = new GridBagConstraints();
		constraints2.gridx = 0;
		constraints2.gridy = 1;
		constraints2.weightx = 1.0;
		// Only the text area has weighty, so it takes all extra vertical space. The negative ipadx
		// lowers the width it asks for by 260 pixels, letting the column stay narrow.
		constraints2.weighty = 1.0;
		constraints2.fill = GridBagConstraints.BOTH;
		constraints2.insets = new Insets(40, 20, 0, 20);
		constraints2.ipadx = -260;
		constraints2.ipady = 50;
		((GridBagLayout) panel1.getLayout()).setConstraints(textArea1, constraints2);
		panel1.add(textArea1);

		panel2 = new Panel();
		panel2.setLayout(new BorderLayout(0, 0));
		panel2.setBounds(220, 0, 396, 579);
		add("Center", panel2);

		// Holds the progress bar; setSliderUnvisible hides the whole box and setLabelEfficiency
		// renames its border title.
		borderPanel1 = new BorderPanel();
		try {
			borderPanel1.setLabel("coding ratio");
		} catch (java.beans.PropertyVetoException e) {
		};
		try {
			borderPanel1.setPaddingRight(0);
		} catch (java.beans.PropertyVetoException e) {
		};
		try {
			borderPanel1.setPaddingBottom(0);
		} catch (java.beans.PropertyVetoException e) {
		};
		try {
			borderPanel1.setPaddingTop(0);
		} catch (java.beans.PropertyVetoException e) {
		};
		try {
			borderPanel1.setPaddingLeft(0);
		} catch (java.beans.PropertyVetoException e) {
		};
		borderPanel1.setLayout(new BorderLayout(0, 0));
		borderPanel1.setBounds(0, 330, 160, 60);
		panel2.add("South", borderPanel1);

		progressBar1 = new ProgressBar();
		try {
			progressBar1.setBorderColor(new Color(255));
		} catch (java.beans.PropertyVetoException e) {
		};
		try {
			progressBar1.setProgressBarColor(new Color(16762880));
		} catch (java.beans.PropertyVetoException e) {
		};
		progressBar1.setBounds(0, 0, 151, 35);
		progressBar1.setForeground(new Color(255));
		borderPanel1.add("Center", progressBar1);

		// Mirrors the left column for the result side with the same grid rows; only the title's
		// ipadx differs, 58 instead of 85.
		panel3 = new Panel();
		GridBagLayout layout1 = new GridBagLayout();
		panel3.setLayout(layout1);
		panel3.setBounds(616, 0, 220, 579);
		add("East", panel3);

		borderPanel3 = new BorderPanel();
		try {
			borderPanel3.setLabel("size");
		} catch (java.beans.PropertyVetoException e) {
		};
		try {
			borderPanel3.setPaddingRight(0);
		} catch (java.beans.PropertyVetoException e) {
		};
		try {
			borderPanel3.setPaddingBottom(0);
		} catch (java.beans.PropertyVetoException e) {
		};
		try {
			borderPanel3.setPaddingTop(0);
		} catch (java.beans.PropertyVetoException e) {
		};
		try {
			borderPanel3.setPaddingLeft(0);
		} catch (java.beans.PropertyVetoException e) {
		};
		try {
			borderPanel3.setAlignStyle(0);
		} catch (java.beans.PropertyVetoException e) {
		};
		borderPanel3.setLayout(new BorderLayout(0, 0));
		borderPanel3.setBounds(20, 519, 180, 40);
		GridBagConstraints constraints3 = new GridBagConstraints();
		constraints3.gridx = 0;
		constraints3.gridy = 2;
		constraints3.weightx = 1.0;
		constraints3.fill = GridBagConstraints.HORIZONTAL;
		constraints3.insets = new Insets(20, 20, 20, 20);
		((GridBagLayout) panel3.getLayout()).setConstraints(borderPanel3, constraints3);
		panel3.add(borderPanel3);
		label11 = new Label("bit", Label.CENTER);
		label11.setBounds(144, 0, 27, 15);
		borderPanel3.add("East", label11);
		// Filled by setSecondSize and blanked by Reset.
		label12 = new Label("", Label.RIGHT);
		;
		label12.setBounds(0, 0, 144, 15);
		borderPanel3.add("Center", label12);
		label2 = new Label("labelSecond", Label.CENTER);
		label2.setBounds(20, 20, 180, 40);
		label2.setFont(new Font("Dialog", Font.BOLD, 18));
		GridBagConstraints constraints4 = new GridBagConstraints();
		constraints4.gridx = 0;
		constraints4.gridy = 0;
		constraints4.weightx = 1.0;
		constraints4.fill = GridBagConstraints.HORIZONTAL;
		constraints4.insets = new Insets(20, 20, 0, 20);
		constraints4.ipadx = 58;
		constraints4.ipady = 10;
		((GridBagLayout) panel3.getLayout()).setConstraints(label2, constraints4);
		panel3.add(label2);
		textArea2 = new TextArea("", 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);
		textArea2.setEditable(false);
		textArea2.setBounds(20, 100, 180, 399);
		textArea2.setFont(new Font("Dialog", Font.PLAIN, 12));
		GridBagConstraints constraints5 = new GridBagConstraints();
		constraints5.gridx = 0;
		constraints5.gridy = 1;
		constraints5.weightx = 1.0;
		constraints5.weighty = 1.0;
		constraints5.fill = GridBagConstraints.BOTH;
		constraints5.insets = new Insets(40, 20, 0, 20);
		constraints5.ipadx = -260;
		constraints5.ipady = 50;
		((GridBagLayout) panel3.getLayout()).setConstraints(textArea2, constraints5);
		panel3.add(textArea2);
		
	}

	/**
	 * Setzt die Beschriftung des ersten Panels
	 */
	public void setLabelForFirstPanel(String e) {
				// Both the field and the visible label are updated, so getLabelFirst returns what
				// is shown.
				labelFirst = e;
				label1.setText(e);
	}
	
	/**
	 * Versteckt die Anzeige der Güte
	 */
	public void setSliderUnvisible(){
		borderPanel1.setVisible(false);		
	}
	
	/**
	 * Liefert die Beschriftung des ersten Panels
	 */
	public String getLabelFirst(){
		return labelFirst;	
	}
	
	/**
	 * Setzt die Beschriftung des zweiten Panels
	 */
	public void setLabelForSecondPanel(String e) {
		label2.setText(e);
	}

	/**
	 * Liefert die Beschriftung des zweiten Panels
	 */
	public String getLabelSecond() {
		return labelSecond;	
	}


	/**
	 * Setzt die Beschriftung der Slider
	 */
	public void setLabelEfficiency(String s){
      try{
         borderPanel1.setLabel(s);
      } catch (PropertyVetoException pve) {};
	}

   /**
    * Setzt die Beschriftung der Größenanzeigen
    */
    public void setLabelSize(String s){
		try {
			borderPanel2.setLabel(s);
		} catch (java.beans.PropertyVetoException e) {}
		
		try {
			borderPanel3.setLabel(s);
		} catch (java.beans.PropertyVetoException e) {}
   }

	/**
	 * Setzt Text in erste Ansicht
	 */
   public void setTextFirst(String s){
	   // Appends rather than replaces; call setClear1window first to show only new text.
	   textArea1.appendText(s);	
   }
   
	/**
	 * Liefert Text von erster Ansicht
	 */
   public String getTextFirst(){
	   return textArea1.getText();
   }

	/**
	 * Setzt Text in zweite Ansicht
	 */
	public void setTextSecond(String e) {
			// Appends like setTextFirst; setClear2window empties this area first.
			textArea2.appendText(e);
	}

	/**
	 * Liefert Text von zweiter Ansicht
	 */
	public String getTextSecond() {
		return textArea2.getText();
	}

	/**
	 * Setzt Groese des Quelltextes
	 */
	public void setFirstSize(int i){
			// Updates the stored size and its label but not the progress bar; the ratio is only
			// recomputed by setSecondSize.
			firstSize=i;
			label10.setText(new Integer(firstSize).toString());	
	}

	/**
	 * Setzt Groese des Ergebnisstextes
	 */
   public void setSecondSize(int i){
		secondSize=i;
		label12.setText(new Integer(secondSize).toString());
		// Recomputes the ratio from this value and whatever firstSize currently holds.
		efficiency();
   }
   
	public void setClear2window(){
		textArea2.setText("");	
	}
    public void setClear1window(){
		textArea1.setText("");
	}
	/**
	 * Only the result area's background changes; the three colour setters overwrite each other.
	 */
	public void setRedColor(){
		 	textArea2.setBackground(Color.red);
	}
    public void setWhiteColor(){
        	textArea2.setBackground(Color.white);
    }
	public void setGreenColor(){
		textArea2.setBackground(Color.green);
	}    

	public void Reset(){
		// Equal sizes make efficiency compute (10-10)*100/10 = 0, resetting the bar. The labels
		// are then blanked while the fields keep 10.
		firstSize=10;
		secondSize=10;
		efficiency();
		label10.setText("");
		label12.setText("");
	}
	  	
	
	/**
	 * Innere Klasse für Main
	 */
	static class DriverFrame extends Frame {
		/**
		 * Konstruktor von DriverFrame 
		 */
		public DriverFrame()
		{
			//On surchage la méthode windowClosing

			this.addWindowListener(new WindowAdapter()
			{
				// Closing the window ends the whole JVM, which suits this stand-alone driver only.
				public void windowClosing(WindowEvent e) {System.exit(0);}
			});
			this.setLayout(new BorderLayout());
			this.setSize(640, 400);
			RLEview myView=new RLEview();
    		this.add(myView);

		}
	}
	/**
	 * Zeigt die Ansicht in einem eigenen Fenster
	 */
	public static void main(String[] args){
		// Frame.show makes the driver frame visible, so running the class shows the empty panel
		// with placeholder titles.
		new DriverFrame().show();
	}

	
	/**
	 * Berechnen und Anzeigen von der Güte
	 */	
	private void efficiency(){
		// Gives the percentage saved, truncated toward zero by integer division: first 800 and
		// second 200 give 600*100/800 = 75, and first 800 and second 1000 give -25. A first size
		// of 0 gives 0 instead of dividing by zero. The product stays in int range only while the
		// size difference is under about 21.4 million.
		effici=firstSize==0 ? 0 : (firstSize-secondSize)*100/firstSize;
		// Each recomputed ratio is also printed to standard output.
		System.out.println("effici  : "+effici);
		try{
		// A vetoed value is ignored, leaving the bar at its previous setting.
		progressBar1.setValue(effici);
		}catch (PropertyVetoException pve){}
	}


}
