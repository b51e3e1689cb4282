/*
 * Applet that shows one button and, on each click, creates a new HuffmanEncoding controller, marks
 * it stand-alone and starts it. The applet parameters read in init are kept in fields until the
 * click. The DependFromTopic parameter decides whether the controller is also given a data file
 * address. That address is built from the applet's code base followed by the RawData parameter.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import kom.itbeankit.mm.HuffmanEncoding;

/**
 * Fields hold applet parameters captured in init; theController, theURL and thefile are
 * overwritten on every button press.
 */
public class StartHC extends Applet {
	String Topic;
	String Subject;
	String Language;
	String StandAlone;
	String DependFromTopic;
	int UserLevel;
	int MaxLevel;
	String RawData=new String("");
	HuffmanEncoding theController;
	URL theURL;
	String thefile=new String("");
    Button startButton;
  
	/**
	 * Null layout means the button keeps exactly the bounds set below. Parameters are only read
	 * here and used later in the click handler, so their values are fixed once init has run.
	 */
	public void init() {
		setLayout(null);
		      setSize(228,151);
      		startButton=new Button();
      		startButton.setLabel("Start Huffman Coding");
      		startButton.setBounds(12,24,182,72);
      		startButton.setBackground(new Color(12632256));
      		this.add(startButton);
         SymAction lSymAction=new SymAction();
      		startButton.addActionListener(lSymAction);

		Topic=getStringParameter("Topic");        // The topic
		Subject=getStringParameter("Subject");    // The Subject
		Language=getStringParameter("Language");  // The Language
		DependFromTopic=getStringParameter("DependFromTopic");
		StandAlone=getStringParameter("StandAlone");
		RawData=getStringParameter("RawData");
  }


          /**
           * Returns getParameter's result unchanged, so a missing parameter yields null and
           * callers must handle that themselves, as the click handler does for Language.
           */
          protected String getStringParameter(String paramName){
	  String my=getParameter(paramName);
    return my;
		}

	/**
	 * Integer.parseInt throws NumberFormatException for null as well as for non-numeric text, so a
	 * missing or malformed parameter yields 0; "12" gives 12, "x" gives 0.
	 */
	protected int getIntegerParameter(String paramName){
	  String myString=getParameter(paramName);
	  int my=0;
    try{my=java.lang.Integer.parseInt(myString); }
      catch (java.lang.NumberFormatException e) { my=0; }
    	return my; }

     void startButton_ActionPerformed(ActionEvent event)
     {
       // A missing Language parameter falls back to "en".
       if (Language==null)
       {
         Language="en";
       }
       theController=new HuffmanEncoding();
	     theController.setStandAlone(true);
       // Only the text "false", in any letter case, skips the file. Null, empty or any other value
       // takes the else branch, so leaving DependFromTopic out makes the controller load the file.
       if ("false".equalsIgnoreCase(DependFromTopic)==true)
       {
         theController.setDependFromTopic(false);
       }
       else
       {
	       theURL=getCodeBase();
	       thefile=theURL.toString();
	       // The code base text and RawData are joined with no separator added, so RawData must be
	       // a path relative to the code base directory, e.g. code base ".../applets/" plus
	       // "data.txt".
	       thefile=thefile+RawData;
         theController.setTheFileURL(thefile);
	       theController.setDependFromTopic(true);
       }
	    // start runs last, after the stand-alone flag, the dependency flag and, when used, the
	    // file address have been set on the new controller.
	    theController.start();
     }

		class SymAction implements ActionListener
		{
  			  public void actionPerformed(ActionEvent event)
        {
  			    // Being an inner class lets the listener compare against the enclosing applet's
  			    // startButton; events from any other source are ignored.
  			    Object object = event.getSource();
  			    if (object == startButton)
    				  startButton_ActionPerformed(event);
  			    }
    }
}
