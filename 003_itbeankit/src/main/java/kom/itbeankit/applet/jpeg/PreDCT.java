package kom.itbeankit.applet.jpeg;

/**
 * Class estimates the Discrete Cosine Transform and Fast Discrete Cosine Transform equation
 */

public class PreDCT {
	
	/**
	 * This is the block size. Several loops hard-code 8 instead of using N, so both must stay
	 * equal.
	 */
	protected int N = 8;
	
    protected int ROWS;
    protected int COLS;

	protected int QUALITY = 1;

	/**
	 * c is the basis matrix and cT its transpose; forwardDCT computes c·(M−128)·cT.
	 */
	protected double c[][] = new double[N][N];
	protected double cT[][]= new double[N][N];
	
    /**
     * ROWS and COLS are still 0 here, so this array is 0 by 0.
     */
    protected int resultDCT[][] = new int[ROWS][COLS];

    
    //equation constants
	protected double aConst, bConst, cConst, dConst, eConst, fConst;
		

	public PreDCT() {
		// The default constants give cos((2j+1)iπ/16), the 8-point DCT basis.
		initMatrix(QUALITY,2.0,1.0,16.0);
	}
	
	/**
	 * Sets the constants of the equation
	 */
	public void setDCTConstants(double a, double b, double c, double d, double e, double f)
	{
		// Only forwardDCTNew and inverseDCTNew read these. Until set they are 0, and c and cT stay
		// unchanged until initMatrix runs again.
		aConst = a;
		bConst = b;
		cConst = c;
		dConst = d;
		eConst = e;
		fConst = f;
	}
	
	/**
	 * Initial all of variable in DCT and FDCT equation 
	 */
	
	public void initMatrix(int quality,double arg1, double arg2, double arg3) {
		System.out.println("dins initMatrix");
		
		for (int i = 0; i < N; i++) {
			// Row 0 is 1/√8 ≈ 0.3536 and the other rows use √0.25 = 0.5; with the default
			// arguments this makes c orthonormal.
			c[0][i] = 1 / Math.sqrt(N);
			cT[i][0] = c[0][i];
		}
		
		for (int i = 1; i < 8; i++) 
			for (int j = 0; j < 8; j++) {
				c[i][j] = Math.sqrt(0.25) * Math.cos((((arg1 * j) + arg2) * i * Math.PI)/ arg3);
				cT[j][i] = c[i][j];
			}
	}

	/**
	 * DCT Equations
	 */
	
	public double[][] forwardDCTNew(int matrix[][]) {
		double result[][] = new double[N][N];

		for (int i = 0; i < 8; i++) { //value for m
			for (int j = 0; j < 8; j++) { //value for n
				result[i][j] = 0.0;
			}
		}
		
		//DCT transform
			for (int m = 0; m < 8; m++)     // arg 1. X vector
				for (int n = 0; n < 8; n++) { // arg 2 Y vector
					for (int i = 0; i < 8; i++)
						for (int j = 0; j < 8; j++) {
							// The 0.25 factor and the 1/√2 factors at m = 0 or n = 0 give the 2D
							// normalization. For a flat block of 200, the DC term is 0.25·64·72/2
							// = 576.
							double argumen = 0.25 * 
											(Math.cos(((aConst * i) + bConst) * m * Math.PI / cConst) *
											Math.cos(((dConst * j) + eConst) * n * Math.PI / fConst) * 
											(matrix[i][j]-128));
							result[m][n] = result[m][n] + argumen;
						}
					if (m == 0) result[m][n] = result[m][n] / Math.sqrt(2);
					if (n == 0) result[m][n] = result[m][n] / Math.sqrt(2);
					
				}			
		
		return result;
	}
	
	
	
	/**
	 * Fast Discrete Cosine Transform equation
	 */
	
	
	public double[][] forwardDCT(int matrix[][]) {
		double result[][] = new double[N][N];
		double temp[][] = new double[N][N];

		for (int i = 0; i < N; i++) { //value for m
			for (int j = 0; j < N; j++) { //value for n
				temp[i][j] = 0.0;
				for (int k = 0; k < N; k++) {
					// Subtracting 128 centres the 0..255 samples around zero.
					temp[i][j] += ((matrix[i][k] - 128.0)) * cT[k][j];
				}
			}
		}

		for (int i = 0; i < N; i++) {
			//value for m, dot product
			for (int j = 0; j < N; j++) { //value for n
				double sum = 0.0;
				for (int k = 0; k < N; k++) {
					sum += c[i][k] * temp[k][j];
				}
				result[i][j] = sum;
			}
		}
		
		return result;
	}
	
	/**
	 * 
	 * IDCT equation
	 */
	
	
	public int[][] inverseDCTNew(short m2[][]) {
    	int anotherM2[][] = new int[N][N];
    	double argument;
		double m22[][] = new double[N][N];
		
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				anotherM2[i][j] = 0;
				m22[i][j] = 0.0;
			}			
		
		}
		
			for (int m = 0; m < 8; m++)     // arg 1 X vector
				for (int n = 0; n < 8; n++) { // arg 2 Y vector
					for (int i = 0; i < 8; i++)
						for (int j = 0; j < 8; j++) {
							 argument = 
								 (
										 Math.cos(((aConst * m) + bConst) * i * Math.PI / cConst) *
								   		Math.cos(((dConst * n) + eConst) * j * Math.PI / fConst) * (m2[i][j]));
	
							// The 1/√2 factors at i = 0 or j = 0 and the final /4 mirror the
							// forward normalization.
							if (i == 0) 
								argument = argument / Math.sqrt(2);
							if (j == 0) 
								argument = argument / Math.sqrt(2);
							
							m22[m][n] = m22[m][n] + argument;
						}
				
					m22[m][n] = m22[m][n] / 4.0;					
					// No clamping happens here, and the cast truncates toward zero.
					anotherM2[m][n] = (int)(m22[m][n] + 128.0);
		}
	
		return anotherM2;
	}
	
	/**
	 * This is the inverse of forwardDCT: cT·F·c plus 128, rounded and clamped to 0..255. A DC of
	 * 576 alone gives 576/8 + 128 = 200 for every pixel.
	 */
	public int[][] inverseDCT(short m2[][]) {
    	int anotherM2[][] = new int[N][N];
    	
    	double m22[][] = new double[N][N];
		double temp[][] = new double[N][N];
    
		for (int i = 0; i < N; i++) { //value for m, dot product
			for (int j = 0; j < N; j++) { //value for n
				temp[i][j] = 0.0;
				for (int k = 0; k < N; k++) {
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
				m22[i][j] = sum + 128.0;
			
				// clamp to the 0..255 pixel range
				if (m22[i][j] < 0)
					anotherM2[i][j] = 0;
				else if (m22[i][j] > 255)
					anotherM2[i][j] = 255;
				else anotherM2[i][j] = (int)Math.round(m22[i][j]);
				
			}
		}
				
	
		return anotherM2;
	}
	
}
