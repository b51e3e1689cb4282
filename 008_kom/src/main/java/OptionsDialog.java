/*
 * Builds a non-modal AWT dialog with two independent groups of mutually exclusive choices. The
 * first group picks a request kind: fetch, metadata only, create, delete, link or unlink. The
 * second picks how the server should behave for the document. The constructor stacks fifteen
 * single-row panels in the center and two buttons in the south. paint only sets colours, and
 * action reacts to the two buttons.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

public class OptionsDialog extends Dialog{

    Panel centerPanel,southPanel,southPanel_1,southPanel_2,
                                        panel_1,panel_2,panel_3,panel_4,panel_5,panel_6,
                                        panel_7,panel_8,panel_9,panel_10,panel_11,panel_12,
                                        panel_13,panel_14,panel_15;

    Label label_1,label_2,label_3;

    CheckboxGroup	optionen;
    Checkbox	get,head,put,delete,link,unlink;

    CheckboxGroup	einstellungenAmServer;
    Checkbox	seiteNurText,seiteMitBilder,seiteNichtDa,
                serverUeberlastet;

    Button okButton,
        beendenButton;

    public OptionsDialog(Frame parent) {

        // The false flag makes the dialog non-modal, so the owner frame stays usable while it is
        // shown.
        super(parent,"Optionen",false);

        this.setLayout(new BorderLayout(2,2));

        //Center Panel

        this.centerPanel=new Panel();

        // Fifteen rows match panel_1 to panel_15, added in order; every row gets the same height,
        // so the empty panel_4 and panel_10 act as blank spacer rows.
        centerPanel.setLayout(new GridLayout(15,1));

        panel_1=new Panel();
        panel_2=new Panel();
        panel_3=new Panel();
        panel_4=new Panel();
        panel_5=new Panel();
        panel_6=new Panel();
        panel_7=new Panel();
        panel_8=new Panel();
        panel_9=new Panel();
        panel_10=new Panel();
        panel_11=new Panel();
        panel_12=new Panel();
        panel_13=new Panel();
        panel_14=new Panel();
        panel_15=new Panel();

        label_1=new Label("Moechten Sie:",Label.CENTER);
        panel_1.add(label_1);
        centerPanel.add(panel_1);

        // Checkboxes sharing this group behave as radio buttons: selecting one clears the others,
        // and get starts selected.
        optionen=new CheckboxGroup();
        // The trailing spaces pad the labels to similar widths, since each panel's default flow
        // layout centres its checkbox.
        get=new Checkbox("ein WWW-Dokument holen.                                                        ",optionen,true);
        panel_2.add(get);
        centerPanel.add(panel_2);

        head=new Checkbox("nur die Metainformation eines WWW-Dokumentes bekommen.  ",optionen,false);
        panel_3.add(head);
        centerPanel.add(panel_3);

        centerPanel.add(panel_4);

        label_2=new Label("oder wenn Sie Webmaster sind koennen Sie:",Label.CENTER);
        panel_5.add(label_2);
        centerPanel.add(panel_5);

        put=new Checkbox("ein WWW-Dokument anlegen.                                                   ",optionen,false);
        panel_6.add(put);
        centerPanel.add(panel_6);

        delete=new Checkbox("ein WWW-Dokument loeschen.                                                  ",optionen,false);
        panel_7.add(delete);
        centerPanel.add(panel_7);

        link=new Checkbox("eine Verbindung zwischen zwei WWW-Dokumenten herstellen.",optionen,false);
        panel_8.add(link);
        centerPanel.add(panel_8);

        unlink=new Checkbox("eine Verbindung zwischen zwei WWW-Dokumenten loeschen.  ",optionen,false);
        panel_9.add(unlink);
        centerPanel.add(panel_9);

        centerPanel.add(panel_10);

        label_3=new Label("Eigenschaften des WWW-Dokumentes:",Label.CENTER);
        panel_11.add(label_3);
        centerPanel.add(panel_11);

        // This second group is separate from optionen, so one request kind and one server setting
        // can be selected at the same time; seiteMitBilder is the initial choice.
        einstellungenAmServer=new CheckboxGroup();
        seiteNurText=new Checkbox("Seite nur mit Text.                                                                    ",einstellungenAmServer,false);
        panel_12.add(seiteNurText);
        centerPanel.add(panel_12);

        seiteMitBilder=new Checkbox("Seite mit Bilder.                                                                        ",einstellungenAmServer,true);
        panel_13.add(seiteMitBilder);
        centerPanel.add(panel_13);

        seiteNichtDa=new Checkbox("Server kann die Seite nicht finden.                                           ",einstellungenAmServer,false);
        panel_14.add(seiteNichtDa);
        centerPanel.add(panel_14);

        serverUeberlastet=new Checkbox("Server uberlastet.                                                                     ",einstellungenAmServer,false);
        panel_15.add(serverUeberlastet);
        centerPanel.add(panel_15);

        add("Center",centerPanel);

        //South Panel

        southPanel=new Panel();

        // Each button sits in its own panel so the grid stretches the panels, not the buttons,
        // which keep their preferred size.
        southPanel.setLayout(new GridLayout(1,2));
        southPanel_1=new Panel();
        southPanel_2=new Panel();

        okButton=new Button("    OK    ");
        southPanel_1.add(okButton);
        beendenButton=new Button("  Beenden  ");
        southPanel_2.add(beendenButton);

        southPanel.add(southPanel_1);
        southPanel.add(southPanel_2);

        add("South",southPanel);

        // Lays out all the components added above so the dialog has its final arrangement before
        // it is shown.
        this.validate();
    }

    /**
     * The colours are set again on every repaint; nothing is drawn here beyond what the components
     * paint themselves.
     */
    public void paint(Graphics g) {

        setBackground(Color.darkGray);
        centerPanel.setBackground(Color.lightGray);
        southPanel.setBackground(Color.lightGray);
    }

    /**
     * In the old AWT event model, returning true marks the event as handled, and false passes it
     * on to the enclosing container.
     */
    public boolean action(Event ev, Object arg) {

        if (ev.target==okButton){

            // Hiding first removes the dialog from the screen, and dispose then releases its
            // native resources.
            hide();
            dispose();
            return true;
        }
        if (ev.target==beendenButton){

            // This ends the whole program, not just the dialog, so the following return is never
            // reached.
            System.exit(0);
            return true;
        }
        else return false;
    }
}
