/*
 * Lays out a single row with a receive-speed image, a ReceiverSlider and a Step button. The slider
 * runs from 0 to 100 and starts at 0. Pressing Step makes the Computer perform one upper-layer
 * receive, but only while the slider is at 0. This lets single steps replace continuous receiving.
 */
import java.awt.Button;
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

/**
 * Controls for all receiver related options.
 *
 */
class ReceiverControl extends Panel {
	// Container
	Computer m_Computer;

	ReceiverSlider	m_ControlSlider;	
	Button m_nextStep;

	public ReceiverControl(Computer Container) {


		m_Computer = Container;
		
		GridBagLayout gbl= new GridBagLayout();
		GridBagConstraints gbc= new GridBagConstraints();
		setLayout(gbl); 

		//Controls erzeugen
		m_nextStep = new Button("Step");
		m_ControlSlider = new ReceiverSlider(m_Computer);

		m_ControlSlider.SetHeight(30);
		m_ControlSlider.SetWidth(100);
		m_ControlSlider.SetMinimum(0);
		m_ControlSlider.SetMaximum(100);
		m_ControlSlider.SetValue(0);

		ImagePanel imgPanel = new ImagePanel(Global.m_imgReceiveSpeed);
		
		gbc.anchor= GridBagConstraints.CENTER;
	
		// Bild
		gbc.insets = new Insets(0,0,0,0);
		gbc.gridwidth= 1;
	    gbc.fill= GridBagConstraints.NONE;
		gbl.setConstraints(imgPanel, gbc) ;
		add(imgPanel);

		// Slider
		gbc.insets = new Insets(0,5,0,5);
		gbc.gridwidth= 1;
	    gbc.fill= GridBagConstraints.NONE;
		gbl.setConstraints(m_ControlSlider, gbc) ;
	    add(m_ControlSlider);

	    // Button Step
		gbc.insets = new Insets(0,0,0,0);
		// REMAINDER ends the grid row after the button, so all three controls share one row.
		gbc.gridwidth= GridBagConstraints.REMAINDER;
	    gbc.fill= GridBagConstraints.NONE;
		gbl.setConstraints(m_nextStep, gbc) ;
		add(m_nextStep);
	}

	public boolean action(Event e, Object arg) {
		// Einzelschritt
		if( e.target == m_nextStep)
			if( m_ControlSlider.GetValue() == 0)
				m_Computer.upperLayerReceive();
			
	    // Returns true for every action, so the event counts as handled whether or not it came
	    // from Step.
	    return true;
	}
}
