/*
 * Supplies JavaBeans metadata for the class named
 * "kom.itbeankit.mm.coding.huffman.view.TreeNodeC", loading it by name once at class
 * initialization. The descriptor wraps that class, and the introspected info of its superclass is
 * added so that inherited Canvas features are listed.
 */
package kom.itbeankit.mm.coding.huffman.view;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.SimpleBeanInfo;

public class TreeNodeCBeanInfo extends SimpleBeanInfo {
    /**
     * The cache field is still null while this initializer runs, so Class.forName always runs here
     * and its result fills the cache.
     */
    private static final Class beanClass =
        (TreeNodeCBeanInfo.cachedTreeNodeCClass!=null)?TreeNodeCBeanInfo.cachedTreeNodeCClass:
                  (TreeNodeCBeanInfo.cachedTreeNodeCClass=loadClass("kom.itbeankit.mm.coding.huffman.view.TreeNodeC"));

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
    static Class cachedTreeNodeCClass;
    public Image getIcon (int iconType) { return null; }

    static Class loadClass(String s) {
      try {
         return Class.forName(s);
      } catch (ClassNotFoundException e) {
         // If the class cannot be found, the error is raised during this class's static
         // initialization.
         throw new NoClassDefFoundError(e.getMessage());
      } //end catch
    } // end loadClass
} //end BeanInfo class
