/*
 * Holds one image's run-length-coded blocks for the Y, U and V channels and turns them back into
 * short arrays. setRunLength must run first: it reads the X by Y block grid and copies each
 * block's String array from the RLETypYUV, clearing any earlier decoded grids. Blocks are then
 * decoded one at a time by RLD_Run_Y, RLD_Run_U and RLD_Run_V, or all at once by RLD_Run_YUV, each
 * through rldInWork's decodeRLString and string2short. The getters return single blocks, all
 * blocks joined in grid order, bit-size figures, or a QuantMatrix that shares the decoded arrays.
 */
package kom.itbeankit.mm.coding.rld.model;

import java.lang.reflect.Array;

import kom.itbeankit.mm.coding.rle.model.RLETypYUV;
import kom.itbeankit.mm.compression.quantization.model.QuantMatrix;

public
class RLD_Run {

private String temp_RldY[][][];
private String temp_RldU[][][];
private String temp_RldV[][][];
/**
 * Decoded blocks per channel, indexed [block x][block y]; they are null until a decode method
 * allocates them.
 */
private short[][][] RldY;
private short[][][] RldU;
private short[][][] RldV;
private short[] returnRLY;
private short[] returnRLU;
private short[] returnRLV;
private String[][][] StringY;
private String[][][] StringU;
private String[][][] StringV;
/**
 * Block counts along each grid axis, taken from the RLETypYUV passed to setRunLength.
 */
private int X;
private int Y;


Run_length_decoding rldInWork; //Objekt zum Decodieren


public
	RLD_Run()
		{
            rldInWork = new Run_length_decoding();
	}

/**
 * Each block is copied element by element into a new array, so later changes to obRle's arrays do
 * not reach this object, though the String elements are shared. A block of length zero never
 * enters the inner loop, so its slot stays null.
 */
public void
        setRunLength(RLETypYUV obRle){
    int y, z;
    X = obRle.XNumber;
    Y = obRle.YNumber;

    StringY = new String[X][Y][];
    StringU = new String[X][Y][];
    StringV = new String[X][Y][];
    // Drops the decoded grids of an earlier image so the per-block methods allocate fresh grids
    // sized to the new X and Y.
    RldY = null;
    RldU = null;
    RldV = null;

    String[] tempY;
    String[] tempU;
    String[] tempV;

    for (y = 0; y < X; y++) {
          for (z = 0; z < Y; z++) {

              int hlY = Array.getLength(obRle.RleY[y][z]);
              tempY = new String[hlY];
              for (int w = 0; w < hlY; w++) {
                      tempY[w] = obRle.RleY[y][z][w];
                      StringY[y][z] = tempY;
                    }

              int hlU = Array.getLength(obRle.RleU[y][z]);
              tempU = new String[hlU];
              for (int w = 0; w < hlU; w++) {
                      tempU[w] = obRle.RleU[y][z][w];
                      StringU[y][z] = tempU;
                    }

              int hlV = Array.getLength(obRle.RleV[y][z]);
              tempV = new String[hlV];
              for (int w = 0; w < hlV; w++) {
                      tempV[w] = obRle.RleV[y][z][w];
                      StringV[y][z] = tempV;
                    }
        }
    }
}


public void
	RLD_Run(){
	}

/**
 * Decodes the Y block at (y, z) and returns it. y must be below X and z below Y, or the access
 * throws ArrayIndexOutOfBoundsException.
 */
public
	short[] RLD_Run_Y(int y, int z){

		// The grid is allocated only when none exists for the current image, so blocks decoded by
		// earlier calls are kept.
		if (RldY == null) {
		// The 64-element inner arrays are placeholders: each decoded block replaces its slot, so a
		// block's length is whatever string2short returns.
		temp_RldY = new String[X][Y][64];
		RldY = new short[X][Y][];
		}
		
						
					temp_RldY[y][z] = rldInWork.decodeRLString(StringY[y][z]);      //Obkekt , das mit den RL Codes arbeitet
					RldY[y][z] = rldInWork.string2short(temp_RldY[y][z]);                      //Dekodiere zurueck nach 64 Werte
		
		return RldY[y][z];
	}
		
		public
	short[] RLD_Run_U(int y, int z){
		// Same lazy allocation as for Y, so the grid is created once per image.
		if (RldU == null) {
		temp_RldU = new String[X][Y][64];
		RldU = new short[X][Y][];
		}
		temp_RldU[y][z] = rldInWork.decodeRLString(StringU[y][z]);      //Obkekt , das mit den RL Codes arbeitet
		RldU[y][z] = rldInWork.string2short(temp_RldU[y][z]);                      //Dekodiere zurueck nach 64 Werte
		
		return RldU[y][z];
	}
		
		public
	short[] RLD_Run_V(int y, int z){
		if (RldV == null) {
		temp_RldV = new String[X][Y][64];
		RldV = new short[X][Y][];
		}
		temp_RldV[y][z] = rldInWork.decodeRLString(StringV[y][z]);      //Obkekt , das mit den RL Codes arbeitet
		RldV[y][z] = rldInWork.string2short(temp_RldV[y][z]);                      //Dekodiere zurueck nach 64 Werte

		return RldV[y][z];
	}			
		

		
/**
 * Allocates all three grids anew, which discards any blocks decoded one at a time, then decodes
 * every block of every channel, with the outer grid index as the outer loop.
 */
public void
	RLD_Run_YUV(){

		int y, z;
		
		RldY = new short[X][Y][64];
		RldU = new short[X][Y][64];
		RldV = new short[X][Y][64];
		
		
		temp_RldY = new String[X][Y][64];
		temp_RldU = new String[X][Y][64];
		temp_RldV = new String[X][Y][64];
		   
    	
		for (y = 0; y < X; y++)
			{
			for ( z = 0; z < Y; z++)
				{
					
					temp_RldY[y][z] = rldInWork.decodeRLString(StringY[y][z]);      //Obkekt , das mit den RL Codes arbeitet
					RldY[y][z] = rldInWork.string2short(temp_RldY[y][z]);                      //Dekodiere zurueck nach 64 Werte
					
					temp_RldU[y][z] = rldInWork.decodeRLString(StringU[y][z]);      //Obkekt , das mit den RL Codes arbeitet
					RldU[y][z] = rldInWork.string2short(temp_RldU[y][z]);                      //Dekodiere zurueck nach 64 Werte
					
					temp_RldV[y][z] = rldInWork.decodeRLString(StringV[y][z]);      //Obkekt , das mit den RL Codes arbeitet
					RldV[y][z] = rldInWork.string2short(temp_RldV[y][z]);                      //Dekodiere zurueck nach 64 Werte
						
				}
			}
		
		System.out.println("File decoded!");
	}		


public int
	getXNumber(){
		return X;
	}
	
public int
	getYNumber(){
		return Y;
	}	


//Methoden  um die kodierten Werte zu uebernehmen
	
	public String[] 
		getEncodedRldY(int y, int z){
			// Returns the internal array itself, so a caller's changes alter this object's data.
			return StringY[y][z];
		}
	
	public String[]
		getEncodedRldU(int y, int z){
			return StringU[y][z];
		}
		
		public String[]
		getEncodedRldV(int y, int z){
			return StringV[y][z];
		}
		
		
	/**
	 * Joins all Y blocks in grid order. Because the result starts as a one-element array, the
	 * joined data begins at index 1.
	 */
	public String[]
		getEncodedYMatrix(){
      int y, z;
      String[] XXX = new String[1];
      for (y = 0; y < X; y++) {
          for (z = 0; z < Y; z++) {
                XXX=addTwoArraysOfStrings(XXX,StringY[y][z]);
            }
        }
      return XXX;
		}
	
	public String[]
		getEncodedUMatrix(){
      int y, z;
      String[] XXX = new String[1];
      for (y = 0; y < X; y++) {
          for (z = 0; z < Y; z++) {
                XXX=addTwoArraysOfStrings(XXX,StringU[y][z]);
            }
        }
      return XXX;
		}
		
		public String[]
           getEncodedVMatrix(){
      int y, z;
      String[] XXX = new String[1];
      for (y = 0; y < X; y++) {
          for (z = 0; z < Y; z++) {
                XXX=addTwoArraysOfStrings(XXX,StringV[y][z]);
            }
        }
      return XXX;
		}			
	
//Methoden um die dekodierten Werte zu uebernehmen
	
	public short[]
		getDecodedRldY(int y, int z){
			// Throws NullPointerException if no decode method has run since setRunLength, because
			// RldY is then null.
			return RldY[y][z];
		}

		public short[]
		getDecodedRldU(int y, int z){
			return RldU[y][z];
		}

		public short[]
		getDecodedRldV(int y, int z){
			return RldV[y][z];
		}

		// Methode zur Rueckgabe RunLR

		public short[]
		getDecodedYMatrix(){
      // Each join copies the whole result so far. A 2 by 2 grid of 64-value blocks gives 256
      // values, and the result is also kept in returnRLY.
      int y, z;
      returnRLY = new short[0];
      for (y = 0; y < X; y++) {
          for (z = 0; z < Y; z++) {
                returnRLY=addTwoArraysOfShorts(returnRLY,RldY[y][z]);
            }
        }
      return returnRLY;
		}

		public short[]
		getDecodedUMatrix(){
      int y, z;
      returnRLU = new short[0];
      for (y = 0; y < X; y++) {
          for (z = 0; z < Y; z++) {
                returnRLU=addTwoArraysOfShorts(returnRLU,RldU[y][z]);
            }
        }
      return returnRLU;
		}

		public short[]
		getDecodedVMatrix(){
      int y, z;
      returnRLV = new short[0];
      for (y = 0; y < X; y++) {
          for (z = 0; z < Y; z++) {
                returnRLV=addTwoArraysOfShorts(returnRLV,RldV[y][z]);
            }
        }
      return returnRLV;
		}



		public QuantMatrix
			getObjRld(){

				  // Puts block references, not copies, into a new QuantMatrix, so the matrix and
				  // this object share every decoded block; all three channels must be decoded
				  // first.
				  int y, z;
				  QuantMatrix temp = new QuantMatrix(X, Y);
				  temp.XNumber = X;
				  temp.YNumber = Y;
				  for (y = 0; y < X; y++) {
					for (z = 0; z < Y; z++) {
						  temp.QuanY[y][z] = RldY[y][z];
						  temp.QuanU[y][z] = RldU[y][z];
						  temp.QuanV[y][z] = RldV[y][z];
					  }
				  }
				  return temp;
		}



        /**
         * Returns a new array with aArray1 followed by aArray2: lengths 3 and 2 give 5 elements,
         * with aArray2 at indices 3 and 4. A null argument makes Array.getLength throw.
         */
        private short[] addTwoArraysOfShorts(short[] aArray1, short[] aArray2)
            {
              int i, j;
              i = Array.getLength(aArray1);
              j = Array.getLength(aArray2);
              short[] zArray = new short[i + j];
              for (int k = 0; k < i; k++)
                  {
                  zArray[k] = aArray1[k];
                }
              for (int k = 0; k < j; k++)
                  {
                  zArray[i + k] = aArray2[k];
                }
              return zArray;
            }

        /**
         * The same concatenation for String arrays.
         */
        private String[] addTwoArraysOfStrings(String[] aArray1, String[] aArray2)
            {
              int i, j;
              i = Array.getLength(aArray1);
              j = Array.getLength(aArray2);
              String[] zArray = new String[i + j];
              for (int k = 0; k < i; k++)
                  {
                  zArray[k] = aArray1[k];
                }
              for (int k = 0; k < j; k++)
                  {
                  zArray[i + k] = aArray2[k];
                }
              return zArray;
            }

        public int
            getSizeEncoded(String[] aString)
            {
              // Counts 16 bits per element, so 100 strings give 1600; the length of each string
              // does not enter the result.
              int l = Array.getLength(aString);
              return l * 8 * 2;                        //doppelter Wert wg 2 X 8 Bit/Char
        }

        public int
            getSizeDecoded(short[] aOutArray)
            {
              // Also counts 16 bits per element, so a 64-value block gives 1024.
              int l = Array.getLength(aOutArray);
              return l * 8 * 2;                        //doppelter Wert wg 2 X 8 Bit/Char
        }

}
