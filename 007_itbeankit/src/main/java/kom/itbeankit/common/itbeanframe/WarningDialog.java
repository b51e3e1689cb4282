package kom.itbeankit.common.itbeanframe;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/*
Erzeugt ein Warnfenster mit Kommentaren und mit einem Bild
ueber der Kommentarzeile plus einem OK-Button
*/
public class WarningDialog extends Dialog 
{
    public WarningDialog(Frame parent, boolean modal)
	{
	    // All children use absolute bounds inside the null layout; addNotify later shifts them by
	    // the insets.
	    super(parent, modal);

	    //{{INIT_CONTROLS
		// Layout auf null setzen
		setLayout(null);
		// Fenster ausblenden
		setVisible(false);
		// Hoehe und Breite der Dialogbox setzen
		setSize(300,110);
		// Farbe der Hintergrundfarbe der Dialogbox setzen
		setBackground(new Color(13369364));
		// In unserem Fenster/Dialogbox
		// 1. Kommentarzeile platzieren
		warningLabel1 = new Label("1.st warning Label");
		// Labels start at x=72 to leave room for the 36-pixel-wide image panel at x=12.
		warningLabel1.setBounds(72,12,204,21);
		add(warningLabel1);
		// OK-Button erzeugen
		okButton = new Button();
		okButton.setLabel("OK");
		okButton.setBounds(108,72,70,30);
		okButton.setBackground(new Color(12632256));
		add(okButton);
		// Panel fuer das Image erzeugen
		imagePanel1 = new Panel();
		// den Panel mit dem Layout BorderLayout versorgen
		imagePanel1.setLayout(new java.awt.BorderLayout(0,0));
		imagePanel1.setBounds(12,12,36,48);
		// Reinsetzen in die Dialogbox
		add(imagePanel1);
		// 2. Kommentarzeile platzieren
		warningLabel2 = new Label("2.nd warning Label");
		warningLabel2.setBounds(72,36,204,21);
		add(warningLabel2);
		// Fenstertitle setzen
		setTitle("warning !!!");
	    //}}

	    //{{ Bild in das Imagepanel laden plus Audioclip versorgen
		theGif = new ItDrawImage("images/warning.gif");
		imagePanel1.add("Center", theGif);
		// Creating the sound object plays the clip immediately, so every dialog construction makes
		// a sound.
		theClip = new ItPlaySound("sounds/info.au");
	    //}}
	    
	    
	    //{{REGISTER_LISTENERS
		addWindowListener(new SymWindow(this));
		SymAction lSymAction = new SymAction();
		okButton.addActionListener(lSymAction);
		//}} alles andere ist Standard

	}
	
    public WarningDialog(Frame parent, String title, boolean modal)
	{
	    this(parent, modal);
	    setTitle(title);
	}

	public WarningDialog(Frame parent, String title, boolean modal, String commentline1, String commentline2)
	{
	    // Chaining to the two-argument constructor builds the labels first, so their texts can be
	    // replaced here.
	    this(parent, modal);
	    setTitle(title);
	    warningLabel1.setText(commentline1);
	    warningLabel2.setText(commentline2);
	}

    public void addNotify() {
	// Record the size of the window prior to
	// calling parents addNotify.
	Dimension d = getSize();

	// The size is recorded before the peer exists, because insets are only known afterwards.
	super.addNotify();

	// Guards against adding the insets twice when the peer is recreated.
	if (fComponentsAdjusted)
	    return;

	// Adjust components according to the insets
	setSize(insets().left + insets().right + d.width, insets().top + insets().bottom + d.height);
	Component components[] = getComponents();
	for (int i = 0; i < components.length; i++)
	{
	    Point p = components[i].getLocation();
	    // Every child is shifted by the top-left insets so the designed positions are measured
	    // from inside the border.
	    p.translate(insets().left, insets().top);
	    components[i].setLocation(p);
	}
	fComponentsAdjusted = true;
    }

    // Used for addNotify check.
    boolean fComponentsAdjusted = false;

    public void setVisible(boolean b)
	{
	if( b )
	    {
	    // Nun Dialogbox zentrieren
	    // Hole dazu mal die Werte der Parent Box 
	    Rectangle bounds = getParent().bounds();
	    // und hole dann die Werte der Dialogbibox
	    Rectangle abounds = bounds();
	    // und setze die Dialogbox mal in die Mitte des
	    // uebergeordneten Fenster und zwar durch addieren der 
	    // halben Breite/2 und der halben Hoehe/2 
	    move( bounds.x + (bounds.width - abounds.width )/ 2,
	    		  bounds.y + (bounds.height - abounds.height)/2 );
	    }
	// Nun erst die Anzeige
	super.setVisible(b);
    }

    //{{DECLARE_CONTROLS
	// Dort stehen die Kommentare und Bide
    Label warningLabel1;
    Label warningLabel2;
    Button okButton;
    Panel imagePanel1;
    // Hier steht das Bild drin
    ItDrawImage theGif;
    // Hier steht die Audioclip drin
    ItPlaySound theClip;
	//}}

    static class SymWindow extends java.awt.event.WindowAdapter
    {
		private WarningDialog target;
        public void windowClosing(java.awt.event.WindowEvent event)
        {
            Object object = event.getSource();
            // Only closing events from this dialog are handled.
            if (object == target)
                target.WarningDialog_WindowClosing(event);
        }

		SymWindow(WarningDialog target){
			this.target = target; this.target = target;
		}
    }

	void WarningDialog_WindowClosing(java.awt.event.WindowEvent event) {
		dispose();
	}

    class SymAction implements java.awt.event.ActionListener
    {
	    public void actionPerformed(java.awt.event.ActionEvent event)	    {
		Object object = event.getSource();
		if (object == okButton)
		    okButton_Clicked(event);
	    }
    }

	void okButton_Clicked(java.awt.event.ActionEvent event) {
		dispose();
	}
}
