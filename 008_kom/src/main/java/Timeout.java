import java.util.Vector;

/**
 * Timeoutklasse
 * <p>
 * Timer, der eingeschaltet wird, um zu warten, bis
 * der richtige Ack angekommen ist, wenn nicht innerhalb einer langen Zeit der richtige Ack kommt
 * soll der RCB freigegeben und eine Fehlermeldung ausgegeben werden.
 */

public class Timeout extends Thread {
    Thread to;
    private Vector tcb;
    private SessionControlBlock scb;
    private int cstat;
    private TcpProtocol tcppro;
    ThreadGroup halt;
    TcpStarter starter;

    public Timeout(ThreadGroup halter, TcpProtocol tcppro, int stat, Vector tcb, SessionControlBlock scb) {
        super(halter, "Timeout");
        this.tcb = tcb;
        this.scb = scb;
        this.cstat = stat;
        this.tcppro = tcppro;
        starter = tcppro.outerparent;
        halt = halter;
        start();

    } // end of const

    public void start() {
        if (to == null) {
            to = new Thread(this);
            to.start();
        }
    }

    public void run() {
        int i, j;


        System.out.println("Timeout - run():");
        // Six sleeps of timeouttime each; with a ten second timeouttime this gives the one minute
        // named in the message.
        for (i = 0; i < 6; i++) {
            try {
                Thread.sleep(starter.timeouttime);
            } catch (InterruptedException e) {
            }
            // Any state change since construction means the connection made progress, so the timer
            // stops quietly.
            if (scb.TcpStatus != cstat) {
                System.out.println("TcpStatus changed Timeouttimer stoped ");
                return;
            } else {
                // Only after the sixth expiry is the session reset and its entry removed from tcb.
                if (i == 5) {
                    scb.TcpStatus = 0;
                    j = (new Suche()).port(scb.Lpnumb, tcb);
                    // A negative index means the port is no longer in tcb, so cid is decremented
                    // only when an entry was actually removed.
                    if (j >= 0) {
                        tcb.removeElementAt(j);
                        tcppro.cid--;
                    }
                    System.out.println("Timeout No packet received within 1 minute");
                }

            }
        } // end for


    }  // end of run

}
