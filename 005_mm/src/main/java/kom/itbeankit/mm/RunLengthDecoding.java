package kom.itbeankit.mm;

import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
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

/**
 * <p>Diese Bean stellt die Run-Length-Decodierung dar.
 * Die Bean ist aufgeteilt in drei Levels. In Level 1 wird eine gewählte Matrix bzw.
 * ein gewählter Block auf einmal decodiert, in Level 2 ein Block schrittweise und in
 * Level 3 ein vom Nutzer eingegebener Text.</p>
 */
public class RunLengthDecoding extends ItBean implements ItBeanFrameListener {
	protected RLD_Run myRLD;
	protected Run_length_decoding myRLD_TEXT;
	protected YUVselect myYUVselect;
	protected RLEview myRLEview;

	protected ItBeanFrame myFrame;

	protected volatile boolean startIteration = false;

	protected MainLanguage DTT;
	protected RLDLanguage LANGUAGE;
	protected String theLanguage = "language1";

	protected boolean standAlone = false;
	protected boolean dependFromTopic = true;

	protected char matrix;
	protected int xnum;
	protected int ynum;
	protected short tmp_short[];
	protected short tmp_short2[];
	protected String tmp_String[];
	protected String newStr = "";
	protected String[] textString;
	protected String[] encTextString;
	protected int X;
	protected int Y;
	protected int i;
	protected int level = 1;

	protected volatile boolean atEnd = false;
	protected boolean play = false;
	protected boolean fileLoaded = false;
	protected boolean fileEncoded = false;
	protected boolean b_m_Selected = false;
	protected boolean l2_end = true;
	protected int length;
	protected int bild = 1;

	protected String directori = "coding/rle/data/";
	protected String directori2 = "../../kom/itbeankit/mm/coding/rld/data/";
	protected String thefile;
	boolean nextGreen = false;

	/**
 	 * Setzt die URL der Datei, die dekodiert werden soll.
 	 *
 	 * @param thefile	URL der Datei
	 */
	public void setTheFileURL(String thefile){
		this.thefile = thefile;
	}
	/**
 	 * Gibt die URL der Datei zurück, die dekodiert werden soll.
 	 *
 	 * @return URL der Datei
	 */
	public String getTheFileURL(){
		return thefile;
	}

	protected RLETypYUV readRLE(int file) {
		System.out.println("in read");
		RLETypYUV myObj = null;

		ItFilename filename = new ItFilename(pins[file].getFilename().getFilename());
		filename.setIterationNumber(getIterationNumber());
		pins[file].setFilename(filename);

			if (!first) {
				myFrame.appendText(" reading from Datapool: " + pins[file].getFilename().getFilename());
				// wartet, bis das Objekt im Datenpool vorliegt
				while (myObj == null) {
					myObj = (RLETypYUV) pool.get(pins[file].getFilename().getFilename());
				}
				myFrame.appendText("end reading" + "\n");
				fileLoaded = true;
				return myObj;
			} else {
				try {
					myFrame.appendText("Please wait" + "\n");
					myFrame.appendText("Reading..." + pins[0].getFilename().getFilename() + "\n");
						URL url = new URL(this.getTheFileURL());
						URLConnection connection = url.openConnection();
						connection.setDoInput(true);
						connection.setDoOutput(false);
						connection.setAllowUserInteraction(false);
						System.out.println("URL= " + url);
						System.out.println("URL= " + url.openStream());
						ObjectInputStream oiS = new ObjectInputStream(url.openStream());
					myObj = (RLETypYUV) oiS.readObject();
					myFrame.appendText("end reading" + "\n");
					fileLoaded = true;
				} catch (Exception ex) {
					System.out.print("myObj " + ex);
					fileLoaded = false;
				}
				return myObj;
			}
	}

	protected boolean writeQUA(QuantMatrix QUA, int file, ItFilename theJMbody, int datatype){
		pins[file].getFilename().setName(pins[0].getFilename().getName());
		pins[file].getFilename().setSuffix("qua");
		pins[file].getFilename().setIterationNumber(getIterationNumber());
		pins[file].getFilename().setDatatype(datatype);
		last = false;
		if (last) {
			try {
				myFrame.appendText("write file..." + pins[file].getFilename().getFilename() + "\n");
				FileOutputStream fro = new FileOutputStream(directori2 + pins[file].getFilename().getFilename());
				System.out.println("directori2 " + directori2);
				ObjectOutputStream oos = new ObjectOutputStream(fro);
				oos.writeObject(QUA);
			} catch (Exception ex) {
				System.out.println("Abgebrochen " + ex);
				System.out.flush();
			}
		} else {
			myFrame.appendText("writing to DataPool: " + pins[file].getFilename().getFilename() + "\n");
			pool.put(pins[file].getFilename().getFilename(), QUA);
		}
		myFrame.appendText("end writing" + "\n");
		return true;

	}

	/**
 	 * Diese Methode setzt, ob die Bean unabhängig von anderen Beans verwendet wird.
 	 *
 	 * @param standAlone	true = unabhängig von anderen Beans, false = andernfalls
	 */
	public void setStandAlone(boolean standAlone){
		this.standAlone = standAlone;
	}
   	/**
 	 * Diese Methode ist nur von Bedeutung, wenn die Bean unabhängig von anderen Beans arbeitet.
	 * Bei true wird die Bilddatei gelesen und decodiert, bei false wird direkt Level 3
	 * (Decodierung eines eingegebenen Textes) gestartet.
 	 *
 	 * @param dependFromTopic	true = Bilddatei verarbeiten, false = Level 3 starten
	 */
	public void setDependFromTopic(boolean dependFromTopic){
		this.dependFromTopic = dependFromTopic;
	}
	/**
 	 * Macht das Frame der Run-Length-Decodierung sichtbar.
 	 */
	public void makeVisible() {
		if(!visible) {
			myFrame.show();
		}
		visible = true;
	}
   /**
 	 * Macht das Frame der Run-Length-Decodierung unsichtbar.
 	 */
	public void makeInvisible() {
		if(visible) {
			myFrame.hide();
		}
		visible = false;
	}
   	/**
 	 * Setzt die Variable startIteration auf true, um die Iteration anzustossen.
 	 */
	public void startIteration() {
		startIteration = true;
	}



	/**
 	 * Diese Methode startet einen Iterationsdurchlauf. Es wird die entsprechende
 	 * Datei gelesen und der RunLengthDecoder fuehrt eine Berechnung aus. Ausserhalb
 	 * des standAlone-Modus wird das Ergebnis in den Datenpool geschrieben.
 	 */
	public void mainloop() {
		try {
			Thread.sleep(200);
		} catch (Exception ex) {
			System.out.println("Fehler Nr:144266");
		}
System.out.println("Version 2.1");
    	if (!standAlone) {		//ItBean is not independent
			while (!atEnd) {
				if (startIteration) {
					fireCommunicationEvent(new
						   ItBeanCommunicationEvent(this,1003,null)
						   );
					RLETypYUV reAdd;
					reAdd = readRLE(0);

					if (fileLoaded) myRLD.setRunLength(reAdd);

					myFrame.appendText(LANGUAGE.FILE_READED);
					myFrame.appendText(LANGUAGE.ENCODE_FILE);
					myFrame.appendText(LANGUAGE.PLEASE_WAIT);
					myFrame.appendText("");

					if (fileLoaded) myRLD.RLD_Run_YUV();
					X = myRLD.getXNumber();
					myYUVselect.setMaxXNumber(X-1);

					Y = myRLD.getYNumber();
					myYUVselect.setMaxYNumber(Y-1);

					fileEncoded = fileLoaded;

					if (fileEncoded) {
						myFrame.appendText(LANGUAGE.FILE_ENCODED);
						myFrame.appendText(LANGUAGE.PLEASE_SELECT);
						myFrame.appendText("");
					} else {
						myFrame.appendText(LANGUAGE.ERROR_CAN_NOT_READ_FILE);
						myFrame.appendText("");
						fileEncoded = false;
					}

					if (fileEncoded) {
						myFrame.appendText(LANGUAGE.FILE_ENCODED);
						myFrame.appendText(LANGUAGE.PLEASE_SELECT);
						myFrame.appendText("");
					} else {
						myFrame.appendText(LANGUAGE.ERROR_CAN_NOT_ENCODE_FILE);
						myFrame.appendText("");
					}

					if (fileEncoded) { writeQUA(myRLD.getObjRld(), 10, pins[0].getFilename(), 3537);
					}
					startIteration = false;
					fireCommunicationEvent(new
						ItBeanCommunicationEvent(this,1001,null)
							);
				}
			}
		} else {
			System.out.println("Run in StandAlone modus");
			if (dependFromTopic) {
			 if (startIteration) {
				fireCommunicationEvent(new
						   ItBeanCommunicationEvent(this,1003,null)
						   );
					RLETypYUV reAdd;
					reAdd = readRLE(0);

					if (fileLoaded) myRLD.setRunLength(reAdd);

					myFrame.appendText(LANGUAGE.FILE_READED);
					myFrame.appendText(LANGUAGE.ENCODE_FILE);
					myFrame.appendText(LANGUAGE.PLEASE_WAIT);
					myFrame.appendText("");

					if (fileLoaded) myRLD.RLD_Run_YUV();
					X = myRLD.getXNumber();
					myYUVselect.setMaxXNumber(X-1);

					Y = myRLD.getYNumber();
					myYUVselect.setMaxYNumber(Y-1);

					fileEncoded = fileLoaded;

					if (fileEncoded) {
						myFrame.appendText(LANGUAGE.FILE_ENCODED);
						myFrame.appendText(LANGUAGE.PLEASE_SELECT);
					} else {
						myFrame.appendText(LANGUAGE.ERROR_CAN_NOT_READ_FILE);
						fileEncoded = false;
						myFrame.appendText(LANGUAGE.ERROR_CAN_NOT_ENCODE_FILE);
					}

					startIteration = false;
					fireCommunicationEvent(new
						ItBeanCommunicationEvent(this,1001,null)
							);
			 }
		} else {
				myYUVselect.setEnable(false);
				myFrame.setNumberOfLevels(1);
	 			level = 3;
				myFrame.appendText(LANGUAGE.LEVEL_3_START_TOUR);

		}
	}
}


	/**
 	 * Diese Methode konfiguriert den Input- bzw. Output-Pin mit der uebergebenen Nummer.
 	 * Pins mit einer Nummer kleiner 10 sind Input-Pins. Dem Pin werden die
 	 * uebergebenen Datentypen und ein Default-Dateiname zugeordnet.
 	 *
 	 * @param num		Nummer der betroffenen Pineinheit
 	 * @param pintype	Definition des Pintypes
		*/
	public void initPin(int num, int pintype[]) {
		pins[num] = new ItBeanPin();
		if (num < 10) {
			pins[num].setInputPin(true);
		}
		else {
			pins[num].setInputPin(false);
		}
		Vector oout = new Vector();
		for (int i = 0; i < pintype.length; i++) {
			oout.addElement(new Integer(pintype[i]));
		}
		pins[num].setDatatype(oout);
		// Defaultbelegung
		ItFilename filename = new ItFilename(String.valueOf(beanNumber) + "-" + String.valueOf(pintype[0] + "-default" + "000" + ".xxx"));
		pins[num].setFilename(filename);
	} //initPin

	/**
 	 * Uebergibt der Bean die zu nutzenden Textressourcen.
 	 */
	public void setTheDTT(String DDTT) {
			 DTT = null;

			 if (DDTT.equals("language1")) {
  				try {
  					try {
  						DTT = (MainLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage").newInstance();
  					}	catch (ClassNotFoundException e) {
  								System.out.println("MainLanguage.java = english not found");
   						}
  				}	catch (InstantiationException e) {
  								System.out.println("InstantiationException english");
  				}
  				catch (IllegalAccessException e) {
  							System.out.println("IllegalAccessException english");
  				}

  		 }
			 else if (DDTT.equals("language2")) {
  				try {
  					try {
  						DTT = (MainLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_De").newInstance();
  					}	catch (ClassNotFoundException e) {
  								System.out.println("MainLanguage_De.java = German not found");
   						}
  				}	catch (InstantiationException e) {
  								System.out.println("InstantiationException German");
  				}
  				catch (IllegalAccessException e) {
  							System.out.println("IllegalAccessException German");
  				}
  		 }
  	else if (DDTT.equals("language3")) {
  				try {
  					try {
  						DTT = (MainLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_Sp").newInstance();
  					}	catch (ClassNotFoundException e) {
  								System.out.println("MainLanguage_Sp.java = Spanish not found");
   						}
  				}	catch (InstantiationException e) {
  								System.out.println("InstantiationException spanish");
  				}
  				catch (IllegalAccessException e) {
  							System.out.println("IllegalAccessException spanish");
  				}
  		 }

			initItBeanFrameMenu();
	}

	/**
 	 * Uebergibt der Bean die zu nutzenden Textressourcen.
 	 */
	public void setTheLang(String DLang) {
    LANGUAGE = null;

			 if (DLang.equals("language1")) {
  				try {
  					try {
  						LANGUAGE = (RLDLanguage) Class.forName("kom.itbeankit.mm.coding.common.ittexttypes.RLDLanguage").newInstance();
  					}	catch (ClassNotFoundException e) {
  								System.out.println("MainLanguage.java = english not found");
   						}
  				}	catch (InstantiationException e) {
  								System.out.println("InstantiationException english");
  				}
  				catch (IllegalAccessException e) {
  							System.out.println("IllegalAccessException english");
  				}

  		 }
			 else if (DLang.equals("language2")) {
  				try {
  					try {
  						LANGUAGE = (RLDLanguage) Class.forName("kom.itbeankit.mm.coding.common.ittexttypes.RLDLanguage_De").newInstance();
  					}	catch (ClassNotFoundException e) {
  								System.out.println("MainLanguage_De.java = German not found");
   						}
  				}	catch (InstantiationException e) {
  								System.out.println("InstantiationException German");
  				}
  				catch (IllegalAccessException e) {
  							System.out.println("IllegalAccessException German");
  				}
  		 }
  	else if (DLang.equals("language3")) {
  				try {
  					try {
  						LANGUAGE = (RLDLanguage) Class.forName("kom.itbeankit.mm.coding.common.ittexttypes.RLDLanguage_Sp").newInstance();
  					}	catch (ClassNotFoundException e) {
  								System.out.println("MainLanguage_Sp.java = Spanish not found");
   						}
  				}	catch (InstantiationException e) {
  								System.out.println("InstantiationException spanish");
  				}
  				catch (IllegalAccessException e) {
  							System.out.println("IllegalAccessException spanish");
  				}
  		 }

			initItBeanFrameMenu();
	}


	/**
 	 * Konfiguriert das Bean, d.i. die Methode initializeBean() des ItBeans.
 	 */
	public void initializeBean() {
		myFrame = new ItBeanFrame();
		initmyFrame();
		try {
			myFrame.addItBeanFrameListener(this);
		} catch (TooManyListenersException te) {
			System.out.println("Already a listener " + te);
		}

//Initialisierung der Input/Output-pins
		pins = new ItBeanPin[20];
		initPin(0, new int[] {3538});
		initPin(10, new int[] {3539});

		myFrame.setTitle(LANGUAGE.LABEL_TITLE);
		myFrame.enableButtons(7000,false);
		myFrame.enableButtons(7001,false);
		myFrame.enableButtons(7002,false);
		myFrame.enableButtons(7004,false);

		myRLD = new RLD_Run();
		myRLD_TEXT = new Run_length_decoding();
	  myYUVselect = new YUVselect();
	  myRLEview = new RLEview();
		myRLEview.setSliderUnvisible();

		myRLEview.setLabelForFirstPanel(LANGUAGE.LABEL_ENCODED);
	  myRLEview.setLabelForSecondPanel(LANGUAGE.LABEL_DECODED);
	  myRLEview.setLabelEfficiency(LANGUAGE.LABEL_EFFICIENCY);
	  myRLEview.setLabelSize(LANGUAGE.LABEL_SIZE);

		myFrame.setTopComponent(myRLEview);
		myFrame.setNumberOfLevels(2);
		myFrame.enableButtons(7001,false);
		if (!standAlone) {
			myFrame.setBottomRightComponent(myYUVselect);
			if (first()) {
	 			myFrame.setVisible(true);
	 			visible = true;
			}
		}
		else {
			myFrame.setVisible(true);
			if (dependFromTopic) {
	  		myFrame.setBottomRightComponent(myYUVselect);
	  		myFrame.appendText(LANGUAGE.READ_FILE);
	  		myFrame.appendText(LANGUAGE.PLEASE_WAIT);
	  		first = true;

				ItFilename filename = new ItFilename("00-000-3538-flower.rle");
				pins[0].setFilename(filename);

	  		startIteration();
	  		mainloop();
			}
		}
			SymAccept aListener = new SymAccept();
			myYUVselect.addAcceptListener(aListener);

			myFrame.appendText("");
			myFrame.appendText(LANGUAGE.START_TOUR);
	} //initializeBean

	class SymAccept implements AcceptListener {
		public void acceptMatrix(AcceptEvent event) {
			Object object = event.getSource();
			if (object == myYUVselect) {
System.out.println("Eventi von accept kommt!!!");
				myYUVselect_acceptMatrix(event);
			}
		}
	}


	/**
 	 * Initialisiert das Frame.
 	 */
	public void initmyFrame() {
			setTheDTT(theLanguage);
      		setTheLang(theLanguage);
	} //initmyFrame

	/**
 	 * Initialisiert das Menu des Frames.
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
	} //initItBeanFrameMenu


	/**
 	 * Nicht implementiert.
 	 */
	public void stop(ItBeanFrameEvent event) {
	} //stop

	/**
 	 * In Level 1 wird die gewählte Matrix bzw. der gewählte Block auf einmal decodiert,
	 * in Level 2 wird forwards() aufgerufen, bis der Block vollständig decodiert ist,
	 * in Level 3 wird der decodierte Text angezeigt.
 	 */
	public void play(ItBeanFrameEvent event) {
	if (level == 1) {
		if (fileEncoded && b_m_Selected) {
		StringBuffer output= new StringBuffer();
		myFrame.appendText(LANGUAGE.PLEASE_WAIT);

		myRLEview.setClear2window();

			if (xnum == 1000 && ynum == 1000) {
			// Matrix decodieren
				if (matrix == 'Y') { tmp_short = myRLD.getDecodedYMatrix();}
				if (matrix == 'U') { tmp_short = myRLD.getDecodedUMatrix();}
				if (matrix == 'V') { tmp_short = myRLD.getDecodedVMatrix();}

			for (int i=0; i< Array.getLength(tmp_short); i++)
			{
				output=output.append(tmp_short[i] + " ");
			}
			myRLEview.setTextSecond(output.toString());
			myFrame.appendText(LANGUAGE.DECODED_MATRIX());
			myFrame.appendText(LANGUAGE.SELECT_AGAIN);
			}
			//Block decodieren
			else {
			if (matrix == 'Y') { tmp_short = myRLD.getDecodedRldY(xnum, ynum);}
			if (matrix == 'U') { tmp_short = myRLD.getDecodedRldU(xnum,ynum);}
			if (matrix == 'V') { tmp_short = myRLD.getDecodedRldV(xnum, ynum);}

			for (int i=0; i< Array.getLength(tmp_short); i++)
			{
				myRLEview.setTextSecond(tmp_short[i] + " ");
			}
			myFrame.appendText(LANGUAGE.DECODED_BLOCK());
			myFrame.appendText(LANGUAGE.SELECT_AGAIN);
			}

			//Größen bzw. Effizienz setzen
			myRLEview.setFirstSize(myRLD.getSizeEncoded(tmp_String));
			myRLEview.setSecondSize(myRLD.getSizeDecoded(tmp_short));
		}
		else { myFrame.appendText(LANGUAGE.ERROR_FORWARD_PRESSED); }
		pause(event);
	} // end if level == 1
//Level 2 decodes the selected block step by step until it is finished.
	if (level == 2) {
		do {
		forwards(event);
		} while (!l2_end);
	} // end if level == 2

	//Level 3 shows the decoded text
	if (level == 3 && encTextString != null) {
		myRLEview.setClear2window();
		for (int i=0; i< Array.getLength(encTextString); i++)
		{System.out.println("natamas");
			myRLEview.setTextSecond(encTextString[i]);
		System.out.println("eee- enta3h");
		}

			//Größen bzw. Effizienz setzen
			myRLEview.setFirstSize(textEncSize(textString));
			myRLEview.setSecondSize(textUnencSize(encTextString));
	}//end if level == 3

	myFrame.validate();
	} //play

	/**
 	 * Diese Methode berechnet die Groesse des uebergebenen Stringarrays
	 * (16 je Element).
 	 *
 	 * @param stringArray	Die Daten, wovon die Groesse berechnet werden muss
	 * @return Groesse der Eingabedaten
	 */
	public int textUnencSize(String[] stringArray) {
		return(Array.getLength(stringArray)*16);
	}

	/**
 	 * Diese Methode berechnet die Groesse des uebergebenen Stringarrays
	 * (16 je Element).
 	 *
 	 * @param stringArray	Die Daten, wovon die Groesse berechnet werden muss
	 * @return Groesse der Eingabedaten
	 */
	public int textEncSize(String[] stringArray) {
		return(Array.getLength(stringArray)*16);
	}

	/**
 	 * Diese Methode übernimmt den eingegebenen Text. In Level 3 wird er angezeigt,
	 * zeichenweise zerlegt und decodiert.
 	 *
 	 * @param newStr	der eingegebene Text
	 */
	public void setNewText(String newStr) {

		myRLEview.setClear1window();
		myRLEview.setClear2window();

		this.newStr = newStr;

		if (level == 3) {
		myRLEview.setTextFirst(this.newStr);
		textString = new String[ newStr.length()];
		for (int i=0; i < newStr.length(); i++) {
			textString[i] = new Character(newStr.charAt(i)).toString();
		}
	    encTextString = myRLD_TEXT.decodeRLString(textString);
		}//end if level == 3
	}

	public void setIllegalMesage() {
		myFrame.appendText(LANGUAGE.ILLEGAL_INPUT);
	}

	/**
 	 * Diese Methode startet ein neues Frame, indem der Nutzer einen unkodierten String
	 * eingeben kann.
 	 */
	public void newFile(ItBeanFrameEvent event) {
		if (level == 3) {
			//Fenster löschen

			myRLEview.Reset();

				new NewTextDialog(myFrame, "New Text", false, this).setVisible(true);

		} //end if level==3
	}

	/**
 	 * Das Frame soll unsichtbar gemacht werden.
 	 */
	public void hide(ItBeanFrameEvent event) {
		makeInvisible(); //Fenster zu machen
	} //hide

	/**
 	 * Nicht implementiert.
 	 */
	public void pause(ItBeanFrameEvent event) {
	} //pause

	/**
 	 * Diese Methode soll rückwaerts spielen, d.h. die Decodierung soll rückwaerts geschehen,
	 * aber momentan ist diese nicht implementiert.
 	 */
	public void backwards(ItBeanFrameEvent event) {
    } //backwards

	/**
 	 * In Level 2 wird der gewählte Block schrittweise dekodiert: jeder Aufruf gibt
	 * den nächsten decodierten Wert aus.
 	 */
	public void forwards(ItBeanFrameEvent event) {
//In this level the selected block is decoded step by step

		if (level == 2) {

				if (fileEncoded && b_m_Selected) {
				StringBuffer output= new StringBuffer();

					if (xnum == 1000 && ynum == 1000) {

					myFrame.appendText(LANGUAGE.LEVEL_2_ONLY_BLOCK);
					}
					//Block decodieren
					else {
					if (matrix == 'Y') { tmp_short2 = myRLD.getDecodedRldY(xnum, ynum);}
					if (matrix == 'U') { tmp_short2 = myRLD.getDecodedRldU(xnum,ynum);}
					if (matrix == 'V') { tmp_short2 = myRLD.getDecodedRldV(xnum, ynum);}

					length = Array.getLength(tmp_short2);
					l2_end = false;
					} // end if matrix bzw. block
				}//end if fileEncoded
				if (!fileEncoded && !b_m_Selected) { myFrame.appendText(LANGUAGE.ERROR_FORWARD_PRESSED); }
				if (b_m_Selected && !l2_end) {
				myFrame.enableButtons(7003,true);
					if (i < (length-1)) {
						myRLEview.setTextSecond(tmp_short2[i] + " ");
        		myRLEview.setWhiteColor();
						i++;
					}
					else {
					    myRLEview.setTextSecond(tmp_short2[length -1 ] + " ");
						myRLEview.setWhiteColor();
						l2_end = true;
						i = 0;
        			}// end else
					if (l2_end) {

					myRLEview.setFirstSize(myRLD.getSizeEncoded(tmp_String));
					myRLEview.setSecondSize(myRLD.getSizeDecoded(tmp_short2));
					myFrame.appendText(LANGUAGE.DECODED_BLOCK());
					myFrame.appendText(LANGUAGE.SELECT_AGAIN);
					myFrame.enableButtons(7002,false);
					myFrame.enableButtons(7003,false);
					tmp_short2 = new short[1];
					nextGreen = false;
        				}
				} // end if b_m_selected
			} // end if level == 2
		myFrame.validate();
	} //forward

	public void toBegin(ItBeanFrameEvent event) {
	} //toBegin

	public void openURL(ItBeanFrameEvent event) {
	} //OpenURL

	/**
 	 * Diese Methode speichert das Ergebnis der Decodierung im Datenpool.
 	 */
	public void save(ItBeanFrameEvent event) {
		if (fileEncoded && level != 3 ) { writeQUA(myRLD.getObjRld(), 10, pins[0].getFilename(), 3537); }
		else { myFrame.appendText("Nicht möglich");
		}
	} //save

	public void saveAs(ItBeanFrameEvent event) {

	} //saveAs

	/**
 	 * Diese Methode wird aufgerufen, wenn das Frame geschlossen wird. Sie beendet die
	 * Iterationsschleife und zeigt den QuitDialog an.
 	 */
	public void exit (ItBeanFrameEvent event) {
		atEnd = true;
		QuitDialog myQSD = new QuitDialog(myFrame, false);
		myQSD.setVisible(true);
	} //exit

	/**
 	 * Eine Ebene (level) nach oben gehen.
 	 */
	public void levelUp(ItBeanFrameEvent event) {
		level++;
		i = 0;
		myRLEview.setClear2window();
		myFrame.clearTextArea();
		if (level == 2) {
		myFrame.appendText(LANGUAGE.START_TOUR);
		myRLEview.Reset();
		myFrame.enableButtons(7003,false);
		myFrame.enableButtons(7002,true);
		}
		if (level == 3) {
		myFrame.appendText(LANGUAGE.LEVEL_3_START_TOUR);
		myRLEview.Reset();
		myFrame.enableButtons(7003,true);
		myFrame.enableButtons(7002,false);
		}
	} //LevelUp

	/**
 	 * Diese Methode soll eine Ebene nach unten gehen (level kleiner) als aktullen Level.
 	 */
	public void levelDown(ItBeanFrameEvent event) {
		level--;
		i = 0;
		myRLEview.setClear2window();
		myFrame.clearTextArea();
		if (level == 1) {
		myFrame.appendText(LANGUAGE.START_TOUR);
		myRLEview.Reset();
		}
		if (level == 2) {
		myFrame.appendText(LANGUAGE.START_TOUR);
		myRLEview.Reset();
		}
		myRLEview.Reset();
		myFrame.enableButtons(7003,true);
		myFrame.enableButtons(7002,false);
	} //levelDown

	public void levelChanged (ItBeanFrameEvent event){
	} //levelChanged

	/**
 	 * Diese Methode nimmt die zu nutzende Sprache entgegen. Alle Ausgaben
	 * werden in dieser Sprache dargestellt.
 	 */
	public void languageChanged(ItBeanFrameEvent event){
		theLanguage = event.getCommand();
  		setTheDTT(theLanguage);
  		setTheLang(theLanguage);
		myFrame.clearTextArea();
  		myFrame.appendText("");
		myRLEview.setLabelForFirstPanel(LANGUAGE.LABEL_ENCODED);
	  	myRLEview.setLabelForSecondPanel(LANGUAGE.LABEL_DECODED);
	  	myRLEview.setLabelEfficiency(LANGUAGE.LABEL_EFFICIENCY);
	  	myRLEview.setLabelSize(LANGUAGE.LABEL_SIZE);

  		 if (level == 1) { myFrame.appendText(LANGUAGE.PLEASE_SELECT); }
  		 if (level == 2) { myFrame.appendText(LANGUAGE.PLEASE_SELECT); }
  		 if (level == 3) { myFrame.appendText(LANGUAGE.LEVEL_3_START_TOUR); }
	} //languageChanged

	public void explanationChanged(ItBeanFrameEvent event){
	} //explanationChanged

	public void guidedTour(ItBeanFrameEvent event)
	{
	} //guidedTour

	public void about(ItBeanFrameEvent event)
	{
	}

	/**
 	 * Diese Methode übernimmt die Auswahl aus YUVselect und zeigt die codierten Daten
	 * der gewählten Matrix bzw. des gewählten Blockes an.
 	 */
	void myYUVselect_acceptMatrix(AcceptEvent aevent) {
		if (level == 3) {
		       	myFrame.appendText(LANGUAGE.LEVEL_3_NOT_ACTIV);
		} else {
		b_m_Selected = true;
		tmp_short2 = new short[1];
		nextGreen = false;
		i = 0;

		myRLEview.setWhiteColor();
		myRLEview.Reset();
		if (level == 2) { myFrame.enableButtons(7002,true);}

		matrix = aevent.matrix;
		xnum = aevent.xnum;
		ynum = aevent.ynum;
		LANGUAGE.setMatrix(matrix);
		LANGUAGE.setX(xnum);
		LANGUAGE.setY(ynum);

		X = myRLD.getXNumber();
		Y = myRLD.getYNumber();

		myRLEview.setClear1window();
		myRLEview.setClear2window();

		StringBuffer output= new StringBuffer();

		if (!fileLoaded) { myFrame.appendText(LANGUAGE.ERROR_ACCEPT_PRESSED); }
		else {
			myFrame.appendText(LANGUAGE.PLEASE_WAIT);
			if (xnum == 1000 && ynum == 1000) {
			// Komplette Matrix
				if (level == 2) {
				 myFrame.appendText(LANGUAGE.LEVEL_2_ONLY_BLOCK);
				} if (level ==1) {

					//Komplette Matrix
					if (level == 1) {
					if (matrix == 'Y') { tmp_String = myRLD.getEncodedYMatrix();}
					if (matrix == 'U') { tmp_String = myRLD.getEncodedUMatrix();}
					if (matrix == 'V') { tmp_String = myRLD.getEncodedVMatrix();}

					for (int i=0; i< Array.getLength(tmp_String); i++)
						{
						output=output.append(tmp_String[i] + " ");
						}
					myRLEview.setTextFirst(output.toString());
					myFrame.appendText(LANGUAGE.MATRIX_SELECTED());
					myFrame.appendText(LANGUAGE.TO_ENCODE);
					}
				} // end if level = 1
			}
			//Einzelner Block
			else {
			if (matrix == 'Y') { tmp_String = myRLD.getEncodedRldY(xnum, ynum);}
			if (matrix == 'U') { tmp_String = myRLD.getEncodedRldU(xnum,ynum);}
			if (matrix == 'V') { tmp_String = myRLD.getEncodedRldV(xnum, ynum);}

			for (int i=0; i< Array.getLength(tmp_String); i++)
			{
				myRLEview.setTextFirst(tmp_String[i] + " ");
			}
			myFrame.appendText(LANGUAGE.BLOCK_SELECTED());
			myFrame.appendText(LANGUAGE.TO_ENCODE);
			} // end if matrix bzw. block
		} //end if (!fileLoaded)

		myRLEview.setFirstSize(myRLD.getSizeEncoded(tmp_String));
		} // end if level
	        myFrame.validate();
	}
}
