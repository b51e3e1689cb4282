/*
 * Encodes a serialized QuantMatrix with Huffman coding and shows the steps in an interactive
 * frame. Run_HC_QUA does the encoding and holds the results. A YUVselect panel picks a component
 * or a block, and an HCView shows the unencoded values, the encoded bit string, the code table
 * and, at level 2, the tree being built step by step. initializeBean builds the frame, the text
 * sets and the pins; when dependFromTopic is set, it reads and encodes a default file at once
 * through mainloop. Selections arrive through SymAccept, and the frame's play, forwards and
 * backwards callbacks then use the shared fields matrix, xnum, ynum, stepCount and l2_end. When
 * dependFromTopic is off, newFile switches newFileToCode on, and free text given to setNewText is
 * encoded and stepped through by the same callbacks.
 */
package kom.itbeankit.mm;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Array;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Hashtable;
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
import kom.itbeankit.common.ittexttypes.MainLanguage;
import kom.itbeankit.mm.coding.common.AcceptEvent;
import kom.itbeankit.mm.coding.common.AcceptListener;
import kom.itbeankit.mm.coding.common.NewTextDialog;
import kom.itbeankit.mm.coding.common.YUVselect;
import kom.itbeankit.mm.coding.common.ittexttypes.HCLanguage;
import kom.itbeankit.mm.coding.huffman.model.HuffFileYUV;
import kom.itbeankit.mm.coding.huffman.model.Run_HC_QUA;
import kom.itbeankit.mm.coding.huffman.model.TreeNodeString;
import kom.itbeankit.mm.coding.huffman.view.HCView;
import kom.itbeankit.mm.compression.quantization.model.QuantMatrix;

public class HuffmanEncoding extends ItBean implements ItBeanFrameListener {
	/**
	 * Does nothing; the frame, pins and helper objects are created only in initializeBean, so that
	 * must run before any method that touches them.
	 */
	public HuffmanEncoding() {
	}
	/**
	 * Bean-Description variables
	 */

	protected Run_HC_QUA myHC_run;
	protected YUVselect myYUVselect;
	protected HCView myHCView;
	protected ItBeanFrame myFrame;

	/**
	 * Set by startIteration and cleared by mainloop at the end of each run it starts; volatile, so
	 * a write from another thread is seen by the next mainloop pass.
	 */
	protected volatile boolean startIteration = false;
	// Reference to the SpezificTextType.
	protected MainLanguage DTT;
	/**
	 * Text set for all messages and view labels; null until setTheLang loads it, so initmyFrame
	 * must run before anything is shown.
	 */
	protected HCLanguage LANGUAGE;
	protected String theLanguage = "language1";
	// variables
	protected char matrix;
	/**
	 * Block coordinates of the last selection; the pair 1000,1000 takes the whole-component branch
	 * everywhere instead of a single block.
	 */
	protected int xnum, ynum;
	protected Vector[] treeVectors;
	protected Vector treeNodes;
	protected Hashtable hash;
	protected int size;
	/**
	 * Values shown in the first window for the current selection; play sizes them again, so they
	 * must come from the last accept.
	 */
	protected short tmp_short[];
	protected String tmp_String;
	protected String tmp_String2[];
	protected String newStr="";
	protected String textString[];
	protected String encTextString[];
	protected int X, Y, i;
	/**
	 * Starts at 1; play and forwards act only at levels 1 and 2, and the accept handler refuses
	 * selections at level 3.
	 */
	protected int level=1;
	protected boolean play=false;
	/**
	 * Set only by readQUA; while false, an accepted selection shows an error instead of values.
	 */
	protected boolean fileLoaded=false;
	protected boolean fileEncoded=false;
	/**
	 * Set by the first accepted selection below level 3; image-mode play and forwards need it
	 * together with fileEncoded.
	 */
	protected boolean b_m_Selected=false;
	/**
	 * True once forwards has run past the last tree step; play keeps calling forwards until it is
	 * true again.
	 */
	protected boolean l2_end=true;
	protected boolean standAlone=false;
	protected boolean dependFromTopic=true;
	/**
	 * True while free text from the new-text dialog is the subject; play and forwards then use the
	 * text results, and any accept from the selector sets it back to false.
	 */
	protected boolean newFileToCode=false;
	protected int length;
	protected int bild = 1;
	/**
	 * Number of level-2 steps shown so far: 0 shows only the first frequency list, and k > 0 also
	 * draws tree node k-1.
	 */
	protected int stepCount;
	protected String directori = "coding/huffman/data/";
	/**
	 * Directory prefix, relative to the working directory, that writeHuff's file branch joins with
	 * the output pin's filename.
	 */
	protected String directori2 = "../../kom/itbeankit/mm/"+"coding/huffman/data/";
	protected String thefile;
	boolean nextGreen=false;


    /**
     * Stores the URL string that readQUA opens; if it is unset or malformed, the URL constructor
     * throws and readQUA reports the read as failed.
     */
    public void setTheFileURL(String filename)
    {
        thefile= filename;
    }

    public String getTheFileURL()
    {
        return thefile;
    }

	/**
	 * read the QuantMatrix File from the url
	 */
	 protected QuantMatrix readQUA(int numPin) {
	 	// Stamps the current iteration number into pin numPin's filename, then deserializes one
	 	// QuantMatrix. first is set true just before the test, so the read goes through the URL
	 	// from setTheFileURL. Any exception is caught, including a rejected class, a network error
	 	// or an object of another type. The catch shows an error, clears fileLoaded and returns
	 	// null, which mainloop treats as a failed run.
	 	System.out.println("in read");
		QuantMatrix mq=null;
 		ItFilename name = new ItFilename(pins[numPin].getFilename().getFilename());
 		// A new ItFilename is built from the pin's current filename string, given the iteration
 		// number and stored back on the pin, so later filename reads include that number.
 		name.setIterationNumber(getIterationNumber());
	    pins[numPin].setFilename(name);
	    first = true;
		if (!first) {
			myFrame.appendText(new String(" reading from Datapool: " + pins[numPin].getFilename().getFilename()));
			while (mq==null) {
				mq =(QuantMatrix) pool.get(pins[numPin].getFilename().getFilename());
			}
			myFrame.appendText(LANGUAGE.FILE_READED);
	        fileLoaded=true;
			return mq;
		} else {
				    	    try {
	    	    			myFrame.appendText(LANGUAGE.READ_FILE);
	    	    			myFrame.appendText(new String("Reading..." + pins[0].getFilename().getFilename()+"\n"));
	    					myFrame.appendText(LANGUAGE.PLEASE_WAIT);
	    					URL dataURL = null;
	    	    			dataURL = new URL(getTheFileURL());
	    	    			URLConnection dataConnection = dataURL.openConnection();
	    	                dataConnection.setDoInput(true);
	    	                dataConnection.setDoOutput(false);
	    	                dataConnection.setAllowUserInteraction(false);
	    	                System.out.println("URL= "+dataURL);
	    	                System.out.println("URL= "+dataURL.openStream());
	    	                // Checks every class descriptor before its class is loaded. Names that
	    	                // fail isAcceptedClassName, and every dynamic proxy class, throw
	    	                // InvalidClassException, which ends the read through the catch below.
	    	                ObjectInputStream in= new ObjectInputStream(dataURL.openStream()) {
	    	                	protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
	    	                		if (!isAcceptedClassName(desc.getName())) {
	    	                			throw new InvalidClassException(desc.getName(), "class not accepted");
	    	                		}
	    	                		return super.resolveClass(desc);
	    	                	}
	    	                	protected Class resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
	    	                		throw new InvalidClassException("proxy classes are not accepted");
	    	                	}
	    	                };
	    	                // If the accepted object is not a QuantMatrix, the cast throws
	    	                // ClassCastException, which also lands in the catch.
	    	                mq = (QuantMatrix) in.readObject();
	    	                myFrame.appendText(LANGUAGE.FILE_READED);
	    	                fileLoaded=true;
	    	    	    } catch (Exception myObj) {
	    	    			myFrame.appendText(LANGUAGE.ERROR_CAN_NOT_READ_FILE);
	    	    			System.out.print("myObj " + myObj);
	    	    			fileLoaded=false;

	    	    	    }
		}
        return mq;
	}


	/**
	 * Takes JVM binary names as given by ObjectStreamClass.getName. Leading '[' characters count
	 * array dimensions. An array whose base is a single character, such as "[I", is accepted as it
	 * stands; an object array is unwrapped from its L...; form, and any other array form is
	 * refused. The class left is accepted if it lies under kom.itbeankit. or directly in java.lang
	 * or java.util. Example: "[[Ljava.util.Vector;" gives dims 2 and base java.util.Vector, whose
	 * package is java.util, so it is accepted.
	 */
	private static boolean isAcceptedClassName(String name) {
		int dims = 0;
		while (dims < name.length() && name.charAt(dims) == '[') {
			dims++;
		}
		String base = name.substring(dims);
		if (dims > 0) {
			if (base.length() == 1) {
				return true;
			}
			if (base.startsWith("L") && base.endsWith(";")) {
				base = base.substring(1, base.length() - 1);
			} else {
				return false;
			}
		}
		// A prefix match, so classes at any depth under kom.itbeankit. pass, unlike the exact
		// package test below.
		if (base.startsWith("kom.itbeankit.")) {
			return true;
		}
		int dot = base.lastIndexOf('.');
		// A name with no dot yields an empty package and is refused; subpackages such as
		// java.util.concurrent fail the exact comparison.
		String pkg = dot < 0 ? "" : base.substring(0, dot);
		return pkg.equals("java.lang") || pkg.equals("java.util");
	}

 	/**
 	 * Renames the output pin's file after input pin 0's name, with suffix huf, the current
 	 * iteration number and the given dataType. last is set false just before the test, so huffile
 	 * is put into the shared pool under that filename. It returns true in every case.
 	 */
 	protected boolean writeHuff(HuffFileYUV huffile, int numPin, ItFilename name, int dataType) {
 		pins[numPin].getFilename().setName(pins[0].getFilename().getName());
 		pins[numPin].getFilename().setSuffix("huf");
 		pins[numPin].getFilename().setIterationNumber(getIterationNumber());
		pins[numPin].getFilename().setDatatype(dataType);
	 	last = false;
		if (last) {
	 			System.out.println("begins to write file");
		 		try {
			    		myFrame.appendText(new String("write file..." + pins[numPin].getFilename().getFilename()+"\n"));
                        FileOutputStream fos=new FileOutputStream(directori2+pins[numPin].getFilename().getFilename());
                        System.out.println("directori2 "+directori2);
                        new ObjectOutputStream(fos).writeObject(huffile);
		    		} catch (Exception eObj) {
		    			System.out.println("bloed");
		    			System.out.flush();
	    		}
	 	} else {
	 		myFrame.appendText(new String("writing to DataPool: " + pins[numPin].getFilename().getFilename()+"\n"));
 			// A pool reader, such as the pool branch of readQUA, finds the object only by this
 			// exact filename string, iteration number included.
 			pool.put(pins[numPin].getFilename().getFilename(), huffile);
		}
 			myFrame.appendText("end writing\n");
  		return true;
 	}

	/**
	 *	Set the Standalone mode
	 */
	public void setStandAlone(boolean modus){
		standAlone = modus;
	}

	/**
	 *	Set Dependent from Topic
	 */
	public void setDependFromTopic(boolean in){
		dependFromTopic = in;
	}

	/**
     * Make the Bean visible
     */
	public void makeVisible() {
		// Shows or hides the frame only when the visible flag changes, then records the new state.
		if (visible == false) {
			myFrame.show();
		}
		visible = true;
	}

	/**
     * Make the Bean invisible
     */
	public void makeInvisible() {
		if (visible == true) {
			myFrame.hide();
		}
		visible = false;
	}

	/**
     * The iteration starts
     */
	public void startIteration() {
		startIteration=true;
	}

	/**
	 * The main programm loop of the bean
	 */
	
	public void mainloop() {
		// One pass, not a loop. After a 200 ms pause it acts only when startIteration is set, or,
		// in standalone mode without a topic file, disables the selector. Each run it starts
		// clears the flag before returning. Non-standalone runs send event 1003 before reading and
		// event 1001 after, on success and on failure, and write the result to output pin 10;
		// standalone runs skip the events and the write.
		System.out.println("Version 2.0");
		try {	
			Thread.sleep(200);
		} catch (Exception eObj) {
				System.out.println("Fehler Nr:143966");
		}
				
		if (!standAlone) {
			if (startIteration) 
			{
				System.out.println("Run in non StandAlone modus");
		    	// tell a beancontainer to read new Data

				this.fireCommunicationEvent(new ItBeanCommunicationEvent(this,1003,null));
		 
            	
				QuantMatrix qm = readQUA(0);	
				if (qm == null) {
					fileEncoded = false;
					myFrame.appendText(LANGUAGE.ERROR_CAN_NOT_ENCODE_FILE);
					startIteration = false;
					// The same event 1001 as on success is sent here, so the container gets it
					// after every started iteration.
					this.fireCommunicationEvent(new ItBeanCommunicationEvent(this,1001,null));
					return;
				}
	        	myHC_run.setQuantMatrix(qm);
 			 	myFrame.appendText(LANGUAGE.ENCODE_FILE);
				myFrame.appendText(LANGUAGE.PLEASE_WAIT);
				myFrame.appendText("");
				// The block counts are read only after Run_HC_YUV has run, and the selector limits
				// are count minus one: with 4 blocks across, the highest selectable x index is 3.
				myHC_run.Run_HC_YUV();
				X = myHC_run.getXNumber();
				myYUVselect.setMaxXNumber(X-1);
				Y = myHC_run.getYNumber();
				myYUVselect.setMaxYNumber(Y-1);
				fileEncoded = true; 
 				if (fileEncoded==true) {
 		 		 	myFrame.appendText(LANGUAGE.FILE_ENCODED);
 		 		 	myFrame.appendText(LANGUAGE.PLEASE_SELECT);
 					myFrame.appendText("");
 		 		 	// The encoded file goes to pin 10, the output pin created in initializeBean,
 		 		 	// tagged with datatype 3540.
 		 		 	writeHuff(myHC_run.getFileHuff(), 10, pins[0].getFilename(), 3540);				
	        	} else {
 		 		 	myFrame.appendText(LANGUAGE.ERROR_CAN_NOT_ENCODE_FILE);
	 				myFrame.appendText("");
	        	} 
				startIteration = false;
			    this.fireCommunicationEvent(new ItBeanCommunicationEvent(this,1001,null));
				return;
			}
		} else {
			System.out.println("Run in StandAlone modus");
			if (dependFromTopic==true) {
				if (startIteration) {
					// The standalone topic path repeats the read and encode but sends no events
					// and writes nothing.
					QuantMatrix qm = readQUA(0);
					if (qm == null) {
						fileEncoded = false;
						myFrame.appendText(LANGUAGE.ERROR_CAN_NOT_ENCODE_FILE);
						startIteration = false;
						return;
					}
					myHC_run.setQuantMatrix(qm);
 			 		myFrame.appendText(LANGUAGE.ENCODE_FILE);
					myFrame.appendText(LANGUAGE.PLEASE_WAIT);
					myFrame.appendText("");
					myHC_run.Run_HC_YUV();
					X = myHC_run.getXNumber();
					myYUVselect.setMaxXNumber(X-1);
					Y = myHC_run.getYNumber();
					myYUVselect.setMaxYNumber(Y-1);
					fileEncoded = true;
 					if (fileEncoded==true) {
 		 		 		myFrame.appendText(LANGUAGE.FILE_ENCODED);
 		 		 		myFrame.appendText(LANGUAGE.PLEASE_SELECT);
 		 		 		myFrame.appendText("");
					} else {
						myFrame.appendText(LANGUAGE.ERROR_CAN_NOT_ENCODE_FILE);
						myFrame.appendText("");
					}
					startIteration = false;
					return;
				}
			} else {
				// Without a topic file, matrix selection stays off, matching initializeBean; input
				// then comes from the new-text path of newFile.
				myYUVselect.setEnable(false);							
			}
		}
	}

	/**
     * Initializes a pin of the bean
     * @param numPin the number of the pin to initialize
     * @param dataType allowed datatypes for this pin
     */
	public void initPin(int numPin, int dataType[]) {
		// Pins numbered below 10 become inputs and those from 10 up become outputs. Each call
		// replaces any pin already at that index. The default filename uses the first accepted
		// type, so dataType must not be empty; beanNumber 2 with type 3537 gives
		// "2-3537-default000.xxx".
		pins[numPin] = new ItBeanPin();

		if (numPin<10) {
			pins[numPin].setInputPin(true);
		} else {
			pins[numPin].setInputPin(false);
		}
		Vector dataTypeVector= new Vector();

		for (int i=0;i<dataType.length;i++) {
			dataTypeVector.addElement(new Integer(dataType[i]));
		}
		pins[numPin].setDatatype(dataTypeVector);

 		ItFilename name = new ItFilename(String.valueOf(beanNumber)+ "-" + String.valueOf(dataType[0]) +"-default000.xxx");
 		pins[numPin].setFilename(name);
        
	}

	/**
	 * Loads the menu text class for the requested language and relabels the menu. The argument is
	 * compared with ==, that is by reference, so it must be the same String instance as one of the
	 * three literals. Any other value, or a failed load, leaves DTT null, while
	 * initItBeanFrameMenu needs it set.
	 */
	public void setTheDTT(String currentDTT) {
		DTT=null;

		if (currentDTT=="language1") {
			// english
	        try {DTT = (MainLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage").newInstance(); }
    	    catch (ClassNotFoundException e) { System.out.println( "MainLanguage.java = english not found"); }
	        catch (InstantiationException e) { System.out.println( "InstantiationException english"); }
	        catch (IllegalAccessException e) { System.out.println( "IllegalAccessException english"); }
		}
		else if (currentDTT=="language2") {
			// German
	        try {DTT = (MainLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_De").newInstance(); }
    	    catch (ClassNotFoundException e) { System.out.println( "MainLanguage_De.java = German not found"); }
	        catch (InstantiationException e) { System.out.println( "InstantiationException German"); }
	        catch (IllegalAccessException e) { System.out.println( "IllegalAccessException German"); }
    	}
		else if (currentDTT=="language3") {
			// Spanish
	        try {DTT = (MainLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_Sp").newInstance(); }
    	    catch (ClassNotFoundException e) { System.out.println( "MainLanguage_Sp.java = Spanish not found"); }
	        catch (InstantiationException e) { System.out.println( "InstantiationException spanish"); }
	        catch (IllegalAccessException e) { System.out.println( "IllegalAccessException spanish"); }
    	}

		// fill the Menu with current Text
		initItBeanFrameMenu();
	}




	/**
	 * Loads the HCLanguage variant in the same way as setTheDTT and with the same reference
	 * comparison. Every message and view label later reads LANGUAGE, so a null result here reaches
	 * all of them.
	 */
	public void setTheLang(String currentLang) {
		LANGUAGE=null;

		if (currentLang=="language1") {
			// english
	        try {LANGUAGE = (HCLanguage) Class.forName("kom.itbeankit.mm.coding.common.ittexttypes.HCLanguage").newInstance(); }
    	    catch (ClassNotFoundException e) { System.out.println( "MainLanguage.java = english not found"); }
	        catch (InstantiationException e) { System.out.println( "InstantiationException english"); }
	        catch (IllegalAccessException e) { System.out.println( "IllegalAccessException english"); }
		}
		else if (currentLang=="language2") {
			// German
	        try {LANGUAGE = (HCLanguage) Class.forName("kom.itbeankit.mm.coding.common.ittexttypes.HCLanguage_De").newInstance(); }
    	    catch (ClassNotFoundException e) { System.out.println( "MainLanguage_De.java = German not found"); }
	        catch (InstantiationException e) { System.out.println( "InstantiationException German"); }
	        catch (IllegalAccessException e) { System.out.println( "IllegalAccessException German"); }
    	}
		else if (currentLang=="language3") {
			// Spanish
	        try {LANGUAGE = (HCLanguage) Class.forName("kom.itbeankit.mm.coding.common.ittexttypes.HCLanguage_Sp").newInstance(); }
    	    catch (ClassNotFoundException e) { System.out.println( "MainLanguage_Sp.java = Spanish not found"); }
	        catch (InstantiationException e) { System.out.println( "InstantiationException spanish"); }
	        catch (IllegalAccessException e) { System.out.println( "IllegalAccessException spanish"); }

    	}

		// fill the Menu with current Text
		initItBeanFrameMenu();
	}

	/*
	 * initializes the Bean
	 */

	public void initializeBean() {
		// Order matters here: the frame must exist before initmyFrame relabels its menus, and
		// initmyFrame must load LANGUAGE before the view labels and messages below use it.
		myFrame = new ItBeanFrame();
		initmyFrame();
		try {
			// The frame throws TooManyListenersException if it already has a listener; that is
			// only logged, and setup continues.
			myFrame.addItBeanFrameListener(this);
		} catch (TooManyListenersException e) {
			System.out.println("Already a listener " + e);
		}
		// Twenty slots, of which only 0 (input, type 3537) and 10 (output, type 3541) are created;
		// every other index stays null.
		pins = new ItBeanPin[20];
		
		// there are two Pins, one input and one output
		int[] dataType =  {3537};
        initPin(0,dataType);
		int[] dataOutType= {3541};
		initPin(10,dataOutType);

		// Name the Window
		myFrame.setTitle("Huffman Encoding");

		// disable the command buttons
		myFrame.enableButtons(7000, false);
		myFrame.enableButtons(7001, false);
		myFrame.enableButtons(7002, false);
		myFrame.enableButtons(7004, false);




		// the Object from classes are created
		myHC_run = new Run_HC_QUA();
		myYUVselect = new YUVselect();
		myHCView = new HCView();

		// These labels read LANGUAGE, so a failed language load in initmyFrame stops setup here.
		myHCView.setLabelForFirstPanel(LANGUAGE.LABEL_UNENCODED);
		myHCView.setLabelForSecondPanel(LANGUAGE.LABEL_ENCODED);
		myHCView.setLabelEfficiency(LANGUAGE.LABEL_EFFICIENCY);
		myHCView.setLabelSize(LANGUAGE.LABEL_SIZE);
		// the upper panel is filled with the Objekt to view the Huffman Coding
		myFrame.setTopComponent(myHCView);
		myFrame.setNumberOfLevels(2);
		myFrame.enableButtons(7001, false);
		myFrame.setVisible(true);
		myFrame.appendText("");
		myFrame.appendText(LANGUAGE.START_TOUR);

		// With a topic file, the selector and its listener are installed, and the default file is
		// read and encoded synchronously inside this call through startIteration and mainloop.
		if (dependFromTopic==true) {
		// the lower panel is filled with the Objekt to select the YUV values
			myFrame.setBottomRightComponent(myYUVselect);
		    SymAccept lSymAction = new SymAccept();
			myYUVselect.addAcceptListener(lSymAction);
			first=true;
		 	ItFilename name = new ItFilename("01-000-3537-flower.qua");
		    pins[0].setFilename(name);
			startIteration();
			mainloop();
		} else {
			myYUVselect.setEnable(false);
			myFrame.appendText(LANGUAGE.LEVEL_3_START_TOUR);
		}
	}
		
	/**
	 * Handles accept events from the selector only. It clears newFileToCode, so play and forwards
	 * go back to matrix results, and it empties both windows before the new selection is shown.
	 */
	class SymAccept implements AcceptListener {
		public void acceptMatrix(AcceptEvent e) {
		    if (e.getSource() == myYUVselect) {
			  System.out.println("Event von accept kommt!!!");
			newFileToCode=false;
			myHCView.setClear1window();
			myHCView.setClear2window();
			  myYUVselect_acceptMatrix(e);
	 		}
	 	}
	}

	/**
     * Initializes and fill the Frame of the Bean
     */
	public void initmyFrame() {
		// Loads the menu texts before the message texts; both loaders end by relabelling the menu,
		// so myFrame must already exist.
		setTheDTT(theLanguage);
		setTheLang(theLanguage);
	}


	/**
     * Initializes and fill the Menu of the Bean
     */
	public void initItBeanFrameMenu(){
		// Reads both DTT and the frame's public menu fields; a null in either throws here.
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

 	 /*
 	  * fUNC THAT GETS THE INFO FROM DLG
 	  */
	void myYUVselect_acceptMatrix(AcceptEvent e) {

		// Records a selection and fills the first window; level 3 only shows a notice. At level 2
		// it resets stepCount and enables button 7002, so each new selection restarts the tree
		// steps. The pair 1000,1000 shows the whole component at level 1, with values joined by
		// single spaces, and at level 2 only passes the tree vectors to the view. Any other pair
		// shows that one block.
		if (level==3){
			myFrame.appendText(LANGUAGE.LEVEL_3_NOT_ACTIV);
		} else {
			b_m_Selected=true;
			tmp_String2 = new String[1];
			nextGreen=false;
			i=0;
			myHCView.Reset();
			if (level==2) {
				myFrame.enableButtons(7002, true);
				stepCount=0;
			}
			matrix = e.matrix;
			xnum = e.xnum;
			ynum = e.ynum;
			LANGUAGE.setMatrix(matrix);
			LANGUAGE.setX(xnum);
			LANGUAGE.setY(ynum);
			X = myHC_run.getXNumber();
			Y = myHC_run.getYNumber();
			// Starts at 64 entries per block, so 2 by 3 blocks give 384 zeros. The getters below
			// replace it; it stays this zeroed array when no file is loaded, when the letter is
			// none of Y, U or V, or in the level-2 whole-component branch, and setFirstSize then
			// measures that array.
			tmp_short = new short[64*X*Y];
			
			myHCView.setClear1window();
			myHCView.setClear2window();
			StringBuffer enc = new StringBuffer();
			if (fileLoaded==false) {
				myFrame.appendText(LANGUAGE.ERROR_ACCEPT_PRESSED);
			} else {
				myFrame.appendText(LANGUAGE.PLEASE_WAIT);
				if (xnum==1000 && ynum==1000){
					if (level ==1){
						if (matrix == 'Y') { 	tmp_short = myHC_run.getDecY(); }
						if (matrix == 'U') { 	tmp_short = myHC_run.getDecU(); }
						if (matrix == 'V') { 	tmp_short = myHC_run.getDecV(); }
						for (int i = 0; i < Array.getLength(tmp_short); i++) {
							enc = enc.append((new Short(tmp_short[i])).toString() + " ");
						}
						myHCView.setTextFirst(enc.toString());
						myFrame.appendText(LANGUAGE.MATRIX_SELECTED());
						myFrame.appendText(LANGUAGE.TO_ENCODE);
					}
					if (level == 2) {
						myFrame.appendText(LANGUAGE.LEVEL_2_ONLY_BLOCK);
						myHCView.setTreeVectors(myHC_run.getTreeVectors());
					}
				} else {
					if (matrix == 'Y') { 	tmp_short = myHC_run.getDecY(xnum, ynum); }
					if (matrix == 'U') { 	tmp_short = myHC_run.getDecU(xnum, ynum); }
					if (matrix == 'V') { 	tmp_short = myHC_run.getDecV(xnum, ynum); }
					for (int i = 0; i < Array.getLength(tmp_short); i++) {
						// Each value goes to setTextFirst in its own call; how HCView combines
						// these calls is up to that class.
						myHCView.setTextFirst(new Short(tmp_short[i]).toString()+" ");
					}
					myFrame.appendText(LANGUAGE.BLOCK_SELECTED());
					myFrame.appendText(LANGUAGE.TO_ENCODE);
				}
			}
 			myHCView.setFirstSize(myHC_run.getDecSize(tmp_short));
		} // end if level != 3
 		myFrame.validate();
	}

	/**
     * Shows the encoded result of the current selection or text
     * @param evt event from the ItBeanFrame
     */
	 
 	public void play(ItBeanFrameEvent evt) {
 		// In matrix mode at level 1, it needs an encoded file and a selection, and it fetches the
 		// encoded string and code table for the same component and block as the last accept. Level
 		// 2 hands the work to forwards. In text mode, level 1 shows the whole coded text at once,
 		// and every other level steps through forwards.
 		if (newFileToCode==false) {
 			if (level == 1) {
 				if (fileEncoded==true && b_m_Selected==true) {
 					StringBuffer enc = new StringBuffer();
	 				myFrame.appendText(LANGUAGE.PLEASE_WAIT);
					myHCView.setClear2window();
					
					if (xnum==1000 && ynum==1000){
						if (matrix == 'Y') { 
							tmp_String= myHC_run.getEncY(); 
							myHCView.setHuffTable(myHC_run.getHashY());
							}
						if (matrix == 'U') { 
							tmp_String= myHC_run.getEncU(); 
							myHCView.setHuffTable(myHC_run.getHashU());
							}
						if (matrix == 'V') { 
							tmp_String= myHC_run.getEncV(); 
							myHCView.setHuffTable(myHC_run.getHashV());
							}

						myHCView.setTextSecond(tmp_String);
						myFrame.appendText(LANGUAGE.ENCODED_MATRIX());
						myFrame.appendText(LANGUAGE.SELECT_AGAIN);
					} else {
						if (matrix == 'Y') { 
							tmp_String= myHC_run.getEncY(xnum,ynum); 
							myHCView.setHuffTable(myHC_run.getHashY(xnum, ynum));
							}
						if (matrix == 'U') { 
							tmp_String= myHC_run.getEncU(xnum, ynum); 
							myHCView.setHuffTable(myHC_run.getHashU(xnum, ynum));
							}
						if (matrix == 'V') { 
							tmp_String= myHC_run.getEncV(xnum, ynum); 
							myHCView.setHuffTable(myHC_run.getHashV(xnum, ynum));
							}
							
						myHCView.setTextSecond(tmp_String);
						myFrame.appendText(LANGUAGE.ENCODED_BLOCK());
						myFrame.appendText(LANGUAGE.SELECT_AGAIN);
						}
					// The first size is measured again from tmp_short left by the last accept; the
					// second comes from the encoded string just fetched.
					myHCView.setFirstSize(myHC_run.getDecSize(tmp_short));
	 			myHCView.setSecondSize(myHC_run.getEncSize(tmp_String));
					} else {
						myFrame.appendText(LANGUAGE.ERROR_FORWARD_PRESSED);
					} // end if fileEncoded
 				// pause has an empty body in this class, so this call changes nothing.
 				pause(evt);
 			} // end level 1
			if (level == 2) {
 				// Level 2 play repeats forwards() until it sets l2_end, at least once, so a block
 				// chosen before any step is played too.
 				do {
 					forwards(evt);	
 				 			} while (l2_end!=true);
 						} // end level2
 		} else {
			if (level == 1) {
	 			myHCView.setClear2window();
				myHCView.setTextSecond(myHC_run.getTextCoded());
				myHCView.setHuffTable(myHC_run.getCodeTable());
				myHCView.setSecondSize(myHC_run.getEncSize(myHC_run.getTextCoded()));
			} else {
				do {
					forwards(evt);	
		 			} while (l2_end!=true); // end while 
  	 			} // end else to level 2
  	 		}
 	myFrame.validate();	
 	} // end method play

 	
 	/**
 	 * Shows the text and splits it into one-character strings, so "abba" becomes "a", "b", "b",
 	 * "a"; an empty input gives an empty array. The size is measured before CodeNewText runs, and
 	 * CodeNewText must run before text-mode play or forwards fetch getTextCoded, getTextNode or
 	 * getTextTrees.
 	 */
 	public void setNewText(String input) {
		myHCView.setClear1window();
		myHCView.setClear2window();
 		newStr=input;
 		myHCView.setTextFirst(newStr);
 		textString = new String[newStr.length()]; 
 		for (int i=0; i<newStr.length(); ++i) { 
 			textString[i] = (new Character(newStr.charAt(i))).toString(); 
 		}
 		myHCView.setFirstSize(myHC_run.getTextSize(textString));
 		myHC_run.CodeNewText(textString);	
 	}
 	 	
 	/**
 	 * Resets the view and the step counter. With a topic file, it reloads the default file
 	 * synchronously through mainloop; otherwise it enters text mode and opens a NewTextDialog that
 	 * is given this bean.
 	 */
 	public void newFile(ItBeanFrameEvent evt) {
 		myHCView.Reset();
 		stepCount=0;
 		if (dependFromTopic==true) {
			first=true;
			ItFilename name = new ItFilename("01-000-3537-flower.qua");
			pins[0].setFilename(name);
			startIteration();
			mainloop();
 		} else {
 			newFileToCode=true;
 			NewTextDialog dlg= new NewTextDialog(myFrame, "New Text", false, this); 
 			dlg.setVisible(true);
 		}
	}
 	
 	
	public void stop(ItBeanFrameEvent evt) {
	}

	public void pause(ItBeanFrameEvent evt) {
	}
	
	
	/**
     * Hides the Bean (e.g. the Frame)
     * @param evt event from the ItBeanFrame
     * @see ItBeanFrame
     */
	public void hide(ItBeanFrameEvent evt) {
		makeInvisible();
 	}

	/**
     * Goes one step back by replaying all previous steps
     * @param evt event from the ItBeanFrame
     * @see ItBeanFrame
     */
	public void backwards(ItBeanFrameEvent evt) {
		
		// Goes back one step by replaying from the start: with stepCount 3 it resets to 0 and
		// calls forwards twice, ending at 2. With stepCount 0 or 1, nothing is replayed and the
		// count ends at 0. forwards enables button 7001 on every call, so the disable below must
		// come after the replay.
		int test=stepCount-1;
		stepCount=0;
		for (int i=0; i < test; i++) {
			forwards(evt);
			}
		if (stepCount==1) {
			myFrame.enableButtons(7001, false);			
		}
 	}

	/**
     * A step forward is made
     * @param evt event from the ItBeanFrame
     * @see ItBeanFrame
     */
	public void forwards(ItBeanFrameEvent evt) {
		// Each call shows one step and then increments stepCount. Step 0 lists frequency vector 0;
		// step k draws tree node k-1 and lists vector k. Once stepCount exceeds the node count, it
		// sets l2_end and returns without validating. With 3 nodes, calls one to four show steps 0
		// to 3 and the fifth ends, so the frequency array needs one entry more than the node list.
		myFrame.enableButtons(7001, true);	
		// Button 7001 is enabled by every call, including one that only ends the stepping;
		// backwards turns it off again.
		myFrame.enableButtons(7003, true);	

									
 		if (newFileToCode==false) {
 			if (level==2) {
 				if (fileEncoded==true && b_m_Selected==true) {
 					// A whole-component selection has no tree steps at level 2, so stepping ends
 					// at once and play's loop stops after one call.
 					if (xnum==1000 && ynum==1000){
						System.out.println("in Level 2 keine Matrix Wahl moeglich");
						l2_end=true;
					} else {
							if (matrix == 'Y') { 
								tmp_String= myHC_run.getEncY(xnum,ynum); 
								Vector treeNodes= myHC_run.getTreeNodesY(xnum, ynum);
								myHC_run.getHashY(xnum, ynum);
								Vector tmpVector[]=myHC_run.getHash2LevelY(xnum, ynum);
 									if (stepCount>treeNodes.size()) {
										l2_end=true;
										return;
 									} else {
										if (stepCount==0) {
											myHCView.listKeyFreq(tmpVector[stepCount]);
 											System.out.println("stepCount :"+stepCount);
 	 										l2_end=false;
 	 										stepCount++;
										} else {
											myHCView.setTreeLevels((TreeNodeString)treeNodes.elementAt(stepCount-1));
									    	myHCView.drawBinaryTree((TreeNodeString) treeNodes.elementAt(stepCount-1), "root");
	 										System.out.println("stepCount :"+stepCount);
											myHCView.listKeyFreq(tmpVector[stepCount]);
	 										l2_end=false;
	 										stepCount++;
	 								}
 								} // end else
 						}
						if (matrix == 'U') { 
							tmp_String= myHC_run.getEncU(xnum,ynum); 
							Vector treeNodes= myHC_run.getTreeNodesU(xnum, ynum);
							myHC_run.getHashU(xnum, ynum);
							Vector tmpVector[]=myHC_run.getHash2LevelU(xnum, ynum);
								if (stepCount>treeNodes.size()) {
									l2_end=true;
									return;
									} else {
									if (stepCount==0) {
										myHCView.listKeyFreq(tmpVector[stepCount]);
	 									System.out.println("stepCount :"+stepCount);
										l2_end=false;
										stepCount++;
										} else {
										myHCView.setTreeLevels((TreeNodeString)treeNodes.elementAt(stepCount-1));
										myHCView.drawBinaryTree((TreeNodeString) treeNodes.elementAt(stepCount-1), "root");
	 									System.out.println("stepCount :"+stepCount);
										myHCView.listKeyFreq(tmpVector[stepCount]);
										l2_end=false;
										stepCount++;
	 								}
								} // end if else stepCount 
						}
						if (matrix == 'V') { 
							tmp_String= myHC_run.getEncV(xnum,ynum); 
							Vector treeNodes= myHC_run.getTreeNodesV(xnum, ynum);
							myHC_run.getHashV(xnum, ynum);
							Vector tmpVector[]=myHC_run.getHash2LevelV(xnum, ynum);
								if (stepCount>treeNodes.size()) {
									l2_end=true;
									return;
									} else {
									if (stepCount==0) {
										myHCView.listKeyFreq(tmpVector[stepCount]);
										System.out.println("stepCount :"+stepCount);
		 								l2_end=false;
		 								stepCount++;
										} else {
										myHCView.setTreeLevels((TreeNodeString)treeNodes.elementAt(stepCount-1));
										myHCView.drawBinaryTree((TreeNodeString) treeNodes.elementAt(stepCount-1), "root");
	 									System.out.println("stepCount :"+stepCount);
										myHCView.listKeyFreq(tmpVector[stepCount]);
	 									l2_end=false;
	 									stepCount++;
	 								}
	 							} // end if else stepCount 
						} // end if V 			
					} // end if else of xnum = 1000 & ynum = 1000
				} //  end if dat well encoded
  	 		} // end if level 2
  	 	} else {
			// Text mode steps in the same way, but with no check of level, selection or
			// fileEncoded.
			Vector treeNodes= myHC_run.getTextNode();
			myHC_run.getCodeTable();
			Vector tmpVector[]=myHC_run.getTextTrees();
			if (stepCount>treeNodes.size()) {
				l2_end=true;
				return;
			} else {
  				if (stepCount==0) {
	 				myHCView.listKeyFreq(tmpVector[stepCount]);
 					System.out.println("stepCount :"+stepCount);
					l2_end=false;
					stepCount++;
	 			} else {
	 				myHCView.setTreeLevels((TreeNodeString)treeNodes.elementAt(stepCount-1));
  	 				myHCView.drawBinaryTree((TreeNodeString) treeNodes.elementAt(stepCount-1), "root");
	 				System.out.println("stepCount :"+stepCount);
					myHCView.listKeyFreq(tmpVector[stepCount]);
	 				l2_end=false;
	 				stepCount++;
  				} // end if else 
 			} // end if else stepCount
  	 	} // end if else newFileToCode
  	myFrame.validate();
	} // end forwards

	
	public void toBegin(ItBeanFrameEvent evt) {
 	}

	 public void openURL(ItBeanFrameEvent evt) {
	 
 	}

	public void save(ItBeanFrameEvent evt) {
	}


	public void saveAs(ItBeanFrameEvent evt) {
 	}

	/**
     * Exits the programm
     * @param evt event from the ItBeanFrame
     * @see ItBeanFrame
     */
	public void exit(ItBeanFrameEvent evt) {
		// connect Close Dialog

		QuitDialog dlg = new QuitDialog(myFrame, false);
		dlg.setVisible(true);
 	}

	/**
     * Raises the level
     * @param evt event from the ItBeanFrame
     * @see ItBeanFrame
     */
	public void levelUp(ItBeanFrameEvent evt) {
		// Raises the level by one with no upper bound in this method; only reaching level 2
		// switches the view, enables button 7002 and disables 7003.
		level=level+1;
		i=0;
		myFrame.clearTextArea();
		if (level==2) {
			myFrame.appendText(LANGUAGE.START_TOUR);
			myHCView.setLevel(2);
			myFrame.enableButtons(7002, true);
			myFrame.enableButtons(7003, false);
		}
		myFrame.validate();
		}

	/**
     * Lowers the level
     * @param evt event from the ItBeanFrame
     * @see ItBeanFrame
     */
	public void levelDown(ItBeanFrameEvent evt) {
		// Lowers the level by one with no lower bound in this method and resets the buttons; only
		// reaching level 1 switches the view back.
		level=level-1;
		i=0;
		myFrame.enableButtons(7001, false);
		myFrame.enableButtons(7002, false);
		myFrame.enableButtons(7003, true);
		myFrame.clearTextArea();
		if (level==1) {
			myFrame.appendText(LANGUAGE.START_TOUR);
			myHCView.setLevel(1);
		}
		myFrame.enableButtons(7002, false);
		myFrame.validate();
		}


	public void levelChanged(ItBeanFrameEvent evt) {
	}

	
	public void languageChanged(ItBeanFrameEvent evt) {
		// The command string becomes the key for both text loaders, so it has to be the same
		// instance as one of their literals for a text set to load.
		theLanguage = evt.getCommand();
		setTheDTT(theLanguage);
		setTheLang(theLanguage);
		myFrame.clearTextArea();
		myFrame.appendText("");
		myHCView.setLabelForFirstPanel(LANGUAGE.LABEL_UNENCODED);
		myHCView.setLabelForSecondPanel(LANGUAGE.LABEL_ENCODED);
		myHCView.setLabelEfficiency(LANGUAGE.LABEL_EFFICIENCY);
		myHCView.setLabelSize(LANGUAGE.LABEL_SIZE);
		if (level==1) {
			myFrame.appendText(LANGUAGE.PLEASE_SELECT);
		}
		if (level==2) {
			myFrame.appendText(LANGUAGE.PLEASE_SELECT);
			}
		if (level==3) {
			myFrame.appendText(LANGUAGE.LEVEL_3_START_TOUR);
			}
	}



	public void explanationChanged(ItBeanFrameEvent evt) {
		// nichts zu tun
  	}


 	/**
 	 * Returns the length of the longest value in the table, or 0 for an empty table; every value
 	 * must be a String, or the cast throws. Example: values "0", "10" and "11" give 2.
 	 */
 	public int sizeOfTreeLevels(Hashtable hash) {
 		int size=0;
 		Enumeration e = hash.elements();
		while (e.hasMoreElements()) {
				String str = (String) e.nextElement();
				if (size<str.length()) {
					size=str.length();
				}
		}
		System.out.println("LengthHash---> "+size);
		return size;
		
 	}

	public void guidedTour(ItBeanFrameEvent evt) {
 	}

	public void about(ItBeanFrameEvent evt) {
 	}
}
