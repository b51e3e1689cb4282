/*
 * Static shared state for an agent simulation. The static block builds the home agent "HA" in
 * FA[0], three foreign agents in FA[1] to FA[3] and the mobile host. It also makes the home
 * agent's believeMH point to itself.
 */
import java.net.URL;

public class Globals {
	
	public static MobileHost MH;
	public static final short nbrOfFA=3;
	public static int last_x;
	public static int last_y;
	public static Agent[] FA=new Agent[nbrOfFA + 1];
	public static boolean contAllowed=true;
	public static boolean contensDialogExist=false;
	public static boolean actionAllowed=true;
	public static AgentDialog[] Dialogs=new AgentDialog[nbrOfFA + 2];
	public static boolean[] dialogExist=new boolean[nbrOfFA + 2];
	public static int whichThread;
	public static int sleepTime=20;
	public static int pauseTime=2000;
	public static boolean doReg=false;
	public static boolean doInc=false;
	public static Agent newAgent;
	public static Agent newIncAgent;


	public static URL userURL;
	public static URL aboutURL;

	static {
		FA[0]=new Agent(80,230,"HA",110);
		FA[0].believeMH=FA[0];
		FA[1]=new Agent(90,50,"FA1",80);
		FA[2]=new Agent(241,250,"FA2",130);
		FA[3]=new Agent(281,27,"FA3",100);
		MH=new MobileHost(30,231);
		// Sets indices 1 to nbrOfFA+1; index 0 keeps Java's default false.
		for (int i=1;i<=nbrOfFA+1;i++) dialogExist[i]=false;
	};
	
	
	
	
}
