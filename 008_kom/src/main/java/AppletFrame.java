import java.applet.Applet;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;

class AppletFrame extends Frame

{

    // Constructor for main frame.
    // When an AppletFrame is constructed
    // an applet is passed in.
    
    public AppletFrame(String appletTitle, Applet applet, 
                       int iWidth, int iHeight)

    {
        // Set frame title.
        super(appletTitle);

        // Set applet size to same size as frame.
        resize(iWidth, iHeight);
        // The applet gets the same size as the frame before it is added.
        applet.resize(iWidth, iHeight);

        // Add applet to frame.
        add("Center", applet);

        // call applets init() method.
        applet.init();

        // applets start() method.
        applet.start();

        // Display the frame.
        show();

    }

    // Method to handle events for the Frame.
    // In this case, handle the WINDOW_DESTROY event.
    
    public boolean handleEvent(Event evt)

    {
        switch (evt.id)
        {
            // Closing the window ends the whole virtual machine, not only this frame.
            case Event.WINDOW_DESTROY:
                // Exit the application.
                System.exit(0);
                // Never reached, as System.exit does not return.
                return true;

            default:
                return false;
        }
    }
    
    public void paint (Graphics g)
    {
    }
}
