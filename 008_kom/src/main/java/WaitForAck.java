import java.util.Date;

/**
 * This is the Waiter class which generates two threads:
 * a Timer and a GetAck Thread.
 * It is necessary to make sure, the receiver has got the data.
 */
public class WaitForAck {

    boolean timeoutOccured = false;
    boolean acknowledged;

    int loopcounter;

    Thread g;
    Thread t;
    ThreadGroup halt;

    TcpProtocol tcppro;
    TcpStarter starter;

    SessionControlBlock scb;

    public synchronized int WaitForAck(ThreadGroup halter, TcpProtocol tcppro,
                                       TcpSegment segment, HostNetBuffer netbuffer,
                                       SessionControlBlock scb, String inframe) {
        int i;

        this.halt = halter;
        this.tcppro = tcppro;
        this.starter = tcppro.outerparent;
        this.scb = scb;

        // init GetACK Thread
        Thread u = new GetAck(scb.setack, this);

        // Up to three transmissions; each attempt logs a history copy and queues the segment
        // again.
        for (i = 0; i < 3; i++) {
            // save copy of sended Tcp segment in history
            tcppro.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(segment, true, new Date().getTime(), true, inframe));
            // Ab in die Queue damit
            netbuffer.putElement(segment);

            System.out.println(new StringBuffer("WaitForAck - for(;;):").append(tcppro.my_host).toString());

            // wait for Ack, which is a Tcp-Segment with valid number in the "Quittungsnummer"
            int waitTime = starter.timertime;
            // Timer mit Timeout
            Thread t = new Timer(this, waitTime);
            // The wait ends when the Timer calls timeout: once GetAck has taken the ack, or on
            // timeout.
            while (!timeoutOccured) {
                try {
                    this.wait();
                } catch (InterruptedException e) {
                }
            }
            System.out.println("Aus dem Wait");
            t.stop();
            // ack == false signals that a matching ack was received, so the ack flags are reset to
            // true for the next segment.
            if (scb.setack.ack == false) {
                System.out.println(new StringBuffer("ACK angekommen nach ").append(i).append(" Versuche").toString());
                u.stop();                 // GetAckThread gestoppt
                scb.setack.acksem = true;
                scb.setack.ack = true;                 // Rücksetzen der Ack-Behandlung für den nächsten Seg.
                return 0; // ACK kam an
            } else {
                // The flag is cleared so the next attempt waits again instead of falling straight
                // through.
                timeoutOccured = false;
            }
        }
        u.stop();                 // GetAckThread gestoppt
        return -1; // Kein Ack erhalten
    }

    /**
     * Timeout liegt vor
     */
    public synchronized void timeout() {
        // Runs under the same monitor as WaitForAck, so notify wakes its wait().
        timeoutOccured = true;
        notify();
    }

}
