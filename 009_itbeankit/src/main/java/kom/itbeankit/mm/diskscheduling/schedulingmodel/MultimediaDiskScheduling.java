package kom.itbeankit.mm.diskscheduling.schedulingmodel;

/**
 * Beschreibt die "Multimedia Disk Scheduling" Algorithmen, zum Beispiel:
 * <LI>SCAN-EDF Disk Scheduling
 * <LI>Gorup Sweeping Disk Scheduling
 *
 * <P>The <code>MultimediaDiskScheduling</code> class adds a deadline to
 * every requested track.
 *
 */

public abstract class MultimediaDiskScheduling extends Scheduling{

	/** Die Deadline nehmen zu seiner Track bei derselbe Feld Nummer*/
	 protected short[] Deadline = new short[10];

	/**This constructor sets the default deadlines.
	 */
	public MultimediaDiskScheduling () {

		//default data
			Deadline[0]=0;	Deadline[1]=1  ;Deadline[2]=2;
			// Deadlines line up by index with the default RequestedTrack values.
			Deadline[3]=1;	Deadline[4]=1  ;Deadline[5]=2;
			Deadline[6]=3;	Deadline[7]=2  ;Deadline[8]=3;
			Deadline[9]=3;

	}//end MultimediaDiskScheduling()
	public short getDeadline(int i)
	{
		// The index must be a valid position in the Deadline array.
		return Deadline[i];
	}

	public final short[] getDeadlines() {
		return Deadline;
	}
//-----------------------------------------------------------------
	public final void setDeadline(int i, short n) {
		Deadline[i] = n;
	}
//-----------------------------------------------------------------
	public final void setDeadlines( short[] n) {
		// The array is used directly, without a copy; its length must cover the requests the
		// schedulers read.
		Deadline = n;
	}
}// end MultimediaDiskScheduling
