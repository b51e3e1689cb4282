import java.awt.Color;
import java.awt.Graphics;

class LIpercent extends Levelindicator{
//Special Levelindicator which shows not the absolut value
//but a percentage value and has no "marker bar"
	//colours: background grey, red: reached part, green: remaining part
	int MAX = 100;
	int mx = 40,my = 8; //size
	int counter = 20;
	float state;

	LIpercent(int x,int y){
		setBackground(Color.gray);
		// One extra pixel on each side leaves room for the black 1-pixel border around the mx by
		// my bar.
		reshape(x,y,mx+2,my+2);
		repaint();
	}

	public synchronized void setData(int data,int max){//new data

		// Only the ratio data/max is drawn, so the scale can change with every call.
		state = (float)data;
		MAX = max;

		repaint();
	}
	public synchronized void setSize(int x, int y){
		mx = x;
		my = y;
	}
	/**
	 * Skipping the clear avoids flicker, because the border and both bars repaint every pixel.
	 */
	public void update(Graphics g){//no clearing, paint covers the whole area
		paint(g);
	}

	public synchronized void paint(Graphics g){
		g.setColor(Color.black);
		g.drawRect(0,0,mx+1,my+1);
		g.setColor(Color.green);
		// The green remainder starts right after the red part. For state 50, MAX 100 and mx 40,
		// red covers x 1 to 20 and green covers 20 pixels from x 21.
		g.fillRect((int)((float)state/(float)MAX*mx)+1,1,mx-(int)((float)state/(float)MAX*mx),my);
		g.setColor(Color.red);
		g.fillRect(1,1,(int)((float)state/(float)MAX*mx),my);
		g.setColor(Color.black);
	}
}
