/**
 * Builds the TCP simulator: two hosts, each with its TCP, joined by two lines (FromAtoB), one for
 * each direction, through four buffers:
 * host1 -> h1tonet -> line1 -> toh2 -> host2 and host2 -> h2tonet -> line2 -> toh1 -> host1.
 */
public class TcpStarter {

	/** Thread group of the protocol's threads. */
	static ThreadGroup halt = new ThreadGroup("TCP");

	Host host1, host2;
	HostNetBuffer h1tonet, toh2, h2tonet, toh1;
	FromAtoB line1, line2;
	CheckStatus chkstat = new CheckStatus();
	TcpWindow mainwindow;

	/** Single-step mode: segments wait on the line for a step of the user. */
	boolean singlestep;
	/** Retransmission timer of WaitForAck, in ms. */
	int timertime = 1000;
	/** Timeout looks six times at this interval (ms) whether the connection went on. */
	int timeouttime = 10000;

	/** The protocol core alone, without windows. */
	TcpStarter() {
		h1tonet = new HostNetBuffer();
		toh2 = new HostNetBuffer();
		h2tonet = new HostNetBuffer();
		toh1 = new HostNetBuffer();
		host1 = new Host(this, h1tonet, toh1, 1);
		host2 = new Host(this, h2tonet, toh2, 2);
		line1 = new FromAtoB(this, h1tonet, toh2);
		line2 = new FromAtoB(this, h2tonet, toh1);
	}
}
