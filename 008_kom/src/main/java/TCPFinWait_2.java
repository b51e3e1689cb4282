/**
 * Handles the head of parent.fromnet for a block in FIN_WAIT_2 and returns that block. Only
 * segments starting at RCVNXT are acted on. A FIN is acknowledged and moves the block to TIME_WAIT
 * (10) with a Timeout. RST or SYN removes the block from parent.tcb at index j. An ACK with
 * payload is buffered and acknowledged. Everything else is dropped without a reply, and every path
 * removes the fromnet head once.
 */
public class TCPFinWait_2{

	SegArrive parent;
	SessionControlBlock newtcb;
	int j;

	public SessionControlBlock TCPFinWait_2(SegArrive parent,SessionControlBlock tcb,int j){
		this.parent=parent;
		newtcb = tcb;
		this.j=j;

			System.out.println("hier in FinWait_2");
			if(parent.segment1.Seqnumb==newtcb.RCVNXT){				//Sn==REC.NXT

				// With Seqnumb 9000, both the ACK and RCVNXT become 9001. Here SNDNXT takes
				// Acknumb itself, not Acknumb+1 as in the other branches.
				if(parent.segment1.FIN==1){				//FIN==1
                			TcpSegment segment1= new TcpSegment();
                			segment1.Lpnumb=parent.segment1.Dpnumb;
                			segment1.Dpnumb=parent.segment1.Lpnumb;
                			segment1.Seqnumb=parent.segment1.Acknumb;
                			segment1.ACK=1;
                			segment1.Acknumb=parent.segment1.Seqnumb+1;
                			parent.tcppro.darfsenden.getrighttosend();
                			newtcb.SNDUNA=parent.segment1.Acknumb;
                			newtcb.SNDNXT=parent.segment1.Acknumb;
                			newtcb.RCVNXT=parent.segment1.Seqnumb+1;
                			parent.tcppro.darfsenden.giverighttosend();
                			segment1.Hdlength=5;
					String akt = "TIME_WAIT";
					int app = newtcb.toclientbuffer.capacity() - newtcb.toclientbuffer.size();
					segment1.Wsize=(short)app;
           				Checksum ctcp=new Checksum();
					TcpSegment segment1_send = ctcp.build(segment1);
					parent.tcppro.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(segment1_send,true,new java.util.Date().getTime(),true,akt));
					parent.tonet.putElement(segment1_send);

		        		parent.fromnet.removeElementAt(0);

					// The status changes only after the ACK has been logged and queued, and then a
					// Timeout is created with the shared tcb list and this block.
					newtcb.TcpStatus=10;						//parent.tcpStatus=TIME_WAIT
					new Timeout(parent.halt,parent.tcppro,10,parent.tcb,newtcb);
					return newtcb;

				}else if(parent.segment1.RST==1){			//RST==1
         				newtcb.partnerresp=-1;
         				newtcb.TcpStatus=0;					//parent.TcpStatus=CLOSED
			 	 	newtcb.retqueue.removeAllElements();
				 	parent.fromnet.removeElementAt(0);
				 	parent.tcb.removeElementAt(j);
				 	parent.tcppro.cid-=1;
				 	return newtcb;
             

				}else if(parent.segment1.SYN==1){			//SYN==1
		     			parent.fromnet.removeElementAt(0);
         	     			newtcb.TcpStatus=0;					//parent.TcpStatus=CLOSED
				 	parent.tcb.removeElementAt(j);
				 	parent.tcppro.cid-=1;
				 	return newtcb;
	             

				}else if(parent.segment1.ACK==1){			//ACK==1
		   			newtcb.setack.setAck();

          		 		// RCVNXT moves forward by the payload length: Seqnumb 9000 with 100 bytes
          		 		// gives 9100. The history label stays FIN_WAIT_2, and RCVWND is not
          		 		// updated on this path.
          		 		if(parent.segment1.data.length>0){	//Daten
                				if(new Buffert().buffert(newtcb.toclientbuffer,parent.segment1.data)){	/*buffern ok*/

			    				if (parent.segment1.PSH==1){ 	/*PUSH gesetzt*/
                    				newtcb.userpsh=true;               	/*zum Aufwachen*/
						}
						TcpSegment segment1= new TcpSegment();
                				segment1.Lpnumb=parent.segment1.Dpnumb;
                				segment1.Dpnumb=parent.segment1.Lpnumb;
       	            			segment1.Seqnumb=parent.segment1.Acknumb;
       	            			segment1.ACK=1;
       	            			segment1.Hdlength=5;
						String akt = "FIN_WAIT_2";
       	                  			parent.tcppro.darfsenden.getrighttosend();
       	            			newtcb.SNDUNA=parent.segment1.Acknumb;
       	            			newtcb.SNDNXT=parent.segment1.Acknumb+1;
       	            			newtcb.RCVNXT=parent.segment1.Seqnumb+parent.segment1.data.length;
					 	segment1.Acknumb=newtcb.RCVNXT;
        	            			parent.tcppro.darfsenden.giverighttosend();
        	            			int app = newtcb.toclientbuffer.capacity() - newtcb.toclientbuffer.size();
						segment1.Wsize=(short)app;
          				 		Checksum ctcp=new Checksum();
						TcpSegment segment1_send = ctcp.build(segment1);
						parent.tcppro.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(segment1_send,true,new java.util.Date().getTime(),true,akt));
						parent.tonet.putElement(segment1_send);
        	             				parent.fromnet.removeElementAt(0);

		             			return newtcb;
					}else{
		           				parent.fromnet.removeElementAt(0);
					}        
               			}else{				//keine Daten
            				parent.fromnet.removeElementAt(0);
       				}

		 		}else{//kein ACK
		 			parent.fromnet.removeElementAt(0);
		 		}
			}else{//keine SEQ
				parent.fromnet.removeElementAt(0);
			}
		// The single exit for every path that drops the segment without a reply.
		return newtcb;
	}
}
