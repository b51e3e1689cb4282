import java.applet.Applet;
import java.awt.Button;
import java.awt.Image;

/**
 * Builds the TCP simulator: two hosts, each with its TCP, joined by two lines (FromAtoB), one for
 * each direction, through four buffers:
 * host1 -> h1tonet -> line1 -> toh2 -> host2 and host2 -> h2tonet -> line2 -> toh1 -> host1.
 * With an applet it adds the windows: the main window with an Application for each host and the
 * segment history, and the state diagram.
 */
public class TcpStarter {

	/** Thread group of the protocol's threads. */
	static ThreadGroup halt = new ThreadGroup("TCP");

	Host host1, host2;
	HostNetBuffer h1tonet, toh2, h2tonet, toh1;
	FromAtoB line1, line2;
	CheckStatus chkstat = new CheckStatus();
	TcpWindow mainwindow;
	FSMWindow fsmwindow;
	HeaderHistory hhistory;
	LinePanel line45, line34;
	Pict pict1, pict2;
	Image client, server;
	Application app1, app2;

	/** Single-step mode: segments wait on the line for a step of the user. */
	boolean singlestep;
	/** Steps the user gave that no segment has taken yet. */
	int steps;
	/** Retransmission timer of WaitForAck, in ms. */
	int timertime = 3000;
	/** Timeout looks six times at this interval (ms) whether the connection went on. */
	int timeouttime = 10000;

	/** The protocol core alone, without windows. */
	TcpStarter() {
		// Only the buffers out of a host get the starter. Single step holds segments there, before
		// their line, while the buffers into a host hand them on at once.
		h1tonet = new HostNetBuffer(this);
		toh2 = new HostNetBuffer();
		h2tonet = new HostNetBuffer(this);
		toh1 = new HostNetBuffer();
		host1 = new Host(this, h1tonet, toh1, 1);
		host2 = new Host(this, h2tonet, toh2, 2);
		// Each line reads one host's output buffer and fills the other host's input buffer.
		line1 = new FromAtoB(this, h1tonet, toh2);
		line2 = new FromAtoB(this, h2tonet, toh1);
	}

	TcpStarter(Applet applet) {
		// The core is built first, so the windows below find the hosts, buffers and lines in
		// place.
		this();
		client = applet.getImage(applet.getCodeBase(), "client.gif");
		server = applet.getImage(applet.getCodeBase(), "server.gif");
		pict1 = new Pict(null, 40, 40, 40, 40);
		pict2 = new Pict(null, 40, 40, 40, 40);
		line45 = new LinePanel(this, "layer4_5-1");
		line34 = new LinePanel(this, "layer3_4-1");
		hhistory = new HeaderHistory(host1, host2, this, 1);
		fsmwindow = new FSMWindow(host1, host2);
		app1 = new Application(this, host1, 1);
		app2 = new Application(this, host2, 2);
		// Each application gets the other one as its peer before the threads start.
		app1.peer = app2;
		app2.peer = app1;
		mainwindow = new TcpWindow(this);
		// below the applet's frame, and the diagram below the main window
		mainwindow.setLocation(0, 45);
		mainwindow.enter();
		// Uses the main window's height as it was laid out, plus 50 pixels.
		fsmwindow.setLocation(0, mainwindow.getSize().height + 50);
		fsmwindow.enter();
		new Thread(app1, "Application 1").start();
		new Thread(app2, "Application 2").start();
		chkstat.CheckStatus(this);

		Button show = new Button("Show TCP simulator");
		show.addActionListener(e -> {
			mainwindow.enter();
			fsmwindow.enter();
		});
		applet.add(show);
	}

	/** Lets one waiting segment onto its line. */
	synchronized void step() {
		// A step counts only while a segment waits, so steps is only ever 0 or 1. A press with
		// nothing waiting is lost.
		if (waitsForStep())
			steps++;
	}

	/** Whether a segment may leave its host now: always, or in single step on a step of the user. */
	synchronized boolean mayPass() {
		if (!singlestep)
			return true;
		if (steps == 0)
			return false;
		// Each segment that passes uses up one step.
		steps--;
		return true;
	}

	/** Whether a segment waits for a step of the user; time stands still meanwhile. */
	boolean waitsForStep() {
		// Only the two buffers out of the hosts are checked, because those are the ones that hold
		// segments.
		return singlestep && steps == 0 && (h1tonet.size() > 0 || h2tonet.size() > 0);
	}

	/** Size 1 to 4 of the history, the diagram and the lines between the layers. */
	void changeSize(int size) {
		hhistory.changeSize(size, "");
		fsmwindow.changeSize(size);
		line45.changeSize(size, "layer4_5-1");
		line34.changeSize(size, "layer3_4-1");
		// Packed last, so the window fits the new sizes of all its parts.
		mainwindow.pack();
	}
}
