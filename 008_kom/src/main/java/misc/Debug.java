/*
 * Prints debug text to standard output, with each method gated by its own constant flag.
 */
package misc;

public class Debug
{
	/**
	 * With all three flags false, every method prints nothing.
	 */
	private static final boolean DEBUG=false;
	private static final boolean DEBUGL=false;
	private static final boolean DEBUGA=false;
	public static void out(String s)
	{
		if(DEBUG)
			System.out.println(s);
	}
	public static void outl(String s)
	{
		if(DEBUGL)
			System.out.println(s);
	}
	public static void outa(String s)
	{
		if(DEBUGA)
			System.out.println(s);
	}
}
