/*
 * Turns the 8x8 DCT coefficient blocks of a DCTMatrix into quantized values and back. Quantizing
 * divides each coefficient by a table entry and a quality factor, and stores a block's 64 results
 * in the order given by zigZag; dequantizing multiplies and writes each value back to its row and
 * column. The YUV scheme uses luminance and chrominance tables with a factor of 5, while the RGB
 * scheme uses a table derived from row plus column. The constructor builds zigZag and the tables
 * at quality 1, and later initMatrix calls change the tables every YUV method reads, so quantizing
 * and dequantizing need the same table state.
 */
package kom.itbeankit.mm.compression.quantization.model;

import kom.itbeankit.mm.compression.dct.model.DCTMatrix;

public class Quantization{
	/**
	 * Scale that initMatrix applies to both tables; the quantize methods also divide by their own
	 * quality argument, so the YUV divisor is table entry times this field times that argument.
	 */
	private int quality=1;

	private int[][] zigZag;
	private int[][] quantum_luminance;
	private int[][] quantum_chrominance;
	private short[][]quantBlock;
	private short[][][][] YMatrixDCT,UMatrixDCT,VMatrixDCT;
	/**
	 * Defaults returned only by getXNum and getYNum; the quantize methods take block counts from
	 * their input instead.
	 */
	private int xNum=5;
 	private int yNum=10;
 	QuantMatrix quantMatrix;
    DCTMatrix dctMatrix;
    
	public Quantization(){
		zigZag = new int[64][2];
	    quantum_luminance = new int[8][8];
	    quantum_chrominance = new int[8][8];
	    quantBlock=new short[8][8];
	    initZigZag();
	    initMatrix(quality);
	}
	
	/**
	 * Rebuilds both tables as base entry times iquality; with iquality 0 every entry becomes 0,
	 * and later YUV quantizing throws ArithmeticException on the division.
	 */
	public void initMatrix(int iquality){
		int[] table;
		int i, j;
		quality=iquality;

		table = new int[]{
			16, 11, 10, 16, 24, 40, 51, 61,         				   							
			12, 12, 14, 19, 26, 58, 60, 55,         				   												
			14, 13, 16, 24, 40, 57, 69, 56,         				   													
			14, 17, 22, 29, 51, 87, 80, 62,         				   													
			18, 22, 37, 56, 68, 109, 103, 77,       				   													
			24, 35, 55, 64, 81, 104, 113, 92,       				   														
			49, 64, 78, 87, 103, 121, 120, 101,     				   													
			72, 92, 95, 98, 112, 100, 103, 99};
				
				for (i = 0; i <= 7; ++i)
				{
					for (j = 0; j <= 7; ++j)
					{
						// Row-major read: row i, column j is table[j + i*8], so row 1 column 2
						// gives table[10] = 14 at quality 1.
						quantum_luminance[i][j] = table[(j + (i * 8))] * quality;
					}
				}

				table = new int[]
				{17, 18, 24, 47, 99, 99, 99, 99,                         				
					18, 21, 26, 66, 99, 99, 99, 99,                         				
					24, 26, 56, 99, 99, 99, 99, 99,                         				
					47, 66, 99, 99, 99, 99, 99, 99,                         				
					99, 99, 99, 99, 99, 99, 99, 99,                         				
					99, 99, 99, 99, 99, 99, 99, 99,                         				
					99, 99, 99, 99, 99, 99, 99, 99,                         				
					99, 99, 99, 99, 99, 99, 99, 99};

					for (i = 0; i <= 7; ++i)
					{
						for (j = 0; j <= 7; ++j)
						{
							quantum_chrominance[i][j] = table[(j + (i * 8))] * quality;
						}
					}

	}
	
	/**
	 * Entry n holds the {row, column} of the n-th coefficient when walking the anti-diagonals back
	 * and forth from (0,0) to (7,7); entries 0 to 3 give (0,0), (0,1), (1,0), (2,0). The four
	 * whole-matrix methods use it to map between 64-slot order and the 8x8 layout.
	 */
	public void initZigZag()
	{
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

	public int[][] getZigZagMatrix()
	{
	   return zigZag;
	}
	
	public int getXNum(){
		return xNum;
	}
	
	public int getYNum(){
		return yNum;
	}


    /**
     * For each block and zig-zag slot, computes 5*coefficient / table entry / quality with
     * truncating integer division. For example, coefficient 100 at (0,1) with luminance 11 and
     * quality 2 gives 500/11 = 45, then 45/2 = 22. A quality of 0 throws ArithmeticException.
     */
    public QuantMatrix quantitizeYUV(DCTMatrix zIn, int quality){
    	quantMatrix = new QuantMatrix(zIn.XNumber, zIn.YNumber);
	int row, i, k;
    	
        for (i=0; i < zIn.XNumber; i++)
        	for (k=0; k < zIn.YNumber; k++){
                // Output slot row takes the coefficient at the (r, c) given by zigZag, so slot 2
                // reads block position (1,0).
                for (row = 0; row < 64; row++){
                    int r = (int)(zigZag[row][0]);
                    int c = (int)(zigZag[row][1]);
    		
                quantMatrix.QuanY[i][k][row] = (short)(5 * (int)(zIn.YMatrixDCT[i][k][r][c]) / quantum_luminance[r][c] / quality);
                quantMatrix.QuanU[i][k][row] = (short)(5 * (int)(zIn.UMatrixDCT[i][k][r][c]) / quantum_chrominance[r][c] / quality);
                quantMatrix.QuanV[i][k][row] = (short)(5 * (int)(zIn.VMatrixDCT[i][k][r][c]) / quantum_chrominance[r][c] / quality);
		    }
                // the DC coefficient is quantized without the quality factor
                quantMatrix.QuanY[i][k][0] = (short)(5 * (int)(zIn.YMatrixDCT[i][k][0][0]) / quantum_luminance[0][0]);
                // Runs after the inner loop, so it overwrites slot 0; for example, a U DC of 340
                // with chrominance 17 gives 5*340/17 = 100 whatever the quality argument.
                quantMatrix.QuanU[i][k][0] = (short)(5 * (int)(zIn.UMatrixDCT[i][k][0][0]) / quantum_chrominance[0][0]);
                quantMatrix.QuanV[i][k][0] = (short)(5 * (int)(zIn.VMatrixDCT[i][k][0][0]) / quantum_chrominance[0][0]);
		}
    	return quantMatrix;
	}


    /**
     * Builds the RGB table as 1 + 2.5*(1 + row + column), truncated: (0,1) gives 6, (1,1) gives
     * 8.5 cut to 8, and (7,7) gives 38. Entry (0,0) is forced to 1, so the DC term is divided only
     * by quality.
     */
    private short[][] quantizationmatrix(){
        short[][] quantMatrix=new short[8][8];
        int i, j;

        for (i=0; i<8; i++)
        	for (j=0; j<8; j++)
        	quantMatrix[i][j] = (short)(1.0+2.5*(1+i+j));

        quantMatrix[0][0] = 1;
        return quantMatrix;
    }

    /**
     * Like quantitizeYUV but without the factor 5 and with the row-plus-column table, and slot 0
     * keeps its quality division. For example, coefficient 90 at (1,1) with quality 2 gives 90/8 =
     * 11, then 11/2 = 5.
     */
    public QuantMatrix quantitizeRGB(DCTMatrix zIn, int quality){
    	quantMatrix = new QuantMatrix(zIn.XNumber, zIn.YNumber);
        int row, i, k;
        short quantum_matrix[][]=quantizationmatrix();
    	
        for (i=0; i < zIn.XNumber; i++)
        	for (k=0; k < zIn.YNumber; k++){
                for (row = 0; row < 64; row++){
                    int r = (int)(zigZag[row][0]);
                    int c = (int)(zigZag[row][1]);
    		
                quantMatrix.QuanY[i][k][row] = (short)((int)(zIn.YMatrixDCT[i][k][r][c]) / quantum_matrix[r][c] / quality);
                quantMatrix.QuanU[i][k][row] = (short)((int)(zIn.UMatrixDCT[i][k][r][c]) / quantum_matrix[r][c] / quality);
                quantMatrix.QuanV[i][k][row] = (short)((int)(zIn.VMatrixDCT[i][k][r][c]) / quantum_matrix[r][c] / quality);
		    }
		}
    	return quantMatrix;
	}

	
    /**
     * Reverses the zig-zag mapping by multiplying each stored value by the current table entry and
     * dividing by 5, with no quality argument. Truncation from quantizing stays lost: 22 at (0,1)
     * with luminance 11 gives 22*11/5 = 48, not 100.
     */
    public DCTMatrix dequantitizeYUV(QuantMatrix zIn){
    	dctMatrix = new DCTMatrix(zIn.XNumber, zIn.YNumber);
        int row, i, k;
    	int r,c;
    	
        for (i=0; i < zIn.XNumber; i++)
        	for (k=0; k < zIn.YNumber; k++){
                for (row = 0; row < 64; row++){
                    r = (int)(zigZag[row][0]);
                    c = (int)(zigZag[row][1]);
    		
                dctMatrix.YMatrixDCT[i][k][r][c] = (short)((int)zIn.QuanY[i][k][row] * quantum_luminance[r][c] / 5);
                dctMatrix.UMatrixDCT[i][k][r][c] = (short)((int)zIn.QuanU[i][k][row] * quantum_chrominance[r][c] / 5);
                dctMatrix.VMatrixDCT[i][k][r][c] = (short)((int)zIn.QuanV[i][k][row] * quantum_chrominance[r][c] / 5);
		    }
		}
    	return dctMatrix;
	}

    /**
     * Multiplies each stored value by the row-plus-column table entry and writes it back at its
     * row and column; 5 at (1,1) becomes 5*8 = 40.
     */
    public DCTMatrix dequantitizeRGB(QuantMatrix zIn){
    	dctMatrix = new DCTMatrix(zIn.XNumber, zIn.YNumber);
        int row, i, k,r,c;
        short quantum_matrix[][];
        quantum_matrix=quantizationmatrix();
    	
        for (i=0; i < zIn.XNumber; i++)
        	for (k=0; k < zIn.YNumber; k++){
                for (row = 0; row < 64; row++){
                    r = (int)(zigZag[row][0]);
                    c = (int)(zigZag[row][1]);
    		
                dctMatrix.YMatrixDCT[i][k][r][c] = (short)((int)zIn.QuanY[i][k][row] * quantum_matrix[r][c]);
                dctMatrix.UMatrixDCT[i][k][r][c] = (short)((int)zIn.QuanU[i][k][row] * quantum_matrix[r][c]);
                dctMatrix.VMatrixDCT[i][k][r][c] = (short)((int)zIn.QuanV[i][k][row] * quantum_matrix[r][c]);
		    }
		}
    	return dctMatrix;
	}	

    /**
     * Quantizes one block (x, y) in natural row-column order, without zig-zag. A mode of 1 picks
     * Y, 2 picks U and any other value picks V. A flag of 0 uses the YUV formula and tables, 1
     * uses the RGB table, and any other flag leaves the block all zeros.
     */
    public short[][] quantitizeBlock(DCTMatrix dct, int x, int y, int mode, int quality, int flag){
		
        short quan_block[][] = new short[8][8];
        int a, i;
    	short quantum_matrix[][];

    	quantum_matrix=quantizationmatrix();
        for (a=0; a < 8; a++)
        	for (i=0; i < 8; i++){
            quan_block[a][i] = (short)0;
		
		if(flag==0)
		{
	            if (mode == 1) quan_block[a][i] = (short)(5 * (int)dct.YMatrixDCT[x][y][a][i] / quantum_luminance[a][i] / quality);
        	    else if (mode == 2) quan_block[a][i] = (short)(5 * (int)dct.UMatrixDCT[x][y][a][i] / quantum_chrominance[a][i] / quality);
                else quan_block[a][i] = (short)(5 * (int)dct.VMatrixDCT[x][y][a][i] / quantum_chrominance[a][i] / quality);
		}
		else if (flag==1)
		{
               if (mode == 1) quan_block[a][i] = (short)((int)dct.YMatrixDCT[x][y][a][i] / quantum_matrix[a][i] / quality);
        	   else if (mode == 2) quan_block[a][i] = (short)((int)dct.UMatrixDCT[x][y][a][i] / quantum_matrix[a][i] / quality);
               else quan_block[a][i] = (short)((int)dct.VMatrixDCT[x][y][a][i] / quantum_matrix[a][i] / quality);
		}
        }
		// undo the quality division for the DC coefficient
		quan_block[0][0] *= quality;
        // Slot (0,0) was already truncated by the division, so multiplying back only comes close:
        // a DC of 1000 with flag 1 and quality 3 gives 1000/1/3 = 333, then 333*3 = 999.
        return quan_block;
    }

	/**
	 * Returns the DCTMatrix's own block array for (x, y), not a copy, so writing into the result
	 * changes dct; a mode of 1 picks Y, 2 picks U and any other value picks V.
	 */
	public short[][] getBlock(DCTMatrix dct, int x,int y, int mode)
	{
		short [][] block=new short[8][8];
		
		if(mode==1)
			block=dct.YMatrixDCT[x][y];
		else if (mode==2)
			block=dct.UMatrixDCT[x][y];
		else
			block=dct.VMatrixDCT[x][y];

        return block;
	}
	
}
