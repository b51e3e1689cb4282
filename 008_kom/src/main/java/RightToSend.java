/**
 * A single send token. getrighttosend waits until the token is free, then takes it.
 * giverighttosend returns it and wakes one waiting thread. Interrupts while waiting are ignored.
 */
public class RightToSend {
     boolean youcansend;


     public RightToSend(){
        youcansend = true;
      }

  public final synchronized void getrighttosend() {

       while(youcansend == false) // wait until the right to send is given back
         try{
           wait();
          }
         catch(InterruptedException e){}

       youcansend = false;
       notify();                      

  }

  public final synchronized void giverighttosend() {
    youcansend = true;
    notify();
  }
}
