package kom.itbeankit.mm.diskscheduling.schedulingmodel;

import java.util.EventObject;

/** The class <code>TrackFoundEvent</code> in the package
 * <code>schedulingmodel</code> represents an event that is fired
 * when a track is found.
 *
 */

public class TrackFoundEvent extends EventObject {
	/** <code>Track</code> contains the actual Track position of
	 * the read/write head. */
	protected int Track;
	/** Constructs a TrackFoundEvent object with a default Track
	 * position. */
	public TrackFoundEvent( Object p0 ) {
		// The default track is 0, the same as SleepTrack.
		this( p0, 0 );
	}
	/** Constructs a TrackFoundEvent object with an initial Track
	 * position. */
	public TrackFoundEvent( Object p0, int p1 ) {
		super( p0 );
		// For SCAN-EDF the track is the rounded float taken from the buffer.
		Track = p1;
	}
	/* Returns the actual Track position of the read/write head. */
	public int getTrack() {
		// This is the track found when the event fired, not a live head position.
		return Track;
	}
}//end TrackFoundEvent
