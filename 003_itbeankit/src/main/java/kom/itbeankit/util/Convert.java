/*
 * Static helpers for unsigned byte values, big-endian four-byte ints, zero-padded numbers and
 * Dimension labels.
 */
package kom.itbeankit.util;

import java.awt.Dimension;

public class Convert 
{
  	public static int byte2int(byte b)
  	{
  		return (int)b & 0xFF;
	}
  	/**
  	 * Reads B[0] as the most significant byte: {0,0,1,2} gives 258; int2byteArray is the inverse.
  	 */
  	public static int byteArray2int(byte[] B)
  	{
  		return (	Convert.byte2int(B[3]) + (Convert.byte2int(B[2]) << 8) +
  					(Convert.byte2int(B[1]) << 16) + (Convert.byte2int(B[0]) << 24));
	}
  	public static int chop(int i)
  	{
  		if (i < 0)
  			return 0;
  		else
  			if (i>255)
  				return 255;
  			else
  				return i;
	}
  	/**
  	 * Keeps the low 8 bits and maps 128..255 to -128..-1, so 200 becomes -56.
  	 */
  	public static byte int2byte(int i)
  	{
  		byte b = 0;
  		i = i & 0xFF;
  		if (i == 128) 
  			b = -128;
		else
		  	{
  			if (i > 127)	
  				b = (byte)(i - 256);
  			else
  				b = (byte) i;
			}
		return b;
	}
  	public static byte[] int2byteArray(int i)
  	{
  		byte[] tB = new byte[4];
  		tB[0] = Convert.int2byte((i & 0xFF000000) >>> 24);
  		tB[1] = Convert.int2byte((i & 0xFF0000) >>> 16);
  		tB[2] = Convert.int2byte((i & 0xFF00) >>> 8);
  		tB[3] = Convert.int2byte(i & 0xFF);
  		return tB;
	}
  	/**
  	 * Left-pads with zeros to n characters: (42,5) gives "00042", while 123456 with n=5 throws; a
  	 * minus sign counts toward the length.
  	 */
  	public static String int2string(int x, int n) throws NumberFormatException 
  	{
  		String	 y = String.valueOf(x);
  		if (y.length() > n) throw new NumberFormatException("number too high");
  		while(y.length() < n) y = new StringBuffer("0").append(y).toString();
  		return y;
	}
  	public static String[] toStringArray(Dimension[] d){
  	if (d==null)
  		System.out.println("dims = null");
  	String[] s = new String[d.length];
  	int i=0;
  	// Stops at the first null entry, leaving the rest of the result null; a 352x288 Dimension
  	// becomes "352x288".
  	while ((i < d.length) && (d[i]!= null))
  	{
  		s[i] = new StringBuffer(String.valueOf(String.valueOf(d[i].width))).append("x").append(String.valueOf(d[i++].height)).toString();
    }
  	return s;
}
}
