import types.DataClass;
import types.Rahmen;

class StopAndWait extends Protocol
// StopAndWait implements a simple stop-and-wait protocol
{
	int m_iLastAckSend;
	
	public StopAndWait(Computer a)
	{
		super(a);
		// A window of 1 with 1-bit sequence numbers, so frames alternate between 0 and 1 and only
		// one is outstanding.
		sendWindow=new DataClass(2,1);
		m_Buffer1.setMaxSize(sendWindow.maxWindowSize());
		receiveWindow=new DataClass(2,1);	
		m_Buffer2.setMaxSize(receiveWindow.maxWindowSize());		
		sendWindow.lowerBound(0);
		sendWindow.upperBound(0);
		receiveWindow.lowerBound(0);
		receiveWindow.upperBound(0);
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
			if (sendWindow.windowSize() < sendWindow.maxWindowSize())
			{	// If buffer not empty just resend "not acknowledged" frame
				buffer=m_Buffer1.getFrame(sendWindow.upperBound());
				if (buffer==null)
				{
					buffer=new Rahmen(sendWindow.upperBound(),-1,0,
									  m_Computer.getData());	
					m_Buffer1.addFrame(buffer);
				}
				buffer.repair();
				m_Computer.lowerLayerSend(buffer);
				// There is always a single timer under id 1, because at most one frame is ever
				// outstanding.
				m_Computer.timer().insertTimer(1,m_iTimeSteps);
				sendWindow.incUpperBound(1);
			}
			break;
		// a frame has arrived from the physical layer
		case 1:
			{ // if the inbox has one or more Rahmen queued
				if (m_InBox.size()>0)
				{	// retrieve the frame at the top of the message queue
					buffer=(Rahmen)m_InBox.elementAt(0);
					m_InBox.removeElement(buffer);
					// if it's a data Rahmen it must be processed
					if (buffer.iKind()==0)
					{	// next line writes the data to a virtual file
						m_Computer.writeData(buffer.data());	
						// send an acknowledgement for this data Rahmen
						m_Computer.lowerLayerSend(new Rahmen(0,
													   receiveWindow.lowerBound(),
													   1));
						// remembered to resend the last acknowledgement
						m_iLastAckSend=receiveWindow.lowerBound();
						receiveWindow.incLowerBound(1);
					}		
				}
			}
			break;
		// a frame has arrived from another computer in the network
		case 2:
			if (m_Frame.iKind()==0)
			{	// if we are expecting this sequencenumber
				if (m_Frame.seqNr()==receiveWindow.upperBound())
				{	receiveWindow.incUpperBound(1);
					m_InBox.addElement(m_Frame);
				} // copy the frame to the box and process it in phyReceive
				else // not the right sequence number expected
				{	// resend the last acknowledgement
					// A frame with the wrong number is a duplicate whose ack was lost, so the last
					// ack is repeated.
					m_Computer.lowerLayerSend(new Rahmen(0,
													   m_iLastAckSend,
													   1));
				} // end is the right sequence number expected.....
			} // end is a data frame
			// if an acknowledgement is received it can refer to different frames
			if (m_Frame.iKind()==1)
				// the next if statement is true if this ack is the
				// expected frame
				if ((m_Frame.seqNrAck()==sendWindow.lowerBound())&&
					(sendWindow.windowSize()>0))
				{	// remove the timer and go to next expected Rahmen
					m_Computer.timer().removeTimer(1);
					m_Buffer1.removeFrame(sendWindow.lowerBound());
					sendWindow.incLowerBound(1);
				}
			break;
		 
		// time out for a Rahmen so retransmit
		case 4:
			// On timeout upperBound steps back one, so the next send event resends the buffered
			// frame.
			sendWindow.incUpperBound(-1);
			break;
		}
	
	}
}
