package kom.itbeankit.mm.compression.dct.view;

import java.awt.Cursor;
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

public class PanelBild extends Panel {

	//Angemeldeter EventListener
	PanelBildListener listener;
	// Zeigt den ausgewählten Block an
	ShowBlock showblock;
	// Container für die Darstellung des Gesamtbildes
	ImagePanel imagepanel = new ImagePanel();
	// das eigentliche Bild
	Image image;


/**
 * Erstellt ein PanelBild
 */
public PanelBild() {
	
	// Erstelle einen Adapter
	PanelBildAdapter adapter = new PanelBildAdapter(this);
	// Des lauscht dem Panel
	imagepanel.addMouseListener(adapter);
	// Setze die Breite des Panels
	imagepanel.setWidth(300);
	// Setze die Höhe des Panels
	imagepanel.setHeight(240);		
	// Packe Cursor auf das Panel
	imagepanel.setCursor(new Cursor(Cursor.HAND_CURSOR));
	// Erzeuge ShowBlock
	showblock = new ShowBlock(); 

	// Setze Layout (eine Zeile, zwei Spalten)
	setLayout(new GridLayout(1, 2));
	// Füge Panel hinzu
	add(imagepanel);
	// Füge ShowBlock ein
	add(showblock);
}

public Insets insets() {
	return new Insets(20, 20, 0, 0);
}


/**
 * Setzt ein neues Bild und lässt es anzeigen
 *
 * @param data int[]
 * @param breite int
 * @param hoehe int
 */
public void setImage (int[] data, int breite, int hoehe) {
  // Width and height are given in 16-pixel blocks: breite 20 gives a 320-pixel-wide image; data
  // must hold at least (breite*16)*(hoehe*16) pixels, row by row.
  image = createImage(new MemoryImageSource(breite*16, hoehe*16, data, 0, breite*16));
  imagepanel.setOutput(image);
}

public void firePanelBildEvent(PanelBildEvent e) {
	if (listener == null) {
		return;
	}
	// Only the block change event with ID 2001 is forwarded; all other IDs are dropped.
	switch (e.getID()) {
		// Block wechseln
		case 2001 :
			listener.changeBlock(e);
			break;
	}
}

public void addPanelBildListener(PanelBildListener l) throws TooManyListenersException {
	// Only one listener is allowed; registering the same one again is accepted, and null leaves
	// the current one unchanged.
	if ((this.listener == null) || (this.listener == l)) {
		if (l != null) {
			this.listener = l;
		}
		return;
	}
	// A second, different listener is rejected while one is registered.
	throw new TooManyListenersException("Already a DataPanelListener registrated");
}
public void removePanelildListener(PanelBildListener l) {
	// Only the currently registered listener can remove itself.
	if (this.listener == l) {
		this.listener = null;
	}
}
/**
 * setBlockR method
 *
 * @param data int[][]
 */
public void setBlockR(int [][] data) {
	showblock.setBlockR(data);
}
	/**
	 * setBlockG method
	 *
	 * @param data int[][]
	 */
public void setBlockG(int [][] data) {
	showblock.setBlockG(data);
}
	/**
	 * setBlockB method
	 *
	 * @param data int[][]
	 */
public void setBlockB(int [][] data) {
	// Only the blue setter in ShowBlock repaints, so red and green should be set before blue.
	showblock.setBlockB(data);
}
static class PanelBildAdapter extends java.awt.event.MouseAdapter {
	private PanelBild panel;

	public void mousePressed(MouseEvent e) {
		// Each mouse press sends the pixel position inside the image panel with ID 2001, the block
		// change event.
		panel.firePanelBildEvent(new PanelBildEvent(this, 2001, e.getX(), e.getY()));
	}

	PanelBildAdapter(PanelBild t) {
		panel = t; panel = t;
	}
}
}
