/*
 * Shows one button in a 600 by 400 area; each press appends a fixed file name to the applet's code
 * base URL and launches a new Preparation in stand-alone mode on that file.
 */
import java.applet.Applet;
import java.awt.Button;
import java.net.URL;

import kom.itbeankit.mm.Preparation;

public class StartPreparation extends Applet
{
    public void init()
    {
        // With no layout manager the button keeps the bounds set below.
        this.setLayout(null);
        this.setSize(600,400);
        
        startButton = new Button();
        startButton.setLabel("Start Preparation Applet");
        this.add(this.startButton);
        startButton.setBounds(36,24,156,48);
        startButton.setBackground(new java.awt.Color(12632256));
        SymAction lSymAction = new SymAction();
        startButton.addActionListener(lSymAction);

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
    
    void startButton_ActionPerformed(java.awt.event.ActionEvent event)
    {
        //  Neue Instanz des Preparationapplets wird gestartet
        
        theURL = getCodeBase();
        thefile = theURL.toString();
        // The file name follows ItFilename's beanNumber-iterationNumber-datatype-name layout.
        thefile = thefile + "01-000-3510-tennis.rgb";
        
        System.out.println("Start the Applet");
        // Each press replaces any earlier Preparation held in the field; stand-alone mode and the
        // file are set before start is called.
        thePreparation = new Preparation();
        thePreparation.setStandAlone();
        thePreparation.setTheFileURL(thefile);
        thePreparation.start();
    }
    
    Button startButton;
    
    Preparation thePreparation;
    
    URL theURL;
    
    String thefile = new String("");
}
