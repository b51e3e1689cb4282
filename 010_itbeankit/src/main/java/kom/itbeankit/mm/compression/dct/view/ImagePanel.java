/*
 * Panel that frames an image inside a solid border. setOutput scales the image to fit inside the
 * border and repaints, and paint draws the border and then the image, offset by the border width.
 * Its own width and height fields, not the AWT bounds, drive both the scaling and the border.
 */
package kom.itbeankit.mm.compression.dct.view;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

public class ImagePanel extends Panel{

	static final int preferredWidth=351;
	static final int preferredHeight=288;
	static final int preferredBorder=5;
	static final Color preferredBorderColor=Color.black;

	private Graphics g;

	private int height;
	private int width;
	private int border;
	private Color borderColor;

	private Image output;

	public ImagePanel() {
		this(preferredWidth, preferredHeight, preferredBorder);
	}
	public ImagePanel(int width, int height, int border) {
		setWidth(width);
		setHeight(height);
		setBorder(border);
		setBorderColor(preferredBorderColor);
		g=getGraphics();
		repaint();
	}
	public int getBorder() {
		return border;
	}
	public Color getBorderColor() {
		return borderColor;
	}
	public int getHeight() {
		return height;
	}
	public Image getOutput() {
		return output;
	}
	public int getWidth() {
		return width;
	}
	public void paint(Graphics g) {
		paintBorder(g);
		if (output!=null) {
			g.drawImage(output, border, border, this);
		}
	}
	/**
	 * Draws border nested one-pixel rectangles, each inset one more pixel; for example, border 5
	 * gives a 5-pixel frame.
	 */
	private void paintBorder(Graphics g) {
		for (int i=0; i<border; i++) {
			g.setColor(borderColor);
			g.drawRect(i, i,
				width-2*i, height-2*i);
		}
	}
	public void setBorder(int border) {
		this.border=border;
	}
	public void setBorderColor(Color borderColor) {
		this.borderColor=borderColor;
		repaint();
	}
	public void setHeight(int height) {
		this.height=height;
		setSize(width, height);
	}
	/**
	 * Scales the image to the inner area, so 351x288 with border 5 gives 341x278; input must not
	 * be null.
	 */
	public synchronized void setOutput(Image input) {
		output=input.getScaledInstance
			(width-2*border, height-2*border, Image.SCALE_FAST);
		repaint();
	}
	public void setWidth(int width) {
		this.width=width;
		setSize(width, height);
	}
	/**
	 * Skips the default background clear and paints over the previous frame.
	 */
	public void update(Graphics g) {
		paint(g);
	}
}
