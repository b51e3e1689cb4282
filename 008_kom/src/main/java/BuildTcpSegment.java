/**
 * Makes TCP segments for connection setup, data, closing and reset. Each method fills in the
 * ports, sequence number and a flag combination on a new TcpSegment, stores it in a 500-slot array
 * and returns it. The slot is taken by post-incrementing segmentcnt. When the value read is 500,
 * slot 0 is used and the counter is set to 0; for example, reads of 498 and 499 fill those slots,
 * and the next read of 500 fills slot 0. Every method is synchronized on the instance, so the
 * counter and the slots change under one lock.
 */
public class BuildTcpSegment {
  protected TcpSegment[] segment = new TcpSegment[500];
  protected int segmentcnt;		
	
  public final synchronized TcpSegment init(short Lport,short Dport, int seq) {
	int segmentcnt = this.segmentcnt++;
	if (segmentcnt == 500) {
	  segmentcnt = 0;
	  this.segmentcnt = 0;
	}
	segment[segmentcnt] = new TcpSegment();
	segment[segmentcnt].Lpnumb = Lport;
	segment[segmentcnt].Dpnumb = Dport;
	segment[segmentcnt].Seqnumb = seq;
	segment[segmentcnt].SYN = 1;
	return segment[segmentcnt];		
  }
	
  /**
   * Builds a SYN+ACK segment that acknowledges the peer's sequence number plus one: back 1000
   * gives Acknumb 1001.
   */
  public final synchronized TcpSegment init(short Lport,short Dport, int seq, int back) {
	int segmentcnt = this.segmentcnt++;
	if (segmentcnt == 500) {
	  segmentcnt = 0;
	  this.segmentcnt = 0;
	}
	segment[segmentcnt] = new TcpSegment();
	segment[segmentcnt].Lpnumb = Lport;
	segment[segmentcnt].Dpnumb = Dport;
	segment[segmentcnt].Seqnumb = seq;
	segment[segmentcnt].SYN = 1;
	segment[segmentcnt].Acknumb = back + 1;
	segment[segmentcnt].ACK = 1;
	return segment[segmentcnt];		
  }
	
  /**
   * Builds a plain ACK. Unlike the other methods, Acknumb is back itself, not back+1.
   */
  public final synchronized TcpSegment initack(short Lport, short Dport, int seq, int back) {
	int segmentcnt = this.segmentcnt++;
	if (segmentcnt == 500) {
	  segmentcnt = 0;
	  this.segmentcnt = 0;
	}
	segment[segmentcnt] = new TcpSegment();
	segment[segmentcnt].Lpnumb = Lport;
	segment[segmentcnt].Dpnumb = Dport;
	segment[segmentcnt].Seqnumb = seq;
	segment[segmentcnt].Acknumb = back;
	segment[segmentcnt].ACK = 1;
	return segment[segmentcnt];
  }
	
  public final synchronized TcpSegment sendseg(short Lport,short Dport, int seq, int back, byte[] data) {
	int segmentcnt = this.segmentcnt++;
	if (segmentcnt == 500) {
	  segmentcnt = 0;
	  this.segmentcnt = 0;
	}
	segment[segmentcnt] = new TcpSegment();
	segment[segmentcnt].Lpnumb = Lport;
	segment[segmentcnt].Dpnumb = Dport;
	segment[segmentcnt].Seqnumb = seq;
	segment[segmentcnt].Acknumb = back+1;
	segment[segmentcnt].ACK = 1;
	segment[segmentcnt].data = new byte[data.length];
	// The segment holds the caller's own array, so later changes to data show up in the segment.
	segment[segmentcnt].data = data;
	return segment[segmentcnt];
  }
	
  /**
   * Builds a FIN+ACK segment whose Acknumb is back+1.
   */
  public final synchronized TcpSegment closeseg(short Lport, short Dport, int seq, int back) {
	int segmentcnt = this.segmentcnt++;
	if (segmentcnt == 500) {
	  segmentcnt = 0;
	  this.segmentcnt = 0;
	}
	segment[segmentcnt] = new TcpSegment();
	segment[segmentcnt].Lpnumb = Lport;
	segment[segmentcnt].Dpnumb = Dport;
	segment[segmentcnt].Seqnumb = seq;
	segment[segmentcnt].FIN = 1;
	segment[segmentcnt].Acknumb = back + 1;
	segment[segmentcnt].ACK = 1;
	return segment[segmentcnt];
  }
	
  /**
   * Builds a bare reset that carries only the sequence number and no acknowledgment.
   */
  public final synchronized TcpSegment closerst(short Lport, short Dport, int seq) {
	int segmentcnt = this.segmentcnt++;
	if (segmentcnt == 500) {
	  segmentcnt = 0;
	  this.segmentcnt = 0;
	}
	segment[segmentcnt] = new TcpSegment();
	segment[segmentcnt].Lpnumb = Lport;
	segment[segmentcnt].Dpnumb = Dport;
	segment[segmentcnt].RST = 1; 
	segment[segmentcnt].Seqnumb = seq;
	return segment[segmentcnt];
  }
	
  /**
   * Builds a RST+ACK with sequence number 0. data serves only for its length and is not attached:
   * back 500 with 20 bytes gives Acknumb 520.
   */
  public final synchronized TcpSegment closerst(short Lport, short Dport, int back, byte[] data) {
	int segmentcnt = this.segmentcnt++;
	if (segmentcnt == 500) {
	  segmentcnt = 0;
	  this.segmentcnt = 0;
	}
	segment[segmentcnt] = new TcpSegment();
	segment[segmentcnt].Lpnumb = Lport;
	segment[segmentcnt].Dpnumb = Dport;
	segment[segmentcnt].RST = 1; 
	segment[segmentcnt].Seqnumb = 0;
	segment[segmentcnt].ACK = 1;
	segment[segmentcnt].Acknumb = back + data.length;
	return segment[segmentcnt];
  }
}
