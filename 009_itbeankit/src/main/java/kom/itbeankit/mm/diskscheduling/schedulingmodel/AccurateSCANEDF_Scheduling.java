package kom.itbeankit.mm.diskscheduling.schedulingmodel;

/**
 * The class <code>AccurateSCANEDF_Scheduling</code> represents the accurate
 * version of SCAN-EDF: the deadlines are modified with the track of the
 * request and the actual position of the head, so requests with equal
 * deadlines are served upwards from where the head is, those below it last.
 */
public class AccurateSCANEDF_Scheduling extends SCANEDF_Scheduling{

	/** The distance upwards from the head to the track, wrapping round at the
	 * end of the disk, scaled below 1. */
	private float upwards(float track, float head){
		// With TrackNumber 99 and the head on 80, track 20 gives -60 + 100 = 40, so 0.4; track 90
		// gives 0.1. For tracks 0 to TrackNumber the result stays in [0, 1).
		float offset = track-head;
		if (offset < 0)
			offset += TrackNumber+1;
		return offset/(TrackNumber+1f);
	}

	/** The sort key of request i: its deadline modified with its track as seen
	 * from the head, which stands on the track just left (column 0). */
	protected float modifiedDeadline(int i){
		return Deadline[i]+upwards(RequestedTrack[i], DiskBuffer[1][0]);
	}

	/** The waiting requests are keyed again from the track searched now, where
	 * the head stands when the next request is sorted in. */
	public int[] startSearchRun( int time ){
		// floor takes off the old fraction, then a new one is added from the track searched now.
		// Fields 0 and 1 are left as they are.
		for (int n = 2; n<=BufferSize; n++)
			DiskBuffer[0][n] = (float)Math.floor(DiskBuffer[0][n])
				+upwards(DiskBuffer[1][n], DiskBuffer[1][1]);
		return super.startSearchRun(time);
	}
}//end class AccurateSCANEDF_Scheduling
