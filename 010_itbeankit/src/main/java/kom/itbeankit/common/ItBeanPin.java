package kom.itbeankit.common;

/** Class ItBeanPin
 *
 * A pin is an input or output data connection of a bean.
 */

public class ItBeanPin{
    
    // able to receive datapackages via a datapin
    protected boolean inputPin;   
    
    /** Every datastream can send specific data. 
     */
    protected java.util.Vector datatype;
    
    /** Every data will be sent via a data-document. Every document 
     * has a specific, unique filename
     */
    protected ItFilename filename;
    
    /**
     * Leaves inputPin false and both datatype and filename null.
     */
    public ItBeanPin(){
    }
    
    public ItBeanPin(boolean isInputPin, java.util.Vector datatype){
        this.inputPin = isInputPin;
        // The vector is kept by reference, not copied. Later changes by the caller are seen by the
        // pin, and getDatatype hands out this same object.
        this.datatype = datatype;
    }
    
    public java.util.Vector getDatatype(){
        return this.datatype;
    }
    
    public ItFilename getFilename(){
        return this.filename;
    }
    
    public boolean isInputPin(){
        return this.inputPin;
    }
    
    public void setFilename(ItFilename itFilename){
        this.filename = itFilename;
    }
    
    public void setInputPin(boolean inputDatapin){
        this.inputPin = inputDatapin;
    }
    
    public void setDatatype(java.util.Vector datatype){
        this.datatype = datatype;
    }
}
