/*
 * Holds the English texts for the JPEG demonstration as public, non-final String fields. Language
 * subclasses overwrite these fields in their constructors, and callers read whichever instance
 * they hold. Status messages carry a leading space and a trailing newline, while panel titles are
 * bare capitalised words. Three protected fields hold a position and a matrix letter, each set
 * through its setter.
 */
package kom.itbeankit.common.ittexttypes;

public class MainJPEGLanguage  {

	protected int X;
	protected int Y;
	/**
	 * Defaults to 'Y' until setMatrix replaces it; any char is accepted.
	 */
	protected char matrix = 'Y'; 

	
	/**
	 * These fields are not final, so any holder of the instance can change a text at runtime.
	 */
	public String PLEASE_WAIT = " Please wait...\n ";
	public String SAVE = " Saving... \n";
	public String READ = " Reading.. \n ";
	public String END_READ = " End reading.. \n ";
	public String END_SAVE = " End saving.. \n ";
	public String VALUE = " Value = ";
	public String QUALITY = " New quality = ";
	public String CALCULATE = " Calculating... \n";
	public String END_CALCULATE = " End calculating... \n";
	public String EQUATION = "Formula =";
	
	public String ORIGINAL_IMAGE = "ORIGINAL IMAGE";
	public String RECONSTRUCTED_IMAGE = "RECONSTRUCTED IMAGE";
	public String COEFFICIENTS = "DCT COEFFICIENTS";
	public String BEFORE = "BEFORE QUANTIZATION";
	public String BEFORED = "BEFORE DEQUANTIZATION";
	public String AFTER = "AFTER QUANTIZATION";
	public String AFTERD = "AFTER DEQUANTIZATION";
	public String QUALITY2 = "QUALITY FACTOR";	
	public String EFFICIENCY = "EFFICIENCY";
	public String ORIGINAL_BLOCK = "ORIGINAL 8X8 BLOCK";
	public String RECONSTRUCTED_BLOCK = "RECONSTRUCTED 8X8 BLOCK";
	public String YUV = "The YUV 4:1:1 Format";
	public String OUTFORMAT = "OUTPUT FORMAT";
	public String Y_VALUES = "Y-Luminace DCT Coefficients";
	public String RGB = "R-G-B Components";
	public String BLOCK = "8X8 BLOCK";
	public String CHANGEBLOCK = "You can see the choosed 8x8 block \nand the threedimensional DCT Coefficients.\n";
	public String CHOOSEPOINT = "Choose a point in the original image.\n";
	public String INFORMATION1 = "The Values are compressed.\nCompressionfactor depends of the quality factor.\n";
	public String INFORMATION2 = "Now you can change the quality factor.\n";
	public String INFORMATION3 = "Play for calculating the new Coefficients.\n";

	public void setMatrix(char m) {
		matrix = m;
	}
	public void setX(int x) {
		X = x;
	}
	public void setY(int y) {
		Y = y;
	}	
}
