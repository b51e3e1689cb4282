import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

/**
 * The application layer of one host: a Telnet and an FTP panel over the host's connection. Its
 * thread carries out what the user asked for (todo) through the host's TcpProtocol, hands on
 * received data and follows the connection's state with the controls.
 */
class Application extends Panel implements Runnable {

	static final int OPEN = 1, CLOSE = 2, TELNET = 10, FTP = 11;
	/** Bytes of one FTP segment. */
	static final int FTPBLOCK = 128;

	TcpStarter starter;
	Host host;
	int number;
	/** The application of the other host. */
	Application peer;

	Telnet telnet;
	Ftp ftp;
	/** What the user asked for: OPEN, CLOSE, TELNET (10) or FTP (11); 0 for nothing. */
	int todo;
	String sentext;
	String lastsent = "";
	int ftplength = 1024;
	int ftpcounter, ftpreceived;
	/** Set by the peer when it starts to send its standard file here. */
	boolean ftpgetting;
	int state = -1;

	Application(TcpStarter starter, Host host, int number) {
		this.starter = starter;
		this.host = host;
		this.number = number;
		setBackground(Color.gray);
		setLayout(new GridLayout(3, 1, 5, 5));
		add(new Label("Host " + number + ": Telnet and FTP", Label.CENTER));
		telnet = new Telnet(this);
		ftp = new Ftp(this);
		add(telnet);
		add(ftp);
		sentext = telnet.edit1.getText();
	}

	/** Open as client (host 1, port 1000 to 2000) or as server (host 2, port 2000). */
	void open() {
		// Host 1 opens actively from port 1000 to 2000, and host 2 waits passively on 2000 for any
		// port.
		if (number == 1)
			host.t1.Open((short) 1000, (short) 2000, 1);
		else
			host.t1.Open((short) 2000, (short) 0, 0);
	}

	void telnetSend() {
		byte psh = (byte) (telnet.check2.getState() ? 1 : 0);
		// The text is remembered before sending, so the automatic send in run does not repeat
		// unchanged text.
		lastsent = sentext;
		host.t1.Send(host.t1.ncid, sentext.getBytes(), (byte) 0, psh);
	}

	/** Sends the standard file of ftplength bytes in pushed blocks of FTPBLOCK bytes. */
	void ftpSend() {
		// The peer's counter is reset before the first block, so it counts only this transfer.
		peer.ftpreceived = 0;
		peer.ftpgetting = true;
		for (ftpcounter = 0; ftpcounter < ftplength; ) {
			// The last block may be shorter: 1024 bytes give eight full blocks, and 1000 would end
			// with a 104-byte block.
			byte[] block = new byte[Math.min(FTPBLOCK, ftplength - ftpcounter)];
			for (int i = 0; i < block.length; i++)
				block[i] = (byte) ('a' + (ftpcounter + i) % 26);
			// A non-zero result ends the transfer, and the peer stops counting the file.
			if (host.t1.Send(host.t1.ncid, block, (byte) 0, (byte) 1) != 0) {
				peer.ftpgetting = false;
				return;
			}
			ftpcounter += block.length;
			ftp.lisend.setData(ftpcounter, ftplength);
			// the receive thread that took the acknowledgement finishes with it first
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
	}

	/** Takes what arrived: the peer's standard file while it sends it, else Telnet text. */
	void receive() {
		// The first two bytes of r are not payload; text and counts start at index 2.
		byte[] r = host.t1.Receive(host.t1.ncid, Puffer.CAPACITY);
		// three bytes with a negative code: nothing there
		if (r.length < 3 || (r.length == 3 && r[2] < 0))
			return;
		if (ftpgetting) {
			ftpreceived += r.length - 2;
			ftp.liget.setData(ftpreceived, ftplength);
			// Counting stops once ftplength bytes have arrived; later data goes to Telnet.
			ftpgetting = ftpreceived < ftplength;
		} else
			telnet.edit2.setText(new String(r, 2, r.length - 2));
	}

	/** Follows a new state of the connection with the host's button and the panels. */
	void follow(int now) {
		state = now;
		java.awt.Button but = number == 1 ? starter.mainwindow.host1_but : starter.mainwindow.host2_but;
		if (now == 0)
			but.setLabel(number == 1 ? "act.Open" : "pas.Open");
		else
			but.setLabel("Close");
		// in SYN_SENT and SYN_RCVD the button stays as it is (CheckStatus enables it in single step)
		if (now != 2 && now != 3)
			but.setEnabled(now == 0 || now == 1 || now == 4 || now == 5);
		boolean established = now == 4 || now == 5;
		telnet.setControl(established ? 1 : 0, established ? 1 : 0, 1);
		ftp.setControl(established, established);
	}

	public void run() {
		while (true) {
			try {
				// The states are polled every 100 ms.
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
			int now = host.getStatus().TcpStatus;
			if (now != state)
				follow(now);
			// Data is taken only in states 4, 5, 7 and 8.
			if (now == 4 || now == 5 || now == 7 || now == 8)
				receive();
			// The automatic send happens only in state 4, and only when the text has changed since
			// the last send.
			if (telnet.check1.getState() && now == 4 && !sentext.equals(lastsent))
				todo = TELNET;
			int job = todo;
			todo = 0;
			// after a job the controls follow the state again, even if it is the one before
			if (job != 0)
				state = -1;
			switch (job) {
				case OPEN: open(); break;
				case CLOSE: host.t1.Close(host.t1.ncid); break;
				case TELNET: telnetSend(); break;
				case FTP: ftpSend(); break;
			}
		}
	}
}
