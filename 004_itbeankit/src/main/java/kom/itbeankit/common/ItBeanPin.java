package kom.itbeankit.common;

import java.util.Vector;

public class ItBeanPin
{
	/**
	 * This stays null until setFilename is called, because neither constructor sets it.
	 */
	protected ItFilename filename;
	protected boolean inputPin;
	protected Vector datatype;

	//Constructor
	public ItBeanPin() {}

	/**
	 * The vector is kept as given, not copied, so later changes made by the caller show up in
	 * getDatatype.
	 */
	public ItBeanPin(boolean in, Vector t) 
	{
        	inputPin = in;
        	datatype = t;
    	}

	 //get the datatypes handled by this pin
    	public Vector getDatatype() 
    	{
     		return datatype;
    	} 

	//get filename
    	public ItFilename getFilename() 
	{
        	return filename;
    	} 
	
	//true if this pin is used for param-input
	public boolean isInputPin() 
    	{
        	return inputPin;
    	} 

	//set a filename or an url
	public void setFilename(ItFilename n) 
	{
        	filename = n;
    	} 
	
	//set whether we have an input pin or none
	public void setInputPin(boolean in) 
	{
        	inputPin = in;
    	} 
	
	//set the types of data a pin can handle
	public void setDatatype(Vector v) 
	{
        	datatype = v;
    	}
}
