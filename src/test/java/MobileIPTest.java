/*
 * Drags the mobile host across the Mobile IP canvas. The tests check where it registers, which
 * agent each other agent believes it is at, and the messages logged as data travels to it. The
 * simulation state lives in static Globals, so open resets it before each launch and the tests
 * read it directly. open also opens the simulation window with action on the event thread, and
 * close disposes that window and the applet's frame. Registration and letters run in the canvas's
 * own threads, which the tests join before they check anything.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MobileIPTest {

    MobileIP applet;
    GridBagFrame frame;

    @BeforeEach
    void open() throws Exception {
        // Globals is static and outlives each test, so MH's place, link and flags and every
        // agent's belief are reset before each launch. Without this, one test's registration would
        // carry into the next.
        Globals.MH.x = 30;
        Globals.MH.y = 231;
        Globals.MH.connected = Globals.FA[0];
        Arrays.fill(Globals.MH.needUpdate, false);
        for (Agent a : Globals.FA)
            a.believeMH = Globals.FA[0];
        // FA[2]'s range is 130 here; the second test widens it to 250 before its own drag.
        Globals.FA[2].range = 130;
        // Short sleep and pause times let the animation threads finish within the join limits
        // below.
        Globals.sleepTime = 1;
        Globals.pauseTime = 10;
        applet = (MobileIP) AppletFrame.launch(new String[] {"MobileIP", "200", "60"});
        SwingUtilities.invokeAndWait(() -> applet.action(null, "Mobile IP"));
        frame = applet.theWindow;
    }

    @AfterEach
    void close() {
        frame.dispose();
        ((java.awt.Frame) applet.getParent()).dispose();
    }

    @Test
    void registeredAtAForeignAgentMHGetsDataTunnelledByHA() throws Exception {
        try (InputStream page = Globals.aboutURL.openStream()) {
            assertTrue(page.read() >= 0, "about page");
        }
        ShowMobileIPCanvas canvas = frame.canvas;
        // From (45, 240) to x 200 in steps of 5 is 31 drag events. regThread is the registration
        // that this move started.
        drag(canvas, 45, 240, 200);
        canvas.regThread.join(10000);
        assertEquals(Globals.FA[2], Globals.MH.connected);
        assertEquals(Globals.FA[2], Globals.FA[0].believeMH, "HA knows MH is at FA2");

        // FA1 still believes MH is at HA: its data goes to HA, which tunnels it to FA2, and the
        // paused animation goes on with the Continue button.
        Globals.contAllowed = false;
        SwingUtilities.invokeAndWait(() -> frame.sendData(Globals.FA[1]));
        // Waits until the animation has paused and relabelled the button. The extra sleep lets the
        // pause settle before the press is sent straight to actionPerformed.
        while (!"Continue".equals(frame.contButton.getLabel()))
            Thread.sleep(10);
        Thread.sleep(200);
        SwingUtilities.invokeAndWait(() -> frame.actionPerformed(new ActionEvent(frame.contButton, ActionEvent.ACTION_PERFORMED, "")));
        canvas.sendLetterViaHAThread.join(20000);
        // A non-null updateFAThread shows that HA has started telling FA1 the new place. After it
        // ends, FA1 believes FA2 and needUpdate[1] is set.
        assertTrue(canvas.updateFAThread != null, "HA tells FA1 where MH is");
        canvas.updateFAThread.join(10000);
        String log = frame.textArea1.getText();
        assertTrue(log.contains("HA tunnels data to FA2") && log.contains("Data from HA has arrived at MH"), log);
        assertEquals(Globals.FA[2], Globals.FA[1].believeMH);
        assertTrue(Globals.MH.needUpdate[1]);
    }

    @Test
    void movingStraightFromHAIntoAForeignAreaRegistersThereAtOnce() throws Exception {
        // A range of 250 puts the drag's end at x 160 in FA2's area. Registration must then be
        // done without leaving doReg pending.
        Globals.FA[2].range = 250;
        ShowMobileIPCanvas canvas = frame.canvas;
        drag(canvas, 45, 240, 160);
        assertTrue(canvas.regThread != null, "registration started");
        canvas.regThread.join(10000);
        assertEquals(Globals.FA[2], Globals.MH.connected);
        assertFalse(Globals.doReg, "no registration left pending");
    }

    /** Presses at (x, y) and drags right in 5-pixel steps up to toX. */
    @Test
    void dataFromHAReachesMHStraightBelowIt() throws Exception {
        ShowMobileIPCanvas canvas = frame.canvas;
        drag(canvas, 45, 240, 95); // MH now in HA's column, one pixel below it
        assertEquals(Globals.FA[0].x, Globals.MH.x);
        assertEquals(Globals.FA[0], Globals.MH.connected);
        SwingUtilities.invokeAndWait(() -> frame.sendData(Globals.FA[0]));
        // The letter thread is kept before join. interrupt in finally stops it if it is still
        // running, so it does not outlive the test.
        Thread letter = canvas.sendLetterThread;
        letter.join(10000);
        try {
            assertFalse(letter.isAlive(), "the letter never arrives at MH");
        } finally {
            letter.interrupt();
        }
        assertTrue(frame.textArea1.getText().contains("Data from HA has arrived at MH"), frame.textArea1.getText());
        // The newest message must stay selected: the selection is non-empty and is the tail of the
        // log.
        String highlighted = frame.textArea1.getSelectedText();
        assertTrue(!highlighted.isEmpty() && frame.textArea1.getText().endsWith(highlighted), "the newest message stays selected");
        assertTrue(Globals.actionAllowed);
    }

    static void drag(ShowMobileIPCanvas canvas, int x, int y, int toX) throws Exception {
        SwingUtilities.invokeAndWait(() -> canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED,
                0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false)));
        // Drags run from x + 5 to toX in steps of 5, so 45 to 95 sends ten drags ending at 95. A
        // toX that falls between steps stops at the last step below it.
        for (int i = x + 5; i <= toX; i += 5) {
            int at = i;
            SwingUtilities.invokeAndWait(() -> canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_DRAGGED,
                    0, InputEvent.BUTTON1_DOWN_MASK, at, y, 0, false)));
        }
    }
}
