package kom.itbeankit.mm.diskscheduling.schedulingmodel;

import java.util.Vector;

/**
 * The <code>Scheduling</code> class captures the global properties of a
 * disk scheduling algorithm.
 *
 */
public abstract class Scheduling{

	/** Here the simulation of a 128 Track disk is adjusted.*/
	static final short TrackNumber= 128;
	/**This constant value is the number of tracks the head passes per
	rotation, scaled by the Rotationtime.
	*/
	static final short Timebase = 5;
	/**Used in SCAN-EDF and SCAN Scheduling Algorithmen to get the buffer size*/
	static final short BufferSize = 3;

	/** The Rotationtime is set to 12000 as default value.*/
	protected int Rotationtime = 12000;

	/** The SeekReadRatio is set "0.2" as default value. It sets how long the
		head stays on a found track.*/
	protected float SeekReadRatio = 0.2f;

	/** Contains the track requests. It is a crucial part of the simulation.*/
	protected short[] RequestedTrack = new short[10];

	//------------------------------------------------------------------------
	/**
	 * Represents the RotationTime value.
	 * @return the current Rotationtime value
	 */
	public final int getRotationtime(){
		// A larger Rotationtime makes the head pass more tracks per step.
		return Rotationtime;
	}
	//------------------------------------------------------------------------
	/**
	 * Setter method for the Rotationtime value.
	 */
	public final void setRotationtime( int p0 ){
		// Values that make TrackTime zero produce infinite or NaN seeks in startSearchRun.
		Rotationtime = p0;
	}
	//------------------------------------------------------------------------
	/**
	 * Represents the SeekReadRatio value.
	 * @return the current SeekReadRatio value
	 */
	public final float getSeekReadRatio(){
		return SeekReadRatio;
	}
	//------------------------------------------------------------------------
	/**
	 * Setter method for the SeekReadRatio value.
	 */
	public final void setSeekReadRatio( float p0 ) {
		// The read wait is TrackTime/SeekReadRatio steps; with the defaults, 1/0.2 gives 5 steps.
		SeekReadRatio = p0;
	}
	//------------------------------------------------------------------------
	/**
	 * This method get the requested track in Field i,
	 * the method is equal with getRequestedTracks()
	 * @return i track requested track.
	 */
	public final short getRequestedTrack(int i) {
		return RequestedTrack[i];
	}
	//------------------------------------------------------------------------
	/**
	 * This method get the complete array RequestedTrack, the method is equal
	 * with getRequestedTrack()
	 * @return the array RequestedTracks.
	 */
	public final short[] getRequestedTracks() {
		return RequestedTrack;
	}
	//------------------------------------------------------------------------
	/**
	 * This method set the requested track j in Field r,
	 * the method is equal with setRequestedTracks().
	 */
	public final void setRequestedTrack( int r, short j) {
		RequestedTrack[r] = j;
	}
	//------------------------------------------------------------------------
	/**
	 * This method set the array RequestedTracks.
	 * @param j -> short Array
	 */
	public final void setRequestedTracks( short[] j) {
		// The array is held without a copy; any length works, and missing entries count as no
		// request.
		RequestedTrack = j;
	}
	//------------------------------------------------------------------------
	/**
	 * <code>TrackIndex</code> contains the position of the first request of the
	 * Request list which has not yet been searched for.
	 **/
	protected short TrackIndex;

	/**
	 * <code>getTrackIndex()</code> returns the position of the first request
	 * of the Request list which has not yet been searched for.
	 **/
	public final short getTrackIndex(){
		return TrackIndex;
	}
	//------------------------------------------------------------------------
	/**
	 * <code>LastTrackFound</code> is the last time, the read/write head found
	 * a demanded track. It is used to compute the current position of the
	 * read/write head and to compute the point of time when the head starts
	 * seeking the next track.
	 **/
	protected int LastTrackFound;

	/** <code>getLastTrackFound()</code> returns the last time, the
	 * read/write head found a demanded track. It is used to compute the current
	 * position of the read/write head and to compute the point of time when
	 * the head starts seeking the next track.
	 **/
	public final int getLastTrackFound(){
		return LastTrackFound;
	}
	//------------------------------------------------------------------------
	/**
	 * <code>TrackReached</code> is true when the read/write head has reached
	 * the requested track.
	 **/
	protected boolean TrackReached = false;

	/** <code>isTrackReached()</code> returns true when the read/write head has
	 * reached the requested track. This variable is used for the processing
	 * of the method <code>startSearchRun()</code>.
	 **/
	public final boolean isTrackReached(){
		return TrackReached;
	}
	//------------------------------------------------------------------------
	/**
	 * This method starts a Search Run for the requested tracks (defined by
	 * <code>RequestedTrack</code>). The calculation is done on the basis of
	 * <code>Rotationtime</code>, <code>Timebase</code>
	 * and <code>SeekReadRatio</code>. It returns the position of the
	 * read/write head at the given time step and at the following one.
	 * <p>The input variable <i>time</i> represents the current time step.
	 **/
	public abstract int[] startSearchRun( int time );

	//------------------------------------------------------------------------
	/**
	 * <code>getTrackBuffer</code> returns the i-th field of the track buffer.
	 **/
	public abstract short getTrackBuffer( int i );

	/**
	 * Returns the pending targets as shown by each scheduler.
	 */
	public abstract short[] getTrackBuffers();

	//------------------------------------------------------------------------
	/**
	 * This method resets this <code>Scheduling</code> algorithm to its initial
	 * state.
	 */
	public final void resetSearchRun() {
		// Setting TrackIndex to 0 makes the next startSearchRun reload its buffers.
		TrackIndex = 0;
		LastTrackFound = 0;
		TrackReached = false;
	}

	//	 *---------------------------------------------------------------------
	//	 * Listeners
	//	 *---------------------------------------------------------------------

	/** Listener list of <code>Scheduling</code>. */
	protected Vector trackFoundListeners = new Vector<>();

	/** Adds the specified track found listener.
	 * @param listener the <code>TrackFoundListener</code> to be added */
	public final synchronized void addTrackFoundListener( TrackFoundListener listener ){
		// Add and remove lock on this object, but firing events does not.
		trackFoundListeners.addElement( listener );
	}

	/** Removes the specified track found listener.
	 * @param listener the <code>TrackFoundListener</code> to be removed */
	public final synchronized void removeTrackFoundListener( TrackFoundListener listener ){
		trackFoundListeners.removeElement( listener );
	}

	/** Fire a track found event and notify all listeners of the event. This
	 * method must be called by <code>startSearchRun</code> every time a
	 * requested track is found.
	 **/
	protected abstract void fireTrackFoundEvent();

	//	 ---------------------------------------------------------------
	//	 This is the constructor for all other disk scheduling classes
	//	 in this package, setting the default RequestedTrack values.
	/** This generates a Scheduling object. The standard simulation values are:
	* <br><center><table border="1" cellspacing="0" cellpadding="0" align="center">
	* <tr><td>Amount of tracks</td><td><div align="center">128</div></td></tr>
	* <tr><td>Rotationtime</td><td><div align="center">12000</div></td></tr>
	* <tr><td>SeekReadRatio</td><td><div align="center">0,2</div></td></tr>
	* <tr><td>Timebase</td><td><div align="center">5</div></td></tr>
	* </table></center>
	*/
	public Scheduling(){
		// Default track requests
		RequestedTrack[0]=20;	RequestedTrack[1]=22 ;RequestedTrack[2]=40;
		// These are the default requests, all within the 128 tracks.
		RequestedTrack[3]=12;	RequestedTrack[4]=45;RequestedTrack[5]=42;
		RequestedTrack[6]=50;	RequestedTrack[7]=16 ;RequestedTrack[8]=30;
		RequestedTrack[9]=24;

	}//end Scheduling()

}// end class Scheduling
