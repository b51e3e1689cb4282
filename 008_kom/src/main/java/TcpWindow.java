import java.awt.Button;
import java.awt.Label;

/**
 * Main window of the TCP simulator.
 */
class TcpWindow extends CreateWindow {

	Label h1stat_label = new Label("CLOSED");
	Label h2stat_label = new Label("CLOSED");
	Button host1_but = new Button("act.Open");
	Button host2_but = new Button("pas.Open");

	/** Shows the role ("CLIENT" or "SERVER") of host 1 or 2. */
	void setPict(String role, int host) {
	}
}
