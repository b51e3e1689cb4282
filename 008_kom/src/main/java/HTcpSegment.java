/**
 * A plain record of every TCP header field, plus direction, zeit, the accepted flag, a State
 * string and hl, which are used for history entries.
 */
public class HTcpSegment implements HistoryElement {
   public short Lpnumb;
   public short Dpnumb;
   public int Seqnumb;
	public int Acknumb;
	public byte Hdlength;
	public short Wsize;
	public short chsum;
	public short Upointer;
   public int[] Optf = new int[0];
   public byte URG;
   public byte ACK;
   public byte PSH;
   public byte RST;
   public byte SYN;
   public byte FIN;
   public byte[] data = new byte[0];
   public byte reserved;
   public boolean direction;
   public long zeit;
   public boolean accepted=true;
   public String State="";
   public int hl;
}
