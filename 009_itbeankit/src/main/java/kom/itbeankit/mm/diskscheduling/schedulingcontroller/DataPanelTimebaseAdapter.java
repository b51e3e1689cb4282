/*
 * Relays NumericSpinner property changes to the stored SchedulingDataPanel as ID_CHANGE_TIMEBASE
 * DataPanelEvents carrying the spinner's current value.
 */
package kom.itbeankit.mm.diskscheduling.schedulingcontroller;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import kom.itbeankit.mm.diskscheduling.schedulingview.SchedulingDataPanel;

import symantec.itools.awt.util.spinner.NumericSpinner;
import symantec.itools.awt.util.spinner.Spinner;

public class DataPanelTimebaseAdapter implements PropertyChangeListener {
    
    private SchedulingDataPanel eventSource;
    /**
     * Constructor for DataPanelTimebaseAdapter.
     */
    public DataPanelTimebaseAdapter(SchedulingDataPanel dataPanel) {
        super();
        eventSource = dataPanel;
    }

    /**
     * Invoked when the Spinner changes.
     */
	public void propertyChange(PropertyChangeEvent e) {

        // Any source other than a NumericSpinner fails this cast. The event names the panel as
        // source and leaves its command null, because the int-value constructor is used.
        final Spinner spinner = (NumericSpinner) e.getSource();
        eventSource.fireDataPanelEvent(new DataPanelEvent(eventSource, DataPanelEvent.ID_CHANGE_TIMEBASE, spinner.getCurrent()));
    }
}
