package kom.itbeankit.common;

import java.util.EventListener;

/** Interface ItBeanCommunicationListener
 *
 * The four methods defined by the ItBeanCommunicationListener interface are:
 *
 * Method 	                    Description
 * beanStarted() 	      Invoked when the bean with the specific beannumber is started.
 * beanTerminated() 	  Invoked when the bean with the specific beannumber is terminated.
 * beanCompleted() 	      Invoked when the bean with the specific beannumber is completed its job.
 * beanInterrupted() 	  Invoked when the bean with the specific beannumber is interrupted.
 */

public interface ItBeanCommunicationListener extends EventListener {

    /**
     * Called from ItBean.fireCommunicationEvent on the firing thread, chosen by event id: 1003
     * started, 1001 terminated, 1002 completed, 1000 interrupted.
     */
    void beanStarted( ItBeanCommunicationEvent e);

    void beanTerminated( ItBeanCommunicationEvent e);

    void beanCompleted( ItBeanCommunicationEvent e);

    void beanInterrupted( ItBeanCommunicationEvent e);
    
}
