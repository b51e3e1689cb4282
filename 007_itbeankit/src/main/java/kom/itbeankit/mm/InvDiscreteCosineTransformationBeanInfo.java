/*
 * Gives a bean builder the icon for InvDiscreteCosineTransformation: both the 16x16 and 32x32
 * color kinds load the same gif.
 */
package kom.itbeankit.mm;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

/**
 * Bean-Informations-Klasse zur Bean "InvDiscreteCosineTransformation"
 */
public class InvDiscreteCosineTransformationBeanInfo extends SimpleBeanInfo {
	
	/**
	 * Sonst hätten wir keine Bildchen .....
	 */
	public Image getIcon(int iconKind) {
		if (iconKind == BeanInfo.ICON_COLOR_16x16) {
			return loadImage("inv-dctIcon.gif");
		} 
		if (iconKind == BeanInfo.ICON_COLOR_32x32) {
			return loadImage("inv-dctIcon.gif");
  		}
			
		// Monochrome icon kinds, and any other kind, get no icon.
		return null;
	}
}
