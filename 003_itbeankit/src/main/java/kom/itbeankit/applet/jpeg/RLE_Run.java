package kom.itbeankit.applet.jpeg;

import java.lang.reflect.Array;

import kom.itbeankit.mm.compression.quantization.model.QuantMatrix;

/* One object has _all_ Pixels (for the whole picture) and
 * has methods for easy working with these pixels
 * You can also encode the whole picture.
 */
public class RLE_Run {
 Run_length_encoding rleInWork=new Run_length_encoding();

 private String [][][]temp_RleY;
 private String [][][]temp_RleU;
 private String [][][]temp_RleV;

 private String [][][]RleY;
 private String [][][]RleU;
 private String [][][]RleV;

 private String []returnRLY;
 private String []returnRLU;
 private String []returnRLV;

 private short [][][]shortY;
 private short [][][]shortU;
 private short [][][]shortV;
 private int X, Y;

 public RLE_Run()
 {

 }

 /**
  * Copies each value one by one, so later changes to qMatrix do not reach this object; block count
  * is XNumber by YNumber, 64 values each.
  */
 public void setQuantMatrix(QuantMatrix qMatrix)
 {
	X=qMatrix.XNumber;
	Y=qMatrix.YNumber;
	shortY=new short[X][Y][64];
	shortU=new short[X][Y][64];
	shortV=new short[X][Y][64];

	for (int i=0; i<X; i++)
	{//alle Block X
		for (int j=0; j<Y; j++)
		{//alle Block Y
			for (int n=0; n<64; n++)
			{
				// Werte direkt uebernehmen
				shortY[i][j][n]=qMatrix.QuanY[i][j][n];
				shortU[i][j][n]=qMatrix.QuanU[i][j][n];
				shortV[i][j][n]=qMatrix.QuanV[i][j][n];

			}//64
		}//alle Block Y
	}//alle Block X

 }

 /**
  * Reallocates both whole Y tables on every call, so only block (i,j) is kept and getEncodedRleY
  * for any other block returns null afterwards.
  */
 public String[] RLE_Run_Y(int i, int j)
 {
	temp_RleY=new String[X][Y][64];
	RleY=new String[X][Y][];
		temp_RleY[i][j]=rleInWork.short2string(shortY[i][j]);
		RleY[i][j]=rleInWork.makeRLString(temp_RleY[i][j]);
		return RleY[i][j];
 }
 public String[] RLE_Run_U(int i, int j)
 {
	temp_RleU=new String[X][Y][64];
	RleU=new String[X][Y][];
		temp_RleU[i][j]=rleInWork.short2string(shortU[i][j]);
		RleU[i][j]=rleInWork.makeRLString(temp_RleU[i][j]);
		return RleU[i][j];
 }
 public String[] RLE_Run_V(int i, int j)
 {
	temp_RleV=new String[X][Y][64];
	RleV=new String[X][Y][];
		temp_RleV[i][j]=rleInWork.short2string(shortV[i][j]);
		RleV[i][j]=rleInWork.makeRLString(temp_RleV[i][j]);
		return RleV[i][j];
 }
 /**
  * Encodes all blocks of all three planes; getObjRle, getEncodedRle* and getEncoded*Matrix rely on
  * this having run.
  */
 public void RLE_Run_YUV()
 {
	RleY=new String[X][Y][];
	RleU=new String[X][Y][];
	RleV=new String[X][Y][];
	temp_RleY=new String[X][Y][64];
	temp_RleU=new String[X][Y][64];
	temp_RleV=new String[X][Y][64];

	System.out.println("Begin to encode file");
	for (int i=0; i<X; i++)
	{//alle Block X
		for (int j=0; j<Y; j++)
		{//alle Block Y
			temp_RleY[i][j]=rleInWork.short2string(shortY[i][j]);
			temp_RleU[i][j]=rleInWork.short2string(shortU[i][j]);
			temp_RleV[i][j]=rleInWork.short2string(shortV[i][j]);

			RleY[i][j]=rleInWork.makeRLString(temp_RleY[i][j]);
			RleU[i][j]=rleInWork.makeRLString(temp_RleU[i][j]);
			RleV[i][j]=rleInWork.makeRLString(temp_RleV[i][j]);
		}//alle Block Y
	}//alle Block X
	System.out.println("File encoded!");
 }

 /**
  * Copies the per-block arrays by reference, so the returned object shares them with this one.
  */
 public RLETypYUV getObjRle()
 {
	RLETypYUV rleObjOut=new RLETypYUV(X, Y);
	rleObjOut.XNumber=X;
	rleObjOut.YNumber=Y;
	for (int i=0; i<X; i++)
	 {//alle Block X
		for (int j=0; j<Y; j++)
		{//alle Block Y
			rleObjOut.RleY[i][j]=RleY[i][j];
			rleObjOut.RleU[i][j]=RleU[i][j];
			rleObjOut.RleV[i][j]=RleV[i][j];
		}//Block
	 }
	return rleObjOut;
 }

 public int getXNumber()
 {
 	return X;
 }
 public int getYNumber()
 {
 	return Y;
 }

 public short[] getUnencodedRleY(int i, int j)
 {
 	return shortY[i][j];
 }
 public short[] getUnencodedRleU(int i, int j)
 {
 	return shortU[i][j];
 }
 public short[] getUnencodedRleV(int i, int j)
 {
 	return shortV[i][j];
 }

 /**
  * Flattens block by block in i, j order, 64 values each; e.g. X=2, Y=3 gives 384 shorts, block
  * (1,0) starting at index 192.
  */
 public short [] getUnencodedYMatrix()
 {
	short [] returnNY=new short[X*Y*64];
	int t=0;
	for (int i=0; i<X; i++)
	{//alle Block X
		for (int j=0; j<Y; j++)
		{//alle Block Y
			for (int k=0; k<64; k++)
			{//64
				returnNY[t]=shortY[i][j][k];
				t++;
			}
		}//alle Block Y
	}//alle Block X
	return returnNY;
 }

public short [] getUnencodedUMatrix()
 {
	short [] returnNU=new short[X*Y*64];
	int t=0;
	for (int i=0; i<X; i++)
	{//alle Block X
		for (int j=0; j<Y; j++)
		{//alle Block Y
			for (int k=0; k<64; k++)
			{//64
				returnNU[t]=shortU[i][j][k];
				t++;
			}
		}//alle Block Y
	}//alle Block X
	return returnNU;
 }

 public short [] getUnencodedVMatrix()
 {
	short[] returnNV=new short[X*Y*64];
	int t=0;
	for (int i=0; i<X; i++)
	{//alle Block X
		for (int j=0; j<Y; j++)
		{//alle Block Y
			for (int k=0; k<64; k++)
			{//64
				returnNV[t]=shortV[i][j][k];
				t++;
			}
		}//alle Block Y
	}//alle Block X
	return returnNV;
 }

 public String[] getEncodedRleY(int i, int j)
 {
 	return RleY[i][j];
 }
 public String[] getEncodedRleU(int i, int j)
 {
 	return RleU[i][j];
 }
 public String[] getEncodedRleV(int i, int j)
 {
 	return RleV[i][j];
 }

 /**
  * Each block is appended by building a new array, so total cost grows with the square of the
  * output length.
  */
 public String [] getEncodedYMatrix()
 {
	returnRLY=new String[0];
	for (int i=0; i<X; i++)
	{//alle Block X
		for (int j=0; j<Y; j++)
		{//alle Block Y
		returnRLY=addTwoArraysOfStrings(returnRLY, RleY[i][j]);
		}//alle Block Y
	}//alle Block X
	return returnRLY;
 }

 public String [] getEncodedUMatrix()
 {
	returnRLU=new String[0];
	for (int i=0; i<X; i++)
	{//alle Block X
		for (int j=0; j<Y; j++)
		{//alle Block Y
		returnRLU=addTwoArraysOfStrings(returnRLU, RleU[i][j]);
		}//alle Block Y
	}//alle Block X
	return returnRLU;
 }

 public String [] getEncodedVMatrix()
 {
	returnRLV=new String[0];
	for (int i=0; i<X; i++)
	{//alle Block X
		for (int j=0; j<Y; j++)
		{//alle Block Y
		returnRLV=addTwoArraysOfStrings(returnRLV, RleV[i][j]);
		}//alle Block Y
	}//alle Block X
	return returnRLV;
 }

  private String[] addTwoArraysOfStrings(String[] A, String[] B){

		int lengthA=Array.getLength(A);
		int lengthB=Array.getLength(B);
		String[] newArr=new String[lengthA+lengthB];

		for (int i = 0; i<lengthA; i++)
		{
			newArr[i]=A[i];
		}
		for (int j = 0; j<lengthB; j++)
		{
			newArr[j+lengthA]=B[j];
		}

		return newArr;
 }

  /**
   * Runs a full encode first. Both sizes count 16 bits per entry, so a short counts the same as a
   * string token. Example: 64000 unencoded and 32000 encoded gives (64-32)*100/64 = 50.
   */
  public int getFileSize(QuantMatrix qMatrix)
  {// compression ratio in percent, based on the sizes in kilo units
	int retESize=0;
	int retUSize=0;
	Float retDouble;
	int ret;

	setQuantMatrix(qMatrix);
	RLE_Run_YUV();

	for (int i=0; i<X; i++)
	{//alle Block X
		for (int j=0; j<Y; j++)
		{//alle Block Y
			retUSize=retUSize+getSizeUnencoded(shortY[i][j]);
			retESize=retESize+getSizeEncoded(RleY[i][j]);
			retUSize=retUSize+getSizeUnencoded(shortU[i][j]);
			retESize=retESize+getSizeEncoded(RleU[i][j]);
			retUSize=retUSize+getSizeUnencoded(shortV[i][j]);
			retESize=retESize+getSizeEncoded(RleV[i][j]);
		}//alle Block Y
	}//alle Block X

	// Fewer than 1000 unencoded bits makes retUSizeK zero and the next division throws
	// ArithmeticException; the division by 1000 also truncates both sizes before the ratio.
	int retUSizeK=retUSize/1000;
	ret=(retUSizeK-(retESize/1000))*100/retUSizeK;
	retDouble=new Float(ret);
	System.out.println("-->"+retDouble+" retUSize:"+retUSize+" retESize:"+retESize);
	return retDouble.intValue();
  }

  public int getSizeEncoded(String[] array)
  {
	int retsize=0;

		retsize=Array.getLength(array)*16;
		return retsize;
  }

public int getSizeUnencoded(short[] array)
  {
	int retsize=0;

		retsize=Array.getLength(array)*16;
		return retsize;
  }
 }
