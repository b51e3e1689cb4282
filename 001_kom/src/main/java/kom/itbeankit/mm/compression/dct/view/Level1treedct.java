/*
 * Draws an 8x8 matrix of short values as a field of 3D bars, one per cell, whose height is the
 * absolute value divided by 2.5 and multiplied by z_factor. drawGraph walks the cells, drawBar
 * builds each bar from two side faces and a top face, and convert projects every 3D corner to the
 * screen by turning it about the origin and lifting it by its height. The projection state
 * (offsets, scale and zoom factors, barsize) is set by init and changeSize and read by all drawing
 * calls, so changeSize must run before painting for a new preset to show.
 */
package kom.itbeankit.mm.compression.dct.view;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;

public class Level1treedct extends Panel
{
    double degrot;
    double scale_z;
    double scale_y;
    double scale_x;
    int x_offset;
    int y_offset;
    int max_x;
    int max_y;
    int myzpos;
    int myhight;
    double x_factor;
    double y_factor;
    double z_factor;
    short[][] check_for_refresh;
    Color maincolor;
    int debug;
    int barsize;
    private short[][] matrix;
    private String explain;
    boolean signe;

    public Level1treedct()
    {
        System.out.println("in Show");
        resize(100, 200);
        // Default setup: a grey main colour and scales .6, .4 and .2 for x, y and z; of these,
        // only scale_y and scale_z are read by convert.
        init(15,15,new Color(100,100,100),.6,.4,.2);
    }

    public void init(int mx, int my, Color c, double sx,
        double sy, double sz)
    {
        System.out.println("in init");
        degrot=.3490658503988659; // 2*PI/18
        maincolor=c;
        max_x=mx;
        max_y=my;
        scale_y=sy;
        scale_x=sx;
        scale_z=sz;
        x_factor=1;
        y_factor=1;
        z_factor=1;
        x_offset=27;
        y_offset=157;
        debug=30;
        barsize=5;
        // matrix starts all zero, so painting before setInputValues draws flat bars;
        // check_for_refresh starts at -1 in every cell, so the first comparison in reallyPaint
        // always reports a change.
        matrix=new short[8][8];
        setFont(new Font("Dialog",Font.PLAIN,20));
        check_for_refresh=new short[8][8];
        for(int x=0;x<=7;x++)
          for(int y=0;y<=7;y++)
            check_for_refresh[x][y] = -1;
    }
    /**
     * Selects one of four zoom presets; any other i leaves every setting unchanged. Offsets are
     * the base 27 (50 for preset 3) and 157, scaled by z_factor: preset 4 gives x_offset 54 and
     * y_offset 314.
     */
    public void changeSize(int i)
    {
        System.out.println("in  Changesize");
        if (i==1)
        {
            barsize=5;
            z_factor=1.2;
            resize(100,300);
            x_offset=(int)Math.round(27*z_factor);
            y_offset=(int)Math.round(157*z_factor);
            return;
        }
        if (i==2)
        {
            barsize=5;
            z_factor=1.25;
            resize(125,300);
            x_offset=(int)Math.round(27*z_factor);
            y_offset=(int)Math.round(157*z_factor);
            return;
        }
        if (i==3)
        {
            barsize=8;
            z_factor=1;
            resize(160,2500);
            x_offset=(int)Math.round(50*z_factor);
            y_offset=(int)Math.round(157*z_factor);
            return;
        }
        if (i==4)
        {
            barsize=15;
            z_factor=2;
            resize(200,400);
            x_offset=(int)Math.round(27*z_factor);
            y_offset=(int)Math.round(157*z_factor);
            return;
        }
    }
    public void setExplain(String s)
    {
        explain=s;
    }
    public void setInputValues(short[][] val) {
        matrix = val;
        repaint();
        
    }
    public void drawGraph(Graphics g)
    {
        // alinearme un poco mas:
        g.translate(10,0);
        for(int x=0;x<=7;x++)
            for(int y=0;y<=7;y++)
            {
                if (matrix[x][y]==0)
                    signe=true;
                else
                    signe=false;
                // Each cell becomes a 2*barsize square centred at index*2*barsize+barsize, so
                // neighbouring bars touch. Height example: value 100 with z_factor 1 gives 40,
                // which convert scales by scale_z .2 to 8 pixels; because of abs, -100 gives the
                // same bar.
                drawBar(g,x*(2*barsize)+barsize,y*(2*barsize)+barsize,Math.abs((int)((matrix[x][y]/2.5)*z_factor)));
            }
        
        FontMetrics fm = getFontMetrics(g.getFont());
    }
    private void drawBar(Graphics g,int x,int y,int z )
    {
        Color c1 = new Color(120,120,120);
        Color c2 = new Color(150,150,150);
        Color c3 = new Color(60,60,60);
        g.setColor(maincolor);
        // Faces are drawn front, right side, then top, so the brighter top is painted last, over
        // the sides.
        drawBarSide(g,x-barsize,y+barsize,0,x+barsize,y+barsize,z);
        g.setColor(maincolor.darker() );
        drawBarSide(g,x+barsize,y+barsize,0,x+barsize,y-barsize,z);
        g.setColor(maincolor.brighter() );
        drawBarTop(g,x-barsize,y-barsize,x+barsize,y+barsize,z);
    }
    /**
     * Fills the upright quadrilateral between base points (x1,y1) and (x2,y2), from height z1 up
     * to z; the arrays have a fifth slot, but fillPolygon uses only the 4 points passed.
     */
    private void drawBarSide(Graphics g,int x1,int y1,int z1,int x2,int y2,int z)
    {
        int[] x = new int[5];
        int[] y = new int[5];
        convert(g,x1,y1,z1,x,y,0);
        convert(g,x1,y1,z,x,y,1);
        convert(g,x2,y2,z,x,y,2);
        convert(g,x2,y2,z1,x,y,3);
        g.fillPolygon(x,y,4);
    }
    private void drawBarTop(Graphics g,int x1,int y1,int x2,int y2,int z)
    {
        int[] x = new int[5];
        int[] y = new int[5];
        convert(g,x1,y1,z,x,y,0);
        convert(g,x2,y1,z,x,y,1);
        convert(g,x2,y2,z,x,y,2);
        convert(g,x1,y2,z,x,y,3);
        g.fillPolygon(x,y,4);
    }
    public void convert(Graphics g,int x, int y, int z, int[] xout, int[] yout, int p)
    {
        degrot=.3490658503988659;
        myzpos=-50;
        myhight=100;
        // convert x/y
        double l = Math.sqrt( java.lang.Math.pow((double)x,2)+java.lang.Math.pow((double)y,2));
        double angle = Math.asin(y/l)+ degrot;
        xout[p]=(int) ((Math.cos(angle)*l*x_factor))+x_offset;
        // convert k/z
        yout[p]=(int)((((int)(Math.sin(angle)*l*scale_y)-((int)(z*scale_z)))*y_factor))+y_offset;
        debug+=10;
    }

    /**
     * Reports whether any cell differs from the last recorded matrix, and records the current
     * matrix when one does.
     */
    private boolean reallyPaint() {
        boolean changed = false;
        for(int x=0;x<=7;x++)
            for(int y=0;y<=7;y++)
                if (matrix[x][y] != check_for_refresh[x][y])
                    changed = true;
        if (changed) {
            check_for_refresh = matrix;      
            return true;
        }
        return false;
    }

    public void update(Graphics g)
    {
        System.out.println("in update");
        g.setColor(getBackground() );
        // Clears a fixed 200x400 area with the background colour before painting, so bars from the
        // previous matrix do not show through.
        g.fillRect(0,0,200,400);
            paint(g);
    }

    public void paint(Graphics g)
    {
          drawGraph(g);
    }
}
