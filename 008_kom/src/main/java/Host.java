/**
 * One simulated host: its TCP (t1) and the control block of its connection as last looked up.
 */
public class Host {

	public TcpProtocol t1;
	/**
	 * Holds a fresh block until updateStatus runs for the first time.
	 */
	private SessionControlBlock status = new SessionControlBlock();

	public Host(TcpStarter starter, HostNetBuffer tonet, HostNetBuffer fromnet, int number) {
		t1 = new TcpProtocol(this, starter, tonet, fromnet, number);
	}

	/** Looks up the block of the host's connection again; an unused id gives a CLOSED block. */
	public void updateStatus() {
		// getStatus returns the block this call found, not later changes to it.
		status = t1.ConStatus(t1.ncid);
	}

	public SessionControlBlock getStatus() {
		return status;
	}
}
