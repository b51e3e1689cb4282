import misc.Debug;

import types.DataClass;
import types.Rahmen;

/**
 * Go-Back-N with sequence numbers 0 to 15; the receiver accepts frames only in order.
 */
class GoBackN2 extends Protocol {
	int m_iLastAckSend;
	
	//konstruktor
	  public GoBackN2(Computer comp){
	  		super(comp);

	  		//maximal 16 Pakete der gesamten Sequenznummerntiefe
	  		//parameterisierbar
      	sendWindow = new DataClass(15+1,4);
     		m_Buffer1.setMaxSize(sendWindow.maxWindowSize());
     	  		
     		//dto. für Empfang	
			receiveWindow = new DataClass(15+1,4);
			m_Buffer2.setMaxSize(receiveWindow.maxWindowSize());
  		
			//Start bei 0
			sendWindow.lowerBound(0);
			sendWindow.upperBound(0);
			//...auch beim
			receiveWindow.lowerBound(0);
			receiveWindow.upperBound(0);
			//....und wir sind der Meinung, der Partner habe beim
			//Start das Paket mit der Nummer -1 korrekt empfangen.
			m_iLastAckSend=-1;
      }

	public void Work(){
      Rahmen myRahmen;
      switch (m_Event){
            //die vom Nutzer erzeugte Nachricht ist eingelaufen
         case 0: if (sendWindow.windowSize() < sendWindow.maxWindowSize()){
              	myRahmen = m_Buffer1.getFrame(sendWindow.upperBound());
              	// A frame already buffered under this number is reused, so a resend keeps the
              	// original data.
              	if (myRahmen == null) {
              		    myRahmen = new Rahmen(sendWindow.upperBound(), -1, 0, m_Computer.getData());
                     m_Buffer1.addFrame(myRahmen);
               	 }
                 myRahmen.repair();
                 m_Computer.lowerLayerSend(myRahmen);
                 // Each sent frame gets its own timer keyed by its sequence number.
                 m_Computer.timer().insertTimer(sendWindow.upperBound(), 6);
                 sendWindow.incUpperBound(1);
                 }
                 break;
         // Event 1: delivers every queued frame and then sends a single cumulative ack for the
         // last one.
         case 1: if (m_InBox.size() > 0){
                 // Pakete verarbeiten, die noch im Schaufenster stehen
                 	while (m_InBox.size()> 0) {
                    myRahmen = (Rahmen)m_InBox.elementAt(0);
                    m_InBox.removeElement(myRahmen);
                    if (myRahmen.iKind() == 0) {
        		    		//...Daten an Nutzer ausliefern
        		    		m_Computer.writeData(myRahmen.data());
                      // .. und dann ACK fuer dieses Paket absenden
                      m_iLastAckSend=myRahmen.seqNr();
        		    		receiveWindow.incLowerBound(1);
        		    	 } 
        		    }  
                 m_Computer.lowerLayerSend(new Rahmen(0, m_iLastAckSend, 1));
            }
      			break;
         case 2: if (m_Frame.iKind() == 0){
                 // Event 2: only the next expected number is accepted; anything else repeats the
                 // last ack.
                 if (m_Frame.seqNr() == receiveWindow.upperBound()){
                     //...Daten annehmen und in UV eintragen
        		     Debug.out("Data accepted");
        		     receiveWindow.incUpperBound(1);
                 	  m_InBox.addElement(m_Frame);
                 }else{
                 //Paketnummer ungleich der noch erwarteten Paketnummer, also Paket out of sequence
                     Debug.out("Data out of sequence, Expected: " + Integer.toString(receiveWindow.upperBound()));
                     //schicke ACK fuer letzten korrekt empfangenen Rahmen noch einmal....
                     m_Computer.lowerLayerSend(new Rahmen(0, m_iLastAckSend, 1));
                     Debug.out("Resending Ack:" + Integer.toString(m_iLastAckSend));
                     //...aber ansonsten passiert erst mal nichts
                     //damit handeln wir uns allerdings auch Probleme ein, wenn das
                     //out of sequence Paket nun kein duplicate, sondern ein neues, bislang (z.B. verloren oder verzoegert) nicht bekanntes Paket war.
                 }
              }
              	
              if (m_Frame.iKind() == 1){
                 //---jetzt pruefen, ob es fuer ein Paket aus dem Schiebefenster steht
                 int iAckExpected  = sendWindow.lowerBound();
                 int iLastAckAccepted = sendWindow.upperBound();
                 Debug.out("Ack received expected:" + Integer.toString(iAckExpected)+ "Last Accepted:" + Integer.toString(iLastAckAccepted) );
                 // Any ack inside the window is cumulative and frees all frames up to and
                 // including it.
                 if (sendWindow.isBetween(iAckExpected, iLastAckAccepted, m_Frame.seqNrAck())){
                 //...und Timer beenden
                     int iLastAckPlusOne = sendWindow.add(m_Frame.seqNrAck(), 1);
                     // Advances one step at a time with wraparound, so iLastAckPlusOne must lie in
                     // the window or the loop never ends.
                     while (sendWindow.lowerBound() != iLastAckPlusOne){
                       m_Computer.timer().removeTimer(sendWindow.lowerBound());
                       m_Buffer1.removeFrame(sendWindow.lowerBound());
                       sendWindow.incLowerBound(1);
                     }//while
                 }//if
              }//if
              
              break;
       // Event 4: after a timeout all timers are dropped and sending restarts at m_iPar1, which is
       // Go-Back-N.
       case 4: m_Computer.timer().removeAll();
             sendWindow.upperBound(m_iPar1);
             break;

       case 5: break;
       case 6: break;
       }//switch
      
      if (sendWindow.windowSize() > sendWindow.maxWindowSize())
              Debug.out("Fehler");
  }//Work

public int anzBuffered(){
         return sendWindow.windowSize();
}


}// GoBackN2
