package kom.itbeankit.mm.compression.dct.view;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

/**
 * A panel that draws a border and shows an image scaled to fit inside it.
 * The <code>setOutput</code> method sets the image to show.
 */
public class NewImagePanel extends Panel{
  static final int preferredWidth = 50;
  static final int preferredHeight = 50;
  static final int preferredBorder = 5;
  static final Color preferredBorderColor = Color.black;
  /**
   * Taken in the constructor, before the panel is shown; painting uses the Graphics passed to
   * paint instead.
   */
  private Graphics g;
    /**
   * Width of this component, in pixels.
   */
  private int width;
   /**
   * Height of this component, in pixels.
   */
  private int height;
   /**
   * Width of the border of this component, in pixels.
   */
  private int border;
   /** 
   * Image
   */
  private Image output;
  /**
   * Colour of the border
   */
  private Color borderColor;
  /**
   * Constructor.
   */
   public NewImagePanel() {
    this(preferredWidth, preferredHeight, preferredBorder);
  }
  /**
   * Constructor.
   */
  public NewImagePanel(int width, int height, int border) {
    // Width is set while height is still 0, so the first setSize call sees a height of 0 until
    // setHeight runs.
    setWidth(width);
    setHeight(height);
    setBorder(border);
    setBorderColor(preferredBorderColor);
    g = this.getGraphics();
    repaint();
  }
  /**
   * Get the width of the border of this component, in pixels.
   */
  public int getBorder() {
    return border;
  }

  /**
   * Get the color of the border of this component.
   */
  public Color getBorderColor() {
    return borderColor;
  }

  /**
   * Get the image of this component or <code>null</code>, if there is no output image.
   */
  public Image getOutput() {
    return output;
  }
  /**
   * Get the height of this component, in pixels.
   */
  public int getHeight() {
    return height;
  }

  /**
   * Get the width of this component, in pixels.
   */
  public int getWidth() {
    return width;
  }

  /**
   * Paint the component.
   */
  public void paint(Graphics g) {
    paintBorder(g);
    if (output != null) {
      // The image is drawn inside the border at offset (border, border); setOutput has already
      // scaled it to the inner area.
      g.drawImage(output, border, border, this);
    }
  }
  
    /**
   * Paint the border of this component.
   */
  private void paintBorder(Graphics g) {
    // Draws border nested rectangles, each one pixel further in, to build a frame border pixels
    // thick.
    for (int i = 0; i < border; i++) {
      g.setColor(borderColor);
      g.drawRect(i, i, width - 2*i, height - 2*i);
    }
  }
  /**
   * Set the width of the border of this component, in pixels.
   */
  public void setBorder(int border) {
    this.border = border;
  }
  /**
   * Set the border color of this componenent.
   */
  public void setBorderColor(Color c) {
    borderColor = c;
    repaint();
  }

   /**
   * Set the height of this component to <code>height</code> pixels.
   */
  public void setHeight(int height) {
    this.height = height;
    setSize(width, height);
}

   /**
   * Set the output image. (thread safe)
   */
  public synchronized void setOutput(Image output) {
    // Scaled to the inner area at the time of the call; later size or border changes do not
    // rescale it. With 280x220 and border 5 the image becomes 270x210. A null argument throws
    // here.
    this.output = output.getScaledInstance(
                        width - 2*border, 
                        height - 2*border, 
                        Image.SCALE_FAST);                   
   
    repaint();
  }
  /**
   * Set the width of this component to <code>width</code> pixels.
   */
  public void setWidth(int width) {
    this.width = width;
    setSize(width, height);
  }
  /**
   * Update by simply repainting.
   */
  public void update(Graphics g) {
    // Skips the default background clear, which cuts flicker; old pixels outside the image and
    // border are not wiped.
    paint(g);
  }
}
