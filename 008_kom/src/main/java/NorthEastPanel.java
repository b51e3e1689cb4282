/*
 * Shows an animation panel with Start, Stop and Reset buttons, a speed slider captioned Slow and
 * Fast, a client image on the left, a server image on the right, and a packet rectangle moving
 * between them. paint recomputes every position from the current panel size. It then draws the
 * packet from porcentage, plus the red three-line messages and connection lines chosen by the
 * handshake and string_NRemoved flags. Within this class those flags and porcentage are only
 * cleared, in the Reset branch of action. action also starts a FlowControlThread with mW on Start
 * and on resume, and sets stopFlowControlThread on pause and Reset. The draw and clear helpers
 * paint through getGraphics, so they work outside paint too.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Scrollbar;

public class NorthEastPanel extends Panel {
    MainWindow mW;
    int distance;
    int buttonsSpaceWidth, buttonsSpaceHeight;
    int startButtonXPosition, stopButtonXPosition, resetButtonXPosition;
    int buttonsYPosition;
    int buttonsWidth, buttonsHeight;
    Button startButton, stopButton, resetButton;
    ButtonLabelThread stopButtonLabelThread;
    /**
     * Set false before each new FlowControlThread is started and true on pause and Reset; this
     * class sends no other stop request to that thread.
     */
    boolean stopFlowControlThread = true;
    /**
     * Cleared just before a ButtonLabelThread is started on pause, and set again when the pause
     * ends by resume or Reset.
     */
    boolean stopLabelThread = true;
    /**
     * True from Start until Reset; pausing leaves it true, so Start clicks are ignored while
     * paused or running and paint keeps drawing the packet.
     */
    boolean start=false;
    boolean reset=false;
    int timeCounter;
    Image clientImage_1, clientImage_2, serverImage;
    int imagesSpaceWidth, imagesSpaceHeight;
    int clientImageXPosition, serverImageXPosition;
    int imagesYPosition, imagesWidth, imagesHeight;
    int distanceBetweenImages;
    int connectionLength; /*only for the connection line, not for the packet!*/
    MediaTracker tracker;
    int upperTCPConnectionLineXStart, upperTCPConnectionLineYStart;
    int lowerTCPConnectionLineXStart, lowerTCPConnectionLineYStart;
    int packetXStart, packetYPosition;
    int packetWidth, packetHeight;
    /**
     * packetXStart plus porcentage percent of the free travel (distanceBetweenImages-packetWidth),
     * so 0 puts the packet against the client area and 100 puts its right edge at the server area.
     */
    int actualPacketXPosition;
    /**
     * Progress of the packet as a percentage; paint draws the packet only while this lies strictly
     * between 5 and 95.
     */
    int porcentage;
    Scrollbar slider;
    boolean textFits;
    Font font;
    FontMetrics fontMetrics;
    int maxStringWidth, maxStringHeight;
    FlowControlThread flowControlThread;
    /*TCP-Handshake-Booleans: string drawing, TCP-Connection clearing
    and TCPConnection drawing in paint() are controlled by
    these booleans.
    */
    boolean firstTCPHandshakeToOpenFirstConnection=false;
    boolean secondTCPHandshakeToOpenFirstConnection=false;
    boolean thirdTCPHandshakeToOpenFirstConnection=false;
    boolean firstRequestReached=false;
    boolean firstResponseReached=false;
    boolean firstTCPHandshakeToCloseFirstConnection=false;
    boolean secondTCPHandshakeToCloseFirstConnection=false;
    boolean thirdTCPHandshakeToCloseFirstConnection=false;
    /**
     * Each string_NRemoved flag, once set, hides one message even while its step flag stays set; 1
     * to 10 belong to the first connection and 11 to 20 to the second, in the order the messages
     * appear in paint.
     */
    boolean string_1Removed=false;
    boolean string_2Removed=false;
    boolean string_3Removed=false;
    boolean string_4Removed=false;
    boolean string_5Removed=false;
    boolean string_6Removed=false;
    boolean string_7Removed=false;
    boolean string_8Removed=false;
    boolean string_9Removed=false;
    boolean string_10Removed=false;
    boolean firstTCPHandshakeToOpenSecondConnection=false;
    boolean secondTCPHandshakeToOpenSecondConnection=false;
    boolean thirdTCPHandshakeToOpenSecondConnection=false;
    boolean secondRequestReached=false;
    boolean secondResponseReached=false;
    boolean firstTCPHandshakeToCloseSecondConnection=false;
    boolean secondTCPHandshakeToCloseSecondConnection=false;
    boolean thirdTCPHandshakeToCloseSecondConnection=false;
    boolean string_11Removed=false;
    boolean string_12Removed=false;
    boolean string_13Removed=false;
    boolean string_14Removed=false;
    boolean string_15Removed=false;
    boolean string_16Removed=false;
    boolean string_17Removed=false;
    boolean string_18Removed=false;
    boolean string_19Removed=false;
    boolean string_20Removed=false;

    public NorthEastPanel(MainWindow mW, HttpApplet aH) {
        this.mW=mW;
        setLayout(null);
        startButton=new Button("Start");
        stopButton=new Button("Stop");
        resetButton=new Button("Reset");
        add(startButton);
        add(stopButton);
        add(resetButton);
        // Value 2, visible amount 1, range 1 to 6; AWT counts the visible amount into the maximum,
        // so the user can pick 1 to 5.
        slider=new Scrollbar(Scrollbar.HORIZONTAL, 2, 1, 1, 6);
        add(slider);
        // Images are fetched relative to the applet's code base and all three are tracked under ID
        // 0.
        clientImage_1=aH.getImage(aH.getCodeBase(), "../images/client_1.jpg");
        clientImage_2=aH.getImage(aH.getCodeBase(), "../images/client_2.jpg");
        serverImage=aH.getImage(aH.getCodeBase(), "../images/server.jpg");
        tracker=new MediaTracker(this);
        tracker.addImage(serverImage, 0);
        tracker.addImage(clientImage_1, 0);
        tracker.addImage(clientImage_2, 0);
        try {
            // Blocks until all three images have finished loading or failed, so the first paint
            // can scale them; an interrupt is swallowed and construction goes on.
            tracker.waitForAll();
        } catch (InterruptedException e) {}
    }
/*Font metrics must be declared and allocated in here
because not in here, incorrect font objects are deliverd.*/
    public void paint(Graphics g) {
        /*Font adaption*/
        Font f=new Font("Helvetica", Font.PLAIN, 12);
        // Exactly one of the four width ranges applies: the buttons get the larger font, then f is
        // replaced by the smaller caption font, e.g. width 350 gives 18-point buttons and 14-point
        // captions.
        if (size().width<300) {
            f=new Font("Helvetica", Font.PLAIN, 16);
            startButton.setFont(f);
            stopButton.setFont(f);
            resetButton.setFont(f);
            f=new Font("Helvetica", Font.PLAIN, 12);
        }
        if (size().width>=300 & !(size().width>=400)) {
            f=new Font("Helvetica", Font.PLAIN, 18);
            startButton.setFont(f);
            stopButton.setFont(f);
            resetButton.setFont(f);
            f=new Font("Helvetica", Font.PLAIN, 14);
        }
        if (size().width>=400 & !(size().width>=500)) {
            f=new Font("Helvetica", Font.PLAIN, 25);
            startButton.setFont(f);
            stopButton.setFont(f);
            resetButton.setFont(f);
            f=new Font("Helvetica", Font.PLAIN, 17);
        }
        if (size().width>=500) {
            f=new Font("Helvetica", Font.PLAIN, 25);
            startButton.setFont(f);
            stopButton.setFont(f);
            resetButton.setFont(f);
            f=new Font("Helvetica", Font.PLAIN, 18);
        }
        /*Button position*/
        distance=3;
        // For a 600 by 400 panel the button cells are 200 by 80, so the buttons are 194 by 74 at x
        // 3, 203 and 403, with a 3-pixel margin.
        buttonsSpaceWidth=size().width/3;
        buttonsSpaceHeight=size().height/5;
        startButtonXPosition=distance;
        stopButtonXPosition=distance+buttonsSpaceWidth;
        resetButtonXPosition=distance+buttonsSpaceWidth*2;
        buttonsYPosition=distance;
        buttonsWidth=buttonsSpaceWidth-(distance*2);
        buttonsHeight=buttonsSpaceHeight-(distance*2);
        startButton.reshape(startButtonXPosition, buttonsYPosition, buttonsWidth, buttonsHeight);
        stopButton.reshape(stopButtonXPosition, buttonsYPosition, buttonsWidth, buttonsHeight);
        resetButton.reshape(resetButtonXPosition, buttonsYPosition, buttonsWidth, buttonsHeight);
        /*Client/Server Images Position and size*/
        imagesSpaceWidth=size().width*2/7;
        // Width splits 2/7 client, 3/7 gap, 2/7 server; at 600 by 400 the image cells are 171 by
        // 240, the gap is 257, and the server image starts at x 431, y 83, drawn 165 by 234.
        imagesSpaceHeight=size().height*3/5;
        distanceBetweenImages=size().width*3/7;
        clientImageXPosition=distance; /*repaint doesn't cover clientImage_1
        therefore we draw it directly into paint()*/
        serverImageXPosition=imagesSpaceWidth+distanceBetweenImages+distance;
        imagesYPosition=buttonsSpaceHeight+distance;
        imagesWidth=imagesSpaceWidth-(distance*2);
        imagesHeight=imagesSpaceHeight-(distance*2);
        g.drawImage(serverImage, serverImageXPosition, imagesYPosition, imagesWidth, imagesHeight, this);
        drawClientImage(clientImage_1);
        /*Slider position*/
        int sliderWidth=distanceBetweenImages*3/4;
        int sliderHeight=15;
        int sliderXPosition=size().width/2-sliderWidth/2;
        int sliderYPosition=size().height*7/8-10;
        slider.reshape(sliderXPosition, sliderYPosition, sliderWidth, sliderHeight);
        g.setColor(Color.black);
        g.setFont(f);
        FontMetrics fontMetrics=g.getFontMetrics();
        g.drawString("Slow", sliderXPosition-fontMetrics.stringWidth("Slow")/2, size().height*7/8+fontMetrics.getAscent()+10);
        g.drawString("Fast", sliderXPosition+sliderWidth-fontMetrics.stringWidth("Fast")/2, size().height*7/8+fontMetrics.getAscent()+10);
        /*Position of moving packet*/
        upperTCPConnectionLineXStart=imagesSpaceWidth+2;
        // At 600 by 400 the lines start at x 173, y 128 and y 272, and run 253 pixels, ending 2
        // short of the server cell at 428.
        upperTCPConnectionLineYStart=buttonsSpaceHeight+imagesSpaceHeight/5;
        lowerTCPConnectionLineXStart=upperTCPConnectionLineXStart;
        lowerTCPConnectionLineYStart=buttonsSpaceHeight+imagesSpaceHeight*4/5;
        connectionLength=distanceBetweenImages-4;
        // At 600 by 400 the packet is 51 by 24 at y 188; with porcentage 50 its left edge is
        // 171+206*50/100 = 274.
        packetWidth=distanceBetweenImages*2/10;
        packetHeight=imagesSpaceHeight/10;
        packetXStart=imagesSpaceWidth;
        packetYPosition=size().height/2-packetHeight/2;
        actualPacketXPosition=packetXStart+(distanceBetweenImages-packetWidth)*porcentage/100;
/*Flow control state drawn according to the handshake booleans:*/
        clearTCPConnection();
        if (start && porcentage>5 & porcentage<95) drawPacket();
        // Each message shows while its step flag for either connection is set and its removal flag
        // is not; all messages share the same three text rows.
        if ((firstTCPHandshakeToOpenFirstConnection & !string_1Removed) |
            (firstTCPHandshakeToOpenSecondConnection & !string_11Removed)) {
            drawString("OPEN", "TCP CONNECTION", "REQUESTED");
        }
        if ((secondTCPHandshakeToOpenFirstConnection & !string_2Removed) |
            (secondTCPHandshakeToOpenSecondConnection & !string_12Removed)) {
            drawString("OPEN", "TCP CONNECTION", "ACKNOWLEDGED");
        }
        // The lines stay drawn from the third opening step until the third closing step of the
        // same connection, regardless of the message flags.
        if ((thirdTCPHandshakeToOpenFirstConnection & !thirdTCPHandshakeToCloseFirstConnection) |
            (thirdTCPHandshakeToOpenSecondConnection & !thirdTCPHandshakeToCloseSecondConnection)) {
            drawTCPConnection();
        }
        if ((thirdTCPHandshakeToOpenFirstConnection & !string_3Removed) |
            (thirdTCPHandshakeToOpenSecondConnection & !string_13Removed)) {
            drawString("TCP CONNECTION", "ESTABLISHED ", "AND... ");
        }
        // This message and CLOSE ... REQUEST FOLLOWS have no step flag of their own: each shows
        // between removal of the previous message and removal of its own.
        if ((string_3Removed & !string_4Removed) | (string_13Removed & !string_14Removed)) {
            drawString("  ... REQUEST  ", "", "   FOLLOWS... ");
        }
        if ((firstRequestReached & !string_5Removed) | (secondRequestReached & !string_15Removed)) {
            drawString("   REQUEST   ", "", "   REACHED   ");
        }
        if ((firstResponseReached & !string_6Removed) | (secondResponseReached & !string_16Removed)) {
            drawString("   RESPONSE   ", "   REACHED   ", "    AND...   ");
        }
        if ((string_6Removed & !string_7Removed) | (string_16Removed & !string_17Removed)) {
            drawString("CLOSE", "TCP CONNECTION", "REQUEST FOLLOWS");
        }
        if ((firstTCPHandshakeToCloseFirstConnection & !string_8Removed) |
            (firstTCPHandshakeToCloseSecondConnection & !string_18Removed)) {
            drawString("CLOSE", "TCP CONNECTION", "REQUESTED");
        }
        if ((secondTCPHandshakeToCloseFirstConnection & !string_9Removed) |
            (secondTCPHandshakeToCloseSecondConnection & !string_19Removed)) {
            drawString("CLOSE", "TCP CONNECTION", "ACKNOWLEDGED");
        }
        if ((thirdTCPHandshakeToCloseFirstConnection & !string_10Removed) |
            (thirdTCPHandshakeToCloseSecondConnection & !string_20Removed)) {
            drawString("TCP CONNECTION", "", "CLOSED");
        }
    }
    /**
     * Recomputes the position from porcentage so it can be called between paints; it draws only
     * the outline and leaves the old one for clearPacket to erase.
     */
    public void drawPacket() {
        Graphics g=getGraphics();
        actualPacketXPosition=packetXStart+(distanceBetweenImages-packetWidth)*porcentage/100;
        g.setColor(Color.black);
        g.drawRect(actualPacketXPosition, packetYPosition, packetWidth, packetHeight);
    }
    /**
     * Centres each line in the gap, and vertically in one third of the band between the connection
     * lines; at 600 by 400 the band is 144 high, x centre is 299, and the baselines are 152, 200
     * and 248 plus half the ascent.
     */
    public void drawString(String firstString, String secondString, String thirdString) {
        Graphics g=getGraphics();
        if (size().width<300) g.setFont(new Font("Helvetica", Font.PLAIN, 10));
        if (size().width>=300 & !(size().width>=400)) g.setFont(new Font("Helvetica", Font.PLAIN, 12));
        if (size().width>=400 & !(size().width>=500)) g.setFont(new Font("Helvetica", Font.PLAIN, 16));
        if (size().width>=500) g.setFont(new Font("Helvetica", Font.PLAIN, 19));
        FontMetrics fontMetrics=g.getFontMetrics();
        g.setColor(Color.red);
/*position of first line*/
        g.drawString(firstString, imagesSpaceWidth+distanceBetweenImages/2-fontMetrics.stringWidth(firstString)/2,
            upperTCPConnectionLineYStart+(lowerTCPConnectionLineYStart-upperTCPConnectionLineYStart)/3/2+fontMetrics.getAscent()/2);
/*position of second line*/
        g.drawString(secondString, imagesSpaceWidth+distanceBetweenImages/2-fontMetrics.stringWidth(secondString)/2,
            upperTCPConnectionLineYStart+(lowerTCPConnectionLineYStart-upperTCPConnectionLineYStart)/3+
            (lowerTCPConnectionLineYStart-upperTCPConnectionLineYStart)/3/2+fontMetrics.getAscent()/2);
/*position of third line*/
        g.drawString(thirdString, imagesSpaceWidth+distanceBetweenImages/2-fontMetrics.stringWidth(thirdString)/2,
            upperTCPConnectionLineYStart+(lowerTCPConnectionLineYStart-upperTCPConnectionLineYStart)*2/3+
            (lowerTCPConnectionLineYStart-upperTCPConnectionLineYStart)/3/2+fontMetrics.getAscent()/2);
    }
    /**
     * Uses the position from the last paint, so paint must have run first; action shows client_2
     * while running and client_1 when idle or paused.
     */
    public void drawClientImage(Image image) {
        Graphics g=getGraphics();
        g.drawImage(image, clientImageXPosition, imagesYPosition, imagesWidth, imagesHeight, this);
    }
    public void drawTCPConnection() {
        Graphics g=getGraphics();
        g.setColor(Color.black);
        g.drawLine(upperTCPConnectionLineXStart, upperTCPConnectionLineYStart,
        upperTCPConnectionLineXStart+connectionLength, upperTCPConnectionLineYStart);
        g.drawLine(lowerTCPConnectionLineXStart, lowerTCPConnectionLineYStart,
        lowerTCPConnectionLineXStart+connectionLength, lowerTCPConnectionLineYStart);
    }
    /**
     * Clears the band between the lines but leaves 2 pixels at each edge so the lines survive; at
     * 600 by 400 that is 257 by 140 from y 130.
     */
    public void clearString() {
        Graphics g=getGraphics();
        g.clearRect(imagesSpaceWidth, upperTCPConnectionLineYStart+2, distanceBetweenImages,
            lowerTCPConnectionLineYStart-upperTCPConnectionLineYStart-4);
    }
    /**
     * Clears one pixel inside the gap sideways and one pixel beyond the packet vertically,
     * covering every packet position.
     */
    public void clearPacket() {
        Graphics g=getGraphics();
        g.clearRect(imagesSpaceWidth+1, packetYPosition-1, distanceBetweenImages-2, packetHeight+2);
    }
    /**
     * Clears the full image band inside the gap, removing lines, packet and text at once.
     */
    public void clearTCPConnection() {
        Graphics g=getGraphics();
        g.clearRect(imagesSpaceWidth+1, buttonsSpaceHeight+1, distanceBetweenImages-2, imagesSpaceHeight-2);
    }
    /**
     * Returns true only when a click changed state; Start while started, or Stop before Start,
     * falls through to false.
     */
    public boolean action(Event evt, Object arg) {
        if (evt.target==startButton) {
            if (!start) {
                start=true;
                drawClientImage(clientImage_2);
                mW.southPanel.historyPanel.repaint();
                // Clearing the flag before start() ensures the new thread sees false, because
                // Thread.start makes earlier writes visible to it.
                stopFlowControlThread=false;
                flowControlThread=new FlowControlThread(mW);
                flowControlThread.start();
                return true;
            }
        } else if (evt.target==stopButton) {
            // The label doubles as pause state: Stop means running or idle, Weiter means paused.
            if (stopButton.getLabel().equals("Stop"))  {
                if (start) {
                    drawClientImage(clientImage_1);
                    stopButton.setLabel("Weiter");
                    stopFlowControlThread=true;
                    stopLabelThread=false;
                    // A new ButtonLabelThread is created on every pause.
                    stopButtonLabelThread=new ButtonLabelThread(this);
                    stopButtonLabelThread.start();
                    return true;
                }
            } else if (stopButton.getLabel().equals("Weiter")) {
                stopButton.setLabel("Stop");
                stopLabelThread=true;
                stopFlowControlThread=false;
                // Resuming creates a fresh FlowControlThread, just as Start does.
                flowControlThread=new FlowControlThread(mW);
                flowControlThread.start();
                return true;
            }
        } else if (evt.target==resetButton) {
            // Ends a pause first, so stopLabelThread is set and the label reads Stop again.
            if (stopButton.getLabel().equals("Weiter")) {
                stopLabelThread=true;
                stopButton.setLabel("Stop");
            }
            clearTCPConnection();
            drawClientImage(clientImage_1);
            // Clears the source text.
            mW.northWestPanel.htmlEditor.setText("");
            mW.southPanel.scrollbar.setValue(0);
            mW.southPanel.historyPanel.ty=mW.southPanel.scrollbar.getValue();
            mW.southPanel.historyPanel.clear();
            // Unlike pause, Reset also clears start, so the next Start click is accepted.
            stopFlowControlThread=true;
            start=false;
            porcentage=0;
            timeCounter=0;
            firstTCPHandshakeToOpenFirstConnection=false;
            secondTCPHandshakeToOpenFirstConnection=false;
            thirdTCPHandshakeToOpenFirstConnection=false;
            firstRequestReached=false;
            firstResponseReached=false;
            firstTCPHandshakeToCloseFirstConnection=false;
            secondTCPHandshakeToCloseFirstConnection=false;
            thirdTCPHandshakeToCloseFirstConnection=false;
            string_1Removed=false;
            string_2Removed=false;
            string_3Removed=false;
            string_4Removed=false;
            string_5Removed=false;
            string_6Removed=false;
            string_7Removed=false;
            string_8Removed=false;
            string_9Removed=false;
            string_10Removed=false;
            firstTCPHandshakeToOpenSecondConnection=false;
            secondTCPHandshakeToOpenSecondConnection=false;
            thirdTCPHandshakeToOpenSecondConnection=false;
            secondRequestReached=false;
            secondResponseReached=false;
            firstTCPHandshakeToCloseSecondConnection=false;
            secondTCPHandshakeToCloseSecondConnection=false;
            thirdTCPHandshakeToCloseSecondConnection=false;
            string_11Removed=false;
            string_12Removed=false;
            string_13Removed=false;
            string_14Removed=false;
            string_15Removed=false;
            string_16Removed=false;
            string_17Removed=false;
            string_18Removed=false;
            string_19Removed=false;
            string_20Removed=false;
            return true;
        }
    return false;
    }
}
