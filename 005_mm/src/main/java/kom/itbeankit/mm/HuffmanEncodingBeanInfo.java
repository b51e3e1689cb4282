package kom.itbeankit.mm;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

/**
 * Besteht die Schnittstelle des Bean HuffmanEncoding.
 */
public class HuffmanEncodingBeanInfo extends SimpleBeanInfo
{	
	// 16*16 Icon für HuffmanEncoding
	private final static String huffmanEncoding16Icon = "rle-encode_16.gif";
	// 32*32 Icon für HuffmanEncoding
	private final static String huffmanEncoding32Icon = "rle-encode_32.gif";

	/**
	* Liefer das Icon für HuffmanEncoding
	* return 16*16 oder 32*32 je nach Parameterwert
	*/  
	public Image getIcon(int kind)
	{
		 // Only the two color sizes have icons; the monochrome kinds return null so tools use
		 // their default. The images are loaded relative to this class.
		 if (kind == BeanInfo.ICON_COLOR_16x16)	return loadImage(huffmanEncoding16Icon);
		 else if (kind == BeanInfo.ICON_COLOR_32x32) return loadImage(huffmanEncoding32Icon);
		 else return null;	
	}
}
