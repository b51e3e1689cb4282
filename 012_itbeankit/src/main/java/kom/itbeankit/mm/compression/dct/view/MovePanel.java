/*
 * Shows an 8x8 grid of RefImg cells and computes a per-channel inverse DCT of three 8x8
 * coefficient blocks. Callers store the blocks with setBlockR/G/B, run calcul2 (directly or
 * through setCalcul2), then read 64 partial reconstructions with getBlockR/G/B, one per zig-zag
 * step. The blocks are kept by reference and the returned snapshots are the internal arrays, so a
 * later calcul2 rewrites what an earlier caller received. newStep and setBasic both hand three
 * arrays to the grid cell at (x, y).
 */
package kom.itbeankit.mm.compression.dct.view;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Panel;

public class MovePanel extends Panel{

	private double[][] matrixR =new double[8][8];
	private double[][] matrixG =new double[8][8];
	private double[][] matrixB =new double[8][8];
	/**
	 * Rval[i][x][y] is the clamped pixel after summing the first i+1 zig-zag coefficients, i from
	 * 0 to 63.
	 */
	double Rval[][][]= new double[64][8][8];
	double Gval[][][]= new double[64][8][8];
	double Bval[][][]= new double[64][8][8];
	/**
	 * Indexed [u][v][x][y]: the value at pixel (x, y) of the basis image for frequency (u, v).
	 */
	double RRval[][][][]= new double[8][8][8][8];
	double GGval[][][][]= new double[8][8][8][8];
	double BBval[][][][]= new double[8][8][8][8];
	/**
	 * Running unclamped sums that calcul2 builds up across all 64 steps.
	 */
	double rval[][]= new double[8][8];
	double gval[][]= new double[8][8];
	double bval[][]= new double[8][8];
	RefImg[][] RI;
	/**
	 * zigZag[i] holds {u, v}, the coefficient added at step i.
	 */
	private int[][] zigZag=new int[64][2];
	double[][][] LastImage= new double[3][8][8];
	
	public MovePanel(){
		RI=new RefImg[8][8];
		this.setBackground(Color.white);
		this.setSize(320,320);
		this.setLayout(new GridLayout(8,8));
		// The zig-zag table must be filled before calcul2 reads it, which the constructor
		// guarantees.
		initzigZagMatrix();
		for(int i=0;i<8;i++)
			for(int j=0;j<8;j++){
				// The cells are added row by row, so GridLayout(8,8) shows RI[i][j] in row i,
				// column j.
				RI[i][j]=new RefImg(i,j);
				this.add(RI[i][j]);
			}
				
	}
	// zig-zag scan order of the 8x8 coefficients as (row, column) pairs
	private void initzigZagMatrix(){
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
	 * Zeroes only the running sums, not the 64 snapshots.
	 */
	public void initmatrixs(){
		for(int i=0;i<8;i++){
			for(int j=0;j<8;j++){
				rval[i][j]=0.0;
				gval[i][j]=0.0;
				bval[i][j]=0.0;
			}
		}
	}
	
	public void setCalcul2(){
		calcul2();
	}
	
	/**
	 * x and y must be 0 to 7, or the array lookup throws.
	 */
	public void newStep(double[][] R,double[][] G, double[][] B,int x, int y){
		RI[x][y].NewBlock(R,G,B);
	}
	
	// builds the 64 DCT basis images, scaled to the 0..255 range
	public void calcul(){
		System.out.println("dins calcul");
		
		for(int u=0;u<8;u++){
			for(int v=0;v<8;v++){
				for(int x=0;x<8;x++){
					for(int y=0;y<8;y++){
						RRval[u][v][x][y]=0.0;
						GGval[u][v][x][y]=0.0;
						BBval[u][v][x][y]=0.0;
					}
					
				}				
			}					
		}
		for(int u=0;u<8;u++){
			for(int v=0;v<8;v++){
				for(int x=0;x<8;x++){
					for(int y=0;y<8;y++){
						// The cosine product lies in -1..1, so ri ranges from -1 to 255; for u=1,
						// v=0, x=0: cos(pi/16) is about 0.981, times 128 gives 125.5, floor 125,
						// plus 127 gives 252.
						int ri=(int)Math.floor((Math.cos((2*x+1)*u*Math.PI/16)*Math.cos((2*y+1)*v*Math.PI/16))*128);
						ri=ri+127;
						RRval[u][v][x][y]=ri;
						GGval[u][v][x][y]=ri;
						BBval[u][v][x][y]=ri;
												
					}					
				}	
			}
		}
	}
	
	// inverse DCT, adding one coefficient per step in zig-zag order;
	// step i keeps the partial image in Rval/Gval/Bval[i]
public void calcul2(){
		
		System.out.println("dins calcul2");
		
		double rval1=0.0;
		double gval1=0.0;
		double bval1=0.0;
		// Both the snapshots and the running sums are reset, so a repeated call does not add onto
		// the previous result.
		for(int u=0;u<64;u++){
			for(int u1=0;u1<8;u1++){
				for(int v=0;v<8;v++){
					Rval[u][u1][v]=0.0;
					Gval[u][u1][v]=0.0;
					Bval[u][u1][v]=0.0;
					rval[u1][v]=0.0;
					gval[u1][v]=0.0;
					bval[u1][v]=0.0;
				}
			}
		}
						
		for(int i=0;i<64;i++){
			int u=zigZag[i][0];
			int v=zigZag[i][1];
			double t2=u;
			double t3=v;
				for(int x=0;x<8;x++){
					for(int y=0;y<8;y++){
						// t1 is one quarter of the basis value; with a DC coefficient of 1024, t1
						// is 0.25 and both sqrt(2) divisions below give 1024 * 0.25 / 2 = 128 at
						// every pixel.
						double t1=0.25*(Math.cos((2.0*x+1.0)*t2*Math.PI/16.0)*Math.cos((2.0*y+1.0)*t3*Math.PI/16.0));
						rval1=t1*matrixR[u][v];
						gval1=t1*matrixG[u][v];
						bval1=t1*matrixB[u][v];
						// Each zero frequency index divides by sqrt(2) once, so the (0, 0) term is
						// divided by 2 overall.
						if(t3==0.0){
							rval1=rval1/Math.sqrt(2.0);
							gval1=gval1/Math.sqrt(2.0);
							bval1=bval1/Math.sqrt(2.0);
						}
						if(t2==0.0){
							rval1=rval1/Math.sqrt(2.0);
							gval1=gval1/Math.sqrt(2.0);
							bval1=bval1/Math.sqrt(2.0);
						}
						rval[x][y]+=rval1;
						gval[x][y]+=gval1;
						bval[x][y]+=bval1;
						// Every pixel is updated exactly once per step, so this copy records the
						// sum through step i.
						Rval[i][x][y]=rval[x][y];
						Gval[i][x][y]=gval[x][y];
						Bval[i][x][y]=bval[x][y];
						// Clamping applies to the snapshot only, so later partial sums
						// continue from the exact sum.
						if(Rval[i][x][y]>255){
							System.out.println("-"+Rval[i][x][y]+"-");
							Rval[i][x][y]=255.0;}
						if(Gval[i][x][y]>255)
							Gval[i][x][y]=255.0;
						if(Bval[i][x][y]>255)
							Bval[i][x][y]=255.0;
						if(Rval[i][x][y]<0)
							Rval[i][x][y]=0.0;
						if(Gval[i][x][y]<0)
							Gval[i][x][y]=0.0;
						if(Bval[i][x][y]<0)
							Bval[i][x][y]=0.0;
						
					}					
				}					
			}
		System.out.println("valor 63:"+Rval[63][5][5]);
		}

	/**
	 * The caller's array is kept rather than copied, so the caller's later edits show up in the
	 * next calcul2.
	 */
	public void setBlockR(double[][] R){		
		matrixR=R;
	}
	public void setBlockG(double[][] G){		
		matrixG=G;
	}
	public void setBlockB(double[][] B){		
		matrixB=B;
	}
	/**
	 * position must be 0 to 63; the array returned is the internal snapshot itself.
	 */
	public double[][] getBlockR(int position){		
		return Rval[position];
	}
	public double[][] getBlockG(int position){		
		return Gval[position];
	}
	public double[][] getBlockB(int position){		
		return Bval[position];
	}
	
	public void setBasic(double[][] R,double[][] G, double[][] B,int x, int y){
		RI[x][y].NewBlock(R,G,B);
	}
}
