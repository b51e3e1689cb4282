package kom.itbeankit.mm.compression.dct.view;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

/**
 * Panel drawing an 8x8 block twice at 15 pixels per cell: the reconstructed block from the double
 * matrices at y 40 and the original block from the int matrices at y 180.
 */
class ShowBlockMove extends Panel {
    //Internal name of window
    private String actual = new String("RECONSTRUCTED 8X8 BLOCK");
    private String lowerLabel = new String("ORIGINAL 8X8 BLOCK");
    //Matrixes of the original and reconstructed blocks
    private double matrixR[][], matrixG[][], matrixB[][];
    private int matrixRR[][], matrixGG[][], matrixBB[][];
    private Graphics g;
    static final int size = 15;

    //Constructor
    public ShowBlockMove() {
        matrixR = new double[8][8];
        matrixG = new double[8][8];
        matrixB = new double[8][8];
        matrixRR = new int[8][8];
        matrixGG = new int[8][8];
        matrixBB = new int[8][8];
        initmatrix();
        for (int i = 0; i < 8; i++)
            for (int j = 0; j < 8; j++) {
                // Original samples carry an offset of 128 that paint subtracts, so 383 starts
                // the lower grid as white (255) and matches the reconstructed grid.
                matrixRR[j][i] = 255 + 128;
                matrixGG[j][i] = 255 + 128;
                matrixBB[j][i] = 255 + 128;
            }

    }

    //Initialize Matrix with Neutral Values
    public void initmatrix() {
        for (int i = 0; i < 8; i++)
            for (int j = 0; j < 8; j++) {
                // Reconstructed samples are plain 0..255 values, so 255 paints white with no offset.
                matrixR[j][i] = 255;
                matrixG[j][i] = 255;
                matrixB[j][i] = 255;
            }

    }

    //Get the Block
    public double[][] getBlockR() {
        return this.matrixR;
    }

    public double[][] getBlockG() {
        return this.matrixG;
    }

    public double[][] getBlockB() {
        return this.matrixB;
    }

    //Set the Block
    public void setBlockR(double[][] m) {
        this.matrixR = m;
    }

    public void setBlockG(double[][] m) {
        this.matrixG = m;
    }

    /**
     * Only the blue setter repaints, so callers should set red and green first and blue last to
     * get one consistent redraw.
     */
    public void setBlockB(double[][] m) {
        this.matrixB = m;
        repaint();
    }

    //Get the Block
    public int[][] getBlockRR() {
        return this.matrixRR;
    }

    public int[][] getBlockGG() {
        return this.matrixGG;
    }

    public int[][] getBlockBB() {
        return this.matrixBB;
    }

    //Set the Block
    public void setBlockRR(int[][] mm) {
        this.matrixRR = mm;
    }

    public void setBlockGG(int[][] mm) {
        this.matrixGG = mm;
    }

    /**
     * As with setBlockB, only this last channel setter triggers a repaint.
     */
    public void setBlockBB(int[][] mm) {
        this.matrixBB = mm;
        repaint();
    }

    //Set Internal Label
    public void setLabels(String a, String c) {
        this.actual = a;
        this.lowerLabel = c;
        repaint();
    }

    //Update of The Panel
    public void update(Graphics g) {
        paint(g);
    }

    //Paint of The Panel
    public void paint(Graphics g) {


        //Initial Settings
        g.setFont(new Font("Dialog", Font.BOLD, 12));
        g.clearRect(100, 20, 14, 100);
        g.drawString(actual, 100, 20);
        g.clearRect(100, 320, 14, 100);
        g.drawString(lowerLabel, 100, 320);
        int r = 0, gr = 0, b = 0;

        //Loop for each Block [8x8]
        //Horizontal

        for (int i = 0; i < 8; i++) {
            //Vertical
            for (int j = 0; j < 8; j++) {
                //Original values are stored with an offset of 128
                r = this.matrixRR[i][j] - 128;
                // Any int value outside 0..255 after removing the offset makes the Color
                // constructor throw IllegalArgumentException, so stored values must stay within
                // 128..383.
                gr = this.matrixGG[i][j] - 128;
                b = this.matrixBB[i][j] - 128;
                //Color Presettings
                Color presetColor = new Color((int) (matrixR[i][j]),
                        (int) (matrixG[i][j]),
                        (int) (matrixB[i][j]));
                // The double samples are truncated toward zero by the cast, so 254.9 draws as 254.
                Color presetColor2 = new Color(r, gr, b);
                //draw the pixel
                g.setColor(presetColor);
                // Cell origin is 100 + i*15 across and 40 + j*15 down, so i=7 starts at x 205 and
                // the grid ends at x 220.
                g.fillRect(100 + (i) * size, 40 + (j) * size, size, size);
                g.setColor(presetColor2);
                g.fillRect(100 + (i) * size, 180 + (j) * size, size, size);

                //Reset All
                g.setColor(Color.black);

                //Create The Rectangles
                g.drawRect(99 + (i) * size, 39 + (j) * size, size + 1, size + 1);
                // Outlines start one pixel up and left and are size+1 wide, framing each filled
                // cell with a one-pixel border.
                g.drawRect(99 + (i) * size, 179 + (j) * size, size + 1, size + 1);

            }

        }

    }

}
