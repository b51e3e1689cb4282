/*
 * Runs a selective-repeat sliding window on top of Protocol. Each Work() call handles one event
 * chosen by m_Event. m_Buffer1 keeps frames that were sent but not yet acknowledged, and m_Buffer2
 * keeps received frames until they can be delivered in order. Each sent frame has its own timer
 * keyed by its sequence number, so a timeout resends only that frame.
 */
import misc.Debug;

import types.DataClass;
import types.Rahmen;

class SelectiveRepeat extends Protocol {

    /** sequence number of the last ACK sent, -1 before the first one */
    int m_iLastAckSend;


/*********** Konstruktor **************/

    public SelectiveRepeat(Computer comp) {

        super(comp);


        sendWindow    = new DataClass(8,4);
        // Each buffer is capped at its window's maximum size, so it can hold every frame the
        // window allows to be outstanding.
        m_Buffer1.setMaxSize(sendWindow.maxWindowSize());

        receiveWindow = new DataClass(8,4);
        m_Buffer2.setMaxSize(receiveWindow.maxWindowSize());

        sendWindow.lowerBound(0);
        sendWindow.upperBound(0);
        receiveWindow.lowerBound(0);
        receiveWindow.upperBound(0);

        m_iTimeSteps    = 4;
        m_iLastAckSend = -1;
    }


/*********** Methode Arbeiten der Eigenschaften *******/

    public void Work() {

        int j,start,End;
        Rahmen frame;
        switch (m_Event) {
            case 0: // send the next frame
              if ( sendWindow.windowSize() < sendWindow.maxWindowSize() ) {
                  // A frame already buffered under this sequence number is sent again, instead of
                  // new data being taken from the computer.
                  if ((frame = m_Buffer1.getFrame(sendWindow.upperBound()))==null) {
                      frame =  new Rahmen(sendWindow.upperBound(),-1,0,m_Computer.getData());
                      m_Buffer1.addFrame(frame);
                  }
                  frame.repair();
                  m_Computer.lowerLayerSend(frame);
                  m_Computer.timer().insertTimer(sendWindow.upperBound(),m_iTimeSteps);
                  sendWindow.incUpperBound(1);
              }
              break;
            case 1: // deliver buffered frames in order
                boolean delivered = false;

                // Only an unbroken run starting at the lower bound is delivered. For example, with
                // frames 2, 3 and 5 buffered and lower bound 2, frames 2 and 3 are delivered and 5
                // waits.
                while ( m_Buffer2.findFrame(receiveWindow.lowerBound()) ) {
                    frame = m_Buffer2.getFrame(receiveWindow.lowerBound());
                    m_Buffer2.removeFrame(receiveWindow.lowerBound());
                    m_Computer.writeData(frame.data());
                    m_iLastAckSend = receiveWindow.lowerBound();
                    receiveWindow.incLowerBound(1);
                    delivered = true;
                }
                if ( delivered )
                 m_Computer.lowerLayerSend(new Rahmen(0,m_iLastAckSend,1));
                break;

            case 2: // frame arrived
                if (m_Frame.iKind() == 0) { // data frame

                  start = receiveWindow.lowerBound();
                  End   = receiveWindow.add(receiveWindow.lowerBound(),receiveWindow.maxWindowSize());

                  // A frame is stored only if it is new and lies within one window of the lower
                  // bound. Duplicates and out-of-window frames instead repeat the last
                  // acknowledgement, which is -1 if none has been sent yet.
                  if ( !m_Buffer2.findFrame(m_Frame.seqNr()) &&
                         (receiveWindow.isBetween(start,End,m_Frame.seqNr()))) {
                      m_Buffer2.addFrame(m_Frame);
                      receiveWindow.incUpperBound(1);
                  } else {
                      m_Computer.lowerLayerSend(new Rahmen(0,m_iLastAckSend,1));
                  }
                }

                if (m_Frame.iKind() == 1) { // acknowledgement
                    j = m_Frame.seqNrAck();
                    // Walks down from the acknowledged number, releasing each buffered frame and
                    // its timer, until a frame is missing. For example, an ACK for 5 with 3, 4 and
                    // 5 buffered removes all three and moves the lower bound up by 3.
                    while (m_Buffer1.removeFrame(j)) {
                        m_Computer.timer().removeTimer(j);
                        sendWindow.incLowerBound(1);
                        j = sendWindow.subtract(j,1);
                    }
                }
                break;

            case 4: // timeout: resend the frame
                  // m_iPar1 is the sequence number whose timer expired. Only that frame is resent,
                  // and its timer is restarted.
                  frame = m_Buffer1.getFrame(m_iPar1);
                  frame.repair();
                  m_Computer.lowerLayerSend(frame);
                  m_Computer.timer().insertTimer(m_iPar1,m_iTimeSteps);
                  break;
        }

        if ( sendWindow.windowSize() > sendWindow.maxWindowSize() ) {
            Debug.out("Fehler");
        }
    }


/*********** Methode der Schnittstelle *******************/

    public int anzBuffered(){
        return(sendWindow.windowSize());
    }
}
