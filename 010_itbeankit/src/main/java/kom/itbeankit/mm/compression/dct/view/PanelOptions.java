/*
 * Shows a label and a drop-down of output values from 2 to 100. Each change of selection is
 * printed to standard output and sent to the single registered PanelOptionsListener as the
 * selected text inside a CHANGE_OUTPUT PanelOptionsEvent. Registration follows the same
 * one-listener rule as Level2Prepar, and no remove method is provided.
 */
package kom.itbeankit.mm.compression.dct.view;

import java.awt.Choice;
import java.awt.Cursor;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.TooManyListenersException;

import kom.itbeankit.mm.compression.dct.controller.PanelOptionsEvent;
import kom.itbeankit.mm.compression.dct.controller.PanelOptionsListener;

public class PanelOptions extends Panel{

	private Label label;
	private PanelOptionsListener listener;

	public PanelOptions() {
		
		setLayout(null);
		setSize(200, 100);

		label = new Label("OUTPUT FORMAT");
		label.setBounds(12, 12, 140, 23);
		add(label);
		
		Choice choice = new Choice();
		choice.add("2");
		choice.add("4");
		choice.add("6");
		choice.add("8");
		choice.add("10");
		choice.add("20");
		choice.add("50");
		choice.add("100");
		// Preselects "2". The listener is attached afterwards, and select itself raises no
		// ItemEvent, so no event is sent for the initial value.
		choice.select("2");
		choice.setBounds(12, 32, 140, 23);
		choice.setCursor(new Cursor(Cursor.HAND_CURSOR));
		add(choice);
		choice.addItemListener(new PanelOptionsItemAdapter());
	}
	public void firePanelOptionsEvent(PanelOptionsEvent evt) {
		if (listener==null) 
			return;
		switch(evt.getID()) {
			case PanelOptionsEvent.CHANGE_OUTPUT:
				listener.changeFormat(evt);
				break;
		}
	}
	public void addPanelOptionsListener(PanelOptionsListener newobj) throws TooManyListenersException {
		if (listener!=null && listener!=newobj) {
			throw new TooManyListenersException("Already a DataPanelListener registrated");
		}
		if (newobj!=null) {
			listener=newobj;
		}
	}
 
	public void setlabelspanel(String text){
	label.setText(text);
	}

	class PanelOptionsItemAdapter implements ItemListener {
		public void itemStateChanged(ItemEvent evt) {
			Choice choice = (Choice) evt.getSource();
			System.out.println(choice.getSelectedItem());
			// The command is the item text, such as "20", so listeners must parse it themselves;
			// the event source is this adapter.
			firePanelOptionsEvent(new PanelOptionsEvent(this,PanelOptionsEvent.CHANGE_OUTPUT,choice.getSelectedItem()));
		}
	
	}
}
