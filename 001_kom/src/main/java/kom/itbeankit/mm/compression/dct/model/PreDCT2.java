package kom.itbeankit.mm.compression.dct.model;

/**
 * This class allows to Encode and decode a DCT video
 * It contains the basic algorithm for the DCT
 */

public class PreDCT2
{

	/** 
    Dimension of the matrix 
	 */
    public  int N = 8;
	
	/** 
	 Number of rows of the matrix to DCT, horizontal size of the video
	 */	
	public int ROWS;
        /**
	 Number of cols of the matrix to DCT, vertical size of the video
	 */	
	public int COLS;
        /**
	 Quality passed to initMatrix
	 */	
	public int QUALITY = 1;
	
   
	
	
        /**Default constructor
         * Calls the precalculation of the matrix
         */
	public PreDCT2(){
            // The Quality argument is ignored, and the fields c and cT are declared after the
            // constructor. Java runs field initializers before the constructor body, so the arrays
            // already exist when initMatrix runs.
            initMatrix (QUALITY);
        }
	
    /** Method to do some pre-calculation of the matrix for the DCT calculation.
     * Calculates the matrix c and its transposed matrix cT
	 */
    private void initMatrix(int Quality)
    {
        
	for (int j=0; j<N; ++j){
		c[0][j] = 1.0/Math.sqrt((double) N);
                cT[j][0] = c[0][j] ;
	}
        
        for (int i=1; i<8 ;++i){
            for (int j=0; j<8 ; ++j){
                // The (2j+1)*i*pi/16 basis with 0.5 scaling for rows 1 to 7 and 1/sqrt(8) for row
                // 0 gives an orthonormal C.
                c[i][j] = Math.sqrt(0.25) * Math.cos( ((2*j)+1)* i * Math.PI/ 16);
                cT[j][i] = c[i][j];
            }
        }
    }


    /**Method that does the forward DCT over a Block
    *@param image Block array of colour components values.
    @return double result. Array with the result of the DCT.
    */
    public double[][] forwardDCT(int[][] image ){
        
        double[][] result= new double [N][N];
        double temp[][] = new double[N][N];
        
        double sum;
        
        //temp = (X - 128) x C transposed
        for (int i=0; i<N; ++i)
            for (int j=0; j<N ; ++j){
                temp[i][j] = 0.0;
                for (int k=0; k<N ; ++k)
                    temp [i][j] += (image[i][k]-128) * cT [k][j] ;
            }
        
        //Y = C x temp
        for (int i=0; i<N; ++i)
            for (int j=0; j<N ; ++j){
                sum=0.0;
                for (int k=0; k<N ; ++k)
                    sum+= c[i][k] * temp [k][j] ;
                result[i][j]=sum;
            }
        return result;
         
    }
    
    /**Method to do the inverse DCT calculated on values of the colour components
     * 
     * @param image Block to operate
     * @return int [][] pixels
     */
    public int[][] inverseDCT(short[][] image){
       
        int[][] pixels = new int[N][N];
        
        //temp = X x C
        double[][] temp = new double[N][N];
        for (int i=0; i<N; ++i)
            for (int j=0; j<N ; ++j){
                temp[i][j]=0.0;
                
                for (int k=0; k<N ; ++k)
                    temp[i][j] += (image[i][k]) * c[k][j];
            }
        //C transposed x temp, shifted by 128 and clamped to 0..255
        for (int i=0; i<N; ++i)
            for (int j=0; j<N ; ++j){
                double sum=0.0;
                for (int k=0; k<N ; ++k)
                    sum+= cT[i][k] * temp[k][j];
                
                sum+=128.0;
                // Values are clamped to 0..255 because rounding error and quantised coefficients
                // can push a reconstructed sample out of range.
                if (sum>255.0)
				pixels[i][j] = (int) Math.rint(255);
                else if ( sum < 0.0) pixels[i][j] = (int) Math.rint(0);
                
                else pixels[i][j] = (int) Math.round(sum);
           }
        return pixels;
    }

     
    /** 
        Transposed DCT calculation Matrix
	 */
    public double[][] cT = new double[N][N]; 
    
	/** 
        This is the variable for the DCT calculation, the analog of the first Matrix
	 */	
    public double [][] c = new double[N][N]; 
	/** 
     This is the variable for the DCT calculated on a 8x8 Block
	 */	
    public int [][]resultDCT = new int[ROWS][COLS]; 
    
}
