/*
 * Supplies JavaBeans metadata for the class named
 * "kom.itbeankit.mm.coding.huffman.view.TreeArrow". That class is loaded by name once, when this
 * class initializes. The bean descriptor wraps it, and its superclass's introspected info is
 * returned as additional info, so inherited features are listed too.
 */
package kom.itbeankit.mm.coding.huffman.view;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.SimpleBeanInfo;

public class TreeArrowBeanInfo extends SimpleBeanInfo {
    /**
     * During initialization the cache field still holds null, so the class is always loaded by
     * name here and then stored in the cache.
     */
    private static final Class beanClass =
        (TreeArrowBeanInfo.cachedTreeArrowClass!=null)?TreeArrowBeanInfo.cachedTreeArrowClass:
                  (TreeArrowBeanInfo.cachedTreeArrowClass=loadClass("kom.itbeankit.mm.coding.huffman.view.TreeArrow"));

    public BeanInfo[] getAdditionalBeanInfo () {
        try {
            BeanInfo[] bi = {Introspector.getBeanInfo (beanClass.getSuperclass ())};
            return bi;
        } catch (IntrospectionException e) {
            throw new Error (e.toString ());
        }
    }
    public BeanDescriptor getBeanDescriptor() {
        return new BeanDescriptor( beanClass );
    }
    static Class cachedTreeArrowClass;
    public Image getIcon (int iconType) { return null; }

    static Class loadClass(String s) {
      try {
         return Class.forName(s);
      } catch (ClassNotFoundException e) {
         // A missing class becomes a NoClassDefFoundError, so this BeanInfo class itself fails to
         // initialize.
         throw new NoClassDefFoundError(e.getMessage());
      } //end catch
    } // end loadClass
} //end BeanInfo class
