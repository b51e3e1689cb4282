/**
 * Closes the connection whose id is found in the parent's tcbbuffer, acting on its current state,
 * and returns -2 when the id is not found. In states 1 and 2 the entry is removed at once,
 * parent.cid is decremented and 0 is returned. In states 3 and 4 it sends a FIN carrying any bytes
 * still queued in totcpbuffer, moves to state 7 and waits for the ACK under FIN_WAIT_1, then
 * returns 0. In state 5 it sends a FIN without data, moves to state 6, waits under LAST_ACK,
 * starts a Timeout, searches for the entry again before removing it, and returns 0. Every other
 * state returns -7.
 */
public class Close {
	TcpProtocol parent;
	ThreadGroup halt;

        
	public final synchronized int Close(TcpProtocol parent,int connectionID ) {
		this.parent = parent;
		halt = TcpStarter.halt;
		Suche sucher = new Suche();
		int index= sucher.conid(connectionID,this.parent.tcbbuffer);
		SessionControlBlock entry = new SessionControlBlock();
		WaitForAck WaitAck;
                
		if( index!=-1) {	
                    entry = (SessionControlBlock)this.parent.tcbbuffer.elementAt(index);
                    switch(entry.TcpStatus) {
			case 1 :
			case 2 :
                            parent.tcbbuffer.removeElementAt(index);
                            parent.cid=parent.cid-1;
                            return 0;
			case 3 :
			case 4 :

                            TcpSegment send = new TcpSegment();
                            send.Lpnumb=entry.Lpnumb;
                            send.Dpnumb=entry.Dpnumb;
                            send.FIN=1;
                            send.Acknumb=entry.RCVNXT;
                            send.Seqnumb=entry.SNDNXT;
                            send.Wsize=(short)(entry.toclientbuffer.capacity()-entry.toclientbuffer.size());
                            send.Hdlength=5;
                             int i=0;
                             if (entry.totcpbuffer.size()>0) {
                                 send.data = new byte[entry.totcpbuffer.size()];
                                 for(i=0;i<entry.totcpbuffer.size();i++)
                                     send.data[i] = entry.totcpbuffer.elementAt(i);
                            }

                            entry.TcpStatus = 7;
                            Checksum CheckS = new Checksum();
                            send= CheckS.build(send);
                            entry.setack.acksem = true;

                            System.out.println(" in Closing bei TCPStatus 4 " );
                            WaitAck = new WaitForAck();
                            int act = (WaitAck.WaitForAck(halt ,parent,send,parent.tonetbuffer,entry,"FIN_WAIT_1"));

                            switch (act) {
                                            default : break;
                                }
						break;
			case 5 :
                            TcpSegment send2 = new TcpSegment();
                            send2.Lpnumb=entry.Lpnumb;
                            send2.Dpnumb=entry.Dpnumb;
                            send2.Acknumb=entry.RCVNXT;
                            send2.Seqnumb=entry.SNDNXT;
                            send2.Wsize=(short)(entry.toclientbuffer.capacity()-entry.toclientbuffer.size());
                            send2.Hdlength=5;
                            send2.FIN=1;

                            Checksum CheckSum2 = new Checksum();
                            send2= CheckSum2.build(send2);
                            entry.TcpStatus = 6;
                            entry.setack.acksem = true;

                            WaitForAck wFA2 = new WaitForAck();
                            act = (wFA2.WaitForAck(halt ,parent,send2,parent.tonetbuffer,entry,"LAST_ACK"));
                            switch (act) {
                                    default: {
                                            Timeout time = new Timeout(halt ,parent,6,parent.tcbbuffer,entry);
                                            time.start();
                                            int index2;
                                            
                                             Suche sucher2 = new Suche();
                                            if ((index2=sucher2.conid(connectionID,parent.tcbbuffer))>=0)  {
                                                parent.tcbbuffer.removeElementAt(index2);
                                                parent.cid=parent.cid-1;
                                                }
                                            return 0;

                                        }
                                }

			case 7 :
			case 8 :
				return -7;
		default : return -7;

		}
	}
	else { return -2;}

	return 0;
	}

}
