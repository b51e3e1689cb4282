/*
 * start() records the sender's position, the end point, the canvas and the text, and creates the
 * Letter2 and the canvas Graphics before starting the thread, so run() finds them all set. run()
 * blocks other actions through Globals.actionAllowed while the letter moves. It then shows the
 * text, waits Globals.pauseTime and erases the letter before allowing actions again.
 */
import java.awt.Color;
import java.awt.Graphics;

/**
 * Animates a letter moving from the sender agent to a target point on the canvas, then resumes
 * the via-HA thread if it exists.
 */
public class SendLetterThread extends Thread {

    public Letter2 L;
    private int startX, startY;
    private int endX, endY;
    private int x, y;
    Graphics g;
    ShowMobileIPCanvas canvas;
    Agent sender;
    String sendText;


/********      start () ********/

    public void start(Agent sender, int end_x, int end_y, ShowMobileIPCanvas canvas, String text) {

	this.canvas = canvas;	//um daraufzugreifen
	this.startX = sender.x;
	this.startY = sender.y;
	this.endX = end_x;
	this.endY = end_y;
	this.x = sender.x;   //erst mal an Absenderstelle, spter Bewegung
	this.y = sender.y;
	this.sender = sender;
        this.sendText = text;

	L = new Letter2(this.canvas);
	g = this.canvas.getGraphics();

        super.start ();
    }


/********      run        ********/

    public void run() {

	Globals.actionAllowed = false;
	L.drawLetter(g, startX, startY);
	canvas.frame.setCont();
	L.info = "Contains data to MH";
	run1(endX, endY);
        canvas.frame.textArea1.appendHiLit(sendText);
        pause(Globals.pauseTime);
	L.eraseLetter(g);
	canvas.frame.setDisabled();

	if (canvas.sendLetterViaHAThread != null) {
	    canvas.sendLetterViaHAThread.resume();
	    Globals.whichThread = 5;
	}
	Globals.actionAllowed = true;
	stop();	
    }


/********	run1 (int, int)	*********/

    private void run1(int xs, int ys) {

	// Steps are sized so the longer axis moves one pixel per step. For example, from (0,0) to
	// (30,10), max is 30, so each step moves x by 1 and y by about 0.33.
	int max = Math.max((Math.abs(ys - y)),(Math.abs(xs - x)));
	float mi = (float) (xs - x) / max;
	float ma = (float) (ys - y) / max;	
	float linie_x = x;
	float linie_y = y;

	//Grenzen, innerhalb derer der Brief am Ziel ist
	float top = ys - Math.abs(ma)/2;
	float bottom = ys + Math.abs(ma)/2;
	float left = xs - Math.abs(mi)/2;
	float right = xs + Math.abs(mi)/2;

  	// The loop stops once the position is within half a step of the target on both axes, so the
  	// float steps do not need to hit it exactly.
  	while (!((linie_y <= bottom) && (linie_y >= top) && (linie_x <= right) && (linie_x >= left))) {
	    if (Globals.contAllowed) {
        	linie_y = linie_y + ma;
        	linie_x = linie_x + mi;
		g.setColor(Color.lightGray);
		// The old 22 by 14 area is painted over in light gray before the canvas is redrawn and the
		// letter is drawn in its new place.
		g.fillRect(x-1, y-1, 22, 14);

		x = (int) linie_x;   	
        	y = (int) linie_y;
		canvas.paint(g);
		L.drawLetter(g, x, y);
            	try {
    	            Thread.sleep(Globals.sleepTime);
            	}
            	catch (InterruptedException e) {
		    return;
            	}
	    }
	    else {
	    	// While Globals.contAllowed is false, the thread calls setStop() on the frame and
	    	// suspends itself. The loop continues only after another thread resumes it.
	    	canvas.frame.setStop();
	    	suspend();
	    }
        }
    }
 

/******    pause() **************/
  
    public void pause(int wait) {

	try {
            Thread.sleep(wait);
       	}
        catch (InterruptedException e) {
            return;
       	}
    }
}
