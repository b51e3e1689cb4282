package kom.itbeankit.util;

/**************************************************************************************************************************
* Class Quicksort
*
* The Quicksort class perform sorting of Bytes, Shorts, integers and floating types using the Quick Sort algorithm
*
* Public methods:
*
*  SortBytes()       : sorts a byte array in ascending order
*  SortBytes()       : sorts a byte array in ascending/descending order
*  SortByteMatrix()  : sorts the columns of an array of byte in ascending order
*  SortByteMatrix()  : sorts the columns of an array of byte in ascending/descending order
*  SortShort()       : sorts a short array in ascending order
*  SortShort()       : sorts a short array in ascending/descending order
*  SortShortMatrix() : sorts the columns of an array of shorts in ascending order
*  SortShortMatrix() : sorts the columns of an array of shorts in ascending/descending order
*  SortInt()         : sorts an integers array in ascending order
*  SortInt()         : sorts an integers array in ascending/descending order
*  SortIntMatrix()   : sorts the columns of an array of integers in ascending order
*  SortIntMatrix()   : sorts the columns of an array of integers in ascending/descending order
*  SortLong()        : sorts a longs array in ascending order
*  SortLong()        : sorts a longs array in ascending/descending order
*  SortLongMatrix()  : sorts the columns of an array of long in ascending order
*  SortLongMatrix()  : sorts the columns of an array of long in ascending/descending order
*  SortFloat()       : sorts a float array in ascending order
*  SortFloat()       : sorts a float array in ascending/descending order
*  SortFloatMatrix() : sorts the columns of an array of float in ascending order
*  SortFloatMatrix() : sorts the columns of an array of float in ascending/descending order
*  SortDouble()      : sorts a double array in ascending order
*  SortDouble()      : sorts a double array in ascending/descending order
*  SortDoubleMatrix(): sorts the columns of an array of double in ascending order
*  SortDoubleMatrix(): sorts the columns of an array of double in ascending/descending order
**************************************************************************************************************************/
public class Quicksort 

 {
  /**
   * All public methods share these static buffers. Byte, short, int and float values are copied
   * into a fresh buffer sized to the input, which then replaces the shared one. Matrix buffers
   * hold only rows 0 and 1.
   */
  private static long[]     LongArray    = new long[20];
  private static double[]   DoubleArray  = new double[20];
  private static long[][]   LongMatrix   = new long[2][20];
  private static double[][] DoubleMatrix = new double[2][20];
  
  /**********************************************************************************************************************************************
  * External methods: do-nothing methods that perform just easy calls to the recursive methods, and were added due to the different type
  * of arguments
  *********************************************************************************************************************************************/
  public static byte[] SortBytes(byte[] A)   
    {return(SortBytes(A, true, A.length-1));}    
  
  public static byte[] SortBytes(byte[] A, boolean Up)   
    {return(SortBytes(A, Up, A.length-1));}   
 
  /**
   * Sorts A[0..N] in place and returns the same array. Elements past N are left untouched.
   */
  public static byte[] SortBytes(byte[] A, boolean Up, int N)
   {
   byte B[]=new byte[A.length];
   LongArray=new long[A.length];
    
   // Widening to long is exact for every integral type, and the narrowing cast back restores the
   // original value.
   for (int i=0; i<=N; i++)
     LongArray[i]=A[i];
   SortingInteger(0, N, Up);
   for (int i=0; i<=N; i++)
     A[i]=(byte)LongArray[i];
    
   return(A);
   }  
 
 /**
  * A[0] must exist. The column count is taken from row 0, and row 1 must be at least as long.
  */
 public static byte[][] SortByteMatrix(byte[][] A)   
    {return(SortByteMatrix(A, true, A[0].length-1));}    
  
  public static byte[][] SortByteMatrix(byte[][] A, boolean Up)   
    {return(SortByteMatrix(A, Up, A[0].length-1));}   
 
  /**
   * Sorts the columns 0..N of rows 0 and 1 by row 0. Any other rows are left as they are.
   */
  public static byte[][] SortByteMatrix(byte[][] A, boolean Up, int N)
   {
   byte B[][]=new byte[2][A[0].length];
   LongMatrix=new long[2][A[0].length];
    
   for (int i=0; i<2; i++)
    for (int j=0; j<=N; j++)
      LongMatrix[i][j]=A[i][j];
   SortingIntegerMatrix(0, N, Up);
   for (int i=0; i<2; i++)  
     for (int j=0; j<=N; j++)
       A[i][j]=(byte)LongMatrix[i][j];
   return(A);
   }  
 
   public static short[] SortShort(short[] A)   
    {return(SortShort(A, true, A.length-1));}    
  
  public static short[] SortShort(short[] A, boolean Up)   
    {return(SortShort(A, Up, A.length-1));}   
 
  public static short[] SortShort(short[] A, boolean Up, int N)
   {
   short B[]=new short[A.length];
   LongArray=new long[A.length];
    
   for (int i=0; i<=N; i++)
     LongArray[i]=A[i];
   SortingInteger(0, N, Up);
   for (int i=0; i<=N; i++)
     A[i]=(short)LongArray[i];
   return(A);
   }  
 
   public static short[][] SortShortMatrix(short[][] A)   
    {return(SortShortMatrix(A, true, A[0].length-1));}    
  
  public static short[][] SortShortMatrix(short[][] A, boolean Up)   
    {return(SortShortMatrix(A, Up, A[0].length-1));}   
 
  public static short[][] SortShortMatrix(short[][] A, boolean Up, int N)
   {
   short B[][]=new short[2][A[0].length];
   LongMatrix=new long[2][A[0].length];
    
   for (int i=0; i<2; i++)
    for (int j=0; j<=N; j++)
      LongMatrix[i][j]=A[i][j];
   SortingIntegerMatrix(0, N, Up);
   for (int i=0; i<2; i++)  
     for (int j=0; j<=N; j++)
       A[i][j]=(short)LongMatrix[i][j];
   return(A);
   }
 
   public static int[] SortInt(int[] A)   
    {return(SortInt(A, true, A.length-1));}    
  
  public static int[] SortInt(int[] A, boolean Up)   
    {return(SortInt(A, Up, A.length-1));}   
 
  public static int[] SortInt(int[] A, boolean Up, int N)
   {
   int B[]=new int[A.length];
   LongArray=new long[A.length];
    
   for (int i=0; i<=N; i++)
     LongArray[i]=A[i];
   SortingInteger(0, N, Up);
   for (int i=0; i<=N; i++)
     A[i]=(int)LongArray[i];
   return(A);
   }  
 
   public static int[][] SortIntMatrix(int[][] A)   
    {return(SortIntMatrix(A, true, A[0].length-1));}    
  
  public static int[][] SortIntMatrix(int[][] A, boolean Up)   
    {return(SortIntMatrix(A, Up, A[0].length-1));}   
 
  public static int[][] SortIntMatrix(int[][] A, boolean Up, int N)
   {
   int B[][]=new int[2][A[0].length];
   LongMatrix=new long[2][A[0].length];
    
   for (int i=0; i<2; i++)
    for (int j=0; j<=N; j++)
      LongMatrix[i][j]=A[i][j];
   SortingIntegerMatrix(0, N, Up);
   for (int i=0; i<2; i++)  
     for (int j=0; j<=N; j++)
       A[i][j]=(int)LongMatrix[i][j];
   return(A);
   }  
 
   public static long[] SortLong(long[] A)   
    {return(SortLong(A, true, A.length-1));}    
  
  public static long[] SortLong(long[] A, boolean Up)   
    {return(SortLong(A, Up, A.length-1));}   
 
  public static long[] SortLong(long[] A, boolean Up, int N)
    {
    // The caller's array replaces the shared buffer, so the sort happens in place and LongArray
    // keeps referring to A afterwards. Later byte, short and int calls replace it with a fresh
    // buffer of their own.
    LongArray=A;
    SortingInteger(0, N, Up);
    return(LongArray);
    }  
 
   public static long[][] SortLongMatrix(long[][] A)   
    {return(SortLongMatrix(A, true, A[0].length-1));}    
  
  public static long[][] SortLongMatrix(long[][] A, boolean Up)   
    {return(SortLongMatrix(A, Up, A[0].length-1));}   
 
  public static long[][] SortLongMatrix(long[][] A, boolean Up, int N)
    {
    // As in SortLong, the caller's matrix becomes the shared buffer. Only rows 0 and 1 are
    // touched, and N may go up to its real row length.
    LongMatrix=A;
    SortingIntegerMatrix(0, N, Up);
    return(LongMatrix);
    }  
 
   public static float[] SortFloat(float[] A)   
    {return(SortFloat(A, true, A.length-1));}    
  
  public static float[] SortFloat(float[] A, boolean Up)   
    {return(SortFloat(A, Up, A.length-1));}   
 
  /**
   * Widening float to double is exact, so the cast back returns each original value.
   */
  public static float[] SortFloat(float[] A, boolean Up, int N)
    {
    float B[]=new float[A.length];
    DoubleArray=new double[A.length];
   
    for (int i=0; i<=N; i++)
     DoubleArray[i]=A[i];
    SortingReals(0, N, Up);
    for (int i=0; i<=N; i++)
     A[i]=(float)DoubleArray[i];
    return(A);
    }  
 
   public static float[][] SortFloatMatrix(float[][] A)   
    {return(SortFloatMatrix(A, true, A[0].length-1));}    
  
  public static float[][] SortFloatMatrix(float[][] A, boolean Up)   
    {return(SortFloatMatrix(A, Up, A[0].length-1));}   
 
  public static float[][] SortFloatMatrix(float[][] A, boolean Up, int N)
    {
    float B[][]=new float[2][A[0].length];
    DoubleMatrix=new double[2][A[0].length];
   
    for (int i=0; i<2; i++)
     for (int j=0; j<=N; j++)
      DoubleMatrix[i][j]=A[i][j];
    SortingRealMatrix(0, N, Up);
    for (int i=0; i<2; i++)
     for (int j=0; j<=N; j++)
      A[i][j]=(float)DoubleMatrix[i][j];
    return(A);
    }  
  
  public static double[] SortDouble(double[] A)   
    {return(SortDouble(A, true, A.length-1));}    
  
  public static double[] SortDouble(double[] A, boolean Up)   
    {return(SortDouble(A, Up, A.length-1));}   
 
  public static double[] SortDouble(double[] A, boolean Up, int N)
    {
    // The caller's array becomes the shared buffer, so the sort is in place. Later float calls
    // replace it with a fresh buffer of their own.
    DoubleArray=A;
    SortingReals(0, N, Up);
    return(DoubleArray);
    }  
 
   public static double[][] SortDoubleMatrix(double[][] A)   
    {return(SortDoubleMatrix(A, true, A[0].length-1));}    
  
  public static double[][] SortDoubleMatrix(double[][] A, boolean Up)   
    {return(SortDoubleMatrix(A, Up, A[0].length-1));}   
 
  public static double[][] SortDoubleMatrix(double[][] A, boolean Up, int N)
    {
    // The caller's matrix becomes the shared buffer. Rows beyond index 1 are ignored.
    DoubleMatrix=A;
    SortingRealMatrix(0, N, Up);
    return(DoubleMatrix);
    }  

  
 /**********************************************************************************************************************************************
 * private method 'SortingInteger()';
 *********************************************************************************************************************************************/
  private static void SortingInteger(int N1, int N2, boolean Up)
   {
   long    x;
   int     i, j;
   boolean Done;

   // One or zero elements are already sorted. This also covers empty input, where N is -1.
   if (N1<N2)
    {
     // The middle element is moved to the pivot end so that sorted input splits evenly.
     j = (N1+N2)>>>1; i = Up ? N2 : N1;
     x = LongArray[j]; LongArray[j] = LongArray[i]; LongArray[i] = x;
     Done = Up;
     // Descending reuses the same comparisons but swaps the roles of the ends. The pivot is taken
     // from N1 and i walks down from N2, so larger values collect at low indices.
     if (Up)
      {
      x   = LongArray[N2]; 
      i   = N1; 
      j   = N2;
     }  
     else
      {
      x   = LongArray[N1]; 
      i   = N2; 
      j   = N1;
      }  
  
     do
      {
       // While Done equals Up, i scans for a value on the wrong side of the pivot. Otherwise j
       // does. Comparisons are strict, so values equal to the pivot stay put and the order among
       // equal values is not kept.
       if (Done==Up)
        {
        if (LongArray[i]>x)
         {
         LongArray[j] = LongArray[i]; 
         Done = !Up;
        }
        }
       else
        if (LongArray[j]<x)
         {
         LongArray[i] = LongArray[j]; 
         Done = Up;
        }  
       
       if (Done==Up)
        if (Up) i++; else i--;
       else
        if (Up) j--; else j++;
      }
     while (i!=j);
     // The hole where i and j meet is the pivot's sorted position, so it is excluded from both
     // recursive calls.
     LongArray[i] = x;
    // Recursion depth grows with the size of the larger part. The middle pivot keeps
    // already-sorted input to a depth of about log N.
    if (N1<i-1) SortingInteger(N1, i-1, Up);
    if (i+1<N2) SortingInteger(i+1, N2, Up);
    }
  }
   
 /**********************************************************************************************************************************************
  * private method 'SortingReals()'
  *********************************************************************************************************************************************/
  private static void SortingReals(int N1, int N2, boolean Up)
    {
    double  x;
    int     i, j;
    boolean Done;

    if (N1<N2)
     {
     j = (N1+N2)>>>1; i = Up ? N2 : N1;
     x = DoubleArray[j]; DoubleArray[j] = DoubleArray[i]; DoubleArray[i] = x;
     Done = Up;
     if (Up)
       {
       x   = DoubleArray[N2];
       i   = N1;
       j   = N2;
       }
     else
       {
       x   = DoubleArray[N1];
       i   = N2;
       j   = N1;
       }
    
      do
       {
        if (Done==Up)
         {
         if (DoubleArray[i]>x)
          {
          DoubleArray[j] = DoubleArray[i];
          Done = !Up;
          }
         }
        else
         if (DoubleArray[j]<x)
          {
          DoubleArray[i] = DoubleArray[j];
          Done = Up;
          }  
  
        if (Done==Up)
         if (Up) i++; else i--;
        else
         if (Up) j--; else j++;
       }
      while (i!=j);
      DoubleArray[i] = x;
      if (N1<i-1) SortingReals(N1, i-1, Up);
      if (i+1<N2) SortingReals(i+1, N2, Up);
     }
   }
  
/**********************************************************************************************************************************************
 * private method 'SortingIntegerMatrix();
 *********************************************************************************************************************************************/
  private static void SortingIntegerMatrix(int N1, int N2, boolean Up)
   {
   long    x1, x2;
   int     i, j;
   boolean Done;

   // The pivot column is saved in x1 and x2 because both of its slots become the hole.
   if (N1<N2)
    {
     Done = Up;
     if (Up)
      {
      x1  = LongMatrix[0][N2]; 
      x2  = LongMatrix[1][N2]; 
      i   = N1; 
      j   = N2;
     }  
     else
      {
      x1   = LongMatrix[0][N1];
	  x2   = LongMatrix[1][N1];
      i   = N2; 
      j   = N1;
      }  
  
     do
      {
       if (Done==Up)
        {
        if (LongMatrix[0][i]>x1)
         {
         LongMatrix[0][j] = LongMatrix[0][i]; 
		 LongMatrix[1][j] = LongMatrix[1][i];
         Done = !Up;
        }
        }
       else
        if (LongMatrix[0][j]<x1)
         {
         LongMatrix[0][i] = LongMatrix[0][j]; 
         LongMatrix[1][i] = LongMatrix[1][j];
		 Done = Up;
        }  
       
       if (Done==Up)
        if (Up) i++; else i--;
       else
        if (Up) j--; else j++;
      }
     while (i!=j);
     // Both rows of the pivot column are written back into the meeting slot.
     LongMatrix[0][i] = x1;
     LongMatrix[1][i] = x2;
    if (N1<i-1) SortingIntegerMatrix(N1, i-1, Up);
    if (i+1<N2) SortingIntegerMatrix(i+1, N2, Up);
    }
  }
   
 /*********************************************************************************************************************************************
  * private method 'SortingRealMatrix();
  ********************************************************************************************************************************************/
  private static void SortingRealMatrix(int N1, int N2, boolean Up)
    {
    double  x1, x2;
    int     i, j;
    boolean Done;

    if (N1<N2)
     {
     Done = Up;
     if (Up)
       {
       x1  = DoubleMatrix[0][N2];
	   x2  = DoubleMatrix[1][N2];
       i   = N1;
       j   = N2;
       }
     else
       {
       x1  = DoubleMatrix[0][N1];
	   x2  = DoubleMatrix[1][N1];
       i   = N2;
       j   = N1;
       }
    
      do
       {
        if (Done==Up)
         {
         if (DoubleMatrix[0][i]>x1)
          {
          DoubleMatrix[0][j] = DoubleMatrix[0][i];
		  DoubleMatrix[1][j] = DoubleMatrix[1][i];
          Done = !Up;
          }
         }
        else
         if (DoubleMatrix[0][j]<x1)
          {
          DoubleMatrix[0][i] = DoubleMatrix[0][j];
		  DoubleMatrix[1][i] = DoubleMatrix[1][j];
          Done = Up;
		  }  
  
        if (Done==Up)
         if (Up) i++; else i--;
        else
         if (Up) j--; else j++;
       }
      while (i!=j);
      DoubleMatrix[0][i] =x1;
	  DoubleMatrix[1][i] =x2;
      if (N1<i-1) SortingRealMatrix(N1, i-1, Up);
      if (i+1<N2) SortingRealMatrix(i+1, N2, Up);
     }
   }
  
 }
