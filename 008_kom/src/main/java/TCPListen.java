import java.util.Date;

/**
 *
 * This class is called from the segarrive.java if the server gets a segment
 * and the corresponding session is in the "LISTEN" state.
 * Checks of the RST- / SYN- / ACK-flags are made and the corresponding answers
 * generated,
 * After sending a synchronization segment (SYN) the server sets a timer
 * running. If does not return the acknoledgment to the synchronization within
 * a period of time, the server generates a timeout. TCP sets the session to the "CLOSED" state.
 *
 *
 **/
public class TCPListen
{

   SegArrive parent;
   SessionControlBlock newtcb;

   public SessionControlBlock TCPListen(SegArrive p, SessionControlBlock tcb)
   {
	   parent = p;
	   newtcb = tcb;
	   // The head of fromnet is the segment being handled; every branch removes it before
	   // returning, so the next call sees the following segment.
	   do
	   {
		   // check of RST-flag
		   if (parent.segment1.RST == 1)
		   {
			   // An RST in LISTEN is dropped without reply and the session stays unchanged.
			   parent.fromnet.removeElementAt(0);
			   return newtcb;
		   }
		   // check of SYN-flag (server only)
		   else if (parent.segment1.SYN == 1)
		   {
			   // TcpStatus 3 is the value the SYN_RCVD branch is tagged with in the history entry
			   // below.
			   newtcb.TcpStatus = 3; //will got to SYN-RECEIVED
			   // The right to send is held from here until the SYN-ACK is queued, so no other
			   // sender interleaves a segment.
			   parent.tcppro.darfsenden.getrighttosend();
			   // The SYN occupies one sequence number, so the acknowledgment is the peer's
			   // sequence plus one; a peer sequence of 100 gives RCVNXT 101.
			   newtcb.RCVNXT = parent.segment1.Seqnumb + 1;
			   newtcb.IRS = parent.segment1.Seqnumb;
			   // generation of the initialisation sequence number
			   SqNbGenerator sgn = new SqNbGenerator();
			   int pissnr = sgn.getISS(parent.time);

			   TcpSegment alive_segm = new TcpSegment();
			   // sending segment with SYN- and ACK-flag up to the host
			   alive_segm.Lpnumb = parent.segment1.Dpnumb;
			   alive_segm.SYN = 1;
			   alive_segm.ACK = 1;
			   alive_segm.Dpnumb = parent.segment1.Lpnumb;
			   alive_segm.Seqnumb = pissnr;
			   alive_segm.Acknumb = newtcb.RCVNXT;
			   // The peer's advertised window is stored as the send limit for this session.
			   newtcb.RCVWND = parent.segment1.Wsize;
			   alive_segm.Hdlength = 5;
			   String a = "SYN_RCVD";
			   // window size = free space in the receive buffer
			   short a1 = (short)
			   (newtcb.toclientbuffer.capacity() -
			   newtcb.toclientbuffer.size());

			   alive_segm.Wsize = a1;
			   Checksum b = new Checksum();
			   alive_segm = b.build(alive_segm);

			   // Our SYN also uses one sequence number: with ISS 500 the next data byte is 501
			   // while 500 stays unacknowledged.
			   newtcb.SNDNXT = pissnr + 1;
			   newtcb.SNDUNA = pissnr;
			   newtcb.ISS = pissnr;
			   // A port fixed when the session was opened is kept; only an unset port of 0 is
			   // taken from the segment.
			   if (newtcb.Dpnumb == 0) {
				   newtcb.Dpnumb = parent.segment1.Lpnumb;
			   }
			   HistoryElement sav = new BuildHTcpSegment().BuildHTcpSegment(alive_segm,
					   true,
							   new Date().getTime(),
							   true,
							   a);
			   parent.tcppro.history.addElement(sav);

			   parent.tonet.putElement(alive_segm);
			   parent.tcppro.darfsenden.giverighttosend();
			   parent.fromnet.removeElementAt(0);
			   // from now on timeoutmechanism running !!
			   Timeout timekontrol = new Timeout(parent.halt, parent.tcppro, 3, parent.tcb, newtcb);
			   return newtcb;
		   }
		   // check of ACK-flag: an ACK is answered with a reset,
		   // the session stays in LISTEN
		   else if (parent.segment1.ACK == 1)
		   {
			   TcpSegment alive_segm = new TcpSegment();
			   // sending segment with RST-flag up to the host
			   alive_segm.Lpnumb = parent.segment1.Dpnumb;
			   alive_segm.RST = 1;
			   short a1 = (short)
			   (newtcb.toclientbuffer.capacity() -
			   newtcb.toclientbuffer.size());

			   alive_segm.Wsize = a1;
			   alive_segm.Dpnumb = parent.segment1.Lpnumb;
			   // The reset takes its sequence number from the acknowledgment of the offending
			   // segment and carries no ACK flag.
			   alive_segm.Seqnumb = parent.segment1.Acknumb;
			   alive_segm.Hdlength = 5;
			   String a = "LISTEN";

			   Checksum b = new Checksum();
			   alive_segm = b.build(alive_segm);

			   HistoryElement sav = new BuildHTcpSegment().BuildHTcpSegment(alive_segm,
					   true,
							   new Date().getTime(),
							   true,
							   a);
			   parent.tcppro.history.addElement(sav);

			   parent.tonet.putElement(alive_segm);
			   parent.fromnet.removeElementAt(0);

			   return newtcb;
		   }
		   // A segment with none of RST, SYN or ACK is discarded; the next call examines the
		   // segment now at the head.
		   parent.fromnet.removeElementAt(0);
		   return newtcb;

	   }
	   while (true);
   }
}
