/*
 * Shows two 8x8 bar graphs side by side, with the DCT matrix before quantization on the left and
 * the quantized matrix on the right. Below them is a row of eight radio-style checkboxes for
 * choosing a quality level from 1 to 8. Selecting a box makes the inner item adapter build a
 * DataPanelEvent with id 2004 and the box's label. fireDataPanelEvent passes that event to the
 * single registered DataPanelListener through changeQuality. Matrix data flows the other way: the
 * caller pushes arrays through setMatrixDCT and setMatrixQUA, and each setter redraws one
 * ShowBargraph.
 */
package kom.itbeankit.mm.compression.quantization.view;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.TooManyListenersException;

import kom.itbeankit.mm.compression.quantization.controller.DataPanelEvent;
import kom.itbeankit.mm.compression.quantization.controller.DataPanelListener;

public class Q_PresentationPanel extends Panel
{
  protected ShowBargraph beforeQuantPanel;
  protected ShowBargraph afterQuantPanel;
  protected Label label1;
  protected Label label2;
  protected Label label3;
  private DataPanelListener 		listener;
  /**
   * Both matrices start as 8x8 zero arrays, and the setters replace them rather than filling them.
   */
  private short[][] MatrixDCT ;
  private short[][] MatrixQUA ;
  private Checkbox A;
    private Checkbox B;
    private Checkbox C;
    private Checkbox D;
    private Checkbox E;
    private Checkbox F;
    private Checkbox G;
    private Checkbox H;
  private CheckboxGroup cbg;
  
public Q_PresentationPanel(){
  MatrixDCT = new short[8][8];
  MatrixQUA = new short[8][8];
  this.setLayout(null);
        this.setSize(510,349);
        this.setBackground(new Color(0xffffff));
  // Size mode 2 is applied first, then setBounds fixes the graph at 190x250. The left graph starts
  // at x 36 and the right one at x 288.
  beforeQuantPanel = new ShowBargraph();
  beforeQuantPanel.changeSize(2);
  beforeQuantPanel.setLayout(null);
  beforeQuantPanel.setBounds(36,48,190,250);
  this.add(beforeQuantPanel);
  afterQuantPanel = new ShowBargraph();
  afterQuantPanel.changeSize(2);
  afterQuantPanel.setLayout(null);
  afterQuantPanel.setBounds(288,48,190,250);
  this.add(afterQuantPanel);
  label1=new Label("BEFORE QUANTIZATION",1);
  label1.setBounds(36,12,250,23);
  label1.setFont(new Font("Dialog", Font.BOLD, 16));
  this.add(label1);
  label2=new Label("AFTER QUANTIZATION",1);
  label2.setBounds(295,12,250,23);
  label2.setFont(new Font("Dialog", Font.BOLD, 16));
  this.add(label2);

  

  /* Checkboxen zur Wahl der Qualitätsstufe */
  CheckboxGroup group = new CheckboxGroup();
  // Keeps the panel size at 510x349 as set above. The layout is null, so
  // children are still placed by absolute bounds.
  this.setLayout(null);
  this.setSize(510,349);
  // The eight boxes sit in one row at y 300, 20 pixels apart from x 168 to x 308. They share one
  // group, so only one level is selected at a time. Level "1" starts selected without any event
  // being sent.
  this.A = new Checkbox("1", group, true);
  this.A.setBounds(168,300,20,20);
  this.add(this.A);

  this.B = new Checkbox("2", group, false);
  this.B.setBounds(188,300,20,20);
  this.add(this.B);

  this.C = new Checkbox("3", group, false);
  this.C.setBounds(208,300,20,20);
  this.add(this.C);

  this.D = new Checkbox("4", group, false);
  this.D.setBounds(228,300,20,20);
  this.add(this.D);

  this.E = new Checkbox("5", group, false);
  this.E.setBounds(248,300,20,20);
  this.add(this.E);

  this.F = new Checkbox("6", group, false);
  this.F.setBounds(268,300,20,20);
  this.add(this.F);

  this.G = new Checkbox("7", group, false);
  this.G.setBounds(288,300,20,20);
  this.add(this.G);

  this.H = new Checkbox("8", group, false);
  this.H.setBounds(308,300,20,20);
  this.add(this.H);

    this.A.setCursor(new Cursor(Cursor.HAND_CURSOR));
    this.B.setCursor(new Cursor(Cursor.HAND_CURSOR));
    this.C.setCursor(new Cursor(Cursor.HAND_CURSOR));
    this.D.setCursor(new Cursor(Cursor.HAND_CURSOR));
    this.E.setCursor(new Cursor(Cursor.HAND_CURSOR));
    this.F.setCursor(new Cursor(Cursor.HAND_CURSOR));
    this.G.setCursor(new Cursor(Cursor.HAND_CURSOR));
    this.H.setCursor(new Cursor(Cursor.HAND_CURSOR));

  
    // Large digits are drawn under the small boxes. The label is centred (alignment 1) across x
    // 140 to 340, and the spaces inside the string are all that positions the digits, so moving
    // the boxes means respacing this text.
    label3 = new Label("  1   2   3   4   5   6   7   8",1);
   label3.setBounds(140, 320, 200, 20);
   label3.setFont(new Font("Dialog", Font.BOLD, 16));
  this.add(label3);
  
    // Instanzieren der inneren Klassen
    DataPanelItemAdapter itemAdapt = new DataPanelItemAdapter();
    // One adapter listens to all eight boxes, and the level is read from the label rather than
    // from which field fired.
    this.A.addItemListener(itemAdapt);
    this.B.addItemListener(itemAdapt);
    this.C.addItemListener(itemAdapt);
    this.D.addItemListener(itemAdapt);
    this.E.addItemListener(itemAdapt);
    this.F.addItemListener(itemAdapt);
    this.G.addItemListener(itemAdapt);
    this.H.addItemListener(itemAdapt);

}  
 /**
  * Only id 2004 is routed, to changeQuality. Any other id, or a missing listener, ends the call
  * without doing anything.
  */
 public void fireDataPanelEvent(DataPanelEvent DPE) {
    System.out.println(" Listener = " + this.listener);
    if (this.listener == null) {
      return;
    }

    /*
     * Da die Listener das ganze Event bekommen, muss eine Unterscheidung
     * der Ids vorgenommen werden. Das Event selbs nutzt keine Ids sehr wohl
     * aber die Listener
     * 
     */
    int id = DPE.getID();
    System.out.println(" ID = " + id);
    switch (id) {
    	case 2004:
      	this.listener.changeQuality(DPE);
			break;
    }
  }


  /******************************************************************************************/
  /*	 Listener Registration zur Info über interne Ereignisse 						  */
  /******************************************************************************************/
  public void addDataPanelListener(DataPanelListener listener)
  throws TooManyListenersException {
	    // At most one listener is held. Re-adding the same one changes nothing, and adding a
	    // different one, or null while one is held, throws. Adding null with none held is ignored.
	    if (this.listener != null && this.listener != listener) {
	      throw new TooManyListenersException(
	        "Already a DataPanelListener registrated");
	    }
	    if (listener != null) {
	      this.listener = listener;
	    }
  }

  public void removeDataPanelListener(DataPanelListener listener) {
    // The comparison is by reference, so only the listener currently held can clear the slot.
    if (this.listener == listener) {
      this.listener = null;
    }
  }



  
  
 /**
  * Stores the reference and draws it in the left graph. The array must be at least 8x8, because
  * ShowBargraph reads indices 0 to 7 in both directions.
  */
 public  void setMatrixDCT(short[][] inMatrix)
 {
   this.MatrixDCT=inMatrix;  
    
 beforeQuantPanel.setInputValues(MatrixDCT);


 }
 
 /**
  * Works like setMatrixDCT but feeds the right-hand graph.
  */
 public  void setMatrixQUA(short[][] inMatrix)
 {
   this.MatrixQUA=inMatrix; 
   afterQuantPanel.setInputValues(MatrixQUA);
 }
 /**
  * Replaces the two headings and leaves the graphs untouched.
  */
 public void setlabelspanel(String s1,String s2){
  label1.setText(s1);
  label2.setText(s2);
}
// Interne Workerklassen für das Registrierung der Listener zur info über interne Ereignisse
  class DataPanelItemAdapter implements ItemListener
  {
    public void itemStateChanged(ItemEvent ie) 
    {
      // The label is the digit string "1" to "8", so the listener receives the quality level as
      // text; for box F the event carries "6".
      Checkbox currentCBX = (Checkbox) ie.getSource();			
      DataPanelEvent dpe = new DataPanelEvent(this, 2004, currentCBX.getLabel());
      fireDataPanelEvent(dpe);
    } 

  }
  
  

}
