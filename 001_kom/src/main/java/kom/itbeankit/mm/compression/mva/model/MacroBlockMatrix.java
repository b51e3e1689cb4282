package kom.itbeankit.mm.compression.mva.model;

import java.awt.Dimension;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * class <CODE>MacroBlockMatrix</CODE> is a container of MacroBlock instances
 * Attributes are the matrix dimensions and the macroblock matrix
 * Implements Cloneable and Serializable interfaces
 * 
 * @see MacroBlock
 * @see YUVByteMap
 * 
 */
public class MacroBlockMatrix implements Cloneable, Serializable {

	/** width of the matrix in macroblocks */
	public int xNumber;
	/** height of the matrix in macroblocks */
	public int yNumber;

	/** an array of macroblocks */
	public MacroBlock[][] mbm;

	/**
	 * allocate a new macroblock matrix with given dimensions the matrix
	 * entries are new [empty] MacroBlock instances
	 * 
	 * @param xNumber
	 *            number of macroblocks horizontally
	 * @param yNumber
	 *            number of macroblocks vertically
	 */
	public MacroBlockMatrix(int xNumber, int yNumber) {
		this.xNumber = xNumber;
		this.yNumber = yNumber;

		// Indexing is [x][y], column first, unlike the row-major loops below.
		mbm = new MacroBlock[xNumber][yNumber];
		for (int y = 0; y < this.yNumber; y++) {
			for (int x = 0; x < this.xNumber; x++) {
				mbm[x][y] = new MacroBlock();
			}
		}
	}

	/**
	 * clones a MacroBlock Matrix Instance.
	 * 
	 * @return Object MacroBlock Matrix instance
	 */
	public Object clone() {
		// Deep copy: each MacroBlock is cloned, so changes to the clone never reach this matrix.
		MacroBlockMatrix mbClone = new MacroBlockMatrix(xNumber, yNumber);
		for (int y = 0; y < yNumber; y++)
			for (int x = 0; x < xNumber; x++)
				mbClone.mbm[x][y] = (MacroBlock) mbm[x][y].clone();

		return mbClone;
	}

	/**
	 * converts macroblock matrix to YUV format
	 * 
	 * @return YUV instance of the MacroBlock Matrix
	 */
	public YUVByteMap mbm2yuv() {
		// Output size takes block width and height from mbm[0][0], so all blocks must share one
		// size, and an empty matrix throws here.
		YUVByteMap yuv = new YUVByteMap(mbm[0][0].width * xNumber,
				mbm[0][0].height * yNumber, 2);

		for (int y = 0; y < yNumber; y++) {
			for (int x = 0; x < xNumber; x++) {
				yuv.copyYUV(mbm[x][y], x * mbm[x][y].width, y * mbm[x][y].height);
			}
		}
		return yuv;
	}

	/**
	 * threadable negation of macroblock matrix, yielding after each row
	 */
	public void negate() {
		for (int y = 0; y < yNumber; y++) {
			for (int x = 0; x < xNumber; x++) {
				mbm[x][y].negate();
			}
			// Yields once per row so other threads can run during long negations.
			Thread.yield();
		}
	}

	/**
	 * reads a macroblock matrix from InputStream
	 * 
	 * @param stream
	 *            stream to read from
	 * @exception java.io.IOException
	 */
	public void read(InputStream stream) throws IOException {
		// Blocks are read row by row, y outer and x inner, and write uses the same order.
		for (int y = 0; y < yNumber; y++)
			for (int x = 0; x < xNumber; x++)
				mbm[x][y].read(stream);
	}

	/**
	 * reads MBM from InputStream
	 * 
	 * @param stream
	 *            Stream to read from
	 * @return Macroblock Matrix read
	 * @exception IOException
	 */
	public static MacroBlockMatrix readMBM(InputStream stream)
			throws IOException {
		// The size comes from available(), so the stream must report its full length up front, as
		// file streams do, or the dimension will be wrong.
		Dimension dim = MVAFilenameFilter.getDimension(stream.available(), 150);
		if (dim == null) {
			throw new IOException("Input has unknown dimension");
		}
		// Pixel dimensions divide by 16 for macroblocks; for example 352x288 yields 22x18 blocks.
		MacroBlockMatrix mbm = new MacroBlockMatrix(dim.width / 16,
				dim.height / 16);
		mbm.read(stream);
		// This method closes the stream the caller passed in.
		stream.close();
		return mbm;
	}

	/**
	 * writes macroblock matrix to OutputStream
	 * 
	 * @param stream
	 *            Stream instance to write to
	 * @exception IOException
	 */
	public void write(OutputStream stream) throws IOException {
		for (int y = 0; y < yNumber; y++)
			for (int x = 0; x < xNumber; x++)
				mbm[x][y].write(stream);
	}

}
