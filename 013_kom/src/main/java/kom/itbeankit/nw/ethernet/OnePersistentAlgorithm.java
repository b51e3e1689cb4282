/*
 * Simulates one host's 1-persistent CSMA/CD Ethernet behaviour as a state machine driven by status
 * codes. Each processStatus call takes the host's last received DataEvent as the bus signal, where
 * null means the bus is quiet. It dispatches on the current status, updates the host's flags and
 * counters, sets host.sendDataEvent for the next step and picks the next status through
 * host.onStatus. A send goes from carrier sense to data units, then optional padding, then
 * completion. A signal seen while sending triggers a noise burst and a backoff countdown. setHost
 * must be called before processStatus, and cleanup drops both references.
 */
package kom.itbeankit.nw.ethernet;

import java.util.Random;

import kom.itbeankit.common.message.MessageEvent;

class OnePersistentAlgorithm implements AlgorithmInterface, EthernetInterface {
   protected Random  random  = new Random();
   protected Host     host;
   protected DataEvent  dataEvent;

   public void setHost(Host host) {
      this.host = host;
   }

   public void cleanup() {
      host = null;
      dataEvent = null;
   }

   /**
    * Status codes map to handlers as follows: 0 idle, 1 countdown, 2 carrier sense, 11 and 12
    * receiving data or padding, 13 sending data, 14 sending pad and 15 sending noise; any other
    * code does nothing, so host.onStatus is not called for it.
    */
   public void processStatus(int status) {
      // Must be refreshed before the dispatch, because every handler and helper reads dataEvent as
      // the current bus signal.
      dataEvent = host.oldReceiveDataEvent;
      switch(status) {
         case 0:
            onIdle();
            break;
         case 1:
            onCountdown();
            break;
         case 2:
            onCarrierSense();
            break;
         case 11:
            onReceiving();
            break;
         case 12:
            onReceiving();
            break;
         case 13:
            onSendingData();
            break;
         case 14:
            onSendingPad();
            break;
         case 15:
            onSendingNoise();
            break;
      }
   }

   // ------------------------------------------
   //  Functions for Each Status
   // ------------------------------------------

   void onIdle() {
      // An incoming frame addressed here takes priority over a pending send; with neither, the
      // host stays in status 0.
      host.carrierSense = 0;
      host.collisionDetect = 0;
      host.sendDataEvent = null;
      if( isNewFrameReceived() ) {
         msg(710,
             "begin receiving from host" + dataEvent.getSourceHost() + ".");
         beginReceiving();
      }
      else if( isDataToSend() ) {
         host.carrierSense = 1;
         msg(710,
             "sensing carrier.");
         host.onStatus(2);
      }
      else {
         host.onStatus(0);
      }
   }

   void onCarrierSense() {
      host.carrierSense = 1;
      host.collisionDetect = 0;
      host.sendDataEvent = null;
      // While the bus is busy, the host keeps sensing every step with carrierSense 2 and transmits
      // as soon as the signal drops, which is the 1-persistent rule.
      if( dataEvent != null ) {  // = signal is ON
         host.carrierSense = 2;
         if( isNewFrameReceived() ) {
            msg(711,
                "abort sensing carrier, \n   " +
                "begin receiving from host" + dataEvent.getSourceHost() + ".");
            beginReceiving();
         }
         else {
            msg(711,
                "bus is busy, \n   " +
                "continue sensing carrier.");
            host.onStatus(2);
         }
      }
      else if( isDataToSend() ) {
         int frameSize = host.frameSize;
         // A short frame with padding enabled is announced at normal size, while
         // remainingSendDataSize still counts the real host.frameSize; for example, frameSize 8
         // gives 7 remaining after this first unit.
         if( frameSize == FRAME_SIZE_SHORT  &&  host.usePadField )
            frameSize = FRAME_SIZE_NORMAL;
         host.sendDataEvent = new DataEvent(host, DATA_TYPE_DATA, frameSize,
                                            host.ID, host.destinationHost, true, false);
         host.remainingSendDataSize = host.frameSize - 1;
         host.sentDataSize++;
         host.carrierSense = 0;
         host.collisionDetect = 1;
         msg(710,
             "bus is free, \n   begin sending to " + getDestinationString(host.destinationHost) + ".");
         host.onStatus(13);
      }
      else {
         msg(711,
             "nothing to do, going idle.");
         host.onStatus(0);
      }
   }

   /**
    * A pending countdown runs one unit per step; for example, countdownTime 3 gives three more
    * status-1 steps and then carrier sense. An arriving frame cuts the countdown short.
    */
   void onCountdown() {
      host.carrierSense = 0;
      host.collisionDetect = 0;
      host.sendDataEvent = null;
      if( isNewFrameReceived() ) {
         msg(710,
             "abort countdown, \n   " +
             "begin receiving from host" + dataEvent.getSourceHost() + ".");
         beginReceiving();
      }
      else if( host.countdownTime > 0 ) {
         host.countdownTime--;
         host.onStatus(1);
      }
      else if( isDataToSend() ) {
         host.carrierSense = 1;
         msg(710,
             "sensing carrier.");
         host.onStatus(2);
      }
      else {
         msg(711,
             "nothing to do, going idle.");
         host.onStatus(0);
      }
   }

   void onReceiving() {
      host.carrierSense = 0;
      host.collisionDetect = 0;
      host.sendDataEvent = null;

      if( dataEvent != null ) {  // = signal is ON
         if( isDataEventForHost()  &&
           ( dataEvent.getDataType() == DATA_TYPE_DATA  ||
             dataEvent.getDataType() == DATA_TYPE_PADDING ) ) {
            // Units are counted only while they come from the host whose frame was started in
            // beginReceiving. When the remaining count reaches zero, the frame counts as received
            // only if that last event has its stop bit set.
            if(dataEvent.getSourceHost() == host.sourceHost) {
               // Process Bit Data
               host.bufferedReceivedDataSize++;
               host.remainingReceiveDataSize--;
               if(host.remainingReceiveDataSize > 0) {
                  if(dataEvent.getDataType() == DATA_TYPE_DATA)
                     host.onStatus(11);
                  else
                     host.onStatus(12);
               }
               else if( dataEvent.hasStopBit() ) {
                  // Only a completed frame adds its buffered units to receivedDataSize; aborted
                  // frames are dropped.
                  host.receivedDataSize += host.bufferedReceivedDataSize;
                  msg(710,
                      "complete receiving from host" + host.sourceHost + ".");
                  abortReceiving();
               }
               else {  // Stop Bit is not received.
                  msg(712,
                      "abort receiving from host" + host.sourceHost + ".");
                  abortReceiving();
               }
            }
            else if( dataEvent.hasStartBit() ) {  // frame from another host starts
               // A start bit from a different source restarts reception on the new frame and
               // replaces host.sourceHost.
               beginReceiving();
               msg(710,
                   "begin receiving from host" + dataEvent.getSourceHost() + ".");
            }
            else {  // ignored
               abortReceiving();
            }
         }
         else {
            // Reached when the unit is addressed to another host or is neither data nor padding,
            // for example a collision burst.
            msg(712,
                "corrupt data received,\n   " +
                "abort receiving from host" + host.sourceHost + ".");
            abortReceiving();
         }
      }
      else {  // reception interrupted
         msg(712,
             "reception interrupted,\n   " +
             "abort receiving from host" + host.sourceHost + ".");
         abortReceiving();
      }
   }

   void onSendingData() {
      host.carrierSense = 0;
      host.collisionDetect = 1;
      host.sendDataEvent = null;
      // Any signal on the bus while this host transmits is treated as a collision.
      if( dataEvent != null ) {  // = signal is ON
         msg(712,
             "collision detected, \n   " +
             "abort sending and begin\n   " +
             "sending noise burst.");
         collisionDetect();
      }
      else if( host.frameSize == FRAME_SIZE_SHORT  &&  host.usePadField  &&  host.remainingSendDataSize == 1 ) {
         host.remainingSendDataSize = 40;
         host.sentDataSize++;
         host.sendDataEvent = new DataEvent(host, DATA_TYPE_PADDING, FRAME_SIZE_NORMAL,
                                            host.ID, host.destinationHost, false, false);
         msg(711,
             "frame too short,\n   " +
             "sending pad field.");
         host.onStatus(14);
      }
      else {
         host.sentDataSize++;
         host.remainingSendDataSize--;
         if(host.remainingSendDataSize <= 0) {
            msg(710,
                "complete sending to" + getDestinationString(host.destinationHost) + ".");
            sendLastData();
         }
         else {
            host.sendDataEvent = new DataEvent(host, DATA_TYPE_DATA, FRAME_SIZE_NORMAL,
                                               host.ID, host.destinationHost, false, false);
            host.onStatus(13);
         }
      }
   }

   void onSendingPad() {
      host.carrierSense = 0;
      host.collisionDetect = 1;
      host.sendDataEvent = null;

      if( dataEvent != null ) {  // = signal is ON
         msg(712,
             "collision detected, \n   " +
             "abort sending and begin\n   " +
             "sending noise burst.");
         collisionDetect();
      }
      else {
         host.sentDataSize++;
         host.remainingSendDataSize--;
         if( host.remainingSendDataSize <= 0 ) {
            msg(710,
                "complete sending to" + getDestinationString(host.destinationHost) + ".");
            sendLastData();
         }
         else {
            host.sendDataEvent = new DataEvent(host, DATA_TYPE_PADDING, FRAME_SIZE_NORMAL,
                                               host.ID, host.destinationHost, false, false);
            host.onStatus(14);
         }
      }
   }

   void onSendingNoise() {
      host.carrierSense = 0;
      host.collisionDetect = 2;
      host.sendDataEvent = null;

      // The noise burst runs until remainingSendDataSize reaches zero. Then the host either starts
      // a backoff countdown or, at maxCollisionCount, resets the collision count and gives up on
      // the frame.
      if( host.remainingSendDataSize <= 0 ) {
         host.collisionDetect = 0;
         if( host.collisionCount < host.maxCollisionCount ) {
            host.countdownTime = getBackoffTime();
            msg(710,
                "begin countdown.");
            host.onStatus(1);
         }
         else {
            host.collisionCount = 0;
            msg(712,
                "too many collisions,\n   discard frame.");
            endSending();
         }
      }
      else {
         host.sentDataSize++;
         host.remainingSendDataSize--;
         host.sendDataEvent = new DataEvent(host, DATA_TYPE_COLLISION, 56,
                                            host.ID, 0, false, false);
         host.onStatus(15);
      }
   }

   // ------------------------------------------
   //  Service Functions
   // ------------------------------------------

   boolean isNewFrameReceived() {
      boolean result = false;
      // A new frame must be a data unit with its start bit set, addressed to this host or to
      // destination 0.
      if( dataEvent != null  &&
          dataEvent.getDataType() == DATA_TYPE_DATA  &&
          dataEvent.hasStartBit()  &&
          isDataEventForHost() ) {
         result = true;
      }
      return result;
   }

   boolean isDataToSend() {
      boolean result = false;
      // A destination of -1, which endSending sets, means there is nothing to send.
      if( host.destinationHost != -1  &&  host.frameSize > 0 ) {
         result = true;
      }
      return result;
   }

   void beginReceiving() {
      // The start unit counts as already received, so a frame of data size 8 leaves
      // bufferedReceivedDataSize 1 and remainingReceiveDataSize 7.
      host.sourceHost = dataEvent.getSourceHost();
      host.bufferedReceivedDataSize = 1;
      host.remainingReceiveDataSize = dataEvent.getDataSize() - 1;
      host.onStatus(11);
   }

   void abortReceiving() {
      host.bufferedReceivedDataSize = 1;
      host.remainingReceiveDataSize = 0;
      host.onStatus(0);
   }

   boolean isDataEventForHost() {
      // Destination 0 is accepted by every host; getDestinationString shows it as "all".
      if( dataEvent.getDestinationHost() != host.ID  &&
          dataEvent.getDestinationHost() !=   0 )
         return false;
      else
         return true;
   }

   void collisionDetect() {
      // Each collision raises collisionCount, which sets the backoff range. The remaining count of
      // 23 plus this unit gives a 24-unit burst.
      host.collisionDetect = 2;
      host.collisionCount++;
      // noise burst: this unit plus 23 more
      host.remainingSendDataSize = 23;
      host.sentDataSize++;
      host.sendDataEvent = new DataEvent(host, DATA_TYPE_COLLISION, FRAME_SIZE_NOISE,
                                         host.ID, 0, false, false);
      host.onStatus(15);
   }

   void sendLastData() {
      // The closing event passes the flag pair (false, true), the reverse of the opening event's
      // (true, false); reception checks hasStopBit on the last unit. Success also clears the
      // collision count.
      host.sendDataEvent = new DataEvent(host, DATA_TYPE_DATA, host.frameSize,
                                         host.ID, host.destinationHost, false, true);
      host.collisionDetect = 0;
      host.collisionCount = 0;
      endSending();
   }

   void endSending() {
      // With autoRepeat, the same destination is sent again after a random 0–49 step wait.
      // Otherwise, clearing the destination to -1 makes isDataToSend false.
      if( host.autoRepeat ) {
         host.countdownTime = getRandomTime();
         host.onStatus(1);
      }
      else {
         host.setDestinationHost(-1);
         host.onStatus(0);
      }
   }

   int getRandomTime() {
      // Truncating Math.random() * 49.99 yields an integer from 0 to 49.
      return (int)( Math.random() * 49.99 );
   }

   int getRandomTime(double param) {
      return (int)( Math.random() * param );
   }

   int getBackoffTime() {
      // The limit is 2 raised to collisionCount, and the result ranges from 0 to limit + 49; for
      // example, 3 collisions give limit 8 and a wait of 0 to 57.
      int temp = 1;
      int limit;
      for( int i=0; i<host.collisionCount; i++ ) {
         temp = temp * 2;
      }
      limit = temp;
      return (int)( Math.random() * (limit + 49.99) );
   }

   void msg(int code, String text) {
      // Each call replaces host.msgEvent, so when several messages occur in one step only the last
      // one remains.
      host.msgEvent = new MessageEvent( host, 701,
                                             code, "host" + host.ID, text );
   }

   String getDestinationString(int destination) {
      // A destination of 0 renders as "all".
      if(destination == 0)
         return "all";
      else
         return "host" + new Integer(host.destinationHost).toString();
   }
}
