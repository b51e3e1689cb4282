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
import kom.itbeankit.common.itbeanframe.QuitDialog;
import kom.itbeankit.common.ittexttypes.MainJPEGLanguage;
import kom.itbeankit.common.ittexttypes.MainLanguage;
import kom.itbeankit.mm.compression.dct.model.DCTMatrix;
import kom.itbeankit.mm.compression.quantization.controller.DataPanelEvent;
import kom.itbeankit.mm.compression.quantization.controller.DataPanelListener;
import kom.itbeankit.mm.compression.quantization.model.QuantMatrix;
import kom.itbeankit.mm.compression.quantization.model.Quantization;
import kom.itbeankit.mm.compression.quantization.view.DataPanel;
import kom.itbeankit.mm.compression.quantization.view.Q_PresentationPanel;

/**
 * The QuantizationBean Class implements the quantization of "DCTMatrix" data.
 * It can be seen as an adapter between the visual user interfaces "DataPanel"
 * and "Q_PresentationPanel" and the actual function calls implemented in the
 * model package, namely by the Quantization class.
 *
 */

public class QuantizationBean extends ItBean implements ItBeanFrameListener, DataPanelListener, Serializable{


    private String textDirectory="kom/itbeankit/common/ittexttypes/";

    /** The currently shown 8x8 block of the "DCTMatrix". */
    protected short [] [] matrixD = new short [8][8];
    /** The "value" of a "DCTMatrix" quantized. "QuantizationBean" keeps it as an
     * attribute. */
    protected short [] [] matrixQ = new short [8][8];
    /** The "Quantization" instance. "QuantizationBean" keeps a reference to
     * it as an attribute. */
    protected Quantization quantization;
    /** A "DCTMatrix". "QuantizationBean" keeps a reference to it as an attribute.  */
    protected DCTMatrix theDCT;
    /** The result of the quantization of a "DCTMatrix". "QuantizationBean" keeps it
     * as an attribute.*/
    protected QuantMatrix theQUA;
    /** Boolean that is set to true, if "mainloop()" shall perform the next
     * quantization iteration. */
    protected volatile boolean startIteration = false;
    /** A visual user interface, namely an instance of the "DataPanel" class.
     * "QuantizationBean" keeps a reference to it as an attribute. */
    protected DataPanel myDataPanel;
    /** Ur-bean kit frame object for instantiation of main container
    */
    protected ItBeanFrame myFrame;
    /** A visual user interface, namely an instance of the "Q_PresentationPanel" class.
     * "QuantizationBean" keeps a reference to it as an attribute. */
    protected Q_PresentationPanel QPP;
    /**  "xblockvalue" contains the slider value of the x component of the matrix */
    int xblockvalue;
    	/** "yblockvalue" contains the slider value of the y component of the matrix */
    int yblockvalue;
    /** "compo" represents the color component: Y,U or V*/
    int compo = 1;
    protected int counter = 1;
    /** "quali" defines the current quantization factor at the curren time*/
    int quali = 1;
    /** "col" marks the colour model of the data: 0 for YUV, 1 for RGB */
    protected int col;
    protected int bild = 1;
    /** "visible" if the bean is visible or invisible */
    protected boolean visible = false;

    protected String directori = "compression/dct/model/";
    protected String directori2 = "../../kom/itbeankit/mm/compression/";
    protected MainLanguage DTT;
    protected MainJPEGLanguage DTT2;
    /**is it the English text (language1),German (language2)
    or Spanish (language3)text?*/
    protected String theLanguage  = "language1";
    protected String thefile;
    protected volatile boolean atEnd = false;

  public QuantizationBean() {
	    QPP = new Q_PresentationPanel();
  }

    /** Stores the file's URL*/

  public void setTheFileURL(String theFile) {
      thefile = theFile;
  }

  /** Returns the file's URL to calling program */

  public String getTheFileURL() {
     return thefile;
  }



  public void initializeBean() {

    setIterationNumber(0);

    // Slots 0 to 9 are input pins and 10 to 19 are output pins, as initPin decides. Only slot 0
    // (accepting 3535 or 3536) and slot 10 (producing 3537 or 3538) are used.
    pins = new ItBeanPin [20];
    int [] in  = {3535,3536};
    initPin(0, in);

				int [] out = {3537,3538};
				initPin(10, out);

  				// The frame has to exist before initmyFrame, because setTheDTT ends by relabelling
  				// its menus. QPP already exists from the constructor, which setlabelspanel relies
  				// on.
  				myFrame=new ItBeanFrame();
  				myFrame.setTitle("ItQuantizationBean");
  				initmyFrame();
  				// All buttons are disabled, then only button 7003 is enabled again.
  				myFrame.enableButtons(false);
                                myFrame.enableButtons(7003, true);
  				try {myFrame.addItBeanFrameListener(this);}
   				catch (TooManyListenersException e) {
     			System.out.println("Already a listener "+ e);
   			}

    quantization = new Quantization();
				try {QPP.addDataPanelListener(this);}
   				catch (TooManyListenersException e) {
     			System.out.println("DataPanel Exception "+ e);
   			}

   			myFrame.setNumberOfLevels(1); // this bean has only one abstraction level

    // Only the bean for which first() holds shows its frame at start. Others stay hidden until
    // makeVisible.
    if (first())   // sets visibility, if this bean shall be visible when starting the program
    {myFrame.setVisible(true);
    visible = true;}

}

    public void initmyFrame(){
	setTheDTT(theLanguage);
        initItBeanFrameMenu();
    }

    /** initializes the menu entries according to the selected language */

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
         QPP.setlabelspanel(DTT2.BEFORE,DTT2.AFTER);

    }

    /** sets the attribute of the language dynamically
      *@param language is it the English text (language1),German (language2) or Spanish (language3)text?
    */

    public void setTheDTT(String language) {
    	// Both text sets are cleared first, so after a failed load neither keeps the previous
    	// language's texts.
    	DTT=null;
	DTT2=null;
				if (language.equals("language1"))
		                {                 // english
                	  		try {
  					    DTT = (MainLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage").newInstance();
  			                    DTT2 = (MainJPEGLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainJPEGLanguage").newInstance();
				        }
					catch (java.lang.ClassNotFoundException e1)
					 {System.out.println("MainLanguage.java = english not found");}
					catch (java.lang.InstantiationException e2)
					 {System.out.println("InstantiationException english");}
 					catch (java.lang.IllegalAccessException e3)
					 {System.out.println("IllegalAccessException english");}
				} else if (language.equals("language2")) {
  							   // german
					 try {
  						DTT = (MainLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_De").newInstance();;
                                                DTT2 = (MainJPEGLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainJPEGLanguage_De").newInstance();;

				        }
					catch (java.lang.ClassNotFoundException e1)
					 {System.out.println("MainLanguage_De.java = German not found");}
					catch (java.lang.InstantiationException e2)
					 {System.out.println("InstantiationException German");}
 					catch (java.lang.IllegalAccessException e3)
					 {System.out.println("IllegalAccessException German");}
				} else if (language.equals("language3")) {
  							   // spanish
					 try {
  						DTT = (MainLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_Sp").newInstance();;
                                                DTT2 = (MainJPEGLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainJPEGLanguage_Sp").newInstance();;

				        }
					catch (java.lang.ClassNotFoundException e1)
					 {System.out.println("MainLanguage_Sp.java = Spanish not found");}
					catch (java.lang.InstantiationException e2)
					 {System.out.println("InstantiationException spanish");}
 					catch (java.lang.IllegalAccessException e3)
					 {System.out.println("IllegalAccessException spanish");}
				}
                                  // Relabelling runs for every language string, including one that
                                  // matches none of the three.
                                  initItBeanFrameMenu();
    }

      /** makes it's instance visible */
       public void makeVisible() {
    	// The visible flag keeps show and hide from being called again when the frame is already
    	// in that state.
    	if(! visible) myFrame.show();
    	visible = true;
  }
      /** makes it's instance invisible */
  public void makeInvisible() {
    	if(visible) myFrame.hide();
    	visible = false;
  }

    /** sub method to set the class into the state: perform iteration */
    public void startIteration() {

			startIteration = true;
    System.out.println("startIteration");
       }

    public void initPin(int pinIndex, int [] datatypes) {
       pins[pinIndex] = new ItBeanPin();
       // The pin index alone decides the direction: below 10 is input, 10 and above is output.
       if (pinIndex<10)
  			pins[pinIndex].setInputPin(true);
  	  else
  			pins[pinIndex].setInputPin(false);
       Vector v = new Vector();
       for (int i=0; i < datatypes.length; i++)
   				v.addElement(new Integer(datatypes[i]));
	   pins[pinIndex].setDatatype(v);
	   // The default name is built from the bean number and the first datatype. For example, bean
	   // 3 with datatypes {3535, 3536} gives "3-3535-default000.xxx".
	   ItFilename filename = new ItFilename
  			 (String.valueOf(beanNumber)+"-"+String.valueOf(datatypes[0])+"-default000.xxx");
	   pins[pinIndex].setFilename(filename);
    }

    /**  main loop of the bean, performs a quantization whenever "startIteration" is set */

             public void mainloop(){

    System.out.println("Mainloop");
    // Polls every 200 ms until atEnd is set. startIteration and atEnd are volatile because UI
    // callbacks set them from other threads while this loop runs.
    while (!atEnd) {



        try{Thread.sleep(200);}
        catch (Exception e) {System.out.println("kjdfkhjdf");}
        if (startIteration) {

        			System.out.println("in iteration");

               		// Event 1003 is fired before the input is read, and event 1001 only after the
               		// result is written and displayed, so listeners see the two in that order for
               		// each completed iteration.
               		fireCommunicationEvent(new ItBeanCommunicationEvent
               		(this,1003,null));

                	//this is now the iteration loop
                	theDCT = readDCT(0);
                	// A failed read clears the request, so nothing is retried until a later play,
                	// quality change or new file sets startIteration again.
                	if (theDCT == null) {
                		startIteration = false;
                		continue;
                	}

                	System.out.println("end read");

                	theQUA = new QuantMatrix(theDCT.XNumber,theDCT.YNumber);

											System.out.println("do Quantmatrix");
                	// The input datatype picks the colour model: 3535 is quantized as YUV and
                	// written as 3537, 3536 as RGB and written as 3538. col records the choice so
                	// quantitizeBlock later uses the same model. For any other datatype nothing is
                	// written and col keeps its previous value.
                	if(pins[0].getFilename().getDatatype()==3535)
                	{
                		col = 0;
                		theQUA = quantization.quantitizeYUV(theDCT,quali);// quantization for YUV data
                  			writeQuant(theQUA,10,pins[0].getFilename(),3537);
				} else if(pins[0].getFilename().getDatatype()==3536)
		    		{
		    			theQUA = quantization.quantitizeRGB(theDCT,quali);// quantization for RGB data
                  		writeQuant(theQUA,10,pins[0].getFilename(),3538);
                		col=1;
            		}

			    System.out.println("end Quantization");

			    // The flag is cleared before the display update, so a request made while the
			    // panels are rebuilt starts one more iteration.
			    startIteration = false;

			    System.out.println("in visible");

                // The shown block is recomputed from the newly read matrix, using the current
                // slider position, component and factor.
                matrixD = quantization.getBlock(theDCT,xblockvalue,yblockvalue,compo);

                matrixQ = quantization.quantitizeBlock(theDCT,xblockvalue,yblockvalue,compo,quali,col);
                // A new DataPanel is built every iteration, sized to the block counts of the
                // matrix just read, and this bean is registered as its listener again.
                myDataPanel=new DataPanel(theDCT.getXNumber(),theDCT.getYNumber());

        				try {myDataPanel.addDataPanelListener(this);}
   							catch (TooManyListenersException e) {
      						System.out.println("DataPanel Exception "+ e);
   							}



                QPP.setMatrixDCT(matrixD);
                QPP.setMatrixQUA(matrixQ);

                myFrame.setTopComponent(QPP);
                myFrame.setBottomRightComponent(myDataPanel);


                fireCommunicationEvent(new ItBeanCommunicationEvent
   					(this,1001,null));
 				}
   			}
   		}



   	/** executed if slider value is changed */

public void changeSliderValue(DataPanelEvent evt)
	{



         // ID 2001 moves the x slider and 2002 the y slider. Any other ID leaves both positions
         // unchanged, but the shown block is still recomputed.
         if (evt.getID()==2001)
		xblockvalue = evt.getValue();


		else if (evt.getID()==2002)
		yblockvalue = evt.getValue();

	    matrixD = quantization.getBlock(theDCT,xblockvalue,yblockvalue,compo);
	    matrixQ = quantization.quantitizeBlock(theDCT,xblockvalue,yblockvalue,compo,quali,col);

 		  	for(int i = 0;i<8;i++){
 		  		for(int j = 0;j<8;j++){
 		  			System.out.print(""+matrixD[i][j]+" ");
 				}
 				System.out.print("\n");
 			}

         QPP.setMatrixDCT(matrixD);
         QPP.setMatrixQUA(matrixQ);

			}

    /** executed if quality of quantization is changed */

    public void changeQuality(DataPanelEvent evt)
    {
  				myFrame.appendText(evt.getCommand()+"\n");

			 	// Commands "1" to "8" map to the factors 1, 2, 4, 6, 8, 10, 20 and 30. Any other
			 	// command keeps the current factor.
			 	if(evt.getCommand()=="1")
                {
    		  				quali=1;
    		  	} else if(evt.getCommand()=="2")
                {
    		  				quali=2;
    		    } else if(evt.getCommand()=="3")
                {
    		  				quali=4;
    		    } else if(evt.getCommand()=="4")
                {
    		  				quali=6;
    			} else if(evt.getCommand()=="5")
                {
    		  				quali=8;
    			} else if(evt.getCommand()=="6")
                {
    		  				quali=10;
    			} else if(evt.getCommand()=="7")
                {
    		  				quali=20;
                } else if(evt.getCommand()=="8")
                {
    		  				quali=30;
                }
                // A new factor means the whole matrix has to be quantized again, so a full
                // iteration is requested instead of only redrawing the shown block.
                startIteration = true;
    }

   /** executed if color component is changed */

   public void changeColorComponent(DataPanelEvent evt)
    {
    	// "Y" gives 1 and "U" gives 2. Every other command, not only "V", gives 3.
    	if(evt.getCommand()=="Y"){
    		compo = 1;
    	} else if(evt.getCommand()=="U"){
    		compo = 2;
    	} else {
    		  	compo = 3;
    	}


    System.out.println (xblockvalue+" "+yblockvalue);
    // Changing the component only recomputes the shown 8x8 block. No new iteration is started.
    matrixD = quantization.getBlock(theDCT,xblockvalue,yblockvalue,compo);
    matrixQ = quantization.quantitizeBlock(theDCT,xblockvalue,yblockvalue,compo,quali,col);
    for (int i = 0; i < 8; i++){
  			for (int j = 0; j < 8; j++){
    				System.out.print (""+matrixD[i][j]+" ");
  			}
  			System.out.print ("\n");
		}
		System.out.print("-----------------------------------");
 		QPP.setMatrixDCT(matrixD);
 		QPP.setMatrixQUA(matrixQ);
			}


     /**  executed if "DCTMatrix" data has to be read */

    protected DCTMatrix readDCT(int pin)
    {
    System.out.println("in read");
	  			DCTMatrix result = null;
				// The pin gets a new ItFilename stamped with the current iteration number, so the
				// pool key and the displayed name follow the iteration.
				ItFilename filename= new ItFilename(pins[pin].getFilename().getFilename());
				filename.setIterationNumber(getIterationNumber());
				pins[pin].setFilename(filename);
    // When this bean is not first, its input comes from the data pool. The call blocks until an
    // entry under this exact name is present.
    if (!first) {
			myFrame.appendText(" reading from Datapool: "
								+pins[pin].getFilename().getFilename());
    			while ((result = (DCTMatrix) pool.get(pins[pin].getFilename().getFilename()))== null);
  			myFrame.appendText("end reading\n");
 			return result;
  			}

    else {
      try{


        myFrame.appendText("Please wait\n");
        myFrame.appendText("Reading..."+pins[0].getFilename().getFilename() + "\n");
        // When this bean is first, the serialized DCTMatrix is read from the URL given to
        // setTheFileURL. Any exception leaves result null, and mainloop treats null as nothing to
        // do.
        URL url = new URL(getTheFileURL());
        URLConnection connection = url.openConnection();
        System.out.println("despres de connection");
        connection.setDoInput(true);
        System.out.println("despres de setdoinput");
        connection.setDoOutput(false);
        System.out.println("despres de setdoutput");
        connection.setAllowUserInteraction(false);
        System.out.println("despres de setallow");

        ObjectInputStream ois = new ObjectInputStream(connection.getInputStream());
        System.out.println("despres de new object");
        result = (DCTMatrix) ois.readObject();
        System.out.println("despres de read");
        ois.close();
        myFrame.appendText("end reading\n");
      }
      catch (Exception e){
        System.out.print("merda "+e);
			}

			return result;
		}
    }

               /**  executed if "QuantMatrix" data has to be written */

    protected boolean writeQuant(QuantMatrix q, int pin, ItFilename filename, int datatype) {

                // The output name reuses the input's base name with suffix "qua", the current
                // iteration number and the output datatype. The full file name is the key under
                // which the result is stored.
                pins[pin].getFilename().setName(pins[0].getFilename().getName());

                pins[pin].getFilename().setSuffix("qua");
                pins[pin].getFilename().setIterationNumber(getIterationNumber());
                pins[pin].getFilename().setDatatype(datatype);


                  last=false;


                if (last) {
                try{
                  myFrame.appendText("write file..."+pins[pin].getFilename().getFilename() + "\n");
                  FileOutputStream fos = new FileOutputStream(directori2
                                                +pins[pin].getFilename().getFilename());
                                                 System.out.println("directori2 "+directori2);
                  ObjectOutputStream oos = new ObjectOutputStream(fos);
                  oos.writeObject(q);
                }
                catch (Exception e){System.out.println(e);}
             }
			 else {
                myFrame.appendText("writing to DataPool: "+pins[pin].getFilename().getFilename() + "\n");
                pool.put(pins[pin].getFilename().getFilename(), q);
             }

          	myFrame.appendText("end writing\n");

    		// Every path shown returns true.
    		return true;
    }

     /**
    * implements the <code>ItBeanFrameListener</code>-Interface method 'play'
    * @param event &nbsp;  The occured ItBeanFrameEvent
    */
    public void play (ItBeanFrameEvent event) {
    		  				// Play only requests an iteration. The work is done by mainloop on its
    		  				// next poll.
    		  				startIteration = true;
  }


    /**
    * implements the <code>ItBeanFrameListener</code>-Interface method 'newFile'
    * @param event &nbsp;  The occured ItBeanFrameEvent
    */
    public void newFile (ItBeanFrameEvent event) {


			// Setting first makes readDCT load from the file URL instead of waiting on the data
			// pool.
			first = true;
    		String filename = "";

                    ItFilename fi = new ItFilename ("01-000-3535-flower.dct");

                    // The input pin's name is replaced before the iteration starts, so readDCT
                    // builds its name from this one.
                    pins[0].setFilename(fi);

     		startIteration();
    }

    public void stop (ItBeanFrameEvent event) {

  }

    public void pause (ItBeanFrameEvent event) {

  }

    public void hide (ItBeanFrameEvent event) {
        makeInvisible();
    }

    public void backwards (ItBeanFrameEvent event) {

  }

    public void forwards (ItBeanFrameEvent event) {

  }

    public void toBegin (ItBeanFrameEvent event) {

}

    public void openURL(ItBeanFrameEvent event){

}
                /** does nothing */
    public void save (ItBeanFrameEvent event) {

  }
                /** does nothing */

     public void saveAs (ItBeanFrameEvent event) {

  }

    /** calls a instance of "QuitDialog" */
      /**
    * implements the <code>ItBeanFrameListener</code>-Interface method 'exit'
    * @param event &nbsp;  The occured ItBeanFrameEvent
    */

    public void exit (ItBeanFrameEvent event) {
    		new QuitDialog(myFrame, true).setVisible(true);
  }

        /** does nothing, only for the implementation of ItBeanFramelistener interface */

     public void levelUp (ItBeanFrameEvent event) {

  }
        /** does nothing, only for the implementation of ItBeanFramelistener interface */

     public void levelDown (ItBeanFrameEvent event) {

  }

        /** does nothing, only for the implementation of ItBeanFramelistener interface */



     public void levelChanged (ItBeanFrameEvent event) {

  }
            /**
    * implements the <code>ItBeanFrameListener</code>-Interface method 'languageChanged'
    * @param event &nbsp;  The occured ItBeanFrameEvent
    */

    public void languageChanged (ItBeanFrameEvent event) {

    	      // The command is expected to be "language1", "language2" or "language3", the values
    	      // setTheDTT recognises.
    	      theLanguage = event.getCommand();
    	      setTheDTT(theLanguage);
    	      myFrame.clearTextArea();
 	      myFrame.appendText("");
  }

/** does nothing, only for the implementation of ItBeanFramelistener interface */
            /**
    * implements the <code>ItBeanFrameListener</code>-Interface method 'explanationChanged'
    * @param event &nbsp;  The occured ItBeanFrameEvent
    */

     public void explanationChanged (ItBeanFrameEvent event) {

    	     }
        /**
    * implements the <code>ItBeanFrameListener</code>-Interface method 'guidedTour'
    * @param event &nbsp;  The occured ItBeanFrameEvent
    */

     public void guidedTour (ItBeanFrameEvent event) {

  }
        /**
    * implements the <code>ItBeanFrameListener</code>-Interface method 'about'
    * @param event &nbsp;  The occured ItBeanFrameEvent
    */
     public void about (ItBeanFrameEvent event) {

}

}
