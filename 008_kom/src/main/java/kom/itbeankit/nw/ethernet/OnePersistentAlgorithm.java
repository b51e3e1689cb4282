package kom.itbeankit.nw.ethernet;

import java.util.Random;

import kom.itbeankit.common.message.MessageEvent;

/**
 * The 1-persistent algorithm.
 *
 */
class OnePersistentAlgorithm implements AlgorithmInterface, EthernetInterface {

    /**
     * Random source held per instance; the random times below use Math.random() instead.
     */
    protected Random random = new Random();
    protected Host host;
    protected DataEvent dataEvent;

    public void setHost(Host host) {
	this.host = host;
    }

    public void cleanup() {
	host = null;
	dataEvent = null;
    }

    public void processStatus(int status) {

	// Every handler reads the event latched here; null means nothing arrived on the bus this step.
	dataEvent = host.oldReceiveDataEvent;

	// Status codes set via host.onStatus(); unknown codes are ignored and leave the host state
	// unchanged.
	switch ( status ) {

		case 0:
			onIdle();
			break;

		case 1:
			onCountdown();
			break;

		case 2:
			onCarrierSense();
			break;

		// Both receive states share one handler; 11 and 12 only record whether data (type 2) or
		// pad (type 3) was last received.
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

		default:
			break;
	}
    }

    void onIdle() {
	host.carrierSense = 0;
	host.collisionDetect = 0;
	host.sendDataEvent = null;

	// An incoming frame addressed to this host takes priority over pending outgoing data.
	if ( isNewFrameReceived() ) {
	    msg(710, "begin receiving from host" + dataEvent.getSourceHost() + ".");
	    beginReceiving();
	}
	else if ( isDataToSend() ) {

	    // Sense carrier.
	    host.carrierSense = 1;
	    msg(710, "sensing carrier.");
	    host.onStatus(2);
	}
	else
	    host.onStatus(0);
    }

    void onCarrierSense() {
	host.carrierSense = 1;
	host.collisionDetect = 0;
	host.sendDataEvent = null;

	// Bus busy?
	if ( dataEvent != null ) {
	    // Any event on the bus marks the carrier busy, even one not addressed to this host.
	    host.carrierSense = 2;

	    if ( isNewFrameReceived() ) {
		// Another host started sending a frame for us -
		// keep our message for later and start receiving.
		msg(711, "abort sensing carrier, \n   begin receiving from host" + dataEvent.getSourceHost() + ".");
		beginReceiving();
	    }
	    else {
		msg(711, "bus is busy, \n   continue sensing carrier.");
		host.onStatus(2);
	    }
	}
	else {
	    if ( isDataToSend() ) {
		// A 12 bytes frame is announced with a size of 56 when the
		// usePadField flag is set; the pad field itself is sent
		// afterwards by onSendingData() and onSendingPad().
		int size = host.frameSize;
		// Example: a 12 unit frame with padding announces 56, so the receiver's countdown covers
		// data plus 44 pad units.
		if (size == 12 && host.usePadField)
			size = 56;

		// Send data to destination host.
		host.sendDataEvent = new DataEvent(host, 2, size, host.ID, host.destinationHost, true, false);
		// The first unit goes out with this start-bit event, so one fewer remains; a frame of 1
		// leaves 0 remaining.
		host.remainingSendDataSize = host.frameSize - 1;
		host.sentDataSize ++;

		// Check for collisions.
		host.carrierSense = 0;
		host.collisionDetect = 1;
		msg(710, "bus is free, \n   begin sending to " + getDestinationString(host.destinationHost) + ".");

		// Toggle the status.
		host.onStatus(13);
	    }
	    else {
		msg(711, "nothing to do, going idle.");
		host.onStatus(0);
	    }
	}
    }

    void onCountdown() {
	host.carrierSense = 0;
	host.collisionDetect = 0;
	host.sendDataEvent = null;

	// Abort countdown if another host starts sending.
	if ( isNewFrameReceived() ) {
	    msg(710, "abort countdown, \n   begin receiving from host" + dataEvent.getSourceHost() + ".");
	    beginReceiving();
	}
	else {
	    // Check for more to count down?
	    if ( host.countdownTime > 0 ) {
		// Yes.
		host.countdownTime --;
		host.onStatus(1);
	    }
	    else {
		if ( isDataToSend() ) {
		    // Sense carrier before sending.
		    host.carrierSense = 1;
		    msg(710, "sensing carrier.");
		    host.onStatus(2);
		}
		else {
		    msg(711, "nothing to do, going idle.");
		    host.onStatus(0);
		}
	    }
	}
    }

    void onReceiving() {
	host.carrierSense = 0;
	host.collisionDetect = 0;
	host.sendDataEvent = null;

	if ( dataEvent != null ) {
	    if ( isDataEventForHost() &&
		 ( dataEvent.getDataType() == 2 ||
		   dataEvent.getDataType() == 3 ) ) {
		// Only events from the host whose frame is being received are counted; other sources
		// either restart or abort reception.
		if ( dataEvent.getSourceHost() == host.sourceHost ) {
		    host.bufferedReceivedDataSize ++;
		    host.remainingReceiveDataSize --;
		    if ( host.remainingReceiveDataSize > 0 ) {
			if ( dataEvent.getDataType() == 2 )
			    host.onStatus(11);
			else
			    host.onStatus(12);
		    }
		    else {
			// Buffered units are committed to receivedDataSize only when the last event carries
			// the stop bit.
			if ( dataEvent.hasStopBit() ) {
			    // Commit data
			    host.receivedDataSize += host.bufferedReceivedDataSize;
			    msg(710, "complete receiving from host" + host.sourceHost + ".");
			    abortReceiving();
			}
			else {
			    // End of data but no stop bit
			    // received - abort receiving
			    // (and do not commit pending
			    // buffered data).
			    msg(712, "abort receiving from host" + host.sourceHost + ".");
			    abortReceiving();
			}
		    }
		}
		else {
		    if ( dataEvent.hasStartBit() ) { // Other host restarts sending.
			beginReceiving();
			msg(710, "begin receiving from host" + dataEvent.getSourceHost() + ".");
		    }
		    else {
			abortReceiving(); // Abort receiving in case of data error.
		    }
		}
	    }
	    else {
		// Data corruption - abort receiving
		// (and do not commit pending
		// buffered data).
		msg(712, "corrupt data received,\n   abort receiving from host" + host.sourceHost + ".");
		abortReceiving();
	    }
	}
	else {
	    // Data lost - abort receiving
	    // (and do not commit pending
	    // buffered data).
	    msg(712, "reception interrupted,\n   abort receiving from host" + host.sourceHost + ".");
	    abortReceiving();
	}
    }

    void onSendingData() {
	host.carrierSense = 0;
	host.collisionDetect = 1;
	host.sendDataEvent = null;

	// Detect collision?
	if ( dataEvent != null ) {
	    // Yes.
	    msg(712, "collision detected, \n   abort sending and begin\n   sending noise burst.");
	    collisionDetect();
	}
	else {
	    // A 12 bytes frame with the pad field enabled switches
	    // to sending the pad field before its last data.
	    if (host.frameSize == 12 && host.usePadField && host.remainingSendDataSize == 1 ) {
		// 44 pad units; with 11 data units already sent plus the final one this gives the
		// announced 56.
		host.remainingSendDataSize = 44;
		host.sentDataSize ++;
		host.sendDataEvent = new DataEvent(host, 3, 56, host.ID, host.destinationHost, false, false);;
		msg(711, "frame too short,\n   sending pad field.");
		host.onStatus(14);
	    }
	    else {
		host.sentDataSize ++;
		host.remainingSendDataSize --;
		if ( host.remainingSendDataSize <= 0 ) {
		    msg(710, "complete sending to" + getDestinationString(host.destinationHost) + ".");
		    sendLastData();
		}
		else {
		    host.sendDataEvent = new DataEvent(host, 2, 56, host.ID, host.destinationHost, false, false);;
		    host.onStatus(13);
		}
	    }
	}
    }

    // Sends the pad field; similar to 'onSendingData()'.

    void onSendingPad() {
	host.carrierSense = 0;
	host.collisionDetect = 1;
	host.sendDataEvent = null;

	// Detect collision?
	if ( dataEvent != null ) {
	    // Yes.
	    msg(712, "collision detected, \n   abort sending and begin\n   sending noise burst.");
	    collisionDetect();
	}
	else {
	    host.sentDataSize ++;
	    host.remainingSendDataSize --;
	    if ( host.remainingSendDataSize <= 0 ) {
		msg(710, "complete sending to" + getDestinationString(host.destinationHost) + ".");
		sendLastData();
	    }
	    else {
		host.sendDataEvent = new DataEvent(host, 3, 56, host.ID, host.destinationHost, false, false);;
		host.onStatus(14);
	    }
	}
    }

    void onSendingNoise() {
	host.carrierSense = 0;
	host.collisionDetect = 2;
	host.sendDataEvent = null;

	// The jam burst ends when its remaining count reaches 0; only then does backoff or giving up
	// start.
	if ( host.remainingSendDataSize <= 0 ) {
	    // Reset collision detect status.
	    host.collisionDetect = 0;

	    // Check if too many collisions?
	    if ( host.collisionCount < host.maxCollisionCount ) {
		// No.
		host.countdownTime = getBackoffTime();
		msg(710, "begin countdown.");
		host.onStatus(1);
	    }
	    else {
		// Yes - give up.
		host.collisionCount = 0;
		msg(712, "too many collisions,\n   discard frame.");
		endSending();
	    }
	}
	else {
	    host.sentDataSize ++;
	    host.remainingSendDataSize --;
	    // Noise is addressed to 0, the broadcast address, so every host sees it.
	    host.sendDataEvent = new DataEvent(host, 4, 56, host.ID, 0, false, false);
	    host.onStatus(15);
	}
    }

    // Detected the beginning (not the end)
    // of a new frame and that the destination
    // address matches the address of this host.
    boolean isNewFrameReceived() {
	boolean status = false;

	if ( dataEvent != null &&
	     dataEvent.getDataType() == 2 &&
	     dataEvent.hasStartBit() &&
	     isDataEventForHost() )
	    status = true;

	return status;
    }

    boolean isDataToSend() {
	boolean status = false;

	// -1 as destinationHost means nothing to send; endSending() sets it after a frame is finished
	// or dropped.
	if ( host.destinationHost != -1 && host.frameSize > 0 )
	    status = true;

	return status;
    }

    void beginReceiving() {
	// Requires a non-null dataEvent; callers only reach here after isNewFrameReceived() or a start
	// bit.
	host.sourceHost = dataEvent.getSourceHost();
	host.bufferedReceivedDataSize = 1;
	// The start-bit event counts as the first received unit, hence buffered 1 and remaining size -
	// 1.
	host.remainingReceiveDataSize = dataEvent.getDataSize() - 1;
	host.onStatus(11);
    }

    void abortReceiving() {
	host.bufferedReceivedDataSize = 1;
	host.remainingReceiveDataSize = 0;
	host.onStatus(0);
    }

    boolean isDataEventForHost() {
	boolean status = false;

	if ( dataEvent.getDestinationHost() == host.ID ||
	     dataEvent.getDestinationHost() == 0 ) { // broadcast
  	    status = true;
	}

	return status;
    }

    void collisionDetect() {
	host.collisionDetect = 2;
	host.collisionCount ++;
	// 24 noise units in all: one sent with this event, 23 counted down in onSendingNoise().
	host.remainingSendDataSize = 23;
	host.sentDataSize ++;
	host.sendDataEvent = new DataEvent(host, 4, 24, host.ID, 0, false, false);
	host.onStatus(15);
    }

    void sendLastData() {
	host.sendDataEvent = new DataEvent(host, 2, host.frameSize, host.ID, host.destinationHost, false, true);
	host.collisionDetect = 0;
	host.collisionCount = 0;
	endSending();
    }

    void endSending() {
	// Repeat the host's last sending action?
	if ( host.autoRepeat ) {
	    // Yes.
	    host.countdownTime = getRandomTime();
	    host.onStatus(1);
	}
	else {
	    host.setDestinationHost(-1);
	    host.onStatus(0);
	}
    }

    // Get random value 0-49.
    int getRandomTime() {
	// 49.99 keeps the truncated result within 0 to 49.
	return (int) (Math.random() * 49.99);
    }

    // Get random value 0-(count-1).
    int getRandomTime(double count) {
	return (int) (Math.random() * count);
    }

    // Get the random backoff time for this host.
    int getBackoffTime() {
	int countdown = 1;
	// 2 to the power of collisionCount; e.g. 3 collisions give 8, for a range of 0 to 57. Large
	// counts overflow int.
	for (int n = 0; n < host.collisionCount; n ++ )
	    countdown *= 2;
	return (int) (Math.random() * (countdown + 49.99));
    }

    void msg(int id, String str) {
	host.msgEvent = new MessageEvent(host, 701, id, "host" + host.ID, str);
    }

    String getDestinationString(int destination) {
	return
	    ( destination == 0 ) ?
		    "all" : "host" + (new Integer(host.destinationHost)).toString();
    }
}
