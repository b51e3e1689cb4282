/**
 *
 * This class is called from the segarrive.java
 * checks the RST- / SYN-flags of incoming segments in this state and
 * analyse validity.
 * Otherwise the thread waits for 2000ms, then the segment is discarded
 * and the session is deleted from the session vector.
 *
 *
 **/
public class TCPTimeWait extends Thread
{

	SegArrive parent;
	SessionControlBlock newtcb;
	int index;

	/**
	 * Runs on the caller's thread; sleep blocks that caller and does not start a new thread.
	 */
	public SessionControlBlock TCPTimeWait(SegArrive p,SessionControlBlock tcb,int ind)
	{
		parent=p;
		newtcb=tcb;
		index=ind;
		do
		{


			if (parent.segment1.Seqnumb==newtcb.RCVNXT)
			{
				// check of RST-flag
				// if again received an RST
				if (parent.segment1.RST==1)
				{
					newtcb.partnerresp = -1;
					newtcb.TcpStatus=0; //will got to CLOSED
					newtcb.retqueue.removeAllElements();
					parent.fromnet.removeElementAt(0);
					// The session is looked up by destination port because earlier removals may
					// have shifted the index.
					int i= new Suche().port(parent.segment1.Dpnumb,parent.tcb);
					if (i>=0)// delete session out of the TCB again
					{
						parent.tcppro.cid= parent.tcppro.cid-1;
						parent.tcb.removeElementAt(i);
					}
					return newtcb;
				}
				// if again received a SYN
				else if (parent.segment1.SYN==1)
				{
					parent.fromnet.removeElementAt(0);
					newtcb.TcpStatus=0; //will got to CLOSED
					int i= new Suche().port(parent.segment1.Dpnumb,parent.tcb);
					if (i>=0)// delete session out of the TCB again
					{
						parent.tcppro.cid= parent.tcppro.cid-1;
						parent.tcb.removeElementAt(i);
					}
					return newtcb;
				}
			}

			// sleep for 2000 ms
			try { sleep(2000) ; }
			catch ( InterruptedException e ) { };
			parent.fromnet.removeElementAt(0);
			newtcb.TcpStatus=0; //will got to CLOSED
			int i= new Suche().port(parent.segment1.Dpnumb,parent.tcb);
			if (i>=0)// delete session out of the TCB again
			{
				parent.tcppro.cid= parent.tcppro.cid-1;
				parent.tcb.removeElementAt(i);
			}
			return newtcb;
		} while (true);
	}
}
