package kom.itbeankit.mm.compression.dct.view;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 * Zeigt den ausgewählten 8x8-Block.
 */
class ShowBlock extends Panel {
	// Der anzuzeigende Block des Rotanteils
	private int[][] matrixR = new int[8][8];
	// Der anzuzeigende Block des Grünanteils
	private int[][] matrixG = new int[8][8];
	// Der anzuzeigende Block des Blauanteils
	private int[][] matrixB = new int[8][8];
	// Größe des einzelnen Quadrates
	final static int d = 23; // Breite und Hoehe (beide identisch)
	// Zum Zeichnen
	private Graphics g;

/**
 * ShowBlock construtor initialisiert die Blöcke mit dem Wert 383 (nach
 * Abzug von 128 ergibt das 255, also Weiß)
 */
public ShowBlock() {

	// Each cell starts at 383 so that after subtracting 128 all three colours are 255 and the
	// block shows white.
	for (int x=0;x<8;x++) {
		for (int y=0;y<8;y++) {
			matrixR[x][y] = 0x0000017f; // 383
			matrixG[x][y] = 0x0000017f; // 383
			matrixB[x][y] = 0x0000017f; // 383
		}
	}

}
/**
 * getBlockR method
 *
 * @return int[][]
 */
public int[][] getBlockR() {
	return matrixR;
}
/**
 * getBlockG method
 *
 * @return int[][]
 */
public int[][] getBlockG() {
	return matrixG;
}
/**
 * getBlockB method
 *
 * @return int[][]
 */
public int[][] getBlockB() {
	return matrixB;
}
/**
 * setBlockR method
 *
 * @param m int[][]
 */
public void setBlockR(int[][] m) {
	// The array is kept by reference and is not repainted until setBlockB runs.
	matrixR=m;
}
/**
 * setBlockG method
 *
 * @param m int[][]
 */
public void setBlockG(int[][] m) {
	matrixG=m;
}
/**
 * setBlockB method
 *
 * @param m int[][]
 */
public void setBlockB(int[][] m) {
	matrixB=m;
	repaint();
}

public Insets insets() {
	return new Insets(10, 50, 0, 0);
}
/**
 * update method
 *
 * @param gr Graphics
 */
public void update(Graphics gr) {
	// Paints without clearing first, since each cell is fully filled and repainting over it avoids
	// flicker.
	paint(gr);
}
/**
 * paint method
 *
 * @param g Graphics
 */
public void paint(Graphics g) {

	// Zeichnet ein Raster mit den Grau- bzw. Farbwerten der Blöcke
	// und zusätzlich die einzelnen Werte in einer Farbtabelle
	int r,gr,bl;

	for (int x=0;x<8;x++) {
		for (int y=0;y<8;y++) {
			// Stored values carry an offset of 128; Color requires 0 to 255 after subtracting it,
			// so stored values must stay in 128 to 383.
			r = matrixR[x][y]-128;
			gr = matrixG[x][y]-128;
			bl = matrixB[x][y]-128;
			
			// Zeichne Grau- bzw. Farbmatrix der 16x16-Blöcke
			g.setColor(new Color(r, gr, bl));
			// Each cell is d=23 pixels, offset by 40 and 10: cell (2,1) starts at (86,33), and the
			// outline is drawn one pixel outside it.
			g.fillRect(x*d+40, y*d+10, d, d);
			g.setColor(Color.black);
			g.drawRect(x*d+39, y*d+9, d+1, d+1);

			// Zeichne R-Wert-Matrix
			g.setColor(new Color(r,0,0));
			// The channel tables use 10-pixel cells from y=200, placed at x offsets 0, 90 and 180
			// for red, green and blue.
			g.fillRect(x*10,y*10+200,10,10);
			g.setColor(Color.black);
			g.drawRect(x*10-1,y*10-1+200,11,11);

			// Zeichne G-Wert-Matrix
			g.setColor(new Color(0,gr,0));
			g.fillRect(x*10+90,y*10+200,10,10);
			g.setColor(Color.black);
			g.drawRect(x*10-1+90,y*10-1+200,11,11);

			// Zeichne B-Wert-Matrix
			g.setColor(new Color(0,0,bl));
			g.fillRect(x*10+180,y*10+200,10,10);
			g.setColor(Color.black);
			g.drawRect(x*10-1+180,y*10-1+200,11,11);

		}
	}

}
}
