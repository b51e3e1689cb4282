package kom.itbeankit.mm;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

/**
 * Simple BeanInfo class that supplies the bean's 16x16 and 32x32 color icons.
 */
public class RunLengthDecodingBeanInfo extends SimpleBeanInfo {
  

    /**
     * Returns null for the monochrome icon kinds, which tells the bean tools that no icon of that
     * kind exists.
     */
    public Image getIcon(int iconKind) {
        if (iconKind == BeanInfo.ICON_COLOR_16x16 ) {
	    return loadImage("rle-decode_16.gif");
        }	
        if (iconKind == BeanInfo.ICON_COLOR_32x32 ) {
	    return loadImage("rle-decode_32.gif");
        }	
	return null;
    }
}
