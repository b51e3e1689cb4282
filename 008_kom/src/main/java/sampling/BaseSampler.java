package sampling;

/**
 * A sampler that a Watcher runs: it polls a value by one period and displays what it sampled by
 * another. poll() and display() move their own event on by the period, so that the Watcher's
 * reorder() puts the event back in time order.
 */
public abstract class BaseSampler {

  WatcherEvent pollEvent;
  WatcherEvent displayEvent;
  private final long pollPeriod;
  private final long displayPeriod;

 /**
  * @param pollPeriod milliseconds between two polls
  * @param displayPeriod milliseconds between two displays
  */
  protected BaseSampler(long pollPeriod, long displayPeriod) {
    this.pollPeriod = pollPeriod;
    this.displayPeriod = displayPeriod;
    // Both events first fall one period after construction, not at once.
    long now = System.currentTimeMillis();
    pollEvent = new WatcherEvent(WatcherEvent.POLL_EVENT, this, now + pollPeriod);
    displayEvent = new WatcherEvent(WatcherEvent.DISPLAY_EVENT, this, now + displayPeriod);
  }

  void poll() {
    sample();
    // Moves on from the planned time, not from now: with period 100, an event planned at 1100 next
    // falls at 1200 even if it ran at 1150.
    pollEvent.time += pollPeriod;
  }

  void display() {
    show();
    displayEvent.time += displayPeriod;
  }

 /** Takes one sample. */
  protected abstract void sample();

 /** Shows the samples taken. */
  protected abstract void show();
}
