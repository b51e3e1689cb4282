/*
 * Holds the English texts of a run-length-encoding simulation in public, reassignable string
 * fields, plus four methods that build messages from the selected block position and matrix
 * letter. The message methods read matrix, X and Y when they are called, so callers set those
 * through the setters first. Subclasses in this package replace the field values in their
 * constructors and override the four methods to change the wording.
 */
package kom.itbeankit.mm.coding.common.ittexttypes;

public class RLELanguage {

	    //******************* Texts *************************************
	    protected char matrix='Y';     // the current matrix
	    /**
	     * Block coordinates used only in the block messages. Both start at 0 until the setters are
	     * called.
	     */
	    protected int X;
	    protected int Y;
	    
	    /**
	     * Fields are public and non-final so a subclass constructor can overwrite them after these
	     * initializers have run.
	     */
	    public String LABEL_TITLE="Run Length Encoding";
	    public String PLEASE_SELECT="Please select a block or a matrix and confirm your"+
	    		" selection by clicking on the accept button.\n";
	    public String TO_ENCODE="Press step to encode the selected content.\n"; 
	    public String SELECT_AGAIN="Select an other block or matrix to continue.\n";
	    public String PLEASE_WAIT="Please wait!!!\n";
	    public String WELCOME="Welcome to the 'Run length encoding' simulation.\n";
        public String READ_FILE="Begins to read file\n";
	    public String FILE_READED="File is readed.\n";
        public String ENCODE_FILE="Begins to encode file.\n";
       	public String FILE_ENCODED="File encoded.\n";
	    public String START_TOUR="\n";
        public String ERROR_CAN_NOT_READ_FILE="ERROR!!!\nCan`t read file.\n";
        public String ERROR_FORWARD_PRESSED=
            "WARNING!!!\nYou can`t press 'Step' until you select a block or a matrix.\n";
        public String ERROR_ACCEPT_PRESSED="WARNING!!!\nYou can`t press 'Accept' until you select a file.\n";
        public String ERROR_CAN_NOT_ENCODE_FILE="ERROR!!!\nCan`t encode file.\n";
        public String ERROR_ONLY_2_LEVELS="ERROR!!!\nYou can choose only between two levels.\n";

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

       
       
       public String LEVEL_2_ONLY_BLOCK = "In level 2 you can choose only a block.\n";
       public String LABEL_UNENCODED="Unencoded";
       public String LABEL_ENCODED="RLE - Encoded";
       public String LABEL_EFFICIENCY="Coding ratio";
       public String LABEL_SIZE="Size";
       public String LEVEL_3_NOT_ACTIV = 
           "You can't select a block or a matrix in level 3.\nPress 'File' and 'New' to encode your own text.\n";
       public String LEVEL_3_START_TOUR="Press 'File' and 'New' to encode your own text.\n";

       /**
        * Built fresh on each call from the current fields. For example, with X=2, Y=3 and matrix
        * 'U' it returns "You have select the block 2,3  of the U matrix.\n".
        */
       public String BLOCK_SELECTED(){
           String text="You have select the block "+X+","+Y+"  of the "+matrix+" matrix.\n";
           return text;
       }
       public String ENCODED_BLOCK(){
           String text="The block "+X+","+Y+" of the "+matrix+" matrix is encoded.\n";
           return text;
       }
       /**
        * Uses only the matrix letter, so setX and setY have no effect on this text.
        */
       public String ENCODED_MATRIX(){
           String text="The matrix "+matrix+" is encoded.\n";
           return text;
       }
       public String MATRIX_SELECTED(){
           String text="You have the "+matrix+" matrix select.\n";
           return text;
       }
       /**
        * Any char is accepted. It is only inserted into the message texts.
        */
       public void setMatrix(char matrix){
           this.matrix=matrix;
       }
       
       public void setX(int X){
           this.X=X;
       }
       public void setY(int Y){
           this.Y=Y;
       }
	    
}
