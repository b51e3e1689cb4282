package kom.itbeankit.mm.coding.huffman.view;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import kom.itbeankit.mm.coding.huffman.model.TreeNodeString;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.MultiList;
import symantec.itools.awt.util.ProgressBar;

/**
 * Builds the Huffman view with absolute positions: the input text on the left, a card panel in the
 * middle holding either the code table or the tree with its frequency list, and the coded text on
 * the right.
 */
public class HCView extends Panel {
	Panel panel1;
	Label label1;
	TextArea textArea1;
	BorderPanel borderPanel1;
	Label label5;
	Label label7;
	Panel panel2;
	Panel panel4;
	MultiList multiList1;
	BorderPanel borderPanel3;
	ProgressBar progressBar1;
	Panel panel5;
	MultiList multiList2;
	Panel panel7;
	ScrollPane treeScrollPanel;
	Panel panel3;
	TextArea textArea2;
	Label label2;
	BorderPanel borderPanel2;
	Label label6;
	Label label8;

	// baut die gesamte Oberflaeche des HCView auf
	public HCView() {
		super();
		// A null layout means the setBounds calls on the direct children decide the geometry;
		// inside BorderLayout or CardLayout panels the bounds are only initial values.
		setLayout(null);
		setSize(806,554);
		// 16777215 is 0xFFFFFF, which is white.
		setBackground(new Color(16777215));
		panel1 = new java.awt.Panel();
		panel1.setLayout(new java.awt.BorderLayout(0,0));
		panel1.setBounds(10,10,150,500);
		panel1.setBackground(new Color(16777215));
		add(panel1);
		label1 = new Label("labelFirst",Label.CENTER);
		label1.setBounds(0,0,150,27);
		label1.setFont(new Font("Dialog", Font.PLAIN, 16));
		panel1.add("North",label1);
		textArea1 = new TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
		textArea1.setEditable(false);
		textArea1.setBounds(0,27,150,473);
		textArea1.setFont(new Font("Dialog", Font.PLAIN, 12));
		panel1.add("Center",textArea1);
		borderPanel1 = new symantec.itools.awt.BorderPanel();
		try {borderPanel1.setIPadBottom(0);} catch (PropertyVetoException e) {}
		try {borderPanel1.setLabel("size");} catch (PropertyVetoException e) {}
		try {borderPanel1.setIPadSides(10);} catch (PropertyVetoException e) {}
		try {borderPanel1.setPaddingRight(3);} catch (PropertyVetoException e) {}
		try {borderPanel1.setPaddingBottom(3);} catch (PropertyVetoException e) {}
		try {borderPanel1.setPaddingTop(3);} catch (PropertyVetoException e) {}
		try {borderPanel1.setIPadTop(0);} catch (PropertyVetoException e) {}
		try {borderPanel1.setPaddingLeft(3);} catch (PropertyVetoException e) {}
		try {borderPanel1.setAlignStyle(0);} catch (PropertyVetoException e) {}
		borderPanel1.setLayout(null);
		borderPanel1.setBounds(0,440,150,60);
		borderPanel1.setFont(new Font("Dialog", Font.PLAIN, 12));
		panel1.add("South",borderPanel1);
		label5 = new Label("Bits");
		label5.setBounds(97,0,36,24);
		borderPanel1.add(label5);
		label7 = new Label("",Label.RIGHT);
		label7.setBounds(-1,0,86,24);
		borderPanel1.add(label7);
		panel2 = new Panel();
		// CardLayout with a horizontal gap of 5, so the cards sit 5 pixels in from the sides of
		// panel2.
		panel2.setLayout(new java.awt.CardLayout(5,0));
		panel2.setBounds(160,10,460,500);
		panel2.setBackground(new Color(16777215));
		add(panel2);
		panel4 = new Panel();
		panel4.setLayout(new java.awt.BorderLayout(0,0));
		panel4.setBounds(0,0,450,500);
		panel4.setBackground(new Color(16777215));
		panel2.add("card1",panel4);
		multiList1 = new symantec.itools.awt.MultiList();
		try {
		String[] tempString0 = new String[3];
		tempString0[0] = new String("Nr.");
		tempString0[1] = new String("Keys");
		tempString0[2] = new String("Codes");
		multiList1.setHeadings(tempString0);
		} catch (PropertyVetoException e) {}
		multiList1.setBounds(0,0,450,440);
		multiList1.setBackground(new Color(16777215));
		panel4.add("Center",multiList1);
		multiList1.setCursor(new Cursor(Cursor.HAND_CURSOR));
		borderPanel3 = new symantec.itools.awt.BorderPanel();
		try {borderPanel3.setIPadBottom(5);} catch (PropertyVetoException e) {}
		try {borderPanel3.setLabel("efficiency");} catch (PropertyVetoException e) {}
		try {borderPanel3.setIPadSides(10);} catch (PropertyVetoException e) {}
		try {borderPanel3.setPaddingRight(3);} catch (PropertyVetoException e) {}
		try {borderPanel3.setPaddingBottom(3);} catch (PropertyVetoException e) {}
		try {borderPanel3.setPaddingTop(3);} catch (PropertyVetoException e) {}
		try {borderPanel3.setIPadTop(0);} catch (PropertyVetoException e) {}
		try {borderPanel3.setPaddingLeft(3);} catch (PropertyVetoException e) {}
		borderPanel3.setLayout(new java.awt.BorderLayout(0,0));
		borderPanel3.setBounds(0,440,450,60);
		panel4.add("South",borderPanel3);
		progressBar1 = new symantec.itools.awt.util.ProgressBar();
		try {progressBar1.setGapWidth(4);} catch (PropertyVetoException e) {}
		try {progressBar1.setProgressBarColor(new Color(16762880));} catch (PropertyVetoException e) {}
		progressBar1.setBounds(0,0,423,33);
		progressBar1.setForeground(new Color(255));
		borderPanel3.add("Center",progressBar1);
		panel5 = new Panel();
		panel5.setLayout(new java.awt.BorderLayout(0,0));
		// The tree card starts hidden, and setLevel later switches between the two cards through
		// their visibility.
		panel5.setVisible(false);
		panel5.setBounds(5,0,450,500);
		panel5.setBackground(new Color(16777215));
		panel2.add("card2",panel5);
		multiList2 = new symantec.itools.awt.MultiList();
		try {
		String[] tempString5 = new String[2];
		tempString5[0] = new String("Character");
		tempString5[1] = new String("Auftrittshäufigkeit");
		multiList2.setHeadings(tempString5);
		} catch (PropertyVetoException e) {}
		multiList2.setBounds(0,375,450,125);
		multiList2.setBackground(new Color(16777215));
		panel5.add("South",multiList2);
		multiList2.setCursor(new Cursor(Cursor.HAND_CURSOR));
		panel7 = new Panel();
		panel7.setLayout(new java.awt.BorderLayout(0,0));
		panel7.setBounds(0,0,450,375);
		panel5.add("Center",panel7);
		treeScrollPanel = new java.awt.ScrollPane(java.awt.ScrollPane.SCROLLBARS_AS_NEEDED);
		treeScrollPanel.setBounds(0,0,450,375);
		panel7.add("Center",treeScrollPanel);
		((java.awt.CardLayout)panel2.getLayout()).show(panel2,"card1");
		panel3 = new Panel();
		panel3.setLayout(new java.awt.BorderLayout(0,0));
		panel3.setBounds(620,10,150,500);
		panel3.setBackground(new Color(16777215));
		add(panel3);
		textArea2 = new TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
		textArea2.setEditable(false);
		textArea2.setBounds(0,27,150,473);
		textArea2.setFont(new Font("Dialog", Font.PLAIN, 12));
		panel3.add("Center",textArea2);
		label2 = new Label("labelSecond",Label.CENTER);
		label2.setBounds(0,0,150,27);
		label2.setFont(new Font("Dialog", Font.PLAIN, 16));
		panel3.add("North",label2);
		borderPanel2 = new symantec.itools.awt.BorderPanel();
		try {borderPanel2.setIPadBottom(0);} catch (PropertyVetoException e) {}
		try {borderPanel2.setLabel("size");} catch (PropertyVetoException e) {}
		try {borderPanel2.setIPadSides(10);} catch (PropertyVetoException e) {}
		try {borderPanel2.setPaddingRight(3);} catch (PropertyVetoException e) {}
		try {borderPanel2.setPaddingBottom(3);} catch (PropertyVetoException e) {}
		try {borderPanel2.setPaddingTop(3);} catch (PropertyVetoException e) {}
		try {borderPanel2.setIPadTop(0);} catch (PropertyVetoException e) {}
		try {borderPanel2.setPaddingLeft(3);} catch (PropertyVetoException e) {}
		try {borderPanel2.setAlignStyle(0);} catch (PropertyVetoException e) {}
		borderPanel2.setLayout(null);
		borderPanel2.setBounds(0,440,150,60);
		panel3.add("South",borderPanel2);
		label6 = new Label("Bits");
		label6.setBounds(99,0,36,24);
		borderPanel2.add(label6);
		label8 = new Label("",Label.RIGHT);
		label8.setBounds(-1,0,88,24);
		borderPanel2.add(label8);
	}

	/**
	 * Instance initialisers run after super() but before the constructor body, so these fields
	 * exist before any method is called.
	 */
	TreeNodeC treeNodeClass = new TreeNodeC();
	// Attribute -- Panel
	Panel treePanel=new Panel();
    Color colorB;
	
	// Attribut fuer den Text des zweiten Panels
	protected String textSecond;
	// Attribut fuer den Text des ersten Panels
	protected String textFirst;
	// Attribut , speichert String  für ersten Label,der s.aussagt
	protected  String labelFirst;
	// Attribut , speichert String  für der zweiten Label,der s.aussagt
	protected  String labelSecond;
	// Attribut , diese Attribute speichert Anzahl(Bit) der zu kompromierende Zeichen-Folge
	protected int firstSize;
	// Attribut , diese Attribute speichert Anzahl(Bit) der komprimierten Zeichen-Folge
	protected int secondSize;
	// Attribut, das die Effizienz der Komprimirungs-Algorithmus  speichert
	protected int effici ;
	// Es ist leere Operation
	public void setNumOfLayers(int n) {
	}
	//Methode set Level
	// Setzt die Aufteilung anhand des Levels,
	// welcher Panel beim Programm auf dem Bildschirm angezeigt werden soll
	// @param  level  Aufteilung anhand des Levels
	public void setLevel(int level) {
		// Any level other than 1 shows the tree card instead of the table card.
		if (level == 1) {
			// Baum-Panel wird auf dem Bildschirm versteckt
			panel5.setVisible(false);
			// Tabellen-Panel wird auf dem Bildschirm angezeigt
			panel4.setVisible(true);
			System.out.println("level1..................");
		}
		// das Tabellen-Panel wird auf dem Bildschirm versteckt
		else {
			panel4.setVisible(false);
			// Baum-Panel wird auf dem Bildschirm angezeigt
			panel5.setVisible(true);
			System.out.println("level2..................");
		};
	}
	// Zeigt die Huffman-Tabelle (true) oder den Baum (false)
	public void showCodeTable(boolean code) {
		setLevel(code ? 1 : 2);
	}
	// Methode setLabelForFirstPanel
	// Setzt ersten Label gemäß dem mit Line 1 parameter an
	// @param labelFirst :fuer der erste Label wird Text gesetzt der s. von erste Label aussagt
	public void setLabelForFirstPanel(String labelFirst){
		this.labelFirst = labelFirst;
		label1.setText(labelFirst);
	}
	//Methode getLabelFirst 
	// Liest den Wert von ersten Label aus text-Attribute  
	//@return  String
	public String getLabelFirst(){
		return labelFirst;
	}
	//Methode setLabelForSecondPanel
	// Setzt zweite  Label gemäß dem mit das Line 1 Parameter an
	// @param labelSecond :für der zweite Label wird Text gesetzt der s.aussagt
	public void setLabelForSecondPanel(String labelSecond){
		label2.setText(labelSecond);
	}
	public String getLabelSecond(){
		return labelSecond;
	}
	public void setLabelEfficiency(String s){
		try {borderPanel3.setLabel(s);} catch (PropertyVetoException e) {}
	}
	// Methode setLabelSize
	// Setzt die Anzahl(Bit) der zu kompromierende Zeichen-Folge und der komprimierten 
	// Zeichen-Folgean
	// @param  size String
	public void setLabelSize(String size) {
		// Uebernommen das Size in der Label von BorderPanel
		try {borderPanel1.setLabel(size);} catch (PropertyVetoException e) {}
		// Both size panels always get the same caption.
		try {borderPanel2.setLabel(size);} catch (PropertyVetoException e) {}
	}
	// Methode setTextFirst
	// Haengt den eingegebenen Text an den zu komprimierenden Text an
	// @param  txt  String , eingegebener Text, das komprimirt werden soll
	public void setTextFirst(String txt) {
		// The text is appended, not replaced; call setClear1window or Reset first to start fresh.
		textArea1.appendText(txt);
	}
	public void setTextFirst(short text[]) {
		// Each short is written in decimal followed by a space; for {72, 105} the result is "72
		// 105 ".
		int i = Array.getLength(text);
		for (int j = 0; j < i; j++) {
			// jedes Element wird mit einem Leerzeichen angehaengt
			textArea1.appendText(new StringBuffer().append(text[j]).append(" ").toString());
		}
	}	
	public String getTextFirst(){
		return textArea1.getText();
	}
	// Methode setTextSecond
	// Haengt den komprimierten Text an
	// @param  txt  String ,  komprimierten Text
	public void setTextSecond(String txt)
	{
		textArea2.appendText(txt);
	}
	public String getTextSecond(){
		return textArea2.getText();
	}
	protected int level=1;
	// Beinhaltet die Zeichen der zu kompromierenden Zeichen-Folge
	protected Vector[] treeVector;
	// Beinhaltet die nodes der zu kompromierenden Zeichen-Folge
	protected Vector treeNodes; 
	// @param  treeVec  zu kompromierende Zeichen-Folge
	public void setTreeVectors(Vector[]  treeVec){
		treeVector=treeVec;
	}
	// @param  treeN  nodes der zu kompromierende Zeichen-Folge
	public void setTreeNodes(Vector  treeN){
		treeNodes=treeN;
	}
	// Methode setHuffTable
	// erzeugt tabelle die Codes
	// @param  thisHash  Codes that erzeugt sign.
	public void setHuffTable(Hashtable thisHash){
		
		// tmpCount:Hilfsmittel fer zaehler, 
		int tmpCount=0;
		String r=new String();
		try{
			// The array size matches the table size, so tmpCount never runs past its end.
			String tempString[]=new String[thisHash.size()];
			
			// Hashtable enumeration order is unspecified, so the row numbers follow iteration
			// order, not the key order.
			Enumeration e=thisHash.keys();
			
			while(e.hasMoreElements()){
				String key=(String)e.nextElement();
				r=(String)thisHash.get(key);
				String count_str=fillZeros(tmpCount);
				// MultiList splits an item into columns at each ';', giving the row number, the
				// key and the code.
				tempString[tmpCount]=new String(count_str+";"+key+";"+r);
				tmpCount++;
			}
			//Setze die Daten
			multiList1.setListItems(tempString);
		}
		catch(PropertyVetoException e){
			System.out.println("Fehler bei MultiList"+e);
		}	
	}	
	// Methode listKeyFreq
	// erzeugt tabelle die Taxt mit den Auftrittshaefigkeiten
	// @param thisVector ,Auftrittshaefigkeiten der zu kompromierenden Zeichen-Folge
	public void listKeyFreq(Vector thisVector){
		// Hilfsmittel fer Zaehler
		int tmpCount=0; 
		try{
			// Rows follow the vector order; every element has to be a TreeNodeString, otherwise
			// the cast throws ClassCastException.
			String tempString[]=new String[thisVector.size()];
			
			Enumeration e=thisVector.elements();
			
			while(e.hasMoreElements()){
				TreeNodeString keyNode=(TreeNodeString)e.nextElement();
				String keyArray[]=keyNode.myElement;
				String key=array2String(keyArray);
				Integer freq=new Integer(keyNode.myFreq);
				String str=freq.toString();
				String count_str=fillZeros(tmpCount);
				// Only the key and the frequency go into the two columns, so count_str is computed
				// but not used.
				tempString[tmpCount]=new String(key+";"+str);
				tmpCount++;
			}
			multiList2.setListItems(tempString);
		}
		catch(PropertyVetoException e){
			System.out.println("Fehler bei MultiList"+e);
		}
	}  
	 //Methode array2String
	 // Array wird  als Text wieder zurueck gegeben
	 // @param arrayString Array
	 //@return (String)Text  des eingegebenen Araays
	 private String array2String(String arrayString[]){
		 StringBuffer strAddStr=new StringBuffer();
		 // Each element is followed by two spaces, so {"a","b"} becomes "a  b  ".
		 for(int i=0;i<Array.getLength(arrayString);i++){
			 strAddStr=strAddStr.append(arrayString[i]);
			strAddStr=strAddStr.append("  ");
		}
		 String returnString=new String(strAddStr);
		 return returnString;
	 }
	 private String fillZeros(int f) {
		// The displayed row number is 1-based, right-aligned to width 3; for example f=4 gives "
		// 5".
		Integer integ = new Integer(f + 1);
		String s=integ.toString();
		String r=new String("");
		// f+1 wird mit fuehrenden Leerzeichen auf Laenge 3 gebracht
		int s_length=s.length();
		// For numbers with four or more digits D is negative, no branch matches, and an empty
		// string comes back.
		int D=3-s_length;
		if(D==2)
		 r=new String("  "+s) ;
		if (D==1)
		 r=new String(" "+s) ;
		if (D==0)
		 r=new String(s) ;
		return r;
}		
	// Methode setFirstSize
	// Setzt die Anzahl(Bit) der zu kompromierende Zeichen-Folge 
	// @param  firstSize Anzahl(Bit) der zu kompromierende Zeichen-Folge
	public void setFirstSize(int firstSize){
		//FirstSzize attrtute  wird auf Anzahl Bit gesetzt , die 
		//zu Komprimiert werden sollen
		this.firstSize=firstSize;
		Integer si=new Integer(firstSize);
		String f=si.toString();
		//Explorer Bereich des Pannels bereich wird auf die neue Anzahl 
		//Bit gesetzt die zu Komprimiert werden solle
		label7.setText(f);
	}
	// Methode setSecondSize
	// Setzt die Anzahl(Bit) der komprimierten Zeichen-Folge
	// @param secondSize Anzahl(Bit) der komprimierten Zeichen-Folge
	public void setSecondSize(int secondSize){
		//SecondSize attrtute  wird auf Anzahl Bit gesetzt , die 
		//komprimiert wurden sind
		this.secondSize=secondSize;
		// The efficiency is recomputed as soon as the second size is set, so setFirstSize has to
		// be called before this.
		efficiency();		
	}
	// Methode setClear2window
	// Loescht den erzeugten komprimierten Text  
	public void setClear2window(){
		//Inhalt der Pannel auf der rechten Seite wird geloescht
		textArea2.setText("");
		//Pannel  wird mit leeren Zeichen fuellt 
		try{
			// The second array slot stays null, while the first holds a single blank row across
			// all three columns.
			String tempString[]=new String[2];
			tempString[0]=new String(" ;"+" "+";"+" ");
			//Setze die Daten
			multiList1.setListItems(tempString);
		}
		catch(PropertyVetoException e){
		}	
	}
	// Methode setClear1window
	// Loescht das Eingabefeld (Text-Box), das von der Zeichenreihe
	// des Benutzer bei Komprimierung verwendet wurde
	public void setClear1window(){
		//Inhalt der Pannel auf der Liken Seite wird geloescht
		textArea1.setText("");
		
	}
	// Methode efficiency 
	// Setzt die Effizienz der Komprimirungs-Algorithmus
	//Set the effizienz of compressure-algorithm
	private void efficiency(){
		//Wert von Effizenz Attribute wird aus Menge Bit von der  zu kompromierende Zeichen-Folge (firstSize) und komprimierte Zeichen-Folge (secondSize)
		//uebernommen 
		effici=(firstSize==0) ? 0 : ((firstSize-secondSize)*100)/firstSize;
		try{
			//Setz ProgressBar mit den Wert von (effici) Attribute
			progressBar1.setValue(effici);
		}
		catch(PropertyVetoException e) {
		}
		//Wert von Explorer Panel fuer die Anzahl Bit die von komprimieren werden sollen.
		Integer i=new Integer(firstSize);
		String s=i.toString();
		 label7.setText(s);
		//Wert von Explorer Panel fuer die Anzahl Bit die von komprimirt sind .
		i=new Integer(secondSize);
		s=i.toString();
		label8.setText(s);		
	}
	// Attribute- Aktuelle x-Ko-oridinate 
	protected int x;
	// Attribute- Aktuelle y-Ko-oridinate
	protected int y;
	// Attribute- Gibt z.B. auf welchem Level sich der Baum befindet
	protected int treeCount;
	// Attribute-  Panel-grosse
	protected int maxX;
	protected int maxY;
	// Attribute--Anzahl der Level des Baumes
	protected int treeLevel;
	protected int previousPosX;
	protected int previousPosY;
	protected int curPosX;
	protected int curPosY;
	protected TreeNodeString childTmp;
	// Attribute-aktueller level
	protected int curentLevel;
	// Attribute---maxlevel der baum 
	protected int maxLevel;
	// Methode setTreeLevels
	// wird gerufen mit dem  Parameter  treeLevel fur gegebenen baum
	//@param treeLevel Level des Baumes
	public void setTreeLevels(int treeLevel){
		// A fresh panel is created for each tree, so nodes drawn earlier go away with the old
		// panel.
		treePanel =new Panel();
		this.treeLevel=treeLevel;
		// tmp becomes 2^treeLevel; for treeLevel 3 it is 8, so maxX = 384 and maxY = (9-2)*26 =
		// 182.
		int tmp=2;
		for(int i=0;i<(treeLevel-1);i++){
			tmp=tmp*2;
		}
		//MaxX wird gesetzt
		maxX=48*tmp;
		//MaxY wird gesetzt
		maxY=(3*treeLevel-2)*26;
		curPosX=maxX;
		curPosY=maxY;
		//TreeLevel wird treeCount=0 gesetzt
		// treeCount ist , das hilft das Level auf dem der Baum befindet
		treeCount=0;
	}
	// Methode drawBinaryTree
	// wird mit dem zu zeigenden Baum gerufen mit der BinaryTree Root
	//Draw binary tree(Baum)@param currentNode current root of binary tree
	//@param child link "left"or rechts "right" des baumes
	public void drawBinaryTree(TreeNodeString currentNode,String child){
		if (currentNode!=null){
			// Methode printBinaryTree
			// kuemmert sich um die angemessene Lage des zu zeigenden Baums
			printBinaryTree(currentNode,child);
			if(currentNode.leftChild!=null){
				// Wenn es (leftChild)Element des Baumes ist Dann fue den   (LeftChild(Kind)) des Baumes das zeigt rekursiv.
				childTmp=currentNode.leftChild;
				drawBinaryTree(currentNode.leftChild,"left");
				childTmp=childTmp.parentNode;
				curPosX=childTmp.posX;
				curPosY=childTmp.posY;
				// Level weil Link  (leftChild)Element gezeigt wurde, nur bis level eins nach unten reduzieren.
				treeCount--;
			}	
			if(currentNode.rightChild !=null){
				// Wenn es (rightChild)Element des Baumes ist Dann fue den   (rightChild(Kind rechts)) des Baumes das zeigt rekursiv.
				childTmp=currentNode.leftChild;
				drawBinaryTree(currentNode.rightChild,"right");
				childTmp=childTmp.parentNode;
				curPosX=childTmp.posX;
				curPosY=childTmp.posY;
				// Level weil (rightChild)Element gezeigt wurde, nur bis level eins nach unten reduzieren.
				treeCount--;
			}
		}
	}	
	// Methode printBinaryTree
	// Jedes Element des baumes damit es gedruckt wird
	// Print  each data element of the binary tree.
	//@param treeNode root of node and node status of its parent
	//@param child link "left"or rechts "right" des baumes
	public void printBinaryTree(TreeNodeString treeNode,String child){
		treePanel.setLayout(null);
		//Panel wird  gesetzt
		treePanel.setBounds(0,0,maxX,maxY);
		if(treeNode.myElement!= null){
		// weil Wert (myElement)Element ungleich null des  baumes ist, kann dann klasse TreeNodeC sich anlegen
			// (currendNode)aktuelle Knote wird sich anlegen
			TreeNodeC currendNode= new TreeNodeC(treeNode,child);
			int[] tempKoord=currendNode.getEndKoord();
			x=tempKoord[0];
			y=tempKoord[1];
			// The root is placed at the top. Each child is then shifted from its parent's x by
			// maxX/2^(depth+1), which halves the spread at every level.
			if ("root".equals(child)){
				curPosX=(maxX/2)+(x/2);
				curPosY=0;
				treeNode.posX=curPosX;
				treeNode.posY=curPosY;
			}
			if ("left".equals(child)){
				int tmpInt=maxX/zweiExpIPlusEins();
				curPosX=curPosX-tmpInt;
				// The y position is the depth times twice the node height, which leaves one node
				// height of space for the arrows.
				curPosY=treeCount*(2*y);
				treeNode.posX=curPosX;
				treeNode.posY=curPosY;
			}
			if ("right".equals(child)){
				int tmpInt=maxX/zweiExpIPlusEins();
				curPosX=curPosX+tmpInt;
				curPosY=treeCount*(2*y);
				treeNode.posX=curPosX;
				treeNode.posY=curPosY;
			}
			currendNode.setBounds(curPosX,curPosY,x,y);
			treePanel.add(currendNode);
			if (treeNode.leftChild!=null){
				// The arrow width is half of the child's horizontal offset, with the arrow
				// starting under the middle of the node.
				int tmpInt=2*zweiExpIPlusEins();
				int arrowWidth=maxX/tmpInt;
				int arrowHigh=y;
				int posXArrow=(curPosX)+(x/2)-arrowWidth;
				int posYArrow=curPosY+y;
				TreeArrow arrowLeft=new TreeArrow(arrowWidth,arrowHigh,"left");
				arrowLeft.setBounds(posXArrow,posYArrow,arrowWidth,arrowHigh);
				treePanel.add(arrowLeft);
			}
			if (treeNode.rightChild !=null){
				int tmpInt=2*zweiExpIPlusEins();
				int arrowWidth=maxX/tmpInt;
				int arrowHigh=y;
				int posXArrow=(curPosX)+(x/2);
				int posYArrow=curPosY+y;
				TreeArrow arrowRight=new TreeArrow(arrowWidth,arrowHigh,"right");
				arrowRight.setBounds(posXArrow,posYArrow,arrowWidth,arrowHigh);
				treePanel.add(arrowRight);
			}
			// The depth is increased after this node is drawn, so that its children compute their
			// offsets one level deeper.
			treeCount++;
			// The tree panel is added again for each node; an AWT container keeps only one child
			// per component, so this does not duplicate it.
			treeScrollPanel.add(treePanel);
		}
	}
	// liefert 2 hoch (treeCount+1)
	private int  zweiExpIPlusEins(){
		int zweiExpIPlusEins=2;
		// The loop runs treeCount times, so treeCount 0 returns 2 and treeCount 2 returns 8.
		for(int i=0;i< treeCount;i++){
			zweiExpIPlusEins=zweiExpIPlusEins*2;
		}
		return zweiExpIPlusEins;
	}
	// Methode Reset
	// Reset TreeView Frame by cleaning the drawing Panel
	public void  Reset(){
		textArea1.setText("");
		textArea2.setText("");
		treeScrollPanel.removeAll();
		try{
			progressBar1.setValue(0);
		}
		catch(PropertyVetoException e) {
		}
		multiList1.clear();
		multiList2.clear();
		label7.setText("");
		label8.setText("");
	}
	// Methode numberOfLevels
	// Bestimmt rekursiv die Tiefe des Baumes und speichert sie in maxLevel
	  public void numberOfLevels(TreeNodeString currentNode) {
	   if( currentNode != null ){
		     // Level Mehrer
		    levelCounter();
		    // rekursiv fuer den (leftChild) des Knotens
	    	numberOfLevels(currentNode.leftChild );
	    	// rekursiv fuer den (rightChild) des Knotens
	     	numberOfLevels(currentNode.rightChild );
	    	//Level Reduziere
	    	curentLevel--;
	   }
	}
	//Methode levelCounter 
	// Erhoeht den aktuellen Level und merkt sich den hoechsten Level
	 public void levelCounter(){
		  curentLevel++;
		 if (maxLevel<curentLevel)
			  maxLevel=curentLevel;
		}
	 // Methode setTreeLevels
	 // setzt tree level mit wert (maxLevel)Attribute von numberOfLevels
	 // wird gerufen mit der die hoechste LevelS des baumes
	 public void setTreeLevels(TreeNodeString currentNode){
		treePanel =new Panel();
		// The depth has to be computed before maxX and maxY, because both of them are derived from
		// it.
		numberOfLevels(currentNode);
		this.treeLevel=maxLevel;
		//Wert von Anzahl Level (maxLevel) wird das Kind   fuer das multiplizieren werden verwendet.
		int tmp=2;
		for(int i=0;i<(treeLevel-1);i++){
			tmp=tmp*2;
		}
		//Von Wert, der aus vorherigen yeallt wurde, wird MaxX gesetzt damit Baum angemessen wird. 
		maxX=48*tmp;
		//Hoehe der Panel im Height multipliziert mit Anzal der Level von dem Baum.
		maxY=(3*treeLevel-2)*26;
		curPosX=maxX;
		curPosY=maxY;
		treeCount=0;
		treePanel.setLayout(null);
		//Panel wird gesetzt
		treePanel.setBounds(0,0,maxX,maxY);
	}
	 static class DriverFrame extends Frame {
		 public DriverFrame() {
			  addWindowListener( new WindowAdapter() {
		   public void windowClosing( WindowEvent e ) {
		    dispose();
		    System.exit( 0 );
		   }
		  } );
		  setLayout( new BorderLayout() );
		     setSize(  640, 400 );
		  add( new HCView() );
		}
	 }
	 // Start Main-Method
	 //hauptklasse Methode
	public static void main(String[] args) {
		 //objekt von class DriverFrame wird angelegt
		new DriverFrame().show();
	}	
}
