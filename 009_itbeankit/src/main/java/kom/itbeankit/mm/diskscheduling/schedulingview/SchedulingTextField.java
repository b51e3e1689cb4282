package kom.itbeankit.mm.diskscheduling.schedulingview;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;

//****************************************************************************
// Class : 			SchedulingTextField
// purpose : 		present one buffer of the scheduling text panel
//*****************************************************************************

public class SchedulingTextField extends Panel
{
  protected int FieldNumber;

  /**
   * The array has room for 10 fields, so FieldNumber above 10 throws
   * ArrayIndexOutOfBoundsException.
   */
  TextField[] BufferField = new TextField[10];

  public SchedulingTextField()
  {
    this(1);
  }

  public SchedulingTextField(int FieldNumberP)
  {
    super();
    setSize(140,20);
    setFieldNumber(FieldNumberP);
  }

  public int getFieldNumber()
  {
    return FieldNumber;
  }

  public void setFieldNumber(int FieldNumberP)
  {
    FieldNumber = FieldNumberP;
    // Fields added earlier are removed, so calling this again shows only the new ones.
    removeAll();
    setLayout(new GridLayout(1,FieldNumber,6,1));
    for (int i = 0;i < FieldNumber  ;i++ )
    {
      BufferField[i] = new TextField();
      // The first field is marked yellow to set it apart from the rest.
      if (i == 0)
        BufferField[0].setBackground(Color.yellow);
      add(BufferField[i]);
    }
  }

  public void setFieldText(short[] FText)
  {
    // FText must hold at least FieldNumber values.
    for (int i = 0;i < FieldNumber  ;i++ )
      BufferField[i].setText(String.valueOf(FText[i]));
  }
}
