import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * The TCP state diagram, once for each host: a FSMStatePanel for each state (0 to 10), the host
 * (11, 12) and its role (13 Client, 14 Server), joined by the transitions. A host's current state is
 * lit in its colour (host 1 red, host 2 yellow); a thread follows the hosts' states. screenfactor
 * (1 to 4) scales it.
 */
class FSMWindow extends CreateWindow implements Runnable {

	/** Column and row of states 0 to 10 and of the host and role boxes. */
	static final int[][] PLACE = {{1, 1}, {1, 2}, {2, 3}, {0, 3}, {1, 4}, {2, 5}, {2, 6}, {0, 5}, {0, 6}, {1, 6}, {1, 7},
			{0, 0}, {2, 0}};
	/** Transitions between states. */
	static final int[][] EDGES = {{0, 1}, {0, 2}, {1, 3}, {2, 3}, {2, 4}, {3, 4}, {3, 7}, {4, 7}, {4, 5}, {5, 6},
			{7, 8}, {7, 9}, {7, 10}, {8, 10}, {9, 10}, {1, 0}, {2, 0}};

	int screenfactor = 1;
	FSMStatePanel[][] panels = new FSMStatePanel[2][13];
	int[] state = {0, 0};
	Host[] hosts;

	FSMWindow(Host h1, Host h2) {
		hosts = new Host[] {h1, h2};
		setTitle("TCP state diagram");
		setLayout(null);
		setBackground(Color.lightGray);
		for (int h = 0; h < 2; h++) {
			for (int s = 0; s <= 10; s++)
				panels[h][s] = new FSMStatePanel(this, s, 0);
			// Box 11 shows host 11+h, and box 12 starts with role 13+h: Client for host 1 and
			// Server for host 2.
			panels[h][11] = new FSMStatePanel(this, 11 + h, 0);
			panels[h][12] = new FSMStatePanel(this, 13 + h, 0);
			// the panel's constructor greys its background after the first showState
			panels[h][0].showState(this, 0, h + 1);
			panels[h][11].showState(this, 11 + h, h + 1);
			for (int s = 0; s < 13; s++)
				add(panels[h][s]);
		}
		// addNotify creates the peer, so getInsets gives the real frame borders before changeSize
		// places the boxes.
		addNotify();
		changeSize(1);
		new Thread(this, "FSMWindow").start();
	}

	public void run() {
		while (true) {
			try {
				// The hosts are polled every 10 ms.
				Thread.sleep(10);
			} catch (InterruptedException e) {
			}
			for (int h = 0; h < 2; h++) {
				hosts[h].updateStatus();
				int now = hosts[h].getStatus().TcpStatus;
				// Only states 0..10 have a panel; any other value is ignored and the old light
				// stays on.
				if (now != state[h] && now >= 0 && now <= 10)
					setState(h + 1, now);
			}
		}
	}

	int colWidth() {
		// A column is 125 px for each 20 px of box height: 125 at factor 1 and 250 at factor 4.
		return 125 * boxHeight() / 20;
	}

	int boxHeight() {
		// screenfactor must be between 1 and 4.
		return new int[] {20, 24, 32, 40}[screenfactor - 1];
	}

	/** Left upper corner of box b of host h. */
	int x(int h, int b) {
		// Host 2's diagram sits three columns plus 40 px further right, which is 415 px at factor
		// 1.
		return getInsets().left + 20 + h * (3 * colWidth() + 40) + PLACE[b][0] * colWidth();
	}

	int y(int b) {
		// Rows are 2.5 box heights apart, so row 7 at factor 1 lies 365 px below the top inset.
		return getInsets().top + 15 + PLACE[b][1] * boxHeight() * 5 / 2;
	}

	void changeSize(int factor) {
		screenfactor = factor;
		for (int h = 0; h < 2; h++)
			for (int b = 0; b < 13; b++) {
				panels[h][b].changeSize(screenfactor);
				panels[h][b].setLocation(x(h, b), y(b));
			}
		Insets in = getInsets();
		// x(1,0) minus one column is the left edge of host 2's diagram; three more columns and 20
		// px give the width.
		setSize(x(1, 0) - colWidth() + 3 * colWidth() + 20 + in.right, y(10) + 2 * boxHeight() + in.bottom);
		repaint();
	}

	/** Lights state s of host h (1 or 2). */
	void setState(int h, int s) {
		// The old state is unlit before the new one is lit; state starts at 0 to match the panel
		// the constructor lit.
		panels[h - 1][state[h - 1]].showState(this, state[h - 1], 0);
		state[h - 1] = s;
		panels[h - 1][s].showState(this, s, h);
		repaint();
	}

	/** Shows the role of host h: 13 Client or 14 Server. */
	void setRole(int h, int role) {
		panels[h - 1][12].showState(this, role, h);
		// the panel draws its text without clearing: hiding and showing it clears the old one
		panels[h - 1][12].setVisible(false);
		panels[h - 1][12].setVisible(true);
	}

	public void paint(Graphics g) {
		g.setColor(getBackground());
		g.fillRect(0, 0, getSize().width, getSize().height);
		g.setColor(Color.black);
		int w = colWidth() * 4 / 5, hh = boxHeight();
		for (int h = 0; h < 2; h++) {
			for (int[] e : EDGES)
				arrow(g, x(h, e[0]) + w / 2, y(e[0]) + hh / 2, x(h, e[1]) + w / 2, y(e[1]) + hh / 2, w / 2, hh / 2);
			// LAST_ACK and TIME_WAIT go back to CLOSED round the outside
			int right = x(h, 2) + w + 8, left = x(h, 3) - 10, top = y(0) + hh / 2;
			g.drawPolyline(new int[] {x(h, 6) + w, right, right, x(h, 0) + w + 10},
					new int[] {y(6) + hh / 2, y(6) + hh / 2, top, top}, 4);
			arrow(g, x(h, 0) + w + 10, top, x(h, 0) + w, top, 0, 0);
			g.drawPolyline(new int[] {x(h, 10), left, left, x(h, 0) - 10},
					new int[] {y(10) + hh / 2, y(10) + hh / 2, top, top}, 4);
			arrow(g, x(h, 0) - 10, top, x(h, 0), top, 0, 0);
		}
	}

	/** A line between the centres (x1, y1) and (x2, y2), cut at boxes of half size bw, bh, with a head. */
	void arrow(Graphics g, int x1, int y1, int x2, int y2, int bw, int bh) {
		double dx = x2 - x1, dy = y2 - y1;
		// cut is the fraction of dx,dy that lies inside a box. With dx 250, dy 0 and bw 50, cut is
		// 0.2, so 50 px are trimmed at each end.
		double cut = Math.min(dx == 0 ? 1e9 : bw / Math.abs(dx), dy == 0 ? 1e9 : bh / Math.abs(dy));
		// Both deltas are 0, so nothing is trimmed.
		if (cut > 1e8)
			cut = 0;
		int ax = (int) (x1 + dx * cut), ay = (int) (y1 + dy * cut), bx = (int) (x2 - dx * cut), by = (int) (y2 - dy * cut);
		g.drawLine(ax, ay, bx, by);
		double a = Math.atan2(by - ay, bx - ax);
		// The head is two 8 px strokes, 0.4 rad to each side of the line, pointing back from its
		// end.
		for (double side : new double[] {-0.4, 0.4})
			g.drawLine(bx, by, (int) (bx - 8 * Math.cos(a + side)), (int) (by - 8 * Math.sin(a + side)));
	}
}
