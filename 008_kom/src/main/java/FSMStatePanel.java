/*
 * Shows one piece of text, such as a TCP state name or a role like "Client", on a background
 * coloured by a highlight level. showState turns a state code into its text, sets the colour and
 * then calls changeSize with the window's screenfactor. changeSize picks the panel's pixel size
 * from that factor.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

public class FSMStatePanel extends Panel {

   Image  image;
   String statestring;
   int size;
   int dx,dy,dx1;
   boolean exist_bool = false;
  	int highlight;
  	Label label1;
  	FSMWindow fsm_window;

  	public FSMStatePanel(FSMWindow w, int s, int hl) {

  	   fsm_window = w;
      highlight = hl;
      showState(w,s,hl);
	   setLayout(null);

      setBackground(Color.lightGray);
      validate();
      show();
   }


	public void paint(Graphics g) {
       g.drawString(statestring,5,14);

   }

	/**
	 * AWT's default update clears the background before painting; this override goes straight to
	 * paint, so the background is not cleared first.
	 */
	public void update(Graphics g) {
	 	paint(g);
   }


   /**
    * hl 0, 1 and 2 give grey, red and yellow; any other value keeps the previous background.
    * exist_bool is set only for codes 0 and 4, so the other codes keep its last value, and that
    * value decides the size.
    */
   public void showState(FSMWindow w, int state, int hl) {
   		size=w.screenfactor;

   		if (hl==0) setBackground(Color.lightGray);
   		if (hl==1) setBackground(Color.red);
   		if (hl==2) setBackground(Color.yellow);

   		switch (state) {
    	   case 0:  statestring = "CLOSED"; if (hl==0) {exist_bool = false;} else exist_bool = true; break;
         case 1:  statestring = "LISTEN"; break;
         case 2:  statestring = "SYN_SENT"; break;
         case 3:  statestring = "SYN_RCVD";  break;
         case 4:  statestring = "ESTABLISHED";if (hl==0) {exist_bool = false;} else exist_bool = true; break;
         case 5:  statestring = "CLOSE_WAIT"; break;
         case 6:  statestring = "LAST_ACK";  break;
         case 7:  statestring = "FIN_WAIT_1"; break;
         case 8:  statestring = "FIN_WAIT_2";  break;
         case 9:  statestring = "CLOSING"; break;
         case 10: statestring = "TIME_WAIT";  break;
         case 11: statestring = "Host 1";  break;
         case 12: statestring = "Host 2";  break;
         case 13: statestring = "Client";  break;
         case 14: statestring = "Server";  break;

         default:   statestring = ""; break;
      }
      changeSize(size);
   }


	/**
	 * Factors 1 to 4 set the size; any other value keeps the previous dx and dy, which start at 0.
	 * When exist_bool is false, 3 pixels come off each side, so factor 2 gives 117 by 21.
	 */
	public void changeSize(int screenfactor) {
       if (screenfactor == 1) {dx=100; dy=20;}
       if (screenfactor == 2) {dx=120; dy=24;}
       if (screenfactor == 3) {dx=160; dy=32;}
       if (screenfactor == 4) {dx=200; dy=40;}

       if (!exist_bool) {
           dx -= 3;
           dy -= 3;
       }
       resize(dx,dy);
		 repaint();
       validate();
       show();
   }

}
