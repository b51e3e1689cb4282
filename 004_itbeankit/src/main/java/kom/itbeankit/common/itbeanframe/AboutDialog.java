/*
 * An About box built from three fixed labels and an OK button placed by absolute coordinates. When
 * shown, it centres itself over its parent frame. On first attachment, addNotify grows it by the
 * window insets and shifts every child so the layout clears the border. Closing the window and
 * pressing OK both dispose of it. It also builds a sound clip for "sounds/info.au".
 */
package kom.itbeankit.common.itbeanframe;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;

public class AboutDialog extends Dialog 
{
	Label AboutLabel;
	Label UserLabel;
	Label UserLabel2;
  	Button okButton;
	ItPlaySound theClip;	

     	public AboutDialog(Frame parent, boolean modal) 
	{
    		super(parent, modal);
    		setLayout(null);
    		// This runs the overridden setVisible with false, so the parent-centring code is
    		// skipped during construction.
    		setVisible(false);
    		setSize(250,150);

	     	AboutLabel = new Label("This is an itBean Application");
     		AboutLabel.setBounds(20,20,210,15);
     		add(AboutLabel);

		UserLabel = new Label("Comments or suggestions, please to");
	     	UserLabel.setBounds(20,40,210,15);
	     	add(UserLabel);

	     	UserLabel2 = new Label("feedback@itbean.example");
	     	UserLabel2.setBounds(20,60,210,15);
	     	add(UserLabel2);
      
     		okButton = new Button();
     		okButton.setLabel("OK");
     		okButton.setBounds(95,100,66,27);
     		add(okButton);
	     
	     	setTitle("About");
		theClip = new ItPlaySound("sounds/info.au");
     
	     	AboutDialog.itBeanWindowAdapter lWindowAdapter = new itBeanWindowAdapter(this);
     		addWindowListener(lWindowAdapter);
	
     		AboutDialog.itBeanFrameAction lAction = new itBeanFrameAction();
     		okButton.addActionListener(lAction);
	}

 	public AboutDialog(Frame parent, String title, boolean modal) 
	{
     		// The delegated constructor sets the title "About"; this call then replaces it with
     		// the caller's title.
     		this(parent, modal);
     		setTitle(title);
	}

    	static class itBeanWindowAdapter extends java.awt.event.WindowAdapter 
    	{
     		private AboutDialog theAdaptee;
     		itBeanWindowAdapter(AboutDialog adaptee) 
	    	{
      			theAdaptee = adaptee;
     		}
     
     		public void windowClosing(WindowEvent event) 
	     	{
      			// Only closing events from this dialog itself dispose it.
      			if(event.getSource() == theAdaptee)
       				theAdaptee.AboutDialog_WindowClosing(event);
     		}
    	}
    
    	class itBeanFrameAction implements java.awt.event.ActionListener 
    	{
     		public void actionPerformed(java.awt.event.ActionEvent event) 
      		{
        		Object object = event.getSource();
        		if (object == okButton)
        			okButton_Clicked(event);
      		}
    	}
  
    	public void addNotify() {
      		// The size is taken before super.addNotify, because insets are known only once the
      		// peer exists. With insets left 4, right 4, top 23, bottom 4, 250x150 becomes 258x177,
      		// and a label at (20,20) moves to (24,43).
      		Dimension size = getSize();
      		super.addNotify();
      		// The flag keeps a second addNotify from growing and shifting everything again.
      		if(fComponentsAdjusted)
      			return;

      		setSize(insets().left + insets().right + size.width, insets().top + insets().bottom + size.height);
      		Component[] components = getComponents();
      		for(int i = 0; i < components.length; i++) 
      		{
        		Point point = components[i].getLocation();
	        	point.translate(insets().left,insets().top);
       	 		components[i].setLocation(point);
      		}
      		fComponentsAdjusted = true;
    	}

	public void setUserLabel(String title)
	{
		UserLabel.setText(title);
	}

    	public void setVisible(boolean flag)
	{
		// Centring example: a parent at x 100 with width 600 and this 250-wide dialog gives x =
		// 100 + (600 - 250) / 2 = 275.
		if(flag) 
      		{
		        Rectangle parentBounds = getParent().bounds();
		        Rectangle mydim = bounds();
		        move(parentBounds.x + (parentBounds.width -  mydim.width) / 2,
            			   parentBounds.y + (parentBounds.height - mydim.height) / 2);
      		}
      		super.setVisible(flag);
    	}
    
    	/**
    	 * Field initializers run right after super(), before the constructor body, so this is
    	 * false when addNotify first runs.
    	 */
    	boolean fComponentsAdjusted = false;
    
    	void AboutDialog_WindowClosing(WindowEvent event)
    	{
     		dispose();
    	}
    
    	void okButton_Clicked(java.awt.event.ActionEvent event)
    	{
    		dispose();
    	}
}
