/*
 * Shows up to 20 rows of SchedulingTextField buffers on a panel without a layout manager, each row
 * placed by hand and hidden until setBufferText gives it values. Changing BufferWidth or
 * BufferNumber discards the rows and builds new ones, so any text set earlier is lost.
 */
package kom.itbeankit.mm.diskscheduling.schedulingview;

import java.awt.Panel;

//****************************************************************************
// Class : 			SchedulingTextPanel
// purpose : 		a panel to display text buffers
//*****************************************************************************

public class SchedulingTextPanel extends Panel
{
  protected int BufferWidth,
                BufferNumber;

  /**
   * Its length caps BufferNumber at 20.
   */
  private SchedulingTextField[] schedulingText = new SchedulingTextField[20];

  public SchedulingTextPanel()
  {
    this(3,7);
  }

  public SchedulingTextPanel(int Width)
  {
    this(Width,7);
  }

  public SchedulingTextPanel(int Width,int Number)
  {
    super();
    setLayout(null);
    // With width 3 this first builds 11 - 3 = 8 rows, which the next call replaces with Number
    // rows.
    setBufferWidth(Width);
    setBufferNumber(Number);
  }


  public int getBufferWidth()
  {
    return BufferWidth;
  }

  public void setBufferWidth(int Width)
  {
    BufferWidth = Width;
    // The buffers are made again at the new width, in a default count that a following
    // setBufferNumber may change.
    setBufferNumber(11 - BufferWidth);
  }

  public int getBufferNumber()
  {
    return BufferNumber;
  }

  public void setBufferNumber(int Number)
  {
    BufferNumber = Number;
    removeAll();
    for (int i = 0;i < BufferNumber  ;i++ )
    {
      schedulingText[i] = new SchedulingTextField(BufferWidth);
      // Rows step 48 pixels right and 25 down, forming a diagonal; width 3 makes each row 135
      // pixels wide.
      schedulingText[i].setBounds(40 + i*48, i*25, 45*BufferWidth, 20);
      schedulingText[i].setVisible(false);
      add(schedulingText[i]);
    }
  }

  public void setBufferText(int BufferPos,short[] BufferText)
  {
    // Positions at or past BufferNumber are ignored; a row becomes visible only once its text is
    // set.
    if (BufferPos < BufferNumber )
    {
      schedulingText[BufferPos].setFieldText(BufferText);
      schedulingText[BufferPos].setVisible(true);
    }
  }

  public void resetBuffers()
  {
    for (int i = 0;i < BufferNumber  ;i++ )
      schedulingText[i].setVisible(false);
  }

}
