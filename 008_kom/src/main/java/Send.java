/**
 * Carries out one send request for the connection chosen by connection_id and returns 0 on success
 * or a negative code. A connection in state 1 is opened with a SYN. In states 2 and 3, data is
 * only queued in the connection's totcpbuffer. In states 4 and 5, data is either queued or,
 * together with what is already queued, packed into a segment sized to RCVWND. Every segment goes
 * out through WaitForAck after acksem is raised. SNDNXT is advanced before the wait and moved back
 * if the wait fails. Sending is framed by calls to the parent's darfsenden.getrighttosend() and
 * giverighttosend().
 */
public class Send {

    TcpProtocol parent;
    ThreadGroup halt;

    /**
     * Returns 0 on success and -5 when a state-1 connection has no destination port. Returns -6
     * when totcpbuffer cannot take the data. Returns -1 for an unknown connection, a state other
     * than 1 to 5, a failed wait or too many repeats. Because the method is synchronized, calls on
     * the same Send object run one after another.
     */
    public final synchronized int Send(TcpProtocol parent, int connection_id,
                                       byte[] data, byte psh, byte urg) {
        this.parent = parent;
        halt = TcpStarter.halt;

        // i is a loop index. j and u carry values from building a segment to the code that runs
        // after its acknowledgement: j is how many caller bytes a mode 2 segment took, and u is
        // how many queued bytes a mode 3 segment took.
        int i = 0, j = 0, u = 0;

        int conid = new Suche().conid(connection_id, this.parent.tcbbuffer);
        if (conid != -1) {
            SessionControlBlock SCB = new SessionControlBlock();
            SCB = (SessionControlBlock) this.parent.tcbbuffer.elementAt(conid);

            switch (SCB.TcpStatus) {
                case 1: // LISTEN
                    // A destination port of zero or less means no peer is known, so -5 is returned
                    // before the state or any buffer changes.
                    if (SCB.Dpnumb <= 0) {
                        return -5; //error destination not specified
                    }
                    SCB.TcpStatus = 2; // SYN_SENT
                    int ISS = new SqNbGenerator().getISS(this.parent.time);
                    TcpSegment synseg = new TcpSegment();
                    short lport = SCB.Lpnumb;
                    short dport = SCB.Dpnumb;
                    synseg.Lpnumb = lport;
                    synseg.Dpnumb = dport;
                    synseg.Seqnumb = ISS;
                    synseg.SYN = 1;
                    synseg.Hdlength = 5;
                    synseg.Wsize = (short) SCB.SNDWND;
                    synseg = new Checksum().build(synseg);
                    // The SYN uses up one sequence number, so SNDNXT is set one past the ISS while
                    // SNDUNA stays at it. For example, ISS 1000 gives SNDUNA 1000 and SNDNXT 1001.
                    SCB.SNDUNA = ISS;
                    SCB.SNDNXT = ISS + 1;
                    // Data handed over with the open is only queued in totcpbuffer; this method
                    // does not send it.
                    if (data.length > 0) {
                        if (!(new Buffert().buffert(SCB.totcpbuffer, data)))
                            return -6; //insufficient resource
                    }
                    SCB.setack.acksem = true;
                    // WaitForAck returns 0 when the segment was acknowledged. Any other result
                    // makes this call return -1.
                    if (new WaitForAck().WaitForAck(
                            halt, this.parent, synseg, this.parent.tonetbuffer,
                            SCB, "SYN_SENT") == 0) {
                    } else {
                        return -1;
                    }
                    return 0;
                case 2: // SYN_SENT
                case 3: // SYN_RECEIVED
                    // Before the handshake is done, data is only buffered; the state is left to
                    // the handshake.
                    if (data.length > 0) {
                        if (new Buffert().buffert(SCB.totcpbuffer, data)) {
                        } else {
                            return -6;
                        } //insufficient resource
                    }
                    return 0;
                case 4: // ESTABLISHED
                case 5: { // CLOSE_WAIT
                    boolean WARTEN = false;
                    // trys counts the passes that are repeated after an acknowledged probe and, in
                    // the flagged path, after a mode 3 segment. More than 10 ends the call with
                    // -1.
                    int trys = 0;
                    /* 1: buffer and data sent, 2: data partly sent, 3: only buffer partly sent,
                       4/6: one byte probe, 5: only data sent */
                    int mode;

                    // One segment object serves every pass of the loops below. Ports, the ACK bit
                    // and the header length are set once. Sequence, acknowledgement, data, window
                    // and checksum are set again on each pass.
                    TcpSegment ackseg = new TcpSegment();

                    ackseg.Lpnumb = SCB.Lpnumb;
                    ackseg.Dpnumb = SCB.Dpnumb;
                    ackseg.ACK = 1;
                    ackseg.Hdlength = 5;
                    if (psh == 0 & urg == 0) {
                        // With no data and both flags 0, nothing is sent. The flagged test below
                        // is also false, so the call ends at the final return -1.
                        if (data.length > 0) {
                            while (true) {
                                // The data is first just appended to the queue. A segment is built
                                // right away only when Buffert refuses the data.
                                if ((new Buffert().buffert(SCB.totcpbuffer, data))) {
                                    this.parent.darfsenden.giverighttosend();
                                    return 0;
                                }
                                ackseg.Acknumb = SCB.RCVNXT;
                                ackseg.Seqnumb = SCB.SNDNXT;
                                // Mode 1: the queue and the new data together fit the window, so
                                // both go in one segment. For example, 3 queued bytes, 4 new bytes
                                // and RCVWND 10 give a 7-byte segment, and SNDNXT grows by 7.
                                if (SCB.totcpbuffer.size() + data.length
                                        <= SCB.RCVWND) {
                                    mode = 1;
                                    ackseg.data = new byte[SCB.totcpbuffer.size()
                                            + data.length];
                                    for (i = 0; i < SCB.totcpbuffer.size(); i++)
                                        ackseg.data[i] =
                                                SCB.totcpbuffer.elementAt(i);
                                    for (i = SCB.totcpbuffer.size();
                                         i < SCB.totcpbuffer.size() + data.length; i++)
                                        ackseg.data[i] = data[i
                                                - SCB.totcpbuffer.size()];
                                    // Every pass that calls getrighttosend also calls
                                    // giverighttosend before it returns or loops again, on success
                                    // and on failure alike.
                                    this.parent.darfsenden.getrighttosend();
                                    SCB.SNDNXT = SCB.SNDNXT
                                            + SCB.totcpbuffer.size()
                                            + data.length;
                                } else if (SCB.totcpbuffer.capacity() + SCB.RCVWND
                                        - data.length - SCB.totcpbuffer.size()
                                        > 0) {
                                    // Mode 2: the window is larger than the queue, so the whole
                                    // queue is sent followed by the first j = RCVWND - size new
                                    // bytes. For example, 3 queued bytes, RCVWND 5 and 6 new bytes
                                    // send 5 bytes with j = 2, and after the acknowledgement the
                                    // queue holds the 4 new bytes that were not sent.
                                    if (SCB.RCVWND > SCB.totcpbuffer.size()) {
                                        mode = 2;
                                        ackseg.data = new byte[SCB.RCVWND];
                                        for (i = 0; i < SCB
                                                .totcpbuffer
                                                .size(); i++)
                                            ackseg.data[i] = SCB
                                                    .totcpbuffer.elementAt(i);
                                        j = SCB.RCVWND - SCB.totcpbuffer.size();
                                        for (i = SCB
                                                .totcpbuffer
                                                .size();
                                             i < SCB.RCVWND; i++)
                                            ackseg.data[i] = data[i
                                                    - SCB.totcpbuffer.size()];
                                        this.parent.darfsenden.getrighttosend();
                                        SCB.SNDNXT = SCB.SNDNXT + SCB.RCVWND;
                                    } else {
                                        // Mode 3: the window is no larger than the queue, so only
                                        // the first RCVWND queued bytes are sent and the new data
                                        // waits. For example, 8 queued bytes and RCVWND 5 send 5
                                        // bytes; after the acknowledgement, 3 queued bytes remain
                                        // and the new data is appended.
                                        mode = 3;
                                        u = SCB.RCVWND;
                                        ackseg.data = new byte[SCB.RCVWND];
                                        for (i = 0; i < SCB.RCVWND; i++)
                                            ackseg.data[i] =
                                                    SCB.totcpbuffer.elementAt(i);
                                        this.parent.darfsenden.getrighttosend();
                                        SCB.SNDNXT = SCB.SNDNXT + SCB.RCVWND;
                                    }
                                } else {
                                    // Mode 4: the leftover would not fit in the queue either, so a
                                    // single byte of value 1 is sent as a probe and SNDNXT grows
                                    // by 1.
                                    mode = 4;
                                    ackseg.data = new byte[1];
                                    ackseg.data[0] = 1;
                                    this.parent.darfsenden.getrighttosend();
                                    SCB.SNDNXT = SCB.SNDNXT + 1;
                                }
                                // The window offered to the peer is the free space in
                                // toclientbuffer.
                                ackseg.Wsize = (short) (SCB.toclientbuffer.capacity()
                                        - SCB.toclientbuffer.size());
                                ackseg = new Checksum().build(ackseg);
                                // acksem is raised before each wait, as it is for the SYN above.
                                SCB.setack.acksem = true;

                                if (new WaitForAck().WaitForAck(
                                        halt, this.parent, ackseg,
                                        this.parent.tonetbuffer, SCB, "*") == 0) {
                                    // An acknowledged probe leads back to the top of the loop,
                                    // which tries to queue the data again. The trys check ends the
                                    // call with -1 at the eleventh acknowledged probe.
                                    if (mode == 4) {
                                        if (++trys > 10) {
                                            this.parent.darfsenden.giverighttosend();
                                            return -1;
                                        }
                                        this.parent.darfsenden.giverighttosend();
                                        continue;
                                    }
                                    // The queue is changed only after an acknowledgement, so a
                                    // failed wait leaves it as it was.
                                    if (mode == 2) {
                                        SCB.totcpbuffer.removeAllElements();
                                        for (i = 0; i < (data.length) - j; i++)
                                            SCB.totcpbuffer.addElement(data[i + j]);
                                        this.parent.darfsenden.giverighttosend();
                                        return 0;
                                    }
                                    if (mode == 1) {
                                        SCB.totcpbuffer.removeAllElements();
                                        this.parent.darfsenden.giverighttosend();
                                        return 0;
                                    }
                                    if (mode == 3) {
                                        for (i = 0; i < u; i++) {
                                            SCB.totcpbuffer.removeElementAt(0);
                                        }
                                        for (i = 0; i < data.length; i++)
                                            SCB.totcpbuffer.addElement(data[i]);
                                        this.parent.darfsenden.giverighttosend();
                                        return 0;
                                    }
                                } else {
                                    // On a failed wait, SNDNXT is moved back by exactly what this
                                    // pass added. The queue has not been touched, so
                                    // totcpbuffer.size() still gives the same amount that was
                                    // added.
                                    if (mode == 2 || mode == 3) {
                                        SCB.SNDNXT = SCB.SNDNXT - SCB.RCVWND;
                                        this.parent.darfsenden.giverighttosend();
                                        return -1;
                                    }
                                    if (mode == 1) {
                                        SCB.SNDNXT = SCB.SNDNXT
                                                - SCB.totcpbuffer.size()
                                                - data.length;
                                        this.parent.darfsenden.giverighttosend();
                                        return -1;
                                    }
                                    if (mode == 4) {
                                        SCB.SNDNXT = SCB.SNDNXT - 1;
                                        this.parent.darfsenden.giverighttosend();
                                        return -1;
                                    }
                                }
                            }
                        }
                    }

                    /* Ab status established muessen die Segmente zusammengesetzt werden! */
                    if (psh == 1 | urg == 1) {
                        // WARTEN is never cleared, so the loop ends only through a return.
                        WARTEN = true;
                        while (WARTEN) {

                            // The sequence and acknowledgement numbers are read from SCB again on
                            // each pass, because SNDNXT may have grown in the pass before.
                            ackseg.Acknumb = SCB.RCVNXT;
                            ackseg.Seqnumb = SCB.SNDNXT;

                            // When bytes are queued, the same modes 1 to 4 as in the unflagged
                            // path are used, with PSH and URG copied from the arguments. Here mode
                            // 1 needs the total to be strictly below RCVWND, so a total equal to
                            // the window is handled by the later branches.
                            if (SCB.totcpbuffer.size() > 0) {
                                if (SCB.totcpbuffer.size() + data.length
                                        < SCB.RCVWND) {
                                    if (psh == 1) {
                                        ackseg.PSH = 1;
                                    }
                                    if (urg == 1) {
                                        ackseg.URG = 1;
                                    }
                                    mode = 1;
                                    ackseg.data = new byte[SCB.totcpbuffer.size()
                                            + data.length];
                                    for (i = 0; i < SCB.totcpbuffer.size(); i++)
                                        ackseg.data[i] =
                                                SCB.totcpbuffer.elementAt(i);
                                    for (i = SCB.totcpbuffer.size();
                                         i < SCB.totcpbuffer.size() + data.length;
                                         i++)
                                        ackseg.data[i] = data[i
                                                - SCB.totcpbuffer.size()];
                                    this.parent.darfsenden.getrighttosend();
                                    SCB.SNDNXT = SCB.SNDNXT
                                            + SCB.totcpbuffer.size()
                                            + data.length;
                                } else {
                                    if (SCB.totcpbuffer.capacity() + SCB.RCVWND
                                            - data.length - SCB.totcpbuffer.size()
                                            > 0) {
                                        if (SCB.RCVWND > SCB.totcpbuffer.size()) {
                                            if (psh == 1) {
                                                ackseg.PSH = 1;
                                            }
                                            if (urg == 1) {
                                                ackseg.URG = 1;
                                            }
                                            mode = 2;
                                            ackseg.data = new byte[SCB.RCVWND];
                                            for (i = 0; i < SCB
                                                    .totcpbuffer
                                                    .size(); i++)
                                                ackseg.data[i] = SCB
                                                        .totcpbuffer.elementAt(i);
                                            j = SCB.RCVWND - SCB.totcpbuffer.size();
                                            for (i = SCB
                                                    .totcpbuffer
                                                    .size();
                                                 i < SCB.RCVWND; i++)
                                                ackseg.data[i] = data[i
                                                        - SCB.totcpbuffer.size()];
                                            this.parent.darfsenden.getrighttosend();
                                            SCB.SNDNXT = SCB.SNDNXT + SCB.RCVWND;
                                        } else {
                                            mode = 3;
                                            u = SCB.RCVWND;
                                            ackseg.data = new byte[SCB.RCVWND];
                                            for (i = 0; i < SCB.RCVWND; i++)
                                                ackseg.data[i] = SCB
                                                        .totcpbuffer.elementAt(i);
                                            this.parent.darfsenden.getrighttosend();
                                            SCB.SNDNXT = SCB.SNDNXT + SCB.RCVWND;
                                        }
                                    } else {

                                        ackseg.data = new byte[1];
                                        ackseg.data[0] = 1;
                                        this.parent.darfsenden.getrighttosend();
                                        SCB.SNDNXT = SCB.SNDNXT + 1;
                                        mode = 4;
                                    }
                                }
                            } else {

                                // With nothing queued, mode 5 sends the data alone if it fits the
                                // window, with PSH and URG set as requested. Otherwise mode 6
                                // sends a one-byte probe.
                                if (data.length <= SCB.RCVWND) {
                                    if (psh == 1) {
                                        ackseg.PSH = 1;
                                    }
                                    if (urg == 1) {
                                        ackseg.URG = 1;
                                    }
                                    ackseg.data = new byte[data.length];
                                    for (i = 0; i < data.length; i++)
                                        ackseg.data[i] = data[i];
                                    this.parent.darfsenden.getrighttosend();
                                    SCB.SNDNXT = SCB.SNDNXT + data.length;
                                    mode = 5;
                                } else {
                                    ackseg.data = new byte[1];
                                    ackseg.data[0] = 1;
                                    this.parent.darfsenden.getrighttosend();
                                    SCB.SNDNXT = SCB.SNDNXT + 1;
                                    mode = 6;
                                }
                            }

                            ackseg.Wsize = (short) (SCB.toclientbuffer.capacity()
                                    - SCB.toclientbuffer.size());
                            ackseg = new Checksum().build(ackseg);
                            SCB.setack.acksem = true;

                            if (new WaitForAck().WaitForAck(
                                    halt, this.parent, ackseg,
                                    this.parent.tonetbuffer, SCB, " ") == 0) {
                                if (mode == 1) {
                                    SCB.totcpbuffer.removeAllElements();
                                    this.parent.darfsenden.giverighttosend();
                                    return 0;
                                }
                                if (mode == 2) {
                                    SCB.totcpbuffer.removeAllElements();
                                    for (i = 0; i < (data.length) - j; i++)
                                        SCB.totcpbuffer.addElement(data[i + j]);
                                    this.parent.darfsenden.giverighttosend();
                                    return 0;
                                }
                                if (mode == 3) {
                                    for (i = 0; i < u; i++) {
                                        SCB.totcpbuffer.removeElementAt(0);
                                    }
                                    for (i = 0; i < data.length; i++)
                                        SCB.totcpbuffer.addElement(data[i]);
                                    // After mode 3 the caller's data is in the buffer, so data is
                                    // replaced by an empty array and later passes send only the
                                    // buffer.
                                    data = new byte[0];
                                    // Mode 3 passes and probe passes share trys, so the eleventh
                                    // acknowledged pass of either kind ends the call with -1.
                                    if (++trys > 10) {
                                        this.parent.darfsenden.giverighttosend();
                                        return -1;
                                    }
                                    this.parent.darfsenden.giverighttosend();
                                    continue;
                                }
                                // Probes in the flagged path are repeated at most 10 times before
                                // giving up with -1, as in the unflagged path.
                                if (mode == 4 || mode == 6) {
                                    if (++trys > 10) {
                                        this.parent.darfsenden.giverighttosend();
                                        return -1;
                                    }
                                    this.parent.darfsenden.giverighttosend();
                                    continue;
                                }
                                // Mode 5 carried all the data at once, so nothing is left to
                                // queue.
                                if (mode == 5) {
                                    this.parent.darfsenden.giverighttosend();
                                    return 0;
                                }
                            } else {
                                // As in the unflagged path, a failed wait moves SNDNXT back by
                                // what this pass added and returns -1; mode 5 subtracts
                                // data.length.
                                if (mode == 1) {
                                    SCB.SNDNXT = SCB.SNDNXT
                                            - SCB.totcpbuffer.size()
                                            - data.length;
                                    this.parent.darfsenden.giverighttosend();
                                    return -1;
                                }
                                if (mode == 2 || mode == 3) {
                                    SCB.SNDNXT = SCB.SNDNXT - SCB.RCVWND;
                                    this.parent.darfsenden.giverighttosend();
                                    return -1;
                                }
                                if (mode == 4 || mode == 6) {
                                    SCB.SNDNXT = SCB.SNDNXT - 1;
                                    this.parent.darfsenden.giverighttosend();
                                    return -1;
                                }
                                if (mode == 5) {
                                    SCB.SNDNXT = SCB.SNDNXT - data.length;
                                    this.parent.darfsenden.giverighttosend();
                                    return -1;
                                }
                            }
                        }
                    }
                }
            }
            // Reached for states other than 1 to 5. Also reached when the state 4 and 5 block
            // finds nothing to send: no data with both flags 0, or flag values that fail both
            // tests, such as psh 2 with urg 0.
            return -1;
        } else {
            // Suche().conid found no control block for connection_id.
            return -1;
        }
    }
}
