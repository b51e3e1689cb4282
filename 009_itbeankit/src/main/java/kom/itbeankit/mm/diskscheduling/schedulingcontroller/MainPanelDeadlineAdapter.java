/*
 * Relays NumericSpinner property changes to the stored SchedulingMainPanel as ID_CHANGE_DEADLINE
 * MainPanelEvents.
 */
package kom.itbeankit.mm.diskscheduling.schedulingcontroller;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import kom.itbeankit.mm.diskscheduling.schedulingview.SchedulingMainPanel;

import symantec.itools.awt.util.spinner.NumericSpinner;

public class MainPanelDeadlineAdapter implements PropertyChangeListener {
    
    private SchedulingMainPanel eventSource;
    /**
     * Constructor for MainPanelDeadlineAdapter.
     */
    public MainPanelDeadlineAdapter(SchedulingMainPanel dataPanel) {
        super();
        eventSource = dataPanel;
    }

    /**
     * Invoked when the Spinner changes.
     */
	public void propertyChange(PropertyChangeEvent e) {
        final NumericSpinner spinner = (NumericSpinner) e.getSource();
        // The command is the spinner's component name and the value is its current number. Events
        // from different spinners sharing this adapter therefore differ by command, while the
        // panel is always the source.
        eventSource.fireMainPanelEvent(new MainPanelEvent(eventSource, MainPanelEvent.ID_CHANGE_DEADLINE, spinner.getName(), spinner.getCurrent()));
    }
}
