/*
 * Builds a Huffman code for an array of string symbols and encodes the array with it.
 * createBinaryTree counts the symbols and sorts the counts ascending. It then repeatedly merges
 * the two front entries into a parent until one remains, keeping a snapshot of the table after
 * each merge. printEncoding walks the tree through Binary_Tree, maps symbols to codes in a
 * Hashtable and concatenates the codes of the input symbols. createBinaryTree must run first,
 * because it stores the root and input array that printEncoding reads.
 */
package kom.itbeankit.mm.coding.huffman.model;

import java.io.BufferedReader;
import java.lang.reflect.Array;
import java.util.Hashtable;
import java.util.Vector;

public class Huffman {
  BufferedReader stdin;
  String string;
  Binary_Tree huffmanTree = new Binary_Tree();
  private int arraylength;
  private String[] theString;
  private Hashtable hash;
  private Vector endvector;
  private String returnEncString;
  private Vector treeNodes = new Vector();
  private Vector[] treeVectors;
  private Vector vectorStep = new Vector();
  public Vector retVec;
  public Vector vector_make;
  private Vector vector1;
  private Vector vector_TEMP;
  private Vector sortVector;;
  private Vector returnTreeNode;
  private Vector vec1plus1;

  /**
   * Uses a linear search for each symbol: an existing node with an equal first element gets
   * incFreq, otherwise a new node is appended. Entries therefore keep their first-appearance
   * order; {a,b,a,c} gives a, b, c, with a counted twice.
   */
  public Vector createFreqTable(String theString[])
  {
    boolean in =false;
    arraylength = Array.getLength(theString);
    TreeNodeString node;
    TreeNodeString temp1;
    String s_node;
    Vector freq_Array = new Vector();
    for(int i=0; i < arraylength; i++)
    {
      in = false;
      for(int j=0; (j < freq_Array.size()) && ! in; j++)
      {
        node = (TreeNodeString)(freq_Array.elementAt(j));
        s_node = node.myElement[0];
        if(theString[i].equals(s_node))
        {
          node.incFreq();
          in = true;
        }
      }
      if (! in)
      {
        temp1 = new TreeNodeString(theString[i]);
        freq_Array.addElement(temp1);
      }
  }
    return freq_Array;
  }


  /**
   * Performs a selection sort on a copy: each pass takes the remaining node with the highest
   * myFreq, and an earlier node wins a tie. The result is then reversed to ascending order, so a2,
   * b1, c1 becomes c1, b1, a2.
   */
  public Vector sortFreqVector(Vector freq_Array)
  {
    Vector sort_Array = new Vector();
    TreeNodeString temp = null;
    TreeNodeString node = null;
    int i;
    Vector local_Vector = (Vector)freq_Array.clone();

    if(local_Vector.size() != 0)
    {
      while(local_Vector.size() > 0)
      {
        temp = new TreeNodeString();
        for(i = 0; i < local_Vector.size(); i++)
        {
          node = (TreeNodeString)local_Vector.elementAt(i);
          if(node.myFreq > temp.myFreq)
            temp = node;
        }

        sort_Array.addElement(temp);
        local_Vector.removeElement(temp);
        local_Vector.trimToSize();
      }
    }
    return inverseVector(sort_Array);
  }


  /**
   * Needs at least two entries; createBinaryTree only calls it while the size exceeds 1. The front
   * two become the left and right children of a new node that holds their summed frequency and
   * joined elements. That node replaces them at index 0 and is also kept in treeNodes.
   */
  public void add2NodesOnTable(Vector freqTable)
  {
    TreeNodeString addedNode = new TreeNodeString();
    TreeNodeString child1 = new TreeNodeString();
    TreeNodeString child2 = new TreeNodeString();

    child1 = (TreeNodeString)freqTable.elementAt(0);
    child2 = (TreeNodeString)freqTable.elementAt(1);
    addedNode.myFreq = child1.myFreq + child2.myFreq;
    addedNode.myElement = (String[])addTwoArraysOfStrings(child1.myElement, child2.myElement);

    child1.parentNode = addedNode;
    child2.parentNode = addedNode;
    addedNode.leftChild = child1;
    addedNode.rightChild = child2;
    treeNodes.addElement(addedNode);
    try {
      freqTable.removeElementAt(0);
      freqTable.removeElementAt(0);
      freqTable.insertElementAt(addedNode, 0);
    }
    catch(ArrayIndexOutOfBoundsException e) {
      System.out.println("Error:Bei loeschen der Elemente von Vectoren, " + e);
    }
  }

  public void createBinaryTree(String theString[])
  {
    Vector vec = new Vector();
    Vector vec_TEMP = new Vector();
    returnTreeNode = new Vector();
    treeNodes = new Vector();

    this.theString = theString;

    vec = createFreqTable(theString);
    vec = sortFreqVector(vec);
    int i = 0;

    vec1plus1 = (Vector)vec.clone();
    // n distinct symbols need n-1 merges, so n slots hold the sorted table plus one snapshot per
    // merge. For a2, b1, c1 the snapshots are c1 b1 a2, then cb2 a2, then the root.
    this.treeVectors = new Vector[vec1plus1.size()];
    treeVectors[i] = (Vector)vec1plus1.clone();

    if(vec1plus1.size() == 1)
    {
      // With a single distinct symbol no merge happens, so that leaf becomes the root.
      treeNodes = vec;
    }
    else
    {
      while(vec1plus1.size() > 1)
      {
        add2NodesOnTable(vec1plus1);
        i += 1;
        treeVectors[i] = (Vector)vec1plus1.clone();
        vec1plus1 = sortFreqVector(vec1plus1);
      }
      treeVectors[i] = vec1plus1;
    }

    treeNodes.trimToSize();
    // Each merge appends its parent, so the last element of treeNodes comes from the final merge
    // and is the root.
    if(treeNodes.size() == 1)
      huffmanTree.root = (TreeNodeString)treeNodes.elementAt(0);
      else
      huffmanTree.root = (TreeNodeString)treeNodes.lastElement();
      returnTreeNode = (Vector)treeNodes.clone();
    }


  public String printEncoding()
  {
    Hashtable ht = new Hashtable();
    TreeNodeString left_child;
    TreeNodeString right_child;
    StringBuffer strbuff = new StringBuffer();
    hash = ht;
    left_child = huffmanTree.root.leftChild;
    right_child = huffmanTree.root.rightChild;

    // a tree with a single leaf still needs a one-bit code
    if(left_child == null && right_child == null)
    {
      huffmanTree.preOrder(huffmanTree.root, "0");
    }
    else
    {
      // Otherwise the root contributes no bit; for the a2, b1, c1 tree the path of a is 0, of c is
      // 10 and of b is 11.
      huffmanTree.preOrder(huffmanTree.root, new String());
    }

    endvector = new Vector();
    // getVector also empties the tree's leaf list, so a repeated call does not see old leaves.
    endvector = huffmanTree.getVector();
    ht = vector2hashCode(endvector);
    hash = ht;

    int laenge = this.arraylength;
    // Uses the length stored by createFreqTable and appends each input symbol's code in input
    // order.
    for(int i = 0; i < laenge ; i++)
    {
      String temp = theString[i];
      strbuff = strbuff.append((String)ht.get(temp));
    }
    returnEncString = strbuff.toString();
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

  /**
   * Elements of the left array come first, so {c} and {b} give {c, b}.
   */
  public String[] addTwoArraysOfStrings(String[] first, String[] second)
  {
    int one = Array.getLength(first);
    int two = Array.getLength(second);
    String[] sumArray = new String[one + two];

    for(int i= 0; i < one; i++)
    {
      sumArray[i] = first[i];
    }
    for(int i= 0; i < two; i++)
    {
      sumArray[i + one] = second[i];
    }
    return sumArray;
  }


  /**
   * Keys each leaf by its element, joined by array2String when the array holds several strings,
   * and maps it to myCode; vector2hashFreq does the same with frequencies.
   */
  public Hashtable vector2hashCode(Vector vtr)
  {
    int size = vtr.size();
    Hashtable hash_h = new Hashtable(size);
    String str = null;
    String[] sArray = null;

    for(int i=0; i<size; i++)
    {
      sArray = ((TreeNodeString)vtr.elementAt(i)).myElement;
      if(Array.getLength(sArray)>1 )
      {
        str = array2String(sArray);
      }
      else
      {
        str = sArray[0];
      }
      hash_h.put(str, ((TreeNodeString)vtr.elementAt(i)).myCode);
    }
    return hash_h;
  }


  public Hashtable vector2hashFreq(Vector vtr)
  {
    int size = vtr.size();
    Hashtable hash_h = new Hashtable(size);
    String str = null;
    String[] sArray = null;
    int fr = 0;

    for(int i=0; i<size; i++)
    {
      sArray = ((TreeNodeString)vtr.elementAt(i)).myElement;
      if(Array.getLength(sArray)>1 )
      {
        str = array2String(sArray);
      }
      else
      {
        str = sArray[0];
      }
      fr = ((TreeNodeString)vtr.elementAt(i)).myFreq;
      hash_h.put(str, new Integer(fr));
    }
    return hash_h;
  }


  /**
   * Follows each element with two spaces, so {a, b} gives "a  b  ".
   */
  private String array2String(String[] inputArray)
  {
    StringBuffer temp = new StringBuffer();

    for(int i=0; i < Array.getLength(inputArray); i++)
    {
      temp = temp.append(inputArray[i]).append("  ");
    }
    return new String(temp);
  }


  /**
   * Returns a reversed copy and leaves the argument's order unchanged.
   */
  public Vector inverseVector(Vector vec)
  {
    Vector vec_temp = (Vector)vec.clone();
    int size = vec_temp.size();
    Vector vec_inv = new Vector(size);

    for(int i=0; i < size; i++)
    {
      vec_inv.addElement(vec_temp.elementAt(size-1-i));
    }
    return vec_inv;
  }

}
