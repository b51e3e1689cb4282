/*
 * Builds a fixed-layout panel that shows an image, a chosen 2x2 block, and that block's values in
 * three Y/Cb/Cr grids. setImage1 puts a pixel array into the image panel. Mouse presses on that
 * image go through PanelBildAdapter and firePanelBildEvent2 to the single registered
 * PanelBildListener2. setBlockRGB1 passes a block's R, G and B arrays to the block view and fills
 * the text fields: Y straight from ref, Cb and Cr as per-pixel differences, and then their
 * four-pixel averages.
 */
package kom.itbeankit.mm.compression.dct.view;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.MemoryImageSource;
import java.util.TooManyListenersException;

import kom.itbeankit.mm.compression.dct.controller.PanelBildEvent2;
import kom.itbeankit.mm.compression.dct.controller.PanelBildListener2;

public class Level2Prepar extends Panel{

	String out = new String ();
	/**
	 * Holds at most one listener; see addPanelBildListener2 for the rules.
	 */
	private PanelBildListener2 listener;
	private Label label1, label2, 
		label3, label4, label5, label6, label7, label8, label9, label10, 
		label11 ;
	private TextField num1, num2, num3, num4,num5, num6, num7, num8, num9, 
		num10,num11,num12,num13, num14, num15, num16,num17, num18, num19, 
		num20, num21,num22,num23,num24,num25,num26,num27,num28,num29,num30;
	private ItDrawImage theGif1,theGif2,theGif3,theGif4,theGif5,theGif6;
	private ShowBlockKlein blockpanel1;
	/**
	 * panelimage1 shows the picture from setImage1, and blockpanel1 receives the block arrays from
	 * setBlockRGB1.
	 */
	private ImagePanel panelimage1;
	private Image image1;
	/**
	 * The Cb and Cr averages from the most recent setBlockRGB1 call.
	 */
	int valormig1, valormig2;

	public Level2Prepar() {
		
		// With a null layout, every child is placed only by its setBounds call, so these
		// coordinates are the entire layout.
		setLayout(null);
		setSize(640, 400);

		label1 = new Label("The YUV 4:2:0 Format");
		label1.setBounds(48, 12, 516, 40);
		label1.setFont(new Font("Dialog", Font.BOLD, 48));
		// 16777215 is 0xFFFFFF, which is white.
		label1.setBackground(new Color(16777215));
		add(label1);

		blockpanel1=new ShowBlockKlein();
		blockpanel1.setLayout(null);
		blockpanel1.setBounds(12,206,150,170);
		add(blockpanel1);
		blockpanel1.setBackground(Color.white);

		panelimage1 = new ImagePanel();
		panelimage1.setLayout(null);
		panelimage1.setBounds(12, 80, 150, 120);
		panelimage1.setBackground(Color.white);
		// Presses on the image become CHANGE_BLOCK events carrying the click position relative to
		// panelimage1.
		PanelBildAdapter paneladapter1=new PanelBildAdapter(this);
		panelimage1.addMouseListener(paneladapter1);
		// ImagePanel keeps its own width and height for scaling and border drawing, and setBounds
		// alone would leave them at the 351x288 default. These calls make setOutput scale images
		// to 140x110 inside the 5-pixel border.
		panelimage1.setHeight(120);
		panelimage1.setWidth(150);
		panelimage1.setCursor(new Cursor(Cursor.HAND_CURSOR));
		add(panelimage1);

		label2 = new Label("2x2 CHOOSED BLOCK");
		label2.setBounds(30, 350, 150, 20);
		label2.setFont(new Font("Dialog", Font.BOLD, 10));
		add(label2);
	
		// Read-only fields form three columns of 2x2 grids at x 200/250, 350/400 and 500/550.
		// Within each column, rows at y 80-100, 160-180 and 240-260 hold Y, Cb and Cr, matching
		// the labels added below.
		num1=new TextField();
		num1.setText(""); 
		num1.setBounds(200,80,50, 20);
		num1.setFont(new Font("Dialog", Font.BOLD, 12));
		num1.setEditable(false);
		add(num1);

		num2=new TextField();
		num2.setText(""); 
		num2.setBounds(250,80,50, 20);
		num2.setFont(new Font("Dialog", Font.BOLD, 12));
		num2.setEditable(false);
		add(num2);

		num3=new TextField();
		num3.setText(""); 
		num3.setBounds(200,100,50, 20);
		num3.setFont(new Font("Dialog", Font.BOLD, 12));
		num3.setEditable(false);
		add(num3);

		num4=new TextField();
		num4.setText(""); 
		num4.setBounds(250,100,50, 20);
		num4.setFont(new Font("Dialog", Font.BOLD, 12));
		num4.setEditable(false);
		add(num4);

		num5=new TextField();
		num5.setText(""); 
		num5.setBounds(200,160,50, 20);
		num5.setFont(new Font("Dialog", Font.BOLD, 12));
		num5.setEditable(false);
		add(num5);
	
		num6=new TextField();
		num6.setText(""); 
		num6.setBounds(250,160,50, 20);
		num6.setFont(new Font("Dialog", Font.BOLD, 12));
		num6.setEditable(false);
		add(num6);

		num7=new TextField();
		num7.setText(""); 
		num7.setBounds(200,180,50, 20);
		num7.setFont(new Font("Dialog", Font.BOLD, 12));
		num7.setEditable(false);
		add(num7);

		num8=new TextField();
		num8.setText(""); 
		num8.setBounds(250,180,50, 20);
		num8.setFont(new Font("Dialog", Font.BOLD, 12));
		num8.setEditable(false);
		add(num8);

		num9=new TextField();
		num9.setText(""); 
		num9.setBounds(200,240,50, 20);
		num9.setFont(new Font("Dialog", Font.BOLD, 12));
		num9.setEditable(false);
		add(num9);
	
		num10=new TextField();
		num10.setText(""); 
		num10.setBounds(250,240,50, 20);
		num10.setFont(new Font("Dialog", Font.BOLD, 12));
		num10.setEditable(false);
		add(num10);

		num11=new TextField();
		num11.setText(""); 
		num11.setBounds(200,260,50, 20);
		num11.setFont(new Font("Dialog", Font.BOLD, 12));
		num11.setEditable(false);
		add(num11);
	
		num12=new TextField();
		num12.setText(""); 
		num12.setBounds(250,260,50, 20);
		num12.setFont(new Font("Dialog", Font.BOLD, 12));
		num12.setEditable(false);
		add(num12);
	
		// The right-hand column, whose Cb and Cr grids are filled by setBlockRGB1 with one average
		// repeated in all four cells.
		num13=new TextField();
		num13.setText(""); 
		num13.setBounds(500,80,50, 20);
		num13.setFont(new Font("Dialog", Font.BOLD, 12));
		num13.setEditable(false);
		add(num13);

		num14=new TextField();
		num14.setText(""); 
		num14.setBounds(550,80,50, 20);
		num14.setFont(new Font("Dialog", Font.BOLD, 12));
		num14.setEditable(false);
		add(num14);

		num15=new TextField();
		num15.setText(""); 
		num15.setBounds(500,100,50, 20);
		num15.setFont(new Font("Dialog", Font.BOLD, 12));
		num15.setEditable(false);
		add(num15);

		num16=new TextField();
		num16.setText(""); 
		num16.setBounds(550,100,50, 20);
		num16.setFont(new Font("Dialog", Font.BOLD, 12));
		num16.setEditable(false);
		add(num16);

		num17=new TextField();
		num17.setText(""); 
		num17.setBounds(500,160,50, 20);
		num17.setFont(new Font("Dialog", Font.BOLD, 12));
		num17.setEditable(false);
		add(num17);
	
		num18=new TextField();
		num18.setText(""); 
		num18.setBounds(550,160,50, 20);
		num18.setFont(new Font("Dialog", Font.BOLD, 12));
		num18.setEditable(false);
		add(num18);

		num19=new TextField();
		num19.setText(""); 
		num19.setBounds(500,180,50, 20);
		num19.setFont(new Font("Dialog", Font.BOLD, 12));
		num19.setEditable(false);
		add(num19);

		num20=new TextField();
		num20.setText(""); 
		num20.setBounds(550,180,50, 20);
		num20.setFont(new Font("Dialog", Font.BOLD, 12));
		num20.setEditable(false);
		add(num20);

		num21=new TextField();
		num21.setText(""); 
		num21.setBounds(500,240,50, 20);
		num21.setFont(new Font("Dialog", Font.BOLD, 12));
		num21.setEditable(false);
		add(num21);
	
		num22=new TextField();
		num22.setText(""); 
		num22.setBounds(550,240,50, 20);
		num22.setFont(new Font("Dialog", Font.BOLD, 12));
		num22.setEditable(false);
		add(num22);

		num23=new TextField();
		num23.setText(""); 
		num23.setBounds(500,260,50, 20);
		num23.setFont(new Font("Dialog", Font.BOLD, 12));
		num23.setEditable(false);
		add(num23);
	
		num24=new TextField();
		num24.setText(""); 
		num24.setBounds(550,260,50, 20);
		num24.setFont(new Font("Dialog", Font.BOLD, 12));
		num24.setEditable(false);
		add(num24);

		// The middle column has a full 2x2 Y grid but only one field each for Cb (num29, y 170)
		// and Cr (num30, y 250).
		num25=new TextField();
		num25.setText(""); 
		num25.setBounds(350,80,50, 20);
		num25.setFont(new Font("Dialog", Font.BOLD, 12));
		num25.setEditable(false);
		add(num25);
	
		num26=new TextField();
		num26.setText(""); 
		num26.setBounds(400,80,50, 20);
		num26.setFont(new Font("Dialog", Font.BOLD, 12));
		num26.setEditable(false);
		add(num26);

		num27=new TextField();
		num27.setText(""); 
		num27.setBounds(350,100,50, 20);
		num27.setFont(new Font("Dialog", Font.BOLD, 12));
		num27.setEditable(false);
		add(num27);

		num28=new TextField();
		num28.setText(""); 
		num28.setBounds(400,100,50, 20);
		num28.setFont(new Font("Dialog", Font.BOLD, 12));
		num28.setEditable(false);
		add(num28);
	
		num29=new TextField();
		num29.setText(""); 
		num29.setBounds(370,170,50, 20);
		num29.setFont(new Font("Dialog", Font.BOLD, 12));
		num29.setEditable(false);
		add(num29);

		num30=new TextField();
		num30.setText(""); 
		num30.setBounds(370,250,50, 20);
		num30.setFont(new Font("Dialog", Font.BOLD, 12));
		num30.setEditable(false);
		add(num30);

		// Arrow images sit between the columns at x 300 and 448. ItDrawImage loads right.gif as a
		// class-relative resource and paints nothing if it cannot be loaded.
		theGif1 = new ItDrawImage("right.gif");
		theGif1.setBounds(300,70, 50,50 );
		theGif1.setBackground(Color.white);
		add(theGif1);

		theGif2 = new ItDrawImage("right.gif");
		theGif2.setBounds(300,150, 50,50 );
		theGif2.setBackground(Color.white);
		add(theGif2);

		theGif3 = new ItDrawImage("right.gif");
		theGif3.setBounds(300,230, 50,50 );
		theGif3.setBackground(Color.white);
		add(theGif3);

		theGif4 = new ItDrawImage("right.gif");
		theGif4.setBounds(448,70, 50,50 );
		theGif4.setBackground(Color.white);
		add(theGif4);
	
		theGif5 = new ItDrawImage("right.gif");
		theGif5.setBounds(448,150, 50,50 );
		theGif5.setBackground(Color.white);
		add(theGif5);

		theGif6 = new ItDrawImage("right.gif");
		theGif6.setBounds(448,230, 50,50 );
		theGif6.setBackground(Color.white);
		add(theGif6);


		// Column headings Y, Cb and Cr are placed above each of the three columns at x 220, 380
		// and 520.
		label3 = new Label("Y");
		label3.setBounds(220, 60, 20, 20);
		label3.setForeground(Color.red);
		label3.setFont(new Font("Dialog", Font.BOLD, 12));
		add(label3);

		label4 = new Label("Y");
		label4.setBounds(380, 60, 20, 20);
		label4.setForeground(Color.red);
		label4.setFont(new Font("Dialog", Font.BOLD, 12));
		add(label4);
	
		label5 = new Label("Y");
		label5.setBounds(520, 60, 20, 20);
		label5.setForeground(Color.red);
		label5.setFont(new Font("Dialog", Font.BOLD, 12));
		add(label5);

		label6 = new Label("Cb");
		label6.setBounds(220, 140, 20, 20);
		label6.setForeground(Color.red);
		label6.setFont(new Font("Dialog", Font.BOLD, 12));
		add(label6);
	
		label7 = new Label("Cb");
		label7.setBounds(380, 140, 20, 20);
		label7.setForeground(Color.red);
		label7.setFont(new Font("Dialog", Font.BOLD, 12));
		add(label7);

		label8 = new Label("Cb");
		label8.setBounds(520, 140, 20, 20);
		label8.setForeground(Color.red);
		label8.setFont(new Font("Dialog", Font.BOLD, 12));
		add(label8);

		label9 = new Label("Cr");
		label9.setBounds(220, 220, 20, 20);
		label9.setForeground(Color.red);
		label9.setFont(new Font("Dialog", Font.BOLD, 12));
		add(label9);

		label10 = new Label("Cr");
		label10.setBounds(380, 220, 20, 20);
		label10.setForeground(Color.red);
		label10.setFont(new Font("Dialog", Font.BOLD, 12));
		add(label10);
	
		label11 = new Label("Cr");
		label11.setBounds(520, 220, 20, 20);
		label11.setForeground(Color.red);
		label11.setFont(new Font("Dialog", Font.BOLD, 12));
		add(label11);

	}

	/**
	 * Only CHANGE_BLOCK is forwarded; other ids, or calls made with no listener registered, are
	 * dropped silently.
	 */
	public void firePanelBildEvent2(PanelBildEvent2 evt) {
		if (listener==null) 
			return;
		switch(evt.getID()) {
			case PanelBildEvent2.CHANGE_BLOCK:
				listener.changeBlock(evt);
				break;
		}
	}
	/**
	 * Re-adding the current listener, or passing null, changes nothing. Adding a different
	 * listener while one is set throws.
	 */
	public void addPanelBildListener2(PanelBildListener2 newobj) throws TooManyListenersException {
		if (listener!=null && listener!=newobj) {
			throw new TooManyListenersException("Already a DataPanelListener2 registrated");
		}
		if (newobj!=null) {
			listener=newobj;
		}
	}
	/**
	 * Clears the slot only if oldobj is the registered listener; any other argument is ignored.
	 */
	public void removePanelBildListener2(PanelBildListener2 oldobj) {
		if (listener==oldobj) {
			listener=null;
		}	
	}

	/**
	 * width and height count 16-pixel units, so the image is width*16 by height*16 pixels read row
	 * by row from arr with scan line width*16. arr therefore needs at least (width*16)*(height*16)
	 * entries; for example, 2x1 gives a 32x16 image needing 512 ints. MemoryImageSource reads each
	 * int in the default ARGB model.
	 */
	public void setImage1(int[] arr, int width, int height) {
		image1=createImage(new MemoryImageSource(width*16, height*16, arr, 0, width*16));
		panelimage1.setOutput(image1);
	}

	/**
	 * All four arrays are read at indices [0..1][0..1], with the first index the column and the
	 * second the row, so ref[1][0] fills the top-right cell. Each array must therefore be at least
	 * 2x2.
	 */
	public void setBlockRGB1(int[][] arrR, int[][] arrG, int[][] arrB, int[][] ref) {
		blockpanel1.setBlockR(arrR);
		blockpanel1.setBlockG(arrG);
		blockpanel1.setBlockB(arrB);
		// ref fills all three Y grids unchanged.
		num1.setText(String.valueOf(ref[0][0]));
		num2.setText(String.valueOf(ref[1][0]));
		num3.setText(String.valueOf(ref[0][1]));
		num4.setText(String.valueOf(ref[1][1]));
		num13.setText(String.valueOf(ref[0][0]));
		num14.setText(String.valueOf(ref[1][0]));
		num15.setText(String.valueOf(ref[0][1]));
		num16.setText(String.valueOf(ref[1][1]));
		num25.setText(String.valueOf(ref[0][0]));
		num26.setText(String.valueOf(ref[1][0]));
		num27.setText(String.valueOf(ref[0][1]));
		num28.setText(String.valueOf(ref[1][1]));
		// Per-pixel difference: arrB 200 with ref 100 shows 200-100-128 = -28; the Cr rows below
		// use arrR the same way.
		num5.setText(String.valueOf(arrB[0][0]-ref[0][0]-128));
		num6.setText(String.valueOf(arrB[1][0]-ref[1][0]-128));
		num7.setText(String.valueOf(arrB[0][1]-ref[0][1]-128));
		num8.setText(String.valueOf(arrB[1][1]-ref[1][1]-128));
		num9.setText(String.valueOf(arrR[0][0]-ref[0][0]-128));
		num10.setText(String.valueOf(arrR[1][0]-ref[1][0]-128));
		num11.setText(String.valueOf(arrR[0][1]-ref[0][1]-128));
		num12.setText(String.valueOf(arrR[1][1]-ref[1][1]-128));
		// Averages the four Cb differences with int division, which truncates toward zero. arrB
		// 200, 210, 190, 180 with ref 100 each gives (780-400-512)/4 = -132/4 = -33, while a sum
		// of -130 would give -32, not -33.
		valormig1=((((arrB[0][0]+arrB[1][0]+arrB[0][1]+arrB[1][1])-ref[0][0]-ref[1][0]-ref[0][1]-ref[1][1])-128-128-128-128))/4;
		num29.setText(String.valueOf(valormig1));
		// The one average is shown in the middle column and repeated in all four cells of the
		// right-hand Cb grid.
		num17.setText(String.valueOf(valormig1));
		num18.setText(String.valueOf(valormig1));
		num19.setText(String.valueOf(valormig1));
		num20.setText(String.valueOf(valormig1));
		// Computed the same way from arrR for the Cr fields.
		valormig2=((((arrR[0][0]+arrR[1][0]+arrR[0][1]+arrR[1][1])-ref[0][0]-ref[1][0]-ref[0][1]-ref[1][1])-128-128-128-128))/4;
		num30.setText(String.valueOf(valormig2));
		num21.setText(String.valueOf(valormig2));
		num22.setText(String.valueOf(valormig2));
		num23.setText(String.valueOf(valormig2));
		num24.setText(String.valueOf(valormig2));


	}



	/**
	 * Being static, it reaches the panel only through the reference given at construction. The
	 * event source is this adapter, not the panel.
	 */
	static class PanelBildAdapter extends MouseAdapter {
		private Level2Prepar panel;
		public void mousePressed(MouseEvent evt) {
			panel.firePanelBildEvent2(new PanelBildEvent2(this,PanelBildEvent2.CHANGE_BLOCK,evt.getX(),evt.getY()));
		}
		PanelBildAdapter(Level2Prepar obj) {
			panel=obj;
		}
	}
 
	/**
	 * Replaces the title text, which keeps its fixed bounds and 48-point font.
	 */
	public void setlabelspanel(String text){
	label1.setText(text);
	}

}
