package sampling;

import misc.Debug;

/**
* an event in the watcherevent list.
*/

class WatcherEvent {

 /**
  * represents a polling event
  */
  public static final int POLL_EVENT = 1;

/**
 * represents an display event
 */
  public static final int DISPLAY_EVENT = 2;

 /**
  * The type of the event
  */
  protected int et;

 /**
  * a reference to the sampler to which the event belong.
  */
  protected BaseSampler sampler;

 /**
  * The time of the next occurrence of the event
  */
  protected long time;

 /**
  * The constructor just sets all the parameters.
  * @param et Type of this WatcherEvent (polling or displaying)
  * @param sampler Sampler for that this event has been triggered.
  * @param time The time of the next occurrence
  */
  protected WatcherEvent(int et, BaseSampler sampler, long time){
    this.et = et;
    this.sampler = sampler;
    // time is an absolute System.currentTimeMillis() value, compared against the clock in
    // Watcher.run().
    this.time = time;
  };

 /**
  * free all references to this class.
  */
  public void finish(){
    // Drops the sampler reference; the event must not be handled afterwards.
    sampler = null;
  };

/**
 * finalize-procedure of the Object-class.
 */
  protected void finalize() {
    Debug.outa("WatcherEvent.finalize: called");
    try{
       super.finalize();
     }catch (Throwable t) {}
  }
}
