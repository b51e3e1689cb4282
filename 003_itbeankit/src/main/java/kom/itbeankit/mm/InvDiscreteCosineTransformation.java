/*
 * Decodes a DCTMatrix, read from a URL on the first pass or from the shared pool afterwards, back
 * into pixel maps, and lets the user explore the DCT of one 8x8 patch. mainloop polls the
 * startIteration flag every 200 ms. The frame, buttons and panel listeners set that flag or change
 * the shared fields. Each iteration inverse-transforms every block into YUV or RGB, depending on
 * the input pin's datatype, derives the other colour space, and shows the picture. Outside
 * stand-alone mode it also writes a macroblock matrix to output pin 10. initializeBean must run
 * before mainloop, because it creates the pins, panels and frame that every other method uses.
 */
package kom.itbeankit.mm;

import java.awt.Image;
import java.awt.Panel;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.TooManyListenersException;
import java.util.Vector;

import kom.itbeankit.common.ItBean;
import kom.itbeankit.common.ItBeanCommunicationEvent;
import kom.itbeankit.common.ItBeanPin;
import kom.itbeankit.common.ItFilename;
import kom.itbeankit.common.itbeanframe.ItBeanFrame;
import kom.itbeankit.common.itbeanframe.ItBeanFrameEvent;
import kom.itbeankit.common.itbeanframe.ItBeanFrameListener;
import kom.itbeankit.common.itbeanframe.WarningDialog;
import kom.itbeankit.common.ittexttypes.MainJPEGLanguage;
import kom.itbeankit.common.ittexttypes.MainLanguage;
import kom.itbeankit.mm.compression.dct.controller.PanelBildEvent;
import kom.itbeankit.mm.compression.dct.controller.PanelBildListener;
import kom.itbeankit.mm.compression.dct.controller.PanelEquationEvent;
import kom.itbeankit.mm.compression.dct.controller.PanelEquationListener;
import kom.itbeankit.mm.compression.dct.model.DCTMatrix;
import kom.itbeankit.mm.compression.dct.model.PreDCT;
import kom.itbeankit.mm.compression.dct.model.PreDCT2;
import kom.itbeankit.mm.compression.dct.view.DCTPanel;
import kom.itbeankit.mm.compression.dct.view.PanelBild;
import kom.itbeankit.mm.compression.dct.view.PanelEquation;
import kom.itbeankit.mm.compression.mva.model.MacroBlockMatrix;
import kom.itbeankit.mm.compression.mva.model.RGBByteMap;
import kom.itbeankit.mm.compression.mva.model.YUVByteMap;
import kom.itbeankit.util.Convert;

public class InvDiscreteCosineTransformation extends ItBean
		implements ItBeanFrameListener,PanelEquationListener,PanelBildListener, Serializable{
		
	/**
	 * Entry z of each of these holds the reconstruction of the selected patch after adding zig-zag
	 * coefficients 0..z, clamped to 0..255; calcul2 fills them and the stepping buttons display
	 * them.
	 */
	double [][][] Rval=new double[64][8][8];
	double [][][] Gval=new double[64][8][8];
	double [][][] Bval=new double[64][8][8];
	/**
	 * Basis image for frequency (a,b), indexed [a][b][x][y]; calcul fills all three identically
	 * with values from -1 to 255.
	 */
	double [][][][] RRval=new double[8][8][8][8];
	double [][][][] GGval=new double[8][8][8][8];
	double [][][][] BBval=new double[8][8][8][8];
	
	/**
	 * Unclamped running sums that calcul2 accumulates while it builds the Rval/Gval/Bval
	 * snapshots.
	 */
	double[][] rval=new double[8][8];
	double[][] gval=new double[8][8];
	double[][] bval=new double[8][8];
	
	/**
	 * Row/column pairs of the 64 coefficients in zig-zag order, filled by initzigZagMatrix; index
	 * 0 is the DC term.
	 */
	private int zigZag[][]=new int[64][2];
	private String textDirectory="kom/itbeankit/common/ittexttypes/";
	protected ItBeanFrame myFrame;
	protected boolean Step = false;
	protected DCTMatrix theDCT;
	/**
	 * True while the picture and equation panels are shown; false while dctPanel is shown and
	 * forwards/backwards/play step through coefficients.
	 */
	protected boolean level1 = true;
	/**
	 * Written by frame event handlers and read by mainloop's polling loop, so both are volatile.
	 */
	protected volatile boolean atEnd = false;
	protected volatile boolean startIteration = false;
	protected boolean visible = false;
	protected boolean opcio = false;
	
	/**
	 * Passed to dctModel.initMatrix when FDCT is true; changeConstant sets them from event ids
	 * 1001 to 1003.
	 */
	protected double aConstant=2;
	protected double bConstant=1;
	protected double cConstant=16;
	
	/**
	 * Passed with dConst..fConst to dctModel.setDCTConstants when FDCT is false; changeConstant
	 * sets them from ids 1004 to 1009.
	 */
	protected double aConst=2;
	protected double bConst=1;
	protected double cConst=16;
	
	protected double dConst=2;
	protected double eConst=1;
	protected double fConst=16;
	
	/**
	 * Chooses inverseDCT (true) or inverseDCTNew (false) in calculidctyuv; changeDCT switches it.
	 */
	protected boolean FDCT=true;
	
	protected int bild = 1;
	
	protected String directori="compression/dct/model/";
	/**
	 * Directory prefix for the file path that writeMBM builds in its file-writing branch.
	 */
	protected String directori2="../../kom/itbeankit/mm/compression/dct/model/";
	
	protected MainLanguage DTT;
	protected MainJPEGLanguage DTT2;
	protected String theLanguage = "language1";	
	protected String thefile;
	
	// shall be set false by default and will be changed to true when used in stand-alone mode
	protected boolean standAlone = false;	
	MacroBlockMatrix theMBM;
		
	MacroBlockMatrix mac;
	YUVByteMap theYUV;
	RGBByteMap theRGB;
	PreDCT preDct;
	
	Image image1;
	PanelBild imagePanel;
	DCTPanel dctPanel;
	PanelEquation panelequation;
	
	PreDCT dctModel;
	PreDCT2 dctModel2;
	
	
	int dimx;
	int dimy;
	private int number;
	
	int [][] dct1=new int[16][16];
	int [][] dct11=new int[16][16];
	int [][] dct2=new int[8][8];
	int [][] dct3=new int[8][8];
	int ramon[];
	
	/**
	 * Shared 8x8 scratch: calculidct* stores inverse-transform results here, changeBlock stores
	 * the sampled patch, and initPanelBild fills them with a constant.
	 */
	int[][] block1=new int [8][8];
	int[][] block2=new int [8][8];
	int[][] block3=new int [8][8];
	int[][] block7=new int [8][8];
	
	/**
	 * Forward DCT coefficients of the patch chosen in changeBlock; calcul2 reads them as the
	 * coefficient weights.
	 */
	double [][] matrixR=new double [8][8];
	double [][] matrixG=new double [8][8];
	double [][] matrixB=new double [8][8];
	double[][] block8=new double [8][8];
	

		  
	/**
	 * Sets the URL that readDCT opens on the first pass.
	 */
	public void setTheFileURL(String myfile)
  	{
  		thefile=myfile;
  	}
  	
  	public String getTheFileURL()
  	{	return thefile;
  	}
	
	/**
	 * Resets every scratch block and coefficient matrix to zero; calculidctyuv calls it before
	 * each block.
	 */
	public void initblocks()
	  {
	  for (int i=0;i<8;i++)
		  for (int j=0;j<8;j++)
		  {
			  block1[i][j]=0;
			  block2[i][j]=0;
			  block3[i][j]=0;
			  block7[i][j]=0;
			  matrixR[i][j]=0;
			  matrixG[i][j]=0;
			  matrixB[i][j]=0;
			  block8[i][j]=0;
		  }
	  }

	//-----------------------------------------------------------------------------------
	//	  Makes this ItBean visible by showing its associated ItBeanFrame
	//-----------------------------------------------------------------------------------	 
	public void makeVisible()
	{
		// The visible flag stops repeated calls from showing the frame again; makeInvisible
		// mirrors this for hide.
		if (!visible) 	
			myFrame.show();
		visible = true;
	}
	
	//-----------------------------------------------------------------------------------
	//	  Makes this ItBean invisible by hiding its associated ItBeanFrame
	//-----------------------------------------------------------------------------------		
	public void makeInvisible()
	{
		if (visible) 	
			myFrame.hide();
		visible = false;	
	}
	
	/**
	 * Pins with index below 10 are inputs and the rest are outputs. The default filename is built
	 * from the bean number and the first datatype, e.g. bean 5 with type 3552 gives
	 * "5-3552-default000.xxx".
	 */
	public void initPin(int i,int[] type)
	{
		pins[i]=new ItBeanPin();
		if(i<10) 
		pins[i].setInputPin(true);
		else 
		pins[i].setInputPin(false);
		Vector theDatatype = new Vector();
		for(int k=0;k<type.length;k++){
			theDatatype.addElement(new Integer(type[k]));
		}
		pins[i].setDatatype(theDatatype);
		ItFilename F= new ItFilename(""+beanNumber+"-"+type[0]+ "-default000.xxx");
		pins[i].setFilename(F);	
	}
	
	//-----------------------------------------------------------------------------------
	//	  Loads language specific menu items into frame 
	//-----------------------------------------------------------------------------------	
	public void setTheDTT(String s)
	{
		// Both texts are cleared first and then loaded by reflection for language1, language2 or
		// language3. A load failure is only printed, so the label update below then runs with
		// whatever was loaded.
		DTT=null;
		DTT2=null;
		// load language file and set menu items accordingly
		if(s.equals("language1")) {
			try {
				DTT = (MainLanguage) (Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage").newInstance());
				DTT2 = (MainJPEGLanguage) (Class.forName("kom.itbeankit.common.ittexttypes.MainJPEGLanguage").newInstance());
			}
			catch(ClassNotFoundException e){System.out.println("MainLanguage.java = english not found"); }
			catch(InstantiationException e){System.out.println("InstantiationException english"); }
			catch(IllegalAccessException e){System.out.println("IllegalAccessException english"); }
		}
		else if(s.equals("language2")) {
			try {
				DTT = (MainLanguage) (Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_De").newInstance());
				DTT2 = (MainJPEGLanguage) (Class.forName("kom.itbeankit.common.ittexttypes.MainJPEGLanguage_De").newInstance());
			}
			catch(ClassNotFoundException e){System.out.println("MainLanguage_De.java = German not found"); }
			catch(InstantiationException e){System.out.println("InstantiationException German"); }
			catch(IllegalAccessException e){System.out.println("IllegalAccessException German"); }
		}
		else if(s.equals("language3")) {
			try {
				DTT = (MainLanguage) (Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_Sp").newInstance());
				DTT2 = (MainJPEGLanguage) (Class.forName("kom.itbeankit.common.ittexttypes.MainJPEGLanguage_Sp").newInstance());
			}
			catch(ClassNotFoundException e){System.out.println("MainLanguage_Sp.java = Spanish not found"); }
			catch(InstantiationException e){System.out.println("InstantiationException spanish"); }
			catch(IllegalAccessException e){System.out.println("IllegalAccessException spanish"); }
		}
		// Relabels the menus from DTT, so it must run after the language classes are loaded.
		initItBeanFrameMenu();
	}
	
	/**
	 * Builds the zig-zag table and basis images, then pins, models, panels and the frame. The
	 * frame must exist before initmyFrame, because setTheDTT ends by relabelling the frame's
	 * menus.
	 */
	public void initializeBean()
	{
		initzigZagMatrix();
		calcul();
		
		// Begin with 0 iterations
		setIterationNumber(0);   
		
				
		// Set pin-array size
		pins=new ItBeanPin[20];
		// Input pin 0 accepts four datatypes; mainloop decodes 3550 and 3535 into YUV and 3551 and
		// 3536 into RGB. Output pin 10 carries datatype 3552.
		initPin(0,new int[] {3550,3551,3535,3536});
		initPin(10,new int[] {3552});
		System.out.println(pins[0].getFilename().getFilename());

		
		// Create all the included self-made components needed
		dctModel = new PreDCT();
		dctModel2 = new PreDCT2();
		dctPanel = new DCTPanel();
		imagePanel = new PanelBild();
		try {
			imagePanel.addPanelBildListener(this);
		}
		catch (TooManyListenersException e) {
			System.out.println("Already a listener " + e);
		}
		panelequation=new PanelEquation();
		
		// Create a new ItBeanFrame
		myFrame=new ItBeanFrame();
		// If we want to react to events on the ItBeanFrame, we must listen to the frame:
		try {
			myFrame.addItBeanFrameListener(this);
		}
		catch (TooManyListenersException e) {
			System.out.println("Already a listener " + e);
		}
		
        // Init ItBeanFrame
        initmyFrame();
                
        // Set number of levels for this bean frame
		myFrame.setNumberOfLevels(2);
		// Disable all buttons on frame
		myFrame.enableButtons(false);
		myFrame.enableButtons(7003,true);
		myFrame.enableButtons(7004,false);
		// Show the frame on top-level
		if (first())
        {
		myFrame.setVisible(true);
		visible = true;
		}          
  		// Stand-alone mode shows the frame even when this is not the first bean.
  		if (standAlone)
  		{
  			myFrame.setVisible(true);
  			visible = true;
  		}  	
  		myFrame.setTitle("ItinvDCTBean");  
  		myFrame.appendText("\tWelcome to the ItBeanKit\n");
  		myFrame.appendText("We would like to explain you the DCT algorithm\n");
  		myFrame.appendText("DCT stand for Discrete Cosine Transformation\n");
  		myFrame.appendText("The effect of the 64 basic images in DCT will be explained \n");
  		myFrame.appendText("Please click on 'New' in the file menu, and wait till a picture is downloaded.\n");
  		myFrame.appendText("Click on the picture to zoom in that pixel you choosed.\n");    
	}
	
	public void setStandAlone()
	{
		standAlone = true;
	}
	

	//---------------------------------------------------------------------------------
	//	  Init's the itBeanFrame, including 
	//	  - language specific text and labels
	//---------------------------------------------------------------------------------
	public void initmyFrame()
	{
		setTheDTT(theLanguage);
	}
	
	public void initItBeanFrameMenu()
	{
  		myFrame.FileMenu.setLabel(DTT.FILE_MENU_LABEL);
  		myFrame.itBeanNew.setLabel(DTT.NEW_ITEM_LABEL);
  		myFrame.itBeanOpen.setLabel(DTT.OPEN_ITEM_LABEL);
  		myFrame.itBeanSave.setLabel(DTT.SAVE_ITEM_LABEL);
  		myFrame.itBeanSaveAs.setLabel(DTT.SAVEAS_ITEM_LABEL);
  		myFrame.itBeanExit.setLabel(DTT.EXIT_ITEM_LABEL);
  		
  		myFrame.OptionsMenu.setLabel(DTT.OPTIONS_MENU_LABEL);
  		
  		myFrame.languageMenu.setLabel(DTT.LANGUAGE_MENU_LABEL); 
  			
  		myFrame.language1MenuItem.setLabel(DTT.LANGUAGE1_ITEM_LABEL);
  		myFrame.language2MenuItem.setLabel(DTT.LANGUAGE2_ITEM_LABEL);
  		myFrame.language3MenuItem.setLabel(DTT.LANGUAGE3_ITEM_LABEL);
  		
  		myFrame.ExplanationMenu.setLabel(DTT.EXPLANATION_MENU_LABEL);
  		
  		myFrame.checkboxMenuItem1.setLabel(DTT.EXPLANATION1_ITEM_LABEL);
  		myFrame.checkboxMenuItem2.setLabel(DTT.EXPLANATION2_ITEM_LABEL);
  		myFrame.checkboxMenuItem3.setLabel(DTT.EXPLANATION3_ITEM_LABEL);
  		
  		myFrame.helpMenu.setLabel(DTT.HELP_MENU_LABEL);
  		myFrame.itBeanGuidedTour.setLabel(DTT.GUIDEDTOUR_ITEM_LABEL);
  		myFrame.itBeanAbout.setLabel(DTT.ABOUT_ITEM_LABEL);
  		
	}
	

	
	/**
	 * Fills the three display blocks with 1*255+128 = 383 and hands them to the image panel before
	 * a new picture is shown.
	 */
	public void initPanelBild()
	{
		for (int i=0;i<8;i++)
			for (int j=0;j<8;j++)
			{
				block1[i][j]=1*255+128;
				block2[i][j]=1*255+128;
				block3[i][j]=1*255+128;
			}
		imagePanel.setBlockR(block1);
		imagePanel.setBlockG(block2);
		imagePanel.setBlockB(block3);
	}
	
	/**
	* Starts a new iteration
	*/
  	public void startIteration()
  	{
  		startIteration = true;
  	}
  		
  	
  	public void mainloop()
  	{
	 	// first = true makes readDCT load from the file URL rather than the pool, and the fixed
	 	// filename gives the pin a name and datatype (3535, a YUV type) for the first read.
	 	first = true;
  		String s="";  		
		ItFilename f1=new ItFilename("01-000-3535-flower.dct");
		pins[0].setFilename(f1);	
	  	startIteration();		
		System.out.println("mainloop");	  	
	 			
	    // Poll until a new iteration is requested, then decode and display the image
  		while(atEnd == false) {	  		
  			// Sleeps 200 ms between checks of the flags so the wait loop does not spin at full
  			// speed.
  			try {Thread.sleep(200);}
  			catch (Exception e){System.out.println("Exception within mainloop");};  			
			if(startIteration == true) {					
				// Call script
				fireCommunicationEvent(new ItBeanCommunicationEvent(this,1003,null));				
				theDCT=readDCT(0);	
				System.out.println("end read");
				// A failed read returns null; the request is dropped and the loop waits for the
				// next one.
				if (theDCT==null) {
					startIteration = false;
					continue;
				}
				// Maps are sized in pixels, eight per block; for example, 40 blocks across gives a
				// width of 320.
				theYUV = new YUVByteMap(theDCT.XNumber*8,theDCT.YNumber*8);	
				theRGB = new RGBByteMap(theDCT.XNumber*8,theDCT.YNumber*8);
				// The inverse DCT fills the colour space named by the input datatype, and the
				// other space is derived from it by conversion.
				if((pins[0].getFilename().getDatatype()==3550)||(pins[0].getFilename().getDatatype()==3535))
				{
					calculidctyuv();
					theRGB=theYUV.yuv2rgb();
				}
				else if((pins[0].getFilename().getDatatype()==3551)||(pins[0].getFilename().getDatatype()==3536))
				{
					calculidctrgb();
					theYUV=theRGB.rgb2yuv();
				}
			    // The macroblock matrix comes from the compressed YUV map, while ramon holds the
			    // uncompressed RGB pixels for display.
			    theYUV = theYUV.compress(2);				
				theMBM=theYUV.yuv2mbm();				
				ramon=theRGB.rgb2array();
				// Only outside stand-alone mode is the result written to output pin 10.
				if (standAlone==false) 
				{
							writeMBM(theMBM,10,pins[0].getFilename(),3552);
							startIteration = false;
				}
			    
				
			
			
				initPanelBild();
				System.out.println("in visible");
					
				imagePanel.setImage(ramon,theDCT.XNumber/2,theDCT.YNumber/2);
				try {
					// The panel is registered again on every iteration; a
					// TooManyListenersException is printed and ignored.
					panelequation.addPanelEquationListener(this);
				}
				catch (TooManyListenersException e) {
					System.out.println("Already a listener " + e);
				}
			
				myFrame.setTopComponent(imagePanel);
				myFrame.setBottomRightComponent(panelequation);
				
				// Call script
				fireCommunicationEvent(new ItBeanCommunicationEvent(this,1001,null));
				startIteration = false;
			}
		}
			
	}

	/**
	 * Configures dctModel once with the FDCT or DCT constants, then inverse-transforms the Y, U
	 * and V coefficient blocks at (x,y) and copies them to offset x*8, y*8. For example, block
	 * (2,1) fills rows 16..23 and columns 8..15 of each map.
	 */
	public void calculidctyuv()
	{
		int val1=0,val2=0;
		if (FDCT)
		{
		dctModel.initMatrix(1,aConstant,bConstant,cConstant);
		System.out.println("a :"+aConstant+" b :"+bConstant+" c :"+cConstant);
		}
		else
		{
		dctModel.setDCTConstants(aConst,bConst,cConst,dConst,eConst,fConst);
		System.out.println("a :"+aConst+" b :"+bConst+" c :"+cConst+"d :"+dConst+" e :"+eConst+" f :"+fConst);
		}
		for(int x=0;x<theDCT.XNumber;x++)
			for(int y=0;y<theDCT.YNumber;y++)
				{
				initblocks();
				int xoffset=x*8;
				int yoffset=y*8;
				
				if (FDCT)
				{
					block1=dctModel.inverseDCT(theDCT.YMatrixDCT[x][y]);
					block2=dctModel.inverseDCT(theDCT.UMatrixDCT[x][y]);
					block3=dctModel.inverseDCT(theDCT.VMatrixDCT[x][y]);
				}
				else
				{
					block1=dctModel.inverseDCTNew(theDCT.YMatrixDCT[x][y]);
					block2=dctModel.inverseDCTNew(theDCT.UMatrixDCT[x][y]);
					block3=dctModel.inverseDCTNew(theDCT.VMatrixDCT[x][y]);
				}
				for (int i=0;i<8;i++)
					for (int j=0;j<8;j++)
					{
						
						theYUV.Map0.theMap[i+xoffset][j+yoffset]=Convert.int2byte(block1[i][j]);
						theYUV.Map1.theMap[i+xoffset][j+yoffset]=Convert.int2byte(block2[i][j]);
                        theYUV.Map2.theMap[i+xoffset][j+yoffset]=Convert.int2byte(block3[i][j]);
					}
				}
	}
	/**
	 * Same block walk as calculidctyuv, but the three coefficient matrices go into the R, G and B
	 * maps. It always uses inverseDCT, and it neither calls initblocks nor sets dctModel
	 * constants.
	 */
	public void calculidctrgb()
	{
		int val1=0,val2=0;
		
		for(int x=0;x<theDCT.XNumber;x++)
			for(int y=0;y<theDCT.YNumber;y++)
				{
				int xoffset=x*8;
				int yoffset=y*8;
				
				block1=dctModel.inverseDCT(theDCT.YMatrixDCT[x][y]);
				block2=dctModel.inverseDCT(theDCT.UMatrixDCT[x][y]);
				block3=dctModel.inverseDCT(theDCT.VMatrixDCT[x][y]);
			
				for (int i=0;i<8;i++)
					for (int j=0;j<8;j++)
					{
						
						theRGB.Map0.theMap[i+xoffset][j+yoffset]=Convert.int2byte(block1[i][j]);
						
						theRGB.Map1.theMap[i+xoffset][j+yoffset]=Convert.int2byte(block2[i][j]);
                        
						theRGB.Map2.theMap[i+xoffset][j+yoffset]=Convert.int2byte(block3[i][j]);
					}
				}
	}
	
	/**
	 * The command "DCT" selects the slower inverseDCTNew path and shows a warning; any other
	 * command selects FDCT. The choice applies from the next iteration.
	 */
	public void changeDCT(PanelEquationEvent e1)
	{
	myFrame.appendText("EQUATION :"+e1.getCommand()+"\n");
	if (e1.getCommand()=="DCT")
	{
		FDCT=false;
		 new WarningDialog(myFrame, "WARNING !!",false, "DCT is much more slower than FDCT.","It may take a while calculating the values.").setVisible(true);
	}
	else
		FDCT=true;
	}
	
	/**
	 * Parses the event text as a double, so non-numeric text throws NumberFormatException. An id
	 * outside 1001..1009 changes nothing, but the value is still echoed. New constants take effect
	 * at the next calculidctyuv.
	 */
	public void changeConstant(PanelEquationEvent e)
	{
		double valor;
		valor=new Double(e.getCommand()).doubleValue();
		if (e.getID()==1001)
		aConstant=valor;
		if (e.getID()==1002)
		bConstant=valor;
		if (e.getID()==1003)
		cConstant=valor;
		
		if (e.getID()==1004)
		aConst=valor;
		if (e.getID()==1005)
		bConst=valor;
		if (e.getID()==1006)
		cConst=valor;
		
		if (e.getID()==1007)
		dConst=valor;
		if (e.getID()==1008)
		eConst=valor;
		if (e.getID()==1009)
		fConst=valor;
		
		myFrame.appendText("valor :"+valor+"\n");
	}
	
	public void changeoutputcomponent(PanelBildEvent e)
	{
		System.out.print("changeoutputcomponent");
	}
	
	/**
	 * Requires a finished iteration, since it reads theDCT and theRGB. The click is scaled from a
	 * 300x240 panel to pixels; for example, with 320 pixels across, x = 150 gives 150*320/300 =
	 * 160. It is then clamped to [4, dim-4] so the 8x8 window x1-4..x1+3 stays inside the map.
	 */
	public void changeBlock(PanelBildEvent e1)
  	{
  		
  		dimx=theDCT.XNumber*8;
		dimy=theDCT.YNumber*8;
  		int x1=(e1.getValueX()*dimx)/300;
  		int y1=(e1.getValueY()*dimy)/240;
  		if (x1<4)
  			x1=4;
  			
  		if (x1>dimx-4)
  			x1=dimx-4;
  			
  		if (y1<4)
  			y1=4;
  		
  		if (y1>dimy-4)
  			y1=dimy-4;	
  				
		for (int i=-4;i<4;i++)
			for (int j=-4;j<4;j++)
		   	{
		   		// Each sampled byte is offset by 128 before the forward DCT.
		   		block1[i+4][j+4]=(int) (Convert.byte2int(theRGB.Map0.theMap[x1+i][y1+j])+128);
		   		block2[i+4][j+4]=(int) (Convert.byte2int(theRGB.Map1.theMap[x1+i][y1+j])+128);
		   		block3[i+4][j+4]=(int) (Convert.byte2int(theRGB.Map2.theMap[x1+i][y1+j])+128);
		   	}
		
  		matrixR=dctModel.forwardDCT(block1);
  		matrixG=dctModel.forwardDCT(block2);
  		matrixB=dctModel.forwardDCT(block3);
  		  		   	
		imagePanel.setBlockR(block1);
		imagePanel.setBlockG(block2);
		imagePanel.setBlockB(block3);
		
        dctPanel.setBlockRR(block1);
		dctPanel.setBlockGG(block2);
		dctPanel.setBlockBB(block3);
		
		// Shows an all-white block first; setCalcul then recomputes the 64 partial sums and basis
		// images, and step 0 (DC only) is shown.
		initmatrixsRGB();
		setCalcul();
		dctPanel.setStep(Rval[0],Gval[0],Bval[0],0,0);
		
		// The DC step is already displayed, so forwards continues at index 1.
		number=1;
  	}
	
	// Bean frame listeners (implemented)
	//
	// The following functions are called if something has happened (button
	// pressed, menu item pushed,... in the ItBeanFrame.
	
	// Methods listening to ItBeanFrameEvents listed in the same order as the
	// corresponding items in the File menu of the ItBeanFrame, then the order
	// of the Options-menu is followed.
	public void play(ItBeanFrameEvent e) 
	{	
	if(!level1) 
	{
	number=0;	
	for(int i=0;i<64;i++)
	{
		int a=zigZag[i][0];
		int b=zigZag[i][1];
		
		dctPanel.setStep(Rval[i],Gval[i],Bval[i],a,b);
		dctPanel.setBlockRGB(Rval[i],Gval[i],Bval[i]);
	}
	number=64;
	}
	else 
	startIteration();				
	}
		
	
	public void newFile(ItBeanFrameEvent e) 
	{	
		// Same reset as the start of mainloop: the next iteration reads the fixed file from the
		// URL.
		first = true;
  		String ramon="";  		
		ItFilename f1=new ItFilename("01-000-3535-flower.dct");
		pins[0].setFilename(f1);	
	  	startIteration();	
	}
		
	public void stop(ItBeanFrameEvent e) 
	{
	}
	
	public void pause(ItBeanFrameEvent e) 
	{
	}
	
	public void hide(ItBeanFrameEvent e) 
	{
		makeInvisible();
	}

		/**
		 * Decrements number, shows the basis image of the coefficient at that zig-zag index, and
		 * shows the sum up to the one before it. For example, number 5 becomes 4 and shows basis
		 * (1,1) with Rval[3]. number > 1 keeps number-1 at 0 or above.
		 */
		public void backwards(ItBeanFrameEvent e) {
		if (!level1 & number>1) { 
		number--;
		int a=(int) zigZag[number][0];
		int b=(int) zigZag[number][1];
		dctPanel.setBasic(RRval[a][b],GGval[a][b],BBval[a][b],a,b);
		dctPanel.setBlockRGB(Rval[number-1],Gval[number-1],Bval[number-1]);
		}
	}
	
	/**
	 * Shows step number and then advances; number < 64 keeps the index inside the 64-entry tables.
	 */
	public void forwards(ItBeanFrameEvent e) 
	{		
		if (!level1 & number<64) { // not allowed when level1
		int a=(int) zigZag[number][0];
		int b=(int) zigZag[number][1];
		
		dctPanel.setStep(Rval[number],Gval[number],Bval[number],a,b);
		dctPanel.setBlockRGB(Rval[number],Gval[number],Bval[number]);
		number++;
		}
	}
	
	public void toBegin(ItBeanFrameEvent e) 
	{
	}
	
	public void openURL(ItBeanFrameEvent e) 
	{
	}
	
	public void save(ItBeanFrameEvent e) 
	{
	}
	
	public void saveAs(ItBeanFrameEvent e) 
	{
	}
	
	public void exit(ItBeanFrameEvent e) 
	{
		// atEnd ends mainloop's loop, but System.exit stops the whole JVM at once.
		atEnd = true;
		System.exit(0);
	}
	
	// Option menu
	public void levelUp(ItBeanFrameEvent e) 
	{
		// Switches to the coefficient view and turns on buttons 7001 and 7002, which the
		// forwards/backwards/play handlers act on while level1 is false.
		level1 = false;
		
		dctPanel.initmerda();
		
		myFrame.setTopComponent(dctPanel);
		myFrame.enableButtons(7002,true);
		myFrame.enableButtons(7001,true);
		myFrame.setBottomRightComponent(new Panel());
		
		myFrame.appendText("The DCT processing order of the AC coefficients using the zig-zag sequence illustrates ");
		myFrame.appendText("that coefficients with lower frequencies (typically with higher values) are encoded first,");
		myFrame.appendText("followed by the higher frequencies (with  typically small, almost zero values).\n");		
		myFrame.appendText("Note that the arrow between the DC-coefficient and the first AC-coefficient denotes that ");
		myFrame.appendText("this DC value has the lowest frequency.\n");		
	}
	
	public void levelDown(ItBeanFrameEvent e) 
	{
		level1 = true;
		
		myFrame.setTopComponent(imagePanel);
		myFrame.setBottomRightComponent(panelequation);
		
		dctPanel.initmerda();
		// Resets the step counter, so after the next changeBlock or play the view starts over.
		number=0;
		myFrame.enableButtons(7002,false);
		myFrame.enableButtons(7001,false);
	}
	
	
	public void levelChanged(ItBeanFrameEvent e) 
	{
	}
	
	public void languageChanged(ItBeanFrameEvent e) 
	{
		// The command string is passed to setTheDTT, which recognises only language1, language2
		// and language3.
		theLanguage = e.getCommand();
		setTheDTT(theLanguage);		
		myFrame.clearTextArea();
		myFrame.appendText("");
	}
	
	
	public void explanationChanged(ItBeanFrameEvent e) 
	{
	}
	
	public void guidedTour(ItBeanFrameEvent e) 
	{
	}
	
	public void about(ItBeanFrameEvent e) 
	{
	}
	
	// reads a DCTMatrix from the datapool, or from the file URL on the first run
	protected DCTMatrix readDCT(int index)
	{
		System.out.println("in read");
		DCTMatrix theDCT=null;
		// Copies the pin filename with the current iteration number, so the key matches the one
		// the writer used for that iteration.
		ItFilename tFN=new ItFilename(pins[index].getFilename().getFilename());
		tFN.setIterationNumber(this.getIterationNumber());
		pins[index].setFilename(tFN);
		
		// After the first pass it polls pool.get in a loop without sleeping until an object
		// appears under that key; there is no timeout.
		if( !first ) {
			myFrame.appendText(" reading from Datapool: "+ pins[index].getFilename().getFilename());
			while (theDCT==null)
			{	
				theDCT=(DCTMatrix)pool.get(pins[index].getFilename().getFilename());
			}
			myFrame.appendText("end reading\n");
			return theDCT;
		  }
	
	 // read file
	  try {
		     myFrame.appendText("Please wait\n");	    
		  	 myFrame.appendText("Reading..."+pins[0].getFilename().getFilename()+"\n");	    
		  		
		     URLConnection door;
		     door = new URL(this.getTheFileURL()).openConnection();
		     door.setDoInput(true);  
			 door.setDoOutput(false);
		     door.setAllowUserInteraction(false);
		     ObjectInputStream imgStream1 = new ObjectInputStream(door.getInputStream());	    
			    theDCT=(DCTMatrix)imgStream1.readObject();
			    imgStream1.close();
			    myFrame.appendText("end reading\n");
		    
		} catch(Exception e) {System.out.print("merda "+e);}
		return theDCT;
	}
	
    protected boolean writeMBM(MacroBlockMatrix imgToWrite, int index,ItFilename ifn,int pin){
    	// The output name takes the input's base name, suffix "mbm", the current iteration and the
    	// given datatype.
    	pins[index].getFilename().setName(pins[0].getFilename().getName());
    	pins[index].getFilename().setSuffix("mbm");
    	pins[index].getFilename().setIterationNumber(getIterationNumber());
    	pins[index].getFilename().setDatatype(pin);
		last=false;
		// last is set to false just before this test, so the object is stored in the pool under
		// the output filename; the method returns true.
		if( last ) {   	
			try { 
    			myFrame.appendText("write file..."+pins[index].getFilename().getFilename()+"\n");
    			FileOutputStream ut= new FileOutputStream(directori2+pins[index].getFilename().getFilename());
    			ObjectOutputStream out = new ObjectOutputStream(ut);
    			out.writeObject(imgToWrite);
    		} catch(Exception e) {System.out.println("Exception writing a file");};
		 }
		else 
		{
			myFrame.appendText("writing to DataPool: "+pins[index].getFilename().getFilename()+"\n");	
			pool.put(pins[index].getFilename().getFilename(),imgToWrite);	
		}
		myFrame.appendText("end writing\n");
		myFrame.appendText("You can choose between DCT and FDCT\n");
		myFrame.appendText("FDCT don't calculate the cosine expression\n");
		myFrame.appendText("over and over again. (FDCT is a quick procedure)\n");
		myFrame.appendText("While parameter change in FDCT effect in both direction (x & Y)\n");
		myFrame.appendText("parameter change in DCT effect in direction you changed the parameter.\n");
    	return(true);
    }
    
	/**
	 * Fills the standard JPEG zig-zag order: (0,0), then the anti-diagonals in alternating
	 * directions, e.g. indices 3..5 are (2,0), (1,1), (0,2).
	 */
	private void initzigZagMatrix()
	{
		zigZag[0][0]=0;
		zigZag[0][1]=0;		
		zigZag[1][0]=0;
		zigZag[1][1]=1;
		zigZag[2][0]=1;
		zigZag[2][1]=0;
		zigZag[3][0]=2;
		zigZag[3][1]=0;
		zigZag[4][0]=1;
		zigZag[4][1]=1;
		zigZag[5][0]=0;
		zigZag[5][1]=2;
		zigZag[6][0]=0;
		zigZag[6][1]=3;
		zigZag[7][0]=1;
		zigZag[7][1]=2;
		zigZag[8][0]=2;
		zigZag[8][1]=1;
		zigZag[9][0]=3;
		zigZag[9][1]=0;
		zigZag[10][0]=4;
		zigZag[10][1]=0;
		zigZag[11][0]=3;
		zigZag[11][1]=1;
		zigZag[12][0]=2;
		zigZag[12][1]=2;
		zigZag[13][0]=1;
		zigZag[13][1]=3;
		zigZag[14][0]=0;
		zigZag[14][1]=4;
		zigZag[15][0]=0;
		zigZag[15][1]=5;
		zigZag[16][0]=1;
		zigZag[16][1]=4;
		zigZag[17][0]=2;
		zigZag[17][1]=3;
		zigZag[18][0]=3;
		zigZag[18][1]=2;
		zigZag[19][0]=4;
		zigZag[19][1]=1;
		zigZag[20][0]=5;
		zigZag[20][1]=0;
		zigZag[21][0]=6;
		zigZag[21][1]=0;
		zigZag[22][0]=5;
		zigZag[22][1]=1;
		zigZag[23][0]=4;
		zigZag[23][1]=2;
		zigZag[24][0]=3;
		zigZag[24][1]=3;
		zigZag[25][0]=2;
		zigZag[25][1]=4;
		zigZag[26][0]=1;
		zigZag[26][1]=5;
		zigZag[27][0]=0;
		zigZag[27][1]=6;
		zigZag[28][0]=0;
		zigZag[28][1]=7;
		zigZag[29][0]=1;
		zigZag[29][1]=6;
		zigZag[30][0]=2;
		zigZag[30][1]=5;
		zigZag[31][0]=3;
		zigZag[31][1]=4;
		zigZag[32][0]=4;
		zigZag[32][1]=3;
		zigZag[33][0]=5;
		zigZag[33][1]=2;
		zigZag[34][0]=6;
		zigZag[34][1]=1;
		zigZag[35][0]=7;
		zigZag[35][1]=0;
		zigZag[36][0]=7;
		zigZag[36][1]=1;
		zigZag[37][0]=6;
		zigZag[37][1]=2;
		zigZag[38][0]=5;
		zigZag[38][1]=3;
		zigZag[39][0]=4;
		zigZag[39][1]=4;
		zigZag[40][0]=3;
		zigZag[40][1]=5;
		zigZag[41][0]=2;
		zigZag[41][1]=6;
		zigZag[42][0]=1;
		zigZag[42][1]=7;
		zigZag[43][0]=2;
		zigZag[43][1]=7;
		zigZag[44][0]=3;
		zigZag[44][1]=6;
		zigZag[45][0]=4;
		zigZag[45][1]=5;
		zigZag[46][0]=5;
		zigZag[46][1]=4;
		zigZag[47][0]=6;
		zigZag[47][1]=3;
		zigZag[48][0]=7;
		zigZag[48][1]=2;
		zigZag[49][0]=7;
		zigZag[49][1]=3;
		zigZag[50][0]=6;
		zigZag[50][1]=4;
		zigZag[51][0]=5;
		zigZag[51][1]=5;
		zigZag[52][0]=4;
		zigZag[52][1]=6;
		zigZag[53][0]=3;
		zigZag[53][1]=7;
		zigZag[54][0]=4;
		zigZag[54][1]=7;
		zigZag[55][0]=5;
		zigZag[55][1]=6;
		zigZag[56][0]=6;
		zigZag[56][1]=5;
		zigZag[57][0]=7;
		zigZag[57][1]=4;
		zigZag[58][0]=7;
		zigZag[58][1]=5;
		zigZag[59][0]=6;
		zigZag[59][1]=6;
		zigZag[60][0]=5;
		zigZag[60][1]=7;
		zigZag[61][0]=6;
		zigZag[61][1]=7;
		zigZag[62][0]=7;
		zigZag[62][1]=6;
		zigZag[63][0]=7;
		zigZag[63][1]=7;
	}

	/**
	 * Clears the unclamped running sums.
	 */
	public void initmatrixs()
	{
		for (int i=0;i<8;i++)
			for (int j=0;j<8;j++)
			{
				rval[i][j]=0;
				gval[i][j]=0;
				bval[i][j]=0;
			}
			
	}
	
	/**
	 * Rebuilds the 64 partial reconstructions and pushes every basis image to dctPanel.
	 */
	public void setCalcul()
	{	
	calcul2();
	for(int x=0;x<8;x++)
		for(int y=0;y<8;y++)
			{
				dctPanel.setBasic(RRval[x][y],GGval[x][y],BBval[x][y],x,y);
			}
	}
			
	/**
	 * Sets snapshot 0 to white (255) and shows it; calcul2 later replaces it.
	 */
	public void initmatrixsRGB()
	{
		
		for (int i=0;i<8;i++)
			for (int j=0;j<8;j++)
			{
				Rval[0][i][j]=255;
				Gval[0][i][j]=255;
				Bval[0][i][j]=255;
			}
			
		dctPanel.setBlockRGB(Rval[0],Gval[0],Bval[0]);
	}
	
	/**
	 * For every frequency (a,b) and pixel (x,y), the cosine product in [-1,1] is scaled by 128,
	 * floored and shifted by 127. For example, a=b=0 gives 128+127 = 255, and a=1, b=0, x=y=0
	 * gives floor(0.98079*128) + 127 = 125 + 127 = 252.
	 */
	public void calcul()
	{
		for(int i=0;i<8;i++)
		for(int j=0;j<8;j++) 
			for(int x=0;x<8;x++)		
				for(int y=0;y<8;y++)
				{
					RRval[i][j][x][y]=0;
					GGval[i][j][x][y]=0;
					BBval[i][j][x][y]=0;
				}
					
		for(int a=0;a<8;a++)
		for(int b=0;b<8;b++) 
			for(int x=0;x<8;x++)		
				for(int y=0;y<8;y++)
				{
					int value=(int) Math.floor((Math.cos((2*x+1)*a*3.14159265358979323/16)*Math.cos((2*y+1)*b*3.14159265358979323/16))*128)+127;

					RRval[a][b][x][y]=value;
					GGval[a][b][x][y]=value;
					BBval[a][b][x][y]=value;
				}
			
	}
	
	/**
	 * Walks the coefficients in zig-zag order. Each coefficient adds 0.25*cos*cos*coef to every
	 * pixel, divided by sqrt(2) once for each zero frequency index. For example, a DC coefficient
	 * of 1024 adds 0.25*1024/2 = 128 to every pixel of snapshot 0.
	 */
	public void calcul2()
	 {
        double ralufa=0;
        double ralufa2=0;
        double rbeta=0;
        double rbeta2=0;
      
    	// Clears all 64 snapshots and the running sums, so a repeated call does not add to old
    	// values.
    	for(int z=0;z<64;z++)
	    	{
			for(int x=0;x<8;x++)		
				for(int y=0;y<8;y++)
				{
					Rval[z][x][y]=0;
					Gval[z][x][y]=0;
					Bval[z][x][y]=0;
					
					rval[x][y]=0;
					gval[x][y]=0;
					bval[x][y]=0;
					
				}
	    	}
				
		for(int z=0;z<64;z++)
		{ 
			int a=zigZag[z][0];
			int b=zigZag[z][1];
			double ral=a;
			double rb=b;
			for(int x=0;x<8;x++)		
				for(int y=0;y<8;y++)
				{
					double value=0.25*(Math.cos((2*x+1)*ral*3.14159265358979323/16)*Math.cos((2*y+1)*rb*3.14159265358979323/16));
					
					
					double valueR=value*matrixR[a][b];
					double valueG=value*matrixG[a][b];
					double valueB=value*matrixB[a][b];
					
					if (rb==0)
					{
						valueR=valueR/Math.sqrt(2);
						valueG=valueG/Math.sqrt(2);
						valueB=valueB/Math.sqrt(2);
					}
					if (ral==0)
					{
						valueR=valueR/Math.sqrt(2);
						valueG=valueG/Math.sqrt(2);
						valueB=valueB/Math.sqrt(2);
					}
					rval[x][y]=rval[x][y]+valueR;
					gval[x][y]=gval[x][y]+valueG;
					bval[x][y]=bval[x][y]+valueB;
					// the running sum stays whole; only the value shown is clamped to 0..255
					Rval[z][x][y]=rval[x][y];
					Gval[z][x][y]=gval[x][y];
					Bval[z][x][y]=bval[x][y];
					
					if (Rval[z][x][y]>255)
					{	System.out.println("-"+Rval[z][x][y]+"-");
						Rval[z][x][y]=255;
					}
					
					if (Gval[z][x][y]>255)
					{	
						Gval[z][x][y]=255;
					}
					
					if (Bval[z][x][y]>255)
					{	
						Bval[z][x][y]=255;
					}
					
					if (Rval[z][x][y]<0)
					{	
						Rval[z][x][y]=0;
					}
					
					if (Gval[z][x][y]<0)
					{	
						Gval[z][x][y]=0;
					}
					
					if (Bval[z][x][y]<0)
					{	
						Bval[z][x][y]=0;
					}
					
				}
	   }
	}
       
}
