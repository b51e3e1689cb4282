/*
 * Holds a mobile host's position, the agent it is attached to (Globals.FA[0] at creation) and four
 * update flags. It draws itself as a double-bordered 30 by 17 box labelled MH.
 */
import java.awt.Color;
import java.awt.Graphics;

public class MobileHost {

	public int x,y;   //Start-Position
	public int distance;
	public Agent connected;
	public boolean[] needUpdate = new boolean[4];

	public MobileHost(int x, int y){
		this.x=x;
		this.y=y;
		connected=Globals.FA[0];
		for(int i=1;i<4;i++){
			needUpdate[i]=false;
		}
	}

	public void drawAgent(Graphics g, boolean lightgrey){   //Zeichne Mobile Host

		if(lightgrey)
			g.setColor(Color.lightGray);
		else
			g.setColor(Color.blue);

		g.drawRect(x+1,y+1,length-2,height-2);
		g.drawRect(x,y,length,height);
		g.drawString("MH",x+5,y+height-3);
	}

	private final int length=30;
	private final int height=17;

}
