/*
 * On a mouse press with the meta button, brings the attached dialog, if any, to the front; every
 * event still reaches the superclass.
 */
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Panel;

public class MenuPanel extends Panel{

	Dialog m_Dlg=null;

	public boolean handleEvent(Event event){
		switch (event.id) {
			case Event.MOUSE_DOWN:{//Fireup Dialog
				if(m_Dlg!=null && event.metaDown()){
					m_Dlg.hide();
					m_Dlg.show();
					m_Dlg.toFront();
				}

				break;}
			default:
				break;
		}
		return super.handleEvent(event);
	}
}
