/*
 * Tests the sliding window simulation both through its frame and by ticking the shared Global
 * state directly. The frame test clicks the sender's and receiver's step buttons, then presses
 * both speed sliders at their right end and waits for delivery. The other tests reset with
 * Global.init, select a protocol by index, call Steuerung.tick repeatedly, and read
 * Global.receiver's collected data and the channel log. Received data is always checked as a
 * prefix of TEXT, or of TEXT repeated.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import types.Rahmen;

class SlidingWindowTest {

    static final String TEXT = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    @Test
    void frameStepsByHandThenRunsAtSpeed() throws Exception {
        SlidingWindowFrame frame = new SlidingWindowFrame("test");
        frame.show();
        try {
            SenderControl sender = StartPreparationTest.find(frame, SenderControl.class);
            ReceiverControl receiver = StartPreparationTest.find(frame, ReceiverControl.class);
            // Three sender steps must put three frames into the receiver protocol's inbox before
            // the receiver steps at all; only then do three receiver steps have to yield ABC.
            for (int i = 0; i < 3; i++)
                HttpAppletTest.click(sender.m_nextStep);
            waitFor(() -> Global.receiver.m_Protocol.m_InBox.size() == 3);
            for (int i = 0; i < 3; i++)
                HttpAppletTest.click(receiver.m_nextStep);
            assertEquals("ABC", Global.receiver.m_Data.toString());

            // A press at the far right end moves each slider to its maximum.
            slideToEnd(sender.m_ControlSlider);
            slideToEnd(receiver.m_ControlSlider);
            waitFor(() -> Global.receiver.m_Data.length() >= 6);
            assertEquals("ABCDEF", Global.receiver.m_Data.substring(0, 6));
        } finally {
            frame.dispose();
        }
    }

    @Test
    void everyProtocolDeliversInOrderWithoutLoss() {
        Global.init(null, false);
        // Every index of Computer.PROTOCOLS runs in turn on the same Global state. One tick must
        // leave exactly one frame unacknowledged, and 40 more must deliver at least 10 characters.
        for (int p = 0; p < Computer.PROTOCOLS.length; p++) {
            Global.protocol(p);
            Global.sender.m_iSpeed = 100;
            Global.receiver.m_iSpeed = 100;
            Steuerung.tick();
            assertTrue(Global.sender.m_Status.getText().startsWith("unacknowledged: 1 of"), Global.sender.m_Status.getText());
            for (int i = 0; i < 40; i++)
                Steuerung.tick();
            String received = Global.receiver.m_Data.toString();
            assertTrue(received.length() >= 10, Computer.PROTOCOLS[p] + " received " + received);
            // Using TEXT+TEXT lets the data wrap past Z. For example, 30 received characters must
            // read A..Z followed by ABCD.
            assertEquals((TEXT + TEXT).substring(0, received.length()), received, Computer.PROTOCOLS[p]);
        }
    }

    @Test
    void goBackNResendsFromTheLostFrameOnSelectiveRepeatOnlyIt() {
        Global.init(null, false);
        // Protocol 2 resends 1, 2 and 3 after the loss and then goes on with 4; protocol 3 resends
        // only 1 and continues with 3.
        assertEquals(List.of(0, 1, 2, 3, 1, 2, 3, 4), sentAfterLosingFrame1(2));
        assertEquals(List.of(0, 1, 2, 1, 3, 4, 5, 6), sentAfterLosingFrame1(3));
    }

    /** Runs protocol p, the sender at half speed, loses the first DATA 1; gives the numbers of the data frames sent. */
    static List<Integer> sentAfterLosingFrame1(int p) {
        Global.protocol(p);
        // The log is cleared first so that only this run's lines are counted.
        Global.channel.m_Log.removeAll();
        Global.sender.m_iSpeed = 50;
        Global.receiver.m_iSpeed = 100;
        boolean lost = false;
        for (int i = 0; i < 17; i++) {
            Rahmen frame = Global.channel.m_Frames.getFrame(1);
            // Destroys only the first DATA frame that getFrame(1) returns, before that tick runs.
            if (!lost && frame != null && frame.iKind() == Rahmen.DATA) {
                frame.Destroy();
                lost = true;
            }
            Steuerung.tick();
        }
        assertTrue(lost);
        List<Integer> sent = new ArrayList<>();
        for (String line : Global.channel.m_Log.getItems())
            if (line.contains("DATA") && !line.contains("lost"))
                sent.add(Integer.parseInt(line.replaceAll(".*DATA (\\d+).*", "$1")));
        assertEquals(TEXT.substring(0, Global.receiver.m_Data.length()), Global.receiver.m_Data.toString());
        // subList throws IndexOutOfBoundsException if fewer than eight data frames were logged.
        return sent.subList(0, 8);
    }

    static void slideToEnd(Component slider) throws Exception {
        // The press is dispatched at x = width - 1, y 5.
        EventQueue.invokeAndWait(() -> slider.dispatchEvent(new MouseEvent(slider, MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), 0, slider.getWidth() - 1, 5, 1, false, MouseEvent.BUTTON1)));
    }

    static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        HttpAppletTest.waitFor(condition, 20000);
    }
}
