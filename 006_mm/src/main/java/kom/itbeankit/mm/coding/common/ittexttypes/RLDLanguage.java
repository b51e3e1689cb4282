/*
 * Holds the English texts for a run length decoding simulation. Fixed messages and labels sit in
 * public String fields. Four methods build messages from a selected block position and a matrix
 * letter. Callers set the position and letter through the setters first, then call the builder
 * methods. The builders read the fields at call time, so they always reflect the last values set.
 * Subclasses replace the texts by reassigning the fields in their constructors and overriding the
 * builders.
 */
package kom.itbeankit.mm.coding.common.ittexttypes;

public class RLDLanguage {
	
	/**
	 * X and Y are printed as "X,Y" by BLOCK_SELECTED and DECODED_BLOCK. Both start at 0 and are
	 * not range checked, so any int set here appears as is, negative values included.
	 */
	protected int X;
	public void setX(int x) {
		X=x;
	}
	protected int Y;
	public void setY(int y) {
		Y=y;
	}
	/**
	 * The matrix letter used by all four builder methods. It stays 'Y' until setMatrix replaces
	 * it.
	 */
	protected char matrix='Y';
	public void setMatrix(char m) {
		matrix=m;
	}
	
	/**
	 * The text fields are public and not final. Subclass constructors run after these
	 * initializers, so they overwrite the English defaults, and any holder of the object can
	 * change them as well.
	 */
	public String LABEL_TITLE="Run Length Decoding";
	public String PLEASE_SELECT="Please select a block or a matrix.\n";
	public String TO_ENCODE="Press step to decode the selected content.\n";
	public String SELECT_AGAIN="Select an other block or matrix to continue.\n";
	public String PLEASE_WAIT="Please wait!!!\n";
	public String WELCOME="Welcome to the 'Run length decoding' simulation.\n";
	public String READ_FILE="Begins to read file\n";
	public String FILE_READED="File is readed.\n";
	public String ENCODE_FILE="Begins to decode file.\n";
	public String FILE_ENCODED="File decoded.\n";
	public String START_TOUR="\n";

	/**
	 * Builds the text anew on each call from the current X, Y and matrix. For example, after
	 * setX(2), setY(3) and setMatrix('Y') it returns "You have select the block 2,3  of the Y
	 * matrix." followed by a newline.
	 */
	public String BLOCK_SELECTED(){
	String text="You have select the block "+X+","+Y+"  of the "+matrix+" matrix.\n";
	return text;
	}	
	public String MATRIX_SELECTED(){
	String text="You have the "+matrix+" matrix select.\n";
	return text;
	}	
	public String DECODED_BLOCK(){
	String text="The block "+X+","+Y+" of the "+matrix+" matrix is decoded.\n";
	return text;
	}	
	/**
	 * Reads only the matrix letter, so the block setters need not be called before this method.
	 */
	public String DECODED_MATRIX(){
	String text="The matrix "+matrix+" is decoded.\n";
	return text;
	}	
	
	public String ERROR_CAN_NOT_READ_FILE="ERROR!!!\nCan`t read file.\n";
	public String ERROR_FORWARD_PRESSED="WARNING!!!\nYou can`t press 'Step' until you select a block or a matrix.\n";
	public String ERROR_ACCEPT_PRESSED="WARNING!!!\nYou can`t press 'Accept' until you select a file.\n";
	public String ERROR_CAN_NOT_ENCODE_FILE="ERROR!!!\nCan`t decode file.\n";
	public String ERROR_ONLY_3_LEVELS="ERROR!!!\nYou can choose only between three levels.\n";
	public String ILLEGAL_INPUT="ERROR!!!\nYour input was wrong.\n";

	public String LABEL_WARNING="WARNING!!!";
	public String MESSAGE_1_1_WARNING="You can't create a new file";
	public String MESSAGE_1_2_WARNING="It works only in level 3.";

	public String LABEL_FIRST_LEVEL="First Level";
	public String MESSAGE_1_1_FIRST_LEVEL="You make a move to the first level";
	public String MESSAGE_1_2_STEP_BY_STEP="The content is encoded in one step!";

	public String LABEL_SECOND_LEVEL="Second Level";
	public String MESSAGE_2_1_SECOND_LEVEL="You make a move to the second level";
	public String MESSAGE_2_2_ONE_STEP="The content is encoded step by step!";

	public String LABEL_THIRD_LEVEL="Third Level";
	public String MESSAGE_3_1_FIRST_LEVEL="You make a move to the third level";
	public String MESSAGE_3_2_STEP_BY_STEP="Ecode your own content";

	public String LEVEL_2_ONLY_BLOCK="In level 2 you can choose only a block.\n";

	public String LABEL_ENCODED="Encoded";
	public String LABEL_DECODED="RLD - Decoded";
	public String LABEL_EFFICIENCY="Coding ratio";
	public String LABEL_SIZE="Size";
	public String LEVEL_3_NOT_ACTIV="You can't select a block or a matrix in level 3.\nPress 'File' and 'New' to encode your own text.\n";
	public String LEVEL_3_START_TOUR="Press 'File' and 'New' to decode your own text.\n Example: 4!a = aaaa \n";
}
