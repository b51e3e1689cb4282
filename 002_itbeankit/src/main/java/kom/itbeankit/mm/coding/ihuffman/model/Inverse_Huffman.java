/*
 * Decodes Huffman bit strings using a table that maps characters to codes; the table is inverted
 * into codes to characters. HuffmanDecode decodes a whole string given by setEncString against the
 * table from setHashtable. decodeBit instead steps one bit per call through the text from
 * setTxt2Decode, using the table from setHasForTxt, so that a view can show each partial code.
 * Both paths share inv_hash, and each path rebuilds it from its own table.
 */
package kom.itbeankit.mm.coding.ihuffman.model;

import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Hashtable;

public class Inverse_Huffman {

 private Hashtable hash;
 private Hashtable inv_hash= new Hashtable();
 private String[] encString;
 private String eString;
 protected String keyString;
 protected StringBuffer tmpString;
 protected Hashtable singleHash;
 protected String appendText;
 protected String decodeElement;
 protected String txt2Decode;
 protected StringBuffer tmpAppendString;
 private boolean hit=false;
 private int elementAt;
 private boolean forwardStop;

  public void Inverse_Huffman(){
  }

  public void setHashtable(Hashtable huffTable){
   hash=huffTable;
  }

  public void setEncString(String encString){
   eString=encString;
  }

  /**
   * Bits are appended to a buffer until the buffer equals a code. The matched character is then
   * added to the result, and getDecodeText empties the buffer. For example, with a→"0" and b→"10",
   * the input "100" gives "1" (no match), then "10"→b, then "0"→a, for a result of {b, a}.
   * Trailing bits that match no code add nothing.
   */
  public void HuffmanDecode(){
   inverseHashtable(hash);
   keyString = new String();
   encString = new String[0]; // n Eintraege
   String[] singleChar = new String[1]; // 1 Eintrag
   String result = new String();
   boolean hit = false;
   int i = 0;
   tmpString = new StringBuffer();
   while (i < eString.length()) {
    char tmp = eString.charAt(i);
    i = i + 1;
    tmpString=tmpString.append(tmp);
    keyString = tmpString.toString();
    if (inv_hash.containsKey(keyString)) {
     result = getDecodeText(keyString);
     hit = true;
    }
    singleChar[0] = result;
    result = new String();
    if (hit == false) {
    } else {
     encString = addTwoArraysOfStrings(encString, singleChar);
     hit = false;
    }
  }
 }

  public String getDecodeText(String keyString){
    String tmpc=(String)inv_hash.get(keyString);
    tmpString = new StringBuffer();
    return tmpc;
   }

  public String getdecodedChar(String keyString, Hashtable hash){
    inverseHashtable(hash);
    String tmpc=(String)inv_hash.get(keyString);
    return tmpc;
   }


  public String[] getDecodedText(){
   return encString;
  }

  /**
   * Swaps keys and values. If two characters share a code, the one enumerated last wins.
   */
  private void inverseHashtable(Hashtable hash){
   inv_hash= new Hashtable();
   // 4.1 Enumerator erzeugen 
   Enumeration aoiCodes = hash.keys();
   
   // 4.2 Laenge des Arrays =  Anzahl der Elemente in der Hashtabelle
   int aioSize = hash.size();
   
    // zeichen codes entnehmen
   for (int i = 0; i < aioSize; i++) {  
    String c = (String) aoiCodes.nextElement();   // next key c
    String tmpCode =(String)hash.get(c);
    inv_hash.put(tmpCode,c); 
   }
  }

  // add two string arrays
  protected String[] addTwoArraysOfStrings(String[] array1, String[] array2) {
    // Allocates a new array on each call, so building the result one character at a time costs
    // time quadratic in its length.
    int usedSize = Array.getLength(array1);	      // n Werte
    int ancillarySize = Array.getLength(array2);   // m werte
    String[] array3 = new String[usedSize + ancillarySize];      // concatenate arrays to n+m

    //copy element of the arrays
    for (int i = 0; i < usedSize; i++) {	        // copy n Werte
       array3[i] = array1[i];
    }
    for (int i = 0; i < ancillarySize; i++) {      // copy m Werte
    	array3[i + usedSize] = array2[i];
    }
     return array3;
  }
//--------------------------------bit for bit--------------------------------    
  public boolean decodeBit(boolean newChar){
   System.out.println("elementAt:"+elementAt);

 // Each call consumes the bit at elementAt. When newChar is true it starts a fresh partial code;
 // when false it extends the current one. appendText holds the partial code and decodeElement
 // holds its character, or null if there is no match; the return value says whether it matched.
 // Past the end, both become empty, forwardStop is set, and the previous hit value is returned
 // unchanged, while elementAt still advances.
 if (elementAt < txt2Decode.length()){
 	   	if (newChar){
   	   		tmpAppendString=new StringBuffer();
   	   		appendText= new String();
   	   		decodeElement= new String();
   	   		tmpAppendString=tmpAppendString.append(txt2Decode.charAt(elementAt));
    	} else {
    		tmpAppendString=tmpAppendString.append(txt2Decode.charAt(elementAt));
    }
    decodeElement=getdecodedChar(tmpAppendString.toString(),singleHash);
    if (decodeElement!=null){
        appendText=tmpAppendString.toString();
        hit=true;
     } else  {
      appendText=tmpAppendString.toString();
      hit=false;
     }
    } else{
     appendText="";
     decodeElement="";
  	System.out.println("-------ENDE------elementAt:"+elementAt);
     forwardStop=true;
    }	
   elementAt++;
   return hit;
  }

   public String getDecodeElement(){
    return decodeElement;
   }  
   
   public String getAppendText(){
    return appendText;
   }

   public void reset(){
    appendText="";
    decodeElement="";
   }

   public void setTxt2Decode(String txt){
   txt2Decode=txt;
   elementAt=0;
   forwardStop=false;
  }
  
  public boolean getForwardStop(){
   return forwardStop;
  }
  
 public void setHasForTxt(Hashtable hash){
  singleHash = hash;
 }
  

} // end class Inverse_Huffman
