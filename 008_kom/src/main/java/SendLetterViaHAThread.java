/*
 * Animates a letter sliding from the sending agent to FA[0], the agent treated as HA. Once it
 * arrives, the next step depends on where MH is connected. If MH is at FA[0], the letter is
 * delivered directly with sendLetter. If MH is connected elsewhere, the letter is tunnelled with
 * sendLetterTunnel, followed by updateFA. If MH is not connected, a warning letter is shown. The
 * fields x and y hold the letter's current position: start sets them to the sender's position and
 * run1 advances them each step.
 */
import java.awt.Color;
import java.awt.Graphics;

public class SendLetterViaHAThread extends Thread {

	public Letter2			letter;

	private int				startX, startY, endX, endY, x, y;

	Graphics				graphics;

	ShowMobileIPCanvas		canvas;

	Agent sender;

	public void start(Agent s, ShowMobileIPCanvas c) {
		canvas = c;
		startX = s.x;
		startY = s.y;
		endX = Globals.FA[0].x; // HA
		endY = Globals.FA[0].y; // HA
		x = s.x;
		y = s.y;
		sender = s;
		letter = new Letter2(canvas);
		graphics = canvas.getGraphics();
		super.start();
	}

	public void run() {

		canvas.frame.textArea1.appendHiLit(canvas.viaHAText1);
		Globals.actionAllowed = false;

		letter.drawLetter(graphics, startX, startY);
		canvas.frame.setCont();

		letter.info = "Contains data to MH";

		this.run1(endX, endY);

		canvas.frame.textArea1.appendHiLit(canvas.viaHAText2);

		pause(Globals.pauseTime);
		if (Globals.MH.connected == Globals.FA[0]) {
			canvas.sendLetter(sender, Globals.FA[0]);
		}
		else if (Globals.MH.connected != null) {
			letter.eraseLetter(graphics);
			canvas.sendLetterTunnel(Globals.FA[0]);
			// This thread suspends itself after starting the tunnel animation, so updateFA runs
			// only once other code resumes it.
			this.suspend();
			canvas.updateFA(sender);
		}
		else {
			canvas.warningLetter(sender);
		}
		stop();
	}

	private void run1(int ex, int ey) {

		int max;
		float rx, ry, dx, dy, upLimitY, lowLimitY, upLimitX, lowLimitX;

		// Same stepping rule as the tunnel animation: the larger axis distance sets the number of
		// steps, so neither coordinate moves more than one pixel per step.
		max = Math.max(Math.abs(ey - y), Math.abs(ex - x));

		// Vector <x,y>
		dx = (float) (ex - x) / max;
		dy = (float) (ey - y) / max;

		rx = x;
		ry = y;

		// allow last point
		lowLimitY = ey - Math.abs(dy);
		upLimitY = ey + Math.abs(dy);
		lowLimitX = ex - Math.abs(dx);
		upLimitX = ex + Math.abs(dx);

		while (!((ry < upLimitY) && (ry > lowLimitY) && (rx < upLimitX)
				&& (rx > lowLimitX))) {

			if (Globals.contAllowed) {

				rx += dx;
				ry += dy;

				graphics.setColor(Color.lightGray);
				// Clears the letter's old 22x14 area before the canvas repaint and the redraw at
				// the new position.
				graphics.fillRect(x - 1, y - 1, 22, 14);

				x = (int) rx;
				y = (int) ry;

				canvas.paint(graphics);
				letter.drawLetter(graphics, x, y);

				try {
					sleep(Globals.sleepTime);
				} catch (InterruptedException e) {
					return;
				}

			}// end if
			else {
				canvas.frame.setStop();
				// Sets the frame's stop state and suspends. The while loop re-checks contAllowed
				// after resuming.
				this.suspend();
			}
		} // end while
	}

	public void pause(int m) {
		try {
			sleep(m);
		} catch (InterruptedException e) {
		}
	}
}
