package kom.itbeankit.mm.diskscheduling.schedulingmodel;

/**
 * The class <code>FCFS_Scheduling</code> in the package <code>schedulingmodel</code>
 * represents a model of the First Come First Serve (FCFS) disk scheduling
 * algorithm.
 *
 */

public class FCFS_Scheduling extends Scheduling{

	/** This variable represents the "no track". It is used when no more
	 * requested tracks exist. */
	static final short SleepTrack = 0;

	/** This variable contains the current position of the read/write head
	 * of the disk. */
	 private short StartTrack = SleepTrack;

	/** This variable contains the track which will be searched or must be
	 * confirmed if it is the current track, respectively. The search process is
	 * embodied by running the <code>startSearchRun()</code> method step by
	 * step. By continuous call, the disk scheduling algorithm finally reaches
	 * <code>SearchTrack</code>. */
	 private short SearchTrack;
//	 ---------------------------------------------------------------
	/** This method runs the First Come First Serve algorithm with the initially
	 * defined values.
	 * <p><strong>Background information of the algorithm:</strong></p>
	 * <p>The First Come First Serve disk scheduling algorithm is the easiest one
	 * as it searches the requested tracks strictly in order of coming.
	 * Therefore, it causes the longest seek times almost always.
	 * When no more requested tracks exist, <code>SleepTrack</code> is searched.
	 * The number of tracks the head passes per time step is computed from
	 * <code>Rotationtime</code> and <code>Timebase</code>. After a track has
	 * been reached, the head stays there until the read time, given by
	 * <code>SeekReadRatio</code>, is over; then <code>LastTrackFound</code>
	 * is updated and the next track is searched.</p>
	 * <p><strong>Explanation of variables:</strong></p>
	 * <p><code>distance</code> contains the head position at the current time
	 * step and at the following one.<p><p>
	 * <code>maximumDistance</code> is the seek time in time steps from
	 * <code>StartTrack</code> to <code>SearchTrack</code>.<p><p>
	 * <code>TrackTime</code> is the number of tracks the read/write head passes
	 * in one time step.
	 * <p>The method parameter <i>time</i> represents the current time step.
	 */
	public int[] startSearchRun( int time ){
		int[] distance = new int[2];		// [0]: head position now,
											// [1]: head position one step later

		float maximumDistance;				// seek time to the target in time steps
		// With the defaults 12000/60000*5 gives 1.0, so the head passes one track per time step.
		float TrackTime = Rotationtime/60000f*Timebase;		// tracks per time step

		// This case applies at the beginning of the run
		if ( TrackIndex == 0 ){
			try{
				// An empty request list throws here, and the head then targets track 0.
				SearchTrack = RequestedTrack[TrackIndex];
			}catch( ArrayIndexOutOfBoundsException Iobe ){
				// If no more tracks exist in array -> 0
				SearchTrack = 0;

			}
			// A first request equal to the start track counts as found at once, without moving the
			// head.
			if ( SearchTrack == StartTrack ){
				fireTrackFoundEvent();
				TrackReached = true;
				TrackIndex++;
			}
			// Head starts at the SleepTrack
			StartTrack = SleepTrack;
		}


		// This is the main part of the method
		if ( TrackReached ){

			// Compute Timebase, if not so long then "return"
			if ( (TrackTime/SeekReadRatio)>( time - LastTrackFound ) ){
				// While the read time has not passed, the head stays on the track it found.
				distance[0]=StartTrack;
				distance[1]=StartTrack;
				return distance;
			}
			// The Timebase is over, values have to be updated
			LastTrackFound = time;

			// Get the next track to search
			try{
				// After the last request every later step targets track 0, so the head returns
				// there and stays.
				SearchTrack = RequestedTrack[TrackIndex];
			}catch( ArrayIndexOutOfBoundsException Iobe ){
				// If no more tracks exist in array -> 0
				SearchTrack = 0;

			}


			// If new track equal to old -> "return", getting new
			// SearchTrack field during the next step
			// (if-query "look ahead")
			if ( SearchTrack == StartTrack ){
				// A repeated request is served in place; the index moves on and no seek is
				// computed for this step.
				fireTrackFoundEvent();
				TrackReached = true;
				distance[0]=StartTrack;
				distance[1]=StartTrack;
				TrackIndex++;
				return distance;
			}
		}



		// Seek time from the start track to the searched track in time steps;
		// the sign gives the direction of the head
		maximumDistance = (SearchTrack-StartTrack)/TrackTime;

		// Calculate the head positions
		if ( maximumDistance < 0){
			// Head moves downwards
			distance[0]=Math.round( SearchTrack+(LastTrackFound-maximumDistance-time)*TrackTime);
			distance[1]=Math.round( SearchTrack+(LastTrackFound-maximumDistance-time-1)*TrackTime);
		} else{
			// Positions are measured back from the target along the elapsed time. Example: from 0
			// to 20 at one track per step with LastTrackFound 0, time 5 gives 20-(0+20-5)=5 and
			// then 6.
			distance[0]=Math.round( SearchTrack-(LastTrackFound+maximumDistance-time)*TrackTime);
			distance[1]=Math.round( SearchTrack-(LastTrackFound+maximumDistance-time-1)*TrackTime);
		}


		// Is requested track reached? If then increment TrackIndex
		if ( distance[1]==SearchTrack ){
			fireTrackFoundEvent();
			// The head's new resting place becomes the origin for the next seek.
			StartTrack = SearchTrack;
			LastTrackFound = time;
			TrackIndex++;
			TrackReached = true;
		} else TrackReached = false;

		return distance;

	}//end of startSearchRun()

//-----------------------------------------------------------------

	/**This method returns the track currently searched; FCFS has only one buffer field.*/
	public short getTrackBuffer(int i)
	{//begin method

		// The index is ignored because there is only one field to return.
		return SearchTrack;

	}//end method
//-----------------------------------------------------------------
	public short[] getTrackBuffers() {
		// A new single-field array is made on every call.
		short[] TrackBuffers = new short[1];
		TrackBuffers[0] = SearchTrack;
		return TrackBuffers;
	}
//-----------------------------------------------------------------

	/** Fire a track found event and notify all listeners of the event. */
	protected void fireTrackFoundEvent(){
		// if we've found the track, notify listeners
		TrackFoundEvent ev = new TrackFoundEvent(this, SearchTrack);
		// Listeners run synchronously, in the order they were added.
		for( int i = 0; i < trackFoundListeners.size(); i++ ){
			((TrackFoundListener)trackFoundListeners.elementAt(i)).trackFound(ev);
		}
	}
//-----------------------------------------------------------------
}//end class
