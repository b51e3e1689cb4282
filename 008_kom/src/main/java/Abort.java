/*
 * Aborts the connection whose id is connId in the parent's TCB list and returns 0, or -2 when no
 * entry matches. The action depends on the TCB's TcpStatus. For statuses 1 and 2 the entry is
 * simply dropped. For statuses 3, 4, 5, 7 and 8 a reset segment is first built, logged to history
 * and queued for the network. Every removal also decrements parent.cid.
 */
import java.util.Date;

public class Abort {
	
	TcpProtocol parent;
	
	public final synchronized int Abort(TcpProtocol parent, int connId) {
		this.parent = parent;
		int conid;
		TcpSegment Segment = new TcpSegment();
		SessionControlBlock TCB = new SessionControlBlock();
		// Suche.conid gives the entry's index in tcbbuffer, or -1 when none matches.
		conid = new Suche().conid(connId, this.parent.tcbbuffer);
		if (conid == -1) 
			return -2;
		else {
			TCB = (SessionControlBlock) this.parent.tcbbuffer.elementAt(conid);
			
			switch (TCB.TcpStatus) {	
				
				case 1:
				case 2:
					this.parent.tcbbuffer.removeElementAt(conid); //TCB Eintrag loeschen;
					this.parent.cid--;
					return 0;
				case 3:
				case 4:
				case 5:
				case 7:
				case 8:
				 	Segment.Lpnumb = TCB.Lpnumb;
					Segment.Dpnumb = TCB.Dpnumb;
					Segment.Acknumb = TCB.RCVNXT;
					Segment.Seqnumb = TCB.SNDNXT;
					// The advertised window is the free space left in the client buffer: capacity
					// 100 with 30 held gives 70.
					Segment.Wsize = (short) (TCB.toclientbuffer.capacity()-TCB.toclientbuffer.size());
					Segment.RST = 1;
					Segment.Hdlength = 5;
					
					// From here on the segment returned by Checksum.build is the one logged and
					// sent.
					Segment = new Checksum().build(Segment);
					
					String stat = "ClOSED";
					this.parent.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(
						Segment,
						true,
						new Date().getTime(),
						true,
						stat
					));

					this.parent.tonetbuffer.putElement(Segment); //Segment ans Netzerk abgeben 
					// The entry is removed only after the reset has been queued, because the
					// segment is built from its fields.
					this.parent.tcbbuffer.removeElementAt(conid); //TCB Eintrag loeschen;
					this.parent.cid--;
					return 0;
				default:
					int prconid;
					// Any other status removes the entry found for connId.
					prconid = new Suche().conid(connId, this.parent.tcbbuffer);
					if (prconid >= 0) {
						this.parent.tcbbuffer.removeElementAt(prconid);
						this.parent.cid--;
					}
					return 0;	 			
			}
		}
	}
}
