/*
 * Applet that shows a Mobile IP button and stores users.html and about.html, resolved against its
 * page, in Globals. Each press of the button opens a new 640 by 480 GridBagFrame.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Event;
import java.net.MalformedURLException;
import java.net.URL;

public class MobileIP extends Applet{

   public GridBagFrame theWindow;

	public void init() {
		add(new Button("Mobile IP"));
		try{
			Globals.userURL=new URL(getDocumentBase(), "users.html");
		} catch (MalformedURLException e){}
		try{
			Globals.aboutURL=new URL(getDocumentBase(), "about.html");
		} catch (MalformedURLException e) {}
	}

	public boolean action(Event event, Object arg){

		if("Mobile IP".equals(arg))
			theWindow=new GridBagFrame(640, 480, this);
		return(true);
	}
}
