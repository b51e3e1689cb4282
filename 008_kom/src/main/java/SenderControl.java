/*
 * Lays out a control row with a speed image, a speed slider and a Step button, all tied to one
 * Computer. The slider is set to the range 0 to 100 and starts at 0. The GridBag constraints place
 * the three parts left to right, and REMAINDER on the button ends the row. Pressing Step calls the
 * Computer's upperLayerSend, but only when the slider reads 0.
 */
import java.awt.Button;
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

class SenderControl extends Panel {

	Computer m_Computer;

	Button m_nextStep;

	SenderSlider m_ControlSlider;

	public SenderControl(Computer Computer) {
		m_Computer = Computer;

		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		setLayout(gbl);

		m_nextStep = new Button("Step");
		m_ControlSlider = new SenderSlider(m_Computer);
		m_ControlSlider.SetHeight(30);
		m_ControlSlider.SetWidth(100);
		m_ControlSlider.SetMinimum(0);
		m_ControlSlider.SetMaximum(100);
		m_ControlSlider.SetValue(0);

		ImagePanel imgPanel = new ImagePanel(Global.m_imgSendSpeed);
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.insets = new Insets(0, 0, 0, 0);
		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbl.setConstraints(imgPanel, gbc);
		add(imgPanel);

		gbc.insets = new Insets(0, 5, 0, 5);
		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbl.setConstraints(m_ControlSlider, gbc);
		add(m_ControlSlider);

		gbc.insets = new Insets(0, 0, 0, 0);
		// REMAINDER makes the button the last cell of its row.
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.NONE;
		gbl.setConstraints(m_nextStep, gbc);
		add(m_nextStep);

	}

	public boolean action(Event evt, Object what) {
		if (evt.target == m_nextStep) {
			// manual stepping only when the speed slider is at zero
			if (m_ControlSlider.GetValue() == 0) {
				m_Computer.upperLayerSend();
			}
		}

		// Returning true reports every event as handled, whatever its target, so under the AWT 1.0
		// event model none is passed on to the parent container.
		return true;
	}

}
