package kom.itbeankit.mm.diskscheduling.schedulingcontroller;

import java.util.EventListener;

/**
 *	Supports MVC events and delegation to controller
 *	within components like SchedulingDataPanel.
 */
public interface DataPanelListener extends EventListener {
    
    /**
     * handle DataPanelEvent (rotation latency)
     * @param e	:  The DataPanelEvent containing the data item
     */
    public void changeRotation(DataPanelEvent e);
        /**
         * handle DataPanelEvent (seek/read time)
         * @param e	:  The DataPanelEvent containing the data item
         */
    public void changeSeekRead(DataPanelEvent e);
    
    /**
     * handle DataPanelEvent (animation delay)
     * @param e	:  The DataPanelEvent containing the data item
     */
    public void changeAnimation(DataPanelEvent e);
    /**
     * handle DataPanelEvent (change time base)
     * @param e	:  The DataPanelEvent containing the data item
     */
    public void changeTimebase(DataPanelEvent e);

	/**
	 * handle DataPanelEvent (scheduling algorithm)
	 * @param e	:  The DataPanelEvent containing the data item
	 */
	public void changeAlgorithm(DataPanelEvent e);

}
