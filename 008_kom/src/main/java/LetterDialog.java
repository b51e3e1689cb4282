/*
 * Builds and at once shows a small read-only dialog holding a text: a label on top, a grey
 * non-editable text area in the middle and a Close button below. The two constructors differ only
 * in title, label text and size. Pressing Close disposes the dialog and clears the shared
 * Globals.contensDialogExist flag.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class LetterDialog extends Dialog implements ActionListener{

	Button closeButton;

	/**
	 * The typ text becomes the top label; show() runs before the constructor returns, so the
	 * caller gets an already visible window.
	 */
	public LetterDialog(GridBagFrame p, String contens, String typ){

		super(p,"SendData information");

		//panels
	    Container panel1=new Panel();
	    // Five rows by fifteen columns with no scrollbars.
	    TextArea contensArea=new TextArea(contens,5,15,TextArea.SCROLLBARS_NONE);
		contensArea.setBackground(Color.lightGray);
		contensArea.setEditable(false);
	    Container panel2=new Panel();

	    Label label=new Label();
	    closeButton = new Button("Close");
	    closeButton.addActionListener(this);


	    panel1.add(label);
	    panel2.add(closeButton);

	  	add("North", panel1);

		add("Center", contensArea);
		add("South", panel2);

		label.setText(typ);

			this.setBounds(650,150,350,180);
		show();
	}

	public LetterDialog(GridBagFrame p, String contens){

		super(p,"Letter information");

		//panels
	    Container panel1=new Panel();
	    TextArea contensArea=new TextArea(contens,5,15,TextArea.SCROLLBARS_NONE);
		contensArea.setBackground(Color.lightGray);
		contensArea.setEditable(false);
	    Container panel2=new Panel();

	    Label label=new Label();
	    closeButton = new Button("Close");
	    closeButton.addActionListener(this);


	    panel1.add(label);
	    panel2.add(closeButton);

	  	add("North", panel1);

		add("Center", contensArea);
		add("South", panel2);

		label.setText("Information about Letter");

		this.setBounds(650,150,250,150);
		show();
	}

	/**
	 * Only the Close button is handled here; the global flag is reset after the dialog is
	 * disposed.
	 */
	public void actionPerformed(ActionEvent event) {
        // The event comes from a button
       if(event.getSource()==closeButton){
			dispose();
			Globals.contensDialogExist=false;
        }
	}
}
