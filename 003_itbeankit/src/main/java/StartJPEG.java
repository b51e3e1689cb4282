/*
 * An applet that shows one button and, when it is pressed, builds four file URLs from its code
 * base, hands them to a new ItJPEG_nur1Level through its setters and starts it. init places the
 * button with absolute coordinates and wires it to the inner SymAction listener, which routes its
 * clicks to startButton_ActionPerformed.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import kom.itbeankit.applet.jpeg.ItJPEG_nur1Level;

public class StartJPEG extends Applet
{
   protected String thefile1;
   protected String thefile2;
   protected String thefile3;
   protected String thefile4;
   Button startButton;
   URL theURL;
   String thefile = new String("");
   ItJPEG_nur1Level theJPEG;

public void init()
{
   // The Sprache parameter is only printed; nothing else in this class reads it.
   String language = getParameter("Sprache");
   System.out.println(language);
   setLayout(null);
   setSize(600,400);
   startButton = new Button();
   startButton.setLabel("Start JPEG Applet");
   startButton.setBounds(36,24,156,48);
   startButton.setBackground(new Color(12632256));
   add(startButton);
   SymAction lSymAction = new SymAction();
   startButton.addActionListener(lSymAction);
}

class SymAction implements java.awt.event.ActionListener 
{
	public void actionPerformed(ActionEvent event) 
	{
		Object object = event.getSource();
		if (object == startButton)
			startButton_ActionPerformed(event);
	}
} 

 
void startButton_ActionPerformed(ActionEvent event) 
{
   theURL = getCodeBase();
   thefile = theURL.toString();
   System.out.println("Start the Applet");
   // Each file name is appended straight onto the code base string, with no separator added
   // between them.
   thefile1 = new StringBuffer(String.valueOf(thefile)).append("01-000-3532-flower.mbm").toString();
   thefile2 = new StringBuffer(String.valueOf(thefile)).append("01-000-3510-tennis.rgb").toString();
   thefile3 = new StringBuffer(String.valueOf(thefile)).append("01-000-3535-flower.dct").toString();
   thefile4 = new StringBuffer(String.valueOf(thefile)).append("01-000-3537-flower.qua").toString();
   // A new instance is created on every click, and all four setters run before start() is called.
   theJPEG = new ItJPEG_nur1Level(); 
   theJPEG.setTheFileURL(thefile1);
   theJPEG.setTheFilePreparation(thefile2);
   theJPEG.setTheFileQuantization(thefile3);
   theJPEG.setTheFileInvQuantization(thefile4);
   theJPEG.start();
}

}
