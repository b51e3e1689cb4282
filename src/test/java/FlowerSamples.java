import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import kom.itbeankit.mm.compression.dct.model.DCTMatrix;
import kom.itbeankit.mm.compression.dct.model.PreDCT;
import kom.itbeankit.mm.compression.mva.model.MacroBlockMatrix;
import kom.itbeankit.mm.compression.mva.model.RGBByteMap;
import kom.itbeankit.mm.compression.mva.model.YUVByteMap;
import kom.itbeankit.mm.compression.quantization.model.Quantization;
import kom.itbeankit.util.Convert;

/**
 * Writes the samples of the JPEG steps from StartPreparation's made-up picture (010's
 * 01-000-3510-tennis.rgb), each step as its bean computes it: 01-000-3532-flower.mbm (Preparation:
 * U and V averaged over 2x2), 01-000-3535-flower.dct (DiscreteCosineTransformation's forward DCT
 * of the Y, U and V layers, 8x8 blocks) and 01-000-3537-flower.qua (Quantization.quantitizeYUV at
 * quality 1), all serialized.
 * Run once: java -cp target/classes:target/test-classes FlowerSamples in.rgb outdir/
 */
public class FlowerSamples {
    public static void main(String[] args) throws Exception {
        RGBByteMap rgb;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(args[0]))) {
            rgb = (RGBByteMap) in.readObject();
        }
        MacroBlockMatrix mbm = rgb.rgb2yuv().compress(2).yuv2mbm();
        // args[1] is joined to the file name as it stands, so it must end with a separator.
        write(mbm, args[1] + "01-000-3532-flower.mbm");
        DCTMatrix dct = forwardDCT(mbm);
        write(dct, args[1] + "01-000-3535-flower.dct");
        write(new Quantization().quantitizeYUV(dct, 1), args[1] + "01-000-3537-flower.qua");
    }

    /** The loop of DiscreteCosineTransformation.calculyuvdct with its default constants. */
    static DCTMatrix forwardDCT(MacroBlockMatrix mbm) {
        // The DCT runs on the layers rebuilt from mbm, not on rgb.
        YUVByteMap yuv = mbm.mbm2yuv().expand(0, 50);
        // Twice the macro blocks in each direction; block() then reads dct.XNumber * 8 rows and
        // dct.YNumber * 8 columns, so the layers must be at least that large.
        DCTMatrix dct = new DCTMatrix(mbm.xNumber * 2, mbm.yNumber * 2);
        PreDCT predct = new PreDCT();
        for (int i = 0; i < dct.XNumber; i++)
            for (int j = 0; j < dct.YNumber; j++) {
                double[][] y = predct.forwardDCT(block(yuv.Map0.theMap, i, j));
                double[][] u = predct.forwardDCT(block(yuv.Map1.theMap, i, j));
                double[][] v = predct.forwardDCT(block(yuv.Map2.theMap, i, j));
                for (int k = 0; k < 8; k++)
                    for (int l = 0; l < 8; l++) {
                        // The cast truncates toward zero, so -3.7 becomes -3; values beyond the
                        // short range wrap.
                        dct.YMatrixDCT[i][j][k][l] = (short) y[k][l];
                        dct.UMatrixDCT[i][j][k][l] = (short) u[k][l];
                        dct.VMatrixDCT[i][j][k][l] = (short) v[k][l];
                    }
            }
        return dct;
    }

    private static int[][] block(byte[][] map, int i, int j) {
        int[][] block = new int[8][8];
        for (int z = 0; z < 8; z++)
            for (int e = 0; e < 8; e++)
                block[z][e] = Convert.byte2int(map[z + i * 8][e + j * 8]);
        return block;
    }

    static void write(Object o, String file) throws Exception {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(o);
        }
    }
}
