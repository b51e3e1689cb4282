/*
 * Describes HCView to JavaBeans introspection: its bean descriptor, four named properties bound to
 * accessor methods by name, the superclass's bean info as extra info, and color icons loaded as
 * resources.
 */
package kom.itbeankit.mm.coding.huffman.view;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class HCViewBeanInfo extends SimpleBeanInfo {
	
	// Bean descriptor
	private static final Class beanClass = HCView.class;
   
    public BeanInfo[] getAdditionalBeanInfo(){
          try
          {
            BeanInfo[] info = new BeanInfo[1];
            // Introspector builds the bean info of HCView's superclass, so inherited properties
            // are reported next to the ones declared here.
            info[0] = Introspector.getBeanInfo(beanClass.getSuperclass());
            return info;
          }
          catch(IntrospectionException e)
          {
            // Introspection failure becomes an unchecked Error, so callers never get a partial
            // array.
            throw new Error(e.toString());
          }
    }

    public BeanDescriptor getBeanDescriptor(){
          return new BeanDescriptor(beanClass);
    }

  // Property descriptors
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try
		{
			// Getter and setter are looked up by name on HCView; if either cannot be found,
			// IntrospectionException is thrown and rethrown below as an Error.
			PropertyDescriptor labelFirst	= new PropertyDescriptor 
									( "labelFirst", beanClass, 
									  "getLabelFirst", "setLabelFirst" );
									
			PropertyDescriptor labelSecond  = new PropertyDescriptor 
									( "labelSecond", beanClass, 
									  "getLabelSecond", "setLabelSecond" );
			
			PropertyDescriptor textFirst = new PropertyDescriptor 
									( "textFirst", beanClass, 
									  "getTextFirst", "setTextFirst" );
			
			PropertyDescriptor textSecond   = new PropertyDescriptor 
								  ( "textSecond", beanClass, 
									"getTextSecond", "setTextSecond" );
		
									
			return new PropertyDescriptor[]{ labelFirst, labelSecond, textFirst, textSecond };

		}
		catch(IntrospectionException e)
		{
			throw new Error(e.toString());
		}
	}

	 public Image getIcon(int iconKind){
		Image image = null;
		// Only the two color sizes are served; the monochrome kinds get null, meaning no icon.
		if (iconKind == BeanInfo.ICON_COLOR_16x16){
		  image = loadImage( "HCView_16.gif" );
		}
		if (iconKind == BeanInfo.ICON_COLOR_32x32){
		  image = loadImage( "HCView_32.gif" );
		}
		return image;
	}
}
