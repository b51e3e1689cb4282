/*
 * Applet with a single button that opens the switch frame. A click looks up an owning frame and
 * shows a progress dialog while the switch frame is created and displayed. It then disposes the
 * dialog.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import kom.itbeankit.nw.ethernet.ItBeanSwitchFrame;

/**
 * The Applet to start the Switch as stand-alone application.
 * It is only a wrapper for the ItBeanSwitchFrame class.
 */
public class startSwitch extends Applet {
    Button button1;
    AnfangerProgressDialog pd;
    ItBeanSwitchFrame ohFrame;

    @Override
    public void init() {
        setLayout(null);
        setSize(200, 150);
        button1 = new Button();
        button1.setLabel("Start Switch");
        button1.setBounds(20, 20, 100, 60);
        button1.setBackground(new Color(12632256));
        add(button1);
        SymAction lSymAction = new SymAction();
        button1.addActionListener(lSymAction);
    }

    void button1_ActionPerformed(ActionEvent event) {
        Component com = this;
        // Goes up through the parent components until reaching a Frame or running out; if none
        // exists, a new Frame becomes the dialog's owner.
        while (true) {
            com = com.getParent();

            if (com == null || (com instanceof Frame)) break;
        }

        if (com == null) {
            com = new Frame();
        }

        pd = new AnfangerProgressDialog((Frame) com, false);
        pd.setVisible(true);
        ohFrame = new ItBeanSwitchFrame();
        ohFrame.setVisible(true);
        pd.dispose();
    }

    /**
     * Listener that calls the click handler only for events whose source is button1.
     */
    class SymAction implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();
            if (object == button1)
                button1_ActionPerformed(event);
        }
    }
}
