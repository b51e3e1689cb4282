/*
 * Expands run-length token arrays, where a count token, a "!" token and a value token form one run
 * and any other token stands for itself. stringLength predicts the expanded size, decodeRLString
 * uses that size to create and fill its output, and string2short turns the first 64 expanded
 * tokens into shorts.
 */
package kom.itbeankit.mm.coding.rld.model;

import java.lang.reflect.Array;

public class Run_length_decoding {

	public String[] decodeRLString(String[] aString){
		int leng=Array.getLength(aString);
		int length=leng-3; // WICHTIG!!!! sonst out of range
		String temp0=null;
		int counter1=0;
		// Fewer than three tokens never enter the loop: they are all copied after it.
		boolean pin1=(leng==2), pin2=(leng==1), end=false;
		int j=0, zeiger=0; 
		String add = "!";
		int strLength=stringLength(aString);
		String value1=null;
		String[] decBlock= new String[strLength];
		// zeiger is the read position and j the write position; for ["5","!","0","7"] the run
		// writes five "0", i jumps to 2 and zeiger to 3, and pin2 is set so the trailing "7" is
		// copied after the loop.
		for (int i=0; i<=length; i++){
			if (end==true) {
				i=length+1;
			} else {
			temp0=aString[zeiger+1];
			if (temp0.equals(add)) {
				String count1=aString[zeiger];
				try { counter1=Integer.parseInt(count1); 
				} catch(NumberFormatException e) { System.out.println("Illegales Format fuer die Decodierung");
				}
				value1=aString[zeiger+2];
				for (int k=0; k<counter1; k++){
					decBlock[j]=value1;
					j++;
					if (j==strLength) {
						end=true;
						}
					} 
				i++; i++; zeiger++; zeiger++; zeiger++;
			} else {

				decBlock[j]=aString[zeiger];
				j++;
				zeiger++;
			}
			if (i==length){pin1=true;}
			if (i==length+1) {pin2=true;}
		}
		}
		if (pin1 && end==false) {
			decBlock[j]=aString[zeiger];
			j++;
			decBlock[j]=aString[zeiger+1];
		}
		if (pin2 && end==false) {
			decBlock[j]=aString[zeiger];
			
		}
		return  decBlock;
	}

	//determine length after decoding
	public int stringLength(String[] this_string){
		int this_length;
		int counter_1;
		int times;
		int wert;
		counter_1=0; times=0; 
		wert=0;
		String temp0=null, temp_int = null;
		this_length=Array.getLength(this_string);
		String add = "!";
		for (int i=1;i<this_length;i++){
			temp0=this_string[i];
			if (temp0.equals(add)) {
				temp_int=this_string[i-1];
				try { wert=Integer.parseInt(temp_int); 
				} catch(NumberFormatException e) { System.out.println("Illegales Format fuer die Decodierung");
				}
				counter_1=counter_1+wert;
				times++;
			}
		}
		// Each run replaces its three tokens with count copies, so ["5","!","0","7"] gives 4 - 3 +
		// 5 = 6.
		int counter=this_length-3*times+counter_1;
		return counter;
	}

	public short[] string2short(String[] string){
		// Only the first 64 tokens are read, and any beyond them are ignored.
		short[] blockInShort=new short[64];
		short temp2=0;
		String temp1=null;
		for (int i=0; i<64; i++){
			temp1=string[i];
			temp2=Short.parseShort(temp1);
			blockInShort[i]=temp2; 
		}
		
		return blockInShort;
	}
}
