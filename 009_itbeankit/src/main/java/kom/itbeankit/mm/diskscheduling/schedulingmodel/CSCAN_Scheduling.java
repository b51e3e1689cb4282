package kom.itbeankit.mm.diskscheduling.schedulingmodel;

import kom.itbeankit.util.Quicksort;

/**
 * The class <code>CSCAN_Scheduling</code> represents a model of the circular
 * SCAN (C-SCAN) disk scheduling algorithm.
 * <p>Like SCAN it holds <code>BufferSize</code> requests, but it serves them
 * upwards only: the requests at or above the head in ascending order, then,
 * when none is left above the head, the head goes directly back to the
 * beginning of the disk and serves the rest upwards again.</p>
 */
public class CSCAN_Scheduling extends Scheduling{

	/** This variable represents the "no track", the beginning of the disk.
	 * It is searched when no more requested tracks exist. */
	static final short SleepTrack = 0;

	/** This variable contains the current position of the read/write head. */
	private short StartTrack = SleepTrack;

	/** <code>TrackBuffer</code> holds the waiting requests in the order they
	 * are served; field 0 is the track searched. */
	protected short[] TrackBuffer = new short[BufferSize];

	/** The number of fields of <code>TrackBuffer</code> that hold a request;
	 * the fields after them hold <code>SleepTrack</code>, searched last. */
	private int Pending;

	/** Sorts the requests upwards from the head: the tracks at or above the
	 * head first, then those below it, which are served after the return. */
	private void sortUpwards(){
		// Tracks below the head are lifted past the end for the sort and put back after it. With
		// TrackNumber 99, head 50 and {70, 20, 55}: 20 becomes 120, the sort gives {55, 70, 120},
		// then {55, 70, 20}.
		for (int i = 0; i < Pending; i++)
			if (TrackBuffer[i] < StartTrack)
				TrackBuffer[i] += TrackNumber + 1;
		// A single request needs no sort.
		if (Pending > 1)
			TrackBuffer = Quicksort.SortShort(TrackBuffer, true, Pending-1);
		for (int i = 0; i < Pending; i++)
			if (TrackBuffer[i] > TrackNumber)
				TrackBuffer[i] -= TrackNumber + 1;
	}

	/** A track equal to the head position is found without a seek. */
	private boolean foundInPlace(){
		if (TrackBuffer[0] != StartTrack)
			return false;
		// Only a request on the head track is found here, and it fires the same event as a
		// finished seek.
		TrackReached = true;
		fireTrackFoundEvent();
		return true;
	}

	/**
	 * This method runs the C-SCAN algorithm with the initially defined values.
	 * <p>The method parameter <i>time</i> represents the current time step.
	 */
	public int[] startSearchRun( int time ){
		int[] distance = new int[2];		// [0]: head position now,
											// [1]: head position one step later
		float maximumDistance;				// seek time to the target in time steps
		float TrackTime = Rotationtime*Timebase/60000f;	// tracks per time step

		// This case applies at the beginning of the run
		if ( TrackIndex == 0 ){
			Pending = 0;
			for ( int n = 0; n<BufferSize; n++){
				// With fewer requests than buffer fields the list runs out. Pending counts only
				// the fields filled from it.
				try{
					TrackBuffer[n] = RequestedTrack[n];
					Pending++;
				}catch( ArrayIndexOutOfBoundsException Iobe ){
					// If no more tracks exist in array -> 0
					TrackBuffer[n] = SleepTrack;
				}
				// Counts every field, so afterwards TrackIndex equals BufferSize and points to the
				// next request to take in.
				TrackIndex++;
			}
			// The head starts on track 0.
			StartTrack = SleepTrack;
			sortUpwards();
			foundInPlace();
		}

		if ( TrackReached ){
			// While the read time has not passed, the head stays on the track it found.
			if ( (TrackTime/SeekReadRatio)>( time - LastTrackFound ) ){
				distance[0]=StartTrack;
				distance[1]=StartTrack;
				return distance;
			}
			LastTrackFound = time;
			// The served field takes the next request, then the buffer is sorted from the head.
			try{
				// Field 0 held the request just served. Pending stays the same because one request
				// replaces another.
				TrackBuffer[0] = RequestedTrack[TrackIndex];
			}catch( ArrayIndexOutOfBoundsException Iobe ){
				// No more requests: the rest moves forward and the freed field becomes track 0.
				for (int i = 0; i < BufferSize-1; i++)
					TrackBuffer[i] = TrackBuffer[i+1];
				TrackBuffer[BufferSize-1] = SleepTrack;
				// Pending never goes below 0 once the buffer holds only SleepTrack.
				if ( Pending > 0 )
					Pending--;
			}
			// Grows past the end of the list too, so every later call lands in the catch.
			TrackIndex++;
			sortUpwards();
			if ( foundInPlace() ){
				distance[0]=StartTrack;
				distance[1]=StartTrack;
				return distance;
			}
			TrackReached = false;
		}

		// No request is left above the head: it goes directly to the beginning of the disk.
		if ( TrackBuffer[0]<StartTrack ){
			distance[0]=StartTrack;
			distance[1]=SleepTrack;
			StartTrack = SleepTrack;
			// The head needs this step to go back, so the seek from track 0 is timed from the next
			// step.
			LastTrackFound = time+1;
			// A request on track 0 is served at once, without a seek.
			foundInPlace();
			return distance;
		}

		// Seek time from the start track to the searched track in time steps
		maximumDistance = (TrackBuffer[0]-StartTrack)/TrackTime;
		// The head stands short of the target by the steps still to go times TrackTime. With
		// TrackTime 2, StartTrack 10, target 30 and LastTrackFound 5, maximumDistance is 10. At
		// time 8 the head is on 30 - 7*2 = 16, and at time 14 distance[1] reaches 30.
		distance[0]=Math.round( TrackBuffer[0]-(LastTrackFound+maximumDistance-time)*TrackTime);
		distance[1]=Math.round( TrackBuffer[0]-(LastTrackFound+maximumDistance-time-1)*TrackTime);

		// Is requested track reached?
		if ( distance[1]==TrackBuffer[0] ){
			StartTrack = TrackBuffer[0];
			LastTrackFound = time;
			TrackReached = true;
			fireTrackFoundEvent();
		} else TrackReached = false;

		return distance;
	}//end startSearchRun

	/**This method returns the i-th field of the track buffer.*/
	public short getTrackBuffer(int i){
		return TrackBuffer[i];
	}

	public short[] getTrackBuffers() {
		// Returns the array itself, not a copy.
		return TrackBuffer;
	}

	/** Fire a track found event and notify all listeners of the event. */
	protected void fireTrackFoundEvent(){
		TrackFoundEvent ev = new TrackFoundEvent(this, StartTrack);
		for( int i = 0; i < trackFoundListeners.size(); i++ ){
			((TrackFoundListener)trackFoundListeners.elementAt(i)).trackFound(ev);
		}
	}
}//end class CSCAN_Scheduling
