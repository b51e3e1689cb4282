import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

/**
 * This is the Telnet panel.
 * The user can send its own text or it could be used sample text.
 * The received text is also displayed, for the user to confirm the data transmission.
 */
class Telnet extends Panel {

    Application outerparent;
    TextField edit1;
    Label label2;
    Button button1;
    TextField edit2;
    Checkbox check1;
    Checkbox check2;

    /**
     * The constructor generates the panel with all widgets and sets the layout.
     * It takes an argument, a reference to the main Panel, the Application class.
     *
     * @param outerparent a reference to the main Panel, the Application class.
     */
    public Telnet(Application outerparent) {

        // Widgets are created and added in row order so the 2x3 grid reads Send, text, Auto send
        // on top and Receive, text, Push Data below.
        setBackground(Color.gray);
        this.outerparent = outerparent;    // reference to main panel
        setLayout(new GridLayout(2, 3, 5, 5));

        button1 = new Button("Send :");
        edit1 = new TextField(21);
        check1 = new Checkbox("Auto send");
        check2 = new Checkbox("Push Data");
        label2 = new Label("Receive :");
        edit2 = new TextField(21);

        add(button1);
        add(edit1);
        add(check1);
        add(label2);
        add(edit2);
        add(check2);

        // Sending starts disabled and Push Data starts checked; only setControl changes the
        // enabled states afterwards.
        button1.disable();
        check1.disable();
        check2.enable();
        check2.setState(true);

        // Sample payload shown at start; it reaches sentext only after the user confirms the
        // field, not at construction.
        edit1.setText("das reh springt hoch das reh springt weit warum auch nicht es hat ja zeit");

        resize(200, 50);
    }


    /**
     * Method to enable or disable the Send button and both checkboxes
     * from another object (1 = enable, 0 = disable).
     */
    void setControl(int Button1State, int check1State, int check2State) {

        // Each state is checked against 1 and 0 separately, so any other value leaves that control
        // unchanged.
        if (Button1State == 1) button1.enable();
        if (Button1State == 0) button1.disable();

        if (check1State == 1) check1.enable();
        if (check1State == 0) check1.disable();

        if (check2State == 1) check2.enable();
        if (check2State == 0) check2.disable();
    }

    /**
     * Handler an the "Send" Button
     */
    public void clickedButton1() {
        // signals the application that the data should be sent
        outerparent.todo = Application.TELNET;
    }

    /**
     * An action handler is implemented to lead the inserted text
     * to the <b>sentext</b> variable in the application panel.
     */
    @Override
    public boolean action(Event evt, Object what) {
        // Only an action from the send field copies its text; the receive field and other targets
        // fall through to the default handling.
        if (evt.target == edit1) {
            outerparent.sentext = edit1.getText();
        }

        return super.action(evt, what);
    }

    @Override
    public boolean handleEvent(Event evt) {
        // A Send click is consumed here and never reaches action(), so pressing Send does not
        // refresh sentext.
        if (evt.id == Event.ACTION_EVENT) {
            if (evt.target == button1) {
                clickedButton1();
                return true;
            }
        }
        return super.handleEvent(evt);
    }
}
