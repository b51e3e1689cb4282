/*
 * Polls two simulated TCP hosts in a background thread about every 50 ms, turning each host's
 * numeric TCP state into its name and showing it on the main window's two status labels. In
 * single-step mode it enables or relabels the host buttons when a state calls for the next user
 * action. Whenever both hosts newly agree on a state, it appends a history record for that state
 * to each host's history. The parent must be set through CheckStatus(TcpStarter) before the loop
 * runs, since every pass reaches the hosts and the window through it.
 */
import java.util.Date;


public class CheckStatus extends Thread {

    TcpStarter parent;
    String status1;
    String status2;
    /**
     * Text currently shown on the two status labels, read back each pass to decide whether a label
     * must be set again.
     */
    String oldstat1;
    String oldstat2;
    /**
     * States from the previous loop pass; they are null on the first pass, so the first time the
     * hosts agree is always recorded.
     */
    String oldstatus1;
    String oldstatus2;

    /**
     * Declared void, so it runs only when called by name; parent is stored before start() because
     * run reads every host and the window through it.
     */
    public void CheckStatus (TcpStarter parent) {
        this.parent = parent;
        System.out.println("CheckStatus( TcpStarter starter )");
        start();
    }

    public void run() {

        while(true) {


            try {
                sleep(50);
            } catch (InterruptedException  e) {}

           parent.host1.updateStatus();
           parent.host2.updateStatus();

           status1 = getState(parent.host1);
           status2 = getState(parent.host2);
           oldstat1 = parent.mainwindow.h1stat_label.getText();
           oldstat2 = parent.mainwindow.h2stat_label.getText();

           if ( (status1!=oldstat1)) {
                parent.mainwindow.h1stat_label.setText(status1);

                // In single-step mode, host1 reaching SYN_SENT re-enables its button for the next
                // step, and both hosts at CLOSED reset the buttons to active and passive open.
                if (parent.singlestep) {
                    if (status1.equals("SYN_SENT")) {
                        parent.mainwindow.host1_but.enable();
                    }
                    if ((status1.equals("CLOSED") & (status2.equals("CLOSED")))) {
                        parent.mainwindow.host1_but.setLabel("act.Open");
                        parent.mainwindow.host2_but.setLabel("pas.Open");
                        parent.mainwindow.host2_but.enable();
                    }
                }
            }

            if ( (status2!=oldstat2)) {
                parent.mainwindow.h2stat_label.setText(status2);
                if (parent.singlestep) {
                    if (status2.equals("SYN_RCVD")) {
                        parent.mainwindow.host2_but.enable();
                    }

                }
            }

            // Checked on every pass in any mode: once host2's history holds at least one record,
            // two CLOSED hosts get the passive-open button back.
            if ((status2.equals("CLOSED") & (status1.equals("CLOSED")))) {
                if (parent.host2.t1.history.size() >=1) {
                    parent.mainwindow.host2_but.setLabel("pas.Open");
                    parent.mainwindow.host2_but.enable();
                }
            }



            // Adds a history entry to both hosts when they show the same state and it differs from
            // host1's state on the last pass. The else branch catches a change seen only against
            // host2's previous state. Both records are built from the same new TcpSegment, each
            // with its own host's state name.
            if ( (status2.equals(status1)) & (status1!=oldstatus1)) {
                TcpSegment in = new TcpSegment();
                parent.host1.t1.history.addElement(
                                        new BuildHTcpSegment().BuildHTcpSegment(in,true,( new Date()).getTime(),true,  getState(parent.host1)));
                parent.host2.t1.history.addElement(
                                        new BuildHTcpSegment().BuildHTcpSegment(in,true,( new Date()).getTime(),true,  getState(parent.host2)));
            }

            else if ((status2.equals(status1)) & (status2!=oldstatus2)) {
                TcpSegment in = new TcpSegment();
                parent.host1.t1.history.addElement(
                                        new BuildHTcpSegment().BuildHTcpSegment(in,true,( new Date()).getTime(),true,  getState(parent.host1)));
                parent.host2.t1.history.addElement(
                                        new BuildHTcpSegment().BuildHTcpSegment(in,true,( new Date()).getTime(),true,  getState(parent.host2)));
            }



            // Saved after the comparisons, so the next pass compares against the states seen on
            // this one.
            oldstatus1 = status1;
            oldstatus2 = status2;
        }
    }

    public String getState(Host host) {

        // Returned unchanged for any code outside 0 to 10.
        String status = new String("-----");

        // Maps the numeric state to its TCP name; for example, 4 gives ESTABLISHED and 9 gives
        // CLOSING.
        switch(host.getStatus().TcpStatus) {

               case 0:
                    status = "CLOSED";
                    break;
               case 1:
                    status = "LISTEN";
                    break;
               case 2:
                    status = "SYN_SENT";
                    break;
               case 3:
                    status = "SYN_RCVD";
                    break;
               case 4:
                    status = "ESTABLISHED";
                    break;
               case 5:
                    status = "CLOSE_WAIT";
                    break;
               case 6:
                    status = "LAST_ACK";
                    break;
               case 7:
                    status = "FIN_WAIT_1";
                    break;
               case 8:
                    status = "FIN_WAIT_2";
                    break;
               case 9:
                    status = "CLOSING";
                    break;
               case 10:
                    status = "TIME_WAIT";
                    break;

               default:
                    break;

        }

        return status;
    }
}
