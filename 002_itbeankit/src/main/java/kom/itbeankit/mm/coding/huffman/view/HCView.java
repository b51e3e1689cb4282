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

/******
 * HCVIEW stellt die View fuer die Applikation Huffman Codierung bereit.
 * Die View besteht aus drei Panels:
 *	panel1 --- auf dem dem linken Panel wird der Orginaltext angezeigt
 *	panel2 --- auf dem mittleren Panel wird entweder der Huffman-Baum zur Visualisierung
 *				dargestellt oder die Huffman-Tabelle angezeigt.
 *	panel3 --- auf dem rechten Panel wird der Text kompremiert angezeigt.
 ******/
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
  /**
   * Fuer die Visualisierung werden zusaetzliche Panels (treePanel) und Klassen
   * (treeNodeClass) instanziiert.
  **/
  TreeNodeC treeNodeClass = new TreeNodeC();
  Panel treePanel = new Panel();

  Color colorB;
  protected String textSecond;
  protected String textFirst;
  protected String labelFirst;
  protected String labelSecond;
  protected int firstSize;
  protected int secondSize;
  /** effici gibt die Effizienz der Codierung in Prozent an.
   * 			 bei 0%  keine Komprimierung
   * 			 bei 100% optimale  Komprimierung
  **/
  protected int effici;
  protected int level = 1;
  protected Vector[] treeVector;
  protected Vector treeNodes;
  protected int x;
  protected int y;
  protected int treeCount;
  protected int maxX; 
  protected int maxY;
  protected int treeLevel;
  protected int previousPosX;
  protected int previousPosY;
  protected int curPosX;		
  protected int curPosY;
  protected int curentLevel;
  protected int maxLevel;
  protected TreeNodeString childTmp;


  /**
   * Panel with absolute layout: every child is placed by setBounds, so the pixel positions below
   * only hold while this stays a null layout.
   */
  public HCView() {
    setLayout(null);
    setSize(800,500);
    // 16777215 is 0xFFFFFF, plain white; the same value is reused for every panel background.
    setBackground(new Color(16777215));
    panel1 = new Panel();
    panel1.setLayout(new BorderLayout(0,0));
    panel1.setBounds(10,10,170,480);
    panel1.setBackground(new Color(16777215));
    add(panel1);
    label1 = new Label("labelFirst",Label.CENTER);
    label1.setBounds(0,0,170,30);
    label1.setFont(new Font("Dialog", Font.BOLD, 18));
    panel1.add("North", label1);
    textArea1 = new TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
    textArea1.setEditable(false);
    textArea1.setBounds(0,30,170,390);
    textArea1.setFont(new Font("Dialog", Font.PLAIN, 14));
    panel1.add("Center", textArea1);

    borderPanel1 = new BorderPanel();
    try { borderPanel1.setIPadBottom(0); } catch (PropertyVetoException e) {}
    try { borderPanel1.setLabel("size"); } catch (PropertyVetoException e) {}
    try { borderPanel1.setIPadSides(10); } catch (PropertyVetoException e) {}
    try { borderPanel1.setPaddingRight(3); } catch (PropertyVetoException e) {}
    try { borderPanel1.setPaddingBottom(3); } catch (PropertyVetoException e) {}
    try { borderPanel1.setPaddingTop(3); } catch (PropertyVetoException e) {}
    try { borderPanel1.setIPadTop(0); } catch (PropertyVetoException e) {}
    try { borderPanel1.setPaddingLeft(3); } catch (PropertyVetoException e) {}
    try { borderPanel1.setAlignStyle(0); } catch (PropertyVetoException e) {}
    borderPanel1.setLayout(null);
    borderPanel1.setBounds(0,420,170,60);
    borderPanel1.setFont(new Font("Dialog", Font.PLAIN, 12));
    panel1.add("South", borderPanel1);

    label5 = new Label("Bits");
    label5.setBounds(121,6,36,24);
    borderPanel1.add(label5);

    label7 = new Label("",Label.RIGHT);
    // The number label is right-aligned and ends just left of the "Bits" label at x=121, so both
    // read as one line such as "1234 Bits".
    label7.setBounds(-1,6,108,24);
    borderPanel1.add(label7);

    panel2 = new Panel();
    // CardLayout shows one card at a time: "card1" holds the tree and the frequency list, "card2"
    // holds the code table and efficiency bar.
    panel2.setLayout(new CardLayout(0,0));
    panel2.setBounds(185,10,400,480);
    panel2.setBackground(new Color(16777215));
    add(panel2);

    panel4 = new Panel();
    panel4.setLayout(new BorderLayout(0,0));
    // The table card starts hidden; showCodeTable switches between the cards by toggling
    // visibility.
    panel4.setVisible(false);
    panel4.setBounds(0,0,390,480);
    panel4.setBackground(new Color(16777215));
    panel2.add("card2", panel4);
    multiList1 = new MultiList();
    try { multiList1.setHeadings(new String[]{new String("Nr."), new String("Keys"), new String("Values")}); } catch (PropertyVetoException e) {}
    multiList1.setBounds(0,0,390,420);
    multiList1.setBackground(new Color(16777215));
    panel4.add("Center", multiList1);
    borderPanel3 = new BorderPanel();
    try { borderPanel3.setIPadBottom(5); } catch (PropertyVetoException e) {}
    try { borderPanel3.setLabel("efficiency"); } catch (PropertyVetoException e) {}
    try { borderPanel3.setIPadSides(10); } catch (PropertyVetoException e) {}
    try { borderPanel3.setPaddingRight(3); } catch (PropertyVetoException e) {}
    try { borderPanel3.setPaddingBottom(3); } catch (PropertyVetoException e) {}
    try { borderPanel3.setPaddingTop(3); } catch (PropertyVetoException e) {}
    try { borderPanel3.setIPadTop(0); } catch (PropertyVetoException e) {}
    try { borderPanel3.setPaddingLeft(3); } catch (PropertyVetoException e) {}
    borderPanel3.setLayout(new BorderLayout(0,0));
    borderPanel3.setBounds(0,420,390,60);
    panel4.add("South", borderPanel3);
    progressBar1 = new ProgressBar();
    try { progressBar1.setGapWidth(4); } catch (PropertyVetoException e) {}
    // 255 is 0x0000FF, pure blue, used both for the border and the foreground.
    try { progressBar1.setBorderColor(new Color(255)); } catch (PropertyVetoException e) {}
    try { progressBar1.setProgressBarColor(new Color(16762880)); } catch (PropertyVetoException e) {}
    progressBar1.setBounds(0,0,363,33);
    progressBar1.setForeground(new Color(255));
    borderPanel3.add("Center", progressBar1);

    panel5 = new Panel();
    panel5.setLayout(new BorderLayout(0,0));
    panel5.setBounds(0,0,400,480);
    panel5.setBackground(new Color(16777215));
    panel2.add("card1", panel5);
    multiList2 = new MultiList();
    try { multiList2.setHeadings(new String[]{new String("Charakter"), new String("Frequency")}); } catch (PropertyVetoException e) {}
    multiList2.setBounds(0,355,400,125);
    multiList2.setBackground(new Color(16777215));
    panel5.add("South", multiList2);
    multiList2.setCursor(new Cursor(Cursor.HAND_CURSOR));
    panel7 = new Panel();
    panel7.setLayout(new BorderLayout(0,0));
    panel7.setBounds(0,0,400,355);
    panel5.add("Center", panel7);
    // The tree panel can be much larger than the view (its width doubles per level), so it sits in
    // a scroll pane that shows scrollbars only when needed.
    treeScrollPanel = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
    treeScrollPanel.setBounds(0,0,400,355);
    panel7.add("Center", treeScrollPanel);
    ((CardLayout)panel2.getLayout()).show(panel2, "card1");

    panel3 = new Panel();
    panel3.setLayout(new BorderLayout(0,0));
    panel3.setBounds(590,10,170,480);
    panel3.setBackground(new Color(16777215));
    add(panel3);

    textArea2 = new TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
    textArea2.setEditable(false);
    textArea2.setBounds(0,30,170,390);
    textArea2.setFont(new Font("Dialog", Font.PLAIN, 14));
    panel3.add("Center", textArea2);

    label2 = new Label("labelSecond",Label.CENTER);
    label2.setBounds(0,0,170,30);
    label2.setFont(new Font("Dialog", Font.BOLD, 18));
    panel3.add("North", label2);

    borderPanel2 = new BorderPanel();
    try { borderPanel2.setIPadBottom(0); } catch (PropertyVetoException e) {}
    try { borderPanel2.setLabel("size"); } catch (PropertyVetoException e) {}
    try { borderPanel2.setIPadSides(10); } catch (PropertyVetoException e) {}
    try { borderPanel2.setPaddingRight(3); } catch (PropertyVetoException e) {}
    try { borderPanel2.setPaddingBottom(3); } catch (PropertyVetoException e) {}
    try { borderPanel2.setPaddingTop(3); } catch (PropertyVetoException e) {}
    try { borderPanel2.setIPadTop(0); } catch (PropertyVetoException e) {}
    try { borderPanel2.setPaddingLeft(3); } catch (PropertyVetoException e) {}
    try { borderPanel2.setAlignStyle(0); } catch (PropertyVetoException e) {}
    borderPanel2.setLayout(null);
    borderPanel2.setBounds(0,420,170,60);
    panel3.add("South", borderPanel2);
    label6 = new Label("Bits");
    label6.setBounds(121,6,36,24);
    borderPanel2.add(label6);

    label8 = new Label("",Label.RIGHT);
    label8.setBounds(-1,6,108,24);
    borderPanel2.add(label8);
  }




  public void setNumOfLayers(int  numOfLayers)
  {
  }

  /***
   * showCodeTable zeigt entweder die Huffmantabelle oder den Baum an.
   * @param code Entscheidet welche Darstellung gewaehlt wird.
  ***/
  public void showCodeTable(boolean code)
  {
      // Only one of panel4 and panel5 is visible after this call, so it works without asking the
      // CardLayout.
      if(code) 
      {
          panel5.setVisible(false);
          panel4.setVisible(true);
      }
      else 
      {
          panel4.setVisible(false);
          panel5.setVisible(true);
      }
  }

  /**
   * Der Titel des linken Panels (panel1) kann veraendert werden. 
   */
  public void setLabelForFirstPanel(String label)
  {
     label1.setText(label);
  }
  /**
   * Returns the field, which nothing in this class assigns, so it stays null even after
   * setLabelForFirstPanel changes the label.
   */
  public String getLabelFirst(){
	return labelFirst;
  }
  /**
   * Der Titel des rechten Panels (panel3) kann veraendert werden.
   */
  public void setLabelForSecondPanel(String label)
  {
     label2.setText(label);
  }
  public String getLabelSecond(){
	return labelSecond;
  }
  /**
   * Das aktuelle EffizienzPanel bekommt eine neue Kopfzeile.
   */
  public void setLabelEfficiency(String eff){
	try
	{
	    borderPanel3.setLabel(eff);
	}
	catch (PropertyVetoException ve){}
  }
  /**
   * Der Titel der BorderPanels fuer die Displays der Zeichenketten
   * kann veraendert werden.
   */
  public void setLabelSize(String label)
  {
    try
    {
      borderPanel1.setLabel(label);
    }
    catch (PropertyVetoException ve){}
    try
    {
      borderPanel2.setLabel(label);
    }
    catch (PropertyVetoException ve){}
  }
  /**
   * Die Zeichenkette wird in das linke Panel geschrieben.
   */
  public void setTextFirst(String text){
	// Appends instead of replacing; callers clear the area with setClear1window or Reset before
	// new text.
	textArea1.appendText(text);
  }
  /**
   * Die codierte Zeichenkette werden in das linke Panel geschrieben.
   * Das Array enthaelt die jeweiligen codierten Symbole.
   */
  public void setTextFirst(short numbers[]){
	// Each value is followed by a space, so {3, 17} appears as "3 17 ".
	for(int i=0;i<Array.getLength(numbers);i++)
		 textArea1.appendText(numbers[i]+" ");
	
  }
  public String getTextFirst(){
	return textFirst;
  }
  /**
   * Die Zeichenkette wird in das rechte Panel geschrieben.
   * @param text - Zeichenkette
   */
  public void setTextSecond(String text){
	textArea2.appendText(text);
  }
  public String getTextSecond(){
	return textSecond;
  }
  /**
   * Der Baum wird in einem 2-dim. mit den Stufen als erste Dimension
   * uebergeben.
   * @param treeVector 2-dim.
   */
  public void setTreeVectors(Vector[] treeVector){
	this.treeVector = treeVector;
	
  }
  /**
   * Der Baum wird in einem ein-dim. Vector parameterlos uebergeben.
   * @param treeNodes der Baum.
   */
  public void setTreeNodes(Vector treeNodes)
  { 
    this.treeNodes =treeNodes;

  }


	/**
	 * Die Huffman-Code-Tabelle wird in eine Matrix uebernommen und
	 * in der oberen MultiList angezeigt.
	 * @param huffTable wird in eine Matrix uebernommen. 
	 */
	public void setHuffTable(Hashtable huffTable){
		Enumeration en;
		String key = new String(); 
		String val = new String();
		int i=0;
		
		try
		{
			// The array is sized from the table before iteration; the key and value are cast to
			// String, so a table with other types throws ClassCastException.
			String[] allItems = new String[huffTable.size()];
			en = huffTable.keys();
			while( en.hasMoreElements()) 
			{
				key = (String)en.nextElement(); 
				val = (String)huffTable.get(key);
				String integer = fillZeros(i);
				// Items use ";" as the column separator of the MultiList; a key or code that
				// itself contains ";" would split into extra columns.
				allItems[i] = new String(integer+";"+key+";"+val);
				i++;
			}
			
              multiList1.setListItems(allItems);
		}
		catch(PropertyVetoException e)
		{
			System.out.println("Fehler bei MultiList"+e);
		}
  }

	/********
	 * listKeyFreq zeigt die Zeichen mit ihren Haeufigkeiten in der MultiList unter dem Baum an.
	 * @param the enthaelt die Zeichen und ihre Haeufigkeiten
	 ********/
	public void listKeyFreq(Vector the) {
		Enumeration en;
		
		int i = 0;
		try
		{	
			String[] allItems = new String[the.size()];
			en = the.elements();
			while( en.hasMoreElements()) 
			{
				// Each element must be a TreeNodeString, otherwise the cast throws
				// ClassCastException.
				TreeNodeString val = (TreeNodeString)en.nextElement(); 
				String element = array2String(val.myElement);
				String freq = new Integer((val.myFreq)).toString();
				String integer = fillZeros(i);
				// Only character and frequency are listed, matching the two headings of
				// multiList2.
				allItems[i] = new String(element+";"+freq);
				i++;
			}	
			multiList2.setListItems(allItems);
		}
		catch(PropertyVetoException e)
		{
			System.out.println("Fehler bei MultiList"+e);
		}
	}
	
	private String array2String(String[] target)
	{
		StringBuffer sbf = new StringBuffer();
		for(int i=0; i < Array.getLength(target); i++) 
		{
			// Two spaces follow every entry, including the last one.
			sbf = sbf.append(target[i]).append("  ");
		}
		
		String s = new String(sbf);
		return s;
	}
	/**
	 * Turns a zero-based index into a one-based number right-aligned to three characters: 0 -> "
	 * 1", 41 -> " 42", 99 -> "100".
	 */
	private String fillZeros(int n){
          String add = new Integer(n+1).toString();
          String all = new String("");
          // For numbers of four or more digits l is negative and no branch matches, so the result
          // is the empty string.
          int l = 3 - add.length();
          if(l==2) all = new String("  "+add);
          if(l==1) all = new String(" "+add);
          if(l==0) all = new String(add);
          return all;
	}
  /**
   * Die Groesse der Zeichenkette wird angezeigt.
   * Sie ist notwendig fuer die Effizienz-Berechnung.
   * @param firstSize Groesse der Zeichenkette.
   */
  public void setFirstSize(int firstSize)
  {
	this.firstSize = firstSize;
    label7.setText(new Integer(firstSize).toString());
  }
  /**
   * Die Groesse der codierten Zeichenkette wird uebernommen und
   * die Effizienz berechnet.
   * @param secondSize Groesse der codierten Zeichenkette.
   */
  public void setSecondSize(int secondSize)
  {
	this.secondSize = secondSize;
	// Efficiency must run after both sizes are known; setFirstSize has to be called first, because
	// efficiency divides by firstSize.
	efficiency();
  }
	/**
	 * Das rechte Textfeld und die Huffman-Tabelle werden geloescht.
	 */
  public void setClear2window(){
	textArea2.setText("");
    try{
      String[] allItems = new String[2];
      // The array has two entries but only the first is set; the second stays null.
      allItems[0] = new String(" ; ; ");
      multiList1.setListItems(allItems);
    }
    catch(PropertyVetoException e){}
  }
	/**
	 * Das linke Textfeld wird geloescht.
	 */
  public void setClear1window(){
	textArea1.setText("");
  }

  /**
   * Berechnet die Effizienz und zeigt sie mit den Groessen an.
   */
  private void efficiency()
  {
	// Integer percentage of saved size: first 800, second 300 gives (500*100)/800 = 62. A
	// firstSize of 0 gives 0, and a larger second size gives a negative value.
	this.effici = (this.firstSize == 0) ? 0 : ((this.firstSize - this.secondSize)*100)/this.firstSize;
    try
    {
      progressBar1.setValue(this.effici);
    }
    catch (PropertyVetoException ve){}
    label7.setText(new Integer(firstSize).toString());
    label8.setText(new Integer(secondSize).toString());
  }
  /******
   * setTreeLevels liest die Level des Baumes, um die noetige Groesse des
   * TreePanels zu ermitteln. Die Formel dazu lautet:	maxX = 2^treelevel*48
   *														maxY = (3*treelevel -2)*26
	 ******/
	public void setTreeLevels(int levelI){
	  treePanel = new Panel();
	   	this.treeLevel = levelI;
	    int i = 2;
	    // The loop makes i = 2^treeLevel, e.g. 8 for three levels, so maxX = 8*48 = 384.
	    for(int j=0; j<treeLevel-1; j++){
	    	i=i*2;
	    }
	   	int maxXI = i*48;
	    this.maxX = maxXI;
	   	// For three levels maxY = (3*3-2)*26 = 182.
	   	int maxYI = (3*treeLevel-2)*26;
	   	this.maxY = maxYI;
	    // The cursor starts at the far corner; the root call in printBinaryTree overwrites it
	    // before any node is placed.
	    curPosX = maxX;
	   	curPosY = maxY;
	   	treeCount =0;
	}
  /***
   * Erzeugt eine Darstellung des Huffman-Baumes
   * @param tree der darzustellende (Teil-)Baum
   * @param responsible fuer die Ausrichtung des Labels, rechts ("right") oder
   * 			links("left")  vom Piktogramm. Bei der Wurzel wird der String
   * 			auf "root" gesetzt, damit das Label im Piktogramm bleibt.
   ***/
   
  public void drawBinaryTree(TreeNodeString tree, String responsible){
    if(tree!= null){
      printBinaryTree(tree,responsible);

      // After each subtree the cursor is reset to the parent's stored position and the depth
      // counter decremented, so the right child is placed relative to the parent, not the last
      // leaf drawn.
      if(tree.leftChild != null){
        childTmp = tree.leftChild;
        drawBinaryTree(tree.leftChild,"left");
        // childTmp is a shared field overwritten by the recursion, so it is restored through
        // parentNode instead of being kept in a local.
        childTmp = childTmp.parentNode;
        curPosX = childTmp.posX;
        curPosY = childTmp.posY;
        --treeCount;
       }
       if(tree.rightChild != null){
          childTmp = tree.rightChild;
          drawBinaryTree(tree.rightChild,"right");
          childTmp = childTmp.parentNode;
          curPosX = childTmp.posX;
          curPosY = childTmp.posY;
		   --treeCount;
       }
    }
  }

  /****
   * printBinaryTree erzeugt das Piktogramm eines Knotens (TreeNodeC) zusammen
   * mit den Pfeilen (TreeArrow) zu seinen Soehnen.
   *****/
   public void printBinaryTree(TreeNodeString tree, String responsible){
	treePanel.setLayout(null);
	treePanel.setBounds(0,0,maxX,maxY);
	 // Nodes with a null myElement are neither drawn nor counted in treeCount.
	 if(tree.myElement != null) {
	   	TreeNodeC treeNode = new TreeNodeC(tree,responsible);

		int[] koord = treeNode.getEndKoord();
		this.x = koord[0];
		this.y = koord[1];

		if("root".equals(responsible)){
			// The root is centred: half the panel width plus half the node width.
			curPosX = maxX /2 + x /2;
	   		curPosY = 0;
			tree.posX = curPosX;
			tree.posY = curPosY;
	   	}
	   	if("left".equals(responsible)){
    		// The horizontal offset halves on each deeper level: at depth treeCount it is maxX /
    		// 2^(treeCount+1), e.g. 384/4 = 96 at depth 1.
    		int tmp1 = this.maxX / zweiExpIPlusEins();
			curPosX = curPosX - tmp1;
	   		// The row height is twice the node height, leaving one node height below each node for
	   		// its arrows.
	   		curPosY = this.treeCount*2*this.y;
			tree.posX = curPosX;
			tree.posY = curPosY;
	   	}
	   	if("right".equals(responsible)){
    		int tmp1 = this.maxX / zweiExpIPlusEins();
			curPosX = curPosX + tmp1;
	   		curPosY = this.treeCount*2*this.y;
			tree.posX = curPosX;
			tree.posY = curPosY;
	   	}
		treeNode.setBounds(curPosX,curPosY,this.x,this.y);
		treePanel.add(treeNode);
	 	if(tree.leftChild != null) {
			// An arrow spans half the distance to the child, maxX / 2^(treeCount+2), and is as
			// high as a node.
			int tmpX1 = 2*zweiExpIPlusEins();
			int tmpX2 = this.maxX/tmpX1;
			int arrowX = this.y;
	     	int arrowXKoord = curPosX+this.x/2 - tmpX2;
	     	int arrowYKoord = curPosY+this.y;
	     	TreeArrow arrowLeft = new TreeArrow(tmpX2,arrowX,"left");
	     	arrowLeft.setBounds(arrowXKoord, arrowYKoord,tmpX2,arrowX);
	     	treePanel.add(arrowLeft);
		}
	 	if(tree.rightChild != null) {
			int tmpX1 = 2*zweiExpIPlusEins();
			int tmpX2 = this.maxX/tmpX1;
			int arrowX = this.y;
	    	int arrowXKoord = curPosX+this.x/2 ;
	    	int arrowYKoord = curPosY+this.y;
	    	TreeArrow arrowRight = new TreeArrow(tmpX2,arrowX,"right");
	    	arrowRight.setBounds(arrowXKoord, arrowYKoord,tmpX2,arrowX);
	    	treePanel.add(arrowRight);
		}
	   // treeCount is the depth of the next child; drawBinaryTree decrements it again after each
	   // subtree.
	   treeCount++;
        treeScrollPanel.add(treePanel);
    }
  }
  /**
   * Returns 2^(treeCount+1): depth 0 gives 2, depth 2 gives 8.
   */
  private int zweiExpIPlusEins(){
    	int tmpX2 = 2;
	    for(int j=0; j<treeCount; j++){
	    	tmpX2=tmpX2*2;
	    }
	    return tmpX2;
  }
	/***
	 numberOfLevels durchlaeuft den Baum rekursiv, um die Level des Baumes (maxLevel) zu erhalten
	  ***/
  public void numberOfLevels(TreeNodeString tree){
  	if(tree!= null){
       	levelCounter();
		numberOfLevels(tree.leftChild);
		numberOfLevels(tree.rightChild);
		--curentLevel;
  	}
  }
  public void levelCounter(){
	++curentLevel;
	if(maxLevel < curentLevel){
    	maxLevel = curentLevel;
	}
  }
  /**
   * Same sizing as setTreeLevels(int), with the level count taken from the tree itself.
   */
  public void setTreeLevels(TreeNodeString left){
  	treePanel = new Panel();
  	numberOfLevels(left);	
   	treeLevel = maxLevel;
    int i = 2;
    for(int j=0; j<treeLevel-1; j++){
    	i=i*2;
    }
   	maxX = i*48;
   	maxY = (3*treeLevel-2)*26;
    curPosX = maxX;
   	curPosY = maxY;
	treeCount =0;
	treePanel.setLayout(null);
    treePanel.setBounds(0,0,maxX,maxY);
  }
  /**
   * Only the visible contents are cleared; tree sizes, counters and stored sizes remain for the
   * next tree.
   */
  public void Reset(){
    treeScrollPanel.removeAll();
    multiList2.clear();
    multiList1.clear();
	textArea1.setText("");
	textArea2.setText("");
    label7.setText("");
    label8.setText("");
  }



	public static void main(String args[]) {
		(new DriverFrame()).show();
	}

      static class DriverFrame extends Frame {
		public DriverFrame() {
			addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					dispose();
					System.exit(0);
				}
			});
			setLayout(new BorderLayout());
			setSize(640, 400);
	add(new HCView());		}
	}
}
