package com.symantec.itools.swing.models;

import javax.swing.DefaultComboBoxModel;

/**
 * Stand-in for the outside class com.symantec.itools.swing.models.StringComboBoxModel: a combo box
 * model of strings; setItems replaces them, and the first becomes the selection.
 */
public class StringComboBoxModel extends DefaultComboBoxModel<String> {
    public void setItems(String[] items) {
        removeAllElements();
        for (String s : items)
            addElement(s);
    }
}
