/*
 * A node of the Huffman tree with parent and child links, the symbols it covers, its code and its
 * frequency. Each constructor that takes symbols calls incFreq, so a new leaf starts at 1. The
 * no-argument one leaves 0, and Huffman sets a merged node's frequency itself.
 */
package kom.itbeankit.mm.coding.huffman.model;

/**
 * Ein Knoten des Baumes.
 */
public class TreeNodeString
{
	public TreeNodeString parentNode;

	public TreeNodeString rightChild;

	public TreeNodeString leftChild;

	public String[] myElement;

	public String myCode;

	public int myFreq, posX, posY;

	TreeNodeString()
	{
		rightChild = null;
		leftChild = null;
	}

	TreeNodeString(String myElement[], String myCode)
	{
		rightChild = null;
		leftChild = null;
		this.myElement = myElement;
		this.myCode = myCode;
		incFreq();
	}

	TreeNodeString(String myElement[])
	{
		rightChild = null;
		leftChild = null;
		this.myElement = myElement;
		incFreq();
	}

	TreeNodeString(String element)
	{
		myElement = new String[1];
		rightChild = null;
		leftChild = null;
		myElement[0] = element;
		incFreq();
	}

	public void incFreq()
	{
		myFreq++;
	}
}
