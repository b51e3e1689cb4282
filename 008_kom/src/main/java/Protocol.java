/*
 * Holds the working state of a protocol attached to a Computer: the current event with two int
 * parameters and a frame, an inbox and two frame buffers. Work does nothing here. anzBuffered and
 * maxBuffered report the current and maximum size of the send window, so sendWindow must be
 * assigned before either is called.
 */
import java.util.Vector;

import types.DataClass;
import types.FrameBuffer;
import types.Rahmen;

public class Protocol{

    /**
     * Event codes 0 to 4 for m_Event: a frame coming from or going to the upper or lower layer, or
     * a timeout.
     */
    static public int FRAME_FROM_UPPERLAYER = 0;
    static public int FRAME_TO_UPPERLAYER = 1;
    static public int FRAME_FROM_LOWERLAYER = 2;
    static public int FRAME_TO_LOWERLAYER = 3;
    static public int TIME_OUT = 4;

    DataClass         sendWindow;
    DataClass         receiveWindow;
    
    // Container
    Computer          m_Computer;
    
    // Betriebsvariablen   
    public int           m_Event;
    public int           m_iPar1;
    public int           m_iPar2;
    public int           m_iTimeSteps;
    public Rahmen        m_Frame;

    // Speicher für Rahmen
    Vector       m_InBox;
    FrameBuffer     m_Buffer1;
    FrameBuffer     m_Buffer2;

    public Protocol( Computer Container)
    {
        m_Computer = Container;

       // Speicher erzeugen
       m_InBox = new Vector(10);
       m_Buffer1 = new FrameBuffer();
       m_Buffer2 = new FrameBuffer();

       m_iTimeSteps = 4;
    }


    public void Work()
    {        
    }

    public int anzBuffered()
    {
        return( sendWindow.windowSize());              
    }

    public int maxBuffered()
    {
        return( sendWindow.maxWindowSize());
    }


} // Protocol
