/*
 * Applet that offers two ways to start the run-length decoding tool: each button builds a new
 * RunLengthDecoding controller, sets it to stand-alone mode, configures it and calls start(). The
 * left button turns off topic dependence and gives no file, while the right one turns it on and
 * points the controller at a fixed file next to the applet's code base. Each click replaces
 * theController, so only the most recently started controller stays referenced here.
 */
package kom.itbeankit.mm;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.net.URL;

public class StartRLD extends Applet {
  
    //Instantiate the Beans used below.
      
    Button startButton;
    Button button1;
    Label label1;
    Label label2;
    RunLengthDecoding theController;
    URL theURL;
    String thefile= new String("");

  /**
     * Initializes the Applet.
     */
    public void init() {
        setLayout(null);
        setSize(600,400);
        startButton = new java.awt.Button();
        startButton.setLabel("Start Applet");
        startButton.setBounds(48,96,156,48);
        startButton.setBackground(new Color(12632256));
        add(startButton);
        button1 = new java.awt.Button();
        button1.setLabel("Start Applet");
        button1.setBounds(264,96,156,48);
        button1.setBackground(new Color(12632256));
        add(button1);
        label1 = new Label("Coding text",Label.CENTER);
        label1.setBounds(48,24,156,48);
        label1.setFont(new Font("Dialog", Font.BOLD, 14));
        label1.setBackground(new Color(16762880));
        add(label1);
        label2 = new Label("Depend from topic",Label.CENTER);
        label2.setBounds(264,24,156,48);
        label2.setFont(new Font("Dialog", Font.BOLD, 14));
        label2.setBackground(new Color(16762880));
        add(label2);
   
       // One listener serves both buttons and picks the handler by comparing the event source with
       // each button field.
       SymAction lSymAction = new SymAction();
        startButton.addActionListener(lSymAction);
              
	button1.addActionListener(lSymAction);

    }
  
    
  class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == startButton) {
	      startButton_ActionPerformed(event);
		  
		  }
	    else	if (object == button1) {
			  button1_ActionPerformed(event);
			}    
        } 
    }
    
    /**
     * Every setter runs before start(), so the controller starts with stand-alone mode on and
     * topic dependence off.
     */
    void startButton_ActionPerformed(java.awt.event.ActionEvent event) {
      
	theController = new RunLengthDecoding();
	 	theController.setStandAlone(true);
		theController.setDependFromTopic(false);
	theController.start();
	
    }
    
    void button1_ActionPerformed(java.awt.event.ActionEvent event) {
      // The file URL is the code base's string form with the file name appended, so the file must
      // sit in the directory the applet's classes are loaded from.
      theURL = getCodeBase();
      thefile = theURL.toString(); 
      thefile = thefile + "00-000-3538-flower.rle";
      theController = new RunLengthDecoding();
      theController.setStandAlone(true);
      theController.setDependFromTopic(true);
      // The file URL is set before start() so the controller can read it when it starts in
      // topic-dependent mode.
      theController.setTheFileURL(thefile);
      theController.start();
      
      
    }
}
