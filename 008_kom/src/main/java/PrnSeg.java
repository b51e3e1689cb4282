/**
 * Prints each header field of a TcpSegment and the length of its data array to standard output,
 * one line per field. PrnSeg has a void return type, so it is an ordinary method, not a
 * constructor, and must be called on an instance.
 */
public class PrnSeg {

    public void PrnSeg (TcpSegment segment) {

    System.out.println("Lp = "+ segment.Lpnumb );
    System.out.println("Dp = "+ segment.Dpnumb );
    System.out.println("Sqnb = "+ segment.Seqnumb );
    System.out.println("Acknb = "+ segment.Acknumb );
    System.out.println("Hdlength = "+ segment.Hdlength );
    System.out.println("URG = "+ segment.URG );
    System.out.println("ACK = "+ segment.ACK );
    System.out.println("PSH = "+ segment.PSH );
    System.out.println("RST = "+ segment.RST );
    System.out.println("SYN = "+ segment.SYN );
    System.out.println("FIN = "+ segment.FIN );
    System.out.println("Wsize = "+ segment.Wsize );
    System.out.println("Upointer = "+ segment.Upointer );
    System.out.println("Datalength "+ segment.data.length);
    }
}
