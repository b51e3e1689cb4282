package kom.itbeankit.mm.diskscheduling.schedulingmodel;

import kom.itbeankit.util.Quicksort;

/**
 * Group Sweeping Scheduling kennt nur einen Buffer und eine Deadline je Track.
 * Die Anforderungen werden in der Reihenfolge der Deadlines gruppiert und
 * die Menge der Scheduler nimmt die Anforderungen in der obigen Gruppierung
 * entgegen. Die Menge der Scheduler bearbeitet die Gruppe der Track Requests
 * unter Verwendung des SCAN Algorithmus und beginnt dann damit die naechste
 * Gruppe von Requests zu bearbeiten.
 */

public class GroupSweepingScheduling extends MultimediaDiskScheduling{

/** Diese Variable repraesentiert den "Nicht Track". Hierdurch wird
	* angegeben, an welcher Stelle sich der Lese/Schreibkopf nicht befindet.*/
	static final short SleepTrack = 0;
/**
 * BufferNumber reperesentiert die Anzahl der Buffers auf die die Scheduler
 * zugreifen
 */
	static final int BufferNumber = 3;
/** Matrix , die die Requests sammelt und gleichzeitieg als Buffer benutzt*/
	private short[][] DiskBuffer = new short[2][BufferNumber*BufferNumber];
/** Hier geht es um welchem Buffer dran ist*/
	private int BufferIndex;
/** Hier geht es um welchem Request Index dran ist*/
	private int RequestIndex;
/** Hier geht es um in welchem Gruppe Index sind wir*/
	private int GroupIndex;
/**
 * Current head position, and the origin of every seek.
 */
private short StartTrack = SleepTrack;
/** Diese Variable Zeigt die Richtung (aufwaerts) = true
 * (abwaerts) = false*/
private boolean SearchDirection = false;
/** <code>TrackBuffer</code> stellt die erste Stufe des Puffers dar, der
	stellt dann auf den zugang der Scheduler bereit.
*/
	protected short[] TrackBuffer = new short[BufferNumber];

//---------------------------------------------------------------------------
/**
 * Dieser Methode sindet in der Zeit Einheit time statt
 */
public int[] startSearchRun(int time){
	int[] distance = new int[2];			// [0]: head position now,
													// [1]: head position one step later
	float maximumDistance;			// seek time to the target in time steps
	// Tracks per time step; the defaults give 1.0.
	float TrackTime = Rotationtime*Timebase/60000f;	// tracks per time step

	// This case applies at the beginning of the run
	if ( TrackIndex == 0){
		// The first group of BufferNumber*BufferNumber requests is loaded, so TrackIndex ends at
		// 9.
		for (int n = 0; n < BufferNumber*BufferNumber; n++){
			try{
			// Deadline and RequestedTrack are read at the same index, so both arrays must be at
			// least as long.
			DiskBuffer[0][n] = Deadline[n];
			DiskBuffer[1][n] = RequestedTrack[n];
			}catch( ArrayIndexOutOfBoundsException Iobe ){
				// If no more tracks exist in array -> 0
				DiskBuffer[0][n] = 9999;
				// Missing requests are padded with deadline 9999 so they sort last and park the
				// head on track 0.
				DiskBuffer[1][n] = SleepTrack;
			}//end Try/Catch
			TrackIndex++;
		}//end for n

		// Hier wird die Matrix sortiert
		DiskBuffer = Quicksort.SortShortMatrix(DiskBuffer);
		// RequestIndex counts the rows of DiskBuffer already moved into TrackBuffer.
		RequestIndex = 0;
		// Hier wird der erste Gruppen Buffer entladen, sortiert
		// und dann die richtung beschlossen
		for ( int n = 0; n<BufferNumber; n++){
			TrackBuffer[n] = DiskBuffer[1][RequestIndex];
			RequestIndex++;
		}
		// Die Hoechste Track an letzte Buffer Feld stellen
		TrackBuffer = Quicksort.SortShort(TrackBuffer);
		// Sorted ascending, the head sweeps up when it is closer to the lowest track than to the
		// highest.
		if ( -TrackBuffer[0] <= TrackBuffer[BufferNumber-1]){
			SearchDirection=true;
		} else{
			TrackBuffer = Quicksort.SortShort( TrackBuffer, false);
			SearchDirection=false;
		}
		BufferIndex=0;
		GroupIndex=0;
		StartTrack = SleepTrack;
	}// end Main if

	// If the requested Track reached.
	if ( !TrackReached && TrackBuffer[BufferIndex]==StartTrack ){
		// A target equal to the head position is served without a seek.
		StartTrack = TrackBuffer[BufferIndex];
		// Notify the listeners
		fireTrackFoundEvent();
		// expln: Disk is stopped on Request
		TrackReached = true;
	}

	// This is the main part of the method
	if ( TrackReached ){

		// Compute Timebase, if not so long then "return"
		if ( ((TrackTime)/SeekReadRatio)>( time - LastTrackFound ) ){
			distance[0]=StartTrack;
			distance[1]=StartTrack;
			return distance;
		}
		// Timebase time is over, update other values
		LastTrackFound = time;
		// Move on to the next track of the current group.
		BufferIndex++;
		// Checking for the group buffer is end or not and refilling it.
		if ( BufferIndex>=BufferNumber ){
			BufferIndex = 0;
			GroupIndex++;
			// Switch to a new Request Run?
			if ( GroupIndex>=BufferNumber ){
				GroupIndex = 0;
				RequestIndex = 0;
				// filling the group buffer
				for ( int n = 0; n<BufferNumber*BufferNumber; n++){
					try{
					// TrackIndex keeps running across reloads, so each reload reads the next nine
					// requests.
					DiskBuffer[0][n] = Deadline[TrackIndex];
					DiskBuffer[1][n] = RequestedTrack[TrackIndex];
					}catch( ArrayIndexOutOfBoundsException Iobe ){
						// If no more tracks exist in array -> 0
						DiskBuffer[0][n] = 9999;
						DiskBuffer[1][n] = SleepTrack;
					}//end Try/Catch
					TrackIndex++;
				}//end filling loop
			// Sorting the group buffer relation to the deadline
			DiskBuffer = Quicksort.SortShortMatrix(DiskBuffer);
			}//end new Group

			// Loading the next group for serving and sorting it
			// relation to disk arm position
			for ( int n = 0; n<BufferNumber; n++){
				TrackBuffer[n] = DiskBuffer[1][RequestIndex];
				RequestIndex++;
			}
			// Each group is swept in track order, so deadlines decide only which group a request
			// joins.
			TrackBuffer = Quicksort.SortShort(TrackBuffer);
			// Is the starttrack(actual position) closer to the lowest
			// number, search upwards, otherwise downwards
			if (StartTrack - TrackBuffer[0]<=TrackBuffer[BufferNumber-1]-StartTrack){
				SearchDirection=true;
			} else{
				TrackBuffer = Quicksort.SortShort( TrackBuffer, false);
				SearchDirection=false;
			}
		}// End refilling group buffer & sorting relation with SearchDirection

		// If it is the requested track, return it
		if ( TrackBuffer[BufferIndex]==StartTrack ){
			TrackReached = true;
			StartTrack = TrackBuffer[BufferIndex];
			// Notify the listeners
			fireTrackFoundEvent();
			// Serving a repeated track returns right away and skips the seek.
			distance[0]=TrackBuffer[BufferIndex];
			distance[1]=TrackBuffer[BufferIndex];
			return distance;
		} else TrackReached = false;
	}

	// Seek time from the start track to the searched track in time steps;
	// the sign gives the direction of the head
	maximumDistance = (TrackBuffer[BufferIndex]-StartTrack)/TrackTime;

	// Calculate distance (downward direction)
	if ( maximumDistance < 0){
		// Same seek formula as in the other schedulers, measured back from the target.
		distance[0]=Math.round( TrackBuffer[BufferIndex]+(LastTrackFound-maximumDistance-time)*TrackTime);
		distance[1]=Math.round( TrackBuffer[BufferIndex]+(LastTrackFound-maximumDistance-time-1)*TrackTime);
	// calculate distance (upward direction)
	} else{
		distance[0]=Math.round( TrackBuffer[BufferIndex]-(LastTrackFound+maximumDistance-time)*TrackTime);
		distance[1]=Math.round( TrackBuffer[BufferIndex]-(LastTrackFound+maximumDistance-time-1)*TrackTime);
	}


	// Is requested track reached?
	if (distance[1]==TrackBuffer[BufferIndex]){
		StartTrack = TrackBuffer[BufferIndex];
		// Notify the listeners
		fireTrackFoundEvent();
		LastTrackFound = time;
		TrackReached = true;
	} else TrackReached = false;

	return distance;
}// end startSearchRun

//-----------------------------------------------------------------
	/**This method returns the i-th field of the track buffer.*/
	public short getTrackBuffer(int i)
	{//begin method

		// i must be below BufferNumber.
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
}//end class GroupSweepingScheduling
