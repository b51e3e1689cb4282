/*
 * Applet showing one button that opens the hub frame. A click finds a frame to own a progress
 * dialog and shows that dialog while the hub frame is created and shown. It then disposes the
 * dialog.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import kom.itbeankit.nw.ethernet.ItBeanHubFrame;

/**
 * The Applet to start the Hub or Repeater as stand-alone application.
 * It is only a wrapper for the ItBeanHubFrame class.
 */
public class startHUB extends Applet {
    Button button1;
    AnfangerProgressDialog pd;
    ItBeanHubFrame ohFrame;

    @Override
    public void init() {
        setLayout(null);
        setSize(100, 100);
        button1 = new Button();
        button1.setLabel("Start HUB");
        button1.setBounds(20, 20, 100, 60);
        button1.setBackground(new Color(12632256));
        add(button1);
        SymAction lSymAction = new SymAction();
        button1.addActionListener(lSymAction);
    }

    void button1_ActionPerformed(ActionEvent event) {
        Component com = this;
        // Climbs the parent chain to the nearest Frame, which owns the dialog; when none is found,
        // a fresh Frame is used instead.
        while (true) {
            com = com.getParent();

            if (com == null || (com instanceof Frame)) break;
        }

        if (com == null) {
            com = new Frame();
        }

        pd = new AnfangerProgressDialog((Frame) com, false);
        pd.setVisible(true);
        ohFrame = new ItBeanHubFrame();
        ohFrame.setVisible(true);
        pd.dispose();
    }

    /**
     * Routes action events to the handler only when they come from button1.
     */
    class SymAction implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();
            if (object == button1)
                button1_ActionPerformed(event);
        }
    }
}
