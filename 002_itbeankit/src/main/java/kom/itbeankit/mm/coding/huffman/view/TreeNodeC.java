/*
 * Draws one Huffman tree node as a filled oval with a text label. setParameter picks the label,
 * color and size from a TreeNodeString, and paint draws the oval at twice the label's measured
 * width and height. Callers that place nodes or arrows read that same oval size back from
 * getEndKoord.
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

public class TreeNodeC extends Canvas {
  private String node_Str;
  private int str_Width;
  private int str_Height;
  private boolean node_t = true;
  private Color col = Color.green;
  private int[] endKoord;
  
  public TreeNodeC () {
    this.setSize(10,10);
  }
  
  public TreeNodeC (TreeNodeString string) {
    setParameter(string,null);
    repaint();
  }
  
  public TreeNodeC (TreeNodeString string, String rootString) {
    setParameter(string,rootString);
    repaint();
  }
  
  /**
   * There are three cases. A rootString of "root" gives a gray "root" node. A node with exactly
   * one element is drawn green with that element. Any other node is drawn red with its frequency.
   * Each case sizes the canvas to twice the text extent, so that the oval fills the canvas.
   */
  public void setParameter(TreeNodeString string, String rootString){
    String[] myElement = string.myElement;
    Font f = new Font("Dialog", Font.PLAIN,10);
    if (rootString!= null && rootString.equals("root") ){
      node_Str="root";
      str_Width=Util.getStringWidth(f,node_Str);
      str_Height=Util.getFontHeight(f);
      col=Color.gray;
      this.setSize(str_Width*2,str_Height*2);
      repaint();
    } else {
      if (Array.getLength(myElement)==1) {
        node_Str=myElement[0];
        str_Width=Util.getStringWidth(f,node_Str);
        str_Height=Util.getFontHeight(f);
        col=Color.green;
        this.setSize(str_Width*2,str_Height*2);
        repaint();
      } else {
        node_Str=String.valueOf(string.myFreq);
        str_Width=Util.getStringWidth(f,node_Str);
        str_Height=Util.getFontHeight(f);
        col=Color.red;
        this.setSize(str_Width*2,str_Height*2);
        repaint();
      }
    }
    
  }
  /**
   * Builds a fresh array on each call, holding {width*2, height*2}, which is the oval's right and
   * bottom edge relative to the node's origin.
   */
  public int[] getEndKoord(){
    endKoord = new int[2];
    endKoord[0] = str_Width*2;
    endKoord[1] = str_Height*2;
    return endKoord;
  }
  
  /**
   * The text starts a third of the text width in, with its baseline at 1.5 text heights, so it
   * sits inside the oval. For example, a width of 20 and a height of 12 give a 40x24 oval with the
   * text at (6, 18).
   */
  public void paint(Graphics gObj) {
    gObj.setColor(col);
    gObj.fillOval(0,0,str_Width*2,str_Height*2);
    gObj.setColor(Color.black);
    gObj.drawString(node_Str,str_Width/3,str_Height*3/2);
  }
  /**
   * Calls paint directly and skips AWT's default background clear.
   */
  public void update(Graphics gObj) {
    paint(gObj);
	}
  public static void main(String args[]) {
    new DriverFrame().show();
  }

 static class DriverFrame extends Frame {
    public DriverFrame() {
      addWindowListener( new WindowAdapter() {
          public void windowClosing( WindowEvent evt ) {
            dispose();
            System.exit(0);
          }
        } );
      setLayout(new BorderLayout());
      setSize(300,300);
      TreeNodeC lab = new TreeNodeC();
      add(lab);
    }
  }
}
