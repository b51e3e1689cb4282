/*
 * Shows a short text message in a fixed-size AWT dialog with a wrapping label and an OK button.
 * The message constructor builds the modal base dialog, then sets the title from the message type
 * and prefixes the text with its source. addNotify enlarges the window by the frame insets once,
 * and setVisible centers it over its parent. Clicking OK or closing the window disposes the
 * dialog.
 */
package kom.itbeankit.common.message;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import symantec.itools.awt.WrappingLabel;

public class MessageDialog extends Dialog 
{
	Button okButton;
	WrappingLabel wrappingLabel;
	/**
	 * Set by the first addNotify so that later calls do not grow the window or shift the children
	 * again.
	 */
	boolean fComponentsAdjusted = false;

	public MessageDialog(Frame parent, boolean modal)
	{
		super(parent, modal);
		setLayout(null);
		setVisible(false);
		// This is the client-area size; addNotify adds the insets around it.
		setSize(297,144);
		setFont(new Font("Dialog", Font.PLAIN, 12));
		setForeground(new Color(0));
		setBackground(new Color(16777215));
		okButton = new java.awt.Button();
		okButton.setLabel("OK");
		okButton.setBounds(108,108,70,30);
		okButton.setFont(new Font("Dialog", Font.BOLD, 12));
		okButton.setBackground(new Color(12632256));
		add(okButton);
		okButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
		wrappingLabel = new WrappingLabel();
		wrappingLabel.setBounds(12,12,276,84);
		add(wrappingLabel);
		setTitle("Info");
		addWindowListener(new SymWindow(this));
		SymAction lSymAction = new SymAction();
		okButton.addActionListener(lSymAction);
	}

	public MessageDialog(Frame parent,MessageEvent me)
	{
		// Always modal, so the message blocks its parent until it is dismissed.
		this(parent,true);
		int nType = me.getMsgType();
		String title = "";
		String msg = me.getMsg();
		String source = me.getMsgSource();
		// A source prefix is added only when the source is non-empty, giving text such as "source:
		// msg".
		if(!source.equals(""))
			msg = source + ": " + msg;
		// An unlisted type code leaves the title as the empty string.
		switch(nType)
		{
			case 712:
				title = "ERROR";
				break;
			case 710:
				title = "INFO";
				break;
			case 711:
				title = "WARNING";
				break;
			default:
				break;
		}
		setTitle(title);
		// Any exception from setText is swallowed, and the label keeps its previous text.
		try{
			wrappingLabel.setText(msg);
		}catch(Exception exc){
		}
	}

	public MessageDialog(Frame parent, String title, boolean modal)
	{
		this(parent,modal);
		setTitle(title);
	}

	public void addNotify()
	{
		// The size is read before the peer exists and is then padded by the insets. With left 4
		// and top 23, the OK button moves from (108,108) to (112,131).
		Dimension d = getSize();
		super.addNotify();
		if (fComponentsAdjusted)
			return;
		setSize(insets().left + insets().right + d.width, insets().top + insets().bottom + d.height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++)
		{
			Point p = components[i].getLocation();
			p.translate(insets().left, insets().top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}
	public void setVisible(boolean b)
	{
		if(b)
		{
			// Centers the dialog over its parent. A parent at (0,0,800,600) and a 297x144 dialog
			// give the position (251,228).
			Rectangle bounds = getParent().bounds();
			Rectangle abounds = bounds();
			move(bounds.x + (bounds.width - abounds.width)/ 2, bounds.y + (bounds.height - abounds.height)/2);
		}
		super.setVisible(b);
	}

	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == okButton)
				okButton_Clicked(event);
		}
	}

        /**
         * Closing from the title bar and clicking OK both end in dispose, so the dialog cannot be
         * reused.
         */
        void MessageDialog_WindowClosing(WindowEvent event)
	{
		dispose();
	}
        void okButton_Clicked(ActionEvent event)
        {
		dispose();
	}

	/**
	 * Passes windowClosing on only when the event came from the wrapped dialog.
	 */
	static class SymWindow extends java.awt.event.WindowAdapter
	{
		private MessageDialog adaptee;
		public void windowClosing(java.awt.event.WindowEvent event)
		{
			Object object = event.getSource();
			if (object == adaptee)
				adaptee.MessageDialog_WindowClosing(event);
		}
		SymWindow(MessageDialog adaptee)
		{
			this.adaptee = adaptee;
			adaptee = adaptee;
		}
	}
}
