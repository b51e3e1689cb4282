/*
 * Holds the English interface texts as public, mutable string fields that callers read directly. A
 * subclass gives another language by assigning new values in its constructor, which runs after
 * these initializers. The messages other than CANT_CREATE_NEW end in a newline; the labels do not.
 */
package kom.itbeankit.mm.coding.common.ittexttypes;

/*
 * Klasse für Strings.
 */
public class CodecLanguage
{

	public String TO_ENCODE = "Press step or play to create the binary tree.\n";
	public String PLEASE_WAIT = "Please wait!!!\n";
	public String WELCOME = "Welcome to the 'Huffman Coding' simulation.\n";
	public String START_TOUR = "Press 'File/New' to start an example.\n";
	public String CANT_CREATE_NEW = "You can't create a new file";
	
	public String LABEL_UNENCODED = "Unencoded";
	public String LABEL_ENCODED = "Huffman - Encoded";
	public String LABEL_DECODED = "Huffman - Decoded";
	public String LABEL_EFFICIENCY = "Coding ratio";
	public String LABEL_SIZE = "Size";

	public String ONLY_IN_LEVEL1 = "Please select the first level to encod a new text string.\n";
	public String FIRST_CODE = "Can move to Level2 when coding complete.\n";
	public String LEVEL2_TO_DECODE = "Press '>>' to decode this text string.\n";

	public CodecLanguage()
	{
	}
}
