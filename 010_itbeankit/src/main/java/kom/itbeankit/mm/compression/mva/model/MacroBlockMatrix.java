package kom.itbeankit.mm.compression.mva.model;

import java.awt.Dimension;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

public class MacroBlockMatrix
	implements Cloneable, Serializable
{
	// fixed, so that serialized files written before keep loading
	private static final long serialVersionUID = 1L;

		/**
		 * Erzeugt eine neue MacroBlockMatrix aus xNumber*yNumber MacroBlocks
		 */
	public MacroBlockMatrix ( int xNumber, int yNumber )
	{
		this.xNumber = xNumber;
		this.yNumber = yNumber;
		mbm = new MacroBlock[xNumber][yNumber];

		// Initialisiere den neuen MacroBlockMatrix Speicher
		for (int yPos = 0; yPos < this.yNumber; yPos++)
		{
			for (int xPos = 0; xPos < this.xNumber; xPos++)
			{
				mbm[xPos][yPos] = new MacroBlock();
			}
		}
	}

	/**
	 * Erzeugt eine Kopie dieser Matrix
	 */
	public Object clone ()
	{
		MacroBlockMatrix out = new MacroBlockMatrix(this.xNumber, this.yNumber);
		for (int yPos = 0; yPos < this.yNumber; yPos++)
		{
			for (int xPos = 0; xPos < this.xNumber; xPos++)
			{
				out.mbm[xPos][yPos] = (MacroBlock)this.mbm[xPos][yPos].clone();
			}
		}
		return out;
	}

	/**
	 * Konvertiert diese über ein Array von MacroBlocks gespeicherte grafische Information
	 * in ein YUVByteMap Objekt
	 */
	public YUVByteMap mbm2yuv()
	{
		// Sizes come from block [0][0], so an empty matrix throws; all blocks are assumed to be
		// the same size.
		YUVByteMap newJPEG = new YUVByteMap(xNumber * mbm[0][0].width, yNumber * mbm[0][0].height, /* COMPRATE */ 2);

		for (int yPos = 0; yPos < yNumber; yPos++)
		{
			for (int xPos = 0; xPos < xNumber; xPos++)
			{
				newJPEG.copyYUV(mbm[xPos][yPos], xPos*mbm[xPos][yPos].width, yPos*mbm[xPos][yPos].height);
			}
		}
		return newJPEG;
	}

	/**
	 * invertiert alle MacroBlocks der Matrix
	 */
	public void negate ()
	{
		int x, y;
		for (y = 0; y < yNumber; ++y)
		{
			for (x = 0; x < xNumber; ++x)
			{
				mbm[x][y].negate();
			}
			Thread.yield();
		}
	}

	/**
	 * Liest alle MacroBlocks aus einem InputStream und fügt diese der Matrix
	 * automatisch hinzu
	 */
	public void read(InputStream in) throws IOException
	{
		int yPos, xPos;

		for (yPos = 0; yPos < yNumber; yPos++)
		{
			for (xPos = 0; xPos < xNumber; xPos++)
			{
				mbm[xPos][yPos].read(in);
			}
		}
	}

	/**
	 * Liest ein MBM-Bild aus einem InputStream
	 * und erzeugt eine neue MacroBlockMatrix
	 * Der InputStream in wird dabei automatisch geschlossen
	 */
	public static MacroBlockMatrix readMBM (InputStream in) throws IOException
	{
		// available() is taken as the full stream length, which only holds for streams such as
		// files that report it completely.
		Dimension mbmDim = MBMFilenameFilter.getDimension(in.available());
		if (mbmDim == null)
		{
			throw new IOException("Input has unknown dimension");
		}
		else
		{
			// For example, 352x288 gives 22x18 blocks.
			MacroBlockMatrix out = new MacroBlockMatrix(mbmDim.width/MacroBlock.SIZE, mbmDim.height/MacroBlock.SIZE);
			out.read(in);
			// The stream is closed only on success; on an exception the caller must close it.
			in.close();
			return out;
		}
	}

	/**
	 * schreibt eine macroBlockMatrix als Stream heraus
	 */
	public void write(OutputStream out) throws IOException
	{
		// Writes blocks row by row in the same order read uses, and no size header is written.
		for (int y = 0; y < yNumber; y++)
		{
			for (int x = 0; x < xNumber; x++)
			{
				mbm[x][y].write(out);
			}
		}
	}

	public MacroBlock mbm[][];
	public int xNumber;
	public int yNumber;
}
