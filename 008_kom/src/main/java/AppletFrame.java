import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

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

        // As a browser's page, the frame is displayable before init, so createImage works there.
        addNotify();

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

    /**
     * Starts an applet as a browser would:
     * java AppletFrame AppletClass [width height] [name=value ...]
     */
    public static void main(String[] args) throws Exception
    {
        launch(args);
    }

    /**
     * Creates the applet named by args[0], hands it a stub and a context whose code base and
     * document base are the class output folder, and shows it in an AppletFrame.
     */
    static Applet launch(String[] args) throws Exception
    {
        Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        int width = 600, height = 400, first = 1;
        if (args.length > 2 && args[1].matches("\\d+") && args[2].matches("\\d+")) {
            width = Integer.parseInt(args[1]);
            height = Integer.parseInt(args[2]);
            first = 3;
        }
        Map<String, String> parameters = new HashMap<>();
        for (int i = first; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            if (eq > 0)
                parameters.put(args[i].substring(0, eq).toLowerCase(), args[i].substring(eq + 1));
        }
        applet.setStub(new Stub(applet, parameters, AppletFrame.class.getProtectionDomain().getCodeSource().getLocation()));
        new AppletFrame(args[0], applet, width, height);
        return applet;
    }

    /** The browser's part: parameters, code base, document base, images, sounds and documents. */
    static class Stub implements AppletStub, AppletContext
    {
        private final Applet applet;
        private final Map<String, String> parameters;
        private final URL base;

        Stub(Applet applet, Map<String, String> parameters, URL base)
        {
            this.applet = applet;
            this.parameters = parameters;
            this.base = base;
        }

        public boolean isActive() { return true; }
        public URL getDocumentBase() { return base; }
        public URL getCodeBase() { return base; }
        public String getParameter(String name) { return parameters.get(name.toLowerCase()); }
        public AppletContext getAppletContext() { return this; }
        public void appletResize(int width, int height) { applet.resize(width, height); }

        public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
        public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
        public Applet getApplet(String name) { return null; }
        public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singletonList(applet)); }
        public void showDocument(URL url) { System.out.println("showDocument: " + url); }
        public void showDocument(URL url, String target) { System.out.println("showDocument: " + url + " (" + target + ")"); }
        public void showStatus(String status) { }
        public void setStream(String key, InputStream stream) { }
        public InputStream getStream(String key) { return null; }
        public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
    }
}
