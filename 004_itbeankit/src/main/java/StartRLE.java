/*
 * Shows an applet with a single button; clicking it starts a RunLengthEncoding controller.
 * Settings come from applet parameters read once in init. The button handler configures the
 * controller and then starts it. Unless DependFromTopic is "false", the controller is also given a
 * file address built from the code base plus RawData.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.net.URL;

import kom.itbeankit.mm.RunLengthEncoding;

public class StartRLE extends Applet 
{
	String Topic;
	String Subject;
	String Language;
     	String StandAlone;
	String DependFromTopic;
	int UserLevel;
 	int MaxLevel;
	String RawData = new String("");
	RunLengthEncoding theController;
	URL theURL;
      	String thefile = new String("");

  	Button startButton;

  	public void init()
  	{

   		// With no layout manager, the setBounds calls alone place the button; a default layout
   		// would move it.
   		setLayout(null);
   		setSize(228,151);

   		startButton = new Button();
   		startButton.setLabel("Start RLE Applet");
   		startButton.setBounds(12,24,192,72);
   		startButton.setBackground(new Color(12632256));
   		add(startButton);

		// register listener
		SymAction lSymAction = new SymAction();
		startButton.addActionListener(lSymAction);

		// getParameter gives null for any parameter the page does not set, so these fields can
		// stay null.
		Topic = getStringParameter("Topic");
		Subject = getStringParameter("Subject");
		Language = getStringParameter("Language");

 		DependFromTopic = getStringParameter("DependFromTopic");
 		StandAlone = getStringParameter("StandAlone");
		RawData = getStringParameter("RawData");


  	}

  	class SymAction implements java.awt.event.ActionListener 
  	{
   		public void actionPerformed(java.awt.event.ActionEvent event)
   		{
    			Object object = event.getSource();
    			if (object == startButton)
     				startButton_ActionPerformed(event);
   		}
  	}
  	
  	/**
  	 * The empty string is overwritten at once, so a missing parameter returns null, not "".
  	 */
  	protected String getStringParameter(String parametername)
	{
		String param = new String("");
		param = getParameter(parametername);
		return param;
	}

 	/**
 	 * Integer.parseInt throws NumberFormatException on null as well as on bad text, so "12" gives
 	 * 12 while "abc" or a missing parameter gives 0.
 	 */
 	protected int getIntegerParameter(String parametername)
	{
		String param = new String("");
		param = getParameter(parametername);
		try  
		{
			return (Integer.parseInt(param));
		} 
		catch(NumberFormatException e) 
		{
			return 0;
		}
	}

  	/**
  	 * Each click makes a new controller and overwrites the reference to the one from an earlier
  	 * click.
  	 */
  	void startButton_ActionPerformed(java.awt.event.ActionEvent event)
  	{
   		if (Language == null)
     			Language = "en";
    		theController = new RunLengthEncoding();
		theController.setStandAlone(true);	
     		// Only the exact text "false" in any letter case skips the file lookup; any other
     		// value, such as "no", loads the file. A missing DependFromTopic parameter leaves it
     		// null, which also loads the file.
     		if ("false".equalsIgnoreCase(DependFromTopic))
     		{
			theController.setDependFromTopic(false);
     		}
     		else
     		{			
			theURL = getCodeBase();
			// Plain string joining: a code base ending in "/dir/" plus RawData "data.txt" gives an
			// address ending in "/dir/data.txt", so RawData must be relative to the code base.
			thefile = theURL.toString();
 			thefile = thefile + RawData;
			theController.setTheFileURL(thefile);
			theController.setDependFromTopic(true);
		}
			// start runs after every setter, so the controller begins with its full configuration.
			theController.start();
	}

}
