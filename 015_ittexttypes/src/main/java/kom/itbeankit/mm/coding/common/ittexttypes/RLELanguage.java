/*
 * Supplies the English texts for a run length encoding simulation: fixed status lines, dialog
 * titles and labels, plus four methods that build messages about the current selection. The
 * selection state is a matrix letter and a block position X,Y, stored by the setters and read by
 * those four methods. Call the setters before asking for a selection message, since the methods
 * only read whatever values were last stored.
 */
package kom.itbeankit.mm.coding.common.ittexttypes;

public class RLELanguage {

	/**
	 * Block coordinates shown by BLOCK_SELECTED and ENCODED_BLOCK; both stay 0 until setX and setY
	 * are called.
	 */
	protected int X;
	protected int Y;

	/**
	 * With the default 'Y', a message built before any setMatrix call names the Y matrix.
	 */
	protected char matrix = 'Y'; // in which matrix you are; you select a block(X;Y) from this matrix

	/**
	 * Texts ending in a newline are whole status lines; the ones without one are short titles,
	 * labels or dialog lines.
	 */
	public String LABEL_TITLE							= "Run Length Encoding";
	public String PLEASE_SELECT							= "Please select a block or a matrix.\n";
	public String TO_ENCODE                     		= "Press step to encode the selected content.\n";
	public String SELECT_AGAIN							= "Select an other block or matrix to continue.\n";
	public String PLEASE_WAIT                   		= "Please wait!!!\n";
	public String WELCOME	                     		= "Welcome to the 'Run length encoding' simulation.\n";
	public String READ_FILE                    			= "Begins to read file\n";
	public String FILE_READED		            		= "File is readed.\n";
	public String ENCODE_FILE                    		= "Begins to encode file.\n";
	public String FILE_ENCODED		        			= "File encoded.\n";
	public String START_TOUR							= "Press 'File/New' to start an example.\n";
	public String ERROR_CAN_NOT_READ_FILE				= "ERROR!!!\nCan`t read file.\n"; 
	public String ERROR_FORWARD_PRESSED					= "WARNING!!!\nYou can`t press 'Step' until you select a block or a matrix.\n"; 
	public String ERROR_ACCEPT_PRESSED					= "WARNING!!!\nYou can`t press 'Accept' until you select a file.\n"; 
	public String ERROR_CAN_NOT_ENCODE_FILE				= "ERROR!!!\nCan`t encode file.\n"; 
	public String ERROR_ONLY_2_LEVELS                   = "ERROR!!!\nYou can choose only between two levels.\n";
	public String LABEL_WARNING							= "WARNING!!!";
		/**
		 * Each indented pair of texts goes with the LABEL text just above it.
		 */
		public String MESSAGE_1_1_WARNING				= "You can't create a new file";
		public String MESSAGE_1_2_WARNING				= "It works only in level 3.";
	public String LABEL_FIRST_LEVEL						= "First Level";
		public String MESSAGE_1_1_FIRST_LEVEL			= "You make a move to the first level";
		public String MESSAGE_1_2_STEP_BY_STEP			= "The content is encoded in one step!";
	public String LABEL_SECOND_LEVEL					= "Second Level";
		public String MESSAGE_2_1_SECOND_LEVEL			= "You make a move to the second level";
		public String MESSAGE_2_2_ONE_STEP				= "The content is encoded step by step!";
	public String LABEL_THIRD_LEVEL						= "Third Level";
		public String MESSAGE_3_1_FIRST_LEVEL			= "You make a move to the third level";
		public String MESSAGE_3_2_STEP_BY_STEP			= "Ecode your own content";		
	public String LEVEL_2_ONLY_BLOCK                      = "In level 2 you can choose only a block.\n";
	public String LABEL_UNENCODED						= "Unencoded";
	public String LABEL_ENCODED							= "RLE - Encoded";
	public String LABEL_EFFICIENCY						= "Coding ratio";
	public String LABEL_SIZE							= "Size";
	public String LEVEL_3_NOT_ACTIV						= "You can't select a block or a matrix in level 3.\nPress 'File' and 'New' to encode your own text.\n";
	public String LEVEL_3_START_TOUR					= "Press 'File' and 'New' to encode your own text.\n";
	/**
	 * The setters store values unchecked, so any character or negative number shows up as given in
	 * the messages.
	 */
	public void setMatrix(char matrix1) {
		matrix = matrix1;
	}
	public void setX(int x) {
		X = x;
	}
	public void setY(int y) {
		Y = y;
	}
	/**
	 * Example: after setX(2) and setY(3) with the default matrix, this returns "You have select
	 * the block 2,3  of the Y matrix.\n".
	 */
	public String BLOCK_SELECTED() {
		return"You have select the block "+X+","+Y+"  of the "+matrix+" matrix.\n";
	}
	/**
	 * Uses only the matrix letter; X and Y are ignored.
	 */
	public String MATRIX_SELECTED() {
		return"You have the "+matrix+" matrix select.\n";

	}
	/**
	 * Reads the same fields as BLOCK_SELECTED, so it names the same block as long as they are not
	 * changed between the two calls.
	 */
	public String ENCODED_BLOCK() {
		return"The block "+X+","+Y+" of the "+matrix+" matrix is encoded.\n";
	}
	public String ENCODED_MATRIX() {
		return"The matrix "+matrix+" is encoded.\n";
	}
}
