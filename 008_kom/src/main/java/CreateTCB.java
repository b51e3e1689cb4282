/**
 * Builds a new SessionControlBlock with the given ports and connection id and connection type 1,
 * storing status plus one as its TCP state, so status 0 gives state 1.
 */
public class CreateTCB
{

    public final synchronized SessionControlBlock createtcb(int cid, short lpnumb1 , short dpnumb , int status )
    {

	SessionControlBlock scb = new SessionControlBlock();

	scb.Lpnumb  = lpnumb1;
	scb.Dpnumb  = dpnumb;
	scb.TcpStatus= status+1;
	scb.cid      = cid;
        scb.connectiontype = 1;
	return scb;

    }
}
