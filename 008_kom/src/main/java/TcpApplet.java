import java.applet.Applet;

/**
 *
 * This class is used for starting up the TcpGui as an Applet.
 *
 *
 **/
public class TcpApplet extends Applet
{
	/**
	 * Initializer
	 */
	public void init()
	{
		// TcpStarter receives the applet itself.
		new TcpStarter(this);
	}
}
