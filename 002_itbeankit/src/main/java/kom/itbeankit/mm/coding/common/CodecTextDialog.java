/*
 * A dialog with a scrolling text area where the user types text to hand to a HuffmanCodec. The
 * constructor builds a grid-bag layout with the text area filling the top row and the two buttons
 * below it. It then registers a window listener and one shared action listener. OK passes the text
 * area's contents to the codec given to the four-argument constructor, if there is one, and hides
 * the dialog. Cancel and the window's close box only hide it. Showing the dialog first centres it
 * over its parent.
 */
package kom.itbeankit.mm.coding.common;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import kom.itbeankit.mm.HuffmanCodec;

import symantec.itools.awt.BorderPanel;

public class CodecTextDialog extends Dialog
{

	public CodecTextDialog(Frame parent , boolean modal )
    {
        //{{INIT_CONTROLS
        super( parent , modal );
		setLayout( new BorderLayout( 0, 0 ) );
		setVisible( false );
		setSize( 437,310 );
		setBackground( new Color( 16777215 ) );
		borderPanel1 = new BorderPanel();
		GridBagLayout gbLayout2 = new GridBagLayout();
		
		borderPanel1.setLayout( gbLayout2 );
		borderPanel1.setBounds(0,0,437,310);
		borderPanel1.setBackground( new Color( 16777215 ) );
		add( "Center", borderPanel1 );
		textArea1 = new TextArea( "", 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);
		textArea1.setBounds(0,0,416,215);
		GridBagConstraints gbc22 = new GridBagConstraints();

		gbc22.gridx = 0;
		gbc22.gridy = 0;
		// REMAINDER makes the text area span both button columns, and its weights of 1.0 let it
		// take up extra width and height when the dialog grows.
		gbc22.gridwidth = GridBagConstraints.REMAINDER;
		gbc22.weightx = 1.0;
		gbc22.weighty = 1.0;
		gbc22.fill = GridBagConstraints.BOTH;
		gbc22.insets = new Insets(0,0,0,0);
		((GridBagLayout)borderPanel1.getLayout()).setConstraints(textArea1, gbc22);
		borderPanel1.add( textArea1 );
		ok = new Button();
		ok.setLabel( "    OK    " );
		ok.setBounds(40,237,55,23);
		ok.setBackground( new Color( 12632256 ) );
		GridBagConstraints gbc17 = new GridBagConstraints();

		gbc17.gridx = 0;
		gbc17.gridy = 1;
		// OK sits at the left of column 0 with a 40-pixel left inset and keeps its preferred size,
		// because fill is NONE.
		gbc17.anchor = GridBagConstraints.WEST;
		gbc17.fill = GridBagConstraints.NONE;
		gbc17.insets = new Insets(0,40,0,0);
		((GridBagLayout)borderPanel1.getLayout()).setConstraints(ok, gbc17);
		borderPanel1.add( ok );
		cancel = new Button();
		cancel.setLabel( "Cancel" );
		cancel.setBounds(323,237,53,23);
		cancel.setBackground( new Color( 12632256 ) );
		GridBagConstraints gbc45 = new GridBagConstraints();

		gbc45.gridx = 1;
		gbc45.gridy = 1;
		// Column 1 gets all the spare width, so the EAST anchor pushes Cancel to the right edge,
		// 40 pixels in from it; weighty also gives row 1 a share of the spare height.
		gbc45.weightx = 1.0;
		gbc45.weighty = 1.0;
		gbc45.anchor = GridBagConstraints.EAST;
		gbc45.fill = GridBagConstraints.NONE;
		gbc45.insets = new Insets(0,0,0,40);
		((GridBagLayout)borderPanel1.getLayout()).setConstraints(cancel, gbc45);
		borderPanel1.add( cancel );
		setTitle( "Dialog1" );
	//}}
	SymWindow aSymWindow = new SymWindow(this);
	
	//{{REGISTER_LISTENERS
	this.addWindowListener(aSymWindow);
	//}}
	SymAction lSymAction = new SymAction();
	cancel.addActionListener(lSymAction);
	ok.addActionListener(lSymAction);
    }

	public void addNotify()
	{
		// The size is read before the peer exists, so it can serve as the wanted client area.
		Dimension d = getSize();

		// super.addNotify creates the native peer, and only after that do insets() report the real
		// border sizes.
		super.addNotify();

		// Do this only once.
		if ( fComponentsAdjusted )
			return;

		// Adjust components according to the insets
		setSize( insets().left + insets().right + d.width,
			insets().top + insets().bottom + d.height );
		// The window is grown by the insets and each child is shifted right and down by the left
		// and top insets. With left 4, top 23, right 4 and bottom 4, the 437x310 size becomes
		// 445x337 and a child at 0,0 moves to 4,23.
		Component components[] = getComponents();
		for ( int i = 0; i < components.length; i++ )
		{
			Point p = components[i].getLocation();
			p.translate( insets().left, insets().top );
			components[i].setLocation( p );
		}
		// The flag stops a later addNotify, as after the peer is removed and created again, from
		// enlarging the window and shifting the children a second time.
		fComponentsAdjusted = true;
	}

	// Flag
	boolean fComponentsAdjusted = false;

	// Used for addNotify check.

    //{{DECLARE_CONTROLS
	BorderPanel borderPanel1;
	
	TextArea textArea1;
	
	Button ok;
	
	Button cancel;
	//}}
	
	HuffmanCodec myController3;
	
	public CodecTextDialog(Frame parent, String title, boolean modal)
	{
		this(parent, modal);
		setTitle(title);
	}
	
	public CodecTextDialog(Frame parent, String title, boolean modal, HuffmanCodec controller3)
	{
		this(parent, modal);
		// Only this constructor sets the codec, so a dialog built any other way hides on OK
		// without passing its text on.
		this.myController3 = controller3;
		setTitle(title);
	}

	public void setVisible(boolean b)
	{
		if(b)
		{
			// The dialog is centred on its parent's bounds using integer division: a 437-wide
			// dialog over a parent at x 100 that is 800 wide lands at x 100 + 363/2 = 281.
			Rectangle bounds = getParent().getBounds();
			Rectangle abounds = getBounds();
			setLocation(bounds.x + (bounds.width - abounds.width)/ 2,
			bounds.y + (bounds.height - abounds.height)/2);
		}
		super.setVisible(b);
	}
	
	/**
	 * Being static, it holds the dialog explicitly and forwards closing only when the event comes
	 * from that dialog.
	 */
	static class SymWindow extends WindowAdapter
	{
		public void windowClosing(WindowEvent event)
		{
			Object object = event.getSource();
			if (object == owner) {
				owner.Dialog1_WindowClosing(event);
			}
		}
		
        private CodecTextDialog owner;
        
        SymWindow(CodecTextDialog adaptee) {
            this.owner = adaptee;
            this.owner = (CodecTextDialog) adaptee;
        }
	}

	void Dialog1_WindowClosing(WindowEvent event)
	{
		setVisible(false);
	}
	
	/**
	 * As an inner class it can compare the event source with the dialog's ok and cancel fields
	 * directly; one instance serves both buttons.
	 */
	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if (object == cancel) {
				cancel_ActionPerformed(event);
			} else if (object == ok) {
				ok_ActionPerformed(event);
			}
		}
	}

	void cancel_ActionPerformed(ActionEvent event)
	{
		setVisible(false);
	}
	void ok_ActionPerformed(ActionEvent event)
	{
		// The text goes to the codec before the dialog hides, and only when a codec was supplied.
		if(myController3 != null) {
		    myController3.setNewText(textArea1.getText());
		}
		setVisible(false);
	}
}
