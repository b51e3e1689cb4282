/**
 * A worker thread passes TCP segments from buffin to buffout, handling one about every 100 ms. It
 * deep-copies each segment, can wait a fixed or random time first, and can inject an error. The
 * error is either a changed last data byte or a replacement empty segment with RST set. The
 * setters change these options while the loop runs. The constructor calls the overridden start, so
 * the loop runs on a separate Thread(this) held in ch_thr.
 */
public class FromAtoB extends Thread {


   	Thread ch_thr;
   	private HostNetBuffer buffin, buffout;
   	TcpSegment elementina = new TcpSegment();
   	TcpSegment elementoutb = new TcpSegment();
   	TcpSegment elementthis = new TcpSegment();
   	boolean error = false;
   	boolean randerror = false;
   	double errorrate;
   	boolean alldata = false;
   	byte datachange = 6;

   	boolean verzoeg = false;
   	boolean delayrandom = false;

   	int utz;
   	boolean keinende = true;
   	boolean delayende = true;
   	long time;
   	long ldelay;
   	long longdelay = 30000;

   	TcpStarter outerparent;  // Referenz auf aufrufende Klasse

   	double help;



   	FromAtoB( TcpStarter st, HostNetBuffer bf, HostNetBuffer bl) {

       	buffin=bf;
       	buffout=bl;
       	outerparent = st;

       	this.start();

    }



    public void setErrorrate(double  d) {
   		errorrate=d;
    }

    public void setVerzoeg(boolean  d) {
   		verzoeg = d;
   	}

   	public void setAlldata(boolean  d) {
   		alldata = d;
   	}


   	public void setError (boolean  d) {
   		error = d;
   	}

   	public void setRanderror (boolean  d) {
   		randerror = d;
   	}

   	public void setDelayrandom (boolean  d) {
   		delayrandom = d;
   	}

   	public void setLongdelay (long l) {
   		longdelay = l;
   	}




   	/**
   	 * Also overwrites the delayrandom and longdelay fields. The random delay lies between 0 and
   	 * 699 ms, otherwise longdelay is used. Because the clock is polled in 200 ms sleeps, the wait
   	 * can overrun by up to one sleep. The method always returns false, so the loop in run calls it
   	 * once.
   	 */
   	public boolean Delay(boolean dr, long  t) {


       	delayrandom = dr;
       	longdelay = t;


       	time = new Zeit().Zeit();

       	if (delayrandom)
          	 	ldelay = (new Double(Math.random() * 700 )).longValue();

       	else
           	ldelay = longdelay;




       	long end_time = time + ldelay;       // Endzeit

       	while (new Zeit().Zeit() < end_time){

           	try { Thread.sleep(200); } catch(InterruptedException e) { }

       	}

		 return false;
   }







   /**
    * The byte and int arrays are copied too, so corrupting data in run does not change the segment
    * still held in buffin. It expects data and Optf to be non-null.
    */
   public final synchronized TcpSegment SegmentCopy(TcpSegment ts) {
       TcpSegment taux = new TcpSegment();
       taux.Lpnumb = ts.Lpnumb;
       taux.Dpnumb = ts.Dpnumb;
       taux.Wsize = ts.Wsize;
       taux.Upointer = ts.Upointer;
       taux.chsum = ts.chsum;
       taux.Seqnumb = ts.Seqnumb;
       taux.Acknumb = ts.Acknumb;

       taux.Hdlength = ts.Hdlength;
       taux.URG = ts.URG;
       taux.ACK = ts.ACK;
       taux.PSH = ts.PSH;
       taux.RST = ts.RST;
       taux.SYN = ts.SYN;
       taux.FIN = ts.FIN;
       taux.reserved = ts.reserved;

       taux.data = new byte[ts.data.length];
       for (int i=0; i < ts.data.length; i++) taux.data[i] = ts.data[i];

       taux.Optf = new int[ts.Optf.length];
       for (int i=0; i < ts.Optf.length; i++) taux.Optf[i] = ts.Optf[i];

     return taux;
   }






   /**
    * The null check makes sure only one worker thread is created, even if start is called again.
    */
   public void start() {
      if (ch_thr == null)
      {
          ch_thr = new Thread(this);
          ch_thr.start();
      }
   }

   public void run() {

       while(true) {

          try { Thread.sleep(100); } catch(InterruptedException e) { }

          // The head segment is only read here; it is removed at the end of the pass, after the
          // copy has been handled.
          elementina = (TcpSegment) buffin.getelementAt(0);
          elementthis = SegmentCopy(elementina);

          if (verzoeg) {
              delayende = true;
              while (delayende)
                   delayende = Delay(delayrandom,longdelay);
          }


          if (error) {
            // Wenn zufaellig entscheiden werden soll
              if (randerror) {
                  help = Math.random();
                  // Sets errorrate to the distance of help*10000 from its nearest integer, which
                  // lies between 0 and 0.5. For example, 0.12345678 gives 1234.5678, and 1235
                  // minus that is 0.4322.
                  errorrate = Math.abs(help*10000 - Math.rint(help*10000));
              }

              help = Math.random();

              if (help < errorrate) {
                    System.out.println(" in Fehler");
                  // keinende is cleared so the line after the error block does not replace the RST
                  // segment with the copy.
                  if (alldata) {
                       elementoutb = new TcpSegment();
                       elementoutb.RST =1;
                       keinende = false;
                  } else {
                      int len = elementthis.data.length;
                      if (len>0)
                        elementthis.data[len-1] = datachange;   // Datenfehler erzeugen
                  }
               }

          }

          if (keinende) elementoutb = SegmentCopy(elementthis);
          buffin.removeElementAt(0);

          buffout.putElement(elementoutb);

          // Reset so that the next segment is passed on as a copy again.
          keinende = true;
      }
   }


}
