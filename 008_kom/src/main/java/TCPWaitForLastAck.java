import java.util.Date;

/**
 *
 * This class is called from the segarrive.java in the "LAST_ACK" state.
 * Checks of the RST- / SYN- / ACK-flags are made.
 *
 *
 **/
public class TCPWaitForLastAck
{

	SegArrive parent;
	SessionControlBlock newtcb;
	int index;

	public SessionControlBlock TCPWaitForLastAck(SegArrive p,SessionControlBlock tcb,int ind)
	{
		parent=p;
		newtcb=tcb;
		index=ind;
		do
		 {


			// Prints to the console on every pass through the loop.
			System.out.println("hier in Last_Ack");

			 // if segmentnumber matches the expected segmentnumber
			// (analog SEG.SEQ=RCV.NXT) continue...
			if (parent.segment1.Seqnumb==newtcb.RCVNXT)
			{
				// check ACK-Flag (analog SEGACK in (SNDUNA,SNDNXT)+ACK=1)
				// continue with CLOSED
				if (parent.segment1.ACK==1)
				{
                    newtcb.setack.setAck(); // start Piggyback-timer
                    parent.tcppro.darfsenden.getrighttosend();


					newtcb.SNDNXT=parent.segment1.Acknumb;
					newtcb.RCVNXT=parent.segment1.Seqnumb+1;
					newtcb.RCVWND = parent.segment1.Wsize;
					// The time of this acknowledgment is recorded in the session before it is
					// closed.
					newtcb.acktime = new Date().getTime();
					parent.fromnet.removeElementAt(0);

					parent.tcppro.darfsenden.giverighttosend();

					newtcb.TcpStatus=0; //remove session, got to CLOSED;
					// The timer is started with 0 here, while the SYN paths pass 3.
					Timeout timekontrol = new Timeout(parent.halt, parent.tcppro,0,parent.tcb,newtcb);
					// The entry is found by port rather than index before it is removed.
					int i= new Suche().port(parent.segment1.Dpnumb,parent.tcb);
					if (i>=0)// delete session out of the TCB again
					{
						parent.tcppro.cid= parent.tcppro.cid-1;
						parent.tcb.removeElementAt(i);
					}
					return newtcb;
				}
				// check of RST-flag
				else if (parent.segment1.RST==1)
				{
					newtcb.partnerresp = -1;
					newtcb.TcpStatus=0; //will got to CLOSED
					newtcb.retqueue.removeAllElements();
					parent.fromnet.removeElementAt(0);
					// Unlike the ACK branch, these branches remove by the index passed in.
					parent.tcb.removeElementAt(index);
					parent.tcppro.cid=parent.tcppro.cid-1;

					return newtcb;
				}
				// check of SYN-flag
				else if (parent.segment1.SYN ==1)
				{
					parent.fromnet.removeElementAt(0);
					newtcb.TcpStatus=0; //will got to CLOSED
					parent.tcb.removeElementAt(index);
					parent.tcppro.cid=parent.tcppro.cid-1;

					return newtcb;
				}
			}
			parent.fromnet.removeElementAt(0);
			return newtcb;
		} while (true);
	}
}
