/**
 *
 * This class is called from the segarrive.java, if a segment, whose checksum is correct, arrives in
 * case of the "SYN_RCVD" state. Now the status can be changed to "IDLE".
 *
 *
 **/
public class TCPSynReceived
{
	SegArrive parent;
	SessionControlBlock newtcb;
	int index;


   /**
    * Returns the updated session; only an in-sequence segment can change the state.
    */
   public SessionControlBlock TCPSynReceived(SegArrive p,SessionControlBlock tcb,int ind)
   {
	 parent=p;
	 newtcb=tcb;
	 index=ind;
	 do
	 {
        // if segmentnumber matches the expected segmentnumber
		// (analog SEG.SEQ=RCV.NXT) continue...
		if (parent.segment1.Seqnumb==newtcb.RCVNXT)
		{
			// check ACK-Flag (analog SEGACK in (SNDUNA,SNDNXT)+ACK=1)
			// continue with IDLE
		    if (parent.segment1.ACK==1)
		    {
                newtcb.setack.setAck(); // Piggyback-Timer wird gestartet
				newtcb.TcpStatus=4; //will got to IDLE

                parent.tcppro.darfsenden.getrighttosend();


				// The peer's ACK in reply to our SYN-ACK advances the expected receive number by
				// one.
				newtcb.RCVNXT++;
				// Our next send number is taken directly from the peer's acknowledgment.
				newtcb.SNDNXT=parent.segment1.Acknumb;
				newtcb.RCVWND = parent.segment1.Wsize;
				newtcb.Dpnumb = parent.segment1.Lpnumb;
				parent.fromnet.removeElementAt(0);

				parent.tcppro.darfsenden.giverighttosend();

				return newtcb;
			}
            // check RST-Flag
		    else if (parent.segment1.RST==1)
			{
				parent.fromnet.removeElementAt(0);
				newtcb.TcpStatus=1;//will go to LISTEN

				return newtcb;
		    }
            // check SYN-Flag
		    else if (parent.segment1.SYN ==1)
			{
				parent.fromnet.removeElementAt(0);
				newtcb.TcpStatus=0;//will got to CLOSED
				// The session is removed from the vector by its index and the connection count is
				// reduced to match.
				parent.tcb.removeElementAt(index);
				parent.tcppro.cid=parent.tcppro.cid-1;
				return newtcb;
			}
            else if (parent.segment1.FIN==1)
            {
                parent.fromnet.removeElementAt(0);
				newtcb.TcpStatus=5;//will got to CLOSEWAIT

				return newtcb;
			}
		}
            // Out-of-sequence segments and segments without a handled flag are dropped.
            parent.fromnet.removeElementAt(0);
            return newtcb;
    } while (true);
    }
}
