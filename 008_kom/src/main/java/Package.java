import java.awt.Color;
import java.awt.Graphics;
import java.awt.Toolkit;

/**
 * Class Package is drawn by ShowMobileIP alongside the letters to signify
 * the transmission of data after the HA has encapsulated it. The class has calls
 * to draw it, delete it and open/close it.
 */
public class Package  {

	private boolean dialogExist;
	public int x;
	public int y;

	public final int height = 18;
	public final int length = 30;
	public boolean closed;
	public ShowMobileIPCanvas canvas;
	public LetterDialog packageDialog;

	public Package(int x, int y, ShowMobileIPCanvas ir) {
		dialogExist = false;
		canvas = ir;
		this.x = x;
		this.y = y;
		closed = true;
	}
	public void drawPackage(Graphics g) {
		g.setColor(Color.black);
		//draw the big side
		g.drawRect(x, y,length, height);
		g.setColor(Color.yellow);
		//fill the body of the package
		int[] X = new int[6]; int[] Y = new int[6];
		// The fill is a 6-point outline of the top face, front face and right side, starting one
		// pixel below the back top edge so the black outline drawn at y stays visible.
		X[0] = x; Y[0] = y + 1;
		X[1] = x + 30; Y[1] = y+1;
		X[2] = x + 30; Y[2] = y + 18;
		// Front face is offset by (-6,+6) from the back face, so the lower right corner is (x+24,
		// y+24).
		X[3] = x + 24; Y[3] = y + 24;
		X[4] = x - 6; Y[4] = y +24;
		X[5] = x - 6; Y[5] = y + 6;
		g.fillPolygon(X, Y, 6);
		g.setColor(Color.black);
		//draw the front side and the edges
		g.drawRect(x - 6, y + 6, length, height);
		g.drawLine(x,y,x - 6,y + 6);
		g.drawLine(x + length,y + height,x + 24,y + 24);
		g.drawLine(x + 24,y + 6,x + length,y);
		//draw the strike if the package is closed
		if(closed)
			g.drawLine(x + 15,y,x + 9,y + 6);
		// drawn off the event thread: flush, or the moving package shows only when it stops
		Toolkit.getDefaultToolkit().sync();
	} 

	public void erasePackage(Graphics g) {
		g.setColor(Color.lightGray);
		// Clears the package body plus one pixel of margin and the two 15x15 squares above its top
		// corners, where an opened flap can reach.
		g.fillRect(x - 7, y - 2, length + 8, height+ 9);
		g.fillRect(x - 15, y - 15, 15, 15);
		g.fillRect(x + 23, y - 15, 15, 15);
	} 

	public void closePackage(Graphics g) {
		// Offsets start at full size; each frame recomputes them from the angle, so these initial
		// values are never drawn.
		int x_offset = 15; //amount 'hidden'
		int y_offset = 15; // amount 'hidden'
		int angle = 22;

		int[] X = new int[4]; int[] Y = new int[4];
		
		// Runs angle from 22 down to 0 (23 frames); an interrupt ends the loop early but still
		// marks the package closed.
		while(angle != -1) {
			g.setColor(Color.lightGray);
			g.fillRect(x -11, y - 20, length + 18, height + 8);
			drawPackage(g);
			//draw pyramids to simulate the 'ripple' effect
			x_offset = (int)(15 * Math.cos(((float)angle*3.141592653589793/180.0)*5));
			y_offset = (int)(15 * Math.sin(((float)angle*3.141592653589793/180.0)*5));
			g.setColor(Color.gray);
			X[0] = x - 6; Y[0] = y + 6;
			X[1] = x + 24; Y[1] = y + 6;
			X[2] = x + length - x_offset/2; Y[2] = y;
			X[3] = x + ((int) x_offset/2) - 6; Y[3] = y;
			g.fillPolygon(X,Y,4);
			//pyramid formed from top line
			if(angle <= 8)
				g.setColor(Color.yellow);

			//pyramid formed from beginning corner (x,y) of top line
			X[2] = x; Y[2] = y;
			X[3] = x-6; Y[3] = y + 6;
			X[1] = x + x_offset; Y[1] = y - y_offset;
			X[0] = x + x_offset -6; Y[0] = y - y_offset+6;
			g.fillPolygon(X,Y,4);
			
			//pyramid formed from end corner (x+length,y) of top line
			g.setColor(Color.yellow);
			X[0] = x + length; Y[0] = y;
			X[1] = x + 24; Y[1] = y + 6;
			X[2] = x + 24 - x_offset; Y[2] = y - y_offset + 6;
			X[3] = x + length - x_offset; Y[3] = y - y_offset; 
			g.fillPolygon(X,Y,4);
			//draw strike
			g.setColor(Color.black);
			//line along the top edge
			g.drawLine(x, y, x + 24 - x_offset/2,y);
			//line to bottom corner of the front side
			g.drawLine(x,y,x - 6,y + 6);
			
			//line to top corner of current position
			g.drawLine(x,y,x + x_offset,y - y_offset);
			//line to bottom corner of current position
			g.drawLine(x - 6,y + 6,x + x_offset - 6,y - y_offset + 6);
			//line from top corner to bottom corner of current position
			g.drawLine(x+x_offset,y-y_offset,x+x_offset-6,y-y_offset+6);
			
			//line from corner of current position to corner of previous position
			g.drawLine(x+length,y,x + length - x_offset,y - y_offset);
			//line from corner of current position to corner of previous position
			g.drawLine(x+length-6,y+6,x + length - 6 - x_offset,y - y_offset+6);
			//line from corner of current position to corner of previous position
			g.drawLine(x+length-x_offset,y-y_offset,x + length - 6 - x_offset,y - y_offset+6);
			
			//draw the line for the side only if the flap is closed to a certain degree
			if(angle >= 8)
				g.drawLine(x, y, x, y + 6);
			try {
				Thread.sleep(Globals.sleepTime); //sleepTime set in AppControl
				angle--;
								} catch (InterruptedException e) {
				break;
			}			
		}
		// Set only after the animation, so drawPackage draws the strike line only in the final
		// closed state, not during the frames.
		closed = true;
	} //end close method

	public void openPackage(Graphics g) {
		
		//specify the coordinates for the three boxes
		int[] X = new int[4]; 
		int[] Y = new int[4];
		
		// Cleared before animating so the drawPackage call in each frame omits the closed strike
		// line.
		closed = false;
		
		//used to change the sizeof the 'flap' on opening
		int x_offset = 15; //amount 'hidden'
		int y_offset = 15; // amount 'hidden'
		
		int angle = 0; 
		
		// Mirror of closePackage: angle climbs 0 to 21, so the final frame is one step short of
		// the closing start angle of 22.
		while(angle != 22) {
	//erase the background
			g.setColor(Color.lightGray);
			// Smaller clear area than closePackage uses; erasePackage covers the full flap extent
			// when the package is removed.
			g.fillRect(x - 6, y - 15, length+ 9, height+ 3);
	//draw package
			drawPackage(g);
	//draw the box to represent the front opening 'indent'
			x_offset = (int) (15 * Math.cos(((float)angle*3.141592653589793/180.0)*5));
			y_offset = (int) (15 * Math.sin(((float)angle*3.141592653589793/180.0)*5));
			g.setColor(Color.gray);
			
			X[2] = x; Y[2] = y;
			X[3] = x-6; Y[3] = y + 6;
			X[1] = x + x_offset; Y[1] = y - y_offset;
			X[0] = x + x_offset -6; Y[0] = y - y_offset+6;
			g.fillPolygon(X,Y,4);
			
	//draw the top flap
			X[0] = x - 6; Y[0] = y + 6;
			X[1] = x + 24; Y[1] = y + 6;
			X[2] = x + length - ((int) x_offset/2); Y[2] = y;
			X[3] = x + ((int) x_offset/2) - 6; Y[3] = y;
			g.fillPolygon(X,Y,4);

	//draw the pyramid at the end point of the top line
			g.setColor(Color.yellow);
			X[0] = x + length; Y[0] = y;
			X[1] = x + 24; Y[1] = y + 6;
			X[2] = x + 24-x_offset; Y[2] = y - y_offset + 6;
			X[3] = x + length - x_offset; Y[3] = y - y_offset; 
			g.fillPolygon(X,Y,4);

	//draw line to corner of package
			g.setColor(Color.black);
			g.drawLine(x,y,x + 24 - x_offset / 2, y);
	//draw side of diagonal
			g.drawLine(x,y, x - 6,y + 6);
			g.drawLine(x,y,x+x_offset,y - y_offset);
			g.drawLine(x-6,y+6,x+ x_offset-6,y - y_offset+6);
			g.drawLine(x + x_offset,y - y_offset,x + x_offset-6,y - y_offset+6);
			g.drawLine(x + length,y, x + length - x_offset,y - y_offset);          
			g.drawLine(x + 24,y+6, x + 24 - x_offset,y - y_offset+6);
			g.drawLine(x + length - x_offset, y - y_offset,x + 24-x_offset,y - y_offset+6);
			
	//draw line for 'Side'
			if(angle >= 8)
				g.drawLine(x, y, x, y + 6);
			try {
				Thread.sleep(Globals.sleepTime); //sleepTime set in AppControl
				angle++;
					} catch (InterruptedException e) {
						break;
			}
		}
	}
	
//used to receive in a package
		public void letterInPackage(Graphics g, Letter2 L2) {
	//start letter with top on position encapsulated site
		int last_y = L2.lastY;
			//go into the package
			while(last_y <= y + 7) {
				L2.lastY++;
				canvas.paint(g);
				L2.drawLetter(g, L2.lastX, L2.lastY);
				//draw a laser beam to show Package is receiving in letter
						if(L2.lastY== (y+1) || L2.lastY == y + 7) 
					g.setColor(Color.black);
				else if(L2.lastY > y+1)
					g.setColor(Color.gray);
				else
					g.setColor(Color.lightGray);
				g.drawLine(L2.lastX,L2.lastY - 1,L2.lastX + 22,L2.lastY-1);
				g.setColor(Color.yellow);
				//cover the part of the letter that is inside the package
				g.fillRect(x - 5,y + 7 ,length - 1,height - 2);
				try {
						Thread.sleep(Globals.sleepTime);
							last_y++;
					} catch(InterruptedException e) { 
						break; 
				}
			}
	} //end forward method
		
	//used to deencapsulate the letter
	public void letterOutPackage(Graphics g, Letter2 L2) {
	//start letter inside the package
		L2.lastX = x; 
		L2.lastY = y + 7;
		// count runs from 7 down to -height-31, which is -49, so the letter rises 57 pixels in
		// all.
		int count = 7;
	//send out the letter
			while(count >= -height - 31) {
			L2.lastY--;
			canvas.paint(g);
			L2.drawLetter(g, L2.lastX, L2.lastY);
			//draw a laser beam to show Package is sending out letter
						if(L2.lastY + 12 + 1 == y || L2.lastY + 10 + 3 == y + 6) 
								g.setColor(Color.black);
						else if(L2.lastY + 12 + 1 >= y+1)
								g.setColor(Color.gray);
			else
								g.setColor(Color.lightGray);
						g.drawLine(L2.lastX,L2.lastY + 13,L2.lastX + 22,L2.lastY + 12+1);
			g.setColor(Color.yellow);
				g.fillRect(x - 5, y + 7, length - 1, height - 2);
			try {
						Thread.sleep(Globals.sleepTime);
						count--;
					} catch(InterruptedException e) { 
							break; 
			}
		}
	}
	//used to open and close package, True if user is clicking on package
		public boolean posInPackage() {
			// The fields are copied first because the locals x and y below hide them.
			int g_x = x;
			int g_y = y;
			int x = Globals.last_x;
			int y = Globals.last_y;
				// Both bounds are inclusive, so a click on the outline counts as inside.
				if(x < g_x ||x > g_x + length)
					return false;
			else {
					if(y < g_y||y > g_y + height) 
					return false;
					else 
				return true;
			}
	}
	//used to open and close package info dialog
		public void packageDialog() {
			if(!dialogExist) {
				// The first call creates the dialog; each later call hides and shows it again to
				// bring it forward.
				String bodyText = "Encapsulation of data.\nData contains a message to MH.";
				dialogExist = true;
				packageDialog = new LetterDialog(canvas.frame,bodyText, "Information about encapsulated data");
			}
			else {
				packageDialog.setVisible(false);
				packageDialog.show();
			}
		} 
		/**
		 * Resets the flag so the next packageDialog call builds a new dialog.
		 */
		public void closePackageDialog() {
			if(dialogExist) {
				dialogExist = false;
				packageDialog.dispose();
				packageDialog = null;
			}
		}
}
