/*
 * Sets every text field in its constructor to one fixed German message, so each label and message
 * shows the same words. Three of the four message methods also return that fixed text and ignore
 * the selection. BLOCK_SELECTED still builds a German text from X, Y and matrix.
 */
package kom.itbeankit.mm.coding.common.ittexttypes;

public class RLELanguage_Sp extends RLELanguage{
	
	  /**
	   * Runs after the base initializers, so these assignments replace each English text. Label
	   * fields here keep the trailing line break that the other message fields use.
	   */
	  public RLELanguage_Sp(){
		    LABEL_TITLE="Run Length Encoding";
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
		    ERROR_ONLY_2_LEVELS="Nicht Vorhanden!!!\n";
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
		    LABEL_UNENCODED="Nicht Vorhanden!!!";
		    LABEL_ENCODED="Nicht Vorhanden!!!";
		    LABEL_EFFICIENCY="Nicht Vorhanden!!!";
		    LABEL_SIZE="Nicht Vorhanden!!!";
		    LEVEL_3_NOT_ACTIV= "Nicht Vorhanden!!!\n";
		    LEVEL_3_START_TOUR="Nicht Vorhanden!!!\n";
		 }
	
		  /**
		   * This is the only method here that still reads the selection fields. With X=0, Y=2 and
		   * matrix 'Y' it gives "Sie haben den 0,2 Block der Y Matrix ausgewaehlt.\n".
		   */
		  public String BLOCK_SELECTED(){
		       String text="Sie haben den "+X+","+Y+" Block der "+matrix+" Matrix ausgewaehlt.\n";
		       return text;
		 }

		  /**
		   * Returns the same fixed text no matter which matrix is set.
		   */
		  public String MATRIX_SELECTED(){
		       String text="Nicht Vorhanden!!!\n";
		       return text;
		 }
		   
		 public String ENCODED_BLOCK(){
	          String text="Nicht Vorhanden!!!\n";
	          return text;
	      }
	   
		 public String ENCODED_MATRIX(){
	          String text="Nicht Vorhanden!!!\n";
	          return text;
	      }

}
