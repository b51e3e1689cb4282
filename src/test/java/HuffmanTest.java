import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.util.Hashtable;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kom.itbeankit.common.ItBean;
import kom.itbeankit.common.itbeanframe.ItBeanFrame;
import kom.itbeankit.mm.HuffmanCodec;
import kom.itbeankit.mm.coding.huffman.model.Huffman;
import kom.itbeankit.mm.coding.huffman.view.HCView;
import kom.itbeankit.mm.coding.huffman.view.TreeNodeC;
import kom.itbeankit.mm.coding.ihuffman.view.HDView;

class HuffmanTest {

    @Test
    void codecBuildsTheWholeTreeThenDecodesItsBitStringBackToTheText() throws Exception {
        StartCoDec applet = (StartCoDec) AppletFrame.launch(new String[] {"StartCoDec"});
        try {
            EventQueue.invokeAndWait(() -> StartPreparationTest.click(applet.CoDec));
            HuffmanCodec codec = applet.codec;
            ItBeanFrame frame = started(codec);
            EventQueue.invokeAndWait(() -> codec.setNewText("abracadabra"));
            StartPreparationTest.press(frame, "play");
            HCView view = (HCView) StartPreparationTest.field(codec, "myHCView");
            // the tree of depth 4 (root, then dcbr, dc, d) fits the panel the view sizes for it
            Container treePanel = (Container) StartPreparationTest.field(view, "treePanel");
            Rectangle size = new Rectangle((Integer) StartPreparationTest.field(view, "maxX"), (Integer) StartPreparationTest.field(view, "maxY"));
            for (Component node : StartPreparationTest.findAll(treePanel, TreeNodeC.class))
                assertTrue(size.contains(node.getBounds()), node.getBounds() + " in " + size);

            StartPreparationTest.press(frame, "step >>");
            Hashtable<?, ?> table = (Hashtable<?, ?>) StartPreparationTest.field(codec, "codeTable");
            StringBuilder bits = new StringBuilder();
            for (char c : "abracadabra".toCharArray())
                bits.append(table.get(String.valueOf(c)));
            assertEquals(bits.toString(), text(view, "textArea2"));

            StartPreparationTest.press(frame, ">>");
            HDView decoder = (HDView) StartPreparationTest.field(codec, "myHDView");
            StartPreparationTest.press(frame, "step >>");
            assertEquals("a", text(decoder, "textArea2").trim(), "the first bit is a's code");
            StartPreparationTest.press(frame, "play");
            assertEquals("abracadabra", text(decoder, "textArea2").trim());
        } finally {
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

        assertEquals(16, table.size());
        for (String a : table.keySet())
            for (String b : table.keySet())
                if (!a.equals(b))
                    assertFalse(table.get(b).startsWith(table.get(a)), a + " " + table.get(a) + " starts " + b + " " + table.get(b));
        for (String code : table.values())
            assertTrue(table.get(" ").length() <= code.length(), "the blank, seven times, has the shortest code");
        int length = 0;
        for (String s : symbols)
            length += table.get(s).length();
        assertEquals(length, bits.length());
    }

    static ItBeanFrame started(ItBean bean) throws Exception {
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
        if (bean != null)
            ((Frame) StartPreparationTest.field(bean, "myFrame")).dispose();
        javax.swing.SwingUtilities.getWindowAncestor(applet).dispose();
    }
}
