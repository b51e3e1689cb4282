/*
 * Places one image panel at a fixed 450 by 360 area inside a 500 by 450 null-layout panel, and
 * shows images built from packed pixel vectors of XNumber*16 by YNumber*16 pixels.
 */
package kom.itbeankit.mm.compression.dct.view;

import java.awt.Image;
import java.awt.Panel;
import java.awt.image.MemoryImageSource;

public class PanelDePrepar extends Panel
{
 	ImagePanel imagepanel;
 	Image image;

 	public PanelDePrepar()
 	{
 		setLayout(null);
 	   	setSize(500, 450);

	 	imagepanel=new ImagePanel();
	 	imagepanel.setLayout(null);
   		imagepanel.setBounds(80, 10, 450, 360);
		imagepanel.setWidth(450);
 		imagepanel.setHeight(360);
		add(imagepanel);
	}

    public void setImage(int[] vektor, int XNumber, int YNumber)
    {
		image=createImage(new MemoryImageSource(XNumber*16,YNumber*16,vektor,0,XNumber*16));
		imagepanel.setOutput(image);
	}


}
