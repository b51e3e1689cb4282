package kom.itbeankit.mm.coding.ihuffman.model;

import java.lang.reflect.Array;
import java.util.Hashtable;
import java.util.Vector;

import kom.itbeankit.mm.HuffmanDecoding;
import kom.itbeankit.mm.coding.huffman.model.HuffFileYUV;
import kom.itbeankit.mm.compression.quantization.model.QuantMatrix;

/**
 * Run_HD_QUA computes the huffman decoding for a complete image.
 *
 *
 * Functionality:
 * This class provides two functions.
 * 1st: It can translate a whole YUVImage.
 * 2nd: It can translate bit by bit dynamically.
 * 
 *
 */

public class Run_HD_QUA {

   //**************************************************************************
   //                                 Attributes.
   //**************************************************************************

	   protected Hashtable codeTableY[][];
	   protected Hashtable codeTableU[][];
	   protected Hashtable codeTableV[][];
   
	   protected String codedTextY[][];
	   protected String codedTextU[][];
	   protected String codedTextV[][];
	 // 1. Index: X(row), 2. Index: Y(column), 3. Index: single Pixel
	   protected String decodedBlockY[][][];
	   protected String decodedBlockU[][][];
	   protected String decodedBlockV[][][];
	   protected String appendText;
	
	   protected String decodeElement;
	
	   protected String allString;
	
	   protected String txt2Decode;  // text for the dynamic variant

	
	   protected StringBuffer tmpAppendString;

	   private Hashtable setHash;
	   private String encString;
	   private short[] aShort;
	   private int i;
   	/* universal; X = xNumber (Anzahl der Bloecke nach rechts)
   		          Y = yNumber (Anzahl der Bloecke nach unten) */
   	private int X,Y;

	   protected Hashtable singleHash;

	   HuffmanDecoding theController = new HuffmanDecoding();

   	//**************************************************************
   	//		  Initialization of the class
   	//**************************************************************
     public void Run_HD_QUA(){}
	 
   	//**************************************************************
   	//   Configure Decode_YUV_Image with an YUV-Dateimodel.
   	//**************************************************************
     public void setHuffFileYUV(HuffFileYUV yuv){
		   /* xNumber und yNumber besser !nicht! ohne Initialisierung setzen! */
		   X = yuv.XNumber;
		   Y = yuv.YNumber;
	 
		   codeTableY	= new Hashtable[X][Y];
		   codeTableU	= new Hashtable[X][Y];
		   codeTableV	= new Hashtable[X][Y];
	 
		   codedTextY	= new String[X][Y];
		   codedTextU	= new String[X][Y];
		   codedTextV	= new String[X][Y];
	 
		   for(int i=0;i<X;i++)
				for(int j=0;j<Y;j++){
			 		Vector temp_Vec;
			 		temp_Vec	   = yuv.huffY[i][j];
			 		codeTableY[i][j] = (Hashtable)temp_Vec.elementAt(0);
			 		codedTextY[i][j] = (String)temp_Vec.elementAt(1);
 
			 		temp_Vec	   = yuv.huffU[i][j];
			 		codeTableU[i][j] = (Hashtable)temp_Vec.elementAt(0);
			 		codedTextU[i][j] = (String)temp_Vec.elementAt(1);

		     	temp_Vec	   = yuv.huffV[i][j];
			 		codeTableV[i][j] = (Hashtable)temp_Vec.elementAt(0);
			 		codedTextV[i][j] = (String)temp_Vec.elementAt(1);
		       }//for

		 System.out.println("File is readed");
	 }//setHuffFileYUV
	
	
	 /** Hashtables for decoding the blocks*/
	 public Hashtable getHashY(int indX, int indY){
	 		return codeTableY[indX][indY];
	 }

	 public Hashtable getHashU(int indX, int indY){
	 		return codeTableU[indX][indY];
	 }

	 public Hashtable getHashV(int indX, int indY){
	 		return codeTableV[indX][indY];
	 }
	 
	 /** Index Y, U, and V is only for differentiation because they are equal */
	 // Index:   0: IndexY; 		1: IndexU; 		2: IndexV
	 // set:		codedTextY;	codedTextU;		codedTextV
	 /** The following methods make available the different elements of
	 		HuffFileYUV */
	 /**Method calling the coded blocks*/
	  public String getCodedBlockY(int indX, int indY){
	  		return codedTextY[indX][indY];
	  }

	  public String getCodedBlockU(int indX, int indY){
	  		return codedTextU[indX][indY];
	  }

	  public String getCodedBlockV(int indX, int indY){
	  		return codedTextV[indX][indY];
	  }
  
	   /// ------INVERSE HUFFMAN ALGORITHMUS-----
	
   	//**************************************************************
   	// Initialization of the inv_Hauffmann_Runtime-class.
   	//**************************************************************
   	// create an object invHuff from class Inverse_Huffman
	 
	 Inverse_Huffman invHuff = new Inverse_Huffman();
	
   	//**************************************************************
   	// Starts the hauffmann-algorithm over the huffFileYUV in a loop.
   	//**************************************************************
	 
	 public void decodeYUVImage(){
	 	// Each block is allocated 64 slots, but each is then replaced by the decoder's array,
	 	// whose length equals the number of symbols decoded.
	 	decodedBlockY = new String[X][Y][64];
		decodedBlockU = new String[X][Y][64];
		decodedBlockV = new String[X][Y][64];
		for(int i=0;i<X;i++)
			  for(int j=0;j<Y;j++){
					decodeBlockY(i,j);
					decodeBlockU(i,j);
					decodeBlockV(i,j);
			 }//for
	 }//decodeYUVImage()

	 /* Index Y, U, and V is only for differentiation because they are equal */
	 // Index:   0: IndexY; 		1: IndexU; 		2: IndexV
	 // get:		codeTableY;	codeTableU;		codeTableV
	 // set:		codedTextY;	codedTextU;		codedTextV
	
   	//**************************************************************
   	// Decodes the correct YBlock
   	//**************************************************************
	 public void decodeBlockY(int indX , int indY){
		   // invHuff is shared, so the table must be set before decoding; the order is table, then
		   // text, then decode.
		   invHuff.setHashtable(codeTableY[indX][indY]);
		   invHuff.setEncString(codedTextY[indX][indY]);
		   invHuff.HuffmanDecode();
		   decodedBlockY[indX][indY] = invHuff.getDecodedText();
	 }
	
   	//**************************************************************
   	// Decodes the correct UBlock
   	//**************************************************************
	 public void decodeBlockU(int indX , int indY){
		   invHuff.setHashtable(codeTableU[indX][indY]);
		   invHuff.setEncString(codedTextU[indX][indY]);
		   invHuff.HuffmanDecode();
		  decodedBlockU[indX][indY] = invHuff.getDecodedText();
		}//decodeBlockU(int indX, int indY)
	
   	//**************************************************************
   	// Decodes the correct VBlock
   	//**************************************************************
	 public void decodeBlockV(int indX , int indY){
		   invHuff.setHashtable(codeTableV[indX][indY]);
   	       invHuff.setEncString(codedTextV[indX][indY]);
		       invHuff.HuffmanDecode();
	       decodedBlockV[indX][indY] = invHuff.getDecodedText();
	 }//decodeBlockV(int indX, int indY)
	

   // ********* METHODS FOR DYNAMIC DECODING ****************
   
   	//**************************************************************
   	// Method of dynamically decoding of all bit.
   	//**************************************************************
	 public boolean decodeBit(boolean first){
			/** first is true, if txt2Decode is new */

			System.out.println("elementAt:"+elementAt);
		 if (elementAt<txt2Decode.length()) {
			 if(first) {
		 		tmpAppendString = new StringBuffer();
			 	appendText = new String();
				decodeElement = new String();
				tmpAppendString = tmpAppendString.append(txt2Decode.charAt(elementAt));
			 }
			 else {
				 tmpAppendString = tmpAppendString.append(txt2Decode.charAt(elementAt));
			}
			 // The bit's symbol is looked up in singleHash, which must be set through setHasForTxt
			 // beforehand.
			 decodeElement = invHuff.getdecodedChar(tmpAppendString.toString(),singleHash);
			 if (decodeElement!=null) {
				  appendText = tmpAppendString.toString();
				  hit = true;
			 }else {
					  appendText = tmpAppendString.toString();
					  hit=false;
			 }//else
		 }else {
		 	appendText="";
		 	decodeElement="";
		 	System.out.println("-------ENDE------elementAt:"+elementAt);
		 	forwardStop=true;
		 }
		elementAt++;
	return hit;
   }//decodeBit

   	//**************************************************************
	// just another parameter sets for decoding
   	//**************************************************************
   	public void setTxt2Decode(String txt2Dcd){
	      txt2Decode=txt2Dcd;
		    elementAt=0; forwardStop=false;
   	}//setTxt2Decode(String txt2Dcd)


   	public boolean getForwardStop() {
		 	return forwardStop;
   	}//getForwardStop()


   	public void setHasForTxt(Hashtable thisHash) {
		 	singleHash=thisHash;
   	}//setHasForTxt(Hashtable thisHash)


   private boolean hit = false;
   private boolean forwardStop;
	 private int elementAt;


	 
   //**************************************************************************
   //                              Get - Methods.
   //**************************************************************************
   // get decoded blocks
	 
	public String[] getDecodedBlockY(int indX, int indY) {
		return decodedBlockY[indX][indY];
	}

	public String[] getDecodedBlockU(int indX, int indY) {
		return decodedBlockU[indX][indY];
	}

	public String[] getDecodedBlockV(int indX, int indY) {
		return decodedBlockV[indX][indY];
	}

	// get decoded block - complete starting in upper left corner and going to the right

	public String[] getDecodedBlockY() {	

		String[] help_decodedBlockY;

		// Flattened order is block column i, then row k, then the 64 values; e.g. X=2, Y=1 gives
		// 128 entries.
		help_decodedBlockY=new String[X*Y*64];

		int j=0;

		for (int i=0;i<X;i++)
		  for (int k=0;k<Y;k++)
			for (int x=0;x<64;x++) {
		      help_decodedBlockY[j]=decodedBlockY[i][k][x];
		      j++;
		}
		return help_decodedBlockY;
	}

	public String[] getDecodedBlockU() {	

		String[] help_decodedBlockU;

		help_decodedBlockU=new String[X*Y*64];

		int j=0;

		for (int i=0;i<X;i++)
		  for (int k=0;k<Y;k++)
			for (int x=0;x<64;x++) {
		      help_decodedBlockU[j]=decodedBlockU[i][k][x];
		      j++;
		}
		return help_decodedBlockU;
	}

	public String[] getDecodedBlockV() {	

		String[] help_decodedBlockV;

		help_decodedBlockV=new String[X*Y*64];

		int j=0;

		for (int i=0;i<X;i++)
		  for (int k=0;k<Y;k++)
			for (int x=0;x<64;x++) {
		      help_decodedBlockV[j]=decodedBlockV[i][k][x];
		      j++;
		}
		return help_decodedBlockV;
	}
	
   // get X- and YNumber
	 public int getXNumber(){
		 return X;
	 }
   
	 public int getYNumber(){
	 return Y;
	 }

   // get HuffmanDecode's QuantMatrix as QuantMatrix Object	 
   public QuantMatrix getObjHD() {
  
  	   int xNo;
  	   int yNo;
  
  	   Short helpshton;
	   
  	   QuantMatrix quanno; 
  
  	   // The matrix is sized from the same X and Y set by setHuffFileYUV, so that method must run
  	   // before this one.
  	   quanno=new QuantMatrix (X, Y);
  
  	   quanno.XNumber=X;
  	   quanno.YNumber=Y;

  	   // Each decoded symbol is parsed as a decimal short, so symbols must be numeric strings
  	   // within the short range.
  	   for (xNo=0;xNo<X;xNo++)
  		 for (yNo=0;yNo<Y;yNo++)
			 for (int w=0;w<64;w++) {
		       helpshton=new Short(decodedBlockY[xNo][yNo][w]);
  		       quanno.QuanY[xNo][yNo][w]=helpshton; 
      	       helpshton=new Short(decodedBlockU[xNo][yNo][w]);
  		       quanno.QuanU[xNo][yNo][w]=helpshton; 
		       helpshton=new Short(decodedBlockV[xNo][yNo][w]);
  		       quanno.QuanV[xNo][yNo][w]=helpshton;           
			 }
	 return quanno;
  }
   //**************************************************************************
   //                        Additional - Methods.
   //**************************************************************************
   public String getAppendText(){
		 return appendText;
   }


   public String getDecodedText() {
	   return decodeElement;
   }


   //Calculates the length of the encoded signal.
   public int getEncSize(String encBlock) {
 	  return encBlock.length();
   }


   //Calculates the size of the decoded signal, 16 bits per element.
   public int getDecSize(String[] decBlock) {
	  return Array.getLength(decBlock)*16;
   }

   /**
    * Also resets the shared decoder's dynamic state so the next decodeBit call starts clean.
    */
   public void reset() {
	   tmpAppendString = new StringBuffer();
	   appendText="";
	   decodeElement="";
	   invHuff.reset();
   }
}//class Run_HD_QUA
