package kom.itbeankit.mm.coding.rld.model;

import java.lang.reflect.Array;

/**
 * Expands a run-length coded token array in which a run is stored as three tokens: count, "!",
 * value.
 */
public class Run_length_decoding
{

public String [] decodeRLString(String []s){

    int m=0,i=0,h=0,k=0;
    String []word;
    String kennzeichen="!";
    boolean fertig=false;                                           // decoded word is completely filled
    boolean ende=false;
    boolean endeAll=false;


    // The output size is computed up front, so the array is never resized while decoding.
    int lengthDecodedWord=this.stringLength(s);                  //length of decoded word

    word= new String[lengthDecodedWord];


    // The loop stops three short of the end because a run needs three tokens; the last one or two
    // tokens are copied after the loop.
    for (i=0;i<=(Array.getLength(s)-3);i++)            //for loop over all indices of word S
    {
        if (!fertig)
        {
            // Reads s[m+1] and s[m+2], so m must stay at least two tokens before the end here.
            if(s[m+1].equals(kennzeichen))           //if kennzeichen follows, write the next word as often as the preceding number says
            {
                 String zahl=s[m];
                 try {
                        h=Integer.parseInt(zahl);
                 }
                 catch(NumberFormatException e)
                 {
                     System.out.println("Illegales Format fuer die Decodierung");
                 }

                 String zeichen=s[m+2];
                 for (int n=0;n<h;)
                 {
                     word[k]=zeichen;
                     k++;
                     n++;
			         if(k==lengthDecodedWord)
                     {
                          fertig=true;
			         }

                    }
                 // Together with the loop increment, i advances by three, matching m skipping
                 // count, marker and value.
                 i++;
                 i++;
                 m++;
                 m++;
                 m++;
                }
            else                                                                //else just write the word itself to word
                {
                 word[k]=s[m];
                 k++;
                 m++;


                }
        }
        // Flags whether two or one tokens remain, which decides what the tail copy below writes.
        if(i==(Array.getLength(s)-3))
        {
           endeAll=true;
        }
        if(i==(Array.getLength(s)-2))
        {
            ende=true;
        }
    }


    if (endeAll && !fertig)                                    // copy the two remaining elements
    {
       word[k]=s[m];
       k++;
       word[k]=s[m+1];
    }
    if (ende && !fertig)                                       // copy the last remaining element
    {
       word[k]=s[m];
    }

    return word;
}

/**
 * Decoded length equals the token count minus three per run plus each run's count, e.g.
 * ["5","!","a","b"] gives 4 - 3 + 5 = 6.
 */
public int stringLength(String[]s) {
	
	int later=0;
	int everyLength1=Array.getLength(s);                             //length of word S
	String kennzeichen="!";						// word to verify
	int z=0;									// counter for how often kennzeichen is in the code word

	int anzahl=0;
	
 for (int i=1;i<everyLength1;i++)
    {
    	
// Starts at index 1 because the count sits just before the marker.
if(s[i].equals(kennzeichen))   {					// read out the repeated letters
		   
  			 String zahl=s[i-1];
		      	 try {
		    		later = Integer.parseInt(zahl);
		    	 }
		       catch(NumberFormatException e)
   		     {
		             System.out.println("Illegales Format fuer die Decodierung");
      			 }
		     anzahl=anzahl+later;
		     z++;	
			 }
			
	}
	
	return (everyLength1-3*z+anzahl);
				

}

  /**
   * Always converts exactly 64 entries, so shorter input throws and extra entries are ignored.
   */
  public short [] string2short(String[]s){
		short[]str = new short[64];
		short trans;
		
		
		
		for (int i=0;i<64;i++){
			trans= Short.parseShort(s[i]);
			str[i]=trans;
		}
		
		
		return str;
	
	}

}
