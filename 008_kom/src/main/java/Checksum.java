/**
 * Computes a 16-bit additive checksum over a segment. The ports, the sequence and acknowledgement
 * numbers, the six flags, the window, the urgent pointer and the header length are summed, then
 * each data and option element is added, with the sum wrapping within a short. build stores the
 * result in chsum. pruefe recomputes the sum, prints it and returns whether it equals chsum.
 */
public class Checksum {
	
	public final synchronized TcpSegment build(TcpSegment p) {
		int i=0;
		
		p.chsum=(short)(p.Lpnumb + p.Dpnumb +p.Seqnumb + p.Acknumb + p.URG +p.ACK +p.PSH +p.RST +p.SYN +p.FIN + p.Wsize + p.Upointer + p.Hdlength);
		
		for( i=0; i<p.data.length; i++ )	{
			p.chsum +=p.data[i];
		}
		
		for( i=0; i<p.Optf.length; i++ )	{
			p.chsum +=p.Optf[i];
		}
		return p;
	}
		
	public final synchronized boolean pruefe(TcpSegment p) {
		short pruefsumme=0;
		int i=0;
		pruefsumme=(short)(p.Lpnumb + p.Dpnumb +p.Seqnumb + p.Acknumb + p.URG +p.ACK +p.PSH +p.RST +p.SYN +p.FIN + p.Wsize + p.Upointer + p.Hdlength);
		
		for( i=0; i<p.data.length; i++ )	{
			pruefsumme +=p.data[i];
		}
		
		for( i=0; i<p.Optf.length; i++ )	{
			pruefsumme +=p.Optf[i];
		}
		
		System.out.println( new StringBuffer("berechnete Checksum: ").append(pruefsumme).toString());
		if(p.chsum-pruefsumme == 0)
			return true;
		else
			return false;
	}
}
