/*
 * Tests a simulated TCP stack by running two hosts joined by two lines inside a TcpStarter. Before
 * every test, connection 0 is opened between port 1000 on host 1 and port 2000 on host 2. Tests
 * drive the hosts through Open, Send, Close and Receive, calling blocking operations from a second
 * thread when both sides must act at once. They then poll connection state until it matches. Line
 * delay and damage settings, together with the starter's timer and timeout times, shape
 * retransmission and teardown.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TcpProtocolTest {

    TcpStarter s;

    @BeforeEach
    void connect() throws Exception {
        s = new TcpStarter();
        s.timertime = 400;
        s.timeouttime = 100;
        handshake();
    }

    void handshake() throws Exception {
        // Open returns the new connection's index, so the first connection on each host is 0. That
        // is why the tests use connection 0 for it and 1 for a second one.
        assertEquals(0, new Open().Open(s.host2.t1, (short) 2000, (short) 0, 0));
        assertEquals(0, new Open().Open(s.host1.t1, (short) 1000, (short) 2000, 1));
        // Host 2 reaches ESTABLISHED last, on the final ACK, so waiting for it also means host 1
        // has already moved.
        await(() -> state(s.host2).equals("ESTABLISHED"));
        assertEquals("ESTABLISHED", state(s.host1));
    }

    String state(Host h) {
        // The status is refreshed before chkstat reads it; otherwise the state read could be
        // stale.
        h.updateStatus();
        return s.chkstat.getState(h);
    }

    static void await(BooleanSupplier condition) throws Exception {
        HttpAppletTest.waitFor(condition, 5000);
    }

    String received(Host h) {
        byte[] r = h.t1.Receive(0, Puffer.CAPACITY);
        // The returned array starts with two bytes that are not payload, so the text is built from
        // index 2 onward.
        return new String(r, 2, r.length - 2);
    }

    @Test
    void pushedDataArrives() throws Exception {
        // The last argument 1 asks for push, which the receiving side then reports as userpsh.
        assertEquals(0, s.host1.t1.Send(0, "hello".getBytes(), (byte) 0, (byte) 1));
        assertEquals("hello", received(s.host2));
        assertTrue(s.host2.t1.ConStatus(0).userpsh, "the segment carried PSH");
        assertEquals(0, s.host2.t1.Send(0, "back".getBytes(), (byte) 0, (byte) 1));
        assertEquals("back", received(s.host1));
        assertEquals(0, s.host1.t1.Send(0, "again".getBytes(), (byte) 0, (byte) 1));
        assertEquals("again", received(s.host2));
    }

    @Test
    void activeOpenFromListeningPort() throws Exception {
        // Host 1 opens port 1001 passively first, and then actively to host 2's port 2001 on the
        // same connection 1.
        assertEquals(1, new Open().Open(s.host1.t1, (short) 1001, (short) 0, 0));
        assertEquals(1, new Open().Open(s.host2.t1, (short) 2001, (short) 0, 0));
        assertEquals(1, new Open().Open(s.host1.t1, (short) 1001, (short) 2001, 1));
        await(() -> s.host2.t1.ConStatus(1).TcpStatus == 4);
        assertEquals(4, s.host1.t1.ConStatus(1).TcpStatus);
    }

    @Test
    void normalCloseEndsInTimeWaitThenClosed() throws Exception {
        // Close returns only after its FIN is acknowledged, so host 1 is already in FIN_WAIT_2 and
        // host 2 in CLOSE_WAIT.
        assertEquals(0, new Close().Close(s.host1.t1, 0));
        assertEquals("FIN_WAIT_2", state(s.host1));
        assertEquals("CLOSE_WAIT", state(s.host2));
        assertEquals(0, new Close().Close(s.host2.t1, 0));
        assertEquals("CLOSED", state(s.host2));
        assertEquals("TIME_WAIT", state(s.host1));
        await(() -> state(s.host1).equals("CLOSED"));
    }

    @Test
    void simultaneousCloseEndsBothSides() throws Exception {
        // the lines hold each segment long enough for both FINs to be on their way
        for (FromAtoB line : new FromAtoB[] {s.line1, s.line2}) {
            line.setLongdelay(300);
            line.setVerzoeg(true);
        }
        s.timertime = 1500;
        // Close blocks, so host 2 closes from another thread and both FINs cross on the delayed
        // lines.
        Thread other = new Thread(() -> new Close().Close(s.host2.t1, 0));
        other.start();
        new Close().Close(s.host1.t1, 0);
        other.join();
        await(() -> state(s.host1).equals("CLOSED") && state(s.host2).equals("CLOSED"));
        s.line1.setVerzoeg(false);
        s.line2.setVerzoeg(false);
        // Opening again after the lines are restored checks that both hosts can connect after a
        // simultaneous close.
        handshake();
    }

    @Test
    void damagedSegmentIsSentAgain() throws Exception {
        s.line1.setErrorrate(1.0);
        s.line1.setError(true);
        Thread sender = new Thread(() -> s.host1.t1.Send(0, "data".getBytes(), (byte) 0, (byte) 1));
        sender.start();
        // A segment that host 2 did not accept proves the damage took effect before the line is
        // repaired.
        await(() -> s.host2.t1.history.stream().anyMatch(e -> !((HTcpSegment) e).accepted));
        s.line1.setError(false);
        sender.join();
        assertEquals("data", received(s.host2));
        // Two four-byte segments in host 1's history are the damaged original and its resend.
        assertEquals(2, s.host1.t1.history.stream().filter(e -> ((HTcpSegment) e).data.length == 4).count());
    }

    @Test
    void hostInTimeWaitTakesRepeatedFinAndConnectsAgain() throws Exception {
        new Close().Close(s.host1.t1, 0);
        // every acknowledgement of host 1 is damaged: host 2 sends its FIN three times
        s.line1.setAlldata(true);
        s.line1.setErrorrate(1.0);
        s.line1.setError(true);
        new Close().Close(s.host2.t1, 0);
        s.line1.setError(false);
        await(() -> state(s.host1).equals("CLOSED") && state(s.host2).equals("CLOSED"));
        Thread.sleep(2500); // TIME_WAIT's handler holds the receive thread for 2 s
        handshake();
    }

    @Test
    void dataSentBeforeTheHandshakeEndsLeavesTheStateToIt() throws Exception {
        // host 1's SYN takes a second to arrive
        s.line1.setLongdelay(1000);
        s.line1.setVerzoeg(true);
        s.timertime = 3000;
        s.timeouttime = 5000;
        assertEquals(1, new Open().Open(s.host2.t1, (short) 2001, (short) 0, 0));
        Thread opening = new Thread(() -> new Open().Open(s.host1.t1, (short) 1001, (short) 2001, 1));
        opening.start();
        await(() -> s.host1.t1.ConStatus(1).TcpStatus == 2);
        // Sending on connection 1 while it is still in SYN_SENT succeeds and leaves the state
        // change to the handshake.
        assertEquals(0, s.host1.t1.Send(1, "early".getBytes(), (byte) 0, (byte) 0));
        assertEquals(2, s.host1.t1.ConStatus(1).TcpStatus, "still SYN_SENT");
        opening.join();
        assertEquals(4, s.host1.t1.ConStatus(1).TcpStatus);
    }

    @Test
    void repeatedSynInSynReceivedIsDropped() throws Exception {
        // on slow lines host 1 sends its SYN again before the SYN-ACK is back
        for (FromAtoB line : new FromAtoB[] {s.line1, s.line2}) {
            line.setLongdelay(300);
            line.setVerzoeg(true);
        }
        s.timertime = 600;
        s.timeouttime = 1000;
        assertEquals(1, new Open().Open(s.host2.t1, (short) 2001, (short) 0, 0));
        assertEquals(1, new Open().Open(s.host1.t1, (short) 1001, (short) 2001, 1));
        await(() -> s.host2.t1.ConStatus(1).TcpStatus == 4);
        // one SYN came in connect(), this connection's came at least twice
        assertTrue(List.copyOf(s.host2.t1.history).stream().filter(e -> ((HTcpSegment) e).SYN == 1 && ((HTcpSegment) e).ACK == 0).count() > 2, "host 1 sent its SYN again");
    }
}
