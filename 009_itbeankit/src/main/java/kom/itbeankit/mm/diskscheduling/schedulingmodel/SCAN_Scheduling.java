package kom.itbeankit.mm.diskscheduling.schedulingmodel;

import kom.itbeankit.util.Quicksort;

/**
 * <p>Diese Klasse beinhaltet den SCAN Algorithmus ohne eine SCAN-EDF oder
 * Group Sweeping Erweiterung.</P>
 *
 */

public class SCAN_Scheduling extends Scheduling{

	/** Diese Variable repraesentiert den "Nicht Track".
	 * Hierdurch wird angegeben, an welcher Stelle sich der
	 * Lese/Schreibkopf nicht befindet.
	 */
	static final short SleepTrack = 0;

	/** Die varible zeigt die Starttrack wo der Head sich zuletzt war.
	 */
	private short StartTrack = SleepTrack;

	/** Diese Variable Zeigt die Richtung (aufwaerts) = true
	 * (abwaerts) = false
	 */
	private boolean SearchDirection = false;

	/** EndOfBuffers zeigt die letzte Track feld an der Buffer.
	 */
	private int EndOfBuffer = BufferSize-1;

	/** <code>TrackBuffer</code> stellt dem Track buffer dar
	 */
	protected short[] TrackBuffer = new short[BufferSize];
	//-------------------------------------------------------------------
	/**
	 * BufferCheck beobachtet der End-of-Buffers und na der Umriss
	 *  eines restes die Sortierungwiederholungen initiieren.
	 */
	private void BufferCheck(){
		//  Buffer Position was last Position
		if ( EndOfBuffer==0 ){
			// When the buffer runs out, the sweep direction turns and the whole buffer is sorted
			// again.
			SearchDirection = !SearchDirection;
			EndOfBuffer = BufferSize-1;
			TrackBuffer =
				Quicksort.SortShort(TrackBuffer, SearchDirection );
		} else {
			// Each serve shrinks the part still ahead of the head.
			EndOfBuffer--;
		}
	}//end BufferBeobachter

//-------------------------------------------------------------------------
/**
* This method runs the SCAN algorithm with the initially defined values.
* <p>The method parameter <i>time</i> represents the current time step.
*/
public int[] startSearchRun( int time ){
	int[] distance = new int[2];			// [0]: head position now,
										// [1]: head position one step later

	float maximumDistance;			// seek time to the target in time steps
	float TrackTime = Rotationtime*Timebase/60000f;	// tracks per time step

// This case applies at the beginning of the run
	if ( TrackIndex == 0 ){
		// It is possible to hand over the requested tracks immediately.
		// Thereby the TrackBuffer does not need to be filled up again.
		for ( int n = 0; n<BufferSize; n++){

			try{
				// The first BufferSize requests fill the buffer directly.
				TrackBuffer[n] = RequestedTrack[n];
			}catch( ArrayIndexOutOfBoundsException Iobe ){
				// If no more tracks exist in array -> 0
				TrackBuffer[n] = SleepTrack;
			}
			TrackIndex++;
		}
		// Sorted ascending, the lowest track is served first.
		TrackBuffer = Quicksort.SortShort(TrackBuffer);
		// Set the endpoint for the Quicksort
		EndOfBuffer = BufferSize-1;
		// Now we know first which direction to search
		if ( TrackBuffer[0]>=SleepTrack ){
			// Tracks are never below 0 in the defaults, so the first sweep goes up.
			SearchDirection = true;
		} else if (( -TrackBuffer[0] > TrackBuffer[1] ) &&
				( -TrackBuffer[1] < TrackBuffer[2] ))
		{
			// Shorten the sorted part of the buffer by one field
			EndOfBuffer-=1;
			TrackBuffer =
				Quicksort.SortShort(TrackBuffer,
				false, EndOfBuffer );
			SearchDirection = false;
		}
		// The head starts on track 0.
		StartTrack = SleepTrack;
	}// end Main if

// Is the request track reached?
	if ( !TrackReached && TrackBuffer[0]==StartTrack ){
		// A target already under the head counts as found immediately.
		StartTrack = TrackBuffer[0];
		// expln: Disk is stopped on Request
		TrackReached = true;
		// Notify the listeners
		fireTrackFoundEvent();
	}

// This is the main part of the method
	if ( TrackReached ){

	// Compute Timebase, if not so long then "return"
		if ( ((TrackTime)/SeekReadRatio)>( time - LastTrackFound ) ){
			distance[0]=StartTrack;
			distance[1]=StartTrack;
			return distance;
		}
	/* The Timebase time is over, values have to be updated
	 and the buffer content moved working off new requests*/
		LastTrackFound = time;

		try{
			// The served slot 0 is overwritten by the next incoming request.
			TrackBuffer[0] = RequestedTrack[TrackIndex];
		}catch( ArrayIndexOutOfBoundsException Iobe ){
			//-> Alles nach vorn verschieben
			for (int i=0; i<EndOfBuffer; i++)
			{
				// With no requests left, the rest of the buffer shifts forward and the freed tail
				// becomes track 0.
				TrackBuffer[i] = TrackBuffer[i+1];
			}//end verschieben
			TrackBuffer[EndOfBuffer]=SleepTrack;

			if ( EndOfBuffer==0 ){
				// Once the buffer is empty, the sweep turns downward and heads for track 0.
				SearchDirection = false;
			} else {
				EndOfBuffer-=1;
			}
		}//end catch no more requests
		TrackIndex++;

	// If the requested Track reached -> "return"
		if ( TrackBuffer[0]==StartTrack ){
			// A new request equal to the head position is served in place.
			StartTrack = TrackBuffer[0];
			TrackReached = true;
			// Notify the listeners
			fireTrackFoundEvent();
			distance[0]=StartTrack;
			distance[1]=StartTrack;
			return distance;
		} else TrackReached = false;

		/* If new request treated, then Buffer is up
		to sorting getting in the same searchdirection*/


	// If start position is in front and searchdirection is true
		if ( StartTrack<TrackBuffer[0] && SearchDirection ){
		// if last Buffer is smaller as start position -> output
			if ( TrackBuffer[EndOfBuffer]<StartTrack ){
				BufferCheck();
				TrackBuffer = Quicksort.SortShort
					(TrackBuffer, true, EndOfBuffer );
			} else{
				TrackBuffer = Quicksort.SortShort
					(TrackBuffer, true, EndOfBuffer );
			}

		// If start position is behind and searchdirection is false
		} else if ( StartTrack>TrackBuffer[0] && !SearchDirection ) {
			// if last Buffer is bigger as start position -> output
			if ( TrackBuffer[EndOfBuffer]>StartTrack ){
				BufferCheck();
				TrackBuffer = Quicksort.SortShort
					(TrackBuffer, false, EndOfBuffer );
			} else{
				TrackBuffer = Quicksort.SortShort
					(TrackBuffer, false, EndOfBuffer );
			}


		} else{
		// If new request infront or backgoing
		// (changing searchdirection to needing)
			for (int i=0; i<EndOfBuffer; i++){
				// A request behind the head is moved to the end, to be served after the turn.
				TrackBuffer[i] = TrackBuffer[i+1];
			}
			//if end of list fill last field with the requested track
			try{
				// TrackIndex has already been advanced, so this reads the request just taken.
				TrackBuffer[EndOfBuffer]
					= RequestedTrack[TrackIndex-1];
			}catch( ArrayIndexOutOfBoundsException Iobe ){
				TrackBuffer[EndOfBuffer] = SleepTrack;
			}
			BufferCheck();
		}
	}// end TrackReached


// Seek time from the start track to the searched track in time steps
	maximumDistance = (TrackBuffer[0]-StartTrack)/TrackTime;

	// Calculate distance (downward direction)
	if ( !SearchDirection){
		distance[0]=Math.round( TrackBuffer[0]+(LastTrackFound-maximumDistance-time)*TrackTime);
		distance[1]=Math.round( TrackBuffer[0]+(LastTrackFound-maximumDistance-time-1)*TrackTime);
	// calculate distance (upward direction)
	} else {
		distance[0]=Math.round( TrackBuffer[0]-(LastTrackFound+maximumDistance-time)*TrackTime);
		distance[1]=Math.round( TrackBuffer[0]-(LastTrackFound+maximumDistance-time-1)*TrackTime);
	}

// Is requested track reached?
	if ( distance[1]==TrackBuffer[0] ){
		LastTrackFound = time;
		StartTrack = TrackBuffer[0];
		TrackReached = true;
		// Notify the listeners
		fireTrackFoundEvent();
	} else {
		TrackReached = false;
	}

	return distance;
}// end startSearchRun

//-----------------------------------------------------------------

	/**This method returns the i-th field of the track buffer.*/
	public short getTrackBuffer(int i)
	{//begin method

		// i must be below BufferSize.
		return TrackBuffer[i];

	}//end method
//-----------------------------------------------------------------
	public short[] getTrackBuffers() {
		// This is the live array, not a copy.
		return TrackBuffer;
	}
//-----------------------------------------------------------------

	/** Fire a track found event and notify all listeners of the event. */
	protected void fireTrackFoundEvent(){
		// if we've found the track, notify listeners
		TrackFoundEvent ev = new TrackFoundEvent(this, StartTrack);
		for( int i = 0; i < trackFoundListeners.size(); i++ ){
			((TrackFoundListener)trackFoundListeners.elementAt(i)).trackFound(ev);
		}
	}
//-----------------------------------------------------------------
}//end class SCAN_Scheduling
