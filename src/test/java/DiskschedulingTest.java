/*
 * Launches the disk scheduling applet with page parameters and steps its head through the requests
 * with the Forward and Backward buttons. After each step it checks the track the bottom panel
 * reports and the x position where the top panel draws the head. Buttons are found by component
 * name with find. Each press clicks on the event thread and then waits for the applet's timer
 * thread, so every check sees a finished step. Each test closes the applet's frame in finally.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class DiskschedulingTest {

    /**
     * Returns the first component of the type whose name equals name, or null when none has it.
     * name must not be null, since equals is called on it.
     */
    static <T extends Component> T find(Container c, Class<T> type, String name) {
        for (T found : StartPreparationTest.findAll(c, type))
            if (name.equals(found.getName()))
                return found;
        return null;
    }

    @Test
    void forwardAndBackFollowTheSortedRequests() throws Exception {
        int start = 53;
        int[] sorted = {37, 98, 122, 124, 183};
        // RequestValues lists the requests in arrival order and RequestSorted in track order; the
        // expected tracks below show that forward follows the sorted list.
        Diskscheduling applet = (Diskscheduling) AppletFrame.launch(new String[] {"Diskscheduling", "450", "300",
                "Language=en", "Land=US", "StartValue=" + start, "ForegroundColor=0.0.0", "BackgroundColor=192.192.192",
                "ActiveColor=255.255.0", "DiskheadColor=255.255.255", "UpperTrack=200", "Framerate=2", "TimeBetweenValues=0",
                "RequestValues=98;183;37;122;124", "RequestSorted=37;98;122;124;183"});
        Frame frame = (Frame) SwingUtilities.getWindowAncestor(applet.getContentPane());
        try {
            JButton forward = find(applet.getContentPane(), JButton.class, "Forward");
            JButton back = find(applet.getContentPane(), JButton.class, "Backward");
            SchedulingDiskTopPanel top = StartPreparationTest.find(applet.getContentPane(), SchedulingDiskTopPanel.class);
            SchedulingDiskBottomPanel bottom = StartPreparationTest.find(applet.getContentPane(), SchedulingDiskBottomPanel.class);
            int startX = top.getXposition();
            // 53 of 0..200 on a 450 wide axis that starts at 35 and ends 35 before the edge
            assertEquals((int) ((top.getCompWidth() - 70) / 200.0 * start) + 35, startX);

            List<Integer> tracks = new ArrayList<>();
            for (int i = 0; i < sorted.length; i++) {
                press(applet, forward);
                tracks.add(bottom.getLastTrack());
                // The head must be drawn within 2 pixels of the last track's position, which
                // allows for rounding on the scaled axis.
                assertTrue(Math.abs(top.getXposition() - bottom.getLastTrackPosition()) <= 2, "head on track " + sorted[i]);
            }
            assertEquals(List.of(37, 98, 122, 124, 183), tracks);

            // Going back from the fifth request, each press returns to the request before it. From
            // the first request it returns to the start value, 53.
            for (int i = sorted.length - 1; i >= 0; i--) {
                press(applet, back);
                assertEquals(i == 0 ? start : sorted[i - 1], bottom.getLastTrack());
                assertTrue(Math.abs(top.getXposition() - bottom.getLastTrackPosition()) <= 2, "head back on its track");
            }
            assertTrue(Math.abs(top.getXposition() - startX) <= 2, "head back at the start");
            // Back at the start, Backward is disabled and Forward is enabled again.
            assertTrue(!back.isEnabled() && forward.isEnabled());
        } finally {
            frame.dispose();
        }
    }

    @Test
    void aPageWithoutLanguageOrColorsStartsWithTheDefaults() throws Exception {
        Diskscheduling applet = page("98;183;37;122;124", "37;98;122;124;183");
        Frame frame = (Frame) SwingUtilities.getWindowAncestor(applet.getContentPane());
        try {
            JButton forward = find(applet.getContentPane(), JButton.class, "Forward");
            assertTrue(forward != null && forward.isEnabled(), "the applet is built");
            // With no Language or Land parameter, the button takes the label "Vor".
            assertEquals("Vor", forward.getText());
        } finally {
            frame.dispose();
        }
    }

    @Test
    void aPageWithTwoRequestsStepsForwardAndBack() throws Exception {
        Diskscheduling applet = page("98;183", "98;183");
        Frame frame = (Frame) SwingUtilities.getWindowAncestor(applet.getContentPane());
        try {
            SchedulingDiskBottomPanel bottom = StartPreparationTest.find(applet.getContentPane(), SchedulingDiskBottomPanel.class);
            press(applet, find(applet.getContentPane(), JButton.class, "Forward"));
            // With two requests, one step forward reaches 98 and one step back returns to 53, the
            // StartValue that page sets.
            assertEquals(98, bottom.getLastTrack());
            press(applet, find(applet.getContentPane(), JButton.class, "Backward"));
            assertEquals(53, bottom.getLastTrack());
        } finally {
            frame.dispose();
        }
    }

    /** A page with only the head's start, the axis, the speed and the requests set. */
    static Diskscheduling page(String requests, String sorted) throws Exception {
        return (Diskscheduling) AppletFrame.launch(new String[] {"Diskscheduling", "450", "300",
                "StartValue=53", "UpperTrack=200", "Framerate=2", "TimeBetweenValues=0",
                "RequestValues=" + requests, "RequestSorted=" + sorted});
    }

    /** Clicks the button on the event thread and waits for the step it starts. */
    static void press(Diskscheduling applet, JButton button) throws Exception {
        SwingUtilities.invokeAndWait(button::doClick);
        // timer is read after doClick has returned, so join waits up to 20 seconds for the step
        // that this click started.
        applet.timer.join(20000);
    }
}
