import java.util.Vector;

public class SessionControlBlock{
	public Puffer totcpbuffer = new Puffer();
	public Puffer toclientbuffer = new Puffer();
	public Vector retqueue = new Vector ();
	/**
	 * -10 serves as the initial value before any partner response has been recorded.
	 */
	public int partnerresp = -10;
	public int	 TcpStatus;		//Status der Verbindung
	public int cid;
	public short Lpnumb;		//Portnummer
	public short Dpnumb;		//Zielportnummer
	public int SNDUNA;			//Sendesequenznummer noch nicht bestaetigt
	public int SNDNXT;			//naechste Sendesequenznummer
	public int SNDUP;			//UrgentPointer
	public int SNDWL1;			//Segmentsequenznummer fuer letztes Fenster Update		
	public int SNDWL2;			//Segmentbestaetigungsnummer fuer letztes Fenster Update	
	public int ISS;				//Initiale Sendesequenznummer
	public int RCVNXT;			//naechste empfangene Sequenznummer
	public int RCVUP;			//UrgentPointer
	public int IRS;				//initiale empfangene Sequenznummer
	public int RCVWND;			//Empfangsfenster
	public int connectiontype;	//Verbindungstyp
	public int SNDWND;			//Sendefenster
	
	public boolean userpsh = false;
	public boolean clientpsh = false;
	
	/**
	 * RTT and acktime both start at 10000, in the same units as the code that uses them.
	 */
	public long RTT = 10000;
	public long acktime = 10000;
	
	public SetAck setack = new SetAck();
}
