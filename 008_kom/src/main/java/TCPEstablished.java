/**
 * Processes the segment at the head of parent.fromnet for a connection in the ESTABLISHED state,
 * and returns the control block it was given, updated in place. The checks compare the segment's
 * sequence and acknowledgement numbers with the block's RCVNXT and SNDNXT. Payload is buffered
 * into toclientbuffer through Buffert. Replies are bare ACKs: Checksum builds them, they are
 * logged to tcppro.history and queued on tonet. Every path removes the fromnet head exactly once,
 * so the segment to handle must be at index 0. Changes to the sequence counters are bracketed by
 * getrighttosend and giverighttosend on the shared tcppro.darfsenden. On an in-order RST or SYN
 * the block leaves parent.tcb at index j and tcppro.cid drops by one.
 */
public class TCPEstablished{

	SegArrive parent;
	SessionControlBlock newtcb;
	/**
	 * Index of this block in parent.tcb; it is used only when the connection is closed.
	 */
	int j;

	/**
	 * This has a return type, so it is an ordinary method, not a constructor. Callers create the
	 * object and then call it, and the block returned is the tcb argument itself.
	 */
	public SessionControlBlock TCPEstablished(SegArrive parent,SessionControlBlock tcb,int j){
		this.parent=parent;
		newtcb = tcb;
		this.j=j;

		// The segment starts beyond what was expected, for example RCVNXT 1000 and Seqnumb 1200.
		// If it also does not acknowledge exactly SNDNXT, it is answered with an ACK of RCVNXT and
		// dropped.
		if(parent.segment1.Seqnumb>newtcb.RCVNXT){				//vom Partner nicht bekannte UD --> RF
			if(parent.segment1.Acknumb!= newtcb.SNDNXT){			//nicht ACKt
				TcpSegment segment1= new TcpSegment();
				segment1.Lpnumb=parent.segment1.Dpnumb;
				segment1.Dpnumb=parent.segment1.Lpnumb;
				// The reply uses the partner's acknowledgement number as its own sequence number,
				// as all replies in these handlers do.
				segment1.Seqnumb=parent.segment1.Acknumb;
				segment1.ACK=1;
				segment1.Acknumb=newtcb.RCVNXT;
				segment1.Hdlength=5;
				String akt = "ESTABLISHED";
				// The advertised window is the free room in toclientbuffer: capacity 4096 with
				// 1000 queued gives 3096. The cast to short keeps only the low 16 bits.
				int app = newtcb.toclientbuffer.capacity() - newtcb.toclientbuffer.size();
				segment1.Wsize=(short)app;
				Checksum ctcp=new Checksum();
				TcpSegment segment1_send = ctcp.build(segment1);
				parent.tcppro.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(segment1_send,true,new java.util.Date().getTime(),true,akt));
				parent.tonet.putElement(segment1_send);
				parent.fromnet.removeElementAt(0);
				return newtcb;
			}else{							/* ACK gesetzt */

				// Only payloads of two or more bytes are taken on this path. Shorter data, or a
				// Buffert call that returns false, falls through to the checks below with the
				// segment still at the head of fromnet.
				if(parent.segment1.data.length>1){ 										//Daten
					if(new Buffert().buffert(newtcb.toclientbuffer,parent.segment1.data)){	/* buffern ok*/
						System.out.println("hier in Established");

			              		newtcb.setack.setAck();       /* Acktime setzen */
			              		if (parent.segment1.PSH==1){           /* PUSH gesetzt ?*/
			              			newtcb.userpsh=true;               /* zum Aufwachen*/
			              		}
			              		TcpSegment segment1= new TcpSegment();
			              		segment1.Lpnumb=parent.segment1.Dpnumb;
			              		segment1.Dpnumb=parent.segment1.Lpnumb;
			              		segment1.Seqnumb=parent.segment1.Acknumb;
			              		segment1.ACK=1;
			              		segment1.Hdlength=5;
						String akt = "ESTABLISHED";
			              		parent.tcppro.darfsenden.getrighttosend();
			              		// SNDNXT is set one past the partner's acknowledgement. RCVNXT
			              		// moves past the accepted bytes: Seqnumb 1200 with 300 bytes gives
			              		// 1500, which is also the ACK number sent.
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
		   			}
		   		}
			}
		}

		// All three guards use the non-short-circuit &, so every operand is evaluated. An empty
		// out-of-order segment, or data of two or more bytes, is dropped without a reply while the
		// partner window RCVWND is zero.
		if(parent.segment1.data.length==0 & newtcb.RCVWND==0 & parent.segment1.Seqnumb!= newtcb.RCVNXT){
			parent.fromnet.removeElementAt(0);
		}
         	else if(parent.segment1.data.length==0 & newtcb.RCVWND>0 & parent.segment1.Seqnumb<newtcb.RCVNXT){
			TcpSegment segment1= new TcpSegment();
			segment1.Lpnumb=parent.segment1.Dpnumb;
			segment1.Dpnumb=parent.segment1.Lpnumb;
			segment1.Seqnumb=parent.segment1.Acknumb;
			segment1.ACK=1;
			segment1.Acknumb=newtcb.RCVNXT;
			segment1.Hdlength=5;
			String akt = "ESTABLISHED";
			int app = newtcb.toclientbuffer.capacity() - newtcb.toclientbuffer.size();
			segment1.Wsize=(short)app;

			Checksum ctcp3=new Checksum();
			TcpSegment segment1_send = ctcp3.build(segment1);
			parent.tcppro.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(segment1_send,true,new java.util.Date().getTime(),true,akt));
			parent.tonet.putElement(segment1_send);
			parent.fromnet.removeElementAt(0);
        	}
         	else if(parent.segment1.data.length>1 & newtcb.RCVWND==0){
            		parent.fromnet.removeElementAt(0);
        	}
		else{
		// Every branch inside this test returns. Only segments that are out of order reach the
		// re-ACK after it.
		if(parent.segment1.Seqnumb==newtcb.RCVNXT){			//Sn == REC.NXT

			// A FIN takes up one sequence number: Seqnumb 5000 gives an ACK and RCVNXT of 5001.
			// The block moves to status 5, logged as CLOSE_WAIT.
			if(parent.segment1.FIN==1){
				newtcb.TcpStatus=5;							//parent.TcpStatus=CLOSE_WAIT
				TcpSegment segment1= new TcpSegment();
				segment1.Lpnumb=parent.segment1.Dpnumb;
				segment1.Dpnumb=parent.segment1.Lpnumb;
				segment1.Seqnumb=parent.segment1.Acknumb;
				newtcb.RCVWND=parent.segment1.Wsize;
				segment1.ACK=1;
				segment1.Acknumb=parent.segment1.Seqnumb+1;

				parent.tcppro.darfsenden.getrighttosend();
				newtcb.RCVNXT=parent.segment1.Seqnumb+1;
				newtcb.SNDNXT=parent.segment1.Acknumb+1;
				segment1.Hdlength=5;
				String akt = "CLOSE_WAIT";
				int app = newtcb.toclientbuffer.capacity() - newtcb.toclientbuffer.size();
				segment1.Wsize=(short)app;

			     	Checksum ctcp5=new Checksum();
				TcpSegment segment1_send = ctcp5.build(segment1);
				parent.tcppro.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(segment1_send,true,new java.util.Date().getTime(),true,akt));
				parent.tonet.putElement(segment1_send);
				parent.fromnet.removeElementAt(0);
				// The send right is released only here, so it is held while the ACK is logged and
				// queued.
				parent.tcppro.darfsenden.giverighttosend();

				return newtcb;
			}else if(parent.segment1.RST==1){				//RST
				newtcb.partnerresp=-1;
				newtcb.TcpStatus=0;						//parent.TcpStatus=CLOSED
            			newtcb.retqueue.removeAllElements();
				parent.fromnet.removeElementAt(0);
				parent.tcb.removeElementAt(j);
				parent.tcppro.cid-=1;
				return newtcb;
			}else if(parent.segment1.SYN==1){				//SYN
				parent.fromnet.removeElementAt(0);
				newtcb.TcpStatus=0;						//parent.TcpStatus=CLOSED
				parent.tcb.removeElementAt(j);
				parent.tcppro.cid-=1;
				return newtcb;
			}else if(parent.segment1.ACK==0){
        			parent.fromnet.removeElementAt(0);
				return newtcb;
			}else{								//ACK==1
				newtcb.setack.setAck();
				// A pure ACK updates the counters and sends no reply. RCVNXT becomes Seqnumb+1,
				// and acktime records the current time in milliseconds.
				if (parent.segment1.data.length==0){
	           			newtcb.setack.setAck();

		        			parent.tcppro.darfsenden.getrighttosend();
						newtcb.SNDNXT=parent.segment1.Acknumb;
						newtcb.RCVNXT=parent.segment1.Seqnumb+1;
						newtcb.RCVWND=parent.segment1.Wsize;

	          				newtcb.acktime = new java.util.Date().getTime();
	          				parent.fromnet.removeElementAt(0);
	     					parent.tcppro.darfsenden.giverighttosend();
						return newtcb;
				}else if(parent.segment1.data.length==1){
					newtcb.setack.setAck();
					TcpSegment segment1= new TcpSegment();
					segment1.Lpnumb=parent.segment1.Dpnumb;
					segment1.Dpnumb=parent.segment1.Lpnumb;
					segment1.Seqnumb=parent.segment1.Acknumb;
					segment1.Acknumb=parent.segment1.Seqnumb+1;
					segment1.ACK=1;
					parent.tcppro.darfsenden.getrighttosend();
					newtcb.SNDUNA=parent.segment1.Acknumb;
					newtcb.SNDNXT=parent.segment1.Acknumb+1;
					newtcb.RCVNXT=parent.segment1.Seqnumb+1;
		        			parent.tcppro.darfsenden.giverighttosend();
					newtcb.RCVWND=parent.segment1.Wsize;
					segment1.Hdlength=5;
					String akt = "ESTABLISHED";
					int app = newtcb.toclientbuffer.capacity() - newtcb.toclientbuffer.size();
					segment1.Wsize=(short)app;
		     			Checksum ctcp6=new Checksum();
					TcpSegment segment1_send = ctcp6.build(segment1);
					parent.tcppro.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(segment1_send,true,new java.util.Date().getTime(),true,akt));
					parent.tonet.putElement(segment1_send);
					parent.fromnet.removeElementAt(0);
					return newtcb;
				}else if(parent.segment1.data.length>1){ 			//Daten
					if(new Buffert().buffert(newtcb.toclientbuffer,parent.segment1.data)){	/*buffern ok*/
						System.out.println("hier in Established");

              					newtcb.setack.setAck();       			/* Acktime setzen */
              					if (parent.segment1.PSH==1){           		/* PUSH gesetzt ?*/
              						newtcb.userpsh=true;             	 	/*zum Aufwachen*/
						}

						TcpSegment segment1= new TcpSegment();
              					segment1.Lpnumb=parent.segment1.Dpnumb;
              					segment1.Dpnumb=parent.segment1.Lpnumb;
              					segment1.Seqnumb=parent.segment1.Acknumb;
              					segment1.ACK=1;
              					segment1.Hdlength=5;
						String akt = "ESTABLISHED";

              					parent.tcppro.darfsenden.getrighttosend();
						newtcb.SNDUNA=parent.segment1.Acknumb;
              					newtcb.SNDNXT=parent.segment1.Acknumb+1;
              					newtcb.RCVNXT=parent.segment1.Seqnumb+parent.segment1.data.length;
              					newtcb.RCVWND=parent.segment1.Wsize;
              					segment1.Acknumb=newtcb.RCVNXT;
              					parent.tcppro.darfsenden.giverighttosend();
						int app = newtcb.toclientbuffer.capacity() - newtcb.toclientbuffer.size();
						segment1.Wsize=(short)app;
          					Checksum ctcp7=new Checksum();
						TcpSegment segment1_send = ctcp7.build(segment1);
						parent.tcppro.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(segment1_send,true,new java.util.Date().getTime(),true,akt));
						parent.tonet.putElement(segment1_send);
						parent.fromnet.removeElementAt(0);
						return newtcb;
					}
          				parent.fromnet.removeElementAt(0);
					return newtcb;
				}
			}
		}
		// Reached by segments that pass the guards but do not start at RCVNXT. They get an ACK of
		// RCVNXT and are dropped.
		TcpSegment segment1= new TcpSegment();
		segment1.Lpnumb=parent.segment1.Dpnumb;
		segment1.Dpnumb=parent.segment1.Lpnumb;
		segment1.Seqnumb=parent.segment1.Acknumb;
		segment1.ACK=1;
		segment1.Acknumb=newtcb.RCVNXT;
		segment1.Hdlength=5;
		String akt = "ESTABLISHED";
		int app = newtcb.toclientbuffer.capacity() - newtcb.toclientbuffer.size();
		segment1.Wsize=(short)app;
		Checksum ctcp8=new Checksum();
		TcpSegment segment1_send = ctcp8.build(segment1);
		parent.tcppro.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(segment1_send,true,new java.util.Date().getTime(),true,akt));
		parent.tonet.putElement(segment1_send);
		parent.fromnet.removeElementAt(0);
		}
      	// The guard branches above do not return themselves, so they leave through this line.
      	return newtcb;
	}
}
