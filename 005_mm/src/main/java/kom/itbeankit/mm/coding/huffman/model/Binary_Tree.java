/*
 * Collects the leaves of a Huffman tree together with their bit paths. preOrder walks from the
 * root, adding 0 for each left step and 1 for each right step, and printEncoding records a new
 * node for each leaf. getVector then hands out a copy and empties the list, so each walk starts
 * fresh.
 */
package kom.itbeankit.mm.coding.huffman.model;

import java.util.Vector;

class Binary_Tree
{
  TreeNodeString root = new TreeNodeString();

  private Vector vector = new Vector();
  private Vector allVector = new Vector();
  private Vector vector2send = new Vector();
  private Vector returnAllVector = new Vector();
  private TreeNodeString returnNode;

  public void preOrder(TreeNodeString currNode, String path)
  {
     if(currNode != null)
     {
       printEncoding(currNode, path);

       String leftPath = new String(path) + "0";
       preOrder(currNode.leftChild, leftPath);
       String rightPath = new String(path) + "1";
       preOrder(currNode.rightChild, rightPath);
     }
  }


  public void printEncoding(TreeNodeString currNode, String path)
  {
    if(currNode.rightChild == null && currNode.leftChild == null)
    {
      TreeNodeString bufferNode = new TreeNodeString(currNode.myElement, path);
      vector.addElement(bufferNode);
    }
  }

  /**
   * Returns the first collected leaf; Vector.firstElement throws NoSuchElementException when no
   * walk has filled the list.
   */
  public TreeNodeString getNode()
  {
    return (TreeNodeString)vector.firstElement();
  }

  public Vector getVector()
  {
    vector2send = (Vector)vector.clone();
    vector.removeAllElements();
    return vector2send;
  }
}
