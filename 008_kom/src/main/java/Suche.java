import java.util.Vector;

public class Suche
{

	// method that searches for cid number and returns a number of element in the vector
	public final synchronized int conid(int cid,Vector cv)
		{	SessionControlBlock ktcb = new SessionControlBlock();
			// Linear search that returns the index of the first match, or -1 when there is none or
			// the vector is empty.
			for(int i=0;i<cv.size();i++)
			{
				ktcb = new SessionControlBlock();
				ktcb = (SessionControlBlock)cv.elementAt(i);
				if(ktcb.cid == cid){return i;}
			}
			return -1;
		}

	// method that searches for a port number and returns a number of element in the vector
	public final synchronized int port(short dport,Vector cv){

		for(int i=0;i<cv.size();i++){
			SessionControlBlock ktcb = new SessionControlBlock();
			ktcb=(SessionControlBlock)cv.elementAt(i);
			if(ktcb.Lpnumb == dport){return i;}
		}
		return -1;
	}

	// method that searches for a destination port number and returns a number of element in the vector
	public final synchronized int dport(short sport,Vector cv){

		for(int i=0;i<cv.size();i++){
			SessionControlBlock ktcb = new SessionControlBlock();
			ktcb=(SessionControlBlock)cv.elementAt(i);
			if(ktcb.Dpnumb == sport){return i;}
		}
		return -1;
	}

	// method that searches for a local port number with the given connection type
	public final synchronized int port(short dport,int status, Vector cv){

		for(int i=0;i<cv.size();i++){
			// Both the local port and the connection type must match.
			if ( (((SessionControlBlock)cv.elementAt(i)).Lpnumb          == dport) &
			     (((SessionControlBlock)cv.elementAt(i)).connectiontype == status)){
				return i;	}}
				return -1;
			}

	// method that checks whether the segment has the RST flag set
	public final synchronized boolean rst(byte rst,TcpSegment segment){

		// The rst argument is ignored; only the segment's RST flag is checked.
		if (segment.RST == 1) return true;
		else return false;

	}

}
