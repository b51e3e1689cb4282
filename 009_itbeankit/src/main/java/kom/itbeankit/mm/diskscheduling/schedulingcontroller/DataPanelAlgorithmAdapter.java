/*
 * Turns a checkbox item change into an ID_CHANGE_ALGORITHM DataPanelEvent whose command is the
 * checkbox label. The event is fired through the SchedulingDataPanel given to the constructor.
 */
package kom.itbeankit.mm.diskscheduling.schedulingcontroller;

import java.awt.Checkbox;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import kom.itbeankit.mm.diskscheduling.schedulingview.SchedulingDataPanel;

public class DataPanelAlgorithmAdapter implements ItemListener {
    
	private SchedulingDataPanel eventSource;
    /**
     * Constructor for DataPanelAlgorithmAdapter.
     */
    public DataPanelAlgorithmAdapter(SchedulingDataPanel complexDialog) {
        super();
		eventSource = complexDialog;
    }

    /**
     * Invoked when the Item changes.
	 */
	public void itemStateChanged(ItemEvent e) {
		Checkbox rb = (Checkbox)e.getSource();
		// Unlike the other panel adapters, this event's source is the checkbox itself and not the
		// panel. A source that is not a Checkbox fails the cast.
		eventSource.fireDataPanelEvent(new DataPanelEvent(rb, DataPanelEvent.ID_CHANGE_ALGORITHM, rb.getLabel()));

    }
}
