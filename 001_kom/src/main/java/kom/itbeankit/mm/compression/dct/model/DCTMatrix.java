package kom.itbeankit.mm.compression.dct.model;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.Arrays;

/*
* Class to store the DCT result in Matrix form
* int XNumber, the number of horizontal 8x8 blocks
* int YNumber, the number of vertical 8x8 blocks
*/
/**
 * DCT result container
 */
public class DCTMatrix  implements Serializable
{ public short[][][][] YMatrixDCT;
  // fixed, so that serialized files written before keep loading
  private static final long serialVersionUID = 1L;
  /**
   * Each array is indexed [x block][y block][row][column], and all three share the dimensions
   * XNumber by YNumber by 8 by 8.
   */
  public short[][][][] UMatrixDCT;
  public short[][][][] VMatrixDCT;
  public int XNumber;
  public int YNumber;

  /**
   * Size of the matrix to create depending the size of the video 
   * @param XNumber Horitzontal Blocks Number
   * @param YNumber Vertical Blocks Number
   */
  public DCTMatrix(int XNumber,int YNumber){
	this.XNumber=XNumber;
	this.YNumber=YNumber;
	YMatrixDCT = new short[XNumber][YNumber][8][8];
	UMatrixDCT = new short[XNumber][YNumber][8][8];
	VMatrixDCT = new short[XNumber][YNumber][8][8];
  }
  
  /**
   * Read a DctMatrix from file.
   * @param file File to read the DCT in a stream (file)
   * @return the matrix read, or null if reading failed
   * @throws Exception
   */
  public DCTMatrix readDCTMatrix(InputStream file) throws Exception {
		 DCTMatrix dct=null;
	     int i,j,k,l,n;
		 System.out.print("Entro a open");
		try {
		 DataInputStream  in = new DataInputStream (file);
		 System.out.println("hola");
		
		 // The header is the X block count followed by the Y block count, the same order
		 // writeDCTMatrix writes them.
		 i=in.readInt();
		 System.out.println("x");
		 j=in.readInt();
		 if (i<0 || j<0)
		   throw new StreamCorruptedException("Invalid block count");
		 // A long is used so that the product cannot overflow before the check; for example 100 by
		 // 100 blocks gives 100*100*64*3 = 1,920,000 shorts.
		 long count=(long)i*j*8*8*3;
		 if (count>Integer.MAX_VALUE-8)
		   throw new StreamCorruptedException("Block count too large");
		 // read the coefficients first, so memory grows only with the data present
		 short[] values=new short[(int)Math.min(count,1024L)];
		 for (n=0;n<count;n++)
		 {
		   if (n==values.length)
		     values=Arrays.copyOf(values,(int)Math.min(count,2L*values.length));
		   values[n]=in.readShort();
		 }
		 // The matrix is built only after every coefficient has been read, so a truncated stream
		 // leaves dct null.
		 dct=new DCTMatrix(i,j);
		 n=0;
		 for (i=0;i<dct.XNumber;i++) // run over all block X of the image
		   {
		   	 for (j=0;j<dct.YNumber;j++) // run over all block Y of the image
			 {
			   for (k=0;k<8;k++) // run over all rows of the block
			   {
			    for (l=0;l<8;l++) // run over all columns of the block
			    {
			     // The three channels are interleaved per coefficient as Y, U, V, matching the
			     // write order; reading them in any other order would mix up the channels.
			     dct.YMatrixDCT[i][j][k][l] = values[n++];
			     dct.UMatrixDCT[i][j][k][l] = values[n++];
				 dct.VMatrixDCT[i][j][k][l] = values[n++];
			    }
			   }
			 }
		  // This runs after the j loop, when j equals YNumber, so index 0 is used here.
		  System.out.print(dct.YMatrixDCT[i][0][0][0]);
		  }
		}
		catch(Exception e){};
		return dct;
	}
	/**
     * Method that writes a DCT matrix in a file
     * @param YuvDCT DctMatrix with the values to write
     * @param nomfitx String wiht the name of the file
     */
    public static void writeDCTMatrix(DCTMatrix YuvDCT,String nomfitx){
		int i,j,k,l;
		try {
		 FileOutputStream output = new FileOutputStream(nomfitx);
		 DataOutput out = new DataOutputStream(output);
		 // The reader checks two ints followed by XNumber*YNumber*64*3 shorts in Y, U, V order;
		 // changing the layout here breaks readDCTMatrix.
		 out.writeInt(YuvDCT.XNumber);
		 out.writeInt(YuvDCT.YNumber);
		 for (i=0;i<YuvDCT.XNumber;i++) // run over all block X of the image
		   {
		   	 for (j=0;j<YuvDCT.YNumber;j++) // run over all block Y of the image
			 {
			   for (k=0;k<8;k++) // run over all rows of the block
			   {
			    for (l=0;l<8;l++) // run over all columns of the block
			    {
			     out.writeShort(YuvDCT.YMatrixDCT[i][j][k][l]);
			     out.writeShort(YuvDCT.UMatrixDCT[i][j][k][l]);
				 out.writeShort(YuvDCT.VMatrixDCT[i][j][k][l]);
			    }
			   }

			 }
		   }
		}
		catch(Exception e){ throw new RuntimeException(e); }
	}

  /**
   * Block Number over the X axis 
   * @return number of horizontal blocks
   */
  public int getXNumber(){
	return XNumber;
	}
  /**
   * Block Number over the Y axis 
   * @return number of vertical blocks
   */
  public int getYNumber(){
	return YNumber;  
	}
}
