package kom.itbeankit.mm.compression.dct.model;

/** 
 * Pre calculation of the matrixs to calculate the DCT
 */
public class PreDCT 
{
    /**
     * Constructor that calls the method initMatrix
     */
    
    public PreDCT(){
        // The arguments 2.0, 1.0 and 16.0 give the cosine argument (2j+1)*i*pi/16, which is the
        // standard 8-point DCT-II basis, the same one PreDCT2 uses.
        initMatrix(QUALITY,2.0,1.0,16.0);
    } 

    /**
     * Sets the equation constants for the DCT calculation
     * @param a
     * @param b
     * @param c
     * @param d
     * @param e
     * @param f
     */
    public void setDCTConstants(double a,double b,double c,double d,double e,double f)    
    {
      aConst=a;
      bConst=b;
      cConst=c;
      dConst=d;
      eConst=e;
      fConst=f;
    }
    /**
     * Initialisation of matrix values for the DCT calculation
     * @param QUALITY
     * @param b factor of the sample index in the cosine argument
     * @param offset offset added in the cosine argument
     * @param d divisor of the cosine argument
     */
    public void initMatrix(int QUALITY,double b,double offset,double d){
        // Row 0 uses 1/sqrt(8) for every sample and the other rows use sqrt(2/8) = 0.5, which
        // makes c orthonormal, so cT is its inverse.
        System.out.println("dins initMatrix");
	for (int j=0; j<N; j++){
		c[0][j] = 1.0/Math.sqrt((double) N);
                cT[j][0] = c[0][j] ;
        }
        // The loop bound is hard-coded as 8 rather than N, so this is correct only while N stays
        // 8.
        for (int i=1; i<8 ;++i){
            for (int j=0; j<8 ; ++j){
                // The QUALITY argument is never used in this method.
                c[i][j] = Math.sqrt(0.25) * Math.cos( ((b*j)+offset) * i * Math.PI/ d);
                cT[j][i] = c[i][j];
            }
        }
    }
    /**
	 * The function that takes an eight by eight block of 
	 * pixels as input and outputs an eight by eight array of 
	 * DCT coefficients
     * @param imagearray matrix to operate
     * @return result of the DCT calculated on imagearray
     */
    public double[][] forwardDCTNew (int imagearray[][]){
        double temp1;
        double result[][]= new double [N][N];
        for (int i=0;i<8; i++){
           for (int j=0; j<8; j++){
               result [i][j]=0.0;  
           }
        }
        for (int u=0; u<8; u++){
            for (int v=0; v<8; v++){
                for (int x=0; x<8; x++){
                    for (int y=0; y<8; y++){
                        // The input is shifted by -128 to center 0..255 samples around 0, the same
                        // as in forwardDCT.
                        temp1 = 0.25 * (
                        Math.cos( ( (double) ( ((aConst * (double) x) + bConst) * u) * Math.PI) / (double) cConst )  *
                        Math.cos( ( (double) ( ((dConst * (double) y) + eConst) * v) * Math.PI) / (double)fConst   ) *
                        (imagearray [x][y]-128));
                        result [u][v] = result [u][v] + temp1;
                    }
                }
                // Dividing once for u==0 and once for v==0 applies the 1/sqrt(2) normalisation per
                // axis, so the DC term is divided by 2.
                if (u==0)
                    result [u][v] = result [u][v] / Math.sqrt(2.0);
                if (v==0)
                    result [u][v] = result [u][v] / Math.sqrt(2.0);
            }
        }
        return result;
	}
   
    /**
     * Method that does the forward DCT over a Block
     * @param image Block array of colour components values. 
     * @return Result of the DCT
     */
    public double [][] forwardDCT(int image[][] ){
        double[][] result= new double [N][N];
        double temp[][] = new double[N][N];
        
        double sum;
        
         //       temp = (X - 128) * C transposada
        for (int i=0; i<N; i++)
            for (int j=0; j<N ; j++){
                temp[i][j] = 0.0;
                for (int k=0; k<N ; k++)
                	temp [i][j] += ( ((double) image[i][k] ) -128.0) * cT [k][j] ;
            }
        
        //       Z = C * temp
        for (int i=0; i<N; i++)
            for (int j=0; j<N ; j++){
                sum=0.0;
                for (int k=0; k<N ; k++)
                	sum+= c[i][k] * temp [k][j] ;
                result[i][j]=sum;
            }
        
        
        return result;
         
    }
    
    /**
     * Method to do the inverse DCT calculated on values of the colour components
     * @param image Block to operate
     * @return int[][] result
     */
    public int[][] inverseDCTNew (short image[][]){
        double temp1;
        int result [][] =new int [N][N];
        double result2[][]= new double [N][N];
        for (int i=0;i<8; i++){
           for (int j=0; j<8; j++){
               result [i][j]=0;  
               result2 [i][j]=0;  
           }
        }
        for (int x=0; x<8; x++){
            for (int y=0; y<8; y++){
                for (int u=0; u<8; u++){
                    for (int v=0; v<8; v++){
                        temp1 = (
                        Math.cos( ( (double) ( ((aConst * (double) x) + bConst) * u) * Math.PI) / (double) cConst )  *
                        Math.cos( ( (double) ( ((dConst * (double) y) + eConst) * v) * Math.PI) / (double) fConst   ) *
                        image [u][v]);
                        if (u==0)
                            temp1 = temp1 / Math.sqrt(2.0);
                        if (v==0)
                            temp1 = temp1 / Math.sqrt(2.0);
                        result2 [x][y] = result2 [x][y] + temp1;
                    }
                }
                result2 [x][y] = result2 [x][y] / 4.0;
                // This is truncated rather than rounded and not clamped, so values can fall
                // outside 0..255.
                result [x][y] = (int)(result2 [x][y] + 128.0);
		
            }
        }
        
        return result; 
    }
    
   /**
     * Method to do the inverse DCT calculated on values of the colour components
     * @param image Block to operate
     * @return int[][] result
     */ 
    public int[][] inverseDCT(short image[][]){
        int[][] pixels = new int[N][N];
        
        double[][] temp = new double[N][N];
        // temp = X * C
        for (int i=0; i<N; i++)
            for (int j=0; j<N ; j++){
                temp[i][j]=0.0;
                
                for (int k=0; k<N ; k++)
                	temp [i][j] += image [i][k] * c [k][j];
            }
        
        // Z = C transposada * temp, shifted by 128 and clamped to 0..255
        for (int i=0; i<N; i++)
            for (int j=0; j<N ; j++){
                double sum=0.0;
                for (int k=0; k<N ; k++)
                	sum+= cT[i][k] * temp[k][j];
		// The 128 is added back to undo the shift applied in the forward transform.
		sum+=128.0;
	      if (sum < 0.0) 
	      {
	    	pixels[i][j] = 0;
	      }
        else if ( sum > 255) 
        {
        	pixels[i][j] = 255;
        	}
        else pixels[i][j] = (int) Math.round(sum); 
              }
        return pixels;
    }

    /**
    Dimension of the matrix 
     */
    protected  int N = 8;
    
	/** 
	 Number of rows of the matrix to DCT, horizontal size of the video
	 */	
   protected int ROWS;
   
	/** 
	 Number of cols of the matrix to DCT, vertical size of the video
	 */	
    protected int COLS;
    
    /**
	 Quality passed to initMatrix
	 */	
    protected int QUALITY = 1;
    /**
	 This is the variable for the DCT calculation, the analog of the first Matrix.
	 Pre-calculated
	 */	
    protected double c[][] = new double[N][N]; 
    
    /**
	 This is the variable for the DCT calculation, the analog of the first transposed Matrix.
	 Pre-calculated
	 */	
    protected double cT[][] = new double[N][N];     
    
	/** 
     This is the variable for the DCT calculated on a 8x8 Block
	 */	
    protected int resultDCT [][] = new int[ROWS][COLS]; 

	/** 
      Constant a of the equation.
	 */	
    protected double aConst; 

	/** 
     Constant b of the equation.
	 */		
    protected double bConst;
    
	/** 
     Constant c of the equation.
	 */	    
    protected double cConst;

	/** 
     Constant d of the equation.
	 */	    
    protected double dConst;

	/** 
     Constant e of the equation.
	 */	
    protected double eConst;   

	/** 
     Constant f of the equation.
	 */	
    protected double fConst;
     
}
