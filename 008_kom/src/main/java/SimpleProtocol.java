import misc.Debug;

import types.DataClass;
import types.Rahmen;

class SimpleProtocol extends Protocol
// Simpleprotocol is a datalink protocol that uses positive
// acknowledgement with retransmission after a timeout
{
	/**
	 * Sequence number of the data frame whose ack was last queued; -1 until the first frame is
	 * delivered.
	 */
	int m_iLastAckSend;
	public SimpleProtocol(Computer a)
	{
		super(a);
		// Window of 8 with 3-bit sequence numbers, so numbers wrap after 7; the outgoing buffer
		// holds at most one window of frames.
		sendWindow=new DataClass(8,3);
		m_Buffer1.setMaxSize(sendWindow.maxWindowSize());
		receiveWindow=new DataClass(8,3);
		m_Buffer2.setMaxSize(receiveWindow.maxWindowSize());
		sendWindow.lowerBound(0);
		sendWindow.upperBound(0);
		receiveWindow.lowerBound(0);
		receiveWindow.upperBound(0);
		// Timer length in time steps before an unacknowledged frame is retransmitted.
		m_iTimeSteps=4;
		m_iLastAckSend=-1;
   }

   public void Work()
		{
		Rahmen buffer;
		
		switch (m_Event) {
		// the network layer creates the request to write a data frame
		// to a computer on the network
		case 0:
			// A new frame is only sent while fewer than maxWindowSize frames are outstanding.
			if (sendWindow.windowSize() < sendWindow.maxWindowSize())
			{	buffer=m_Buffer1.getFrame(sendWindow.upperBound());
				if (buffer==null)
				{
					buffer=new Rahmen(sendWindow.upperBound(),-1,0,m_Computer.getData());	
					m_Buffer1.addFrame(buffer);
					}
				// Clears any damage left on the buffered copy from an earlier send before it goes
				// out again.
				buffer.repair();
				m_Computer.lowerLayerSend(buffer);
				// One timer per sequence number, so each outstanding frame can time out on its
				// own.
				m_Computer.timer().insertTimer(sendWindow.upperBound(),m_iTimeSteps);
				sendWindow.incUpperBound(1);
			}
		break;
		// a frame has arrived from the physical layer
		case 1:
			{ // if the inbox has one or more Rahmen queued
				if (m_InBox.size()>0)
				{	// retrieve the frame at the top of the message queue
					buffer=(Rahmen)m_InBox.elementAt(0);
					// Taking the head and removing it keeps delivery in arrival order.
					m_InBox.removeElement(buffer);
					// if it's a data Rahmen it must be processed
					if (buffer.iKind()==0)
					{	
						// next lines writes the data to a virtual file
						m_Computer.writeData(buffer.data());
						// send an acknowledgement for this data Rahmen
						m_Computer.lowerLayerSend(new Rahmen(0,receiveWindow.lowerBound(),1));
						m_iLastAckSend=buffer.seqNr();
						receiveWindow.incLowerBound(1);
					}
						
				}
			} // end of  if (m_InBox.size()>0)
		break;
		// a frame has arrived from another computer in the network
		case 2:
			if (m_Frame.iKind()==0)
			{	// if we are expecting this sequencenumber 
				// Only the next expected number is accepted; there is no out-of-order buffering on
				// the receiver.
				if (m_Frame.seqNr()==receiveWindow.upperBound())
				{	Debug.out("Data accepted");
					receiveWindow.incUpperBound(1);
					m_InBox.addElement(m_Frame);
					// the frame is accepted and should be processed
				} // copy the frame to the box and process it in phyReceive
				else // not the right sequence number expected
				{	Debug.out("Data out of sequence, Expected: "+Integer.toString(receiveWindow.upperBound()));
					// resend the ack if the frame lies in the previous window
					int iFirst=receiveWindow.subtract(receiveWindow.lowerBound(),receiveWindow.maxWindowSize());
					int iLast=receiveWindow.lowerBound();
					if (receiveWindow.isBetween(iFirst,iLast,m_Frame.seqNr()))
					{	m_Computer.lowerLayerSend(new Rahmen(0,m_Frame.seqNr(),1));
						Debug.out("Resending Ack:"+Integer.toString(m_Frame.seqNr()));
					}
				} // end is the right sequence number expected.....
			} // end is a data frame
			// if an acknowledgement is received it can refer to different frames
			if (m_Frame.iKind()==1)
			{	int iAckExpected=sendWindow.lowerBound();
				int iLastAckAccepted=sendWindow.upperBound();
				Debug.out("Ack received expected:"+Integer.toString(iAckExpected)+"Last Accepted:"+Integer.toString(iLastAckAccepted));
				// the next if statement is true if this ack is the
				// expected frame
				if ((m_Frame.seqNrAck()==iAckExpected)&&(sendWindow.windowSize()>0))
				{	// remove the timer and go to next expected Rahmen
					m_Computer.timer().removeTimer(iAckExpected);
					m_Buffer1.removeFrame(iAckExpected);
					sendWindow.incLowerBound(1);
				}
			} 
		break;
		 
		case 4:
				// time out for a Rahmen so retransmit
				m_Computer.timer().removeAll();
 				sendWindow.upperBound(m_iPar1);
		break;
		}
		// Sanity check that the send window never grows past its maximum.
		if (sendWindow.windowSize()>sendWindow.maxWindowSize())
			Debug.out("Fehler");
	
	}
	public int anzBuffered()
	{
		// determine the size of the outgoing buffer
		return sendWindow.windowSize();
	}
}
