/*
 * Receives the actions of an ItBeanFrame, with one method for each event ID of ItBeanFrameEvent;
 * the frame's fireFrameEvent chooses the method from the event's ID. The frame keeps a single
 * listener, so one implementation takes all eighteen kinds, and the event's command carries
 * details such as a save path.
 */
package kom.itbeankit.common.itbeanframe;

import java.util.EventListener;

/**
 * This interface should be implemented by objects which want to receive the 
 * events of an ItBeanFrame
 */
public interface ItBeanFrameListener extends EventListener {
   public void newFile(ItBeanFrameEvent e);
   public void stop(ItBeanFrameEvent e);
   public void play(ItBeanFrameEvent e);
   public void pause(ItBeanFrameEvent e);
   public void hide(ItBeanFrameEvent e);
   public void backwards(ItBeanFrameEvent e);
   public void forwards(ItBeanFrameEvent e);
   public void toBegin(ItBeanFrameEvent e);
   public void openURL(ItBeanFrameEvent e);
   public void save(ItBeanFrameEvent e);
   public void saveAs(ItBeanFrameEvent e);
   public void exit(ItBeanFrameEvent e);
   public void levelUp(ItBeanFrameEvent e);
   public void levelDown(ItBeanFrameEvent e);
   public void languageChanged(ItBeanFrameEvent e);
   public void explanationChanged(ItBeanFrameEvent e);
   public void guidedTour(ItBeanFrameEvent e);
   public void about(ItBeanFrameEvent e);
}
