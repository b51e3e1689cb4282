/*
 * Draws an 8x8 matrix of short values as a grid of pseudo-3D bars, one per cell, with each bar's
 * height set by the cell's absolute value. setInputValues stores the matrix and requests a
 * repaint. update draws only when reallyPaint finds a changed cell, while paint always draws.
 * drawGraph lays the cells out on a grid, and drawBar builds each bar from two side faces and a
 * top face. convert maps every 3D corner to the screen by rotating it in the ground plane and
 * lifting it by its height.
 */
package kom.itbeankit.mm.compression.quantization.view;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

public class ShowBargraph extends Panel
{
	/******************************************************************************************/
	/*		Attribute der Klasse  													 		  */
	/******************************************************************************************/

  double degrot , scale_z;
  /**
   * These are projection parameters. degrot is a plane rotation in radians, scale_y flattens the
   * depth axis and scale_z scales bar heights, while x_offset and y_offset place the projected
   * origin on screen.
   */
  double scale_y, scale_x;
  int x_offset, y_offset, max_x ;
  int max_y, myzpos, myhight;
  double x_factor, y_factor, z_factor ;
  /**
   * Holds the last matrix drawn by update. init fills it with -1, so on the first update any
   * matrix with a cell other than -1 counts as changed.
   */
  short[][] check_for_refresh;
  Color maincolor;
  int debug, barsize;
  private short[][] matrix ;
  private String explain;
boolean signe;	
	/******************************************************************************************/
	/*		 Konstruktor der Klasse 													 	  */
	/******************************************************************************************/
	public ShowBargraph()
	{
		this.resize (100,200);
		// xsize	=	xData
		// ysize	=	yData
		// color	=	dunkelgraue Balken
		// 0.6 0.4 0.2	= Seitenverhältnisse der Abbildung in Relation
		this.init(15, 15, new Color(100,100,100), 0.6, 0.4, 0.2);
	}

	
	/******************************************************************************************/
	/*		 Methode zum Initialisieren der Attribute 									  */
	/******************************************************************************************/
	public void init(int xsize, int ysize, Color color, double x, double y, double z) {
			// Resets barsize, z_factor and both offsets to the size-1 values, so calling init
			// after changeSize undoes that size choice.
			degrot = 0.3490658503988659;
			maincolor = color;
    		max_x = xsize;
    		max_y = ysize;
    		scale_y = y;
    		scale_x = x;
    		scale_z = z;
    		x_factor = 1;
    		y_factor = 1;
			z_factor = 1;
    	    x_offset = 27;
    		y_offset = 157;
    		
    		debug = 30;
    		barsize = 5;
		// A fresh zero matrix lets paint run before any call to setInputValues without hitting a
		// null array.
		matrix = new short[8][8];	
		
		Font thisFont = new Font("Dialog", Font.PLAIN, 20 );
		this.setFont(thisFont);
		check_for_refresh = new short[8][8];
		for (int i = 0; i <= 7; i++)
		{
				for (int j = 0; j <= 7; j++)
				{
					check_for_refresh[i][j] = -1;					
				}				
		}
	}
	
	/******************************************************************************************/
	/*		 Methode zum ändern der Anzeigegröße 										  */
	/******************************************************************************************/
	public void changeSize(int size) {
   		// Sizes 1 to 4 are presets, and any other value changes nothing. Here z_factor scales only
   		// the offsets, not the projection: size 2 gives x_offset = round(33.75) = 34 and y_offset
   		// = round(196.25) = 196.
   		if (size == 1)
    	{
    		barsize = 5;
    		z_factor = 1;
   	 		this.resize(100,200);
   	 		x_offset = (int)Math.round(27 *z_factor);
   		 	y_offset = (int)Math.round(157 * z_factor);
	   	}
	   	else	if (size == 2)
   	 	{
    		barsize = 5;
    		z_factor = 1.25;
   	 		this.resize(125,300);
   	 		x_offset = (int)Math.round(27 *z_factor);
   		 	y_offset = (int)Math.round(157 * z_factor);
   	 	}
   		else	if (size == 3)
		{
			// Size 3 keeps the unscaled y offset but moves x_offset to 50 and uses bars of
			// half-width 8.
			barsize = 8;
			z_factor = 1;
			this.resize (160,2500);
	    	x_offset = (int)Math.round(50 * z_factor);
			y_offset = (int)Math.round(157 * z_factor);
		}
   		else	if (size == 4)
   		{
  	  		barsize = 15;
  			z_factor = 2;
	    	this.resize(200,400);
	    	x_offset = (int)Math.round(27 * z_factor);
    		y_offset = (int)Math.round(157 * z_factor);
    	}
	}


	/******************************************************************************************/
	/*		 Methode zum ändern des Textes in der Textzeile 							  */
	/******************************************************************************************/
	public void setExplain (String newString) {
			explain = newString;
	 }


	/******************************************************************************************/
	/*		 Methode zum übernehmen der Daten für die Abbildung   						  */
	/******************************************************************************************/
	public void setInputValues (short[][] newValues) {
		// Keeps the caller's array itself. repaint leads AWT to call update, which redraws only if
		// some cell differs from the last drawn matrix.
		matrix = newValues;
	  this.repaint();	
	}


	

	/******************************************************************************************/
	/*		 Methode zum zeichnen der Balken   		    						  */
	/******************************************************************************************/
	public void drawGraph(Graphics g) {
    		// Shifts all following drawing on this Graphics 10 pixels to the right.
    		g.translate(10,0);
				for (int i=0; i <= 7; i++)
				{
    			for (int j=0; j <= 7; j++)
    			{
    				if (matrix[i][j] == 0)	
    					signe = true;
    				else signe = false;
    				
    				// Cell (i, j) gets a bar centred at ((2i+1)*barsize, (2j+1)*barsize). With
    				// barsize 5 the centres run 5, 15, ..., 75, so bars of width 10 touch.
    				// Negative values are drawn by magnitude, so -12 becomes height 12.
    				drawBar(g, (i*2*barsize + barsize)  ,
    							(j*2*barsize +  barsize),
    							Math.abs(matrix[i][j]));
    			}
    		}
    		
    		this.getFontMetrics(g.getFont());
	}	

	/******************************************************************************************/
	/*		 Methode zum zeichnen der Abbildederseiten   		    						  */
	/******************************************************************************************/
	private void drawBar(Graphics g, int xpos, int ypos, int height) {
    		  Color clight = new Color(120,120,120);
    		  Color cdark = new Color(60,60,60);
    	
   			  Color clight1 = new Color(150,150,150);
			  // Faces are drawn front, right side, then top, so the top covers the upper edges of
			  // the sides. The front uses maincolor, the right side a darker shade and the top a
			  // brighter one.
			  g.setColor(maincolor);
			  // The front face is the edge at ypos+barsize, running left to right, raised from 0
			  // to height.
			  drawBarSide(g, xpos-barsize, ypos+barsize, 0 ,
    			             xpos+barsize, ypos+barsize, height);  
			  g.setColor(maincolor.darker());
			  // The right face is the edge at xpos+barsize, running front to back.
			  drawBarSide(g, xpos+barsize, ypos+barsize, 0 ,
    			             xpos+barsize, ypos-barsize, height); 
			  g.setColor(maincolor.brighter());
			  drawBarTop(g, xpos-barsize, ypos-barsize,
    			           xpos+barsize, ypos+barsize, height);
	}

	/******************************************************************************************/
	/*		 Methode zum zeichnen der Abbildederseiten   		    						  */
	/******************************************************************************************/
	private void drawBarSide(Graphics g, int x1, int y1, int z1 ,
			 							 int x2, int y2, int height) {
				int[] polyx = new int[5];
    			int[] polyy = new int[5];

                // The corners go bottom-left, top-left, top-right, bottom-right, so the outline of
                // the filled polygon never crosses itself.
                convert(g, x1, y1, z1, polyx, polyy, 0);
                convert(g, x1, y1, height, polyx, polyy, 1);
                convert(g, x2, y2, height, polyx, polyy, 2);
                convert(g, x2, y2, z1, polyx, polyy, 3);
                g.fillPolygon(polyx, polyy, 4);
	}

	/******************************************************************************************/
	/*		 Methode zum zeichnen der Abbildederseiten (oben)   		    				  */
	/******************************************************************************************/
    private void drawBarTop(Graphics g, int x1, int y1, int x2, int y2, int height) {    
        		int[] polyx = new int[5];
        		int[] polyy = new int[5]; 

				// The top face uses the four corners of the bar's square footprint, all lifted to
				// the bar height and visited in order around the square.
				convert(g, x1, y1, height, polyx, polyy, 0);
				convert(g, x2, y1, height, polyx, polyy, 1);                
                convert(g, x2, y2, height, polyx, polyy, 2);                                       
                convert(g, x1, y2, height, polyx, polyy, 3);
                g.fillPolygon(polyx, polyy, 4);                
    }
    
           /******************************************************************************************/
	/*		 Methode zum Konvertieren der 3d-Koordinaten in 2d-Koordinaten  					  */
	/******************************************************************************************/
    public void convert(Graphics g, int x, int y, int z, int[] polyx, int[] polyy, int set) {
    		    		
			// degrot is reset on every call, so changing it elsewhere has no lasting effect on the
			// projection.
			degrot = 0.3490658503988659;	
			myhight = 100;
			myzpos = -50;	
			
			// Puts the ground point in polar form: l is its distance from the origin and theta its
			// angle plus the fixed rotation. asin covers only -pi/2 to pi/2, which is enough
			// because drawGraph never passes a negative x. At the origin l is 0 and y/l is NaN,
			// and the int casts turn NaN into 0, so the point lands on the offsets, raised by its
			// height.
			double l =  Math.sqrt(Math.pow(x,2)+Math.pow(y,2));
			double theta = Math.asin(y/l)+degrot;
			 
			// Worked case for size 2 and point (5, 5, 0): l = 7.07 and theta = 0.785 + 0.349 =
			// 1.134. That gives x = (int)2.99 + 34 = 36 and y = (int)(6.41*0.4) + 196 = 198. At z
			// = 100, y moves up by (int)(100*0.2) = 20, to 178.
			polyx[set] = (int)(l * Math.cos(theta) *x_factor)+x_offset;
			polyy[set] = (int)((((int)(l * Math.sin(theta) *scale_y)) - ((int)(z*scale_z))) * y_factor)+y_offset;
			debug = debug +10 ;	
    }

	/******************************************************************************************/
	/*		 Methode zum Prüfen, ob neu gezeichnet werden muss  		    				  */
	/******************************************************************************************/
    	private boolean reallyPaint() {
			boolean paint = false;
					
			for (int i = 0; i <= 7; i++)
			{
					for (int j = 0; j <= 7; j++)
					{
						// A single differing cell is enough to trigger a redraw.
						if (matrix[i][j] != check_for_refresh[i][j])
							paint = true;					
					}				
			}
				
    			if (paint)
    			{
    				// Keeps the reference, not a copy, so later edits made inside this same array
    				// compare equal and update does not redraw for them.
    				check_for_refresh = matrix;
    				return true;
    			}
    			else
    			{
    				return false;
    			}
    	}
    	
    
	/******************************************************************************************/
	/*		 Methode zum updaten der Abbildungsfläche 		    				  */
	/******************************************************************************************/
	public void update(Graphics g)
	{
		// Replaces the default update, which clears the whole component before every paint. Here
		// only the 200x400 area is cleared and redrawn, and only when the data has changed.
		if (reallyPaint())
        {
			g.setColor(this.getBackground());
			g.fillRect(0,0,200,400);
			this.paint(g);
		}
	}
	
    	
	/******************************************************************************************/
	/*		 Methode zum zeichnen	  		    				  */
	/******************************************************************************************/
	public void paint(Graphics g) {
		// paint does no change check, so every paint call the toolkit makes, such as after an
		// expose, redraws the current matrix.
		this.drawGraph(g);
	  }

}
