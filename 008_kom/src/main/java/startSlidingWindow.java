/**
 * Starts the sliding-window protocols as an application; closing the window ends it.
 */
public class startSlidingWindow {

	public static void main(String[] args) {
		// main returns at once; the open frame keeps the application running.
		new SlidingWindowFrame("Sliding-window protocols").show();
	}
}
