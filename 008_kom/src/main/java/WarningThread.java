/*
 * Animates a warning letter moving from the first foreign agent to a given agent, which is told
 * that data for the mobile host could not be delivered. start sets up coordinates and graphics and
 * launches the thread. run blocks other actions and logs the warning. It then moves the letter in
 * run1, pauses, erases the letter and allows actions again.
 */
import java.awt.Color;
import java.awt.Graphics;

/**
 * This is the Thread class to draw a warning letter.
 * A message is send by HA to a sender of data to inform the sender,
 * that the receiver is currently unavailable and the data could not be delivered.
 */
public class WarningThread extends Thread {
    public Letter2 L;

    private int startX;
    private int startY;
    private int endX;
    private int endY;

    private int x;
    private int y;

    Graphics g;
    ShowMobileIPCanvas canvas;

    Agent receiver;

    /**
     * Used in place of Thread.start, so that run finds its fields set.
     */
    public void start(Agent receiver, ShowMobileIPCanvas c) {
        canvas = c;
        startX = Globals.FA[0].x;
        startY = Globals.FA[0].y;
        endX = receiver.x;
        endY = receiver.y;
        x = startX;
        y = startY;
        this.receiver = receiver;

        L = new Letter2(canvas);
        g = canvas.getGraphics();

        super.start();
    }

    public void run() {
        String s;

        Globals.actionAllowed = false;

        L.drawLetter(g, startX, startY);

        canvas.frame.setCont();

        s = new StringBuffer("-  Cannot send data to MH when MH is not connected to an Agent\n")
                .append("-  HA informs ")
                .append(receiver.name)
                .append(" that the data could not be delivered\n").toString();

        // The letter's info is fixed text, while the logged text names the receiver.
        L.info = "Contains a message saying that MH is currently unavailable.";

        canvas.frame.textArea1.appendHiLit(s);

        run1(endX, endY);

        // wait for a moment
        pause(Globals.pauseTime);

        L.eraseLetter(g);
        canvas.frame.setDisabled();

        Globals.actionAllowed = true;

        stop();
    }

    // first a linear path
    private void run1(int toX, int toY) {
        int n;
        float dx, dy;
        float fx, fy;
        float yMin, yMax, xMin, xMax;

        // Each step moves one pixel along the longer axis; from (0,0) to (30,-60) n is 60, dx is
        // 0.5 and dy is -1.0.
        n = Math.max(Math.abs(toY - y), Math.abs(toX - x));
        dx = ((float) (toX - x)) / n;
        dy = ((float) (toY - y)) / n;

        fx = x;
        fy = y;
        yMin = toY - Math.abs(dy) / 2;
        yMax = toY + Math.abs(dy) / 2;
        xMin = toX - Math.abs(dx) / 2;
        xMax = toX + Math.abs(dx) / 2;
        // Loops until the float position lies within half a step of the target on both axes.
        while (!(fy < yMax && fy > yMin && fx < xMax && fx > xMin)) {
            if (Globals.contAllowed) {
                fx += dx;
                fy += dy;

                g.setColor(Color.lightGray);
                g.fillRect(x - 1, y - 1, 22, 14);
                x = (int) fx;
                y = (int) fy;
                canvas.paint(g);
                L.drawLetter(g, x, y);

                try {
                    sleep(Globals.sleepTime);
                } catch (InterruptedException e) {
                    return;
                }
            } else {
                // Shows the stop state and suspends until another thread resumes it.
                canvas.frame.setStop();
                this.suspend();
            }
        }
    }

    public void pause(int time) {
        try {
            sleep(time);
        } catch (InterruptedException e) {
            return;
        }
    }
}
