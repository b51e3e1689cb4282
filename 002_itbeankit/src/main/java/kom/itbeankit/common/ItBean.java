package kom.itbeankit.common;

import java.util.TooManyListenersException;

/**
 * Base for beans that run their work on their own thread. start() calls initializeBean() and then
 * mainloop() on that thread. Events go to at most one communication listener.
 */
public abstract class ItBean implements StandardBean, Runnable {


	// fields
	// ----------------------------------------------------------------------------------------------------------------

	/** The datapool, that can be used by the bean */
	protected DataPool pool;

	/** Reference to the runner */
	protected Thread runner;
	
	/** Are the pins connected or not */
	protected boolean connected;
	
	/** Notifies as of one of the ItBeans pins is the first one of a bean structure */
	protected boolean first;
	
	/** Notifies as of one of the ItBeans pins is the last one of a bean structure */
	protected boolean last;

	/** Number of beans current iteration step */
	protected int iterationNumber;

	/** Pins of the bean */
	protected ItBeanPin[] pins;
	
	/** Number of the current bean */
	protected int beanNumber;
	
	/** true, if the bean is visible to the user */
	protected boolean visible = false;
	
	/** The listener who is interested in the events */
	protected ItBeanCommunicationListener communicationListener;
	
	/** Flag to set the bean free running */
	protected boolean freeRunning;
	
	/** Variable for assigning the accordant user level to the bean */
	protected int userLevelComplexity;

	
	// public methods
	// ----------------------------------------------------------------------------------------------------------------

	/**
	 * Initializes the bean before the main loop runs. This method must be implemented by
	 * the user.
	 */
	public abstract void initializeBean();
	
	/**
	 * This method should be overwritten
	 */
	public boolean accepts(int iterationNumber)                 { return true; };

	/**
	 * This method should be overwritten
	 */
	public boolean accepts(int iterationNumber, int levelId){ return true; };
	
	/**
	 * Return the data pool
	 *
	 * @return DataPool
	 */
    public DataPool getPool() {
		return pool;
	}
	
	/**
	 * Returns true, if the bean is connected
	 *
	 * @return boolean
	 */
    public boolean isConnected() {
		return connected;
	}
	
	/**
	 * Get the current iteration step
	 *
	 * @return int
	 */
    public int getIterationNumber() {
		return iterationNumber;
	}
	
	/**
	 * Implementation of the handling of the ItBeanCommunicationEvents. This 
	 * method is invoked by all the internal actions ones a state is occured.
	 * 
	 * @param e The event object to process.
	 */
	protected void fireCommunicationEvent(ItBeanCommunicationEvent e) {
		// With no listener registered, events are dropped without any notice.
		if (communicationListener == null) {
			return;
		}
		
		// Ids outside the four known ones fall through the switch and are not delivered.
		switch(e.getId()) {
			case ItBeanCommunicationEvent.ITERATION_COMPLETED: {
				communicationListener.beanCompleted(e);
				break;
			}
			case ItBeanCommunicationEvent.BEAN_INTERRUPTED: {
				communicationListener.beanInterrupted(e);
				break;
			}
			case ItBeanCommunicationEvent.BEAN_STARTED: {
				communicationListener.beanStarted(e);
				break;
			}
			case ItBeanCommunicationEvent.BEAN_TERMINATED: {
				communicationListener.beanTerminated(e);
				break;
			}
		}
	}
	
	/**
	 * Returns true, if the bean is the last bean of a chain
	 *
	 * @return boolean
	 */
	public boolean last(){
		return last;
	}

	/**
	 * Returns true, if the bean at el.
	 * is the last bean of a chain. Equal to last()
	 *
	 * @return boolean
	 */
	public boolean isLast(){
		return last;
	}

	/**
	 * Returns true, if the bean is the first bean
	 * of a structure
	 *
	 * @return boolean
	 */
	public boolean first(){
		return first;
	}

	/**
	 * Returns true, if the bean is the first bean
	 * of a structure at el.
	 * Equal to first()
	 *
	 * @return boolean
	 */
	public boolean isFirst(){
		return first;
	}

	/**
	 * Flag for free running mode is set
	 *
	 * @return boolean
	 */
	public boolean isFreeRunning() {
		return freeRunning;
	}
	
	/**
	 * Return the pins of the bean
	 *
	 * @return ItBeanPin[]
	 */
	public ItBeanPin[] getPins() {
		return pins;
	}
	
	/**
	 * Get the user level complexity
	 *
	 * @return int
	 */
	public int getUserLevelComplexity() {
		return userLevelComplexity;
	}

	/**
	 * Get the bean number
	 *
	 * @return int
	 */
	public int getBeanNumber() {
		return beanNumber;
	}
	
	/**
	 * Set pins
	 *
	 * @param p ItBeanPin[]
	 */
	public void setPins(ItBeanPin[] p) {
		pins = p;			
	}
	
	/**
	 * Set user level complexity
	 *
	 * @param u int
	 */
	public void setUserLevelComplexity(int u) {
		userLevelComplexity = u;			
	}
	
	/**
	 * Register a listener for inter-bean communication
	 *
	 * @param listener ItBeanCommunicationListener
	 */
	public void addItBeanCommunicationListener(ItBeanCommunicationListener listener) 
		throws TooManyListenersException {
			// A null listener is ignored, and no exception is thrown for it.
			if(listener==null) return;
			// Only one listener is held. A second, different registration throws, even if it is
			// the same object as the current one.
			if(communicationListener == null) {
				communicationListener = listener;	
			} else throw new TooManyListenersException();
	}
		
	/**
	 * Remove the listener for inter-bean communication
	 *
	 * @param listener ItBeanCommunicationListener
	 */
	public void removeItBeanCommunicationListener(ItBeanCommunicationListener listener) {
			// The listener is cleared only when the same instance is passed in; any other argument
			// leaves it registered.
			if(listener == communicationListener) communicationListener = null;
	}
	
	/**
	 * Set the free running flag
	 *
	 * @param b boolean
	 */
	public void setFreeRunning(boolean b)    { freeRunning = b; };

	/**
	 * Set the first flag
	 *
	 * @param b boolean
	 */
	public void setFirst(boolean b)          { first = b; };

	/**
	 * Set the last flag
	 *
	 * @param b boolean
	 */
	public void setLast(boolean b)           { last = b; };

	/**
	 * Set the connected flag
	 *
	 * @param b boolean
	 */
	public void setConnected(boolean b)      { connected = b; };

	/**
	 * Set the bean number
	 *
	 * @param b int
	 */
	public void setBeanNumber(int b)         { beanNumber = b; };

	/**
	 * Set the data pool
	 *
	 * @param p DataPool
	 */
	public void setPool(DataPool p)          { pool = p; };

	/**
	 * Set the current iteration number
	 *
	 * @param i int
	 */
	public void setIterationNumber(int i)    { iterationNumber = i; };

	
	// runnable
	// ----------------------------------------------------------------------------------------------------------------
	
	public abstract void makeVisible();
	
	public abstract void makeInvisible();

	public abstract void startIteration();
		
	protected abstract void mainloop();
	
	public Thread getRunner() {
		if(runner != null) 
			return runner;
		else 
			return null;
	}

	/**
	 * This is the main-loop of the bean.
	 */
	public void run() {
		// initializeBean always completes before mainloop begins, and both run on the runner
		// thread, not on the caller's.
		initializeBean();
		mainloop();
	}
	
	/**
	 * Start the bean
	 */
    public void start() {
		// Each call makes a new thread for this bean, and the old reference in runner is
		// overwritten without being stopped.
		runner = new Thread(this);
		runner.start();
	}

	/**
	 * Stop the bean
	 */
  	@SuppressWarnings("deprecation")
	public void stop() {
		// Calling stop before start, or calling it twice, does nothing.
		if(runner == null) return;
		// Thread.stop is deprecated and ends the thread at whatever point it has reached, so
		// mainloop may be left halfway through a step.
		runner.stop();
		runner = null;
	}
}
