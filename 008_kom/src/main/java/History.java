import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Vector;

/**
 * Draws the segment history of both hosts side by side: for each segment its header (with the data
 * length), direction, flags, sequence and acknowledgement number, time and the host's state; a
 * damaged segment is marked red. An entry without ports and flags marks a state. The rows end von
 * entries before the newest, so with von 0 the newest segments stay in view.
 */
class History extends Canvas {

	/**
	 * These arrays are indexed by size - 1, so size must stay between 1 and 4.
	 */
	static final int[] WIDTH = {420, 540, 700, 880}, HEIGHT = {190, 250, 330, 420}, FONT = {10, 12, 14, 17};

	Host h1, h2;
	int von, size;
	TcpStarter outerparent;
	Image buffer;

	History(Host h1, Host h2, int von, int size, TcpStarter outerparent) {
		this.h1 = h1;
		this.h2 = h2;
		this.von = von;
		this.outerparent = outerparent;
		changeSize(size);
	}

	void changeSize(int size) {
		// Clamped into 1..4: 7 gives 4 and 0 gives 1.
		this.size = Math.max(1, Math.min(4, size));
		setSize(getPreferredSize());
		repaint();
	}

	void setData(int von) {
		this.von = von;
		repaint();
	}

	public Dimension getPreferredSize() {
		return new Dimension(WIDTH[size - 1], HEIGHT[size - 1]);
	}

	/** Paints into an image first, so the growing history does not flicker. */
	public void update(Graphics g) {
		Dimension d = getSize();
		// The buffer is made again only when the canvas size changes.
		if (buffer == null || buffer.getWidth(null) != d.width || buffer.getHeight(null) != d.height)
			buffer = createImage(d.width, d.height);
		Graphics b = buffer.getGraphics();
		b.setColor(getBackground());
		b.fillRect(0, 0, d.width, d.height);
		paint(b);
		b.dispose();
		g.drawImage(buffer, 0, 0, null);
	}

	public void paint(Graphics g) {
		int w = getSize().width / 2;
		g.setFont(new Font("Monospaced", Font.PLAIN, FONT[size - 1]));
		g.setColor(Color.black);
		g.drawString("Host 1", 5, FONT[size - 1] + 2);
		g.drawString("Host 2", w + 5, FONT[size - 1] + 2);
		g.drawLine(w, 0, w, getSize().height);
		column(g, h1.t1.history, 0, w, true);
		column(g, h2.t1.history, w, w, false);
	}

	void column(Graphics g, Vector history, int x, int w, boolean left) {
		int line = FONT[size - 1] + 2;
		// A row is at least 24 px high; font 10 gives a line of 12 px and a row of 26 px.
		int row = Math.max(24, 2 * line + 2);
		int y = line + 6;
		int fit = (getSize().height - y) / row;
		// Shows the last fit entries, ending von before the newest: with 30 entries and fit 6, von
		// 0 shows 24..29 and von 5 shows 19..24.
		for (int i = Math.max(0, history.size() - fit - von); i < history.size() - von && y < getSize().height; i++, y += row) {
			HTcpSegment s = (HTcpSegment) history.elementAt(i);
			if (s.Lpnumb == 0 && s.Dpnumb == 0 && s.SYN + s.ACK + s.FIN + s.RST + s.PSH + s.URG == 0) {
				g.setColor(Color.darkGray);
				g.drawLine(x + 5, y + row / 2, x + 25, y + row / 2);
				g.drawString(s.State, x + 30, y + row / 2 + line / 3);
				continue;
			}
			new HeaderPict(x + 3, y, s.data.length, g);
			// host 1 sends to the right, host 2 to the left
			String arrow = s.direction == left ? "->" : "<-";
			String flags = (s.SYN == 1 ? "SYN " : "") + (s.ACK == 1 ? "ACK " : "") + (s.FIN == 1 ? "FIN " : "")
					+ (s.RST == 1 ? "RST " : "") + (s.PSH == 1 ? "PSH " : "") + (s.URG == 1 ? "URG " : "");
			g.setColor(s.accepted ? Color.black : Color.red);
			g.drawString(arrow + " " + flags + (s.accepted ? s.State : "damaged"), x + 38, y + line - 3);
			// The integer division comes before /10.0, so one decimal is left: a difference of
			// 12345 shows as 12.3s.
			g.drawString("s" + s.Seqnumb + " a" + s.Acknumb + " " + (s.zeit - TcpProtocol.time) / 100 / 10.0 + "s",
					x + 38, y + 2 * line - 3);
		}
	}
}
