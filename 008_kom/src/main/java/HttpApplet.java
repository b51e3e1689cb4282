import java.applet.Applet;

/**
 * HttpApplet starts the HTTP animation: it opens the MainWindow, whose pictures are loaded
 * through the applet's code base.
 */
public class HttpApplet extends Applet {
    MainWindow mainWindow;

    public void init() {
        // Every init opens a new window of its own.
        mainWindow=new MainWindow(this);
        mainWindow.show();
    }
}
