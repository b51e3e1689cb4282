package kom.itbeankit.common.itbeanframe;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageProducer;
import java.net.URL;

public class ItDrawImage extends Canvas {

// Diese Klasse soll nun den uebergebenen Bildnamen als Bild anzeigen 
// und hat die Aufgabe, das Bild zu zeichnen

	protected Image  theImage;
	protected URL    theUrl;
	
	public ItDrawImage() {}
	
	public ItDrawImage(String theFileName) {
		
		// Hintergrundfarbe setzen
		setBackground(new Color(0xc0c0c0));
		// Bild in das Image laden
		theImage = loadImage( theFileName );
	}

	// Lese Bild von Festplatte und erzeuge daraus das Image
	protected Image loadImage( String theFileName ) {
		try {
			// Get the URL out of the jar or ...
			theUrl = getClass().getResource(theFileName);
			// Any failure here, including a null URL when the resource is missing, lands in the
			// catch and yields a null image.
			return createImage( (ImageProducer) theUrl.getContent() ) ;
		}
		catch ( Exception e ) {
			System.out.println ("Image "+theFileName+" does not exist");
			return null;
		}
	}

	// Und hier wird nun das Bild (Image) angezeigt plus zentriert
	public synchronized void paint(Graphics g) {
		
		// Kleiner Hack um das Bild zu zentrieren. Wir untersuchen die Hoehe und 
		// Breite des Bildes, dann die Hoehe und Breite des AnwendungsFensters.
		// Breite-Breite und Hoehe-Hoehe teilt durch 2 und dann findest
		// hier die x und y Koordinate fuer unser Positionierung.
		
		Dimension d  = getSize();
		// With a null image from loadImage nothing is drawn; until loading finishes the sizes
		// are -1.
		if (theImage == null) return;
		int 	  iw = theImage.getWidth(null);
		int 	  ih = theImage.getHeight(null);
		// Centres the image: with a 300x240 canvas and a 100x40 image it draws at (100,100).
		g.drawImage( theImage, d.width/2-iw/2, d.height/2-ih/2 , this);
	}

}
