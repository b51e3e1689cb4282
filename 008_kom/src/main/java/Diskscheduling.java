import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Applet that animates a disk head serving requests. RequestValues holds the requests in the order
 * they arrive, and RequestValuesSorted holds the same values in the order the head serves them.
 * The panel's buffer holds at most three pending requests at a time: index i of the served order
 * removes one, and RequestValues[i + 3] refills the slot.
 */
public class Diskscheduling extends JApplet implements WindowListener, Runnable, ActionListener {

    /**
     * Current animation thread. start() creates it only when it is null, and stop() only sets it
     * to null. A running loop in run() ends once timer no longer points to it, but that check
     * happens only between whole play passes, not inside one.
     */
    public Thread timer;
    private JPanel ButtonPane = null;
    private JLabel AlgorithmLabel;
    private JLabel DescriptionLabel = null;
    private int Label = 0;
    private int Label1 = 0;
    private JButton Playbutton = null;
    private JButton Stepbbutton = null;
    private JButton Stepfbutton = null;
    private JButton Stopbutton = null;
    private SchedulingDiskheadPanel AnimationPanel;
    private int Startvalue = 0;
    private int[] RequestValues; //Die Requestwerte, wie sie eingegeben werden
    private int[] RequestValuesSorted; //Die Requestwerte sortiert
    private int Interactive = 0;
    private Color FGColor = Color.black;
    private Color BGColor = Color.lightGray;
    private String Language = "de";
    private String Land = "DE";
    private String AlgorithmName;
    private int Multimedia = 0;
    private double[] Deadlines;
    private int[] DeadlinesSorted;
    private int Framerate = 100;
    private int UpperTrack = 128;
    private int LowerTrack = 0;
    //Strings für die Sprache
    private ResourceBundle DiskschedulingAppletMessages;
    //wurde der Test schon komplett durchgespielt?
    private boolean played = false;
    //nweldie Aktion soll gemacht werden d.h. was steht als nächstes auf dem Programm
    private String nextAction = "";
    private int timeBetween = 500;

    //zeigt an bei welchem Trackwer wir gerade sind
    private int actualPosition = 0;
    private Color DiskHeadColor = Color.white;
    private Color ActiveColor = Color.yellow;

    private Color ButtonColor = Color.lightGray;

    public void actionPerformed(ActionEvent e) {

        //Abspielen-Button gedrückt
        if (e.getActionCommand().equals("Playbutton")) {
            // Setting timer to null first means start() always creates a fresh thread, even if an
            // earlier one is still sleeping. Stepping is disabled while the full run plays.
            stop();
            //Buttons sperren
            Stepfbutton.setEnabled(false);
            Playbutton.setEnabled(false);
            // run() only loops while played is false, so it must be cleared before start(), or the
            // new thread would return at once.
            played = false;
            nextAction = "play";
            start();
        }

        //Reset-Button gedrückt
        if (e.getActionCommand().equals("Reset")) {
            // "Reset" is the command the Playbutton takes on after a full run. This branch turns
            // the button back into Play and restores the starting panel.
            initAnimationPanel();
            Playbutton.setIcon(new ImageIcon(getImage(getCodeBase(), "Play.gif")));
            Playbutton.setHorizontalTextPosition(AbstractButton.LEFT);
            Playbutton.setName("Playbutton");
            Playbutton.setToolTipText(DiskschedulingAppletMessages.getString("PlayTooltip"));
            Playbutton.setText(DiskschedulingAppletMessages.getString("Play"));
            Playbutton.setActionCommand("Playbutton");
            Stopbutton.setEnabled(true);
            Stepfbutton.setEnabled(true);
        }

        //Reset-Button2 gedrückt
        if (e.getActionCommand().equals("Reset2")) {
            initAnimationPanel();
            Stopbutton.setIcon(new ImageIcon(getImage(getCodeBase(), "Stop.gif")));
            Stopbutton.setHorizontalTextPosition(AbstractButton.LEFT);
            Stopbutton.setName("Stopbutton");
            Stopbutton.setToolTipText(DiskschedulingAppletMessages.getString("StopTooltip"));
            Stopbutton.setText(DiskschedulingAppletMessages.getString("Stop"));
            Stopbutton.setActionCommand("Stopbutton");
            Stopbutton.setEnabled(true);
            Stepfbutton.setEnabled(true);
            Stepbbutton.setEnabled(false);
            Playbutton.setEnabled(true);
            actualPosition = 0;
        }

        //Stopbutton gedrückt
        if (e.getActionCommand().equals("Stopbutton")) {
            // Only raises the flag. playAlone2 notices it after finishing the current request, so
            // stopping takes effect with a delay of up to one move plus timeBetween.
            nextAction = "stop";
        }

        //Stepfbutton gedrückt
        if (e.getActionCommand().equals("Forward")) {
            stop();
            if (Playbutton.isEnabled())
                Playbutton.setEnabled(false);
            // On the first forward step the Stop button turns into Reset, so stepping can be
            // undone back to the start. Later steps find the command already changed and leave it
            // alone.
            if (Stopbutton.getActionCommand().equals("Stopbutton")) {
                //Stopp-Button wird zum Reset Button
                Stopbutton.setIcon(null);
                Stopbutton.setToolTipText(DiskschedulingAppletMessages.getString("ResetTooltip"));
                Stopbutton.setText(DiskschedulingAppletMessages.getString("Reset"));
                Stopbutton.setActionCommand("Reset2");
            }
            played = false;
            nextAction = "forward";
            start();
        }
        //Stepbbutton gedrückt
        if (e.getActionCommand().equals("Backward")) {
            stop();
            played = false;
            nextAction = "backward";
            start();
        }
    }

    /**
     * Returns true when every element of Request also appears somewhere in RequestSorted. Counts
     * are not compared, so {5, 5, 7} matches {5, 7, 7}; init checks lengths separately before
     * calling this. Empty Request gives true.
     */
    private boolean compareValues(int[] Request, int[] RequestSorted) {
        boolean temp = true;
        boolean found = false;
        for (int i = 0; i < Request.length; i++) {
            found = false;
            for (int j = 0; j < RequestSorted.length; j++) {
                if (Request[i] == RequestSorted[j]) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                temp = false;
                return temp;
            }
        }
        return temp;
    }

    public String getAppletInfo() {
        return "Diskscheduling\n\n" +
                "This applet shows the movement of a harddisk head with different scheduling algoritm.\n" +
                "Creation date: (18.08.00 14:04:52)\n" +
                "@author:  Jane Doe\n";
    }

    /**
     * Snapshot of the enabled flags, in the order Stop, Backward, Forward, Play. setButtonState
     * reads the same order.
     */
    private boolean[] getButtonState() {
        boolean[] tmp = new boolean[4];
        tmp[0] = Stopbutton.isEnabled();
        tmp[1] = Stepbbutton.isEnabled();
        tmp[2] = Stepfbutton.isEnabled();
        tmp[3] = Playbutton.isEnabled();
        return tmp;
    }

    //Liest eine Farbe im Format "r.g.b" ein, bei Fehler null
    private Color getColor(String rgb) {
        boolean error = false;
        int red = 0;
        int green = 0;
        int blue = 0;
        try {
            StringTokenizer tok = new StringTokenizer(rgb, ".");
            red = new Integer(tok.nextToken()).intValue();
            green = new Integer(tok.nextToken()).intValue();
            blue = new Integer(tok.nextToken()).intValue();
        } catch (Exception e) {
            error = true;
        }
        if (error)
            return null;
        else
            return new Color(red, green, blue);
    }

    /**
     * Splits on ';' into doubles, for example "1.5;3;7" gives {1.5, 3.0, 7.0}. Any bad token makes
     * the whole result null. Empty tokens are skipped by StringTokenizer, so "1;;2" gives two
     * values, not three.
     */
    private double[] getDeadlines(String Requests) {

        boolean error = false;

        //Zerlegt den String in die EInzelnen Tokens
        StringTokenizer tok = new StringTokenizer(Requests, ";");
        //Bestimmt die Anzahl der Token
        int numberRequest = tok.countTokens();
        //Bestimmte das Array für die Astarteserwerte
        double[] temp = new double[numberRequest];
        //Geht alle Token durch und speichert sie weg
        for (int i = 0; i < numberRequest; i++) {
            // The loop keeps going after an error so every token is still consumed. Only the error
            // flag decides the result.
            try {
                temp[i] = new Double(tok.nextToken()).doubleValue();
            } catch (Exception e) {
                error = true;
            }
        }
        //Ist ein Fehler aufgetreten. --> Null zurückgeben
        if (error)
            return null;
        else
            return temp;
    }

    public String[][] getParameterInfo() {
        String[][] info =
                {
                        {"StartValue", "Number", "The Value where the head start"},
                        {"LowerTrack", "Number", "The lowest Track of the disk"},
                        {"UpperTrack", "Number", "The highest Track of the disk"},
                        {"Framerate", "Number", "The speed of the animation"},
                        {"AlgorithmName", "String", "The name of the Algorithm which is shown"},
                        {"ForegroundColor", "Color", "The foreground color of the applet"},
                        {"BackgroundColor", "Color", "The background color of the applet"},
                        {"ActiveColor", "Color", "The the colr for the active request in the Diskhed"},
                        {"DiskheadColor", "Color", "The background color of the buffers in the diskhead"},
                        {"RequestValues", "String", "The request to be scheduled. The values are seperated by semicolon."},
                        {"RequestSorted", "String", "The Request in sorted order. The values are seperated by semicolon."},
                        {"Multimedia", "String", "Is it a multimedia scheduling algorithm"},
                        {"Deadlines", "String", "The deadline for the requests in sorted order. The values are seperated by semicolon."},
                        {"Interactive", "Number", "Should the applet run interactive or by User input"},
                        {"Language", "String", "The Language which the applet "},
                        {"Land", "String", "The Land for the applet"},
                        {"ShowAlgorithmName", "Number", "Show the name of the algorithm?"},
                        {"ShowScheduledRequest", "Number", "Show the scheduled request?"},
                        {"TimeBetweenValues", "Number", "How lond should the diskhead between starting again the movement?"}
                };
        return info;
    }

    /**
     * Same parsing as getDeadlines but for ints, for example "98;183;37" gives {98, 183, 37}. A
     * null input also ends as null, because the StringTokenizer constructor throws outside the
     * try.
     */
    private int[] getRequest(String Requests) {
        boolean error = false;
        //Zerlegt den String in die EInzelnen Tokens
        StringTokenizer tok = new StringTokenizer(Requests, ";");
        //Bestimmt die Anzahl der Token
        int numberRequest = tok.countTokens();
        //Bestimmte das Array für die Astarteserwerte
        int[] temp = new int[numberRequest];
        //Geht alle Token durch und speichert sie weg
        for (int i = 0; i < numberRequest; i++) {
            try {
                String tmp = tok.nextToken();
                temp[i] = new Integer(tmp).intValue();
            } catch (Exception e) {
                error = true;
            }
        }
        //Ist ein Fehler aufgetreten. --> Null zurückgeben
        if (error)
            return null;
        else
            return temp;
    }

    /**
     * Called whenever the part throws an exception.
     *
     * @param exception java.lang.Throwable
     */
    private void handleException(Throwable exception) {
        exception.printStackTrace();
    }

    /**
     * Reads all applet parameters, builds the panel and buttons, and checks the request data. Any
     * Throwable is passed to handleException and leaves the applet only partly built.
     */
    public void init() {
        try {
            {
                int errornumber = -1;
                //Sprache einlesen
                Language = getParameter("Language");
                if (Language == null || Language.equals(""))
                    Language = "de";
                //Land einlesen
                Land = getParameter("Land");
                if (Land == null || Land.equals(""))
                    Land = "DE";
                //Algorithmenname
                AlgorithmName = getParameter("AlgorithmName");
                //Hintergrundfarbe bestimmen
                if (getColor(getParameter("BackgroundColor")) != null)
                    BGColor = getColor(getParameter("BackgroundColor"));
                //Vordergrundfarbe bestimmen
                if (getColor(getParameter("ForegroundColor")) != null)
                    FGColor = getColor(getParameter("ForegroundColor"));
                if (getColor(getParameter("ActiveColor")) != null)
                    ActiveColor = getColor(getParameter("ActiveColor"));
                if (getColor(getParameter("DiskheadColor")) != null)
                    DiskHeadColor = getColor(getParameter("DiskheadColor"));
                //Startwert
                try {
                    Startvalue = new Integer(getParameter("StartValue")).intValue();
                } catch (Exception e) {
                    Startvalue = 0;
                }
                //Zeigt Algoritmenname an
                try {
                    // ShowAlgorithmName and ShowScheduledRequest default to 1 (visible) when
                    // missing or not numeric. Only an explicit 0 hides the label.
                    Label = new Integer(getParameter("ShowAlgorithmName")).intValue();
                } catch (Exception e) {
                    Label = 1;
                }

                //Zeigt Reihenfolge an
                try {
                    Label1 = new Integer(getParameter("ShowScheduledRequest")).intValue();
                } catch (Exception e) {
                    Label1 = 1;
                }

                //Auszuführende Variante einlesen
                try {
                    // Defaults to 1 (button-driven). 0 plays the whole sequence automatically in
                    // run() and hides the buttons.
                    Interactive = new Integer(getParameter("Interactive")).intValue();
                } catch (Exception e) {
                    Interactive = 1;
                }
                //Auszuführende Variante einlesen
                try {
                    Multimedia = new Integer(getParameter("Multimedia")).intValue();
                } catch (Exception e) {
                    Multimedia = 0;
                }
                //Framerate einlesen
                try {
                    Framerate = new Integer(getParameter("Framerate")).intValue();
                } catch (Exception e) {
                    Framerate = 100;
                }
                try {
                    LowerTrack = new Integer(getParameter("LowerTrack")).intValue();
                } catch (Exception e) {
                    LowerTrack = 0;
                }
                try {
                    UpperTrack = new Integer(getParameter("UpperTrack")).intValue();
                } catch (Exception e) {
                    UpperTrack = 128;
                }
                try {
                    timeBetween = new Integer(getParameter("TimeBetweenValues")).intValue();
                } catch (Exception e) {
                    timeBetween = 500;
                }

                //Requestwerte einlesen
                RequestValues = getRequest(getParameter("RequestValues"));
                //Requestwerte sortiert einlesen
                RequestValuesSorted = getRequest(getParameter("RequestSorted"));
                //Setze die Sprachdatei fest
                setLanguage(Language, Land);


                //Animationpanel einfügen
                AnimationPanel = new SchedulingDiskheadPanel(Language, Land);
                AnimationPanel.setTrackRange(LowerTrack, UpperTrack);
                AnimationPanel.setFrameRate(Framerate);
                AnimationPanel.setActiveColor(ActiveColor);
                AnimationPanel.setDiskheadColor(DiskHeadColor);

                //Label für Algorithmus-Namen erstellen
                AlgorithmLabel = new JLabel();
                AlgorithmLabel.setName("AlgorithmLabel");
                AlgorithmLabel.setText(AlgorithmName);
                AlgorithmLabel.setBackground(BGColor);
                AlgorithmLabel.setForeground(FGColor);
                AlgorithmLabel.setHorizontalTextPosition(SwingConstants.LEFT);

                //Label für Reihenfolge erstellen
                DescriptionLabel = new JLabel();
                DescriptionLabel.setName("DescriptionLabel");
                DescriptionLabel.setText("");
                DescriptionLabel.setBackground(BGColor);
                DescriptionLabel.setForeground(FGColor);
                DescriptionLabel.setHorizontalTextPosition(SwingConstants.LEFT);

                //sind die Label sichtbar
                if (Label == 0)
                    AlgorithmLabel.setVisible(false);
                else
                    AlgorithmLabel.setVisible(true);
                if (Label1 == 0)
                    DescriptionLabel.setVisible(false);
                else
                    DescriptionLabel.setVisible(true);

                Playbutton = new JButton(new ImageIcon(getImage(getCodeBase(), "Play.gif")));
                Playbutton.setHorizontalTextPosition(AbstractButton.LEFT);
                Playbutton.setName("Playbutton");
                Playbutton.setToolTipText(DiskschedulingAppletMessages.getString("PlayTooltip"));
                Playbutton.setText(DiskschedulingAppletMessages.getString("Play"));
                Playbutton.setActionCommand("Playbutton");

                Stepbbutton = new JButton(new ImageIcon(getImage(getCodeBase(), "Backward.gif")));
                Stepbbutton.setHorizontalTextPosition(SwingConstants.RIGHT);
                Stepbbutton.setName("Backward");
                Stepbbutton.setToolTipText(DiskschedulingAppletMessages.getString("BackwardTooltip"));
                Stepbbutton.setText(DiskschedulingAppletMessages.getString("Backward"));
                Stepbbutton.setActionCommand("Backward");

                Stepfbutton = new JButton(new ImageIcon(getImage(getCodeBase(), "Foreward.gif")));
                Stepfbutton.setHorizontalTextPosition(SwingConstants.LEFT);
                Stepfbutton.setName("Forward");
                Stepfbutton.setToolTipText(DiskschedulingAppletMessages.getString("ForwardTooltip"));
                Stepfbutton.setText(DiskschedulingAppletMessages.getString("Forward"));
                Stepfbutton.setActionCommand("Forward");

                Stopbutton = new JButton(new ImageIcon(getImage(getCodeBase(), "Stop.gif")));
                Stopbutton.setHorizontalTextPosition(SwingConstants.LEFT);
                Stopbutton.setName("Stopbutton");
                Stopbutton.setToolTipText(DiskschedulingAppletMessages.getString("StopTooltip"));
                Stopbutton.setText(DiskschedulingAppletMessages.getString("Stop"));
                Stopbutton.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                Stopbutton.setActionCommand("Stopbutton");

                Stopbutton.addActionListener(this);
                Stepfbutton.addActionListener(this);
                Stepbbutton.addActionListener(this);
                Playbutton.addActionListener(this);

                ButtonPane = new JPanel();
                ButtonPane.setLayout(new java.awt.GridLayout(1, 4));
                ButtonPane.add(Stopbutton);
                ButtonPane.add(Stepbbutton);
                ButtonPane.add(Stepfbutton);
                ButtonPane.add(Playbutton);
                ButtonPane.setBackground(BGColor);

                JPanel Layout = new JPanel();
                Layout.setBackground(BGColor);
                Layout.setLayout(new BoxLayout(Layout, BoxLayout.Y_AXIS));
                Layout.add(AnimationPanel);
                Layout.add(AlgorithmLabel);
                Layout.add(DescriptionLabel);
                Layout.add(ButtonPane);

                AnimationPanel.setAlignmentX(0.5f);
                AlgorithmLabel.setAlignmentX(0.5f);
                DescriptionLabel.setAlignmentX(0.5f);
                ButtonPane.setAlignmentX(0.5f);

                AnimationPanel.setAlignmentY(0f);
                AlgorithmLabel.setAlignmentY(1f);
                DescriptionLabel.setAlignmentY(1f);
                ButtonPane.setAlignmentY(1f);

                setName("Diskscheduling");
                setSize(450, 300);
                setContentPane(Layout);

                //Sind überhaupt Werte vorhanden
                if ((RequestValues == null) || (RequestValues.length == 0))
                    errornumber = 1;
                //Wenn ja und wenn die Sortiert ist nicht vorhanden
                else if (RequestValuesSorted == null)
                    errornumber = 1;
                    //haben sie nicht die gleiche Anzahl vorhanden
                else if (RequestValues.length != RequestValuesSorted.length)
                    errornumber = 2;
                else {
                    if (!compareValues(RequestValues, RequestValuesSorted)) {
                        errornumber = 3;
                    }
                }

                //Ist es ein Multimediaalgorithmus
                if (Multimedia == 1) {
                    // A missing or unparsable Deadlines parameter makes Deadlines null. The length
                    // check after it then throws, and init ends in handleException.
                    Deadlines = getDeadlines(getParameter("Deadlines"));
                    AnimationPanel.setMultimedia(true);
                    if (RequestValues.length != Deadlines.length)
                        errornumber = 4;
                }

                //Ist es Fehler aufgetreten
                if (errornumber > 0) {
                    Playbutton.setEnabled(false);
                    Stopbutton.setEnabled(false);
                    Stepfbutton.setEnabled(false);
                    Stepbbutton.setEnabled(false);
                    JOptionPane.showMessageDialog(this, DiskschedulingAppletMessages.getString("Error0") + "\n" + DiskschedulingAppletMessages.getString("Error" + errornumber), DiskschedulingAppletMessages.getString("Error"), JOptionPane.ERROR_MESSAGE);
                    stop();
                    // Ends the whole JVM after the dialog, not just this applet.
                    System.exit(0);
                }

                //Setzte die Farben
                setColors(FGColor, BGColor);

                //Deaktiviere Stepbbutton
                Stepbbutton.setEnabled(false);

                //Nicht interaktiv: Buttons ausblenden, sonst Anfangszustand anzeigen
                if (Interactive == 0) {
                    ButtonPane.setVisible(false);
                } else {
                    initAnimationPanel();
                }
            }
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Puts the panel into its starting state: empty buffers, head at Startvalue, the first three
     * arriving requests (or all, if fewer) buffered, and the first served request marked as next.
     */
    private void initAnimationPanel() {

        //Bildschirmschirm vorbereiten
        AnimationPanel.reset();
        DescriptionLabel.setText("");

        //Setze Anfangsposition
        AnimationPanel.setStartPosition(Startvalue);

        //füge Request in den Diskheadbuffer
        bufferFirstRequests();
        //setze Richtung
        AnimationPanel.setDirection(Startvalue, RequestValuesSorted[0]);

        //setze als aktiv den ersten Request
        AnimationPanel.setNextTrack(RequestValuesSorted[0]);

        //zeichne Animationpanel u machen
        AnimationPanel.repaint();

    }

    /** Puts the first three arriving requests (or all, if fewer) into the head buffer. */
    private void bufferFirstRequests() {
        for (int n = 0; n < Math.min(3, RequestValues.length); n++) {
            if (Multimedia == 0)
                AnimationPanel.addRequest(RequestValues[n]);
            else
                AnimationPanel.addMultimediaRequest(RequestValues[n], Deadlines[n]);
        }
    }

    /**
     * Shows the applet through the launcher, which hands it its parameters (name=value ...); the
     * applet listens to its window, so closing it stops the applet and exits.
     */
    public static void main(String[] args) throws Exception {
        String[] launch = new String[args.length + 3];
        launch[0] = "Diskscheduling";
        launch[1] = "450";
        launch[2] = "300";
        System.arraycopy(args, 0, launch, 3, args.length);
        Diskscheduling applet = (Diskscheduling) AppletFrame.launch(launch);
        ((Frame) applet.getParent()).addWindowListener(applet);
    }

    public void paint(Graphics g) {
        super.paint(g);
        //Animationpanel neu malen
        AnimationPanel.paint(g);
    }

    /**
     * Automatic run for the non-interactive mode. It plays every request in served order, then
     * sets played so the loop in run() ends.
     */
    private void playAlone() {

        //Bildschirmschirm vorbereiten
        initAnimationPanel();

        DescriptionLabel.setText(DiskschedulingAppletMessages.getString("Sequence") + ":");
        try {
            // Short pause so the starting state is visible before the head moves.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        //Gehe alle Werte durch und wertete aus
        for (int i = 0; i < RequestValues.length; i++) {
            //führe die Animationsbewegung aus
            AnimationPanel.startAnimation();
            //warte bis sie fertig ist
            while (AnimationPanel.isRunning())
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }

            //setzte sie auf der Spur das angezeigt wird das dieser aktiv ist
            AnimationPanel.setLastTrackDisplayed(RequestValuesSorted[i], true);

            //falls noch nicht alle da waren
            if (i < RequestValues.length - 1)
                //setze neue Richtung
                AnimationPanel.setDirection(RequestValuesSorted[i], RequestValuesSorted[i + 1]);

            //Entferne den Request
            AnimationPanel.removeRequest(RequestValuesSorted[i]);

            //falls noch nicht alle da waren
            if (i < RequestValues.length - 3) {
                //füge Request in den Diskheadbuffer hinzu
                if (Multimedia == 0)
                    AnimationPanel.addRequest(RequestValues[i + 3]);
                else
                    AnimationPanel.addMultimediaRequest(RequestValues[i + 3], Deadlines[i + 3]);
            }


            //falls noch nicht alle da waren
            if (i < RequestValues.length - 1)
                //setze als aktiv den nächsten Request
                AnimationPanel.setNextTrack(RequestValuesSorted[i + 1]);

            DescriptionLabel.setText(DescriptionLabel.getText() + " " + RequestValuesSorted[i]);

            try {
                Thread.sleep(timeBetween);
            } catch (InterruptedException e) {
            }
        }
        played = true;
    }

    /**
     * Button-driven full run. Like playAlone, but it starts from the current panel state without
     * initAnimationPanel and honours the "stop" request after each served track.
     */
    private void playAlone2() {

        DescriptionLabel.setText(DiskschedulingAppletMessages.getString("Sequence") + ":");
        //Gehe alle Werte durch und wertete aus
        for (int i = 0; i < RequestValues.length; i++) {
            //führe die Animationsbewegung aus
            AnimationPanel.startAnimation();
            //warte bis sie fertig ist
            while (AnimationPanel.isRunning())
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                }

            //setzte sie auf der Spur das angezeigt wird das dieser aktiv ist
            AnimationPanel.setLastTrackDisplayed(RequestValuesSorted[i], true);

            //falls noch nicht alle da waren
            if (i < RequestValues.length - 1)
                //setze neue Richtung
                AnimationPanel.setDirection(RequestValuesSorted[i], RequestValuesSorted[i + 1]);

            //Entferne den Request
            AnimationPanel.removeRequest(RequestValuesSorted[i]);

            //falls noch nicht alle da waren
            if (i < RequestValues.length - 3) {
                //füge Request in den Diskheadbuffer hinzu
                if (Multimedia == 0)
                    AnimationPanel.addRequest(RequestValues[i + 3]);
                else
                    AnimationPanel.addMultimediaRequest(RequestValues[i + 3], Deadlines[i + 3]);
            }


            //falls noch nicht alle da waren
            if (i < RequestValues.length - 1)
                //setze als aktiv den nächsten Request
                AnimationPanel.setNextTrack(RequestValuesSorted[i + 1]);

            DescriptionLabel.setText(DescriptionLabel.getText() + " " + RequestValuesSorted[i]);
            // Checked before the pause, so a stop skips the wait for the current request.
            if (nextAction.equals("stop"))
                break;
            try {
                Thread.sleep(timeBetween);
            } catch (InterruptedException e) {
            }
        }
        // A stop rewinds the display and enables Play and Forward again. A completed run turns
        // Play into a Reset button and disables Stop instead.
        if (nextAction.equals("stop")) {
            stop();
            //setze reset
            initAnimationPanel();
            //Buttons wieder freigeben
            Stepfbutton.setEnabled(true);
            Playbutton.setEnabled(true);
        } else {
            played = true;
            nextAction = "";
            Playbutton.setToolTipText(DiskschedulingAppletMessages.getString("ResetTooltip"));
            Playbutton.setText(DiskschedulingAppletMessages.getString("Reset"));
            Playbutton.setActionCommand("Reset");
            Playbutton.setIcon(null);
            //Playbutton als Reset-Button freigeben
            Playbutton.setEnabled(true);
            //sperre den Stopbutton
            Stopbutton.setEnabled(false);
        }
    }

    /**
     * Undoes one forward step by rebuilding the buffer from the start. There is no saved history,
     * so it replays every earlier remove and refill, then animates the head back from the last
     * served track to the one before. With actualPosition 3, the buffer is replayed for i = 0 and
     * 1, and the head moves from RequestValuesSorted[2] back to [1].
     */
    private void playBackward() {

        //zus.fassen der Einzelnen Schritte-->
        //1.Diskheadbuffer wieder herstellen, d.h. den Status vom letzten Schritt herstellen
        //2.Werte in Array speichern die nächsten berechnet werden.
        //3.Status anzeigen--> Position ist wieder die letzte Position
        //4.Auf Knopf gehen

        //führe die Animationsbewegung aus
        if (actualPosition != 1) {
            //1
            //Buffer löschen
            AnimationPanel.resetBuffers();
            //füge Request in den Diskheadbuffer hinzu
            bufferFirstRequests();

            //2
            int tmp[] = new int[3];
            // tmp and tmpd are filled nowhere below.
            double tmpd[] = new double[3];
            //Werte werden noch nicht gebraucht
            //lade Werte wieder
            for (int i = 0; i < actualPosition - 1; i++) {
                //Entferne den Request
                AnimationPanel.removeRequest(RequestValuesSorted[i]);
                if (i < RequestValues.length - 3) {
                    //füge Request in den Diskheadbuffer hinzu
                    if (Multimedia == 0)
                        AnimationPanel.addRequest(RequestValues[i + 3]);
                    else
                        AnimationPanel.addMultimediaRequest(RequestValues[i + 3], Deadlines[i + 3]);
                }
            }

            //3
            //setze neue Richtung
            AnimationPanel.setDirection(RequestValuesSorted[actualPosition - 1], RequestValuesSorted[actualPosition - 2]);
            //setze als aktiv den vorher Request
            AnimationPanel.setLastTrack(RequestValuesSorted[actualPosition - 2], RequestValuesSorted[actualPosition - 1]);
            //male Status
            AnimationPanel.repaint();
        } else {
            //1
            //Buffer löschen
            AnimationPanel.resetBuffers();
            //füge Request in den Diskheadbuffer hinzu
            bufferFirstRequests();

            //3
            //setze neue Richtung
            AnimationPanel.setDirection(RequestValuesSorted[0], Startvalue);
            //setze als aktiv den vorher Request
            AnimationPanel.setLastTrack(Startvalue, RequestValuesSorted[0]);
            //male Status
            AnimationPanel.repaint();
        }

        // All buttons are disabled while the head moves, so no click starts another thread in
        // between. The earlier state is restored afterwards.
        boolean[] buttonstate = getButtonState();
        boolean[] disable = {false, false, false, false};
        setButtonState(disable);

        AnimationPanel.startAnimation();
        //warte bis sie fertig ist
        while (AnimationPanel.isRunning())
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
        setButtonState(buttonstate);

        //Auf der Spur DArstellen das aktiv ist
        if (actualPosition == 1)
            AnimationPanel.setLastTrackDisplayed(Startvalue, false);
        else
            AnimationPanel.setLastTrackDisplayed(RequestValuesSorted[actualPosition - 2], true);

        //falls Nicht alle weg waren
        //setze als aktiv den nächsten Request
        if (actualPosition > 0)
            AnimationPanel.setNextTrack(RequestValuesSorted[actualPosition - 1]);

        //Label
        if (actualPosition != 1) {
            // Rebuilds the sequence text from scratch with one entry fewer than before.
            DescriptionLabel.setText(DiskschedulingAppletMessages.getString("Sequence") + ":");
            for (int i = 0; i < actualPosition - 1; i++)
                DescriptionLabel.setText(DescriptionLabel.getText() + " " + RequestValuesSorted[i]);
        } else
            DescriptionLabel.setText("");

        if (actualPosition > 0)
            actualPosition--;

        if (actualPosition < RequestValues.length)
            Stepfbutton.setEnabled(true);

        //ist actualPosition 0 dann sperre den Stepbbutton
        if (actualPosition == 0)
            Stepbbutton.setEnabled(false);

        // Ends the while loop in run() after this single step.
        played = true;
        nextAction = "";

    }

    /**
     * One forward step: moves the head from the last served track (or Startvalue at step 0) to
     * RequestValuesSorted[actualPosition], then updates the buffer and the label. Must not be
     * called when actualPosition equals RequestValues.length; the Forward button is disabled then.
     */
    private void playForward() {

        //setze neue Richtung
        if (actualPosition == 0) {
            //Setze Label Text
            DescriptionLabel.setText(DiskschedulingAppletMessages.getString("Sequence") + ":");
            AnimationPanel.setDirection(Startvalue, RequestValuesSorted[actualPosition]);
            //setze als aktiv den nächsten Request
            AnimationPanel.setNextTrack(RequestValuesSorted[actualPosition]);
            //zeichne Animationpanel neu malen
            AnimationPanel.repaint();
        } else {
            //setze neue Richtung
            AnimationPanel.setDirection(RequestValuesSorted[actualPosition - 1], RequestValuesSorted[actualPosition]);
            //setze als aktiv den nächsten Request
            AnimationPanel.setNextTrack(RequestValuesSorted[actualPosition]);
            //zeichne Animationpanel neu malen
            AnimationPanel.repaint();
        }

        //ButttonZustand merken und alle sperren
        boolean[] buttonstate = getButtonState();
        boolean[] disable = {false, false, false, false};
        setButtonState(disable);

        //führe die Animationsbewegung aus
        AnimationPanel.startAnimation();
        //warte bis sie fertig ist
        while (AnimationPanel.isRunning())
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }

        //ButtonZustand wiederherstellen
        setButtonState(buttonstate);


        //setzte sie auf der Spur das angezeigt wird das dieser aktiv ist
        AnimationPanel.setLastTrackDisplayed(RequestValuesSorted[actualPosition], true);

        // erstelle die Randwerte neu
        //Entferne den Request
        AnimationPanel.removeRequest(RequestValuesSorted[actualPosition]);

        //falls noch nicht alle da waren
        if (actualPosition < RequestValues.length - 3) {
            //füge Request in den Diskheadbuffer hinzu
            if (Multimedia == 0)
                AnimationPanel.addRequest(RequestValues[actualPosition + 3]);
            else
                AnimationPanel.addMultimediaRequest(RequestValues[actualPosition + 3], Deadlines[actualPosition + 3]);
        }

        //falls noch nicht alle da waren
        if (actualPosition != RequestValues.length - 1)
            //setze als aktiv den nächsten Request
            AnimationPanel.setNextTrack(RequestValuesSorted[actualPosition + 1]);

        DescriptionLabel.setText(DescriptionLabel.getText() + " " + RequestValuesSorted[actualPosition]);

        if (actualPosition < RequestValues.length)
            actualPosition++;

        if (actualPosition == RequestValues.length)
            Stepfbutton.setEnabled(false);

        //Sind wir nicht mehr wie 0 dann schalte den BackwardButton frei
        if (actualPosition > 0)
            Stepbbutton.setEnabled(true);

        played = true;
        nextAction = "";

    }

    /**
     * Thread body. Each branch loops until played is set or stop() replaces timer. Every play
     * method sets played at the end of a normal run, so one pass usually ends the loop. A stopped
     * playAlone2 leaves played false and returns to the loop, where timer is already null.
     */
    public void run() {
        //Läuft der Applet nicht interaktiv
        if (Interactive == 0) {
            //Setzte die Priorität auf ganz unten
            Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
            //Prüfe ob der Thread noch läuft und played noch auf false ist
            while (Thread.currentThread() == timer && !played) {
                //spiele ab
                playAlone();
                //neu malen
                repaint();
            }
        } else {
            if (nextAction.equals("play")) {
                //Setzte die Priorität auf ganz unten
                Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
                //Prüfe ob der Thread noch läuft und played noch auf false ist
                while (Thread.currentThread() == timer && !played) {
                    //spiele ab
                    playAlone2();
                    //neu malen
                    repaint();
                }
            }
            if (nextAction.equals("backward")) {
                //Setzte die Priorität auf ganz unten
                Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
                //Prüfe ob der Thread noch läuft und played noch auf false ist
                while (Thread.currentThread() == timer && !played) {
                    //spiele ab
                    playBackward();
                    //neu malen
                    repaint();
                }
            }
            if (nextAction.equals("forward")) {
                //Setzte die Priorität auf ganz unten
                Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
                //Prüfe ob der Thread noch läuft und played noch auf false ist
                while (Thread.currentThread() == timer && !played) {
                    //spiele ab
                    playForward();
                    //neu malen
                    repaint();
                }
            }
        }
    }

    /**
     * Expects four flags in getButtonState order: Stop, Backward, Forward, Play.
     */
    private void setButtonState(boolean[] state) {
        Stopbutton.setEnabled(state[0]);
        Stepbbutton.setEnabled(state[1]);
        Stepfbutton.setEnabled(state[2]);
        Playbutton.setEnabled(state[3]);
    }

    /**
     * Sets the colors for the panel and the Buttons.
     */
    private void setColors(Color Foreground, Color Background) {
        Playbutton.setForeground(Foreground);
        Stepbbutton.setForeground(Foreground);
        Stepfbutton.setForeground(Foreground);
        Stopbutton.setForeground(Foreground);
        this.setForeground(Foreground);

        Playbutton.setBackground(Background);
        Stepbbutton.setBackground(Background);
        Stepfbutton.setBackground(Background);
        Stopbutton.setBackground(Background);
        this.setBackground(Background);

        AnimationPanel.setForegroundColor(Foreground);
        AnimationPanel.setBackgroundColor(Background);
    }

    /**
     * Loads the message bundle for the given language and country.
     *
     * @param Language java.lang.String
     * @param Land     java.lang.String
     */
    private void setLanguage(String Language, String Land) {
        Locale currentLocale = new Locale(Language, Land);
        // Throws MissingResourceException when no DiskSchedulingAppletBundle exists for the locale
        // or its fallbacks. That happens inside init's try and aborts it.
        DiskschedulingAppletMessages = ResourceBundle.getBundle("DiskSchedulingAppletBundle", currentLocale);
    }

    /**
     * Creates a new thread only when none is tracked. This is why every button handler calls
     * stop() first.
     */
    public void start() {
        if (timer == null) {
            timer = new Thread(this);
            timer.start();
        }
    }

    /**
     * The thread is not interrupted. Setting the field to null only makes run() leave its loop at
     * the next check.
     */
    public void stop() {
        if (timer != null) {
            timer = null;
        }
    }

    public void stopbutton_ActionPerformed(ActionEvent actionEvent) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowClosed(WindowEvent e) {
    }

    /**
     * Only this listener ends the program when started through main.
     */
    public void windowClosing(WindowEvent e) {
        stop();
        System.exit(0);
    }

    public void windowDeactivated(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowOpened(WindowEvent e) {
    }
}
