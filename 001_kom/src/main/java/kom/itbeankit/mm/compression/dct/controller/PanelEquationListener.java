package kom.itbeankit.mm.compression.dct.controller;

import java.util.EventListener;

/**
 * One callback is for edits to a single equation constant and the other is for a full DCT
 * recalculation.
 */
public interface PanelEquationListener  extends EventListener
{


	/** This command is fired calling the method from the triggering object */
    /** It reacts when constants are changing.*/
	public void changeConstant (PanelEquationEvent pee);

  /** This command reacts when DCT has to be recalculated*/
  public void changeDCT (PanelEquationEvent pee);
}
