package kom.itbeankit.mm.diskscheduling.schedulingmodel;

import kom.itbeankit.util.Quicksort;

/**
 * In dieser Klasse begegne ich einen Model des SCAN Algorithmus in dem ich die
 * Anforderungen in Deadlines-groesse order sortiere und wenn die Anforderungen
 * gleich sind, lasse mich helfen durch SCAN (Plus Volumenkalkulation), um
 * eine Order in Track Anordnung entstehen zu lassen. Danach lasse ich das alles
 * unter aufsicht des SCAN Algorithmusse stehen.
 *
 */
public class SCANEDF_Scheduling extends MultimediaDiskScheduling{

/** Diese Variable repraesentiert den "Nicht Track". Hierdurch wird
	* angegeben, an welcher Stelle sich der Lese/Schreibkopf nicht befindet.*/
	static final float SleepTrack = 0F;
	/**
	 * Row 0 holds the sort keys and row 1 the tracks. Column 0 is the track just left (key -1
	 * keeps it first), and column 1 is the current target.
	 */
	protected float[][] DiskBuffer = new float[2][BufferSize+1];
//-------------------------------------------------------------------------
/**
 * SearchRun
 * erst wird die bearbeitet request ueberschreiben dama werden die neue
 * requst zusammen gemischt mit anderen request in buffers.
 * es gibt nur schief geriet wen sehr kurze selbe abstand zwischen zwei tracks
 * es gibt auch eine vorqusetzung wenn ein request fertig bearbeitet worden ist
 * danach wird kein anderer vor dem Kopf eingesetzt.
 */
public int[] startSearchRun( int time ){
	int[] distance = new int[2];			// [0]: head position now,
													// [1]: head position one step later
	float maximumDistance;			// seek time to the target in time steps
	float TrackTime = Rotationtime*Timebase/60000f;	// tracks per time step

	// This case applies at the beginning of the run
	if ( TrackIndex == 0 ){
		// Key -1 pins the start position, track 0, to column 0 when sorting.
		DiskBuffer[0][0] = -1F;
		DiskBuffer[1][0] = SleepTrack;
		for ( int n = 0; n<BufferSize; n++){
			try{
				// Deadline plus the track scaled below 1 as tie breaker
				DiskBuffer[0][n+1] = modifiedDeadline(n);
				DiskBuffer[1][n+1] = RequestedTrack[n];
			}catch( ArrayIndexOutOfBoundsException Iobe ){
				// If no more tracks exist in array -> 0
				DiskBuffer[0][n+1] = 9999F;
				DiskBuffer[1][n+1] = SleepTrack;
			}//end Try/Catch
			TrackIndex++;
		}//end for n

		// After sorting, column 1 holds the earliest deadline, which is the first target.
		DiskBuffer = Quicksort.SortFloatMatrix(DiskBuffer);
		// When the first target is track 0, the head is already there.
		if ( DiskBuffer[1][1] == SleepTrack ) {
			TrackReached = true;
			fireTrackFoundEvent();
		}
	}
	if ( TrackReached ){

		// Compute Timebase, if not so long then "return"
		if ( ((TrackTime)/SeekReadRatio)>( time - LastTrackFound ) ){
			// While reading, the head stays on the target in column 1.
			distance[0]=Math.round(DiskBuffer[1][1]);
			distance[1]=Math.round(DiskBuffer[1][1]);
			return distance;
		}
		// Timebase time is over, update other values
		LastTrackFound = time;
		DiskBuffer[0][0] = -1F;
		// The served track moves to column 0 and becomes the seek origin.
		DiskBuffer[1][0] = DiskBuffer[1][1];
		try{
			// The next request takes over the served slot; the sort then chooses the new target.
			DiskBuffer[0][1] = modifiedDeadline(TrackIndex);
			DiskBuffer[1][1] = RequestedTrack[TrackIndex];
		}catch( ArrayIndexOutOfBoundsException Iobe ){
		// If no more tracks exist in array -> 0
			DiskBuffer[0][1] = 9999F;
			DiskBuffer[1][1] = SleepTrack;
		}//end Try/Catch
		DiskBuffer = Quicksort.SortFloatMatrix(DiskBuffer);
		TrackIndex++;
		// A new target equal to the last one is served without a seek.
		if (DiskBuffer[1][1] == DiskBuffer[1][0] ) {
			// The next track is the current one
			TrackReached = true;
			fireTrackFoundEvent();
			distance[0]=Math.round(DiskBuffer[1][1]);
			distance[1]=Math.round(DiskBuffer[1][1]);
			return distance;
		} else {
			TrackReached = false;
		}
	}


	// Seek time from the last track to the searched track in time steps;
	// the sign gives the direction of the head
	maximumDistance = (DiskBuffer[1][1]-DiskBuffer[1][0])/TrackTime;

	// Calculate distance (downward direction)
	if ( maximumDistance < 0){
		distance[0]=Math.round( DiskBuffer[1][1]+(LastTrackFound-maximumDistance-time)*TrackTime);
		distance[1]=Math.round( DiskBuffer[1][1]+(LastTrackFound-maximumDistance-time-1)*TrackTime);
	} else{
		// calculate distance (upward direction)
		distance[0]=Math.round( DiskBuffer[1][1]-(LastTrackFound+maximumDistance-time)*TrackTime);
		distance[1]=Math.round( DiskBuffer[1][1]-(LastTrackFound+maximumDistance-time-1)*TrackTime);
	}


	// Is requested track reached?
	if (distance[1]==DiskBuffer[1][1]){
		fireTrackFoundEvent();
		LastTrackFound = time;
		TrackReached = true;
	} else TrackReached = false;

	return distance;
}// end startSearchRun

//-----------------------------------------------------------------
	/** The sort key of request i: its deadline plus its track scaled below 1
	 * as tie breaker, so equal deadlines are served upwards. */
	protected float modifiedDeadline(int i){
		return Deadline[i]+RequestedTrack[i]/(float)TrackNumber;
	}
//-----------------------------------------------------------------
	/**This method returns the i-th field of the track row of the disk buffer.*/
	public short getTrackBuffer(int i)
	{//begin method

		// i may be 0, the track just left; the current target is at 1.
		return (short)Math.round(DiskBuffer[1][i]);

	}//end method
//-----------------------------------------------------------------
	public short[] getTrackBuffers() {
		// Column 0 is skipped; only the BufferSize request slots are returned.
		short[] TrackBuffers = new short[BufferSize];
		for(int i=0;i<BufferSize;i++){
			TrackBuffers[i] = (short)Math.round(DiskBuffer[1][i+1]);
		}

		return TrackBuffers;
	}
//-----------------------------------------------------------------

	/** Fire a track found event and notify all listeners of the event. */
	protected void fireTrackFoundEvent(){
		// if we've found the track, notify listeners
		TrackFoundEvent ev = new TrackFoundEvent(this, Math.round(DiskBuffer[1][1]));
		for( int i = 0; i < trackFoundListeners.size(); i++ ){
			((TrackFoundListener)trackFoundListeners.elementAt(i)).trackFound(ev);
		}
	}
//-----------------------------------------------------------------
}//end class
