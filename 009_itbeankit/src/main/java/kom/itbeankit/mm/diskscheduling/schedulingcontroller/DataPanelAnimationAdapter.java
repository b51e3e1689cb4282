/*
 * Forwards slider actions as ID_CHANGE_ANIMATION DataPanelEvents carrying the slider's current
 * value. The events are fired through the SchedulingDataPanel stored at construction.
 */
package kom.itbeankit.mm.diskscheduling.schedulingcontroller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import kom.itbeankit.mm.diskscheduling.schedulingview.SchedulingDataPanel;

import symantec.itools.awt.HorizontalSlider;
import symantec.itools.awt.Slider;

public class DataPanelAnimationAdapter implements ActionListener {
    
    private SchedulingDataPanel eventSource;
    /**
     * Constructor for DataPanelAnimationAdapter.
     */
    public DataPanelAnimationAdapter(SchedulingDataPanel dataPanel) {
        super();
        eventSource = dataPanel;
    }

    /**
     * Invoked when the Slider changes.
     */
    public void actionPerformed(ActionEvent event) {
		// The cast accepts only a HorizontalSlider source. The event built next names the panel as
		// its source, not the slider, and uses the int-value constructor, so its command stays
		// null.
		final Slider slider = (HorizontalSlider)event.getSource();
		eventSource.fireDataPanelEvent(new DataPanelEvent(eventSource, DataPanelEvent.ID_CHANGE_ANIMATION, slider.getValue()));
    }
}
