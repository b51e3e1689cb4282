package kom.itbeankit.mm.compression.quantization.model;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

/**
 * Holds quantized Y, U and V coefficients as XNumber by YNumber blocks of 64 values each.
 */
public class QuantMatrix implements Serializable {

	public short[][][] QuanY,QuanU, QuanV;

	public int XNumber, YNumber;

	public QuantMatrix (int Xnumber, int Ynumber) {
		System.out.println ("dins QMatrix");
		XNumber = Xnumber;
		YNumber = Ynumber;
		QuanY = new short[XNumber][YNumber][64];
		QuanU = new short[XNumber][YNumber][64];
		QuanV = new short[XNumber][YNumber][64];		
	}


	/**
	 * Returns a new matrix and leaves this one unchanged; any read error is printed and passed on
	 * to the caller.
	 */
	public QuantMatrix readQuantMatrix(String FNamePar) throws Exception {
		int x, y;
		short v,w,z;
		QuantMatrix objTmp = null;
		System.out.println ("begin read in Quant");
	try{
		FileInputStream instream = new FileInputStream (FNamePar);
		DataInput ds = new DataInputStream (instream);
		System.out.println ("read ints");
		x = ds.readInt();
		y = ds.readInt();
		// each block holds 64 coefficients of three shorts each
		long remaining = instream.getChannel().size() - 8;
		// The cast to long keeps x * y from overflowing; each block needs 384 bytes, so a
		// 1544-byte file allows at most 4 blocks.
		if (x < 0 || y < 0 || (long) x * y > remaining / (64 * 3 * 2)) {
			throw new IOException ("invalid matrix dimensions " + x + "x" + y);
		}
		System.out.println ("new Quant");
		objTmp = new QuantMatrix (x,y);
		System.out.println ("try");
		// Y, U and V values are stored interleaved per coefficient
		for (int indexValue_x=0; indexValue_x <objTmp.XNumber; indexValue_x++)
			for(int indexValue_y=0; indexValue_y < objTmp.YNumber; indexValue_y++){
				// Reading must follow the same Y, U, V order per coefficient that writeQuantMatrix
				// uses, or the planes come out swapped.
				for (int surIndexValue=0; surIndexValue < 64; surIndexValue++){
					v = ds.readShort();
					objTmp.QuanY[indexValue_x][indexValue_y][surIndexValue] = v;
					w = ds.readShort();
					objTmp.QuanU[indexValue_x][indexValue_y][surIndexValue] = w;
					z = ds.readShort();
					objTmp.QuanV[indexValue_x][indexValue_y][surIndexValue] = z;
				}
			}
	} catch (Exception ex){
		System.out.println ("exception "+ex);
		throw ex;
	}
		return objTmp;
	}

/**
 * Writes two ints for the dimensions, then three shorts per coefficient, which is the layout
 * readQuantMatrix expects; write errors inside the loop are passed on to the caller, and the
 * file is closed in any case.
 */
public void writeQuantMatrix(QuantMatrix objTmp, String FNamePar) throws IOException {
	FileOutputStream outstream;
	outstream = new FileOutputStream (FNamePar);
	DataOutput dos = new DataOutputStream (outstream);
	try{
		dos.writeInt (objTmp.XNumber);
		dos.writeInt (objTmp.YNumber);
		for (int indexValue_x=0; indexValue_x <objTmp.XNumber; indexValue_x++)
		for (int indexValue_y=0; indexValue_y <objTmp.YNumber; indexValue_y++){
			for (int surIndexValue=0; surIndexValue < 64; surIndexValue++){
				dos.writeShort(objTmp.QuanY[indexValue_x][indexValue_y][surIndexValue]);
				dos.writeShort(objTmp.QuanU[indexValue_x][indexValue_y][surIndexValue]);
				dos.writeShort(objTmp.QuanV[indexValue_x][indexValue_y][surIndexValue]);
			}
		}
	} finally {
		outstream.close();
	}
}

	public int getXNumber() {
		return XNumber;
	}

	public int getYNumber() {
		return YNumber;
	}
}
