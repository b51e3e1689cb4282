/*
 * Holds quantized coefficients for Y, U and V over an XNumber by YNumber grid of blocks, with 64
 * shorts per block, and moves them to and from a binary file. The file starts with two big-endian
 * ints for the grid size. For each block, taken in order of i then j, it then holds 64 groups of
 * three shorts interleaved as Y, U, V. readQuantMatrix and writeQuantMatrix share this layout and
 * build or read a separate matrix rather than this instance.
 */
package kom.itbeankit.mm.compression.quantization.model;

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

public class QuantMatrix implements Serializable {

    // fixed, so that serialized files written before keep loading
    private static final long serialVersionUID = 1L;

    public int XNumber;
    public int YNumber;
    public short[][][] QuanY;
    public short[][][] QuanU;
    public short[][][] QuanV;

    public QuantMatrix(int x, int y) {
        System.out.println("dins QMatrix");
        XNumber = x;
        YNumber = y;
        // Each array is indexed [x][y][coefficient], so the grid size must be known before any
        // coefficient is stored.
        QuanY = new short[XNumber][YNumber][64];
        QuanU = new short[XNumber][YNumber][64];
        QuanV = new short[XNumber][YNumber][64];

    }

    public QuantMatrix readQuantMatrix(String filename) throws Exception {
        QuantMatrix matrix = null;


        try {

            System.out.println("begin read in Quant");
            FileInputStream f = new FileInputStream(filename);
            DataInput in = new DataInputStream(f);
            try {
                System.out.println("read ints");
                int xnumber = in.readInt();
                int ynumber = in.readInt();

                // each block holds 64 coefficients for Y, U and V, two bytes each
                long remaining = f.getChannel().size() - f.getChannel().position();
                // Rejects negative sizes, and grids whose blocks would need more bytes than remain
                // after the header, before anything is allocated. Each block takes 64 * 3 * 2 =
                // 384 bytes, so a 2 by 3 grid needs 2304 bytes. The product is taken as a long so
                // large sizes cannot overflow int.
                if (xnumber < 0 || ynumber < 0
                        || (long) xnumber * ynumber > remaining / (64 * 3 * 2)) {
                    throw new IOException("invalid matrix dimensions "
                            + xnumber + " x " + ynumber);
                }

                System.out.println("new Quant");
                short coef;
                matrix = new QuantMatrix(xnumber, ynumber);
                System.out.println("try");
                for (int i = 0; i < matrix.XNumber; i++) {
                    for (int j = 0; j < matrix.YNumber; j++) {
                        for (int k = 0; k < 64; k++) {
                            // The Y, U, V order per coefficient must match writeQuantMatrix, or
                            // the planes come back swapped.
                            coef = in.readShort();
                            matrix.QuanY[i][j][k] = coef;
                            coef = in.readShort();
                            matrix.QuanU[i][j][k] = coef;
                            coef = in.readShort();
                            matrix.QuanV[i][j][k] = coef;
                        }
                    }
                }

            } catch (Exception e) {
                System.out.println("exception " + e);
                throw e;
            }

        } catch (Exception e) {
            System.out.println("exception " + e);
            throw e;
        }

        return matrix;
    }

    /**
     * The file is closed in finally even when a write throws, so a failed write can leave a partly
     * written file behind.
     */
    public void writeQuantMatrix(QuantMatrix qua, String filename) throws IOException {

        OutputStream f = new FileOutputStream(filename);
        DataOutput out = new DataOutputStream(f);

        try {

            out.writeInt(qua.XNumber);
            out.writeInt(qua.YNumber);
            for (int i = 0; i < qua.XNumber; i++) {
                for (int j = 0; j < qua.YNumber; j++) {
                    for (int k = 0; k < 64; k++) {
                        out.writeShort(qua.QuanY[i][j][k]);
                        out.writeShort(qua.QuanU[i][j][k]);
                        out.writeShort(qua.QuanV[i][j][k]);
                    }
                }
            }

        } finally {
            f.close();
        }

    }

    public int getXNumber() {
        return XNumber;
    }

    public int getYNumber() {
        return YNumber;
    }
}
