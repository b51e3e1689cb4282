/**
 * Handles the head of parent.fromnet for a block in FIN_WAIT_1 and returns that block. TcpStatus
 * may move to TIME_WAIT (10), CLOSING (9), FIN_WAIT_2 (8) or CLOSED (0). An in-order FIN is
 * acknowledged, and its ACK bit chooses between TIME_WAIT and CLOSING. An in-order ACK moves to
 * FIN_WAIT_2 and buffers any payload. An in-order RST or SYN removes the block from parent.tcb at
 * index j. Every path removes the fromnet head exactly once, and counter updates sit between
 * getrighttosend and giverighttosend on tcppro.darfsenden.
 */
public class TCPFinWait_1{

	SegArrive parent;
	SessionControlBlock newtcb;
	int j;

	public SessionControlBlock TCPFinWait_1(SegArrive parent,SessionControlBlock tcb,int j){
		this.parent=parent;
		newtcb = tcb;
		this.j=j;
		System.out.println("hier in FinWait_1");

		// A segment that does not start at RCVNXT skips every check and is dropped at the end
		// without a reply.
		if(parent.segment1.Seqnumb==newtcb.RCVNXT){				//Sn==REC.NXT
			if(parent.segment1.FIN==1){					//FIN==1
      				// With Seqnumb 7000, both RCVNXT and the ACK become 7001. After the ACK is
      				// queued, a Timeout is created with parent.halt, the shared tcb list and this
      				// block; its reference is not kept.
      				if(parent.segment1.ACK==1){				//ACK==1
              				newtcb.TcpStatus=10;						//parent.TcpStatus=TIME_WAIT
            				TcpSegment segment1= new TcpSegment();
  					segment1.Lpnumb=parent.segment1.Dpnumb;
      	    				segment1.Dpnumb=parent.segment1.Lpnumb;
      	    				segment1.Seqnumb=parent.segment1.Acknumb;
      	    				segment1.ACK=1;
      	    				segment1.Hdlength=5;
					String akt = "TIME_WAIT";
              				parent.tcppro.darfsenden.getrighttosend();
    	      				newtcb.SNDUNA=parent.segment1.Acknumb;
    	      				newtcb.SNDNXT=parent.segment1.Acknumb+1;
    		     			newtcb.RCVNXT=parent.segment1.Seqnumb+1;
    		     			segment1.Acknumb=newtcb.RCVNXT;
              				parent.tcppro.darfsenden.giverighttosend();
    		      			newtcb.RCVWND=parent.segment1.Wsize;
						int app = newtcb.toclientbuffer.capacity() - newtcb.toclientbuffer.size();
						segment1.Wsize=(short)app;
            				Checksum ctcp=new Checksum();
					TcpSegment segment1_send = ctcp.build(segment1);
					parent.tcppro.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(segment1_send,true,new java.util.Date().getTime(),true,akt));
					parent.tonet.putElement(segment1_send);
					parent.fromnet.removeElementAt(0);
					new Timeout(parent.halt,parent.tcppro,10,parent.tcb,newtcb);
					return newtcb;
	       			}else{							//ACK==0
           				newtcb.TcpStatus=9;							//parent.TcpStatus=CLOSING
            			TcpSegment segment1= new TcpSegment();
        				segment1.Lpnumb=parent.segment1.Dpnumb;
            			segment1.Dpnumb=parent.segment1.Lpnumb;
            			newtcb.RCVWND=parent.segment1.Wsize;
            			segment1.Seqnumb=parent.segment1.Acknumb;
            			segment1.ACK=1;
            			segment1.Hdlength=5;
				String akt = "CLOSING";
             			parent.tcppro.darfsenden.getrighttosend();
          				newtcb.SNDUNA=parent.segment1.Acknumb;
           			newtcb.SNDNXT=parent.segment1.Acknumb+1;
           			newtcb.RCVNXT=parent.segment1.Seqnumb+1;
           			segment1.Acknumb=newtcb.RCVNXT;
           			parent.tcppro.darfsenden.giverighttosend();
            			int app = newtcb.toclientbuffer.capacity() - newtcb.toclientbuffer.size();
					segment1.Wsize=(short)app;
            			Checksum ctcp1=new Checksum();
				TcpSegment segment1_send = ctcp1.build(segment1);
				parent.tcppro.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(segment1_send,true,new java.util.Date().getTime(),true,akt));
				parent.tonet.putElement(segment1_send);
				parent.fromnet.removeElementAt(0);
				return newtcb;
					}
      		}else if(parent.segment1.ACK==1){                     //ACK==1	

              		newtcb.setack.setAck();

              		// The status is set before the payload is checked, so it stays FIN_WAIT_2 even
              		// when Buffert refuses the data.
              		newtcb.TcpStatus=8;					//parent.TcpStatus=FIN_WAIT_2;

              		// Any non-empty payload is buffered here, unlike ESTABLISHED, which needs two
              		// or more bytes.
              		if(parent.segment1.data.length>0){		//Daten
       				if(new Buffert().buffert(newtcb.toclientbuffer,parent.segment1.data)){/*buffern ok*/

                  			if (parent.segment1.PSH==1){           /* PUSH gesetzt*/
                 				newtcb.userpsh=true;               /*zum Aufwachen*/   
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
     					newtcb.RCVWND=parent.segment1.Wsize;
     					segment1.Acknumb=newtcb.RCVNXT;
     					parent.tcppro.darfsenden.giverighttosend();
     
     					int app = newtcb.toclientbuffer.capacity() - newtcb.toclientbuffer.size();
					segment1.Wsize=(short)app;

           				Checksum ctcp2=new Checksum();
					TcpSegment segment1_send = ctcp2.build(segment1);
					parent.tcppro.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(segment1_send,true,new java.util.Date().getTime(),true,akt));
					parent.tonet.putElement(segment1_send);
        				parent.fromnet.removeElementAt(0);

					return newtcb;
				}else{//buffern nicht ok
              				parent.fromnet.removeElementAt(0);
					return newtcb;
              			}
          		}else{
    				parent.tcppro.darfsenden.getrighttosend();
				newtcb.SNDUNA=parent.segment1.Acknumb;
      				newtcb.SNDNXT=parent.segment1.Acknumb+1;
      				newtcb.RCVNXT=parent.segment1.Seqnumb+1;
            			parent.tcppro.darfsenden.giverighttosend();
      				newtcb.RCVWND=parent.segment1.Wsize;
			}
		}
          	// The head is removed before the block leaves parent.tcb, and tcppro.cid drops by one.
          	if(parent.segment1.RST==1){					//RST==1
            		newtcb.partnerresp=-1;
            		newtcb.TcpStatus=0;							//parent.TcpStatus=CLOSED

            		newtcb.retqueue.removeAllElements();
            		parent.fromnet.removeElementAt(0);
            		parent.tcb.removeElementAt(j);
			parent.tcppro.cid-=1;
            		return newtcb;

          	}else if(parent.segment1.SYN==1){				//SYN==1
             		parent.fromnet.removeElementAt(0);
             		newtcb.TcpStatus=0;							//parent.TcpStatus=CLOSED

             		parent.tcb.removeElementAt(j);
			parent.tcppro.cid-=1;
             		return newtcb;
		 }

  	    }
         // The exit for out-of-order segments, and for an in-order bare ACK that carries neither
         // RST nor SYN.
         parent.fromnet.removeElementAt(0);
         return newtcb;

	}
}
