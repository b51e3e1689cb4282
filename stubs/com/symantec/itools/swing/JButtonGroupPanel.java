package com.symantec.itools.swing;

import java.awt.Component;
import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

/**
 * Stand-in for the outside class com.symantec.itools.swing.JButtonGroupPanel: a panel whose added
 * buttons form one group, so that selecting one deselects the others.
 */
public class JButtonGroupPanel extends JPanel {
    private final ButtonGroup group = new ButtonGroup();

    protected void addImpl(Component comp, Object constraints, int index) {
        super.addImpl(comp, constraints, index);
        if (comp instanceof AbstractButton)
            group.add((AbstractButton) comp);
    }
}
