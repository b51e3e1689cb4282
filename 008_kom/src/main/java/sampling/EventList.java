package sampling;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

import misc.Debug;

/**
* List of events.
* If events expire at the same time
* It is sufficient if the order in which they are
* sorted in the event list is well defined.<br>
* The implementation using ordered insertion into a Vector
* is used instead of an ordered balanced binary tree because
* - presumably(!) is the size of the expected Event list small
*   (so a simple implementation is may be most efficient)
* The ordered insertion is done as everything should be able to handled "lastmost".
*/

class EventList {
//-- private methods ---------------------------------------------

 /**
  * insert WatcherEvent as ordered list
  */
  private void insert_ordered(WatcherEvent ev){
   // Skips past all events with an equal or earlier time, so equal times keep insertion order and
   // a new event goes after them.
   int pos = 0;
   for (Enumeration e = list.elements();
           e.hasMoreElements() && ev.time >= ((WatcherEvent)e.nextElement()).time;
		   pos++);
   list.insertElementAt(ev,pos);
 };

//-- protected methods -------------------------------------------

/**
 * constructor
 */
  protected EventList() {};

 /**
  * evntlist as Vector;
  */
  private Vector list = new Vector(100,20);

 /**
  * add Sampler into EventList.
  * If both dates are the same, poll is before display.
  * Any thread waiting on this list is notified.
  * @param sampler add this sampler.
  */
  protected synchronized void add(BaseSampler sampler){
    // first insert the polling event
    insert_ordered(sampler.pollEvent);
    insert_ordered(sampler.displayEvent);
    Debug.out("EventList.add: Sampler added");
    // Wakes a watcher blocked in getFirst() on an empty list.
    notify();
  };

 /**
  * remove Sampler from EventList
  * @param s delete this sampler from the list
  */
  protected synchronized void remove(BaseSampler s){
    list.removeElement(s.pollEvent);
    list.removeElement(s.displayEvent);
    Debug.out("EventList.remove: Sampler removed");
  };

 /**
  * get first element in the event list.
  * This implementation assumes that the events are
  * correctly ordered.
  * @return the first element in the EventList
  */
  protected WatcherEvent getFirst(){
   WatcherEvent ev = null;

   // Must be called holding this list's monitor, or wait() throws IllegalMonitorStateException;
   // Watcher.run() holds it.
   try{
    ev = (WatcherEvent)list.firstElement();
   }
   catch(NoSuchElementException e)
   {
   	Debug.out("EventList.getFirst: Waiting for Samplers");
    try
    {
    wait();
	}
	catch(InterruptedException e2){}
	Debug.out("EventList.getFirst: Sampler arrived");
    // After a wake-up the list can still be empty, e.g. through finish() or an interrupt, so null
    // may be returned.
    if(!list.isEmpty())
		ev = (WatcherEvent)list.firstElement();
   }
   return ev;
  };

 /**
  * Resort the expired events from the eventlist.
  */
  protected void reorder(){
    // Re-inserts the head by its time; callers must update ev.time before this or it lands at the
    // front again.
    WatcherEvent ev= (WatcherEvent)list.firstElement();
    list.removeElementAt(0);
    insert_ordered(ev);
  };

 /**
  * release EventList Data.
  */
  public synchronized void finish(){
	list.removeAllElements();
	// After this any further use of the list throws NullPointerException.
	list = null;
	Debug.out("EventList.finish: called");
  };

 /**
  * finalize method from Object class
  */
  protected void finalize() {
    Debug.outa("EventList.finalize: called");
    try{
       super.finalize();
     }
    catch (Throwable t) {}
  };

}
