/*
 * Supplies German versions of the texts. The constructor reassigns every inherited field, and the
 * four builder methods are overridden with German word order. The superclass field initializers
 * run before this constructor body, so the English defaults are replaced as soon as an instance
 * exists. The position and matrix setters, and the fields they write, are inherited unchanged.
 */
package kom.itbeankit.mm.coding.common.ittexttypes;

public class RLDLanguage_De extends RLDLanguage{

	/**
	 * Each field declared in the parent is reassigned here, so no English default remains. A field
	 * added to the parent must also be set here, or it will show its English value.
	 */
	public RLDLanguage_De(){
		LABEL_TITLE="Lauflaengen Dekodierung";
		PLEASE_SELECT="Bitte waehlen Sie einen Block oder eine Matrix aus.\n";
		TO_ENCODE="Druecken Sie auf Step um den ausgewaehlten Inhalt zu dekodieren.\n";
		SELECT_AGAIN="Bitte waehlen Sie einen weiteren Block oder Matrix um weiter zumachen.\n";
		PLEASE_WAIT="Bitte warten!!!\n";
		WELCOME="Wilkommen zur Simulation des Verfahrens 'Lauflaengen Dekodierung'.\n";
		READ_FILE="Beginne Datei zu lesen.\n";
		FILE_READED="Datei gelesen.\n";
		ENCODE_FILE="Beginne Datei zu dekodieren.\n";
		FILE_ENCODED="Datei dekodiert.\n";
		START_TOUR="\n";
	
		LABEL_WARNING="WARNUNG!!!";
		MESSAGE_1_1_WARNING="Sie koennen keine neue Datei erzeugen";
		MESSAGE_1_2_WARNING="Dies ist nur in Level 3 moeglich.";

		ERROR_CAN_NOT_READ_FILE="FEHLERHINWEIS!!!\nKann Datei nicht lesen.\n";
		ERROR_FORWARD_PRESSED="WARNUNG!!!\nBitte waehlen Sie zu erst einen Block oder eine Matrix aus und drucken erst dann die 'Step' Taste.\n";		
		ERROR_CAN_NOT_ENCODE_FILE="FEHLERHINWEIS!!!\nKann Datei nicht kodieren.\n";
		ERROR_ACCEPT_PRESSED="WARNUNG!!!\nBitte waehlen Sie zu erst eine Datei aus und druecken erst dann die 'Accept' Taste.\n";
		ERROR_ONLY_3_LEVELS="FEHLERHINWEIS!!!\nEs existieren nur drei Levels in denen Sie arbeiten koennen.\n";
		LEVEL_2_ONLY_BLOCK="In level 2 koennen Sie nur bloecke auswaehlen.\n";

		LABEL_FIRST_LEVEL="Erstes Level";
		MESSAGE_1_1_FIRST_LEVEL="Sie haben das erste Level gewaehlt";
		MESSAGE_1_2_STEP_BY_STEP="Die Kodierung erfolgt in einen Schritt!";
	
		LABEL_SECOND_LEVEL="Zweites Level";
		MESSAGE_2_1_SECOND_LEVEL="Sie haben das zweite Level gewaehlt";
		MESSAGE_2_2_ONE_STEP="Die Kodierung erfolgt Schrittweise!";
		
		LABEL_THIRD_LEVEL="Drittes Level";
		MESSAGE_3_1_FIRST_LEVEL="Sie haben das dritte Level gewaehlt";
		MESSAGE_3_2_STEP_BY_STEP="Kodieren Sie Ihren eigenen Text!";

		
		LABEL_ENCODED="Kodiert";
		LABEL_DECODED="RLD - Dekodiert";
		LABEL_EFFICIENCY="Kodierungsverh\u00e4ltnis";
		LABEL_SIZE="Groesse";

		LEVEL_3_NOT_ACTIV="Sie koennen keine Bloecke oder Matrizen im dritten Level auswaehlen.\nDruecken Sie auf 'Datei' und 'Neu' um Ihren eigenen Text zu erzeugen.\n";
		LEVEL_3_START_TOUR="Druecken Sie auf 'Datei' und 'Neu' um Ihren eigenen Text zu kodieren.\n  Beispiel 4!a = aaaa \n";
		ILLEGAL_INPUT="FEHLERHINWEIS!!!\nIhre Texteingabe war Falsch.\n";
}

	/**
	 * Takes the same inputs as the parent version but places the coordinates before the word
	 * Block. With X=2, Y=3 and matrix 'Y' it returns "Sie haben den 2,3 Block der Y Matrix
	 * ausgewaehlt." plus a newline.
	 */
	public String BLOCK_SELECTED(){
	String text="Sie haben den "+X+","+Y+" Block der "+matrix+" Matrix ausgewaehlt.\n";
	return text;
	}	
	public String MATRIX_SELECTED(){
	String text="Sie haben die "+matrix+" Matrix ausgewaehlt.\n";
	return text;
	}	
	public String DECODED_BLOCK(){
	String text="Der Block "+X+","+Y+" der "+matrix+" Matrix wurde dekodiert.\n";
	return text;
	}	
	/**
	 * Like the parent version, this reads only the matrix letter and ignores X and Y.
	 */
	public String DECODED_MATRIX(){
	String text="Die Matrix "+matrix+" wurde dekodiert.\n";
	return text;
	}	
}
