import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;

/**
 * MainWindow holds the HTTP animation: the page source (north west), the buttons, pictures and
 * speed slider (north east) and the history of the connections (south).
 */
public class MainWindow extends Frame {
    NorthEastPanel northEastPanel;
    NorthWestPanel northWestPanel;
    SouthPanel southPanel;

    public MainWindow(HttpApplet aH) {
        super("HTTP");
        // Two rows: the north panel above, split into two columns, and the history below.
        setLayout(new GridLayout(2, 1));
        Panel northPanel=new Panel();
        northPanel.setLayout(new GridLayout(1, 2));
        northWestPanel=new NorthWestPanel();
        northEastPanel=new NorthEastPanel(this, aH);
        northPanel.add(northWestPanel);
        northPanel.add(northEastPanel);
        add(northPanel);
        southPanel=new SouthPanel(this);
        add(southPanel);
        resize(990, 760);
    }
    public boolean handleEvent(Event evt) {
        if (evt.id==Event.WINDOW_DESTROY) {
            // The animation threads end with the window.
            northEastPanel.stopFlowControlThread=true;
            northEastPanel.stopLabelThread=true;
            // Returning true stops the event from going any further once the window is gone.
            dispose();
            return true;
        }
        return super.handleEvent(evt);
    }
}
