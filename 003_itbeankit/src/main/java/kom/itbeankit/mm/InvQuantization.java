/*
 * Turns a quantized image matrix back into DCT coefficients and shows one block of it. The input
 * QuantMatrix comes either from the shared pool or, when first is set, from the configured URL.
 * Quantization then dequantizes it on the YUV or RGB path, chosen by pin 0's datatype, and the
 * resulting DCTMatrix is put on output pin 10. mainloop polls the volatile flags and runs one such
 * pass each time startIteration is set, for example by newFile. DataPanel slider and component
 * events then recompute the displayed block from the theDCT that pass stored, so they rely on a
 * pass having completed first.
 */
package kom.itbeankit.mm;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.TooManyListenersException;
import java.util.Vector;

import kom.itbeankit.applet.jpeg.Quantization;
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
import kom.itbeankit.mm.compression.dct.model.DCTMatrix;
import kom.itbeankit.mm.compression.quantization.controller.DataPanelEvent;
import kom.itbeankit.mm.compression.quantization.controller.DataPanelListener;
import kom.itbeankit.mm.compression.quantization.model.QuantMatrix;
import kom.itbeankit.mm.compression.quantization.view.DataPanel;
import kom.itbeankit.mm.compression.quantization.view.DeQ_PresentationPanel;

/**
 * Acts as its own frame listener and data panel listener, so the menu actions and block selection
 * changes all arrive as calls on this object.
 */
public class InvQuantization extends ItBean implements ItBeanFrameListener, DataPanelListener,Serializable {
	
	/**
	 * The block currently shown: matrixD comes from getBlock and matrixQ from quantitizeBlock,
	 * both recomputed on every slider or colour component change.
	 */
	protected short matrixD[][],matrixQ[][];
	protected Quantization quantization;
	protected DCTMatrix theDCT;
	protected QuantMatrix theQUA;
        protected DataPanel   myDataPanel;
	protected ItBeanFrame   myFrame;
	protected DeQ_PresentationPanel QPP;
	/**
	 * The selected block is given by xblockvalue and yblockvalue, and compo is 1, 2 or 3 for the
	 * Y, U or other component. col is 0 on the 3537 (YUV) path and 1 otherwise, and is passed
	 * through to quantitizeBlock.
	 */
	protected int xblockvalue,yblockvalue,compo=1,col,
		counter=1,bild=1;
	protected boolean visible=false;	
        /**
         * directori2 is the path prefix writeDCT uses for its local file branch.
         */
        protected String directori="compression/dct/model/",
                         directori2="../../kom/itbeankit/mm/compression/dct/model/";
	
	protected MainLanguage DTT;
	protected MainJPEGLanguage DTT2;
	protected String theLanguage="language1";
	protected String thefile;
	
	/**
	 * These are volatile because mainloop polls them in a loop while other calls, such as
	 * startIteration(), set them.
	 */
	protected volatile boolean atEnd=false,
					  startIteration=false;
	
	
	/**
	 * QPP must exist before initializeBean, because initItBeanFrameMenu calls QPP.setlabelspanel;
	 * creating it later would throw a NullPointerException there.
	 */
	public InvQuantization() {
				QPP=new DeQ_PresentationPanel();
	}
	
	public void setTheFileURL(String thefile) {
		this.thefile=thefile;
	}
	
	public String getTheFileURL() {
		return thefile;
	}
	
	/**
	 * myFrame is created before initmyFrame because the menu labelling writes into its menus. The
	 * frame is shown immediately only when first() is true; otherwise makeVisible shows it later.
	 */
	public void initializeBean() {
		setIterationNumber(0);	
		pins=new ItBeanPin[20];
		// Pin 0 is an input that accepts datatypes 3537 and 3538. Pin 10 is an output for 3550 and
		// 3551, the datatypes writeDCT stamps on its result.
		initPin(0,new int[] {3537,3538});
		initPin(10,new int[] {3550,3551});
		myFrame=new ItBeanFrame();
		initmyFrame();	
		try {
			myFrame.addItBeanFrameListener(this);
		} catch(TooManyListenersException e) {
			System.out.println("Already a listener "+e); 
		}
		quantization=new Quantization();
		myFrame.setTitle("ItDeQuantizationBean");
		myFrame.enableButtons(false);
		myFrame.setNumberOfLevels(1);
		if (first()) {
			myFrame.setVisible(true);
			visible = true;
		}
	}
	
	/**
	 * setTheDTT itself ends by calling initItBeanFrameMenu, so the labels are applied by that call
	 * and again here.
	 */
	public void initmyFrame() {
		setTheDTT(theLanguage);
		initItBeanFrameMenu();
	}
	
	/**
	 * Requires DTT and DTT2 to be non-null. If setTheDTT could not load a class or got an
	 * unrecognised language name, both stay null and this method throws a NullPointerException.
	 */
	public void initItBeanFrameMenu() {
	    //File Menu einstellen
	    myFrame.FileMenu.setLabel(DTT.FILE_MENU_LABEL);
	    myFrame.itBeanNew.setLabel(DTT.NEW_ITEM_LABEL);
	    myFrame.itBeanOpen.setLabel(DTT.OPEN_ITEM_LABEL);
	    myFrame.itBeanSave.setLabel(DTT.SAVE_ITEM_LABEL);
	    myFrame.itBeanSaveAs.setLabel(DTT.SAVEAS_ITEM_LABEL);
	    myFrame.itBeanExit.setLabel(DTT.EXIT_ITEM_LABEL);    
	    //Options Menu einstellen
	    myFrame.OptionsMenu.setLabel(DTT.OPTIONS_MENU_LABEL);
	    myFrame.languageMenu.setLabel(DTT.LANGUAGE_MENU_LABEL);
	    myFrame.language1MenuItem.setLabel(DTT.LANGUAGE1_ITEM_LABEL);
	    myFrame.language2MenuItem.setLabel(DTT.LANGUAGE2_ITEM_LABEL);
	    myFrame.language3MenuItem.setLabel(DTT.LANGUAGE3_ITEM_LABEL);
	    myFrame.ExplanationMenu.setLabel(DTT.EXPLANATION_MENU_LABEL);
	    myFrame.checkboxMenuItem1.setLabel(DTT.EXPLANATION1_ITEM_LABEL);
	    myFrame.checkboxMenuItem2.setLabel(DTT.EXPLANATION2_ITEM_LABEL);
	    myFrame.checkboxMenuItem3.setLabel(DTT.EXPLANATION3_ITEM_LABEL);
	    //help Menu einstellen
	    myFrame.helpMenu.setLabel(DTT.HELP_MENU_LABEL);
	    myFrame.itBeanGuidedTour.setLabel(DTT.GUIDEDTOUR_ITEM_LABEL);
	    myFrame.itBeanAbout.setLabel(DTT.ABOUT_ITEM_LABEL);
	    //Texte für PP setzen.
	    QPP.setlabelspanel(DTT2.BEFORED,DTT2.AFTERD);
	}
	
	/**
	 * The visible flag keeps repeated calls from showing or hiding the frame again when it is
	 * already in that state.
	 */
	public void makeVisible() {
			if(!visible){
				myFrame.show();
			}
			visible = true;
	}
	
	public void makeInvisible() {
		if(visible){
			myFrame.hide();
			}	
   		visible = false;
	}
	
    public void startIteration() {
        startIteration = true;
        System.out.println("startIteration");
    }
    
    /**
     * The text classes are loaded by name at run time: language1 gets the base classes, language2
     * the _De pair and language3 the _Sp pair. A load failure is only printed, and any other name
     * leaves both fields null.
     */
    public void setTheDTT(String language) {
		DTT=null;DTT2=null;
	    
	    if (language.equals("language1")) {
	    	try {
				DTT=(MainLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage").newInstance();
				DTT2=(MainJPEGLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainJPEGLanguage").newInstance();
	    	} catch (ClassNotFoundException e) {
				System.out.println("MainLanguage.java = english not found");
	    	} catch (InstantiationException e) {
				System.out.println("InstantiationException english");
	    	} catch (IllegalAccessException e) {
				System.out.println("IllegalAccessException english");
	    	}
	    }
	    else if (language.equals("language2")) {
	    	try {
				DTT=(MainLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_De").newInstance();
				DTT2=(MainJPEGLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainJPEGLanguage_De").newInstance();
	    	} catch (ClassNotFoundException e) {
				System.out.println("MainLanguage_De.java = German not found");
	    	} catch (InstantiationException e) {
				System.out.println("InstantiationException German");
	    	} catch (IllegalAccessException e) {
				System.out.println("IllegalAccessException German");
	    	}
	    }
	    else if (language.equals("language3")) {
	    	try {
				DTT=(MainLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_Sp").newInstance();
				DTT2=(MainJPEGLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainJPEGLanguage_Sp").newInstance();
	    	} catch (ClassNotFoundException e) {
				System.out.println("MainLanguage_Sp.java = Spanish not found");
	    	} catch (InstantiationException e) {
				System.out.println("InstantiationException spanish");
	    	} catch (IllegalAccessException e) {
				System.out.println("IllegalAccessException spanish");
	    	}
	    }
	    initItBeanFrameMenu();
	}
        
	 /**
	  * Indices below 10 become inputs and the rest outputs. The default filename joins beanNumber
	  * with the first datatype id; for example, bean 3 with ids {3537,3538} gets
	  * "3-3537-default000.xxx".
	  */
	 public void initPin(int pinIndex, int[] ids) {
			pins[pinIndex] = new ItBeanPin();
			if(pinIndex<10) 
				pins[pinIndex].setInputPin(true);
			else
				pins[pinIndex].setInputPin(false);
		
			Vector datatypeVector = new Vector();
			for(int i = 0; i<ids.length; i++){
				datatypeVector.addElement(new Integer(ids[i]));
			}
			pins[pinIndex].setDatatype(datatypeVector);
			
			ItFilename filename = new ItFilename(beanNumber+"-"+(ids[0] + "-default000.xxx"));
			pins[pinIndex].setFilename(filename);	
	}
	
	/**
	 * Every 200 ms the loop checks the flags. One pass fires event 1003, reads the input,
	 * dequantizes it, writes the output, builds the display and fires event 1001. It ends only
	 * when atEnd becomes true.
	 */
	public void mainloop(){
		System.out.println("Mainloop");
		while (!atEnd) {
			try {
				Thread.sleep(200);	
	        } catch (Exception e) { System.out.println("kjdfkhjdf");}

			if(startIteration) {
				System.out.println("in iteration");
				fireCommunicationEvent(new ItBeanCommunicationEvent(
					this,1003,null)); 
				theQUA = readQUA(0);
				// A failed read clears the request and skips the rest of the pass, so event 1001
				// is not fired for it.
				if (theQUA == null) {
					startIteration=false;
					continue;
				}
				System.out.println("end read");
				System.out.println(theQUA.XNumber);
				theDCT=new DCTMatrix(theQUA.XNumber, theQUA.YNumber);
				for (int index=0;index<8;index++) System.out.print(theQUA.QuanY[index][0][0]);
				System.out.println("do INQuantmatrix");
		    	// Input datatype 3537 selects YUV dequantization with output datatype 3550; any
		    	// other value selects RGB with 3551.
		    	if(pins[0].getFilename().getDatatype() == 3537) {
					col=0;
					theDCT=quantization.dequantitizeYUV(theQUA);
					writeDCT(theDCT, 10, pins[0].getFilename(),3550);
		    	}
		    	else {
				col=1;    
					theDCT=quantization.dequantitizeRGB(theQUA);
					writeDCT(theDCT, 10, pins[0].getFilename(),3551);
				}
				for (int index=0;index<8;index++) System.out.print(theDCT.YMatrixDCT[index][0][0][0]);
				System.out.println("end Quantization");
				// Clearing the flag here makes each request run exactly one pass.
				startIteration=false;
				System.out.println("in visible");
				matrixD=quantization.getBlock (theDCT,xblockvalue,yblockvalue,compo);  
                matrixQ=quantization.quantitizeBlock (theDCT,xblockvalue,yblockvalue,compo,1,col);
				// A fresh DataPanel is built on each pass, sized to the block counts of the new
				// DCT matrix, and this object is registered as its listener.
				myDataPanel=new DataPanel(theDCT.getXNumber(),theDCT.getYNumber());
				try {
					myDataPanel.addDataPanelListener(this);
				} catch(TooManyListenersException e) {
					System.out.println("DataPanel Exception "+e); 
				}
				QPP.setMatrixDCT(matrixD);
				QPP.setMatrixQUA(matrixQ);
				myFrame.setTopComponent(QPP);

				myFrame.setBottomRightComponent(myDataPanel);
				fireCommunicationEvent(new ItBeanCommunicationEvent(this,1001,null)); 
			}
		}
	}
	public void changeQuality(DataPanelEvent e) {
		System.out.println("Quality " + e.getValue());
	}
	/**
	 * ID 2001 sets the x block and 2002 the y block; any other ID only recomputes. This reads
	 * theDCT, which stays null until a pass has completed.
	 */
	public void changeSliderValue(DataPanelEvent e) {
		if (e.getID() == 2001) xblockvalue = e.getValue();
		else if (e.getID() == 2002) yblockvalue = e.getValue();
		matrixD=quantization.getBlock (theDCT,xblockvalue,yblockvalue,compo);  
        matrixQ=quantization.quantitizeBlock (theDCT,xblockvalue,yblockvalue,compo,1,col);
		QPP.setMatrixDCT(matrixD);
		QPP.setMatrixQUA(matrixQ);
	}
	/**
	 * The command "Y" selects component 1, "U" selects 2, and anything else selects 3.
	 */
	public void changeColorComponent(DataPanelEvent e) {
		if (e.getCommand() == "Y") compo = 1;
		else if (e.getCommand() == "U") compo = 2;
		else compo =3;
		matrixD=quantization.getBlock (theDCT,xblockvalue,yblockvalue,compo);  
        matrixQ=quantization.quantitizeBlock (theDCT,xblockvalue,yblockvalue,compo,1,col); 
		QPP.setMatrixDCT(matrixD);		
		QPP.setMatrixQUA(matrixQ);
	}
	/**
	 * Rebuilds pin nOfPin's filename with the current iteration number before reading. When first
	 * is false, the matrix is taken from the pool under that name; otherwise it is deserialized
	 * from the URL given to setTheFileURL.
	 */
	protected QuantMatrix readQUA(int nOfPin) {
		System.out.println("in read");
		QuantMatrix theMatrix = null;
		ItFilename filename = new ItFilename(pins[nOfPin].getFilename().getFilename());
		filename.setIterationNumber(getIterationNumber());
		pins[nOfPin].setFilename(filename);
		if(first == false){
			//from the data pool
			myFrame.appendText("reading from Datapool: " + pins[nOfPin].getFilename().getFilename());
			// read as long as the file is not available
			while(theMatrix == null){
				theMatrix = (QuantMatrix)pool.get(pins[nOfPin].getFilename().getFilename());
			}
			myFrame.appendText("end reading\n");
			}
		else {
			//from the configured file URL
			try {
				myFrame.appendText("Please wait\n");
				myFrame.appendText("Reading..." + pins[0].getFilename().getFilename() + "\n");
				URL url = new URL(getTheFileURL());
				URLConnection connection=url.openConnection();
                System.out.println("despres de connection");
                connection.setDoInput(true);
                System.out.println("despres de setdoinput");
                connection.setDoOutput(false);
                System.out.println("despres de setdoutput");
                connection.setAllowUserInteraction(false);
                System.out.println("despres de setallow");
                // Restricts deserialization. resolveClass rejects any class name isAcceptedClass
                // refuses, and every proxy class is refused. Either case throws
                // InvalidClassException, which the catch below turns into a null result.
                ObjectInputStream ois = new ObjectInputStream(connection.getInputStream()) {
                    protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                        if (!isAcceptedClass(desc.getName())) {
                            throw new InvalidClassException(desc.getName(), "class not accepted");
                        }
                        return super.resolveClass(desc);
                    }
                    protected Class resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                        throw new InvalidClassException("proxy class not accepted");
                    }
                };
                System.out.println("despres de new object");
                theMatrix= (QuantMatrix)ois.readObject();
                System.out.println("despres de read");
                ois.close();
				myFrame.appendText("end reading\n"); 
                    } catch(Exception jj) {
                        System.out.print("merda "+jj);	
                        myFrame.appendText("reading failed: " + jj + "\n");
			}
		}
		// Returns null when the URL read fails, and mainloop then skips that iteration.
		return theMatrix;
	}
	
	/**
	 * Strips the leading '[' characters of array names. A primitive element code must be one of
	 * ZBCSIJFD, and an object element must be in "L...;" form, which is then unwrapped. For
	 * example, "[[S" gives i=2 and element "S", which is accepted, and "[Ljava.lang.String;"
	 * unwraps to java.lang.String, which is accepted. Plain names pass only under kom.itbeankit.
	 * or as one of the listed java.lang types.
	 */
	private static boolean isAcceptedClass(String name) {
		int i = 0;
		while (i < name.length() && name.charAt(i) == '[') i++;
		String element = name.substring(i);
		if (i > 0) {
			if (element.length() == 1) return "ZBCSIJFD".indexOf(element.charAt(0)) >= 0;
			if (element.startsWith("L") && element.endsWith(";")) element = element.substring(1, element.length() - 1);
			else return false;
		}
		return element.startsWith("kom.itbeankit.")
			|| element.equals("java.lang.String") || element.equals("java.lang.Number")
			|| element.equals("java.lang.Integer") || element.equals("java.lang.Short")
			|| element.equals("java.lang.Long") || element.equals("java.lang.Byte")
			|| element.equals("java.lang.Float") || element.equals("java.lang.Double")
			|| element.equals("java.lang.Boolean") || element.equals("java.lang.Character");
	}
	
	/**
	 * The output name takes pin 0's base name with suffix "dct", the current iteration and the
	 * given datatype. last is set to false just before the test, so the matrix goes to the pool,
	 * and the method returns true in every case.
	 */
	protected boolean writeDCT(DCTMatrix DCTMatrix,int pin, ItFilename filenameIn,  int datatype) {
        //write
        pins[pin].getFilename().setName(pins[0].getFilename().getName());
        pins[pin].getFilename().setSuffix("dct");
        pins[pin].getFilename().setIterationNumber(getIterationNumber());
        pins[pin].getFilename().setDatatype(datatype);
        last=false;
        if(last == true) {
            // to the local directory
            // do not use data pool
            try {
			myFrame.appendText("write file..." + pins[pin].getFilename().getFilename() + "\n");
                FileOutputStream fis = new FileOutputStream(directori2+pins[pin].getFilename().getFilename());
                System.out.println("directori2 " + directori2);
                ObjectOutputStream oos = new ObjectOutputStream(fis);
                oos.writeObject(DCTMatrix);		  
            } catch(Exception jj) {}
            }
            else {
                //use data pool
	        	myFrame.appendText("writing to DataPool: " + pins[pin].getFilename().getFilename() + "\n");
                // The filename string is the pool key, so a bean that reads pin 10's name gets
                // this DCTMatrix.
                pool.put(pins[pin].getFilename().getFilename(), DCTMatrix);
            }
	        myFrame.appendText("end writing\n");
		return true;
	}
	public void play(ItBeanFrameEvent e) {}
	/**
	 * Setting first makes readQUA take the URL branch. The input pin is then given a fixed
	 * filename before the iteration is requested.
	 */
	public void newFile(ItBeanFrameEvent e) {	
		first = true;
		String incorrect="";
            	ItFilename filename;
            	filename = new ItFilename("01-000-3537-flower.qua");
            	pins[0].setFilename(filename);		
		startIteration();
	}
	public void stop(ItBeanFrameEvent e) {}
	public void pause(ItBeanFrameEvent e) {}
	public void hide(ItBeanFrameEvent e) {
		makeInvisible();
	}
	public void backwards(ItBeanFrameEvent e) {}
	public void forwards(ItBeanFrameEvent e) {}
	public void toBegin(ItBeanFrameEvent e) {}
	public void openURL (ItBeanFrameEvent e) {}
	public void save (ItBeanFrameEvent e) {}
	public void saveAs(ItBeanFrameEvent e) {}
	public void exit(ItBeanFrameEvent e) {
		new QuitDialog(myFrame, true).setVisible(true);
	}
	public void levelUp(ItBeanFrameEvent e) {}
	public void levelDown(ItBeanFrameEvent e) {}
	public void levelChanged(ItBeanFrameEvent e) {}
	/**
	 * The command string is passed straight to setTheDTT, so it must be one of language1,
	 * language2 or language3 for the texts to load.
	 */
	public void languageChanged(ItBeanFrameEvent e) {
	    theLanguage = e.getCommand();
	    setTheDTT(theLanguage);
	    myFrame.clearTextArea();
	    myFrame.appendText("");

	}
	public void explanationChanged(ItBeanFrameEvent e) {}
	public void guidedTour(ItBeanFrameEvent e) {}
	public void about(ItBeanFrameEvent e) {}
}
