package kom.itbeankit.mm.diskscheduling.schedulingmodel;

/**
 * The class <code>EDF_Scheduling</code> represents a model of the Earliest
 * Deadline First (EDF) disk scheduling algorithm: of the buffered requests the
 * one with the nearest deadline is served first, requests with equal
 * deadlines in the order they came. The tracks play no part in the order.
 */
public class EDF_Scheduling extends SCANEDF_Scheduling{

	/** The sort key of request i: its deadline, and below 1 its place in the
	 * request list, so equal deadlines are served first come first. */
	protected float modifiedDeadline(int i){
		// i over the list length stays below 1. With 4 requests and deadline 3, request 1 keys
		// 3.25 and request 2 keys 3.5, so for whole deadlines only ties are reordered.
		return Deadline[i]+i/(float)Deadline.length;
	}
}//end class EDF_Scheduling
