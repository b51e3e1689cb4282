import java.awt.TextArea;

/**
 * A text area that keeps the most recently highlighted chunk selected while more text is appended.
 */
public class FontTextArea extends TextArea {
    private int lastTextPos;
    private int startSel;
    private int stopSel;

    public FontTextArea(int rows, int cols, int mode) { 
        super("", rows, cols, mode);
    }

    public void append (String str) {
        super.append(str);
	// lastTextPos counts every appended character, so it stays the end offset of the whole text.
	lastTextPos += str.length();
	// Reselects the last highlighted range, because appending would otherwise move or drop the
	// selection.
	// An over-large caret position scrolls to the end of the text; the selection comes after it,
	// as moving the caret drops the selection.
	setCaretPosition(java.lang.Integer.MAX_VALUE);
	select(startSel, stopSel); 
    }

    public void appendHiLit (String str) {
        super.append(str);
	startSel = lastTextPos;
	// The highlight covers exactly the new text, e.g. 5 characters at offset 20 select 20 to 25.
	stopSel = lastTextPos+= str.length();
	setCaretPosition(java.lang.Integer.MAX_VALUE);
	select(startSel, stopSel); 
    }

}
