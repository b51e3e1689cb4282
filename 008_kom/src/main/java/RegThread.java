/*
 * Animates a registration on the canvas in its own thread. A letter moves from the start point to
 * the end point, then back. start(int...) must be used: it stores the route, creates the letter
 * and takes the canvas graphics before starting the thread. run clears Globals.actionAllowed and
 * writes the request text. It sends the letter out with a request and back with an
 * acknowledgement. It updates which host the FA entries believe holds MH, then sets actionAllowed
 * again. run1 moves the letter and suspends the thread whenever Globals.contAllowed is false.
 */
import java.awt.Color;
import java.awt.Graphics;

//registermobile thread
public class RegThread extends Thread {

    public Letter2 L;
    private int startX;
    private int startY;
    private int endX;
    private int endY;
    private int x;
    private int y;
    Graphics g;
    ShowMobileIPCanvas canvas;

    //sets up the movement and starts the thread
    public void start(int startX,int startY, int endX, int endY, ShowMobileIPCanvas ir)
    {
        canvas = ir;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        x = startX;
        y = startY;

        L = new Letter2(canvas);
        g = canvas.getGraphics();
        super.start();
    }
    public void run () {
        Globals.actionAllowed = false;
//          start in start position

        canvas.frame.textArea1.appendHiLit(requestText());
        L.drawLetter(g,Globals.MH.connected.x, Globals.MH.connected.y);
        canvas.frame.setCont();

        L.info = requestInfo();
        run1(endX,endY);     //notify HA of Mobile Hosts location
        int FANr=0;
        // FA entry 0 is updated after the outbound leg, and its dialog is redrawn only if open.
        Globals.FA[FANr].believeMH = Globals.MH.connected;
        if (Globals.dialogExist[FANr] == true)
        {
            Globals.Dialogs[FANr].reDraw2();
        }
        haAgreed();
        L.info = "Contains an acknowledgement from HA that " + Globals.MH.connected.name + " is allowed to register MH.";

        run1(startX,startY);
        L.eraseLetter(g);

//update foreign agent
        canvas.frame.setDisabled();

	int i;
        // Searches for the FA index of the host MH is connected to. The loop has no bound, so that
        // host must be present in Globals.FA.
        for(i=0 ; Globals.MH.connected != Globals.FA[i];i++)
        {
        }
        FANr=i;    
        Globals.FA[FANr].believeMH = Globals.MH.connected;
       
        if (Globals.dialogExist[FANr] == true)
        {
            Globals.Dialogs[FANr].reDraw2();
        }        
        canvas.frame.textArea1.appendHiLit(doneText());
        Globals.actionAllowed = true; 

        stop();

    }   //end method run

    // The texts and the wait of a registration; IncludThread gives those of an inclusion.
    String requestText() {
        return canvas.regText1+canvas.regText2;
    }

    String requestInfo() {
        return "Contains a request from " + " " + Globals.MH.connected.name + " to register MH.";
    }

    void haAgreed() {
        canvas.frame.textArea1.appendHiLit(canvas.regText3);
        // Two pauses keep the agreement text on screen before the letter returns.
        pause(Globals.pauseTime);
        pause(Globals.pauseTime);
    }

    String doneText() {
        return canvas.regText4;
    }

//move the letter to the target position
     private void run1(int target_x, int target_y) {
        // Steps are counted along the longer axis, so each tick moves at most one pixel per axis.
        // For example, from (0,0) to (30,10) the distance is 30, move_x is 1 and move_y is about
        // 0.33.
        int distance = Math.max(Math.abs(target_y - y), Math.abs(target_x - x));
        float move_x = (target_x - x) / (float)distance;
        float move_y = (target_y - y) / (float)distance;
        float oX = (float)x;
        float oY = (float)y;
        float low_y = target_y- Math.abs(move_y );
        float high_y = target_y+ Math.abs(move_y );
        float low_x = target_x - Math.abs(move_x );
        float high_x = target_x + Math.abs(move_x );
        while(!((oY < high_y) && (oY > low_y) && (oX < high_x) && (oX > low_x))) {
            if(Globals.contAllowed == true)
            {     
                                        
                oX += move_x;
                oY += move_y;
                g.setColor(Color.lightGray);
                // Clears the letter's previous area, 22 by 14 pixels, before the canvas and the
                // letter are redrawn at the new position.
                g.fillRect(x-1,y-1,20+2,12+2);
                x = (int)oX;
                y = (int)oY;
                canvas.paint(g);
                L.drawLetter(g,x, y);

                try {
						Thread.sleep(Globals.sleepTime); //sleepTime set in AppControl
						} catch (InterruptedException e) {
						break;
			}
               
  	    }
	      else
	    {
			        				
		canvas.frame.setStop();    	
           	// When continuing is not allowed, the thread tells the frame to show stop and suspends
           	// itself. The loop goes on only after another thread resumes it.
           	suspend();
 	   }


        }
    } //end method run1
     public void pause(int millis) {
         try {
             Thread.sleep(millis);
         } catch (InterruptedException e) {
                    return;
         }
     }
}           //end class
