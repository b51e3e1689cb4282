/*
 * Runs the Ethernet applet with automatic play stopped and drives the bus clock by hand, to check
 * collisions, backoff and the padding of short frames. Messages from all six hosts go to one
 * shared log. The tests tick until a log line or a received size shows the wanted state, then
 * assert on it. Each tick fires a rising and then a falling clock edge on the event thread, so the
 * simulation advances only when the test says.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import kom.itbeankit.common.vcr.ButtonsPanel;
import kom.itbeankit.nw.ethernet.Host;

class EthernetBusTest {

    /** Started, then stopped, so the bus is reset and the clock is driven by the test. */
    static Ethernet7 stopped(List<String> log) throws Exception {
        Ethernet7 applet = (Ethernet7) AppletFrame.launch(new String[] {"Ethernet7", "426", "325"});
        StartPreparationTest.press(applet, "stop");
        for (Host host : new Host[] {applet.host1, applet.host2, applet.host3, applet.host4, applet.host5, applet.host6})
            host.addMessageListener(e -> log.add(e.getMsgSource() + ": " + e.getMsg().replaceAll("\\s+", " ")));
        return applet;
    }

    /** Clock ticks, a rising and a falling edge each, until the condition holds. */
    static int tick(ButtonsPanel vcr, int max, BooleanSupplier done) throws Exception {
        // The one-element array is a counter the event-thread lambda can change. The condition is
        // tested before each tick, so the count is 0 if it already held, and the loop ends at max.
        int[] ticks = {0};
        EventQueue.invokeAndWait(() -> {
            while (ticks[0] < max && !done.getAsBoolean()) {
                vcr.fireClkEvent(true);
                vcr.fireClkEvent(false);
                ticks[0]++;
            }
        });
        return ticks[0];
    }

    static boolean logged(List<String> log, String line) {
        // A prefix match, so callers can check the start of a message and ignore the rest.
        return log.stream().anyMatch(l -> l.startsWith(line));
    }

    @Test
    void shortAndLongFrameCollideThenBothSendersBackOffAndDeliver() throws Exception {
        List<String> log = new ArrayList<>();
        Ethernet7 applet = stopped(log);
        try {
            // In the starting scenario, host1 and host6 both send and collide. Ticking stops once
            // both have reported it, or after 60 ticks.
            tick(applet.vcr2b, 60, () -> logged(log, "host6: collision detected") && logged(log, "host1: collision detected"));
            assertTrue(logged(log, "host1: collision detected, abort sending and begin sending noise burst."), log.toString());
            assertTrue(logged(log, "host6: collision detected, abort sending and begin sending noise burst."), log.toString());
            // At the collision neither receiver, host5 or host2, has any data yet.
            assertEquals(0, applet.host5.getReceivedDataSize() + applet.host2.getReceivedDataSize());

            tick(applet.vcr2b, 60, () -> logged(log, "host1: begin countdown") && logged(log, "host6: begin countdown"));
            assertTrue(logged(log, "host1: begin countdown") && logged(log, "host6: begin countdown"), log.toString());

            // Up to 3000 ticks leave room for the backoff countdowns and both retransmissions.
            tick(applet.vcr2b, 3000, () -> applet.host5.getReceivedDataSize() > 0 && applet.host2.getReceivedDataSize() > 0);
            assertTrue(logged(log, "host5: complete receiving from host1."), log.toString());
            assertTrue(logged(log, "host2: complete receiving from host6."), log.toString());
            assertEquals(56, applet.host5.getReceivedDataSize());
            assertEquals(56, applet.host2.getReceivedDataSize());
        } finally {
            ((Frame) applet.getParent()).dispose();
        }
    }

    @Test
    void aLoneShortFrameIsPaddedAndArrivesWhole() throws Exception {
        List<String> log = new ArrayList<>();
        Ethernet7 applet = stopped(log);
        try {
            // Scenario 0 is set and the bus reset on the event thread. Then host1 alone gets a
            // frame size of 16 and destination host 5.
            applet.setScenario(0);
            EventQueue.invokeAndWait(applet::reset);
            applet.host1.setFrameSize(16);
            applet.host1.setDestinationHost(5);
            // Ticking ends on delivery or on an abort line from host5, so a failed transfer stops
            // early and shows up in the log.
            tick(applet.vcr2b, 200, () -> applet.host5.getReceivedDataSize() > 0 || logged(log, "host5: abort"));
            assertTrue(logged(log, "host1: frame too short, sending pad field."), log.toString());
            assertTrue(logged(log, "host5: complete receiving from host1."), log.toString());
            assertEquals(56, applet.host5.getReceivedDataSize());
            // The 16 set as frame size arrives and is counted as sent as 56, the same size as the
            // frames in the collision test, after the pad field.
            assertEquals(56, applet.host1.getSentDataSize());
            assertTrue(log.stream().noneMatch(l -> l.contains("collision") || l.contains("abort")), log.toString());
        } finally {
            ((Frame) applet.getParent()).dispose();
        }
    }
}
