package kom.itbeankit.mm.compression.mva.model;

import java.awt.Point;
import java.io.Serializable;

public class MacroBlock extends YUVByteMap
	implements Serializable, Cloneable
{
	// fixed, so that serialized files written before keep loading
	private static final long serialVersionUID = 1L;

	/**
	 * A 16x16 block; read and write depend on this size.
	 */
	public static final int SIZE = 16;
	public static final int COMPRATE = 2;

	/**
	 * Constructs a new MacroBlock
	 */
	public MacroBlock ()
	{
		super(SIZE, SIZE, COMPRATE);
	}

	public MacroBlock ( int xResolution, int yResolution)
	{
		super(xResolution, yResolution, COMPRATE);
	}

	/** returns a clone of this MacroBlock
	 */
	public Object clone ()
	{
		// Always builds a 16x16 block, whatever the size of this one.
		ThreeLayerByteMap out = new MacroBlock();

		out.Map0 = (ByteMap)Map0.clone();
		out.Map1 = (ByteMap)Map1.clone();
		out.Map2 = (ByteMap)Map2.clone();
		return out;
	}

	/**
	 * Computes the Mean AbsoluteDifference (MAD) between this instance
	 * of YUVByteMap
	 * and a referenceImage specified through the x and y position and the x-y vector
	 */
	public int computeMAD ( YUVByteMap referenceImage, int x, int y, int u, int v)
	{
		// Make sure the two MacroBlocks don't overlap their boundaries
		if ( x + u >= 0 &&
				 x + u + width <= referenceImage.width &&
				 y + v >= 0 &&
				 y + v + height <= referenceImage.height )
		{
			int pixelDiff = 0;
			int myPixel = 0;
			int refPixel = 0;
			int sum = 0;
			int xCount, yCount;

			x += u;
			y += v;

			/*
			 * the following method computes the pixelDiff-points only in the Luminance-Map - at the moment...
			 */

			for (yCount=0; yCount<height; yCount++)
			{
				for (xCount=0; xCount<width; xCount++)
				{
					// get the pixels of both MacroBlocks
					myPixel = Map0.theMap[xCount][yCount];
					refPixel = referenceImage.Map0.theMap[x+xCount][y+yCount];
					// perform absolute value of the pixelDiff-points
					pixelDiff = myPixel - refPixel;
					if (pixelDiff < 0)
						pixelDiff = ~pixelDiff+1;
					// and add pixelDiffpoints to summe
					sum += pixelDiff;
				}
			}
			// divide the sum by 256
			return (sum >> 8);
		}
		else
		{
			// indicates we are beyond the boundaries
			return Integer.MAX_VALUE;
		}
	}

	/**
	 * Searches the Motion Vector of a MacroBlock in a specified frame
	 */
	public Point searchMotionVector (YUVByteMap referenceImage,Point position,Point suggestedMotionVector,int maxTravel,int matchSize)
	{
		// Check the rules
		if ( referenceImage == null ||
				 suggestedMotionVector == null ||
				 maxTravel < (int)Math.round(Math.sqrt(suggestedMotionVector.x*suggestedMotionVector.x+suggestedMotionVector.y*suggestedMotionVector.y)) )
		{
			// 2DO: Throw some Exception
			return new Point(Integer.MIN_VALUE,Integer.MIN_VALUE);
		}
		else
		{
			Point motionVector = new Point(0,0);
			// leastMAD is never read; matchSize is only used as the final threshold.
			int leastMAD = matchSize;
			int currentMAD = 0;
			int comparisonMAD1 = 0;
			int comparisonMAD2 = 0;
			int searchincDec = 0;

			motionVector.x = suggestedMotionVector.x;
			motionVector.y = suggestedMotionVector.y;

			// Move along the x-axis
			// Get the MAD for the suggested motionVector
			currentMAD = computeMAD(referenceImage,position.x,position.y,motionVector.x,motionVector.y);
			comparisonMAD1 = computeMAD(referenceImage,position.x,position.y,motionVector.x+1,motionVector.y);
			comparisonMAD2 = computeMAD(referenceImage,position.x,position.y,motionVector.x-1,motionVector.y);

			// Search to the right or left?
			if ( comparisonMAD1 < currentMAD || comparisonMAD2 < currentMAD )
			{
				// in what direction is the MAD smaller
				if ( comparisonMAD1 < comparisonMAD2 )
				{
					currentMAD = comparisonMAD1;
					searchincDec = 1;
				}
				else
				{
					currentMAD = comparisonMAD2;
					searchincDec = -1;
				}

				// We must always use the last MAD for comparison
				// If we don't, we would have three comparisons to do in worst case
				do
				{
					// MAD from the previous step (comparisonMAD1 or comparisonMAD2)
					comparisonMAD1 = currentMAD;
					// Search further in that direction
					motionVector.x += searchincDec;
					// Compute the new MAD
					currentMAD = computeMAD(referenceImage,position.x,position.y,motionVector.x+searchincDec,motionVector.y);
				}
				// check if the MAD grew again and if we are beyond our MAXDISTANCE
				while (currentMAD < comparisonMAD1 && maxTravel >= (int)Math.round(Math.sqrt(motionVector.x*motionVector.x+motionVector.y*motionVector.y)) );
				// Let's assume this was our best result.
				currentMAD = comparisonMAD1;
			}

			// Move along the y-axis
			// Get the MAD for the suggested motionVector
			comparisonMAD1 = computeMAD(referenceImage,position.x,position.y,motionVector.x,motionVector.y+1);
			comparisonMAD2 = computeMAD(referenceImage,position.x,position.y,motionVector.x,motionVector.y-1);

			// We must always use the last MAD for comparison
			// If we don't, we would have three comparisons to do in worst case
			if ( comparisonMAD1 < currentMAD || comparisonMAD2 < currentMAD )
			{
				// in what direction is the MAD smaller
				if ( comparisonMAD1 < comparisonMAD2 )
				{
					currentMAD = comparisonMAD1;
					searchincDec = 1;
				}
				else
				{
					currentMAD = comparisonMAD2;
					searchincDec = -1;
				}

				// MAD from the previous step (comparisonMAD1 or comparisonMAD2)
				// Search further in that direction
				do
				{
					comparisonMAD1 = currentMAD;
					// Compute the new MAD
					motionVector.y += searchincDec;
					currentMAD = computeMAD(referenceImage,position.x,position.y,motionVector.x,motionVector.y+searchincDec);
				}
				// check if the MAD grew again and if we are beyond our MAXDISTANCE
				while (currentMAD < comparisonMAD1 && maxTravel >= (int)Math.round(Math.sqrt(motionVector.x*motionVector.x+motionVector.y*motionVector.y)) );
				//	Let's assume this was our best result.
				currentMAD = comparisonMAD1;
			}

			// if the best result produces a MAD higher than our matchSize, then there is no motionVector
			if (currentMAD > matchSize)
			{
				motionVector.x = Integer.MIN_VALUE;
				motionVector.y = Integer.MIN_VALUE;
			}

			// return the proposed motionVector
			return motionVector;
		}
	}
}
