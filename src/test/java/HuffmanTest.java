/*
 * Tests the Huffman beans through their applets and the Huffman model directly. The codec tests
 * type a text, play the encoder, check the bit string against the bean's code table, then step the
 * decoder back to the text; a one-symbol text is checked on its own. A pure model test checks that
 * the code table is prefix-free and weights codes by frequency. The StartHC and HD_Bild tests load
 * the serialized samples, choose a block or the whole Y matrix through the bean's YUVselect, and
 * compare encoded bits or decoded values with the quantized block. Private fields are read through
 * StartPreparationTest.field; started waits for the bean's runner thread before any button is
 * pressed, and dispose closes the bean's frame and the applet window.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kom.itbeankit.common.ItBean;
import kom.itbeankit.common.itbeanframe.ItBeanFrame;
import kom.itbeankit.mm.HuffmanCodec;
import kom.itbeankit.mm.HuffmanDecoding;
import kom.itbeankit.mm.HuffmanEncoding;
import kom.itbeankit.mm.coding.common.YUVselect;
import kom.itbeankit.mm.coding.huffman.model.Huffman;
import kom.itbeankit.mm.coding.huffman.model.Run_HC_QUA;
import kom.itbeankit.mm.coding.huffman.view.HCView;
import kom.itbeankit.mm.coding.huffman.view.TreeNodeC;
import kom.itbeankit.mm.coding.ihuffman.view.HDView;
import kom.itbeankit.mm.compression.quantization.model.QuantMatrix;

import symantec.itools.awt.Slider;

class HuffmanTest {

    @Test
    void codecBuildsTheWholeTreeThenDecodesItsBitStringBackToTheText() throws Exception {
        StartCoDec applet = (StartCoDec) AppletFrame.launch(new String[] {"StartCoDec"});
        try {
            // Clicking CoDec on the event thread is what sets applet.codec, read on the next line.
            EventQueue.invokeAndWait(() -> StartPreparationTest.click(applet.CoDec));
            HuffmanCodec codec = applet.codec;
            ItBeanFrame frame = started(codec);
            EventQueue.invokeAndWait(() -> codec.setNewText("abracadabra"));
            StartPreparationTest.press(frame, "play");
            HCView view = (HCView) StartPreparationTest.field(codec, "myHCView");
            // the tree of depth 4 (root, then dcbr, dc, d) fits the panel the view sizes for it
            Container treePanel = (Container) StartPreparationTest.field(view, "treePanel");
            // A rectangle at the origin sized by the view's maxX and maxY; every tree node's
            // bounds must lie within it.
            Rectangle size = new Rectangle((Integer) StartPreparationTest.field(view, "maxX"), (Integer) StartPreparationTest.field(view, "maxY"));
            for (Component node : StartPreparationTest.findAll(treePanel, TreeNodeC.class))
                assertTrue(size.contains(node.getBounds()), node.getBounds() + " in " + size);

            StartPreparationTest.press(frame, "step >>");
            Hashtable<?, ?> table = (Hashtable<?, ?>) StartPreparationTest.field(codec, "codeTable");
            StringBuilder bits = new StringBuilder();
            // The expected bits are each character's code looked up by its one-letter string and
            // joined in text order, so a's code appears five times for "abracadabra".
            for (char c : "abracadabra".toCharArray())
                bits.append(table.get(String.valueOf(c)));
            assertEquals(bits.toString(), text(view, "textArea2"));

            StartPreparationTest.press(frame, ">>");
            HDView decoder = (HDView) StartPreparationTest.field(codec, "myHDView");
            StartPreparationTest.press(frame, "step >>");
            // One step decodes a whole symbol here, since a, the most frequent letter with 5 of
            // 11, has a one-bit code.
            assertEquals("a", text(decoder, "textArea2").trim(), "the first bit is a's code");
            StartPreparationTest.press(frame, "step >>");
            StartPreparationTest.press(frame, "play");
            assertEquals("abracadabra", text(decoder, "textArea2").trim());

            // the next run, after one stopped inside b's code, starts with its own first bit
            StartPreparationTest.press(frame, "<<");
            EventQueue.invokeAndWait(() -> codec.setNewText("she sells sea shells"));
            StartPreparationTest.press(frame, "play");
            StartPreparationTest.press(frame, "step >>");
            StartPreparationTest.press(frame, ">>");
            // Presses step as many times as textArea1 has characters, which bounds a run of one
            // bit per step.
            for (int i = 0; i < text(decoder, "textArea1").length(); i++)
                StartPreparationTest.press(frame, "step >>");
            assertEquals("she sells sea shells", text(decoder, "textArea2").trim());
        } finally {
            // Closes the windows even when an assertion fails.
            dispose(applet, applet.codec);
        }
    }

    @Test
    void aTextOfOneSymbolStepsToItsTable() throws Exception {
        StartCoDec applet = (StartCoDec) AppletFrame.launch(new String[] {"StartCoDec"});
        try {
            EventQueue.invokeAndWait(() -> StartPreparationTest.click(applet.CoDec));
            HuffmanCodec codec = applet.codec;
            ItBeanFrame frame = started(codec);
            EventQueue.invokeAndWait(() -> codec.setNewText("aaaa"));
            // Four steps for four symbols; the lone symbol gets the code "0", giving "0000".
            for (int i = 0; i < 4; i++)
                StartPreparationTest.press(frame, "step >>");
            HCView view = (HCView) StartPreparationTest.field(codec, "myHCView");
            assertEquals("0000", text(view, "textArea2"));
        } finally {
            dispose(applet, applet.codec);
        }
    }

    @Test
    void theCodeTableIsPrefixFreeAndGivesTheMostFrequentSymbolTheShortestCode() {
        Huffman huffman = new Huffman();
        String text = "this is an example of a huffman tree";
        String[] symbols = new String[text.length()];
        for (int i = 0; i < symbols.length; i++)
            symbols[i] = text.substring(i, i + 1);
        huffman.createBinaryTree(symbols);
        String bits = huffman.printEncoding();
        @SuppressWarnings("unchecked")
        Map<String, String> table = (Map<String, String>) huffman.getHash();

        // The text has 16 distinct characters, one key each.
        assertEquals(16, table.size());
        // Pairwise over distinct keys: no code may begin with another code, which is what lets a
        // bit string be split without separators.
        for (String a : table.keySet())
            for (String b : table.keySet())
                if (!a.equals(b))
                    assertFalse(table.get(b).startsWith(table.get(a)), a + " " + table.get(a) + " starts " + b + " " + table.get(b));
        for (String code : table.values())
            assertTrue(table.get(" ").length() <= code.length(), "the blank, seven times, has the shortest code");
        // The encoding printed for the text must be exactly as long as the sum of its symbols'
        // code lengths.
        int length = 0;
        for (String s : symbols)
            length += table.get(s).length();
        assertEquals(length, bits.length());
    }

    @Test
    void startHCCodesAChosenBlockAndGrowsItsTreeAtLevelTwo() throws Exception {
        StartHC applet = (StartHC) AppletFrame.launch(new String[] {"StartHC", "DependFromTopic=true", "RawData=01-000-3537-flower.qua"});
        try {
            EventQueue.invokeAndWait(() -> StartPreparationTest.click(applet.startButton));
            HuffmanEncoding bean = applet.theController;
            ItBeanFrame frame = started(bean);
            // The 64 quantized Y values of block (2, 7), read from the same sample the applet
            // loads.
            short[] block = sample(applet).QuanY[2][7];
            accept(bean, 'Y', 2, 7);
            StartPreparationTest.press(frame, "play");
            Run_HC_QUA run = (Run_HC_QUA) StartPreparationTest.field(bean, "myHC_run");
            // Each block has its own table, keyed by the value written as a string.
            Hashtable<?, ?> table = run.getHashY(2, 7);
            StringBuilder bits = new StringBuilder();
            // Joins the codes of the block's values in their stored order, which play must show in
            // the view.
            for (short value : block)
                bits.append(table.get(Short.toString(value)));
            HCView view = (HCView) StartPreparationTest.field(bean, "myHCView");
            assertEquals(bits.toString(), text(view, "textArea2"));

            StartPreparationTest.press(frame, ">>");
            accept(bean, 'Y', 2, 7);
            do
                StartPreparationTest.press(frame, "step >>");
            while (!(Boolean) StartPreparationTest.field(bean, "l2_end"));
            Container treePanel = (Container) StartPreparationTest.field(view, "treePanel");
            // A tree whose every inner node has two children and whose leaves are the table's
            // symbols has 2n - 1 nodes: 5 values would give 9.
            assertEquals(2 * table.size() - 1, StartPreparationTest.findAll(treePanel, TreeNodeC.class).size(), "the whole tree of the block");
        } finally {
            dispose(applet, applet.theController);
        }
    }

    @Test
    void startHCAtLevelTwoStopsOnAWholeMatrixChosenAfterAStep() throws Exception {
        StartHC applet = (StartHC) AppletFrame.launch(new String[] {"StartHC", "DependFromTopic=true", "RawData=01-000-3537-flower.qua"});
        try {
            EventQueue.invokeAndWait(() -> StartPreparationTest.click(applet.startButton));
            HuffmanEncoding bean = applet.theController;
            ItBeanFrame frame = started(bean);
            StartPreparationTest.press(frame, ">>");
            // First a block is chosen and stepped, then the whole matrix is chosen in its place.
            accept(bean, 'Y', 2, 7);
            StartPreparationTest.press(frame, "step >>");
            accept(bean, 'Y', 1000, 1000);
            StartPreparationTest.press(frame, "step >>");
            // a whole matrix has no steps at level 2, so play ends at once
            assertTrue((Boolean) StartPreparationTest.field(bean, "l2_end"));
            // Play after the end only has to return without hanging.
            StartPreparationTest.press(frame, "play");
        } finally {
            dispose(applet, applet.theController);
        }
    }

    @Test
    void hdBildDecodesABlockOfTheSampleBitByBitAndAllAtOnce() throws Exception {
        HD_Bild applet = (HD_Bild) AppletFrame.launch(new String[] {"HD_Bild", "DependFromTopic=true", "RawData=00-000-3540-flower.huf"});
        try {
            EventQueue.invokeAndWait(() -> StartPreparationTest.click(applet.startButton));
            HuffmanDecoding bean = applet.theHD;
            ItBeanFrame frame = started(bean);
            // The decoded block must reproduce these quantized values, taken from the .qua sample
            // rather than the .huf file.
            short[] block = sample(applet).QuanY[2][7];
            // the file is coded block by block: the whole matrix has nothing to show
            accept(bean, 'Y', 1000, 1000);
            StartPreparationTest.press(frame, "play");

            accept(bean, 'Y', 2, 7);
            HDView view = (HDView) StartPreparationTest.field(bean, "myHDView");
            // Steps until the first value appears, which may take several bits.
            while (text(view, "textArea2").isBlank())
                StartPreparationTest.press(frame, "step >>");
            assertEquals(Short.toString(block[0]), text(view, "textArea2").trim());
            StartPreparationTest.press(frame, "play");
            // Play then decodes the rest; the values are space-separated, 64 of them, each equal
            // to the block's value at the same index.
            String[] decoded = text(view, "textArea2").trim().split(" ");
            assertEquals(64, decoded.length);
            for (int k = 0; k < 64; k++)
                assertEquals(block[k], Short.parseShort(decoded[k]));
        } finally {
            dispose(applet, applet.theHD);
        }
    }

    /** The quantized sample from the code base. */
    static QuantMatrix sample(java.applet.Applet applet) throws Exception {
        // Reads the serialized sample through the same loader the DCT tests use.
        return (QuantMatrix) DctJpegTest.read(applet, "01-000-3537-flower.qua");
    }

    /** Chooses the matrix and the block (1000, 1000: the whole matrix) in the bean's YUVselect and clicks Accept. */
    static void accept(ItBean bean, char matrix, int x, int y) throws Exception {
        YUVselect select = (YUVselect) StartPreparationTest.field(bean, "myYUVselect");
        // Y, U and V map to radioButton1, 2 and 3 by their position in "YUV" plus one.
        Checkbox radio = (Checkbox) StartPreparationTest.field(select, "radioButton" + (1 + "YUV".indexOf(matrix)));
        // checkbox1 picks the whole matrix, checkbox2 a single block.
        Checkbox mode = (Checkbox) StartPreparationTest.field(select, x == 1000 ? "checkbox1" : "checkbox2");
        Component accept = (Component) StartPreparationTest.field(select, "button1");
        EventQueue.invokeAndWait(() -> {
            for (Checkbox c : new Checkbox[] {radio, mode}) {
                // Setting the state by program sends no item event in AWT, so each listener is
                // called by hand with a SELECTED event.
                c.setState(true);
                for (ItemListener l : c.getItemListeners())
                    l.itemStateChanged(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c, ItemEvent.SELECTED));
            }
            if (x != 1000)
                try {
                    for (String name : new String[] {"horizontalSlider1", "verticalSlider1"}) {
                        Slider slider = (Slider) StartPreparationTest.field(select, name);
                        slider.setValue(name.startsWith("h") ? x : y);
                        // A mouse release follows each new slider value, as after a drag by hand,
                        // so the select takes the block coordinates.
                        slider.dispatchEvent(new MouseEvent(slider, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));
                    }
                } catch (Exception e) {
                    // The lambda cannot throw the checked exception from the field lookup, so it
                    // is wrapped.
                    throw new RuntimeException(e);
                }
            accept.dispatchEvent(new MouseEvent(accept, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        });
        // An empty task on the event thread returns only after the events the click queued have
        // run.
        EventQueue.invokeAndWait(() -> { });
    }

    static ItBeanFrame started(ItBean bean) throws Exception {
        // Polls every 10 ms until the bean has a runner thread, then waits up to 20 s for it to
        // end and for the event queue to drain before returning the frame.
        while (bean.getRunner() == null)
            Thread.sleep(10);
        bean.getRunner().join(20000);
        EventQueue.invokeAndWait(() -> { });
        return (ItBeanFrame) StartPreparationTest.field(bean, "myFrame");
    }

    static String text(Object view, String area) throws Exception {
        return ((TextArea) StartPreparationTest.field(view, area)).getText();
    }

    static void dispose(java.applet.Applet applet, ItBean bean) throws Exception {
        // The bean is null when the start click never created one; then only the applet window is
        // closed.
        if (bean != null)
            ((Frame) StartPreparationTest.field(bean, "myFrame")).dispose();
        javax.swing.SwingUtilities.getWindowAncestor(applet).dispose();
    }
}
