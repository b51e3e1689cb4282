/*
 * Drives the quantization, inverse quantization and inverse preparation applets through their
 * start buttons, play buttons and menu items, then checks what their beans compute against sample
 * files and expected pixel colours. Each test launches an applet with AppletFrame.launch and opens
 * the bean's frame with open. It then starts the computation and blocks in await until the result
 * value is set, the bean's startIteration value is false, and the expected panel fills the frame's
 * top pane. The finally blocks stop every launched applet and bean through DctJpegTest.stop, even
 * when an assertion fails.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.Applet;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.PixelGrabber;

import org.junit.jupiter.api.Test;

import kom.itbeankit.common.ItBean;
import kom.itbeankit.common.itbeanframe.ItBeanFrame;
import kom.itbeankit.mm.compression.dct.model.DCTMatrix;
import kom.itbeankit.mm.compression.dct.view.PanelDePrepar;
import kom.itbeankit.mm.compression.quantization.model.QuantMatrix;
import kom.itbeankit.mm.compression.quantization.view.DeQ_PresentationPanel;
import kom.itbeankit.mm.compression.quantization.view.Q_PresentationPanel;

class QuantizationBeansTest {

    @Test
    void aQuantizedSampleDequantizesToItsCoefficientsWithinOneStep() throws Exception {
        // Both applets are launched before the try, so the one finally block holds references to
        // both and can stop them.
        StartQuantization quantize = (StartQuantization) AppletFrame.launch(new String[] {"StartQuantization"});
        StartInvQuantization dequantize = (StartInvQuantization) AppletFrame.launch(new String[] {"StartInvQuantization"});
        try {
            ItBeanFrame frame = open(quantize, () -> quantize.theBean);
            StartPreparationTest.press(frame, "play");
            await(quantize.theBean, "theQUA", frame, Q_PresentationPanel.class);
            QuantMatrix quantized = (QuantMatrix) DctJpegTest.value(quantize.theBean, "theQUA");
            QuantMatrix shipped = (QuantMatrix) DctJpegTest.read(quantize, "01-000-3537-flower.qua");
            // The freshly quantized matrix must equal the .qua sample block by block for Y and U.
            // Comparing the Arrays.toString forms shows the whole differing block in the failure
            // message.
            for (int i = 0; i < shipped.XNumber; i++)
                for (int j = 0; j < shipped.YNumber; j++) {
                    assertEquals(java.util.Arrays.toString(shipped.QuanY[i][j]), java.util.Arrays.toString(quantized.QuanY[i][j]));
                    assertEquals(java.util.Arrays.toString(shipped.QuanU[i][j]), java.util.Arrays.toString(quantized.QuanU[i][j]));
                }

            frame = open(dequantize, () -> dequantize.theBean);
            // The inverse bean is started from its frame's itBeanNew menu item rather than a play
            // button; menu fires that item's listeners on the event thread.
            menu(frame.itBeanNew);
            await(dequantize.theBean, "theDCT", frame, DeQ_PresentationPanel.class);
            DCTMatrix restored = (DCTMatrix) DctJpegTest.value(dequantize.theBean, "theDCT");
            DCTMatrix original = (DCTMatrix) DctJpegTest.read(quantize, "01-000-3535-flower.dct");
            // one quantization step of each coefficient: what a quantized 1 dequantizes to
            QuantMatrix ones = new QuantMatrix(1, 1);
            // Only the single 1x1 block is filled, for Y and V, so the dequantized result holds
            // one step per coefficient position.
            java.util.Arrays.fill(ones.QuanY[0][0], (short) 1);
            java.util.Arrays.fill(ones.QuanV[0][0], (short) 1);
            // A fresh Quantization dequantizes the ones; step's block [0][0] then holds the
            // per-position step size for Y and V.
            DCTMatrix step = new kom.itbeankit.applet.jpeg.Quantization().dequantitizeYUV(ones);
            for (int i = 0; i < original.XNumber; i++)
                for (int j = 0; j < original.YNumber; j++)
                    for (int k = 0; k < 8; k++)
                        for (int l = 0; l < 8; l++) {
                            // The tolerance is one step plus one. For example, with a step of 16
                            // at position k,l, an original coefficient of 100 may come back
                            // anywhere in 83..117.
                            assertEquals(original.YMatrixDCT[i][j][k][l], restored.YMatrixDCT[i][j][k][l], step.YMatrixDCT[0][0][k][l] + 1);
                            assertEquals(original.VMatrixDCT[i][j][k][l], restored.VMatrixDCT[i][j][k][l], step.VMatrixDCT[0][0][k][l] + 1);
                        }
        } finally {
            DctJpegTest.stop(quantize, quantize.theBean);
            DctJpegTest.stop(dequantize, dequantize.theBean);
        }
    }

    /**
     * A play that fails to read its file must not leave the bean stuck: the second play, with a
     * file that exists, still has to produce theQUA.
     */
    @Test
    void afterAFailedReadTheQuantizationBeanStillQuantizesOnTheNextPlay() throws Exception {
        StartQuantization quantize = (StartQuantization) AppletFrame.launch(new String[] {"StartQuantization"});
        try {
            ItBeanFrame frame = open(quantize, () -> quantize.theBean);
            quantize.theBean.setTheFileURL(quantize.getCodeBase() + "no-such-file.dct");
            StartPreparationTest.press(frame, "play");
            // The runner is taken right after the first play. The wait ends as soon as that thread
            // has died or startIteration has gone back to false.
            Thread runner = quantize.theBean.getRunner();
            DctJpegTest.await(() -> !runner.isAlive() || DctJpegTest.value(quantize.theBean, "startIteration").equals(false));
            // the user presses play again once the file is there
            quantize.theBean.setTheFileURL(quantize.getCodeBase() + "01-000-3535-flower.dct");
            StartPreparationTest.press(frame, "play");
            await(quantize.theBean, "theQUA", frame, Q_PresentationPanel.class);
        } finally {
            DctJpegTest.stop(quantize, quantize.theBean);
        }
    }

    @Test
    void inversePreparationShowsThePictureOfTheMbm() throws Exception {
        StartInvPreparation applet = (StartInvPreparation) AppletFrame.launch(new String[] {"StartInvPreparation"});
        try {
            ItBeanFrame frame = open(applet, () -> applet.theBean);
            menu(frame.itBeanNew);
            await(applet.theBean, "rgb", frame, PanelDePrepar.class);
            // The panel's image value is fetched through DctJpegTest.value. PixelGrabber then
            // copies 176x144 pixels with a scan size of 176, so pixel x,y sits at index y*176+x.
            Image shown = (Image) DctJpegTest.value(StartPreparationTest.find(frame, PanelDePrepar.class), "image");
            int[] pixels = new int[176 * 144];
            // grabPixels returns false if the grab fails or does not finish within 5000 ms.
            assertTrue(new PixelGrabber(shown, 0, 0, 176, 144, pixels, 0, 176).grabPixels(5000));
            // the made-up picture: sky, grass and the red player
            assertColour(110, 170, 230, pixels[10 * 176 + 20]);
            // Index 120*176+100 is x 100, y 120, and index 85*176+46 is x 46, y 85. In
            // TennisSample's drawing these are grass clear of the white court lines and the inside
            // of the red rectangle.
            assertColour(40, 140, 60, pixels[120 * 176 + 100]);
            assertColour(200, 40, 40, pixels[85 * 176 + 46]);
        } finally {
            DctJpegTest.stop(applet, applet.theBean);
        }
    }

    /**
     * Unpacks the 0xRRGGBB channels with shifts and masks and lets each differ by up to 12. For
     * example, pixel 0xC8282B gives 200, 40, 43 and passes as the red 200, 40, 40.
     */
    static void assertColour(int r, int g, int b, int pixel) {
        assertEquals(r, pixel >> 16 & 0xff, 12);
        assertEquals(g, pixel >> 8 & 0xff, 12);
        assertEquals(b, pixel & 0xff, 12);
    }

    /** Presses the start's button and waits until the bean has shown its frame. */
    static ItBeanFrame open(Applet applet, java.util.function.Supplier<ItBean> bean) throws Exception {
        // Clicks the first Button found anywhere in the applet by calling its listeners on the
        // event thread.
        EventQueue.invokeAndWait(() -> StartPreparationTest.click(StartPreparationTest.find(applet, java.awt.Button.class)));
        // The supplier is polled because the bean may still be null right after the click. The
        // wait ends once a bean exists and its visible value is true.
        DctJpegTest.await(() -> bean.get() != null && DctJpegTest.value(bean.get(), "visible").equals(true));
        return DctJpegTest.frame(bean.get());
    }

    /** Waits until the bean's loop has computed the field and shown its panel on top. */
    static void await(ItBean bean, String result, ItBeanFrame frame, Class<?> shown) throws Exception {
        DctJpegTest.await(() -> DctJpegTest.value(bean, result) != null && DctJpegTest.value(bean, "startIteration").equals(false));
        // The pause, then an empty invokeAndWait that returns only after earlier queued events
        // have been dispatched, let the panel switch settle before the top pane is inspected.
        Thread.sleep(300);
        EventQueue.invokeAndWait(() -> { });
        StartPreparationTest.assertShows(frame.getTopComponent(), shown);
    }

    /** Fires the menu item as a click on it does, on the event thread. */
    static void menu(MenuItem item) throws Exception {
        // Calls every registered ActionListener directly with the item's action command. No menu
        // bar or native peer is involved.
        EventQueue.invokeAndWait(() -> {
            for (ActionListener l : item.getActionListeners())
                l.actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand()));
        });
    }
}
