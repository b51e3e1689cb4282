/*
 * Accepts readable files ending in mbm or MBM whose byte length fits a known frame size at factor
 * 150.
 */
package kom.itbeankit.mm.compression.mva.model;

import java.awt.Dimension;

public class MBMFilenameFilter extends MVAFilenameFilter
{
	private final static String[] acceptableExtensions = {"mbm","MBM"};
	private final static int dimensionFactor = 150;

	public MBMFilenameFilter(String dirName)
	{
		super(dirName);
		super.setNames(acceptableExtensions);
		super.setDimensionFactor(dimensionFactor);
	}

	/**
	 * Static lookup used without an instance: a length of 176*144*150/100 = 38016 bytes yields
	 * 176x144.
	 */
	public static Dimension getDimension(long length)
	{
		return MVAFilenameFilter.getDimension(length,dimensionFactor);
	}
}
