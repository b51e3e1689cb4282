/*
 * Holds three 8x8 integer matrices for red, green and blue, and paints only their top-left 2x2
 * entries. Each entry is shown as a square of its combined colour, with a smaller square for each
 * separate channel below.
 */
package kom.itbeankit.mm.compression.dct.view;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

public class ShowBlockKlein
	extends Panel
{
	/**
	 * Each entry starts at 128+255, which paint shifts down to 255, so a block that was never set
	 * shows white.
	 */
	public ShowBlockKlein()
	{
		for(int x=0;x<8;x++)
			for(int y=0;y<8;y++)
			{
				matrixR[x][y] = 128+255;
				matrixG[x][y] = 128+255;
				matrixB[x][y] = 128+255;
			}
	}

	/**
	 * The getters return the stored arrays themselves, so writes by the caller change what the
	 * next paint shows.
	 */
	public int[][] getBlockR()
	{
		return matrixR;
	}

	public int[][] getBlockG()
	{
		return matrixG;
	}

	public int[][] getBlockB()
	{
		return matrixB;
	}

	public void setBlockR(int matrix[][])
	{
		matrixR = matrix;
	}

	public void setBlockG(int matrix[][])
	{
		matrixG = matrix;
	}

	/**
	 * Only this setter repaints, so set R and G first and B last.
	 */
	public void setBlockB(int matrix[][])
	{
		matrixB = matrix;
		repaint();
	}
	private int matrixR[][] = new int[8][8];
	private int matrixG[][] = new int[8][8];
	private int matrixB[][] = new int[8][8];
	/**
	 * Edge in pixels of the combined-colour squares; the channel squares use size-18, which is 12.
	 */
	static final int size = 30;

	public Insets insets()
	{
		return new Insets(10, 50, 0, 0);
	}

	/**
	 * Calls paint directly instead of the default update, which would first clear the background.
	 */
	public void update(Graphics g)
	{
		paint(g);
	}


	public void paint(Graphics g)
	{

		// Combined squares start at (30,10); the red, green and blue squares start at x 5, 55 and
		// 105 at y 100.
		for(int x=0;x<2;x++)
			for(int y=0;y<2;y++)
			{
				int r = matrixR[x][y];
				// Stored values carry an offset of 128; after subtracting it, each channel must
				// lie in 0..255 or the Color constructor throws IllegalArgumentException.
				int r2 = r - 128;
				int gr = matrixG[x][y];
				int g2 = gr -128;
				int b = matrixB[x][y];
				int b2 = b - 128;
				g.setColor(new Color(r2,g2,b2));
				g.fillRect(x*size+30, y*size+10,size,size);
				g.setColor(Color.black);
				g.drawRect(x*(size-1)+30, y*(size-1)+10,size+1,size+1);
				g.setColor(new Color(r2,0,0));
				g.fillRect(x*(size-18)+5, y*(size-18)+100,size-18,size-18);
				g.setColor(Color.black);
				g.drawRect(x*(size-18-1)+5, y*(size-18-1)+100,size-18+1,size-18+1);
				g.setColor(new Color(0,g2,0));
				g.fillRect(x*(size-18)+55, y*(size-18)+100,size-18,size-18);
				g.setColor(Color.black);
				g.drawRect(x*(size-18-1)+55, y*(size-18-1)+100,size-18+1,size-18+1);
				g.setColor(new Color(0,0,b2));
				g.fillRect(x*(size-18)+105, y*(size-18)+100,size-18,size-18);
				g.setColor(Color.black);
				g.drawRect(x*(size-18-1)+105, y*(size-18-1)+100,size-18+1,size-18+1);
			}

	}
	private Graphics g;
}
