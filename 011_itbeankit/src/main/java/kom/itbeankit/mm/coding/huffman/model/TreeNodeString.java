/*
 * Huffman tree node over string symbols: a symbol array, its code string, parent and child links,
 * a frequency counter and two position ints, all public fields.
 */
package kom.itbeankit.mm.coding.huffman.model;

public class TreeNodeString {
    public String[] myElement;
    public String myCode;
    public TreeNodeString parentNode, rightChild, leftChild;
    public int myFreq, posX, posY;

    /**
     * This constructor leaves myFreq at 0, while each of the others calls incFreq, so those nodes
     * start at 1.
     */
    TreeNodeString(){rightChild=null; leftChild=null;}
    TreeNodeString(String el[], String str){
        rightChild=null; leftChild=null; myElement=el; myCode=str; incFreq();
    }
    TreeNodeString(String el[]){
        rightChild=null; leftChild=null; myElement=el; incFreq();
    }    
    TreeNodeString(String el){
        myElement = new String[1]; rightChild=null; leftChild=null; myElement[0]=el; incFreq();
    }
    public void incFreq(){
        this.myFreq++;
    }
}
