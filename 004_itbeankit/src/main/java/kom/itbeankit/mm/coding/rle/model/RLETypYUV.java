/*
 * Holds run-length-encoded Y, U and V data for a grid of XNumber by YNumber blocks, where each
 * block's code is a String array of any length, and stores it in a binary file. The file holds two
 * ints, the X count and then the Y count. After them comes each block in turn, with i as the outer
 * loop and j as the inner, written as a count followed by that many UTF strings, first for Y, then
 * U, then V. writeRLE and readRLE must keep exactly this order, or a file written by one cannot be
 * read by the other. Both methods work on an object passed in or newly built, not on this
 * instance.
 */
package kom.itbeankit.mm.coding.rle.model;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;

public class RLETypYUV implements Serializable 
  {

   // fixed, so that serialized files written before keep loading
   private static final long serialVersionUID = 1L;

   /**
    * Grid size used by writeRLE to walk the arrays. It is not checked against the array sizes, so
    * the arrays must be at least this large.
    */
   public int XNumber;
   public int YNumber;

   public RLETypYUV ()
   {
   }


   /**
    * Allocates only the outer two dimensions. Every block entry stays null until it is filled, and
    * writeRLE needs each block filled.
    */
   public RLETypYUV (int X, int Y ) 
   {
      XNumber = X;
      YNumber = Y;
  
      // The third dimension is left open because each block's encoded length differs.
      RleY = new String [XNumber][YNumber][];
      RleU = new String [XNumber][YNumber][];
      RleV = new String [XNumber][YNumber][];

   }


   public String RleY[][][];
   public String RleU[][][];
   public String RleV[][][];


   /**
    * Returns a new object sized by the file, not this instance. A file that ends too soon makes
    * DataInputStream throw EOFException. A negative count read from the file throws
    * NegativeArraySizeException when the array is created.
    */
   public RLETypYUV readRLE (String filename) throws Exception
   {
        System.out.println("start to read in RunLength");
      // Opened before the try, so a missing file throws FileNotFoundException and there is no
      // stream to close.
      InputStream in=new FileInputStream(filename);
      try
      {
      DataInput din =new DataInputStream (in);
      System.out.println("read number of rows and lines");
      int xnumber=din.readInt();
      int ynumber=din.readInt();
      System.out.println("new RL");
      // The grid size comes only from the file's first two ints. A file with 3 and 4 there yields
      // 12 blocks, each read as three count-plus-strings groups.
      RLETypYUV rl=new RLETypYUV(xnumber,ynumber);
 System.out.println("try");
     // A read error inside the loop is printed and thrown to the caller, as are errors while
     // reading the two size ints.
     try
      {
	for (int i=0;i<rl.XNumber;i++)
	for (int j=0;j<rl.YNumber;j++)
	{
            // The count must be read before the strings so the block array can be sized. A count
            // of 3 means exactly three readUTF calls follow for Y.
            int YAnzahl = din.readInt();
            rl.RleY[i][j] = new String[YAnzahl];
            for( int k=0; k<YAnzahl; k++)
            {
              // readUTF expects a two-byte length followed by modified UTF-8, which is the form
              // writeUTF produces.
              String feld = din.readUTF();
	      rl.RleY[i][j][k] = feld;
            }
            int UAnzahl = din.readInt();
            rl.RleU[i][j] = new String[UAnzahl];
            for( int k=0; k<UAnzahl; k++)
            {
              String feld = din.readUTF();
	      rl.RleU[i][j][k] = feld;
            }
            int VAnzahl = din.readInt();
            rl.RleV[i][j] = new String[VAnzahl];
            for( int k=0; k<VAnzahl; k++)
            {
              String feld = din.readUTF();
	      rl.RleV[i][j][k] = feld;
            }

	}

      }// end try
      catch(Exception e)
      {
	  System.out.println("exception "+e);
	  throw e;
      }

    // The return sits inside the outer try, so the finally block still closes the file on success
    // as well as on error.
    return rl;
      }
      finally
      {
        in.close();
      }
   }

   /**
    * Writes in the same order readRLE expects. IOExceptions during writing are passed to the
    * caller, and the stream is closed here.
    */
   public void writeRLE (RLETypYUV rl, String filename) throws IOException
   {
      // Writes the argument rl, not this instance. The file is created or truncated before any
      // data is written.
      OutputStream out=new FileOutputStream(filename);
      DataOutput dout =new DataOutputStream (out);

     try
      {
	  dout.writeInt(rl.XNumber);
	  dout.writeInt(rl.YNumber);

	  int count=0;
	  for (int i=0;i<rl.XNumber;i++)
	    for (int j=0;j<rl.YNumber;j++)
	    {
		// The string count is written before the strings so readRLE can size its array. writeUTF
		// throws UTFDataFormatException for a string longer than 65535 encoded bytes.
		int LangeY=Array.getLength(rl.RleY[i][j]);
		dout.writeInt(LangeY);
		for (int k=0;k<LangeY;k++)
		    dout.writeUTF(rl.RleY[i][j][k]);

		int LangeU=Array.getLength(rl.RleU[i][j]);
		dout.writeInt(LangeU);

		for (int k=0;k<LangeU;k++)
		    dout.writeUTF(rl.RleU[i][j][k]);

		int LangeV=Array.getLength(rl.RleV[i][j]);
		dout.writeInt(LangeV);

		for (int k=0;k<LangeV;k++)
		    dout.writeUTF(rl.RleV[i][j][k]);
	    }

      } // end try

      finally
      {
        // Only the FileOutputStream is closed. DataOutputStream adds no buffer of its own, so no
        // written bytes remain unflushed.
        out.close();
      }
   }

}
