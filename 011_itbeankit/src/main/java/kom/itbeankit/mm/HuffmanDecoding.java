/*
 * Shows step by step how a Huffman-coded Y/U/V image is decoded. mainloop reads a serialized
 * HuffFileYUV through readHuff and hands it to a Run_HD_QUA, which decodes the whole image;
 * outside stand-alone mode the resulting QuantMatrix goes into the data pool for output pin 10.
 * The user then picks one block of the Y, U or V matrix in a YUVselect panel, and SymAccept routes
 * that choice to myYUVselect_acceptMatrix, which loads the block's bit string and code table into
 * HDView and the decoder. play decodes that block at once, while forwards does one step per click.
 * initializeBean must run first, as it builds the frame, loads both language text sets and creates
 * the pins and views.
 */
package kom.itbeankit.mm;

import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
import kom.itbeankit.mm.coding.common.YUVselect;
import kom.itbeankit.mm.coding.common.ittexttypes.HDLanguage;
import kom.itbeankit.mm.coding.huffman.model.HuffFileYUV;
import kom.itbeankit.mm.coding.ihuffman.model.Run_HD_QUA;
import kom.itbeankit.mm.coding.ihuffman.view.HDView;
import kom.itbeankit.mm.compression.quantization.model.QuantMatrix;

// +------------------------------------------------------------------------------------+
// | This bean decodes a Huffman coded Y/U/V image.                                     |
// | The user has to choose a block to display its Huffman decoding.                    |
// +------------------------------------------------------------------------------------+ 




public class HuffmanDecoding extends ItBean implements ItBeanFrameListener
{

  /**
   * Does the decoding; after decodeYUVImage it holds the per-block coded strings, code tables and
   * decoded values that the selection, play and forwards handlers query.
   */
  protected Run_HD_QUA myHD_run;	
  /**
   * Block picker; its maxima are set from the decoded image's block counts in mainloop.
   */
  protected YUVselect myYUVselect;
  protected HDView myHDView;
  /**
   * Created in initializeBean; every method that appends text or toggles buttons needs it, so none
   * of them may run before that.
   */
  protected ItBeanFrame myFrame;
	
  /**
   * Set by startIteration() and cleared by mainloop after one pass; mainloop does nothing while it
   * is false. It is volatile, so a set made on another thread is seen by mainloop.
   */
  protected volatile boolean startIteration = false;
  
  /**
   * Menu texts loaded by setTheDTT; null until then, and null again after an unknown language key.
   */
  protected MainLanguage DTT;				// the topic dependant texts
  /**
   * Texts of this bean's messages and view labels, loaded by setTheLang; used from initializeBean
   * onward, so they must be loaded before the labels are set.
   */
  protected HDLanguage LANGUAGE;
  /**
   * Key passed to setTheDTT and setTheLang; only "language1", "language2" and "language3" load
   * texts. A language change event replaces it with its command.
   */
  protected String theLanguage="language1";
  /**
   * Chosen matrix 'Y', 'U' or 'V' and the chosen block's column and row, set by each accepted
   * selection and read by play and forwards.
   */
  protected char matrix;
  protected int xnum, ynum;
  
  protected Vector[]  treeVectors;
    protected Vector    treeNodes;
    protected Hashtable hash;
	
    protected int     size;
    protected short[] tmp_short;   
	protected String[]tmp_String;
	protected String[]tmp_String2;
	protected String  newStr="";
	protected String  [] textString; 
    protected String  [] encTextString;
	protected int X,Y,i;
    /**
     * Display level, changed by levelUp and levelDown; languageChanged shows different texts for
     * levels 1, 2 and 3.
     */
    protected int level = 1;
    protected boolean play = false;
    /**
     * fileLoaded records the last readHuff result, fileEncoded is true when mainloop got an input
     * to decode, and b_m_Selected becomes true once any block is accepted. play and forwards need
     * both fileEncoded and b_m_Selected.
     */
    protected boolean fileLoaded = false;
    protected boolean fileEncoded = false;
    protected boolean b_m_Selected = false;
    protected boolean l2_end  = true;
    protected boolean standAlone = false;
    protected boolean dependFromTopic = true;
    protected boolean newFileToCode = false;
    /**
     * Result of the previous decodeBit call, passed back into the next one; starts as true.
     */
    protected boolean hit = true;
    /**
     * Copied from the decoder at the start of each forwards click; once it is true, the forward
     * button is disabled.
     */
    protected boolean forwardStop = false;

    protected int length;
    protected int bild=1;
	protected int stepCount;

	/**
	 * Bit string of the selected block and its code table, as fetched in myYUVselect_acceptMatrix.
	 * Both keep the previous block's values if the matrix char is none of Y, U or V.
	 */
	protected String  codedText = new String(); 
	protected Hashtable thisHash;

	protected String directori = "coding/huffman/data/";
	/**
	 * Directory prefix, relative to the working directory, for a file written by writeIHuff.
	 */
	protected String directori2 = "../../kom/itbeankit/mm/coding/ihuffman/data/";
	/**
	 * URL string that readHuff opens; set through setTheFileURL.
	 */
	protected String thefile;

    /**
	 ************************************************************************************
	 * Javadoc tag
     *
     * Method: public void setTheFileURL(String file)
     * @param           String file	the file to load
     * @return          void 
     *
	 ************************************************************************************
     */	
	public void setTheFileURL(String file){
	  // Must be a complete URL with a protocol by the time readHuff runs, because new URL rejects
	  // anything else and the read then fails.
	  thefile=file;
	}


    /**
	 ************************************************************************************
	 * Javadoc tag
     *
     * Method: public String getTheFileURL()
     * @param           
     * @return          String (Path + filename)
     *
	 ************************************************************************************
     */	
	public String getTheFileURL(){
	  return thefile;
	}

    /**
	 ************************************************************************************
	 * Javadoc tag
     *
	 * reading of a previously stored image with matrixblockcoding
	 *
     * Method: protected HuffFileYUV readHuff(int)
     * @param           int input pin
     * @return          Y+U+V matrix
     *
	 ************************************************************************************
     */	
	protected HuffFileYUV readHuff(int i) {
	  System.out.println("in read");
	  HuffFileYUV myFileHuffYUV = null;
	  
	  // Replaces pin i's filename with a copy stamped with the current iteration number, so the
	  // pin shows the iteration being read.
	  ItFilename fn = new ItFilename( pins[i].getFilename().getFilename() );
	  fn.setIterationNumber(getIterationNumber()); 
	  pins[i].setFilename( fn );
	  // first is set just before the test, so the read takes the URL branch below, and the pin
	  // name serves only for the message.
	  first=true;
	  if (!first) {
		myFrame.appendText(" reading from Datapool: "+pins[i].getFilename().getFilename());
		  
		while ( myFileHuffYUV == null ) {
			myFileHuffYUV = (HuffFileYUV) pool.get( pins[i].getFilename().getFilename() ); 
		}     
		myFrame.appendText(LANGUAGE.FILE_READED);        
		fileLoaded = true;
		return myFileHuffYUV;
	  } else {  
		try {
		  
		  myFrame.appendText(LANGUAGE.READ_FILE);                 
		  myFrame.appendText("Reading..." + pins[0].getFilename().getFilename() + "\n"); 
		  myFrame.appendText(LANGUAGE.PLEASE_WAIT);

		  // The object comes from the stream of getTheFileURL(); it must be a serialized
		  // HuffFileYUV, or the cast throws.
		  URL myUrl=new URL(getTheFileURL());
		  URLConnection urlConnection = myUrl.openConnection();
		  urlConnection.setDoInput(true);
		  urlConnection.setDoOutput(false);
		  urlConnection.setAllowUserInteraction(false);
		  System.out.println("URL= "+myUrl);
		  System.out.println("URL= "+myUrl.openStream());
		  ObjectInputStream myObjIn = new ObjectInputStream(myUrl.openStream());
		  myFileHuffYUV =(HuffFileYUV) myObjIn.readObject();
		  myFrame.appendText(LANGUAGE.FILE_READED);        
		  fileLoaded = true;
	  
  
		} catch (Exception import1) {
		  
		  // Any failure, such as a malformed URL, an I/O error or a wrong class, is reported in
		  // the frame and yields null with fileLoaded false; mainloop tests for that null.
		  myFrame.appendText(LANGUAGE.ERROR_CAN_NOT_READ_FILE);    
		  System.out.print("myObj "+import1);

          fileLoaded = false;
	    }
	  }  
	  return myFileHuffYUV; 
    }

	
  
   /****************************************************************************************** 
	* Javadoc tag
    *
	* saves the image with the new matrix coding
	*
    * Method: protected boolean writeIHuff(QuantMatrix, int, ItFilename, int)
    * @param           QuantMatrix 
	* @param		   int output pin
	* @param		   ItFilename
	* @param		   int Datatype
    * @return          true/false
    *
	******************************************************************************************
    */	
  protected boolean writeIHuff(QuantMatrix myOut, int i, ItFilename file, int datatype) {

	// Derives the output filename from input pin 0's base name, with the suffix "qua", the current
	// iteration number and the given datatype.
	pins[i].getFilename().setName(pins[0].getFilename().getName());
	pins[i].getFilename().setSuffix("qua");    
	pins[i].getFilename().setIterationNumber(getIterationNumber());
	pins[i].getFilename().setDatatype(datatype);
	
	// last is cleared right before the test, so the matrix is put into the data pool under the
	// derived filename.
	last = false;
    if (last) {
        
      System.out.println("begins to write file");   
	  try {
		myFrame.appendText("write file..." + pins[i].getFilename().getFilename() + "\n");                       
        FileOutputStream myFile2 = new FileOutputStream(directori2 + pins[i].getFilename().getFilename()); 
		System.out.println("directori2 "+directori2);
        ObjectOutputStream myObjOut = new ObjectOutputStream(myFile2);
            myObjOut.writeObject(myOut);
	  
	  } catch (Exception export1) {
		System.out.println("bloed");
		System.out.flush();
	  }
	
	
    }
    else { // write file to DataPool
              
      myFrame.appendText("writing to DataPool: " + pins[i].getFilename().getFilename() + "\n");        
		// The key is the full filename string, the same form the pool lookup in readHuff uses.
		pool.put( pins[i].getFilename().getFilename(), myOut); 
    }
	
     myFrame.appendText("end writing" + "\n");
    // Returns true in every case; a write exception is only printed.
    return true;
	}

    
    /**
     *********************************************************************************************
     *
     * Function: void setStandAlone( boolean )
     *
     * Input: boolean value (default: false)
     *
     * Returns: nothing
     *
     *********************************************************************************************
     */
  
  public void setStandAlone( boolean stand  ) { 
    // Read by mainloop to choose its branch. Set it before initializeBean, which may already run
    // mainloop.
    standAlone = stand;         
  }
    
  
    
    /**
     *********************************************************************************************
     *
     * Function: void setDependFromTopic(boolean)
     *
     * Input: boolean value (default: true)
     *
     * Returns: nothing
     *
     *********************************************************************************************
     */
  
    public void setDependFromTopic( boolean depend  ) { 
      // When true, initializeBean adds the block picker and decodes the default input at once.
      // When false in stand-alone mode, mainloop disables the picker instead of decoding.
      this.dependFromTopic = depend;         
    }
  
    /**
     * visible is inherited state; the frame is shown only when the state changes, and the flag is
     * set either way.
     */
    public void makeVisible() {
        if (!visible)
          myFrame.show();
        visible = true;
    }
 
 
    public void makeInvisible() {
        if (visible)
           myFrame.hide();
        visible = false;
    }


    /**
     * Arms one pass of mainloop; newFile and initializeBean call it right before calling mainloop.
     */
    public void startIteration() {
        startIteration = true;
    }

  /**
   * Runs at most one decoding pass per startIteration() call. Outside stand-alone mode it fires
   * event 1003, reads pin 0, decodes, bounds the picker, writes the result to pin 10 and fires
   * 1001. Stand-alone mode with dependFromTopic does the same without events or writing. Both
   * branches clear startIteration and return.
   */
  public void mainloop() {
	System.out.println("Version 2.0"); 
	
	try{
		// Waits 200 ms before checking the flags; an interrupt is only printed.
		Thread.sleep(200);
	} catch(Exception ex){ 
		System.out.println("Fehler Nr:143966"); 
	}
	
	if (!standAlone) {
		if (startIteration) {
		
		
		  System.out.println("Run in non StandAlone modus"); 

		  fireCommunicationEvent( new ItBeanCommunicationEvent( this , 1003 , null ) );
		
		  HuffFileYUV myinput = readHuff(0);

		  if (myinput != null) {
			myHD_run.setHuffFileYUV(myinput);
			myFrame.appendText(LANGUAGE.ENCODE_FILE);
			myFrame.appendText(LANGUAGE.PLEASE_WAIT);
			myFrame.appendText("");
			myHD_run.decodeYUVImage();

		  X=myHD_run.getXNumber();
		  // The picker takes zero-based maxima, so an image 40 blocks wide allows columns 0 to 39.
		  myYUVselect.setMaxXNumber(X-1);
		  Y=myHD_run.getYNumber();
		  myYUVselect.setMaxYNumber(Y-1);
		  }
     
		  // A null input leaves the picker bounds and the decoder untouched and marks the file as
		  // not decoded, which blocks play and forwards.
		  fileEncoded = (myinput != null);
		  

		  if(fileEncoded)
		  {
			myFrame.appendText(LANGUAGE.FILE_ENCODED);
			myFrame.appendText(LANGUAGE.PLEASE_SELECT);
			myFrame.appendText("");
				  
			// Done only on success: the decoded matrix goes to output pin 10 with datatype 3537,
			// the type that pin was created with.
			writeIHuff(myHD_run.getObjHD(), 10, pins[0].getFilename(),3537); 
	    }
	    else
	    {
			myFrame.appendText(LANGUAGE.ERROR_CAN_NOT_ENCODE_FILE);
			myFrame.appendText("");
	    }

	  
		  startIteration = false;
		  // Fired after startIteration is cleared, pairing with event 1003 fired before the read.
		  fireCommunicationEvent( new ItBeanCommunicationEvent( this , 1001 , null ) );
		  return;
		}
	}
    if (standAlone) {    
	   System.out.println("Run in StandAlone modus"); 
      
      // Stand-alone and tied to the topic: decodes as above, but with no pool write and no events.
      if ( dependFromTopic ) {
        
	    if (startIteration) {
    
    
	      HuffFileYUV myinput = readHuff(0);
	      if (myinput != null) {

			myHD_run.setHuffFileYUV(myinput);
			myFrame.appendText(LANGUAGE.ENCODE_FILE);
			myFrame.appendText(LANGUAGE.PLEASE_WAIT);
			myFrame.appendText("");
			myHD_run.decodeYUVImage();


	      X=myHD_run.getXNumber();
	      myYUVselect.setMaxXNumber(X-1);
	      Y=myHD_run.getYNumber();
	      myYUVselect.setMaxYNumber(Y-1);
	      }
     
	      fileEncoded = (myinput != null);

          if(fileEncoded){
			myFrame.appendText(LANGUAGE.FILE_ENCODED);
			myFrame.appendText(LANGUAGE.PLEASE_SELECT);
			myFrame.appendText("");
          }
          else
          {
			myFrame.appendText(LANGUAGE.ERROR_CAN_NOT_ENCODE_FILE);
			myFrame.appendText("");
          }
          startIteration = false;
          return;
	    }
      }  
      else 
      myYUVselect.setEnable(false);
    }
  
  
  }

  
  /**
   * Fills pin slot i: indices below 10 become inputs, 10 and above outputs. pinProps lists the
   * accepted datatypes, and its first entry also goes into the default filename. The pins array
   * must already exist.
   */
  public void initPin( int i , int [] pinProps ) {  
    pins[i] = new ItBeanPin();

    if (i < 10)
      pins[i].setInputPin( true );    
    else
      pins[i].setInputPin( false );    

 
    Vector v = new Vector();
    for ( int j=0; j < pinProps.length; j++ ) 
      v.addElement( new Integer( pinProps[j] ) );
       

    pins[i].setDatatype( v );
    // For example, beanNumber 5 and pinProps {3540} give the name "5-3540-default000.xxx".
    ItFilename fn = new ItFilename( new String( String.valueOf( beanNumber ) + "-" + String.valueOf( new String( String.valueOf( pinProps[0] ) + "-default" + "000" + ".xxx" ) ) ) ); 
    pins[i].setFilename( fn );
  }

 
  /**
     *********************************************************************************************
     *
     * function: void setTheDTT
     *
     * sets the DTT (dependend text type) to english, german or spanish 
     *
     *	String language key
     *
     * Returns: nothing
     *
     *********************************************************************************************
     */

	public void setTheDTT(String theLang){
		
		// Cleared first, so an unknown key or a failed reflective load leaves DTT null, and
		// initItBeanFrameMenu below would then fail on it.
		DTT = null;
	   
	  
		if ("language1".equals(theLang)){
          
			try
			{
		      // Loaded by class name, so the text class is chosen at run time; each text class
		      // needs an accessible no-argument constructor.
		      DTT = (MainLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage").newInstance();
			}		
			catch (ClassNotFoundException cde1) {
				System.out.println("MainLanguage.java = english not found");
			}
			catch (InstantiationException cde2) {
				System.out.println("InstantiationException english");
			}
			catch (IllegalAccessException cde3) {
				System.out.println("IllegalAccessException english");
			}
        
	   
		}
		else if ("language2".equals(theLang)){

			try
			{
				DTT = (MainLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_De").newInstance();
			}		
			catch (ClassNotFoundException cde1) {
				System.out.println("MainLanguage_De.java = German not found");
			}
			catch (InstantiationException cde2) {
				System.out.println("InstantiationException German");
			}
			catch (IllegalAccessException cde3) {
				System.out.println("IllegalAccessException German");
			}
	   
		}
		
		else if ("language3".equals(theLang)) {
			try
			{
				DTT = (MainLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_Sp").newInstance();
			}		
			catch (ClassNotFoundException cde1) {
				System.out.println("MainLanguage_Sp.java = Spanish not found");
			}
			catch (InstantiationException cde2) {
				System.out.println("InstantiationException spanish");
			}
			catch (IllegalAccessException cde3) {
				System.out.println("IllegalAccessException spanish");
			}
			       
			                        
		}
       // The menus are relabeled on every call, both at start and on a language change.
       initItBeanFrameMenu();
       return ;
	}
	

	public void setTheLang(String theLang){
		
		// Same key handling as setTheDTT, but for the bean's own message texts.
		LANGUAGE = null;
		
		if ("language1".equals(theLang)){
          
			try
			{
		      LANGUAGE = (HDLanguage)Class.forName("kom.itbeankit.mm.coding.common.ittexttypes.HDLanguage").newInstance();
			}		
			catch (ClassNotFoundException cde1) {
				System.out.println("MainLanguage.java = english not found");
			}
			catch (InstantiationException cde2) {
				System.out.println("InstantiationException english");
			}
			catch (IllegalAccessException cde3) {
				System.out.println("IllegalAccessException english");
			}
        
	   
		}
		else if ("language2".equals(theLang)){

			try
			{
				LANGUAGE = (HDLanguage) Class.forName("kom.itbeankit.mm.coding.common.ittexttypes.HDLanguage_De").newInstance();
			}		
			catch (ClassNotFoundException cde1) {
				System.out.println("MainLanguage_De.java = German not found");
			}
			catch (InstantiationException cde2) {
				System.out.println("InstantiationException German");
			}
			catch (IllegalAccessException cde3) {
				System.out.println("IllegalAccessException German");
			}
	   
		}
		
		else if ("language3".equals(theLang)) {
			try
			{
				LANGUAGE = (HDLanguage) Class.forName("kom.itbeankit.mm.coding.common.ittexttypes.HDLanguage_Sp").newInstance();
			}		
			catch (ClassNotFoundException cde1) {
				System.out.println("MainLanguage_Sp.java = Spanish not found");
			}
			catch (InstantiationException cde2) {
				System.out.println("InstantiationException spanish");
			}
			catch (IllegalAccessException cde3) {
				System.out.println("IllegalAccessException spanish");
			}
			       
			                        
		}
       // Relabels the menus again; callers invoke it right after setTheDTT, so the menus are set
       // twice with the same texts.
       initItBeanFrameMenu();

       return ;
	}


    /**
     *********************************************************************************************
     *
     * function: void initializeBean()
     *
     * loads the language texts and sets the texts from the button, menues and the 
     * explanation text area to the apropriate language.
     *
     * Returns: nothing
     *
     *********************************************************************************************
     */


    public void initializeBean()
    {
        /**
         * initialize the ItBeanFrame
         */
        
     myFrame = new ItBeanFrame();
    
     ///////// initialize the ItBeanFrameMenu /////////
    
     initmyFrame();
     ///////// initialize the EventListener /////////
    
     try
     {   
       // Registers this bean for the frame's buttons and menus. The frame accepts only one
       // listener, and a second attempt is only printed.
       myFrame.addItBeanFrameListener( this );      
     }
     catch (TooManyListenersException e)
     {
       System.out.println("Already a listener " + e);
     }

     
     ///////// create pins of the bean /////////
    
     pins = new ItBeanPin[20];

     //////// HuffYUV Input pin = 3540 /////////

     initPin(0,new int[]{3540});

     //////// output pin = 3537 /////////
      
     initPin(10,new int[]{3537});

      myFrame.setTitle("Huffman Decoding");

      myFrame.enableButtons( 7000, false );  // 7000 = PAUSE_BUTTON              
      myFrame.enableButtons( 7001, false );  // 7001 = BACKWARD_BUTTON              
      myFrame.enableButtons( 7002, true  );  // 7002 = FORWARD_BUTTON     
           

        //////Create the objekts/////
      
        myHD_run = new Run_HD_QUA();
		// Created here, after the language texts are loaded and before their labels are set from
		// LANGUAGE.
		myYUVselect = new YUVselect();
	    myHDView   = new HDView();
	    

        //////set the Label of the Textfields /////

		myHDView.setEncodedTextAreaLabel(LANGUAGE.LABEL_ENCODED);
		myHDView.setDecodedTextAreaLabel(LANGUAGE.LABEL_DECODED);
		myHDView.setSizeLabel(LANGUAGE.LABEL_SIZE);
        

	    //////// initialize the TopPanel of the BeanFrame ////////


		myFrame.setTopComponent(myHDView);

    
        myFrame.setNumberOfLevels( 1 );


      myFrame.enableButtons( 7001, false );   // 7001 = BACKWARD_BUTTON              
      myFrame.enableButtons( 7004, false );

      myFrame.setVisible( true );

      myFrame.appendText( "" );        
      myFrame.appendText( LANGUAGE.START_TOUR );        
    
    
    /** 
    * initialize the YUVselect panel and load the default file
    */
    	if (dependFromTopic) {
		  // Only when tied to the topic does the bean show the picker and decode the default input
		  // during initialization, so dependFromTopic and standAlone must be set before this
		  // method runs.
		  myFrame.setBottomRightComponent(myYUVselect);
     //////// YUVselect Listener /////////
 
	      SymAccept lSymAccept = new SymAccept();
    
		  myYUVselect.addAcceptListener(lSymAccept);

		  // Pin 0 gets the default input name before the pass, but the data itself is read from
		  // the URL set with setTheFileURL.
		  first = true;
	      ItFilename fn = new ItFilename( "00-000-3540-flower.huf" ); 
	      pins[0].setFilename( fn );
	      startIteration();
	      mainloop();
		}
    }
    

    /**
     *********************************************************************************************
     *
     * function: void initmyFrame
     *
     * initializes the language texts of the frame
     *
     *	nothing
     *
     * Returns: nothing
     *
     *********************************************************************************************
     */
    public void initmyFrame()
    { 
      // Loads both text sets for theLanguage. Both calls relabel the menus of myFrame, which must
      // already exist.
      setTheDTT( theLanguage );
	  setTheLang( theLanguage);
      myFrame.validate();

    }
    

    /**
     *********************************************************************************************
     *
     * function: void initItBeanFrameMenu
     *
     * sets the menu labels of the ItBeanFrame
     *
     *	nothing
     *
     * Returns: nothing
     *
     *********************************************************************************************
     */
    public void initItBeanFrameMenu()
    {
      // initialize ItBeanFrame - File - Menu
      
      myFrame.FileMenu.setLabel(DTT.FILE_MENU_LABEL);
      // Needs DTT loaded; each frame menu and item takes its label from the matching DTT field.
      myFrame.itBeanNew.setLabel(DTT.NEW_ITEM_LABEL);
      myFrame.itBeanOpen.setLabel(DTT.OPEN_ITEM_LABEL);
      myFrame.itBeanSave.setLabel(DTT.SAVE_ITEM_LABEL);
      myFrame.itBeanSaveAs.setLabel(DTT.SAVEAS_ITEM_LABEL);
      myFrame.itBeanExit.setLabel(DTT.EXIT_ITEM_LABEL);
  
      // initialize ItBeanFrame - Options - Menu
      
      myFrame.OptionsMenu.setLabel(DTT.OPTIONS_MENU_LABEL);

      // initialize ItBeanFrame - Options - Language - Menu
      
      myFrame.languageMenu.setLabel(DTT.LANGUAGE_MENU_LABEL);
      myFrame.language1MenuItem.setLabel(DTT.LANGUAGE1_ITEM_LABEL);
      myFrame.language2MenuItem.setLabel(DTT.LANGUAGE2_ITEM_LABEL);
      myFrame.language3MenuItem.setLabel(DTT.LANGUAGE3_ITEM_LABEL);
      
      // initialize ItBeanFrame - Options - Explanation - Menu
      
      myFrame.ExplanationMenu.setLabel(DTT.EXPLANATION_MENU_LABEL);
      myFrame.checkboxMenuItem1.setLabel(DTT.EXPLANATION1_ITEM_LABEL);
      myFrame.checkboxMenuItem2.setLabel(DTT.EXPLANATION2_ITEM_LABEL);
      myFrame.checkboxMenuItem3.setLabel(DTT.EXPLANATION3_ITEM_LABEL);

      // initialize ItBeanFrame - Help - Menu
      
      myFrame.helpMenu.setLabel(DTT.HELP_MENU_LABEL);
      myFrame.itBeanGuidedTour.setLabel(DTT.GUIDEDTOUR_ITEM_LABEL);
      myFrame.itBeanAbout.setLabel(DTT.ABOUT_ITEM_LABEL);
    }
    
    
    /**
     *********************************************************************************************
     *
     * function: void myYUVselect_acceptMatrix(AcceptEvent)
     *
     * indicate which coefficient matrix? Y / U / V ?
     * and which block will be viewd  
     *
     *	AcceptEvent
     *
     * Returns: nothing
     *
     *********************************************************************************************
     */


    void myYUVselect_acceptMatrix(AcceptEvent event) 
    {
        // Marks that a block was chosen, which play and forwards require. Resets both the view and
        // the decoder so that no state of an earlier block remains.
        b_m_Selected=true;
		tmp_String2 = new String[1];
		i=0;
		myHDView.Reset();
        myHD_run.reset();
		matrix = event.matrix;
        xnum = event.xnum;
        ynum = event.ynum;
		forwardStop = false;

		// The selection is stored in LANGUAGE before BLOCK_SELECTED() is called below.
		LANGUAGE.setMatrix(matrix);
		LANGUAGE.setX(xnum);
		LANGUAGE.setY(ynum);

		X=myHD_run.getXNumber();
		Y=myHD_run.getYNumber();
		StringBuffer txt = new StringBuffer();

		// Re-enabled on each selection, since play and the end of forwards disable it.
		myFrame.enableButtons( 7002, true  );  // 7002 = FORWARD_BUTTON

		
        // Without a loaded file only an error text is shown, and the view stays reset.
        if (!fileLoaded){
			myFrame.appendText(LANGUAGE.ERROR_ACCEPT_PRESSED);
		
		}       
		else {
		  myFrame.appendText(LANGUAGE.PLEASE_WAIT);  
      
		  // The pair 1000/1000 is refused with a console message only; nothing is loaded into the
		  // view.
		  if (xnum == 1000 && ynum == 1000){
			System.out.println("Die Datei wurde Blockweise kodiert, demnach k\u00f6nnen nur Bl\u00f6cke angew\u00e4hlt werden.");
		  }
		  
		  else {
		    			
			  // These are three independent tests, so a char other than Y, U or V keeps codedText
			  // and thisHash from the previous selection.
			  if(matrix=='Y'){
				codedText = myHD_run.getCodedBlockY(xnum,ynum);
				thisHash = myHD_run.getHashY(xnum,ynum); 
			  }
			  if(matrix=='U'){
				codedText = myHD_run.getCodedBlockU(xnum,ynum);
				thisHash = myHD_run.getHashU(xnum,ynum); 
			  }
			  if(matrix=='V'){
				codedText = myHD_run.getCodedBlockV(xnum,ynum);
				thisHash = myHD_run.getHashV(xnum,ynum); 
			  }


			myHDView.setEncodedTextArea(codedText);

			myFrame.appendText(LANGUAGE.BLOCK_SELECTED());
			myFrame.appendText(LANGUAGE.TO_ENCODE);

			myHDView.setEncodedSize(myHD_run.getEncSize(codedText));
			myHDView.setHuffTable(thisHash);
			// The decoder keeps this text and table as the input for the later decodeBit steps in
			// forwards.
			myHD_run.setTxt2Decode(codedText);
			myHD_run.setHasForTxt(thisHash);
		  }
		}

		
		myFrame.validate();
	
    }

	

  
/*
 *  decodes the whole selected block at once
 */
  
   
    public void play ( ItBeanFrameEvent e ) 
    {  
		
		// Starts from a reset decoder, so any stepwise progress from forwards is discarded.
		myHD_run.reset();
		myHDView.setAppendText("");
		myHDView.setDecodeElement("");

      // Needs a decoded file and an accepted block; otherwise only an error text is shown.
      if ( fileEncoded && b_m_Selected ) {

		StringBuffer newStr = new StringBuffer();

        myFrame.appendText( LANGUAGE.PLEASE_WAIT);  
        myHDView.clearDecodedTextArea();
	
		
		if(xnum == 1000 && ynum == 1000){
		  System.out.println("Die *.huf Dateien wurde Blockweise kodiert, demnach kann auch nur Blockweise dekodiert werden.");
		}
		else {	  

		  
		  // tmp_String keeps its previous array if the matrix char is none of Y, U or V.
		  if(matrix=='Y'){
			tmp_String = myHD_run.getDecodedBlockY(xnum,ynum); 
		  }
		  
		  if(matrix=='U'){
			tmp_String = myHD_run.getDecodedBlockU(xnum,ynum); 
		  }
		  
		  if(matrix=='V'){
			tmp_String = myHD_run.getDecodedBlockV(xnum,ynum); 
		  }
		  
		              
		// Passes each decoded value of the block to the view with a trailing space.
		for (int i = 0; i < Array.getLength(tmp_String); i++) {
			 myHDView.setDecodedTextArea(tmp_String[i] + " ");
		  }
		myFrame.appendText(LANGUAGE.ENCODED_BLOCK());
		myFrame.appendText(LANGUAGE.SELECT_AGAIN); 
		myHDView.setDecodedSize(myHD_run.getDecSize(tmp_String));
		}
		
		// After a full decode, stepping is switched off until a new block is accepted.
		myFrame.enableButtons( 7002, false  );  // 7002 = FORWARD_BUTTON

      }   
      else{
		 myFrame.appendText(LANGUAGE.ERROR_FORWARD_PRESSED);
	  }

      pause( e ) ;
      myFrame.validate();
    }
  

    /**
     *********************************************************************************************
     *
     * function: void stop (ItBeanFrameEvent)
     *
     *	ItBeanFrameEvent
     *
     * Returns: nothing
     *
     *********************************************************************************************
     */
	
    public void stop ( ItBeanFrameEvent e ) 
    { 
      
    }
    
    /**
     *********************************************************************************************
     *
     * function: void pause(ItBeanFrameEvent)
     *
     *	ItBeanFrameEvent
     *
     * Returns: nothing
     *
     *********************************************************************************************
     */

    public void pause ( ItBeanFrameEvent e ) 
    { 
      
    }
  
 
    /**
     * Routes the frame's hide request through makeInvisible so that the visible flag stays in
     * step.
     */
    public void hide ( ItBeanFrameEvent e ) 
    { 
      makeInvisible();
    }
    
    
    /**
     *********************************************************************************************
     *
     * function: void backwards(ItBeanFrameEvent)
     *
     *	ItBeanFrameEvent
     *
     * Returns: nothing
     *
     *********************************************************************************************
     */

    public void backwards ( ItBeanFrameEvent e )
		{ 
      
    }
    
    /**
     * Does one decoding step per click on the selected block. forwardStop is read from the decoder
     * before the step, so the forward button goes off on the click after the decoder reports its
     * end.
     */
    public void forwards( ItBeanFrameEvent e ) 
    { 
	 
	forwardStop = myHD_run.getForwardStop();

	if(!forwardStop)
	{      
	  if ( fileEncoded && b_m_Selected ) {  
		  
		if(xnum == 1000 && ynum == 1000){
		  System.out.println("Die *.huf Dateien wurde Blockweise kodiert, demnach kann auch nur Blockweise dekodiert werden.");
		}
		else { 
      
		  // The previous hit result goes in and the new one comes out. When it is true, the
		  // decoder's decoded text is shown as the current element and passed on with a space;
		  // when it is false, only the append text is updated and the element is blanked.
		  hit = myHD_run.decodeBit(hit);    

		  if (hit) {

			myHDView.setAppendText(myHD_run.getAppendText());
			myHDView.setDecodeElement(myHD_run.getDecodedText());
			myHDView.setDecodedTextArea(myHD_run.getDecodedText() + " ");
		  }
		  else {
			myHDView.setAppendText(myHD_run.getAppendText());
			myHDView.setDecodeElement(" ");
		  }
		}
	  }
	}
	else{
	  System.out.println("Ende des Forwards");
	  myFrame.enableButtons( 7002, false  );  // 7002 = FORWARD_BUTTON     		
	}     
	
	myFrame.validate();
	}
    
    
    /**
     *********************************************************************************************
     *
     * function: void newFile(ItBeanFrameEvent)
     *
	 * loads the default file again and restarts the iteration
     *
     *	ItBeanFrameEvent
     *
     * Returns: nothing
     *
     *********************************************************************************************
     */

    public void newFile( ItBeanFrameEvent e ) 
    { 

    // Resets the decoder and reruns one pass with the default pin name; the data again comes from
    // the URL in getTheFileURL.
    first=true;
    myHD_run.reset();
	
	ItFilename fn = new ItFilename( "00-000-3540-flower.huf" ); 
    pins[0].setFilename( fn );
	startIteration();
	mainloop();
		
    }
    
    
    /**
     *********************************************************************************************
     *
     * function: void toBegin( ItBeanFrameEvent e )
     *
     * unused
     *
     *	ItBeanFrameEvent
     *
     * Returns: nothing
     *
     *********************************************************************************************
     */

  public void toBegin( ItBeanFrameEvent e ) 
  {
  }


    public void openURL( ItBeanFrameEvent e ) 
    { 

    }
    
    
    public void save( ItBeanFrameEvent e ) 
    { 
      
    }


    public void saveAs( ItBeanFrameEvent e ) 
    { 

    }      
    
    public void exit( ItBeanFrameEvent e ) 
    { 
      // Opens the frame's quit dialog; this method itself does not end the bean.
      QuitDialog qd = new QuitDialog( myFrame , false );
      qd.setVisible( true );
    }

    
    /**
     *********************************************************************************************
     *
     * function: void levelUp( ItBeanFrameEvent )
     *
     * change level from 1 to 2 
     *
     *	ItBeanFrameEvent
     *
     * Returns: nothing
     *
     *********************************************************************************************
     */
    
    public void levelUp( ItBeanFrameEvent e ) 
    { 
		// level has no upper bound here; only the value 2 resets the view, enables forward and
		// disables button 7003.
		level++;
		i=0;
		myFrame.clearTextArea(); 
		if(level == 2){
			myFrame.appendText(LANGUAGE.START_TOUR);
			myHDView.Reset();

			myFrame.enableButtons( 7002, true );  // 7002 = forward_BUTTON     		
			myFrame.enableButtons( 7003, false );
			
		} 

    myFrame.validate();
    }
    
    
    /**
     *********************************************************************************************
     *
     * function: void levelDown( ItBeanFrameEvent )
     *
     * change level from 2 to 1
     *
     *	ItBeanFrameEvent
     *
     * Returns: nothing
     *
     *********************************************************************************************
     */


    public void levelDown( ItBeanFrameEvent e ) 
    { 

		// At any level this disables buttons 7001 and 7002 and enables 7003; only level 1 also
		// resets the view.
		level--;
		i=0;
		myFrame.enableButtons( 7001, false   );
		myFrame.enableButtons( 7002, false   );
		myFrame.enableButtons( 7003, true   );
		myFrame.clearTextArea();
		if(level == 1){
			myFrame.appendText(LANGUAGE.START_TOUR);
			myHDView.Reset();
		}
		myFrame.enableButtons( 7002, false  );  // 7002 = forward_BUTTON     		

	myFrame.validate();

    }

    
    public void levelChanged ( ItBeanFrameEvent e ) 
    { 

    }


    public void languageChanged(ItBeanFrameEvent e){

      // The event command is the language key, for example "language2", and it is kept so that
      // later calls use it.
      theLanguage = e.getCommand();
      // change Menuitems here

      setTheDTT( theLanguage );
	  setTheLang( theLanguage);

      myFrame.clearTextArea(); 
      myFrame.appendText( "" );

         
      // Only these two view labels are set again here.
      myHDView.setEncodedTextAreaLabel(LANGUAGE.LABEL_ENCODED);
      myHDView.setDecodedTextAreaLabel(LANGUAGE.LABEL_DECODED);


      // Levels 1 and 2 show the same prompt.
      if (level == 1){
        myFrame.appendText( LANGUAGE.PLEASE_SELECT);
      }

	  if (level == 2){
        myFrame.appendText( LANGUAGE.PLEASE_SELECT);
      }

	  if (level == 3){
        myFrame.appendText( LANGUAGE.LEVEL_3_START_TOUR);
      }

    }

    
    public void explanationChanged( ItBeanFrameEvent e ) 
    { 
      
    }


  /**
   * Returns the length of the longest value string in h; for example, values "0", "10" and "110"
   * give 3, and an empty table gives 0. Every value must be a String, or the cast throws.
   */
  public int sizeOfTreeLevels ( Hashtable h ) {
    int hier = 0;

    Enumeration hashEnum = h.elements();
    
    while ( hashEnum.hasMoreElements() ) {
        String tmp = (String)hashEnum.nextElement();
      if( hier < tmp.length() )
      {
        hier = tmp.length();
      }
    }
    System.out.println("LengthHash---> " + hier);
    return hier;
  }  
    




    public void guidedTour( ItBeanFrameEvent e ) 
    { 
      // here a guided tour should be initialized
    }
    
    
    public void about( ItBeanFrameEvent e ) 
    { 
      // here a custom "about"-Dialog should appear
    }


    /**
     * Listener on the picker. It forwards an accept only when the event's source is myYUVselect,
     * after clearing newFileToCode and resetting the view.
     */
    class SymAccept implements AcceptListener
	{
	public void acceptMatrix( AcceptEvent e ) 
		{
			if (e.getSource() == myYUVselect )
			{
				System.out.println("Eventi von accept kommt!!!");
				newFileToCode = false;
				myHDView.Reset();
				myYUVselect_acceptMatrix( e );   
			}
		}
	}
}
