package kom.itbeankit.mm.compression.mva.model;

import java.awt.Dimension;

/**
 * Class to filter only the .mbm file extension
 * 
 * @see MVAFilenameFilter
 * 
 * 
 */
public class MBMFilenameFilter extends MVAFilenameFilter {

	/**
	 * Filetypes Array
	 */
	private static final String[] acceptableExtensions = { "mbm", "MBM" };
	/**
	 * Multiplying value used to get the dimensions from file byte dimension
	 */
	private static final int dimensionFactor = 150;

	/**
	 * Default Class Contructor Method
	 * 
	 * @param title
	 *            Filter Default title
	 */
	public MBMFilenameFilter(String title) {
		// The constructor accepts only the lower and upper case "mbm" extensions.
		super(title);
		super.setNames(acceptableExtensions);
		// The factor of 150 is the one that readMBM passes directly to
		// MVAFilenameFilter.getDimension, so both must change together.
		super.setDimensionFactor(dimensionFactor);
	}

	/**
	 * Gets the dimension of a Macroblock-matrix file from its length
	 * 
	 * @param length
	 *            Length received from File instance
	 * @return Dimension Returns the Dimension instance of the matrix file
	 *         filtered
	 */
	public static Dimension getDimension(long length) {
		return MVAFilenameFilter.getDimension(length, dimensionFactor);
	}
}
