/*
 * Shows two images side by side in a one-row, two-column grid. setImage1 and setImage2 turn raw
 * pixel arrays into images and hand them to the left and right ImagePanel.
 */
package kom.itbeankit.mm.compression.dct.view;

import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.image.MemoryImageSource;

public class PanelPrepar
	extends Panel
{
	public PanelPrepar()
	{
		imagepanel1 = new ImagePanel();
		imagepanel1.setWidth(300);
		imagepanel1.setHeight(240);
		imagepanel2 = new ImagePanel();
		imagepanel2.setWidth(300);
		imagepanel2.setHeight(240);
		setLayout(new GridLayout(1, 2));
		add(imagepanel1);
		add(imagepanel2);
	}

	/**
	 * Leaves a 20-pixel margin above and to the left of the grid.
	 */
	public Insets insets()
	{
		return new Insets(20, 20 , 0, 0);
	}
	ImagePanel imagepanel1;
	ImagePanel imagepanel2;

	public void setImage1(int[] pixel, int width, int height)
	{
		// Width and height count 16-pixel units. Width 22 and height 18 give a 352x288 image with
		// a scan line of 352, so pixel needs at least 101376 ints in row order, read as default
		// ARGB.
		image1 = createImage(new MemoryImageSource(16*width,16*height,pixel,0,16*width));
		imagepanel1.setOutput(image1);
	}

	Image image1;

	public void setImage2(int[] pixel, int width, int height)
	{
		image2 = createImage(new MemoryImageSource(16*width,16*height,pixel,0,16*width));
		imagepanel2.setOutput(image2);
	}

	Image image2;
}
