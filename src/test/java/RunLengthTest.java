/*
 * Runs the run-length encoder and decoder applets, both with typed text and with the shipped
 * flower files. It checks the tokens they produce against the quantized sample and against each
 * other. Each test clicks the start button on the event thread and waits in HuffmanTest.started
 * for the bean's frame. It then chooses input by typing into the New dialog or by accepting a
 * block through HuffmanTest.accept, and presses the frame's buttons by label. Results are read
 * from textArea2 of the bean's RLEview, and every test disposes its applet and bean in finally.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.TextArea;
import java.awt.Window;

import org.junit.jupiter.api.Test;

import kom.itbeankit.common.itbeanframe.ItBeanFrame;
import kom.itbeankit.mm.RunLengthDecoding;
import kom.itbeankit.mm.RunLengthEncoding;
import kom.itbeankit.mm.coding.common.NewTextDialog;
import kom.itbeankit.mm.coding.common.RLEview;
import kom.itbeankit.mm.coding.rld.model.Run_length_decoding;
import kom.itbeankit.mm.coding.rle.model.RLETypYUV;
import kom.itbeankit.mm.compression.quantization.model.QuantMatrix;

class RunLengthTest {

    @Test
    void aTypedTextIsEncodedIntoCountMarkValueTokensAndDecodedBack() throws Exception {
        StartRLE encoder = (StartRLE) AppletFrame.launch(new String[] {"StartRLE", "DependFromTopic=false"});
        try {
            EventQueue.invokeAndWait(() -> StartPreparationTest.click(encoder.startButton));
            ItBeanFrame frame = HuffmanTest.started(encoder.theController);
            type(frame, "aaaabccccc");
            StartPreparationTest.press(frame, "play");
            // The runs of four a's and five c's each become count, "!" and value, while the single
            // b is left as it is: aaaa b ccccc gives 4!a b 5!c.
            assertEquals("4!ab5!c", HuffmanTest.text(StartPreparationTest.field(encoder.theController, "myRLEview"), "textArea2"));
        } finally {
            HuffmanTest.dispose(encoder, encoder.theController);
        }
        // The decoder is launched only after the encoder is disposed. Its view is fetched once and
        // reused for all three inputs.
        StartRLD decoder = (StartRLD) AppletFrame.launch(new String[] {"StartRLD", "DependFromTopic=false"});
        try {
            EventQueue.invokeAndWait(() -> StartPreparationTest.click(decoder.startButton));
            ItBeanFrame frame = HuffmanTest.started(decoder.theController);
            Object view = StartPreparationTest.field(decoder.theController, "myRLEview");
            type(frame, "4!ab5!c");
            StartPreparationTest.press(frame, "play");
            assertEquals("aaaabccccc", HuffmanTest.text(view, "textArea2"));
            type(frame, "ab");
            StartPreparationTest.press(frame, "play");
            assertEquals("ab", HuffmanTest.text(view, "textArea2"), "two plain tokens");

            type(frame, "xa!b");
            // xa!b is rejected as soon as it is typed, before play, with the message at the end of
            // the frame's text area. play then gives empty output.
            assertTrue(HuffmanTest.text(frame, "itBeanTextArea").endsWith("Your input was wrong.\n"));
            StartPreparationTest.press(frame, "play");
            assertEquals("", HuffmanTest.text(view, "textArea2"));
        } finally {
            HuffmanTest.dispose(decoder, decoder.theController);
        }
    }

    @Test
    void startRLEShowsABlocksTokensColoursThemStepByStepAndSaves() throws Exception {
        StartRLE applet = (StartRLE) AppletFrame.launch(new String[] {"StartRLE", "DependFromTopic=true", "RawData=01-000-3537-flower.qua"});
        try {
            EventQueue.invokeAndWait(() -> StartPreparationTest.click(applet.startButton));
            RunLengthEncoding bean = applet.theController;
            ItBeanFrame frame = HuffmanTest.started(bean);
            // The expected block is taken from the quantized sample through HuffmanTest.sample, at
            // Y block [2][7], the same block that accept chooses next.
            short[] block = HuffmanTest.sample(applet).QuanY[2][7];
            HuffmanTest.accept(bean, 'Y', 2, 7);
            StartPreparationTest.press(frame, "play");
            RLEview view = (RLEview) StartPreparationTest.field(bean, "myRLEview");
            String[] tokens = HuffmanTest.text(view, "textArea2").split(" ");
            // Decoding the shown tokens must give the 64 coefficients back. Fewer than 64 tokens
            // means that runs shortened the block.
            assertArrayEquals(block, new Run_length_decoding().string2short(new Run_length_decoding().decodeRLString(tokens)));
            assertTrue(tokens.length < 64);

            // After >> the same block is accepted again. From then on each step >> adds one token
            // to textArea2.
            StartPreparationTest.press(frame, ">>");
            HuffmanTest.accept(bean, 'Y', 2, 7);
            TextArea shown = (TextArea) StartPreparationTest.field(view, "textArea2");
            // a token a step: the first run of the block, "3 ! -5", then the plain 18
            while (!shown.getText().endsWith("! "))
                StartPreparationTest.press(frame, "step >>");
            // The area is red while a run's count and mark are shown. The value that ends the run
            // turns it green, and the next plain token, 18, turns it white.
            assertEquals(Color.red, shown.getBackground());
            StartPreparationTest.press(frame, "step >>");
            assertEquals(Color.green, shown.getBackground());
            StartPreparationTest.press(frame, "step >>");
            assertTrue(shown.getText().endsWith(" 3 ! -5 18 "));
            assertEquals(Color.white, shown.getBackground());

            // Saving puts the encoded sample into the bean's pool under the .rle name. Its Y block
            // at [2][7] must hold the same tokens that play showed.
            QuantizationBeansTest.menu(frame.itBeanSave);
            RLETypYUV saved = (RLETypYUV) bean.getPool().get("00-000-3538-flower.rle");
            assertArrayEquals(tokens, saved.RleY[2][7]);
        } finally {
            HuffmanTest.dispose(applet, applet.theController);
        }
    }

    @Test
    void bothStartRLDsDecodeTheShippedFileToTheQuantizedSample() throws Exception {
        // This is the StartRLD in kom.itbeankit.mm, which is started from its button1. The other
        // StartRLD used in this file is the one in the default package.
        kom.itbeankit.mm.StartRLD applet = (kom.itbeankit.mm.StartRLD) AppletFrame.launch(new String[] {"kom.itbeankit.mm.StartRLD"});
        try {
            Button fromFile = (Button) StartPreparationTest.field(applet, "button1");
            EventQueue.invokeAndWait(() -> StartPreparationTest.click(fromFile));
            RunLengthDecoding bean = (RunLengthDecoding) StartPreparationTest.field(applet, "theController");
            ItBeanFrame frame = HuffmanTest.started(bean);
            QuantMatrix qua = HuffmanTest.sample(applet);
            HuffmanTest.accept(bean, 'U', 1000, 1000);
            StartPreparationTest.press(frame, "play");
            // The decoded values are space separated. There must be 64 of them for every block of
            // the sample.
            String[] values = HuffmanTest.text(StartPreparationTest.field(bean, "myRLEview"), "textArea2").trim().split(" ");
            assertEquals(qua.XNumber * qua.YNumber * 64, values.length);
            for (int n = 0; n < values.length; n++)
                assertEquals(qua.QuanU[n / 64 / qua.YNumber][n / 64 % qua.YNumber][n % 64], Short.parseShort(values[n]));
        } finally {
            HuffmanTest.dispose(applet, (RunLengthDecoding) StartPreparationTest.field(applet, "theController"));
        }
    }

    @Test
    void atLevelTwoPlayCodesABlockChosenBeforeAnyStep() throws Exception {
        StartRLE applet = (StartRLE) AppletFrame.launch(new String[] {"StartRLE", "DependFromTopic=true", "RawData=01-000-3537-flower.qua"});
        try {
            EventQueue.invokeAndWait(() -> StartPreparationTest.click(applet.startButton));
            ItBeanFrame frame = HuffmanTest.started(applet.theController);
            // coming down from level 3, play is enabled at level 2 before any step
            StartPreparationTest.press(frame, ">>");
            StartPreparationTest.press(frame, ">>");
            StartPreparationTest.press(frame, "<<");
            HuffmanTest.accept(applet.theController, 'Y', 2, 7);
            // Checks that some button labelled play is enabled at this point, before it is
            // pressed.
            assertTrue(StartPreparationTest.findAll(frame, Button.class).stream().anyMatch(b -> b.getLabel().equals("play") && b.isEnabled()));
            StartPreparationTest.press(frame, "play");
            String[] tokens = HuffmanTest.text(StartPreparationTest.field(applet.theController, "myRLEview"), "textArea2").trim().split(" ");
            assertArrayEquals(HuffmanTest.sample(applet).QuanY[2][7], new Run_length_decoding().string2short(new Run_length_decoding().decodeRLString(tokens)));
        } finally {
            HuffmanTest.dispose(applet, applet.theController);
        }
    }

    @Test
    void startRLDWithoutDependFromTopicLoadsTheFile() throws Exception {
        StartRLD applet = (StartRLD) AppletFrame.launch(new String[] {"StartRLD", "RawData=00-000-3538-flower.rle"});
        try {
            EventQueue.invokeAndWait(() -> StartPreparationTest.click(applet.startButton));
            HuffmanTest.started(applet.theController);
            // Without DependFromTopic, the bean reads the RawData file itself and marks
            // fileEncoded.
            assertTrue((Boolean) StartPreparationTest.field(applet.theController, "fileEncoded"));
        } finally {
            HuffmanTest.dispose(applet, applet.theController);
        }
    }

    @Test
    void playBeforeAnyTypedTextShowsNothing() throws Exception {
        // Each of the two beans must show empty output when play is pressed with nothing typed.
        StartRLE encoder = (StartRLE) AppletFrame.launch(new String[] {"StartRLE", "DependFromTopic=false"});
        try {
            EventQueue.invokeAndWait(() -> StartPreparationTest.click(encoder.startButton));
            StartPreparationTest.press(HuffmanTest.started(encoder.theController), "play");
            assertEquals("", HuffmanTest.text(StartPreparationTest.field(encoder.theController, "myRLEview"), "textArea2"));
        } finally {
            HuffmanTest.dispose(encoder, encoder.theController);
        }
        StartRLD decoder = (StartRLD) AppletFrame.launch(new String[] {"StartRLD", "DependFromTopic=false"});
        try {
            EventQueue.invokeAndWait(() -> StartPreparationTest.click(decoder.startButton));
            StartPreparationTest.press(HuffmanTest.started(decoder.theController), "play");
            assertEquals("", HuffmanTest.text(StartPreparationTest.field(decoder.theController, "myRLEview"), "textArea2"));
        } finally {
            HuffmanTest.dispose(decoder, decoder.theController);
        }
    }

    /** File > New, the text into the bean's dialog, OK. */
    static void type(ItBeanFrame frame, String text) throws Exception {
        // Only a visible NewTextDialog owned by the frame is filled in, and each match is disposed
        // after OK is clicked. The empty event-thread task afterwards lets the events from OK be
        // handled before the caller goes on.
        QuantizationBeansTest.menu(frame.itBeanNew);
        for (Window w : frame.getOwnedWindows())
            if (w instanceof NewTextDialog && w.isVisible()) {
                ((TextArea) StartPreparationTest.field(w, "textArea1")).setText(text);
                Button ok = (Button) StartPreparationTest.field(w, "ok");
                EventQueue.invokeAndWait(() -> StartPreparationTest.click(ok));
                w.dispose();
            }
        EventQueue.invokeAndWait(() -> { });
    }
}
