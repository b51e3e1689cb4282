/*
 * A canvas that loads one image resource at construction and paints it centred.
 */
package kom.itbeankit.applet.jpeg;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageProducer;
import java.net.URL;

public class ItDrawImage extends Canvas
{
	protected Image theImage;
	protected URL theUrl;
	
	public ItDrawImage(){}
	
	public ItDrawImage(String name)
	{
	    this.setBackground(new Color(12632256));
		theImage = this.loadImage(name);
	}

	/**
	 * The name goes through Class.getResource, so a relative path is looked up in this class's
	 * package; a missing resource or content that is not an ImageProducer is caught, printed and
	 * yields null.
	 */
	protected Image loadImage(String name)
	{
		try
		{
			theUrl = this.getClass().getResource(name);
			return(this.createImage((ImageProducer) theUrl.getContent()));
		}
		catch (Exception e)
		{
			System.out.println("Image " + name + " does not exist");
			return null;
		}
	}

	public synchronized void paint(Graphics g)
	{
  		Dimension d = this.getSize();
		// Draws nothing while theImage is unset. Sizes stay -1 until the image has loaded, and the observer
		// repaints once it arrives.
		if (theImage == null) return;
		int w = theImage.getWidth(null);
		int h = theImage.getHeight(null);
		// Centres by halving both sizes: a 20x20 image on a 32x32 canvas is drawn at (6,6).
		g.drawImage(theImage, d.width/2 - w/2, d.height/2 - h/2, this);
	}

}
