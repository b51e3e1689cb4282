/*
 * Describes SchedulingTextField to bean builder tools: it identifies the bean class, gives colour
 * icons in two sizes, exposes FieldNumber as the single editable property and adds the features
 * found by introspecting its Panel superclass. The class object is looked up by name once during
 * static initialisation and shared by all methods.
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
// Class:		SchedulingTextFieldBeanInfo
// purpose:		bean information for the sheduling textfield
//*****************************************************************************

public class SchedulingTextFieldBeanInfo extends SimpleBeanInfo
{
  /**
   * schedulingTextFieldClass is still null when this initialiser runs, so the class is resolved by
   * name and the result is stored in both fields.
   */
  private static final Class beanClass = SchedulingTextFieldBeanInfo.schedulingTextFieldClass != null ? SchedulingTextFieldBeanInfo.schedulingTextFieldClass : (SchedulingTextFieldBeanInfo.schedulingTextFieldClass = SchedulingTextFieldBeanInfo.classForName("kom.itbeankit.mm.diskscheduling.schedulingview.SchedulingTextField"));
  static Class schedulingTextFieldClass;

  public BeanInfo[] getAdditionalBeanInfo()
  {
    try
    {
      BeanInfo[] beanInfos = new BeanInfo[1];
      // Adding the superclass's BeanInfo lets tools show the inherited Panel properties next to
      // FieldNumber.
      beanInfos[0] = Introspector.getBeanInfo(beanClass.getSuperclass());
      return beanInfos;
    }
    catch(IntrospectionException iex)
    {
      // Checked exceptions cannot leave these overridden methods, hence the wrap in an Error.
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

    // Icons are read as resources relative to this class; unsupported kinds return null.
    if (iconKind == BeanInfo.ICON_COLOR_16x16)
    {
      img = loadImage("SchedulingTextField16.gif");
    }
    if (iconKind == BeanInfo.ICON_COLOR_32x32)
    {
      img = loadImage("SchedulingTextField32.gif");
    }
    return img;
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    try
    {
      // Changing FieldNumber through a tool calls setFieldNumber, which rebuilds the text fields.
      PropertyDescriptor FieldNumberDesc = new PropertyDescriptor("FieldNumber",beanClass,"getFieldNumber","setFieldNumber");

      PropertyDescriptor[] beansProps = new PropertyDescriptor[]
      {
        FieldNumberDesc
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
