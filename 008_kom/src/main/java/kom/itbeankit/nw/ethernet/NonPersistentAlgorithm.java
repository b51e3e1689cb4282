/*
 * A carrier-sense step that leaves OnePersistentAlgorithm's other behaviour unchanged. If the bus
 * is busy, the host either starts receiving a new frame or draws a random countdown. If the bus is
 * free and data is waiting, it starts sending; otherwise it goes idle.
 */
package kom.itbeankit.nw.ethernet;

public class NonPersistentAlgorithm extends OnePersistentAlgorithm {

	public void onCarrierSense(){
		// Signals and any pending send event are reset first, so no earlier frame survives into
		// this decision.
		host.carrierSense = EthernetInterface.SIGNAL_STATUS_ON;
		host.collisionDetect = EthernetInterface.HOST_STATUS_IDLE;
		host.sendDataEvent = null;

		// A non-null dataEvent means traffic is on the bus; a frame that is not new sends the host
		// into a random wait.
		if(dataEvent != null){
			host.carrierSense = EthernetInterface.HOST_STATUS_CARRIER_SENSE;

			if(isNewFrameReceived()){
				msg(711, "abort sensing carrier, \n"+
					"   begin receiving from host"+dataEvent.getSourceHost()+".");

				beginReceiving();
			}else{
				host.countdownTime = getRandomTime();

				msg(711, "bus is busy, \n   begin countdown.");

				host.onStatus(EthernetInterface.HOST_STATUS_COUNTDOWN);
			}
		}else if(isDataToSend()){
			int frameSize = host.frameSize;

			// A frame of size 16 with padding on is sent with the normal size of 56.
			if(frameSize == EthernetInterface.FRAME_SIZE_SHORT && host.usePadField)
				frameSize = EthernetInterface.FRAME_SIZE_NORMAL;

			host.sendDataEvent
				= new DataEvent(host,
					EthernetInterface.DATA_TYPE_DATA,
					frameSize,
					host.ID,
					host.destinationHost,
					true,
					false
				);

			// This is based on host.frameSize, not on the padded size. A frameSize of 56 leaves
			// 55, because the first unit is counted by the sentDataSize increment.
			host.remainingSendDataSize = host.frameSize - 1;
			host.sentDataSize++;
			host.carrierSense = EthernetInterface.HOST_STATUS_IDLE;
			host.collisionDetect = EthernetInterface.SIGNAL_STATUS_ON;


			msg(710, "bus is free, \n   begin sending to "+
				getDestinationString(host.destinationHost)+".");

			host.onStatus(EthernetInterface.HOST_STATUS_SENDING_DATA);
		}else{
			msg(711, "nothing to do, going idle.");

			host.onStatus(EthernetInterface.HOST_STATUS_IDLE);
		}
	}
}
