/*
 * Draws one 8x8 block held as three int channel matrices. Each cell gets a 15-pixel colour swatch
 * combining all channels, and below the swatches three small 5-pixel maps show the red, green and
 * blue channel alone. Stored values carry a +128 offset that paint removes, so a cell value of 200
 * is drawn with intensity 72.
 */
package kom.itbeankit.mm.compression.dct.view;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

public class Level1dctblocks extends Panel
{
    /**
     * Field initialisers run before this body, so the matrices already exist here; 383 minus 128
     * is 255, so the block starts out white.
     */
    public Level1dctblocks()
    {
      super();
      for (int i=0; i<8; i++)
      {
        for (int j=0; j<8; j++)
        {
           matrixR[i][j]=383;
           matrixG[i][j]=383;
           matrixB[i][j]=383;
        }
      }
    }
    private int[][] matrixR=new int[8][8];
    private int[][] matrixG=new int[8][8]; // el 128 s'ha de sumar xq
    private int[][] matrixB=new int[8][8]; // en el dibuix es resta
    static final int size=15;
    private Graphics g;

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
    public void setBlockR(int[][] a)
    {
      matrixR=a;
    }
    public void setBlockG(int[][] a)
    {
      matrixG=a;
    }
    /**
     * Only this setter repaints, so callers set R and G first and B last to get a complete block
     * drawn.
     */
    public void setBlockB(int[][] a)
    {
      matrixB=a;
      repaint();
    }
    public Insets insets()
    {
    return new Insets(10,50,0,0);
    }
    public void update(Graphics g)
    {
      paint(g);
    }
    public void paint(Graphics g)
    {
    // vaig a pintar el cuadrat g:
    for (int i=0; i<8; i++)
    {
for (int j=0; j<8; j++)
{
  // Each stored value must lie in 128..383, otherwise Color's constructor throws
  // IllegalArgumentException for a component outside 0..255.
  int cR=matrixR[i][j]-128;
  int cG=matrixG[i][j]-128;
  int cB=matrixB[i][j]-128;
  g.setColor(new Color(cR,cG,cB));
  // caja junto
  g.fillRect(i*size+10,j*size+10,size,size);
  g.setColor(Color.black);
  g.drawRect(i*size+10-1,j*size+9,size+1,size+1);
  // separo cajas de un pixel...
  // caja blanco_negro R
  g.setColor(new Color(cR,0,0));
  // The channel maps start 155 pixels down and 5, 50 and 95 pixels across; as in the swatch, i
  // picks the column and j the row.
  g.fillRect(i*5+5,j*5+5+150,5,5);
  g.setColor(Color.black);
  g.drawRect((i*5-1)+5,(j*5-1)+5+150,5+1,5+1);
  // caja blanco_negro G
  g.setColor(new Color(0,cG,0));
  g.fillRect(i*5+50,j*5+5+150,5,5);
  g.setColor(Color.black);
  g.drawRect((i*5-1)+50,(j*5-1)+5+150,5+1,5+1);
  // caja blanco_negro B
  g.setColor(new Color(0,0,cB));
  g.fillRect(i*5+50+45,j*5+5+150,5,5);
  g.setColor(Color.black);
  g.drawRect((i*5-1)+50+45,(j*5-1)+5+150,5+1,5+1);
} // for j
} // for i
    }
}
