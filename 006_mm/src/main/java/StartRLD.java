import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import kom.itbeankit.mm.RunLengthDecoding;

/**
 * Applet that reads its settings from the page parameters and, when the button is pressed, creates
 * and starts a RunLengthDecoding controller.
 */
public class StartRLD extends Applet {
  
  
    //Instantiate the Beans used below.
      
    Button startButton;
    
    
    //These are the parameters you can read from the applet parameters.
    String Topic;
    String Subject;
    String Language;
    String DependFromTopic;
    String StandAlone;
    String RawData= new String("");
    int UserLevel;
    int MaxLevel;
    RunLengthDecoding theController;
    URL theURL;
    String thefile= new String("");

  /**
     * Initializes the Applet.
     */
    public void init() {
        setLayout(null);
        setSize(228,151);
        startButton = new Button();
        startButton.setLabel("Start RLD Applet");
        startButton.setBounds(12,24,182,72);
        startButton.setBackground(new Color(12632256));
        add(startButton);
   
       SymAction lSymAction = new SymAction();
        startButton.addActionListener(lSymAction);
        
        //Read in the parameters the applet is called with.
        //All parameters in html-code are strings.
	Topic = getStringParameter("Topic");
	Subject = getStringParameter("Subject");
	Language = getStringParameter("Language");
	DependFromTopic= getStringParameter("DependFromTopic");
	StandAlone= getStringParameter("StandAlone");
	RawData= getStringParameter("RawData");
    }
  
  
    /**
     * Returns the raw parameter value, or null when the parameter is absent.
     */
    protected String getStringParameter(String name) {
        String value = getParameter(name);
        return value;
    }

    /**
     * Gives 0 for an absent or non-numeric parameter, since parseInt throws NumberFormatException
     * on null as well as on bad text.
     */
    protected int getIntegerParameter(String name) {
        String sValue = getParameter(name);
        try {
            return Integer.parseInt(sValue);
        }
        catch (NumberFormatException e) {
            return 0;
        }
    }

  class SymAction implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();
            if (object == startButton) {
	      startButton_ActionPerformed(event);
		  
		  }
        }
    }

    void startButton_ActionPerformed(ActionEvent event) {
      	// Language is the only parameter given a default here; an absent DependFromTopic counts as
      	// any value other than "false".
      	if (Language == null) 
	  {Language = "en";  } 
	theController = new RunLengthDecoding();
	 	theController.setStandAlone(true);
	// Only the exact text "false", in any case, turns off the file dependency; every other value
	// loads a file.
	if("false".equalsIgnoreCase(DependFromTopic))
	  {
		theController.setDependFromTopic(false);
	  }
	else
	  {
		theURL = getCodeBase();
		thefile = theURL.toString();
		// RawData is appended to the code base as a relative name, so "data.rle" becomes the code
		// base URL followed by "data.rle".
		thefile = thefile + RawData;
		theController.setTheFileURL(thefile);
		theController.setDependFromTopic(true);

	  }
	theController.start();

    }
}
