package symantec.itools.awt.util;

import java.awt.Font;
import java.awt.Toolkit;

/**
 * Stand-in for the outside class symantec.itools.awt.util.Util: text measures from the real font
 * metrics of the screen's toolkit.
 */
public class Util {
    public static int getStringWidth(Font f, String s) {
        return Toolkit.getDefaultToolkit().getFontMetrics(f).stringWidth(s);
    }

    public static int getFontHeight(Font f) {
        return Toolkit.getDefaultToolkit().getFontMetrics(f).getHeight();
    }
}
