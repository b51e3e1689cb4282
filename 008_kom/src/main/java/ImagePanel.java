/*
 * Panel that paints one image at its top left and asks its layout for exactly the image's size.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

/**
 * Shows one picture at its own size.
 */
class ImagePanel extends Panel {

	Image m_Image;

	public ImagePanel(Image image) {
		m_Image = image;
	}

	public Dimension getPreferredSize() {
		// AWT reports -1 for each size until the image has loaded.
		return new Dimension(m_Image.getWidth(this), m_Image.getHeight(this));
	}

	public void paint(Graphics g) {
		g.drawImage(m_Image, 0, 0, this);
	}
}
