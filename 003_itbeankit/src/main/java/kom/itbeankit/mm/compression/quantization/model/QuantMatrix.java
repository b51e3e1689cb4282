/*
 * Holds quantized coefficients for a grid of XNumber by YNumber blocks, with one array each for
 * the Y, U and V components and 64 values per block.
 */
package kom.itbeankit.mm.compression.quantization.model;

import java.io.IOException;
import java.io.Serializable;


public class QuantMatrix implements Serializable{
	public int XNumber, YNumber;
	
	/**
	 * Indexed as [block x][block y][zig-zag slot 0..63]; all entries start at 0.
	 */
	public short[][][] QuanY, QuanU, QuanV;	
	
	public QuantMatrix(int xnum, int ynum)
	{
		System.out.println("dins QMatrix");
		XNumber = xnum;
		YNumber = ynum;
		QuanY=new short[XNumber][YNumber][64];	
		QuanU=new short[XNumber][YNumber][64];
		QuanV=new short[XNumber][YNumber][64];
	}
	
	public void readQuantMatrix(String filename) throws Exception{}
	public void writeQuantMatrix(QuantMatrix zIn, String filename) throws IOException{}
	
	public int getXNumber(){
		return XNumber;
	}
	
	public int getYNumber(){
		return YNumber;
	}

}
