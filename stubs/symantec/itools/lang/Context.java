package symantec.itools.lang;

import java.applet.Applet;
import java.net.URL;

/**
 * Stand-in for the outside class symantec.itools.lang.Context: remembers the running applet, so
 * that RelativeURL can resolve paths against its document base.
 */
public class Context {
    private static Applet applet;

    public static void setApplet(Applet a) {
        applet = a;
    }

    /** The applet's document base; null without an applet, or when it runs without a stub. */
    public static URL getDocumentBase() {
        if (applet == null)
            return null;
        try {
            return applet.getDocumentBase();
        } catch (NullPointerException e) {
            return null; // Applet.getDocumentBase asks the stub, which a main() start never sets
        }
    }
}
