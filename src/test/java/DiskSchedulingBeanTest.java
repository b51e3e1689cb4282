/*
 * Drives the disk scheduling bean as a user would, through its checkboxes, text fields, spinner
 * and stepping method. The tests check the order in which each algorithm serves the tracks and the
 * paths its graphs draw. Private fields of the bean and its panels are read by name through
 * StartPreparationTest.field, so the tests depend on those field names. AWT actions run inside
 * EventQueue.invokeAndWait, so listeners run on the event thread and have finished before the
 * assertions. Expected paths come from a fresh algorithm run alone into a new SchedulingGraph,
 * whose Fkt array is then read.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Checkbox;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import kom.itbeankit.mm.diskscheduling.ItBeanScheduling;
import kom.itbeankit.mm.diskscheduling.schedulingmodel.CSCAN_Scheduling;
import kom.itbeankit.mm.diskscheduling.schedulingmodel.FCFS_Scheduling;
import kom.itbeankit.mm.diskscheduling.schedulingmodel.MultimediaDiskScheduling;
import kom.itbeankit.mm.diskscheduling.schedulingmodel.SCAN_Scheduling;
import kom.itbeankit.mm.diskscheduling.schedulingmodel.Scheduling;
import kom.itbeankit.mm.diskscheduling.schedulingview.SchedulingDataPanel;
import kom.itbeankit.mm.diskscheduling.schedulingview.SchedulingGraph;
import kom.itbeankit.mm.diskscheduling.schedulingview.SchedulingMainPanel;
import symantec.itools.awt.util.spinner.NumericSpinner;

class DiskSchedulingBeanTest {

    /** The default requests, three of them buffered at a time. */
    static final List<Integer> REQUESTS = List.of(20, 22, 40, 12, 45, 42, 50, 16, 30, 24);

    @Test
    void eachAlgorithmServesTheDefaultRequestsInItsOwnOrder() throws Exception {
        // The applet starts with FCFS at level 1 and other subjects allowed. After its start
        // button is clicked, theController holds the bean under test.
        StartScheduling applet = (StartScheduling) AppletFrame.launch(new String[] {"StartScheduling",
                "Subject=FCFS", "Language=en", "UserLevel=1", "MaxLevel=4", "OtherSubjectsAreAllowed=true"});
        try {
            EventQueue.invokeAndWait(() -> StartPreparationTest.click(applet.startButton));
            ItBeanScheduling bean = applet.theController;
            SchedulingDataPanel data = (SchedulingDataPanel) field(bean, "myDataPanel");
            // FCFS serves requests in arrival order, so the served list equals REQUESTS. Each
            // later choose switches the bean to another algorithm, and served steps it over the
            // same default requests.
            assertEquals(REQUESTS, served(bean));
            // SCAN sweeps up, then down over what came meanwhile
            assertEquals(List.of(20, 22, 40, 42, 45, 50, 30, 24, 16, 12), served(choose(bean, data.SCAN_Scheduling)));
            // C-SCAN serves upwards only: from 50 it goes back to the start for 12, 16, 24, 30
            assertEquals(List.of(20, 22, 40, 42, 45, 50, 12, 16, 24, 30), served(choose(bean, data.CSCAN_Scheduling)));
            // EDF: the nearest deadline first (0, 1, 1, 1, 1, 2, ...), equal ones as they came
            assertEquals(List.of(20, 22, 12, 45, 40, 42, 16, 50, 30, 24), served(choose(bean, data.EDF_Scheduling)));
            // SCAN-EDF: equal deadlines upwards from track 0, so 12 before 22
            assertEquals(List.of(20, 12, 22, 45, 40, 16, 42, 24, 30, 50), served(choose(bean, data.SCANEDF_Scheduling)));
            // Accurate SCAN-EDF: equal deadlines upwards from the head, so from 22 to 45 before 12
            assertEquals(List.of(20, 22, 45, 12, 40, 42, 16, 24, 30, 50), served(choose(bean, data.AccuSCANEDF_Scheduling)));
            // Group Sweeping: groups of three by deadline, each swept in track order
            assertEquals(List.of(20, 22, 45, 42, 40, 12, 16, 30, 50, 24), served(choose(bean, data.GroupSweeping)));
        } finally {
            // Runs even when an assertion fails, so no applet or bean window outlives the test.
            HuffmanTest.dispose(applet, applet.theController);
        }
    }

    @Test
    void levelThreeRunsTheChosenAlgorithmsSideBySide() throws Exception {
        // Level 3 lets several algorithms be chosen at once. Here FCFS and C-SCAN are ticked, each
        // by its own toggle.
        ItBeanScheduling bean = create(3);
        try {
            SchedulingDataPanel data = (SchedulingDataPanel) field(bean, "myDataPanel");
            choose(bean, data.FCFS_Scheduling);
            choose(bean, data.CSCAN_Scheduling);
            // Row 3's track becomes 100. This is the same change that path(alone, steps) makes
            // with setRequestedTrack(2, 100), so the expected paths match the edited requests.
            edit((SchedulingMainPanel) field(bean, "myMainPanel"), "Track3Edit", "100");
            // 300 steps on the event thread fill each graph's Fkt array with the chosen
            // algorithm's path.
            step(bean, 300);
            SchedulingGraph[] graphs = (SchedulingGraph[]) field(field(bean, "myMainPanel"), "schedulingGraph");
            // each graph draws the path its own algorithm takes alone on the edited requests
            int[][] fcfs = path(new FCFS_Scheduling(), 300), cscan = path(new CSCAN_Scheduling(), 300);
            // The test expects FCFS in graph slot 0 and C-SCAN in slot 2. The count below then
            // confirms that no other slot, such as 1, holds a graph.
            assertArrayEquals(fcfs, (int[][]) field(graphs[0], "Fkt"));
            assertArrayEquals(cscan, (int[][]) field(graphs[2], "Fkt"));
            // Comparing the deep string forms proves the two expected paths differ, so the two
            // slot checks above really tell the algorithms apart.
            assertNotEquals(Arrays.deepToString(fcfs), Arrays.deepToString(cscan));
            assertEquals(2, Arrays.stream(graphs).filter(g -> g != null).count());

            // with three graphs, too, >> clears them and hides the fields as with one
            choose(bean, data.SCAN_Scheduling);
            // SCAN is added as a third algorithm and stepped briefly. Pressing >> in the bean's
            // frame must then null every graph slot and hide the row text fields.
            step(bean, 10);
            StartPreparationTest.press((Frame) field(bean, "myFrame"), ">>");
            assertEquals(0, Arrays.stream(graphs).filter(g -> g != null).count());
            assertFalse(((TextField) field(field(bean, "myMainPanel"), "Track1Edit")).isVisible());
        } finally {
            dispose(bean);
        }
    }

    @Test
    void aFixedSubjectRunsAtLevelThree() throws Exception {
        ItBeanScheduling[] bean = new ItBeanScheduling[1];
        // The four-argument constructor with "false" fixes the subject to SCAN at level 3; its
        // path is expected in graphs[1].
        EventQueue.invokeAndWait(() -> bean[0] = new ItBeanScheduling("SCAN", "en", 3, "false"));
        try {
            SchedulingMainPanel main = (SchedulingMainPanel) field(bean[0], "myMainPanel");
            edit(main, "Track3Edit", "100");
            step(bean[0], 300);
            SchedulingGraph[] graphs = (SchedulingGraph[]) field(main, "schedulingGraph");
            assertArrayEquals(path(new SCAN_Scheduling(), 300), (int[][]) field(graphs[1], "Fkt"));
        } finally {
            dispose(bean[0]);
        }
    }

    @Test
    void anEditedRowChangesThatRequestOnly() throws Exception {
        ItBeanScheduling bean = create(2);
        try {
            SchedulingDataPanel data = (SchedulingDataPanel) field(bean, "myDataPanel");
            // editEdfRows sets row 3's track to 100 and raises row 5's deadline from 1 to 2, the
            // fifth entry below. Every other row keeps its default.
            MultimediaDiskScheduling edf = editEdfRows(bean);
            assertArrayEquals(new short[] {20, 22, 100, 12, 45, 42, 50, 16, 30, 24}, edf.getRequestedTracks());
            assertArrayEquals(new short[] {0, 1, 2, 1, 2, 2, 3, 2, 3, 3}, edf.getDeadlines());
            // C-SCAN takes the edited track; when the requests run out 24 lies below the head
            assertEquals(List.of(20, 22, 45, 100, 12, 16, 30, 42, 50, 24), served(choose(bean, data.CSCAN_Scheduling)));
        } finally {
            dispose(bean);
        }
    }

    @Test
    void aFixedSubjectRunsWhenTheUserMovesToLevelThreeAndBack() throws Exception {
        ItBeanScheduling[] bean = new ItBeanScheduling[1];
        EventQueue.invokeAndWait(() -> bean[0] = new ItBeanScheduling("SCAN", "en", 2, "false"));
        try {
            Frame frame = (Frame) field(bean[0], "myFrame");
            SchedulingGraph[] graphs = (SchedulingGraph[]) field(field(bean[0], "myMainPanel"), "schedulingGraph");
            // >> takes the bean from level 2 to level 3. There SCAN draws in graphs[1] at scale 1.
            StartPreparationTest.press(frame, ">>");
            step(bean[0], 300);
            assertArrayEquals(path(new SCAN_Scheduling(), 300, 1f), (int[][]) field(graphs[1], "Fkt"));
            // back at level 2 the subject runs alone again in the single large graph
            StartPreparationTest.press(frame, "<<");
            step(bean[0], 300);
            // Back at level 2 the path is expected in graphs[0], built at scale 1.36.
            assertArrayEquals(path(new SCAN_Scheduling(), 300, 1.36f), (int[][]) field(graphs[0], "Fkt"));
        } finally {
            dispose(bean[0]);
        }
    }

    /** With EDF chosen, row 3's track becomes 100 and row 5's deadline goes one up. */
    static MultimediaDiskScheduling editEdfRows(ItBeanScheduling bean) throws Exception {
        SchedulingMainPanel main = (SchedulingMainPanel) field(bean, "myMainPanel");
        // choose returns the bean, so algorithm reads the EDF model just loaded. It is kept as a
        // MultimediaDiskScheduling so its deadlines can be read later.
        MultimediaDiskScheduling edf = (MultimediaDiskScheduling) algorithm(choose(bean, ((SchedulingDataPanel) field(bean, "myDataPanel")).EDF_Scheduling));
        edit(main, "Track3Edit", "100");
        NumericSpinner deadline = (NumericSpinner) field(main, "Deadline5Spinner");
        // The press goes through the spinner's own mouse handling on the event thread, near its
        // top right corner, so its value goes up by one step as a user's click would.
        EventQueue.invokeAndWait(() -> {
            // a click on the upper arrow
            deadline.dispatchEvent(new MouseEvent(deadline, MouseEvent.MOUSE_PRESSED, 0, 0,
                    deadline.getWidth() - 3, 3, 1, false, MouseEvent.BUTTON1));
        });
        // The EDF model itself is returned, so callers can check whether the bean's later actions
        // changed its track and deadline arrays.
        return edf;
    }

    /** The points a graph of the given scale draws for the algorithm run alone on the default requests. */
    static int[][] path(Scheduling alone, int steps, float scale) throws Exception {
        // A graph at its default scale. The path overload with a scale argument sets one instead.
        SchedulingGraph graph = new SchedulingGraph();
        graph.setScalingSize(scale);
        // One point per step: each startSearchRun(t) result is handed to function, which records
        // it in Fkt.
        for (int t = 0; t < steps; t++)
            graph.function(alone.startSearchRun(t), true);
        return (int[][]) field(graph, "Fkt");
    }

    @Test
    void toBeginGivesTheAlgorithmTheDeadlinesItShows() throws Exception {
        ItBeanScheduling bean = create(2);
        try {
            MultimediaDiskScheduling edf = editEdfRows(bean);
            NumericSpinner deadline = (NumericSpinner) field(field(bean, "myMainPanel"), "Deadline5Spinner");
            // toBegin runs on the event thread. The empty task that follows lets any events it
            // queued finish before the spinner and model are read.
            EventQueue.invokeAndWait(() -> bean.toBegin(null));
            EventQueue.invokeAndWait(() -> { });
            // After toBegin the spinner shows 1 again. The model holds track 40 in row 3 and
            // deadline 1 in row 5, the defaults, so the algorithm gets what the panel shows.
            assertEquals(1, deadline.getCurrent());
            assertArrayEquals(new short[] {20, 22, 40, 12, 45, 42, 50, 16, 30, 24}, edf.getRequestedTracks());
            assertArrayEquals(new short[] {0, 1, 2, 1, 1, 2, 3, 2, 3, 3}, edf.getDeadlines());
        } finally {
            dispose(bean);
        }
    }

    /** Ticks the checkbox as a click does and returns the bean. */
    static ItBeanScheduling choose(ItBeanScheduling bean, Checkbox box) throws Exception {
        EventQueue.invokeAndWait(() -> {
            // setState alone fires no ItemEvent in AWT. So the state is flipped and each listener
            // is called by hand with SELECTED or DESELECTED to match the new state.
            box.setState(!box.getState());
            for (ItemListener l : box.getItemListeners())
                l.itemStateChanged(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box.getLabel(),
                        box.getState() ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
        });
        return bean;
    }

    /** Types a new track into a row as the user does. */
    static void edit(SchedulingMainPanel main, String row, String track) throws Exception {
        TextField field = (TextField) field(main, row);
        EventQueue.invokeAndWait(() -> {
            field.setText(track);
            // Listeners are called directly with a TEXT_VALUE_CHANGED event, so the panel reacts
            // as if the user had typed the text.
            for (TextListener l : field.getTextListeners())
                l.textValueChanged(new TextEvent(field, TextEvent.TEXT_VALUE_CHANGED));
        });
    }

    /** Steps the loaded algorithm to the end and lists the tracks it served, in order. */
    static List<Integer> served(ItBeanScheduling bean) throws Exception {
        List<Integer> found = new ArrayList<>();
        algorithm(bean).addTrackFoundListener(e -> {
            // A track may be reported on several consecutive steps. It is added only when it
            // differs from the last entry, so each visit appears once.
            if (found.isEmpty() || found.get(found.size() - 1) != e.getTrack())
                found.add(e.getTrack());
        });
        // 400 steps are assumed to be enough for all ten requests. subList then keeps the first
        // ten and throws if fewer were found.
        step(bean, 400);
        return found.subList(0, REQUESTS.size());
    }

    static Scheduling algorithm(ItBeanScheduling bean) throws Exception {
        // The bean holds its algorithm in one of two fields. schedulingAlgorithm is used when set;
        // otherwise multimediaAlgorithm.
        Object single = field(bean, "schedulingAlgorithm");
        return (Scheduling) (single != null ? single : field(bean, "multimediaAlgorithm"));
    }

    static void step(ItBeanScheduling bean, int steps) throws Exception {
        EventQueue.invokeAndWait(() -> {
            // Each forwards(null) advances the bean by one step. The whole loop runs as a single
            // event-thread task.
            for (int i = 0; i < steps; i++)
                bean.forwards(null);
        });
    }

    /** The points a graph of the bean's size draws for the algorithm run alone, row 3 at track 100. */
    static int[][] path(Scheduling alone, int steps) throws Exception {
        // Index 2 is row 3, matching the Track3Edit edit made in the bean. The other rows keep the
        // default requests.
        alone.setRequestedTrack(2, (short) 100);
        SchedulingGraph graph = new SchedulingGraph();
        for (int t = 0; t < steps; t++)
            graph.function(alone.startSearchRun(t), true);
        return (int[][]) field(graph, "Fkt");
    }

    static ItBeanScheduling create(int level) throws Exception {
        ItBeanScheduling[] bean = new ItBeanScheduling[1];
        // The bean is built on the event thread, and the one-element array carries it out of the
        // lambda.
        EventQueue.invokeAndWait(() -> bean[0] = new ItBeanScheduling("", "en", level));
        return bean[0];
    }

    static Object field(Object o, String name) throws Exception {
        return StartPreparationTest.field(o, name);
    }

    static void dispose(ItBeanScheduling bean) throws Exception {
        // A null bean is skipped, and the frame holding the bean's windows is disposed.
        if (bean != null)
            ((Frame) field(bean, "myFrame")).dispose();
    }
}
