package kom.itbeankit.mm.diskscheduling.schedulingcontroller;

import java.util.EventListener;

/**
 *	Supports MVC events and delegation to controller
 *	within components like SchedulingMainPanel.
 */
public interface MainPanelListener extends EventListener {
    
    /**
     * handle MainPanelEvent (deadline)
     * @param e:  The MainPanelEvent containing the data item
     */
    public void changeDeadline(MainPanelEvent e) ;
  
    /**
     * handle MainPanelEvent (track)
     * @param e:  The MainPanelEvent containing the data item
     */
	public void changeTrack(MainPanelEvent e);   
}
