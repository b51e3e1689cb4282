package kom.itbeankit.mm.diskscheduling.schedulingmodel;

import java.util.EventListener;

/**
 * The interface <code>TrackFoundListener</code> in the package
 * <code>schedulingmodel</code> defines methods for the
 * TrackFoundListener class.
 *
 */

public interface TrackFoundListener extends EventListener{

	/** This method is defined in the interface <code>TrackFoundListener</code>
	 * and is invoked when a <CODE>TrackFoundEvent</CODE> occurs. */
	void trackFound( TrackFoundEvent p0 );

}//end interface TrackFoundListener
