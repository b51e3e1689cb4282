/*
 * Reads a quantized matrix, run-length encodes it and lets a user compare the unencoded and
 * encoded values in a window. In bean mode, mainloop waits for startIteration, takes the matrix
 * from the shared pool, encodes it with RLE_Run and puts the result into the pool under output pin
 * 10. In stand-alone mode, it deserializes the matrix once from the URL in thefile. The selector's
 * accept event fixes the component and block, then play and forwards show the encoded tokens. The
 * view depends on level: 1 shows everything at once, 2 steps token by token with colours, 3
 * encodes typed text. initializeBean must run first, since it builds the frame, pins, language
 * texts and views that every other method uses.
 */
package kom.itbeankit.mm;

import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
import kom.itbeankit.mm.coding.common.ittexttypes.RLELanguage;
import kom.itbeankit.mm.coding.rle.model.RLETypYUV;
import kom.itbeankit.mm.coding.rle.model.RLE_Run;
import kom.itbeankit.mm.coding.rle.model.Run_length_encoding;
import kom.itbeankit.mm.compression.quantization.model.QuantMatrix;

/**
 * The frame reports menu and button actions to this bean through the ItBeanFrameListener callbacks
 * such as play, forwards, levelUp and languageChanged.
 */
public class RunLengthEncoding extends ItBean implements ItBeanFrameListener{
  
	/**
	 * The single window for the bean; all progress and error messages go through its appendText.
	 */
	protected ItBeanFrame myFrame;
	/** With this variable the coding.rle algorithm is started in mainloop.*/
	protected volatile boolean startIteration=false;
	/** This instance is relevant for the menu at the top of the the frame . It manages the language dependet
        captions.*/
	protected MainLanguage DTT; 
	/** The language dependent texts of the RLE bean.*/
	protected RLELanguage LANGUAGE;
	/** in this variable is stored, which language the user wants. In the Menu he can switch the language, so
       e. g. "language1" is english or "language2" is german.*/
	protected String theLanguage="language1";
	/**
	 * The image encoder: it holds the quantized matrix, the block counts, and the unencoded and
	 * encoded arrays for each of the Y, U and V components.
	 */
	protected RLE_Run myRLE; 
	/**
	 * The text encoder; only level 3 uses it, through setNewText.
	 */
	protected Run_length_encoding myRLE_TEXT;
	/**
	 * The selector whose accept event sets matrix, xnum and ynum; its maximum block indices are
	 * set after each encoding.
	 */
	protected YUVselect myYUVselect;
	protected RLEview myRLEview;
	/**
	 * The component letter from the last accept event; only 'Y', 'U' and 'V' replace the temporary
	 * arrays, and any other value leaves them as they were.
	 */
	protected char matrix;
	/**
	 * The block column chosen in the selector; when both xnum and ynum are 1000, the whole
	 * component is meant instead of a single block.
	 */
	protected int xnum;
	protected int ynum;
	/**
	 * The unencoded values of the current selection; they fill the first panel and give the
	 * unencoded size shown after play or stepping.
	 */
	protected short [] tmp_short;
	/**
	 * The encoded tokens that level 1 shows in one go.
	 */
	protected String [] tmp_String;
	/**
	 * The encoded tokens that level 2 steps through; the "!" token and its neighbours are
	 * coloured.
	 */
	protected String [] tmp_String2;
	protected String newStr = new String("");
	/**
	 * textString holds the level-3 input split into one-character strings, and encTextString holds
	 * its encoded form.
	 */
	protected String [] textString;
	protected String [] encTextString;
	protected String thefile;
	/**
	 * The block counts of the last encoding, read back from myRLE.
	 */
	protected int X;
	protected int Y;
	/**
	 * The cursor into tmp_String2 for level-2 stepping; it is reset to 0 on accept, on every level
	 * change and after the last token.
	 */
	protected int i;
	/**
	 * The current level, from 1 to 3; it selects what accept, play and forwards do, and levelUp
	 * and levelDown move it by one.
	 */
	protected int level = 1;
	
	/** This variable is used stop the coding.rle application.
      */
    protected volatile boolean atEnd = false;
	
    protected boolean play = false;
   
   /** With this variable stored. if the input QUA file succesful read.
	  */ 
	protected boolean fileLoaded = false;
	
	/** With this variable stored. if the input QUA file succesful encoded.
	  */ 
	protected boolean fileEncoded = false; 
	
	/**
	 * Set by the first accept event; play and forwards do nothing useful without it.
	 */
	protected boolean b_m_Selected = false;
	/**
	 * True while no level-2 stepping is in progress; forwards clears it when tokens are loaded and
	 * sets it again after the last token.
	 */
	protected boolean l2_end = true;
	/**
	 * Must be set before initializeBean, which uses it to choose between bean mode and stand-alone
	 * mode and whether to create a private pool.
	 */
	protected boolean standAlone = false;
	/**
	 * In stand-alone mode, true starts at level 1 and encodes the file at once, and false offers
	 * only the level-3 text mode.
	 */
	protected boolean dependFromTopic = true;
	/**
	 * The token count of tmp_String2.
	 */
	protected int length;
	protected int  bild =1;
	
	protected String directori ="coding/rle/data/";   
	/**
	 * The relative directory that writeRLE puts in front of the file name when it writes to disk.
	 */
	protected String directori2 ="../../kom/itbeankit/mm/coding/rle/data/";
	/**
	 * Set after a "!" token so that forwards paints the following token green as well.
	 */
	boolean nextGreen = false;

	/**
	 * In stand-alone mode this must be set before initializeBean, because the first readQUA opens
	 * this URL.
	 */
	public void setTheFileURL(String thefile){
	 this.thefile = thefile;
	}

	public String getTheFileURL(){
	 return this.thefile;
	}
	
   /**
    * Returns the input matrix for pin index. Outside the first iteration, it waits for the pool to
    * yield the object stored under the pin's file name. On the first iteration, it deserializes
    * one object from the URL in thefile. Any failure on the URL path sets fileLoaded to false and
    * returns null, and callers stop on null.
    */
   protected QuantMatrix readQUA(int index){
    QuantMatrix  myObj=null;
	System.out.println("in read");
   
   // The pin gets a fresh ItFilename carrying the current iteration number before its name is used
   // as the pool key below.
   ItFilename actualFileName=new ItFilename(pins[index].getFilename().getFilename());
   actualFileName.setIterationNumber(getIterationNumber());
   pins[index].setFilename(actualFileName);
    
	
    if(!first){
	 myFrame.appendText( " reading from Datapool: "+pins[index].getFilename().getFilename());
	 
     // The loop re-queries the pool until it holds an object under this key; nothing else ends the
     // wait.
     while(myObj == null) {
       myObj =(QuantMatrix) pool.get(pins[index].getFilename().getFilename());
      }
     myFrame.appendText(LANGUAGE.FILE_READED);
     fileLoaded=true;
    }   
    
    else {
     try{  
	        myFrame.appendText(LANGUAGE.READ_FILE);
			myFrame.appendText("Reading..."+pins[0].getFilename().getFilename()+"\n");
     	
	 		myFrame.appendText(LANGUAGE.PLEASE_WAIT);
	   
	   // A null or malformed address throws here and ends in the catch below with a null result.
	   URL url= new URL(getTheFileURL());
	   URLConnection connection = url.openConnection();
	         connection.setDoInput (true);
	         connection.setDoOutput( false);
	         connection.setAllowUserInteraction (false);
	         
	   
	   
	   System.out.println("URL= "+url);
	   System.out.println("URL= "+url.openStream());
	   
	   ObjectInputStream myStream;
	   
	   myStream=new ObjectInputStream(url.openStream());
	   
	   // The stream must start with a serialized QuantMatrix; any other type fails the cast and is
	   // handled by the same catch.
	   myObj=(QuantMatrix) myStream.readObject();
	   
	   myFrame.appendText(LANGUAGE.FILE_READED);
      
       
       fileLoaded=true;
      
      } catch (Exception  myExcept ) {
	       myFrame.appendText(LANGUAGE.ERROR_CAN_NOT_READ_FILE);
	       System.out.print( "myObj "+  myExcept);
	   
           fileLoaded=false;
         }
        
    }
     
   return myObj;
  }
  
  /**
   * Names output pin index after input pin 0, with suffix "rle", the current iteration and
   * datatype bezugsNumber, then stores the encoded object under that name. It returns true in both
   * branches, and a write error is only printed.
   */
  protected boolean  writeRLE (RLETypYUV   RLE_QualMatrix,int index, ItFilename f ,int bezugsNumber) {
    
   pins[index].getFilename().setName(pins[0].getFilename().getName());
   pins[index].getFilename().setSuffix("rle");
   pins[index].getFilename().setIterationNumber(getIterationNumber());
   pins[index].getFilename().setDatatype(bezugsNumber);
    
    
	// last is cleared here, so the pool branch below is the one that runs.
	last=false;
	
	
    if(last){
   
     try{
       
	           
		  myFrame.appendText("write file..."+pins[index].getFilename().getFilename()+"\n");
	      
	      // The file path is directori2 followed by the output pin's file name.
	      FileOutputStream myFile=new FileOutputStream(directori2+pins[index].getFilename().getFilename());
		 System.out.println("directori2 "+directori2); 
		 ObjectOutputStream myStream=new ObjectOutputStream(myFile); 
	      myStream.writeObject(RLE_QualMatrix);
       
      }catch (Exception  myExcept ) { 
	  	  System.out.println("bloed");	
	  	  System.out.flush();
      }
	 
    
    }else{
		myFrame.appendText("writing to DataPool: "+pins[index].getFilename().getFilename()+"\n");	
		 
	  	// The pool key is the output pin's file name, so a bean polling that name the way readQUA
	  	// does receives this object.
	  	pool.put(pins[index].getFilename().getFilename(), RLE_QualMatrix);
      
    }
     myFrame.appendText("end writing\n");	
    return true;
    
  }
  
	/**
	 * Empty on purpose: all setup happens in initializeBean.
	 */
	public  RunLengthEncoding (){
    
	
	}
	
	
	/**
	 * Takes effect only if called before initializeBean.
	 */
	public void setStandAlone(boolean st){
		standAlone=st;
		}
		
	public void setDependFromTopic(boolean dft){
		dependFromTopic=dft;
		}
	

	/**
	 * The visible flag prevents the frame from being shown again when it is already visible.
	 */
	public void makeVisible(){
		if(!visible)
			myFrame.show();
		visible=true;
	}

	public void makeInvisible(){
		if(visible)
			myFrame.hide();
		visible=false;
	}
		
/**
 * Sets the volatile flag that the bean-mode loop in mainloop polls from its own thread.
 */
public void startIteration(){
	startIteration=true;
}		

/**
 * In bean mode, this repeats until exit sets atEnd. Each time startIteration is set, it fires
 * event 1003, reads and encodes the matrix, writes it to pin 10, clears the flag and fires event
 * 1001. In stand-alone mode, it runs once, called from initializeBean.
 */
public void mainloop(){
 
 
  System.out.println("Version 2.2");		    	
  
  
  try{
   // A short pause before any work starts; an interrupt only prints a message.
   Thread.sleep(200l);
   }
 catch(Exception e){
  System.out.println("Fehler Nr:143966");
 }
 	if(!standAlone){  
 //run as a bean in the coding.toolbox    
  while(!atEnd){
   if(startIteration){
	System.out.println("Run in non StandAlone modus");	  
	
	fireCommunicationEvent(
         new ItBeanCommunicationEvent(
          this,1003 ,null)
         );
   
	
	
	QuantMatrix qualMatrix=readQUA(0);
	// On a failed read, the flag is cleared so the loop waits for the next start instead of
	// retrying; event 1001 is not fired in this case.
	if (qualMatrix == null) { startIteration=false; continue; }
	   
	   myRLE.setQuantMatrix(qualMatrix);
	   
	   myFrame.appendText(LANGUAGE.ENCODE_FILE);
	   myFrame.appendText(LANGUAGE.PLEASE_WAIT);
	   myFrame.appendText("");
	   // The counts are read after RLE_Run_YUV so they describe the matrix just set.
	   myRLE.RLE_Run_YUV();
	   X=myRLE.getXNumber();
	   // The selector takes the highest index, so X = 8 blocks allows indices 0 to 7.
	   myYUVselect.setMaxXNumber(X-1);
	   Y=myRLE.getYNumber();	   
	   myYUVselect.setMaxYNumber(Y-1);
	   fileEncoded=true; 
	   if(fileEncoded){
	    myFrame.appendText(LANGUAGE.FILE_ENCODED);
		myFrame.appendText(LANGUAGE.PLEASE_SELECT);
	    myFrame.appendText("");
	   }else{ 
	    myFrame.appendText(LANGUAGE.ERROR_CAN_NOT_ENCODE_FILE);
	    myFrame.appendText("");
	   }
   // write file
	
   if(fileEncoded){
		// Output pin 10 was created with datatype 3538 in initializeBean, and the same value is
		// passed here.
		writeRLE( myRLE.getObjRle(),10, pins[0].getFilename() ,3538);
		
	}
  startIteration=false;
  fireCommunicationEvent(
                        new ItBeanCommunicationEvent(
                                this,1001 ,null)
                        );
   }
  } 
 
 }
 else {// end nonstandAlone
	 System.out.println("Run in StandAlone modus");	  
 	 //run as Application in stand alone modus   
 	
 		
 	 
 	 if( dependFromTopic ){
 	 	// Stand-alone tour: three levels starting at 1, with one encoding pass only if
 	 	// initializeBean called startIteration first; otherwise the method returns.
 	 	myFrame.setNumberOfLevels(3);
 	 	level=1;
 		 if(startIteration){
 	 		QuantMatrix qualMatrix=readQUA(0);
 	 		// After a failed read, nothing is encoded and fileLoaded stays false, so a later
 	 		// accept only reports an error.
 	 		if (qualMatrix == null) return;
    	   
 	   			myRLE.setQuantMatrix(qualMatrix);
	   
	   			myFrame.appendText(LANGUAGE.ENCODE_FILE);
	  			myFrame.appendText(LANGUAGE.PLEASE_WAIT);
	  			myFrame.appendText("");
	   			myRLE.RLE_Run_YUV();
	   			X=myRLE.getXNumber();
	   			myYUVselect.setMaxXNumber(X-1);
	   			Y=myRLE.getYNumber();	   
	   			myYUVselect.setMaxYNumber(Y-1);
	   			fileEncoded=true; 
	   			if(fileEncoded){
	     			myFrame.appendText(LANGUAGE.FILE_ENCODED);
		 			myFrame.appendText(LANGUAGE.PLEASE_SELECT);
	     			myFrame.appendText("");
	   			}else{ 
	     			myFrame.appendText(LANGUAGE.ERROR_CAN_NOT_ENCODE_FILE);
	     			myFrame.appendText("");
	    		} 
  			
			startIteration=false;
		 }else return;
			 			
	}else{
	   		
			// Stand-alone without a topic: the selector is disabled and the level is fixed at 3,
			// so only the text mode responds.
			myYUVselect.setEnable(false);
			myFrame.setNumberOfLevels(1);
			
			level = 3;
					
	 }
}//if standalone
}//mainloop

  
     /**
      * Pins 0 to 9 become inputs and 10 and above become outputs, and data lists the accepted
      * datatypes. The default name uses beanNumber and data[0], so bean 5 with {3537} gives
      * "5-3537-default000.xxx". This needs pins already allocated and a non-empty data.
      */
     public  void initPin(int pinNumber,int[] data){
        
        pins[pinNumber]=new ItBeanPin(); // new Pin with the pinNumber  
        if(pinNumber<10)       
         pins[pinNumber].setInputPin(true); // as Input
        else
         pins[pinNumber].setInputPin(false); // as Output
        
        Vector vec=new Vector(); // data types of the pin
        for(int i=0;i<data.length;i++)
          vec.addElement(new Integer(data[i]));
        
        pins[pinNumber].setDatatype(vec);     // set the Type
        ItFilename filename=new ItFilename(String.valueOf(beanNumber)+"-"+String.valueOf(data[0])+"-default000.xxx");
        pins[pinNumber].setFilename(filename);           // set the filename
        
              
       
    }
  
	/**
	* Sets the Language for top menu.
	*/
	public void setTheDTT(String nameDTT) {
		// DTT is cleared first, so any name other than the three handled, or a failed load, leaves
		// it null when initItBeanFrameMenu reads it below.
		DTT=null;	
		if(nameDTT.equals("language1")){	
		 try{
		  try{
		   try{
		     // The class is loaded by name through its no-argument constructor; each kind of
		     // failure is only printed.
		     DTT=(MainLanguage)Class.forName
         	("kom.itbeankit.common.ittexttypes.MainLanguage").newInstance();
          }catch(ClassNotFoundException e){
         System.out.println("MainLanguage.java = english not found");
         }
        } catch(InstantiationException e1){
         System.out.println("InstantiationException english");
        }
		} catch(IllegalAccessException e2){
         System.out.println("IllegalAccessException english");
       }
		
		} else if (nameDTT.equals("language2")) {
			try{
		  try{
		   try{
		     DTT=(MainLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_De").newInstance();		     
         }catch (ClassNotFoundException e){
         System.out.println("MainLanguage_De.java = German not found");
         }
        } catch(InstantiationException e1){
         System.out.println("InstantiationException German");
        }
		} catch (IllegalAccessException e2){
         System.out.println("IllegalAccessException German");
       }			
		} else if (nameDTT.equals("language3")) {
		 try{
		  try{
		   try{
		     DTT=(MainLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_Sp").newInstance();		     
         }catch (ClassNotFoundException e){
         System.out.println("MainLanguage_Sp.java = Spanish not found");
         }
        }catch (InstantiationException e1){
         System.out.println("InstantiationException spanish");
        }
		  }catch (IllegalAccessException e2){
         System.out.println("IllegalAccessException spanish");
         }	
		} 
		// The menu is relabelled at once, so myFrame must already exist.
		initItBeanFrameMenu();
	}
	
		/**
		* Sets the Language of the RLE texts.
	*/
	public void setTheLang(String nameDTT) {
		// Same scheme as setTheDTT, but for the bean's own texts; an unhandled name leaves
		// LANGUAGE null.
		LANGUAGE = null;
		 
		if(nameDTT.equals("language1")){
		 try{
		  try{
		   try{
		     LANGUAGE =(RLELanguage)Class.forName
         	("kom.itbeankit.mm.coding.common.ittexttypes.RLELanguage").newInstance();
         }catch(ClassNotFoundException e){
         System.out.println("MainLanguage.java = english not found");
         }
        } catch(InstantiationException e1){
         System.out.println("InstantiationException english");
        }
		} catch(IllegalAccessException e2){
         System.out.println("IllegalAccessException english");
       }
		
		} else if (nameDTT.equals("language2")) {
			try{
		  try{
		   try{
		     LANGUAGE=(RLELanguage)Class.forName("kom.itbeankit.mm.coding.common.ittexttypes.RLELanguage_De").newInstance();
		    
         }catch (ClassNotFoundException e){
         System.out.println("MainLanguage_De.java = German not found");
         }
        } catch(InstantiationException e1){
         System.out.println("InstantiationException German");
        }
		} catch (IllegalAccessException e2){
         System.out.println("IllegalAccessException German");
       }			
		} else if (nameDTT.equals("language3")) {
		 try{
		  try{
		   try{
		     LANGUAGE=(RLELanguage)Class.forName("kom.itbeankit.mm.coding.common.ittexttypes.RLELanguage_Sp").newInstance();		     
         }catch (ClassNotFoundException e){
         System.out.println("MainLanguage_Sp.java = Spanish not found");
         }
        }catch (InstantiationException e1){
         System.out.println("InstantiationException spanish");
        }
		  }catch (IllegalAccessException e2){
         System.out.println("IllegalAccessException spanish");
         }	
		}
		// This relabels the menu a second time during each language switch, because setTheDTT has
		// already done it.
		initItBeanFrameMenu();
	} 

	
    /** Creates the frame, the pins and the views and sets them to the right place and type.
      *
	  ******************************************************************************************************/
	public void initializeBean() {

		// The frame must exist before initmyFrame, since loading a language relabels its menu, and
		// LANGUAGE must be loaded before its texts are used below.
		myFrame= new ItBeanFrame();
		initmyFrame();
		try{
		 // The frame accepts only one listener; if one is already registered, the exception is
		 // printed and setup continues.
		 myFrame.addItBeanFrameListener(this);
		}catch(TooManyListenersException e){
			System.out.println("Already a listener "+ e);
		}
		// Twenty slots are allocated, and only input 0 and output 10 are initialised.
		pins = new ItBeanPin[20];
		 
		 initPin(0,new int[]{3537});	//flower
		 initPin(10,new int[]{3538});//quant_flower
		 
		 
		/* first set up the  test part  in the frame  */		 
		myFrame.setTitle( LANGUAGE.LABEL_TITLE);
	

    	// Buttons 7000, 7001, 7002 and 7004 start disabled; later, accept and the level changes
    	// switch 7002 and 7003 on and off.
    	myFrame.enableButtons(7000,false);
    	myFrame.enableButtons(7001,false);
    	myFrame.enableButtons(7002,false);
    	myFrame.enableButtons(7004,false);
      /*create the RLE instances */
      myRLE=new RLE_Run();
      myRLE_TEXT=new Run_length_encoding();
		myYUVselect= new YUVselect();
		myRLEview= new RLEview();
		myRLEview.setLabelForFirstPanel(LANGUAGE.LABEL_UNENCODED);
    	myRLEview.setLabelForSecondPanel(LANGUAGE.LABEL_ENCODED);
    	myRLEview.setLabelEfficiency(LANGUAGE.LABEL_EFFICIENCY);
    	myRLEview.setLabelSize(LANGUAGE.LABEL_SIZE);
    	myFrame.setTopComponent(myRLEview);
    	myFrame.enableButtons(7001,false);

			// Bean mode has two levels, and the frame is shown only when first() is true.
			if(!standAlone){
			 myFrame.setBottomRightComponent(myYUVselect);
			 myFrame.setNumberOfLevels(2);
			 
			 if(this.first()){
					myFrame.setVisible(true);
			 		visible=true;
			 }
			}	
			else{//Begin treatment     Application modus
			// on its own the bean keeps what it saves in a pool of its own
			pool = new DataPool();
			if(dependFromTopic){
				myFrame.appendText(LANGUAGE.START_TOUR);
    	    	myFrame.setNumberOfLevels(3);
    	    	myFrame.setBottomRightComponent(myYUVselect);
    	    	first = true;
    	    	// This name is only printed; with first set to true, readQUA reads from the URL in
    	    	// thefile instead. mainloop runs synchronously here, so the encoding finishes
    	    	// before the frame is shown.
    	    	ItFilename filename=new ItFilename("01-000-3537-flower.qua");
    	    	pins[0].setFilename(filename);
				startIteration();
				mainloop();
			}else{	
				myFrame.setNumberOfLevels(1);								
				myFrame.appendText(LANGUAGE.LEVEL_3_START_TOUR);
				}
    	    	
				myFrame.setVisible(true);
			}//end treatment
			
		
			
		// The accept listener is attached last, after the stand-alone encoding has already run.
		SymAccept laccept = new SymAccept();
		myYUVselect.addAcceptListener(laccept);
		myFrame.appendText("");	
		
}// end initializeBean()


	  ////////////////////////////////////////////////////////////////////////////////////////////////
		// Method initMyFrame
	   /** Loads the language dependent menu texts (MainLanguage) and the
	     * language dependent RLE texts (RLELanguage) for the chosen language.*/

	/////////////////////////////////////////////////    
	public void initmyFrame(){
		
		// The menu texts load before the bean texts; both setters relabel the menu.
		setTheDTT(theLanguage); 
		setTheLang(theLanguage); 
		
	}// end initmyFrame
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	// Method initItBeanFrameMenu
	   /** The menu at the top gets its captions in the language chosen by<br>
	     * the user, taken from the MainLanguage instance.*/
	        
	    
	public void initItBeanFrameMenu(){  
		// FileMenu
   		myFrame.FileMenu.setLabel( DTT.FILE_MENU_LABEL );  //menuLabel
   		myFrame.itBeanNew.setLabel( DTT.NEW_ITEM_LABEL );	//newLabel
   		myFrame.itBeanOpen.setLabel( DTT.OPEN_ITEM_LABEL );	//OpenLabel
   		myFrame.itBeanSave.setLabel( DTT.SAVE_ITEM_LABEL );	//SaveLabel
   		myFrame.itBeanSaveAs.setLabel( DTT.SAVEAS_ITEM_LABEL );	//SaveAsLabel
   		myFrame.itBeanExit.setLabel( DTT.EXIT_ITEM_LABEL );	//exitLabel
   
   		//OptionsMenu
   		myFrame.OptionsMenu.setLabel( DTT.OPTIONS_MENU_LABEL ); // optionsMenuLabel
   		myFrame.languageMenu.setLabel( DTT.LANGUAGE_MENU_LABEL ); // languagesMenuLabel
   		myFrame.language1MenuItem.setLabel( DTT.LANGUAGE1_ITEM_LABEL );//language1Label
   		myFrame.language2MenuItem.setLabel( DTT.LANGUAGE2_ITEM_LABEL );//language2Label
   		myFrame.language3MenuItem.setLabel( DTT.LANGUAGE3_ITEM_LABEL );//language3Label
	
   		//ExplanationMenu
   		myFrame.ExplanationMenu.setLabel( DTT.EXPLANATION_MENU_LABEL ); // explanationMenuLabel
   		myFrame.checkboxMenuItem1.setLabel( DTT.EXPLANATION1_ITEM_LABEL );//explanation1Label
   		myFrame.checkboxMenuItem2.setLabel( DTT.EXPLANATION2_ITEM_LABEL );//explanation2Label
   		myFrame.checkboxMenuItem3.setLabel( DTT.EXPLANATION3_ITEM_LABEL );//explanation3Label
	
   		//HelpMenu
   		myFrame.helpMenu.setLabel( DTT.HELP_MENU_LABEL );	        
   		myFrame.itBeanGuidedTour.setLabel( DTT.GUIDEDTOUR_ITEM_LABEL );	//guidedTourLabel
   		myFrame.itBeanAbout.setLabel( DTT.ABOUT_ITEM_LABEL );		//about
	}// end initItBeanFrameMenu
  
  
  /**
   * Passes on only those accept events whose source is myYUVselect.
   */
  class SymAccept implements AcceptListener {
    	public void acceptMatrix(AcceptEvent event) {
      		if (event.getSource() == myYUVselect){
      			System.out.println("Eventi von accept kommt!!!");
          		myYUVselect_acceptMatrix(event);
      		}
    	}
  }// end class 

  /**
   * Handles a selection. Level 3 refuses it. Otherwise, it resets the level-2 stepping state,
   * stores the component and block, and fills the first panel. For the whole component (1000,
   * 1000), it shows all values joined on level 1, and only a hint on level 2. For a block, it
   * shows that block's values. The unencoded size is shown at the end.
   */
  void myYUVselect_acceptMatrix(AcceptEvent event) {
  		if(level==3){
  			myFrame.appendText(LANGUAGE.LEVEL_3_NOT_ACTIV);
  			myFrame.validate();
  			return;	
  		}	
  		b_m_Selected=true;
    	tmp_String2= new String[1];
    	nextGreen=false;
    	i=0;
    	myRLEview.setWhiteColor(); 
    	myRLEview.Reset();  
    	// Button 7002 is enabled here only on level 2, ready for stepping.
    	if(level==2)myFrame.enableButtons(7002,true);
    	matrix=event.matrix;
    	xnum=event.xnum;
     	ynum=event.ynum;
     	LANGUAGE.setMatrix(matrix);
    	LANGUAGE.setX(xnum);
     	LANGUAGE.setY(ynum);
     	X=myRLE.getXNumber();
		Y=myRLE.getYNumber(); 
		// A placeholder of X*Y*64 zeros; for X = 4 and Y = 3 that is 768. It stays only when the
		// file is not loaded or matrix is not Y, U or V, and its size is still reported below.
		tmp_short = new short[(X*Y)*64];
    	myRLEview.setClear1window();
    	myRLEview.setClear2window();
		StringBuffer sb_first = new StringBuffer();
		if(!fileLoaded){ 
		 myFrame.appendText(LANGUAGE.ERROR_ACCEPT_PRESSED);	    
		}
		else{
	 	 myFrame.appendText(LANGUAGE.PLEASE_WAIT);
	 	 if(xnum==1000&&ynum==1000){
           	if (level==1){
	         if (matrix=='Y') tmp_short=myRLE.getUnencodedYMatrix();
	         if (matrix=='U') tmp_short=myRLE.getUnencodedUMatrix();
	         if (matrix=='V') tmp_short=myRLE.getUnencodedVMatrix();
		     
	   		 // Values are joined with single spaces into one string for the panel.
	   		 for(int a=0;a<Array.getLength(tmp_short);a++){
	     	 	sb_first=sb_first.append(new Short(tmp_short[a]).toString()).append(" ");
	   		 }
	   		 myRLEview.setTextFirst(sb_first.toString());
	     	 myFrame.appendText(LANGUAGE.MATRIX_SELECTED());	
	     	 myFrame.appendText(LANGUAGE.TO_ENCODE);
	    	}
	    	if (level==2){
	     		myFrame.appendText(LANGUAGE.LEVEL_2_ONLY_BLOCK);
	    	}
    	 }else{
	      	if (matrix=='Y') tmp_short=myRLE.getUnencodedRleY(xnum,ynum);
	      	if (matrix=='U') tmp_short=myRLE.getUnencodedRleU(xnum,ynum);
	      	if (matrix=='V') tmp_short=myRLE.getUnencodedRleV(xnum,ynum);
	      
	     	for(int a=0;a<Array.getLength(tmp_short);a++){
	       		// Block values go to the panel one at a time, unlike the single joined string used
	       		// for the whole component.
	       		myRLEview.setTextFirst(new Short(tmp_short[a]).toString()+" ");
	     	}
	    	myFrame.appendText(LANGUAGE.BLOCK_SELECTED());
	     	myFrame.appendText(LANGUAGE.TO_ENCODE);
    	 }	//end else
		}
		// The size is taken from whatever tmp_short holds, including the zero placeholder when no
		// file was loaded.
		myRLEview.setFirstSize(myRLE.getSizeUnencoded(tmp_short));
		myFrame.validate();
	}//end myYUVSelect_accept

	/**
	 * Counts 16 bits per element, so "hello" split into 5 strings gives 80.
	 */
	public int textUnencSize (String [] myString ){
    		int bits=16;
    		int x;
    		x=Array.getLength(myString)*bits;
    		return x;
  	}
  	/**
  	 * Uses the same 16-bit rule on the encoded tokens, so 4 tokens give 64.
  	 */
  	public int textEncSize (String [] myString ){
    		int bits=16;
    		int x;
    		x=Array.getLength(myString)*bits;
    		return x;
  	}

	/**
	 * Level 1 shows every encoded token of the selection at once and updates both sizes. Level 2
	 * runs forwards until stepping ends. Level 3 shows the encoded text if setNewText has produced
	 * one.
	 */
	public void play(ItBeanFrameEvent event){
	if(level==1){
		if(fileEncoded&&b_m_Selected){	
			StringBuffer sb_second = new StringBuffer();
			myFrame.appendText(LANGUAGE.PLEASE_WAIT);
		 	myRLEview.setClear2window();
		 	if(xnum==1000&&ynum==1000){
	    		if (matrix=='Y') tmp_String=myRLE.getEncodedYMatrix();
	    		if (matrix=='U') tmp_String=myRLE.getEncodedUMatrix();
	     	 	if (matrix=='V') tmp_String=myRLE.getEncodedVMatrix();
	      		for(int a=0;a<Array.getLength(tmp_String);a++){
		  			sb_second= sb_second.append(tmp_String[a]).append(" ");
	  			}
	  			myRLEview.setTextSecond(sb_second.toString());
	  			myFrame.appendText(LANGUAGE.ENCODED_MATRIX());
	  			myFrame.appendText(LANGUAGE.SELECT_AGAIN);
			}else{
	  			if (matrix=='Y') tmp_String=myRLE.getEncodedRleY(xnum,ynum);
	  			if (matrix=='U') tmp_String=myRLE.getEncodedRleU(xnum,ynum);
	  			if (matrix=='V') tmp_String=myRLE.getEncodedRleV(xnum,ynum);
	  			for(int a=0;a<Array.getLength(tmp_String);a++){
	    			myRLEview.setTextSecond(tmp_String[a]+" ");
	  			}
	  			myFrame.appendText(LANGUAGE.ENCODED_BLOCK());
				myFrame.appendText(LANGUAGE.SELECT_AGAIN);
	      	}
	    	// The unencoded size still comes from the tmp_short that accept filled.
	    	myRLEview.setFirstSize(myRLE.getSizeUnencoded(tmp_short));
	    	myRLEview.setSecondSize(myRLE.getSizeEncoded(tmp_String));
		}
		else{
	  		myFrame.appendText(LANGUAGE.ERROR_FORWARD_PRESSED);
		}
		pause(event);
	}
	if(level==2){
		// forwards runs at least once; the loop continues only while forwards leaves l2_end false,
		// so a whole-component selection ends after one call.
		do forwards(event); while(!l2_end);
	}
	// Encoded text exists only after setNewText has run on level 3.
	if(level==3 && encTextString!=null){
   		myRLEview.setClear2window();
   		for(int a=0;a<Array.getLength(encTextString);a++){
		myRLEview.setTextSecond(encTextString[a]);
   		}
		myRLEview.setFirstSize(textUnencSize(textString));
	    myRLEview.setSecondSize(textEncSize(encTextString));
	}
   	myFrame.validate();
	}
			
	
		/**
		 * Clears both panels and stores the text. Only level 3 splits it into one-character
		 * strings, so "aab" becomes "a", "a", "b", and encodes them; the result appears when play
		 * is called.
		 */
		public void setNewText(String text){
			myRLEview.setClear1window();
   			myRLEview.setClear2window();
			this.newStr=text;
			
			if(level==3){
			myRLEview.setTextFirst(newStr);
			textString=new String[newStr.length()];
			for(int i=0;i<(newStr.length());i++){
	 			textString[i]=(new Character(newStr.charAt(i)).toString());
			}
				encTextString=myRLE_TEXT.makeRLString(textString);
			}
			
		} 	
		/**
		 * The text dialog opens only on level 3 and gets this bean, so it can hand back text.
		 */
		public void newFile(ItBeanFrameEvent event){ 
			if(level==3){
				myRLEview.Reset();
    			NewTextDialog myNewTextDialog=new NewTextDialog(myFrame,"New Text",false,this);
    			myNewTextDialog.setVisible(true); 
			}
		}
	
	public void stop(ItBeanFrameEvent event){
	}
	
	public void pause(ItBeanFrameEvent event){	   

	}
	public void hide(ItBeanFrameEvent event){
		makeInvisible();
	}
	public void backwards(ItBeanFrameEvent event){
	           
	}
	/**
	 * On level 2, each call reveals one more encoded token of the selected block; the tokens are
	 * reloaded on each call while i keeps the position. With tokens "3", "!", "5": the first call
	 * shows "3" in green because "!" follows it. The second call shows "!" in red and sets
	 * nextGreen. The third call reaches the last index and shows "5" in white, then ends stepping.
	 */
	public void forwards(ItBeanFrameEvent event){
		if(level==2){
  			if(fileEncoded&&b_m_Selected){
				StringBuffer sb = new StringBuffer();
			
    			if(xnum==1000&&ynum==1000){
	  			myFrame.appendText(LANGUAGE.LEVEL_2_ONLY_BLOCK);
    			}else{
      				if (matrix=='Y') tmp_String2=myRLE.getEncodedRleY(xnum,ynum);
      				if (matrix=='U') tmp_String2=myRLE.getEncodedRleU(xnum,ynum);
      				if (matrix=='V') tmp_String2=myRLE.getEncodedRleV(xnum,ynum);
      				length=Array.getLength(tmp_String2);
      				l2_end=false;
    			}
  			}
			// The error appears only when the file is not encoded and nothing has been selected.
			if(!fileEncoded&&!b_m_Selected){
					myFrame.appendText(LANGUAGE.ERROR_FORWARD_PRESSED);
			}
			if(b_m_Selected&&(!l2_end)) {
    			myFrame.enableButtons(7003,true);
    			if (i<(length-1)){
			 		// White is used only when neither this token nor the next is "!" and no green
			 		// carry-over is pending.
			 		if(!tmp_String2[i+1].equals("!")&&!tmp_String2[i].equals("!")&&!nextGreen ){
      		  			myRLEview.setTextSecond(tmp_String2[i]+" ");
			  			myRLEview.setWhiteColor(); 
					} 
					if(tmp_String2[i+1].equals("!") ){ 
	      		  		myRLEview.setTextSecond(tmp_String2[i]+" ");
				  		myRLEview.setGreenColor();
					}
					if(nextGreen){
						nextGreen=false;
			  			myRLEview.setTextSecond(tmp_String2[i]+" ");
				  		myRLEview.setGreenColor();
					}
					if(tmp_String2[i].equals("!")){
	      				myRLEview.setTextSecond(tmp_String2[i]+" ");
						myRLEview.setRedColor();
			  			nextGreen=true;
					}			
					i++;
    			}else{
      				// The last token is always shown in white and resets the cursor, so the next
      				// call starts again at index 0.
      				myRLEview.setTextSecond(tmp_String2[length-1]+" ");
		  			myRLEview.setWhiteColor();
		  			l2_end=true;
		  			i=0;
    			}
				if(l2_end==true){	
	    			myRLEview.setFirstSize(myRLE.getSizeUnencoded(tmp_short));
	    			myRLEview.setSecondSize(myRLE.getSizeEncoded(tmp_String2)); 
	    			myFrame.appendText(LANGUAGE.ENCODED_BLOCK());
	    			myFrame.appendText(LANGUAGE.SELECT_AGAIN);
					myFrame.enableButtons(7002,false);
					myFrame.enableButtons(7003,false);
					
	 				// The token array is replaced and the green carry-over cleared, so no later
	 				// step continues the old block.
	 				tmp_String2= new String[1];
     				nextGreen=false;
				}
			}//forwards
		} 
		myFrame.validate();
			
	}
	
	public void toBegin(ItBeanFrameEvent event){
	}
	public void openURL(ItBeanFrameEvent event){
	}
	/**
	 * Writes the encoded image to pin 10 only when an encoding exists and the text level is not
	 * active; otherwise it appends a fixed message.
	 */
	public void save(ItBeanFrameEvent event){
	if(fileEncoded && (level!=3)){	
		writeRLE( myRLE.getObjRle(),10, pins[0].getFilename() ,3538);
	}else myFrame.appendText("Nicht möglich");
	}
	public void saveAs(ItBeanFrameEvent event){
	}
	/**
	 * atEnd ends the bean-mode loop in mainloop before the quit dialog opens.
	 */
	public void exit(ItBeanFrameEvent event){
		atEnd=true;
		QuitDialog myQuitDialog= new QuitDialog(myFrame,false);
		myQuitDialog.setVisible(true); 
	}
	/**
	 * Moves up one level and resets the stepping cursor and the output. Level 2 enables 7002 and
	 * disables 7003. Level 3 disables the selector, enables 7003 and disables 7002. Any other
	 * value only clears the views.
	 */
	public void levelUp(ItBeanFrameEvent event){
		level++;
		i=0;
		myRLEview.setClear2window();
       	myFrame.clearTextArea();
		if(level==2){
			myFrame.appendText(LANGUAGE.START_TOUR);
			myRLEview.Reset();
			myFrame.enableButtons(7003,false);
			myFrame.enableButtons(7002,true);
		}else if(level==3){
			myYUVselect.setEnable(false);
    		myFrame.appendText(LANGUAGE.LEVEL_3_START_TOUR);
			myRLEview.Reset();
			myFrame.enableButtons(7003,true);
			myFrame.enableButtons(7002,false);
		}
		
		
	}
	/**
	 * Moves down one level; returning to level 2 re-enables the selector. Whatever the level, the
	 * method ends by resetting the view, enabling 7003 and disabling 7002.
	 */
	public void levelDown(ItBeanFrameEvent event){
		level--;
		i=0;
		myRLEview.setClear2window();
		myFrame.clearTextArea();
		if(level==1){
    		myFrame.appendText(LANGUAGE.START_TOUR);
    		myRLEview.Reset();
		}else if(level==2){
			myYUVselect.setEnable(true);
    		myFrame.appendText(LANGUAGE.START_TOUR);
    		myRLEview.Reset();
		}
    		
  		myRLEview.Reset();
    	myFrame.enableButtons(7003,true);
    	myFrame.enableButtons(7002,false);
	}
	
	public void levelChanged(ItBeanFrameEvent event){
	}
	
	/**
	 * The event command is taken as the language key, one of "language1" to "language3". Both text
	 * sets are reloaded, the panel captions are relabelled, and the prompt for the current level
	 * is shown again.
	 */
	public void languageChanged(ItBeanFrameEvent event){
		theLanguage=event.getCommand(); 
		setTheDTT(theLanguage);
		setTheLang(theLanguage);
		myFrame.clearTextArea();
		myFrame.appendText("");
	    myRLEview.setLabelForFirstPanel(LANGUAGE.LABEL_UNENCODED);
    	myRLEview.setLabelForSecondPanel(LANGUAGE.LABEL_ENCODED);
    	myRLEview.setLabelEfficiency(LANGUAGE.LABEL_EFFICIENCY);
    	myRLEview.setLabelSize(LANGUAGE.LABEL_SIZE);
	    if(level==1)myFrame.appendText(LANGUAGE.PLEASE_SELECT);
		if(level==2)myFrame.appendText(LANGUAGE.PLEASE_SELECT);
		if(level==3)myFrame.appendText(LANGUAGE.LEVEL_3_START_TOUR);
	}
	public void explanationChanged(ItBeanFrameEvent event){
	}
	public void guidedTour(ItBeanFrameEvent event){
	}
	public void about(ItBeanFrameEvent event){
	}
	
	
	public static void main(String[] args) {
    }
    

}// end RunLengthEncoding
