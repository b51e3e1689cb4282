package symantec.itools.awt.util.spinner;

import java.beans.PropertyVetoException;

/**
 * Stand-in for the outside class symantec.itools.awt.util.spinner.NumericSpinner: a Spinner of
 * whole numbers whose arrows step by a settable increment.
 */
public class NumericSpinner extends Spinner {
    private int increment = 1;

    public void setIncrement(int i) throws PropertyVetoException {
        increment = i;
    }

    protected int getStep() {
        return increment;
    }
}
