/*
 * Drives a step-by-step Huffman encoding and decoding demonstration inside an ItBeanFrame, using
 * the Huffman and Inverse_Huffman models for the work and the HCView and HDView panels for
 * display. At level 1, setNewText builds the tree and caches the encoding, the code table and the
 * per-step node lists. forwards, backwards and play then walk those lists until treeFinisht shows
 * the code table and allows level 2. levelUp hands the table and the encoded text to the decoder,
 * whose output level 2 shows bit by bit or all at once. The fields level, stepCount, treeFinish,
 * readyForLevel2 and sperre carry this state between frame events, and initializeBean must run
 * before any other call because it creates the frame, models, views and language objects.
 */
package kom.itbeankit.mm;

import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TooManyListenersException;
import java.util.Vector;

import kom.itbeankit.common.ItBean;
import kom.itbeankit.common.itbeanframe.ItBeanFrame;
import kom.itbeankit.common.itbeanframe.ItBeanFrameEvent;
import kom.itbeankit.common.itbeanframe.ItBeanFrameListener;
import kom.itbeankit.common.itbeanframe.QuitDialog;
import kom.itbeankit.common.ittexttypes.MainLanguage;
import kom.itbeankit.mm.coding.common.CodecTextDialog;
import kom.itbeankit.mm.coding.common.ittexttypes.CodecLanguage;
import kom.itbeankit.mm.coding.huffman.model.Huffman;
import kom.itbeankit.mm.coding.huffman.model.TreeNodeString;
import kom.itbeankit.mm.coding.huffman.view.HCView;
import kom.itbeankit.mm.coding.ihuffman.model.Inverse_Huffman;
import kom.itbeankit.mm.coding.ihuffman.view.HDView;

public class HuffmanCodec extends ItBean implements ItBeanFrameListener{
	
	
	/**
	 * The frame, both models and both views stay null until initializeBean creates them.
	 */
	protected ItBeanFrame myFrame; 
	protected Huffman myHC_model; 
  	protected Inverse_Huffman myHD_model; 
	protected HCView myHCView; 
	protected HDView myHDView; 

	/**
	 * startIteration sets this flag and mainloop clears it; nothing else here reads it.
	 */
	protected volatile boolean startIteration = false;
	/**
	 * DTT supplies the frame's menu labels and LANGUAGE the panel labels and messages. Both are
	 * reloaded by language key, and a key that matches none of the three literals leaves them
	 * null.
	 */
	protected MainLanguage DTT ;
	protected CodecLanguage   LANGUAGE ;
	/**
	 * This is the same literal that setTheDTT and setTheLang test with ==, so the first language
	 * classes are loaded at start.
	 */
	protected String theLanguage = "language1";
	
	protected Vector[] treeVectors;
	protected Vector treeNodes;
	protected Hashtable hash;
	/**
	 * codeTable is taken from the encoder after each new text, and the same table is passed to the
	 * level 1 view and to the decoder.
	 */
	protected Hashtable codeTable;
	protected int size;
	/**
	 * The encoded output. Its length is reported as the encoded size, while the plain text counts
	 * 16 per character.
	 */
	protected String textCoded; 
	/**
	 * textNode holds one tree per drawing step, and textTrees holds the key/frequency lists
	 * indexed by stepCount.
	 */
	protected Vector textNode;
	protected Vector[] textTrees;
	protected short [] tmp_short;
	protected String newStr = "";
	protected String [] textString; 
	protected String [] encTextString;
	/**
	 * Filled by levelUp from the decoder. play and the end of level 2 stepping report its size as
	 * 16 per element.
	 */
	protected String [] decodedTextFinish;
	protected int i;
  	
  	//für iteration:
  	//Level 1: Huffman Baum Darstellung 
  	//Level 2: Kodierung und Dekodierung 
	protected int level = 1;
	/**
	 * Set once level 1 stepping runs past the last tree node; while false, forwards and play keep
	 * drawing.
	 */
	protected boolean treeFinish = false;
		

/**
 * Result of the previous decodeBit call, passed back into the next call.
 */
protected boolean hit = true;
/**
 * Gate for levelUp: only treeFinisht and backwards set it, and setNewText clears it.
 */
protected boolean readyForLevel2 = false;
protected int length;	
protected int bild = 1;
/**
 * Toggled by levelUp and by play, not assigned outright. After levelUp it is false, the next level
 * 2 play writes the decoded text and flips it back to true, and later plays write nothing.
 */
protected boolean sperre = true;
	
	

  /**
   * Standard constructor
   */
  public HuffmanCodec (){ 
  	super();
  } 

/**
 * Number of level 1 steps shown. Step 0 lists the character frequencies, and step n above 0 draws
 * textNode element n-1 and lists textTrees[n].
 */
protected int stepCount;

/**
   * Make visible, if not already done so
   * @return void
   */
  public void makeVisible()   
  {
      // visible is inherited state, so repeated calls show the frame only once.
      if(!visible)
      	myFrame.show();
      visible = true;
  }

  
  /**
   * Make invisible
   * @return void
   */
  public void makeInvisible()
  {
      if(visible)
      	 myFrame.hide();
      visible = false;
  }
  
  public void startIteration(){
    startIteration = true;
  } 

  /**
   * Each call blocks for 200 ms and then only clears startIteration.
   */
  public void mainloop(){
    
      try {Thread.sleep(200);
	  } catch (Exception e){System.out.println("Fehler Nr:143966");};
      if (startIteration){
         startIteration = false;
      }
    } 

		 /**
   * sets the Language
   * 
   */
 public void setTheDTT(String language){
 
 	DTT = null; 
 	// Strings are compared by identity here, so only the exact literal instances select a class.
 	// The class is instantiated reflectively, and on any failure DTT stays null for
 	// initItBeanFrameMenu.
 	if(language == "language1")
 		
	    try{DTT = (MainLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage").newInstance();}
	    catch(ClassNotFoundException e){System.out.println("MainLanguage.java = english not found");}catch(InstantiationException e){System.out.println("InstantiationException english");}catch(IllegalAccessException e){System.out.println("IllegalAccessException english");}
 		
 	else if(language == "language2")
 		
		try{DTT = (MainLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_De").newInstance();}
	    catch(ClassNotFoundException e){System.out.println("MainLanguage_De.java = German not found");}catch(InstantiationException e){System.out.println("InstantiationException German");}catch(IllegalAccessException e){System.out.println("IllegalAccessException German");}
 	else if (language == "language3")
 		try{DTT = (MainLanguage) Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_Sp").newInstance();}
	    catch(ClassNotFoundException e){System.out.println("MainLanguage_Sp.java = Spanish not found");}catch(InstantiationException e){System.out.println("InstantiationException spanish");}catch(IllegalAccessException e){System.out.println("IllegalAccessException spanish");}
	// Adjust the labels in the pulldown menuitems
    initItBeanFrameMenu();
 }
 
 	 /**
   * sets the Language
   * 
   */
 public void setTheLang(String language){
 
 	LANGUAGE = null; 
 	if(language == "language1")
 		
	    try{LANGUAGE = (CodecLanguage) Class.forName("kom.itbeankit.mm.coding.common.ittexttypes.CodecLanguage").newInstance();}
	    catch(ClassNotFoundException e){System.out.println("MainLanguage.java = english not found");}catch(InstantiationException e){System.out.println("InstantiationException english");}catch(IllegalAccessException e){System.out.println("IllegalAccessException english");}
 		
 	else if(language == "language2")
 		
		try{LANGUAGE = (CodecLanguage) Class.forName("kom.itbeankit.mm.coding.common.ittexttypes.CodecLanguage_De").newInstance();}
	    catch(ClassNotFoundException e){System.out.println("MainLanguage_De.java = German not found");}catch(InstantiationException e){System.out.println("InstantiationException German");}catch(IllegalAccessException e){System.out.println("IllegalAccessException German");}
 	else if (language == "language3")
 		try{LANGUAGE = (CodecLanguage) Class.forName("kom.itbeankit.mm.coding.common.ittexttypes.CodecLanguage_Sp").newInstance();}
	    catch(ClassNotFoundException e){System.out.println("MainLanguage_Sp.java = Spanish not found");}catch(InstantiationException e){System.out.println("InstantiationException spanish");}catch(IllegalAccessException e){System.out.println("IllegalAccessException spanish");}

    // setTheDTT already relabels the menu; this call repeats it with the same DTT.
    initItBeanFrameMenu();
 }
 
  
/**
   * Initialize and set up the bean implementation
   * Create the gui and sets up the event listeners
   * @return void
   *
*/
public void initializeBean()
{
	
	 // Initialise myFrame
    myFrame = new ItBeanFrame();
    // Models and views are created before initmyFrame because it relabels myFrame's menu, and
    // LANGUAGE must be loaded before the label calls below.
    myHC_model = new Huffman(); 
    myHD_model = new Inverse_Huffman(); 
    myHCView = new HCView(); 
    myHDView = new HDView(); 
    initmyFrame();
    
    // Listen to the myFrame events
    try
    { myFrame.addItBeanFrameListener(this); }
    catch(TooManyListenersException e)
    { System.out.println("Already a listener " + e); };

    // The window name for this bean
    myFrame.setTitle("Huffman Encoding");
    
    // Disable some of the buttons and menuitems
    myFrame.enableButtons(7000,false);
    // 7001 is enabled only once a step can be taken back. forwards enables it, and backwards
    // disables it at step 1.
    myFrame.enableButtons(7001,false);
    // step and play wait for a text (setNewText enables them)
    myFrame.enableButtons(7002,false);
    myFrame.enableButtons(7003,false);
    myFrame.enableButtons(7004,false);
    // 7006 becomes enabled only in treeFinisht, once the encoding is complete.
    myFrame.enableButtons(7006,false);

    // Fill the text area
    myFrame.appendText(LANGUAGE.START_TOUR);

 // Adjust the labels in the HCView
 myHCView.setLabelForFirstPanel(LANGUAGE.LABEL_UNENCODED);
 myHCView.setLabelForSecondPanel(LANGUAGE.LABEL_ENCODED);
 myHCView.setLabelEfficiency(LANGUAGE.LABEL_EFFICIENCY);
 myHCView.setLabelSize(LANGUAGE.LABEL_SIZE);    
    
 // Adjust the labels in the HDView
 myHDView.setEncodedTextAreaLabel(LANGUAGE.LABEL_ENCODED);
 myHDView.setDecodedTextAreaLabel(LANGUAGE.LABEL_DECODED);
 myHDView.setLabelSize(LANGUAGE.LABEL_SIZE);

 // show the level 1 view
 myFrame.setTopComponent(myHCView); 
  
    myFrame.setNumberOfLevels(2);  

       
    // Now set the frame visible
    myFrame.setVisible(true);    
} // initializeBean

public void initmyFrame()
{
	 // Adjust the labels in the pulldown menuitems
     setTheDTT(theLanguage);
     setTheLang(theLanguage);
 	
} //initmyFrame()

public void initItBeanFrameMenu()
{
    myFrame.FileMenu.setLabel(DTT.FILE_MENU_LABEL);
    myFrame.itBeanNew.setLabel(DTT.NEW_ITEM_LABEL);
    myFrame.itBeanOpen.setLabel(DTT.OPEN_ITEM_LABEL);
    myFrame.itBeanSave.setLabel(DTT.SAVE_ITEM_LABEL);
    myFrame.itBeanSaveAs.setLabel(DTT.SAVEAS_ITEM_LABEL);
    myFrame.itBeanExit.setLabel(DTT.EXIT_ITEM_LABEL); 
   
    myFrame.OptionsMenu.setLabel (DTT.OPTIONS_MENU_LABEL);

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
 * At level 1 with an unfinished tree, forwards is repeated until it sets treeFinish. With 3 tree
 * nodes, stepCount goes 0 to 4 over four calls and the fifth call sets the flag, so the code table
 * appears only on the next play.
 */
public void play(ItBeanFrameEvent event){ 
	
	
	if (level == 1)
	{
		if (!treeFinish)
		{
			while(!treeFinish){
				forwards(event);
				System.out.println("treeFinish: " + treeFinish + ""); 
			}

		} else
		{
			treeFinisht();
		}	
	} else //level 2
	{	
		// Shows the full decoded text once per levelUp, using the result levelUp precomputed.
		if (sperre == false)
		{
			// sperre zum kodieren um das packen(decodierte) des textes nur einmal auszugeben
			myFrame.enableButtons(7002,false);
			myHDView.setAppendText("");
        	myHDView.setDecodeElement("");
        	myHDView.clearDecodedTextArea();
        	for (int i = 0; i < Array.getLength(decodedTextFinish); i++)
			
				myHDView.setDecodedTextArea(decodedTextFinish[i]);
			// 16 per decoded element, matching the size used for the plain text.
			myHDView.setDecodedSize(Array.getLength(decodedTextFinish)*16);
			sperre = !sperre;
		}
	}
	myFrame.validate();
	
} 


/**
 * Resets level 1 state, splits the text into one-character strings and runs the encoder. The
 * cached results feed forwards, treeFinisht and levelUp, so this must run before stepping.
 */
public void setNewText(String newStr){
//wenn ein neuer Text eingegeben wird
//alles resetten
	myHCView.showCodeTable(false);
	treeFinish = false;
	stepCount = 0;
	readyForLevel2 = false;
	myFrame.enableButtons(7001,false);
	myFrame.enableButtons(7002,true);
	myFrame.enableButtons(7003,true);
	myFrame.enableButtons(7006,false);
	myHCView.setClear1window();
	myHCView.setClear2window();
//encodieren:
	this.newStr = newStr;
	
	
	myHCView.setTextFirst(this.newStr);
	// An empty text gives a zero-length array and a size of 0.
	textString = new String[this.newStr.length()] ;
	for(int i = 0; i < this.newStr.length(); i++)
		textString[i] = new Character(this.newStr.charAt(i)).toString();
	//setting new Size of first Text
	myHCView.setFirstSize(16*(Array.getLength(textString)));
	
	
	/* Build a binary tree from the passed characters.*/
	myHC_model.createBinaryTree(textString);
/* Store the encoded results into a string, only used for output */	
	textCoded = myHC_model.printEncoding();
	
	codeTable = myHC_model.getHash();
	textNode = myHC_model.getTreeNodes();
	textTrees = myHC_model.getTreeVectors();

}


public void newFile(ItBeanFrameEvent event){
//if the users wants to set a new Text to initiate the Huffman Coding
	if(level == 1)
	{
	
		myHCView.Reset();
    	myHDView.Reset();
    	stepCount = 0;		
		
		// The dialog receives this bean, and new text is only accepted at level 1.
		CodecTextDialog myTextDialog = new CodecTextDialog(myFrame, "New Text", false, this);
    
		myTextDialog.setVisible(true); 
	}else
	{
		System.out.println("Neue Texteingabe nur in Level1 möglich. Bitte Wechseln!");
		myFrame.appendText(LANGUAGE.ONLY_IN_LEVEL1);
	}
	
 	
} 

public void stop(ItBeanFrameEvent event){ 
	  
	  
} 

public void pause(ItBeanFrameEvent event){  
	  
	  
} 

public void hide(ItBeanFrameEvent event){ 

	  makeInvisible();
	  
} 

/**
 * Goes back by replaying from step 0. With stepCount 3, i is 2, and two forwards calls leave
 * stepCount at 2 with the first tree drawn. When the tree is finished it only hides the code
 * table; stepCount stays past the end, so the next forwards sets treeFinish again at once.
 */
public void backwards(ItBeanFrameEvent event){ 
	
	if(!treeFinish)
	{
		// replay all steps up to the previous one
		int i = (stepCount-1);
		stepCount = 0;
		for(int j = 0; j < i; j++)
			forwards(event); 
		// Only the frequency list is showing, so there is nothing to step back to.
		if (stepCount == 1)
			myFrame.enableButtons(7001,false);
	}else
	{
		myHCView.showCodeTable(false);
		treeFinish = false;
	};
		
	myFrame.enableButtons(7002,true);
	myFrame.enableButtons(7003,true);
	readyForLevel2 = true;
	
	
	
} 

public void forwards(ItBeanFrameEvent event){
//level 1 = insgesamt 1.Baum darstellen
//level 2 = kodieren und dekodieren

if (level == 1){
	if(!treeFinish)
	{
	
	myFrame.enableButtons(7001,true);
	
	// Steps 0 through textNode.size() draw, so textTrees needs size+1 entries. The call at size+1
	// draws nothing and only marks the tree finished.
	if(stepCount > textNode.size())
	{	
		treeFinish = true;
		return;
	} else { 
//erster schritt um die text zeichen und deren Frequenz dazustellen	
		if (stepCount == 0)
		{	
		
			myHCView.listKeyFreq(textTrees[stepCount]);
      	
      		treeFinish = false;
      		
      		stepCount++;
      		
      	}     		
//ab dem 2. Schritt wächst der baum   		
      	else	{
      		
      		myHCView.setTreeLevels((TreeNodeString)textNode.elementAt(stepCount-1));
      		myHCView.drawBinaryTree(	(TreeNodeString)textNode.elementAt(stepCount-1), "root");	
      		myHCView.listKeyFreq(textTrees[stepCount]);	
      		   
      		treeFinish = false;
      		
      		stepCount++;
      		
      		}//else
      		
      	
     } // else
	  
} else
{
	treeFinisht();
}
	
} else  //if Level2 
{ 
	// Level 2 decodes one bit per call. A true result means a symbol was completed and is appended
	// to the decoded area; otherwise only the bits read so far are shown.
	if(!myHD_model.getForwardStop())
	{	
	hit = myHD_model.decodeBit(hit);

		if (hit) 
		{	
			myHDView.setAppendText(myHD_model.getAppendText());
			myHDView.setDecodeElement(myHD_model.getDecodeElement());
			myHDView.setDecodedTextArea(myHD_model.getDecodeElement());
		}
		else	
		{	
			myHDView.setAppendText(myHD_model.getAppendText());
			myHDView.setDecodeElement("");
		}
	
	}else
	{
		
		// The decoder reports the end, so stepping is disabled and the final size is shown.
		myFrame.enableButtons(7002,false);
		myFrame.enableButtons(7003,false);
		System.out.println("Das dkodieren ist beendet. Wechseln Sie auf Level1 und Kodieren einen neuen Text.");
		myFrame.appendText(LANGUAGE.ONLY_IN_LEVEL1);
		myHDView.setDecodedSize(Array.getLength(decodedTextFinish)*16);
	}
		
		
} //else

	myFrame.validate();
	
} 

/**
 * Shows the code table, the encoded text and its size, swaps the stepping buttons for 7006 and
 * allows levelUp.
 */
private void treeFinisht()
{
		myHCView.showCodeTable(true);
		myHCView.setClear2window();
		myHCView.setTextSecond(textCoded);
		myHCView.setHuffTable(codeTable);
		myHCView.setSecondSize(textCoded.length());
		
		myFrame.enableButtons(7002,false);
		myFrame.enableButtons(7003,false);
		myFrame.enableButtons(7006,true);
 		
 		readyForLevel2 = true;
 		myFrame.appendText(LANGUAGE.LEVEL2_TO_DECODE);
} //treeFinisht;


public void toBegin(ItBeanFrameEvent event){ 
	  
	  
}

public void openURL(ItBeanFrameEvent event){ 
	  
	  
} 

public void save(ItBeanFrameEvent event){ 
	  
} 

public void saveAs(ItBeanFrameEvent event){ 
  
} 

public void exit(ItBeanFrameEvent event){  
	QuitDialog qd = new QuitDialog(myFrame, false);
	qd.setVisible(true);

} 

/**
 * On entry the decoder receives the code table and encoded text and decodes everything at once
 * into decodedTextFinish for play. forwards then steps through the same model bit by bit, starting
 * with hit true.
 */
public void levelUp(ItBeanFrameEvent event){ 

	// Without a finished encoding the level stays 1.
	if(readyForLevel2)
	{
	myFrame.enableButtons(7001,false);
	myFrame.enableButtons(7002,true);
	myFrame.enableButtons(7003,true);
	level = level +1;
	sperre = !sperre;
	
		myFrame.setTopComponent(myHDView);
		myHD_model.setHashtable(codeTable);
		myHD_model.setEncString(textCoded);
		myHD_model.setTxt2Decode(textCoded);
		hit = true;
		myHD_model.setHasForTxt(codeTable);
		myHD_model.HuffmanDecode();
        decodedTextFinish = myHD_model.getDecodedText();
		
		//für die ganze Darstellung in Level2 generelles
		myHDView.Reset();
		myHDView.setEncodedTextArea(textCoded);
		myHDView.setEncodedSize(textCoded.length());
		myHDView.setHuffTable(codeTable);
		
		
	
	
	}else
	{
		// level 2 is refused: the buttons show level 1 again
		myFrame.setComplexityLevel(level);
		System.out.println("Kann zu Level2 wechseln, erst wenn Volständig kodiert wird.");
		myFrame.appendText(LANGUAGE.FIRST_CODE);
	}
	
		myFrame.validate();

	
	
}



public void levelDown(ItBeanFrameEvent event){ 
		
		// zum level 1 wechseln und HCview darstellen
		myFrame.enableButtons(7001,true);
		myFrame.enableButtons(7002,false);
		myFrame.enableButtons(7003,false);
		// level is decremented without a check, and the decoder keeps its position, so a later
		// levelUp reloads it.
		level = level -1;
		myFrame.setTopComponent(myHCView);
		
		myFrame.validate();
}

public void levelChanged(ItBeanFrameEvent event){ 
		  
		  
	  
  } 

public void languageChanged(ItBeanFrameEvent event){ 
		// The menu command string becomes the language key, so it must be one of the three
		// literals for the lookups to match.
		theLanguage = event.getCommand();
		setTheDTT(theLanguage);
		setTheLang(theLanguage);
		myFrame.clearTextArea();
		myHCView.setLabelForFirstPanel(LANGUAGE.LABEL_UNENCODED);
        myHCView.setLabelForSecondPanel(LANGUAGE.LABEL_ENCODED);
        myHCView.setLabelEfficiency(LANGUAGE.LABEL_EFFICIENCY);
        myHCView.setLabelSize(LANGUAGE.LABEL_SIZE);
        myHDView.setEncodedTextAreaLabel(LANGUAGE.LABEL_ENCODED);
        myHDView.setDecodedTextAreaLabel(LANGUAGE.LABEL_DECODED);
        myHDView.setLabelSize(LANGUAGE.LABEL_SIZE);
		
	
} 

public void explanationChanged(ItBeanFrameEvent event){ 
		  
		  
	  
} 

/**
 * Returns the longest code length in the table: codes "0", "10" and "11" give 2, and an empty
 * table gives 0. Every value must be a String, or the cast fails.
 */
public int sizeOfTreeLevels(Hashtable hash)
 {
 	// length of the longest code in the table
 	int size1 = 0;
    String st2;
 	   	
   	Enumeration enumeration = hash.elements();
 	while (enumeration.hasMoreElements()) {
     		st2 = (String)enumeration.nextElement();
     	  		
     	  	
     		if (size1 < st2.length())
     	    	size1 = st2.length();
     			
     	       
    } // while     		
 	return size1;
 }

public void guidedTour(ItBeanFrameEvent event){ 
	
	  
} 

public void about(ItBeanFrameEvent event){
	  
} 
}
