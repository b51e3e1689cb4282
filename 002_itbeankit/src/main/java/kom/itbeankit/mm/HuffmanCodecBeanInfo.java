/*
 * Supplies the bean's 16- and 32-pixel colour icons, loaded from image files by name; any other
 * icon kind gets null.
 */
package kom.itbeankit.mm;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

public class HuffmanCodecBeanInfo extends SimpleBeanInfo {

    public Image getIcon(int iconKind) {
		if (iconKind == BeanInfo.ICON_COLOR_16x16) {
			return loadImage("rle-encode_16.gif");
		}
		if (iconKind == BeanInfo.ICON_COLOR_32x32) {
			return loadImage("rle-encode_32.gif");
		}
		return null;
	} // getIcon()
    
}
