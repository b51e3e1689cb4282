package kom.itbeankit.common.itbeanframe;

import java.applet.AudioClip;
import java.net.URL;

/*
Die Klasse ItPlaySound nimmt den Namen einer Audiotdatei auf, laedt
die Datei und spielt sie ab.
*/

public class ItPlaySound {

// Enthaelt die spaeter abzuspielende Audiodatei
	protected  AudioClip theAudioClip;
// Hier wird die URL der Audiodatei abgelegt
	protected  URL theUrl;
	
	// braucht JavaBeans zwingend
	public ItPlaySound() {}
	
	// hier wird der Name der Audiodatei uebergeben und dann 
	// wird sofort das Abspielen der Audiodatei gestartet
	public ItPlaySound(String theFileName) {
		// The clip is loaded and played at once; if loading failed, loadClip returns null and
		// nothing is played.
		theAudioClip = loadClip(theFileName);
		if (theAudioClip != null) {
			theAudioClip.play();
		}
	}
	
	// Lese Audiodatei von Festplatte
	protected AudioClip loadClip (String theFileName) {
		try {
			// Get the URL out of the jar or ...
			theUrl = getClass().getResource(theFileName);
			// Relies on the URL content being an AudioClip; any other type fails the cast and
			// returns null.
			return (AudioClip) theUrl.getContent();
		}
		catch ( Exception e) {  
			System.out.println ("AudioClip "+theFileName+" does not exist");
			return null;
		}
	}
 
}
