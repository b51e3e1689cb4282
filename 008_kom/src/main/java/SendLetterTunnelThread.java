/*
 * Animates tunnelled delivery of a letter. The letter is drawn at the sender, packed into a
 * package drawn 50 pixels below it, and the package is slid to the point 50 pixels below the agent
 * that MH is connected to. There it is unpacked, and the final hop to MH is handed to
 * canvas.sendLetter. The start overload must be called rather than Thread.start, because it fills
 * the coordinates, letter and graphics that run and sendPackage read. The status texts come from
 * the canvas tunnel strings, which sendLetterTunnel sets before starting this thread.
 */
import java.awt.Color;
import java.awt.Graphics;

public class SendLetterTunnelThread extends Thread {

	public Letter2			letter;

	private int				startX, startY, endX, endY, x, y;

	private final int		offsetY = 50;

	Graphics				graphics;

	ShowMobileIPCanvas		canvas;

	Agent sender;

	Package pkg;

	/**
	 * The end point is copied from Globals.MH.connected here, so a later change of connection does
	 * not move the target of this run.
	 */
	public void start(Agent s, ShowMobileIPCanvas c) {
		canvas = c;
		startX = s.x;
		startY = s.y;
		endX = Globals.MH.connected.x;
		endY = Globals.MH.connected.y;
		x = s.x;
		y = s.y;
		sender = s;
		letter = new Letter2(canvas);
		graphics = canvas.getGraphics();
		super.start();
	}

	public void run() {

		canvas.frame.textArea1.appendHiLit(canvas.tunnelText1);
		Globals.actionAllowed = false;
		canvas.frame.setDisabled();

		letter.info = "Contains data to MH";

		pkg = new Package(startX, startY + offsetY, canvas);

		letter.drawLetter(graphics, startX, startY);
		pkg.drawPackage(graphics);

		pkg.openPackage(graphics);
		pkg.letterInPackage(graphics, letter);
		pkg.closePackage(graphics);

		canvas.frame.setCont();

		canvas.frame.textArea1.appendHiLit(canvas.tunnelText2);

		sendPackage(endX, endY + offsetY);

		canvas.frame.setDisabled();
		canvas.frame.textArea1.appendHiLit(canvas.tunnelText3);

		pkg.openPackage(graphics);
		pkg.letterOutPackage(graphics, letter);
		pkg.erasePackage(graphics);

		canvas.paint(graphics);
		letter.drawLetter(graphics, endX, endY);

		canvas.frame.textArea1.appendHiLit(canvas.tunnelText4);

		pause(Globals.pauseTime);
		canvas.sendLetter(sender, Globals.MH.connected);
		// The hand-off to sendLetter starts a new thread, so this one ends here.
		stop();
	}

	private void sendPackage(int ex, int ey) {

		int max;
		float rx, ry, dx, dy, upLimitY, lowLimitY, upLimitX, lowLimitX;

		// max is the larger axis distance, so each step moves at most one pixel on either axis.
		// For example, from (0,0) to (30,10), max is 30, dx is 1 and dy is about 0.333.
		max = Math.max(Math.abs(ey - pkg.y), Math.abs(ex - pkg.x));

		// Vector <x,y>
		dx = (float) (ex - pkg.x) / max;
		dy = (float) (ey - pkg.y) / max;

		rx = pkg.x;
		ry = pkg.y;

		// allow last point
		lowLimitY = ey - Math.abs(dy);
		upLimitY = ey + Math.abs(dy);
		lowLimitX = ex - Math.abs(dx);
		upLimitX = ex + Math.abs(dx);

		// The loop ends only when both coordinates lie strictly within one step of the target.
		// With dy of 0.333, ry must fall inside (ey-0.333, ey+0.333).
		while (!((ry < upLimitY) && (ry > lowLimitY) && (rx < upLimitX)
				&& (rx > lowLimitX))) {

			if (Globals.contAllowed) {
				rx += dx;
				ry += dy;

				graphics.setColor(Color.lightGray);
				// Paints over the package's old 38x26 area in the background colour, then repaints
				// the agents so that none is left damaged.
				graphics.fillRect(pkg.x - 7, pkg.y - 1, 38, 26);

				// rx and ry keep the fractional position, so truncating to int here does not
				// accumulate error across steps.
				pkg.x = (int) rx;
				pkg.y = (int) ry;
				canvas.paint(graphics);
				pkg.drawPackage(graphics);

				try {
					sleep(Globals.sleepTime);
				} catch (InterruptedException e) {
					return;
				}
			}// end if
			else {
				canvas.frame.setStop();
				// After resuming, the loop re-checks contAllowed before moving again, so nothing
				// moves while it is false.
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
