/*
 * Serializable holder for the per-block Huffman results of the Y, U and V components over an
 * XNumber by YNumber grid of blocks, filled by Run_HC_QUA.getFileHuff.
 */
package kom.itbeankit.mm.coding.huffman.model;

import java.io.Serializable;
import java.util.Vector;

public class HuffFileYUV implements Serializable {
    // fixed, so that serialized files written before keep loading
    private static final long serialVersionUID = 1L;

    public Vector[][] huffY;//每个元素包含两个字段[哈夫曼编码表(Hashtable),编码(String)]
    public Vector[][] huffU;
    public Vector[][] huffV;
    public int XNumber;
    public int YNumber;

    /**
     * Leaves the three arrays null; only the two-argument constructor allocates them, each XNumber
     * by YNumber.
     */
    public HuffFileYUV(){}
    public HuffFileYUV(int Xnum,int Ynum){
        this.XNumber = Xnum;
        this.YNumber = Ynum;
        huffY =new Vector[XNumber][YNumber];
        huffU =new Vector[XNumber][YNumber];
        huffV =new Vector[XNumber][YNumber];
    }
}
