/*
 * Reads a macroblock matrix, converts it to YUV and RGB byte maps, runs a forward DCT on every 8x8
 * block with PreDCT, and hands the coefficients in a DCTMatrix to writeDCT, which puts them in the
 * shared pool or writes them to a file. initializeBean must run first because it creates the pins,
 * the transform helper, the panels and the frame. mainloop then polls the startIteration flag
 * every 200 ms, and frame events such as play and newFile set that flag. Clicking the image calls
 * changeBlock, which transforms an 8x8 window and fills 64 partial reconstructions in zig-zag
 * order. play, forwards and backwards step through those reconstructions in level 2, using the
 * counter number.
 */
package kom.itbeankit.mm;

import java.awt.Image;
import java.awt.Panel;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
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
import kom.itbeankit.mm.compression.dct.view.NewDCTPanel;
import kom.itbeankit.mm.compression.dct.view.PanelEquation;
import kom.itbeankit.mm.compression.mva.model.MacroBlockMatrix;
import kom.itbeankit.mm.compression.mva.model.RGBByteMap;
import kom.itbeankit.mm.compression.mva.model.YUVByteMap;
import kom.itbeankit.util.Convert;

public class DiscreteCosineTransformation extends ItBean 
	implements ItBeanFrameListener,
			   PanelEquationListener,
			   PanelBildListener,
			   Serializable
{

//   Values & Matrixsrgb for algorithm  

  double [][][] Rval = new double[64][8][8];
  double [][][] Gval = new double[64][8][8];
  double [][][] Bval = new double[64][8][8];
  
  /**
   * RRval[k][l] is the grey image of basis function (k,l), built once by calcul and passed to
   * dctpanel.setBasic; the three arrays hold the same values.
   */
  double [][][][] RRval = new double[8][8][8][8];
  double [][][][] GGval = new double[8][8][8][8];
  double [][][][] BBval = new double[8][8][8][8];

  /**
   * Unclamped running sums of calcul2, reset at the start of each call.
   */
  double [][] rval = new double[8][8];
  double [][] gval = new double[8][8];
  double [][] bval = new double[8][8];

  /**
   * zigZag[s] holds the (row, column) of the coefficient shown at step s; filled by
   * initzigZagMatrix.
   */
  private int[][] zigZag = new int[64][2];
  private String textDirectory = "kom/itbeankit/common/ittexttypes/";
  
  protected ItBeanFrame myFrame;
  protected boolean Step = false;

  protected DCTMatrix theDCT;
  
  /**
   * True while the image and equation panels are shown; levelUp clears it, and stepping is only
   * possible then.
   */
  protected boolean level1 = true;
  /**
   * Volatile so the polling loop in mainloop sees flag changes made by the frame's event handlers.
   */
  protected volatile boolean atEnd = false;
  protected volatile boolean startIteration = false;
  protected boolean visible = false;
  protected int bild = 1;
  /**
   * Passed to predct.initMatrix when FDCT is true; changeConstant sets them for event IDs 1001 to
   * 1003.
   */
  protected double aConstant=2, bConstant=1, cConstant=16;
  /**
   * These six go to predct.setDCTConstants when FDCT is false; changeConstant sets them for IDs
   * 1004 to 1009.
   */
  protected double aConst=2, bConst=1, cConst=16;
  protected double dConst=2, eConst=1, fConst=16;
  /**
   * Chooses forwardDCT (true) or forwardDCTNew (false) in calculyuvdct; changed by changeDCT.
   */
  protected boolean FDCT = true;
  /**
   * When true, the frame is shown at start-up and mainloop skips writeDCT.
   */
  protected boolean standAlone = false;
  protected Image image1;
  protected String thefile;
  protected String directori="compression/dct/model/";
  /**
   * Prefix for the file that writeDCT creates when this bean is last.
   */
  protected String directori2="../../kom/itbeankit/mm/compression/dct/model/";
  protected String theLanguage = "language1";

  protected MainLanguage DTT;
  protected MainJPEGLanguage DTT2;
  
//   Modelisation input/output
//   ==========================

   MacroBlockMatrix theMBM;
   MacroBlockMatrix theMBM1;
   
   YUVByteMap       yuvbytemap;    
   RGBByteMap       rgbbytemap; 
   
   PreDCT           predct;   
   PreDCT2          predct2;
   
//   Interfaces 
//   ===========
   
   NewDCTPanel	    panelbild;
   PanelEquation    panelequation;
   DCTPanel         dctpanel;
   
   
   /**
    * Image size in pixels, 16 per macroblock; set by changeBlock.
    */
   int dimx, dimy;
   /**
    * How many zig-zag steps are currently shown in level 2, from 0 to 64.
    */
   private int number;
   
   int[][] dct1 = new int[16][16];
   int[][] dct11 = new int[16][16];
   int[][] dct2 = new int[8][8];
   int[][] dct3 = new int[8][8];
   /**
    * Packed pixels from rgb2array, handed to panelbild.setImage.
    */
   int[] ramon;
   
   /**
    * Scratch buffers for the three components of the block being transformed; block4 holds the
    * luminance window in changeBlock.
    */
   int[][] block1 = new int[8][8];
   int[][] block2 = new int[8][8];
   int[][] block3 = new int[8][8];
   int[][] block4 = new int[8][8];
   /**
    * Coefficients of the last transformed block; calcul2 reads them, so they must hold the chosen
    * block before setCalcul runs.
    */
   double[][] matrixR = new double[8][8];
   double[][] matrixG = new double[8][8];
   double[][] matrixB = new double[8][8];
   double[][] matrixY = new double[8][8];
   double[][] block8 = new double[8][8];
   /**
    * Luminance coefficients of the chosen window, cut to short for panelbild.setLuminance.
    */
   short[][] block7 = new short[8][8];

   public DiscreteCosineTransformation () { System.out.println("in cosine"); }

   public void setTheFileURL(String thefile) { this.thefile=thefile; }

   public  String getTheFileURL() { return thefile; } 


   /**
    * Returns the input matrix, or null if loading fails. A bean that is not first busy-waits on
    * the pool under the pin's filename. The first bean deserializes the matrix from the URL set by
    * setTheFileURL.
    */
   protected MacroBlockMatrix readMBM(int Pin) { 

   System.out.println("in read");

   MacroBlockMatrix theMBM = null;

    // The pin's filename is rebuilt with the current iteration number, so the pool key includes
    // it.
    ItFilename aFilename =
      new ItFilename(pins[Pin].getFilename().getFilename());
    aFilename.setIterationNumber(getIterationNumber());
    pins[Pin].setFilename(aFilename);
    
    if (!(first)){
      myFrame.appendText(DTT2.READ+
                         (pins[Pin].getFilename().getFilename()));
      // wait until the preceding bean has put the matrix into the pool
      while(theMBM == null)
	theMBM = (MacroBlockMatrix)pool.get(pins[Pin].getFilename().getFilename());
      myFrame.appendText(DTT2.END_READ);
    }
    else{
      try{
	myFrame.appendText(DTT2.PLEASE_WAIT);
	myFrame.appendText(DTT2.READ+pins[0].getFilename().getFilename()+"\n");
////Calling the MBM-file
////==================== 
	URLConnection  uc = (new URL(getTheFileURL())).openConnection();
	uc.setDoInput(true);
	uc.setDoOutput(false);
	uc.setAllowUserInteraction(false);
////Read from the MBM-file
////======================
	ObjectInputStream s = new ObjectInputStream(uc.getInputStream());  
	// A stream holding another type makes this cast throw; the exception is only printed and null
	// is returned.
	theMBM = (MacroBlockMatrix)s.readObject();
	s.close();
	myFrame.appendText(DTT2.END_READ);
      }
      catch (Exception e) {System.out.print("No read "+e);}
      }
    return theMBM;
  }
  
//   init methods  ======================================================

   public void initblocks(){
     for(int i=0;i<8;i++) {
       for(int j=0;j<8;j++) {
	 block1[i][j]=0; block2[i][j]=0; block3[i][j]=0;
	 block7[i][j]=0; matrixR[i][j]=0; matrixG[i][j]=0; 
	 matrixB[i][j]=0; block8[i][j]=0;}}
   }

   /**
    * Only the codes language1, language2 and language3 assign DTT and DTT2, by loading the string
    * classes through reflection. Both are cleared first, so a failed load does not keep the old
    * texts. This needs myFrame, panelbild and dctpanel to exist, because the menu and panel labels
    * are reset afterwards.
    */
   public void setTheDTT (String lang) {

    DTT=null;
    DTT2=null;

    if (lang.equals("language1")) {
      try {
	DTT= (MainLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage").newInstance();
	DTT2= (MainJPEGLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainJPEGLanguage").newInstance();
      }
      catch(ClassNotFoundException cnfe) {
	System.out.println("MainLanguage.java = english not found");
      }
      catch(InstantiationException ie) {
	System.out.println("InstantiationException english" );
      }
      catch(IllegalAccessException iae) {
	System.out.println("IllegalAccessException english");
      }
    }
    else if(lang.equals("language2")) {
      try {
	DTT= (MainLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_De").newInstance();
	DTT2= (MainJPEGLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainJPEGLanguage_De").newInstance();
      }
      catch(ClassNotFoundException cnfe) {
	System.out.println("MainLanguage_De.java = German not found");
      }
      catch(InstantiationException ie) {
	System.out.println("InstantiationException German" );
      }
      catch(IllegalAccessException iae) {
	System.out.println("IllegalAccessException German");
      }
    }
    else if(lang.equals("language3")) {
      try {
	DTT= (MainLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_Sp").newInstance();
	DTT2= (MainJPEGLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainJPEGLanguage_Sp").newInstance();
      }
      catch(ClassNotFoundException cnfe) {
	System.out.println("MainLanguage_Sp.java = Spanish not found");
      }
      catch(InstantiationException ie) {
	System.out.println("InstantiationException spanish" );
      }
      catch(IllegalAccessException iae) {
	System.out.println("IllegalAccessException spanish");
      }
    }
    initItBeanFrameMenu();
    myFrame.repaint();
    myFrame.validate();
  }
   
   
//   prepareyourself  ====================================================

   public void makeVisible() {
     if (visible == false)
       myFrame.show();
     visible = true;
   }

   public void makeInvisible() {
     if (visible == true)
       myFrame.hide();
     visible = false;
   }
   
  
//  initPin ====================================================
  

   public void initPin(int Number,int[] DataTypes){ 
    pins[Number] = new ItBeanPin(); 
     
     if (Number < 10)
       pins[Number].setInputPin(true); 
     else
       pins[Number].setInputPin(false);
       
     Vector list = new Vector();
     
     for(int j=0;j<DataTypes.length;j++) list.addElement(new Integer(DataTypes[j]));  
     pins[Number].setDatatype(list);

     ItFilename dftAckFile =
      new ItFilename(String.valueOf(beanNumber)+"-"+
				      String.valueOf(DataTypes[0]+"-default000.xxx"));
     pins[Number].setFilename(dftAckFile);
     
   } 

   /**
    * Fills all three display blocks with 255+128 = 383 before a point has been chosen; changeBlock
    * later stores samples with the same +128 offset.
    */
   public void initPanelBild() {
     for(int i = 0; i<8; i++) {
       for(int j = 0; j<8; j++){block1[i][j]=block2[i][j]=block3[i][j]=255+128; }}
       
     panelbild.setBlockR(block1);     
     panelbild.setBlockG(block2);
     panelbild.setBlockB(block3);
   }
   
   /**
    * The zig-zag table and basis images are pure data, so they are built first. The panels must
    * exist before initmyFrame, because setTheDTT relabels panelbild and dctpanel. Pin 0 reads type
    * 3532, and pin 10 writes 3535 or 3536.
    */
   public void initializeBean() {

     initzigZagMatrix();

     calcul();


     // Twenty slots are made, but only 0 and 10 are filled here.
     pins = new ItBeanPin[20];
     initPin(0,new int[]{3532}); // read mbm
     initPin(10,new int[]{3535,3536}); // write dct
     setIterationNumber(0);
     predct = new PreDCT(); 
     predct2 = new PreDCT2();
     dctpanel = new DCTPanel();
     panelbild = new NewDCTPanel();
     try{ panelbild.addPanelBildListener(this); }
     catch(TooManyListenersException tmle) {
	 System.out.println("Already a listener "+ tmle);
     }  
     myFrame = new ItBeanFrame();
     try{ myFrame.addItBeanFrameListener(this); }
     catch(TooManyListenersException tmle) {
	 System.out.println("Already a listener "+ tmle);
     }
     panelequation=new PanelEquation();
     initmyFrame();
     myFrame.SplitHorizontally();
     myFrame.setTimerToBeUsed(false);
     myFrame.setTitle("DCT - Discrete Cosinus Transform");
     myFrame.setNumberOfLevels(2);
     myFrame.enableButtons(false);
     myFrame.enableButtons(7003,true);
     myFrame.enableButtons(7004,false);
     // The frame is shown at start-up only for the first bean or in stand-alone mode.
     if (first()==true){ myFrame.setVisible(true); visible = true; }
     if (standAlone == true) { myFrame.setVisible(true); visible = true; }
     myFrame.appendText("\tWelcome to the ItBeanKit\n");
     myFrame.appendText("We would like to explain you the DCT algorithm\n");
     myFrame.appendText("DCT is the abbriviation of Discrete Cosine Transformation\n");
     myFrame.appendText("You have changed the explanation Level\n");
     myFrame.appendText("The effect of the 64 basic images in DCT will be explained \n");

   }
   
   public void setStandAlone() { standAlone = true; }

   public void initmyFrame(){
    setTheDTT(theLanguage);   
   }
   
   public void initItBeanFrameMenu(){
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
    panelbild.setlabelspanel(DTT2.ORIGINAL_IMAGE,DTT2.Y_VALUES,DTT2.RGB,DTT2.BLOCK);
    dctpanel.setlabelspanel(DTT2.RECONSTRUCTED_BLOCK,DTT2.ORIGINAL_BLOCK);
	
   }


//   mainloop  ====================================================

   public void startIteration(){ startIteration = true; }

   /**
    * Runs until exit sets atEnd. It forces first mode with a fixed input name, then waits for the
    * startIteration flag. Each pass reads the matrix, builds the YUV and RGB maps, transforms all
    * blocks, publishes them, and shows the image and equation panels.
    */
   public void mainloop() {

   first = true;
   String tmp = "";
   ItFilename f3 = new ItFilename("01-000-3532-flower.mbm");
   pins[0].setFilename(f3);
   startIteration();
   
   System.out.println("mainloop");

   while(atEnd == false)  {                       
   
     try { Thread.sleep(200);} catch (Exception e) { System.out.println("Scheisse"); }
     
     if (startIteration == true) {
      
       myFrame.appendText(DTT2.CALCULATE);
       System.out.println("in iteration");

       fireCommunicationEvent(new ItBeanCommunicationEvent(this, 1003, null));
       System.out.print("hola");
       theMBM1 =(MacroBlockMatrix)readMBM(0);
       theMBM = theMBM1;
       // A failed read clears the flag, so the loop waits for the next play or newFile instead of
       // retrying at once.
       if (theMBM == null) { startIteration = false; continue; }
      
       System.out.println("end read");

       yuvbytemap = theMBM.mbm2yuv();
       System.out.println("end yuvbytemap");

       yuvbytemap = yuvbytemap.expand(0,50);

       rgbbytemap = yuvbytemap.yuv2rgb();
    
       ramon = rgbbytemap.rgb2array();
       
       // Each 16-pixel macroblock holds 2x2 blocks of 8x8, so 22x18 macroblocks give a 44x36 block
       // grid.
       theDCT = new DCTMatrix(theMBM.xNumber*2,theMBM.yNumber*2);
       
       calculyuvdct();
       // Only YUV coefficients (type 3535) are published automatically; RGB ones come from
       // changeoutputcomponent.
       if (standAlone == false) {                                                               
	   writeDCT(theDCT,10,pins[0].getFilename(),3535);		
	   startIteration = false;                                  			   
       }                                                                         			

       initPanelBild();
       
       System.out.println("ok init panelbild");

	 panelbild.setImage(ramon,theMBM.xNumber,theMBM.yNumber); 
	 System.out.println("ok image");
       // If a listener is already registered, the exception is only printed.
       try{ panelequation.addPanelEquationListener(this); }
       catch(TooManyListenersException tmle) {
	 System.out.println("Already a listener "+ tmle);
       }
       
       myFrame.setTopComponent(panelbild);
       myFrame.setBottomRightComponent(panelequation);
       myFrame.appendText(DTT2.END_CALCULATE);
       myFrame.appendText(DTT2.CHOOSEPOINT);
       fireCommunicationEvent(new ItBeanCommunicationEvent(this, 1001, null));
       startIteration = false;  
      }
     }
   }

//=============================================================================

   public void calculyuvdct() {
     int Xblock, Yblock;
     int k = 0, l=0;

     if(FDCT==true) {
       predct.initMatrix(1,aConstant,bConstant,cConstant);
       System.out.println("a :"+aConstant+" b :"+bConstant+" c :"+cConstant);
     }
     else {
       predct.setDCTConstants(aConst,bConst,cConst,dConst,eConst,fConst);
       System.out.println("a :"+aConst+" b :"+bConst+" c :"+cConst+"d :"+dConst+" e :"+eConst+" f :"+fConst);
     }
     
     for (int i=0;i<theDCT.XNumber;i++){
       for (int j=0;j<theDCT.YNumber;j++){
	 initblocks();
	 Xblock = i*8;
	 Yblock = j*8;
	 for (int z=0;z<8;z++) {
	   for (int e=0;e<8;e++) {
	     block1[z][e] = Convert.byte2int(yuvbytemap.Map0.theMap[z+Xblock][e+Yblock]); 
	     block2[z][e] = Convert.byte2int(yuvbytemap.Map1.theMap[z+Xblock][e+Yblock]);
	     block3[z][e] = Convert.byte2int(yuvbytemap.Map2.theMap[z+Xblock][e+Yblock]); 
            }
	   }   
	 
	 if(FDCT==true){
	 matrixR = predct.forwardDCT(block1);
	 matrixG = predct.forwardDCT(block2);
	 matrixB = predct.forwardDCT(block3); 
	 }
	 else{
	 matrixR = predct.forwardDCTNew(block1);
	 matrixG = predct.forwardDCTNew(block2);
	 matrixB = predct.forwardDCTNew(block3); 
	 }

	 for (int wz=0;wz<8;wz++) {
	   for (int ew=0;ew<8;ew++) {                                                       
	     // Map0, Map1 and Map2 fill the Y, U and V matrices in that order; the short cast cuts
	     // toward zero, so 12.7 becomes 12 and -3.9 becomes -3.
	     theDCT.YMatrixDCT[i][j][wz][ew] = (short) matrixR[wz][ew];                           
	     theDCT.UMatrixDCT[i][j][wz][ew] = (short) matrixG[wz][ew];                           		     theDCT.VMatrixDCT[i][j][wz][ew] = (short) matrixB[wz][ew];                           
            }
	   }

	}
       System.out.print(i);
       }
     return;
}

   /**
    * Like calculyuvdct but takes the RGB map and always uses forwardDCT with whatever constants
    * predct last received; the buffers are not cleared first.
    */
   public void calculrgbdct() {
     int Xblock, Yblock;
     int k = 0, l=0;

     for (int i=0;i<theDCT.XNumber;i++){
       for (int j=0;j<theDCT.YNumber;j++){  
	 Xblock = i*8;
	 Yblock = j*8;
	 for (int z=0;z<8;z++) {
	   for (int e=0;e<8;e++) {
	     block1[z][e] = Convert.byte2int(rgbbytemap.Map0.theMap[z+Xblock][e+Yblock]); 
	     block2[z][e] = Convert.byte2int(rgbbytemap.Map1.theMap[z+Xblock][e+Yblock]);
	     block3[z][e] = Convert.byte2int(rgbbytemap.Map2.theMap[z+Xblock][e+Yblock]); 
            }
	   }   
	 
	 matrixR = predct.forwardDCT(block1);
	 matrixG = predct.forwardDCT(block2);
	 matrixB = predct.forwardDCT(block3); 

	 for (int wz=0;wz<8;wz++) {
	   for (int ew=0;ew<8;ew++) {                                                       
	     theDCT.YMatrixDCT[i][j][wz][ew] = (short) matrixR[wz][ew];                           
	     theDCT.UMatrixDCT[i][j][wz][ew] = (short) matrixG[wz][ew];                           		     theDCT.VMatrixDCT[i][j][wz][ew] = (short) matrixB[wz][ew];                           
            }
	   }

	}
       }
     return;
}



   /**
    * The "DCT" command clears FDCT and every other command sets it; only the next calculyuvdct
    * uses the choice.
    */
   public void changeDCT (PanelEquationEvent aPEE) {
     myFrame.appendText(DTT2.EQUATION+aPEE.getCommand()+"\n");
     if(aPEE.getCommand() =="DCT") { FDCT=false; }
     else FDCT=true;
   }

   /**
    * The command text is parsed as a double, and text that is not a number throws. IDs outside
    * 1001 to 1009 change nothing, but the value is still logged.
    */
   public void changeConstant(PanelEquationEvent aPEE) {
     double value = (new Double(aPEE.getCommand())).doubleValue();
     if (aPEE.getID()==1001){ aConstant = value; }
     if (aPEE.getID()==1002){ bConstant = value; }
     if (aPEE.getID()==1003){ cConstant = value; }
     if (aPEE.getID()==1004){ aConst = value; }
     if (aPEE.getID()==1005){ bConst = value; }
     if (aPEE.getID()==1006){ cConst = value; }
     if (aPEE.getID()==1007){ dConst = value; }
     if (aPEE.getID()==1008){ eConst = value; }
     if (aPEE.getID()==1009){ fConst = value; }
     myFrame.appendText(DTT2.VALUE+value+"\n");
     myFrame.appendText(DTT2.INFORMATION3);
    }

   /**
    * Needs a finished iteration, because theMBM and both byte maps are read. The click is scaled
    * from a 280x220 area to pixels: with 22 macroblocks dimx is 352, and a click at 140 gives
    * 140*352/280 = 176. Clamping x to between 4 and dimx-4 keeps the window x-4..x+3 inside the
    * map.
    */
   public void changeBlock(PanelBildEvent aPBE) {
     dimx = theMBM.xNumber*16;
     dimy = theMBM.yNumber*16; 
     int x = aPBE.getValueX()*dimx/280; int y = aPBE.getValueY()*dimy/220;
     if(x<4) x=4; if(x>dimx-4) x=dimx-4; if(y<4) y=4; if(y>dimy-4) y=dimy-4;
     for (int i=-4;i<4;i++){
       for (int j=-4;j<4;j++){
       block1[i+4][j+4] = Convert.byte2int(rgbbytemap.Map0.theMap[(i+x)][(j+y)]) + 128;
       block2[i+4][j+4] = Convert.byte2int(rgbbytemap.Map1.theMap[(i+x)][(j+y)]) + 128;
       block3[i+4][j+4] = Convert.byte2int(rgbbytemap.Map2.theMap[(i+x)][(j+y)]) + 128;
       block4[i+4][j+4] = Convert.byte2int(yuvbytemap.Map0.theMap[(i+x)][(j+y)]) + 128;
       }}
       
     // Luminance coefficients only feed the display; the RGB coefficients below drive calcul2.
     matrixY = predct.forwardDCT(block4);
     
     for (int k=0;k<8;k++) {
       for (int l=0;l<8;l++) {
	 block7[k][l]=(short)matrixY[k][l];
       }}
     
     matrixR = predct.forwardDCT(block1);
     matrixG = predct.forwardDCT(block2);
     matrixB = predct.forwardDCT(block3); 

     panelbild.setBlockR(block1);     
     panelbild.setBlockG(block2);
     panelbild.setBlockB(block3);
     panelbild.setLuminance(block7);
     
     dctpanel.setBlockRR(block1);
     dctpanel.setBlockGG(block2);
     dctpanel.setBlockBB(block3);
     
     // matrixR to matrixB must already hold this window's coefficients, because setCalcul rebuilds
     // the 64 reconstructions from them.
     initmatrixsRGB();
     setCalcul();

     // Step 0 shows the DC-only reconstruction, so number starts at 1.
     dctpanel.setStep(Rval[0],Gval[0],Bval[0],0,0);
     number = 1;

     myFrame.appendText(DTT2.CHANGEBLOCK);
   }

   /**
    * The "YUV" command recomputes and publishes YUV coefficients as type 3535; any other command
    * uses RGB as type 3536.
    */
   public void changeoutputcomponent(PanelBildEvent aPBE) {
     if (aPBE.getCommand() == "YUV") {
       calculyuvdct();
       writeDCT(theDCT,10,pins[0].getFilename(),3535);
     }
     else {
       calculrgbdct();
       writeDCT(theDCT,10,pins[0].getFilename(),3536);
     }
   }


  
   /**
    * In level 2 it shows all 64 steps at once and leaves number at 64, the full reconstruction; in
    * level 1 it only raises the flag for mainloop.
    */
   public void play( ItBeanFrameEvent FE) {
   int zigz0, zigz1;

     if(level1==false) {
       number = 0;
       for(int s=0; s<64; s++) {
	 zigz0=zigZag[s][0]; zigz1=zigZag[s][1];
	 dctpanel.setStep(Rval[s],Gval[s],Bval[s],zigz0,zigz1);
	 dctpanel.setBlockRGB(Rval[s],Gval[s],Bval[s]);
       }
       number=64;
     }
     else startIteration();
   }

   /**
    * Resets to the same fixed input and first mode that mainloop sets at start-up.
    */
   public void newFile( ItBeanFrameEvent FE) {
       first = true;
       String tmp = "";
       ItFilename f3 = new ItFilename("01-000-3532-flower.mbm");
       pins[0].setFilename(f3);
       startIteration();
   }

   public void stop( ItBeanFrameEvent FE) {
   }

   public void pause( ItBeanFrameEvent FE) {
   }

   public void hide( ItBeanFrameEvent FE) {
         makeInvisible();
        }
   
   /**
    * Keeps step 0 by requiring number > 1. Example: from number 3 it drops to 2, shows the basis
    * image of zigZag[2] = (1,0), and shows Rval[1], the sum of the first two coefficients.
    */
   public void backwards( ItBeanFrameEvent FE) {
       int zz0, zz1;
     if( level1==false && number > 1 ) {
       number--;
       zz0=zigZag[number][0]; zz1=zigZag[number][1];
       dctpanel.setBasic(RRval[zz0][zz1],GGval[zz0][zz1],BBval[zz0][zz1],zz0,zz1);
       dctpanel.setBlockRGB(Rval[number-1],Gval[number-1],Bval[number-1]);
     }
   }

   /**
    * Shows step number and then counts it, so right after changeBlock (number 1) it shows
    * coefficient (0,1) and leaves number at 2.
    */
   public void forwards( ItBeanFrameEvent FE) {       
       int zigz0, zigz1;
       if( level1==false && number < 64 ) {
	 zigz0=zigZag[number][0]; zigz1=zigZag[number][1];
	 dctpanel.setStep(Rval[number],Gval[number],Bval[number],zigz0,zigz1);
	 dctpanel.setBlockRGB(Rval[number],Gval[number],Bval[number]);
	 number++;
       }
   }

   public void toBegin( ItBeanFrameEvent FE) {
   }

   public void openURL( ItBeanFrameEvent FE) {
   }

   public void save( ItBeanFrameEvent FE) {
   }

   public void saveAs( ItBeanFrameEvent FE) {
   }

   
   /**
    * mainloop notices this within one 200 ms poll and returns.
    */
   public void exit( ItBeanFrameEvent FE) {
     atEnd = true;
   }

   /**
    * Switches the top panel to the DCT view and clears the bottom panel.
    */
   public void levelUp( ItBeanFrameEvent FE) {
     level1 = false;
     dctpanel.initmerda();
     myFrame.setTopComponent(dctpanel);
     myFrame.setBottomRightComponent(new Panel());
     myFrame.enableButtons(7002,true); // back
     myFrame.enableButtons(7001,true);
   }

   /**
    * Setting number to 0 means stepping starts again from the first coefficient.
    */
   public void levelDown( ItBeanFrameEvent FE) {
       level1 = true;
       myFrame.setTopComponent(panelbild);
       myFrame.setBottomRightComponent(panelequation);
       dctpanel.initmerda();
       number = 0;
       myFrame.enableButtons(7002,false); myFrame.enableButtons(7001,false); // back & forward
   }

   public void levelChanged( ItBeanFrameEvent FE) {
   }

   /**
    * The event command is the language code handed to setTheDTT.
    */
   public void languageChanged( ItBeanFrameEvent FE) {
   theLanguage=FE.getCommand();
   setTheDTT(theLanguage);
   myFrame.clearTextArea();
   }

   public void explanationChanged( ItBeanFrameEvent FE) {
   }

   public void guidedTour( ItBeanFrameEvent FE) {
   }

   public void about( ItBeanFrameEvent FE) {
   }

     /**
      * The output pin takes pin 0's name, the suffix "dct", the iteration number and the datatype
      * ID. The last bean writes two ints (XNumber, YNumber) and then, per block and coefficient, a
      * Y, U, V triple of shorts. A 44x36 grid gives 8 + 1584*64*6 = 608264 bytes. Otherwise the
      * matrix goes into the pool under that filename. The method always returns true.
      */
     protected boolean writeDCT(DCTMatrix theDCT,int Pin,ItFilename FT,int ID) {
        pins[Pin].getFilename().setName(pins[0].getFilename().getName());
      pins[Pin].getFilename().setSuffix("dct");
      pins[Pin].getFilename().setIterationNumber(getIterationNumber());
      pins[Pin].getFilename().setDatatype(ID);
      
      if (last==true){
         try{
	   myFrame.appendText(DTT2.SAVE+
			       (pins[Pin].getFilename().getFilename())+"\n");
	   
	   FileOutputStream auxFile0 =
	     new FileOutputStream(directori2+pins[Pin].getFilename().getFilename());
           System.out.println("directori2 "+directori2);
	   DataOutputStream os = new DataOutputStream(auxFile0);

	   os.writeInt(theDCT.XNumber);
   	   os.writeInt(theDCT.YNumber);
	   for(int i=0;i<theDCT.XNumber;i++) {
	     for(int j=0;j<theDCT.YNumber;j++) {
	       for(int k=0;k<8;k++) {
		 for(int l=0;l<8;l++) {
		   os.writeShort(theDCT.YMatrixDCT[i][j][k][l]);
		   os.writeShort(theDCT.UMatrixDCT[i][j][k][l]);
		   os.writeShort(theDCT.VMatrixDCT[i][j][k][l]);
	   }}}}
	   
      }
      catch (Exception e) {}
      }
      else {
	 myFrame.appendText(DTT2.SAVE+
			     (pins[Pin].getFilename().getFilename())+"\n");	
  	pool.put(pins[Pin].getFilename().getFilename(),theDCT);
      }

      myFrame.appendText(DTT2.END_SAVE);

      return true;
   }

   /**
    * Lists every (row, column) of an 8x8 block exactly once, walking alternate diagonals from
    * (0,0) to (7,7), so steps go from low to high frequency.
    */
   private void initzigZagMatrix() {
   zigZag[0][0]=0; zigZag[0][1]=0; zigZag[1][0]=0; zigZag[1][1]=1; zigZag[2][0]=1; zigZag[2][1]=0;
   zigZag[3][0]=2; zigZag[3][1]=0; zigZag[4][0]=1; zigZag[4][1]=1; zigZag[5][0]=0; zigZag[5][1]=2;
   zigZag[6][0]=0; zigZag[6][1]=3; zigZag[7][0]=1; zigZag[7][1]=2; zigZag[8][0]=2; zigZag[8][1]=1;
   zigZag[9][0]=3; zigZag[9][1]=0; zigZag[10][0]=4; zigZag[10][1]=0; zigZag[11][0]=3; zigZag[11][1]=1;
   zigZag[12][0]=2; zigZag[12][1]=2; zigZag[13][0]=1; zigZag[13][1]=3; zigZag[14][0]=0; zigZag[14][1]=4;
   zigZag[15][0]=0; zigZag[15][1]=5; zigZag[16][0]=1; zigZag[16][1]=4; zigZag[17][0]=2; zigZag[17][1]=3;
   zigZag[18][0]=3; zigZag[18][1]=2; zigZag[19][0]=4; zigZag[19][1]=1; zigZag[20][0]=5; zigZag[20][1]=0;
   zigZag[21][0]=6; zigZag[21][1]=0; zigZag[22][0]=5; zigZag[22][1]=1; zigZag[23][0]=4; zigZag[23][1]=2;
   zigZag[24][0]=3; zigZag[24][1]=3; zigZag[25][0]=2; zigZag[25][1]=4; zigZag[26][0]=1; zigZag[26][1]=5;
   zigZag[27][0]=0; zigZag[27][1]=6; zigZag[28][0]=0; zigZag[28][1]=7; zigZag[29][0]=1; zigZag[29][1]=6;
   zigZag[30][0]=2; zigZag[30][1]=5; zigZag[31][0]=3; zigZag[31][1]=4; zigZag[32][0]=4; zigZag[32][1]=3;
   zigZag[33][0]=5; zigZag[33][1]=2; zigZag[34][0]=6; zigZag[34][1]=1; zigZag[35][0]=7; zigZag[35][1]=0;
   zigZag[36][0]=7; zigZag[36][1]=1; zigZag[37][0]=6; zigZag[37][1]=2; zigZag[38][0]=5; zigZag[38][1]=3;
   zigZag[39][0]=4; zigZag[39][1]=4; zigZag[40][0]=3; zigZag[40][1]=5; zigZag[41][0]=2; zigZag[41][1]=6;
   zigZag[42][0]=1; zigZag[42][1]=7; zigZag[43][0]=2; zigZag[43][1]=7; zigZag[44][0]=3; zigZag[44][1]=6;
   zigZag[45][0]=4; zigZag[45][1]=5; zigZag[46][0]=5; zigZag[46][1]=4; zigZag[47][0]=6; zigZag[47][1]=3;
   zigZag[48][0]=7; zigZag[48][1]=2; zigZag[49][0]=7; zigZag[49][1]=3; zigZag[50][0]=6; zigZag[50][1]=4;
   zigZag[51][0]=5; zigZag[51][1]=5; zigZag[52][0]=4; zigZag[52][1]=6; zigZag[53][0]=3; zigZag[53][1]=7;
   zigZag[54][0]=4; zigZag[54][1]=7; zigZag[55][0]=5; zigZag[55][1]=6; zigZag[56][0]=6; zigZag[56][1]=5;
   zigZag[57][0]=7; zigZag[57][1]=4; zigZag[58][0]=7; zigZag[58][1]=5; zigZag[59][0]=6; zigZag[59][1]=6;
   zigZag[60][0]=5; zigZag[60][1]=7; zigZag[61][0]=6; zigZag[61][1]=7; zigZag[62][0]=7; zigZag[62][1]=6;
   zigZag[63][0]=7; zigZag[63][1]=7;
   return;
   }

   public void initmatrixs() {
   for(int i=0;i<8;i++) {
     for(int j=0;j<8;j++) {
       rval[i][j]=0.0; gval[i][j]=0.0; bval[i][j]=0.0;
     }}
   return;
   }

   /**
    * Rebuilds the partial reconstructions and then sends all 64 basis images to dctpanel.
    */
   public void setCalcul() {
   calcul2();
   for(int m=0;m<8;m++) {
     for(int n=0;n<8;n++) {
       dctpanel.setBasic(RRval[m][n],GGval[m][n],BBval[m][n],m,n);
     }}

   return;
   }
   
   /**
    * Shows an all-255 block as a placeholder; setCalcul overwrites Rval[0] right after in
    * changeBlock.
    */
   public void initmatrixsRGB() {
   for(int i=0;i<8;i++) {
     for(int j=0;j<8;j++) {
       Rval[0][i][j]=255.0; Gval[0][i][j]=255.0; Bval[0][i][j]=255.0;
     }}
       dctpanel.setBlockRGB(Rval[0],Gval[0],Bval[0]);
   return;
   }

   // the 64 basis images of the 8x8 DCT, scaled to grey values
   public void calcul() {
     // Every entry is overwritten by the loop below, so this only resets the arrays.
     for(int k=0;k<8;k++) {
       for(int l=0;l<8;l++) {
         for(int i=0;i<8;i++) {
           for(int j=0;j<8;j++) {
	     RRval[k][l][i][j]=0.0; GGval[k][l][i][j]=0.0; BBval[k][l][i][j]=0.0;
	   }}}}

     int i=0, j=0;
   for(int k=0;k<8;k++) {
     for(int l=0;l<8;l++) {
       for(int m=0;m<8;m++) {
	 for(int n=0;n<8;n++) {
           // cos*cos lies in -1..1, so the grey value is floor(p*128)+127, from -1 up to 255; for
           // k = l = 0 every pixel is 255. i and j are the same expression, so all three channels
           // are equal.
           i=(int)Math.floor(Math.cos((2*m+1)*k*Math.PI/16.0)*Math.cos((2*n+1)*l*Math.PI/16.0)*128.0)+127;
           j=(int)Math.floor(Math.cos((2*m+1)*k*Math.PI/16.0)*Math.cos((2*n+1)*l*Math.PI/16.0)*128.0)+127;
	   RRval[k][l][m][n]=i; GGval[k][l][m][n]=j; BBval[k][l][m][n]=j;}}}}
   return;
   }


   // inverse DCT of the current block, summing the coefficients in zig-zag order;
   // Rval[o] holds the reconstruction after the first o+1 coefficients
   public void calcul2() {
   double x=0.0, y=0.0, w=0.0;
   double red=0.0, green=0.0, blue=0.0;
   // Clearing is required because the loop below only adds to rval, gval and bval.
   for(int i=0;i<64;i++) {
     for(int j=0;j<8;j++) {
       for(int k=0;k<8;k++) {
	 Rval[i][j][k]=0.0; Gval[i][j][k]=0.0; Bval[i][j][k]=0.0;
	 rval[j][k]=0.0; gval[j][k]=0.0; bval[j][k]=0.0;
       }}}

   
   int q=0, r=0;
   for(int o=0;o<64;o++) {
     q=zigZag[o][0]; r=zigZag[o][1];
     x=q; y=r;

     for(int m=0;m<8;m++) {
       for(int n=0;n<8;n++) {
	 // w is the inverse-DCT weight 0.25*cos*cos; dividing by sqrt(2) for each zero index applies
	 // the 1/sqrt(2) factor. Example: a DC coefficient of 800 gives 0.25*800/2 = 100 for every
	 // pixel at step 0.
	 w=0.25*(Math.cos((2.0*m+1.0)*x*Math.PI/16.0)*Math.cos((2.0*n+1.0)*y*Math.PI/16.0));
	 red=w*matrixR[q][r]; green=w*matrixG[q][r]; blue=w*matrixB[q][r];

	 if(y==0.0) { red=red/Math.sqrt(2.0); green=green/Math.sqrt(2.0); blue=blue/Math.sqrt(2.0); }
	 if(x==0.0) { red=red/Math.sqrt(2.0); green=green/Math.sqrt(2.0); blue=blue/Math.sqrt(2.0); }

	 rval[m][n]=rval[m][n]+red; gval[m][n]=gval[m][n]+green; bval[m][n]=bval[m][n]+blue;

	 // the running sum stays whole; only the value shown is clamped to 0..255
	 Rval[o][m][n]=rval[m][n]; Gval[o][m][n]=gval[m][n]; Bval[o][m][n]=bval[m][n];
	 if(Rval[o][m][n]>255) Rval[o][m][n]=255;
	 if(Gval[o][m][n]>255) Gval[o][m][n]=255; 
	 if(Bval[o][m][n]>255) Bval[o][m][n]=255;
	 if(Rval[o][m][n]<0) Rval[o][m][n]=0;
	 if(Gval[o][m][n]<0) Gval[o][m][n]=0; 
	 if(Bval[o][m][n]<0) Bval[o][m][n]=0;

       }}}

   return;
   }
}
