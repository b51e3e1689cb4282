/*
 * Tree node keyed by a short value, with a code string, a frequency and two child links.
 */
package kom.itbeankit.mm.coding.huffman.model;

public class TreeNodeShort {
    public TreeNodeShort rightChild = null;
    public TreeNodeShort leftChild = null;
    public short myShort;
    public String myString;
    public int myFreq;

    TreeNodeShort() {

    }

    /**
     * Both element constructors call incFreq, so a node built for a value starts at frequency 1;
     * the no-argument constructor leaves it at 0.
     */
    TreeNodeShort(short myElement, String myCode) {
        this.myShort= myElement;
        this.myString= myCode;
        this.incFreq();
    }

    TreeNodeShort(short myElement) {
        this.myShort= myElement;
        this.incFreq();
    }

    public void incFreq() {
        this.myFreq++;
    }
}
