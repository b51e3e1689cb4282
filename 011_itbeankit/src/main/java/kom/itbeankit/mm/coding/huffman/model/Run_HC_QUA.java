/*
 * Huffman-codes the quantized Y, U and V coefficients of an X by Y grid of 64-value blocks, using
 * a single shared Huffman object for every build. setQuantMatrix must run first: it copies the
 * coefficients and sets X and Y, which every other method uses as loop bounds. Run_HC_YUV then
 * codes each component once as a whole, and then every block of every component separately,
 * storing the code string, code table, tree nodes and tree vectors per block. The getters read
 * those stored results, and getFileHuff packs the per-block tables and codes into a serializable
 * HuffFileYUV.
 */
package kom.itbeankit.mm.coding.huffman.model;

import java.lang.reflect.Array;
import java.util.Hashtable;
import java.util.Vector;

import kom.itbeankit.mm.compression.quantization.model.QuantMatrix;

public class Run_HC_QUA {
    
    /**
     * Coefficients copied from the QuantMatrix, indexed [block x][block y][coefficient 0..63].
     */
    private short[][][] tmpShortY;
    private short[][][] tmpShortU;
    private short[][][] tmpShortV;
    /**
     * Per-block results allocated by Run_HC_YUV, unlike retYCode, yHash and yTreeNodes, which hold
     * the result for a whole component.
     */
    private String[][] retString_Y;
    private String[][] retString_U;
    private String[][] retString_V;
    private String retYCode;
    private String retUCode;
    private String retVCode;
    private Hashtable[][] hashY;
    private Hashtable[][] hashU;
    private Hashtable[][] hashV;
    private Hashtable yHash;
    private Hashtable uHash;
    private Hashtable vHash;
    private Vector[][] treeNodesY;
    private Vector[][] treeNodesU;
    private Vector[][] treeNodesV;
    private Vector[][][] level2StByStY;
    private Vector[][][] level2StByStU;
    private Vector[][][] level2StByStV;
    private Vector yTreeNodes;
    private Vector uTreeNodes;
    private Vector vTreeNodes;
    private short[] retShortYM;
    private short[] retShortUM;
    private short[] retShortVM;
    private int X,Y;
    /**
     * Set only as side effects of getDecSize, getTextSize and getEncSize.
     */
    private int decSize, encSize;
    private String textCoded;
    private Hashtable codeTable;
    private Vector textNode;
    private Vector[] textTrees;   
    Huffman huffman = new Huffman();
    
    
    /**
     * Declared with void, so this is an ordinary method with an empty body, not a constructor; the
     * class gets the default constructor.
     */
    public void Run_HC_QUA() {  
        
    }
    
    /**
     * Sizes the copies from qm.XNumber and qm.YNumber and copies element by element, so later
     * changes to qm do not reach this object; each block in qm must hold at least 64 entries.
     */
    public void setQuantMatrix(QuantMatrix qm){
        X = qm.XNumber;
        Y = qm.YNumber;
        tmpShortY = new short[X][Y][64]; 
        tmpShortU = new short[X][Y][64]; 
        tmpShortV = new short[X][Y][64];
        for (int i = 0; i < X; i++) {
            for (int j = 0; j < Y; j++) {
                for(int k=0; k<64; k++){
                    tmpShortY[i][j][k] = qm.QuanY[i][j][k];
                    tmpShortU[i][j][k] = qm.QuanU[i][j][k];
                    tmpShortV[i][j][k] = qm.QuanV[i][j][k];
                }
            }
        }
        System.out.println("File is readed");
    }
    
    /**
     * Flattens in block-major order: block (i, j) fills indices (i*Y + j)*64 to (i*Y + j)*64 + 63,
     * so with Y = 3 block (1, 2) starts at 320. A new array is built on every call.
     */
    public short[] getDecY(){
        int count=0;
        retShortYM = new short[X*Y*64];
        for (int i = 0; i < X; i++) {
            for (int j = 0; j < Y; j++) {
                for (int k = 0; k < 64; k++) {
                    retShortYM[count] = tmpShortY[i][j][k];
                    count++;
                }                
            }
        }
        return retShortYM;
    }
    
    public short[] getDecU(){
        int count=0;
        retShortUM = new short[X*Y*64];
        for (int i = 0; i < X; i++) {
            for (int j = 0; j < Y; j++) {
                for (int k = 0; k < 64; k++) {
                    retShortUM[count] = tmpShortU[i][j][k];
                    count++;
                }
            }
        }
        return retShortUM;
    }
    
    public short[] getDecV(){
        int count=0;
        retShortVM = new short[X*Y*64];
        for (int i = 0; i < X; i++) {
            for (int j = 0; j < Y; j++) {
                for (int k = 0; k < 64; k++) {
                    retShortVM[count] = tmpShortV[i][j][k];
                    count++;
                }
            }
        }
        return retShortVM;
    }
    
    /**
     * Returns the stored block array itself, so writes by the caller change the data that later
     * coding reads.
     */
    public short[] getDecY(int x, int y){
        return tmpShortY[x][y];
    }
    
    public short[] getDecU(int x, int y){
        return tmpShortU[x][y];
    }
    
    public short[] getDecV(int x, int y){
        return tmpShortV[x][y];
    }
    
    //对文本字符串进行哈夫曼编码，结果可通过4个get方法读取
    public void CodeNewText(String[] tekst){
        huffman.createBinaryTree(tekst);
        textCoded = huffman.printEncoding();
        codeTable = huffman.getHash();        
        textNode = huffman.getTreeNodes();
        textTrees = huffman.getTreeVectors();
    }    
    
    /**
     * Needs setQuantMatrix first. Allocates the per-block arrays that the (x, y) coding methods
     * and getFileHuff dereference, so calling those before this throws NullPointerException.
     */
    public void Run_HC_YUV(){
        hashY = new Hashtable[X][Y];       
        hashU = new Hashtable[X][Y];     
        hashV = new Hashtable[X][Y];  
        
        level2StByStY = new Vector[X][Y][];
        level2StByStU = new Vector[X][Y][];
        level2StByStV = new Vector[X][Y][];
        
        retString_Y = new String[X][Y];
        retString_U = new String[X][Y];
        retString_V = new String[X][Y];
        treeNodesY = new Vector[X][Y];
        treeNodesU = new Vector[X][Y];
        treeNodesV = new Vector[X][Y];
        
        //压缩分量Y
        Run_HC_QUA_Y();
        //压缩分量U
        Run_HC_QUA_U();
        //压缩分量V
        Run_HC_QUA_V();
        
        // Each block gets its own tree, built only from its 64 values and independent of the
        // whole-component trees built just above.
        for (int i = 0; i < X; i++) {
            for (int j = 0; j < Y; j++) {
                Run_HC_QUA_Y(i,j);
                
                Run_HC_QUA_U(i,j);
                
                Run_HC_QUA_V(i,j);
            }
        }
    }
    
    /**
     * Builds one tree from all X*Y*64 Y coefficients, written as decimal strings in the same
     * block-major order as getDecY.
     */
    public void Run_HC_QUA_Y() {
        System.out.println("Huffman encode the Y matrix");
        
        String[] tmpString = new String[X*Y*64];
        int count = 0;
        for (int i = 0; i < X; i++) {
            for (int j = 0; j < Y; j++) {
                for(int k=0; k<64;k++){
                    tmpString[count] = Short.toString(tmpShortY[i][j][k]);
                    count ++;
                }
            }
        }    
        
        // Each result is read right after the build, before the shared huffman object is handed
        // its next input.
        huffman.createBinaryTree(tmpString);
        retYCode = huffman.printEncoding();
        yHash = huffman.getHash();        
        yTreeNodes = huffman.getTreeNodes();
    }
    
    /**
     * Same steps as Run_HC_QUA_Y on the U coefficients, with results stored in retUCode, uHash and
     * uTreeNodes.
     */
    public void Run_HC_QUA_U() {
        System.out.println("Huffman encode the U matrix");
        
        String[] tmpString = new String[X*Y*64];
        int count = 0;
        for (int i = 0; i < X; i++) {
            for (int j = 0; j < Y; j++) {
                for(int k=0; k<64;k++){
                    tmpString[count] = Short.toString(tmpShortU[i][j][k]);
                    count ++ ;
                }
            }
        }
        
        huffman.createBinaryTree(tmpString);
        retUCode = huffman.printEncoding();
        uHash = huffman.getHash();        
        uTreeNodes = huffman.getTreeNodes();
    }
    
    public void Run_HC_QUA_V() {
        System.out.println("Huffman encode the V matrix");
        String[] tmpString = new String[X*Y*64];
        int count = 0;
        for (int i = 0; i < X; i++) {
            for (int j = 0; j < Y; j++) {
                for(int k=0; k<64;k++){
                    tmpString[count] = Short.toString(tmpShortV[i][j][k]);
                    count ++;
                }
            }
        }            
        
        huffman.createBinaryTree(tmpString);
        retVCode = huffman.printEncoding();
        vHash = huffman.getHash();        
        vTreeNodes = huffman.getTreeNodes();
    }
    
    /**
     * Codes only the 64 coefficients of block (x, y), so a full pass makes X*Y separate builds per
     * component.
     */
    public void Run_HC_QUA_Y(int x, int y) {
        String[] tmpString;
        
        tmpString = short2string(tmpShortY[x][y]);
            huffman.createBinaryTree(tmpString);
            retString_Y[x][y] = huffman.printEncoding();
            
            hashY[x][y] = huffman.getHash();
            treeNodesY[x][y] = huffman.getTreeNodes();   
            level2StByStY[x][y] = huffman.getTreeVectors();
    }
    
    public void Run_HC_QUA_U(int x,int y) {
        String[] tmpString;
        
        tmpString = short2string(tmpShortU[x][y]);
            huffman.createBinaryTree(tmpString);
            retString_U[x][y] = huffman.printEncoding();
            
            hashU[x][y] = huffman.getHash();
            treeNodesU[x][y] = huffman.getTreeNodes(); 
            level2StByStU[x][y] = huffman.getTreeVectors();
    }
    
    public void Run_HC_QUA_V(int x,int y) {
        String[] tmpString;
        
        tmpString = short2string(tmpShortV[x][y]);
            huffman.createBinaryTree(tmpString);
            retString_V[x][y] = huffman.printEncoding();
            
            hashV[x][y] = huffman.getHash();
            treeNodesV[x][y] = huffman.getTreeNodes();   
            level2StByStV[x][y] = huffman.getTreeVectors();
    }
    
    public String getTextCoded(){
        return textCoded;
    }
    
    public Hashtable getCodeTable(){
        return codeTable;
    }
    
    public Vector getTextNode(){
        return textNode;
    }
    
    public Vector[] getTextTrees(){
        return textTrees;
    }
    
    /**
     * Each block becomes a two-element Vector with the code table at index 0 and the code string
     * at index 1; the whole-component results are not included. Requires Run_HC_YUV to have run.
     */
    public HuffFileYUV getFileHuff(){//返回三个分量的哈夫曼编码
        HuffFileYUV hFile = new HuffFileYUV(X,Y);
        hFile.XNumber = this.X;
        hFile.YNumber = this.Y;
        for (int i = 0; i < X; i++) {
            for (int j = 0; j < Y; j++) {
                Vector tmpY = new Vector();
                tmpY.addElement(hashY[i][j]);
                tmpY.addElement(retString_Y[i][j]);
                hFile.huffY[i][j] = tmpY;

                Vector tmpU = new Vector();
                tmpU.addElement(hashU[i][j]);
                tmpU.addElement(retString_U[i][j]);
                hFile.huffU[i][j] = tmpU;

                Vector tmpV = new Vector();
                tmpV.addElement(hashV[i][j]);
                tmpV.addElement(retString_V[i][j]);
                hFile.huffV[i][j] = tmpV;
            }
        }
        return hFile;
    }
    
    public String getEncY(){
        return retYCode;
    }
    
    public String getEncU(){
        return retUCode;
    }
    
    public String getEncV(){
        return retVCode;
    }
    
    public String getEncY(int x,int y){
        return retString_Y[x][y];
    }
    
    public String getEncU(int x,int y){
        return retString_U[x][y];
    }
    
    public String getEncV(int x,int y){
        return retString_V[x][y];
    }    
    
    public int getXNumber(){
        return X;
    }
    
    public int getYNumber(){
        return Y;
    }    
    
    /**
     * Counts 16 bits per element, the width of a Java short, as the uncoded size; a 64-value block
     * gives 1024. The result is also kept in encSize.
     */
    public int getDecSize(short[] tmp){
        encSize = 16*Array.getLength(tmp);
        return encSize;
    }
    
    /**
     * Charges 16 bits per string whatever its length, so 10 strings give 160.
     */
    public int getTextSize(String[] tmp){
        encSize = 16*Array.getLength(tmp);
        return encSize;
    }    
    
    /**
     * Returns the character count of the code string, 4 for "0110", and keeps it in decSize.
     */
    public int getEncSize(String tmp){
        decSize = tmp.length();
        return decSize;
    }
    
    public Hashtable getHashY(){
        return yHash;
    }
    
    public Hashtable getHashU(){
        return uHash;
    }
    
    public Hashtable getHashV(){
        return vHash;
    }
    
    public Hashtable getHashY(int x,int y){
        return hashY[x][y];
    }
    
    public Hashtable getHashU(int x,int y){
        return hashU[x][y];
    }
    
    public Hashtable getHashV(int x,int y){
        return hashV[x][y];
    }    
    
    public Vector[] getHash2LevelY(int x,int y){
        return level2StByStY[x][y];
    }
    
    public Vector[] getHash2LevelU(int x,int y){
        return level2StByStU[x][y];
    }    
    
    public Vector[] getHash2LevelV(int x,int y){
        return level2StByStV[x][y];
    }    
    
    /**
     * Reads the shared huffman object directly instead of a stored copy, so the result depends on
     * whichever coding call ran last.
     */
    public Vector getVector(){
        return huffman.getVector();
    }
    
    public Vector[] getTreeVectors(){
        return huffman.getTreeVectors();
    }
    
    public Vector getTreeNodesY(int x,int y){
        return treeNodesY[x][y];
    }
    
    public Vector getTreeNodesU(int x,int y){
        return treeNodesU[x][y];
    }
    
    public Vector getTreeNodesV(int x,int y){
        return treeNodesV[x][y];
    }    
    
    /**
     * Converts only indices 0 to 63: a shorter array throws ArrayIndexOutOfBoundsException, and
     * any entries past 63 are ignored.
     */
    public String[] short2string(short[] sh){
        String[] result = new String[64];
        for(int i=0;i<64;i++)
            result[i] = Short.toString(sh[i]);
        return result;
    }
}
