/*
 * Forwards each text change of a TextField as an ID_CHANGE_TRACK MainPanelEvent on the stored
 * SchedulingMainPanel. The event carries the field's component name as command and the parsed
 * track number as value.
 */
package kom.itbeankit.mm.diskscheduling.schedulingcontroller;

import java.awt.TextField;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import kom.itbeankit.mm.diskscheduling.schedulingview.SchedulingMainPanel;

public class MainPanelTrackAdapter implements TextListener {
    
    private SchedulingMainPanel eventSource;
    /**
     * Constructor for MainPanelTrackAdapter.
     */
    public MainPanelTrackAdapter(SchedulingMainPanel dataPanel) {
        super();
        eventSource = dataPanel;
    }

    /**
     * Invoked when the text of the track field changes.
     */
    public void textValueChanged(TextEvent e) {
        final TextField textField = (TextField) e.getSource();

        // An event fires on every edit, so typing "12" sends 1 and then 12. An empty field, or a
        // number beyond int range such as "99999999999", makes parseInt throw and is sent as 0.
        try {
		        	eventSource.fireMainPanelEvent(new MainPanelEvent(eventSource, MainPanelEvent.ID_CHANGE_TRACK, textField.getName(), Integer.parseInt(textField.getText())));
        } catch (NumberFormatException nfe) {
        	// Non-numeric input counts as track 0
        	eventSource.fireMainPanelEvent(new MainPanelEvent(eventSource, MainPanelEvent.ID_CHANGE_TRACK, textField.getName(), 0));
        }
    }
}
