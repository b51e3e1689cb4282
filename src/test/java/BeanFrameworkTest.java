/*
 * Tests two shared beans through their setters and the AWT parts they build: a frame with a top
 * pane and two bottom panes, and a VCR-style button panel that fires action and clock events.
 * Helpers from StartPreparationTest find, press and read components. EventQueue.invokeAndWait
 * makes queued AWT work finish before anything is asserted.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Panel;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import kom.itbeankit.common.itbeanframe.ItBeanFrame;
import kom.itbeankit.common.vcr.ControlButtonPanel;

class BeanFrameworkTest {

    @Test
    void panesOfAFrameNoBeanSplitShowWhatIsSet() throws Exception {
        ItBeanFrame frame = new ItBeanFrame();
        Panel top = new Panel(), bottomLeft = new Panel(), bottomRight = new Panel();
        try {
            frame.setTopComponent(top);
            frame.setBottomRightComponent(bottomRight);
            frame.setBottomLeftComponent(bottomLeft);
            // The frame is shown and then validated on the event thread so its panes have been
            // laid out; the size checks below need real widths and heights.
            frame.setVisible(true);
            EventQueue.invokeAndWait(frame::validate);
            // assertShows returns the component it checked, so each getter must hand back the very
            // panel that was set, not a wrapper or copy.
            assertSame(top, StartPreparationTest.assertShows(frame.getTopComponent(), Panel.class));
            assertSame(bottomRight, StartPreparationTest.assertShows(frame.getBottomRightComponent(), Panel.class));
            assertSame(bottomLeft, StartPreparationTest.assertShows(frame.getBottomLeftComponent(), Panel.class));
            assertNotSame(frame.getBottomLeftComponent(), frame.getBottomRightComponent());
            // The top pane must have width and be taller than a bottom pane, and the two bottom
            // panes must share one height.
            assertTrue(top.getWidth() > 0 && top.getHeight() > bottomRight.getHeight());
            assertEquals(bottomLeft.getHeight(), bottomRight.getHeight());
        } finally {
            frame.dispose();
        }
    }

    @Test
    void oneStepGivesOneForwardsAndOneClockPulse() throws Exception {
        ControlButtonPanel vcr = new ControlButtonPanel();
        // A 20 ms timer delay keeps the pulses of one step well inside the 200 ms sleep below.
        vcr.setTimerDelay(20);
        List<String> heard = new ArrayList<>();
        vcr.addActionListener(e -> heard.add(e.getActionCommand()));
        vcr.addClkListener(e -> heard.add(e.isRisingEdge() ? "rising" : "falling"));
        StartPreparationTest.press(vcr, "step >>");
        Thread.sleep(200);
        // The sleep lets the timer fire. The empty task then waits until every event it queued has
        // run on the event thread, so the list is complete.
        EventQueue.invokeAndWait(() -> { });
        // One step gives the action command first, then exactly one rising and one falling clock
        // edge, in that order.
        assertEquals(List.of("forwards", "rising", "falling"), heard);
    }

    @Test
    void aLevelSetByTheBeanShowsInLabelAndLevelButtons() throws Exception {
        ControlButtonPanel vcr = new ControlButtonPanel();
        // With four levels, level 4 is the top, so << is enabled and >> disabled; at level 1 it is
        // the other way round.
        vcr.setNumberOfComplexityLevels(4);
        vcr.setComplexityLevel(4);
        assertEquals("Level: 4", StartPreparationTest.labelText(vcr, "Level"));
        assertTrue(button(vcr, "<<").isEnabled());
        assertFalse(button(vcr, ">>").isEnabled());
        vcr.setComplexityLevel(1);
        assertFalse(button(vcr, "<<").isEnabled());
        assertTrue(button(vcr, ">>").isEnabled());
    }

    /**
     * Returns the first button whose label equals the given text, or null if none does. The label
     * is the receiver of equals, so it must not be null.
     */
    static Button button(ControlButtonPanel vcr, String label) {
        for (Button b : StartPreparationTest.findAll(vcr, Button.class))
            if (label.equals(b.getLabel()))
                return b;
        return null;
    }
}
