/*
 * Holds one image's run-length encoded Y, U and V token arrays as an X by Y grid of blocks, and
 * turns them into 64-value short blocks. setRunLength must come first: it sets the grid size,
 * copies the tokens and clears any decoded grids. Decoding then runs either all at once through
 * RLD_Run_YUV or block by block through RLD_Run_Y, RLD_Run_U and RLD_Run_V, and each of these
 * hands token arrays to one shared Run_length_decoding. The getters read the grids back, join
 * blocks in row-then-column order, or wrap them in a QuantMatrix.
 */
package kom.itbeankit.mm.coding.rld.model;

import java.lang.reflect.Array;

import kom.itbeankit.mm.coding.rle.model.RLETypYUV;
import kom.itbeankit.mm.compression.quantization.model.QuantMatrix;

public class RLD_Run {
	/**
	 * Expanded token arrays per block, kept between the expansion step and the short conversion;
	 * the decoder's array replaces each cell, so the inner size of 64 sets no limit.
	 */
	private String [][][]temp_RldY;
	private String [][][]temp_RldU;
	private String [][][]temp_RldV;
	
	/**
	 * Decoded blocks; null until a decode call after setRunLength, and when only the per-block
	 * methods have run, cells of blocks not yet decoded stay null.
	 */
	private short [][][]RldY;
	private short[][][]RldU;
	private short[][][]RldV;
	
	private short [] returnRLY;
	private short [] returnRLU;
	private short [] returnRLV;
	
	private String [][][]StringY;
	private String [][][]StringU;
	private String [][][]StringV;
	

	private int X;
	private int Y; //pictures are 8*8 blocks   
	/**
	 * One decoder instance is shared by every decode method; its class has no fields, so reusing
	 * it across blocks carries nothing over.
	 */
	Run_length_decoding rldInWork=new Run_length_decoding();

/** *****************************************
 *  Receive RLE converted data into a Run_Length Decoding object
 *  and initialize/allocate memory according to new block size 
 * ******************************************
 */
	public void setRunLength(RLETypYUV rl){
		this.X=rl.XNumber;
		this.Y=rl.YNumber;
	    StringY=new String[X][Y][];
		StringU=new String[X][Y][];
		StringV=new String[X][Y][];
		// Cleared so the next per-block decode allocates grids of the new X by Y size instead of
		// indexing the old ones.
		RldY=null;
		RldU=null;
		RldV=null;
		for (int i=0; i<X;i++){
			for (int j=0; j<Y;j++){
		   		int lengthY=Array.getLength(rl.RleY[i][j]);
		   		String [] tempStringY=new String[lengthY];
		   		for (int k=0; k<lengthY;k++){
		   			tempStringY[k]=(rl.RleY[i][j][k]);
		   			// The cell is set only inside the copy loop, so a block with no tokens leaves
		   			// its cell null.
		   			StringY[i][j]=tempStringY;
		   		}
		   		int lengthU=Array.getLength(rl.RleU[i][j]);
		   		String [] tempStringU=new String[lengthU];
		   		for (int k=0; k<lengthU;k++){
		   			tempStringU[k]=(rl.RleU[i][j][k]);
		   			StringU[i][j]=tempStringU;
		   		}
		   		int lengthV=Array.getLength(rl.RleV[i][j]);
		   		String [] tempStringV=new String[lengthV];
		   		for (int k=0; k<lengthV;k++){
		   			tempStringV[k]=(rl.RleV[i][j][k]);
		   			StringV[i][j]=tempStringV;
		   		}
		   	}
		}
	}
	
		
/** *****************
 * does nothing (a method, not a constructor)
 * ******************
 */	
	public void RLD_Run(){}



/** *****************************************
 * converts Run_Length Encoded picture (strings) into decoded short 8*8 blocks Y,U,V
 * ******************************************
 */	
	public short[] RLD_Run_Y(int x, int y){
		// The grid is allocated only when none exists for the current image, so blocks decoded by
		// earlier calls are kept.
		if (RldY==null){
			temp_RldY=new String [X][Y][64];
			RldY=new short [X][Y][];
		}
	   		// string2short reads the first 64 expanded tokens, so a block that expands to fewer
	   		// throws an ArrayIndexOutOfBoundsException, and a non-numeric token throws a
	   		// NumberFormatException.
	   		temp_RldY[x][y]=rldInWork.decodeRLString(StringY[x][y]);
	   		RldY[x][y]=rldInWork.string2short(temp_RldY[x][y]);
	   		return RldY[x][y];
		
	}
	public short[] RLD_Run_U(int x, int y){
		if (RldU==null){
			temp_RldU=new String [X][Y][64];
			RldU=new short [X][Y][];
		}
	   		temp_RldU[x][y]=rldInWork.decodeRLString(StringU[x][y]);
	   		RldU[x][y]=rldInWork.string2short(temp_RldU[x][y]);
	   		return RldU[x][y];
		
	}
	public short[] RLD_Run_V(int x, int y){
		if (RldV==null){
			temp_RldV=new String [X][Y][64];
			RldV=new short [X][Y][];
		}
	   		temp_RldV[x][y]=rldInWork.decodeRLString(StringV[x][y]);
	   		RldV[x][y]=rldInWork.string2short(temp_RldV[x][y]);
	   		return RldV[x][y];
		
	}

	/**
	 * Decodes every block of all three channels in one pass and replaces any grids left by the
	 * per-block methods; each preallocated 64-slot array is overwritten by the decoder's output.
	 */
	public void RLD_Run_YUV(){
// New blocks for decoded values
		RldY = new short [X][Y][ 64];
		RldU = new short [X][Y][ 64];
		RldV = new short [X][Y][ 64];
// Because we don't know the lengths of unique blocks after decoding		
		temp_RldY=new String [X][Y][64];
		temp_RldU=new String [X][Y][64];
		temp_RldV=new String [X][Y][64];
	      for (int i=0; i<X;i++){
	    	   for (int j=0; j<Y;j++){
	    	   		temp_RldY[i][j]=rldInWork.decodeRLString(StringY[i][j]);
	    	   		RldY[i][j]=rldInWork.string2short(temp_RldY[i][j]);
	    	   		temp_RldU[i][j]=rldInWork.decodeRLString(StringU[i][j]);
	    	   		RldU[i][j]=rldInWork.string2short(temp_RldU[i][j]);
	    	   		temp_RldV[i][j]=rldInWork.decodeRLString(StringV[i][j]);
	    	   		RldV[i][j]=rldInWork.string2short(temp_RldV[i][j]);
	    	   	}
	      }
	   		System.out.println("File decoded!");
	      
	}
	
	
/** *****************************************
 * gets
 * ******************************************
 */
	
	
  public int getXNumber(){
	return X;
	
}
public int getYNumber(){
	return Y;
}
public String[] getEncodedRldY(int x, int y){
	return StringY[x][y];
}
public String[] getEncodedRldU(int x, int y){

	return StringU[x][y];
}
public String[] getEncodedRldV(int x, int y){

	return StringV[x][y];
}

public String[] getEncodedYMatrix(){
	// Grows by one block per step in row-then-column order, so blocks of 5 and 3 tokens give 8
	// tokens; each step copies everything gathered so far.
	String[] YMatrix=new String[0];
	for (int i=0; i<X;i++){
		for (int j=0; j<Y;j++){
			String[] temp=addTwoArraysOfStrings(YMatrix,StringY[i][j]);
			YMatrix=temp;
		}
	}
	return  YMatrix;	  
}
public String[] getEncodedUMatrix(){
	String[] UMatrix=new String[0];
	for (int i=0; i<X;i++){
		for (int j=0; j<Y;j++){
			String[] temp=addTwoArraysOfStrings(UMatrix,StringU[i][j]);
			UMatrix=temp;
		}
	}
	return  UMatrix;	  
}
public String[] getEncodedVMatrix(){
	String[] VMatrix=new String[0];
	for (int i=0; i<X;i++){
		for (int j=0; j<Y;j++){
			String[] temp=addTwoArraysOfStrings(VMatrix,StringV[i][j]);
			VMatrix=temp;
		}
	}
	return  VMatrix;	  
}

//decodiert
public short[] getDecodedRldY(int x, int y){
	
	return RldY[x][y];
}
public short[] getDecodedRldU(int x, int y){
	
	return RldU[x][y];
}
public short[] getDecodedRldV(int x, int y){
	
	return RldV[x][y];
}
/**
 * Needs RldY filled by a decode call first; each block adds 64 shorts, so X=2 and Y=3 give 2*3*64
 * = 384 values.
 */
public short[] getDecodedYMatrix(){
	returnRLY=new short[0];
	for (int i=0; i<X;i++){
		for (int j=0; j<Y;j++){
			short[] temp=addTwoArraysOfShorts(returnRLY,RldY[i][j]);
			returnRLY=temp;
		}
	}
	return  returnRLY;	  
}
public short[] getDecodedUMatrix(){
	returnRLU=new short[0];
	for (int i=0; i<X;i++){
		for (int j=0; j<Y;j++){
			short[] temp=addTwoArraysOfShorts(returnRLU,RldU[i][j]);
			returnRLU=temp;
		}
	}
	return  returnRLU;	  
}
public short[] getDecodedVMatrix(){
	returnRLV=new short[0];
	for (int i=0; i<X;i++){
		for (int j=0; j<Y;j++){
			short[] temp=addTwoArraysOfShorts(returnRLV,RldV[i][j]);
			returnRLV=temp;
		}
	}
	return  returnRLV;	  
}

/**
 * The QuantMatrix cells receive the same arrays held here, not copies, so a change to its blocks
 * also shows up in this object.
 */
public  QuantMatrix getObjRld(){
	QuantMatrix rldEnc=new QuantMatrix(X,Y);
	rldEnc.XNumber=X;
	rldEnc.YNumber=Y;
	for (int i=0; i<X;i++){
		for (int j=0; j<Y;j++){
			rldEnc.QuanY[i][j]=RldY[i][j];
			rldEnc.QuanU[i][j]=RldU[i][j];
			rldEnc.QuanV[i][j]=RldV[i][j];
		}
	}
	return rldEnc;
}

/*
 * ************************
 * ADD  String-Arrays together to one NEW single String-Array
 * ************************

 */	
private  short[] addTwoArraysOfShorts(short[] firstString,short[] secondString){
	// get the length of both strings
	 short lokal1 = 0, lokal2 = 0;
	 // Returns a new array with the first array's values followed by the second's and leaves both
	 // inputs unchanged, so lengths 64 and 64 give 128.
	 int lengthOfFirstString = Array.getLength (firstString);
	 int lengthOfSecondString = Array.getLength(secondString);
	 // create a new String of the combined length
	 int lengthOfNewString = lengthOfFirstString + lengthOfSecondString;
	 short[] theNewString  = new short[lengthOfNewString];
	 // put the characters of the first string and the
	 // second string into the new string
	  for (int i = 0; i < lengthOfFirstString; i++ ){
	 lokal1 = firstString[i];
	 theNewString[i]=lokal1;
	  }
	  for (int j = 0; j < lengthOfSecondString; j++ ){
	 lokal2 = secondString[j];
	 theNewString[j+lengthOfFirstString] = lokal2;
	  }
	 return  theNewString;
	}

/**
 * Joins the same way as the short version; only the String references are copied into the new
 * array.
 */
private  String[] addTwoArraysOfStrings(String[] firstString,String[] secondString){
	// get the length of both strings
	 String lokal1 = null, lokal2 = null;
	 int lengthOfFirstString = Array.getLength (firstString);
	 int lengthOfSecondString = Array.getLength(secondString);
	 // create a new String of the combined length
	 int lengthOfNewString = lengthOfFirstString + lengthOfSecondString;
	 String[] theNewString = new String[lengthOfNewString] ;
	 // put the characters of the first string and the
	 // second string into the new string
	  for (int i = 0; i < lengthOfFirstString; i++ ){
	 lokal1 = firstString[i];
	 theNewString[i]=lokal1;
	  }
	  for (int j = 0; j < lengthOfSecondString; j++ ){
	 lokal2 = secondString[j];
	 theNewString[j+lengthOfFirstString] = lokal2;
	  }
	 return  theNewString;
	}

// size counted as 16 per element

public int getSizeEncoded(String[]theStrE){
	int sizeE=0;
	// Counts 16 per token whatever its text, so 10 tokens give 160.
	sizeE=16*Array.getLength(theStrE);
	return sizeE;
}
public int getSizeDecoded(short[]theshortU){
	int length=0;
	int sizeU=0;
	length=Array.getLength(theshortU);
	// Uses the same 16-per-element rule, so a 64-value block gives 1024.
	sizeU=16*length;
	return sizeU;
}

}
