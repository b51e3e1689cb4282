/*
 * Shows one 8x8 block as 10-pixel colour cells, with half-size red, green and blue channel blocks
 * drawn side by side below it. Stored values carry an offset of 128, which paint removes before
 * building each Color, so the starting value 255+128 draws white. Only setBlockB repaints, so
 * callers set R and G first.
 */
package kom.itbeankit.applet.jpeg;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

public class ShowBlockKlein extends Panel
{
	private int [][] matrixR;
	private int [][] matrixG;
	private int [][] matrixB;

	static final int size=10;
        private Graphics g;


	public ShowBlockKlein()
	{
                matrixR=new int[8][8];
		matrixG=new int[8][8];
		matrixB=new int[8][8];
		for(int l=0; l<8; l++)
		for (int c=0; c<8; c++)
		{
			matrixR[l][c]=255+128;
			matrixG[l][c]=255+128;
			matrixB[l][c]=255+128;
		}

	}

	public int[][] getBlockR()
	{
		return matrixR;
	}
	public int[][]getBlockG()
	{
		return matrixG;
	}
	public int[][]getBlockB()
	{
		return matrixB;
	}

	public void setBlockR(int [][]m)
	{
		matrixR=m;
	}
	public void setBlockG(int [][]m)
	{
		matrixG=m;
	}
	public void setBlockB(int [][]m)
	{
		matrixB=m;
		repaint();
	}
	public Insets insets() {
                return new Insets(10,50,0,0);
        }

	/**
	 * Painting straight over the old cells skips the background clear, since every cell is
	 * refilled.
	 */
	public void update(Graphics g)
	{
		paint(g);
	}

	public void paint(Graphics g)
	{
    		for(int l=0; l<8; l++)
            	for (int c=0; c<8; c++)
    		{
    			// After the offset each value must lie in 0..255, or the Color constructor throws
    			// IllegalArgumentException.
    			int tempR=matrixR[l][c]-128;
    			int tempG=matrixG[l][c]-128;
    			int tempB=matrixB[l][c]-128;
                  	g.setColor(new Color(tempR, tempG, tempB ));
                  	// The first index l moves cells across and c moves them down; the black
                  	// outline is one pixel larger on each side.
                  	g.fillRect(l*size+30,c*size+10,size,size);
                  	g.setColor(Color.black);
                  	g.drawRect(l*size+30-1,c*size+10-1,size+1,size+1);
                  	g.setColor(new Color(tempR, 0, 0 ));
                  	g.fillRect(l*size/2+5,c*size/2+10+110,size/2,size/2);
    			g.setColor(Color.black);
                  	g.drawRect(l*size/2-1+5,c*size/2-1+10+110,size/2+1,size/2+1);

    			g.setColor(new Color(0, tempG, 0 ));
                  	g.fillRect(l*size/2+50+5,c*size/2+10+110,size/2,size/2);
    			g.setColor(Color.black);
                  	g.drawRect(l*size/2-1+5+50,c*size/2-1+10+110,size/2+1,size/2+1);

			g.setColor(new Color(0, 0, tempB ));
                  	g.fillRect(l*size/2+50+5+50,c*size/2+10+110,size/2,size/2);
    			g.setColor(Color.black);
                  	g.drawRect(l*size/2-1+5+50+50,c*size/2-1+10+110,size/2+1,size/2+1);
    		}

	}

}
