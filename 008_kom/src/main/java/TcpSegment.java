/**
 *
 * This is a simulated TCP segment
 *
 *
 */
public class TcpSegment
{

	public short Lpnumb; // 16 bit number of local port
	public short Dpnumb; // 16 bit number of destination port
	/**
	 * Sequence numbers are signed Java ints, so values above 2^31-1 appear as negative numbers and
	 * ordering comparisons on them follow signed arithmetic.
	 */
	public int Seqnumb; // 32 bit sequence number
	public int Acknumb; // 32 bit acknowledgment number

	public byte Hdlength; // 8 bit length of header, without simulated user data)

	public byte URG; // 1 Bit (U) = flag urgent pointer up to the upper layer
	public byte ACK; // 1 Bit (A) = acknowledgment number set
	public byte PSH; // 1 Bit (P) = PUSH push function
	public byte RST; // 1 Bit (R) = RESET reset connection
	public byte SYN; // 1 Bit (S) = SYNC synchronize Seqnumber
	public byte FIN; // 1 Bit (F) = FIN End
	/**
	 * Window values are stored as a signed short, so a free space above 32767 bytes appears
	 * negative.
	 */
	public short Wsize; // 16 bit window size
	public short chsum; // 16 bit  TCP checksum
	public short Upointer; // 16 bit urgent pointer

	// option field
	public int[] Optf = new int[0] ;

	public byte reserved; // Reserved for future use

	// data field, variable length
	public byte[] data = new byte[0];

}
