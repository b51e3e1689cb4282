package kom.itbeankit.mm.compression.dct.view;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageProducer;
import java.net.URL;

// Define an ItDrawImage class that will display an image
// centred in a canvas

public class ItDrawImage extends Canvas {
	/**
	 * Null when loading failed; paint then draws nothing.
	 */
	protected Image theImage;

	protected URL theUrl;

	// Constructor that loads the named image
	public ItDrawImage( String imageName ) {
		// Set the background colour to light gray
		setBackground(new Color( 0xC0C0C0 ));
		theImage = loadImage( imageName );
	} // Constructor

	public ItDrawImage() {
	} // Constructor

	// The image is looked up as a resource relative to this class
	protected Image loadImage( String imagePath ) {
		Image img;
			// Any failure, including a missing resource giving a null URL or content that is not
			// an ImageProducer, ends as a printed message and null.
			try {
				// Get the classes URL
				theUrl = getClass().getResource( imagePath );
				// Create the image using the ImageProducer
				img = createImage( (ImageProducer) theUrl.getContent() );
				return img;
			} catch ( Exception e ) {
				System.out.println("Image " + imagePath + " does not exist");
				return null;
			} // catch
	} // loadImage method

	// Override the Component class paint() method
	public synchronized void paint( Graphics g ) {
		if ( theImage == null ) {
			return;
		}
		// Get the width and height of the window
		Dimension d = getSize();
		// Get the width and height of the image
		int imageWidth = theImage.getWidth( null );
		// Both sizes are -1 while the image is still loading, which shifts the drawing slightly
		// off centre.
		int imageHeight = theImage.getHeight( null );

		// Draw the image centered in the canvas
		g.drawImage( theImage,
							d.width/2 - imageWidth/2 ,
							d.height/2 - imageHeight/2 ,
							this );

	} // paint method

} // ItDrawImage class
