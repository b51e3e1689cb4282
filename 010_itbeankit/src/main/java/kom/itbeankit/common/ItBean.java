package kom.itbeankit.common;

/** 
 * Standard abstract Class ItBean
 *
 * ItBean is the standard abstraction for image processing beans.  A general
 * image processing system can be constructed by using ItBean-components.
 *
 * ItBean defines general attributes for all ItBeans:
 * Iteration Number: 
 *   Many ItBeans can process only one image or parts of an image at a time 
 *   (for example, preparation, segmentation, feature-extraction). 
 *   Others need an image sequence such as objecthypothesis and tracking, 
 *   which need more than one image for operation. 
 *   ItBean follows a running process number, implemented in every bean. 
 *
 * Datapin:
 *   Input and output streams can be connected to other ItBeans and can
 *   transmit specific information.
 *
 * A new ItBean implements:
 *   -  public void startIteration()
 *   -  public abstract void initializeBean()
 *   -  protected abstract void mainloop():
 *      Each bean loops on a main function.
 *   -  makeVisible and makeInvisible() of the bean.
 */

public abstract class ItBean implements StandardBean, Runnable {
    
    protected int beanNumber;
    protected int userLevelComplexity;
    protected int iterationNumber;
    
    protected DataPool pool;
    protected ItBeanPin[] pins;
    
    protected boolean first, last, connected, freeRunning;
    
    protected ItBeanCommunicationListener communicationListener;
    
    /**
     * Set by start() and cleared by stop(); it stays null until a thread has been started.
     */
    protected Thread runner;
    
    protected boolean visible = false;
        
    /** Creates new ItBean */
    
    public ItBean() {
    }
    
    /** This Abstract method is to make the Bean invisible.
     */
    public abstract void makeInvisible();
    
    /** This Abstract method is to make the Bean visible. When no Bean
     * Tree is defined for a running process, the beans can be shown over this
     * method.
     */
    public abstract void makeVisible();
    
    public int getBeanNumber() {
        return this.beanNumber;
    }
    
    public int getUserLevelComplexity() {
        return this.userLevelComplexity;
    }
    
    public boolean isFreeRunning() {
        return this.freeRunning;
    }
    
    /** first() - asks if this bean is the first bean of a bean list
     */
    public boolean first() {
        return this.first;
    }
    
    /** last() - asks if this bean is the last bean of a bean list
     */
    public boolean last() {
        return this.last;
    }
    
    /** By default every iteration is accepted.
     */
    public boolean accepts(int iterationNumber) {
        // Always true whatever the number; a subclass overrides this to restrict the iterations it
        // takes.
        return true;
    }
    
    /**
     * Always true; both bounds are ignored.
     */
    public boolean accepts(int startIteration, int stopIteration) {
        return true;
    }
    
    public int getIterationNumber() {
        return this.iterationNumber;
    }
    
    /** Returns the pins this bean is connected through.
     */
    public ItBeanPin[] getPins() {
        return this.pins;
    }
        
    /** getPool returns a reference to the shared DataPool-object.
     */
    public DataPool getPool() {
        return this.pool;
    }
        
    /** To connect (disconnect) the bean to the BeanTree
     * the ItBean can be connected =true or disconnected = false
     */
    public boolean isConnected() {
        return this.connected;
    }
    
    /** Only a single listener is supported.
     */
    public void addItBeanCommunicationListener(ItBeanCommunicationListener listener) throws java.util.TooManyListenersException {
        // A null listener is ignored. A second non-null listener throws, even if it is the one
        // already registered.
        if (listener != null) {
            if (this.communicationListener == null) {
                this.communicationListener = listener;
            } else {
                throw new java.util.TooManyListenersException();
            }
        }
    }
    
    public void removeItBeanCommunicationListener(ItBeanCommunicationListener listener) {
        // Only the registered instance is removed. Any other argument, including null while one is
        // set, leaves it in place.
        if (listener == this.communicationListener) {
            this.communicationListener = null;
        }
    }
    
    protected void fireCommunicationEvent( ItBeanCommunicationEvent aBeanEvent ) {
        // Without a listener, events are dropped. The listener runs on the caller's thread and is
        // picked by id: 1003 started, 1001 terminated, 1002 completed, 1000 interrupted. Other ids
        // are ignored.
        if (this.communicationListener != null) {
            switch (aBeanEvent.getId()) {
                case 1003:
                    this.communicationListener.beanStarted(aBeanEvent);
                    break;
                case 1001:
                    this.communicationListener.beanTerminated(aBeanEvent);
                    break;
                case 1002:
                    this.communicationListener.beanCompleted(aBeanEvent);
                    break;
                case 1000:
                    this.communicationListener.beanInterrupted(aBeanEvent);
                    break;
                default:
                    break;
            }
        }
    }
    
    protected abstract void mainloop();
    
    /** 
     *  initializeBean() - here initializing data for ItBeans (textarea, buttons, ...) 
     *  and for connection between beans (inputstream, outputstream, pipes)
     *  
     */
    public abstract void initializeBean();
    
    public boolean isLast(){ return this.last;}
    public boolean isFirst(){return this.first;}
    
    public void setPins(ItBeanPin[] pins) {this.pins = pins;}
    
    public void setUserLevelComplexity(int level){this.userLevelComplexity = level;}
    
    public void setFreeRunning(boolean isFreeRunning) {
        this.freeRunning = isFreeRunning;
    }
    
    public void setFirst(boolean first) {
        this.first = first;
    }
    
    public void setLast(boolean last) {
        this.last = last;
    }
    
    public void setConnected(boolean isConnected) {
        this.connected = isConnected;
    }
    
    public void setBeanNumber(int beanNumber){this.beanNumber = beanNumber;}
    
    /**
     *	Every Bean is able to administrate a global datapool
     */
    public void setPool(DataPool pool){this.pool = pool;}
    
    public void setIterationNumber(int iteration){this.iterationNumber = iteration;}
    
    public Thread getRunner() {
        // Returns null before start() and after stop().
        if (runner != null) return this.runner;
        return null;
    }
    
    public abstract void startIteration();
    
    /** Runs initializeBean() and then mainloop() in the bean's thread. */
    public void run() {
        // initializeBean must come first so mainloop works on initialized data; both run on the
        // runner thread, not on the caller's.
        initializeBean();
        mainloop();
    }
    
    public void start() {
        // Each call makes a new thread, and runner refers only to the last one.
        runner = new Thread(this);
        runner.start();
    }
    
    public void stop() {
        if (runner != null) {
            runner.stop();
            // Clearing runner makes a repeated stop() do nothing.
            runner = null;
        }
    }
}
