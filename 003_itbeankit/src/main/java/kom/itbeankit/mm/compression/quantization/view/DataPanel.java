/*
 * Builds a fixed-layout control panel and passes user changes to one registered DataPanelListener.
 * The panel has two horizontal scrollbars for choosing an X and a Y block, and a group of three
 * mutually exclusive checkboxes Y, U and V. Three inner adapters turn AWT adjustment and item
 * events into DataPanelEvent objects. These carry id 2001 for the X scrollbar, 2002 for the Y
 * scrollbar and 2003 for a checkbox. Each adapter hands its event to fireDataPanelEvent, which
 * routes it to the listener by id. Until addDataPanelListener has been called, every event is
 * dropped.
 */
package kom.itbeankit.mm.compression.quantization.view;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Cursor;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.TooManyListenersException;

import kom.itbeankit.mm.compression.quantization.controller.DataPanelEvent;
import kom.itbeankit.mm.compression.quantization.controller.DataPanelListener;

public class DataPanel extends Panel
{
  private Scrollbar xBlock;
  private Scrollbar yBlock;
  private Checkbox Y;
  private Checkbox U;
  private Checkbox V;
  private CheckboxGroup cbg;
  private DataPanelListener listener;
  
  private Label label1;
  private Label label2;
  

  /**
   * Creates an empty panel: no controls are built and no adapters are attached, so this panel
   * never fires an event.
   */
  public DataPanel()
  {
  }


  /**
   * xBlockMax and yBlockMax bound the two scrollbars. AWT raises the visible amount of 0 to 1, so
   * the reachable values run from 0 to max minus 1; for example, 8 gives 0 through 7.
   */
  public DataPanel(int xBlockMax, int yBlockMax)
  {

    // All three boxes share this group, so selecting one clears the others. Y starts selected, and
    // because nothing is fired here the listener is not told of that initial choice.
    CheckboxGroup group = new CheckboxGroup();
    // With no layout manager every child must be placed by setBounds: the checkboxes sit in a
    // right-hand column at x 156, and the scrollbars and labels sit on the left.
    this.setLayout(null);
	    this.setSize(250,129);
	    /* Checkbox Y		 */
	    this.Y = new Checkbox("Y", group, true);
	    this.Y.setBounds(156,24,81,23);
	    this.add(this.Y);

	    /* Checkbox U		 */
	    this.U = new Checkbox("U", group, false);
	    this.U.setBounds(156,60,81,23);
	    this.add(this.U);

	    /* Checkbox V		 */
	    this.V = new Checkbox("V", group, false);
	    this.V.setBounds(156,96,81,23);
	    this.add(this.V);

	    this.label1 = new Label("Choose X-Block");
	    this.label1.setBounds(12,12,90,23);
	    this.add(this.label1);

	    this.xBlock = new Scrollbar(Scrollbar.HORIZONTAL, 0, 0, 0, xBlockMax);
	    this.xBlock.setBounds(12,36,96,15);
	    this.add(this.xBlock);



	    this.yBlock = new Scrollbar(Scrollbar.HORIZONTAL, 0, 0, 0, yBlockMax);
	    this.yBlock.setBounds(12,96,96,15);
	    this.add(this.yBlock);

	    this.label2 = new Label("Choose Y-Block");
	    this.label2.setBounds(12,72,90,23);
	    this.add(this.label2);


	    this.xBlock.setCursor(new Cursor(Cursor.HAND_CURSOR));
	    this.yBlock.setCursor(new Cursor(Cursor.HAND_CURSOR));
	    this.Y.setCursor(new Cursor(Cursor.HAND_CURSOR));
	    this.U.setCursor(new Cursor(Cursor.HAND_CURSOR));
	    this.V.setCursor(new Cursor(Cursor.HAND_CURSOR));



	   
		// One adapter serves all three checkboxes, because the event identifies the box by its
		// label.
		DataPanelItemAdapter itemAdapt = new DataPanelItemAdapter();
		this.Y.addItemListener(itemAdapt);
		this.U.addItemListener(itemAdapt);
		this.V.addItemListener(itemAdapt);

		// Each scrollbar gets its own adapter, because the id each one puts in the event (2001 or
		// 2002) is the only thing marking which axis moved.
		DataPanelAdjustmentAdapterX adjustX = new DataPanelAdjustmentAdapterX();
		this.xBlock.addAdjustmentListener(adjustX);//jedes Mal wenn die Werte sich ändern wird hier drauf reagiert 

		DataPanelAdjustmentAdapterY adjustY = new DataPanelAdjustmentAdapterY();
		this.yBlock.addAdjustmentListener(adjustY);//jedes Mal wenn die Werte sich ändern wird hier drauf reagiert 

  }


  

 /**
  * Dispatches by event id: 2001 and 2002 both go to changeSliderValue, 2003 goes to
  * changeColorComponent, and any other id is ignored. With no listener the event is dropped.
  */
 public void fireDataPanelEvent(DataPanelEvent DPE) {
    if (this.listener == null) {
      return;
    }

    /*
     * Da die Listener das ganze Event bekommen, muss eine Unterscheidung
     * der Ids vorgenommen werden. Das Event selbs nutzt keine Ids sehr wohl
     * aber die Listener
     *
     */
    int id = DPE.getID();
    System.out.println(" ID = " + id);
    switch (id) {
    		case 2001:
      	this.listener.changeSliderValue(DPE);
			break;
      case 2002:
      	this.listener.changeSliderValue(DPE);
			break;
    	case 2003:
      	this.listener.changeColorComponent(DPE);
			break;



    }
  }


  /******************************************************************************************/
  /*	 Listener Registration zur Info über interne Ereignisse 						  */
  /******************************************************************************************/
  public void addDataPanelListener(DataPanelListener listener)
  throws TooManyListenersException {
	    // Only one listener is held. Registering the same listener again changes nothing, while
	    // registering a different one throws. Passing null while a listener is held also throws,
	    // and passing null when none is held leaves the field null.
	    if (this.listener != null && this.listener != listener) {
	      throw new TooManyListenersException(
	        "Already a DataPanelListener registrated");
	    }
	    if (listener != null) {
	      this.listener = listener;
	    }
  }

  public void removeDataPanelListener(DataPanelListener listener) {
    // The comparison is by reference, so asking to remove any object other than the held listener
    // leaves the registration in place.
    if (this.listener == listener) {
      this.listener = null;
    }
  }


// Interne Workerklassen für das Registrierung der Listener zur info über interne Ereignisse
  class DataPanelItemAdapter implements ItemListener
  {
  			public void itemStateChanged(ItemEvent ie) 
  			{
				// This adapter is attached only to the Y, U and V boxes, so the event carries one
				// of those labels.
				Checkbox currentCBX = (Checkbox) ie.getSource();
				DataPanelEvent dpe = new DataPanelEvent(this, 2003, currentCBX.getLabel());
				fireDataPanelEvent(dpe);
	    } 

   }

   class DataPanelAdjustmentAdapterX implements AdjustmentListener
   {
  			public void adjustmentValueChanged(AdjustmentEvent ae) 
  			{

				Scrollbar sl = (Scrollbar) ae.getSource();
				System.out.println(" SOURCE SCROLLBAR = " + sl);
				// The event carries the scrollbar's current value, e.g. 3 after moving the X bar
				// to its fourth position, together with the component name.
				DataPanelEvent dpe = new DataPanelEvent(this, 2001, sl.getValue(), sl.getName());
				fireDataPanelEvent(dpe);
    		}
   }

   class DataPanelAdjustmentAdapterY implements AdjustmentListener
   {
  			public void adjustmentValueChanged(AdjustmentEvent ae) 
  			{

				Scrollbar sl = (Scrollbar) ae.getSource();
				System.out.println(" SOURCE SCROLLBAR = " + sl);
				// Identical to the X adapter except for id 2002.
				DataPanelEvent dpe = new DataPanelEvent(this, 2002, sl.getValue(), sl.getName());
				fireDataPanelEvent(dpe);
    		}
   }

}
