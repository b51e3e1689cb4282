import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class JAppletQoSTest {

    @Test
    void textArrivesWholeWithoutLossAndWithGapsAtFullLoss() throws Exception {
        JAppletQoS applet = (JAppletQoS) AppletFrame.launch(new String[] {"JAppletQoS", "800", "500"});
        Frame frame = (Frame) SwingUtilities.getWindowAncestor(applet.getContentPane());
        String sent = "QoS test";
        try {
            SwingUtilities.invokeAndWait(() -> {
                applet.JEditorPaneSendText.setText(sent);
                // drag to the top edge: full bandwidth, a short delay
                applet.JPanelTransmission.dispatchEvent(new MouseEvent(applet.JPanelTransmission, MouseEvent.MOUSE_DRAGGED,
                        0, MouseEvent.BUTTON1_DOWN_MASK, 300, 1, 1, false));
            });
            assertEquals(1.0, applet.ChosenBandwidth);

            assertEquals(sent, send(applet, 0));

            String received = send(applet, 20); // 100 %
            assertNotEquals(sent, received);
            // the packets that arrive keep their order, the lost ones leave gaps
            int at = 0;
            for (char c : received.toCharArray()) {
                at = sent.indexOf(c, at) + 1;
                assertTrue(at > 0, received);
            }
            assertEquals("\u0007".repeat(sent.length()), applet.TransmittedText, "each packet is marked lost once");
        } finally {
            click(applet.JButtonStop);
            frame.dispose();
        }
    }

    @Test
    void pauseHoldsThePacketsAndTheStepsAndPlayGoOn() throws Exception {
        JAppletQoS applet = (JAppletQoS) AppletFrame.launch(new String[] {"JAppletQoS", "800", "500"});
        Frame frame = (Frame) SwingUtilities.getWindowAncestor(applet.getContentPane());
        try {
            click(applet.JButtonPlay);
            Thread.sleep(300);
            click(applet.JButtonPause);
            Thread.sleep(300);
            int held = applet.PackMove.TransmissionTime;
            Thread.sleep(300);
            assertEquals(held, applet.PackMove.TransmissionTime, "paused");

            click(applet.JButtonFwd);
            Thread.sleep(300);
            assertEquals(held + 20, applet.PackMove.TransmissionTime, "one step forward");
            click(applet.JButtonBack);
            Thread.sleep(300);
            assertEquals(held, applet.PackMove.TransmissionTime, "one step back");

            click(applet.JButtonPlay);
            Thread.sleep(300);
            assertTrue(applet.PackMove.TransmissionTime > held + 20, "playing on");
        } finally {
            click(applet.JButtonStop);
            frame.dispose();
        }
    }

    /** Chooses the loss rate, plays the text and returns what the receiver shows once all has come. */
    static String send(JAppletQoS applet, int lossIndex) throws Exception {
        SwingUtilities.invokeAndWait(() -> applet.JComboBoxLoss.setSelectedIndex(lossIndex));
        click(applet.JButtonPlay);
        for (int i = 0; i < 400 && applet.PackMove != null; i++)
            Thread.sleep(50);
        String[] text = new String[1];
        SwingUtilities.invokeAndWait(() -> text[0] = applet.JEditorPaneRcvdText.getText());
        return text[0];
    }

    static void click(AbstractButton button) throws Exception {
        SwingUtilities.invokeAndWait(button::doClick);
    }
}
