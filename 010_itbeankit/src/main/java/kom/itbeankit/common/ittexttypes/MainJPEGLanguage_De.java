/*
 * Gives the JPEG texts in German by overwriting every inherited text field in the constructor. The
 * base field initialisers run first, so each value here replaces an English default.
 */
package kom.itbeankit.common.ittexttypes;

public class MainJPEGLanguage_De extends MainJPEGLanguage  {


	/**
	 * X, Y and matrix are not touched, so matrix starts as 'Y' as in the base.
	 */
	public MainJPEGLanguage_De() {

		PLEASE_WAIT = " Bitte, warten Sie...\n ";
		SAVE = " Speichern... \n";
		READ = " Datei wird gelesen.. \n ";
		END_READ = " Lesen beendet...\n ";
		END_SAVE = " Speichern beendet... \n ";
		VALUE = " Wert = ";
		QUALITY = " Neue Qualitaet = ";
		CALCULATE = " Berechnen... \n";
		END_CALCULATE = " Berechnen beendet... \n";
		EQUATION = " Formel = ";
		
		ORIGINAL_IMAGE = "ORIGINALES BILD";
		RECONSTRUCTED_IMAGE = "REKONSTRUIRTES BILD";
		COEFFICIENTS = "DCT KOEFFIZIENTEN";
		BEFORE = "BEVOR QUANTISIERUNG";
		BEFORED = "BEVOR DEQUANTISIERUNG";
		AFTER = "NACH QUANTISIERUNG";
		AFTERD = "NACH DEQUANTISIERUNG";
		// The umlauts in these literals depend on the compiler reading the source file with the
		// right encoding.
		QUALITY2 = "QUALITÄT FAKTOR";
		EFFICIENCY = "LEISTUNGSFÄHIGKEIT";
		ORIGINAL_BLOCK = "ORIGINALER 8X8 BLOCK";
		RECONSTRUCTED_BLOCK = "REKONSTRUIRTER 8X8 BLOCK";
		YUV = "Das YUV 4:1:1 Format";
		// OUTFORMAT and BLOCK get the same text as the English defaults.
		OUTFORMAT = "OUTPUT FORMAT";
		Y_VALUES = "Y-Luminanz DCT Koeffizienten";
		RGB = "R-G-B Komponenten";
		BLOCK = "8X8 BLOCK";
		CHANGEBLOCK = "Sie sehen jetzt einen vergroesserten Ausschnitt dieses BILD \nund die drei Dimentional DCT-Werte.\n";
		CHOOSEPOINT = "Waehlen Sie einen Punkt im original Bild.\n";
		INFORMATION1 = "Die Daten werden redutziert.\nDer Reduktionsfaktor haengt von der Quality-Faktor ab.\n";
		INFORMATION2 = "Sie Koennen nun der Qualitaetsfaktor ändern.\n";
		INFORMATION3 = "PLAY um die neue Koeffizienten zu berechnen.\n";
		
	}
}
