import java.util.Date;

/**
 * Opens a connection on a local port, reusing an existing control block or creating a new one;
 * returns the connection index on success, or -1 (failed or bad parameters), -3 (wrong TcpStatus),
 * -4 (no free connection) or -5 (active open not possible).
 */
public class Open{

    TcpProtocol parent;
    ThreadGroup halt;

    //Liefert die Verbindungsnummer zurück, oder einen negativen Fehlercode:
    //-1 Verbindung fehlgeschlagen bzw. falsche Parameter, -3 falscher TcpStatus,
    //-4 keine freie Verbindung mehr, -5 Aktive Open nicht möglich
    public final synchronized int Open(TcpProtocol parent,short local,short remote,int modus){

        //...der Parent wird übernommen...
        this.parent=parent;
        //...und die Threadgruppe wird übernommen....
        halt=TcpStarter.halt;

        //Also wird erstmal in der bestehende SCB nachgeguckt.
        int i=new Suche().port(local,parent.tcbbuffer);

        //Es gibt schon einen SCB zu diesem Port
        if(i!=-1){

            SessionControlBlock tcb=new SessionControlBlock();

            //zuerst muss der TcpStatus ausgelesen werden
            tcb=(SessionControlBlock)parent.tcbbuffer.elementAt(i);

            // Only TcpStatus 0 and 1 allow an open here; any other status yields -3 without
            // touching the block.
            switch(tcb.TcpStatus){

                case 0:

                    //Passive Verbindung
                    if(modus==0){

                        // Status 1 marks the block as listening; a later active open on this port
                        // passes through case 1.
                        tcb.TcpStatus=1;

                        //SEGMENT wird vorbereitet
                        TcpSegment Segment=new TcpSegment();

                        //und in der History abgespeichert
                        parent.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(Segment,true,new Date().getTime(),true,"LISTEN"));

                        //und nu' wird noch der Chat informiert...
                        switch(parent.my_host){

                            // Host 1 logs into host2's history and host 2 into host1's, so each
                            // side sees the other's state; any other my_host logs nothing further.
                            case 1:
                                parent.outerparent.host2.t1.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(Segment,
                                                                                                                    true,
                                                                                                                    new Date().getTime(),
                                                                                                                    true,
                                                                                                                    parent.outerparent.chkstat.getState(parent.outerparent.host2)));
                                break;
                            case 2:
                                parent.outerparent.host1.t1.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(Segment,
                                                                                                                    true,
                                                                                                                    new Date().getTime(),
                                                                                                                    true,
                                                                                                                    parent.outerparent.chkstat.getState(parent.outerparent.host1)));
                                break;
                            default:
                                break;
                        }

                        // A passive open waits for nothing and returns the existing index at once.
                        return i;
                    }

                    //Aktive Verbindung
                    if(modus==1 && remote>=0){

                        // Das TCB wird in Betrieb genommen...
                        tcb.TcpStatus=2;

                        //Es wird die ISS errechnet...
                        int iss=new SqNbGenerator().getISS(TcpProtocol.time);

                        //...unser erstes Segment wird gebastelt...
                        TcpSegment Segment=new TcpSegment();

                        //...und alles gefüllt!
                        Segment.Lpnumb=local;
                        // A remote of 0 passes this branch, because the condition is remote>=0,
                        // whereas new blocks below refuse remote<=0.
                        Segment.Dpnumb=remote;
                        // The SYN carries the ISS so the peer can acknowledge iss+1.
                        Segment.Seqnumb=iss;
                        //...ist es natürlich auch ein SYN....
                        Segment.SYN=1;
                        //...ach ja, Hdlength muss gesagt werden, sonst macht der ganze Host Checksummenfehler!
                        Segment.Hdlength=5;

                        //Die SND-Variablen werden überarbeitet...
                        tcb.SNDUNA=iss;
                        // SNDNXT is iss+1 because the SYN uses one sequence number; with iss 1000,
                        // SNDUNA is 1000 and SNDNXT is 1001.
                        tcb.SNDNXT=iss+1;

                        //...und das Fensterchen wird angegeben...
                        Segment.Wsize=(short)(tcb.toclientbuffer.capacity()-tcb.toclientbuffer.size());

                        //...dann wird das Segment mit einer Checksumme versehen und...
                        Segment=new Checksum().build(Segment);

                        //...zum RETRANSMISSION QUEUE...LOS GEHT'S!!!
                        tcb.setack.acksem=true;
                        // The retransmission timer must start before WaitForAck sends the segment,
                        // so a lost SYN is retried.
                        new Timeout(halt,parent,2,parent.tcbbuffer,tcb);

                        //Es wird aufs Netz geschrieben!!! und...
                        switch(new WaitForAck().WaitForAck(halt,parent,Segment,parent.tonetbuffer,tcb,"SYN_SENT")){

                            //...OK:
                            case 0: return i;

                            //..der Rest sind Problem, die alle die gleiche Behandlung erfordern...
                            default:

                                // On any failure the block is reset and removed, and cid is
                                // lowered so the slot becomes free again.
                                tcb.TcpStatus=0;
                                int x;
                                // The block is found again by port, since its index may have
                                // shifted while waiting for the acknowledgement.
                                if((x=new Suche().port(local,parent.tcbbuffer))>=0){

                                    parent.tcbbuffer.removeElementAt(x);
                                    parent.cid--;
                                }
                                return -1;
                        }
                    }
                    // Reached when modus is not 1 or remote is negative.
                    return -5;

                // A listening block may be turned into an active open; the steps match case 0.
                case 1:

                    //Aktive Verbindung
                    if(modus==1 && remote>=0){

                        // Das TCB wird in Betrieb genommen...
                        tcb.TcpStatus=2;

                        //Es wird die ISS errechnet...
                        int iss=new SqNbGenerator().getISS(TcpProtocol.time);

                        //...unser erstes Segment wird gebastelt...
                        TcpSegment Segment=new TcpSegment();

                        //...und alles gefüllt!
                        Segment.Lpnumb=local;
                        Segment.Dpnumb=remote;
                        // The SYN carries the ISS so the peer can acknowledge iss+1.
                        Segment.Seqnumb=iss;
                        //...ist es natürlich auch ein SYN....
                        Segment.SYN=1;
                        //...ach ja, Hdlength muss gesagt werden, sonst macht der ganze Host Checksummenfehler!
                        Segment.Hdlength=5;

                        //Die SND-Variablen werden überarbeitet...
                        tcb.SNDUNA=iss;
                        // With iss 500, SNDUNA is 500 and SNDNXT is 501.
                        tcb.SNDNXT=iss+1;

                        //...und das Fensterchen wird angegeben...
                        Segment.Wsize=(short)(tcb.toclientbuffer.capacity()-tcb.toclientbuffer.size());

                        //...dann wird das Segment mit einer Checksumme versehen und...
                        Segment=new Checksum().build(Segment);

                        //...zum RETRANSMISSION QUEUE...LOS GEHT'S!!!
                        tcb.setack.acksem=true;
                        // Timer first, then send, in the same order as case 0.
                        new Timeout(halt,parent,2,parent.tcbbuffer,tcb);

                        //Es wird aufs Netz geschrieben!!! und...
                        switch(new WaitForAck().WaitForAck(halt,parent,Segment,parent.tonetbuffer,tcb,"SYN_SENT")){

                            //...OK:
                            case 0: return i;

                            //..der Rest sind Problem, die alle die gleiche Behandlung erfordern...
                            default:

                                // The cleanup matches case 0 and lowers cid once for each removed
                                // block.
                                tcb.TcpStatus=0;
                                int x;
                                if((x=new Suche().port(local,parent.tcbbuffer))>=0){

                                    parent.tcbbuffer.removeElementAt(x);
                                    parent.cid--;
                                }
                                return -1;
                        }
                    }
                    return -5;

                default:
                // A block already past the listen state cannot be opened again.
                return -3;
            }
        }

        //und falls es keine gibt, wird eine neue angelegt!
        if(parent.cid<2){

            //CID an der der neue SCB steht wird gespeichert...
            parent.ncid=parent.cid;

            //...er wird am ende des Hasharrays gespeichert
            parent.cid++;
            // cid counts the blocks in use and allows at most two; ncid holds the id of the block
            // just added, which later lookups use.
            parent.tcbbuffer.addElement(new CreateTCB().createtcb(parent.ncid,local,remote,modus));

            //Die neue Verbindung wird gefunden...
            i=new Suche().conid(parent.ncid,parent.tcbbuffer);

            // The block is looked up again by connection id so that tcb refers to the stored
            // element.
            SessionControlBlock tcb=new SessionControlBlock();
            tcb=(SessionControlBlock)parent.tcbbuffer.elementAt(i);

            // modus 0 is passive, 1 is active; any other value removes the new block and returns
            // -1.
            switch(modus){

                //Passive Verbindung
                case 0:

                    // New passive blocks go straight to the listen state without sending anything.
                    tcb.TcpStatus=1;

                    //SEGMENT wird vorbereitet
                    TcpSegment Segment=new TcpSegment();

                    //und in der History abgespeichert
                    parent.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(Segment,true,new Date().getTime(),true,"LISTEN"));

                    //und nu' wird noch der Chat informiert...
                    switch(parent.my_host){

                        // The same cross-host logging as for an existing block.
                        case 1:
                            parent.outerparent.host2.t1.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(Segment,
                                                                                                                true,
                                                                                                                new Date().getTime(),
                                                                                                                true,
                                                                                                                parent.outerparent.chkstat.getState(parent.outerparent.host2)));
                            break;
                        case 2:
                            parent.outerparent.host1.t1.history.addElement(new BuildHTcpSegment().BuildHTcpSegment(Segment,
                                                                                                                true,
                                                                                                                new Date().getTime(),
                                                                                                                true,
                                                                                                                parent.outerparent.chkstat.getState(parent.outerparent.host1)));
                            break;
                        default:
                            break;
                    }

                    // No segment goes to the net for a passive open.
                    return i;

                //Aktive Verbindung
                case 1:

                    //Aktive Open ohne Remoteport gibt's nicht!
                    //also muss die Verbindung gelöscht werden.
                    if(remote<=0){

                        // The block was just appended, so index i is still valid and can be
                        // removed directly.
                        parent.tcbbuffer.removeElementAt(i);
                        parent.cid--;
                        return -1;
                    }

                    //Es wird die ISS errechnet...
                    int iss=new SqNbGenerator().getISS(TcpProtocol.time);

                    //...unser erstes Segment wird gebastelt...
                    TcpSegment SynSegment=new TcpSegment();

                    //...und alles gefüllt!
                    SynSegment.Lpnumb=local;
                    // Seqnumb carries the ISS so the peer can acknowledge iss+1.
                    SynSegment.Dpnumb=remote;
                    //und weil's das erste Segment ist...
                    SynSegment.Seqnumb=iss;
                    //...ist es natürlich auch ein SYN....
                    SynSegment.SYN=1;
                    //...ach ja, Hdlength muss gesagt werden, sonst macht der ganze Host Checksummenfehler!
                    SynSegment.Hdlength=5;
                    // The advertised window is the free space in the client buffer, for example
                    // capacity 64 and size 0 give 64, cast to short.
                    SynSegment.Wsize=(short)(tcb.toclientbuffer.capacity()-tcb.toclientbuffer.size());
                    //Die Checksum wird auch hier noch berrechnet...
                    SynSegment=new Checksum().build(SynSegment);

                    //Die TCB-Daten werden noch überarbeitet...
                    tcb.SNDUNA=iss;
                    // With iss 0, SNDUNA is 0 and SNDNXT is 1.
                    tcb.SNDNXT=iss+1;
                    //... und endlich kann auch der TcpStatus verändert werden...
                    tcb.TcpStatus=2;

                    //...dann wird ack noch auf true gesetzt....
                    tcb.setack.acksem=true;

                    //...und los geht's zum RETRANSMISSION QUEUE! UND AB INS NETZ!!!
                    new Timeout(halt,parent,2,parent.tcbbuffer,tcb);

                    //und..
                    switch(new WaitForAck().WaitForAck(halt,parent,SynSegment,parent.tonetbuffer,tcb,"SYN_SENT")){

                        //...OK:
                        case 0: return i;

                        //..der Rest sind Problem, die alle die gleiche Behandlung erfordern...
                        default:

                            // The block is found by ncid; this relies on ncid not having changed
                            // while waiting.
                            tcb.TcpStatus=0;
                            int x;
                            if((x=new Suche().conid(parent.ncid,parent.tcbbuffer))>=0){

                                parent.tcbbuffer.removeElementAt(x);
                                parent.cid--;
                            }
                            return -1;
                    }

                // Reached for any modus other than 0 or 1.
                default:

                    //falsche Parameter!
                    int x;
                    if((x=new Suche().conid(parent.ncid,parent.tcbbuffer))>=0){

                        parent.tcbbuffer.removeElementAt(x);
                        parent.cid--;
                    }
                    return -1;
            }
        }
        // Two blocks are already in use, so no new connection can be created.
        return -4;
    }
}
