/*
 * Base filename filter for frame files. accept passes only readable regular files whose name ends
 * in a configured suffix and whose byte length matches a frame size from the shared table.
 * Subclasses must call setNames and setDimensionFactor before filtering, because checkName loops
 * over names and checkLength uses the factor. getDimension and getLowerDimensions are static
 * helpers over the same table.
 */
package kom.itbeankit.mm.compression.mva.model;

import java.awt.Dimension;
import java.io.File;
import java.io.FilenameFilter;

public abstract class MVAFilenameFilter implements FilenameFilter
{
	/**
	 * Ordered largest first; getDimension returns the first match and getLowerDimensions keeps
	 * this order.
	 */
	public static final Dimension[] acceptableDimensions =
	{
		new Dimension(352,288),
		new Dimension(352,240),
		new Dimension(176,144),
		new Dimension(176,128),
		new Dimension(96,80)
	};

	private int dimensionFactor;
	private String workingDirectory;
	private String[] names;

	public MVAFilenameFilter(String workDir)
	{
		workingDirectory = workDir;
	}

	public MVAFilenameFilter(String workDir, String[] names)
	{
		workingDirectory = workDir;
		this.names = names;
	}

	public boolean accept(File dir, String name)
	{
		File file = new File(dir, name);
		// The checks short-circuit left to right, so name and length are examined only for
		// readable regular files.
		if (file.canRead()&&file.isFile()&&checkName(name)&&checkLength(file.length()))
		{
			// TODO: Einlesen der tatsächlichen Aufloesung
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean checkLength(long length)
	{
		Dimension dim = getDimension(length,dimensionFactor);
		if (dim != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean checkName(String filename)
	{
		for (int i = 0; i < names.length; i++)
		{
			if (filename.endsWith(names[i]))
			{
				return true;
			}
		}
		return false;
	}

	public static Dimension getDimension(long length, int dimensionFactor)
	{
		for (int i = 0; i < acceptableDimensions.length; i++)
		{
			long dimension = acceptableDimensions[i].width*acceptableDimensions[i].height;
			// With factor 150, 352x288 = 101376 matches a length of 101376 or 152064; the first
			// table entry that fits wins.
			if(dimension == length||dimension*dimensionFactor/100 == length||dimension*dimensionFactor/100 > length&&dimension*dimensionFactor/100 < length)
			{
				return acceptableDimensions[i];
			}
		}
		return null;
	}

	public int getDimensionFactor()
	{
		return dimensionFactor;
	}

	public static Dimension[] getLowerDimensions(Dimension dim)
	{
		// The result always has one slot per table entry. Sizes no larger than dim in both
		// directions fill the front in table order, and the rest stay null: 176x144 yields
		// 176x144, 176x128, 96x80, null, null.
		Dimension[] lowerDims = new Dimension[acceptableDimensions.length];
		int dimCount = 0;

		for (int i = 0; i < lowerDims.length; i++)
		{
			if (dim.width >= acceptableDimensions[i].width && dim.height >= acceptableDimensions[i].height)
			{
				lowerDims[dimCount++] = acceptableDimensions[i];
			}
		}

		return lowerDims;
	}

	public String[] getNames()
	{
		return this.names;
	}

	protected void setDimensionFactor(int newFactor)
	{
		this.dimensionFactor = newFactor;
	}

	protected void setNames(String[] newNames)
	{
		this.names = newNames;
	}
}
