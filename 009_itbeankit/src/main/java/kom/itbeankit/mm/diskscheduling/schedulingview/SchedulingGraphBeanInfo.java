/*
 * Describes SchedulingGraph to bean builder tools: it names the bean class, supplies 16 and 32
 * pixel colour icons, exposes Timebase and Algorithm as editable properties and adds the features
 * found by introspecting the superclass. The class object is resolved by name once, while the
 * static fields are initialised, and every method uses it.
 */
package kom.itbeankit.mm.diskscheduling.schedulingview;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

//****************************************************************************
// Class:		SchedulingGraphBeanInfo
// purpose:		bean information for the scheduling graph
//*****************************************************************************

public class SchedulingGraphBeanInfo extends SimpleBeanInfo
{
  /**
   * When this runs, schedulingGraphClass still holds its default null, so the class is loaded by
   * name and also cached there.
   */
  private static final Class beanClass = SchedulingGraphBeanInfo.schedulingGraphClass != null ? SchedulingGraphBeanInfo.schedulingGraphClass : (SchedulingGraphBeanInfo.schedulingGraphClass = SchedulingGraphBeanInfo.classForName("kom.itbeankit.mm.diskscheduling.schedulingview.SchedulingGraph"));
  static Class schedulingGraphClass;

  public BeanInfo[] getAdditionalBeanInfo()
  {
    try
    {
      BeanInfo[] beanInfos = new BeanInfo[1];
      // Introspecting the superclass lets tools list the properties and events SchedulingGraph
      // inherits as well.
      beanInfos[0] = Introspector.getBeanInfo(beanClass.getSuperclass());
      return beanInfos;
    }
    catch(IntrospectionException iex)
    {
      // These methods cannot throw checked exceptions, so the introspection failure is rethrown as
      // an Error.
      throw new Error(iex.toString());
    }

  }

  public BeanDescriptor getBeanDescriptor()
  {
    //-- identify the bean --
    return new BeanDescriptor(beanClass);
  }

  public Image getIcon(int iconKind)
  {
    Image img = null;

    // Images are loaded as resources next to this class; any other icon kind, such as the
    // monochrome ones, yields null.
    if (iconKind == BeanInfo.ICON_COLOR_16x16)
    {
      img = loadImage("SchedulingGraph16.gif");
    }
    if (iconKind == BeanInfo.ICON_COLOR_32x32)
    {
      img = loadImage("SchedulingGraph32.gif");
    }
    return img;
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    try
    {
      // Each descriptor names its getter and setter explicitly, and a missing method raises
      // IntrospectionException; ScalingSize is not offered as a property.
      PropertyDescriptor TimebaseDesc = new PropertyDescriptor("Timebase",beanClass,"getTimebase","setTimebase");
      PropertyDescriptor AlgorithmDesc = new PropertyDescriptor("Algorithm",beanClass,"getAlgorithm","setAlgorithm");

      PropertyDescriptor[] beansProps = new PropertyDescriptor[]
      {
        TimebaseDesc,AlgorithmDesc
      };

      return beansProps;
    }
    catch(IntrospectionException iex)
    {
      throw new Error(iex.toString());
    }
  }

  //-- turns the ClassNotFoundException of Class.forName into an error --
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException cnfex)
    {
      throw new NoClassDefFoundError(cnfex.getMessage());
    }
  }
}
