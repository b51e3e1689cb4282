import java.awt.Color;
import java.awt.Graphics;
import java.awt.Toolkit;

public class Letter2 {
	ShowMobileIPCanvas canvas;   //access the whole canvas
	public int lastX, lastY;  //last position
	private final int length=20;  //paint information
	private final int height=12;

	public String info;

	LetterDialog letterDialog;

	private boolean contensDialogExist=false;

	/**
	 * The canvas is needed to repaint over an erased letter and to own the dialog.
	 */
	public Letter2(ShowMobileIPCanvas canvas){  //with argument canvas
		this.canvas=canvas;
	}

	/**
	 * The position is kept so that later erase and hit tests use the spot last drawn.
	 */
	public void drawLetter(Graphics g, int x, int y){   //Zeichne Brief

		lastX=x;
		lastY=y;

		g.setColor(Color.white);
		g.fillRect(lastX, lastY, length, height);  // fill Rectangle
		g.setColor(Color.blue);
		g.drawRect(lastX, lastY, length, height);  // Rectangle
		g.drawLine(lastX, lastY, lastX+length, lastY+height);
		g.drawLine(lastX, lastY+height, lastX+length, lastY);
		// The threads draw off the event thread: flush, or the letter shows only when they stop.
		Toolkit.getDefaultToolkit().sync();

	}

	public void eraseLetter(Graphics g){    // delete Letter
		g.setColor(Color.lightGray);
		// drawRect reaches x+length and y+height, so the erase area is one pixel larger on every
		// side.
		g.fillRect(lastX-1, lastY-1, length+2, height+2);    // delete

		canvas.paint(g);    // repaint the canvas
	}

	public boolean posInLetter(){ //point in the letter rectangle?

		// The test uses the last mouse position stored globally, with inclusive edges.
		int last_x = Globals.last_x;
		int last_y = Globals.last_y;

		if(last_x >= lastX && last_x <= lastX+length
		&& last_y >= lastY && last_y <= lastY+height)
			return true;
		else
			return false;
	}

	public void letterDialog(){
    	// Zeigt den Dialog mit den Informationen zum Brief
    	if(contensDialogExist==false){
			contensDialogExist=true;
			letterDialog=new LetterDialog(canvas.frame, info);
		}
		else{
			letterDialog.setVisible(false);
			letterDialog.show();
		}
	}

	public void closeLetterDialog(){
		// close the Dialog
		if(contensDialogExist==true){
			// The flag is reset so the next request builds a fresh dialog with the current info.
			contensDialogExist=false;
			letterDialog.dispose();
			letterDialog=null;
		}
	}
}
