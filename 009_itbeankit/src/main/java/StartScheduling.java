/*
 * Runs as an applet that reads its subject, language, permission flag and two levels from applet
 * parameters in init and shows a single start button. Pressing the button fills in defaults for
 * any missing text parameters and builds an ItBeanScheduling controller from them. The maximum
 * level is passed on afterwards only when it lies between 1 and 4.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import kom.itbeankit.mm.diskscheduling.ItBeanScheduling;

public class StartScheduling extends Applet {
	String Subject;
	String Language;
	String OtherSubjectsAreAllowed;
	int UserLevel;
	int MaxLevel;

	ItBeanScheduling theController;
	Button startButton;
	public void init() {
		// Get display parameters
		Subject = getStringParameter("Subject");
		Language = getStringParameter("Language");
		OtherSubjectsAreAllowed = getStringParameter("OtherSubjectsAreAllowed");
		UserLevel = getIntegerParameter("UserLevel");
		MaxLevel = getIntegerParameter("MaxLevel");
		
		// A null layout makes the setBounds pixel positions below final, so the button stays at
		// (36,24) with size 156x48.
		setLayout(null);
		setSize(426,266);
		startButton = new Button();
		// The label uses Subject as read in init, before any default is applied, so a missing
		// parameter gives the label "Start null Applet" through string concatenation.
		startButton.setLabel("Start " + Subject + " Applet");
		startButton.setBounds(36,24,156,48);
		startButton.setBackground(new Color(12632256));
		add(startButton);
		SymAction lSymAction = new SymAction();
		startButton.addActionListener(lSymAction);
	}
	protected String getStringParameter(String name) {
		String param;
		param = getParameter(name);
		return param;
	}

	protected int getIntegerParameter(String name) {
		String param;
		param = getParameter(name);
		try {
			return Integer.parseInt(param);
		} catch (NumberFormatException e) {
			// Missing or malformed parameters count as 0
			return 0;
		}
	}


	void startButton_ActionPerformed(ActionEvent event) {
		// Defaults are applied only on click, so the values keep their null state until the first
		// press.
		if (Subject==null)
			Subject = "";
		if (Language==null)
			Language = "en";
		if (OtherSubjectsAreAllowed==null)
			OtherSubjectsAreAllowed = "true";
		
		// Each press builds a new controller and replaces the previous reference in theController.
		theController = new ItBeanScheduling(Subject,Language,UserLevel,OtherSubjectsAreAllowed);
		// Missing or unparsable MaxLevel arrives here as 0 and is skipped, as are 5 and above; for
		// example 3 is passed on and 7 is not.
		if (0 < MaxLevel && MaxLevel < 5)
		theController.setMaximumLevel(MaxLevel);
	}

	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == startButton)
				startButton_ActionPerformed(event);
			}
		}
}
