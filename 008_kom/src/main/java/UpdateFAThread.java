/*
 * Animates a registration-update letter moving from the first foreign agent to a given agent.
 * start records end points and graphics, then launches the thread. run blocks other actions
 * through Globals.actionAllowed, logs the given text and moves the letter in run1. It then points
 * the receiver at the mobile host's current agent and flags that agent for update, before erasing
 * the letter and allowing actions again.
 */
import java.awt.Color;
import java.awt.Graphics;

/**
 * This is the Thread that draws a letter exchange when mobile host changes the FA.
 * This is only visual without any data exchanged at all.
 */
public class UpdateFAThread extends Thread {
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
    String sendText;

    /**
     * Must be called instead of Thread.start, so that coordinates, letter and graphics exist
     * before run begins.
     */
    public void start(Agent receiver, ShowMobileIPCanvas c, String sendText) {
        canvas = c;
        startX = Globals.FA[0].x;
        startY = Globals.FA[0].y;
        endX = receiver.x;
        endY = receiver.y;
        x = startX;
        y = startY;
        this.receiver = receiver;
        this.sendText = sendText;

        L = new Letter2(canvas);
        g = canvas.getGraphics();

        super.start();
    }

    public void run() {
        int i;
        String s;

        Globals.actionAllowed = false;

        L.drawLetter(g, startX, startY);

        canvas.frame.setCont();

        s = new StringBuffer("Contains a message saying that MH now is registered at ")
                .append(Globals.MH.connected.name)
                .append(".\n")
                .append("Future data should be sent directly to ")
                .append(Globals.MH.connected.name)
                .append(".").toString();

        L.info = s;

        canvas.frame.textArea1.appendHiLit(sendText);

        run1(endX, endY);
        receiver.believeMH = Globals.MH.connected;

        // Update dialog, if open
        for (i = 0; receiver != Globals.FA[i]; i++) ;
        // The bare for loop above finds the receiver's index i in Globals.FA; the receiver must be
        // one of those entries, since nothing else bounds the loop.
        if (Globals.dialogExist[i]) {
            Globals.Dialogs[i].reDraw2();
        }

        // mark this agent as needing an update
        Globals.MH.needUpdate[i] = true;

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

        // n is the larger axis distance, so the longer axis advances one pixel per step; from
        // (10,10) to (40,20) n is 30, dx is 1.0 and dy is about 0.33.
        n = Math.max(Math.abs(toY - y), Math.abs(toX - x));
        dx = ((float) (toX - x)) / n;
        dy = ((float) (toY - y)) / n;

        fx = x;
        fy = y;
        // The stop window reaches half a step on each side of the target, so the float position
        // lands inside it without hitting the target exactly.
        yMin = toY - Math.abs(dy) / 2;
        yMax = toY + Math.abs(dy) / 2;
        xMin = toX - Math.abs(dx) / 2;
        xMax = toX + Math.abs(dx) / 2;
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
                // When continuing is not allowed, the thread shows the stop state and suspends
                // itself until resumed from outside.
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
