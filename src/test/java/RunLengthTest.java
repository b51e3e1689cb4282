import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.TextArea;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.junit.jupiter.api.Test;

import kom.itbeankit.common.itbeanframe.ItBeanFrame;
import kom.itbeankit.mm.coding.common.NewTextDialog;

class RunLengthTest {

    @Test
    void aTypedTextIsEncodedIntoCountMarkValueTokensAndDecodedBack() throws Exception {
        StartRLE encoder = (StartRLE) AppletFrame.launch(new String[] {"StartRLE", "DependFromTopic=false"});
        try {
            EventQueue.invokeAndWait(() -> StartPreparationTest.click(encoder.startButton));
            ItBeanFrame frame = HuffmanTest.started(encoder.theController);
            type(frame, "aaaabccccc");
            StartPreparationTest.press(frame, "play");
            assertEquals("4!ab5!c", HuffmanTest.text(StartPreparationTest.field(encoder.theController, "myRLEview"), "textArea2"));
        } finally {
            HuffmanTest.dispose(encoder, encoder.theController);
        }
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
            assertTrue(HuffmanTest.text(frame, "itBeanTextArea").endsWith("Your input was wrong.\n"));
            StartPreparationTest.press(frame, "play");
            assertEquals("", HuffmanTest.text(view, "textArea2"));
        } finally {
            HuffmanTest.dispose(decoder, decoder.theController);
        }
    }

    /** File > New, the text into the bean's dialog, OK. */
    static void type(ItBeanFrame frame, String text) throws Exception {
        EventQueue.invokeAndWait(() -> {
            for (ActionListener l : frame.itBeanNew.getActionListeners())
                l.actionPerformed(new ActionEvent(frame.itBeanNew, ActionEvent.ACTION_PERFORMED, ""));
        });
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
