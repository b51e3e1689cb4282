package symantec.itools.awt.util.dialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Stand-in for the outside class symantec.itools.awt.util.dialog.DialogBox: a Dialog that closes
 * when its window is closed.
 */
public class DialogBox extends Dialog {
    public DialogBox(Frame parent, String title, boolean modal) {
        super(parent, title, modal);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
    }
}
