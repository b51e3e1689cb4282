/*
 * A panel with a title, a History drawing area, a vertical scrollbar and a clear button. The run
 * loop adds up the two hosts' history sizes, resets the scrollbar range and repaints the drawing
 * area when the total has grown. Moving the scrollbar passes the new start index to the History
 * through setData. The constructor clears both histories at the end.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Scrollbar;

   /**
    * History panel that redraws whenever the hosts' history lists have grown, checking every 100 ms.
    */
   class HeaderHistory extends Panel implements Runnable {

      Thread t;
      TcpStarter outerparent;   // Referenz auf die aufrufende Klasse

   //Objekte der aktuellen Klasse
      List list1;
      Host h1,h2;
      public Image blitz;
      String ident;
      int counter;
      int dx, dy, size; // Dimensionen des HistoryZeichenfelds
      int font=14;           // Schriftart-Groesse
      int von;
       int length=1, oldlength=1;   // Aenderungsvergleich
      HTcpSegment newesth1,newesth2;

      History hist;

      Label titel = new Label("History");
      Panel buttonpanel = new Panel();
      Button clear = new Button("Clear History Panel");
      Scrollbar s1;

   // Konstruktor
   public HeaderHistory(Host a, Host b, TcpStarter st, int sz) {
      h1 = a;
      h2 = b;
      outerparent = st;
      size = sz;
      resize(440,265);
      setBackground(Color.lightGray);
      setForeground(Color.red);

      setLayout(new BorderLayout());

      titel.setFont(new Font("Courier",0+1,font));
      titel.setAlignment(1);
      titel.disable();
      s1 = new Scrollbar(Scrollbar.VERTICAL,0,1,0,20);
      // von is still 0 here, so drawing starts at the first entry.
      hist = new History(h1,h2,von,size,outerparent);
      buttonpanel.setLayout(new GridLayout(1,1,5,5));
      buttonpanel.add(clear);

      add("Center", hist);
      add("North", titel);
      add("East", s1);
      add("South", buttonpanel);
      repaint();

      // ident has not been set yet, so null is passed in.
      changeSize(size,ident);
      show();
      start();     // Thread starten
      // Must come after start(), which is where t is created; called earlier it would throw a
      // NullPointerException.
      t.setPriority(7);  // gibt dem Thread erhoehte Prioritaet
      clickedClearButton();  // loescht vorhandene Eintraege in History
   }


   public void start() {
      if (t == null) {
         t  = new Thread(this);
         t.start();
      }
   }


   public void run() {
      while (true) {
            try { Thread.sleep(100); } catch(InterruptedException e) { }

         length = h1.t1.history.size() + h2.t1.history.size();
         // The maximum is length+2 with a visible amount of 1, so 5 entries give values 0 to 6.
         s1.setValues(von,1,0,length+2);
         // Only growth triggers a repaint. A shrink from clearing gets its repaint from
         // clickedClearButton instead. oldlength starts at 1, so the first repaint needs at least
         // 2 entries.
         if (oldlength < length) hist.repaint();
         oldlength = length;
      }
   }


   public void clickedClearButton() {
       System.out.println("clickedClearButton() + length: "+length);

      // Clears both hosts.
      h1.t1.history.removeAllElements();
      h2.t1.history.removeAllElements();
      hist.repaint();
   }


   /**
    * Sizes 1 to 4 pick dx, dy and font. Any other value keeps the previous ones; dx and dy start
    * at 0. The new size is passed on to the History before this panel is resized.
    */
   public void changeSize(int z, String i) {
   // veraendert die Dimension des Zeichenfelds in Abh"aengigkeit von z
      size = z; ident = i;
      if (size == 1) {dx=440; dy=265; font=14; }
      else if (size == 2) {dx=564; dy=334; font=16;}
      else if (size == 3) {dx=720; dy=432; font=18;}
      else if (size == 4) {dx=900; dy=540; font=24;}

      titel.setFont(new Font("Courier",1,font));

      hist.changeSize(size);
      resize(dx,dy);
      repaint();
      validate();
   }



   public boolean handleEvent(Event evt) {
    if(evt.id == Event.ACTION_EVENT && evt.target==clear)
     {
     clickedClearButton();
     return true;
     }

    // Any scrollbar event, not only events from s1, updates von.
    if (evt.target instanceof Scrollbar) {
       von = ((Scrollbar)evt.target).getValue();
       hist.setData(von);
       return true;
       }
    return super.handleEvent(evt);
    }

}
