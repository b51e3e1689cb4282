/*
 * Shows an image and a block view side by side in a one-row, two-column grid, and turns mouse
 * presses on the image into block-change requests. The nested adapter wraps each press on the
 * image panel as a PanelBildEvent with id 2001 and the press coordinates. That event goes to the
 * single registered PanelBildListener's changeBlock. setImage and the three setBlock methods only
 * pass their data on to the image panel and the block view.
 */
package kom.itbeankit.mm.compression.dct.view;

import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.MemoryImageSource;
import java.util.TooManyListenersException;

import kom.itbeankit.mm.compression.dct.controller.PanelBildEvent;
import kom.itbeankit.mm.compression.dct.controller.PanelBildListener;

public class PanelBild extends Panel
{
 	ImagePanel imagepanel = new ImagePanel();
 	ShowBlock showblock;
 	PanelBildListener listener;
	Image image;

 	public PanelBild()
 	{
 		PanelBildAdapter adapter= new PanelBildAdapter(this);
 		imagepanel.addMouseListener(adapter);
 		imagepanel.setWidth(300);
 		imagepanel.setHeight(240);
 		showblock=new ShowBlock();
 		setLayout(new GridLayout(1,2));
		add(imagepanel);
		add(showblock);
	}

	public Insets insets()
    {
         return new Insets(20,20,0,0);
    }


    public void setImage(int[] vektor, int XNumber, int YNumber)
    {
		// Width and scan line are XNumber*16 pixels and height is YNumber*16, so vektor needs at
		// least that many packed pixels; for 5 by 10 blocks that is 80*160 = 12800.
		image=createImage(new MemoryImageSource(XNumber*16,YNumber*16,vektor,0,XNumber*16));
		imagepanel.setOutput(image);
	}

	public void firePanelBildEvent(PanelBildEvent event)
	{
		if(listener==null)
			return;

		switch(event.getID())
		{
			case 2001:
				listener.changeBlock(event);
				break;
			default:
				break;
		}
	}


	public void addPanelBildListener(PanelBildListener listener)throws TooManyListenersException
	{
		// Only one listener is kept: registering the same one again changes nothing, a different
		// one throws, and passing null while none is set is ignored.
		if(this.listener!=null && this.listener!= listener)
		   throw new TooManyListenersException("Already a DataPanelListener registrated");
		if(listener!=null)
		   this.listener= listener;
	}

	public void removePanelildListener(PanelBildListener listener)
	{
		if(this.listener==listener)
			this.listener=null;
	}

	 public void setBlockR(int[][] MatrixDCT)
	 {
	 	showblock.setBlockR(MatrixDCT);
	 }

	 public void setBlockG(int[][] MatrixDCT)
	 {
	 	showblock.setBlockG(MatrixDCT);
	 }

	 public void setBlockB(int[][] MatrixDCT)
	 {
	 	showblock.setBlockB(MatrixDCT);
	 }

	 	static class PanelBildAdapter extends MouseAdapter
		{
		    private PanelBild panel;

			public void mousePressed(MouseEvent event)
		 	{
		 	   panel.firePanelBildEvent(new PanelBildEvent(this , 2001 ,event.getX() ,event.getY()));
		 	}

			PanelBildAdapter(PanelBild panel)
			{
				this.panel=panel;
			}
		}

}
