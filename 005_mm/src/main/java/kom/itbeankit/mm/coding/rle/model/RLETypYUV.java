/*
 * Holds run-length data for a grid of blocks in three channels, Y, U and V, with a list of strings
 * per channel in each block, and moves that grid to and from a binary file. writeRLE writes the
 * column and row counts as ints, then, for each block (first index outer, second inner), the Y, U
 * and V lists in turn, each as an int count followed by that many writeUTF strings. readRLE reads
 * the same layout back into a new object. Both methods work through their parameters and the
 * returned object, not through this instance.
 */
package kom.itbeankit.mm.coding.rle.model;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Array;

public class RLETypYUV implements Serializable {
    /**
     * Indexed [x][y][entry]; the constructor that takes counts leaves the innermost arrays null
     * until readRLE or the caller fills them.
     */
    public String RleY[][][];
    public String RleU[][][];
    public String RleV[][][];
    public int XNumber, YNumber;

    //  constructor
    public RLETypYUV() {

    }
    // Constructor
    public RLETypYUV(int xNumber, int yNumber) {
        this.XNumber = xNumber;
        this.YNumber = yNumber;
        RleY = new String[XNumber][YNumber][];
        RleU = new String[XNumber][YNumber][];
        RleV = new String[XNumber][YNumber][];
    }

    public RLETypYUV readRLE(String vom) throws Exception {
        System.out.println("start to read in RunLength");

        FileInputStream fis = new FileInputStream(vom);
        DataInput dis = new DataInputStream(fis);
        String s = null;

        System.out.println("read number of rows and lines");


        int xWerte, yWerte; // number of columns and lines

      
        xWerte = dis.readInt();
        yWerte = dis.readInt();

        // every block holds at least three length fields of four bytes each
        long remaining = fis.getChannel().size() - 8;
        // Example: a 2 x 3 grid needs at least 2*3*12 = 72 bytes after the 8-byte header. The long
        // cast keeps the product from overflowing int for large counts. The stream is closed here
        // because this check sits outside the try whose finally closes it.
        if (xWerte < 0 || yWerte < 0 || (long) xWerte * yWerte * 12 > remaining) {
            fis.close();
            throw new IOException("Illegales Format: " + xWerte + " x " + yWerte);
        }

        System.out.println("new RL");

        RLETypYUV RL = new RLETypYUV(xWerte, yWerte);

        System.out.println("try");

        int i1; // -
        int i2; // |

        int zaehler;

        try {
            for (i1 = 0; i1 < RL.XNumber; i1++) {
                for (i2 = 0; i2 < RL.YNumber; i2++) {
                    int sLength = dis.readInt();
                    // A negative stored count gives an empty array and reads no strings for this
                    // channel.
                    RL.RleY[i1][i2] = new String[Math.max(sLength, 0)];
                    for (zaehler = 0; zaehler < sLength; zaehler++) {
                        s = dis.readUTF();
                        RL.RleY[i1][i2][zaehler] = s;

                    } // for
                    int cbLength = dis.readInt();
                    RL.RleU[i1][i2] = new String[Math.max(cbLength, 0)];
                    for (zaehler = 0; zaehler < cbLength; zaehler++) {
                        s = dis.readUTF();
                        RL.RleU[i1][i2][zaehler] = s;

                    } // for
                    int crLength = dis.readInt();
                    RL.RleV[i1][i2] = new String[Math.max(crLength, 0)];
                    for (zaehler = 0; zaehler < crLength; zaehler++) {
                        s = dis.readUTF();
                        RL.RleV[i1][i2][zaehler] = s;

                    } // for


                } // for
            } // for

            return RL;
        } // try

        catch (Exception e) {
            // The exception is rethrown after printing, so callers still see the original failure
            // while the finally closes the file.
            System.out.println("exception " + e);
            throw e;
        }
        finally {
            fis.close();
        }

    } // readRLE

    /**
     * Lengths are written with writeInt, 4 bytes each, as readRLE reads them.
     */
    public void writeRLE(RLETypYUV RL, String zu) throws IOException {


        FileOutputStream fos = new FileOutputStream(zu);
        DataOutput dos = new DataOutputStream(fos);

        int n;
        int i1, i2;


        try {
            dos.writeInt(RL.XNumber);
            dos.writeInt(RL.YNumber);

            for (i1 = 0; i1 < RL.XNumber; i1++) {
                for (i2 = 0; i2 < RL.YNumber; i2++) {
                    // Array.getLength fails on a null array, so all three channel arrays of every
                    // block must be set before writing.
                    int yRL = Array.getLength(RL.RleY[i1][i2]);
                    dos.writeInt(yRL);

                    for (n = 0; n < yRL; n++) {
                        dos.writeUTF(RL.RleY[i1][i2][n]);
                    } // for
                    int cbRL = Array.getLength(RL.RleU[i1][i2]);
                    dos.writeInt(cbRL);
                    for (n = 0; n < cbRL; n++) {
                        dos.writeUTF(RL.RleU[i1][i2][n]);
                    } // for
                    int crRL = Array.getLength(RL.RleV[i1][i2]);
                    dos.writeInt(crRL);
                    for (n = 0; n < crRL; n++) {
                        dos.writeUTF(RL.RleV[i1][i2][n]);
                    } // for
                } // for
            } // for

        } // try
        finally {
            fos.close();
        }
    } // writeRLE

} // class RLETypYUV
