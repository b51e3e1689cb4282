/*
 * A small canvas that draws its ident string and turns red while setFlag(true) is in force, grey
 * otherwise.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

class Flag extends Canvas {
    boolean active;
   	String ident;
   	Flag(String s){
       	setBackground(Color.lightGray);
       	ident = s;
   	}
   	public void paint(Graphics g){
       	g.drawString(ident,0,12);
   	}

   	void setFlag(boolean b) {
      	active = b;
       	if (active) this.setBackground(Color.red);
       	else this.setBackground(Color.lightGray);
   	}
}
