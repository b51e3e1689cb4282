import java.awt.Canvas;

/**
 * This is the common type for the level indicators, so they can be handled alike.
 */
class Levelindicator extends Canvas{

	//gemeinsame Superklasse der Levelindicator-Klassen
}
