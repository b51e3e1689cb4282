/*
 * Converts blocks of DCT coefficients to quantized integers and back, for either
 * luminance/chrominance tables or a generated distance-based matrix. The constructor fills the
 * zig-zag position table and the two 8x8 tables. quantitizeYUV and quantitizeRGB then read each
 * 8x8 block of a DCTMatrix, visit its cells in zig-zag order, and write 64 values per block into a
 * QuantMatrix. dequantitizeYUV and dequantitizeRGB reverse that mapping into a new DCTMatrix. The
 * block methods work on a single 8x8 block and keep row/column order instead of zig-zag order.
 */
package kom.itbeankit.applet.jpeg;

import kom.itbeankit.mm.compression.dct.model.DCTMatrix;
import kom.itbeankit.mm.compression.quantization.model.QuantMatrix;

public class Quantization { 

  /**
   * Scale factor baked into both tables by initMatrix. The quantize methods also take their own
   * quality parameter, which hides this field inside them.
   */
  private int quality = 1;
  /**
   * Each of the 64 entries is a {row, column} pair, so zigZag[i] gives the block cell that becomes
   * position i of a quantized vector.
   */
  private int zigZag[][] = new int[64][2];  
  /**
   * Luminance and chrominance tables already multiplied by quality. A quality of 0 makes every
   * entry 0, and any quantize call then throws ArithmeticException from integer division.
   */
  private int [][]quantum_luminance =  new int[8][8];
  private int [][] quantum_chrominance =  new int[8][8];
  private short [][] quantBlock =  new short[8][8];
  private short[][][][] YMatrixDCT;
  private short[][][][] UMatrixDCT;
  private short[][][][] VMatrixDCT;
  private int xNum=5;
  private int yNum=10;
  /**
   * Holds the result of the most recent quantize call and is replaced on every call, so callers
   * should keep the returned reference.
   */
  QuantMatrix matrix;
  DCTMatrix matrix1;

  /**
   * initZigZag and initMatrix touch separate fields, so their order does not matter, but both must
   * run before any quantize or dequantize call.
   */
  public Quantization() { 
    initZigZag();
    initMatrix(quality);
  }

  
  //initialisiert die Quantisierungsmatrizen
  public void initMatrix(int qu_level) {
    // The flat tables are row-major, so entry (i, j) sits at j + i*8.
    quality=qu_level;
    int [] lu_temp=new int[] { 16,11,10,16,24,40,51,61,   
                               12,12,14,19,26,58,60,55,     
                                 14,13,16,24,40,57,69,56,     
                                 14,17,22,29,51,87,80,62,     
                                 18,22,37,56,68,109,103,77,   
                                 24,35,55,64,81,104,113,92,   
                                 49,64,78,87,103,121,120,101, 
                                 72,92,95,98,112,100,103,99 };
    for (int i=0;i<=7;i++) {
      for (int j=0;j<=7;j++) {
        // With qu_level 2, cell (0,0) becomes 2*16 = 32 and cell (7,7) becomes 2*99 = 198.
        quantum_luminance[i][j]= quality*lu_temp[j+(i*8)];
      }
    }      
    int [] chr_temp=new int[] { 17,18,24,47,99,99,99,99,   
                                18,21,26,66,99,99,99,99,   
                                24,26,56,99,99,99,99,99,   
                                47,66,99,99,99,99,99,99,   
                                99,99,99,99,99,99,99,99,   
                                99,99,99,99,99,99,99,99,   
                                99,99,99,99,99,99,99,99, 
                                99,99,99,99,99,99,99,99 };  
    for (int i=0;i<=7;i++) {     
      for (int j=0;j<=7;j++) {
        // Beyond the top-left 4x4 area every chrominance entry is 99 times quality, so
        // high-frequency colour detail is divided most.
        quantum_chrominance[i][j]= quality*chr_temp[j+(i*8)];  
      } 
    }
  } 

  
  //ZigZag-Matrix
  public void initZigZag() {
    // Walks the anti-diagonals with alternating direction, from (0,0) to (7,7), and each cell
    // appears exactly once. For example, positions 1, 2 and 3 are (0,1), (1,0) and (2,0).
    zigZag[0][0] = 0; zigZag[0][1] = 0;
    zigZag[1][0] = 0; zigZag[1][1] = 1;
    zigZag[2][0] = 1; zigZag[2][1] = 0;
    zigZag[3][0] = 2; zigZag[3][1] = 0;
    zigZag[4][0] = 1; zigZag[4][1] = 1;
    zigZag[5][0] = 0; zigZag[5][1] = 2;
    zigZag[6][0] = 0; zigZag[6][1] = 3;
    zigZag[7][0] = 1; zigZag[7][1] = 2;
    zigZag[8][0] = 2; zigZag[8][1] = 1;
    zigZag[9][0] = 3; zigZag[9][1] = 0;
    zigZag[10][0] = 4; zigZag[10][1] = 0;
    zigZag[11][0] = 3; zigZag[11][1] = 1;
    zigZag[12][0] = 2; zigZag[12][1] = 2;
    zigZag[13][0] = 1; zigZag[13][1] = 3;
    zigZag[14][0] = 0; zigZag[14][1] = 4;
    zigZag[15][0] = 0; zigZag[15][1] = 5;
    zigZag[16][0] = 1; zigZag[16][1] = 4;
    zigZag[17][0] = 2; zigZag[17][1] = 3;
    zigZag[18][0] = 3; zigZag[18][1] = 2;
    zigZag[19][0] = 4; zigZag[19][1] = 1;
    zigZag[20][0] = 5; zigZag[20][1] = 0;
    zigZag[21][0] = 6; zigZag[21][1] = 0;
    zigZag[22][0] = 5; zigZag[22][1] = 1;
    zigZag[23][0] = 4; zigZag[23][1] = 2;
    zigZag[24][0] = 3; zigZag[24][1] = 3;
    zigZag[25][0] = 2; zigZag[25][1] = 4;
    zigZag[26][0] = 1; zigZag[26][1] = 5;
    zigZag[27][0] = 0; zigZag[27][1] = 6;
    zigZag[28][0] = 0; zigZag[28][1] = 7;
    zigZag[29][0] = 1; zigZag[29][1] = 6;
    zigZag[30][0] = 2; zigZag[30][1] = 5;
    zigZag[31][0] = 3; zigZag[31][1] = 4;
    zigZag[32][0] = 4; zigZag[32][1] = 3;
    zigZag[33][0] = 5; zigZag[33][1] = 2;
    zigZag[34][0] = 6; zigZag[34][1] = 1;
    zigZag[35][0] = 7; zigZag[35][1] = 0;
    zigZag[36][0] = 7; zigZag[36][1] = 1;
    zigZag[37][0] = 6; zigZag[37][1] = 2;
    zigZag[38][0] = 5; zigZag[38][1] = 3;
    zigZag[39][0] = 4; zigZag[39][1] = 4;
    zigZag[40][0] = 3; zigZag[40][1] = 5;
    zigZag[41][0] = 2; zigZag[41][1] = 6;
    zigZag[42][0] = 1; zigZag[42][1] = 7;
    zigZag[43][0] = 2; zigZag[43][1] = 7;
    zigZag[44][0] = 3; zigZag[44][1] = 6;
    zigZag[45][0] = 4; zigZag[45][1] = 5;
    zigZag[46][0] = 5; zigZag[46][1] = 4;
    zigZag[47][0] = 6; zigZag[47][1] = 3;
    zigZag[48][0] = 7; zigZag[48][1] = 2;
    zigZag[49][0] = 7; zigZag[49][1] = 3;
    zigZag[50][0] = 6; zigZag[50][1] = 4;
    zigZag[51][0] = 5; zigZag[51][1] = 5;
    zigZag[52][0] = 4; zigZag[52][1] = 6;
    zigZag[53][0] = 3; zigZag[53][1] = 7;
    zigZag[54][0] = 4; zigZag[54][1] = 7;
    zigZag[55][0] = 5; zigZag[55][1] = 6;
    zigZag[56][0] = 6; zigZag[56][1] = 5;
    zigZag[57][0] = 7; zigZag[57][1] = 4;
    zigZag[58][0] = 7; zigZag[58][1] = 5;
    zigZag[59][0] = 6; zigZag[59][1] = 6;
    zigZag[60][0] = 5; zigZag[60][1] = 7;
    zigZag[61][0] = 6; zigZag[61][1] = 7;
    zigZag[62][0] = 7; zigZag[62][1] = 6;
    zigZag[63][0] = 7; zigZag[63][1] = 7;
  }
  
  /**
   * Returns the internal array itself, so changes made by a caller alter the order every later
   * call uses.
   */
  public int[][] getZigZagMatrix() {
    return zigZag;  
  }
  public int getXNum(){ return xNum; }
  public int getYNum(){ return yNum; }
  
  //quantisiert YUV,runplength codiert(vor) und wendet die zickzackmatrix an
  public QuantMatrix quantitizeYUV(DCTMatrix dctMatrix, int quality){
    int a,b;
    System.out.print("in quantitize"); 
    
    // Blocks are indexed [a][b] with a < XNumber and b < YNumber. The QuantMatrix arrays must hold
    // at least 64 entries per block.
    matrix = new QuantMatrix(dctMatrix.XNumber,dctMatrix.YNumber);
   
    for(a=0;a<dctMatrix.XNumber;a++){
      for(b=0;b<dctMatrix.YNumber;b++){ 
      
        for(int i = 0 ; i < 64 ; i++){
          int row = zigZag[i][0]; 
          int column = zigZag[i][1];
          // Integer division truncates toward zero. With table quality 1 and parameter 1, a
          // coefficient of 100 at (0,1) gives 5*100/11 = 45, and dequantitizeYUV turns that back
          // into 45*11/5 = 99. The (short) cast keeps only the low 16 bits of results outside the
          // short range.
          matrix.QuanY[a][b][i] = (short) ((5 * dctMatrix.YMatrixDCT[a][b][row][column])/
                                              quantum_luminance[row][column]/ quality);
          matrix.QuanU[a][b][i] = (short) ((5 * dctMatrix.UMatrixDCT[a][b][row][column])/
                                              quantum_chrominance[row][column]/quality);
          matrix.QuanV[a][b][i] = (short) ((5 * dctMatrix.VMatrixDCT[a][b][row][column])/
                                              quantum_chrominance[row][column]/quality);
        }     
        // Overwrites position 0 (cell 0,0) without dividing by the quality parameter. With a table
        // value of 16, a coefficient of 800 stores 5*800/16 = 250 for any parameter.
        matrix.QuanY[a][b][0] =(short)((5* dctMatrix.YMatrixDCT[a][b][0][0]/ quantum_luminance[0][0])); 
        matrix.QuanU[a][b][0] =(short)((5* dctMatrix.UMatrixDCT[a][b][0][0]/ quantum_chrominance[0][0]));
        matrix.QuanV[a][b][0] =(short)((5* dctMatrix.VMatrixDCT[a][b][0][0]/ quantum_chrominance[0][0]));
      } 
    }
    return matrix;
  } 
  
  private short[][] quantizationmatrix(){
    // Entry (i, j) is truncated from 1 + 2.5*(1+i+j). For example (0,1) gives 6 and (7,7) gives
    // 38.5, stored as 38.
    short[][] quantVector = new short[8][8];
    for(int i = 0;i<8;i++){
      for(int j = 0;j<8;j++){
        quantVector[i][j] = (short)(1+(0.25)*(1+i+j)*10);
      }
    }
    // The formula would give 3 at (0,0), so this forces the first cell to 1 and keeps that
    // coefficient undivided.
    quantVector[0][0] = 1;
    return quantVector;
  }
    
  //Quantisiert RGB, runplength codiert(vor) und wendet die zickzackmatrix an
  public QuantMatrix quantitizeRGB(DCTMatrix dctMatrix, int quality){
    // Uses the generated matrix for all three components, without the factor 5 used by the YUV
    // path.
    matrix = new QuantMatrix(dctMatrix.XNumber,dctMatrix.YNumber);
    short[][] quantVector = quantizationmatrix();
    
    for(int a=0;a<dctMatrix.XNumber;a++){
      for(int b=0;b<dctMatrix.YNumber;b++){ 
      
        for(int i = 0 ; i < 64 ; i++){
          int row = zigZag[i][0]; 
          int column = zigZag[i][1];
          // A coefficient of 60 at (0,1) with quality 2 gives 60/6/2 = 5.
          matrix.QuanY[a][b][i] = (short) ((dctMatrix.YMatrixDCT[a][b][row][column])/
        		  						   quantVector[row][column]/quality);
          matrix.QuanU[a][b][i] = (short) ((dctMatrix.UMatrixDCT[a][b][row][column])/
        		  						 quantVector[row][column]/quality);
          matrix.QuanV[a][b][i] = (short) ((dctMatrix.VMatrixDCT[a][b][row][column])/
        		  						 quantVector[row][column]/quality);
        } 
      } 
    }
    return matrix;
  } 
  
  //führt Dequantisierung durch
  public DCTMatrix dequantitizeYUV(QuantMatrix quantMatrix){
    // Requires a QuantMatrix laid out in the zig-zag order of quantitizeYUV, because position i is
    // written back to cell zigZag[i].
    matrix1 = new DCTMatrix(quantMatrix.XNumber,quantMatrix.YNumber);
    
    for(int a=0;a<quantMatrix.XNumber;a++){
      for(int b=0;b<quantMatrix.YNumber;b++){ 
      
        for(int i = 0 ; i < 64 ; i++){
          int row = zigZag[i][0]; 
          int column = zigZag[i][1];
          matrix1.YMatrixDCT[a][b][row][column] = 
            (short)(quantMatrix.QuanY[a][b][i] * quantum_luminance[row][column] / 5);
          matrix1.UMatrixDCT[a][b][row][column] = 
            (short)(quantMatrix.QuanU[a][b][i] * quantum_chrominance[row][column] / 5);
          matrix1.VMatrixDCT[a][b][row][column] = 
            (short)(quantMatrix.QuanV[a][b][i] * quantum_chrominance[row][column] / 5);
        }     
      } 
    }
    return matrix1;
  } 
    
    public DCTMatrix dequantitizeRGB(QuantMatrix quantMatrix){
    // Rebuilds the generated matrix on each call instead of sharing one with quantitizeRGB.
    matrix1 = new DCTMatrix(quantMatrix.XNumber,quantMatrix.YNumber);
    short[][] quantVector = quantizationmatrix();
    
    for(int a=0;a<quantMatrix.XNumber;a++){
      for(int b=0;b<quantMatrix.YNumber;b++){ 
      
        for(int i = 0 ; i < 64 ; i++){
    	  int row = zigZag[i][0]; 
          int column = zigZag[i][1];
          // Multiplies only by the matrix entry. A stored 5 at (0,1) becomes 5*6 = 30.
          matrix1.YMatrixDCT[a][b][row][column] = 
            (short)(quantMatrix.QuanY[a][b][i] * quantVector[row][column]);
          matrix1.UMatrixDCT[a][b][row][column] = 
            (short)(quantMatrix.QuanU[a][b][i] * quantVector[row][column]);
          matrix1.VMatrixDCT[a][b][row][column] = 
            (short)(quantMatrix.QuanV[a][b][i] * quantVector[row][column]);
        } 
      } 
    }
    return matrix1;
  }  
 
  //quantisiert Blockweise Y
  public short[][] quantitizeBlockY(short[][] dctmatrix, int quality){
    int row, column;
    
    // A new array is built, so the input block is never changed.
    short[][] quantmatrix = new short [8][8];
    
    for(row=0; row<8; row++)
        for(column=0; column<8; column++){
          quantmatrix[row][column]=0;
          // Same formula as the YUV path but in row/column order. With table quality 1 and quality
          // 2, a coefficient of 800 at (0,0) gives 5*800/16/2 = 125.
          quantmatrix[row][column] = (short)((5*dctmatrix[row][column])/
        		  							quantum_luminance[row][column]/quality);
        }   
           
    // The cell (0,0) result is multiplied back by quality. The 125 from the example above becomes
    // 250, so the division by quality does not apply to this cell, apart from truncation.
    quantmatrix[0][0] =(short)(quantmatrix[0][0] * quality);
    
   return quantmatrix;
    
  } 
  
  //quantisiert Blockweise U
  public short[][] quantitizeBlockU(short[][] dctmatrix, int quality){
    int row, column;
    
    // Serves both U and V, since both share the chrominance table.
    short[][] quantmatrix = new short [8][8];
    
    for(row=0; row<8; row++)
        for(column=0; column<8; column++){
          quantmatrix[row][column]=0;
          quantmatrix[row][column] = 
            (short)((5*dctmatrix[row][column])/ quantum_chrominance[row][column]/quality);
        }   
    quantmatrix[0][0] =(short)(quantmatrix[0][0] * quality);
    return quantmatrix;
    
  } 
  
  
  
  
  //dequantisiert Blockweise Y
  public short[][] dequantitizeBlockY(short[][] quantmatrix){
    int row, column;
    
    // Expects the row/column layout produced by quantitizeBlockY, not the zig-zag vectors of
    // QuantMatrix.
    short[][] dctmatrix = new short [8][8];

    for(row=0; row<8; row++){
        for(column=0; column<8; column++){
          dctmatrix[row][column]=0;
          dctmatrix[row][column] = (short)(quantmatrix[row][column]*quantum_luminance[row][column]/5);
           
        }   
    }
   
    return dctmatrix;
    
  } 
  
  
  //dequantisiert Blockweise U
  public short[][] dequantitizeBlockU(short[][] quantmatrix){
    int row, column;
    
    // The inverse of quantitizeBlockU. For example, 10 at (0,0) returns 10*17/5 = 34 when the
    // table quality is 1.
    short[][] dctmatrix = new short [8][8];

    for(row=0; row<8; row++)
        for(column=0; column<8; column++){
          dctmatrix[row][column]=0;
          dctmatrix[row][column] = 
            (short)(quantmatrix[row][column]*quantum_chrominance[row][column]/5);
        }   
    return dctmatrix;
    
  } 
  
  
  
  
  //quantisiert einen Block der Komponente compo (mod 0: YUV-Tabellen, mod 1: RGB-Matrix)
  public short[][] quantitizeBlock(DCTMatrix _dctmatrix, int a, int b, int compo, int qua, int mod){
    int row, column;
    
    // Built on every call even when mod is 0, where it goes unused.
    short[][] quantVector = quantizationmatrix();
    short[][] quantmatrix = new short [8][8];
    
    for(row=0; row<8; row++)
        for(column=0; column<8; column++){
          quantmatrix[row][column]=0;
          // compo 1 selects Y and 2 selects U, while any other value selects V. A mod other than 0
          // or 1 leaves the block all zeros.
          if(mod==0){       
            if(compo==1)
              quantmatrix[row][column] = 
                (short)((5*_dctmatrix.YMatrixDCT[a][b][row][column])/quantum_luminance[row][column]/qua);
            else if (compo==2)
              quantmatrix[row][column] = 
                (short)((5*_dctmatrix.UMatrixDCT[a][b][row][column])/quantum_chrominance[row][column]/qua);
            else
              quantmatrix[row][column] = 
                (short)((5*_dctmatrix.VMatrixDCT[a][b][row][column])/quantum_chrominance[row][column]/qua);  
          }else if(mod==1){
           if(compo==1)
              quantmatrix[row][column] = 
                (short)((_dctmatrix.YMatrixDCT[a][b][row][column])/quantVector[row][column]/qua);
           else if (compo==2)
              quantmatrix[row][column] = 
                (short)((_dctmatrix.UMatrixDCT[a][b][row][column])/quantVector[row][column]/qua);
           else
              quantmatrix[row][column] = 
                (short)((_dctmatrix.VMatrixDCT[a][b][row][column])/quantVector[row][column]/qua);     
          }
        }   
           
           
    // The same step as in quantitizeBlockY: cell (0,0) is scaled back by qua after both branches.
    quantmatrix[0][0] =(short)(quantmatrix[0][0] * qua);
    return quantmatrix;
  } 
  
  //Abrufen des benötigten Blocks
  public short[][] getBlock(DCTMatrix _dctmatrix, int xBlockC, int yBlockC,int compo){
    
    // This array is discarded, because the branch below replaces the reference with the block
    // stored inside the DCTMatrix. Writing to the returned array therefore changes that DCTMatrix.
    short [][] tempBlock = new short [8][8];
    
    if(compo==1)
      tempBlock=_dctmatrix.YMatrixDCT[xBlockC][yBlockC];
    else if(compo==2)
      tempBlock=_dctmatrix.UMatrixDCT[xBlockC][yBlockC];
    else
      tempBlock=_dctmatrix.VMatrixDCT[xBlockC][yBlockC];
    
    return tempBlock;
  } 
  
} // ende class Quantization
