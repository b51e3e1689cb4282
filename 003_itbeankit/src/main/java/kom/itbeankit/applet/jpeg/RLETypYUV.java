/*
 * Holds three per-block arrays of strings, for Y, U and V, over an XNumber by YNumber grid, and
 * stores them in a binary file. writeRLE writes the two grid sizes and then, for each block in
 * i-then-j order, a count and that many writeUTF strings for each of Y, U and V in turn. readRLE
 * reads the same layout back into a new object, so the two methods must keep this exact order.
 */
package kom.itbeankit.applet.jpeg;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Array;

public class RLETypYUV implements Serializable{
  /**
   * Indexed [i][j][k]: block position, then the k-th string of that block.
   */
  public String RleY[][][];
  public String RleU[][][];
  public String RleV[][][];
  public int XNumber;
  public int YNumber;
  public RLETypYUV() {}
  
  /**
   * Only the outer two levels are allocated. Each block's string array stays null until it is
   * assigned.
   */
  public RLETypYUV(int xNumber,int yNumber) {
    this.XNumber=xNumber;
    this.YNumber =yNumber;
    
    RleY  = new String[XNumber][YNumber][];
    RleU = new String[XNumber][YNumber][];
    RleV = new String[XNumber][YNumber][];
  
  }
  
//                ------- Datei lesen  --------
  
    private static void checkCount(FileInputStream fis, long count, long minBytesEach) throws IOException {
      // Bytes left between the current position and the end of the file.
      long remaining = fis.getChannel().size() - fis.getChannel().position();
      // Rejects negative counts, and counts that could not fit because each item needs at least
      // minBytesEach bytes. For example, 10 blocks of 12 bytes against 100 remaining bytes fail,
      // since 120 > 100.
      if (count < 0 || count * minBytesEach > remaining) {
        throw new IOException("invalid length " + count);
      }
    }

    /**
     * Does not modify this instance; it builds and returns a new one filled from the file named by
     * DestString.
     */
    public RLETypYUV readRLE(String DestString) throws Exception {
      System.out.println("start to read in RunLength");
      FileInputStream fis=new FileInputStream(DestString);
      DataInput dis=new DataInputStream(fis);
      System.out.println("read number of rows and lines");
      int Xn=dis.readInt();
      int Yn=dis.readInt();
      // Negative sizes would make the array allocation in the constructor throw, so they are
      // reported here as a format error.
      if (Xn < 0 || Yn < 0) {
        throw new IOException("invalid dimensions " + Xn + "x" + Yn);
      }
      // The product is widened to long so large sizes cannot overflow. The minimum of 12 is the
      // three 4-byte counts each block carries.
      checkCount(fis, (long) Xn * Yn, 12);
      System.out.println("new RL");
      RLETypYUV ret = new RLETypYUV(Xn,Yn);
      System.out.println("try");
      // A failure while reading blocks is printed and passed on to the caller.
      try{
        for(int i=0; i<ret.XNumber;i++){
          
          for(int j=0; j<ret.YNumber; j++){
            
            int yLen=dis.readInt();
            // Each string needs at least 2 bytes, the length prefix written by writeUTF, which
            // bounds yLen before the array is allocated.
            checkCount(fis, yLen, 2);
            ret.RleY[i][j]=new String[yLen];
            for(int k=0; k<yLen;k++){
              String sTmp=dis.readUTF();
              ret.RleY[i][j][k]=sTmp;
            }
            int uLen=dis.readInt();
            checkCount(fis, uLen, 2);
            ret.RleU[i][j]=new String[uLen];
            for(int k=0; k<uLen;k++){
              String sTmpU=dis.readUTF();
              ret.RleU[i][j][k]=sTmpU;
            }
            int vLen=dis.readInt();
            checkCount(fis, vLen, 2);
            ret.RleV[i][j]=new String[vLen];
            for(int k=0; k<vLen;k++){
              String sTmpV=dis.readUTF();
              ret.RleV[i][j][k]=sTmpV;
            }          
          }
        }  //fore ZŠhlschleifen
        return ret;
      } //try
      catch (Exception ex){
        System.out.println("exception "+ex);
        throw ex;
      }
    } 
  /* Methode um ein RLETypYUV Objekt in eine Datei zu schreiben */
      public void writeRLE(RLETypYUV WriteRle,String SourceString) throws IOException    {
        //  ďffnen Datei
        FileOutputStream fos=new FileOutputStream(SourceString);
        // Every block's three arrays and all their strings must be set, because Array.getLength
        // and writeUTF fail on null.
        DataOutput dos=new DataOutputStream(fos);
        
        try{
          // Schreiben Anzahl der " Blšcke" 
          
          dos.writeInt(WriteRle.XNumber);
          dos.writeInt(WriteRle.YNumber);
          
          for(int i=0; i<WriteRle.XNumber;i++){
            
            for(int j=0; j< WriteRle.YNumber; j++){
              
              // Schreiben Anzahl der Daten
              int PuffYLength=Array.getLength(WriteRle.RleY[i][j]);
              // The count goes first so readRLE can size the array before reading the strings.
              dos.writeInt(PuffYLength); 
              
              for(int k=0; k<PuffYLength;k++){
                String StringY= WriteRle.RleY[i][j][k];
                dos.writeUTF(StringY);
              }// endeFor
              
              // Schreiben Anzahl der Daten
              int PuffULength=Array.getLength(WriteRle.RleU[i][j]);
              dos.writeInt(PuffULength); 
              
              for(int k=0; k<PuffULength;k++){
                String StringU= WriteRle.RleU[i][j][k];
                dos.writeUTF(StringU);
              }// endeFor
              
              // Schreiben Anzahl der Daten
              int PuffVLength=Array.getLength(WriteRle.RleV[i][j]);
              dos.writeInt(PuffVLength); 
              
              for(int k=0; k<PuffVLength;k++){
                String StringV= WriteRle.RleV[i][j][k];
                dos.writeUTF(StringV);
              }// endeFor
            }// endeforschleife j
          } // endeforschleife i            
        }// end_try
        
        catch(IOException ex){
          throw ex;
        }     
      return;
    }
}
