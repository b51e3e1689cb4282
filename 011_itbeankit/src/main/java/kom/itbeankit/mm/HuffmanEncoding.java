package kom.itbeankit.mm;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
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

/** * Title: Huffman - codierung von Bilddaten
/* Beschreibung: Huffman - Huffman - codierung von Bilddaten zur Darstellungszwecken
/* Input: File mit 8x8 Bloecke blockorientiertiert als Vektor
/* Output: Endfile von Bloeck  mit 1x1,....,8x8 mit darauf folgenden Bloecken
/* Ausgabe ist eine Iterationen.
/**/

public class HuffmanEncoding extends ItBean implements ItBeanFrameListener
{
  protected Run_HC_QUA myHC_run;
  protected YUVselect  myYUVselect;
  protected HCView     myHCView;
  protected ItBeanFrame  myFrame;
  protected volatile boolean      startIteration = false;  //Iteration comming from outside ?
  protected MainLanguage DTT;             // Variable for MainLanguage
  protected HCLanguage   LANGUAGE ;       // Variable for HCLanguage
  protected String theLanguage = "language1"; // Defines the language used

  protected char         matrix;
  protected int          xnum ;
  protected int          ynum ;
  protected Vector[]     treeVectors;    // save the encoding
  protected Vector       treeNodes;      // process by tree levels
  protected Hashtable    hash;
  protected int          size;
  protected short[]      tmp_short;
  protected String       tmp_String;
  protected String[]     tmp_String2;    // for the angazata text
  protected String       newStr   = "";  // for the text to decoded
  protected String[]     textString;     // Endtext in String-Array
  protected String[]     encTextString;  // encoted text in String-Array
  protected int          X;
  protected int          Y;
  protected int          i;
  protected int          level    = 1;   // beginn at Lev1
  protected boolean      play     = false;
  protected boolean      fileLoaded   = false;
  protected boolean      fileEncoded  = false;
  protected boolean      b_m_Selected = false;// muss man davor etwas w√§hlen ???
  protected boolean      l2_end  = true;
  protected boolean      standAlone = false;
  protected boolean      dependFromTopic = true;  // if standAlone is true then is important
  protected boolean      newFileToCode = false; // new text entered to be decoded
  protected int          length;
  protected int       bild   =  1 ;
  protected int       stepCount ;

  protected String directori = "coding/huffman/data/";
  protected String directori2 = "../../kom/itbeankit/mm/coding/huffman/data/";

  protected String thefile;
  /**
   * Set the URL of the file to compute
  */
  public void setTheFileURL(String file)
  {
  	thefile=file;
  }
  public String getTheFileURL()
  {
  	return thefile;
  }

  /**
    * Read a file according to the ItBeanIO input filename and return a QuantMatrix
    * This file was written in the last iteration to this filename. That is in
    * principle of the ItBean realisation.
    * After reading from the file system the file stay there
    * @return the QuantMatrix read, or null if reading failed
    */
   protected QuantMatrix readQUA(int pinNo)	{
    System.out.println("in read");
	QuantMatrix matrix = null;

	ItFilename tempfilename = new ItFilename(pins[pinNo].getFilename().getFilename());//wird nur gebraucht, um Iterationsnummer abzuspeichern, im naechsten Prozess
	tempfilename.setIterationNumber(this.getIterationNumber());
	pins[pinNo].setFilename(tempfilename);
  first = true;
	if (first) {
		try
		{
			myFrame.appendText(LANGUAGE.READ_FILE);
    		myFrame.appendText("Reading..."+pins[0].getFilename().getFilename()+"\n");
    		myFrame.appendText(LANGUAGE.PLEASE_WAIT);
			URL theUrl = new URL(getTheFileURL());
			URLConnection connection = theUrl.openConnection();
			connection.setDoInput(true);
			connection.setDoOutput(false);
			connection.setAllowUserInteraction(false);
                        System.out.println("URL= "+theUrl);
                        System.out.println("URL= "+theUrl.openStream());
			ObjectInputStream myObj = openMatrixStream( theUrl.openStream() );
			matrix = (QuantMatrix)myObj.readObject();
                        myFrame.appendText(LANGUAGE.FILE_READED);
			fileLoaded = true;
		    }
		catch(Exception e)
		{
			myFrame.appendText(LANGUAGE.ERROR_CAN_NOT_READ_FILE);
			System.out.print("myObj "+e);
	    fileLoaded = false;
		}
	}
	else {
 	    myFrame.appendText(" reading from Datapool: " + pins[pinNo].getFilename().getFilename());
	    while ( matrix == null) {
         	matrix = (QuantMatrix)pool.get( pins[pinNo].getFilename().getFilename() );
	    }

	    myFrame.appendText(LANGUAGE.FILE_READED);
	    fileLoaded = true;

	}
	return(matrix);
  }

  /**
    * Opens an object stream that only resolves classes of the platform
    * and of this program, as used by the QuantMatrix files.
    */
  private static ObjectInputStream openMatrixStream(InputStream in) throws IOException {
    return new ObjectInputStream(in) {
      protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        if (!isMatrixClassName(desc.getName())) {
          throw new InvalidClassException(desc.getName(), "class not accepted");
        }
        return super.resolveClass(desc);
      }
    };
  }

  private static boolean isMatrixClassName(String name) {
    int dim = 0;
    while (dim < name.length() && name.charAt(dim) == '[') {
      dim++;
    }
    if (dim > 0) {
      String element = name.substring(dim);
      if (element.length() == 1) {
        return true;
      }
      if (element.startsWith("L") && element.endsWith(";")) {
        name = element.substring(1, element.length() - 1);
      } else {
        return false;
      }
    }
    return name.startsWith("java.") || name.startsWith("kom.itbeankit.");
  }

  /**
    * Write the Huffman file to the filename of the given output pin, either
    * into the data pool or, if last is set, to the file system.
    * @return always true
    */

  protected boolean writeHuff( HuffFileYUV huff, int pinNo, ItFilename name, int type ) {

        pins[pinNo].getFilename().setName(pins[0].getFilename().getName());
        pins[pinNo].getFilename().setSuffix("huf");
	pins[pinNo].getFilename().setIterationNumber(getIterationNumber());
	pins[pinNo].getFilename().setDatatype(type);

	last = false;
	if (last) {
          System.out.println("begins to write file");
          try {
	        myFrame.appendText("write file..."+pins[pinNo].getFilename().getFilename()+"\n");

                OutputStream os = new  FileOutputStream( directori2 + pins[pinNo].getFilename().getFilename() );
                System.out.println("directori2 "+directori2);
                ObjectOutputStream oos = new ObjectOutputStream( os );
                oos.writeObject( huff );

          } catch (Exception e) {
	    System.out.println("bloed");
	    System.out.flush();
          }
	}
	else {
	    myFrame.appendText("writing to DataPool: "+pins[pinNo].getFilename().getFilename() + "\n");
		pool.put( pins[pinNo].getFilename().getFilename(), huff );

	}
  myFrame.appendText("end writing\n");
  return(true);
  }


  class SymAccept implements AcceptListener {  //Listener for accept-button
    public void acceptMatrix(AcceptEvent event) {
      Object object = event.getSource();
      if(object == myYUVselect) {
            	System.out.println("Event von accept kommt!!!");
                    newFileToCode = false;
		    myHCView.setClear1window();
		    myHCView.setClear2window();
		    myYUVselect_acceptMatrix(event);
      }
    }
  }

  //Setter
  public void setStandAlone(boolean b){
    standAlone =b ;
  }
  public void setDependFromTopic(boolean b){
    dependFromTopic =b ;
  }
  //++++++++++++++++++++++++++++++++++++++++++++

  /**
   * If ItBean has to be visible this method calls the make
   * visible method from ItBeanFrame
   */
  public void makeVisible(){
    if ( visible == false ) {
      myFrame.show();
    }
    visible = true;
  } // makeVisible

  /**
   * If ItBean has to get invisible  this method calls the make
   * invisible method from ItBeanFrame
   */
  public void makeInvisible(){
    if ( visible == true ) {
  	myFrame.hide();
    }
    visible = false;
  } // makeInvisible

  public void startIteration() {
    startIteration = true;
  } // startIteration


  /**
   * This Method contains the class specific computing of the Huffman
   * encoding.
   */
  public void mainloop() {
    System.out.println("Version 2.0");
    try {
      Thread.sleep(200);
    } catch(Exception ex) {
      System.out.println("Fehler Nr:143966");
    }
    if( standAlone == false ) { //mit Controllbean
      if ( startIteration ) {
        System.out.println("Run in non StandAlone modus");
        fireCommunicationEvent( new ItBeanCommunicationEvent(this, 1003, null));
        QuantMatrix quant = readQUA(0);
        if (quant != null) {
        // setQuantMatrix übergibt Werte von QUA.file an Run.-file
        // .QUA file wurde unter  readQUA() gelesen
        myHC_run.setQuantMatrix( quant );

        myFrame.appendText(LANGUAGE.ENCODE_FILE);
    	myFrame.appendText(LANGUAGE.PLEASE_WAIT); //warte bis ende von coding !
    	myFrame.appendText("");
    	myHC_run.Run_HC_YUV();  //<----HIER WIRD EIGENTLICH CODIERUNG DURCHGEFUEHRT
        X = myHC_run.getXNumber() ;
        myYUVselect.setMaxXNumber(X-1);
        Y = myHC_run.getYNumber() ;
        myYUVselect.setMaxYNumber(Y-1);
        }
        fileEncoded = (quant != null);

        if( fileEncoded == true){
          myFrame.appendText(LANGUAGE.FILE_ENCODED);
          myFrame.appendText(LANGUAGE.PLEASE_SELECT);
          myFrame.appendText("");
          HuffFileYUV huffEnc  = myHC_run.getFileHuff();
          writeHuff(huffEnc, 10, pins[0].getFilename(),3540); //  --->Ausgang vom Huffencoding auf Pin 10
        }
        else{
          myFrame.appendText(LANGUAGE.ERROR_CAN_NOT_ENCODE_FILE);
          myFrame.appendText("");
        }


        startIteration = false;
        fireCommunicationEvent( new ItBeanCommunicationEvent(this, 1001, null));
      }

    }//ende mit controlbean

    else{  //StandAlone
        System.out.println("Run in StandAlone modus");
    	if ( dependFromTopic ) { // if the parent of the Huffman is a Topic Bean
            if ( startIteration ) {
                QuantMatrix quant = readQUA(0);
                if (quant != null) {
                // setQuantMatrix übergibt Werte von QUA.file an Run.-file
                // .QUA file wurde unter  readQUA() gelesen
                myHC_run.setQuantMatrix( quant );
                myFrame.appendText(LANGUAGE.ENCODE_FILE);
                myFrame.appendText(LANGUAGE.PLEASE_WAIT); //warte bis ende von coding !
                myFrame.appendText("");
                myHC_run.Run_HC_YUV();  //<----HIER WIRD EIGENTLICH CODIERUNG DURCHGEFUEHRT
                X = myHC_run.getXNumber() ;
                myYUVselect.setMaxXNumber(X-1);
                Y = myHC_run.getYNumber() ;
                myYUVselect.setMaxYNumber(Y-1);
                }
                fileEncoded = (quant != null);

               if( fileEncoded == true){
                   myFrame.appendText(LANGUAGE.FILE_ENCODED);
                   myFrame.appendText(LANGUAGE.PLEASE_SELECT);
                   myFrame.appendText("");
                 }
                 else{
                   myFrame.appendText(LANGUAGE.ERROR_CAN_NOT_ENCODE_FILE);
                   myFrame.appendText("");
                 }
    	       startIteration = false;
    	    }
    	}
    	else{
                myYUVselect.setEnable(false); // disable User Selection
        }
    } //ende StandAlone Modus
  }//mainloop


  /**
    * This method initialize the input and output pins.
    * @param pinNumber
    * @param dataTypes
    */
  public void initPin(int pinNumber, int[] dataTypes) {
        pins[pinNumber]           = new ItBeanPin();
      	if (pinNumber <10 ) {pins[pinNumber].setInputPin(true);}
        else pins[pinNumber].setInputPin(false);
        Vector types = new Vector();
    	for (int i=0; i<dataTypes.length; i++){
       		types.addElement ( new Integer(dataTypes[i]) );
    	}
    	pins[pinNumber].setDatatype( types );
    	ItFilename fn = new ItFilename(String.valueOf(beanNumber)+"-" +
            String.valueOf(dataTypes[0]  + "-" + "default000.xxx" ) );
      pins[pinNumber].setFilename( fn );
  }
//Language part
  // sets the MainLanguage depending on the three different possible languages.
   public void setTheDTT( String lang ) {

    DTT = null;
                 if( lang == "language1" ) {
                       try {
                                DTT = (MainLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage").newInstance();
                       }  catch(ClassNotFoundException e) {
                            System.out.println("MainLanguage.java = english not found");
                       }
                       catch(InstantiationException e) {
                            System.out.println("InstantiationException english");
                       }
                       catch(IllegalAccessException e) {
                            System.out.println("IllegalAccessException english");
                       }
                 } else if( lang == "language2" ) {
                       try {
                                DTT = (MainLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_De").newInstance();
                       }  catch(ClassNotFoundException e) {
                            System.out.println("MainLanguage_De.java = German not found");
                       }
                       catch(InstantiationException e) {
                            System.out.println("InstantiationException German");
                       }
                       catch(IllegalAccessException e) {
                            System.out.println("IllegalAccessException German");
                       }
                 } else if( lang == "language3" ) {
                       try {
                                DTT = (MainLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_Sp").newInstance();
                       }  catch(ClassNotFoundException e) {
                            System.out.println("MainLanguage_Sp.java = Spanish not found");
                       }
                       catch(InstantiationException e) {
                            System.out.println("InstantiationException spanish");
                       }
                       catch(IllegalAccessException e) {
                            System.out.println("IllegalAccessException spanish");
                       }
                 }

    initItBeanFrameMenu();

    return;
   }

  // sets the HCLanguage depending on the three different possible languages.
   public void setTheLang( String lang ) {

    LANGUAGE = null;

                 if( lang == "language1" ) {
                       try {
                                LANGUAGE = (HCLanguage) Class.forName("kom.itbeankit.mm.coding.common.ittexttypes.HCLanguage").newInstance();
                       }  catch(ClassNotFoundException e) {
                            System.out.println("MainLanguage.java = english not found");
                       }
                       catch(InstantiationException e) {
                            System.out.println("InstantiationException english");
                       }
                       catch(IllegalAccessException e) {
                            System.out.println("IllegalAccessException english");
                       }
                 } else if( lang == "language2" ) {
                       try {
                                LANGUAGE = (HCLanguage) Class.forName("kom.itbeankit.mm.coding.common.ittexttypes.HCLanguage_De").newInstance();
                       }  catch(ClassNotFoundException e) {
                            System.out.println("MainLanguage_De.java = German not found");
                       }
                       catch(InstantiationException e) {
                            System.out.println("InstantiationException German");
                       }
                       catch(IllegalAccessException e) {
                            System.out.println("IllegalAccessException German");
                       }
                 } else if( lang == "language3" ) {
                       try {
                                LANGUAGE = (HCLanguage) Class.forName("kom.itbeankit.mm.coding.common.ittexttypes.HCLanguage_Sp").newInstance();
                       }  catch(ClassNotFoundException e) {
                            System.out.println("MainLanguage_Sp.java = Spanish not found");
                       }
                       catch(InstantiationException e) {
                            System.out.println("InstantiationException spanish");
                       }
                       catch(IllegalAccessException e) {
                            System.out.println("IllegalAccessException spanish");
                       }
                 }

    initItBeanFrameMenu();

    return;
   }

  /**
    * This method initialize the ItBeans internal specific values and generates
    * the ItBeanFrame.
    */
  public void initializeBean() {
  	myFrame             = new ItBeanFrame();
  	initmyFrame();
    try {
        myFrame.addItBeanFrameListener(this);
    } catch (TooManyListenersException erm) {
        System.out.println("Already a listener " + erm);
    }
    pins = new ItBeanPin[20];// Maximum number of pins!!!!!

    // on pin 0 the quantized input file is expected.
    initPin(0, new int[]{3537});
    // on pin 10 the huffmann codated file will written.
    initPin(10, new int[]{3541});

  	
  	myFrame.setTitle("Huffman Encoding");
  	myFrame.enableButtons(7000,false);// disable buttons
    	myFrame.enableButtons(7001,false);
    	myFrame.enableButtons(7002,false);
    	myFrame.enableButtons(7004,false);
    	myHC_run = new Run_HC_QUA();
    	myYUVselect = new YUVselect();
      myHCView = new HCView();
        myHCView.setLabelForFirstPanel(LANGUAGE.LABEL_UNENCODED);
        myHCView.setLabelForSecondPanel(LANGUAGE.LABEL_ENCODED);
        myHCView.setLabelEfficiency(LANGUAGE.LABEL_EFFICIENCY);
        myHCView.setLabelSize(LANGUAGE.LABEL_SIZE);
      myFrame.setTopComponent(myHCView);
      myFrame.setNumberOfLevels(2);
      myFrame.enableButtons(7001,false);

      myFrame.setVisible(true);
      myFrame.appendText("");
      myFrame.appendText(LANGUAGE.START_TOUR);
     //+++++++++++++++++++++++++++++++++
    // if the parent of the Huffman is a Topic Bean
    // dependFromTopic = true (setDependFromTopic aufgerufen)



    	if ( dependFromTopic ) {
           myFrame.setBottomRightComponent(myYUVselect);

              SymAccept lSymAccept = new SymAccept();
              myYUVselect.addAcceptListener(lSymAccept); //action to accept button of myYUVselect
              first = true;
              ItFilename inputFilename = new ItFilename( "01-000-3537-flower.qua" );
              pins[0].setFilename( inputFilename );
              startIteration();
              mainloop();
          }
      	  else {
      	       myYUVselect.setEnable(false);
      	       myFrame.appendText(LANGUAGE.LEVEL_3_START_TOUR);
               }
  }

  /** Sets the language texts of the frame
    */
  public void initmyFrame() {

    setTheDTT( theLanguage );
    setTheLang( theLanguage );


	return;
  }


   public void initItBeanFrameMenu() {

	// File Menu
	myFrame.FileMenu.setLabel(DTT.FILE_MENU_LABEL);
	myFrame.itBeanNew.setLabel(DTT.NEW_ITEM_LABEL);
	myFrame.itBeanOpen.setLabel(DTT.OPEN_ITEM_LABEL);
	myFrame.itBeanSave.setLabel(DTT.SAVE_ITEM_LABEL);
	myFrame.itBeanSaveAs.setLabel(DTT.SAVEAS_ITEM_LABEL);
	myFrame.itBeanExit.setLabel(DTT.EXIT_ITEM_LABEL);
	
    // Options Menu
	myFrame.OptionsMenu.setLabel(DTT.OPTIONS_MENU_LABEL);
	
	// Language Menu
	myFrame.languageMenu.setLabel(DTT.LANGUAGE_MENU_LABEL);
	myFrame.language1MenuItem.setLabel(DTT.LANGUAGE1_ITEM_LABEL);
	myFrame.language2MenuItem.setLabel(DTT.LANGUAGE2_ITEM_LABEL);
	myFrame.language3MenuItem.setLabel(DTT.LANGUAGE3_ITEM_LABEL);
	
	// Explanation Menu
	myFrame.ExplanationMenu.setLabel(DTT.EXPLANATION_MENU_LABEL);
	myFrame.checkboxMenuItem1.setLabel(DTT.EXPLANATION1_ITEM_LABEL);
	myFrame.checkboxMenuItem2.setLabel(DTT.EXPLANATION2_ITEM_LABEL);
	myFrame.checkboxMenuItem3.setLabel(DTT.EXPLANATION3_ITEM_LABEL);
	
	// Help Menu
	myFrame.helpMenu.setLabel(DTT.HELP_MENU_LABEL);
	myFrame.itBeanGuidedTour.setLabel(DTT.GUIDEDTOUR_ITEM_LABEL);
	myFrame.itBeanAbout.setLabel(DTT.ABOUT_ITEM_LABEL);

    return;

   } // initItBeanFrameMenu



    boolean nextGreen = false;

  /**
   * Set the matrix according received signal from YUVselekt
   */
   void myYUVselect_acceptMatrix(AcceptEvent event) {
     if (level == 3) {
       myFrame.appendText(LANGUAGE.LEVEL_3_NOT_ACTIV);
     }
     else {
		b_m_Selected = true;
		tmp_String2 = new String[1] ;
		nextGreen = false;
                i = 0;
		myHCView.Reset();

		if ((level == 2 ))
		{
             myFrame.enableButtons(7002,true);
		   stepCount = 0;
		}

		matrix = event.matrix;
		xnum = event.xnum;
		ynum = event.ynum;

                LANGUAGE.setMatrix(matrix);
                LANGUAGE.setX(xnum);
                LANGUAGE.setY(ynum);

                X = myHC_run.getXNumber();
                Y = myHC_run.getYNumber();
                tmp_short = new short [X*Y *64];

		myHCView.setClear1window();
		myHCView.setClear2window();

		StringBuffer StringB = new StringBuffer();

                if (fileLoaded == false ) {
  	          myFrame.appendText(LANGUAGE.ERROR_ACCEPT_PRESSED);
                }  // if file was not read yet  !!!
                else {

                    myFrame.appendText(LANGUAGE.PLEASE_WAIT);
                    if ((xnum == 1000) & (ynum == 1000)) { // keine Bloecke-Selektion
                        if ( level == 1 ) {
                            if(matrix == 'Y') tmp_short  = myHC_run.getDecY();
      	                    if(matrix == 'U') tmp_short  = myHC_run.getDecU();
      	                    if(matrix == 'V') tmp_short  = myHC_run.getDecV();

                            for ( int i = 0;
                                  i < Array.getLength( tmp_short );
                                  i ++ ) {
                                String str = new Short( tmp_short[i] ).toString();
                                StringB = StringB.append( str );
                                StringB = StringB.append( " ");
                            } // for
                            myHCView.setTextFirst( StringB.toString() );
                            myFrame.appendText( LANGUAGE.MATRIX_SELECTED() );
                            myFrame.appendText(LANGUAGE.TO_ENCODE);
                        } // if ( level == 1 )
                        if (level == 2) {
                            myFrame.appendText(LANGUAGE.LEVEL_2_ONLY_BLOCK);
                            myHCView.setTreeVectors (myHC_run.getTreeVectors());
                        }
                    }
                    else {  // Ausgewaehlte Blocktests
                        if(matrix == 'Y') tmp_short  = myHC_run.getDecY(xnum, ynum);
      	                if(matrix == 'U') tmp_short  = myHC_run.getDecU(xnum, ynum);
      	                if(matrix == 'V') tmp_short  = myHC_run.getDecV(xnum, ynum);
                        for (int i = 0; i < Array.getLength(tmp_short); i++)
                             myHCView.setTextFirst(String.valueOf(new Short(tmp_short[i]).toString()) + " ");
                        myFrame.appendText(LANGUAGE.BLOCK_SELECTED());
                        myFrame.appendText(LANGUAGE.TO_ENCODE);
                    } //else
                } //else fileload != false
                myHCView.setFirstSize(myHC_run.getDecSize(tmp_short));
    } // else level 3
    myFrame.validate();
   }


   /**
    * This method is called when the user presses play
    */
   public void play(ItBeanFrameEvent e) {
    if (newFileToCode == false)   {
    	if (level == 1) {
    		if (( fileEncoded == true ) & (b_m_Selected == true ) ) {
    			myFrame.appendText(LANGUAGE.PLEASE_WAIT);
            		myHCView.setClear2window();
                	if ((xnum == 1000) & (ynum == 1000)) { // keine Bloecke-Selektion
                		if(matrix == 'Y') { tmp_String = myHC_run.getEncY();
            			    myHCView.setHuffTable(myHC_run.getHashY());
                                }
               	                if(matrix == 'U') { tmp_String = myHC_run.getEncU();
            			    myHCView.setHuffTable(myHC_run.getHashU());
                                }
                                if(matrix == 'V') { tmp_String = myHC_run.getEncV();
            			    myHCView.setHuffTable(myHC_run.getHashV());
                                }
      		myHCView.setTextSecond(tmp_String);
      		        myFrame.appendText(LANGUAGE.ENCODED_MATRIX());
      		        myFrame.appendText(LANGUAGE.SELECT_AGAIN);
                	} else {
                                    if(matrix == 'Y') {tmp_String   = myHC_run.getEncY(xnum, ynum);
            			       myHCView.setHuffTable(myHC_run.getHashY(xnum, ynum));
                                    }
                		    if(matrix == 'U') { tmp_String = myHC_run.getEncU(xnum, ynum);
             			        myHCView.setHuffTable(myHC_run.getHashU(xnum, ynum));
                                    }
      		                    if(matrix == 'V') { tmp_String = myHC_run.getEncV(xnum, ynum);
      		               	        myHCView.setHuffTable(myHC_run.getHashV(xnum, ynum));
                                    }
      		myHCView.setTextSecond(tmp_String);
      		    myFrame.appendText(LANGUAGE.ENCODED_BLOCK());
      		    myFrame.appendText(LANGUAGE.SELECT_AGAIN);
                }
      		myHCView.setFirstSize(myHC_run.getDecSize(tmp_short));
                myHCView.setSecondSize(myHC_run.getEncSize(tmp_String));

    		} else {

    		    myFrame.appendText(LANGUAGE.ERROR_FORWARD_PRESSED);
    	    }
    	    pause(e);
    	}

        if (level == 2) {
    		do
    			forwards(e);//bis alle tree-levels angezeigt
    		while (l2_end == false);
    	}
    }

    else{
       if (level != 1) {   //levels > 1 vorwaerts
          do
             forwards(e);     //bis alle tree-levels angezeigt
          while (l2_end == false);
       }
       else {              //level == first  !!!!!!!!!!! benotigt fuer Button level 1 fuer angegebenem Text
          myHCView.setClear2window();
          myHCView.setTextSecond(myHC_run.getTextCoded());    // encoded text
          myHCView.setHuffTable(myHC_run.getCodeTable());     // code table generated
          myHCView.setSecondSize(myHC_run.getEncSize(myHC_run.getTextCoded()));  //encoded size of the text
      }


    }
    myFrame.validate();
   }

   /**
    * This method is called when the user sign new text to be codeded
    */
   public void setNewText(String str) {

       myHCView.setClear1window();
       myHCView.setClear2window();
       newStr = str;        // sign the string
       myHCView.setTextFirst(newStr);
       textString = new String[newStr.length()];

       for (int i= 0; i<newStr.length(); i++) {
            textString[i] = new Character( newStr.charAt(i)).toString();
       }
      myHCView.setFirstSize(myHC_run.getTextSize(textString));
      myHC_run.CodeNewText(textString);
   }
   /**
    * This method is called when the user presses new.
    */
   public void newFile(ItBeanFrameEvent e) {
    myHCView.Reset();
    stepCount = 0;
    
    if (dependFromTopic == true) { //first file from output of DCT is used;
                                   // if the parent of the Huffman is a Topic Bean
    	
              first = true;
              ItFilename inputFilename = new ItFilename( "01-000-3537-flower.qua" );
              pins[0].setFilename( inputFilename );
              startIteration();
              mainloop();

          }
      	  else {
             newFileToCode = true;
             new NewTextDialog( myFrame, "New Text", false, this ).setVisible(true);
      	  }



   }
   /**
    * This method is called when the user presses stop.
    * -- empty --
    */
   public void stop(ItBeanFrameEvent e) {
   }
   /**
    * This method is called when the user presses pause.
    */
   public void pause(ItBeanFrameEvent e) {
   }

   /**
    * This method is called when the user presses hide.
    */
   public void hide(ItBeanFrameEvent e) {
       makeInvisible();
   }

   /**
    * This method is called when the user presses back .
    */
   public void backwards(ItBeanFrameEvent e) {
      // replay all steps but the last one
      int  laenge = stepCount - 1;
      stepCount = 0;

      for( int i = 0; i < laenge; i ++) {
           forwards(e);
      }
      if (stepCount == 1) {
          myFrame.enableButtons(7001,false);
      }
   }

   /**
    * This method is called when the user presses forwards .
    */
   public void forwards(ItBeanFrameEvent e) {
      myFrame.enableButtons(7001,true);
      myFrame.enableButtons(7003,true);
      
      if (newFileToCode == false) {  // die Signalquelle ist YUVselect
    	  if ((level == 2) & ( fileEncoded == true ) & (b_m_Selected == true ))
    	  {
    	    if((xnum  == 1000 )& (ynum == 1000))
    	    {
    	    	System.out.println("in Level 2 keine Matrix Wahl moeglich");
    	    	l2_end = true;
    	    }
    	    else
    	    {

                                        if(matrix == 'Y') {tmp_String = myHC_run.getEncY(xnum, ynum);

                        Vector vecYTemp = myHC_run.getTreeNodesY(xnum,ynum);
                        myHC_run.getHashY(xnum, ynum);
                        Vector[] hash2LevelY = myHC_run.getHash2LevelY(xnum, ynum);
                            if( stepCount   > vecYTemp.size() )   {
                                l2_end = true;
                                return;
    		                    }
                            if( stepCount == 0 ) {
                                myHCView.listKeyFreq(hash2LevelY[stepCount]);
                                System.out.println("stepCount :" + stepCount);
                                l2_end = false;
                                stepCount ++;
                            } // if(stepCount == 0)
                            else {
                                myHCView.setTreeLevels( (TreeNodeString)vecYTemp.elementAt(stepCount-1) );
                  		myHCView.drawBinaryTree( (TreeNodeString)vecYTemp.elementAt(stepCount-1) , "root" );
                  		System.out.println("stepCount :" + stepCount);
                                myHCView.listKeyFreq(hash2LevelY[stepCount]);
                                l2_end = false;
                  		stepCount ++;
                   	    }// if stepCount != 0

                        }   //if(matrix == 'Y')
                        if(matrix == 'U') { tmp_String = myHC_run.getEncU(xnum, ynum);

                        Vector vecUTemp = myHC_run.getTreeNodesU(xnum,ynum);
                        myHC_run.getHashU(xnum, ynum);
                        Vector[] hash2LevelU = myHC_run.getHash2LevelU(xnum, ynum);
                            if( stepCount   > vecUTemp.size() )   {
                                l2_end = true;
                                return;
    		                    }
                            if( stepCount == 0 ) {
                                myHCView.listKeyFreq(hash2LevelU[stepCount]);
                                System.out.println("stepCount :" + stepCount);
                                l2_end = false;
                                stepCount ++;
                            } // if(stepCount == 0)
                            else {
                                myHCView.setTreeLevels( (TreeNodeString)vecUTemp.elementAt(stepCount-1) );
                  		myHCView.drawBinaryTree( (TreeNodeString)vecUTemp.elementAt(stepCount-1) , "root" );
                  		System.out.println("stepCount :" + stepCount);
                                myHCView.listKeyFreq(hash2LevelU[stepCount]);
                                l2_end = false;
                  		stepCount ++;
                   	    }// if stepCount != 0

                        }   //if(matrix == 'U')
                        if(matrix == 'V') { tmp_String = myHC_run.getEncV(xnum, ynum);

                        Vector vecVTemp = myHC_run.getTreeNodesV(xnum,ynum);
                        myHC_run.getHashV(xnum, ynum);
                        Vector[] hash2LevelV = myHC_run.getHash2LevelV(xnum, ynum);
                            if( stepCount   > vecVTemp.size() )   {
                                l2_end = true;
                                return;
    		                    }
                            if( stepCount == 0 ) {
                                myHCView.listKeyFreq(hash2LevelV[stepCount]);
                                System.out.println("stepCount :" + stepCount);
                                l2_end = false;
                                stepCount ++;
                            } // if(stepCount == 0)
                            else {
                                myHCView.setTreeLevels( (TreeNodeString)vecVTemp.elementAt(stepCount-1) );
                  		myHCView.drawBinaryTree( (TreeNodeString)vecVTemp.elementAt(stepCount-1) , "root" );
                  		System.out.println("stepCount :" + stepCount);
                                myHCView.listKeyFreq(hash2LevelV[stepCount]);
                                l2_end = false;
                  		stepCount ++;
                   	    }// if stepCount != 0

                        } //if(matrix == 'V')
            }  //else nicht auf alpha ebene
        }        // forward of level = 2
          //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        } // Signal von YUVselect
      else {
          Vector textNode  = myHC_run.getTextNode();
          myHC_run.getCodeTable();
          Vector[] textTrees = myHC_run.getTextTrees();
              if( stepCount   > textNode.size() ) {
                l2_end = true;
                return;
    		}
              if( stepCount == 0 ) {
                myHCView.listKeyFreq(textTrees[stepCount]);
                System.out.println("stepCount :" + stepCount);
                l2_end = false;
                stepCount ++;

              } // if stepCount == 0
              else {
                myHCView.setTreeLevels( (TreeNodeString)textNode.elementAt(stepCount-1) );
                myHCView.drawBinaryTree((TreeNodeString)textNode.elementAt(stepCount-1), "root" );
    		System.out.println("stepCount :" + stepCount);
    		myHCView.listKeyFreq(textTrees[stepCount]);
                l2_end = false;
                stepCount ++;
               } // if stepcount != 0
     }  //  not Signal YUVselect the source is text
    myFrame.validate();
   }

   /**
    * This method is called when the user presses toBegin.
   */
   public void toBegin(ItBeanFrameEvent ev){
	   //Do nothing
   }

   /**
    * This method is called when the user presses Open URL.
   */
   public void openURL(ItBeanFrameEvent ev){

	}


   /**
    * This method is called when the user presses save.
    */
   public void save(ItBeanFrameEvent e) {
   }
   /**
    * This method is called when the user presses save as.
    */
   public void saveAs(ItBeanFrameEvent e) {
   }

   /**
    * This method is called when the user presses exit.
    */
   public void exit(ItBeanFrameEvent e){
       QuitDialog quit = new QuitDialog( myFrame , false);
       quit.setVisible(true);
   }
   /**
    * This method is called when user clicked on increase level button.
    */
   public void levelUp(ItBeanFrameEvent e){
      level ++;
      i = 0;
      myFrame.clearTextArea();

      if( level == 2)
      {
          myFrame.appendText(LANGUAGE.START_TOUR);
          myHCView.setLevel(2);
          myFrame.enableButtons(7002,true);
          myFrame.enableButtons(7003,false);
      }
       myFrame.validate();
   }
   /**
    * This method is called when user clicked on decrease level button.
    */
   public void levelDown(ItBeanFrameEvent e){

      level --;
      i = 0;

      myFrame.enableButtons(7001,false);
      myFrame.enableButtons(7002,false);
      myFrame.enableButtons(7003,true);

      myFrame.clearTextArea();

      if( level == 1){
            myFrame.appendText(LANGUAGE.START_TOUR);
            myHCView.setLevel(1);
      }
       myFrame.enableButtons(7002,false);
        myFrame.validate();
   }

   /**
    * This method is called when user clicked on levelChanged button.
    */
   public void levelChanged(ItBeanFrameEvent e){
   }

/** This method is called when the user presses
    * one of the language buttons, and will then change the
    * language of the comments.
    */
    public void languageChanged( ItBeanFrameEvent e ) {

        theLanguage = e.getCommand();

     setTheDTT( theLanguage );
     setTheLang( theLanguage );

    myFrame.clearTextArea();
    myFrame.appendText("");
	myHCView.setLabelForFirstPanel(LANGUAGE.LABEL_UNENCODED);
    myHCView.setLabelForSecondPanel(LANGUAGE.LABEL_ENCODED);
    myHCView.setLabelEfficiency(LANGUAGE.LABEL_EFFICIENCY);
    myHCView.setLabelSize(LANGUAGE.LABEL_SIZE);
    if (level == 1)
        myFrame.appendText(LANGUAGE.PLEASE_SELECT);
    if (level == 2)
        myFrame.appendText(LANGUAGE.PLEASE_SELECT);
    if (level == 3)
        myFrame.appendText(LANGUAGE.LEVEL_3_START_TOUR);
  }

   /**
    * This method is called when user clicked on explanation button.
    */
    public void explanationChanged( ItBeanFrameEvent e ) {

      }

  // koennte noch weggelassen werden
  public int sizeOfTreeLevels(Hashtable thisHash){

      int max = 0;
      Enumeration e = thisHash.elements();
      String temp;
      while ( e.hasMoreElements() )
      {
          temp = (String)e.nextElement();
          if (max < temp.length())
              max = temp.length();
      }
    System.out.println("LengthHash---> " + max);
    return max;
  }

   /**
    * This method is called when the user presses guidedTour.
    */
   public void guidedTour(ItBeanFrameEvent e){
   }
   /**
    * This method is called when the user presses about.
    */
   public void about(ItBeanFrameEvent e) {
   }



}
