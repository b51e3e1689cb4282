/*
 * Animates a small shared-bus network as an applet: six Host components, three above and three
 * below, hang off three BusSegment components laid side by side. Clock ticks from the ButtonsPanel
 * arrive at clkReceived, which runs the handler for the current scenario. Each setup handler
 * configures the sending hosts once and then switches to SCENARIO_NONE, so later ticks are passed
 * to every host and segment. All data events go to one SymData listener, which finds the source
 * and hands the frame to the neighbouring component, so this class is the wiring of the bus.
 * Pressing stop resets every component and re-arms the short-frame scenario.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;

import kom.itbeankit.common.vcr.ButtonsPanel;
import kom.itbeankit.common.vcr.ClkEvent;
import kom.itbeankit.common.vcr.ClkListener;
import kom.itbeankit.nw.ethernet.AlgorithmInterface;
import kom.itbeankit.nw.ethernet.BusSegment;
import kom.itbeankit.nw.ethernet.DataEvent;
import kom.itbeankit.nw.ethernet.DataListener;
import kom.itbeankit.nw.ethernet.EthernetInterface;
import kom.itbeankit.nw.ethernet.Host;

import symantec.itools.lang.Context;
import symantec.itools.multimedia.ImageViewer;
import symantec.itools.net.RelativeURL;

/**
 * The applet is the bus wiring and the scenario driver at once: it listens for clock ticks itself
 * and holds the per-link forwarding methods used by SymData.
 */
public class Ethernet7 extends Applet  implements EthernetInterface, ClkListener {
    public String Subject   = null;

    Panel hostTopPanel;
    Host host1;
    Host host3;
    Host host5;
    Panel busPanel;
    BusSegment busSegment1;
    BusSegment busSegment2;
    BusSegment busSegment3;
    Panel hostBottomPanel;
    Host host2;
    Host host4;
    Host host6;
    ImageViewer imageViewer1;
    ImageViewer imageViewer2;
    Label senderLabel;
    Label label1;
    ButtonsPanel vcr2b;

    protected int MaxSchleifen =0;

    /**
     * Chooses what doScenario does on the next tick; every setup handler sets it back to
     * SCENARIO_NONE, so a setup runs for one tick only.
     */
    protected int scenario;

    protected AlgorithmInterface algorithm;
    protected boolean usePadField;
    protected int numOfHosts;


    /**
     * Starting in SCENARIO_SHORT_FRAME means the first tick after loading configures hosts 1 and 6
     * instead of being forwarded.
     */
    public Ethernet7() {
        numOfHosts = 6;
        scenario = SCENARIO_SHORT_FRAME;
    }

    public void init()
    {
        // Done first, ahead of the RelativeURL lookups further down in this method.
        Context.setApplet(this);

        //{{INIT_CONTROLS
        setLayout(null);
        // With a null layout every child is placed by absolute bounds: top hosts span y 48 to 122,
        // the bus 122 to 167 and the bottom hosts 167 to 241, so the three rows touch.
        setSize(426,325);
        hostTopPanel = new Panel();
        hostTopPanel.setLayout(null);
        hostTopPanel.setBounds(0,48,280,74);
        add(hostTopPanel);
        host1 = new Host();
        host1.setID(1);
        host1.setBounds(0,0,80,74);
        hostTopPanel.add(host1);
        host1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        host3 = new Host();
        host3.setID(3);
        host3.setBounds(90,0,80,74);
        hostTopPanel.add(host3);
        host3.setCursor(new Cursor(Cursor.HAND_CURSOR));
        host5 = new Host();
        host5.setID(5);
        host5.setBounds(180,0,80,74);
        hostTopPanel.add(host5);
        host5.setCursor(new Cursor(Cursor.HAND_CURSOR));
        busPanel = new Panel();
        busPanel.setLayout(null);
        busPanel.setBounds(0,122,280,45);
        add(busPanel);
        busSegment1 = new BusSegment();
        busSegment1.setLayout(null);
        busSegment1.setBounds(0,0,90,45);
        busPanel.add(busSegment1);
        busSegment2 = new BusSegment();
        busSegment2.setLayout(null);
        busSegment2.setBounds(90,0,90,45);
        busPanel.add(busSegment2);
        busSegment3 = new BusSegment();
        busSegment3.setLayout(null);
        busSegment3.setBounds(180,0,90,45);
        busPanel.add(busSegment3);
        hostBottomPanel = new Panel();
        hostBottomPanel.setLayout(null);
        hostBottomPanel.setBounds(0,167,280,74);
        add(hostBottomPanel);
        host2 = new Host();
        // Bottom-row hosts get setOverTheBus(false), matching their place under the bus panel;
        // top-row hosts keep whatever Host uses by default.
        host2.setOverTheBus(false);
        host2.setID(2);
        // Bottom hosts sit 25 pixels further right than the top hosts (25, 115, 205 against 0, 90,
        // 180), so each pair is staggered over its 90-pixel segment.
        host2.setBounds(25,0,80,74);
        hostBottomPanel.add(host2);
        host2.setCursor(new Cursor(Cursor.HAND_CURSOR));
        host4 = new Host();
        host4.setOverTheBus(false);
        host4.setID(4);
        host4.setBounds(115,0,80,74);
        hostBottomPanel.add(host4);
        host4.setCursor(new Cursor(Cursor.HAND_CURSOR));
        host6 = new Host();
        host6.setOverTheBus(false);
        host6.setID(6);
        host6.setBounds(205,0,80,74);
        hostBottomPanel.add(host6);
        host6.setCursor(new Cursor(Cursor.HAND_CURSOR));
        imageViewer1 = new ImageViewer();
        try
        {
            // If the image cannot be loaded the exception is dropped and the viewer is still
            // added, just without a picture.
            imageViewer1.setImageURL(RelativeURL.getURL("images/wolke.gif"));
        }
        catch (MalformedURLException | PropertyVetoException e)
        {
        }
        imageViewer1.setBounds(12,0,50,40);
        add(imageViewer1);
        imageViewer2 = new ImageViewer();
        try
        {
            imageViewer2.setImageURL(RelativeURL.getURL("images/wolke.gif"));
        }
        catch (MalformedURLException | PropertyVetoException e)
        {
        }
        imageViewer2.setBounds(300,156,50,40);
        add(imageViewer2);
        // Alignment 1 is Label.CENTER, the same as for label1 below.
        senderLabel = new Label("Send data to Comp. nr: 2", 1);
        senderLabel.setBounds(168,12,156,29);
        senderLabel.setBackground(new Color(0xffafaf));
        add(senderLabel);
        label1 = new Label("Target", 1);
        label1.setBounds(24,240,60,19);
        // 65280 is 0x00FF00, pure green.
        label1.setBackground(new Color(65280));
        add(label1);
        vcr2b = new ButtonsPanel();
        vcr2b.setTimerDelay(500);
        vcr2b.setLayout(new GridLayout(1,1,0,0));
        vcr2b.setBounds(0,264,280,32);
        add(vcr2b);
        //}}


        host1.setEnabled(false);
        // Hosts start disabled, and no shown code enables them again, so sending is driven only by
        // the scenario handlers.
        host2.setEnabled(false);
        host3.setEnabled(false);
        host4.setEnabled(false);
        host5.setEnabled(false);
        host6.setEnabled(false);
        // The cloud images and both labels start hidden; of these, only imageViewer1 is shown
        // again, and only by scenarioCollision.
        imageViewer1.setVisible(false);

        imageViewer2.setVisible(false);

        label1.setVisible(false);

        senderLabel.setVisible(false);

        // Runs after every host exists, because the class name is handed straight to each one.
        setAlgorithm("kom.itbeankit.nw.ethernet.NonPersistentAlgorithm");

        setNumOfHosts(6);

        setUsePadField(true);

        // set listeners
        SymData data = new SymData();
        busSegment1.addDataListener(data);
        busSegment2.addDataListener(data);
        busSegment3.addDataListener(data);
        host1.addDataListener(data);
        host2.addDataListener(data);
        host3.addDataListener(data);
        host5.addDataListener(data);
        host4.addDataListener(data);
        host6.addDataListener(data);


        // Clock ticks and button commands from the same panel take separate listeners: ticks drive
        // the scenario, and commands handle stop.
        SymClk clk = new SymClk();
        vcr2b.addClkListener(clk);
        SymAction action = new SymAction();
        vcr2b.addActionListener(action);
        
    }
    



    /**
     * A scenario value not listed here makes the tick do nothing.
     */
    public void doScenario( ClkEvent clkEvent ){

        switch (scenario) {
        case SCENARIO_NONE: scenarioNone(clkEvent); break;
        case SCENARIO_NORMAL: scenarioNormal(clkEvent); break;
        case SCENARIO_COLLISION: scenarioCollision(clkEvent); break;
        case SCENARIO_BROADCAST: scenarioBroadcast(clkEvent); break;
        case SCENARIO_SHORT_FRAME: scenarioShortFrame(clkEvent); break;
        }

    }

    /**
     * Every component gets the same tick, one column at a time from left to right: top host,
     * bottom host, then the segment between them.
     */
    void scenarioNone( ClkEvent clkEvent ){
        host1.clkReceived(clkEvent);
        host2.clkReceived(clkEvent);
        busSegment1.clkReceived(clkEvent);
        host3.clkReceived(clkEvent);
        host4.clkReceived(clkEvent);
        busSegment2.clkReceived(clkEvent);
        host5.clkReceived(clkEvent);
        host6.clkReceived(clkEvent);
        busSegment3.clkReceived(clkEvent);
    }

    /**
     * Host 5 sends one normal-size frame to host 2. The tick that does this setup is not forwarded
     * to any component.
     */
    void scenarioNormal( ClkEvent clkEvent ){

        setNumOfHosts(6);

        host5.setFrameSize(FRAME_SIZE_NORMAL);
        host5.setAutoRepeat(false);
        host5.setDestinationHost(2);

        scenario = SCENARIO_NONE;
    }

    /**
     * Host 6 sends one normal frame to host 2, and the cloud above host 1 is shown.
     */
    void scenarioCollision( ClkEvent clkEvent ){

        setNumOfHosts(6);

        host6.setFrameSize(FRAME_SIZE_NORMAL);
        host6.setAutoRepeat(false);
        host6.setDestinationHost(2);

        imageViewer1.setVisible(true);

        scenario = SCENARIO_NONE;
    }

    /**
     * Host 4 sends one normal frame with destination 0, the value this broadcast scenario uses.
     */
    void scenarioBroadcast( ClkEvent clkEvent ){
        setNumOfHosts(6);

        host4.setFrameSize(FRAME_SIZE_NORMAL);
        host4.setAutoRepeat(false);
        host4.setDestinationHost(0);

        scenario = SCENARIO_NONE;
    }

    /**
     * Both senders are armed on the same tick, so host 1's short frame to host 5 and host 6's
     * normal frame to host 2 start on the following tick.
     */
    void scenarioShortFrame( ClkEvent clkEvent ){
        setNumOfHosts(6);

        host1.setFrameSize(FRAME_SIZE_SHORT);
        host1.setAutoRepeat(false);
        host1.setDestinationHost(5);

        host6.setFrameSize(FRAME_SIZE_NORMAL);
        host6.setAutoRepeat(false);
        host6.setDestinationHost(2);

        scenario = SCENARIO_NONE;
    }

    /**
     * The new value takes effect on the next tick; a setup scenario then runs once and falls back
     * to SCENARIO_NONE.
     */
    public void setScenario(int scenario)
    {
        this.scenario = scenario;
    }

    public int getScenario()
    {
        return scenario;
    }

    /**
     * Stores 6 and shows both extra pairs whatever the argument is; for example, setNumOfHosts(2)
     * still leaves all six hosts visible and getNumOfHosts returning 6.
     */
    public void setNumOfHosts(int numOfHosts)
    {
        this.numOfHosts = 6;
        set2ndPairVisible(true);
        set3rdPairVisible(true);
    }

    /**
     * Hiding a pair also resets its hosts and segment, so no frame stays in components that cannot
     * be seen.
     */
    void set2ndPairVisible(boolean visible){
        host3.setVisible(visible);
        host4.setVisible(visible);
        busSegment2.setVisible(visible);
        if(!visible) {host3.reset(); host4.reset(); busSegment2.reset();}
    }

    void set3rdPairVisible(boolean visible){
        host5.setVisible(visible);
        host6.setVisible(visible);
        busSegment3.setVisible(visible);
        if(!visible) {host5.reset(); host6.reset(); busSegment3.reset();}
    }

    public int getNumOfHosts()
    {
        return numOfHosts;
    }

    /**
     * Each host receives the same algorithm class name as a string.
     */
    public void setAlgorithm(String s)
    {
        this.algorithm = algorithm;
        host1.setAlgorithm(s);
        host2.setAlgorithm(s);
        host3.setAlgorithm(s);
        host4.setAlgorithm(s);
        host5.setAlgorithm(s);
        host6.setAlgorithm(s);
    }

    public AlgorithmInterface getAlgorithm()
    {
        return algorithm;
    }

    /**
     * Keeps the flag for isUsePadField and pushes the same value into all six hosts, so they stay
     * in step.
     */
    public void setUsePadField(boolean flag)
    {
        usePadField = flag;
        host1.setUsePadField(flag);
        host2.setUsePadField(flag);
        host3.setUsePadField(flag);
        host4.setUsePadField(flag);
        host5.setUsePadField(flag);
        host6.setUsePadField(flag);
    }

    public boolean isUsePadField()
    {
        return usePadField;
    }


    /**
     * Called both through the ClkListener interface and from SymClk, so ticks from either path
     * take the same scenario route.
     */
    public void clkReceived(ClkEvent e){
            doScenario(e);
    }
 
    
    /**
     * Clears every segment and host first, then sends three ticks (true, false, true) through the
     * normal scenario path; they run under whatever scenario is current at that moment.
     */
    public void reset(){
        busSegment1.reset();
        busSegment2.reset();
        busSegment3.reset();
        host1.reset();
        host2.reset();
        host3.reset();
        host4.reset();
        host5.reset();
        host6.reset();
        
        clkReceived(new ClkEvent(this, true));
        clkReceived(new ClkEvent(this, false));
        clkReceived(new ClkEvent(this, true));
        
    }



    /**
     * The DriverFrame constructor calls init and adds this applet to the frame, so the program can
     * run outside a browser.
     */
    public static void main(String args[])
    {
        (new Ethernet7().new DriverFrame()).show();
    }

    /**
     * Routes each data event by comparing its source against the fields by identity; a source with
     * no matching branch is dropped.
     */
    class SymData implements DataListener{

        /**
         * Only segments 1 and 2 have a right-hand neighbour, so rightward data from segment 3 is
         * not routed.
         */
        public void dataToRight(DataEvent e){
            Object object = e.getSource();
            if (object == busSegment1 )
                busSegment1_dataToRight(e);
            else if (object == busSegment2)
                busSegment2_dataToRight(e);
        }
        /**
         * Upward data from a segment goes to the top host above it; upward data from a bottom host
         * goes to the segment above it.
         */
        public void dataToTop(DataEvent e){
            Object object = e.getSource();
            if (object == busSegment1 )
                busSegment1_dataToTop(e);
            else if (object == busSegment2)
                busSegment2_dataToTop(e);
            else if (object == busSegment3 )
                busSegment3_dataToTop(e);
            else if (object == host2 )
                host2_dataToTop(e);
            else if (object == host4)
                host4_dataToTop(e);
            else if (object == host6)
                host6_dataToTop(e);
        }
        /**
         * Mirror of dataToTop: segments pass data down to bottom hosts, and top hosts pass data
         * down onto their segment.
         */
        public void dataToBottom(DataEvent e){
            Object object = e.getSource();
            if (object == busSegment1)
                busSegment1_dataToBottom(e);
            else if (object == busSegment2  )
                busSegment2_dataToBottom(e);
            else if  ( object == busSegment3)
                busSegment3_dataToBottom(e);
            else if (object == host1 )
                host1_dataToBottom(e);
            else if (object == host3)
                host3_dataToBottom(e);
            else if (object ==  host5)
                host5_dataToBottom(e);
        }
        /**
         * Only segments 2 and 3 have a left-hand neighbour, so leftward data from segment 1 stops
         * there.
         */
        public void dataToLeft(DataEvent e){
            Object object = e.getSource();
            if (object == busSegment3  )
                busSegment3_dataToLeft(e);
            else if  ( object == busSegment2)
                busSegment2_dataToLeft(e);
        }
    }


    /**
     * Data leaving one segment on its right enters the next one on its left, for example from
     * segment 1 into segment 2.
     */
    void busSegment1_dataToRight(DataEvent e){
        busSegment2.dataFromLeft(e);
    }

    void busSegment2_dataToRight(DataEvent e){
        busSegment3.dataFromLeft(e);
    }

    void busSegment3_dataToLeft(DataEvent e){
        busSegment2.dataFromRight(e);
    }

    void busSegment2_dataToLeft(DataEvent e){
        busSegment1.dataFromRight(e);
    }

    void busSegment1_dataToTop(DataEvent e){
        host1.dataFromBottom(e);
    }

    void busSegment1_dataToBottom(DataEvent e){
        host2.dataFromTop(e);
    }

    void busSegment2_dataToTop(DataEvent e){
        host3.dataFromBottom(e);
    }

    void busSegment2_dataToBottom(DataEvent e){
        host4.dataFromTop(e);
    }

    void busSegment3_dataToTop(DataEvent e){
        host5.dataFromBottom(e);
    }

    void busSegment3_dataToBottom(DataEvent e){
        host6.dataFromTop(e);
    }

    /**
     * A host sends a frame into the segment beside it: top hosts enter it from the top and bottom
     * hosts from the bottom.
     */
    void host1_dataToBottom(DataEvent e){
        busSegment1.dataFromTop(e);
    }

    void host2_dataToTop(DataEvent e){
        busSegment1.dataFromBottom(e);
    }

    void host3_dataToBottom(DataEvent e){
        busSegment2.dataFromTop(e);
    }

    void host5_dataToBottom(DataEvent e){
        busSegment3.dataFromTop(e);
    }

    void host4_dataToTop(DataEvent e){
        busSegment2.dataFromBottom(e);
    }

    void host6_dataToTop(DataEvent e){
        busSegment3.dataFromBottom(e);
    }

    /**
     * Ignores ticks whose source is anything other than vcr2b.
     */
    class SymClk implements ClkListener{
        public void clkReceived(ClkEvent e){
            Object object = e.getSource();
            if ( object == vcr2b)
            controlButtonPanel1_clkReceived(e);
        }
    }

    void controlButtonPanel1_clkReceived(ClkEvent e){
            clkReceived(e);
    }

    /**
     * Passes only commands from vcr2b on to vcr2b_actionPerformed.
     */
    class SymAction implements java.awt.event.ActionListener{
        public void actionPerformed(java.awt.event.ActionEvent e){
            Object object = e.getSource();
            if ( object == vcr2b)
                vcr2b_actionPerformed(e);
        }
    }

    /**
     * On "stop" the button with id 7003 is enabled again and the simulation is reset; any other
     * command disables that button.
     */
    public void vcr2b_actionPerformed(java.awt.event.ActionEvent event) {
        if ("stop".equals(event.getActionCommand()))  {
            vcr2b.setEnabled(7003,true );
            reset();
            MaxSchleifen = 0 ;
            // Set after reset(), so the three reset ticks do not trigger the short-frame setup; it
            // runs on the next tick from the panel.
            scenario = SCENARIO_SHORT_FRAME;
        }
        else
        {
            vcr2b.setEnabled(7003,false);
        }
    }

    /**
     * Closing the window disposes of the frame and ends the JVM.
     */
    class DriverFrame extends Frame
    {

        public DriverFrame()
        {
            addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    dispose();
                    System.exit(0);
                }
            });
        setLayout(new BorderLayout());
        setSize(426,325);
        // init must run before the applet is added, so all components exist by the time it is
        // shown.
        init();
        add(Ethernet7.this);
        repaint();
        }
    }

    protected String getStringParameter(String s)
    {
        return getParameter(s);
    }

    /**
     * A missing parameter makes parseInt(null) throw NumberFormatException, so it returns 0, as a
     * non-numeric value such as "abc" does.
     */
    protected int getIntegerParameter(String s)
    {
        String parameter = getParameter(s);
        try
        {
            return Integer.parseInt(parameter);
        }
        catch(NumberFormatException e)
        {
            return 0;
        }
    }
    @Override
    public String getAppletInfo(){
        return "info: contact@mail.example - http://www.site.example";
    }

}
