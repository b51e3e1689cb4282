/*
 * Models a drawable agent with a position, a name and a reception range. drawAgent paints the
 * agent in red when it is the one Globals.MH is connected to, then draws its range circle around
 * it. whichAgent maps a screen point to an agent index.
 */
import java.awt.Color;
import java.awt.Graphics;

public class Agent {
	public int x,y,range;
	public int temp;
	public String name;
	public Agent believeMH;
	
	public Agent(int xPos, int yPos, String aName, int aRange ) {
		x = xPos; y = yPos; range = aRange;
		name = aName;
		believeMH = Globals.FA[0];
	};
	public void drawAgent(Graphics g) {
		
		if (this == Globals.MH.connected)
		 			g.setColor(Color.red);
		 		else 
		 			g.setColor(Color.black);
		
		g.drawOval(x, y+15, 29, 12);
		g.setColor(Color.lightGray);
		g.fillRect(x, y+13, 29, 10);
		
		if (this == Globals.MH.connected)
		 			g.setColor(Color.red);
		 		else 
		 			g.setColor(Color.black);
		g.drawOval(x, y-1, 29, 12);
		g.drawLine(x, y+6, x, y+23);
		g.drawLine(x+29, y+6, x+29, y+23);
		g.drawString(name, x+5, y+23);
		// The range circle is centred on (x+14, y+13): a range of 100 gives an oval starting at
		// (x-36, y-37).
		temp = range / 2;
		g.drawOval(x+14-temp, y+13-temp, range, range);
	}
	/**
	 * Returns 4 as soon as the point lies on Globals.MH. Otherwise it returns the last of FA[0..3]
	 * whose 30×30 box contains the point, and 4 if none does.
	 */
	public static int whichAgent(int x, int y) {
		int i=4;
		if ((x <Globals.MH.x+40) && (x>Globals.MH.x-10) &&
		    (y <Globals.MH.y+10+17) && (y>Globals.MH.y-10))
			return i;	
		
	    // the last matching agent wins
	    for (int n = 0; n <= 3; n++) { 
	       if ((x<Globals.FA[n].x+30) && (x>Globals.FA[n].x) && 
	     	     (y>Globals.FA[n].y) && (y<Globals.FA[n].y+30) ) i = n;   
	     }	     
	  return i;      
   }
}
