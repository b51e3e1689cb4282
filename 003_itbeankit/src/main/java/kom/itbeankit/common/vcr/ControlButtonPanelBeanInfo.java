/*
 * Publishes bean metadata for the class named "kom.itbeankit.common.vcr.ControlButtonPanel" to
 * introspection tools. The class is resolved once, when this class initializes. Tools get a
 * descriptor flagged as able to take child components, 16x16 and 32x32 color icons, and the
 * superclass's introspected info as additional info.
 */
package kom.itbeankit.common.vcr;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.SimpleBeanInfo;

public class ControlButtonPanelBeanInfo extends SimpleBeanInfo{
	/**
	 * controlButtonPanelClass is still null at this point of class initialization, so the class is
	 * loaded by name and the result is cached in that field.
	 */
	private static final Class beanClass = ControlButtonPanelBeanInfo.controlButtonPanelClass != null ? ControlButtonPanelBeanInfo.controlButtonPanelClass : (controlButtonPanelClass = classForName("kom.itbeankit.common.vcr.ControlButtonPanel"));

    public BeanInfo[] getAdditionalBeanInfo() {
    try {
      BeanInfo[] result= { Introspector.getBeanInfo(beanClass.getSuperclass()) };

      return result;
    } catch (IntrospectionException e){
      throw new Error(e.toString());
    }
  }
  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor result= new BeanDescriptor(beanClass);

    result.setValue("CAN_ADD_CHILD", new Boolean(true));
    return result;
  }
  /**
   * Any icon type other than the two color sizes gets null.
   */
  public Image getIcon(int iconType){
    Image result= null;

    if(iconType == BeanInfo.ICON_COLOR_16x16)
      result= loadImage("vcr16.gif");
    if(iconType == BeanInfo.ICON_COLOR_32x32)
      result= loadImage("vcr32.gif");
    return result;
  }
  static Class controlButtonPanelClass;
  static Class classForName(String name){
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e){
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
