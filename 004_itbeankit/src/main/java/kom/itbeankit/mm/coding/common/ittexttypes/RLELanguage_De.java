/*
 * Gives the simulation texts in German by overwriting the inherited fields in the constructor and
 * overriding the four message methods. Java runs the superclass field initializers before this
 * constructor body, so the German values replace the English ones. The overridden methods read the
 * same inherited matrix, X and Y, which the caller sets through the inherited setters.
 */
package kom.itbeankit.mm.coding.common.ittexttypes;

public class RLELanguage_De extends RLELanguage{
	
	  
	  /**
	   * Each assignment overwrites the English value set by the superclass initializer. A field
	   * added to the base class later keeps its English text here unless it is also assigned
	   * below.
	   */
	  public RLELanguage_De(){
		    LABEL_TITLE="Lauflaengen Kodierung";
		    PLEASE_SELECT="Bitte waehlen Sie einen Block oder eine Matrix aus.\n";
		    TO_ENCODE="Druecken Sie auf Step um den ausgewaehlten Inhalt zu kodieren.\n"; 
		    SELECT_AGAIN="Bitte waehlen Sie einen weiteren Block oder Matrix um weiter zumachen.\n";
		    PLEASE_WAIT="Bitte warten!!!\n";
		    WELCOME="Wilkommen zur Simulation des Verfahrens 'Lauflaengen Kodierung'.\n";
	        READ_FILE="Beginne Datei zu lesen.\n";
		    FILE_READED="Datei gelesen.\n";
	        ENCODE_FILE="Beginne Datei zu kodieren.\n";
	       	FILE_ENCODED="Datei kodiert.\n";
		    // Unlike the base class, which uses a bare line break here, this tour text tells the
		    // user how to start.
		    START_TOUR="Druecken Sie 'Datei/Neu' um ein Beispiel zu starten.\n";
		    LABEL_WARNING="WARNUNG!!!";
		    MESSAGE_1_1_WARNING="Sie koennen keine neue Datei erzeugen";
		    MESSAGE_1_2_WARNING="Dies ist nur in Level 3 moeglich.";		    
		    ERROR_CAN_NOT_READ_FILE="FEHLERHINWEIS!!!\nKann Datei nicht lesen.\n";
		    ERROR_FORWARD_PRESSED=
		              "WARNUNG!!!\nBitte waehlen Sie zu erst einen Block oder eine Matrix aus und drucken erst dann"+
		              " die 'Step' Taste.\n";
			ERROR_CAN_NOT_ENCODE_FILE="FEHLERHINWEIS!!!\nKann Datei nicht kodieren.\n";
		    ERROR_ACCEPT_PRESSED="WARNUNG!!!\nBitte waehlen Sie zu erst eine Datei aus und druecken erst"+
		              " dann die 'Accept' Taste.\n";
		    ERROR_ONLY_2_LEVELS="FEHLERHINWEIS!!!\nEs existieren nur zwei Levels in denen Sie arbeiten koennen.\n";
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
		    LABEL_UNENCODED="Unkodiert";
		    LABEL_ENCODED="RLE - Kodiert";
		    // The Unicode escape puts the umlaut into the string while the source itself stays
		    // ASCII.
		    LABEL_EFFICIENCY="Kodierungsverh\u00e4ltnis";
		    LABEL_SIZE="Groesse";
		    LEVEL_3_NOT_ACTIV= "Sie koennen keine Bloecke oder Matrizen im dritten Level auswaehlen.\n"+
		                "Druecken Sie auf 'Datei' und 'Neu' um Ihren eigenen Text zu erzeugen.\n";
		    LEVEL_3_START_TOUR="Druecken Sie auf 'Datei' und 'Neu' um Ihren eigenen Text zu kodieren.\n";
		 }
	
		/**
		 * Same inputs as the base version, in German word order. For example, X=1, Y=0 and matrix
		 * 'V' give "Sie haben den 1,0 Block der V Matrix ausgewaehlt.\n".
		 */
		public String BLOCK_SELECTED(){
	   		String text="Sie haben den "+X+","+Y+" Block der "+matrix+" Matrix ausgewaehlt.\n";
	   		return text;
	 	 }

		/**
		 * Depends only on the matrix letter.
		 */
		public String MATRIX_SELECTED(){
	   		String text="Sie haben die "+matrix+" Matrix ausgewaehlt.\n";
	   		return text;
	 	 }
	 	 
		/**
		 * Call this after setX, setY and setMatrix, since it prints whatever those fields hold at
		 * that moment.
		 */
		public String ENCODED_BLOCK(){
	          String text="Der Block "+X+","+Y+" der "+matrix+" Matrix wurde kodiert.\n";
	          return text;
	      }
	   
		 public String ENCODED_MATRIX(){
	          String text="Die Matrix "+matrix+" wurde kodiert.\n";
	          return text;
	      }

}
