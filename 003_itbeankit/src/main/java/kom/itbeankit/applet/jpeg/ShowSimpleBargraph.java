package kom.itbeankit.applet.jpeg;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

/**
 * Draws an 8x8 matrix as a rotated 3D bar chart; the matrix must be at least 8x8.
 */
public class ShowSimpleBargraph extends Panel{
	double degrot, scale_z, scale_y, scale_x;
	int x_offset, y_offset, max_x, max_y;
	int myzpos, myhight;
	double x_factor, y_factor, z_factor;

	short [][] check_for_refresh;
	Color maincolor;
	int debug, barsize;

    private short [][] matrix;
    private String explain;
	 boolean signe;

	 public ShowSimpleBargraph()
	 {
	 System.out.println("in Show");
		resize(100,200);
	init(15, 15, new Color(100,100,100), 0.6, 0.4, 0.2);
	 }


	 public void init(int max_x, int max_y, Color maincolor, double x_scale, double y_scale, double z_scale) {
	 	System.out.println("in init");
		degrot = 20.*Math.PI/180.;						// Drehwinkel

		this.maincolor = maincolor;		//Hauptfarbe des Balken

		this.max_x = max_x;		//max. Anzahl Balken pro Dimension
		this.max_y = max_y;

		this.scale_y = y_scale;	// Niedrigere Werte machen den Balken zum Würfel
		//Höhere Flacher den Balken
		this.scale_x = x_scale;

		this.scale_z = z_scale;	//GrößenSkalierung

		x_factor = y_factor = z_factor = 1.;
		x_offset = 27;				//Offset des Balken
		y_offset = 157;

		debug = 30;
		barsize = 05;				//Größe der Balken:	5 entspricht der 24x24 Version

		matrix = new short[8][8];
		setFont(new Font("Dialog",Font.PLAIN,20));
		check_for_refresh = new short[8][8];
		for (int i=00;i<=07;i++)
		{
		   	 for(int j=00;j<=07;j++)
		    {	check_for_refresh[i][j] = -1;
			}
		}
	}



		/**
		 * 1 to 4 choose the sizes marked 24, 32, 48 and 64; other values leave the layout
		 * unchanged.
		 */
		public void changeSize(int size) {
				System.out.println("in  Changesize");
				if (size==01) {//24

					barsize  = 05;				//Größe der Balken:	5 entspricht der 24x24 Version
					z_factor = 1.2;					//Magnifikationsfaktor
					resize(100,300);
					x_offset = (int)Math.round(27*z_factor);
y_offset = (int)Math.round(157*z_factor);
				}
				else if (size==02) {//32
					barsize  = 05;				//Größe der Balken:	5 entspricht der 24x24 Version
					z_factor = 1.25;					//Magnifikationsfaktor
					resize(125,300);
					x_offset = (int)Math.round(27*z_factor);
y_offset = (int)Math.round(157*z_factor);
				}
				else if (size==03) {//48
					barsize  = 8;
					z_factor = 01;					//Magnifikationsfaktor
					resize(160,2500);
					x_offset = (int)Math.round(50*z_factor);
					y_offset = (int)Math.round(157*z_factor);

				}
				else if (size==04) {//64
					barsize  = 15;
					z_factor = 02;					//Magnifikationsfaktor
					resize(200,400);
					x_offset = (int)Math.round(27*z_factor);
					y_offset = (int)Math.round(157*z_factor);

				}
			}

    public void setExplain(String exp)
    {
    	explain = exp;
    }


    public void setInputValues(short [][] m)
    {
		matrix = m;
		repaint();
    }

  	/** draws one bar for every value of the 8x8 matrix
  	 * @param old_g Graphics object of the applet the bar-graph is drawn on
  	 */
	public void drawGraph(Graphics old_g){
		old_g.translate(10,0);
		for (int i=00;i<=07;i++)
			//alle matricen bloecke in x
		{
			for (int j=00;j<=07;j++)
				//alle matricen bloecke in y
			{
				// signe is set here but not read by the drawing code.
				if (matrix[i][j] == 00)
				{
					signe = true;
				}
				else {
					signe = false;
				}

				// Bar spacing is two barsize units per cell; height is the absolute value scaled
				// by z_factor/2.5, e.g. -50 with z_factor 1 gives 20.
				drawBar(old_g,i*2*barsize+barsize,j*2*barsize+barsize,Math.abs((int)(matrix[i][j]/2.5*z_factor)));

			}

		}
		getFontMetrics(old_g.getFont());
	}

  	/** draws a 3D bar with a cuboid shape
  	 * @param old_g Graphics object of the applet the bar-graph is drawn on
  	 * @param x X position of the bar
  	 * @param y Y position of the bar
  	 * @param bar_value input/value and height of the bar
  	 */
	private void drawBar(Graphics old_g , int x, int y, int bar_value) {
		Color high = new Color(120, 120, 120);
		Color south = new Color(150, 150, 150);
		Color standard = new Color(60, 60, 60);

		old_g.setColor(maincolor);
		drawBarSide(old_g,x-barsize,y+barsize,0,x+barsize,y+barsize,bar_value);

		old_g.setColor(maincolor.darker());
		drawBarSide(old_g,x+barsize,y+barsize,0,x+barsize,y-barsize,bar_value);

		old_g.setColor(maincolor.brighter());
		drawBarTop(old_g,x-barsize,y-barsize,x+barsize,y+barsize,bar_value);
	}




  	/**draws one side of the 3D cuboid bar
  	 * @param old_g Graphics object of the applet the bar-graph is drawn on
  	 * @param x X position of this side
  	 * @param y Y position of this side
  	 * @param z Z position of this side
  	 * @param x2 X position of the second point of this side
  	 * @param y2 Y position of the second point of this side
  	 * @param wall height of this side
  	 */
	private void drawBarSide(Graphics old_g,int x, int y, int z, int x2, int y2, int wall) {
		int[] px = new int[5];
		int[] py = new int[5];

		convert(old_g,x,y,z,px,py,0);		//1.Punkt
		convert(old_g,x,y,wall,px,py,1);	//2.Punkt
		convert(old_g,x2,y2,wall,px,py,2);
		convert(old_g,x2,y2,z,px,py,3);

		old_g.fillPolygon(px, py, 4);
	}

  	/**draws the top of the 3D cuboid bar
  	 * @param old_g Graphics object of the applet the bar-graph is drawn on
  	 * @param x1 X position of first point of the top
  	 * @param y1 Y position of first point of the top
  	 * @param x2 X position of second opoint of the top
  	 * @param y2 Y position of second opoint of the top
  	 * @param height height of the 3D
  	 */
	private void drawBarTop(Graphics old_g,int x1, int y1, int x2, int y2, int height){
		int[] px = new int[5];
		int[] py = new int[5];

			convert(old_g,x1,y1,height,px,py,0);
			convert(old_g,x2,y1,height,px,py,1);
			convert(old_g,x2,y2,height,px,py,2);
			convert(old_g,x1,y2,height,px,py,3);

		old_g.fillPolygon(px, py, 4);


	}


	/**converts the x,y,z, to the finaly x,y coordinates of the bar to be drawn
	 * @param old_g Graphics object of the applet the bar-graph is drawn on
	 * @param i3 X position
	 * @param j3 Y position
	 * @param height Z position
	 * @param px x-coordinate of the pixel to draw
	 * @param py y-coordinate of the cuboid side
	 * @param pos position fo recalculated coordinate in the pixels array
	 */

	public void convert(Graphics old_g, int i3, int j3, int height, int[] px, int[] py, int pos){

		// Rotates the point about the origin by 20 degrees in polar form. At i3=j3=0 len is zero
		// and the division gives NaN, so the cast yields 0 plus the offset.
		degrot = 20.*Math.PI/180.;		// Drehwinkel

		myhight = 100;					//const. for display...
		myzpos  =- 50;

		double len = Math.sqrt(Math.pow(i3,2)+Math.pow(j3,2));
		double ang = Math.asin(j3/len) + degrot;



		px[pos] = (int)(len*Math.cos(ang)*x_factor) + x_offset;

		// Screen y grows downward, so height is subtracted to raise the bar top.
		py[pos] =(int)(((int)(len*Math.sin(ang)*scale_y) - (int)(height*scale_z))*y_factor) + y_offset;												//Y

debug+=10;
		}



	/**
	 * After the first change check_for_refresh points at matrix itself, so later edits to that
	 * same array are never detected.
	 */
	private boolean reallyPaint() {
		boolean draw = false;
		for (int i=00;i<=07;i++) {
		     for(int j=00;j<=07;j++) {
		     	if (matrix[i][j]!=check_for_refresh[i][j]) draw = true;
		     }
		}

		if (draw){
			check_for_refresh = matrix;
			return true;
		}
		else
		return false;
	}

	/**
	 * Clears a fixed 200x400 area, which covers the largest size except the 48 variant, before
	 * drawing.
	 */
	public void update(Graphics g)
	{
	System.out.println("in update");
	g.setColor(getBackground());
	g.fillRect(0,0,200,400);
	paint(g);
	}

	public void paint(Graphics g)
	{
		drawGraph(g);
	}

}
