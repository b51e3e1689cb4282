package kom.itbeankit.common.itbeanframe;

import java.applet.AudioClip;
import java.net.URL;

/**
 * A class intented to play a short sound.
 * Public methods:
 * <ul>
 * <li>ItPlaySound():Construct new ItPlaySound object.
 * <li>ItPlaySound(String soundfile):Construct new ItPlaySound object with
 * a reference to a specific sound file.
 * </ul>
 *
 */  

public class ItPlaySound {

  public ItPlaySound() {}

	   /**
     * Load a given audioclip file and plays the sound.
     * @param soundfile A resource name of an audioclip file.
     */  
  public ItPlaySound(String soundfile) {
    theAudioClip = loadClip(soundfile);
    if (theAudioClip != null) theAudioClip.play();
  }

  protected AudioClip loadClip(String soundfile) {

    try{
      // A missing resource makes getResource return null, so the getContent call throws and is
      // caught; any failure to load or cast also ends in a null clip.
      theUrl = this.getClass().getResource(soundfile);
      return (AudioClip)theUrl.getContent();
    }catch(Exception e){System.out.println("AudioClip "+soundfile+ " does not exist");}
    return null;
  }

  protected AudioClip theAudioClip;
  protected URL theUrl;
}
