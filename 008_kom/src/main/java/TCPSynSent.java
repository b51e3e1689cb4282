import java.util.Date;

/**
 *
 * This class is called from segarrive.java if a reply of the server is expected (the client is waiting now).
 * Checks of the RST- / SYN- / ACK-flags are made and the corresponding answers
 * generated.
 * After sending a synchronization segment (SYN) the client sets a timer
 * running. If does not return the acknoledgment to the synchronization within
 * a period of time, the client generates a timeout. TCP sets the session to the "CLOSED" state.
 *
 *
 **/
public class TCPSynSent
{

	SegArrive parent;
	SessionControlBlock newtcb;
	int index;

	public SessionControlBlock TCPSynSent(SegArrive p,SessionControlBlock tcb,int ind)
	{
		parent=p;
		newtcb=tcb;
		index=ind;
		do
		{
			// check of SYN-flag (client only)
			if (parent.segment1.SYN==1)
			{

				// if SYN and ACK is set
				// 2. Step of the small handshake (the client sends an acknowledge)
				if (parent.segment1.ACK==1)
				{
                    // Timer wird reseted
                    newtcb.setack.setAck();


				    newtcb.TcpStatus=4; //will got to IDLE
					// The peer's SYN takes one sequence number, so a peer sequence of 700 gives
					// RCVNXT 701.
					newtcb.RCVNXT=parent.segment1.Seqnumb+1;
					newtcb.IRS=parent.segment1.Seqnumb;
					newtcb.SNDUNA=parent.segment1.Acknumb;
                    // The SYN-ACK acknowledges our SYN, so nothing is left to retransmit.
                    newtcb.retqueue.removeAllElements();
					TcpSegment alive_segm = new TcpSegment();
					SqNbGenerator sgn = new SqNbGenerator();
					// The returned value is not used; the sequence number of the ACK comes from
					// SNDNXT.
					sgn.getISS(parent.time);
					alive_segm.Lpnumb=parent.segment1.Dpnumb;
					newtcb.partnerresp=0;
					alive_segm.SYN=0; // sending segment with ACK-flag up to the host
					alive_segm.ACK=1;
					alive_segm.Dpnumb=parent.segment1.Lpnumb;
					alive_segm.Seqnumb=newtcb.SNDNXT;
					newtcb.Dpnumb=parent.segment1.Lpnumb;
					newtcb.RCVWND = parent.segment1.Wsize;
					// SNDNXT is incremented after it is copied into the ACK segment, so the
					// segment carries the value before the increment.
					newtcb.SNDNXT++;

					alive_segm.Acknumb=parent.segment1.Seqnumb+1;
					alive_segm.Hdlength=5;
					String a = "ESTABLISHED";
					// window size = free space in the receive buffer
					short a1 = (short) (newtcb.toclientbuffer.capacity()-newtcb.toclientbuffer.size());

					alive_segm.Wsize=a1;

					Checksum b = new Checksum();
					alive_segm = b.build(alive_segm);

					HistoryElement sav = new BuildHTcpSegment().BuildHTcpSegment(
							alive_segm,
							true,
							new Date().getTime(),
							true, a);
					parent.tcppro.history.addElement(sav);

					parent.tonet.putElement(alive_segm);
					parent.fromnet.removeElementAt(0);
					return newtcb;
				}
				// if SYN is set without ACK
				// so we deal with a simultaneous open
				else
				{
					// Both sides sent SYN: we answer with a SYN-ACK and enter SYN_RCVD as a server
					// would.
					TcpSegment alive_segm = new TcpSegment();
					// sending segment with SYN-flag up to the host
					newtcb.TcpStatus=3; //will got to SYN-RECEIVED
					parent.tcppro.darfsenden.getrighttosend();


					newtcb.RCVNXT=parent.segment1.Seqnumb+1;
					newtcb.IRS=parent.segment1.Seqnumb;
					newtcb.SNDUNA=parent.segment1.Acknumb;
					alive_segm.Lpnumb=parent.segment1.Dpnumb;
					alive_segm.Dpnumb=parent.segment1.Lpnumb;
					alive_segm.Seqnumb=newtcb.SNDNXT;
					alive_segm.Acknumb=newtcb.RCVNXT;
					newtcb.RCVWND = parent.segment1.Wsize;
					alive_segm.SYN=1;
					alive_segm.ACK=1;
					alive_segm.Hdlength=5;
					String a = "SYN_RCVD";
					// window size = free space in the receive buffer
					short a1 = (short) (newtcb.toclientbuffer.capacity()-newtcb.toclientbuffer.size());

					alive_segm.Wsize=a1;

					Checksum b = new Checksum();
					alive_segm = b.build(alive_segm);

					HistoryElement sav = new BuildHTcpSegment().BuildHTcpSegment(
							alive_segm,
							true,
							new Date().getTime(),
							true, a);
					parent.tcppro.history.addElement(sav);

					parent.tonet.putElement(alive_segm);
					parent.fromnet.removeElementAt(0);
					parent.tcppro.darfsenden.giverighttosend();

					Timeout timekontrol = new Timeout(parent.halt, parent.tcppro, 3, parent.tcb, newtcb);
					// Incremented only after the SYN-ACK is queued, so the segment carries the old
					// SNDNXT.
					newtcb.SNDNXT++;
					return newtcb;
				}
			}
			// check ACK-flag
			else if (parent.segment1.ACK==1)
			{
				// check RST-flag
				if (parent.segment1.RST==1)
				{
					parent.fromnet.removeElementAt(0);
					return newtcb;
				}
                // unacceptable acknowledgment number (SEG.ACK =< ISS or SEG.ACK > SND.NXT)
				else if ((parent.segment1.Acknumb<=newtcb.ISS)|(parent.segment1.Acknumb>newtcb.SNDNXT))
				{
					TcpSegment alive_segm = new TcpSegment();
                    // sending segment with RST-flag up to the host
					alive_segm.Lpnumb=parent.segment1.Dpnumb;
					alive_segm.RST=1;
					// The window is read from the vector entry at index, not from newtcb; this
					// assumes index still refers to the same session.
					short a1 = (short) (((SessionControlBlock) parent.tcb.elementAt(index)).toclientbuffer.capacity()-((SessionControlBlock)parent.tcb.elementAt(index)).toclientbuffer.size());

					alive_segm.Wsize=a1;
					alive_segm.Dpnumb=parent.segment1.Lpnumb;
					alive_segm.Seqnumb=parent.segment1.Acknumb;
					alive_segm.Hdlength=5;

					String a = "SYN_SENT";
					Checksum b = new Checksum();
					alive_segm = b.build(alive_segm);

					HistoryElement sav = new BuildHTcpSegment().BuildHTcpSegment(
							alive_segm,
							true,
							new Date().getTime(),
							true, a);
					parent.tcppro.history.addElement(sav);

					parent.tonet.putElement(alive_segm);
					parent.fromnet.removeElementAt(0);
					return newtcb;
				}
			}
			// A segment without SYN or ACK, or an ACK inside the acceptable range, is dropped.
			parent.fromnet.removeElementAt(0);
			return newtcb;

		} while (true);
	}
}
