/*
 * Run-length encodes quantized image data. setQuantMatrix copies the Y, U and V blocks of a
 * QuantMatrix into 64-entry short arrays and sets the grid size X by Y, which every other method
 * reads, so it must be called first. Encoding passes each block through the shared
 * Run_length_encoding helper, first short2string and then makeRLString. RLE_Run_YUV encodes the
 * whole grid. RLE_Run_Y, RLE_Run_U and RLE_Run_V encode one block of one component. The getters
 * return raw or encoded blocks, whole matrices flattened or concatenated, an RLETypYUV for
 * storage, and a size estimate of 16 per short or string.
 */
package kom.itbeankit.mm.coding.rle.model;

import java.lang.reflect.Array;

import kom.itbeankit.mm.compression.quantization.model.QuantMatrix;

public class RLE_Run{

	/**
	 * Intermediate string form of each block, filled by short2string before makeRLString runs.
	 */
	private String [][][] temp_RleY, temp_RleU, temp_RleV;
	private String [][][] RleY, RleU, RleV;
	/**
	 * Holds the last concatenated matrix built by the matching getEncoded...Matrix method.
	 */
	private String [] returnRLY, returnRLU, returnRLV;
        private short[][][]shortY;
      	private short[][][]shortU;
     	private short[][][]shortV;
    	private int X,Y;

	 /**
	  * One helper instance serves every encode call in this object.
	  */
	 Run_length_encoding rleInWork = new Run_length_encoding();

	 
  /**
   * The values are copied rather than referenced, so later changes to qm's arrays do not reach
   * this object. Only the first 64 entries of each block are taken, and a qm block shorter than 64
   * throws ArrayIndexOutOfBoundsException.
   */
  public void setQuantMatrix (QuantMatrix qm) {
        X=qm.XNumber;
	Y=qm.YNumber;
    	
	shortY=new short[X][Y][64];
    	shortU=new short[X][Y][64];
    	shortV=new short[X][Y][64];
        
	for (int i=0;i<X;i++){
			for (int j=0;j<Y;j++){
						for (int k=0;k<64;k++){
							shortY[i][j][k]=qm.QuanY[i][j][k];
							shortU[i][j][k]=qm.QuanU[i][j][k];
							shortV[i][j][k]=qm.QuanV[i][j][k];
						}
				}
		} 
   }

  
  public String [] RLE_Run_Y(int x, int y){
 	// The whole Y result arrays are re-created on each call. Afterwards only block (x,y) is
 	// non-null, so after RLE_Run_Y(1,0), getEncodedRleY(0,0) returns null.
 	temp_RleY = new String [X][Y][64]; 
	RleY = new String [X][Y][]; 
	   temp_RleY[x][y] = rleInWork.short2string(shortY[x][y]);
	    RleY[x][y] = rleInWork.makeRLString(temp_RleY[x][y]);
	return RleY[x][y];
  }
	  
  public String [] RLE_Run_U(int x, int y){
 	temp_RleU = new String [X][Y][64]; 
	RleU = new String [X][Y][]; 
	   temp_RleU[x][y] = rleInWork.short2string(shortU[x][y]);
	    RleU[x][y] = rleInWork.makeRLString(temp_RleU[x][y]);
	return RleU[x][y];
  }
	  
  public String [] RLE_Run_V(int x, int y){
 	temp_RleV = new String [X][Y][64]; 
	RleV = new String [X][Y][]; 
	   temp_RleV[x][y] = rleInWork.short2string(shortV[x][y]);
	    RleV[x][y] = rleInWork.makeRLString(temp_RleV[x][y]);
	return RleV[x][y];
  }


  /**
   * Re-creates all six result arrays and encodes every block of all three components. Call it
   * before getObjRle, getEncoded...Matrix or getFileSize's sums rely on full results.
   */
  public void  RLE_Run_YUV(){
	// builds up the hole matrices
	RleY = new String [X][Y][]; 
    RleU = new String [X][Y][]; 
    RleV = new String [X][Y][]; 
	temp_RleY = new String [X][Y][64]; 
    temp_RleU = new String [X][Y][64]; 
    temp_RleV = new String [X][Y][64]; 
	  System.out.println("Begin to encode file"); 
	  for (int i=0;i<X;i++){
	   for (int j=0;j<Y;j++){
		                   
		  // The two steps must run in this order: makeRLString works on the strings that
		  // short2string produced for the same block.
		  temp_RleY[i][j] = rleInWork.short2string(shortY[i][j]);
		  temp_RleU[i][j] = rleInWork.short2string(shortU[i][j]);
		  temp_RleV[i][j] = rleInWork.short2string(shortV[i][j]);
		  RleY[i][j] = rleInWork.makeRLString(temp_RleY[i][j]);
		  RleU[i][j] = rleInWork.makeRLString(temp_RleU[i][j]);
		  RleV[i][j] = rleInWork.makeRLString(temp_RleV[i][j]);
			}
	  }
	 System.out.println("File encoded!");
  }

   /**
    * The result shares the encoded block arrays, which are not copied. If nothing was encoded yet,
    * RleY is null and the loop throws NullPointerException for any grid of at least one block.
    */
   public RLETypYUV getObjRle(){

	RLETypYUV rleEnc =new RLETypYUV(X,Y);
    rleEnc.XNumber = X;
    rleEnc.YNumber = Y;

    for (int i=0;i<X;i++)
    	for (int j=0;j<Y;j++)
    	{						   					   		
    		rleEnc.RleY[i][j] = RleY[i][j]; 	 
	    	rleEnc.RleU[i][j] = RleU[i][j]; 	 
		 	rleEnc.RleV[i][j] = RleV[i][j]; 	 
	    }				 
   return rleEnc;			
  }	 


  public int getXNumber(){
  	return X;
  }

  public int getYNumber(){
  	return Y;
  }
	  
  /**
   * Returns the stored array itself, so writing into it changes this object's data.
   */
  public short [] getUnencodedRleY(int x, int y){
	return shortY[x][y];
	 }
	  
	public short [] getUnencodedRleU(int x, int y){
		return shortU[x][y];
	}
	  
	public short [] getUnencodedRleV(int x, int y){
		return shortV[x][y];
	}
 
  public short [] getUnencodedYMatrix(){
	   // Blocks are laid out with i outer, then j, then k. With X=2 and Y=3 the array holds 384
	   // values, and block (1,0) starts at index (1*3+0)*64=192.
	   short [] ShY = new short [X*Y*64];
	   int z=0;
	   for (int i=0;i<X;i++){
	   	 for (int j=0;j<Y;j++){
		   for (int k=0;k<64;k++ ){
			  ShY[z]=shortY[i][j][k];
			  z++;
		    }
		  } 
	   }
	  return ShY;
  }

   public short [] getUnencodedUMatrix(){
	   short [] ShU = new short [X*Y*64];
	   int z=0;
	   for (int i=0;i<X;i++){
	   	 for (int j=0;j<Y;j++){
		   for (int k=0;k<64;k++ ){
			  ShU[z]=shortU[i][j][k];
			  z++;
		    }
		  } 
	   }
	  return ShU;
  }

   public short [] getUnencodedVMatrix(){
	   short [] ShV = new short [X*Y*64];
	   int z=0;
	   for (int i=0;i<X;i++){
	   	 for (int j=0;j<Y;j++){
		   for (int k=0;k<64;k++ ){
			  ShV[z]=shortV[i][j][k];
			  z++;
		    }
		  } 
	   }
	  return ShV;
  }

   
	public String [] getEncodedRleY(int x,int y){
		return RleY[x][y];
	 }
	  
	  public String [] getEncodedRleU(int x, int y){
		return RleU[x][y];
	 }
	  
	  public String [] getEncodedRleV(int x, int y){
		return RleV[x][y];
	 }
 
   /**
	* Concatenates the encoded blocks of the matrix.
	* It gives back a one dimensional encoded String[]
    */
   public String [] getEncodedYMatrix(){
     // Starts empty and appends each block in i-then-j order. Blocks of 5 and 3 strings give 8.
     // Each append copies everything collected so far.
     returnRLY = new String [0];
     for(int i=0;i<X;i++){
		for (int j=0;j<Y;j++){
	   		String [] temp = addTwoArraysOfStrings(returnRLY,RleY[i][j]);
	   		returnRLY = temp;
		}
	 }
	  return returnRLY;
   }

   /**
	* Concatenates the encoded blocks of the matrix.
	* It gives back a one dimensional encoded String[]
    */
   public String [] getEncodedUMatrix(){
     returnRLU = new String [0];
     for(int i=0;i<X;i++){
		for (int j=0;j<Y;j++){
	   		String [] temp = addTwoArraysOfStrings(returnRLU,RleU[i][j]);
	   		returnRLU = temp;
		}
	 }
	  return returnRLU;
   }

   /**
	* Concatenates the encoded blocks of the matrix.
	* It gives back a one dimensional encoded String[]
    */
   public String [] getEncodedVMatrix(){
     returnRLV = new String [0];
     for(int i=0;i<X;i++){
		for (int j=0;j<Y;j++){
	   		String [] temp = addTwoArraysOfStrings(returnRLV,RleV[i][j]);
	   		returnRLV = temp;
		}
	 }
	  return returnRLV;
   }

   /**
    * Returns a new array holding the first argument's elements followed by the second's. Neither
    * input is changed.
    */
   private String [] addTwoArraysOfStrings(String [] firstString, String [] secondString){
        int lengthOfFirstString, lengthOfSecondString, lengthOfNewString;
	    String lokal1 = null,lokal2 = null;
	    lengthOfFirstString = Array.getLength(firstString); 
	    lengthOfSecondString = Array.getLength(secondString);
	    lengthOfNewString = lengthOfFirstString + lengthOfSecondString;
	    String [] theNewString = new String[lengthOfNewString];
	    
	    //now the new String can be filled
	    for(int i=0; i<lengthOfFirstString; i++){
	    	theNewString[i] = firstString[i];}
	    for(int j=0; j<lengthOfSecondString; j++){
	    	theNewString[j+lengthOfFirstString ] = secondString[j];}
	    	
   return theNewString;	
   }

   /**
    * Replaces this object's state with qua's data and re-encodes everything, so earlier results
    * are lost. The sum covers every block of Y, U and V.
    */
   public int getFileSize(QuantMatrix qua){
		int retSize=0;
		setQuantMatrix(qua);
		RLE_Run_YUV();
		for (int i=0;i<X;i++){
		   for (int j=0; j<Y;j++){
			 	int size1 = getSizeEncoded(RleY[i][j]);
                retSize=retSize+size1;
			 	int size2 = getSizeEncoded(RleU[i][j]);
                retSize=retSize+size2;
			 	int size3 = getSizeEncoded(RleV[i][j]);
                retSize=retSize+size3;
			    }
		}
	return retSize;	
	}

   /**
    * Counts 16 per string, whatever the string's length. For example, 10 strings give 160.
    */
   public int getSizeEncoded(String [] theStrE){
   	    int lengthE = Array.getLength(theStrE);
		int sizeE = 16*lengthE;
   	return sizeE;
   	}

   /**
    * Same rule for shorts, which matches 16 bits each. A 64-entry block gives 1024.
    */
   public int getSizeUnencoded(short [] theshortU){
   	    int lengthU = Array.getLength(theshortU);
		int sizeU = 16*lengthU;
   	return sizeU;
   	}

}
