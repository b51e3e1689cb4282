/*
 * Splits a file name into bean number, iteration number, datatype, name and suffix, choosing the
 * layout from how many '-' it holds, and rebuilds a name from those parts. The constructor runs
 * the extractors in a fixed order: the suffix first, since extractName reads it, then the
 * iteration number, whose scan sets the flag that extractDatatype and extractBeanNumber consult.
 * Every numeric part comes from numberAt, which picks the n-th run of digits.
 */
package kom.itbeankit.common;

import kom.itbeankit.util.Convert;

/** ItFilename generates a document name for every data small or large 
* that will be passed. All numbers are in ASCII format:
*
* Filename: beanNumber-iterationNumber-datatype-name.SUFFIX
*
* Example:
*
* 01-000-1000-3Dimg.RGB
*
* Without a bean number the iteration number follows the name:
*
* datatype-name000.SUFFIX
* name000.SUFFIX
*
*/

public class ItFilename{
    
    /**
     * The text after the nearest '-' before the iteration digits or the suffix dot.
     */
    private String name; 
    /** Extension without the dot "."
     */
    private String suffix;
    /** Number of the iteration the Filename is used in.
     * If iterationNumber = -1 the data is no input for the sequence.
     */
    private int iterationNumber;
    /** Number of the bean where the file was generated.
     * If beanNumber = -1 the data is send from preparation or from
     *  user input.
     */
    private int beanNumber;
    
    /**
     * -1 when the parsed layout carries none.
     */
    private int datatype;
    
    /**
     * True when a digit run ends right before the suffix dot, as in "default000.xxx"; it changes
     * which digit run the datatype and bean number are taken from.
     */
    private boolean iterationNumberIsInName = false;
    
    
    /** Creates new ItFilename */
    public ItFilename() {
        // Parses to name "default", iteration 0, suffix "xxx", and bean number and datatype -1.
        this("default000.xxx");
    }
    
    public ItFilename(String filename) {
        // "01-000-1000-3Dimg.RGB" gives bean 1, iteration 0, datatype 1000, name "3Dimg" and
        // suffix "RGB".
        suffix = extractExtension(filename);
        iterationNumber = extractIterationNumber(filename);
        name = extractName(filename);
        datatype = extractDatatype(filename);
        beanNumber = extractBeanNumber(filename);
    }
    
    public static int countOf(String filename, char search) {
        int count = 0;
        for (int i=0; i < filename.length(); i++) {
            if (filename.charAt(i) == search) {
                count++;
            }
        }
        return count;
    }
    
    private int extractBeanNumber(String filename) {
        
        // Only three dashes, or two with the iteration in the name, yield a bean number, taken
        // from the first digit run; other counts give -1.
        switch (countOf(filename, '-')) {
            
            case 0: return -1;
            case 1: return -1;
            case 2:
                if(iterationNumberIsInName){
                    return numberAt(filename, 1);
                }
                return -1;
            case 3:
                // beanNumber-iterationNumber-datatype-name
                return numberAt(filename, 1);
            default:
                return -1;
        }
    }
    
    private int extractDatatype(String filename) {
        
        switch (countOf(filename, '-')) {
            
            case 0: return -1;
            // With one dash a datatype exists only when the iteration sits before the dot, as the
            // first run 1000 of "1000-tennis000.rgb"; two or three dashes take the second or third
            // run.
            case 1:
                if(iterationNumberIsInName){
                    return numberAt(filename, 1);
                }
                return -1;
            case 2:
                return numberAt(filename, 2);
            case 3:
                // beanNumber-iterationNumber-datatype-name
                return numberAt(filename, 3);
            default: return -1;
        }
    }
    
    private String extractExtension(String filename) {
        
        // Lokalisiere den Punkt, der die Dateierweiterung von der restlichen
        // Zeichenfolge trennt
        int lastDot;
        if ((lastDot = filename.lastIndexOf(".")) >= 0) {
            return filename.substring(lastDot + 1);
        } else {
            return "";
        }
    }
    
    private int extractIterationNumber(String filename) {
        
        char[] dataarray = new char[filename.length()];
        filename.getChars( 0, filename.length()-1, dataarray, 0 );
        
        // Sucht im Filename nach der Ziffernreihe, ...
        int cursor;
        // Walks back from the end to the last digit; if a dot follows it, the iteration is the run
        // after the datatype, numbered dash count plus one.
        cursor = dataarray.length-1;
        
        while(!(Character.isDigit(dataarray[cursor])) && (cursor > 0)){
            cursor--;
        }
        if(dataarray[cursor+1] == '.'){
            iterationNumberIsInName = true;
            // For "1000-tennis000.rgb" one dash gives run 2, "000", so iteration 0.
            return numberAt(filename, (countOf(filename, '-') + 1));
        }
        // Without digits before the dot, one or two dashes take the first run and three take the
        // second; no dash or more than three give -1.
        switch (countOf(filename, '-')) {
            
            case 1:
                return numberAt(filename, 1);
            case 2:
                return numberAt(filename, 1);
            case 3:
                // beanNumber-iterationNumber-datatype-name
                return numberAt(filename, 2);
            default: return -1;
        }
    }
    
    
    private String extractName(String filename) {
        int cursor = filename.length()-1;
        
        if(suffix != ""){
            
            while(!(filename.charAt(cursor) == '.') && (cursor > 0)){
                cursor--;
            }
        }
        
        // Backs up over digits just before the dot, so "default000.xxx" yields "default", then to
        // just after the nearest '-'.
        while((cursor > 0) && Character.isDigit(filename.charAt(cursor-1))){
            cursor--;
        }
        
        int temp = cursor;
        while((temp > 0) && (filename.charAt(temp-1) != '-')){
            temp--;
        }
        return filename.substring(temp, cursor);
        
    }
    
    /**getBeanNumber()
     */
    public int getBeanNumber(){
        return this.beanNumber;
    }
    
    /**getDatatype()
     */
    public int getDatatype(){
        return this.datatype;
    }
    
    /**
     * Builds the filename from its parts.
     */
    public String getFilename(){
        String thePinFile = "";
        
        // The four checks exclude one another; any other mix, such as a bean number with no
        // iteration, returns the empty string. Widths 2, 3 and 4 go to Convert.int2string for
        // bean, iteration and datatype.
        if((beanNumber >= 0) && (iterationNumber >= 0) && (datatype >= 0)){
            thePinFile =
                    Convert.int2string(beanNumber, 2) + "-" +
                    Convert.int2string(iterationNumber, 3) + "-" +
                    Convert.int2string(datatype, 4) + "-" +
                    name + "." + suffix;
        }
        if((beanNumber < 0) && (iterationNumber >= 0) && (datatype >= 0)){
            thePinFile =
                    Convert.int2string(datatype, 4) + "-" +
                    name + Convert.int2string(iterationNumber, 3) + "." + suffix;
        }
        if((beanNumber < 0) && (iterationNumber >= 0) && (datatype < 0)){
            thePinFile =
                    name + Convert.int2string(iterationNumber, 3) + "." + suffix;
        }
        if((beanNumber < 0) && (iterationNumber < 0) && (datatype < 0)){
            thePinFile =
                    name + "." + suffix;
        }
        return thePinFile;
    }
    
    /**getIterationNumber()
     */
    public int getIterationNumber(){
        return iterationNumber;
    }
    
    /**getIterationNumberIsInName()
     */
    public boolean getIterationNumberIsInName(){
        return this.iterationNumberIsInName;
    }
    
    /**getName()
     */
    public String getName(){
        return this.name;
    }
    
    /**getSuffix()
     */
    public String getSuffix(){
        return this.suffix;
    }
    
    /** Returns the target-th number in s, or -1 if there is none. */
    public static int numberAt(String s, int target) {
        
        // Counts runs of digits from the left; a target of 0 or below acts like 1 because the loop
        // body runs once. For "01-000-1000-3Dimg.RGB" target 3 returns 1000 and target 2 returns
        // 0.
        char[] dataarray = new char[s.length()];
        s.getChars( 0, s.length()-1, dataarray, 0 );
        
        int numberCounter = 0;
        int start = 0;
        int cursor = 0;
        int end = 0;
        
        do{
            while((cursor < s.length()) && !(Character.isDigit(dataarray[cursor]))){
                cursor++;
            }
            start = cursor;
            while((cursor < s.length()) && Character.isDigit(dataarray[cursor])){
                cursor++;
            }
            end = cursor;
            numberCounter++;
        }
        while(numberCounter < target && (cursor < s.length()) );
        
        // The run is parsed only when the scan stopped before the string's end; a target beyond
        // the number of runs reaches the end and gives -1.
        if(cursor < s.length()){
            return Integer.parseInt(s.substring(start,end));
        }
        return -1;
    }
    
    public void setBeanNumber(int beanNumber){
        this.beanNumber = beanNumber;
    }
    
    public void setDatatype(int algoNumber){
        this.datatype = algoNumber;
    }
    
    public void setIterationNumber(int iterationNumber){
        this.iterationNumber = iterationNumber;
    }
    
    public void setIterationNumberIsInName(boolean iterationNumberIsInName){
        this.iterationNumberIsInName = iterationNumberIsInName;
    }
    
    public void setName(String name){
        this.name = name;
    }
    
    public void setSuffix(String suffix){
        this.suffix = suffix;
    }
}
