/*
 * Reads incoming TCP segments from the fromnet buffer in an endless loop, checks each checksum,
 * logs each one to the protocol's history and then routes it. A segment for a port with no entry
 * in tcb gets a reset in reply, unless it is itself a reset, and is then dropped. A segment for a
 * known connection goes to a handler chosen by the connection's TcpStatus, together with this
 * object, so the handler can reach segment1 and both buffers. The constructor sets every field
 * before it starts the worker thread.
 */
import java.util.Date;
import java.util.Vector;

public class SegArrive extends Thread {

    Thread sa;

    protected Vector tcb;
    protected HostNetBuffer tonet, fromnet;
    public TcpSegment segment1 = new TcpSegment();
    public long time;
    protected BuildTcpSegment neuseg = new BuildTcpSegment();
    protected Vector queue = new Vector(30);
    protected TcpProtocol tcppro;

    boolean next;
    public boolean singlestep = true;
    public boolean stopped;

    TcpStarter starter;

    ThreadGroup halt;

    /**
     * super(halt, ...) only places this object in the thread group. The loop runs on the separate
     * thread sa that the overridden start() creates, which is why start() is called last, after
     * every field that run() reads has been set.
     */
    public SegArrive(TcpProtocol parent, ThreadGroup halt, Vector tcb, HostNetBuffer tonetbuffer, HostNetBuffer fromnetbuffer, long time) {
        super(halt, "SegArrive");
        this.tcb = tcb;
        tonet = tonetbuffer;
        fromnet = fromnetbuffer;
        this.time = time;
        tcppro = parent;
        this.halt = halt;
        starter = parent.outerparent;
        start();
    }

    /**
     * Overrides Thread.start without calling super.start(), so this Thread object itself never
     * runs. A second call does nothing because sa is already set.
     */
    public void start() {
        if (sa == null) {
            sa = new Thread(this);
            sa.start();
        }
    }

    /**
     * Because run is synchronized, it holds this object's monitor for the whole endless loop.
     */
    public synchronized void run() {
        while (true) {
            boolean hilf;

            // The segment at index 0 is read, not removed. The branches for unknown ports and bad
            // checksums remove it, but the dispatch branch below does not.
            segment1 = (TcpSegment) fromnet.getelementAt(0);
            hilf = new Checksum().pruefe(segment1);

            if (hilf) {

                String state = tcppro.outerparent.chkstat.getState(tcppro.host);
                /* Datenpaket wird im Info-Fenster ausgegeben */
                tcppro.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(segment1, false, new Date().getTime(), true, state));
                // Looks up segment1's destination port in tcb and gets the index of the entry, or
                // -1 when no entry matches.
                int conid = new Suche().port(segment1.Dpnumb, tcb);
                if (conid == -1) {
                    // A reset sent to an unknown port is dropped without a reply, so a reset is
                    // never answered with another reset.
                    if (segment1.RST == 1) {
                        fromnet.removeElementAt(0);
                    } else if (segment1.ACK == 0) {
                        // A segment without ACK gets a reset that carries ACK and sequence 0 and
                        // acknowledges what arrived. For example, a SYN with Seqnumb 100 and no
                        // data yields Acknumb 101.
                        TcpSegment reset = new TcpSegment();
                        reset.Lpnumb = segment1.Dpnumb;
                        reset.RST = 1;
                        reset.Dpnumb = segment1.Lpnumb;
                        reset.Seqnumb = 0;
                        reset.ACK = 1;
                        // The data length plus one for a SYN bit is added; a FIN bit does not count
                        // toward the acknowledged sequence space here.
                        reset.Acknumb = segment1.Seqnumb + segment1.data.length + (segment1.SYN == 1 ? 1 : 0);
                        reset.Hdlength = 5;
                        // The checksum is built after every field is set, so changing any field
                        // afterwards would leave it wrong.
                        reset = new Checksum().build(reset);
                        // Logged with true where received segments use false, and with state
                        // "CLOSED" because no connection exists for this port.
                        tcppro.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(reset, true, new Date().getTime(), true, "CLOSED"));
                        tonet.putElement(reset);
                        fromnet.removeElementAt(0);
                    } else {
                        // A segment carrying ACK gets a reset whose sequence number is the
                        // acknowledgement number it carried, and no ACK bit is set here. For
                        // example, Acknumb 500 gives a reset with Seqnumb 500.
                        TcpSegment reset = new TcpSegment();
                        reset.Lpnumb = segment1.Dpnumb;
                        reset.RST = 1;
                        reset.Dpnumb = segment1.Lpnumb;
                        reset.Seqnumb = segment1.Acknumb;
                        reset.Hdlength = 5;
                        reset = new Checksum().build(reset);
                        tcppro.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(reset, true, new Date().getTime(), true, "CLOSED"));
                        tonet.putElement(reset);
                        fromnet.removeElementAt(0);
                    }
                } else {
                    SessionControlBlock SCB = new SessionControlBlock();
                    SCB = (SessionControlBlock) tcb.elementAt(conid);
                    // Each status value from 1 to 10 picks one handler. A value outside that range
                    // matches no case, and nothing is done with the segment.
                    switch (SCB.TcpStatus) {
                        case 1:
                            TCPListen listen = new TCPListen();
                            listen.TCPListen(this, SCB);
                            break;
                        case 2:
                            TCPSynSent synsent = new TCPSynSent();
                            synsent.TCPSynSent(this, SCB, conid);
                            break;
                        case 3:
                            TCPSynReceived synreceived = new TCPSynReceived();
                            synreceived.TCPSynReceived(this, SCB, conid);
                            break;
                        case 4:
                            TCPEstablished established = new TCPEstablished();
                            established.TCPEstablished(this, SCB, conid);
                            break;
                        case 5:
                            TCPCloseWait closewait = new TCPCloseWait();
                            closewait.TCPCloseWait(this, SCB, conid);
                            break;
                        case 6:
                            TCPWaitForLastAck waitforlastack = new TCPWaitForLastAck();
                            waitforlastack.TCPWaitForLastAck(this, SCB, conid);
                            break;
                        case 7:
                            TCPFinWait_1 finwait1 = new TCPFinWait_1();
                            finwait1.TCPFinWait_1(this, SCB, conid);
                            break;
                        case 8:
                            TCPFinWait_2 finwait2 = new TCPFinWait_2();
                            finwait2.TCPFinWait_2(this, SCB, conid);
                            break;
                        case 9:
                            TCPClosing closing = new TCPClosing();
                            closing.TCPClosing(this, SCB, conid);
                            break;
                        case 10:
                            TCPTimeWait timewait = new TCPTimeWait();
                            timewait.TCPTimeWait(this, SCB, conid);
                            break;
                    }
                }
            } else {
                // A segment that fails the checksum is still logged, with the fourth argument
                // false, and is then dropped without any reply.
                String state = tcppro.outerparent.chkstat.getState(tcppro.host);
                /* Datenpaket wird im Info-Fenster ausgegeben */
                tcppro.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(segment1, false, new Date().getTime(), false, state));
                /* Paket loeschen, da es zerstoert ist */
                fromnet.removeElementAt(0);
            }

        }
    }
}
