/*
 * Tests the TCP applet's two simulated hosts through the window it opens. Before each test the
 * applet is launched with arguments 200 and 40, and the starter of the visible TcpWindow is picked
 * up. After each test every frame is disposed. connect puts host 2 into LISTEN and only then
 * clicks host 1. The tests then follow the state labels through the handshake, a Telnet line, an
 * FTP transfer and single-step mode.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Checkbox;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TcpAppletTest {

    TcpStarter s;

    @BeforeEach
    void launch() throws Exception {
        AppletFrame.launch(new String[] {"TcpApplet", "200", "40"});
        // If no visible TcpWindow is found, s stays null and the test fails on its first use of s.
        for (Frame f : Frame.getFrames())
            if (f instanceof TcpWindow && f.isVisible())
                s = ((TcpWindow) f).starter;
    }

    @AfterEach
    void close() {
        for (Frame f : Frame.getFrames())
            f.dispose();
    }

    static void await(BooleanSupplier condition) throws Exception {
        HttpAppletTest.waitFor(condition, 10000);
    }

    void connect() throws Exception {
        HttpAppletTest.click(s.mainwindow.host2_but);
        // Host 1 is clicked only after host 2 shows LISTEN.
        await(() -> s.mainwindow.h2stat_label.getText().equals("LISTEN"));
        HttpAppletTest.click(s.mainwindow.host1_but);
    }

    @Test
    void openTelnetAndFtp() throws Exception {
        connect();
        await(() -> s.mainwindow.h1stat_label.getText().equals("ESTABLISHED")
                && s.mainwindow.h2stat_label.getText().equals("ESTABLISHED"));

        await(() -> s.app1.telnet.button1.isEnabled());
        HttpAppletTest.click(s.app1.telnet.button1);
        await(() -> s.app2.telnet.edit2.getText().equals(s.app1.telnet.edit1.getText()));

        HttpAppletTest.click(s.app2.ftp.button2);
        // FTP from host 2: both counters must reach the file length, and host 1's Telnet field
        // must stay empty.
        await(() -> s.app2.ftpcounter == s.app2.ftplength);
        await(() -> s.app1.ftpreceived == s.app1.ftplength);
        assertEquals("", s.app1.telnet.edit2.getText(), "the file is not shown as Telnet text");
    }

    @Test
    void singleStepHoldsEachSegmentUntilStep() throws Exception {
        s.timertime = 500;
        Checkbox single = s.mainwindow.singlestep;
        single.setState(true);
        // setState alone fires no ItemEvent, so the event a user's click would produce is
        // dispatched explicitly on the event thread.
        EventQueue.invokeAndWait(() -> single.dispatchEvent(new ItemEvent(single, ItemEvent.ITEM_STATE_CHANGED, single, ItemEvent.SELECTED)));
        connect();
        await(() -> s.mainwindow.h1stat_label.getText().equals("SYN_SENT"));
        // After 1.5 s, three timer periods of 500, host 2 must still show LISTEN, and host 1's
        // history must hold exactly one SYN segment.
        Thread.sleep(1500);
        assertEquals("LISTEN", s.mainwindow.h2stat_label.getText());
        assertEquals(1, s.host1.t1.history.stream().filter(e -> ((HTcpSegment) e).SYN == 1).count(), "the SYN is not sent again");

        // Each step lets one segment through: the first brings host 2 to SYN_RCVD, the second
        // brings host 1 to ESTABLISHED, and host 2 stays in SYN_RCVD until the third step.
        HttpAppletTest.click(s.mainwindow.step);
        await(() -> s.mainwindow.h2stat_label.getText().equals("SYN_RCVD"));
        HttpAppletTest.click(s.mainwindow.step);
        await(() -> s.mainwindow.h1stat_label.getText().equals("ESTABLISHED"));
        Thread.sleep(500);
        assertEquals("SYN_RCVD", s.mainwindow.h2stat_label.getText());
        HttpAppletTest.click(s.mainwindow.step);
        await(() -> s.mainwindow.h2stat_label.getText().equals("ESTABLISHED"));
    }
}
