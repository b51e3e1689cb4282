/*
 * Checks the hub simulation opened from the startHUB applet in three ways: playing the normal
 * scenario until delivery, stepping the collision scenario, and opening a host's dialog at level 2
 * to set its traffic. Helpers pick Choice items and click hosts as a user would, and read the
 * Messenger's text as the log. Play runs on its own timing, so until polls for results with a time
 * limit. The tests leave their windows open; closeWindows disposes hub frames, dialogs and applet
 * frames after every test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import kom.itbeankit.common.message.MessageDialog;
import kom.itbeankit.common.message.Messenger;
import kom.itbeankit.nw.ethernet.Host;
import kom.itbeankit.nw.ethernet.HostDialog;
import kom.itbeankit.nw.ethernet.ItBeanHubFrame;

import symantec.itools.awt.VerticalSlider;

class EthernetHubTest {

    @AfterEach
    void closeWindows() {
        // Window.getWindows also lists windows already disposed, and disposing those again is
        // harmless.
        for (Window w : Window.getWindows())
            if (w instanceof ItBeanHubFrame || w instanceof Dialog || w instanceof AppletFrame)
                w.dispose();
    }

    /** startHUB's button opens the hub frame. */
    static ItBeanHubFrame open() throws Exception {
        startHUB applet = (startHUB) AppletFrame.launch(new String[] {"startHUB", "140", "100"});
        StartPreparationTest.press(applet, "Start HUB");
        // After the press, the applet's ohFrame field holds the hub frame it opened.
        return applet.ohFrame;
    }

    /** Picks the item in the choice that holds it, as a user does. */
    static void choose(Container c, String item) throws Exception {
        // Every Choice holding the item gets it selected. Choice.select fires no ItemEvent in AWT,
        // so each listener is called by hand with SELECTED.
        for (Choice choice : StartPreparationTest.findAll(c, Choice.class))
            for (int i = 0; i < choice.getItemCount(); i++)
                if (item.equals(choice.getItem(i)))
                    EventQueue.invokeAndWait(() -> {
                        choice.select(item);
                        for (ItemListener l : choice.getItemListeners())
                            l.itemStateChanged(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
                    });
    }

    static String log(ItBeanHubFrame frame) {
        // The hub frame's Messenger text serves as the whole message log.
        return StartPreparationTest.find(frame, Messenger.class).getText();
    }

    static boolean until(long ms, BooleanSupplier done) throws Exception {
        // Checks the condition first, then sleeps 20 ms between checks. It returns false once the
        // deadline passes and true as soon as the condition holds.
        for (long end = System.currentTimeMillis() + ms; !done.getAsBoolean(); Thread.sleep(20))
            if (System.currentTimeMillis() > end)
                return false;
        return true;
    }

    @Test
    void normalOperationPlaysTillTheFrameArrivesAndShowsTheEfficiency() throws Exception {
        ItBeanHubFrame frame = open();
        // A 10 ms step delay keeps play fast enough to finish within the 15 second wait.
        frame.setStepDelayTime(10);
        choose(frame, "Normal Operation");
        StartPreparationTest.press(frame, "play");
        assertTrue(until(15000, () -> log(frame).contains("INFO from host2: complete receiving from host5.")), log(frame));
        VerticalSlider efficiency = StartPreparationTest.find(frame, VerticalSlider.class);
        // The test takes a slider value of 0 as 100% efficiency.
        assertTrue(until(2000, () -> efficiency.getValue() == 0), "100% shown, bar at " + efficiency.getValue());
        // Play is stopped so its timing does not run into the next test.
        StartPreparationTest.press(frame, "stop");
    }

    @Test
    void inTheCollisionScenarioBothSendersDetectTheCollisionStepByStep() throws Exception {
        ItBeanHubFrame frame = open();
        choose(frame, "Collision");
        // Up to 40 single steps, ending once host6 reports the collision. By then host2 must have
        // reported it too, and nothing may have been delivered.
        for (int i = 0; i < 40 && !log(frame).contains("ERROR from host6: collision detected"); i++)
            StartPreparationTest.press(frame, "step >>");
        assertTrue(log(frame).contains("ERROR from host2: collision detected,"), log(frame));
        assertTrue(log(frame).contains("ERROR from host6: collision detected,"), log(frame));
        assertFalse(log(frame).contains("complete receiving"), log(frame));
    }

    @Test
    void atLevelTwoAClickOnAHostOpensItsDialogWhichSetsItsTraffic() throws Exception {
        ItBeanHubFrame frame = open();
        Host host1 = StartPreparationTest.find(frame, Host.class);
        click(host1);
        // At level 1 a click on a host opens no dialog.
        assertEquals(null, hostDialog(), "level 1: hosts take no clicks");

        // invokeLater keeps the test thread free while the level change shows its message dialog.
        // The test then waits for that dialog and presses its OK button.
        EventQueue.invokeLater(() -> frame.setComplexityLevel(2));
        assertTrue(until(5000, () -> showing(MessageDialog.class) != null));
        StartPreparationTest.press(showing(MessageDialog.class), "OK");

        click(host1);
        HostDialog dialog = hostDialog();
        // Picking host4 and 16 in the dialog sets the host's destination to 4 and its frame size
        // to 16 straight away.
        choose(dialog, "host4");
        choose(dialog, "16");
        assertEquals(4, host1.getDestinationHost());
        assertEquals(16, host1.getFrameSize());
        StartPreparationTest.press(dialog, "close");
        // close disposes the dialog. The next click must then open a new dialog instead of reusing
        // the old one.
        assertFalse(dialog.isDisplayable());
        click(host1);
        HostDialog again = hostDialog();
        assertTrue(again != null && again != dialog, "a closed dialog gives way to a new one");
    }

    static void click(Host host) throws Exception {
        // The click goes to the host's first child component, at (30, 30) inside it, as a user's
        // mouse click would.
        Container face = (Container) host.getComponent(0);
        EventQueue.invokeAndWait(() -> face.dispatchEvent(new MouseEvent(face, MouseEvent.MOUSE_CLICKED, 0, 0, 30, 30, 1, false)));
    }

    static HostDialog hostDialog() {
        return showing(HostDialog.class);
    }

    static <T extends Window> T showing(Class<T> type) {
        // Returns the first showing window of the given type, or null. Disposed or hidden windows
        // are skipped.
        for (Window w : Window.getWindows())
            if (type.isInstance(w) && w.isShowing())
                return type.cast(w);
        return null;
    }
}
