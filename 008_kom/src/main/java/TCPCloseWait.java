import java.util.Date;

public class TCPCloseWait{

	SegArrive 					parent;
	SessionControlBlock newtcb; 	
	int									j;

	public SessionControlBlock TCPCloseWait(SegArrive sa,
																					SessionControlBlock ct,
																					int j){
	
		parent 	= sa;
		newtcb 	= ct;
		this.j 	= j;
		
		// An in-order segment with ACK, RST or SYN is handled; any other segment drops the
		// head segment of fromnet and returns.
		while(true){
	
		// check rcv_nxt with seqnumb
		if (parent.segment1.Seqnumb == newtcb.RCVNXT){

		if (parent.segment1.ACK == 1)
		{
			// new timestamp
			newtcb.setack.setAck();
			// The send right is held while the control block fields are updated.
			parent.tcppro.darfsenden.getrighttosend();
			newtcb.SNDNXT = parent.segment1.Acknumb;
			newtcb.RCVNXT = parent.segment1.Seqnumb + 1;
			newtcb.RCVWND = parent.segment1.Wsize;
			newtcb.acktime = (new Date()).getTime();
			parent.fromnet.removeElementAt(0);							// remove ACK Segment from fromnet vector

			parent.tcppro.darfsenden.giverighttosend();
			// return sessioncontrolblock
			return newtcb;
		}
		
		// in CloseWait on RST we clear the retransmissionqueue, set TcpStatus
		// to "no connection" (0) and remove the sessioncontrolblock
		else if (parent.segment1.RST == 1){
			
			newtcb.partnerresp = -1;
			newtcb.TcpStatus = 0;

			// delete retransmissionqueue
			newtcb.retqueue.removeAllElements();
			parent.fromnet.removeElementAt(0);
			// The connection count drops together with removal of the block at index j, so j must
			// still index this block.
			parent.tcppro.cid --;
			parent.tcb.removeElementAt(j);
			return newtcb;
		
		}
		// in CloseWait we get a SYN segment, we don't know if the server is
		// down, so we delete the TCP control block
		else if (parent.segment1.SYN == 1){

			parent.fromnet.removeElementAt(0);
			newtcb.TcpStatus = 0;
			parent.tcb.removeElementAt(j);
			parent.tcppro.cid --;
			return newtcb;

		}
	}
		// drop the segment that did not fit
		parent.fromnet.removeElementAt(0);
		return newtcb;
	}

}}
