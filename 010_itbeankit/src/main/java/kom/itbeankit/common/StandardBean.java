package kom.itbeankit.common;

/** 
 * Standard interface StandardBean
 *
 * StandardBean is the standard interface for image processing beans.  A general
 * image processing system can be constructed by using StandardBean-components.
 *
 * StandardBean defines general attributes for all StandardBeans:
 * IterationNumber: 
 *   Many StandardBeans can process only one image or parts of an image at a time 
 *   (for example, preparation, segmentation, feature-extraction). 
 *   Others need an image sequence such as objecthypothesis and tracking, 
 *   which need more than one image for operation. 
 *   StandardBean follows a running process number, implemented in every bean. 
 *
 * Datapin:
 *   Input and output streams can be connected to other StandardBeans and
 *   can transmit specific information.
 */

public interface StandardBean {
    
    /** This nonstatic method is to return the predefined beannumber.
     */
    public int getBeanNumber();
    
    /** This nonstatic method is to return the predefined userlevelComplexity.
     */
    public int getUserLevelComplexity();
    
    /** This nonstatic method is to ask if the Bean is working free-running.
     */
    public boolean isFreeRunning();
    
    /** This nonstatic method is to ask if the Bean is the first in chain.
     */
    public boolean first();
    
    /** This nonstatic method is to ask if the Bean is the last in chain.
     */
    public boolean last();
    
    /** Whether the bean works on the given iteration.
     */
    public boolean accepts(int iterationNumber);
    
    /** Or an interval of iterations n1, n2.
     */
    public boolean accepts(int startIteration, int stopIteration);
    
    /** This nonstatic method is to return the iteration of the running beans.
     */
    public int getIterationNumber();
    
    /** The connection between two Beans is via input/output pins.
     */
    public ItBeanPin[] getPins();
    
    /** This nonstatic method is to set the predefined beannumber.
     */
    public void setBeanNumber(int beanNumber);
    
    /** Beans can work free running or with constant iteration or time-
     * dependencies.
     */
    public void setFreeRunning(boolean freeRunning);
    
    /** To connect (disconnect) the bean to the BeanTree.
     * the Bean can be connected =true or disconnected = false.
     */
    public void setConnected(boolean connected);
    
    /** Marks the Bean as the first in chain.
     */
    public void setFirst(boolean first);
    
    /** Marks the Bean as the last in chain.
     */
    public void setLast(boolean last);
    
    /** This nonstatic method is to set the actual iterationnumber.
     */
    public void setIterationNumber(int iterationNumber);
    
    /** This nonstatic method is to make the Bean visible. When no Bean
     * Tree is defined for a running process, the beans can be shown over this
     * method.
     */
    public void makeVisible();
    
    /** This nonstatic method is to make the Bean invisible.
     */
    public void makeInvisible();
    
    /** Sets the input and output pins of the bean.
     */
    public void setPins(ItBeanPin[] pins );
    
    /** Every bean shares a datapool with the connected beans.
     */
    public void setPool( DataPool pool );
    
    /** Starts the bean.
     */
    public void start();
    
    /** Starts the bean processing of an iteration.
     */
    public void startIteration();
}
