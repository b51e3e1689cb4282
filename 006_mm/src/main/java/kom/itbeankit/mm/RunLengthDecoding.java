/*
 * Reads a run-length coded YUV image, has an RLD_Run model decode it, and lets the user compare
 * encoded and decoded values for a whole Y, U or V matrix or for a single block, in a guided tour
 * with three levels. mainloop waits for startIteration, then readRLE fetches an RLETypYUV from the
 * shared DataPool or from a URL, myRLD decodes it, the block counts go to the YUVselect panel, and
 * writeQUA stores the resulting QuantMatrix for output pin 10. A selection on the YUVselect panel
 * goes through SymAccept to myYUVselect_acceptMatrix, which records matrix, xnum and ynum and
 * shows the encoded values; play and forwards then show the decoded values. The level field
 * decides how: level 1 shows everything at once, level 2 shows one value per forwards call, and
 * level 3 decodes typed text with Run_length_decoding. The flags fileLoaded, fileEncoded,
 * b_m_Selected and l2_end, and the step index i, carry state between these calls.
 */
package kom.itbeankit.mm;

import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.net.URL;
import java.net.URLConnection;
import java.util.TooManyListenersException;
import java.util.Vector;

import kom.itbeankit.common.DataPool;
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
import kom.itbeankit.mm.coding.common.RLEview;
import kom.itbeankit.mm.coding.common.YUVselect;
import kom.itbeankit.mm.coding.common.ittexttypes.RLDLanguage;
import kom.itbeankit.mm.coding.rld.model.RLD_Run;
import kom.itbeankit.mm.coding.rld.model.Run_length_decoding;
import kom.itbeankit.mm.coding.rle.model.RLETypYUV;
import kom.itbeankit.mm.compression.quantization.model.QuantMatrix;

//===============================
/**
 * This class is the controller of all the other classes in the Bean.
 * All the action (input from the user and output to the user) are managed from 
 * this class. The whole logic is held by the other classes working as models.
 *  It creates the objects and 
 * adds also the listeners.
 * 
 */


@SuppressWarnings("deprecation")
public class RunLengthDecoding extends ItBean implements ItBeanFrameListener {
	/**
	 * Holds the decoded image; setRunLength must be called before RLD_Run_YUV, and every later
	 * getter reads from the result of that pass.
	 */
	protected RLD_Run myRLD;
	/**
	 * Used only at level 3 to decode text entered by the user, separate from the image model.
	 */
	protected Run_length_decoding myRLD_TEXT;
	protected YUVselect  myYUVselect; 
	protected RLEview    myRLEview;
	protected ItBeanFrame myFrame;
/**
 * It extends the class AcceptListener to add class specific
 * Interaction with user input.
 */
	class SymAccept implements AcceptListener {
		public void acceptMatrix(AcceptEvent event){
			Object object = event.getSource();
//only events from the YUVselect used at the moment are handled
			if (object == myYUVselect){
				System.out.println("Eventi von accept kommt!!!");
				myYUVselect_acceptMatrix(event);
			}
		}
	}

	/**
	 * Volatile so that the polling loop in mainloop sees a value set by startIteration from
	 * another thread; it is cleared again only when a pass has finished.
	 */
	protected volatile boolean     startIteration = false;
	protected MainLanguage DTT;
	protected RLDLanguage   LANGUAGE;
	/**
	 * Key matched by setTheDTT and setTheLang against "language1", "language2" and "language3";
	 * languageChanged replaces it with the menu command.
	 */
	protected String theLanguage   = "language1";
	protected boolean      standAlone = false;
	protected boolean      dependFromTopic = true;
	/**
	 * Letter 'Y', 'U' or 'V' taken from the last accepted selection; play and forwards use it to
	 * pick the matching getters on myRLD.
	 */
	protected char matrix;
	protected int xnum, ynum;
	protected short[] tmp_short, tmp_short2;
	protected String[] tmp_String;
	protected String newStr = "";
	protected String[] textString; 
	protected String[] encTextString; 
	/**
	 * i is the position of the next value that forwards shows in level 2 stepping; selection and
	 * level changes reset it to 0.
	 */
	protected int X, Y, i;
	/**
	 * Tour level from 1 to 3; play, forwards, myYUVselect_acceptMatrix and setNewText all branch
	 * on it.
	 */
	protected int level = 1;
	/**
	 * Set by exit to end the non-standalone polling loop in mainloop.
	 */
	protected volatile boolean atEnd = false;
	protected boolean play = false;
	protected boolean fileLoaded	= false;
	protected boolean fileEncoded	= false;
	/**
	 * True once any selection has been accepted; play and forwards refuse to show decoded values
	 * before that.
	 */
	protected boolean b_m_Selected	= false;
	/**
	 * True while no level 2 stepping is in progress; forwards sets it to false when it fetches a
	 * block and back to true after showing the last value.
	 */
	protected boolean l2_end		= true;
	protected int length;
	protected int bild		= 1;
	/**
	 * The path where the files to read are to be found.
	 */
	protected String directori="coding/rle/data/";
	/**
	 * The path where the files to write are to be written.
	 */
	protected String directori2="../../kom/itbeankit/mm/coding/rld/data/";
//The path of the file to be read, in a form of an URL.
	protected String thefile;
	boolean nextGreen = false;
/**
 * This method sets the variable for the URL of the file to be read.
 */
	public void setTheFileURL(String file) {
		thefile = file;
	}
/**
 * This method gets the value of the variable used to read the URL of the file to be read.
 */
	public String getTheFileURL() {
		return thefile;
	}
/**
 * This method reads the file from the Datapool or from its URL, depending on whether this bean is the first one or not.
 * The DataPool programm should be running.
  */

	protected RLETypYUV readRLE(int pinNo) {
		System.out.println("in read");
		RLETypYUV matrix = null;
		// The pin's filename is rebuilt with the current iteration number, so the name matches the
		// one the upstream bean stored for this pass.
		ItFilename tempfilename = new ItFilename(pins[pinNo].getFilename().getFilename());
		tempfilename.setIterationNumber(getIterationNumber());
		pins[pinNo].setFilename(tempfilename);
		// Only the first bean in a chain reads from the URL; every other bean takes its input from
		// the shared pool under the pin's filename.
		if(! first ) {//then read from Datapool:
			
			myFrame.appendText(new String(" reading from Datapool: ")
					+ pins[pinNo].getFilename().getFilename());
			// Retries until an upstream bean has put an object under exactly this name, so this
			// call blocks until that data exists.
			while( matrix == null )
				matrix = (RLETypYUV)pool.get(pins[pinNo].getFilename().getFilename());
			myFrame.appendText("end reading\n");
			fileLoaded=true;
			return matrix;
		}
		
		try {
			myFrame.appendText("Please wait\n");
			myFrame.appendText(new String("Reading...") + pins[0].getFilename().getFilename() +"\n");
			// The URL comes from setTheFileURL and must point at a Java-serialized RLETypYUV
			// object, since the stream is read back with readObject and cast.
			URL theUrl = new URL(getTheFileURL());
			URLConnection connection = theUrl.openConnection();
			connection.setDoInput(true);
			connection.setDoOutput(false);
			connection.setAllowUserInteraction(false);
			System.out.println("URL= " + theUrl);
			System.out.println ("URL= " + theUrl.openStream());
			ObjectInputStream myObj  = new ObjectInputStream(theUrl.openStream());
			matrix = (RLETypYUV)myObj.readObject();
			myFrame.appendText("end reading\n");
			fileLoaded=true;
		}catch( Exception e ) {
			System.out.print ("myObj "+e);
			fileLoaded=false;
		}
		return matrix;
	}
/**
 * This method writes a file: in this case a QuantMatrix written into the Datapool. 
  */

	protected boolean writeQUA(QuantMatrix quant, int pinNo, ItFilename name, int type) {
		// The output name reuses the base name of input pin 0 with the suffix "qua", the current
		// iteration number and the given datatype, so downstream beans can find it in the pool.
		pins[pinNo].getFilename().setName(pins[0].getFilename().getName());
 		pins[pinNo].getFilename().setSuffix("qua");
		pins[pinNo].getFilename().setIterationNumber(getIterationNumber());
		pins[pinNo].getFilename().setDatatype(type);
		last = false;
		if( last ) {
			try {
				myFrame.appendText(new String("write file...")
						+ pins[pinNo].getFilename().getFilename() + "\n");
				OutputStream os = new FileOutputStream(directori2 + pins[pinNo].getFilename().getFilename());
				System.out.println("directori2 " + directori2);
				ObjectOutputStream oos = new ObjectOutputStream(os);
				oos.writeObject(quant);
			}catch(Exception e) {
				System.out.println("Abgebrochen "+e);
				System.out.flush();
			}
		} else {
			myFrame.appendText(new String("writing to DataPool: ")
					+pins[pinNo].getFilename().getFilename() + "\n");
			// The QuantMatrix is stored under the full pin filename; that name is the only key a
			// downstream bean can use to fetch it.
			pool.put(pins[pinNo].getFilename().getFilename(), quant );
		}
		myFrame.appendText("end writing\n");
		// Returns true on every path, so callers cannot tell from the result whether the write
		// worked.
		return true;
	}
	public void setStandAlone( boolean b ) {
		standAlone = b;
	}
	public void setDependFromTopic( boolean b ) {
		dependFromTopic = b;
	}
	public void makeVisible() { 
		// The visible flag keeps show and hide from being repeated when the state is already the
		// requested one.
		if(!visible) myFrame.show();
		visible = true;
	}
	public void makeInvisible() { 
		if( visible ) myFrame.hide();
		visible = false;
	}
	
	public void startIteration() {
		startIteration = true;
	}
	/**
	 * Waits 200 ms, then runs in one of two modes: as part of a chain it polls until atEnd, doing
	 * one read, decode and write pass each time startIteration is set; standalone it does at most
	 * one pass and returns.
	 */
	public void mainloop() {
		try {
			Thread.sleep(200);
		}catch(Exception __e ) {
			System.out.println ("Fehler Nr:144266");
		}
		System.out.println("Version 2.1");
		
		if( !standAlone ) {
			while( !atEnd ) {
				if( startIteration ) {
					// Event code 1003 is fired before reading and 1001 after the pass, bracketing
					// each iteration for listeners of this bean.
					fireCommunicationEvent(new ItBeanCommunicationEvent(this, 1003 , null));
					RLETypYUV rleTyp = readRLE (0);		//reading the file with the RLETypYUV format
					if (rleTyp != null) {
					// The model must receive the run lengths before RLD_Run_YUV runs, because the
					// decoding and the block counts read afterwards depend on them.
					myRLD.setRunLength(rleTyp);
//from here on only messages behavior for the different situations; The decoding algorithm
//is being processed in the RLD_Run class (myRLD)					
				myFrame.appendText (LANGUAGE.FILE_READED);
					myFrame.appendText(LANGUAGE.ENCODE_FILE);
					myFrame.appendText(LANGUAGE.PLEASE_WAIT);
					myFrame.appendText("");
					myRLD.RLD_Run_YUV();	//here the algorithm is being processed
					X = myRLD.getXNumber();//determining the number of blocks in horizontal direction
					// The selector gets the highest index, not the count: 8 blocks across, for
					// example, gives a maximum X index of 7.
					myYUVselect.setMaxXNumber(X-1);
					Y = myRLD.getYNumber();//determining the number of blocks in vertical direction
					myYUVselect.setMaxYNumber(Y-1);
					}
					// fileEncoded depends only on whether reading returned an object; it gates
					// save, play and forwards.
					fileEncoded=(rleTyp != null);
					if (fileEncoded){
						myFrame.appendText(LANGUAGE.FILE_ENCODED);
						myFrame.appendText(LANGUAGE.PLEASE_SELECT);
						myFrame.appendText("");
					}
					else {
						myFrame.appendText(LANGUAGE.ERROR_CAN_NOT_READ_FILE);
						myFrame.appendText("");
						fileEncoded=false;
					}
				if (fileEncoded) {
					myFrame.appendText(LANGUAGE.FILE_ENCODED);
					myFrame.appendText(LANGUAGE.PLEASE_SELECT);
					myFrame.appendText("");
				}
				else{
						myFrame.appendText(LANGUAGE.ERROR_CAN_NOT_ENCODE_FILE);
						myFrame.appendText("");
					}
				if(fileEncoded){
			    	// Only a successful pass writes the decoded result, always to output pin 10
			    	// with datatype 3537.
			    	QuantMatrix theRLD= myRLD.getObjRld();
			    	writeQUA(theRLD,10,pins[0].getFilename(),3537);
				}
				
				
				
				// Clearing the flag after the write makes the loop idle until the next
				// startIteration call.
				startIteration = false;
				fireCommunicationEvent(new ItBeanCommunicationEvent(this, 1001 , null));
				}
			}
		}
		else {
			// Standalone mode runs no loop and writes no QuantMatrix; the decoded data stays in
			// myRLD for viewing only.
			System.out.println("Run in StandAlone modus");
			if(dependFromTopic) {
				if( startIteration ) {
					fireCommunicationEvent(new ItBeanCommunicationEvent(this, 1003 , null));
					RLETypYUV rleTyp = readRLE (0);
					if (rleTyp != null) {
					myRLD.setRunLength(rleTyp);
					myFrame.appendText (LANGUAGE.FILE_READED);
					myFrame.appendText(LANGUAGE.ENCODE_FILE);
					myFrame.appendText(LANGUAGE.PLEASE_WAIT);
					myFrame.appendText("");
					myRLD.RLD_Run_YUV();
					X = myRLD.getXNumber();
					myYUVselect.setMaxXNumber(X-1);
					Y = myRLD.getYNumber();
					myYUVselect.setMaxYNumber(Y-1);
					}
					fileEncoded=(rleTyp != null);
					if (fileEncoded){
						myFrame.appendText(LANGUAGE.FILE_ENCODED);
						myFrame.appendText(LANGUAGE.PLEASE_SELECT);
					}
					else {
						myFrame.appendText(LANGUAGE.ERROR_CAN_NOT_READ_FILE);
						fileEncoded=false;
						myFrame.appendText(LANGUAGE.ERROR_CAN_NOT_ENCODE_FILE);
					}
					startIteration = false;
					fireCommunicationEvent(new ItBeanCommunicationEvent(this, 1001 , null));
				}
			}
			else {
				// Without a topic file there is nothing to select, so the bean goes straight to
				// the text decoding of level 3 with a single level in the frame.
				myYUVselect.setEnable(false);
				myFrame.setNumberOfLevels(1);
				level	= 3;
				myFrame.appendText(LANGUAGE.LEVEL_3_START_TOUR);
			}
		}
	}
	
	/**
	 * Pins numbered below 10 become input pins and the rest output pins; the default filename
	 * joins beanNumber and the first datatype, so bean 5 with type 3538 gets
	 * "5-3538-default000.xxx", and dataTypes must not be empty.
	 */
	public void initPin( int pinNumber, int[] dataTypes ) {
		pins[pinNumber] = new ItBeanPin();
		if( pinNumber<10 )
			pins[pinNumber].setInputPin(true);
		else
			pins[pinNumber].setInputPin(false);
		Vector<Integer> types = new Vector<Integer>();
		for( int i=0; i<dataTypes.length; i++ )
			types.addElement(new Integer(dataTypes[i]));
		pins[pinNumber].setDatatype( types );
		ItFilename fn = new ItFilename( String.valueOf(beanNumber) + "-" + String.valueOf( new String("" + dataTypes[0]+"-"+"default000.xxx") ) );
		pins[pinNumber].setFilename(fn);
	}

	/**
	 * Loads the general menu texts by class name through reflection; an unknown key or a failed
	 * load leaves DTT null, and the call to initItBeanFrameMenu at the end reads labels from DTT.
	 */
	public void setTheDTT(String lang){
		DTT = null;
		if (lang.equals("language1")) 	{
			
			try {
                DTT = (MainLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage").newInstance();
            } 
			catch(InstantiationException e) {
            	System.out.println("InstantiationException english");
            } 
			catch(IllegalAccessException e) {
                System.out.println("IllegalAccessException english");
            } 
			catch(ClassNotFoundException  e) {
                System.out.println("MainLanguage.java = english not found");
            }	
		}
		else if (lang.equals("language2")){
			try {
                DTT = (MainLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_De").newInstance();
            } 
			catch(InstantiationException e) {
            	System.out.println("InstantiationException German");
            } 
			catch(IllegalAccessException e) {
                System.out.println("IllegalAccessException German");
            } 
			catch(ClassNotFoundException  e) {
                System.out.println("MainLanguage_De.java = German not found");
            }
		}
		else if (lang.equals("language3")){
			try {
                DTT = (MainLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_Sp").newInstance();
            } 
			catch(InstantiationException e) {
            	System.out.println("InstantiationException spanish");
            } 
			catch(IllegalAccessException e) {
                System.out.println("IllegalAccessException spanish");
            } 
			catch(ClassNotFoundException  e) {
                System.out.println("MainLanguage_Sp.java = Spanish not found");
            }
		}
	
		
	 initItBeanFrameMenu();
	}
	/**
	 * Loads the texts for this decoder the same way as setTheDTT; because it also relabels the
	 * menu from DTT, setTheDTT has to run before it, as initmyFrame and languageChanged do.
	 */
	public void setTheLang(String lang){
		LANGUAGE = null;
		if (lang.equals("language1")) 	{
			
			try {
                LANGUAGE = (RLDLanguage) Class.forName("kom.itbeankit.mm.coding.common.ittexttypes.RLDLanguage").newInstance();
            } 
			catch(InstantiationException e) {
            	System.out.println("InstantiationException english");
            } 
			catch(IllegalAccessException e) {
                System.out.println("IllegalAccessException english");
            } 
			catch(ClassNotFoundException  e) {
                System.out.println("MainLanguage.java = english not found");
            }	
		}
		else if (lang.equals("language2")){
			try {
                LANGUAGE = (RLDLanguage)Class.forName("kom.itbeankit.mm.coding.common.ittexttypes.RLDLanguage_De").newInstance();
            } 
			catch(InstantiationException e) {
            	System.out.println("InstantiationException German");
            } 
			catch(IllegalAccessException e) {
                System.out.println("IllegalAccessException German");
            } 
			catch(ClassNotFoundException  e) {
                System.out.println("MainLanguage_De.java = German not found");
            }
		}
		else if (lang.equals("language3")){
			try {
                LANGUAGE = (RLDLanguage)Class.forName("kom.itbeankit.mm.coding.common.ittexttypes.RLDLanguage_Sp").newInstance();
            } 
			catch(InstantiationException e) {
            	System.out.println("InstantiationException spanish");
            } 
			catch(IllegalAccessException e) {
                System.out.println("IllegalAccessException spanish");
            } 
			catch(ClassNotFoundException  e) {
                System.out.println("MainLanguage_Sp.java = Spanish not found");
            }
		}
	
		
	 initItBeanFrameMenu();
	}
	/**
	 * Builds the frame, loads the texts before any LANGUAGE field is read, creates 20 pin slots
	 * with input pin 0 and output pin 10, and creates the models and views before deciding how to
	 * start.
	 */
	public void initializeBean(){
//creates the objects used in the bean; and adds listeners where needed
		myFrame = new ItBeanFrame();
		// Must run before the title is set, since LANGUAGE is null until setTheLang has loaded it.
		initmyFrame();
		try{
			myFrame.addItBeanFrameListener(this);
		}catch( TooManyListenersException erm ) {
			System.out.println ("Already a listener "+erm);
		}
		pins = new ItBeanPin[20];
		initPin(0,new int[]{3538});
		initPin(10,new int[]{3539});
    	myFrame.setTitle(LANGUAGE.LABEL_TITLE);
    	myFrame.enableButtons( 7000, false );
    	myFrame.enableButtons( 7001, false );
    	myFrame.enableButtons( 7002, false );
    	myFrame.enableButtons( 7004, false );
    	myRLD = new RLD_Run();
    	myRLD_TEXT = new Run_length_decoding();
/**
 * creates the objects used in the bean	
 */
    	myYUVselect = new YUVselect();
    	myRLEview = new RLEview();
    	myRLEview.setSliderUnvisible();
// The panel for the user to choose the type of matrix, the size of it and the block number.
    	myRLEview.setLabelForFirstPanel(LANGUAGE.LABEL_ENCODED);
    	myRLEview.setLabelForSecondPanel(LANGUAGE.LABEL_DECODED);
    	myRLEview.setLabelEfficiency(LANGUAGE.LABEL_EFFICIENCY);
    	myRLEview.setLabelSize(LANGUAGE.LABEL_SIZE);
//	The panel for the visualization of the read, in case of matrices: encoded and decoded; and also the extra boxes.
		myFrame.setTopComponent(myRLEview);
//Setting the number of levels of the interactive guided tour: for the beginning level 2. 
		myFrame.setNumberOfLevels(2);
		myFrame.enableButtons( 7001, false );
		if( !standAlone ){
			myFrame.setBottomRightComponent( myYUVselect );
			// In a chain only the first bean opens its window at once; the others wait for
			// makeVisible.
			if(first()) {
				myFrame.setVisible(true);
				visible = true;
			}
		}else
		{
			// on its own the bean keeps what it saves in a pool of its own
			pool = new DataPool();
			myFrame.setVisible(true);
			if( dependFromTopic ) {
				myFrame.setBottomRightComponent( myYUVselect );
				myFrame.appendText(LANGUAGE.READ_FILE);
				myFrame.appendText(LANGUAGE.PLEASE_WAIT);
    			// Forcing first to true makes readRLE take the URL path instead of waiting on the
    			// pool.
    			first = true;
    			ItFilename inputFilename = new ItFilename("00-000-3538-flower.rle");
    			pins[0].setFilename(inputFilename);
    			startIteration();
    			// mainloop runs on this thread and finishes its single pass before the accept
    			// listener is added below.
    			mainloop();
			}
		}
		// Selections on the YUVselect panel reach myYUVselect_acceptMatrix only through this
		// listener.
		SymAccept lSymAccept = new SymAccept();
		myYUVselect.addAcceptListener(lSymAccept);
		myFrame.appendText("");
		myFrame.appendText(LANGUAGE.START_TOUR);
		}
	public void initmyFrame(){
		setTheDTT(theLanguage);
		setTheLang(theLanguage);
	}	
	/**
	 * Copies every menu label from DTT into the frame; it needs myFrame and DTT to be set, so it
	 * works only after initializeBean has created the frame.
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
		
	}
//=====================================================================
	void myYUVselect_acceptMatrix(AcceptEvent event){
		if(level==3){
			myFrame.appendText(LANGUAGE.LEVEL_3_NOT_ACTIV);
		}
		else{
			b_m_Selected=true;
			// A fresh one-element array and i = 0 discard any level 2 stepping that was still in
			// progress for an earlier selection.
			tmp_short2 = new short[1];
			nextGreen = false;
		i=0;
		myRLEview.setWhiteColor();
		myRLEview.Reset();
		if(level==2) myFrame.enableButtons(7002, true);
		matrix=event.matrix;;
		xnum=event.xnum;
		ynum=event.ynum;
		// The language object receives the selection before its message methods such as
		// MATRIX_SELECTED are called below.
		LANGUAGE.setMatrix(matrix);
		LANGUAGE.setX(xnum);
		LANGUAGE.setY(ynum);
		X = myRLD.getXNumber();
		Y = myRLD.getYNumber();
		myRLEview.setClear1window();
		myRLEview.setClear2window();
		StringBuffer StringB = new StringBuffer();
		// If the last read failed there is nothing to show, so only an error is printed.
		if(!fileLoaded){
			myFrame.appendText(LANGUAGE.ERROR_ACCEPT_PRESSED);
		}
		else{
			myFrame.appendText(LANGUAGE.PLEASE_WAIT);
			// The pair (1000, 1000) takes the whole-matrix path; any other pair is treated as
			// block coordinates.
			if(xnum == 1000 && ynum ==1000){
				if(level==1){
					if(matrix == 'Y') tmp_String = myRLD.getEncodedYMatrix();
					if(matrix == 'U') tmp_String = myRLD.getEncodedUMatrix();
					if(matrix == 'V') tmp_String = myRLD.getEncodedVMatrix();
					for (int i=0; i<Array.getLength(tmp_String);i++){
						StringB = StringB.append(tmp_String[i]);
						StringB = StringB.append(" ");
					}
					myRLEview.setTextFirst(StringB.toString());
					myFrame.appendText(LANGUAGE.MATRIX_SELECTED());
					myFrame.appendText(LANGUAGE.TO_ENCODE);
				}
				// Level 2 steps through single blocks only, so a whole-matrix selection is refused
				// there.
				if(level==2){
					myFrame.appendText(LANGUAGE.LEVEL_2_ONLY_BLOCK);
				}
			}
			else{
				if(matrix == 'Y') tmp_String = myRLD.getEncodedRldY(xnum, ynum);
				if(matrix == 'U') tmp_String = myRLD.getEncodedRldU(xnum, ynum);
				if(matrix == 'V') tmp_String = myRLD.getEncodedRldV(xnum, ynum);
				// In the block path each encoded entry goes to the first panel in its own call
				// instead of being built into one string first.
				for (int i=0; i<Array.getLength(tmp_String);i++){
					myRLEview.setTextFirst(tmp_String[i]+" ");
				}
				myFrame.appendText(LANGUAGE.BLOCK_SELECTED());
				myFrame.appendText(LANGUAGE.TO_ENCODE);
			}
		}
		myRLEview.setFirstSize(myRLD.getSizeEncoded(tmp_String));
		}
		myFrame.validate();
	
	}	
//=====================
	public int textUnencSize(String[] unenc){
		int uSize=Array.getLength(unenc)*16;
		return uSize;	
	}
	public int textEncSize(String[] enc){
		int eSize=Array.getLength(enc)*16;
		return eSize;
	}
	
//=====================	
	
	public void play(ItBeanFrameEvent e)
	{
		if (level==1){
			if(fileEncoded==true && b_m_Selected==true){
				StringBuffer StringB2 = new StringBuffer();
				myFrame.appendText(LANGUAGE.PLEASE_WAIT);
				myRLEview.setClear2window();
				// Whole-matrix values are joined with spaces into one string; block values are
				// passed to the panel one at a time, as in myYUVselect_acceptMatrix.
				if(xnum == 1000 && ynum ==1000){
					if(matrix == 'Y') tmp_short = myRLD.getDecodedYMatrix();
					if(matrix == 'U') tmp_short = myRLD.getDecodedUMatrix();
					if(matrix == 'V') tmp_short = myRLD.getDecodedVMatrix();
					for (int i=0; i<Array.getLength(tmp_short);i++){
						StringB2 = StringB2.append(tmp_short[i]);
						StringB2 = StringB2.append(" ");
					}
					myRLEview.setTextSecond(StringB2.toString());
					myFrame.appendText(LANGUAGE.DECODED_MATRIX());
					myFrame.appendText(LANGUAGE.SELECT_AGAIN);
				}
			else{
					if(matrix == 'Y') tmp_short = myRLD.getDecodedRldY(xnum, ynum);
					if(matrix == 'U') tmp_short = myRLD.getDecodedRldU(xnum, ynum);
					if(matrix == 'V') tmp_short = myRLD.getDecodedRldV(xnum, ynum);
					for (int i=0; i<Array.getLength(tmp_short);i++){
						myRLEview.setTextSecond(tmp_short[i]+" ");
					}
					myFrame.appendText(LANGUAGE.DECODED_BLOCK());
					myFrame.appendText(LANGUAGE.SELECT_AGAIN);
				}
				myRLEview.setFirstSize(myRLD.getSizeEncoded(tmp_String));
				myRLEview.setSecondSize(myRLD.getSizeDecoded(tmp_short));
			}
			else{
				myFrame.appendText(LANGUAGE.ERROR_FORWARD_PRESSED);
			}
			pause(e);	
		}
		if (level==2){
			// Runs forwards at least once and repeats until l2_end is true again; each call
			// refetches the block and shows one value, so a block of 4 values takes 4 calls.
			do{
				forwards(e);
			}while(l2_end==false);
		}
		if (level==3){
			myRLEview.setClear2window();
			// encTextString is filled only by setNewText at level 3, so without entered text
			// nothing is shown.
			if (encTextString != null) {
			for (int j=0; j<Array.getLength(encTextString);j++){
				System.out.println("natamas");
				myRLEview.setTextSecond(encTextString[j]);
				System.out.println("eee- enta3h");
			}
			// The first size is taken from the entered characters and the second from the decoded
			// strings.
			myRLEview.setFirstSize(textEncSize(textString));
			myRLEview.setSecondSize(textUnencSize(encTextString));
			}
		}
		myFrame.validate();
		
	}
//add the encoded String in the first textArea
	public void setNewText(String str)
{
		myRLEview.setClear1window();
		myRLEview.setClear2window();
	
		newStr=str;
		if (level==3)
		{
			myRLEview.setTextFirst(newStr);
			// The text is split into one-character strings before decoding, so "a3b" becomes {"a",
			// "3", "b"}.
			textString=new String[newStr.length()];
			for (int i=0; i<newStr.length();i++)
			{
				textString[i]=new Character(newStr.charAt(i)).toString();
			}
			encTextString=myRLD_TEXT.decodeRLString(textString);	
	
		}

	
	
}
	public void setIllegalMesage(){
	/**
	 * If a not allowed string has been submitted.
	 */
	 	myFrame.appendText(LANGUAGE.ILLEGAL_INPUT);
	}
//=======================	
	public void newFile( ItBeanFrameEvent e ) {
		if (level==3) {
			myRLEview.Reset();
			new NewTextDialog( myFrame, "New Text", false, this ).setVisible( true );
		}
		
		}
	
	public void stop( ItBeanFrameEvent e )
	{
	}
	public void pause( ItBeanFrameEvent e )
	{
	}
	public void hide( ItBeanFrameEvent e ) {
		makeInvisible();
	}
	public void backwards( ItBeanFrameEvent e )
	{
		
	}
	
	
//=================
	public void forwards( ItBeanFrameEvent e )
	{
		if (level==2){
			if(fileEncoded==true && b_m_Selected==true){
				new StringBuffer();
				if(xnum == 1000 && ynum ==1000){
					myFrame.appendText(LANGUAGE.LEVEL_2_ONLY_BLOCK);
				}
			else{
					// The block is fetched again and l2_end set to false on every call while a
					// block is selected; i alone carries the position between calls.
					if(matrix == 'Y') tmp_short2 = myRLD.getDecodedRldY(xnum, ynum);
					if(matrix == 'U') tmp_short2 = myRLD.getDecodedRldU(xnum, ynum);
					if(matrix == 'V') tmp_short2 = myRLD.getDecodedRldV(xnum, ynum);
					length=Array.getLength(tmp_short2);
					l2_end=false;
				}
			}
			if(fileEncoded==false && b_m_Selected==false){
				myFrame.appendText(LANGUAGE.ERROR_FORWARD_PRESSED);
			}
			if(b_m_Selected==true && l2_end==false){
				myFrame.enableButtons(7003, true);
				// With 4 values, calls show entries 0 to 2 while i rises to 3; the next call takes
				// the else branch, shows entry 3, sets l2_end and resets i to 0.
				if(i<length-1) {
						myRLEview.setTextSecond(tmp_short2[i]+" ");
						myRLEview.setWhiteColor();
						i++;
				}
				else{
					myRLEview.setTextSecond(tmp_short2[length-1]+" ");
					myRLEview.setWhiteColor();
					l2_end=true;
					i=0;
				}
				// After the last value the sizes are shown and both step buttons are disabled
				// until a new selection enables them again.
				if(l2_end==true){
					myRLEview.setFirstSize(myRLD.getSizeEncoded(tmp_String));
					myRLEview.setSecondSize(myRLD.getSizeDecoded(tmp_short2));
					myFrame.appendText(LANGUAGE.DECODED_BLOCK());
					myFrame.appendText(LANGUAGE.SELECT_AGAIN);
					myFrame.enableButtons(7002, false);
					myFrame.enableButtons(7003, false);
					tmp_short2 = new short[1];
					nextGreen = false;
				}
			}
		}
		myFrame.validate();
	}
	public void toBegin( ItBeanFrameEvent e )
	{
	}
	public void openURL( ItBeanFrameEvent e )
	{
	}
	/**
	 * Writes the same QuantMatrix that a pass of mainloop writes, but only when a file has been
	 * decoded and the level is not 3.
	 */
	public void save( ItBeanFrameEvent e )
	{

		if(fileEncoded==true && level !=3){
	    	QuantMatrix theRLD= myRLD.getObjRld();
	    	writeQUA(theRLD,10,pins[0].getFilename(),3537);
		}
		else{
			myFrame.appendText("Nicht möglich");
		}
		
	}
	public void saveAs( ItBeanFrameEvent e )
	{
	}
	public void exit( ItBeanFrameEvent e ) {
		// Setting atEnd first ends the polling loop in mainloop before the quit dialog is shown.
		atEnd = true;
    	QuitDialog quit = new QuitDialog(
			myFrame,
			false);
		quit.setVisible(true);
	}
	/**
	 * Moves up one level and restarts stepping at index 0; level 2 enables button 7002 and
	 * disables 7003, and level 3 does the opposite.
	 */
	public void levelUp( ItBeanFrameEvent e )
	{
		level++;
		i=0;
		myRLEview.setClear2window();
		myFrame.clearTextArea();
		if(level==2){
			myFrame.appendText(LANGUAGE.START_TOUR);
			myRLEview.Reset();
			myFrame.enableButtons(7003, false);
			myFrame.enableButtons(7002, true);
		}
		if(level==3){
			myFrame.appendText(LANGUAGE.LEVEL_3_START_TOUR);
			myRLEview.Reset();
			myFrame.enableButtons(7003, true);
			myFrame.enableButtons(7002, false);
		}	
	}
	/**
	 * Moves down one level; whatever the new level, it ends by enabling button 7003 and disabling
	 * 7002.
	 */
	public void levelDown( ItBeanFrameEvent e )
	{
		level--;
		 i=0;
		 myRLEview.setClear2window();
		 myFrame.clearTextArea();
		if(level==1){
			myFrame.appendText(LANGUAGE.START_TOUR);
			myRLEview.Reset();
		}
		if(level==2){
			myFrame.appendText(LANGUAGE.START_TOUR);
			myRLEview.Reset();
		}
		
		myRLEview.Reset();
		myFrame.enableButtons(7003, true);
		myFrame.enableButtons(7002, false);
	}	
	public void levelChanged( ItBeanFrameEvent e )
	{
	}
	/**
	 * The menu command is used as the language key; both text sets are reloaded, DTT first, before
	 * the panel labels and the prompt for the current level are written again.
	 */
	public void languageChanged( ItBeanFrameEvent e )
	{
			theLanguage   = e.getCommand();
			setTheDTT( theLanguage );
			setTheLang( theLanguage );
			myFrame.clearTextArea();
			myFrame.appendText("");
			myRLEview.setLabelForFirstPanel(LANGUAGE.LABEL_ENCODED);
    		myRLEview.setLabelForSecondPanel(LANGUAGE.LABEL_DECODED);
    		myRLEview.setLabelEfficiency(LANGUAGE.LABEL_EFFICIENCY);
    		myRLEview.setLabelSize(LANGUAGE.LABEL_SIZE);
    		if(level == 1){
				myFrame.appendText(LANGUAGE.PLEASE_SELECT);
			}
    		
    		if(level == 2){
    				myFrame.appendText(LANGUAGE.PLEASE_SELECT);
    		}
    		if(level == 3){
				myFrame.appendText(LANGUAGE.LEVEL_3_START_TOUR);
			}
	}
	public void explanationChanged( ItBeanFrameEvent e )
	{
	}
	public void guidedTour( ItBeanFrameEvent e )
	{
	}
	public void about( ItBeanFrameEvent e )
	{
	}
}
