public class Receive {

    TcpProtocol parent;
    public final synchronized byte[] Receive(TcpProtocol parent, int conid, int size){
    																// socket, maxlength
    	
    	this.parent = parent;
		Suche sc = new Suche();
    	// Finds the index of the control block for conid in parent.tcbbuffer, or -1 if there is
    	// none.
    	int cb = sc.conid(conid, parent.tcbbuffer);				// Suche den Socket
		SessionControlBlock tcb = new SessionControlBlock();
		if((cb) != -1){
			tcb = (SessionControlBlock)parent.tcbbuffer.elementAt(cb);
    		// Results are data, or a three-byte code {0,0,n}: -6 for states 1-3, -7 for an empty
    		// state 5 or an unlisted state, -2 for an unknown connection.
    		switch(tcb.TcpStatus){
			case 1:
			case 2:
			case 3: return new byte[]{0, 0, -6};
			case 4:
			case 7:
			case 8:
				// The buffer is held while it is copied and emptied, so that bytes the segment
				// thread adds meanwhile are neither read past the copy's end nor removed unread.
				synchronized (tcb.toclientbuffer) {
					return(parent.getrecqueue(tcb.toclientbuffer,size));
				}
			case 5:
				// In state 5 any remaining buffered data is still handed over through
				// getAllrecqueue.
				synchronized (tcb.toclientbuffer) {
				if(tcb.toclientbuffer.size()!=0)
					return(parent.getAllrecqueue(tcb.toclientbuffer, size));
				else
					return new byte[]{0, 0, -7};
				}
		    default: return new byte[]{0, 0, -7};
			}

    	}
    	else return new byte[]{0, 0, -2};
	}
}
