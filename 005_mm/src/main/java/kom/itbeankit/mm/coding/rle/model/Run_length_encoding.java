/*
 * Run-length encodes an array of strings: runs of three or more equal entries become the triple
 * count, "!", value, and shorter runs are copied entry by entry. The output grows one piece at a
 * time through addTwoArraysOfStrings. short2string turns the first 64 shorts into strings for that
 * encoder.
 */
package kom.itbeankit.mm.coding.rle.model;

import java.lang.reflect.Array;

public class Run_length_encoding
{
    /**
     * Shared by one makeRLString call and reset at its end, so calls on one instance must not
     * overlap.
     */
    protected boolean ende=false;
    protected boolean endeAll=false;
public String [] short2string(short []s){
	String[]str = new String[64];
	int i=0;
	for (i=0;i<64;i++){
		str[i]=Short.toString(s[i]);
	}
	return str;
}
public String [] addTwoArraysOfStrings(String []s1,String []s2)
{
	int lengthS1=Array.getLength(s1);
	int lengthS2=Array.getLength(s2);
	String []Added_Word;
	Added_Word=new String[lengthS1+lengthS2];
	for (int i=0;i<lengthS1;i++)
	{
		Added_Word[i]=s1[i];
	}
	for (int k=0;k<lengthS2;k++)
	{
		Added_Word[k+lengthS1]=s2[k];
	}

return Added_Word;
}

public String [] makeRLString(String []s)
{
int i=0,k=0,h=0;
String[] p=new String[1];
String kennzeichen="!";
String[] word=new String[0];
String[] auxiliaryWord=new String[3];

int everyLength= Array.getLength(s);
int everyLength1=everyLength-2;


for (i=0;i<everyLength1;)
{
	if (!ende)
		{
        	// Example: a,a,a,b,c gives 3,!,a in the loop, then the tail copy adds b and c, for
        	// 3,!,a,b,c.
        	if (s[i].equals(s[i+1]) && (s[i+1].equals(s[i+2])))			 //for sequences of three or more equal elements
                {
        		int n=1;
        for (;s[i].equals(s[i+1])&& i<everyLength1;){

                    n=n+1;
                    i=i+1;
                }
        		// When the scan stops at everyLength1, the last element is still unchecked; if it
        		// matches, it joins the run and endeAll skips the tail copy, so a,a,a,a gives
        		// 4,!,a.
        		if (i==everyLength1)
        		{
        			if (s[i].equals(s[i+1])){
        		n=n+1;
        		endeAll=true;
        		ende=true;
        			}
        		}
                Array.set(auxiliaryWord,h,Integer.toString(n));
                h=h+1;
                Array.set(auxiliaryWord,h,kennzeichen);
                h=h+1;
                Array.set(auxiliaryWord,h,s[i]);
                h=h+1;
                word=addTwoArraysOfStrings(word,auxiliaryWord);
                auxiliaryWord=new String[3];
                h=0;
                 i=i+1;
                if(i==everyLength1)
                	ende=true;
                }
    	        else																				//otherwise just add a single letter to word
                {
                    Array.set(p,h,s[i]);
                    word=addTwoArraysOfStrings(word,p);
                    p=new String[1];
                    if(i==everyLength1)
                    	ende=true;
                    i++;
                }
		}
}

// Copies the one or two entries the loop never reaches; one- or two-entry inputs skip the loop and
// come out unchanged, and an empty input gives an empty array.
if (!endeAll) {
if(i==everyLength-2){
    Array.set(p,h,s[i]);
    word=addTwoArraysOfStrings(word,p);
    p=new String[1];
    Array.set(p,h,s[i+1]);
    word=addTwoArraysOfStrings(word,p);
    p=new String[1];
}
if(i==(everyLength-1)){
    Array.set(p,h,s[i]);
    word=addTwoArraysOfStrings(word,p);
    p=new String[1];
}
}
ende=false;
endeAll=false;
return word;
}
}
