/*
 * Lays out three heading labels above a history panel and a vertical scrollbar, recomputing
 * positions and label fonts on each paint. Scroll events copy the scrollbar value into the history
 * panel's ty offset, and resizeVertical pushes ty and the visible height back into the scrollbar.
 */
import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;

public class SouthPanel extends Panel {
	MainWindow mW;
	int ty;
	Label actualBrowserLabel;
	Label clientLabel;
	Label serverLabel;
	Panel subPanel;
	HistoryPanel historyPanel;
	Scrollbar scrollbar;

	public SouthPanel(MainWindow mW) {
		this.mW = mW;

		setLayout(null);

		actualBrowserLabel = new Label("Actual Browser Display", Label.CENTER);
		actualBrowserLabel.setFont(new Font("Helvetica", Font.BOLD, 18));
		clientLabel = new Label("Client", Label.CENTER);
		clientLabel.setFont(new Font("Helvetica", Font.BOLD, 18));
		serverLabel = new Label("  Server", Label.CENTER);
		serverLabel.setFont(new Font("Helvetica", Font.BOLD, 18));

		add(actualBrowserLabel);
		add(clientLabel);
		add(serverLabel);

		subPanel = new Panel();
		subPanel.setLayout(new BorderLayout());

		historyPanel = new HistoryPanel(mW);
		scrollbar = new Scrollbar(Scrollbar.VERTICAL);

		subPanel.add("Center", historyPanel);
		subPanel.add("East", scrollbar);

		add(subPanel);

		validate();
		resizeVertical();
	}

	public void paint(Graphics g) {
		g.setColor(this.getBackground());
		g.draw3DRect(0, 0, size().width - 1, size().height - 1, true);
		g.draw3DRect(5, 5, size().width - 11, size().height - 11, false);

		Font font = new Font("Helvetica", Font.BOLD, 17);

		// The width ranges do not overlap: under 600 gives 16 point, 600 to 799 gives 17, 800 to
		// 999 gives 20, and 1000 or more gives 25.
		if (size().width < 600) {
			font = new Font("Helvetica", Font.BOLD, 16);
			actualBrowserLabel.setFont(font);
			clientLabel.setFont(font);
			serverLabel.setFont(font);
		}
		if ((size().width >= 600) & (size().width < 800)) {
			font = new Font("Helvetica", Font.BOLD, 17);
			actualBrowserLabel.setFont(font);
			clientLabel.setFont(font);
			serverLabel.setFont(font);
		}
		if ((size().width >= 800) & (size().width < 1000)) {
			font = new Font("Helvetica", Font.BOLD, 20);
			actualBrowserLabel.setFont(font);
			clientLabel.setFont(font);
			serverLabel.setFont(font);
		}
		if (size().width >= 1000) {
			font = new Font("Helvetica", Font.BOLD, 25);
			actualBrowserLabel.setFont(font);
			clientLabel.setFont(font);
			serverLabel.setFont(font);
		}

		// With width 620 and a 16 pixel scrollbar, x1 is (620-16-20)/2 = 292, so the browser label
		// is 292 wide and the client and server labels are 146 each, at x 302 and 448.
		int x1 = (size().width - scrollbar.size().width - 20) / 2;
		int y1 = 30;

		actualBrowserLabel.reshape(10, 10, x1, y1);
		clientLabel.reshape(x1 + 10, 10, x1 / 2, y1);
		serverLabel.reshape(x1 * 3 / 2 + 10, 10, x1 / 2, y1);

		subPanel.reshape(10, 10 + y1, size().width - 21, size().height - y1 - 21);
		subPanel.validate();
		scrollbar.setLineIncrement(20);
		resizeVertical();
	}

	void resizeVertical() {
		int height = historyPanel.size().height;
		// The visible amount and the page step are both 90 percent of the history height over a
		// fixed range of 0 to 1500, so a 400 pixel panel pages by 360.
		scrollbar.setValues(historyPanel.ty,(int) (height * 0.9), 0, 1500);
		scrollbar.setPageIncrement((int)(height * 0.9));
	}

	public boolean handleEvent(final Event e) 
	{

		switch (e.id) 
		{

        	case Event.SCROLL_LINE_UP:
			case Event.SCROLL_LINE_DOWN:
			case Event.SCROLL_PAGE_UP:
			case Event.SCROLL_PAGE_DOWN:
			case Event.SCROLL_ABSOLUTE:
				 	// Each scroll event carries the new value as an Integer in arg; true is
				 	// returned even for other events.
				 	historyPanel.ty= ((Integer) e.arg).intValue();
				 	historyPanel.repaint();
					repaint();
     			break;
		}
		return true;
	}

}
