package kom.itbeankit.common.message;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Class Messenger is a text area that logs incoming messages
 */
public class Messenger
	extends TextArea
	implements MessageListener {

	/**
	 * Messenger constructor
	 */
	public Messenger() {
		super();
		// Hide this message console
		setSize(0,0);
	}


	/**
	 * Logs incoming messages according to their MessageEvent's DisplayType field
	 * @param	event: The MessageEvent containing a message
	 */
	public void deliverMessage(MessageEvent event) {
		// Maybe no event object, this is a possible and allowed case.
		if (event == null)
			return;

		// Prepare a source of incoming message
		String msgSrc = event.getMsgSource();
		// An empty source adds no " from ..." suffix; a null source throws here.
		if (msgSrc.equals("")) msgSrc = "";
		else msgSrc = new StringBuffer(" from ")
			.append(msgSrc)
			.toString();

		// Now process according to DisplayType
		switch (event.getDisplayType()) {

			// display only
			case 701 :
			appendText(
				getEventTypeString(event.getMsgType()) + msgSrc + ": " +
				event.getMsg() + "\n");
			break;

			// modal display in window
			case 702 :
			openDialog(event);
			break;

			// display in window + message area
			case 703 :
			openDialog(event);
			appendText(
				getEventTypeString(event.getMsgType()) + msgSrc + ": " +
				event.getMsg() + "\n");
			break;

		}
	}


	/**
	 * Opens a modal dialog for the given event
	 * @param	event: MessageEvent message to be displayed
	 */
	void openDialog(MessageEvent event) {
		// Find owner frame
		// this.getParent() may raise a NullPointerException, because
		// getParent() only finds component hierarchy
		Component owner;

		// Walks up the parents to the first Frame; if none exists, getParent returns null and the
		// next call throws, which ends the loop.
		try {
			owner = this;
			while(!((owner = owner.getParent()) instanceof Frame)) ;
		} catch (NullPointerException npe) {
			// And if this is the case, then use the event's source as frame instead
			owner = ((Frame)event.getSource());
		}

		// Display a modal (blocking) dialog
		MessageDialog MsgDlgBox =
			new MessageDialog((Frame)owner, event);
		MsgDlgBox.setVisible(true);
	}


	String getEventTypeString(int eventType) {
		String eventTypeString = "";
		// Unknown message types produce an empty prefix.
		switch (eventType) {
			case 710 :
			eventTypeString = "INFO";
			break;
			case 711 :
			eventTypeString = "WARNING";
			break;
			case 712 :
			eventTypeString = "ERROR";
			break;
			case 713 :
			eventTypeString = "QUESTION";
			break;
		}
		return eventTypeString;
	}


	/**
	 * Shows a Messenger in a standalone frame for testing; closing the frame exits the JVM.
	 */
	public static void main(String[] args) {
		DriverFrame driver = new DriverFrame();
		driver.show();
	}

}



class DriverFrame extends Frame {

	public DriverFrame() {
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		setLayout(new BorderLayout());
		setSize(300,300);
		Messenger messageListPanel= new Messenger();
		add(messageListPanel);
	}

}
