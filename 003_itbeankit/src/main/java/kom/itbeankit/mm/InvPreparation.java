/*
 * Bean that reads a macroblock matrix, converts it to YUV, expands it and converts it to RGB. It
 * shows one RGB copy in a panel and stores the other under its output pin's filename.
 * initializeBean must run first: it creates the pins, the panel and the frame, and the other
 * methods use all three. A thread in mainloop polls every 200 ms for the startIteration flag,
 * which newFile sets, and leaves when exit sets atEnd. Menu labels come from the language objects
 * chosen by setTheDTT, so those must be loaded before initItBeanFrameMenu runs.
 */
package kom.itbeankit.mm;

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
import kom.itbeankit.common.ittexttypes.MainJPEGLanguage;
import kom.itbeankit.common.ittexttypes.MainLanguage;
import kom.itbeankit.mm.compression.dct.view.PanelDePrepar;
import kom.itbeankit.mm.compression.mva.model.MacroBlockMatrix;
import kom.itbeankit.mm.compression.mva.model.RGBByteMap;
import kom.itbeankit.mm.compression.mva.model.YUVByteMap;

public class InvPreparation extends ItBean implements ItBeanFrameListener, Serializable{

	private String textDirectory = "kom/itbeankit/common/ittexttypes/";
	protected ItBeanFrame myFrame;

	protected boolean Step = false;
	protected boolean level1 = true;
	/**
	 * Both flags are written by frame callbacks and read by the polling loop in mainloop; volatile
	 * makes those writes visible to the looping thread.
	 */
	protected volatile boolean atEnd = false;
	protected volatile boolean startIteration = false;
	/**
	 * Tracks the frame's shown state so show and hide are only called on a change.
	 */
	protected boolean visible = false;
	protected boolean lastIteration = false;
	protected boolean continuar = true;
	protected int bild = 1;
	protected boolean opcio = false;

	protected String directori = "compression/dct/model/";
	/**
	 * Relative prefix for the file output path in writeRGB.
	 */
	protected  String directori2 = "../../kom/itbeankit/mm/compression/dct/model/";
	protected MainLanguage DTT;
	protected MainJPEGLanguage	DTT2;

	/**
	 * Key passed to setTheDTT; only "language1", "language2" and "language3" load text objects.
	 */
	protected String theLanguage = "language1";

	/**
	 * URL string that readMBM opens when first is true.
	 */
	protected String thefile;

	MacroBlockMatrix			theMBM;
    YUVByteMap					theYUV1;
	YUVByteMap					theYUV2;
    RGBByteMap					theRGB1;
	RGBByteMap					theRGB2;
	PanelDePrepar    	paneldeprepar;  

	/**
	 * Pixel array from theRGB1, handed to the panel for display.
	 */
	int [] rgb;



  public void setTheFileURL(String file){
    thefile = file;
  }

   public String getTheFileURL(){
    return thefile;
  }


  /**
   * Returns the matrix for pin i, or null if the URL read fails; mainloop treats null as the end
   * of that iteration. When first is false it calls pool.get with no delay between tries, so it
   * blocks until a value exists under the pin's filename.
   */
  protected MacroBlockMatrix readMBM(int i){
	    System.out.println("in read");
	  MacroBlockMatrix macroblockmatrix = null;

	  // Rebuilds the pin's filename with the current iteration number, so the pool key read below
	  // belongs to this iteration.
	  ItFilename filename=new ItFilename(pins[i].getFilename().getFilename());
	  filename.setIterationNumber(getIterationNumber());
	  pins[i].setFilename(filename);

	  if(first==false){
			  myFrame.appendText(" reading from Datapool: "+ pins[i].getFilename().getFilename());
	  		// wait until the matrix is available in the data pool
	  		while(macroblockmatrix==null)
	  		 macroblockmatrix = (MacroBlockMatrix) pool.get(pins[i].getFilename().getFilename());
			  myFrame.appendText("end reading\n");
	  }
	  else {
		  try {
			  myFrame.appendText("Please wait\n");
			  myFrame.appendText("Reading..."+pins[0].getFilename().getFilename()+"\n");
			  URL dataUrl = new URL(getTheFileURL());
			  URLConnection cnn = dataUrl.openConnection();
			  cnn.setDoInput(true);
			  cnn.setDoOutput(true);
			  cnn.setAllowUserInteraction(true);
			  // The stream must hold a serialized MacroBlockMatrix; a wrong type or any I/O error
			  // is caught below, and the method returns null.
			  ObjectInputStream in = new ObjectInputStream(cnn.getInputStream());
			  macroblockmatrix = (MacroBlockMatrix)in.readObject();
			  in.close();
			  myFrame.appendText("end reading\n");
		  }
		  catch(Exception e){
			  System.out.print("No read "+e);
		  }
	  }
	  return macroblockmatrix;
	}

	/**
	 * Gives output pin i the base name of input pin 0, suffix "rgb", the current iteration number
	 * and the given datatype, and so builds the key or file name used below.
	 */
	protected boolean writeRGB (RGBByteMap rgbbytemap, int i, ItFilename f, int datatype){
		pins[i].getFilename().setName(pins[0].getFilename().getName());
		pins[i].getFilename().setSuffix("rgb");
		pins[i].getFilename().setIterationNumber(getIterationNumber());
		pins[i].getFilename().setDatatype(datatype);
		last = false;
	if(last==true){
		try{
		  	  myFrame.appendText("write file..."+pins[i].getFilename().getFilename()+"\n");
		  	  FileOutputStream fileOutput = new FileOutputStream(directori2 + pins[i].getFilename().getFilename());
		  	  System.out.println("directori2 "+directori2);
		  	  ObjectOutputStream outClient = new ObjectOutputStream(fileOutput);
		  	  outClient.writeObject(rgbbytemap);
		     }
		  	 catch(Exception e){
				System.out.println("no puc escriure "+e);
			}
	}
	else{
		myFrame.appendText("writing to DataPool: "+ pins[i].getFilename().getFilename()+"\n");
		// The key is the output pin's full filename string, the same form readMBM uses for its
		// pool lookups.
		pool.put(pins[i].getFilename().getFilename(),rgbbytemap);
	}
	myFrame.appendText("end writing\n");
    return true;
	}

	public void makeVisible(){
		if(visible==false)
			myFrame.show();
		visible = true;
	}

	public void makeInvisible(){
		if(visible==true)
			myFrame.hide();
		visible = false;
	}

  /**
   * Both text objects are cleared first. For an unknown key, or when a class fails to load or
   * instantiate, they stay null after the message is printed. initItBeanFrameMenu then reads DTT,
   * so it needs one of the three valid keys.
   */
  public void setTheDTT(String theLanguage){
			DTT = null;
			DTT2 = null;
			if (theLanguage.equals("language1")){
				try{
					DTT = (MainLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage").newInstance();
					DTT2 = (MainJPEGLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainJPEGLanguage").newInstance();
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
			}
			else if (theLanguage.equals("language2")){
				try{
					DTT = (MainLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_De").newInstance();
					DTT2 = (MainJPEGLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainJPEGLanguage_De").newInstance();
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
			}
			else if (theLanguage.equals("language3")){
				try{
					DTT = (MainLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_Sp").newInstance();
					DTT2 = (MainJPEGLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainJPEGLanguage_Sp").newInstance();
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
			// Labels are reapplied after each load so the menus show the selected language.
			initItBeanFrameMenu();
	}

	  /**
	   * Pins below index 10 are inputs and pins from 10 up are outputs. j must hold at least one
	   * entry, because j[0] names the default file. For example, beanNumber 5 with j = {3510}
	   * gives "5-3510-default000.xxx".
	   */
	  public void initPin(int i, int[]j){
		  pins[i]=new ItBeanPin();

		  if(i < 10)
			pins[i].setInputPin(true);
		  else
			pins[i].setInputPin(false);

		  Vector k = new Vector();
			for (int h = 0; h < j.length; h++)
			  k.addElement(new Integer(j[h]));
		  pins[i].setDatatype(k);

		  ItFilename file=new ItFilename(""+beanNumber+"-"+""+j[0]+"-default"+"000.xxx");
		  pins[i].setFilename(file);
	  }


	public void initializeBean(){
		// Twenty pin slots; only input 0 (datatype 3510) and output 10 (datatype 3532) are filled.
		pins=new ItBeanPin[20];
		int[]j={3510};
		initPin(0,j);
		int[]l={3532};
		initPin(10,l);
		setIterationNumber(0);
		paneldeprepar = new PanelDePrepar();
		myFrame = new ItBeanFrame();

		try { myFrame.addItBeanFrameListener((ItBeanFrameListener) this);}
		catch (TooManyListenersException e){System.out.println("Already a listener "+e);}

		// Must come after myFrame is created, since it sets labels on the frame's menus.
		initmyFrame();
		myFrame.enableButtons(false);
		myFrame.setTitle("ItInvPreparBean");
		myFrame.setNumberOfLevels(1);
		// The frame is shown at start only when first() returns true; visible is kept in step so
		// makeVisible and makeInvisible stay consistent.
		if (first()) {
		  myFrame.setVisible(true);
		  visible = true;
		}
		myFrame.appendText("\tWelcome to the ItBeanKit\n");
		myFrame.appendText("We would like to explain you the Preparation algorithm\n");
    }

    public void initmyFrame(){
      setTheDTT(theLanguage);
      initItBeanFrameMenu();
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

	}

	/**
	 * Only raises the flag; the work runs on the thread inside mainloop on its next 200 ms check.
	 */
	public void startIteration(){
		startIteration = true;
	}

    public void mainloop(){
System.out.println("mainloop");
		while(atEnd==false){
			 try { Thread.sleep(200); }
			  catch (Exception e) { System.out.println("Scheisse"); }
				if(startIteration == true){
					System.out.println("in iteration");
		            // Code 1003 is fired before the read, and 1001 after the result is displayed.
		            fireCommunicationEvent(new ItBeanCommunicationEvent(this, 1003, null));

					theMBM = (MacroBlockMatrix)readMBM(0);
					if(theMBM == null){
						startIteration = false;
						continue;
					}
					theYUV1 = theMBM.mbm2yuv();
					// theYUV2 refers to the map returned by mbm2yuv, so both expand(0, 50) calls
					// are made on that same map.
					theYUV2 = theYUV1;
					theYUV1 = theYUV1.expand(0,50);
					theRGB1 = theYUV1.yuv2rgb();
					theYUV2 = theYUV2.expand(0,50);
					theRGB2 = theYUV2.yuv2rgb();
					System.out.println("end read");
					System.out.println("end rgb2yuv");
						System.out.println("inici 2 etapa");
					rgb = theRGB1.rgb2array();
					// The second RGB copy goes out on output pin 10 with datatype 3560. The first
					// is kept for display.
					writeRGB(theRGB2,10,(ItFilename)pins[0].getFilename(),3560);
					startIteration = false;
					System.out.println("in visible");
					// The panel gets the pixels together with the matrix's xNumber and yNumber as
					// the image dimensions.
					paneldeprepar.setImage(rgb,theMBM.xNumber,theMBM.yNumber);
					myFrame.setTopComponent(paneldeprepar);
	                fireCommunicationEvent(new ItBeanCommunicationEvent(this, 1001, null));
				}
		}
    } // mainloop

    /**
     * Fires code 1002 and then 1003, the same pair stop fires when last is false.
     */
    public void play(ItBeanFrameEvent event){
       fireCommunicationEvent(new ItBeanCommunicationEvent(this, 1002, null));
	   fireCommunicationEvent(new ItBeanCommunicationEvent(this, 1003, null));
    } // play

    /**
     * Setting first makes the next readMBM load from the URL in thefile, not from the pool. The
     * new pin 0 name only feeds log text and the output name built in writeRGB.
     */
    public void newFile(ItBeanFrameEvent event){
	  first = true;
	  String triat="";
		ItFilename file= new ItFilename("01-000-"+3532+"-flower.mbm");
		pins[0].setFilename(file);
		startIteration();

    } // newFile

    /**
     * Both branches fire 1002; 1003 follows only when last is false.
     */
    public void stop(ItBeanFrameEvent event){
		continuar = true;
		if(last==true)
			fireCommunicationEvent(new ItBeanCommunicationEvent(this, 1002, null));
		else{
            fireCommunicationEvent(new ItBeanCommunicationEvent(this, 1002, null));
		    fireCommunicationEvent(new ItBeanCommunicationEvent(this, 1003, null));
		}
		continuar = true;
    } // stop

    public void pause(ItBeanFrameEvent event){
    } // pause

    public void hide(ItBeanFrameEvent event){
      makeInvisible();
    } // hide

    public void backwards(ItBeanFrameEvent event){
    }

    public void forwards(ItBeanFrameEvent event){
    }

    public void toBegin(ItBeanFrameEvent event){
    } // toBegin

    public void openURL(ItBeanFrameEvent event){
    }

  	public void save(ItBeanFrameEvent event){
   	}

   	public void saveAs(ItBeanFrameEvent event){
   	}

    /**
     * mainloop sees this after its current sleep and returns; an iteration already under way
     * finishes first.
     */
    public void exit(ItBeanFrameEvent event){
  	  atEnd = true;
    } // exit

    public void levelUp(ItBeanFrameEvent event){
    } // levelUp

	public void levelDown(ItBeanFrameEvent event){
    } // levelDown

    public void levelChanged(ItBeanFrameEvent event){
    }

    public void languageChanged(ItBeanFrameEvent event){
      // The command string is used as the language key, so it must be one of the three names
      // setTheDTT knows.
      theLanguage = event.getCommand();
      setTheDTT(theLanguage);
      myFrame.clearTextArea();
      myFrame.appendText("");
    }

   	public void explanationChanged(ItBeanFrameEvent event){
   	}

   	public void guidedTour(ItBeanFrameEvent event){
   	}

   	public void about(ItBeanFrameEvent event){
   	}

}
