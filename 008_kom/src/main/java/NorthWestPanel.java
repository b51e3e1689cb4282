/*
 * Shows a bold caption above a read-only text area inside two nested 3D borders. On each paint it
 * picks the caption font from the panel width and resizes both children to fill the inner frame.
 */
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;

public class NorthWestPanel extends Panel {
    Panel subPanel;
    Label htmlEditorLabel;
    TextArea htmlEditor;

    public NorthWestPanel() {
        setLayout(null);
        htmlEditorLabel=new Label("WWW Document Source (HTML-File)", Label.CENTER);
        add(htmlEditorLabel);

        htmlEditor=new TextArea(0, 0);
        htmlEditor.setEditable(false);
        add(htmlEditor);
    }
    public void paint(Graphics g) {
/*Font adaption*/
        Font f=new Font("Helvetica", Font.BOLD, 17);
        if (size().width<300) {
            f=new Font("Helvetica", Font.BOLD, 15);
            htmlEditorLabel.setFont(f);
        }
        if (size().width>=300 & !(size().width>=400)) {
            f=new Font("Helvetica", Font.BOLD, 17);
            htmlEditorLabel.setFont(f);
        }
        if (size().width>=400 & !(size().width>=500)) {
            f=new Font("Helvetica", Font.BOLD, 20);
            htmlEditorLabel.setFont(f);
        }
        if (size().width>=500) {
            f=new Font("Helvetica", Font.BOLD, 25);
            htmlEditorLabel.setFont(f);
        }
        int labelHeight=30;

        g.setColor(getBackground());
        g.draw3DRect(0, 0, size().width-1, size().height, true);
        g.draw3DRect(5, 5, size().width-11, size().height-11, false);

        // Both children are inset 10 pixels on the left and 11 on the right; at 400 by 300 the
        // caption spans 379 by 30 at y 10, and the text area fills 379 by 249 below it.
        htmlEditorLabel.reshape(10, 10, size().width-10-11, labelHeight);
        htmlEditor.reshape(10, labelHeight+10, size().width-10-11, size().height-10-11-labelHeight);
    }
}
