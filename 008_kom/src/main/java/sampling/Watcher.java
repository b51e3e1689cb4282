package sampling;

import misc.Debug;

/**
* A Watcher is a Threads which checks the eventlist for changes.
*/

public class Watcher extends Thread {

 /**
  * The event list which this Watcher handles.
  */
  protected EventList event_list;

 /**
  * A switch indicating if the Threads has to end.
  */
  boolean stopped = false;

 /**
  * The Constructor of the Watcher class
  * @param name The name of the Threads which will appear in debugging).
  */
  public Watcher(String name){
    super(name);
    event_list = new EventList();
    // The thread starts in the constructor, before the caller gets the reference.
    start();
    Debug.out("Watcher.Watcher: Watcher created");
  }

 /**
  * Add an Sampler to this Watcher-Object
  * @param sampler The Sampler to be added to the Watcher.
  */
  void add(BaseSampler sampler){
    event_list.add(sampler);
    // Cuts short a sleep so the new sampler's time is checked at once.
    interrupt();
  }

 /**
  * Remove an Sampler from this Watcher-Object
  * @param sampler The Sampler to be removed from the Watcher.
  */
  void remove(BaseSampler sampler){
    event_list.remove(sampler);
  }

 /**
  * Procedure used by Threads. sleeps until an Sampler is due.
  */
  public void run() {
    long diff_time = 0 ;
    WatcherEvent ev;

    Debug.out("Watcher.run: Watcher running");
    while (true) {
      // diff_time is the delay until the head event falls due; at 0 or below the loop handles it
      // immediately.
      if (diff_time > 0) {
        try {
          sleep(diff_time);
        } catch (InterruptedException e) {}
	  }

      // Note: For one EventList there is only allowed
      //       one accessor. That's why we must secure
      //       access do the EventList by a synchronize block.
      synchronized (event_list) {
       // stopped is checked inside the lock so it is seen after finish() sets it and notifies.
       if (stopped) break; // leave while loop
       ev = event_list.getFirst();
       if (ev != null){
        diff_time = ev.time - System.currentTimeMillis();
        // Leaves the lock before sleeping, so add() and remove() can go ahead meanwhile.
        if (diff_time > 0) continue; // go back to sleep
        switch (ev.et) {
         case WatcherEvent.POLL_EVENT:
           Debug.outl("Watcher.run: POLL_EVENT triggered");
           ev.sampler.poll();
           break;
         case WatcherEvent.DISPLAY_EVENT:
           Debug.outl("Watcher.run: DISPLAY_EVENT triggered");
           ev.sampler.display();
           break;
        }
        // Called only after a due event ran, under the same lock, so the head is still the event
        // just handled.
        event_list.reorder();
       }
      }
    }
    // get here if stopped is true
    event_list.finish();
    event_list = null;
    Debug.out("Watcher.run: Watcher ended");
  }

 /**
  * Finish this Watcher-Object
  */
  public void finish() {
    synchronized (event_list) {
      stopped = true;
      // Wakes run() if it is blocked in getFirst() on an empty list.
      event_list.notify();
      Debug.out("Watcher.finish: notified Threads in EventList");
    }
  }

 /**
  * Finalize-procedure from Object-class
  */
  protected void finalize() {
    Debug.outa("Watcher.finalize: called");
    try {
      super.finalize();
    }catch (Throwable t) {}
  }
}
