/*
 * Gives the JPEG texts in Spanish by overwriting every inherited text field in the constructor,
 * after the English field initialisers of MainJPEGLanguage have run.
 */
package kom.itbeankit.common.ittexttypes;

public class MainJPEGLanguage_Sp extends MainJPEGLanguage  {


	/**
	 * Position and matrix fields keep their base defaults; only texts change.
	 */
	public MainJPEGLanguage_Sp() {
		// Status messages keep the English pattern of a leading space and a trailing newline.
		PLEASE_WAIT = " Por favor, espere...\n ";
		SAVE = " Grabando... \n";
		READ = " Leyendo.. \n ";
		END_READ = " Fin de leer...\n ";
		END_SAVE = " Fin de grabar... \n ";
		VALUE = " Valor = ";
		QUALITY = " Nueva calidad = ";
		CALCULATE = " Calculando... \n";
		END_CALCULATE = " Fin de calcular... \n";
		EQUATION = " Formula = ";
	
		ORIGINAL_IMAGE = "IMAGEN ORIGINAL";
		RECONSTRUCTED_IMAGE = "IMAGEN RECONSTRUIDA";
		COEFFICIENTS = "COEFICIENTES DCT";
		BEFORE = "ANTES CUANTIFICACION";
		BEFORED = "ANTES DECUANTIFICACION";
		// AFTER and AFTERD keep a trailing space in their text.
		AFTER = "DESPUES CUANTIFICACION ";
		AFTERD = "DESPUES DECUANTIFICACION ";
		QUALITY2 = "FACTOR DE CALIDAD";
		EFFICIENCY = "EFICIENCIA";
		ORIGINAL_BLOCK = "BLOQUE 8X8 ORIGINAL";
		RECONSTRUCTED_BLOCK = "BLOQUE 8X8 RECONSTRUIDO";
		YUV = "El Formato YUV 4:1:1";
		OUTFORMAT = "FORMATO SALIDA";
		Y_VALUES = "Y-Luminancia Coeficientes DCT";
		RGB = "Componentes R-G-B";
		BLOCK = "BLOQUE 8X8";
		CHANGEBLOCK = "Puede ver el bloque 8x8 ampliado y \nlos valores tridimensionales de la DCT.\n";
		CHOOSEPOINT = "Escoja un punto de la imagen original.\n";
		INFORMATION1 = "Los valores son comprimidos.\nEl factor de compression depende la la calidad.\n";
		INFORMATION2 = "Ahora puede variar el factor de calidad.\n";
		INFORMATION3 = "PLAY para calcular los nuevos coeficientes.\n";
	}
}
