/*
 * Computes the orthonormal 8×8 two-dimensional DCT of a pixel block, and its inverse, by matrix
 * products with a precomputed cosine matrix c and its transpose cT. The constructor fills both
 * matrices once; forwardDCT returns c·(M−128)·cT, and inverseDCT returns cT·X·c shifted back by
 * 128, rounded and clamped to 0–255. For example, a block of all 200s gives 576 at [0][0] and
 * zeros elsewhere, and inverseDCT turns that back into 200 everywhere.
 */
package kom.itbeankit.applet.jpeg;

public class PreDCT2 {
	
	public int N = 8;
	public int ROWS;
    public int COLS;

	public int QUALITY = 1;

	/**
	 * Row 0 is 1/√8 ≈ 0.354 and row i≥1 is 0.5·cos((2j+1)iπ/16), so c[1][0] ≈ 0.490; field
	 * initializers run in order, so N must be declared before these arrays.
	 */
	public double c[][] = new double[N][N];
	public double cT[][]= new double[N][N];
	
    public int resultDCT[][] = new int[ROWS][COLS];

	public PreDCT2() {
		initMatrix(QUALITY);
	}
	
	
	private void initMatrix(int quality) {
		for (int i = 0; i < N; i++) {
			c[0][i] = 1 / Math.sqrt(N);
			cT[i][0] = c[0][i];
		}
		
		for (int i = 1; i < 8; i++) 
			for (int j = 0; j < 8; j++) {
				c[i][j] = Math.sqrt(0.25) * Math.cos((((2.0 * j) + 1.0) * i * Math.PI)/16.0);
				cT[j][i] = c[i][j];
			}
	}

	public double[][] forwardDCT(int matrix[][]) {
		double result[][] = new double[N][N];
		double temp[][] = new double[N][N];

		for (int i = 0; i < N; i++) //value for m
			for (int j = 0; j < N; j++) { //value for n
				temp[i][j] = 0.0;
				for (int k = 0; k < N; k++) {
					// Subtracting 128 centres 0–255 pixels around zero, so a flat block of 128s
					// gives all-zero coefficients.
					temp[i][j] += (matrix[i][k] - 128) * cT[k][j];
				}
			}

		for (int i = 0; i < N; i++)
			//value for m, dot product
			for (int j = 0; j < N; j++) { //value for n
				double sum = 0.0;
				for (int k = 0; k < N; k++) {
					sum += c[i][k] * temp[k][j];
				}
				result[i][j] = sum;
			}
		
		return result;
	}
	

	public int[][] inverseDCT(short m2[][]) {
    	int resultDCT[][] = new int[N][N];
    	
    	double m22[][] = new double[N][N];
		double temp[][] = new double[N][N];
    
		for (int i = 0; i < N; i++) { //value for m, dot product
			for (int j = 0; j < N; j++) { //value for n
				temp[i][j] = 0.0;
				for (int k = 0; k < N; k++) {
					// This first pass is m2·c, and the second is cT·(m2·c), which undoes
					// forwardDCT because c is orthonormal.
					temp[i][j] += m2[i][k] * c[k][j];
				}
			}
		}

		for (int i = 0; i < N; i++) {
			//value for m, dot product
			for (int j = 0; j < N; j++) { //value for n
				double sum = 0.0;
				for (int k = 0; k < N; k++) {
					sum += cT[i][k] * temp[k][j];
				}
				// Adding 128 back reverses the shift made in forwardDCT before the value is
				// clamped.
				m22[i][j] = sum + 128.0;
			
				// clamp to the 0..255 pixel range
				if (m22[i][j] < 0)
					resultDCT[i][j] = 0;
				else if (m22[i][j] > 255)
					resultDCT[i][j] = 255;
				else resultDCT[i][j] = (int)Math.round(m22[i][j]);

			}
		}
				
	
		return resultDCT;
	}
	
}
