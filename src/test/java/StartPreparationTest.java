/*
 * Tests the preparation bean through its applet and tests ByteMap doubling on its own. The bean
 * tests click the start button and wait for the bean's frame. They then read the bean's theMBM and
 * rgb3 fields by reflection and compare them against an RGB-to-YUV conversion of the tennis sample
 * computed here. The static helpers find components by type or label through nested containers,
 * click buttons by calling their listeners, and check that a pane shows one component filling it.
 * QuantizationBeansTest uses these helpers too.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import kom.itbeankit.common.itbeanframe.ItBeanFrame;
import kom.itbeankit.mm.Preparation;
import kom.itbeankit.mm.compression.dct.view.ImagePanel;
import kom.itbeankit.mm.compression.dct.view.Level2Prepar;
import kom.itbeankit.mm.compression.dct.view.PanelOptions;
import kom.itbeankit.mm.compression.dct.view.PanelPrepar;
import kom.itbeankit.mm.compression.mva.model.ByteMap;
import kom.itbeankit.mm.compression.mva.model.MacroBlockMatrix;
import kom.itbeankit.mm.compression.mva.model.RGBByteMap;
import kom.itbeankit.mm.compression.mva.model.YUVByteMap;
import kom.itbeankit.util.Convert;

class StartPreparationTest {

    @Test
    void beanSubsamplesTheSampleAndRecomputesForAnotherFormat() throws Exception {
        StartPreparation applet = (StartPreparation) AppletFrame.launch(new String[] {"StartPreparation"});
        try {
            ItBeanFrame frame = start(applet);
            Preparation bean = applet.thePreparation;
            // yuv is the full-resolution reference against which the default format, subsampled by
            // 2, is checked.
            YUVByteMap yuv = sample(applet).rgb2yuv();
            // the picture the formats are computed from: U and V averaged over 2x2 blocks, then doubled
            YUVByteMap base = yuv.compress(2).expand(0, 50);

            assertShows(frame.getTopComponent(), PanelPrepar.class);
            assertShows(frame.getBottomRightComponent(), PanelOptions.class);
            assertTrue(find(frame, TextArea.class).getText().contains("01-000-3510-tennis.rgb"));
            MacroBlockMatrix mbm = (MacroBlockMatrix) field(bean, "theMBM");
            // The 176x144 sample gives 11 by 9 macro blocks of 16x16 pixels.
            assertEquals(176 / 16, mbm.xNumber);
            assertEquals(144 / 16, mbm.yNumber);
            assertSubsampled(yuv, mbm, 2);
            // The first right picture is kept so the test can show that choosing format 4 replaces
            // it.
            int[] shown = (int[]) field(bean, "rgb3");

            EthernetHubTest.choose(frame, "4");
            // After choosing 4, Y must still match, and U and V must be averages over 4x4 squares
            // of base, not of the full-resolution yuv.
            assertSubsampled(base, (MacroBlockMatrix) field(bean, "theMBM"), 4);
            assertFalse(java.util.Arrays.equals(shown, (int[]) field(bean, "rgb3")), "the right picture is recomputed");
        } finally {
            HuffmanTest.dispose(applet, applet.thePreparation);
        }
    }

    @Test
    void levelTwoShowsTheClickedBlockAndLevelOneComesBack() throws Exception {
        StartPreparation applet = (StartPreparation) AppletFrame.launch(new String[] {"StartPreparation"});
        try {
            ItBeanFrame frame = start(applet);
            ByteMap luminance = sample(applet).rgb2yuv().Map0;

            press(frame, ">>");
            // After >>, the top pane must hold exactly a Level2Prepar, and the level label must
            // read Level: 2.
            Level2Prepar level2 = (Level2Prepar) assertShows(frame.getTopComponent(), Level2Prepar.class);
            assertEquals("Level: 2", labelText(frame, "Level"));
            ImagePanel thumbnail = find(level2, ImagePanel.class);
            // The press is dispatched straight to the thumbnail on the event thread, as one click
            // at 75,60.
            EventQueue.invokeAndWait(() -> thumbnail.dispatchEvent(
                    new MouseEvent(thumbnail, MouseEvent.MOUSE_PRESSED, 0, 0, 75, 60, 1, false)));
            // 75,60 on the 150x120 thumbnail is pixel 88,72; the first Y field shows its upper-left neighbour
            assertEquals(String.valueOf(Convert.byte2int(luminance.theMap[87][71])), find(level2, TextField.class).getText());

            press(frame, "<<");
            // << must restore both level-one panels and the label text.
            assertShows(frame.getTopComponent(), PanelPrepar.class);
            assertShows(frame.getBottomRightComponent(), PanelOptions.class);
            assertEquals("Level: 1", labelText(frame, "Level"));
        } finally {
            HuffmanTest.dispose(applet, applet.thePreparation);
        }
    }

    @Test
    void doublingAMapBlendsBrightAndDarkNeighboursWithinTheirRange() {
        // left half 100, right half 200: a blend of the two never leaves 100..200
        ByteMap map = new ByteMap(4, 4);
        // Columns 0 and 1 hold 100 and columns 2 and 3 hold 200, so every cell of the result is
        // checked against that range.
        for (int x = 0; x < 4; x++)
            for (int y = 0; y < 4; y++)
                map.theMap[x][y] = Convert.int2byte(x < 2 ? 100 : 200);
        ByteMap doubled = map.extend(2, 100);
        // The loops read the result as an 8x8 map.
        for (int x = 0; x < 8; x++)
            for (int y = 0; y < 8; y++) {
                int value = Convert.byte2int(doubled.theMap[x][y]);
                assertTrue(value >= 100 && value <= 200, x + "," + y + ": " + value);
            }
    }

    /** Presses the applet's button and waits until the bean has shown its pictures. */
    static ItBeanFrame start(StartPreparation applet) throws Exception {
        EventQueue.invokeAndWait(() -> click(applet.startButton));
        return HuffmanTest.started(applet.thePreparation);
    }

    static RGBByteMap sample(StartPreparation applet) throws Exception {
        return (RGBByteMap) DctJpegTest.read(applet, "01-000-3510-tennis.rgb");
    }

    /** Each macro block holds Y as it was and U, V as averages over block x block squares. */
    static void assertSubsampled(YUVByteMap from, MacroBlockMatrix mbm, int block) {
        // Y is compared byte for byte at 16*i+x, 16*j+y. U and V occupy the top-left 8x8 of each
        // block, where sample x,y stands for picture pixel 16*i+2x, 16*j+2y rounded down to a
        // multiple of block.
        for (int i = 0; i < mbm.xNumber; i++)
            for (int j = 0; j < mbm.yNumber; j++)
                for (int x = 0; x < 16; x++)
                    for (int y = 0; y < 16; y++) {
                        assertEquals(from.Map0.theMap[16 * i + x][16 * j + y], mbm.mbm[i][j].Map0.theMap[x][y]);
                        if (x < 8 && y < 8) {
                            // For example, with block 4, i 1 and x 3: 16+6 = 22, and 22/4*4 = 20,
                            // so the expected value averages columns 20..23.
                            int px = (16 * i + 2 * x) / block * block, py = (16 * j + 2 * y) / block * block;
                            assertEquals(average(from.Map1, px, py, block), Convert.byte2int(mbm.mbm[i][j].Map1.theMap[x][y]));
                            assertEquals(average(from.Map2, px, py, block), Convert.byte2int(mbm.mbm[i][j].Map2.theMap[x][y]));
                        }
                    }
    }

    static int average(ByteMap map, int px, int py, int block) {
        int sum = 0;
        for (int x = px; x < px + block; x++)
            for (int y = py; y < py + block; y++)
                sum += Convert.byte2int(map.theMap[x][y]);
        // Integer division truncates: a 2x2 sum of 7 gives 1.
        return sum / (block * block);
    }

    /** The pane shows exactly one component, of the given type and sized to the pane. */
    static Component assertShows(Component pane, Class<?> type) {
        // The pane must be a Container with exactly one child whose class is exactly type, not a
        // subclass, and whose size equals the container's.
        Container container = (Container) pane;
        assertEquals(1, container.getComponentCount());
        Component shown = container.getComponent(0);
        assertSame(type, shown.getClass());
        assertEquals(container.getSize(), shown.getSize());
        return shown;
    }

    static void press(Container frame, String label) throws Exception {
        // Every button carrying the label is clicked, not only the first. The closing empty
        // invokeAndWait waits until events queued by those clicks have run.
        for (Button b : findAll(frame, Button.class))
            if (label.equals(b.getLabel()))
                EventQueue.invokeAndWait(() -> click(b));
        EventQueue.invokeAndWait(() -> { });
    }

    static void click(Button b) {
        for (ActionListener l : b.getActionListeners())
            l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
    }

    /**
     * Returns the text of the first Label, in depth-first order, whose text starts with prefix, or
     * null if none does.
     */
    static String labelText(Container c, String prefix) {
        for (Label l : findAll(c, Label.class))
            if (l.getText().startsWith(prefix))
                return l.getText();
        return null;
    }

    static <T> T find(Container c, Class<T> type) {
        // get(0) throws IndexOutOfBoundsException when no component of the type exists.
        return findAll(c, type).get(0);
    }

    static <T> java.util.List<T> findAll(Container c, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        // Search is depth-first: a match is added before its own descendants, so the list follows
        // the tree order.
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                found.add(type.cast(child));
            if (child instanceof Container)
                found.addAll(findAll((Container) child, type));
        }
        return found;
    }

    static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at o's own class, so a field declared in a superclass raises
        // NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
