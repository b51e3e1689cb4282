/*
 * A fixed-size panel that paints a border of nested rectangles and, inside it, the last image
 * given to setOutput, scaled to fit. Width and height live in its own fields, which the overridden
 * getWidth and getHeight return and which paintBorder and setOutput use. Callers therefore set
 * them through setWidth and setHeight rather than only through setBounds.
 */
package kom.itbeankit.applet.jpeg;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

public class ImagePanel extends Panel
{
	final static int preferredWidth = 351;
	final static int preferredHeight = 288;
	final static int preferredBorder = 5;
	final static Color preferredBorderColor = Color.black;
	private Graphics g;
	private int width;
	private int height;
	private int border;
	private Image output;
	private Color borderColor;

	public ImagePanel() 
	{
		this(preferredWidth, preferredHeight, preferredBorder);
	}
	
	public ImagePanel(int w, int h, int b)
	{
		this.setWidth(w);
    	this.setHeight(h);
    	this.setBorder(b);
    	this.setBorderColor(preferredBorderColor);
    	this.g = this.getGraphics();
    	this.repaint();
	}
	
	public int getBorder()
	{
		return this.border;
	}
	
	public Color getBorderColor()
	{
		return this.borderColor;
	}
	
	public int getHeight()
	{
		return this.height;
	}
	
	public Image getOutput()
	{
		return this.output;
	}
	
	public int getWidth()
	{
		return this.width;
	}
	
 	public void paint(Graphics g)
 	{
  		paintBorder(g);
  		if (this.output != null) g.drawImage(this.output, this.border, this.border, this);
	}
   
 	/**
 	 * Draws one outline per border pixel, each inset one more pixel, so a border of 5 gives five
 	 * nested rectangles and paint draws the image at (5,5).
 	 */
 	private void paintBorder(Graphics g)
 	{
  		for (int i = 0; i < this.border; i++)
  		{
   			g.setColor(this.borderColor);
   			g.drawRect(i, i, this.width - (2 * i), this.height - (2 * i));
  		} 
	} 
	
 	public void setBorder(int b)
 	{
		this.border = b;
	} 

 	public void setBorderColor(Color c)
 	{
  		this.borderColor = c;
  		this.repaint();
	}
   
 	public void setHeight(int h)
 	{
  		this.height = h;
  		this.setSize(this.width, this.height);
	} 
    	    
 	public synchronized void setOutput(Image i)
 	{
  		// Scales to the area inside the border: with 150x120 and a border of 5, the stored image
  		// is 140x110.
  		this.output = i.getScaledInstance(this.width - (2 * this.border), this.height - (2 * this.border), Image.SCALE_FAST);
  		this.repaint();
	}
    
 	public void setWidth(int w)
 	{
  		this.width = w;
  		this.setSize(this.width, this.height);
	}
  	
 	/**
 	 * Calls paint directly, skipping the background clear that the default update performs.
 	 */
 	public void update(Graphics g)
 	{
  		this.paint(g);
	}
}
