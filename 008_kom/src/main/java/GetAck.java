/**
 * A thread that only calls ack.resetAck once and then ends. The constructor passes wfa.halt as the
 * thread group and then starts a separate Thread(this) through the overridden start.
 */
public class GetAck extends Thread {

    Thread ga;

    private SetAck ack;
    private WaitForAck wfa;

    public GetAck (SetAck sa, WaitForAck wfa){

        super(wfa.halt,"GetAck");
        ack = sa;
        this.wfa = wfa;
        this.start();
    }


    public void start() {
        if (ga == null) {
            ga  = new Thread(this);
            ga.start();
        }
    }

    public synchronized void run() {
            ack.resetAck();
            return;
    }
}
