/*
 * Loads an RGB image, converts it to YUV, calls compress, builds a macroblock matrix and expands
 * the YUV data back to RGB, so that the original and the reconstructed image can be shown side by
 * side in an ItBeanFrame. mainloops runs that chain once: its input comes from a URL when the bean
 * is first in the chain and from the shared data pool otherwise, and the matrix is stored in the
 * pool under output pin 10. The frame, the options panel and the level-2 panel call back into the
 * listener methods. changeFormat and changeBlock reuse theRGB1, theYUV and theMBM as mainloops
 * left them, so both need at least one finished run before they are called. initializeBean must
 * run first, because it builds the pins, the frame and the image panel that every other method
 * uses.
 */
package kom.itbeankit.mm;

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
import kom.itbeankit.common.itbeanframe.QuitDialog;
import kom.itbeankit.common.ittexttypes.MainJPEGLanguage;
import kom.itbeankit.common.ittexttypes.MainLanguage;
import kom.itbeankit.mm.compression.dct.controller.PanelBildEvent2;
import kom.itbeankit.mm.compression.dct.controller.PanelBildListener2;
import kom.itbeankit.mm.compression.dct.controller.PanelOptionsEvent;
import kom.itbeankit.mm.compression.dct.controller.PanelOptionsListener;
import kom.itbeankit.mm.compression.dct.view.Level2Prepar;
import kom.itbeankit.mm.compression.dct.view.PanelOptions;
import kom.itbeankit.mm.compression.dct.view.PanelPrepar;
import kom.itbeankit.mm.compression.mva.model.MacroBlockMatrix;
import kom.itbeankit.mm.compression.mva.model.RGBByteMap;
import kom.itbeankit.mm.compression.mva.model.YUVByteMap;
import kom.itbeankit.util.Convert;

public class Preparation extends ItBean 
    implements ItBeanFrameListener, PanelOptionsListener, PanelBildListener2, Serializable {

    double Rval[][][] = new double[64][8][8]; 
    double Gval[][][] = new double[64][8][8]; 
    double Bval[][][] = new double[64][8][8]; 
    double RRval[][][][] = new double[8][8][8][8]; 
    double GGval[][][][] = new double[8][8][8][8]; 
    double BBval[][][][] = new double[8][8][8][8]; 
    double rval[][] = new double[8][8]; 
    double gval[][] = new double[8][8]; 
    double bval[][] = new double[8][8]; 
    int block1[][] = new int[2][2];
    int block2[][] = new int[2][2];
    int block3[][] = new int[2][2];
    int block4[][] = new int[2][2];
    int block5[][] = new int[2][2];

    int block6[][] = new int[2][2];
    private int zigZag[][] = new int[64][2];

    /**
     * Created in initializeBean; the other frame calls and the label setup need it to exist.
     */
    protected ItBeanFrame myFrame;
    protected boolean Step=false;
    protected boolean level1=true;
    protected volatile boolean atEnd= false;

    protected volatile boolean startIteration=false;

    /**
     * Tracks whether the frame is shown, so makeVisible and makeInvisible call show or hide only
     * when the state actually changes.
     */
    protected boolean visible=false;

    protected boolean lastIteration=false;

    protected boolean continuar=true;
    protected boolean opcio=false;

    protected int bild=1;

    protected String directori="compression/dct/model/";
    protected String directori2="../../kom/itbeankit/mm/compression/dct/model/";

    protected String thefile;

    protected MainLanguage DTT;
    protected MainJPEGLanguage DTT2;
    protected String theLanguage="language1";
    protected boolean standAlone=false;

    MacroBlockMatrix theMBM;
    YUVByteMap theYUV;
    YUVByteMap theYUV2;
    RGBByteMap theRGB1;
    RGBByteMap theRGB2;
    RGBByteMap theRGB3;
    PanelPrepar panelprepar;
    /**
     * Created at field initialisation, unlike panelprepar, so initializeBean can register this
     * bean as its listener and the menu setup can label it.
     */
    Level2Prepar level2prepar= new Level2Prepar();
    PanelOptions paneloptions =new PanelOptions();

    int[] rgb2;
    int[] rgb3;

  /**
   * Stamps the current iteration number into a fresh copy of pin i's filename before loading. If
   * any step of the URL read throws, the exception is only printed and null is returned, and
   * mainloops stops on that null.
   */
  protected RGBByteMap readRGB(int i) {

        System.out.println("in read");

    RGBByteMap rgb0=null;
    ItFilename f = new ItFilename(pins[i].getFilename().getFilename());
    f.setIterationNumber(getIterationNumber());
    pins[i].setFilename(f);

    if (first) {
      // first bean in the chain: load the image from the configured URL
      try {
        myFrame.appendText(DTT2.PLEASE_WAIT);
        myFrame.appendText(""+DTT2.READ+pins[0].getFilename().getFilename()+"\n");
        // The URL comes from setTheFileURL and is read as a single serialized RGBByteMap object.
        URL theURL = new URL(getTheFileURL());
        URLConnection theConnection = theURL.openConnection();
        theConnection.setDoInput(true);
        theConnection.setDoOutput(false);
        theConnection.setAllowUserInteraction(false);
        ObjectInputStream theInput =
                    new ObjectInputStream(theConnection.getInputStream());
        rgb0=(RGBByteMap)theInput.readObject();
        theInput.close();

    
       myFrame.appendText(DTT2.END_READ);
      }
      catch (Exception e) {System.out.print("merda "+e);}
    }

  else {
      System.out.println("Bean "+beanNumber+" reading from Datapool: "+pins[i].getFilename().getFilename()+"\n");            
      // Later beans look up the image under the filename key their input pin now carries, which
      // includes the iteration number set above.
      rgb0=(RGBByteMap) pool.get(pins[i].getFilename().getFilename());

      }
      return(rgb0);
    }
    public void setTheFileURL(String theURL)
    { thefile=theURL;
    }
    public String getTheFileURL()
     {return thefile;
    }

    /**
     * Gives pin i's filename the base name of input pin 0, the suffix "mbm", the current iteration
     * and the given datatype, then uses that filename as the pool key. The key therefore follows
     * the input name and the iteration. Returns true on every path.
     */
    protected boolean writeMBM(MacroBlockMatrix mbm,int i,ItFilename f,int datatype) 
    {
        pins[i].getFilename().setName(pins[0].getFilename().getName());
        pins[i].getFilename().setSuffix("mbm");
        pins[i].getFilename().setIterationNumber(getIterationNumber());
        pins[i].getFilename().setDatatype(datatype);
        // file output is disabled; the matrix always goes to the data pool
        last=false;
      if (last) {
        try {
            myFrame.appendText(""+DTT2.SAVE+pins[i].getFilename().getFilename()+"\n");
            FileOutputStream out = new FileOutputStream(directori2+pins[i].getFilename().getFilename());
            System.out.println("directori2 "+directori2);
           new ObjectOutputStream(out).writeObject(mbm);

        }
        catch (Exception e) { System.out.println("no puc escriure");}      
      }
        else {
            myFrame.appendText(""+DTT2.SAVE+pins[i].getFilename().getFilename()+"\n");
            pool.put(pins[i].getFilename().getFilename(),mbm);            
        }
        myFrame.appendText(DTT2.END_SAVE);
        return true;
    }

    public void makeVisible()
    {
        if (!visible)
           myFrame.show();

        visible=true;
    }

    public void makeInvisible()
    {
        if (visible)
            myFrame.hide();
        visible=false;
    }

    /**
     * Loads the text tables by reflection: "language1", "language2" and "language3" select a class
     * set, and any other string leaves DTT and DTT2 null. The menu labels are refreshed at the
     * end, so a language change is visible at once.
     */
    public void setTheDTT(String language)
    {
        DTT=null;
        DTT2=null;
      if (language.equals("language1")) {
        try {
      DTT = (MainLanguage)(Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage").newInstance());
      DTT2 = (MainJPEGLanguage)(Class.forName("kom.itbeankit.common.ittexttypes.MainJPEGLanguage").newInstance());
        }
        catch (ClassNotFoundException e) {System.out.println("MainLanguage.java = english not found"); }
        catch (InstantiationException e) {System.out.println("InstantiationException english");}
        catch (IllegalAccessException e) {System.out.println("IllegalAccessException english");}
      }
      else if (language.equals("language2")) {
        try {
      DTT = (MainLanguage)(Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_De").newInstance());
      DTT2 = (MainJPEGLanguage)(Class.forName("kom.itbeankit.common.ittexttypes.MainJPEGLanguage_De").newInstance());

        }
        catch (ClassNotFoundException e) {System.out.println("MainLanguage_De.java = German not found");}
        catch (InstantiationException e) {System.out.println("InstantiationException German");}
        catch (IllegalAccessException e) {System.out.println("IllegalAccessException German");}
      }
      else if (language.equals("language3")) {
        try {
      DTT = (MainLanguage)(Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_Sp").newInstance()); 
      DTT2 = (MainJPEGLanguage)(Class.forName("kom.itbeankit.common.ittexttypes.MainJPEGLanguage_Sp").newInstance()); 
        }
        catch (ClassNotFoundException e) {System.out.println("MainLanguage_Sp.java = Spanish not found"); }
        catch (InstantiationException e) {System.out.println("InstantiationException spanish");}
        catch (IllegalAccessException e) {System.out.println("IllegalAccessException spanish");}
      }
        initItBeanFrameMenu();
    }

    /**
     * Pins below index 10 are inputs, and pins at 10 or above are outputs. datatypes must have at
     * least one entry, because the default filename uses the first one. For example, bean 3 with
     * {3510} gets "3-3510-default000.xxx".
     */
    public void initPin(int i,int datatypes[]) {
        pins[i]=new ItBeanPin();
	if (i<10) pins[i].setInputPin(true);
	 else  pins[i].setInputPin(false);
        Vector theDT = new Vector();
        for (int j=0;j<datatypes.length;j++) theDT.addElement((Object) new Integer(datatypes[j]));
        pins[i].setDatatype(theDT);
        ItFilename f = new ItFilename(String.valueOf(beanNumber)+"-"+
                                      String.valueOf(datatypes[0])+"-default"+"000"+".xxx");
        pins[i].setFilename(f);
   }

    public void initializeBean()
    {
        // Allocates 20 pin slots but fills only input 0 and output 10; the other slots stay null.
        pins= new ItBeanPin[20];
        int[] datatypesin={3510};
        initPin(0,datatypesin);
        int[] datatypesout={3532};
        initPin(10,datatypesout);

        setIterationNumber(0);

        panelprepar=new PanelPrepar();
        try {level2prepar.addPanelBildListener2(this);
         }
        catch (TooManyListenersException e) {}
        myFrame = new ItBeanFrame();
         try { myFrame.addItBeanFrameListener(this);
             }
         catch (TooManyListenersException e)
             { System.out.println("Already a listener "+e);}
         // Must follow the frame construction, because it sets labels on the frame's menus.
         initmyFrame();
             myFrame.enableButtons(false);

             myFrame.enableButtons(7004,false);
        myFrame.setTitle("ItPreparBean");
        myFrame.setNumberOfLevels(2);
        // The frame opens at start-up only for the first bean in the chain or in stand-alone mode;
        // other beans stay hidden until makeVisible is called.
        if (first())
              {myFrame.setVisible(true);
               visible=true;}

        if (standAlone)
              {myFrame.setVisible(true);
               visible=true;}

        myFrame.SplitHorizontally();
         myFrame.setTimerToBeUsed(false);
    myFrame.appendText("\tWelcome to the ItBeanKit\n");
    myFrame.appendText("We would like to explain you the Preparation algorithm\n");
      }
     
    public void setStandAlone()
    {standAlone=true;
    }

    public void initmyFrame()
    {
      setTheDTT(theLanguage);
      initItBeanFrameMenu();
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



    level2prepar.setlabelspanel(DTT2.YUV);
    paneloptions.setlabelspanel(DTT2.OUTFORMAT);

    }

/**
 * Sets the flag that mainloops checks, then runs one pass on the calling thread.
 */
public void startIteration()
  {
      startIteration= true;
      
      mainloops();
  }

   /**
    * Marks this bean as the chain head and points input pin 0 at a fixed image name, so readRGB
    * takes the URL branch.
    */
   public void mainloop()
    {  
    first=true;
    pins[0].setFilename(new ItFilename("01-000-3510-tennis.rgb"));
    startIteration();
    }

   public void mainloops()
   {
      System.out.println("mainloop");
      try {
            // Waits half a second before every pass, whether or not the flag is set.
            Thread.sleep(500);
        }
        catch (Exception e) { System.out.println("Exception within Thread Sleep"); };
        
       if (startIteration) {  // Start Iteration
      System.out.println("in iteration");

         fireCommunicationEvent(new ItBeanCommunicationEvent(this,
                                                             1003,
                                                             null));
            theRGB1=readRGB(0);
            if (theRGB1==null) return;
            // theRGB2 refers to the same map as theRGB1, not a copy; both supply the "original"
            // image array.
            theRGB2=theRGB1;
            System.out.println("end read");

            theYUV=theRGB1.rgb2yuv();
            System.out.println("end rgb2yuv");


               rgb2=theRGB2.rgb2array();
               
            theYUV=theYUV.compress(2);

            System.out.println("inici 2 etapa");

        theMBM=theYUV.yuv2mbm();


        // theYUV is replaced by the value that expand returns. Later changeFormat and changeBlock
        // calls work from this expanded map, not from the first rgb2yuv result.
        theYUV=theYUV.expand(0,50);
        theRGB3=theYUV.yuv2rgb();
        rgb3=theRGB3.rgb2array();

         // The flag is cleared only when the bean is part of a chain. In stand-alone mode it stays
         // set, and the pass is not written to the pool.
         if (!standAlone) {
               writeMBM(theMBM,10,pins[0].getFilename(),3532);

            startIteration=false;
         }

    System.out.println("in visible");
                  level2prepar.setImage1(rgb2,theMBM.xNumber,theMBM.yNumber);
              panelprepar.setImage2(rgb3,theMBM.xNumber,theMBM.yNumber);
              panelprepar.setImage1(rgb2,theMBM.xNumber,theMBM.yNumber);
              // Registration runs on every pass; a TooManyListenersException on a repeat call is
              // printed and does not stop the display update.
              try {paneloptions.addPanelOptionsListener(this);
                 }
              catch (TooManyListenersException e)
                  { System.out.println("Already a listener "+e);}

              myFrame.setBottomRightComponent(paneloptions);
              myFrame.setTopComponent(panelprepar);



       // Signals the end of the pass with event code 1001, after event 1003 was sent at its start.
       fireCommunicationEvent(new ItBeanCommunicationEvent(this,
                              1001,null));
          }

        } 

    /**
     * The command string must parse as an integer, because new Integer throws
     * NumberFormatException otherwise and nothing catches it here. The result goes to theYUV2, so
     * theYUV keeps the mainloops state and each new format starts from the same map.
     */
    public void changeFormat(PanelOptionsEvent e)
    {
        int theJpegFormat=new Integer(e.getCommand());
        myFrame.appendText(""+DTT2.VALUE+e.getCommand()+"\n");



       myFrame.appendText(DTT2.CALCULATE);
        theYUV2=theYUV.compress(theJpegFormat);
        theMBM=theYUV2.yuv2mbm();
        theYUV2=theYUV2.expand(0,50);
        theRGB3=theYUV2.yuv2rgb();
        rgb3=theRGB3.rgb2array();
        myFrame.appendText(DTT2.END_CALCULATE);

        // Only the reconstructed image is replaced; the original on the left stays as it is.
        panelprepar.setImage2(rgb3,theMBM.xNumber,theMBM.yNumber);

        // A chained bean writes under the same pool key again, so the new matrix replaces the
        // previous one for the same iteration.
        if (!standAlone)
        writeMBM(theMBM,10,pins[0].getFilename(),3532);


    }


    /**
     * Maps a position on the level-2 panel to a pixel and copies the 2x2 neighbourhood that ends
     * at that pixel from each RGB channel and from the first YUV map.
     */
    public void changeBlock(PanelBildEvent2 e)
    {
	int x=0;int y=0;
	int i=0;int j=0;
        // Each macroblock covers 16 pixels per side, so the image width is xNumber times 16.
        int xSize = theMBM.xNumber*16;
	int ySize = theMBM.yNumber*16; 

	// scale the 150x120 panel position to image pixels
	x=e.getValueX()*xSize/150;
	// The multiplication is done before the division, so integer division does not throw away the
	// scale. For example, xNumber 22 gives xSize 352, and a panel X of 75 gives 75*352/150 = 176.
	y=e.getValueY()*ySize/120;
	// stabilizing at the ends
	if (x<1) x=1;
	// Clamping to 1..size-1 keeps the offsets -1 and 0 inside the map: the lowest index read is 0
	// and the highest is size-1.
	if (x>xSize-1) x=xSize-1;
	if (y<1) y=1;
	if (y>ySize-1) y=ySize-1; 
	for (i=-1;i<1;i++)
	{
	  for (j=-1;j<1;j++)
	    {
                // The three RGB blocks get 128 added after conversion, and block4 from YUV Map0
                // does not.
                block1[i+1][j+1]=Convert.byte2int(theRGB1.Map0.theMap[x+i][j+y])+128;
                block2[i+1][j+1]=Convert.byte2int(theRGB1.Map1.theMap[i+x][j+y])+128;
                block3[i+1][j+1]=Convert.byte2int(theRGB1.Map2.theMap[i+x][j+y])+128;
                block4[i+1][j+1]=Convert.byte2int(theYUV.Map0.theMap[i+x][j+y]);
	    }
	}
                System.out.println("valor croma"+Convert.byte2int(theYUV.Map1.theMap[x][y]));
                System.out.println("valor croma"+Convert.byte2int(theYUV.Map2.theMap[x][y]));


                level2prepar.setBlockRGB1(block1,block2,block3,block4);


    }



    public void play(ItBeanFrameEvent e)
    {
       // Replays only the end-of-pass event 1001 and does not run a new pass.
       fireCommunicationEvent(new ItBeanCommunicationEvent(this,
                              1001,
                              null));
       
    }
    /**
     * Does the same as mainloop: it restarts the chain from the fixed image as the first bean.
     */
    public void newFile(ItBeanFrameEvent e)
   {
       first=true;
       pins[0].setFilename(new ItFilename("01-000-3510-tennis.rgb"));
       startIteration();
   }
    public void pause(ItBeanFrameEvent e)
    {
    }
    public void stop(ItBeanFrameEvent e)
    {

    continuar=true;
    
    // Event 1002 is sent in both branches; a bean that is not last also sends 1003.
    if (last)
            fireCommunicationEvent(new ItBeanCommunicationEvent(this,
                                                                1002,
                                                                null));
            else
            {     
            fireCommunicationEvent(new ItBeanCommunicationEvent(this,
                                                                1002,
                                                                null));
       
            fireCommunicationEvent(new ItBeanCommunicationEvent(this,
                              1003,
                              null));
	   
	    }
     continuar=true;
    }
    public void hide(ItBeanFrameEvent e)
    {
     makeInvisible();

    }
    public void backwards(ItBeanFrameEvent e)
    {
    }
    public void forwards(ItBeanFrameEvent e)
    {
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
    // Sets the end flag before the quit dialog appears, so code that reads atEnd sees it even if
    // the dialog is dismissed.
    atEnd= true; 
    new QuitDialog(myFrame, false).setVisible(true);
    }
    public void levelUp(ItBeanFrameEvent e)
    {
       // The options panel applies only to the first level, so an empty Panel takes its place
       // here.
       myFrame.setTopComponent(level2prepar);
       myFrame.setBottomRightComponent(new Panel());
    }
    public void levelDown(ItBeanFrameEvent e)
    {
       // Restores the two components that mainloops installs.
       myFrame.setTopComponent(panelprepar);
       myFrame.setBottomRightComponent(paneloptions);
    }
    public void levelChanged(ItBeanFrameEvent e)
    {
    }
    
    public void languageChanged(ItBeanFrameEvent e)
    {    
     // The event command is used directly as the language key that setTheDTT matches.
     theLanguage=e.getCommand();
    setTheDTT(theLanguage);
       // Clears the text area after the switch; text already written in the previous language is
       // not translated.
       myFrame.clearTextArea();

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
    
}
