import java.io.FileInputStream;
import java.io.ObjectInputStream;

import kom.itbeankit.mm.coding.huffman.model.Run_HC_QUA;
import kom.itbeankit.mm.coding.rle.model.RLE_Run;
import kom.itbeankit.mm.compression.quantization.model.QuantMatrix;

/**
 * Writes the samples of the coding steps from the quantized picture (003's 01-000-3537-flower.qua),
 * each as its bean computes it: 00-000-3540-flower.huf (Run_HC_QUA, every 8x8 block Huffman coded
 * on its own, a serialized HuffFileYUV) and 00-000-3538-flower.rle (RLE_Run, a serialized
 * RLETypYUV).
 * Run once: java -cp target/classes:target/test-classes CodingSamples in.qua hufdir/ rledir/
 */
public class CodingSamples {
    /**
     * args[1] and args[2] are joined to the file names as they stand, so they must end in a
     * separator.
     */
    public static void main(String[] args) throws Exception {
        QuantMatrix qua;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(args[0]))) {
            qua = (QuantMatrix) in.readObject();
        }
        Run_HC_QUA huffman = new Run_HC_QUA();
        huffman.setQuantMatrix(qua);
        // The coding must run before getFileHuff is read.
        huffman.Run_HC_YUV();
        FlowerSamples.write(huffman.getFileHuff(), args[1] + "00-000-3540-flower.huf");
        RLE_Run rle = new RLE_Run();
        // Both coders start from the same quantized matrix read from args[0].
        rle.setQuantMatrix(qua);
        rle.RLE_Run_YUV();
        FlowerSamples.write(rle.getObjRle(), args[2] + "00-000-3538-flower.rle");
    }
}
