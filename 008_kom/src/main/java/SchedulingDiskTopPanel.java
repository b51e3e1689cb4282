/*
 * Draws a disk head as a pointer at a horizontal pixel position, with up to three queued request
 * values stacked as boxes above it. Callers fill the three slots through addRequest or
 * addMultimediaRequest, move the head with setXposition, highlight slots with setActive and
 * setInActive, and drop them with removeRequest, which pulls the later slots down. In multimedia
 * mode each slot also shows its deadline in a box to the left of the value. paintComponent reads
 * the "Head" label from the bundle that setLanguage loads, so setLanguage has to run before the
 * panel is first painted.
 */
import java.awt.Color;
import java.awt.LayoutManager;
import java.awt.Polygon;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JPanel;

public class SchedulingDiskTopPanel extends JPanel {
   /**
    * Head position in pixels; every box, the label and the pointer are drawn relative to it.
    */
   private int xpos;
   /**
    * Three request slots, where -1 marks a slot as empty, so a request value of -1 cannot be held.
    */
   private int[] buffer;
   /**
    * Highlight flags kept by slot index, parallel to buffer.
    */
   private boolean[] active;
   private int compWidth=0;
   private ResourceBundle TopDiskPanelLabels; // Referenz der Property-Datei
   private boolean fieldMultimedia=false;
   /**
    * Deadline per slot, parallel to buffer, with -1 when unset.
    */
   private double[] Deadlines;
   private boolean fieldDebug=false;
   private Color fieldForecolor=new Color(0);
   private Color fieldBackcolor=new Color(0);
   private int[] oldbuffer;
   private Color activeColor=Color.yellow;
   private Color colorHead=Color.white;


//Konstruktoren der Klasse

public SchedulingDiskTopPanel(Color background,Color foreground) {
   super();
   this.fieldForecolor=foreground;
   this.fieldBackcolor=background;
   buffer=new int[3];
   active=new boolean[3];
   Deadlines=new double[3];
   for (int i=0;i<3;i++) {
      buffer[i]=-1;
      Deadlines[i]=-1;
      active[i]=false;
   }
   setSize(new java.awt.Dimension(450,130));
   setFont(new java.awt.Font("Dialog",1,14));
   // Holds the 450 set just above until paintComponent refreshes it from the real width.
   compWidth=getWidth();
}

public SchedulingDiskTopPanel(LayoutManager layout,boolean isDoubleBuffered,Color background,Color foreground) {
   this(background,foreground);
   setLayout(layout);
   setDoubleBuffered(isDoubleBuffered);
}

public SchedulingDiskTopPanel(LayoutManager layout,Color background,Color foreground) {
   this(background,foreground);
   setLayout(layout);
}
public SchedulingDiskTopPanel(boolean isDoubleBuffered,Color background,Color foreground) {
   this(background,foreground);
   setDoubleBuffered(isDoubleBuffered);
}
// Ab jetzt Methoden
//Realtime
public void addMultimediaRequest(int Value,double Deadline) {
   if (getDebug()==true) System.out.println("SchedulingDiskTopPanel addMultimediaRequest call "+"Parameter 1: "+Value+" 2: "+Deadline);
   // Takes the first empty slot; when all three are filled the request is dropped without notice.
   for (int i=0;i<3;i++)
     if (buffer[i]==-1) {
        buffer[i]=Value;
        Deadlines[i]=Deadline;
        break;
     }
}
// Eine Anfrage an irgend einem Platz hinzufuegen
public void addRequest(int value) {
   if (getDebug()==true) System.out.println("SchedulingDiskTopPanel addRequest call "+"Parameter 1: "+value);
   // Leaves the slot's deadline as it was.
   for (int i=0;i<3;i++)
      if (buffer[i]==-1) {
         buffer[i]=value;
         break;
      }
}
// Hier kann man jetzt die buffer-Werte Abfragen
public int[] getBuffers() {
// Returns the internal array itself, so changes made by the caller show up at the next paint.
return buffer;
}

public int getCompWidth() { return compWidth; }

public double[] getDeadlines() {
    return Deadlines;
}

public boolean getDebug() {
    return fieldDebug;
}

public boolean getMultimedia() {
   return fieldMultimedia;
}
// Hier kann man jetzt die Kopfposition abfragen
public int getXposition() {
   return xpos;
}
// Zeichnung des disktoppanels nun
public void paintComponent (java.awt.Graphics g) {

   super.paintComponent(g);
   compWidth=getWidth();
   int compHeight=getHeight();
   int i;


   // Slot i is drawn with its top at height-45-30i, so slot 0 is lowest; with the height of 130,
   // slot 0 starts at y 85 and slot 2 at y 25.
   if (getMultimedia()==true) {
      for (i=0;i<3;i++) {
        if (buffer[i]==-1) continue;
        g.setColor(colorHead);
        if (active[i]) g.setColor(activeColor);
        // The deadline box spans xpos-30 to xpos and the value box spans xpos to xpos+30, so their
        // shared edge sits on the head.
        g.fillRect(xpos-30,compHeight-45-i*30,30,30);
        g.fillRect(xpos,compHeight-45-i*30,30,30);
        g.setColor(fieldForecolor);
        g.drawRect(xpos-30,compHeight-45-i*30,30,30);
        g.drawRect(xpos,compHeight-45-i*30,30,30);
        // Values of 100 or more are drawn in the 10-point font so three digits fit in a 30-pixel
        // box; the else branch draws only the deadline small.
        if (buffer[i]>=100) {
           g.setFont(new java.awt.Font("Dialog",1,10));
              g.drawString(new Double(Deadlines[i]).toString(),xpos-23,compHeight-25-i*30);         
              g.drawString(new Integer(buffer[i]).toString(),xpos+7,compHeight-25-i*30);
              g.setFont(new java.awt.Font("Dialog",1,14));
           }
           else {
              g.setFont(new java.awt.Font("Dialog",1,10));
              g.drawString(new Double(Deadlines[i]).toString(),xpos-23,compHeight-25-i*30);
              g.setFont(new java.awt.Font("Dialog",1,14));
              g.drawString(new Integer(buffer[i]).toString(),xpos+7,compHeight-25-i*30);
           }       
       }
   } else
   for (i=0;i<3;i++) {
        if (buffer[i]==-1) continue;
        g.setColor(colorHead);
        if (active[i]) g.setColor(activeColor);
        // Without deadlines a single box is centred on the head.
        g.fillRect(xpos-15,compHeight-45-i*30,30,30);
        g.setColor(fieldForecolor);
        g.drawRect(xpos-15,compHeight-45-i*30,30,30);
        if (buffer[i]>=100) {
           g.setFont(new java.awt.Font("Dialog",1,10));
           g.drawString(new Integer(buffer[i]).toString(),xpos-8,compHeight-25-i*30);
           g.setFont(new java.awt.Font("Dialog",1,14));
        } else {
            g.drawString(new Integer(buffer[i]).toString(),xpos-8,compHeight-25-i*30);
        }
   }
   g.setColor(fieldForecolor);
   // Drawn at height-108, just above the top edge of slot 2 at height-105.
   g.drawString(TopDiskPanelLabels.getString("Head"),xpos-18,compHeight-108);
   // A 15-pixel stem with a triangle whose tip touches the bottom edge and whose 10-pixel base
   // sits 11 pixels up.
   g.drawLine(xpos,compHeight-15,xpos,compHeight);
   int[] x={xpos,xpos-5,xpos+5} ;
   int[] y={compHeight,compHeight-11,compHeight-11} ;
   int n=x.length;
   Polygon p = new Polygon(x, y, n);
   g.fillPolygon(p);
   validate();
}
// Eine Anfrage von irgend einem Platz entfernen
public void removeRequest(int value) {
   int i=0;
   if (getDebug()==true) System.out.println("SchedulingDiskTopPanel removeRequest "+"Parameter 1: "+value);
   // Clears only the first slot that matches; if none does, i reaches 3 and nothing changes.
   while (i<3)
      if (buffer[i]==value) {
         buffer[i]=-1;
         if (getMultimedia()==true) Deadlines[i]=-1;
         break;
      }
      else i++;
   // A single pass shifts each empty slot's successor down; removing 4 from [4,7,9] gives
   // [-1,7,9], then [7,-1,9], then [7,9,-1].
   for (int i1=0;i1<2;i1++)
    if (buffer[i1]==-1) {
       buffer[i1]=buffer[i1+1];
       buffer[i1+1]=-1;
       // Deadlines move only in multimedia mode, so outside it they stay at their old indices.
       if (getMultimedia()==true) {
          Deadlines[i1]=Deadlines[i1+1];
          Deadlines[i1+1]=-1;
       }
    }
   repaint();
}

public void resetBuffers() {
   for (int i=0;i<3;i++) {
      buffer[i]=-1;
      Deadlines[i]=-1;
      active[i]=false;
   }
   repaint();
}
// Dieser Puffer wird nun aktiv
public void setActive(int value) {
   if (getDebug()==true) System.out.println("SchedulingDiskTopPanel setActive "+"Parameter 1: "+value);
   // Every slot holding the value is marked, so duplicate requests all light up.
   for (int i=0;i<3;i++)
      if (buffer[i]==value) active[i]=true;
   repaint();
}
// Farbe fuer aktive Puffer festlegen
public void setActiveColor(Color paramColor) {
   activeColor = paramColor;
}
// Hintergrundfarbe festlegen
public void setBackcolor(Color backcolor) {
  Color oldValue = fieldBackcolor;
  this.setBackground(backcolor);
  fieldBackcolor = backcolor;
  // Property change listeners hear about it only when the old and new colours differ.
  firePropertyChange("backcolor", oldValue, backcolor);
}
// debugvorbereitung
public void setDebug(boolean debug) {
   boolean oldValue = fieldDebug;
   fieldDebug = debug;
   firePropertyChange("debug", new Boolean(oldValue), new Boolean(debug));
}
// Jetzt kann man noch die Farbe des Kopfes selbst festlegen
public void setDiskheadColor (Color paramColor) {
  this.colorHead=paramColor;
}
// Diese Farbe ist fuer Beschriftungen der DIsks, auch fuer den Rand der einzelnen Puffersegmente zustaendig.
public void setForecolor(Color forecolor) {
   Color oldValue = fieldForecolor;
   this.setForeground(forecolor);
   fieldForecolor = forecolor;
   firePropertyChange("forecolor", oldValue, forecolor);
}
// Diesen Puffer deaktivieren
public void setInActive(int value) {
  if (getDebug()==true) System.out.println("SchedulingDiskTopPanel setInActive "+"Parameter 1: "+value);
  // Clears the flag of every slot holding the value.
  for (int i=0;i<3;i++)
      if (buffer[i]==value) active[i]=false;
   repaint();

}
// Sprache des Panels festlegen.
public void setLanguage(String Language,String Land) {
   if (getDebug()==true) System.out.println("SchedulingDiskTopPanel setLanguage "+"Parameter 1: "+Language+" 2: "+Land);
   Locale currentLocale;
   currentLocale=new Locale(Language,Land);
   // Throws MissingResourceException if no bundle with this base name can be found.
   TopDiskPanelLabels=ResourceBundle.getBundle("DiskTopPanelBundle",currentLocale);
   setToolTipText(TopDiskPanelLabels.getString("HeadTooltip"));
}

public void setMultimedia(boolean multimedia) {
   if (getDebug()==true) System.out.println("SchedulingDiskTopPanel setMultimedia "+"Parameter 1: "+multimedia);
  boolean oldValue = fieldMultimedia;
  // Only flips the flag and fires the event; the new layout appears at the next repaint.
  fieldMultimedia = multimedia;
  firePropertyChange("multimedia", new Boolean(oldValue), new Boolean(multimedia));
}
// Kopfposition setzen
public void setXposition(int Value) {
  if (getDebug()==true) System.out.println("SchedulingDiskTopPanel setXposition "+"Parameter 1: "+Value);
  // Any int is taken as is; a head outside the panel draws its boxes partly or fully off screen.
  this.xpos=Value;
  repaint();
}

}
