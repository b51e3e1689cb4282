/*
 * English message texts for the Huffman coding simulation, kept as public non-final fields so a
 * subclass constructor or a caller can assign other wording. X, Y and matrix hold the current
 * selection. They are set through the three setters and spliced into the four message methods at
 * each call, so set them before asking for a message.
 */
package kom.itbeankit.mm.coding.common.ittexttypes;

/**
 * Liste aller Textmeldungen der Huffman-Kodierung.
 */
public class HCLanguage {

	/**
	 * Block coordinates, both 0 until set; matrix starts as 'Y'.
	 */
	protected int X;
	protected int Y;
	protected char matrix = 'Y';
	
	public void setMatrix(char matrix) {
		this.matrix = matrix;
	}
		
	public void setX(int X) {
		this.X = X;
	}
	
	public void setY(int Y) {
		this.Y = Y;
	}

	/**
	 * These status texts end in a newline, whereas the LABEL_ and MESSAGE_ texts below do not;
	 * START_TOUR is a newline alone.
	 */
	public String PLEASE_SELECT = "Please select a block or a matrix.\n";
	public String TO_ENCODE = "Press step to create the binary tree.\n";
	public String SELECT_AGAIN = "Select an other block or matrix to continue.\n";
	public String PLEASE_WAIT = "Please wait!!!\n";
	
	public String WELCOME =  "Welcome to the 'Huffman Coding' simulation.\n"; 
	
	public String READ_FILE = "Begins to read file\n";
	public String FILE_READED = "File is readed.\n";
	public String ENCODE_FILE = "Begins to encode file.\n";
	public String FILE_ENCODED = "File encoded.\n";
	
	public String START_TOUR = "\n";
	
	/**
	 * With X=2, Y=3 and matrix 'U' this returns "You have select the block 2,3  of the U
	 * matrix.\n", including the two spaces before "of".
	 */
	public String BLOCK_SELECTED() {
		String result = 
		new StringBuffer("You have select the block ").append(X).append(",").append(Y).append("  of the ").append(matrix).append(" matrix.\n").toString(); 
		return result;
	}
	
	public String MATRIX_SELECTED() {
		String result = 
		new StringBuffer("You have the ").append(matrix).append(" matrix select.\n").toString(); 
		return result;
	}
	
	public String ENCODED_BLOCK() {
		String result = 
		new StringBuffer("The block ").append(X).append(",").append(Y).append(" of the ").append(matrix).append(" matrix is encoded.\n").toString(); 
		return result;
	}
		
	/**
	 * Only matrix is read here; X and Y have no effect.
	 */
	public String ENCODED_MATRIX() {
		String result = 
		new StringBuffer("The matrix ").append(matrix).append(" is encoded.\n").toString(); 
		return result;
	}
	
	/**
	 * The error texts open with a separate ERROR!!! or WARNING!!! line before the message itself.
	 */
	public String ERROR_CAN_NOT_READ_FILE = "ERROR!!!\nCan`t read file.\n";
	public String ERROR_FORWARD_PRESSED = "WARNING!!!\nYou can`t press 'Step' until you select a block or a matrix.\n";
	public String ERROR_ACCEPT_PRESSED = "WARNING!!!\nYou can`t press 'Accept' until you select a file.\n";
	public String ERROR_CAN_NOT_ENCODE_FILE = "ERROR!!!\nCan`t encode file.\n";	
	public String ERROR_ONLY_2_LEVELS = "ERROR!!!\nYou can choose only between two levels.\n";
	
	public String LABEL_WARNING = "WARNING!!!";
	public String MESSAGE_1_1_WARNING = "You can't create a new file";
	public String MESSAGE_1_2_WARNING = "It works only in level 3.";
	public String LABEL_FIRST_LEVEL = "First Level";
	public String MESSAGE_1_1_FIRST_LEVEL = "You make a move to the first level";
	public String MESSAGE_1_2_STEP_BY_STEP = "The content is encoded in one step!";
	public String LABEL_SECOND_LEVEL = "Second Level";
	public String MESSAGE_2_1_SECOND_LEVEL = "You make a move to the second level";
	public String MESSAGE_2_2_ONE_STEP = "The content is encoded step by step!"	;
	public String LABEL_THIRD_LEVEL = "Third Level";
	public String MESSAGE_3_1_FIRST_LEVEL = "You make a move to the third level";
	public String MESSAGE_3_2_STEP_BY_STEP = "Ecode your own content";
	public String LEVEL_2_ONLY_BLOCK = "In level 2 you can choose only a block.\n";
	public String LABEL_UNENCODED = "Unencoded";
	public String LABEL_ENCODED = "Huffman - Encoded";
	public String LABEL_EFFICIENCY = "Coding ratio";
	public String LABEL_SIZE = "Size";
	public String LEVEL_3_NOT_ACTIV = "You can't select a block or a matrix in level 3.\nPress 'File' and 'New' to encode your own text.\n";
	public String LEVEL_3_START_TOUR = "Press 'File' and 'New' to encode your own text.\n";
	
}
