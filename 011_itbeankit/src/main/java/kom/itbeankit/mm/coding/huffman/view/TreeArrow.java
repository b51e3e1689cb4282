package kom.itbeankit.mm.coding.huffman.view;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class TreeArrow extends Canvas{
	private int endX;
	private int endY;
	private int startX;
	private int startY;
	private int codePosX;
	private int codePosY;
	private String code;
	public TreeArrow(){
		
	}
	//Constructor
	//@param x x with,y high,child.
	public TreeArrow(int x,int y,String child){
		setParameter(x,y,child);
	}
	/**
	 * The line goes from the top corner on the parent's side to the bottom corner on the child's
	 * side, and is labelled with the Huffman bit: 0 for left, 1 for right.
	 */
	public void setParameter(int x,int y,String child){
		// wenn es linke Sohn des baums  dann  mache folgendes
		if ("left".equals(child)){
			startX=x;
			startY=0;
			endX=0;
			endY=y;
			code="0";
			// The bit label sits near the middle of the line, shifted a few pixels to the side
			// away from the line.
			codePosX=(x/2)-5;
			codePosY=(y/2)+3;
		}
			// wenn es rechte Sohn des baums  dann  mache folgendes
		else if ("right".equals(child)){
			startX=0;
			startY=0;
			endX=x;
			endY=y;
			code="1";
			codePosX=(x/2)+3;
			codePosY=(y/2)+3;
		}
		else {
			// For any other value the coordinates keep their previous values, or zero on a new
			// instance, and code stays null.
			System.out.println("Fehler bei 'treeArrow'-Class, weder ein linker noch ein rechter Sohn wurde uergeben.");
		};
		//drwaing baum
		repaint();
	}
	public void paint(Graphics g){
		// Farbe des Baumes sein blau
		g.setColor(Color.blue);
		//Baum wird auf GUI gezeichnet
		g.drawLine(startX,startY,endX,endY);
		//Farbe des Baumes sein  schwarz
		g.setColor(Color.black);
			// code is null for the no-argument constructor or an unknown child value: no label then.
			if (code != null)
			g.drawString(code,codePosX,codePosY);
	}
	//Inner class that creates and exhibits a test frame  :main() Method
	static class DriverFrame extends Frame {
		public DriverFrame() {
		  addWindowListener( new WindowAdapter() {
			public void windowClosing( WindowEvent e ) {
			  dispose();
				System.exit( 0 );
			 }
			} );
			setLayout( new BorderLayout() );
			setSize( 300, 300 );
			add( new TreeArrow() );
		} // End constructor
	} //End inner class DriverFrame
	public static void main( String args[] ) {
		//create the frame object instantiate the TreeArrow
		new DriverFrame().show();
	}
}
