/*
 * Another subclass of the text holder. Its constructor reassigns every inherited field, and it
 * overrides the four builder methods. As a result, almost every message becomes the one fixed text
 * "Nicht Vorhanden!!!". LABEL_TITLE is reassigned to the same value the parent already holds.
 */
package kom.itbeankit.mm.coding.common.ittexttypes;

public class RLDLanguage_Sp extends RLDLanguage{

	/**
	 * Most fields get the fixed text with a trailing newline. The four labels from LABEL_ENCODED
	 * to LABEL_SIZE get it without one, as the parent's labels carry no newline.
	 */
	public RLDLanguage_Sp(){
		LABEL_TITLE="Run Length Decoding";
		PLEASE_SELECT="Nicht Vorhanden!!!\n";
		TO_ENCODE="Nicht Vorhanden!!!\n";
		SELECT_AGAIN="Nicht Vorhanden!!!\n";
		PLEASE_WAIT="Nicht Vorhanden!!!\n";
		WELCOME="Nicht Vorhanden!!!\n";
		READ_FILE="Nicht Vorhanden!!!\n";
		FILE_READED="Nicht Vorhanden!!!\n";
		ENCODE_FILE="Nicht Vorhanden!!!\n";
		FILE_ENCODED="Nicht Vorhanden!!!\n";
		START_TOUR="Nicht Vorhanden!!!\n";

		LABEL_WARNING="Nicht Vorhanden!!!\n";
		MESSAGE_1_1_WARNING="Nicht Vorhanden!!!\n";
		MESSAGE_1_2_WARNING="Nicht Vorhanden!!!\n";

		ERROR_CAN_NOT_READ_FILE="Nicht Vorhanden!!!\n";
		ERROR_FORWARD_PRESSED="Nicht Vorhanden!!!\n";
		ERROR_CAN_NOT_ENCODE_FILE="Nicht Vorhanden!!!\n";
		ERROR_ACCEPT_PRESSED="Nicht Vorhanden!!!\n";
		ERROR_ONLY_3_LEVELS="Nicht Vorhanden!!!\n";
		LEVEL_2_ONLY_BLOCK="Nicht Vorhanden!!!\n";

		LABEL_SECOND_LEVEL="Nicht Vorhanden!!!\n";
		MESSAGE_1_1_FIRST_LEVEL="Nicht Vorhanden!!!\n";
		MESSAGE_1_2_STEP_BY_STEP="Nicht Vorhanden!!!\n";
	
		LABEL_FIRST_LEVEL="Nicht Vorhanden!!!\n";
		MESSAGE_2_1_SECOND_LEVEL="Nicht Vorhanden!!!\n";
		MESSAGE_2_2_ONE_STEP="Nicht Vorhanden!!!\n";

		LABEL_THIRD_LEVEL="Nicht Vorhanden!!!\n";
		MESSAGE_3_1_FIRST_LEVEL="Nicht Vorhanden!!!\n";
		MESSAGE_3_2_STEP_BY_STEP="Nicht Vorhanden!!!\n";

		LABEL_ENCODED="Nicht Vorhanden!!!";
		LABEL_DECODED="Nicht Vorhanden!!!";
		LABEL_EFFICIENCY="Nicht Vorhanden!!!";
		LABEL_SIZE="Nicht Vorhanden!!!";

		LEVEL_3_NOT_ACTIV="Nicht Vorhanden!!!\n";
		LEVEL_3_START_TOUR="Nicht Vorhanden!!!\n";
		ILLEGAL_INPUT="Nicht Vorhanden!!!\n";
}

	/**
	 * This is the only builder here that reads X, Y and matrix, and it produces the same sentence
	 * as the German subclass. The other three return a constant, so the setters have no effect on
	 * them.
	 */
	public String BLOCK_SELECTED(){
	String text="Sie haben den "+X+","+Y+" Block der "+matrix+" Matrix ausgewaehlt.\n";
	return text;
	}	
	public String MATRIX_SELECTED(){
	String text="Nicht Vorhanden!!!\n";
	return text;
	}	
	public String DECODED_BLOCK(){
	String text="Nicht Vorhanden!!!\n";
	return text;
	}	
	public String DECODED_MATRIX(){
	String text="Nicht Vorhanden!!!\n";
	return text;
	}	
}
