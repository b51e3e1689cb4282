/*
 * Converts 64-entry blocks of shorts to strings and run-length encodes them. makeRLString replaces
 * each run of three or more equal strings by the triple count, "!", value, and copies other
 * entries singly. The two flags are shared state that makeRLString sets near the end of its input
 * and resets before returning, so one instance can encode block after block.
 */
package kom.itbeankit.applet.jpeg;

import java.lang.reflect.Array;

public class Run_length_encoding{

 protected boolean ende;
 protected boolean endeAll;
public Run_length_encoding(){

	 ende=false;
	 endeAll=false;
  }

 public String[] short2string(short[] nShort)
 {
	// Only the first 64 entries are converted, and a shorter input throws an index exception.
	String tmpString[]=new String[64];

	for(int i=0; i<64; i++)
	{
		tmpString[i]=Short.toString(nShort[i]);
	}
	return tmpString;
 }

 public String[] addTwoArraysOfStrings(String[] A, String[] B){

		int lengthA=Array.getLength(A);
		int lengthB=Array.getLength(B);
		String[] newArr=new String[lengthA+lengthB];

		for (int i = 0; i<lengthA; i++)
		{
			newArr[i]=A[i];
		}
		for (int j = 0; j<lengthB; j++)
		{
			newArr[j+lengthA]=B[j];
		}

		return newArr;
 }

 public String[] makeRLString(String[] inPutString)
 {
	int lengthI;

	int count;
	int layer=0;
	int i=0;

	String[] outPutString=new String[0];
	String[] tempString=new String[1];
	String[] zipString=new String[3];

	lengthI=Array.getLength(inPutString);

	// The loop stops two short of the end so the three-way lookahead stays in bounds; the last one
	// or two entries are handled after it.
	while(i<lengthI-2)
	{
		if (!ende)
		{
			// Example: 5,5,5,7 counts up to 3 with i at 2, appends 3, !, 5, leaves the loop at i 3
			// and then copies 7.
			if (inPutString[i].equals(inPutString[i+1]) && inPutString[i+1].equals(inPutString[i+2]))
			{// at least three equal values: written as count, "!", value
				count=1;
				while(inPutString[i].equals(inPutString[i+1])&&i<lengthI-2)
				{
					count=count+1;
					i=i+1;
				}//while

				// A run that reaches the last entry counts it too and sets endeAll, which skips
				// the tail copy below.
				if (i==lengthI-2 && inPutString[i].equals(inPutString[i+1]))
				{
					count=count+1;
					endeAll=true;
					ende=true;
				}

				Array.set(zipString, layer, Integer.toString(count));
				layer=layer+1;
				Array.set(zipString, layer, "!");
				layer=layer+1;
				Array.set(zipString, layer, inPutString[i]);
				outPutString=addTwoArraysOfStrings(outPutString, zipString);
				zipString=new String[3];
				layer=0;
				i=i+1;
				if (i==lengthI-2) ende=true;
			}
			else
			{
				if (i==lengthI-2) ende=true;

				Array.set(tempString, layer, inPutString[i]);
				outPutString=addTwoArraysOfStrings(outPutString, tempString);
				tempString=new String[1];
				i=i+1;
			}
		}
	}

	if (!endeAll)
	{
		if (i==lengthI-2)
		{
			Array.set(tempString, layer, inPutString[i]);
			outPutString=addTwoArraysOfStrings(outPutString, tempString);
			tempString=new String[1];
			Array.set(tempString, layer, inPutString[i+1]);
			outPutString=addTwoArraysOfStrings(outPutString, tempString);
			tempString=new String[1];
		}

		if (i==lengthI-1)
		{
			Array.set(tempString, layer, inPutString[i]);
			outPutString=addTwoArraysOfStrings(outPutString, tempString);
			tempString=new String[1];
		}
	}
	// Clearing both flags lets the next call on this instance start fresh.
	ende=false;
	endeAll=false;
	return outPutString;
 }
}
