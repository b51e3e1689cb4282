/*
 * An About dialog with fixed text labels and an OK button, placed by absolute coordinates under a
 * null layout. The constructor builds the components. addNotify runs when the native peer appears
 * and grows the dialog by its insets. It also shifts each component by the top-left inset so that
 * the coordinates refer to the client area. setVisible(true) centres the dialog over its parent
 * before showing it, and both OK and the window close control dispose it.
 */
package kom.itbeankit.common.itbeanframe;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AboutDialog extends Dialog {
    Button okButton;
    Label UserLabel;
    Label UserLabel2;
    Label AboutLabel;
    /**
     * Set by addNotify so that the inset adjustment is applied only once, even if the peer is
     * created again.
     */
    boolean fComponentsAdjusted = false;

// Constructor
    public AboutDialog( Frame parent, String title, boolean modal ) {
        // The two-argument constructor sets the title to About, so the title given here replaces
        // it.
        this( parent, modal );
        setTitle( title );
        }

// Constructor
    public AboutDialog( Frame parent, boolean modal ) {
        super(parent, modal);
        setLayout(null);

        setVisible(false);  //Frame is not visible
        setSize(250, 150);    //dialog is 250 pixel wide, 150 pixel deep
    // Create Dialog Component ....
        AboutLabel = new Label( "This is an itBean Application" );
        AboutLabel.setBounds( 20, 20, 210, 15 );
        add( AboutLabel );

        UserLabel = new Label( "Comments or suggestions, please to");
        UserLabel.setBounds(20, 40, 210, 15);
        add( UserLabel );

        UserLabel2 = new Label( "feedback@mail.example");
                UserLabel2.setBounds(20, 60, 210, 15);
        add( UserLabel2 );

        okButton = new Button();
        okButton.setLabel("OK");
        okButton.setBounds(95, 100, 66, 27);
        add( okButton );

        setTitle( "About" );

        addWindowListener(new itBeanWindowAdapter(this));     //Window closing handler
        itBeanFrameAction lAction = new itBeanFrameAction();   //Button action source
        okButton.addActionListener(lAction);

        }

    static class itBeanWindowAdapter extends WindowAdapter {
                private final AboutDialog adaptee;

        itBeanWindowAdapter(AboutDialog adaptee) {
                        this.adaptee = adaptee;
                }

        /**
         * The adapter reacts only to closing events whose source is its own dialog.
         */
        public void windowClosing(WindowEvent event) {
            if (event.getSource() == adaptee)
            adaptee.AboutDialog_WindowClosing(event);
        }
        }

    void AboutDialog_WindowClosing(WindowEvent event) {
        // Closing the window disposes the dialog, which is the same result as pressing OK.
        dispose();
    }

    public void addNotify() {
                // Record the size of the window prior to calling parents addNotify.
                Dimension size = getSize();

                // The size is read before super.addNotify, because the insets are only known once
                // the peer exists.
                super.addNotify();

                if (fComponentsAdjusted)
                        return;

                // Adjust components according to the insets
                setSize(insets().left + insets().right + size.width, insets().top + insets().bottom + size.height);
                // For example, with insets of left 4, right 4, top 23 and bottom 4, the 250 by 150
                // dialog becomes 258 by 177, and the OK button moves from (95,100) to (99,123).
                Component components[] = getComponents();
                for (int i = 0; i < components.length; i++) {
                        Point p = components[i].getLocation();
                        p.translate(insets().left, insets().top);
                        components[i].setLocation(p);
                }
                fComponentsAdjusted = true;
        }

    void okButton_Clicked(ActionEvent event) {
        dispose();
    }

        public void setUserLabel(String lab){
                // This replaces the second line of text, whose bounds stay fixed at 210 pixels
                // wide.
                UserLabel.setText(lab);
        }

    class itBeanFrameAction  implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event) {
        Object object = event.getSource();
        // Only the OK button closes the dialog through this listener.
        if (object == okButton)
            okButton_Clicked(event);
        }
    }

    public void setVisible(boolean b) {
        if(b) {
            // Centring uses the parent's bounds: a 600 by 400 parent at (0,0) and a 250 by 150
            // dialog give a position of (175,125).
            Rectangle bounds = getParent().bounds();
            Rectangle abounds = bounds();

            move(bounds.x + (bounds.width - abounds.width)/ 2,
            bounds.y + ( bounds.height - abounds.height)/2 );
        }
    // When hiding, the centring step is skipped and the call only passes through to the
    // superclass.
    super.setVisible(b);
    }

    }
