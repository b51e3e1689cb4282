/**
 * Diese Klasse kopiert ein TcpSegment in ein HTcpSegment für die Historie
 *
 */
public class BuildHTcpSegment {
	/**
	 * Builds a history record from the segment. It copies every header field and flag, then adds
	 * the direction, time, acceptance and state text passed in.
	 */
	public HTcpSegment BuildHTcpSegment(TcpSegment segment, boolean direction, final long zeit, final boolean accepted, final String stat) {

		HTcpSegment Hsegment = new HTcpSegment();

		Hsegment.Lpnumb = segment.Lpnumb;
		Hsegment.Dpnumb = segment.Dpnumb;
		Hsegment.Wsize = segment.Wsize;
		Hsegment.Upointer = segment.Upointer;
		Hsegment.chsum = segment.chsum;
		Hsegment.Seqnumb = segment.Seqnumb;
		Hsegment.Acknumb = segment.Acknumb;
		Hsegment.Optf = segment.Optf;
		Hsegment.Hdlength = segment.Hdlength;
		Hsegment.URG = segment.URG;
		Hsegment.ACK = segment.ACK;
		Hsegment.PSH = segment.PSH;
		Hsegment.RST = segment.RST;
		Hsegment.SYN = segment.SYN;
		Hsegment.FIN = segment.FIN;

		Hsegment.direction = direction;
		Hsegment.zeit = zeit;
		Hsegment.accepted = accepted;
		Hsegment.State =stat;

		// The payload is copied into a new array, so later changes to the segment's array leave
		// the record unchanged. segment.data must not be null, and an empty array gives an empty
		// copy.
		Hsegment.data = new byte[segment.data.length];
		for (int i = 0; i < segment.data.length; i++) {
			Hsegment.data[i] = segment.data[i];            
		}
		return Hsegment;
	}
}
