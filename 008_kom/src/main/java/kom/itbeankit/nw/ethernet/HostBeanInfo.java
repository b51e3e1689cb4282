/*
 * Describes the Host class to JavaBeans tools: its bean descriptor, its 16x16 and 32x32 colour
 * icons, and three editable properties bound to named getter and setter methods.
 */
package kom.itbeankit.nw.ethernet;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class HostBeanInfo extends SimpleBeanInfo
{	
	static Class hostClass;
	/**
	 * hostClass is still null when this initializer runs, so the class is loaded once by name and
	 * the result is cached in both fields.
	 */
	private static final Class beanClass = hostClass != null ? hostClass : (hostClass = classForName("kom.itbeankit.nw.ethernet.Host"));
	
	public BeanDescriptor getBeanDescriptor()
	{
		BeanDescriptor bd = new BeanDescriptor(beanClass);
		return bd;
	}
	
	/**
	 * Returns null for any icon kind other than the two colour sizes; images are loaded as
	 * resources relative to this class.
	 */
	public Image getIcon(int nIconKind)
	{
		Image img = null;
	 	if (nIconKind == BeanInfo.ICON_COLOR_16x16)
	 		img = loadImage("Host16.gif");
 		if (nIconKind == BeanInfo.ICON_COLOR_32x32)
 			img = loadImage("Host32.gif");
 		return img;
	}
	
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try
		{
			// Each descriptor throws IntrospectionException if the named getter or setter cannot
			// be found on Host.
			PropertyDescriptor ID					= new PropertyDescriptor("ID", beanClass, "getID", "setID");
			PropertyDescriptor overTheBus			= new PropertyDescriptor("overTheBus", beanClass, "isOverTheBus", "setOverTheBus");
			PropertyDescriptor csma					= new PropertyDescriptor("csma", beanClass, "getCsma", "setCsma");
			// Tools receive the properties in the order csma, overTheBus, ID.
			PropertyDescriptor rv[] = {csma, overTheBus, ID};
			return rv;
		}
		catch (IntrospectionException ex)
		{
			throw new Error(ex.toString());
		}
	}

	/**
	 * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it can run
	 * inside a static field initializer.
	 */
	static Class classForName(String className)
	{
		try{
		 return Class.forName(className);
		 }
		 catch(ClassNotFoundException forName){
			throw new NoClassDefFoundError(forName.getMessage());
		 }
	}
	
}
