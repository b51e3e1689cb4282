package kom.itbeankit.mm.coding.ihuffman.model;

import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Inverse_Huffman computes the decoded text of a huffman-encoding
 *
 *
 * Functionality:
 * This class provides two functions:
 * 1st: It can translate a whole encoded string.
 * 2nd: It can translate bit by bit dynamically.
 *
 */

class Inverse_Huffman {
		 private String[] encString;
   protected StringBuffer tmpString;
   protected String keyString;
   private Hashtable hash, inv_hash = new Hashtable();

   /* The following fields are only used for the dynamic variant.*/
   private boolean hit = false;
   private int elementAt;
   private boolean forwardStop;






	//**************************************************************
	//           Initialization of the class
	//**************************************************************
 		public void Inverse_Huffman(){}







   //**************************************************************
	//                Set-Methods of the Inverse-Huffman-Class
	//**************************************************************

	/*Sets the code table used for decoding */
   	public void setHashtable(Hashtable aHash){
	 		hash = aHash;
   	}


	/*Sets a String, which has a huffman-encoding form.*/
   	public void setEncString(String encstr){
	 		eString = encstr;
   	}






   //**************************************************************
   //                The Inverse-Huffman-Algorithm
   //**************************************************************

   	public void HuffmanDecode(){
		/*Inverse the Hashtable from HuffmanEncoding */
	 	inverseHashtable(hash);

		/*Initialisation*/
	 	keyString = new String();
	 	encString = new String[0];
	 	String decodedString = new String();

   	 	int i=0;
 	 	boolean hit = false;

		/*initialisation of a String-buffer, because the StringBuffer can be
        changed without to create a new object.*/
	 	tmpString = new StringBuffer();

		/*The Inverse-Huffman-algorithm decodes the String character by character.*/
		while(i < eString.length()) {
			char this_char = eString.charAt(i); i++;
 	     	tmpString = tmpString.append(this_char);
			keyString = tmpString.toString();

			// This stays correct only with prefix-free codes: the first match is taken, so a code
			// that prefixes another would hide the longer one.
			if(inv_hash.containsKey(keyString)) {
				  decodedString = getDecodeText(keyString);
				  hit = true;
			}

			// The result starts empty on each call, and leftover bits that never match any code
			// are dropped.
			String[] tmpDecodedString = {decodedString};
			decodedString = new String();
			// if hit, decodedString will be added to the encString.
			if (hit) {
				encString = addTwoArraysOfStrings(encString,tmpDecodedString);
				hit = false;
				}
		}//while
  	}




	/*If keyString is inside the hash-Table,
	the decoded string is returned and the code buffer is cleared*/
	public String getDecodeText(String keyString){
			// the decoded element belonging to keyString
        	String tempDecode = (String) inv_hash.get(keyString);

	 		// This only clears the local parameter; the tmpString reset on the next line is what
	 		// actually starts a new code.
	 		keyString = new String();
			tmpString = new StringBuffer();

		return tempDecode;
	}






 	/*The ,,bit by bit'' Decoder.*/
	public String getdecodedChar(String keyChars, Hashtable thisHash){

			/* Calculate the inverse hashtables*/
	 		inverseHashtable(thisHash);

	 		/*If keyChars is inside the hash-Table,
	 		the decoded string will be returned, otherwise null*/
	 		String charDecode = (String) inv_hash.get(keyChars);

	 return charDecode;
  	}





	public String[] getDecodedText(){
		return encString;
	}







	//**************************************************************
	//                       Real inverse hash
	//**************************************************************

	private void inverseHashtable(Hashtable this_hash) {
		inv_hash = new Hashtable();
		Enumeration enumer = this_hash.keys();
		int size_hash = this_hash.size();
		// The loop runs size() times on the key enumeration, so the table must not change while it
		// runs.
		for (int i=0;i<size_hash;i++) {
					String temp_key = (String) enumer.nextElement();
					String temp_Str = (String)this_hash.get(temp_key);
					inv_hash.put(temp_Str,temp_key);
			}//for
	}








   //**************************************************************
   //       Addition of two String-Arrays to one String-Array
   //**************************************************************

   	 protected String[] addTwoArraysOfStrings(String[] firstString, String[] secondString){
	 			String[] theNewString;

				int lengthOfFirstString = Array.getLength(firstString);
				int lengthOfSecondString = Array.getLength(secondString);
				int lengthOfNewString = lengthOfFirstString + lengthOfSecondString;
				 theNewString = new String[lengthOfNewString];
				for(int i = 0; i < lengthOfFirstString;i++)
					  theNewString[i] = firstString[i];
				for(int j = 0; j < lengthOfSecondString;j++)
					  theNewString[j + lengthOfFirstString] = secondString[j];

			return theNewString;
   	 }











   	 //**************************************************************
   	 //                  decodeBit for dynamic Decoding
   	 //**************************************************************

   	 public boolean decodeBit(boolean first){
	 	System.out.println("elementAt:"+elementAt);
	 	if (elementAt<txt2Decode.length()) {
			 	// enters one character of the String "txt2Decode"
			 if(first) {
				 tmpAppendString = new StringBuffer();
	 		     appendText = new String();
				 decodeElement = new String();
				 tmpAppendString = tmpAppendString.append(txt2Decode.charAt(elementAt));
			 } else tmpAppendString = tmpAppendString.append(txt2Decode.charAt(elementAt));
		 // call the Inverse Huffman algorithm "getdecodedChar"
		 // put tmpAppendString.toString() from StringBuffer to a String, the whole Code
		 decodeElement = getdecodedChar(tmpAppendString.toString(),singleHash);
			/* Compare if decodedElement is null with a letter from inv. hash table.
				if null  -> hit = false, no letter
				if letter -> hit = true, a letter has been found

			*/
		 if (decodeElement!=null) {
				appendText = tmpAppendString.toString();
				hit = true;
		 }
		 else {
				 appendText = tmpAppendString.toString();
				 hit=false;
				 }//else
	 	}//if
	 	else {
		 	// Past the end of the input, the fields are cleared and forwardStop is set; the hit
		 	// from the last bit is returned unchanged.
		 	appendText="";
		 	decodeElement="";
		 	txt2Decode="";
		 	System.out.println("-------ENDE------elementAt:"+elementAt);
		 	forwardStop=true;
		 }
	 // elementAt increases even past the end, so later calls keep taking the end branch.
	 elementAt++;
	 return hit;
   }



   public void reset(){
	  appendText="";
	  decodeElement="";
   }

   /**
    * Must be called before decodeBit; it restarts at the first bit and clears forwardStop.
    */
   public void setTxt2Decode(String txt2Dcd){
	   txt2Decode=txt2Dcd;
	   elementAt=0;
	   forwardStop=false;
   }
   public boolean getForwardStop() {
	  return forwardStop;
   }

   public void setHasForTxt(Hashtable thisHash){
	   singleHash=thisHash;
   }






   // Strings for the dynamic variant

   protected String appendText;

   protected StringBuffer tmpAppendString;

   protected String decodeElement;

   private String eString;

   protected String txt2Decode;  // text for the dynamic variant

   protected Hashtable singleHash;


}
