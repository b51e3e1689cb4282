/*
 * A Hashtable whose keys are file paths and whose values are written to those files with Java
 * serialization. save() walks every key and writes one file per entry, and save(key) writes a
 * single entry. The save flag is only stored and returned; neither save method reads it.
 */
package kom.itbeankit.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public class DataPool extends Hashtable 
{
    	protected boolean save = true;

    	public DataPool() 
    	{
    	} 

	public boolean getSaving()
    	{
        	return save;
    	} 

    	/**
    	 * A key that is not a String throws ClassCastException. The first IOException ends the
    	 * loop quietly, so files already written stay written and the remaining keys are skipped.
    	 */
    	public void save()
    	{
        	Enumeration keys = keys();
        	while(keys.hasMoreElements())
        	{
          		Object element = keys.nextElement();
          		File file = new File((String)element);
          		try
			{
            			// The streams are closed after each write so that the buffered data
            			// reaches the file.
            			FileOutputStream fos = new FileOutputStream(file);
            			try
            			{
            				ObjectOutputStream oos = new ObjectOutputStream(fos);
            				// Each file holds exactly one object, the entry's value. A value that
            				// is not Serializable raises NotSerializableException, an IOException,
            				// which stops the loop.
            				oos.writeObject(get(element));
            				oos.close();
            			}
            			finally
            			{
            				fos.close();
            			}
          		} 
        		catch(IOException i) 
	      		{
            			return;
      	  		}
        	}
    	}

    	public void erase() 
    	{
		clear();
    	} 

    	public void erase(Object key) 
    	{
        	remove(key);
    	} 

    	/**
    	 * For a key with no entry, get returns null, so a serialized null is written to that path;
    	 * IO errors are swallowed.
    	 */
    	public void save(Object key) 
	{
        	File file = new File((String)key);
        	try 
		{
            		FileOutputStream fos = new FileOutputStream(file);
            		try
            		{
            			ObjectOutputStream oos = new ObjectOutputStream(fos);
            			oos.writeObject(get(key));
            			oos.close();
            		}
            		finally
            		{
            			fos.close();
            		}
        	} 
        	catch(IOException i) 
        	{ 
 	   		return; 
        	}
	}
	
	public void setSaving(boolean s) 
    	{
	        save = s;
    	}

}
