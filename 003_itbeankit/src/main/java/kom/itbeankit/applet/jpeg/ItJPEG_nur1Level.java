/*
 * Runs a JPEG teaching demo: it reads a macroblock image, splits its YUV planes into 8x8 blocks,
 * applies a forward DCT, quantizes and dequantizes the coefficients, inverts the DCT and shows the
 * original and reconstructed images with a compressed size from a run-length count. initializeBean
 * builds the pins, panels and frame and raises startIteration, and the next mainloop call then
 * runs the first pass at quality 1 and installs the panels. After that, panel callbacks drive it:
 * changeBlock picks an 8x8 window for block-level display, while changeQuality, changeConstant and
 * changeDCT stage settings that play applies to the whole image. The image maps, DCT matrices and
 * block arrays live in shared fields, so changeBlock, changeColorComponent and play need mainloop
 * to have finished first.
 */
package kom.itbeankit.applet.jpeg;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

import kom.itbeankit.common.DataPool;
import kom.itbeankit.common.ItBean;
import kom.itbeankit.common.ItBeanCommunicationEvent;
import kom.itbeankit.common.ItBeanPin;
import kom.itbeankit.common.ItFilename;
import kom.itbeankit.common.itbeanframe.ItBeanFrame;
import kom.itbeankit.common.itbeanframe.ItBeanFrameEvent;
import kom.itbeankit.common.itbeanframe.ItBeanFrameListener;
import kom.itbeankit.common.ittexttypes.MainJPEGLanguage;
import kom.itbeankit.common.ittexttypes.MainLanguage;
import kom.itbeankit.mm.DiscreteCosineTransformation;
import kom.itbeankit.mm.InvDiscreteCosineTransformation;
import kom.itbeankit.mm.InvPreparation;
import kom.itbeankit.mm.InvQuantization;
import kom.itbeankit.mm.Preparation;
import kom.itbeankit.mm.QuantizationBean;
import kom.itbeankit.mm.compression.dct.model.DCTMatrix;
import kom.itbeankit.mm.compression.mva.model.MacroBlockMatrix;
import kom.itbeankit.mm.compression.mva.model.RGBByteMap;
import kom.itbeankit.mm.compression.mva.model.YUVByteMap;
import kom.itbeankit.mm.compression.quantization.model.QuantMatrix;
import kom.itbeankit.util.Convert;

//----------------------- class JPEG Encoder Applet -----------------------
// Coordinates the DCT and quantization steps of the JPEG encoding
// and shows the original and the reconstructed image
//-------------------------------------------------------------------------------

public class ItJPEG_nur1Level extends ItBean implements PanelEquationListener
			,ItBeanFrameListener,PanelBildListener2, DataPanelListener2, Serializable {

//-------------------------------------------------------------------------------

	// language definitions
  private String textDirectory = "kom/itbeankit/common/ittexttypes/";

	// Main screen definitions

	protected ItBeanFrame myFrame;

	// variables that hold the data before and after the calculation

	protected DCTMatrix theDCT;
	/**
	 * Coefficients after quantizing and dequantizing; the inverse DCT reads these, so the
	 * reconstruction shows the quantization loss.
	 */
	protected DCTMatrix theDCT2;
	/**
	 * Quantized coefficients, the input to the run-length size count.
	 */
	protected QuantMatrix theQUA;

  /**
   * The only quantizer used here: whole-image and single-block quantizing and dequantizing both go
   * through it.
   */
  protected Quantization quantization;
  protected Preparation preparation;
  protected DiscreteCosineTransformation discretecosinetransformation;
	protected QuantizationBean quantizationbean;

	protected InvQuantization invquantization;
	protected InvDiscreteCosineTransformation invdiscretecosinetransformation;
	protected InvPreparation invpreparation;

  /**
   * 1 while the L2 panel is shown; levelUp sets 2, which makes play do nothing until levelDown
   * restores 1.
   */
  protected int levelactual=1;

  /**
   * Set by exit just before the process ends.
   */
  protected volatile boolean atEnd=false;
  /**
   * Request flag: set by startIteration(), read and cleared by mainloop, which does the full first
   * pass only while it is true.
   */
  protected volatile boolean startIteration = false;
  /**
   * mainloop sets it at the end of its pass so the display step right after it runs; makeVisible
   * and makeInvisible also use it.
   */
  protected boolean visible=false;
  protected boolean permis=false;
  protected boolean inplay=false;
  protected boolean opcio=false;


  protected boolean standAlone=false;

	/**
	 * Quality level actually used by quantization; play copies newquali into it, so block
	 * requantization in changeBlock or changeColorComponent keeps the old level until play.
	 */
	protected int quali=1;
  /**
   * Level picked in the data panel by changeQuality, staged until the next play.
   */
  protected int newquali=1;

	protected int actualbean;

	protected int bild=1;

	protected String directori="../../mm/compression/dct/model/";
	protected String directori2="kom/itbeankit/mm/compression/dct/model/";

	protected MainLanguage DTT;
    protected MainJPEGLanguage DTT2;
	protected String theLanguage = "language1";

  protected String thefile;
  protected String thefile1;
  protected String thefile2;
  protected String thefile3;

  /**
   * Constants for the standard forward DCT (FDCT true), set by changeConstant IDs 1001 to 1003 and
   * passed to predct.initMatrix.
   */
  protected double aConstant = 2;
  protected double bConstant = 1;
  protected double cConstant = 16;

  /**
   * Constants for the forwardDCTNew variant (FDCT false), set by IDs 1004 to 1006.
   */
  protected double aConst = 2;
  protected double bConst = 1;
  protected double cConst = 16;

  /**
   * dConst to fConst, set by IDs 1007 to 1009, complete the six values handed to setDCTConstants.
   */
  protected double dConst = 2;
  protected double eConst = 1;
  protected double fConst = 16;

	/**
	 * changeDCT clears it when the command is "DCT", which switches both the forward and inverse
	 * whole-image transforms to their New variants.
	 */
	protected boolean FDCT = true; //use forwardDCT

  private DataPool pool;

  /**
   * Used only for getFileSize, whose result is shown as the efficiency figure.
   */
  RLE_Run rlerun= new RLE_Run();
  /**
   * Image as read in mainloop; the code treats each of its xNumber by yNumber macroblocks as 16x16
   * pixels, hence the *2 block counts and *16 pixel sizes.
   */
  MacroBlockMatrix theMBM;
  MacroBlockMatrix mac;
  /**
   * mac2 holds the original YUV planes, the DCT source; theYUV holds the reconstructed planes.
   */
  YUVByteMap mac2, theYUV, yuvbytemap;
  /**
   * mac3 holds the original in RGB, theRGB the reconstruction.
   */
  RGBByteMap mac3,theRGB;
  PreDCT2 predct2;
  Level3Panel L3 ;
  Level2Panel L2;
  Level1Panel L1;
  PreDCT predct;
  PanelEquation panelequation;
  /**
   * Image size in pixels, derived in changeBlock from the macroblock counts.
   */
  int dimx,dimy;

  private int number;
  /**
   * ramon and ramon2 are the pixel arrays from rgb2array for the original and reconstructed image
   * views.
   */
  int []ramon;
  int []ramon2;
  /**
   * Center of the 8x8 block-level window; 4 is the smallest center that keeps the window inside
   * the image, and play reads this window even before any click.
   */
  int posX=4, posY=4;
  /**
   * Component for the block-level DCT: 1 Y, 2 U, 3 V.
   */
  int compo=1;
  /**
   * block1 to block3 hold the original RGB window in changeBlock, but the whole-image transforms
   * also reuse them as Y, U, V scratch.
   */
  int [][] block1=new int[8][8];
  int [][] block2=new int[8][8];
  int [][] block3=new int[8][8];
  /**
   * block4 to block6 hold the original Y, U, V window, the source of the block-level DCT.
   */
  int [][] block4=new int[8][8];
  int [][] block5=new int[8][8];
  int [][] block6=new int[8][8];
 /**
  * block12 to block32 hold the reconstructed RGB window.
  */
 int [][] block12=new int[8][8];
  int [][] block22=new int[8][8];
  int [][] block32=new int[8][8];
  /**
   * DCT coefficients of the selected component's window, truncated to short.
   */
  short [][] block7=new short[8][8];
  /**
   * Per-block transform results; in calculyuvdct matrixR, G and B carry the Y, U and V planes.
   */
  double [][] matrixR=new double[8][8];
  double [][] matrixG=new double[8][8];
  double [][] matrixB=new double[8][8];
  double [][] matrix=new double[8][8];
  /**
   * block7 after quantizing and dequantizing, for the second coefficient view.
   */
  short [][] matrixQ=new short[8][8];
  /**
   * Size returned by the run-length count for the current quantization, shown as efficiency.
   */
  public int theSize;
//-------------------------------------------------------------------------------

	public void setTheFileURL(String filen) {
		// Of the four file settings, only this one is read here: readMBM opens it as a URL while
		// first is set.
		thefile=filen;
	}

	public String getTheFileURL() {
		return thefile;
	}

	public void setTheFilePreparation(String  filen1) {
		thefile1=filen1;
	}

	public String getTheFilePreparation() {
		return thefile1;
	}

	public void setTheFileQuantization(String filen2) {
		thefile2=filen2;
	}

	public String getTheFileQuantization() {
		return thefile2;
	}

	public void setTheFileInvQuantization(String filen3) {
		thefile3=filen3;
	}

	public String getTheFileInvQuantization() {
		return thefile3;
	}

	/**
	 * Loads the image from the URL in thefile while first is set, or else from the data pool under
	 * the file name of pin index; a failed URL read returns null, which mainloop treats as nothing
	 * to do.
	 */
	protected MacroBlockMatrix readMBM(int index) {
		MacroBlockMatrix tmp = null ;

		if(first){
		 try {
		    // Stamps the pin's file name with the current iteration number before reading.
		    ItFilename  myFileName = new ItFilename(pins[index].getFilename().getFilename());
				myFileName.setIterationNumber(getIterationNumber());
				pins[index].setFilename(myFileName);

	    myFrame.appendText(DTT2.PLEASE_WAIT);
			myFrame.appendText(DTT2.READ+pins[0].getFilename().getFilename()+"\n");
          // Any exception in this block, such as a malformed URL or a class rejected by
          // openMBMStream, is printed and tmp stays null.
          URL url = new URL(getTheFileURL());
          URLConnection connection = url.openConnection();
          connection.setDoInput(true);
          connection.setDoOutput(false);
          connection.setAllowUserInteraction(false);
          // Reads through the class-restricted stream, so decoding the matrix can only create
          // classes the filter allows.
          ObjectInputStream o = openMBMStream(url.openStream());
          tmp = (MacroBlockMatrix)(o.readObject());
          o.close();
	    myFrame.appendText(DTT2.END_READ);

		}catch ( Exception e ) {
		   System.out.print("Exception reading File "+e);
		}
		}
		else {
		  System.out.println("Bean "+ beanNumber+" reading from Datapool: "+pins[index].getFilename().getFilename());
			// The pin's file name is the pool key; this branch is not in the try, so a stored
			// object of another type throws ClassCastException to the caller.
			tmp = (MacroBlockMatrix)pool.get(pins[index].getFilename().getFilename());
		}
		return tmp;

	}

	// Opens an object stream that only resolves the kit's own classes,
	// java.lang classes and primitive arrays
	private static ObjectInputStream openMBMStream(InputStream in) throws IOException {
		// Anonymous subclass that checks each class descriptor before the standard resolution.
		return new ObjectInputStream(in) {
			protected Class resolveClass(ObjectStreamClass desc)
					throws IOException, ClassNotFoundException {
				// Array names are reduced to their element type: "[[B" loses both brackets and
				// becomes "B", and "[Lkom.itbeankit.X;" becomes "kom.itbeankit.X".
				String name = desc.getName();
				while (name.startsWith("[")) name = name.substring(1);
				if (name.startsWith("L") && name.endsWith(";"))
					name = name.substring(1, name.length() - 1);
				// A one-character name is a primitive type code; java.lang classes pass only with
				// no further dot from index 10, the prefix length, so "java.lang.Integer" passes
				// and "java.lang.reflect.Proxy" does not.
				boolean allowed = name.length() == 1
					|| name.startsWith("kom.itbeankit.")
					|| (name.startsWith("java.lang.") && name.indexOf('.', 10) < 0);
				// The throw aborts readObject and ends in readMBM's catch.
				if (!allowed)
					throw new InvalidClassException(desc.getName(), "unexpected class in stream");
				return super.resolveClass(desc);
			}
		};
	}

//-------------------------------------------------------------------------------
  // Service method that makes the frame visible
  //
  public void makeVisible() {
    if(visible == false) myFrame.show();
		visible = true;
  }
//-------------------------------------------------------------------------------
  // Service method that makes the frame invisible
  //
  public void makeInvisible() {
    if(visible == true) myFrame.hide();
		visible = false;
  }

  /**
   * Pins 0 to 9 are inputs, 10 and up outputs; Datatype needs at least one entry, since its first
   * code goes into the default file name, and pins must be allocated past PinNb. Example: bean 1
   * with {3532} gets "1-3532-default000.xxx".
   */
  public void initPin(int PinNb,int [] Datatype){
    pins[PinNb] = new ItBeanPin();
    if(PinNb <10) pins[PinNb].setInputPin(true);
    else pins[PinNb].setInputPin(false);

    Vector datav = new Vector();
    // Boxed so the pin's Vector holds Integer codes.
    for(int i=0 ;i<Datatype.length;i++) datav.addElement(new Integer(Datatype[i]));
    pins[PinNb].setDatatype(datav);
    ItFilename  myFileName = new ItFilename(String.valueOf(beanNumber)+"-"+String.valueOf(String.valueOf(Datatype[0])
      +"-default000.xxx"));

    pins[PinNb].setFilename(myFileName);
  }

  /**
   * Loads the general and JPEG text classes for language1, language2 or language3 by reflection
   * and relabels the menus; newLanguage must be one of these three keys, because the relabelling
   * at the end reads fields of DTT.
   */
  public void setTheDTT(String newLanguage) {
   // Cleared first, so a failed load leaves null rather than the previous language's texts.
   DTT = null;
   DTT2 = null;
     if (newLanguage.equals("language1")) {
     try {
       DTT = (MainLanguage)Class.forName("kom.itbeankit.common.ittexttypes." +
                                         "MainLanguage" ).newInstance();
       DTT2 = (MainJPEGLanguage)Class.forName("kom.itbeankit.common.ittexttypes." +
                                         "MainJPEGLanguage" ).newInstance();

     }
     catch (ClassNotFoundException e) {
        System.out.println("MainLanguage.java = english not found");
     }
     catch (InstantiationException e) {
        System.out.println("InstantiationException english");
     }
     catch (IllegalAccessException e) {
        System.out.println("IllegalAccessException english");
     }

   } else {
         if (newLanguage.equals("language2")){
         try {
           DTT = (MainLanguage)Class.forName("kom.itbeankit.common.ittexttypes."+
                                             "MainLanguage_De").newInstance();
           DTT2 = (MainJPEGLanguage)Class.forName("kom.itbeankit.common.ittexttypes."+
                                             "MainJPEGLanguage_De").newInstance();
         }
         catch (ClassNotFoundException e) {
            System.out.println("MainLanguage_De.java = German not found");
         }
         catch (InstantiationException e) {
            System.out.println("InstantiationException German");
         }
         catch (IllegalAccessException e) {
            System.out.println("IllegalAccessException German");
         }
       } else {
         if (newLanguage.equals("language3")){
           try {
             DTT = (MainLanguage)Class.forName("kom.itbeankit.common.ittexttypes."+
                                               "MainLanguage_Sp").newInstance();
             DTT2 = (MainJPEGLanguage)Class.forName("kom.itbeankit.common.ittexttypes."+
                                               "MainJPEGLanguage_Sp").newInstance();
           }
           catch (ClassNotFoundException e) {
              System.out.println("MainLanguage_Sp.java = Spanish not found");
           }
           catch (InstantiationException e) {
              System.out.println("InstantiationException spanish");
           }
           catch (IllegalAccessException e) {
              System.out.println("IllegalAccessException spanish");
           }
         }
       }
     }

    // Runs after every load, so the labels follow the newly loaded texts.
    initItBeanFrameMenu();
  }


//-------------------------------------------------------------------------------
  // Service method for the initilization of the Bean
  //
  public void initializeBean() {
    // Twenty slots; only input pin 0 and output pin 10 are set up below.
    pins = new ItBeanPin[20];

		// Input pin 0 takes data type 3532, the code that also appears in the start file name
		// below.
		initPin(0,new int[]{3532});

    // Output pin 10 carries two data types; its default file name uses the first, 3535.
    initPin(10,new int[]{3535,3536});

		// predct does the whole-image and click-block transforms; predct2 does the color-switch
		// block transform and calculidctrgb.
		predct2 = new PreDCT2();
	  predct = new PreDCT();
	  quantization = new Quantization();

	  L3 = new Level3Panel();
    L2 = new Level2Panel();
    panelequation = new PanelEquation();

    // Only L2 and L3 register this bean here; panelequation registers in mainloop, once the frame
    // shows it.
    try {
      L2.addPanelBildListener2(this);
      L3.addPanelBildListener2(this);
      L2.addDataPanelListener2(this);
   }

   catch (java.util.TooManyListenersException e) {System.out.println(
           "Already a listener "+e);}

	// The frame must exist and L2 must be built before initmyFrame, since labelling writes both
	// the frame's menus and L2's labels.
	myFrame = new ItBeanFrame();
	try {
		myFrame.addItBeanFrameListener(this);
	} catch (java.util.TooManyListenersException e) {System.out.println("Already a listener "+e);}
    initmyFrame();
    myFrame.SplitHorizontally();
    myFrame.setTimerToBeUsed(false);
	myFrame.setTitle("JPEG_Applet");
  myFrame.setNumberOfLevels(1);
	myFrame.setVisible(true);
	myFrame.enableButtons(false);
	myFrame.enableButtons(7004, false);
  myFrame.enableButtons(7003, true);
  myFrame.appendText("\tWelcome to the ItBeanKit\n");
  myFrame.appendText("We would like to explain you the DCT algorithm\n");
  myFrame.appendText("DCT is the abbriviation of Discrete Cosine Transformation\n");
  myFrame.appendText("You have changed the explanation Level\n");
  myFrame.appendText("The effect of the 64 basic images in DCT will be explained \n");

    // With first set, readMBM reads from the URL instead of the data pool.
    first = true;
    // Start name for pin 0; readMBM prints it, but the bytes come from thefile's URL.
    String s = new String("01-000-3532-flower.mbm");
    ItFilename startFileName = new ItFilename(s);
    pins[0].setFilename(startFileName);

   // Only raises the flag; the work happens in the next mainloop call.
   startIteration();

  }

  /**
   * setTheDTT already relabels at its end, so the call after it applies the same labels again.
   */
  public void initmyFrame() {
      setTheDTT(theLanguage);
      initItBeanFrameMenu();
  }
	/**
	 * Needs DTT, DTT2, myFrame and L2 set; setTheDTT calls it after each language load.
	 */
	public void initItBeanFrameMenu() {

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
  L2.setlabelspanel(DTT2.ORIGINAL_IMAGE,DTT2.RECONSTRUCTED_IMAGE,
                     DTT2.COEFFICIENTS,DTT2.BEFORE,
                     DTT2.AFTERD,DTT2.QUALITY2,
                     DTT2.EFFICIENCY, DTT2.ORIGINAL_BLOCK,
                     DTT2.RECONSTRUCTED_BLOCK);


	}



/**
 * Raises the request flag and computes nothing itself.
 */
public void startIteration() {
  startIteration = true;
}
//-------------------------------------------------------------------------------
  // Method to call the transformation algorithms
  //
  public void mainloop() {

// All work is gated on the request flag; without it, only the two texts at the end are appended.
if(startIteration){
    System.out.println("in iteration");
    myFrame.appendText(DTT2.CALCULATE);

    // 1003: start of the calculation
    fireCommunicationEvent(new ItBeanCommunicationEvent(this,1003,null));

    // A failed read returns after start event 1003 has fired, with no end event 1001.
    theMBM = readMBM(0);
    if (theMBM == null) return;
    System.out.println("end read");
    // The original image becomes YUV planes (mac2, the DCT source), then RGB (mac3, for block
    // views) and a pixel array (ramon) for the left image.
    mac2 = theMBM.mbm2yuv();
    System.out.println("end mac2");
    mac2 = mac2.expand(16, 1);
    mac3 = mac2.yuv2rgb();
    ramon = mac3.rgb2array();

        // Two 8x8 blocks per 16-pixel macroblock in each direction, e.g. 10x8 macroblocks give
        // 20x16 blocks.
        theDCT = new DCTMatrix(theMBM.xNumber*2, theMBM.yNumber*2);
		    calculyuvdct();
            theQUA = new QuantMatrix(theDCT.XNumber, theDCT.YNumber);
	// The first pass uses quality level 1, the same as quali's initial value.
	theQUA = quantization.quantitizeYUV(theDCT,1);
         theSize=rlerun.getFileSize(theQUA);
       L2.setEfficiency(theSize);
	      theDCT2=new DCTMatrix(theMBM.xNumber*2,theMBM.yNumber*2);
	      // Must come before calculidctyuv, which reads theDCT2.
	      theDCT2=quantization.dequantitizeYUV(theQUA);
	      // Reconstruction maps get 8 pixels per block, matching the original's pixel size.
	      theYUV=new YUVByteMap(theDCT.XNumber*8, theDCT.YNumber*8);
        theRGB=new RGBByteMap(theDCT.XNumber*8, theDCT.YNumber*8);
        // Uses predct as calculyuvdct just configured it, so both directions share the variant and
        // constants.
        calculidctyuv();
        theRGB=theYUV.yuv2rgb();
      ramon2=theRGB.rgb2array();
      // Clearing the flag makes this a one-shot pass; with visible set true, the display step
      // below runs at once.
      startIteration=false;
    visible=true;

//-------------------------------------------------------------------------------
    if (visible==true) {
      System.out.println("in visible");
     // Sizes are passed in macroblocks.
     L2.setImage1(ramon,theMBM.xNumber,theMBM.yNumber);
     L2.setImage2(ramon2,theMBM.xNumber,theMBM.yNumber);
        L2.setEfficiency(theSize);
        myFrame.setTopComponent(L2);
        visible = false;
        startIteration = false;

        try{
          // Registered here rather than in initializeBean; a later pass tries again, and a refused
          // repeat is only printed.
          panelequation.addPanelEquationListener(this);
          }
        catch (java.util.TooManyListenersException e) {System.out.println(
           "Already a listener "+e);}
        myFrame.setBottomRightComponent(panelequation);
      // 1001: end of the calculation
      fireCommunicationEvent(new ItBeanCommunicationEvent(this,
 			    1001,
 			    null));
    }
 }

//-------------------------------------------------------------------------------
     myFrame.appendText(DTT2.CALCULATE);
    // These texts are appended on every call, whether or not a pass ran.
    myFrame.appendText(DTT2.CHOOSEPOINT);

  }




/**
 * Chooses the transform variant for the next play: the command "DCT" clears FDCT and selects the
 * New variants, and any other command selects the standard forward and inverse DCT.
 */
public void changeDCT(PanelEquationEvent evento){
    myFrame.appendText(DTT2.EQUATION+evento.getCommand()+"\n");
    if(evento.getCommand()=="DCT"){
       FDCT = false;
    }
    else{
      FDCT = true;
    }

}

public void changeConstant(PanelEquationEvent evento){
    double coef;

    // The command text is parsed as a double; non-numeric text throws NumberFormatException, which
    // is not caught here.
    coef=(new Double(evento.getCommand())).doubleValue();
    // event IDs 1001 to 1009 belong to the text fields of the constants
    if(evento.getID() == 1001) {
      aConstant = coef;
    }
    if(evento.getID() == 1002) {
      bConstant = coef;
    }
    if(evento.getID() == 1003) {
      cConstant = coef;
    }
    if(evento.getID() == 1004) {
      aConst = coef;
    }
    if(evento.getID() == 1005) {
      bConst = coef;
    }
    if(evento.getID() == 1006) {
      cConst = coef;
    }
    if(evento.getID() == 1007) {
      dConst = coef;
    }
    if(evento.getID() == 1008) {
      eConst = coef;
    }
    if(evento.getID() == 1009) {
      fConst = coef;
    }


    // IDs outside 1001 to 1009 change nothing but are still echoed; a new value takes effect at
    // the next play, when calculyuvdct configures predct.
    myFrame.appendText(DTT2.VALUE+coef+"\n");
    myFrame.appendText(DTT2.INFORMATION3);
}

/**
 * Forward transform of the whole image: configures predct for the chosen variant, then for each
 * 8x8 block copies the Y, U, V pixels of mac2 into ints, transforms them and stores truncated
 * coefficients in theDCT, which must already be allocated with its block counts.
 */
public void calculyuvdct(){
	int x=0,y=0;
    if(FDCT == true) {
      predct.initMatrix(1, aConstant, bConstant, cConstant);

      System.out.println("a :"+aConstant+" b :"+bConstant+" c :"+cConstant);

    }
    else {
      predct.setDCTConstants(aConst, bConst, cConst, dConst, eConst, fConst);
      System.out.println("a :"+aConst+" b :"+bConst+" c :"+cConst+"d :"+dConst+" e :"+eConst+" f :"+fConst);
    }
    // fresh arrays: the original block's panel keeps those that changeBlock filled
    block1=new int[8][8]; block2=new int[8][8]; block3=new int[8][8];
    for(int i=0; i<theDCT.XNumber;i++){
      for(int j=0; j<theDCT.YNumber;j++){
        // Block (i, j) starts at pixel (i*8, j*8), so block (2, 1) covers x 16 to 23 and y 8 to
        // 15.
        x=i*8;
        y=j*8;

        for(int k=0; k<8; k++){
          for(int l=0; l<8; l++){
            block1[k][l] = Convert.byte2int(mac2.Map0.theMap[k+x][l+y]);
            block2[k][l] = Convert.byte2int(mac2.Map1.theMap[k+x][l+y]);
            block3[k][l] = Convert.byte2int(mac2.Map2.theMap[k+x][l+y]);
          }
        }
    	if(FDCT==true){
          matrixR=predct.forwardDCT(block1);
          matrixG=predct.forwardDCT(block2);
          matrixB=predct.forwardDCT(block3);
        }
        else{
          matrixR=predct.forwardDCTNew(block1);
          matrixG=predct.forwardDCTNew(block2);
          matrixB=predct.forwardDCTNew(block3);

        }
        for(int k=0; k<8;k++){
           for(int l=0; l<8;l++){
              // The double-to-int cast truncates toward zero before the short cast, so -12.7
              // becomes -12; values beyond the short range wrap.
              theDCT.YMatrixDCT[i][j][k][l]=
                                  (short)(int)matrixR[k][l];
	      theDCT.UMatrixDCT[i][j][k][l]=
                                  (short)(int)matrixG[k][l];
              theDCT.VMatrixDCT[i][j][k][l]=
                                  (short)(int)matrixB[k][l];
    	    }
    	}
        }
    }


}
/**
 * Inverse transform of the dequantized theDCT2 into theYUV, block by block, with the variant FDCT
 * selects; it relies on predct still holding calculyuvdct's configuration and on theYUV being
 * allocated first.
 */
public void calculidctyuv(){

	int x=0,y=0;
    for(int i=0; i<theDCT.XNumber;i++){
        for(int j=0; j<theDCT.YNumber;j++){
          x=i*8;
          y=j*8;

	  		  if(FDCT==true){
        		block1=predct.inverseDCT(theDCT2.YMatrixDCT[i][j]);
        		block2=predct.inverseDCT(theDCT2.UMatrixDCT[i][j]);
        		block3=predct.inverseDCT(theDCT2.VMatrixDCT[i][j]);
        	}
      else {
             block1=predct.inverseDCTNew(theDCT2.YMatrixDCT[i][j]);
             block2=predct.inverseDCTNew(theDCT2.UMatrixDCT[i][j]);
             block3=predct.inverseDCTNew(theDCT2.VMatrixDCT[i][j]);
      }
      for(int k=0; k<8;k++){
            for(int l=0; l<8;l++){
				       theYUV.Map0.theMap[k+x][l+y]=
								                  kom.itbeankit.util.Convert.int2byte(block1[k][l]);
               theYUV.Map1.theMap[k+x][l+y]=
								                  kom.itbeankit.util.Convert.int2byte(block2[k][l]);
               theYUV.Map2.theMap[k+x][l+y]=
								                  kom.itbeankit.util.Convert.int2byte(block3[k][l]);
            }
        }

     }

    }
}
/**
 * Inverse transform of the unquantized theDCT with predct2, writing Y, U, V into Map0 to Map2 of
 * theRGB, which must already be allocated.
 */
public void calculidctrgb(){
	int x=0,y=0;
    for(int i=0; i<theDCT.XNumber;i++){
        for(int j=0; j<theDCT.YNumber;j++){
          x=i*8;
          y=j*8;

			    block1=predct2.inverseDCT(theDCT.YMatrixDCT[i][j]);
        	block2=predct2.inverseDCT(theDCT.UMatrixDCT[i][j]);
        	block3=predct2.inverseDCT(theDCT.VMatrixDCT[i][j]);

    	for(int k=0; k<8;k++){
           for(int l=0; l<8;l++){
				      theRGB.Map0.theMap[k+x][l+y]=
																		kom.itbeankit.util.Convert.int2byte(block1[k][l]);
               theRGB.Map1.theMap[k+x][l+y]=
																		kom.itbeankit.util.Convert.int2byte(block2[k][l]);
               theRGB.Map2.theMap[k+x][l+y]=
																		kom.itbeankit.util.Convert.int2byte(block3[k][l]);
               }
      }
        }
}
}
/**
 * Handles a click on the image: centers an 8x8 window on the clicked pixel, copies the original
 * RGB, original YUV and reconstructed RGB windows, and shows the chosen component's DCT before and
 * after requantization; it reads theMBM, mac2, mac3 and theRGB, so mainloop must have run.
 */
public void changeBlock(PanelBildEvent2 evento){
   myFrame.appendText(DTT2.CHANGEBLOCK);
   dimx=theMBM.xNumber*16;
   dimy=theMBM.yNumber*16;
   // scale the clicked point from the 280x220 image panel to the image size
   posX=evento.getValueX()*dimx/280;
   posY=evento.getValueY()*dimy/220;
   // Example: 8x6 macroblocks give a 128x96 image, and a click at (140, 110) maps to (64, 48);
   // clamping keeps posX-4 to posX+3 inside 0 to dimx-1.
   if(posX<4)posX=4;
   if(posY<4)posY=4;
   if(posX>dimx-4)posX=dimx-4;
   if(posY>dimy-4)posY=dimy-4;
    for(int i=-4; i<4;i++){
        for(int j=-4; j<4;j++){
        // Values are shifted by 128; the window is centered on the click rather than aligned to
        // the 8x8 grid of the whole-image transform.
        block1[i+4][j+4] = Convert.byte2int(mac3.Map0.theMap[posX+i][posY+j])+128;
	    block2[i+4][j+4] = Convert.byte2int(mac3.Map1.theMap[posX+i][posY+j])+128;
	    block3[i+4][j+4] = Convert.byte2int(mac3.Map2.theMap[posX+i][posY+j])+128;
	     block4[i+4][j+4] = Convert.byte2int(mac2.Map0.theMap[posX+i][posY+j])+128;
	    block5[i+4][j+4] = Convert.byte2int(mac2.Map1.theMap[posX+i][posY+j])+128;
	    block6[i+4][j+4] = Convert.byte2int(mac2.Map2.theMap[posX+i][posY+j])+128;
        }
     }
       for(int i=-4; i<4;i++){
        for(int j=-4; j<4;j++){
        block12[i+4][j+4] = Convert.byte2int(theRGB.Map0.theMap[posX+i][posY+j])+128;
	    block22[i+4][j+4] = Convert.byte2int(theRGB.Map1.theMap[posX+i][posY+j])+128;
	    block32[i+4][j+4] = Convert.byte2int(theRGB.Map2.theMap[posX+i][posY+j])+128;
       }
     }

    // The block view uses predct's standard forwardDCT with whatever constants it holds,
    // regardless of FDCT.
    if(compo==1) {matrix=predct.forwardDCT(block4);}
    else{if(compo==2){matrix=predct.forwardDCT(block5);}else{matrix=predct.forwardDCT(block6);}}
    for(int i=0; i<8; i++){
        for(int j=0;j<8; j++){
            // Truncated like the whole-image coefficients.
            block7[i][j]=(short)(int)matrix[i][j];
        }
    }
    // Requantizes at quali, not at the staged newquali.
    requantizeBlock7();
    L2.setBlockRGB1(block1, block2, block3);
    L2.setBlockRGB2(block12, block22, block32);
    L2.setBlockY1(block7);
    L2.setBlockY2(matrixQ);

    myFrame.appendText(DTT2.INFORMATION2);

}
/**
 * Switches the block view to Y for "Y", U for "U" and V for any other command, then redoes the
 * block DCT from the windows changeBlock last filled; before any click those windows are all
 * zeros.
 */
public void changeColorComponent(DataPanelEvent2 evento){
    if(evento.getCommand()=="Y") compo=1;
    else if(evento.getCommand()=="U") compo=2;
   else compo=3;
   // This path transforms with predct2, while changeBlock uses predct.
   if(compo==1) {matrix=predct2.forwardDCT(block4);}
    else{if(compo==2){matrix=predct2.forwardDCT(block5);}else{matrix=predct2.forwardDCT(block6);}}
    for(int i=0; i<8; i++){
        for(int j=0;j<8; j++){
            block7[i][j]=(short)(int)matrix[i][j];
        }
    }
    requantizeBlock7();
    L2.setBlockY1(block7);
    L2.setBlockY2(matrixQ);

}
// block7 quantized at quali and back into matrixQ: with the Y table for Y, the U table for U and V
private void requantizeBlock7(){
    if(compo==1){matrixQ=quantization.quantitizeBlockY(block7,quali);
    matrixQ=quantization.dequantitizeBlockY(matrixQ);}
    else{if(compo==2||compo==3){matrixQ=quantization.quantitizeBlockU(block7,quali);
    matrixQ=quantization.dequantitizeBlockU(matrixQ);}}
}
public void changeButton(PanelBildEvent2 evento){

}

public void changeSliderValue(DataPanelEvent2 evento){

}

/**
 * Only stages the level; play copies it into quali and recomputes.
 */
public void changeQuality(DataPanelEvent2 evento){
    newquali=evento.getValue();

    myFrame.appendText(DTT2.QUALITY+newquali+"\n");

}


//-------------------------------------------------------------------------------
  // 'Play' method for multimedia applications
  //
	public void play(ItBeanFrameEvent evt) {
        myFrame.appendText("Innerhalb PLAY");
    // Only level 1 recomputes; at level 2, play does nothing.
    if (levelactual==1){
       myFrame.appendText(DTT2.CALCULATE);

        // The staged quality becomes active here, for both the whole image and the block view.
        quali=newquali;
        // Recomputes the coefficients with the current FDCT choice and constants, overwriting
        // theDCT from mainloop; theMBM and mac2 must already be set.
        calculyuvdct();
        // Requantizes block7 as last filled by changeBlock or changeColorComponent, as those do.
        requantizeBlock7();
        L2.setBlockY2(matrixQ);
        // The whole image is quantized at the new level, and the size and efficiency follow from
        // it.
        theQUA=quantization.quantitizeYUV(theDCT,quali);
        theSize=rlerun.getFileSize(theQUA);
        L2.setEfficiency(theSize);
        theDCT2=new DCTMatrix(theMBM.xNumber*2,theMBM.yNumber*2);
        theDCT2=quantization.dequantitizeYUV(theQUA);
        theYUV=new YUVByteMap(theDCT.XNumber*8, theDCT.YNumber*8);
        theRGB=new RGBByteMap(theDCT.XNumber*8, theDCT.YNumber*8);
        calculidctyuv();
        theRGB=theYUV.yuv2rgb();
        ramon2=theRGB.rgb2array();

        myFrame.appendText(DTT2.END_CALCULATE+"\n");

    // Refreshes the reconstructed window at the last clicked center, or at (4, 4) before any
    // click, because theRGB was just rebuilt.
    for(int i=-4; i<4;i++){
        for(int j=-4; j<4;j++){
            block12[i+4][j+4] = Convert.byte2int(theRGB.Map0.theMap[posX+i][posY+j])+128;
	    block22[i+4][j+4] = Convert.byte2int(theRGB.Map1.theMap[posX+i][posY+j])+128;
	    block32[i+4][j+4] = Convert.byte2int(theRGB.Map2.theMap[posX+i][posY+j])+128;
        }
     }
    L2.setBlockRGB2(block12, block22, block32);

        L2.setImage2(ramon2,theMBM.xNumber,theMBM.yNumber);
        myFrame.appendText(DTT2.END_CALCULATE);
        myFrame.appendText(DTT2.INFORMATION1);
    }

 	}

  // 'New' method for multimedia applications
  //
	public void newFile(ItBeanFrameEvent evt) {

 	}

  // 'Stop' method for multimedia applications
  //
	public void stop(ItBeanFrameEvent evt) {

	}

  // 'Pause' method for multimedia applications
  //
	public void pause(ItBeanFrameEvent evt) {

 	}

  // Hide frame method for multimedia applications
  //
	public void hide(ItBeanFrameEvent evt) {

 	}


  // 'Backwards' method for multimedia applications
  //
	public void backwards(ItBeanFrameEvent evt) {

 	}

  // 'Forwards' method for multimedia applications
  //
	public void forwards(ItBeanFrameEvent evt) {

 	}

  // 'To the beginning' method for multimedia applications
  //
	public void toBegin(ItBeanFrameEvent evt) {

 	}

  // 'Open a file' method for multimedia applications
  //
	public void openURL(ItBeanFrameEvent evt) {

	}

  // 'Save a file' method for multimedia applications
  //
	public void save(ItBeanFrameEvent evt) {

	}

  // 'Save a file as..' method for multimedia applications
  //
	public void saveAs(ItBeanFrameEvent evt) {

	}
  // 'Exit' method for multimedia applications
  //
	public void exit(ItBeanFrameEvent evt) {

	   // Set before System.exit ends the JVM, so nothing after it runs.
	   atEnd = true;
		System.exit(0);
	}

  // 'Level up' method for multimedia applications
  //
	public void levelUp(ItBeanFrameEvent evt) {

    // Level 2 puts L3 on top and an empty panel in the equation area, and levelactual 2 stops play
    // from computing.
    myFrame.setTopComponent(L3);
    myFrame.setBottomRightComponent(new java.awt.Panel());
    levelactual=2;
    myFrame.enableButtons(7002,true);
    myFrame.enableButtons(7003,true);


    	}

  // 'Level down' method for multimedia applications
  //
	public void levelDown(ItBeanFrameEvent evt) {

    // Restores the level-1 layout and play's computation; button 7003 keeps its state.
    myFrame.setTopComponent(L2);
    myFrame.setBottomRightComponent(panelequation);
    levelactual=1;
    myFrame.enableButtons(7002,false);

	}

  // 'Level changed' method for multimedia applications
  //
	public void levelChanged(ItBeanFrameEvent evt) {

 	}

  // 'Language changed' method for multimedia applications
  //
    public void languageChanged(ItBeanFrameEvent evt)
    {
      // The command carries the language key, e.g. "language2", which setTheDTT maps to the German
      // text classes.
      theLanguage = evt.getCommand();
      // Cleared before reloading, so messages in the old language do not remain.
      myFrame.clearTextArea();
      setTheDTT(theLanguage);
      myFrame.appendText("");

    }

  // 'Explanation changed' method for multimedia applications
  //
	public void explanationChanged(ItBeanFrameEvent evt) {

 	}

  // 'Guided Tour' method for multimedia applications
  //
	public void guidedTour(ItBeanFrameEvent evt) {

 	}

  // 'About' method for multimedia applications
  //
	public void about(ItBeanFrameEvent evt) {

 	}
  //-----------------------------------------------------------------------------

}
