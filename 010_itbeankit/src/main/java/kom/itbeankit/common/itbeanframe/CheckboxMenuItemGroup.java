/*
 * Makes a set of checkbox menu items behave like radio buttons: the first item added starts
 * checked and later ones start unchecked. The group listens to each item and keeps the checked one
 * in selectedItem.
 */
package kom.itbeankit.common.itbeanframe;

import java.awt.CheckboxMenuItem;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.Serializable;
import java.util.Vector;

public class CheckboxMenuItemGroup implements ItemListener, Serializable {
	private Vector items = new Vector();
	private CheckboxMenuItem selectedItem;

	public synchronized void add(CheckboxMenuItem cbmi) {
		if (items.isEmpty()) {
			cbmi.setState(true);
			selectedItem = cbmi;
		} else {
			cbmi.setState(false);
		}
		items.addElement(cbmi);
		cbmi.addItemListener(this);
	}
	
	/**
	 * With A selected and B checked by the user, A is unchecked, B kept checked, and selectedItem
	 * becomes B.
	 */
	public void itemStateChanged(ItemEvent ie) {
		CheckboxMenuItem cbmi = (CheckboxMenuItem)ie.getSource();
		// Deselecting the current item is not allowed; keep it checked
		if (!cbmi.getState()) {
			cbmi.setState(true);
			return;
		}
		selectedItem.setState(false);
		cbmi.setState(true);
		selectedItem = cbmi;
	}
	
	/**
	 * Returns null until the first add.
	 */
	public CheckboxMenuItem getSelectedItem() {
		return selectedItem;
	}

}
