/*
 * Builds a fixed three-column AWT panel for showing a coding run. The left column holds the coded
 * text and its size in bits. The middle column holds a number, code and character table, with two
 * boxes above it for the current code and character. The right column holds the decoded text and
 * its size. The outer panel has no layout manager, so the columns sit at hand-set bounds, and each
 * column arranges its parts with a BorderLayout. Callers drive the view through the setters: Reset
 * blanks everything, setEncodedTextArea replaces text, setDecodedTextArea appends it, and
 * clearDecodedTextArea empties the decoded side.
 */
package kom.itbeankit.mm.coding.ihuffman.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.util.Enumeration;
import java.util.Hashtable;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.MultiList;

public
class HDView extends Panel {
    Panel panel1;
    Label label1;
    /**
     * textArea1 and label3 hold the coded text and its size, and textArea2 and label4 hold the
     * same for the decoded side.
     */
    TextArea textArea1;
    BorderPanel borderPanel1;
    Label label3;
    Label label7;
    Panel panel2;
    /**
     * The table filled by setHuffTable and blanked by Reset; its rows are passed as
     * semicolon-separated column text.
     */
    MultiList multiList1;
    Panel panel4;
    BorderPanel borderPanel4;
    Label label6;
    BorderPanel borderPanel3;
    Label label5;
    Panel panel3;
    Label label2;
    TextArea textArea2;
    BorderPanel borderPanel2;
    /**
     * label5 is the Code box above the table (set by setAppendText), and label6 is the Character
     * box (set by setDecodeElement).
     */
    Label label4;
    Label label8;


    /**
     * With a null layout, each direct child needs its own bounds: panel1 at x 10, panel2 at x 195
     * and panel3 at x 630, each 500 high. Children inside the BorderLayout panels get their bounds
     * recomputed by that layout, so their setBounds values only hold until the first layout pass.
     */
    public HDView() {
        setLayout(null);
        setSize(806, 500);
        panel1 = new Panel();
        panel1.setLayout(new BorderLayout(0, 0));
        panel1.setBounds(10, 10, 180, 500);
        add(panel1);
        // Alignment 1 is Label.CENTER.
        label1 = new Label(" coded", 1);
        label1.setBounds(10, 10, 60, 40);
        label1.setFont(new Font("Dialog", Font.BOLD, 18));
        panel1.add("North", label1);
        // Scrollbar policy 1 is SCROLLBARS_VERTICAL_ONLY, so long lines wrap instead of scrolling
        // sideways; the area is read-only and only the setters fill it.
        textArea1 = new TextArea("", 0, 0, 1);
        textArea1.setEditable(false);
        textArea1.setBounds(10, 70, 60, 260);
        panel1.add("Center", textArea1);
        borderPanel1 = new BorderPanel();
        // Each BorderPanel setter may throw PropertyVetoException. A veto is swallowed so the rest
        // of the view is still built, and that property keeps its default.
        try {
            borderPanel1.setLabel("size");
        } catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel1.setPaddingRight(0);
        } catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel1.setPaddingBottom(0);
        } catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel1.setPaddingTop(0);
        } catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel1.setPaddingLeft(0);
        } catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel1.setAlignStyle(0);
        } catch (java.beans.PropertyVetoException e) {
        }
        borderPanel1.setLayout(new BorderLayout(0, 0));
        borderPanel1.setBounds(10, 340, 60, 60);
        panel1.add("South", borderPanel1);
        // Alignment 2 is Label.RIGHT, so the number from setEncodedSize sits against the "Bit"
        // unit label in the East slot.
        label3 = new Label("", 2);
        label3.setBounds(0, 0, 123, 35);
        borderPanel1.add("Center", label3);
        label7 = new Label("Bit");
        label7.setBounds(123, 0, 28, 35);
        borderPanel1.add("East", label7);
        panel2 = new Panel();
        panel2.setLayout(new BorderLayout(5, 0));
        panel2.setBounds(195, 10, 430, 500);
        add(panel2);
        multiList1 = new MultiList();
        // These headings fix the column order that the "number;code;character" rows from
        // setHuffTable must follow.
        try {
            String[] headings = new String[3];
            headings[0] = new String("Nr.");
            headings[1] = new String("Code");
            headings[2] = new String("Character");
            multiList1.setHeadings(headings);
        } catch (java.beans.PropertyVetoException e) {
        }
        multiList1.setBounds(20, 115, 440, 275);
        // 16777215 is 0xFFFFFF, which is white; cursor type 12 is Cursor.HAND_CURSOR.
        multiList1.setBackground(new Color(16777215));
        panel2.add("Center", multiList1);
        multiList1.setCursor(new Cursor(12));
        panel4 = new Panel();
        panel4.setLayout(new BorderLayout(0, 0));
        panel4.setBounds(20, 70, 440, 40);
        // panel4 sits above the table and holds the Code box in the West slot and the Character
        // box in the East slot.
        panel2.add("North", panel4);
        borderPanel4 = new BorderPanel();
        try {
            borderPanel4.setLabel("Character");
        } catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel4.setPaddingRight(0);
        } catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel4.setPaddingBottom(0);
        } catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel4.setPaddingTop(0);
        } catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel4.setPaddingLeft(0);
        } catch (java.beans.PropertyVetoException e) {
        }
        borderPanel4.setLayout(new BorderLayout(0, 0));
        borderPanel4.setBounds(130, 0, 70, 40);
        panel4.add("East", borderPanel4);
        label6 = new Label("");
        label6.setBounds(0, 0, 61, 15);
        borderPanel4.add("Center", label6);
        borderPanel3 = new BorderPanel();
        try {
            borderPanel3.setLabel("Code");
        } catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel3.setPaddingRight(0);
        } catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel3.setPaddingBottom(0);
        } catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel3.setPaddingTop(0);
        } catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel3.setPaddingLeft(0);
        } catch (java.beans.PropertyVetoException e) {
        }
        borderPanel3.setLayout(new BorderLayout(0, 0));
        borderPanel3.setBounds(0, 0, 70, 40);
        panel4.add("West", borderPanel3);
        label5 = new Label("");
        label5.setBounds(0, 0, 61, 15);
        borderPanel3.add("Center", label5);
        panel3 = new Panel();
        panel3.setLayout(new BorderLayout(0, 0));
        panel3.setBounds(630, 10, 180, 500);
        add(panel3);
        // The right column mirrors the left one, using textArea2 and label4 for the decoded side.
        label2 = new Label("decoded", 1);
        label2.setBounds(10, 10, 60, 40);
        label2.setFont(new Font("Dialog", Font.BOLD, 18));
        panel3.add("North", label2);
        textArea2 = new TextArea("", 0, 0, 1);
        textArea2.setEditable(false);
        textArea2.setBounds(10, 70, 60, 260);
        panel3.add("Center", textArea2);
        borderPanel2 = new BorderPanel();
        try {
            borderPanel2.setLabel("size");
        } catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel2.setPaddingRight(0);
        } catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel2.setPaddingBottom(0);
        } catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel2.setPaddingTop(0);
        } catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel2.setPaddingLeft(0);
        } catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel2.setAlignStyle(0);
        } catch (java.beans.PropertyVetoException e) {
        }
        borderPanel2.setLayout(new BorderLayout(0, 0));
        borderPanel2.setBounds(10, 340, 60, 60);
        panel3.add("South", borderPanel2);
        label4 = new Label("", 2);
        label4.setBounds(0, 0, 123, 35);
        borderPanel2.add("Center", label4);
        label8 = new Label("Bit");
        label8.setBounds(123, 0, 28, 35);
        borderPanel2.add("East", label8);
    }

    /**
     * Every field gets a single space rather than an empty string. The table becomes one row of
     * three blank cells, in the same semicolon-separated format setHuffTable uses. A veto there
     * only prints a message, and the text fields stay cleared.
     */
    public void
    Reset() {
        String[] emptyRow = new String[1];
        textArea1.setText(" ");
        textArea2.setText(" ");
        label3.setText(" ");
        label4.setText(" ");
        label5.setText(" ");
        label6.setText(" ");
        emptyRow[0] = new String(" ; ; ");
        try {
            multiList1.setListItems(emptyRow);
        } catch (java.beans.PropertyVetoException e) {
            System.out.println("Fehler bei MultiList" + e);
        }
    }

    public void
    setEncodedTextAreaLabel(String aText) {
        label1.setText(aText);
    }

    public void
    setDecodedTextAreaLabel(String aText) {
        label2.setText(aText);
    }

    /**
     * Puts the same caption on both size boxes and then re-applies align style 0, as the
     * constructor does. A veto on any call is ignored, and the remaining calls still run.
     */
    public void
    setSizeLabel(String aText) {
        try {
            borderPanel1.setLabel(aText);
        }
        catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel1.setAlignStyle(0);
        }
        catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel2.setLabel(aText);
        }
        catch (java.beans.PropertyVetoException e) {
        }
        try {
            borderPanel2.setAlignStyle(0);
        }
        catch (java.beans.PropertyVetoException e) {
        }
    }

    /**
     * Only forwards to setSizeLabel.
     */
    public void
    setLabelSize(String aText) {
        setSizeLabel(aText);
    }

    /**
     * Shows the number in decimal, so 1600 becomes "1600", right-aligned beside the "Bit" label.
     */
    public void
    setEncodedSize(int aNumber) {
        Integer inumber = new Integer(aNumber);
        label3.setText(inumber.toString());
    }

    public void
    setDecodedSize(int aNumber) {
        Integer inumber = new Integer(aNumber);
        label4.setText(inumber.toString());
    }

    /**
     * Replaces the Code box text above the table and echoes it to standard output.
     */
    public void
    setAppendText(String aText) {
        System.out.println("appendText: "+aText);
        label5.setText(aText);
    }

    /**
     * Replaces the Character box text and echoes it to standard output.
     */
    public void
    setDecodeElement(String aListItem) {
        System.out.println("DecodeElement: "+aListItem);
        label6.setText(aListItem);
    }

    /**
     * Rebuilds the table from a map of character to code. Both keys and values must be Strings;
     * any other type throws ClassCastException. Rows are numbered from 1 in Hashtable enumeration
     * order, which is not sorted by code or by character. An empty map gives an empty list.
     */
    public void
    setHuffTable(Hashtable aHash) {
        int indexCounter;
        String huffKey = new String();

        try {
            indexCounter = 0;
            // One slot per map entry, so every slot is filled by the time the enumeration ends, as
            // long as aHash does not change during the loop.
            String[] rows = new String[aHash.size()];//entspricht den Eintragen der Hashtable
            for (Enumeration enum1 = aHash.keys(); enum1.hasMoreElements(); ) {
                huffKey = (String) enum1.nextElement();
                String asciiCH = (String) aHash.get(huffKey);
                String numsZ = fillZeros(indexCounter);
                // Row layout is "number;code;character", for example " 42;0110;e".
                rows[indexCounter] = new String(numsZ + ";" + asciiCH + ";" + huffKey);
                indexCounter++;
            }
            // A veto leaves the previous table on screen and only prints the exception.
            multiList1.setListItems(rows);
        }
        catch (java.beans.PropertyVetoException e) {
            System.out.println("Fehler bei MultiList" + e);
        }
    }

    /**
     * Right-aligns the 1-based row number in three characters using leading spaces, not zeros:
     * index 0 gives "  1", 41 gives " 42" and 998 gives "999". From index 999 on, the number has
     * four digits, i is negative, no branch matches, and the result is an empty string.
     */
    private String
    fillZeros(int aElementNumber) {
        String retString = new Integer(aElementNumber + 1).toString();
        String addZeros = new String("");
        int i = 3 - retString.length();

        if (i == 2) {
            addZeros = new String("  " + retString);
        }
        if (i == 1) {
            addZeros = new String(" " + retString);
        }
        if (i == 0) {
            addZeros = new String(retString);
        }
        return addZeros;
    }

    /**
     * Replaces the whole coded text.
     */
    public void
    setEncodedTextArea(String aText) {
        textArea1.setText(aText);
    }

    /**
     * Appends rather than replaces, so decoded text builds up across calls until
     * clearDecodedTextArea runs.
     */
    public void
    setDecodedTextArea(String aText) {
        textArea2.append(aText);
    }

    /**
     * Sets a single space, the same blank state that Reset uses.
     */
    public void
    clearDecodedTextArea() {
        textArea2.setText(" ");
    }

}
