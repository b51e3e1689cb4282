package kom.itbeankit.mm.coding.huffman.model;

import java.util.Vector;

/**
 * Ein binärer Baum mit allen notwendigen Operationen.
 */
class Binary_Tree
{
	/**
	 * Huffman sets this to the built tree; the node made here is only a placeholder until then.
	 */
	TreeNodeString root;

	private Vector vector, allVector;

	private Vector vector2send, returnAllVector;

	private TreeNodeString returnNode;

	Binary_Tree()
	{
		root = new TreeNodeString();
		vector = new Vector();
		allVector = new Vector();
		vector2send = new Vector();
		returnAllVector = new Vector();
	}

	/**
	 * Visits the node, then the left subtree with "0" appended and the right with "1", so each
	 * leaf gets its path as a bit string.
	 */
	public void preOrder(TreeNodeString currentNode, String code)
	{ //Referenzvariablen
		String leftcode;
		String rightcode;
		if(currentNode != null) 
		{
			printEncoding(currentNode, code);
			leftcode = new String(code) + "0";
			preOrder(currentNode.leftChild, leftcode);
			rightcode = new String(code) + "1";
			preOrder(currentNode.rightChild, rightcode);
		}
	}

	/**
	 * Only leaves are recorded, as new nodes holding the element and code, so the real tree nodes
	 * keep no code.
	 */
	public void printEncoding(TreeNodeString treeNode, String code)
	{
		// Code wird nur in den Blattknoten ausgegeben,
		// also wenn er kein leftChild  und kein rightChild besitzt.
		if(treeNode.rightChild == null && treeNode.leftChild == null)
		{
			TreeNodeString tmp_Node = new TreeNodeString(treeNode.myElement,code);
			vector.addElement(tmp_Node);
		}
	}

	public TreeNodeString getNode()
	{
		return (TreeNodeString)vector.firstElement();
	}

	/**
	 * Returns a copy and empties the working list, so the next preOrder starts fresh.
	 */
	public Vector getVector()
	{
		vector2send = (Vector)vector.clone();
		// VectorTemp kann jetzt gelöscht werden.
		vector.removeAllElements();
		return vector2send;
	}
}
