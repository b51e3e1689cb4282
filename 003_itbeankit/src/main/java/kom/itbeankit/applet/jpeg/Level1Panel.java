/*
 * A fixed 600x250 panel that shows an original image on the left, a reconstructed image on the
 * right, and between them a table of four coding steps. Each row holds a forward icon, a read-only
 * checkbox, a label and an inverse icon. All children are placed with absolute bounds under null
 * layouts. After construction, setImage1 and setImage2 turn packed pixel arrays into images and
 * pass them to the two ImagePanels, which scale them to their own inner area.
 */
package kom.itbeankit.applet.jpeg;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.image.MemoryImageSource;

public class Level1Panel extends Panel
{
	/**
	 * Right-hand panel, filled only by setImage2; until then it paints just its border.
	 */
	ImagePanel reconstructedPicture;
	Panel tabelPanel;
	Panel dctPanel;
	Panel invDctPanel2;
	ItDrawImage theGif22;
	Panel dctPanel2;
	ItDrawImage theGif2;
	Checkbox dctCheckbox;
	Label label3;
	Panel quantPanel;
	Panel quantPanel2;
	ItDrawImage theGif3;
	Panel invQuantPanel2;
	ItDrawImage theGif33;
	Checkbox quantCheckbox;
	Label label2;
	Panel encPanel;
	Panel invEncPanel2;
	ItDrawImage theGif44;
	Checkbox encCheckbox;
	Panel encPanel2;
	ItDrawImage theGif4;
	Label label1;
	Panel prePanel;
	Panel prePanel2;
	ItDrawImage theGif1;
	Panel invPrePanel2;
	ItDrawImage theGif11;
	Checkbox preCheckbox;
	Label label4;
	/**
	 * Left-hand panel, filled only by setImage1; like reconstructedPicture, it shows only its
	 * border until an image arrives.
	 */
	ImagePanel originalPicture;
	Label originImageLabel;
	Label reconstructedImageLabel;
	Image image1;
	Image image2;
	
	public Level1Panel() 
	{
		setLayout(null);
		setSize(600,250);
		originalPicture = new ImagePanel();
			originalPicture.setLayout(null);
			originalPicture.setBounds(24,24,150,120);
			originalPicture.setForeground(new Color(16777215));
			// setBounds alone leaves ImagePanel's own width and height fields at the 351x288
			// defaults; these two calls bring them to 150x120 so the border and the scaled image
			// match the visible bounds.
			originalPicture.setHeight(120);
			originalPicture.setWidth(150);
		add(originalPicture);
		// The table rows are ordered on screen by their y offsets, not by the order they are
		// added: Entropy at 24, Quant at 72, DCT at 120 and Preparation at 168, top to bottom.
		tabelPanel = new Panel();
		tabelPanel.setLayout(null);
		tabelPanel.setBounds(192,0,216,350);
			dctPanel = new Panel();
			dctPanel.setLayout(null);
			dctPanel.setBounds(12,120,190,32);
				// Each icon canvas sits alone in the centre of a BorderLayout panel, so the layout
				// stretches it over the whole 32x32 wrapper whatever bounds the canvas was given.
				invDctPanel2 = new Panel();
				invDctPanel2.setLayout(new BorderLayout(0,0));
				// The inverse icon sits at the right end of its row: 158 + 32 = 190, the row
				// width.
				invDctPanel2.setBounds(158,0,32,32);
					// The paths are relative, so ItDrawImage resolves them in this class's
					// package; a missing file leaves a blank canvas.
					theGif22 = new ItDrawImage("images/inv-dct.gif" );
					theGif22.setBounds(0,0,32,32);
					theGif22.setBackground(new Color(12632256));
				invDctPanel2.add("Center",theGif22);
			dctPanel.add(invDctPanel2);
				dctPanel2 = new Panel();
				dctPanel2.setLayout(new BorderLayout(0,0));
				dctPanel2.setBounds(0,0,32,32);
					theGif2=new ItDrawImage("images/dct.gif" );
					theGif2.setBounds(0,0,32,32);
					theGif2.setBackground(new Color(12632256));
				dctPanel2.add("Center",theGif2);
			dctPanel.add(dctPanel2);
				// The checkboxes are disabled, so they only display which steps are marked; DCT,
				// Quant and Preparation start checked and Entropy starts unchecked.
				dctCheckbox= new Checkbox("");
				dctCheckbox.setBounds(37,0,23,24);
				dctCheckbox.setState(true);
				dctCheckbox.setEnabled(false);
			dctPanel.add(dctCheckbox);
			dctCheckbox.setCursor(new Cursor(Cursor.HAND_CURSOR));
				label3 = new Label("DCT",Label.CENTER);
				label3.setBounds(83,0,50,32);
			dctPanel.add(label3);
		tabelPanel.add(dctPanel);
			quantPanel = new Panel();
			quantPanel.setLayout(null);
			quantPanel.setBounds(24,72,170,32);
				quantPanel2 = new Panel();
			quantPanel2.setLayout(new BorderLayout(0,0));
			quantPanel2.setBounds(0,0,32,32);
				theGif3=new ItDrawImage("images/quant.gif" );
				theGif3.setBounds(0,0,32,32);
				theGif3.setBackground(new Color(12632256));
			quantPanel2.add("Center",theGif3);
		quantPanel.add(quantPanel2);
			invQuantPanel2 = new Panel();
			invQuantPanel2.setLayout(new BorderLayout(0,0));
			invQuantPanel2.setBounds(138,0,32,32);
				theGif33=new ItDrawImage("images/inv-quant.gif" );
				theGif33.setBounds(0,0,32,32);
				theGif33.setBackground(new Color(12632256));
			invQuantPanel2.add("Center",theGif33);
		quantPanel.add(invQuantPanel2);
			quantCheckbox = new Checkbox("");
			quantCheckbox.setBounds(37,0,25,24);
			quantCheckbox.setState(true);
			quantCheckbox.setEnabled(false);
		quantPanel.add(quantCheckbox);
		quantCheckbox.setCursor(new Cursor(Cursor.HAND_CURSOR));
			label2 = new Label("Quant",Label.CENTER);
			label2.setBounds(63,0,50,32);
		quantPanel.add(label2);
		tabelPanel.add(quantPanel);
			encPanel = new Panel();
			encPanel.setLayout(null);
			encPanel.setBounds(36,24,150,32);
				invEncPanel2 =new Panel();
				invEncPanel2.setLayout(new BorderLayout(0,0));
				invEncPanel2.setBounds(118,0,32,32);
					theGif44=new ItDrawImage("images/inv-enc.gif" );
					theGif44.setBounds(0,0,32,32);
					theGif44.setBackground(new Color(12632256));
				invEncPanel2.add("Center",theGif44);
			encPanel.add(invEncPanel2);
				encCheckbox = new Checkbox("");
				encCheckbox.setBounds(37,0,21,24);
				encCheckbox.setState(false);
				encCheckbox.setEnabled(false);
			encPanel.add(encCheckbox);
			encCheckbox.setCursor(new Cursor(Cursor.HAND_CURSOR));
				encPanel2 = new Panel();
				encPanel2.setLayout(new BorderLayout(0,0));
				encPanel2.setBounds(0,0,32,32);
					theGif4=new ItDrawImage("images/enc.gif" );
					theGif4.setBounds(0,0,32,32);
					theGif4.setBackground(new Color(12632256));
				encPanel2.add("Center",theGif4);
			encPanel.add(encPanel2);
				label1 = new Label("Entropy",Label.CENTER);
				label1.setBounds(60,0,50,32);
			encPanel.add(label1);
		tabelPanel.add(encPanel);
			prePanel = new Panel();
			prePanel.setLayout(null);
			prePanel.setBounds(3,168,210,32);
				prePanel2 = new Panel();
				prePanel2.setLayout(new BorderLayout(0,0));
				prePanel2.setBounds(0,0,32,32);
					theGif1=new ItDrawImage("images/pre.gif" );
					theGif1.setBounds(0,0,32,32);
					theGif1.setBackground(new Color(12632256));
				prePanel2.add("Center",theGif1);
			prePanel.add(prePanel2);
				invPrePanel2 = new Panel();
				invPrePanel2.setLayout(new BorderLayout(0,0));
				invPrePanel2.setBounds(177,0,32,32);
					theGif11=new ItDrawImage("images/inv-pre.gif" );
					theGif11.setBounds(0,0,32,32);
					theGif11.setBackground(new Color(12632256));
				invPrePanel2.add("Center",theGif11);
			prePanel.add(invPrePanel2);
				preCheckbox = new Checkbox("");
				preCheckbox.setBounds(37,0,24,32);
				preCheckbox.setState(true);
				preCheckbox.setEnabled(false);
			prePanel.add(preCheckbox);
			preCheckbox.setCursor(new Cursor(Cursor.HAND_CURSOR));
				label4 = new Label("Preparation",Label.CENTER);
				label4.setBounds(88,0,70,32);
			prePanel.add(label4);
		tabelPanel.add(prePanel);
		add(tabelPanel);
		// The reconstructed panel is sized and synced the same way as the original one, mirrored
		// at x = 432.
		reconstructedPicture = new ImagePanel();
		reconstructedPicture.setLayout(new GridLayout(1,1,0,0));
		reconstructedPicture.setBounds(432,24,150,120);
		reconstructedPicture.setForeground(new Color(16777215));
		reconstructedPicture.setHeight(120);
		reconstructedPicture.setWidth(150);
		add(reconstructedPicture);
			originImageLabel =new Label ("Original Image",Label.CENTER);
			originImageLabel.setBounds(24,168,132,40);
		add(originImageLabel);
			reconstructedImageLabel = new Label("Reconstructed Image",Label.CENTER);
			reconstructedImageLabel.setBounds(444,156,132,40);
		add(reconstructedImageLabel);	
	}
	
	/**
	 * i_width and i_height are multiplied by 16, so (10, 8) yields a 160x128 image. The array must
	 * then hold at least 160*128 = 20480 pixels in the default RGB colour model, one row after
	 * another with no padding, since the scan length equals the width. The panel then scales the
	 * image to its 140x110 inner area.
	 */
	public void setImage1(int[] i_image1, int i_width, int i_height)
	{
		image1 = createImage(new MemoryImageSource(i_width*16, i_height*16, i_image1, 0, i_width*16));
		originalPicture.setOutput(image1);
	}
	
	/**
	 * Same as setImage1 but feeds reconstructedPicture, so both images end up at the same
	 * displayed size for comparison.
	 */
	public void setImage2(int[] i_image2, int i_width, int i_height)
	{
		image2 = createImage(new MemoryImageSource(i_width*16, i_height*16, i_image2, 0, i_width*16));
		reconstructedPicture.setOutput(image2);
	}
}
