public class TCPClosing
{

	SegArrive					parent;
	SessionControlBlock newtcb;
	int								j;

	public SessionControlBlock TCPClosing(SegArrive sa,
																				SessionControlBlock ct,
																				int j){

		parent 	= sa;
		newtcb 	= ct;
		this.j 	= j;

		// Each call consumes the segment at the head of fromnet and returns.

		// check rcv_nxt with seqnumb
		if (parent.segment1.Seqnumb == newtcb.RCVNXT){


		// in Closing on RST we clear the retransmissionqueue, set TcpStatus
		// to "no connection" (0) and remove the sessioncontrolblock
		if (parent.segment1.RST == 1){

		newtcb.partnerresp = -1;
		newtcb.TcpStatus = 0;

		// delete retransmissionqueue
		newtcb.retqueue.removeAllElements();

		parent.fromnet.removeElementAt(0);
		parent.tcb.removeElementAt(j);

		parent.tcppro.cid --;
		return newtcb;

		}
		// in Closing we get a SYN segment, we don't know if the server is
		// down, so we delete the TCP control block
		else if (parent.segment1.SYN == 1){

		parent.fromnet.removeElementAt(0);
		newtcb.TcpStatus = 0;
		parent.tcb.removeElementAt(j);
		parent.tcppro.cid --;
		return newtcb;

		}
	}

		// in Closing Segment must be with ACK
		if (parent.segment1.ACK == 1){

		// A matching ACK moves the connection to time-wait (10) and updates the send and receive
		// pointers under the send right.
		newtcb.setack.setAck();
		// 10: time wait
		newtcb.TcpStatus = 10;

		parent.tcppro.darfsenden.getrighttosend();
		newtcb.SNDUNA = parent.segment1.Acknumb;
		newtcb.SNDNXT = parent.segment1.Acknumb + 1;
		newtcb.RCVNXT = parent.segment1.Seqnumb + 1;
		parent.tcppro.darfsenden.giverighttosend();
		}
		// start timer
		new Timeout(parent.halt,parent.tcppro,10,parent.tcb,newtcb);

		parent.fromnet.removeElementAt(0);
		return newtcb;
	}
}
