package graphics;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

/**
 * The horizontal slider that the sliding-window panels extend (GaussSlider, SenderSlider,
 * ReceiverSlider): the value between a minimum and a maximum, the size, and Motion(), which a
 * subclass overrides and which runs each time the user moves the knob.
 */
public class Slider extends Canvas {

	int m_iWidth = 100;
	int m_iHeight = 20;
	int m_iMinimum = 0;
	int m_iMaximum = 100;
	int m_iValue = 0;

	public Slider() {
		// Enabling these events delivers mouse input to the process methods without a listener.
		enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}

	public int GetValue() {
		return m_iValue;
	}

	/** Sets the value, kept between minimum and maximum; Motion() is not called. */
	public void SetValue(int iValue) {
		// The value is clamped: with 0 to 100, SetValue(150) gives 100 and SetValue(-5) gives 0.
		m_iValue = Math.max(m_iMinimum, Math.min(m_iMaximum, iValue));
		repaint();
	}

	public void SetWidth(int iWidth) {
		m_iWidth = iWidth;
		setSize(m_iWidth, m_iHeight);
	}

	public void SetHeight(int iHeight) {
		m_iHeight = iHeight;
		setSize(m_iWidth, m_iHeight);
	}

	public void SetMinimum(int iMinimum) {
		m_iMinimum = iMinimum;
		// The current value is clamped again to the new bounds.
		SetValue(m_iValue);
	}

	public void SetMaximum(int iMaximum) {
		m_iMaximum = iMaximum;
		SetValue(m_iValue);
	}

	/** Called after the user has moved the knob to a new value. */
	protected void Motion() {
	}

	public Dimension getPreferredSize() {
		return new Dimension(m_iWidth, m_iHeight);
	}

	protected void processMouseEvent(MouseEvent e) {
		if (e.getID() == MouseEvent.MOUSE_PRESSED)
			moveTo(e.getX());
		// Passing the event on to super lets registered mouse listeners still receive it.
		super.processMouseEvent(e);
	}

	protected void processMouseMotionEvent(MouseEvent e) {
		if (e.getID() == MouseEvent.MOUSE_DRAGGED)
			moveTo(e.getX());
		super.processMouseMotionEvent(e);
	}

	/** The knob runs from x = 5 (minimum) to x = width - 5 (maximum). */
	void moveTo(int x) {
		// The value follows the knob's position across the width. At width 210 with 0 to 100, x =
		// 105 gives (100 * 100 / 200) = 50, rounded to the nearest step.
		int iValue = m_iMinimum + Math.round((x - 5) * (float) (m_iMaximum - m_iMinimum) / (getWidth() - 10));
		iValue = Math.max(m_iMinimum, Math.min(m_iMaximum, iValue));
		// Motion runs only when the value changes, so dragging within one step does not call it.
		if (iValue != m_iValue) {
			SetValue(iValue);
			Motion();
		}
	}

	public void paint(Graphics g) {
		int w = getWidth(), h = getHeight();
		// Math.max keeps the division away from zero when the minimum equals the maximum.
		int x = 5 + (m_iValue - m_iMinimum) * (w - 10) / Math.max(1, m_iMaximum - m_iMinimum);
		g.setColor(Color.gray);
		g.fill3DRect(5, h - 8, w - 10, 4, false);
		g.setColor(Color.lightGray);
		g.fill3DRect(x - 4, h / 2 - 2, 8, h / 2, true);
		g.setColor(Color.black);
		g.drawString(Integer.toString(m_iValue), 2, g.getFontMetrics().getAscent());
	}
}
