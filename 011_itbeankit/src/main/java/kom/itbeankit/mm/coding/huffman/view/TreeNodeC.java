/*
 * Draws one node of a Huffman frequency tree as a filled oval with a label, sized to twice the
 * label's width and height in 10-point Dialog. setParameter picks the label and colour: gray
 * "root" when the root argument equals "root", green with the only string for a one-element node,
 * red with the node's frequency otherwise. getEndKoord returns that same oval size as a new
 * two-element array. A test frame started from main shows an empty node.
 */
package kom.itbeankit.mm.coding.huffman.view;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Array;

import kom.itbeankit.mm.coding.huffman.model.TreeNodeString;

import symantec.itools.awt.util.Util;

/**
 * TreeNodeC visualizes tree nodes for a huffman frequency tree
 */

public class TreeNodeC extends Canvas {
  /**
   * Stays null for the empty constructor, so paint then draws no text.
   */
  private String node_Str;
        private int str_Width,str_Height;
  private boolean node_t=true;
  private Color col = Color.green;
  private int endKoord[];

  /***************************************************************/
  /*** TreeNodeC Constructor: Standard Empty Node              ***/
  /***************************************************************/
  public TreeNodeC (){
	// Empty node has no node_Str, so painting it draws a zero-size oval and no text.
	setSize(10,10);
  }

  /***************************************************************/
  /*** TreeNodeC Constructor: with TreeNodeString              ***/
  /***************************************************************/
  public TreeNodeC (TreeNodeString treeNode){

	this.setParameter(treeNode,null);
	this.repaint();
  }
     public TreeNodeC (TreeNodeString treeNode,String root){
	 this.setParameter(treeNode,root);
	 this.repaint();
   }

   /***************************************************************/
   /*** setParameter for TreeNodeString                         ***/
   /***************************************************************/
    public void setParameter(TreeNodeString treeNode,String root){
	 String[] stringArray = treeNode.myElement;
	 Font myFont = new Font("Dialog",Font.PLAIN,10);
	 // The root check comes first, so a root node is labelled "root" whatever its element count;
	 // zero or several elements fall through to the frequency label.
	 if ("root".equals(root)){
		node_Str = "root";
		str_Width = Util.getStringWidth(myFont,node_Str);
		str_Height = Util.getFontHeight(myFont);
			   col = Color.gray;
			   // The component is twice the text box; for example, width 12 and height 13 give a
			   // 24 by 26 oval.
			   this.setSize(str_Width*2,str_Height*2);
		this.repaint();
			 }else if (Array.getLength(stringArray)==1){

	  node_Str = stringArray[0];
			  str_Width = Util.getStringWidth(myFont,node_Str);
			str_Height = Util.getFontHeight(myFont);
			col = Color.green;
			this.setSize(str_Width*2,str_Height*2);
			this.repaint();
		 }else {
			int thisfreq = treeNode.myFreq;
			node_Str = String.valueOf(thisfreq);
			 str_Width = Util.getStringWidth(myFont,node_Str);
		str_Height = Util.getFontHeight(myFont);
		col = Color.red;
			this.setSize(str_Width*2,str_Height*2);
			this.repaint();
		}
   }

   public int[] getEndKoord(){
	   endKoord = new int[2];
	   endKoord[0] =(str_Width*2);
	   endKoord[1] = (str_Height*2);
	  return endKoord;
   }


  public void paint(Graphics g){
	 g.setColor(col);
	 g.fillOval(0,0,str_Width*2,str_Height*2);
	 g.setColor(Color.black);
	 if (node_Str != null)
	 g.drawString(node_Str,str_Width/3,(str_Height*3)/2);
  }

   /**
    * Calls paint directly, skipping the background clear that the default AWT update does first.
    */
   public void update(Graphics g){
	 paint(g);
   }

  // This application "tests" the component by creating a DriverFrame.
  static class DriverFrame extends Frame {
  public DriverFrame() {
	addWindowListener (new WindowAdapter() {
	  public void windowClosing (WindowEvent event) {
		dispose();
		System.exit(0);
	  }
	});
	setLayout(new BorderLayout());
	setSize(300,300);
	add (new TreeNodeC());
  }
  }

  public static void main (String args[]){
						new DriverFrame().show();
					  }

}
