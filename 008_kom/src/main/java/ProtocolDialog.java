import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;

/**
 * The sender panel's menu (MenuPanel.m_Dlg): one button per protocol; a press starts the
 * simulation afresh on that protocol.
 */
class ProtocolDialog extends Dialog {

	public ProtocolDialog() {
		// The dialog has no owner frame and is not modal, so the simulation keeps running while it
		// is open.
		super((Frame) null, "Protocol", false);
		setLayout(new GridLayout(0, 1));
		for (int i = 0; i < Computer.PROTOCOLS.length; i++)
			add(new Button(Computer.PROTOCOLS[i]));
		pack();
	}

	public boolean action(Event e, Object arg) {
		// The argument is the label of the button pressed. A label that matches no protocol starts
		// nothing, but the dialog still hides.
		for (int i = 0; i < Computer.PROTOCOLS.length; i++)
			if (Computer.PROTOCOLS[i].equals(arg))
				Global.protocol(i);
		hide();
		return true;
	}

	public boolean handleEvent(Event e) {
		if (e.id == Event.WINDOW_DESTROY) {
			// Closing only hides the dialog, so it can be shown again.
			hide();
			return true;
		}
		return super.handleEvent(e);
	}
}
