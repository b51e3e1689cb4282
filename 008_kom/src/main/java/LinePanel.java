/*
 * Draws a thin solid blue bar whose width and height come from a slot number given to changeSize;
 * the panel has no layout manager.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;

public class LinePanel extends Panel{
	String file;
	int size;
	int dx, dy;
	TcpStarter starter;

	public LinePanel(TcpStarter _starter,String file){

		starter=_starter;
		setSize(file);
		changeSize(1,file);
		setLayout(null);
		validate();
		show();
	}

	public void paint(Graphics g){

		g.setColor(Color.blue);
		g.fillRect(0,0,dx,dy);
	}
	public void update(Graphics g){
		paint(g);
	}
	public void setSize(String file){
		//Default Size of this View
		if(file.equals("layer4_5-1")){
			dx=640;
			dy=2;
		}else if(file.equals("layer3_4-1")){
			dx=640;
			dy=2;
		}
	}
	/**
	 * Slot numbers 1 to 4 give 640x2, 800x3, 1024x3 and 1280x4; any other n keeps the current dx
	 * and dy and still resizes and repaints with them.
	 */
	public void changeSize(int n,String file){//versteht nur INT
		size=n;
		String dfile=file;
		//die Nummer ergibt die SlotGröße:
		if(size==1){
			dx=640;
			dy=2;
		}
		else if(size==2){
			dx=800;
			dy=3;
		}
		else  if(size==3){
			dx=1024;
			dy=3;
		}
		else if(size==4){
			dx=1280;
			dy=4;
		}
		resize(dx,dy);
		repaint();
		validate();
	}
}
