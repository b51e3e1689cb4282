/*
 * Launches the switch applet, steps its ready-made scenarios and checks what the two switches
 * learn and which ports carry each host's frames. open starts the simulation, ports hooks a
 * listener onto a Switch that keeps adding to a returned set as data passes, and run presses stop,
 * picks a scenario and steps until the log names every expected receipt. Port sets must be made
 * before the run they observe, because they only record events heard after the listener is added.
 * Both tests read the learned port of a host through Table.Search_DestPort, where "0" marks a host
 * not learned.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import kom.itbeankit.common.message.MessageDialog;
import kom.itbeankit.nw.ethernet.DataEvent;
import kom.itbeankit.nw.ethernet.DataListener;
import kom.itbeankit.nw.ethernet.Host;
import kom.itbeankit.nw.ethernet.ItBeanHubFrame;
import kom.itbeankit.nw.ethernet.ItBeanSwitchFrame;
import kom.itbeankit.nw.ethernet.Switch;
import kom.itbeankit.nw.ethernet.Table;

class EthernetSwitchTest {

    @AfterEach
    void closeWindows() {
        // Reuses the hub tests' cleanup so every test leaves no windows open.
        new EthernetHubTest().closeWindows();
    }

    static ItBeanSwitchFrame open() throws Exception {
        startSwitch applet = (startSwitch) AppletFrame.launch(new String[] {"startSwitch", "200", "150"});
        // Pressing the start button is what creates the frame read from ohFrame just below.
        StartPreparationTest.press(applet, "Start Switch");
        return applet.ohFrame;
    }

    /** The ports by which a switch sends the units of one host's frames. */
    static Set<String> ports(Switch s, int sourceHost) {
        // The set stays live after it is returned: the listener keeps adding to it, so callers
        // read it after a run and may clear it to watch only a later scenario.
        Set<String> ports = new TreeSet<>();
        s.addDataListener(new DataListener() {
            void heard(DataEvent e, String port) {
                if (e.getSourceHost() == sourceHost)
                    ports.add(port);
            }
            public void dataToLeft(DataEvent e) { heard(e, "left"); }
            public void dataToTop(DataEvent e) { heard(e, "top"); }
            public void dataToBottom(DataEvent e) { heard(e, "bottom"); }
            public void dataToRight(DataEvent e) { heard(e, "right"); }
        });
        return ports;
    }

    /** Chooses the scenario and steps until the frames are received, as many as are named. */
    static void run(ItBeanHubFrame frame, String scenario, String... received) throws Exception {
        StartPreparationTest.press(frame, "stop");
        EthernetHubTest.choose(frame, scenario);
        // At most 150 steps; the loop stops as soon as every named receipt line is logged, and the
        // assertion below prints the whole log when that never happens.
        for (int i = 0; i < 150 && !receivedAll(frame, received); i++)
            StartPreparationTest.press(frame, "step >>");
        assertTrue(receivedAll(frame, received), EthernetHubTest.log(frame));
    }

    /**
     * Returns true at once for an empty list of receipts; otherwise every name must show up as
     * "INFO from " plus the name.
     */
    static boolean receivedAll(ItBeanHubFrame frame, String... received) {
        for (String r : received)
            if (!EthernetHubTest.log(frame).contains("INFO from " + r))
                return false;
        return true;
    }

    @Test
    void switchesLearnTheSendersSoTheirFramesLeaveByOnePortAndCrossWithoutCollision() throws Exception {
        ItBeanSwitchFrame frame = open();
        List<Switch> switches = StartPreparationTest.findAll(frame, Switch.class);
        List<Table> tables = StartPreparationTest.findAll(frame, Table.class);
        // Listeners go on before the first run so that flooding to a still-unknown destination is
        // recorded too.
        Set<String> host5AtSwitch1 = ports(switches.get(0), 5), host5AtSwitch2 = ports(switches.get(1), 5);
        Set<String> host1AtSwitch1 = ports(switches.get(0), 1), host1AtSwitch2 = ports(switches.get(1), 1);

        run(frame, "Normal Operation", "host2: complete receiving from host5.");
        // After host5 has sent, switch1 has it on port 4 and switch2 on port 2.
        assertEquals("4", tables.get(0).Search_DestPort("5"));
        assertEquals("2", tables.get(1).Search_DestPort("5"));
        assertEquals("0", tables.get(0).Search_DestPort("2"), "host2 has not sent");
        // Switch2 does not know host2 yet, so it floods host5's frame to every port but the one it
        // came in on.
        assertEquals(Set.of("bottom", "left", "right"), host5AtSwitch2, "unknown host2: to all but the way in");
        assertEquals(Set.of("bottom", "left", "top"), host5AtSwitch1);

        run(frame, "Normal Operation 2", "host5: complete receiving from host1.");
        assertEquals(Set.of("right"), host1AtSwitch1, "host5 learned: one port");
        assertEquals(Set.of("top"), host1AtSwitch2);

        // Cleared so that only frames from host1 during the collision scenario count.
        host1AtSwitch1.clear();
        run(frame, "Collision", "host5: complete receiving from host2.", "host1: complete receiving from host6.");
        assertFalse(EthernetHubTest.log(frame).contains("collision detected"), EthernetHubTest.log(frame));
        assertEquals(Set.of(), host1AtSwitch1);
    }

    @Test
    void atLevelTwoAHostIsLearnedWhenItGetsASendJob() throws Exception {
        ItBeanSwitchFrame frame = open();
        List<Table> tables = StartPreparationTest.findAll(frame, Table.class);
        run(frame, "Normal Operation", "host2: complete receiving from host5.");
        Table table1 = tables.get(0);
        // Dispatched on the event thread: a single click at x 5, y 24 on the first table, which is
        // expected to drop host5's row.
        EventQueue.invokeAndWait(() -> table1.dispatchEvent(new MouseEvent(table1, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 24, 1, false)));
        // The drop is polled for up to 5000 ms instead of being checked at once.
        assertTrue(EthernetHubTest.until(5000, () -> table1.Search_DestPort("5").equals("0")), "the clicked row is dropped");

        // invokeLater, so this thread is not held by the message dialog that the level change
        // opens and can find it and press OK.
        EventQueue.invokeLater(() -> frame.setComplexityLevel(2));
        assertTrue(EthernetHubTest.until(5000, () -> EthernetHubTest.showing(MessageDialog.class) != null));
        StartPreparationTest.press(EthernetHubTest.showing(MessageDialog.class), "OK");
        StartPreparationTest.press(frame, "step >>");
        assertEquals("0", table1.Search_DestPort("5"), "a level-1 sender is not learned again");

        Host host3 = StartPreparationTest.findAll(frame, Host.class).stream().filter(h -> h.getID() == 3).findFirst().get();
        // Clicking host3 and choosing host6 gives host3 a send job.
        EthernetHubTest.click(host3);
        EthernetHubTest.choose(EthernetHubTest.hostDialog(), "host6");
        // Not learned before the step that follows the send job.
        assertEquals("0", table1.Search_DestPort("3"));
        StartPreparationTest.press(frame, "step >>");
        // One step later both switches have learned host3: port 2 at switch1 and port 1 at
        // switch2.
        assertEquals("2", table1.Search_DestPort("3"));
        assertEquals("1", tables.get(1).Search_DestPort("3"));
        assertEquals(0, host3.getIDE(), "learned once");
    }
}
