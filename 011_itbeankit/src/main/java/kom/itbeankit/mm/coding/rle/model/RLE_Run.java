/*
 * Copies the three 64-coefficient quantized planes of a QuantMatrix into its own short arrays,
 * then run-length encodes each block through Run_length_encoding by turning its shorts into
 * strings and compressing those. setQuantMatrix must be called first, since it sets the block
 * counts X and Y and the arrays every other method reads. RLE_Run_YUV encodes every block of all
 * three planes, which the encoded getters, getObjRle and the size sums rely on. Each single-block
 * RLE_Run_Y/U/V call reallocates its whole plane, so afterwards only the requested block of that
 * plane is filled.
 */
package kom.itbeankit.mm.coding.rle.model;

import java.lang.reflect.Array;

import kom.itbeankit.mm.compression.quantization.model.QuantMatrix;

public class RLE_Run {

	/**
	 * The temp arrays hold each block's coefficients as strings before encoding; the Rle arrays
	 * hold the encoded output, whose inner arrays come from makeRLString, so their lengths can
	 * differ from block to block.
	 */
	private String[][][] temp_RleY, temp_RleU, temp_RleV, RleY, RleU, RleV;
	private String[]returnRLY;
	private String[]returnRLU;
	private String[]returnRLV;
	private short[][][] shortY, shortU, shortV;
	private int X, Y;
	Run_length_encoding rleInWork = new Run_length_encoding();

	public void setQuantMatrix(QuantMatrix obj) {
		X = obj.XNumber;
		Y = obj.YNumber;
		// Every value is copied element by element, so later changes to the QuantMatrix do not
		// reach these arrays; each source block must have at least 64 entries.
		shortY = new short[X][Y][64];
		shortU = new short[X][Y][64];
		shortV = new short[X][Y][64];
		for (int indexValue_x = 0; indexValue_x < X; indexValue_x++) {
			for (int indexValue_y = 0; indexValue_y < Y; indexValue_y++) {
				for (int surIndexValue = 0; surIndexValue < 64; surIndexValue++) {
					shortY[indexValue_x][indexValue_y][surIndexValue] =
						obj.QuanY[indexValue_x][indexValue_y][surIndexValue];
					shortU[indexValue_x][indexValue_y][surIndexValue] =
						obj.QuanU[indexValue_x][indexValue_y][surIndexValue];
					shortV[indexValue_x][indexValue_y][surIndexValue] =
						obj.QuanV[indexValue_x][indexValue_y][surIndexValue];
				}
			}
		}
	}
	
	public String[] RLE_Run_Y (int xNum, int yNum){
		// Reallocating both arrays here discards any blocks encoded earlier, whether by a previous
		// call or by RLE_Run_YUV.
		temp_RleY = new String[X][Y][64];
		RleY = new String[X][Y][];
			temp_RleY[xNum][yNum] =
				rleInWork.short2string(shortY[xNum][yNum]);
			RleY[xNum][yNum] =
				rleInWork.makeRLString(temp_RleY[xNum][yNum]);
	return RleY[xNum][yNum];
	}
	
	public String[] RLE_Run_U (int xNum, int yNum){
		temp_RleU = new String[X][Y][64];
		RleU = new String[X][Y][];
			temp_RleU[xNum][yNum] =
				rleInWork.short2string(shortU[xNum][yNum]);
			RleU[xNum][yNum] =
				rleInWork.makeRLString(temp_RleU[xNum][yNum]);
	return RleU[xNum][yNum];
	}
	public String[] RLE_Run_V (int xNum, int yNum){
		temp_RleV = new String[X][Y][64];
		RleV = new String[X][Y][];
			temp_RleV[xNum][yNum] =
				rleInWork.short2string(shortV[xNum][yNum]);
			RleV[xNum][yNum] =
				rleInWork.makeRLString(temp_RleV[xNum][yNum]);
	return RleV[xNum][yNum];
	}


	public void RLE_Run_YUV() {
		RleY = new String[X][Y][];
		RleU = new String[X][Y][];
		RleV = new String[X][Y][];
		temp_RleY = new String[X][Y][64];
		temp_RleU = new String[X][Y][64];
		temp_RleV = new String[X][Y][64];

		System.out.println("Begin to encode file");

		for (int indexValue_x = 0; indexValue_x < X; indexValue_x++) {
			for (int indexValue_y = 0; indexValue_y < Y; indexValue_y++) {
				// All three planes are converted to strings first, then encoded, for the same
				// block position before moving on.
				temp_RleY[indexValue_x][indexValue_y] =
					rleInWork.short2string(shortY[indexValue_x][indexValue_y]);
				temp_RleU[indexValue_x][indexValue_y] =
					rleInWork.short2string(shortU[indexValue_x][indexValue_y]);
				temp_RleV[indexValue_x][indexValue_y] =
					rleInWork.short2string(shortV[indexValue_x][indexValue_y]);

				RleY[indexValue_x][indexValue_y] =
					rleInWork.makeRLString(temp_RleY[indexValue_x][indexValue_y]);
				RleU[indexValue_x][indexValue_y] =
					rleInWork.makeRLString(temp_RleU[indexValue_x][indexValue_y]);
				RleV[indexValue_x][indexValue_y] =
					rleInWork.makeRLString(temp_RleV[indexValue_x][indexValue_y]);
			}
		}

		System.out.println("File encoded!");
	}

	/**
	 * Only references to the per-block encoded arrays are stored in the new object, so it shares
	 * them with this one rather than copying them.
	 */
	public RLETypYUV getObjRle() {
		RLETypYUV rleTmp = new RLETypYUV(X, Y);
		rleTmp.XNumber = X;
		rleTmp.YNumber = Y;
		for (int indexValue_x = 0; indexValue_x < X; indexValue_x++)
			for (int indexValue_y = 0; indexValue_y < Y; indexValue_y++) {
				rleTmp.RleY[indexValue_x][indexValue_y] =
					RleY[indexValue_x][indexValue_y];
				rleTmp.RleU[indexValue_x][indexValue_y] =
					RleU[indexValue_x][indexValue_y];
				rleTmp.RleV[indexValue_x][indexValue_y] =
					RleV[indexValue_x][indexValue_y];
			}
		return rleTmp;
	}

public int getXNumber(){
	return X;
}
public int getYNumber(){
	return Y;
}
public short[] getUnencodedRleY(int x, int y){
	return shortY[x][y];
}
public short[] getUnencodedRleU(int x, int y){
	return shortU[x][y];
}
public short[] getUnencodedRleV(int x, int y){
	return shortV[x][y];
}		

public short[] getUnencodedYMatrix(){

	// Blocks are flattened in x, then y, then coefficient order; for X=2 and Y=3 the result has
	// 384 entries, and block (1,0) starts at index 3*64=192.
	int len = X*Y*64;
	short tmpShort[] = new short[len];
	int num = 0;
	for (int x=0; x<X; x++){
		for (int y=0; y<Y; y++){
			for (int i=0; i<64; i++){
				tmpShort[num] = shortY[x][y][i];
				num++;
			}
		}
	}
	return tmpShort;
}

public short[] getUnencodedUMatrix(){
	int len = X*Y*64;
	short tmpShort[] = new short[len];
	int num = 0;
	for (int x=0; x<X; x++){
		for (int y=0; y<Y; y++){
			for (int i=0; i<64; i++){
				tmpShort[num] = shortU[x][y][i];
				num++;
			}
		}
	}
	return tmpShort;
}

public short[] getUnencodedVMatrix(){
	int len = X*Y*64;
	short tmpShort[] = new short[len];
	int num = 0;
	for (int x=0; x<X; x++){
		for (int y=0; y<Y; y++){
			for (int i=0; i<64; i++){
				tmpShort[num] = shortV[x][y][i];
				num++;
			}
		}
	}
	return tmpShort;
}

public String[] getEncodedRleY(int x, int y){
		return RleY[x][y];
	}
	
	public String[] getEncodedRleU(int x, int y){
		return RleU[x][y];
	}

	public String[] getEncodedRleV(int x, int y){
		return RleV[x][y];
	}	


	/**
	 * Each concatenation copies everything gathered so far, so the work grows with the square of
	 * the block count; the result is also kept in returnRLY.
	 */
	public String[] getEncodedYMatrix(){
		returnRLY = new String[0];
		for (int x=0; x<X; x++){
			for (int y=0; y<Y; y++){
				returnRLY=addTwoArraysOfStrings(returnRLY, RleY[x][y]);
			}
		}
		return returnRLY;
	}

	public String[] getEncodedUMatrix(){
		returnRLU = new String[0];
		for (int x=0; x<X; x++){
			for (int y=0; y<Y; y++){
				returnRLU=addTwoArraysOfStrings(returnRLU, RleU[x][y]);
			}
		}
		return returnRLU;
	}

	public String[] getEncodedVMatrix(){
		returnRLV = new String[0];
		for (int x=0; x<X; x++){
			for (int y=0; y<Y; y++){
				returnRLV=addTwoArraysOfStrings(returnRLV, RleV[x][y]);
			}
		}
		return returnRLV;
	}		

	/**
	 * For a of length 3 and b of length 2, c has length 5, with b's entries at indexes 3 and 4.
	 */
	private String[] addTwoArraysOfStrings(String a[], String b[]) {

		int aLen = Array.getLength(a);
		int bLen = Array.getLength(b);
		String[] c = new String[aLen + bLen]; 
		
		for (int i=0; i<aLen; i++){
			c[i] = a[i];
		}
		for (int i=0; i<bLen; i++){
			c[i+aLen] = b[i];
		}
		return c;
	}

/**
 * Loads qm and encodes all planes before summing, so it replaces any earlier state of this object;
 * the result is 16 times the total number of encoded strings over all blocks of Y, U and V.
 */
public int getFileSize(QuantMatrix qm){
	int size = 0;
	this.setQuantMatrix(qm);
	this.RLE_Run_YUV();

	for (int x=0; x<X; x++){
		for (int y=0; y<Y; y++){
			size = size 
							+ getSizeEncoded(RleY[x][y])
							+ getSizeEncoded(RleU[x][y])
							+ getSizeEncoded(RleV[x][y]);
		}
	}
	return size;
}		


/**
 * Counts array entries, not characters: five strings give 80 whatever their contents.
 */
public int getSizeEncoded(String str[]){
// 16bit for one Calib_Pixel
	int size = 16 * Array.getLength(str);
	return size;
}
/**
 * Uses the same 16-per-entry rate as getSizeEncoded, so a 64-coefficient block gives 1024 and raw
 * and encoded sizes compare directly.
 */
public int getSizeUnencoded(short shr[]){
	int size = 16 * Array.getLength(shr);
	return size;
}

}
