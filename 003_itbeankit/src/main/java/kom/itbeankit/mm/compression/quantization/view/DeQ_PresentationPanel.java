/*
 * Shows two side-by-side bar graphs of 8x8 matrices on a white 510x349 panel, with headings for
 * before and after dequantization. The caller pushes data through the two setters, and each setter
 * hands its array to one ShowBargraph, which then repaints itself.
 */
package kom.itbeankit.mm.compression.quantization.view;

import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;

public class DeQ_PresentationPanel extends Panel
{
  protected ShowBargraph beforeQuantPanel;
  protected ShowBargraph afterQuantPanel;
  protected Label label1;
  protected Label label2;
  private short[][] MatrixDCT ;
  private short[][] MatrixQUA ;
  
public DeQ_PresentationPanel(){
  MatrixDCT = new short[8][8];
  MatrixQUA = new short[8][8];
  this.setLayout(null);
        this.setSize(510,349);
        this.setBackground(new Color(0xffffff));
  // changeSize(2) would make the graph 125x300 and scale its offsets by 1.25; the setBounds call
  // below then fixes the size at 190x250.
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
  label1=new Label("BEFORE DEQUANTIZATION",1);
  label1.setBounds(36,12,250,23);
  label1.setFont(new Font("Dialog", Font.BOLD, 16));
  this.add(label1);
  label2=new Label("AFTER DEQUANTIZATION",1);
  label2.setBounds(295,12,250,23);
  label2.setFont(new Font("Dialog", Font.BOLD, 16));
  this.add(label2);
 
}  
 /**
  * The DCT matrix goes to the right-hand "after" graph, while setMatrixQUA feeds the left-hand
  * "before" graph. The array is shared with the graph, not copied.
  */
 public  void setMatrixDCT(short[][] inMatrix)
 {
   this.MatrixDCT=inMatrix;  
   System.out.print("in setmatrixDCT");
   afterQuantPanel.setInputValues(MatrixDCT);
   System.out.print("in setmatrixDCT");
 }
 
  public  void setMatrixQUA(short[][] inMatrix)
 {
   this.MatrixQUA=inMatrix; 
   System.out.print("in setmatrixQUA");
   beforeQuantPanel.setInputValues(MatrixQUA);
 }
public void setlabelspanel(String s1,String s2){
  label1.setText(s1);
  label2.setText(s2);
}
}
