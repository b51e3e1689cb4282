import java.util.Date;

public class SqNbGenerator
{

	/* generates Initial Sequence Number (ISS) in the range of 2^32 (4 byte long) */
	public final int getISS(long connID)
	{

		Date now = new Date();
    // Milliseconds since connID scaled by 250, kept below 2^32 by the modulo; casting to int makes
    // values of 2^31 and above negative.
    int iss = (int)(long)((double)((now.getTime()-connID)*250) % Math.pow(2.0,32.0));

		return iss;
	}

}
