/*
 * Animates a letter across the canvas from one Agent to another, then sets the receiver's
 * believeMH and, if none of MH's needUpdate entries 1 to 3 is set, carries out a queued
 * registration or inclusion. Callers must use start(from, to, canvas), which records both
 * positions and the Graphics before starting the thread. run keeps Globals.actionAllowed false for
 * the whole trip.
 */
import java.awt.Color;
import java.awt.Graphics;

public class NotifyThread extends Thread {
    public Letter2 L;

    private int startX, startY;
    private int endX, endY;
    private int x, y;

    Graphics g;
    ShowMobileIPCanvas canvas;

    Agent Ag, fromAgent;

    public void start(Agent from, Agent Agu, ShowMobileIPCanvas canvas) {
        this.canvas=canvas;
        startX=from.x; startY=from.y;
        endX=Agu.x; endY=Agu.y;
        fromAgent=from;
        x=from.x; y=from.y;
        Ag=Agu;
        L=new Letter2(this.canvas);
        g=this.canvas.getGraphics();
        super.start();
    }

    public void run() {
        Globals.actionAllowed=false;
        L.drawLetter(g, fromAgent.x, fromAgent.y);
        canvas.frame.setCont();
        L.info="Contains a notification from  "+fromAgent.name+" that MH no longer is at "+fromAgent.name+".";
        run1(endX, endY);

        if (Globals.FA[0]!=Ag)
            Ag.believeMH=Globals.FA[0];
        else Globals.FA[0].believeMH=null;

        L.eraseLetter(g);
        canvas.frame.setDisabled();
        int o;
        // Finds the index of Ag in Globals.FA, so that agent's dialog is redrawn if it exists.
        for (o=0; Ag!=Globals.FA[o]; o++);
        if (Globals.dialogExist[o]==true)
            Globals.Dialogs[o].reDraw2();
        Globals.actionAllowed=true;

        if (!(Globals.MH.needUpdate[1] || Globals.MH.needUpdate[2] || Globals.MH.needUpdate[3])) {
            if (Globals.doReg) {
                Globals.doReg=false;
                Globals.MH.connected=Globals.newAgent;
                canvas.registrationMH();
            }
            if (Globals.doInc) {
                Globals.doInc=false;
                Globals.MH.connected=Globals.newAgent;
                Globals.MH.connected.believeMH=Globals.newAgent;
                canvas.includationMH();
            }
        }
    }

    private void run1(int xn, int yn) {
        // The step count is the longer axis distance, so that axis moves one pixel per step; from
        // (10,20) to (110,60) gives 100 steps of 1 and 0.4, stopping once x lies between 109 and
        // 111 and y between 59.6 and 60.4.
        int anzahl=Math.max(Math.abs(yn-y), Math.abs(xn-x));

        float Dx=(float)(xn-x)/(float)anzahl;   // Gibt die Distanz in x-Richtung aus
        float Dy=(float)(yn-y)/(float)anzahl;   // pro Schritt.

        float y_Untergrenze, y_Obergrenze, y_n;
        float x_Untergrenze, x_Obergrenze, x_n;

        x_n=x; y_n=y;
        y_Untergrenze=yn-Math.abs(Dy);
        y_Obergrenze=yn+Math.abs(Dy);
        x_Untergrenze=xn-Math.abs(Dx);
        x_Obergrenze=xn+Math.abs(Dx);

        // step until the letter lies within one step of the target
        while (!((y_n<y_Obergrenze) && (y_n>y_Untergrenze) && (x_n<x_Obergrenze) && (x_n>x_Untergrenze))) {
           if (Globals.contAllowed) {
                x_n=x_n+Dx; y_n=y_n+Dy;
                g.setColor(Color.lightGray);
                // Erases the letter at its previous integer position before moving it.
                g.fillRect(x-1, y-1, 22, 14);
                x=(int)x_n; y=(int)y_n;
                canvas.paint(g);
                L.drawLetter(g, x, y);
                try { Thread.sleep(Globals.sleepTime); }
                catch (InterruptedException e) { return; }
            } else {
                canvas.frame.setStop();
                // Suspends this thread inside the loop; stepping continues only when something
                // resumes it.
                suspend();
            }
        }
    }
}
