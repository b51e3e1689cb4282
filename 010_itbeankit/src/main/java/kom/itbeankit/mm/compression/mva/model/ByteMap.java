package kom.itbeankit.mm.compression.mva.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

import kom.itbeankit.util.Convert;

/**
 * Pixels are stored column-first as theMap[x][y]; streams and raw arrays are row-major, with y
 * outer and x inner.
 */
public class ByteMap
	implements java.io.Serializable, Cloneable
{
	// fixed, so that serialized files written before keep loading
	private static final long serialVersionUID = 1L;

	/**
	 * constructs a new mxn Byte-Map data structure
	 */
	public ByteMap (int xResolution, int yResolution)
	{
		width = xResolution;
		height = yResolution;
		theMap = new byte[width][height];
	}

	/**
	 * adds the input ByteMap pixel by pixel to the current ByteMap
	 * please note: both maps have to be same size!
	 * ergo, theMap[x][y] = (theMap[x][y] + map[x][y]) = (width x height)
	 */
	public void add ( ByteMap map)
	{
		// Maps of a different size are silently ignored.
		if ((map.width != width) || (map.height != height))
		{
			return;
		}
		for (int h = 0; h < map.height; ++h)
		{
			for (int w = 0; w < map.width; ++w)
			{

				// Sums wrap modulo 256; e.g. 200 + 100 gives 44.
				theMap[w][h] =
					Convert.int2byte(
						Convert.byte2int(map.theMap[w][h])
							+ Convert.byte2int(theMap[w][h])
							& 0xff);
			}
			Thread.yield(); // allow other threads to do their job
		}
	}

	/**
	 * adds the input ByteMap at the specified position to the current ByteMap
	 */
	public void add ( ByteMap map, int xPosition, int yPosition)
	{
		int index1;
		int index2;
		if (map == null)
		{
			return;
		}

		index2 = index1 = 0;

		// No bounds check is made, so map must fit inside this map at xPosition, yPosition or an
		// ArrayIndexOutOfBoundsException is thrown.
		for (int h = 0; h < map.height; ++h)
		{
			for (int w = 0; w < map.width; ++w)
			{
					// ergo, theMap[x][y] = (theMap[x][y] + map[x][y])
					theMap[w + xPosition][h + yPosition] =
							Convert.int2byte(
									Convert.byte2int(map.theMap[w][h])
											+ Convert.byte2int(theMap[w + xPosition][h + yPosition])
											& 0xff);
			}
		}
	}

	/**
	 * converts a raw byte[] into a ByteMap
	 */
	public void byte2map ( byte[] matrix)
	{
		int index = 0;
		for (int h = 0; h < height; ++h)
		{
			for (int w = 0; w < width; ++w)
			{
				// matrix must hold at least width*height bytes.
				theMap[w][h] = matrix[index++];
			}
		}
	}

	/**
	 * returns a clone of this ByteMap
	 */
	public Object clone ()
	{
		ByteMap out = new ByteMap(width, height);

		out.copy(this, 0, width - 1, 0, height - 1, 0, 0);
		return out;
	}

	/**
	 * copies a submatrix indicated through xLow, xHigh, yLow, yHigh of the given ByteMap
	 * to position xPos, yPos in this (current) Bytemap
	 */
	public synchronized void copy ( ByteMap map, int xLow, int xHigh, int yLow, int yHigh, int xPos, int yPos)
	{
		int w, h;

		// High bounds are inclusive, and targets outside this map are skipped.
		for (h = yLow; (h < map.height) && (h <= yHigh); ++h)
		{
			for (w = xLow; (w < map.width) && (w <= xHigh); ++w)
			{
				int xTemp = xPos + w - xLow;
				int yTemp = yPos + h - yLow;
				if ( xTemp < width &&  xTemp >= 0 && yTemp < height && yTemp >= 0)
					theMap[xPos + w - xLow][yPos + h - yLow] = map.theMap[w][h];
			}
			Thread.yield();
		}
	}

	/**
	 * gibt eine Bytemap mit doppelter Breite und Höhe zurück, in der jeder Pixel
	 * vierfach vorhanden ist.
	 * Ist times > 1, werden anschließend Blöcke der Größe 2 * (times / 2) mit dem
	 * Gewicht weight interpoliert.
	 */
	public ByteMap extend ( int times, int weight)
	{
		ByteMap extendedMap = new ByteMap(width * 2, height * 2);
		int x, y, size;
		byte z;

		for (y = 0; y < height; ++y)
		{
			for (x = 0; x < width; ++x)
			{
				z = theMap[x][y];
				extendedMap.theMap[2 * x][2 * y] = z;
				extendedMap.theMap[2 * x][2 * y + 1] = z;
				extendedMap.theMap[2 * x + 1][2 * y] = z;
				extendedMap.theMap[2 * x + 1][2 * y + 1] = z;
			}
			Thread.yield();
		}
		
		if (times > 1) {
			// Odd times round down; times 3 gives size 2.
			size = 2 * (times / 2);
			// Interpolation reads from an unmodified copy so already-smoothed blocks do not feed
			// into their neighbours.
			ByteMap copiedMap = (ByteMap) extendedMap.clone();
			// The border blocks are left alone because interpolate reads one pixel outside each
			// block.
			for (y = size; y < extendedMap.height - size; y += size)
			{
				for (x = size; x < extendedMap.width - size; x += size)
				{

					extendedMap.interpolate(copiedMap, x, x + size - 1, y, y + size - 1, weight);
				}
				Thread.yield();
			}
		}
		return extendedMap;
	}

	/**
	 * fills a rectangle, indicated through xLow, xHigh,... with a specific value "fillIn"
	 */
	public void fill (
		int xLow,
		int xHigh,
		int yLow,
		int yHigh,
		byte fillIn)
	{
		int w, h;

		if (xLow > width
			|| xHigh > width
			|| yLow > height
			|| yHigh > height)
		{
			return;
		}

		// High bounds are inclusive; the check allows xHigh == width, which overruns theMap.
		xHigh++;
		yHigh++;
		for (h = yLow; h < yHigh; ++h)
		{
			for (w = xLow; w < xHigh; ++w)
			{
					theMap[w][h] = fillIn;
			}
		}
	}

	/**
	 * interpoliert den Bereich p1x..p2x, p1y..p2y aus expandedMap.
	 * Der eigene Pixelwert geht mit (100 - weight) Prozent ein, die lineare
	 * Interpolation zwischen den waagrechten und den senkrechten Randpunkten
	 * jeweils mit weight / 2 Prozent.
	 */
	public void interpolate ( ByteMap expandedMap, int p1x, int p2x, int p1y, int p2y, int weight)
	{
		float fact1 = (100 - weight) / (float)100;
		float fact2 = weight / ((float)200);
		float r1, r2, r3, r4;
			for (int y = p1y; y <= p2y; ++y)
			{
				for (int x = p1x; x <= p2x; ++x)
				{
					// The divisor spans the block plus both border pixels; e.g. a 4-wide block
					// gives z1 6, so the weights run 1/6..4/6.
					int z1 = p2x - p1x + 2;
					int z2 = x - p1x;
					int z3 = p2y - p1y + 2;
					int z4 = y - p1y;
					// Bytes are read unsigned here, so values above 127 enter the interpolation
					// as 128..255.
					r1 = Convert.byte2int(expandedMap.theMap[x][y]) * fact1;
					// Interpolation aus den waagrechten Randpunkten
					r2 = (float)(Convert.byte2int(expandedMap.theMap[p1x - 1][y])
							+ ((z2 + 1.0F) / z1)
									* (Convert.byte2int(expandedMap.theMap[p2x + 1][y]) - Convert.byte2int(expandedMap.theMap[p1x - 1][y]))) * fact2;
					// Interpolation aus den senkrechten Randpunkten
					r3 = (float)(Convert.byte2int(expandedMap.theMap[x][p1y - 1])
							+ ((z4 + 1.0F) / z3)
									* (Convert.byte2int(expandedMap.theMap[x][p2y + 1]) - Convert.byte2int(expandedMap.theMap[x][p1y - 1]))) * fact2;
					r4 = r1 + r2 + r3;
					theMap[x][y] = Convert.int2byte(Math.round(r4));
				}
				Thread.yield();
			}
	}

	/**
	 * converts the ByteMap into a raw byte[]
	 */
	public byte[] map2byte ()
	{
		int index;
		byte[] out = new byte[width * height];

		index = 0;
		for (int h = 0; h < height; ++h)
		{
			for (int w = 0; w < width; ++w)
			{
				out[index++] = theMap[w][h];
			}
		}
		return out;
	}

	/**
	 * computes the medium of an input ByteMap with this ByteMap
	 * i.e. thisMap[x][y] = (thisMap[x][y] + map[x][y]) / 2 = (width x height)
	 */
	public void medium ( ByteMap map)
	{
		for (int h = 0; h < height; ++h)
		{
			for (int w = 0; w < width; ++w)
			{
				theMap[w][h] =
					Convert.int2byte(
						(Convert.byte2int(theMap[w][h])
							+ Convert.byte2int(map.theMap[w][h]))
							>>> 1);
			}
		}
	}

	/**
	 * negates the ByteMap
	 */
	public void negate ()
	{
		for (int h = 0; h < height; ++h)
		{
			for (int w = 0; w < width; ++w)
			{
				// XOR plus one is two's-complement negation; 0 stays 0 and -128 stays -128.
				theMap[w][h] = (byte)(theMap[w][h] ^ 255);
				++theMap[w][h];
			}
			Thread.yield(); // allow other threads to do their job
		}
	}

	/**
	 * reads the ByteMap out of an InputStream
	 */
	public void read(InputStream in) throws IOException
	{
		byte[] data = new byte[width * height];

		// A single read may return fewer bytes than requested; the rest remain zero.
		in.read(data, 0, width * height);
		byte2map(data);
	}

	/**
	 * Gibt eine Map mit halber Breite und Höhe zurück, deren Pixel die Mittelwerte
	 * von Blöcken der Größe 2 * (dpy / 2) sind.
	 * Ist dieser Wert nicht größer als 0, wird diese Map selbst zurückgegeben.
	 */
	public ByteMap reduce ( int dpy)
	{
		int tw = 0, th = 0;
		int x, y;
		int b2;

		// Odd dpy rounds down, so 1 returns this map unchanged rather than a copy.
		int dimension = 2 * (dpy / 2);

		if (dimension > 0)
		{
			// The result is always half size whatever the block size, and each block average fills
			// its halved rectangle.
			ByteMap newMap = new ByteMap((int)width / 2, (int)height / 2);
			for (y = 0; y < height; y += dimension)
			{
				for (x = 0; x < width; x += dimension)
				{
					int averageSum = 0;
					int pixel = 0;
					int t1 = y + dimension;
					int t2 = x + dimension;
					for (th = y; th < height && th < t1; ++th)
					{
						for (tw = x; tw < width && tw < t2; ++tw)
						{
							// Mittelwert berechnen
							averageSum += Convert.byte2int(theMap[tw][th]);
							++pixel;
						}
					}
					b2 = averageSum / pixel;
					// Rechteck ausfüllen
					newMap.fill (
						(int)x / 2,
						(int)tw / 2 - 1,
						(int)y / 2,
						(int)th / 2 - 1,
						Convert.int2byte(b2));

				}
				Thread.yield();
			}
			return newMap;
		} else
		{
			return this;
		}
	}

	/**
	 * resizes the ByteMap
	 * make sure the requested height and width are smaller
	 * than the original map size
	 */
	public void resize ( int destinationWidth, int destinationHeight)
	{
		if (width >= destinationWidth && height >= destinationHeight)
		{
			ByteMap newMap = new ByteMap(destinationWidth, destinationHeight);
			float wFactor = width / (float)destinationWidth;
			float hFactor = height / (float)destinationHeight;

			for (int h = 0; h < destinationHeight; ++h)
			{
				for (int w = 0; w < destinationWidth; ++w)
				{
					// Rounding can index width or height itself; e.g. width 3 to 2 gives
					// round(1.5) = 2, which is the last valid index.
					newMap.theMap[w][h] = theMap[Math.round(wFactor * w)][Math.round(hFactor * h)];
				}
				Thread.yield();
			}

			theMap = newMap.theMap;
			width = newMap.width;
			height = newMap.height;
		}
	}

	/**
	 * subtracts map minuend and map subtrahend and returns the result in a new ByteMap
	 * please note: both maps have to be same size!
	 * ergo, result[x][y] = (minuend[x][y] - subtrahend[x][y]) = (width x height)
	 */
	public ByteMap sub (
		ByteMap minuend,
		ByteMap subtrahend)
	{
		// Non-short-circuit OR; both comparisons are evaluated.
		if (minuend.width != subtrahend.width
			| minuend.height != subtrahend.height)
		{
			return null;
		}
		ByteMap result = new ByteMap(minuend.width, minuend.height);

		for (int h = 0; h < minuend.height; ++h)
		{
			for (int w = 0; w < minuend.width; ++w)
			{
				// Differences wrap into a signed byte.
				result.theMap[w][h] = (byte)(minuend.theMap[w][h] - subtrahend.theMap[w][h]);
			}
		}
		return result;
	}

	/**
	 * writes the ByteMap into an OutputStream
	 * the ByteMap cannot be reconstructed from it's input stream
	 * due to it lacks of width and height information!
	 * make sure to write these information before writing out the ByteMap
	 */
	public void write(OutputStream out) throws IOException
	{
		out.write(this.map2byte());
	}

	public int width,height;

	public byte[][] theMap;
}
