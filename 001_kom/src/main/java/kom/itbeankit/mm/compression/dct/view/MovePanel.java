/*
 * Holds an 8x8 grid of RefImg cells and the arithmetic for showing a block's inverse DCT step by
 * step. setBlockR/G/B store one coefficient matrix per colour channel. calcul2 then rebuilds the
 * block by adding the coefficients' cosine terms one at a time in the order listed in zigZag,
 * keeping a snapshot after each, so Rval[c], Gval[c] and Bval[c] hold the block built from the
 * first c+1 coefficients. calcul fills RRval, GGval and BBval with the 64 cosine basis patterns,
 * scaled by 128 and offset by 127. newStep and setBasic hand finished matrices to one RefImg cell
 * for display.
 */
package kom.itbeankit.mm.compression.dct.view;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Panel;

public class MovePanel extends Panel
{
    // matriz de 8*8 RefImg
    private double[][] matrixR, matrixG, matrixB; // values R,G,B for my image
    /**
     * Snapshots indexed [c][x][y]: the clamped partial reconstruction after step c of calcul2.
     */
    double[][][] Rval, Gval, Bval;
    /**
     * Basis patterns indexed [a][b][i][j]: frequency (a,b) at pixel (i,j).
     */
    double[][][][] RRval, GGval, BBval;
    /**
     * Running unclamped sums that calcul2 adds each coefficient's term into.
     */
    double[][] rval, gval, bval; // valores estaticos, loq os pinto
    RefImg[][] RI;
    private int[][] zigZag;
    double[][][] LastImage;

    public MovePanel()
    {
      matrixR=new double[8][8];
      matrixG=new double[8][8];
      matrixB=new double[8][8];
      Rval=new double[64][8][8];
      Gval=new double[64][8][8];
      Bval=new double[64][8][8];
      RRval=new double[8][8][8][8];
      GGval=new double[8][8][8][8];
      BBval=new double[8][8][8][8];
      rval=new double[8][8];
      gval=new double[8][8];
      bval=new double[8][8];
      RI=new RefImg[8][8]; //8*8 matrix of images...
      zigZag=new int[64][2];
      LastImage = new double[3][8][8];
      setBackground(Color.white);
      setSize(320,320);
      setLayout(new GridLayout(8,8));
      // The zigZag table must be filled before calcul2 runs, and filling it here in the
      // constructor ensures that.
      initzigZagMatrix();
            for(int a=0;a<8;a++)
        for(int b=0;b<8;b++)
        {
            // GridLayout(8,8) fills rows left to right, so RI[a][b] appears in row a, column b.
            RI[a][b]=new RefImg(a,b);
            add(RI[a][b]);
        }
    }

    public void calcul()
    {
System.out.println("dins calcul");
// falta decidir el color 2:  R, G, B ???
      for (int a=0; a<8;a++)
            for (int b=0;b<8;b++)
                for (int i=0;i<8;i++)
                    for (int j=0;j<8;j++)
                    { // resta de 128 ???. No: dejo inicialmente...
                      RRval[a][b][i][j]=0;
                      GGval[a][b][i][j]=0;
                      BBval[a][b][i][j]=0;
                    }
      for (int a=0; a<8; a++)
        for (int b=0;b<8;b++) // u,v
          for (int i=0;i<8;i++)
            for (int j=0;j<8;j++) // i=x, j=y
            {
// Example: a=b=0 gives cos 0 * cos 0 = 1, so 128+127 = 255 at every pixel; a=1, b=0, i=0 gives
// cos(pi/16) ≈ 0.981, and 128*0.981 ≈ 125.5 floors to 125, plus 127 = 252. Values range from -1 to
// 255, and all three channels get the same pattern.
RRval[a][b][i][j]=(int) Math.floor(
        (128*(Math.cos(((2*i+1)*a*Math.PI)/16)*
        Math.cos(((2*j+1)*b*Math.PI)/16))))+127;
GGval[a][b][i][j]=(int) Math.floor(
          (128*(Math.cos(((2*i+1)*a*Math.PI)/16)*
          Math.cos(((2*j+1)*b*Math.PI)/16))))+127;
BBval[a][b][i][j]=(int) Math.floor(
          (128*(Math.cos(((2*i+1)*a*Math.PI)/16)*
          Math.cos(((2*j+1)*b*Math.PI)/16))))+127;
            }
    }
    public void calcul2() // igyal a zig-zag si lleno con 0 los no puestos
    {
System.out.println("dins calcul2");
      double Buv, Guv, Ruv;
      double Valorvrx=0, Valorvrg=0, Valorvrb=0,
        Valorax=0, Valorag=0, Valorab=0; // valor por posicion de mi cuadrado...
      // Clears both the snapshots and the running sums, so a repeated call starts from zero
      // instead of adding onto the previous reconstruction.
      for (int c=0;c<64; c++)
        for (int i=0;i<8;i++)
            for (int j=0;j<8;j++)
            {
      Rval[c][i][j]=0; //valores estaticos, los pinto...
      Gval[c][i][j]=0; //valores estaticos, los pinto...
      Bval[c][i][j]=0; //valores estaticos, los pinto...
      rval[i][j]=0; //valores estaticos, los pinto...
      gval[i][j]=0; //valores estaticos, los pinto...
      bval[i][j]=0; //valores estaticos, los pinto...
            }
      for (int c=0;c<64;c++)
      {
        // (a,b) is the next coefficient position from the table: c=1 gives (0,1), c=2 gives (1,0).
        int a=zigZag[c][0]; int b=zigZag[c][1];
        double da, db;
        da=a;
        db=b;
        // The coefficients read inside come from matrixR/G/B at (a,b) and stay the same over all
        // 64 pixels. They must be set with setBlockR/G/B first, otherwise the constructor's zero
        // matrices give an all-black block.
        for (int x=0;x<8;x++) // valor x,y
          for (int y=0;y<8;y++)
          {
            // avr instead of nodes...
            Buv=matrixB[a][b];
            // avr in G, B
            Guv=matrixG[a][b];
            // avr in R
            Ruv=matrixR[a][b];
        // 0.25 = (2/N)*(2/N) (N=8 -> 2/8)
            double teta = 0.25*(Math.cos(((2*x+1)*da*Math.PI)/16)*
              Math.cos(((2*y+1)*db*Math.PI)/16));
            // teta includes the 2/N factor for N=8; each zero index is divided by sqrt 2 below, so
            // the (0,0) term uses 0.25/2 = 0.125. Example: a (0,0) coefficient of 1024 adds 128 to
            // every pixel.
            Valorvrx=teta*Ruv;
            Valorvrg=teta*Guv;
            Valorvrb=teta*Buv;
            // para quitar las franjas pequeñas...
            if (db==0)
            {      Valorvrx=Valorvrx/Math.sqrt(2);      Valorvrg=Valorvrg/Math.sqrt(2);      Valorvrb=Valorvrb/Math.sqrt(2);    }
            if (da==0)
            {      Valorvrx=Valorvrx/Math.sqrt(2);      Valorvrg=Valorvrg/Math.sqrt(2);      Valorvrb=Valorvrb/Math.sqrt(2);    }
            rval[x][y]=rval[x][y]+Valorvrx;
            gval[x][y]=gval[x][y]+Valorvrg;
            bval[x][y]=bval[x][y]+Valorvrb;
            // The snapshot is taken right after coefficient c is added, so Rval[c] is the partial
            // inverse transform with c+1 terms.
            Rval[c][x][y]=rval[x][y];
            Gval[c][x][y]=gval[x][y];
            Bval[c][x][y]=bval[x][y];
            // Only the snapshot is clamped to 0..255; the running sum stays unclamped so later
            // partial sums match the inverse DCT.
            if (Rval[c][x][y]>255)
            {
System.out.println("-"+rval[x][y]+"-");
              Rval[c][x][y]=255;
            }
            if (Gval[c][x][y]>255)
            {
              Gval[c][x][y]=255;
            }
            if (Bval[c][x][y]>255)
            {
              Bval[c][x][y]=255;
            }
            if (Rval[c][x][y]<0)
            {
              Rval[c][x][y]=0;
            }
            if (Gval[c][x][y]<0)
            {
              Gval[c][x][y]=0;
            }
            if (Bval[c][x][y]<0)
            {
              Bval[c][x][y]=0;
            }
          } // for x,y
      } // for c
System.out.println("valor 63:"+Rval[63][5][5]);
    } // calcul2
    /**
     * Returns the stored snapshot for step a (0..63) itself, not a copy, so changes made by the
     * caller stay in it until the next calcul2.
     */
    public double[][] getBlockB(int a)
    {
      return Bval[a];
    }
    public double[][] getBlockG(int a)
    {
      return Gval[a];
    }
    public double[][] getBlockR(int a)
    {
      return Rval[a];
    }
    /**
     * Zeroes only the running sums; calcul2 clears these itself, together with the snapshots.
     */
    public void initmatrixs()
    {
      for (int i=0;i<8;i++)
        for (int j=0;j<8;j++)
        {
        rval[i][j]=0;
        gval[i][j]=0;
        bval[i][j]=0;
        }
    }
    private void initzigZagMatrix()
    {
// Entry c gives the (a,b) position of the c-th coefficient that calcul2 adds; the list starts
// (0,0), (0,1), (1,0), (2,0) and ends at (7,7).
zigZag[0][0]=0;
zigZag[0][1]=0;
zigZag[1][0]=0;
zigZag[1][1]=1;
zigZag[2][0]=1;
zigZag[2][1]=0;
zigZag[3][0]=2;
zigZag[3][1]=0;
zigZag[4][0]=1;
zigZag[4][1]=1;
zigZag[5][0]=0;
zigZag[5][1]=2;
zigZag[6][0]=0;
zigZag[6][1]=3;
zigZag[7][0]=1;
zigZag[7][1]=2;
zigZag[8][0]=2;
zigZag[8][1]=1;
zigZag[9][0]=3;
zigZag[9][1]=0;
zigZag[10][0]=4;
zigZag[10][1]=0;
zigZag[11][0]=3;
zigZag[11][1]=1;
zigZag[12][0]=2;
zigZag[12][1]=2;
zigZag[13][0]=1;
zigZag[13][1]=3;
zigZag[14][0]=0;
zigZag[14][1]=4;
zigZag[15][0]=0;
zigZag[15][1]=5;
zigZag[16][0]=1;
zigZag[16][1]=4;
zigZag[17][0]=2;
zigZag[17][1]=3;
zigZag[18][0]=3;
zigZag[18][1]=2;
zigZag[19][0]=4;
zigZag[19][1]=1;
zigZag[20][0]=5;
zigZag[20][1]=0;
zigZag[21][0]=6;
zigZag[21][1]=0;
zigZag[22][0]=5;
zigZag[22][1]=1;
zigZag[23][0]=4;
zigZag[23][1]=2;
zigZag[24][0]=3;
zigZag[24][1]=3;
zigZag[25][0]=2;
zigZag[25][1]=4;
zigZag[26][0]=1;
zigZag[26][1]=5;
zigZag[27][0]=0;
zigZag[27][1]=6;
zigZag[28][0]=0;
zigZag[28][1]=7;
zigZag[29][0]=1;
zigZag[29][1]=6;
zigZag[30][0]=2;
zigZag[30][1]=5;
zigZag[31][0]=3;
zigZag[31][1]=4;
zigZag[32][0]=4;
zigZag[32][1]=3;
zigZag[33][0]=5;
zigZag[33][1]=2;
zigZag[34][0]=6;
zigZag[34][1]=1;
zigZag[35][0]=7;
zigZag[35][1]=0;
zigZag[36][0]=7;
zigZag[36][1]=1;
zigZag[37][0]=6;
zigZag[37][1]=2;
zigZag[38][0]=5;
zigZag[38][1]=3;
zigZag[39][0]=4;
zigZag[39][1]=4;
zigZag[40][0]=3;
zigZag[40][1]=5;
zigZag[41][0]=2;
zigZag[41][1]=6;
zigZag[42][0]=1;
zigZag[42][1]=7;
zigZag[43][0]=2;
zigZag[43][1]=7;
zigZag[44][0]=3;
zigZag[44][1]=6;
zigZag[45][0]=4;
zigZag[45][1]=5;
zigZag[46][0]=5;
zigZag[46][1]=4;
zigZag[47][0]=6;
zigZag[47][1]=3;
zigZag[48][0]=7;
zigZag[48][1]=2;
zigZag[49][0]=7;
zigZag[49][1]=3;
zigZag[50][0]=6;
zigZag[50][1]=4;
zigZag[51][0]=5;
zigZag[51][1]=5;
zigZag[52][0]=4;
zigZag[52][1]=6;
zigZag[53][0]=3;
zigZag[53][1]=7;
zigZag[54][0]=4;
zigZag[54][1]=7;
zigZag[55][0]=5;
zigZag[55][1]=6;
zigZag[56][0]=6;
zigZag[56][1]=5;
zigZag[57][0]=7;
zigZag[57][1]=4;
zigZag[58][0]=7;
zigZag[58][1]=5;
zigZag[59][0]=6;
zigZag[59][1]=6;
zigZag[60][0]=5;
zigZag[60][1]=7;
zigZag[61][0]=6;
zigZag[61][1]=7;
zigZag[62][0]=7;
zigZag[62][1]=6;
zigZag[63][0]=7;
zigZag[63][1]=7;
    }
    /**
     * x and y pick the RefImg cell in the 8x8 grid and must each be 0..7, otherwise the array
     * access throws.
     */
    public void newStep(double[][] r, double[][] g, double[][] b,
      int x, int y)
    { // en limpio, solo tengo que rellenar los valores en
      // pantalla, para eso necesito r,g,b matrixses y su pos
      RI[x][y].NewBlock(r,g,b);
    }
    public void setBasic(double[][] bR, double[][] bG, double[][] bB, int i, int j)
    {
        RI[i][j].NewBlock(bR,bG,bB);
    }

  /**
   * Keeps the caller's array by reference; calcul2 reads whatever it holds at the time of the
   * call.
   */
  public void setBlockB(double[][] bB)
    {
      matrixB=bB;
    }
    public void setBlockG(double[][] bG)
    {
      matrixG=bG;
    }
    public void setBlockR(double[][] bR)
    {
      matrixR=bR;
    }

    public void setCalcul2()
    {
      calcul2();
    }
}
