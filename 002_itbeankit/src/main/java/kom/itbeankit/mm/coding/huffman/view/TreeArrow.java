package kom.itbeankit.mm.coding.huffman.view;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class TreeArrow extends Canvas
{
	/** Fuer die linke Darst.: endX=0 und startX=Breite;
	 * Fuer die rechte Darst.: endX=Breite und startX=0;
	 *******/
	private int endX;
	/** startY ist immer 0, endY ist die Hoehe */
	private int endY;
	private int startX; 
	private int startY; 
	/** Koordinaten fuer die Kodierung werden
	 * etwa auf die Mitte gesetzt. */
	private int codePosX;
	private int codePosY;
	/** Die Bitfolge ist fuer diese Darstellung fest
	 * folgendermassen gewaehlt.   l->'0' r->'1'
	 *******/
	private String code; 
	public TreeArrow()
	{
	}
	public TreeArrow(int newWidth,int newHeight, String responsible)
	{
		setParameter(newWidth,newHeight,responsible);
	}

	public void setParameter(int newWidth,int newHeight, String responsible)
	{
		// The code text is "0" for a left branch and "1" for a right branch, drawn near the middle
		// of the line.
		if("left".equals(responsible))
		{
	  		this.startX = newWidth;
	  		this.startY = 0;
	  		this.endX = 0;
	  		this.endY = newHeight;
	  		this.code = "0";
	  		codePosX = newWidth /2-5;
	  		codePosY = newHeight /2+3;
		}
		else if("right".equals(responsible))
		{
			this.startX = 0;
	  		this.startY = 0;
	  		this.endX = newWidth;
	  		this.endY = newHeight;
	  		this.code = "1";
	  		codePosX = newWidth /2+3;
	  		codePosY = newHeight /2+3;
		}
		else 
		{
			// On any other value the coordinates keep their defaults and code stays null.
			System.out.println("Fehler bei 'treeArrow'-Class, weder ein linker noch ein rechter Sohn wurde uergeben.");
		}
  		// repaint is needed because the arrow may already be on screen when the parameters change.
  		repaint();
	}
	public void paint(Graphics g)
	{
		g.setColor(Color.blue);
		g.drawLine(startX,startY,endX,endY);
		g.setColor(Color.black);
		// With the no-argument constructor code stays null, and drawString throws
		// NullPointerException on paint.
		g.drawString(code,codePosX,codePosY);
	}
	public static void main(String args[])
	{
		(new DriverFrame()).show();
	}
	static class DriverFrame extends Frame
	{
		public DriverFrame()
		{
			addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					dispose();
					System.exit(0);
				}
			});
			setLayout(new BorderLayout());
			setSize(300, 300);
			add(new TreeArrow());
		}
	}
}
