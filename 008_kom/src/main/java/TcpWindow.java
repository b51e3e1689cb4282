import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.Panel;

/**
 * Main window of the TCP simulator, in layers: the applications of both hosts, their TCP (state,
 * open/close button, role picture), the line between them with its options, the controls (single
 * step, size) and the segment history.
 */
class TcpWindow extends CreateWindow {

	TcpStarter starter;
	Label h1stat_label = new Label("CLOSED");
	Label h2stat_label = new Label("CLOSED");
	Label h1role = new Label("Host 1");
	Label h2role = new Label("Host 2");
	Button host1_but = new Button("act.Open");
	Button host2_but = new Button("pas.Open");

	Checkbox errors = new Checkbox("errors");
	Choice errorrate = new Choice();
	Checkbox randerror = new Checkbox("random rate");
	Checkbox alldata = new Checkbox("all segments");
	Checkbox delay = new Checkbox("delay");
	Choice delaytime = new Choice();
	Checkbox randdelay = new Checkbox("random delay");
	Checkbox singlestep = new Checkbox("single step");
	Button step = new Button("Step");
	Choice size = new Choice();
	MenuItem diagram = new MenuItem("State diagram");

	TcpWindow(TcpStarter starter) {
		this.starter = starter;
		setTitle("TCP simulator");
		setBackground(Color.lightGray);
		mainMenu = new Menu("Window");
		mainMenu.add(diagram);
		frameMenuBar.add(mainMenu);
		setMenuBar(frameMenuBar);

		Panel apps = new Panel(new GridLayout(1, 2, 10, 0));
		apps.add(starter.app1);
		apps.add(starter.app2);
		Panel hosts = new Panel(new GridLayout(1, 2, 10, 0));
		hosts.add(hostPanel(starter.pict1, h1role, h1stat_label, host1_but));
		hosts.add(hostPanel(starter.pict2, h2role, h2stat_label, host2_but));
		Panel line = new Panel(new FlowLayout(FlowLayout.LEFT, 4, 2));
		line.add(new Label("Line:"));
		for (String r : new String[] {"10 %", "25 %", "50 %", "100 %"})
			errorrate.add(r);
		// The defaults are 25 % and 1 s. lineOptions reads these lists by index, so their order
		// must match the arrays there.
		errorrate.select(1);
		for (String d : new String[] {"0.5 s", "1 s", "2 s", "5 s"})
			delaytime.add(d);
		delaytime.select(1);
		line.add(errors);
		line.add(errorrate);
		line.add(randerror);
		line.add(alldata);
		line.add(delay);
		line.add(delaytime);
		line.add(randdelay);
		Panel controls = new Panel(new FlowLayout(FlowLayout.LEFT, 4, 2));
		controls.add(singlestep);
		controls.add(step);
		// Step stays disabled until single step is checked.
		step.disable();
		controls.add(new Label("Size:"));
		for (int i = 1; i <= 4; i++)
			size.add(String.valueOf(i));
		controls.add(size);

		setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		add(apps, c);
		// The layer lines and the history are added with fixed(c), so they keep their preferred
		// size instead of stretching to the window's width.
		add(starter.line45, fixed(c));
		add(hosts, c);
		add(starter.line34, fixed(c));
		add(line, c);
		add(controls, c);
		add(starter.hhistory, fixed(c));
		// Both lines get the default options before any segment can be sent.
		lineOptions();
		pack();
	}

	static GridBagConstraints fixed(GridBagConstraints c) {
		// Works on a clone, so the shared c keeps HORIZONTAL for the panels added after.
		GridBagConstraints f = (GridBagConstraints) c.clone();
		f.fill = GridBagConstraints.NONE;
		return f;
	}

	static Panel hostPanel(Pict pict, Label role, Label state, Button button) {
		Panel p = new Panel(new FlowLayout(FlowLayout.CENTER, 8, 4));
		p.add(pict);
		p.add(role);
		// Role and state labels are held at 110 by 24 whatever text they show.
		role.setPreferredSize(new Dimension(110, 24));
		state.setPreferredSize(new Dimension(110, 24));
		state.setAlignment(Label.CENTER);
		state.setBackground(Color.white);
		p.add(state);
		p.add(button);
		return p;
	}

	/** Shows the role ("CLIENT" or "SERVER") of host 1 or 2. */
	void setPict(String role, int host) {
		boolean client = role.equals("CLIENT");
		(host == 1 ? starter.pict1 : starter.pict2).setPict(client ? starter.client : starter.server);
		(host == 1 ? h1role : h2role).setText("Host " + host + " (" + role.toLowerCase() + ")");
		// The state diagram is passed 13 for a client and 14 for a server.
		starter.fsmwindow.setRole(host, client ? 13 : 14);
	}

	/** Hands the line options to both lines. */
	void lineOptions() {
		// The selected index picks the value; for example, the defaults (index 1) give a rate of
		// 0.25 and a delay of 1000 ms.
		double rate = new double[] {0.1, 0.25, 0.5, 1.0}[errorrate.getSelectedIndex()];
		long time = new long[] {500, 1000, 2000, 5000}[delaytime.getSelectedIndex()];
		// Both directions get the same settings, so line1 and line2 never differ.
		for (FromAtoB l : new FromAtoB[] {starter.line1, starter.line2}) {
			l.setErrorrate(rate);
			l.setRanderror(randerror.getState());
			l.setAlldata(alldata.getState());
			l.setError(errors.getState());
			l.setLongdelay(time);
			l.setDelayrandom(randdelay.getState());
			l.setVerzoeg(delay.getState());
		}
	}

	public boolean action(Event evt, Object what) {
		if (evt.target == host1_but || evt.target == host2_but) {
			Button b = (Button) evt.target;
			// The first press sends OPEN and relabels the button "Close"; if the button is enabled
			// again, its next press sends CLOSE.
			b.disable();
			(b == host1_but ? starter.app1 : starter.app2).todo = b.getLabel().equals("Close") ? Application.CLOSE : Application.OPEN;
			b.setLabel("Close");
		} else if (evt.target == singlestep) {
			starter.singlestep = singlestep.getState();
			// Step is usable only while single-step mode is on.
			step.setEnabled(starter.singlestep);
		} else if (evt.target == step) {
			// starter.step counts a step only while a segment is waiting, so presses with nothing
			// waiting are dropped.
			starter.step();
		} else if (evt.target == size) {
			// Choice index 0 to 3 becomes size 1 to 4.
			starter.changeSize(size.getSelectedIndex() + 1);
		} else if (evt.target == diagram) {
			starter.fsmwindow.enter();
		} else if (evt.target == errors || evt.target == errorrate || evt.target == randerror || evt.target == alldata
				|| evt.target == delay || evt.target == delaytime || evt.target == randdelay) {
			// Every line control sends all options again, not only the one that changed.
			lineOptions();
		} else
			return super.action(evt, what);
		return true;
	}
}
