/*
 * Describes the Arrow bean to bean builders. It exposes the status and number properties through
 * named accessors, chains to the superclass's BeanInfo and supplies 16- and 32-pixel color icons.
 * The bean class is resolved once by name when this class is initialized.
 */
package kom.itbeankit.nw.ethernet;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

public class ArrowBeanInfo extends SimpleBeanInfo
{
	/**
	 * Cached in arrowClass. A missing Arrow class raises NoClassDefFoundError during class
	 * initialization.
	 */
	private static final Class beanClass = 
		(ArrowBeanInfo.arrowClass != null) ? ArrowBeanInfo.arrowClass : (ArrowBeanInfo.arrowClass = classForName("kom.itbeankit.nw.ethernet.Arrow"));
	static Class arrowClass;

	/**
	 * Chaining the superclass info makes inherited features visible as well. An introspection
	 * failure is rethrown as an Error.
	 */
	public BeanInfo[] getAdditionalBeanInfo()
	{
		try
		{
			BeanInfo I[] = new BeanInfo[1];
			I[0] = java.beans.Introspector.getBeanInfo(beanClass.getSuperclass());
			return I;
		}
		catch (java.beans.IntrospectionException e)
		{
			throw new Error(e.toString());
		}
	}

	public java.beans.BeanDescriptor getBeanDescriptor()
	{
		java.beans.BeanDescriptor beanDesc = new java.beans.BeanDescriptor(beanClass);
		return beanDesc;
	}

	public Image getIcon(int nIconKind)
	{
		 Image img = null;
		 if(nIconKind == java.beans.BeanInfo.ICON_COLOR_16x16)
			img = loadImage("Arrow16.gif");
		 if(nIconKind == java.beans.BeanInfo.ICON_COLOR_32x32)
			img = loadImage("Arrow32.gif");
		 return img;
	}

	public java.beans.PropertyDescriptor[] getPropertyDescriptors()
	{
		try
		{
			// Only these two properties are listed. If either accessor is missing, an
			// IntrospectionException is thrown and turned into an Error.
			java.beans.PropertyDescriptor _status = new java.beans.PropertyDescriptor("status", beanClass, "getStatus", "setStatus");
			java.beans.PropertyDescriptor _number = new java.beans.PropertyDescriptor("number", beanClass, "getNumber", "setNumber");
			java.beans.PropertyDescriptor pds[] = new java.beans.PropertyDescriptor[] {_status,_number};
			return pds;
		}
		catch (java.beans.IntrospectionException e)
		{
			throw new Error(e.toString());
		}
	}

	static Class classForName(String className)
	{
		try	{ return Class.forName(className); }
		catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
	}
}
