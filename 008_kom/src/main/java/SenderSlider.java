import graphics.Slider;

/**
 * Speed slider of a computer: its value (0 to 100) is the computer's speed, the share of clock
 * steps at which it acts by itself; at 0 it acts only on "Step".
 */
class SenderSlider extends Slider {

	Computer m_Computer;

	public SenderSlider(Computer computer) {
		m_Computer = computer;
	}

	protected void Motion() {
		// Runs only when the user moves the knob; SetValue alone leaves the speed unchanged.
		m_Computer.m_iSpeed = GetValue();
	}
}
