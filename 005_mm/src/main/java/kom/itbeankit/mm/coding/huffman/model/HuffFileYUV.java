/*
 * Serializable container of three two-dimensional Vector grids named Y, U and V, each XNumber by
 * YNumber; the no-argument constructor leaves the grids null and both sizes 0.
 */
package kom.itbeankit.mm.coding.huffman.model;

import java.io.Serializable;
import java.util.Vector;

public class HuffFileYUV implements Serializable {
    public Vector[][] huffY;
    public Vector[][] huffU;
    public Vector[][] huffV;
    public int XNumber;
    public int YNumber;

    public HuffFileYUV() {
    }

    public HuffFileYUV(int xAnzahl, int yAnzahl) {
        this.XNumber= xAnzahl;
        this.YNumber= yAnzahl;
        this.huffY= new Vector[XNumber][YNumber];
        this.huffU= new Vector[XNumber][YNumber];
        this.huffV= new Vector[XNumber][YNumber];
    }
}
