/*
 * Converts a checkbox item change into an ID_CHANGE_ROTATION DataPanelEvent whose command is the
 * checkbox label. The event is fired through the stored SchedulingDataPanel.
 */
package kom.itbeankit.mm.diskscheduling.schedulingcontroller;

import java.awt.Checkbox;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import kom.itbeankit.mm.diskscheduling.schedulingview.SchedulingDataPanel;

public class DataPanelRotationAdapter implements ItemListener {
    
	private SchedulingDataPanel eventSource;
    /**
     * Constructor for DataPanelRotationAdapter.
     */
    public DataPanelRotationAdapter(SchedulingDataPanel complexDialog) {
        super();
		eventSource = complexDialog;
    }

    /**
     * Invoked when the Item changes.
	 */
	public void itemStateChanged(ItemEvent e) {
		Checkbox rb = (Checkbox)e.getSource();
		// The panel, not the checkbox, is given as the event source, so listeners learn which box
		// was chosen only from the label.
		eventSource.fireDataPanelEvent(new DataPanelEvent(eventSource, DataPanelEvent.ID_CHANGE_ROTATION, rb.getLabel()));

    }
}
