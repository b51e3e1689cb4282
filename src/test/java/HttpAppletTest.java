/*
 * Drives the HTTP simulation applet through its panels and checks what the history panel records.
 * The first test runs both connections to the end, checks a repaint by reading a screen pixel,
 * then compares the recorded marks, in order, against fixed lists. The second test pauses with the
 * stop button, goes on with it, resets and starts again. click delivers button actions on the
 * event thread, waitFor polls a condition until a timeout, and close sets the panel's stop flags
 * before disposing both windows.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

class HttpAppletTest {

    @Test
    void aFullRunDrawsBothConnectionsInOrder() throws Exception {
        HttpApplet applet = (HttpApplet) AppletFrame.launch(new String[] {"HttpApplet", "160", "40"});
        NorthEastPanel nEP = applet.mainWindow.northEastPanel;
        HistoryPanel hP = applet.mainWindow.southPanel.historyPanel;
        try {
            nEP.slider.setValue(5);
            click(nEP.startButton);

            // While the second connection is open, a repaint keeps its connection lines.
            waitFor(() -> nEP.thirdTCPHandshakeToOpenSecondConnection, 60000);
            // The paint is forced on the event thread, and the toolkit sync flushes it so that
            // Robot reads the freshly drawn pixel from the screen.
            EventQueue.invokeAndWait(() -> nEP.paint(nEP.getGraphics()));
            Toolkit.getDefaultToolkit().sync();
            Point origin = nEP.getLocationOnScreen();
            // Samples the middle of the upper connection line: its start plus half the connection
            // length, on the line's y.
            Color line = new Robot().getPixelColor(origin.x + nEP.upperTCPConnectionLineXStart + nEP.connectionLength / 2,
                    origin.y + nEP.upperTCPConnectionLineYStart);
            assertEquals(Color.black, line, "second connection's line after a repaint");

            // The end flag comes first; the join then lets the flow control thread finish adding
            // marks before they are compared.
            waitFor(() -> nEP.string_20Removed, 60000);
            nEP.flowControlThread.join(5000);
            // Each pointer mark becomes its direction, taken from the end of its kind, and its y
            // value; 16 arrows are expected in this order.
            assertEquals(List.of("right 0", "left 50", "right 100", "right 200", "left 300", "left 400", "right 450", "left 500",
                    "right 600", "left 650", "right 700", "right 800", "left 900", "left 1000", "right 1050", "left 1100"),
                    hP.marks.stream().filter(m -> m.kind().startsWith("drawPointerTo"))
                            .map(m -> (m.kind().endsWith("Right") ? "right " : "left ") + m.y()).toList());
            // The arrow labels of both connections in order, right and left kinds together; the
            // second connection lists no "HTTP Response".
            assertEquals(List.of("SYN", "SYN + ACK", "ACK", "HTTP Request", "HTTP Response", "FIN", "FIN + ACK", "ACK",
                    "SYN", "SYN + ACK", "ACK", "HTTP Request", "FIN", "FIN + ACK", "ACK"), texts(hP, "drawStringRight", "drawStringLeft"));
            assertEquals(List.of("TCP Connection Opened", "End of Data Transfer", "TCP Connection Closed",
                    "TCP Connection Opened", "End of Data Transfer", "TCP Connection Closed"), texts(hP, "drawStringCenter"));
            assertEquals(List.of("drawHomepageImage_1", "drawHomepageImage_2"), hP.marks.stream()
                    .map(HistoryPanel.Mark::kind).filter(k -> k.startsWith("drawHomepage")).toList());
            assertTrue(applet.mainWindow.northWestPanel.htmlEditor.getText().contains("<img src=./images/myself.jpg"));
            // the history was scrolled down to its last step
            assertTrue(hP.ty + hP.size().height >= 1185);
        } finally {
            // Runs even when an assertion fails, so the threads are told to stop and the windows
            // close.
            close(applet);
        }
    }

    @Test
    void stopPausesWeiterGoesOnAndResetStartsAgain() throws Exception {
        HttpApplet applet = (HttpApplet) AppletFrame.launch(new String[] {"HttpApplet", "160", "40"});
        NorthEastPanel nEP = applet.mainWindow.northEastPanel;
        HistoryPanel hP = applet.mainWindow.southPanel.historyPanel;
        try {
            nEP.slider.setValue(1);
            click(nEP.startButton);
            // Waits until the packet is past 10 percent, so the pause happens mid-flight.
            waitFor(() -> nEP.porcentage > 10, 5000);
            click(nEP.stopButton);
            assertEquals("Weiter", nEP.stopButton.getLabel());
            // After the join no thread moves the packet, so the percentage read here must still
            // hold 300 ms later.
            nEP.flowControlThread.join(5000);
            int paused = nEP.porcentage;
            Thread.sleep(300);
            assertEquals(paused, nEP.porcentage, "the packet stands still");
            // The first packet has not arrived yet, so no label is drawn.
            assertEquals(List.of(), texts(hP, "drawStringRight"));

            click(nEP.stopButton);
            assertEquals("Stop", nEP.stopButton.getLabel());
            // Pressing the button again, now labelled Weiter, continues from the same point, and
            // only the first label, SYN, gets drawn.
            waitFor(() -> !texts(hP, "drawStringRight").isEmpty(), 5000);
            assertEquals(List.of("SYN"), texts(hP, "drawStringRight"));

            click(nEP.resetButton);
            // Reset clears the marks, the editor and the start and handshake flags right away.
            assertEquals(List.of(), hP.marks);
            assertEquals("", applet.mainWindow.northWestPanel.htmlEditor.getText());
            assertTrue(!nEP.start && nEP.porcentage == 0 && !nEP.firstTCPHandshakeToOpenFirstConnection);
            // the running thread ends at its next look at the stop flag, within 100 ms
            nEP.flowControlThread.join(5000);

            click(nEP.startButton);
            waitFor(() -> !texts(hP, "drawStringRight").isEmpty(), 5000);
            // A fresh start draws SYN again as its only label so far.
            assertEquals(List.of("SYN"), texts(hP, "drawStringRight"));
        } finally {
            close(applet);
        }
    }

    static List<String> texts(HistoryPanel hP, String... kinds) {
        // Keeps the texts of marks whose kind is one of those given, in recording order.
        return hP.marks.stream().filter(m -> List.of(kinds).contains(m.kind())).map(HistoryPanel.Mark::text).toList();
    }

    /** Clicks the button as a user does, on the event thread. */
    static void click(Button button) throws Exception {
        // The ActionEvent carries the button label as its command, as a real press would.
        EventQueue.invokeAndWait(() -> button.dispatchEvent(
                new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel())));
    }

    static void waitFor(BooleanSupplier condition, long millis) throws Exception {
        // Fails with "timed out" once until gives up after the given milliseconds.
        assertTrue(EthernetHubTest.until(millis, condition), "timed out");
    }

    static void close(HttpApplet applet) {
        // The panel's threads look at these flags; setting them first lets the threads end once
        // the windows are gone.
        applet.mainWindow.northEastPanel.stopFlowControlThread = true;
        applet.mainWindow.northEastPanel.stopLabelThread = true;
        applet.mainWindow.dispose();
        Window frame = (Window) applet.getParent();
        // The applet's parent is the frame it was launched in, which is disposed after the main
        // window.
        frame.dispose();
    }
}
