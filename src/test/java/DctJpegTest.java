/*
 * Drives the DCT, inverse DCT and JPEG applets through their windows and checks their numbers
 * against a shipped file, against each other and against the picture they started from. Each test
 * launches an applet, presses its start button and waits in start or started until the bean's own
 * thread has built and filled its frame. Only then are panels clicked and private fields read by
 * name through StartPreparationTest. Clicks and listener calls go through the event thread with
 * invokeAndWait, so the bean handles them in order. Every test ends in stop, which ends the bean's
 * loop and closes its frame and the applet's window, even when an assertion fails.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.io.ObjectInputStream;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import kom.itbeankit.applet.jpeg.Level2Panel;
import kom.itbeankit.applet.jpeg.Quantization;
import kom.itbeankit.applet.jpeg.ShowBlockKlein;
import kom.itbeankit.common.ItBean;
import kom.itbeankit.common.itbeanframe.ItBeanFrame;
import kom.itbeankit.mm.compression.dct.model.DCTMatrix;
import kom.itbeankit.mm.compression.dct.view.DCTPanel;
import kom.itbeankit.mm.compression.dct.view.ImagePanel;
import kom.itbeankit.mm.compression.dct.view.NewDCTPanel;
import kom.itbeankit.mm.compression.dct.view.NewImagePanel;
import kom.itbeankit.mm.compression.dct.view.PanelBild;
import kom.itbeankit.mm.compression.mva.model.MacroBlockMatrix;
import kom.itbeankit.util.Convert;

class DctJpegTest {

    @Test
    void theDctOfTheSampleIsTheShippedFileAndItsInverseGivesThePictureBack() throws Exception {
        // Both applets are launched before the try, so the finally block can stop each one. stop
        // accepts a null bean, which is what it gets when a test fails before the start button has
        // created one.
        StartDCT dct = (StartDCT) AppletFrame.launch(new String[] {"StartDCT"});
        StartInvDCT inv = (StartInvDCT) AppletFrame.launch(new String[] {"StartInvDCT"});
        try {
            start(dct, () -> dct.theDCT, NewDCTPanel.class);
            start(inv, () -> inv.iDCT, PanelBild.class);
            // The computed coefficients are read only after start has seen startIteration cleared,
            // so the bean's loop has already shown its picture.
            DCTMatrix computed = (DCTMatrix) StartPreparationTest.field(dct.theDCT, "theDCT");
            // The reference matrix is deserialized from a file resolved against the applet's code
            // base; see read.
            DCTMatrix shipped = (DCTMatrix) read(dct, "01-000-3535-flower.dct");
            // The shipped matrix holds 22 by 18 blocks. The loops below walk every block and all
            // 64 coefficients of each, for both the Y and the V arrays.
            assertEquals(2 * 11, shipped.XNumber);
            assertEquals(2 * 9, shipped.YNumber);
            for (int i = 0; i < shipped.XNumber; i++)
                for (int j = 0; j < shipped.YNumber; j++)
                    // Math.cos may differ in its last bit between machines, so a coefficient
                    // that is a whole number in exact terms may be cut to the next one towards 0
                    for (int k = 0; k < 8; k++)
                        for (int l = 0; l < 8; l++) {
                            assertEquals(shipped.YMatrixDCT[i][j][k][l], computed.YMatrixDCT[i][j][k][l], 1);
                            assertEquals(shipped.VMatrixDCT[i][j][k][l], computed.VMatrixDCT[i][j][k][l], 1);
                        }
            // the inverse DCT bean rebuilds the luminance of the prepared picture, within the
            // rounding of the 64 coefficients, which are kept as whole numbers
            MacroBlockMatrix before = (MacroBlockMatrix) StartPreparationTest.field(dct.theDCT, "theMBM");
            // The inverse bean keeps its own macroblock matrix, rebuilt from the coefficients. It
            // is compared sample by sample, over all 16 by 16 values of Map0, with the matrix the
            // DCT bean started from.
            MacroBlockMatrix after = (MacroBlockMatrix) StartPreparationTest.field(inv.iDCT, "theMBM");
            for (int i = 0; i < before.xNumber; i++)
                for (int j = 0; j < before.yNumber; j++)
                    for (int x = 0; x < 16; x++)
                        for (int y = 0; y < 16; y++)
                            assertEquals(Convert.byte2int(before.mbm[i][j].Map0.theMap[x][y]),
                                    Convert.byte2int(after.mbm[i][j].Map0.theMap[x][y]), 3);
        } finally {
            stop(dct, dct.theDCT);
            stop(inv, inv.iDCT);
        }
    }

    @Test
    void atLevelTwoTheSixtyFourBasisImagesRebuildTheClickedBlock() throws Exception {
        StartDCT dct = (StartDCT) AppletFrame.launch(new String[] {"StartDCT"});
        StartInvDCT inv = (StartInvDCT) AppletFrame.launch(new String[] {"StartInvDCT"});
        try {
            // the yellow ball on the green court, which makes the running sum overshoot 0..255
            ItBeanFrame frame = start(dct, () -> dct.theDCT, NewDCTPanel.class);
            // The point (125, 81) is scaled by 280/176 and 220/144 in integer arithmetic, which
            // gives (198, 123) on the DCT bean's picture panel.
            pressOn(StartPreparationTest.find(frame, NewImagePanel.class), 125 * 280 / 176, 81 * 220 / 144);
            assertRebuilt(frame);
            frame = start(inv, () -> inv.iDCT, PanelBild.class);
            // The same point is scaled for this panel by 300/176 and 240/144, which gives (213,
            // 135).
            pressOn(StartPreparationTest.find(frame, ImagePanel.class), 125 * 300 / 176, 81 * 240 / 144);
            assertRebuilt(frame);
        } finally {
            stop(dct, dct.theDCT);
            stop(inv, inv.iDCT);
        }
    }

    /** Level 2's play adds all 64 basis images: the upper block is then the lower one, the original. */
    static void assertRebuilt(ItBeanFrame frame) throws Exception {
        StartPreparationTest.press(frame, ">>");
        StartPreparationTest.press(frame, "play");
        // DCTPanel keeps the block view in its private sbm field. Its actual label must name the
        // reconstruction, so that matrixR holds the summed result rather than another view.
        Object shown = StartPreparationTest.field(StartPreparationTest.find(frame, DCTPanel.class), "sbm");
        assertEquals("RECONSTRUCTED 8X8 BLOCK", StartPreparationTest.field(shown, "actual"));
        double[][] rebuilt = (double[][]) StartPreparationTest.field(shown, "matrixR");
        int[][] original = (int[][]) StartPreparationTest.field(shown, "matrixRR");
        int differing = 0;
        for (int x = 0; x < 8; x++)
            for (int y = 0; y < 8; y++) {
                // The rebuilt values are level-shifted by 128, so an original 200 must come back
                // between 71 and 73.
                assertEquals(original[x][y] - 128, rebuilt[x][y], 1.0);
                // Counts the pixels that differ from the corner one. A flat block is rebuilt by
                // its DC term alone, so the check would prove nothing about the other 63 basis
                // images.
                differing += original[x][y] == original[0][0] ? 0 : 1;
            }
        assertTrue(differing > 0, "the block holds an edge");
    }

    @Test
    void inTheJpegAppletACoarserQualityCompressesMoreAndErrsMore() throws Exception {
        StartJPEG applet = (StartJPEG) AppletFrame.launch(new String[] {"StartJPEG"});
        try {
            ItBeanFrame frame = started(applet);
            Level2Panel panel = (Level2Panel) StartPreparationTest.assertShows(frame.getTopComponent(), Level2Panel.class);
            // The size and the error at the starting quality are kept, to be compared with the
            // values after the quality bar is set to 8.
            int fine = applet.theJPEG.theSize;
            long fineError = error(applet);

            // the original picture is the second one added
            pressOn(StartPreparationTest.findAll(panel, kom.itbeankit.applet.jpeg.ImagePanel.class).get(1), 125 * 280 / 176, 81 * 220 / 144);
            int[][] originalBlock = ((ShowBlockKlein) StartPreparationTest.field(panel, "blockpanel1")).getBlockR();
            // Each row is cloned, so the copy keeps the values from before play even if the shown
            // array is later changed in place. The last assertion of the test compares the two.
            int[][] clicked = java.util.Arrays.stream(originalBlock).map(int[]::clone).toArray(int[][]::new);
            // The second checkbox chooses the U block, and the requantization checks at the end
            // depend on that choice.
            Checkbox u = StartPreparationTest.findAll(panel, Checkbox.class).get(1);
            Scrollbar quality = StartPreparationTest.find(panel, Scrollbar.class);
            // setState and setValue called from code do not fire AWT listeners. Each listener is
            // therefore called by hand with the event a user's action would send, all on the event
            // thread.
            EventQueue.invokeAndWait(() -> {
                u.setState(true);
                for (ItemListener l : u.getItemListeners())
                    l.itemStateChanged(new ItemEvent(u, ItemEvent.ITEM_STATE_CHANGED, u, ItemEvent.SELECTED));
                quality.setValue(8);
                for (AdjustmentListener l : quality.getAdjustmentListeners())
                    l.adjustmentValueChanged(new AdjustmentEvent(quality, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 8));
            });
            StartPreparationTest.press(frame, "play");

            // play recomputes theSize at quality 8, and the new value must exceed the size taken
            // at the start quality. The next line checks that the panel's text field shows the
            // same number.
            assertTrue(applet.theJPEG.theSize > fine, applet.theJPEG.theSize + " > " + fine);
            assertEquals(String.valueOf(applet.theJPEG.theSize), StartPreparationTest.find(panel, java.awt.TextField.class).getText());
            // The summed channel error over the whole picture must rise as well.
            assertTrue(error(applet) > fineError);
            assertArrayEquals(clicked, originalBlock, "the clicked block is still shown as it was");
            // the chosen U block is requantized with the chrominance table
            Quantization q = new Quantization();
            // block7 holds the U block before quantization and matrixQ the bean's result.
            // Quantizing block7 at quality 8 and dequantizing it again must give matrixQ exactly.
            short[][] u8 = (short[][]) StartPreparationTest.field(applet.theJPEG, "block7");
            assertArrayEquals(q.dequantitizeBlockU(q.quantitizeBlockU(u8, 8)),
                    (short[][]) StartPreparationTest.field(applet.theJPEG, "matrixQ"));
            // and its DC term comes back within one step of the table's 17 at quality 8, as Y's does
            assertEquals(u8[0][0], ((short[][]) StartPreparationTest.field(applet.theJPEG, "matrixQ"))[0][0], 17 * 8 / 5 + 1);
        } finally {
            stop(applet, applet.theJPEG);
        }
    }

    /** Presses the applet's button and waits until the JPEG bean has read and shown the picture. */
    static ItBeanFrame started(StartJPEG applet) throws Exception {
        // The button is clicked on the event thread. The bean and its runner thread appear some
        // time later, so both are polled before join waits up to 20 seconds for the runner to end.
        EventQueue.invokeAndWait(() -> StartPreparationTest.click(applet.startButton));
        await(() -> applet.theJPEG != null && applet.theJPEG.getRunner() != null);
        applet.theJPEG.getRunner().join(20000);
        // The frame is fetched only after the runner has ended, since the bean builds it in that
        // thread.
        return (ItBeanFrame) StartPreparationTest.field(applet.theJPEG, "myFrame");
    }

    @Test
    void inTheJpegAppletPlayBeforeAnyClickRecomputesThePicture() throws Exception {
        StartJPEG applet = (StartJPEG) AppletFrame.launch(new String[] {"StartJPEG"});
        try {
            ItBeanFrame frame = started(applet);
            // no block clicked yet: play still recomputes the picture and shows it
            StartPreparationTest.press(frame, "play");
            // The text field must show theSize as play computed it, even though no block was
            // chosen.
            assertEquals(String.valueOf(applet.theJPEG.theSize), StartPreparationTest.find((Container) frame.getTopComponent(), java.awt.TextField.class).getText());
        } finally {
            stop(applet, applet.theJPEG);
        }
    }

    @Test
    void theEquationsInverseDctGivesATexturedBlockBack() {
        kom.itbeankit.applet.jpeg.PreDCT dct = new kom.itbeankit.applet.jpeg.PreDCT();
        dct.setDCTConstants(2, 1, 16, 2, 1, 16);
        // A fixed texture, not a flat block. For x = 1, y = 1 the value is 37 + 91 + 13 = 141, and
        // for x = y = 7 it is 1533, which wraps to 253.
        int[][] block = new int[8][8];
        for (int x = 0; x < 8; x++)
            for (int y = 0; y < 8; y++)
                block[x][y] = (x * 37 + y * 91 + x * y * 13) % 256;
        double[][] coefficients = dct.forwardDCTNew(block);
        // Coefficients are rounded to the nearest whole number and narrowed to short, the type the
        // inverse takes. This rounding is why each pixel may come back off by up to 2.
        short[][] rounded = new short[8][8];
        for (int u = 0; u < 8; u++)
            for (int v = 0; v < 8; v++)
                rounded[u][v] = (short) Math.round(coefficients[u][v]);
        int[][] back = dct.inverseDCTNew(rounded);
        for (int x = 0; x < 8; x++)
            for (int y = 0; y < 8; y++)
                assertEquals(block[x][y], back[x][y], 2);
    }

    /** The summed difference of the original and the rebuilt picture, over all channels. */
    static long error(StartJPEG applet) throws Exception {
        int[] original = (int[]) StartPreparationTest.field(applet.theJPEG, "ramon");
        int[] rebuilt = (int[]) StartPreparationTest.field(applet.theJPEG, "ramon2");
        // The sum is a long, since the total over every pixel and channel can pass the int range.
        long sum = 0;
        // Each packed pixel is split by the shifts 0, 8 and 16, which take its three lowest bytes;
        // the top byte is left out. For example, 0x00FF8040 against 0x00FE8042 adds 2 + 0 + 1 = 3.
        for (int i = 0; i < original.length; i++)
            for (int shift = 0; shift < 24; shift += 8)
                sum += Math.abs((original[i] >> shift & 0xff) - (rebuilt[i] >> shift & 0xff));
        return sum;
    }

    /**
     * Presses the applet's button and waits until the bean's loop has shown its picture (it clears
     * startIteration last); the frame is touched only then, as the bean builds it in its thread.
     */
    static ItBeanFrame start(Applet applet, java.util.function.Supplier<ItBean> bean, Class<?> shown) throws Exception {
        // The first Button found in the applet is taken as its start button.
        EventQueue.invokeAndWait(() -> StartPreparationTest.click(StartPreparationTest.find(applet, java.awt.Button.class)));
        // Polls until the bean exists, its ramon field is filled and startIteration is false,
        // since the bean's thread sets these with no signal the test could wait on.
        await(() -> bean.get() != null && value(bean.get(), "ramon") != null && value(bean.get(), "startIteration").equals(false));
        // An empty task run on the event thread returns only after every event queued before it
        // has been handled, so the frame's components are settled before they are checked.
        EventQueue.invokeAndWait(() -> { });
        StartPreparationTest.assertShows(frame(bean.get()).getTopComponent(), shown);
        return frame(bean.get());
    }

    static ItBeanFrame frame(ItBean bean) {
        return (ItBeanFrame) value(bean, "myFrame");
    }

    /**
     * Wraps reflection failures in AssertionError, so value can be used inside lambdas that may
     * not throw checked exceptions, such as an await condition.
     */
    static Object value(Object o, String name) {
        try {
            return StartPreparationTest.field(o, name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void await(BooleanSupplier condition) throws Exception {
        HttpAppletTest.waitFor(condition, 20000);
    }

    static void pressOn(Component c, int x, int y) throws Exception {
        // Sends a press only, with no release or click, straight to the component on the event
        // thread. The tests rely on a press alone choosing the block.
        EventQueue.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false)));
    }

    static Object read(Applet applet, String file) throws Exception {
        // The file name is resolved against the applet's code base. try-with-resources closes the
        // stream after its single object is read.
        try (ObjectInputStream in = new ObjectInputStream(new URL(applet.getCodeBase(), file).openStream())) {
            return in.readObject();
        }
    }

    /** Ends the bean's loop and closes its frame and the applet's window. */
    static void stop(Applet applet, ItBean bean) throws Exception {
        if (bean != null) {
            // atEnd is set through reflection so that the bean's loop ends. The frame is disposed
            // only if the bean got as far as building one.
            java.lang.reflect.Field atEnd = bean.getClass().getDeclaredField("atEnd");
            atEnd.setAccessible(true);
            atEnd.setBoolean(bean, true);
            if (frame(bean) != null)
                frame(bean).dispose();
        }
        // The applet's window is closed even when no bean was ever started.
        javax.swing.SwingUtilities.getWindowAncestor(applet).dispose();
    }
}
