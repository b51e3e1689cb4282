public class Buffert {
  public final synchronized boolean buffert(Puffer buffer, byte[] send) {
	  //***********************************************
	  //* Funktion speichert Statusbytes in Buffer    
	  //* bei entsprechender Länge ein
	  //* und gibt True zurück
	  //***********************************************
	  if (buffer.size() + send.length <= buffer.capacity()) {
  		  for (int i = 0; i < send.length; i++) 
			buffer.addElement(send[i]);
		  return true;
	  }
	  else return false;
	}
  
}
