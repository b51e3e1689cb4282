/*
 * Forwards property changes from a NumericSpinner as ID_CHANGE_SEEKREAD DataPanelEvents carrying
 * the spinner's current value. The events are fired through the SchedulingDataPanel held since
 * construction.
 */
package kom.itbeankit.mm.diskscheduling.schedulingcontroller;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import kom.itbeankit.mm.diskscheduling.schedulingview.SchedulingDataPanel;

import symantec.itools.awt.util.spinner.NumericSpinner;
import symantec.itools.awt.util.spinner.Spinner;

public class DataPanelSeekReadAdapter implements PropertyChangeListener {
    
    private SchedulingDataPanel eventSource;
    /**
     * Constructor for DataPanelSeekReadAdapter.
     */
    public DataPanelSeekReadAdapter(SchedulingDataPanel dataPanel) {
        super();
        eventSource = dataPanel;
    }

    /**
     * Invoked when the Spinner changes.
     */
	public void propertyChange(PropertyChangeEvent e) {
        // Every property change is forwarded without checking the property name, so one user step
        // that changes several properties fires several events with the same value.
        final Spinner spinner = (NumericSpinner) e.getSource();
        eventSource.fireDataPanelEvent(new DataPanelEvent(eventSource, DataPanelEvent.ID_CHANGE_SEEKREAD, spinner.getCurrent()));
    }
}
