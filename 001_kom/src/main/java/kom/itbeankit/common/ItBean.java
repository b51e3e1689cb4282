/*
 * Abstract base for beans that do their work on their own thread. start wraps this object in a new
 * Thread, whose run calls the subclass's initializeBean and then mainloop. A bean keeps position
 * flags (first, last, connected), an array of pins and a DataPool, all set from outside through
 * plain setters. At most one communication listener can be held, and lifecycle events are
 * forwarded to it by numeric id. stop halts the thread and clears the reference so that a later
 * start builds a fresh one.
 */
package kom.itbeankit.common;

import java.util.TooManyListenersException;

public abstract class ItBean implements StandardBean, Runnable {

	protected boolean visible = false;

	protected int beanNumber;
	protected boolean first, last, connected;
	protected int userLevelComplexity;

	protected ItBeanPin[] pins;

	protected DataPool pool;

	protected boolean freeRunning;
	protected int iterationNumber;
	protected Thread runner;


	protected ItBeanCommunicationListener communicationListener;

	/**
	 * A null listener is ignored. Any second non-null listener, even the same object again, throws
	 * TooManyListenersException.
	 */
	public void addItBeanCommunicationListener(ItBeanCommunicationListener listener) throws java.util.TooManyListenersException {
		if (listener != null) {
			if (communicationListener == null)
				communicationListener = listener;
			else
				throw new java.util.TooManyListenersException();
		}
	}
	// Dispatches by event id: 1000 interrupted, 1001 terminated, 1002 completed, 1003 started
	protected void fireCommunicationEvent(ItBeanCommunicationEvent event) {
		// All events are dropped when no listener is set, and so are events whose id is outside
		// 1000 to 1003.
		if (communicationListener != null) {
			switch (event.getId()) {
				case 1002:
				communicationListener.beanCompleted(event);
				break;
				case 1000:
				communicationListener.beanInterrupted(event);
				break;
				case 1003:
				communicationListener.beanStarted(event);
				break;
				case 1001:
				communicationListener.beanTerminated(event);
				break;
			}
		}
	}
	public void removeItBeanCommunicationListener(ItBeanCommunicationListener listener) {
		// Removal takes effect only when the given listener is the registered one, compared by
		// reference.
		if (listener == communicationListener) communicationListener = null;
	}

	public abstract void initializeBean();
	protected abstract void mainloop();

        public boolean last() {
            return last;
        }

	public abstract void makeInvisible();
	public abstract void makeVisible();

	/**
	 * The base class accepts every type and number; subclasses can override these checks.
	 */
	public boolean accepts(int type) {
		return true;
	}

	public boolean accepts(int type, int number) {
		return true;
	}

// run starts the mainloop
	public void run() {
		// initializeBean always completes on the bean's own thread before mainloop begins, so the
		// loop sees finished setup.
		initializeBean();
		mainloop();
	}
	public boolean first() {
		return first;
	}
	public int getBeanNumber() {
		return beanNumber;
	}
	public int getIterationNumber() {
		return iterationNumber;
	}
	public ItBeanPin[] getPins() {
		return pins;
	}
	public DataPool getPool() {
		return pool;
	}
	public Thread getRunner() {
		// Returns null when start has not been called, or after stop.
		if (runner != null) {
			return runner;
		}
		return null;
	}
	public int getUserLevelComplexity() {
		return userLevelComplexity;
	}
	public boolean isConnected() {
		return connected;
	}
	public boolean isFirst() {
		return first;
	}
	public boolean isFreeRunning() {
		return freeRunning;
	}
	public boolean isLast() {
		return last;
	}
	public void setBeanNumber(int bn) {
		beanNumber = bn;
	}
	public void setConnected(boolean c) {
		connected = c;
	}
	public void setFirst(boolean f) {
		first = f;
	}
	public void setFreeRunning(boolean fr) {
		freeRunning = fr;
	}
	public void setIterationNumber(int in) {
		iterationNumber = in;
	}
	public void setLast(boolean l) {
		last = l;
	}
	public void setPins(ItBeanPin[] p) {
		pins = p;
	}
	public void setPool(DataPool p) {
		pool = p;
	}
	public void setUserLevelComplexity(int ulc) {
		userLevelComplexity = ulc;
	}

// start starts the Bean-thread
	public void start() {
		// Each call makes a new Thread and overwrites runner, so only the latest thread is
		// reachable through getRunner or stop.
		runner = new Thread(this);
		runner.start();
	}

	public abstract void startIteration();

// stop stops the Bean-thread
	public void stop() {
		// Clearing runner after stopping lets getRunner report no thread and makes a repeated stop
		// do nothing.
		if (runner != null ){
			runner.stop();
			runner = null;
		}
	}
}
