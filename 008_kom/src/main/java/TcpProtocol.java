import java.util.Date;
import java.util.Vector;

/**
 *
 * This class is the socket interface to the GUI; the calls of the GUI
 * are forwarded to the objects implementing the TCP-Protocol.
 * All global data for the protocol are allocated here. These are:
 * TCP-History,
 * connection number,
 * connection buffer,
 * connection queue and
 * agreements of the Keepalive-Mechanism.
 *
 *
 **/

public class TcpProtocol
{
	protected HostNetBuffer tonetbuffer, fromnetbuffer;	//buffers to and from the network
	/**
	 * The initial capacity is 30; the Vector grows beyond it if needed.
	 */
	protected Vector tcbbuffer = new Vector(30);	//enough place for 30 connections;
	public Vector history = new Vector(3000);    //history of all segments
	public RightToSend darfsenden = new RightToSend();
	protected SegArrive seg_arrive;

	private BuildTcpSegment buildseg = new BuildTcpSegment();
	protected SessionControlBlock scbtcp;
	private TcpSegment alive_segm;
	public KeepaliveTimer k_timer;
	int send, open, close,  abort;
	byte[] receive;
	int stat = -1;

	/**
	 * cid is decremented wherever a session is removed from the vector.
	 */
	static final int max_cid = 2;
	public int cid;

	protected int ncid;
	/**
	 * Static: all protocol instances share the start time passed to SegArrive.
	 */
	protected static long time = new Date().getTime();
	TcpStarter outerparent;
	Host host;
	// hostnummer definieren,
	// falls verschiedene hosts in einem lan angeschlossen sind
	protected int my_host;

	public TcpProtocol(Host zweihost,TcpStarter parent, HostNetBuffer a, HostNetBuffer b, int f_host) {
		host= zweihost;
		outerparent=parent;
		tonetbuffer = a;
		fromnetbuffer = b;
		my_host = f_host;
		k_timer = new KeepaliveTimer(this);
		// SegArrive shares the same session vector and buffers, so its changes are visible here.
		seg_arrive = new SegArrive(this, TcpStarter.halt, tcbbuffer, tonetbuffer, fromnetbuffer, time);
	}

	// removes entries from vector/history
	public final synchronized void Clear() {
		history.removeAllElements();
	}



/**
 * This method generates a segment, that is sent as a message through the network
 * if no data is being transmitted
 * @param block SessionControlBlock
 */
   public void sendAliveSegment(SessionControlBlock block){

	 alive_segm = new TcpSegment();

	 // set ports
	 alive_segm.Lpnumb = block.Lpnumb;
	 alive_segm.Dpnumb = block.Dpnumb;

	 //set ACK-flag
	 alive_segm.ACK = 1;
	 // Sequenznummern einsetzten
	 alive_segm.Acknumb = block.RCVNXT;
	 // A keepalive reuses the oldest unacknowledged sequence number, carries no data and does not
	 // advance SNDNXT.
	 alive_segm.Seqnumb = block.SNDUNA;

	 // Prüfsumme erzeugen
	 Checksum b = new Checksum();
	 alive_segm = b.build(alive_segm);

 	 // die DataSize ist bei einem KeepAlive-Segment auf =0, also auf keinen Eintrag gesetzt.

   HistoryElement sav = new BuildHTcpSegment().BuildHTcpSegment(alive_segm,
   				true,
   						new Date().getTime(),
   						true, "ESTABLISHED");
   history.addElement(sav);

	 tonetbuffer.putElement(alive_segm);

   // Each keepalive restarts the timer for this block.
   k_timer.start(block);

	}



	/**
	 * This method sends a message to the protocol to be sent
	 * connid identifies the session the message is connected to
	 * @param connid int the connection id
	 * @param data byte[] the data to be send
	 * @param urg  byte the urgent handle
	 * @param flags byte the message flags
	 * @return int
	 */

	public final synchronized int Send(int connid, byte[] data, byte urg, byte flags) {
		send = new Send().Send(this, connid, data, flags, urg);
		return send;
	}

	/**
	 * This method opens a connection in client or server mode
	 * @param locport short the local port
	 * @param foreignport short the foreign port
	 * @param client int 1 for client mode, 0 for server mode
	 * @return int
	 */
	public final synchronized int Open(short locport, short foreignport, int client) {
		stat = client;

		   switch (client) {
			 case 1:
							System.out.println("Open() -CLIENT");
							outerparent.mainwindow.setPict("CLIENT", my_host);
			break;
			case 0:
							System.out.println("Open() -SERVER");
							outerparent.mainwindow.setPict("SERVER", my_host);
			break;
		 }

		open = new Open().Open(this, locport, foreignport, client);
		return open;
	}


	/**
	 * This method requests received data of a connection.
	 * connid identifies the session the message is related to
	 * @param connid int the connection id
	 * @param port int the port number
	 * @return byte[]
	 */
	public final synchronized byte[] Receive(int connid, int port) {
		receive = new Receive().Receive(this, connid, port);
		return receive;
	}


	/**
	 * This method forwards the request to close the connection connid
	 * @param connid int the connection id
	 * @return int
	 */
	public final synchronized int Close(int connid) {
		close = new Close().Close(this, connid);

		if (close == 0)
		outerparent.mainwindow.setPict("CLIENT", my_host);
		return close;
	}

	/**
	 * Abort-Call
	 * for closing connection direct
	 * @param conid int
	 * @return int
	 */

	public final synchronized int Abort(int conid){
		abort = new Abort().Abort(this, conid);
		return abort;
	}

	/**
	 * This method informs one about the current status of the connection
	 * conid identifies the session the message is from
	 * @param conid int the connection id
	 * @return SessionControlBlock
	 */

	public final SessionControlBlock ConStatus(int conid){
		int i= new Suche().conid(conid,tcbbuffer);
		if(i!=-1){
			return ((SessionControlBlock) tcbbuffer.elementAt(i));
		}

		// An unknown id returns a fresh, empty block rather than null.
		return new SessionControlBlock();
	}


	/**
	 * This method takes up to zahl bytes out of the receive buffer,
	 * preceded by two status bytes.
	 * @param buffer Puffer the message buffer
	 * @param zahl int the number
	 * @return byte[]
	 */
		public final synchronized byte[] getrecqueue(Puffer buffer, int zahl){
			// An empty buffer returns three bytes, not the two status bytes plus data that every
			// other case returns.
			if(buffer.size()==0)
					return new byte[]{0,0,(byte) -6};


			// Example: with 10 buffered bytes and zahl 4, the method returns 6 bytes (2 status
			// bytes and 4 data bytes) and 6 bytes stay in the buffer.
			if(buffer.size()>zahl){
				byte[] a = new byte[zahl + 2];
				for(int i=2;i<zahl + 2;i++)
				{
					a[i]=buffer.elementAt(i-2);
				}
				a[0] = 0;
				a[1] = 0;
				for (int i = 0; i < zahl; i++) {
					buffer.removeElementAt(0);
				}
				return a;
			} else {
				byte[] a = new byte[buffer.size() + 2];
				for(int i=2;i<buffer.size() + 2;i++)
				{
					a[i]=buffer.elementAt(i-2);
				}
				a[0] = 0;
				a[1] = 0;
				buffer.removeAllElements();
				return a;
			}
		}
		/**
		 * This method takes all bytes out of the receive buffer,
		 * preceded by two status bytes.
		 * @param buffer Puffer the message buffer
		 * @param zahl int the number
		 * @return byte[]
		 */
			public final synchronized byte[] getAllrecqueue(Puffer buffer, int zahl){
						// zahl is not used; first status byte 1 marks a full drain, unlike the 0
						// from getrecqueue.
						byte[] a = new byte[buffer.size() + 2];
						for(int i=2;i<buffer.size() + 2;i++)
						{
							a[i]=buffer.elementAt(i-2);
						}
						a[0] = 1;
						a[1] = 0;
					buffer.removeAllElements();
							return a;
							}

	public void getStopped() {
		// Thread.suspend is deprecated, because a thread stopped while holding a lock can deadlock
		// others.
		seg_arrive.suspend();
	}

	public int getStat() { return stat; }

}
