/*
 * Builds a Huffman code for an array of symbol strings and encodes that array as a string of 0 and
 * 1 characters. createBinaryTree must run first: it counts each distinct symbol, sorts by
 * frequency and repeatedly merges the two least frequent nodes. It keeps the node list after each
 * merge in treeVectors and each merged node in treeNodes. printEncoding then walks the tree from
 * its root, collects each leaf's code into hash and joins the codes of the input symbols in order.
 */
package kom.itbeankit.mm.coding.huffman.model;

import java.io.BufferedReader;
import java.lang.reflect.Array;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Ein Huffman Objekt.
 */
public class Huffman
{
	Binary_Tree huffmanTree;

	String string;

	BufferedReader stdin;

	/**
	 * Number of input symbols; it is set by createFreqTable and printEncoding uses it to walk
	 * theString.
	 */
	private int arraylength;

	private String[] theString;

	private Hashtable hash;

	private Vector endvector;

	private String returnEncString;

	/**
	 * Every node made by a merge, in creation order, so the last one is the root; for a single
	 * distinct symbol it holds just that leaf.
	 */
	private Vector treeNodes;
	
	/**
	 * treeVectors[0] is the sorted leaf list, and treeVectors[i] is the node list after the i-th
	 * merge.
	 */
	private Vector[] treeVectors;
	
	private Vector vectorStep;
	
	public Vector retVec;

	public Vector vector_make;

	private Vector vector1;

	private Vector vector_TEMP;

	private Vector sortVector;

	private Vector returnTreeNode;

	private Vector vec1plus1;

	public Huffman()
	{
		huffmanTree = new Binary_Tree(); //eröffnet einen binaeren Baum
		treeNodes = new Vector();
		vectorStep = new Vector();
	}

	/**
	 * A linear search keeps distinct symbols in first-seen order, and new nodes start at frequency
	 * 1, so a, b, a gives [a:2, b:1].
	 */
	public Vector createFreqTable(String str[]) 
	{
		arraylength= Array.getLength(str);
		Vector tempVector2 = new Vector();
		TreeNodeString tempNode2 = null; 
		for (int i=0; i<arraylength;i++)
		{
			boolean found = false;
			for (int counter=0; (counter<tempVector2.size()) && (!found); counter++)
			{
				tempNode2 = (TreeNodeString)tempVector2.elementAt(counter);
				String str1 = tempNode2.myElement[0];
				String str2 = str[i];
				if (str2.equals(str1))
				{
					tempNode2.incFreq();
					found = true;
				}
			}
			if (!found)
			{
				TreeNodeString trn = new TreeNodeString(str[i]);
				tempVector2.addElement(trn);
			}
		}
		return tempVector2;
	}

	public Vector sortFreqVector(Vector origVector) 
	{ 
		TreeNodeString tempNode = null;
		TreeNodeString tempNode2 = null;
		Vector returnVector = new Vector();
		Vector tempVector = (Vector)origVector.clone();
		
		if (tempVector.size() != 0)
		{
		    while(tempVector.size() > 0) 
			{
				// Each pass starts from an empty node of frequency 0 and picks the highest
				// frequency. Only a strictly greater count replaces the pick, so the earliest of
				// equal nodes is taken first. Reversing the descending list gives ascending order,
				// so [a:2, b:1, c:1] becomes [c, b, a].
				tempNode = new TreeNodeString();
				for (int j=0; j<tempVector.size();j++)
				{
					tempNode2 = (TreeNodeString)tempVector.elementAt(j);
					
					if (tempNode2.myFreq > tempNode.myFreq)
					{
						tempNode=tempNode2;
					}
				}
				returnVector.addElement(tempNode);
				tempVector.removeElement(tempNode);
				tempVector.trimToSize();
			}
		}
		return inverseVector(returnVector);
	}

	public void add2NodesOnTable(Vector vector)
	{
		// Expects the two least frequent nodes at indexes 0 and 1. Their parent gets the summed
		// frequency, their joined symbol arrays and the first node as left child, and it replaces
		// both at index 0; merging c:1 and b:1 yields [c,b]:2.
		TreeNodeString returnNode =new TreeNodeString();
		TreeNodeString node1= new TreeNodeString();
		TreeNodeString node2= new TreeNodeString();
		
		node1 = (TreeNodeString)vector.elementAt(0);
		node2 = (TreeNodeString)vector.elementAt(1);

		returnNode.myFreq = node1.myFreq + node2.myFreq;
		returnNode.myElement = addTwoArraysOfStrings(node1.myElement, node2.myElement);
		
		node1.parentNode=returnNode;
		node2.parentNode=returnNode;

		returnNode.leftChild = node1;
		returnNode.rightChild = node2;

		treeNodes.addElement(returnNode);

		try 
		{
			vector.removeElementAt(0);
			vector.removeElementAt(0);
			vector.insertElementAt(returnNode,0);
		}
		catch (ArrayIndexOutOfBoundsException e) 
		{
			System.out.println("Error:Bei loeschen der Elemente von Vectoren, "+e);
		}
	}
	
	 public void createBinaryTree(String value[]) 
	{ 
		Vector vector1 = new Vector(); 
		Vector vector2 = new Vector(); 
		returnTreeNode = new Vector();
		
		treeNodes = new Vector();

		theString = value;
		int i=0;

		vector1 = createFreqTable(value);
		vector2 = sortFreqVector(vector1);
		vec1plus1 = (Vector)vector2.clone();
		
		int length = vec1plus1.size();
		// With n symbols there are n-1 merges, so indices 0..n-1 fit; a single symbol gets the
		// stage that shows its leaf as the whole tree at index 1.
		treeVectors = new Vector[Math.max(length, 2)];
		treeVectors[0] = (Vector)vec1plus1.clone();		

		if (vec1plus1.size() != 1)
		{	
			// For n symbols the loop runs n-1 times and stores a snapshot after each merge, before
			// the list is sorted again.
			while(vec1plus1.size() > 1) 
			{
				add2NodesOnTable(vec1plus1);
				i++;
				treeVectors[i] = (Vector)vec1plus1.clone();
				vec1plus1 = sortFreqVector(vec1plus1);
			}
			// The last slot is replaced by the final one-node vector itself, the root, rather than
			// a copy.
			treeVectors[i] = vec1plus1;
		}
		else
		{
			// With one distinct symbol no merge happens, so the single leaf serves as both the
			// node list and the root.
			treeNodes = vector2;
			treeVectors[1] = vector2;
		} 

		treeNodes.trimToSize();

		// Each merge appends its parent, so the last element is the root; with one entry it is
		// element 0. An empty input leaves no element, and lastElement throws.
		if (treeNodes.size()==1)
		{
			huffmanTree.root =(TreeNodeString)treeNodes.elementAt(0);
		}
		else
		{
			huffmanTree.root =(TreeNodeString)treeNodes.lastElement();
		}
		returnTreeNode=(Vector)treeNodes.clone();
	}

	public String printEncoding() {

		StringBuffer stringB = new StringBuffer();

		hash = new Hashtable();

		TreeNodeString leftChildtmp = huffmanTree.root.leftChild;
		TreeNodeString rightChildtmp = huffmanTree.root.rightChild;
		
		// A root without children is a lone leaf that would otherwise get an empty code, so it
		// starts at 0 and each symbol encodes as one bit.
		if (leftChildtmp == null && rightChildtmp == null)
		{
			huffmanTree.preOrder(huffmanTree.root, "0");
		}
		else
		{
			huffmanTree.preOrder(huffmanTree.root, new String());
		}
		// getVector copies and then clears the tree's leaf list, so repeated calls do not pile up
		// codes.
		endvector = new Vector();
		endvector = huffmanTree.getVector();

		hash=vector2hashCode(endvector);  // eine Hashtable wird mit dem originalen Wert und dem Code gefuellt
		
		int sizeOfString=arraylength;
		
		// For the input a, b, a, c the root is [a,c,b] with a on the left, so a is 0, c is 10 and
		// b is 11, and the result is 011010.
		for (int i=0; i<sizeOfString; i++)
		{ 
			String this_key = theString[i];
			stringB = stringB.append((String)hash.get(this_key));
		}

		returnEncString = stringB.toString();
		return returnEncString;
	}

	public Hashtable getHash()
	{
		return hash;
	}

	public Vector getVector()
	{
		return retVec;
	}
	
	public Vector[] getTreeVectors()
	{
		return treeVectors;
	}
	
	public Vector getTreeNodes()
	{
		return treeNodes;
	}

	public String[] addTwoArraysOfStrings(String[] firstString, String[] secondString)
	{
		int lengthOfFirstString = Array.getLength(firstString);
		int lengthOfSecondString = Array.getLength(secondString);
		int lengthOfNewString = lengthOfFirstString + lengthOfSecondString;
		String[] theNewString = new String[lengthOfNewString];
		
		for (int i=0; i<lengthOfFirstString;i++)
		{
			theNewString[i] = firstString[i];
		}
		for (int j=0; j<lengthOfSecondString; j++)
		{
			theNewString[j+lengthOfFirstString] = secondString[j];
		}
		return theNewString;
	}

	/**
	 * Leaves hold one symbol and are keyed by it; a node with several symbols is keyed by
	 * array2String.
	 */
	public Hashtable vector2hashCode(Vector vec)
	{
		int sizeOfVector = vec.size();
		Hashtable return_hash = new Hashtable(sizeOfVector);
		
		for (int i=0; i < sizeOfVector; i++)
	    {
	    	String[] tmpKey =((TreeNodeString)vec.elementAt(i)).myElement;
	    	String myKey;
	    	if (Array.getLength(tmpKey)>1)
	    	{
	    		myKey = array2String(tmpKey);
	    	}
	    	else
	    	{
		    	myKey = tmpKey[0];
	    	}
	    	String myString =((TreeNodeString)vec.elementAt(i)).myCode;
	    	return_hash.put(myKey, myString);
	    }
	    return return_hash;
	}

	/**
	 * Uses the same keys as vector2hashCode, with the frequency boxed as an Integer.
	 */
	public Hashtable vector2hashFreq(Vector vec)
	{
		int sizeOfVector = vec.size();
		Hashtable return_hash = new Hashtable(sizeOfVector);
		
	    for (int i=0; i < sizeOfVector; i++)
		{
		    String[] tmpKey =((TreeNodeString)vec.elementAt(i)).myElement;
		    String myKey;
		    if (Array.getLength(tmpKey)>1)
		    {
		    	myKey = array2String(tmpKey);
		    }
		    else
		    {
		    	myKey = tmpKey[0];
		    }
		    int myFreq =((TreeNodeString)vec.elementAt(i)).myFreq;
		    return_hash.put(myKey, new Integer(myFreq));
	    }
	   
	    return return_hash;
	    
	}

	/**
	 * Each symbol is followed by two spaces, so symbols a and b give a, two spaces, b, two spaces.
	 */
	private String array2String(String[] arrayString)
	{
		StringBuffer strAddStr = new StringBuffer();
		String returnString;
		
		for (int i=0; i<Array.getLength(arrayString); i++)
	    {
	        strAddStr = strAddStr.append(arrayString[i]);
	        strAddStr = strAddStr.append("  ");
	    }
	    returnString = new String(strAddStr);
	    return returnString;
	}

	/**
	 * Copies the elements into a new vector in reverse order and leaves the argument unchanged.
	 */
	public Vector inverseVector(Vector origVector)
	{
		Vector vecToInv = (Vector)origVector.clone();
		int size = vecToInv.size();
		Vector retVec = new Vector(size);

		for (int i=0; i<size;i++)
	    {
	      retVec.addElement(vecToInv.elementAt(size-1-i));

	    }
	    return retVec;
	  }
}
