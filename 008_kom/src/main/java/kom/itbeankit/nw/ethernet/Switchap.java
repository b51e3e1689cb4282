/*
 * Simulates two linked Ethernet switches with up to six hosts and shows the result in an AWT
 * panel. The panel also shows an efficiency slider and one forwarding table per switch. Each clock
 * event enters through clkReceived and goes to doScenario. Scenario 0 passes the tick to every
 * visible switch and host, then records which port each newly sending host uses. Scenarios 1 to 3
 * prepare one demo send and reset the scenario to 0. Frames move between components through the
 * SymData listener, which routes each DataEvent by its source to the neighbour's dataFrom* method.
 * Host and panel messages are forwarded to registered MessageListeners.
 */
package kom.itbeankit.nw.ethernet;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import kom.itbeankit.common.message.MessageEvent;
import kom.itbeankit.common.message.MessageListener;
import kom.itbeankit.common.vcr.ClkEvent;
import kom.itbeankit.common.vcr.ClkListener;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.VerticalSlider;

public class Switchap extends EthernetSuperClass implements EthernetInterface,ClkListener,MessageListener {
  /**
   * Listener added to every host, so that host messages are re-sent from this panel through
   * host_deliverMessage.
   */
  class SymMessage implements MessageListener {
    public void deliverMessage(MessageEvent  event) {
      host_deliverMessage(event);
    }
  }

  /**
   * Enables or disables all six hosts as well as the panel. The flag it stores also controls
   * whether scenarioNone learns ports into the tables.
   */
  public void setEnabled(boolean b) {
    super.setEnabled(b);
    host1.setEnabled(b);
    host2.setEnabled(b);
    host3.setEnabled(b);
    host4.setEnabled(b);
    host5.setEnabled(b);
    host6.setEnabled(b);
    iamenabled=b;
  }

  /************************************************/
  protected AlgorithmInterface algorithm;
  /**
   * Stored here and passed to every host by setUsePadField.
   */
  protected boolean usePadField;

  /**
   * When false, scenarioNone still forwards clock ticks but writes nothing to table1 or table2.
   */
  protected boolean iamenabled=false;
  /**
   * Set only through setNumOfHosts, which accepts 3 or 6. With 3 hosts, the second switch and
   * hosts 4 to 6 are hidden and get no clock ticks.
   */
  protected int numOfHosts=6;
  private java.util.Vector messageListeners = new java.util.Vector();

   /**
    * Chooses the branch in doScenario: 0 is normal running, 1 and 2 are single-frame demos, 3 is a
    * collision demo. Every demo sets it back to 0 after one tick.
    */
   protected int scenario=0;

  /**
   * Values outside 0 to 3 match no case, so the tick is dropped and no component is clocked.
   */
  public void doScenario(ClkEvent e) {
    switch(scenario) {
      case 0:scenarioNone(e);break;
      case 1:scenarioNormal(e);break;
     case 2:scenarioNormal2(e);break;
      case 3:scenarioCollision(e);break;
    }


  }
  /*******************We have no scenario and so we do what the user needs   ******/

  void scenarioNone(ClkEvent e) {
    if (e.isRisingEdge()) {
      showEfficiency();
    }
    switch1.clkReceived(e);
    host1.clkReceived(e);
    host2.clkReceived(e);
    host3.clkReceived(e);
    // Host 4, host 5, host 6 and switch2 are clocked only in the six-host setup, because
    // setNumOfHosts hides and resets them otherwise.
    if (numOfHosts>3) {
      host4.clkReceived(e);
      host5.clkReceived(e);
      host6.clkReceived(e);
      switch2.clkReceived(e);
    }
    // A non-zero IDE marks a host that has started a transmission. Its port is written into both
    // tables and the route to its destination is set on both switches. The IDE is then cleared, so
    // this happens once per transmission.
    if(iamenabled){
	int destH=0;
	if (host1.getIDE()!=0){		
                // The second argument is the port through which each switch reaches this host:
                // switch1 reaches host 1 on port 1, and switch2 reaches it on port 1 as well.
                table1.Data_in("1","1");
                table2.Data_in("1","1");
			//save the host and its port in both tables so it can be searched
		 destH=host1.getDestinationHost();	
		 setHostPort(1,destH,1);
		 setHostPort(1,destH,2);
		 host1.setIDE(0);	
		}
	 if (host2.getIDE()!=0){		
                // Host 2 sits on port 3 of switch1 and behind port 1 of switch2.
                table1.Data_in("2","3");
                table2.Data_in("2","1");
			//save the host and its port in both tables so it can be searched
		 destH=host2.getDestinationHost();	
		 setHostPort(2,destH,1);
		 setHostPort(2,destH,2);		 
		 host2.setIDE(0);
		}
	if (host3.getIDE()!=0){		
                // Host 3 sits on port 2 of switch1 and behind port 1 of switch2.
                table1.Data_in("3","2");
                table2.Data_in("3","1");
			//save the host and its port in both tables so it can be searched
		 destH=host3.getDestinationHost();	
		 setHostPort(3,destH,1);
		 setHostPort(3,destH,2);
		 host3.setIDE(0);		
		}
	if (host4.getIDE()!=0){		
                // Host 4 sits behind port 4 of switch1 and on port 3 of switch2.
                table1.Data_in("4","4");
                table2.Data_in("4","3");
			//save the host and its port in both tables so it can be searched
		 destH=host4.getDestinationHost();	
		 setHostPort(4,destH,1);
		 setHostPort(4,destH,2);
		 host4.setIDE(0);
		}
	if (host5.getIDE()!=0){		
                // Host 5 sits behind port 4 of switch1 and on port 2 of switch2.
                table1.Data_in("5","4");
                table2.Data_in("5","2");
			//save the host and its port in both tables so it can be searched
		 destH=host5.getDestinationHost();	
		 setHostPort(5,destH,1);
		 setHostPort(5,destH,2);	
		 host5.setIDE(0);	
		}
	if (host6.getIDE()!=0){		
                // Host 6 sits behind port 4 of switch1 and on port 4 of switch2.
                table1.Data_in("6","4");
                table2.Data_in("6","4");
			//save the host and its port in both tables so it can be searched
		 destH=host6.getDestinationHost();	
		 setHostPort(6,destH,1);
		 setHostPort(6,destH,2);
		 host6.setIDE(0);		
		}  
    }
   
  }

  /**
   * Prepares one frame for the next normal ticks and does not clock any component on this tick.
   * The host count decides who sends: host 3 to host 1, or host 5 to host 2.
   */
  void scenarioNormal(ClkEvent e) {
    if (numOfHosts==3) {
msg("scenario normal operation","\n  in this scenario host3 sends\n   a frame to host1."+
    "If we had had\na cable instead of a switch that would\nhave not worked because an\nEthernet cable needs all its ways " +
                                               "\nout closed with a Host or with 50 ohm");
      host3.setFrameSize(56);
      host3.setAutoRepeat(false);
	 // The routes are set from the tables as they are now. The sender's own entry is written only
	 // afterwards, so a lookup of a destination that no host has announced yet gives whatever the
	 // table holds for it.
	 setHostPort(3,1,1);
	 setHostPort(3,1,2);
      host3.setDestinationHost(1);
   table2.Data_in("3","1");
     table1.Data_in("3","2");
      scenario=0;
    } else if (numOfHosts==6) {
msg("scenario normal operation","\n  in this scenario host5 sends\n   a frame to host2");
      host5.setFrameSize(56);
      host5.setAutoRepeat(false);
	 // Route on switch2 is set before the route on switch1. The result is the same, because each
	 // call writes only its own switch.
	 setHostPort(5,2,2);
	 setHostPort(5,2,1);
      host5.setDestinationHost(2);
      table2.Data_in("5","2");
       table1.Data_in("5","4"); 
      scenario=0;
    }
  }

 /**
  * Same procedure as scenarioNormal, but the sender is host 1 and the destination is host 3 or
  * host 5.
  */
 void scenarioNormal2(ClkEvent e) {
   System.out.println("Endlich");
    if (numOfHosts==3) {
msg("scenario normal operation","\n  in this scenario host1 sends\n   a frame to host3."+
    "If we had had\na cable instead of a switch that would\nhave not worked because an\nEthernet cable needs all its ways " +
                                               "\nout closed with a Host or with 50 ohm");
      host1.setFrameSize(56);
      host1.setAutoRepeat(false);
	 setHostPort(1,3,1);
	 setHostPort(1,3,2);
      host1.setDestinationHost(3);
      table2.Data_in("1","1");
       table1.Data_in("1","1");
      scenario=0;
    } else if (numOfHosts==6) {
msg("scenario normal operation","\n  in this scenario host1 sends\n   a frame to host5");
      host1.setFrameSize(56);
      host1.setAutoRepeat(false);
	 setHostPort(1,5,2);
	 setHostPort(1,5,1);
      host1.setDestinationHost(5);
      table2.Data_in("1","1");
       table1.Data_in("1","1");
      scenario=0;
    }
  }


  /**
   * Sets up two hosts with 56-byte, non-repeating frames aimed at different destinations, so that
   * both transmit in the same period.
   */
  void scenarioCollision(ClkEvent e) {
    if (numOfHosts==3) {
msg("scenario collision","\n   in this scenario host2 and\n   host3 send frames at the same\n   time to host3 and host1");
      host3.setFrameSize(56);
      host3.setAutoRepeat(false);
      host2.setFrameSize(56);
      host2.setAutoRepeat(false);
	 // Three-host case: host 2 is routed to host 3 and host 3 to host 1 through setHostPort on
	 // both switches, in the same way as the normal scenarios.
	 setHostPort(2,3,1);
	 setHostPort(2,3,2);
      host2.setDestinationHost(3);
      table2.Data_in("2","1");
     table1.Data_in("2","3");
	 setHostPort(3,1,1);
	 setHostPort(3,1,2);
      host3.setDestinationHost(1);
     table2.Data_in("3","1");
     table1.Data_in("3","2");
      scenario=0;
    } else if (numOfHosts==6) {
msg("scenario collision","\n   in this scenario host2 and\n   host6 send frames at the same\n   time to host5 and host1");
      host6.setFrameSize(56);
      host6.setAutoRepeat(false);
      host2.setFrameSize(56);
      host2.setAutoRepeat(false);
// Six-host case: the ports are not set through setHostPort. The code checks table1 directly and
// sets fixed port values on the switches.
String destiPort="";
     int destP=0;

	//Port of host5
     destiPort=table1.Search_DestPort(String.valueOf(5));
     // The port string is parsed as a double and then truncated. A string that is not numeric
     // makes new Double throw NumberFormatException.
     Double dp= new Double(destiPort);
     destP=(int)dp.intValue();
    // Once host 5 is known in table1, switch1 forwards host 2's frame through port 4 and switch2
    // takes it in on the side set by setLinks(2). Otherwise both are cleared to 0.
    if (destP!=0)	{System.out.println("tengo informcion del host5");switch1.setUnten(4);
			 switch2.setLinks(2); }
	else {switch1.setUnten(0);switch2.setLinks(0);}

      host2.setDestinationHost(5);
     table2.Data_in("2","1");
     table1.Data_in("2","3");

//port of host1
     destiPort=table1.Search_DestPort(String.valueOf(1));
     Double dp1 = new Double(destiPort);
     destP=(int)dp1.intValue();
    // Once host 1 is known, both switches get setRechts(1) for host 6's frame. Otherwise that side
    // is cleared to 0.
    if (destP!=0) {System.out.println("tengo informcion del host1");switch1.setRechts(1);
			 switch2.setRechts(1); }
    else { switch1.setRechts(0);switch2.setRechts(0);}

      host6.setDestinationHost(1);
     table2.Data_in("6","4");
     table1.Data_in("6","4");
      scenario=0;
    }
  }
 
   public void setScenario(int scenario) {
    this.scenario=scenario;
  }
  public int getScenario() {
    return this.scenario;
  }
  /**
   * Wraps a subject and text in a MessageEvent with this panel as source, then sends it to the
   * listeners.
   */
  void msg(String subject, String message) {
    deliverMessage(new MessageEvent(this,701,710,subject,message));
  }

  /**
   * Each message is copied once into a new event whose source is this panel. The same copy then
   * goes to every listener, in the order they registered.
   */
  public void deliverMessage(MessageEvent me) {
    // alle sollen die originalnachricht kriegen!
    MessageEvent event = new MessageEvent(this,me);
    for (int i = 0; i < messageListeners.size(); i++) {
      MessageListener ml =(MessageListener)messageListeners.elementAt(i);
      ml.deliverMessage(event);
    }
  }

  /**
   * Registration and removal are synchronized. deliverMessage is not, so listeners should not be
   * added or removed while a message is being delivered.
   */
  public synchronized void addMessageListener(MessageListener lis) {
    messageListeners.addElement(lis);
  }

  public synchronized void removeMessageListener(MessageListener lis) {
    messageListeners.removeElement(lis);
  }

  /**
   * Any value other than 3 or 6 is ignored, leaving the current count and visibility as they were.
   */
  public void setNumOfHosts(int num) {
    switch(num) {
      case 3:numOfHosts=3;set2ndPairVisible(false);break;
      case 6:numOfHosts=6;set2ndPairVisible(true);break;
    }
  }
  /**
   * Hiding also resets the hidden hosts and switch2, so no half-sent frame remains in them if they
   * are shown again.
   */
  void set2ndPairVisible(boolean b) {
    host4.setVisible(b);
    host5.setVisible(b);
    host6.setVisible(b);
    switch2.setVisible(b);
    if (!b) {
      host4.reset();
      host5.reset();
      host6.reset();
      switch2.reset();
    }

  }

  public int getNumOfHosts() {
    return numOfHosts;
  }


  /**
   * Passes the algorithm class name to each of the six hosts, even those that are hidden.
   */
  public void setAlgorithm(String algorithmName) {
    this.algorithm=algorithm;
    host1.setAlgorithm(algorithmName);
    host2.setAlgorithm(algorithmName);
    host3.setAlgorithm(algorithmName);
    host4.setAlgorithm(algorithmName);
    host5.setAlgorithm(algorithmName);
    host6.setAlgorithm(algorithmName);
  }

  public AlgorithmInterface getAlgorithm() {
    return this.algorithm;
  }


  /**
   * Stores the flag and passes it to all six hosts, so hidden hosts behave the same when shown
   * again.
   */
  public void setUsePadField(boolean usePadField) {
    this.usePadField=usePadField;
    host1.setUsePadField(usePadField);
    host2.setUsePadField(usePadField);
    host3.setUsePadField(usePadField);
    host4.setUsePadField(usePadField);
    host5.setUsePadField(usePadField);
    host6.setUsePadField(usePadField);
  }

  public boolean isUsePadField() {
    return this.usePadField;
  }

  /****************************************************************/
  public Switchap() {
    // Absolute layout: every child below is placed with setBounds inside this 425 by 252 panel.
    switchapPanel.setLayout(null);
    switchapPanel.setBounds(0, 0, 425, 252);
    add(switchapPanel);
    hostTopPanel = new Panel();
    hostTopPanel.setLayout(null);
    hostTopPanel.setBounds(10, 10, 400, 74);
    switchapPanel.add(hostTopPanel);
    // Host 3 sits above switch1 in the top row, and host 5 sits above switch2.
    host3 = new Host();
host3.setID(3);
    host3.setBounds(98, 0, 80, 74);
    hostTopPanel.add(host3);
    host3.setCursor(new Cursor(Cursor.HAND_CURSOR));
    host5 = new Host();
host5.setID(5);
    host5.setBounds(230, 0, 80, 74);
    hostTopPanel.add(host5);
    host5.setCursor(new Cursor(Cursor.HAND_CURSOR));
    busPanel = new Panel();
    busPanel.setLayout(null);
    busPanel.setBounds(80, 84, 260, 76);
    switchapPanel.add(busPanel);
    // switch1 and switch2 sit side by side in busPanel. The right edge of switch1 meets the left
    // edge of switch2.
    switch1 = new Switch();
    switch1.setSwitchLabel("");
    switch1.setLayout(new BorderLayout(0, 0));
    switch1.setBounds(0, 0, 130, 76);
    busPanel.add(switch1);
    switch2 = new Switch();
    switch2.setSwitchLabel("");
    switch2.setLayout(new BorderLayout(0, 0));
    switch2.setBounds(130, 0, 130, 76);
    busPanel.add(switch2);
    hostBottomPanel = new Panel();
    hostBottomPanel.setLayout(null);
    hostBottomPanel.setBounds(10, 160, 400, 80);
    switchapPanel.add(hostBottomPanel);
    // The bottom-row hosts 2, 4 and 6 are set with setOverTheBus(false). Host 6 is placed straight
    // on switchapPanel, at the right of switch2.
    host2 = new Host();
host2.setOverTheBus(false);
host2.setID(2);
    host2.setBounds(92, 0, 80, 74);
    hostBottomPanel.add(host2);
    host2.setCursor(new Cursor(Cursor.HAND_CURSOR));
    host4 = new Host();
host4.setOverTheBus(false);
host4.setID(4);
    host4.setBounds(224, 0, 80, 74);
    hostBottomPanel.add(host4);
    host4.setCursor(new Cursor(Cursor.HAND_CURSOR));
    host6 = new Host();
host6.setOverTheBus(false);
host6.setID(6);
    host6.setBounds(336, 56, 80, 74);
    switchapPanel.add(host6);
    host6.setCursor(new Cursor(Cursor.HAND_CURSOR));
    // Host 1 sits to the left of switch1, on the same row as the switches.
    host1 = new Host();
    host1.setBounds(0, 76, 80, 74);
    switchapPanel.add(host1);
    host1.setCursor(new Cursor(Cursor.HAND_CURSOR));
    // The efficiency panel uses GridBagLayout. The slider fills column 0, and the labels and help
    // button fill column 1.
    efficiencyPanel = new symantec.itools.awt.BorderPanel();
    try{
	    efficiencyPanel.setLabel("Efficiency");
    }catch (java.beans.PropertyVetoException e) {}
    java.awt.GridBagLayout gridBagLayout;
    gridBagLayout = new java.awt.GridBagLayout();
    efficiencyPanel.setLayout(gridBagLayout);
    efficiencyPanel.setBounds(432, 0, 80, 252);
    add(efficiencyPanel);
    // The slider runs from 0 to 100 and starts at 100. It is disabled, so it only shows values and
    // does not take input.
    performanceSlider = new symantec.itools.awt.VerticalSlider();
    try{
	    ((symantec.itools.awt.Slider)performanceSlider).setMaxValue(100);
    }catch (java.beans.PropertyVetoException e) {}
    try{
	    ((symantec.itools.awt.Slider)performanceSlider).setMinValue(0);
    }catch (java.beans.PropertyVetoException e) {}
    try{
	    ((symantec.itools.awt.Slider)performanceSlider).setValue(100);
    }catch (java.beans.PropertyVetoException e) {}
    try{
	    ((symantec.itools.awt.Slider)performanceSlider).setTickFreq(10);
    }catch (java.beans.PropertyVetoException e) {}
    try{
	    performanceSlider.setTickStyle(0);
    }catch (java.beans.PropertyVetoException e) {}
    ((java.awt.Component)performanceSlider).setBounds(5, 0, 20, 208);
    ((java.awt.Component)performanceSlider).setBackground(new java.awt.Color(12632256));
    java.awt.GridBagConstraints gbc;
    gbc = new java.awt.GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridheight = 3;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.anchor = java.awt.GridBagConstraints.WEST;
    gbc.fill = java.awt.GridBagConstraints.BOTH;
    gbc.insets = new java.awt.Insets(0, 5, -20, 0);
    gbc.ipadx = 12;
    ((java.awt.GridBagLayout)efficiencyPanel.getLayout()).setConstraints(performanceSlider, gbc);
    ((java.awt.Container)efficiencyPanel).add(performanceSlider);
    ((java.awt.Component)performanceSlider).setEnabled(false);
    maxLabel = new Label("100%",Label.RIGHT);
    maxLabel.setBounds(25, 0, 34, 23);
    gbc = new java.awt.GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.weightx = 1.0;
    gbc.anchor = java.awt.GridBagConstraints.EAST;
    gbc.fill = java.awt.GridBagConstraints.NONE;
    gbc.insets = new java.awt.Insets(0, 0, 0, 0);
    ((java.awt.GridBagLayout)efficiencyPanel.getLayout()).setConstraints(maxLabel, gbc);
    ((java.awt.Container)efficiencyPanel).add(maxLabel);
    minLabel = new Label("0%", Label.RIGHT);
    minLabel.setBounds(35, 188, 24, 23);
    gbc = new java.awt.GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 3;
    gbc.anchor = java.awt.GridBagConstraints.EAST;
    gbc.fill = java.awt.GridBagConstraints.NONE;
    gbc.insets = new java.awt.Insets(0, 10, 0, 0);
    ((java.awt.GridBagLayout)efficiencyPanel.getLayout()).setConstraints(minLabel, gbc);
    ((java.awt.Container)efficiencyPanel).add(minLabel);
    helpButton = new Button();
    helpButton.setLabel("?");
    helpButton.setBounds(36, 94, 21, 23);
    helpButton.setFont(new Font("Dialog", Font.BOLD, 12));
    helpButton.setForeground(new java.awt.Color(255));
    helpButton.setBackground(new java.awt.Color(12632256));
    gbc = new java.awt.GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 2;
    gbc.fill = java.awt.GridBagConstraints.NONE;
    gbc.insets = new java.awt.Insets(0, 10, 0, 0);
    ((java.awt.GridBagLayout)efficiencyPanel.getLayout()).setConstraints(helpButton, gbc);
    ((java.awt.Container)efficiencyPanel).add(helpButton);
    helpButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
    // table1 is the forwarding table of switch1, and table2 is the forwarding table of switch2.
    // Both are filled through Data_in and read through Search_DestPort.
    table1 = new Table();
    table1.setLayout(null);
    table1.setBounds(520, 36, 96, 210);
    table1.setForeground(new java.awt.Color(4210752));
    table1.setBackground(new java.awt.Color(16777215));
    add(table1);
    table2= new Table();
    table2.setLayout(null);
    table2.setBounds(618, 36, 96, 210);
    table2.setForeground(new java.awt.Color(4210752));
    table2.setBackground(new java.awt.Color(16777215));
    add(table2);
    label1= new Label("Switch1",Label.CENTER);
    label1.setBounds(520, 0, 94, 30);
    label1.setFont(new Font("Dialog", Font.PLAIN, 12));
    add(label1);
    label2= new Label("Switch2",Label.CENTER);
    label2.setBounds(620, 0, 94, 30);
    label2.setFont(new Font("Dialog", Font.PLAIN, 12));
    add(label2);
     switch1.setSwitchLabel("Switch1");
	switch2.setSwitchLabel("Switch2");
    validate();
try{
	    efficiencyPanel.setLabel("Efficiency");
}catch (java.beans.PropertyVetoException e) {}
// These calls come after all hosts exist, because both of them reach into every host.
setAlgorithm("kom.itbeankit.nw.ethernet.OnePersistentAlgorithm");
setNumOfHosts(6);

    // One SymData instance handles data from all hosts and both switches. It tells them apart by
    // the event source.
    SymData lSymData = new SymData();
    host1.addDataListener(lSymData);
    host2.addDataListener(lSymData);
    host3.addDataListener(lSymData);
    host5.addDataListener(lSymData);
    host4.addDataListener(lSymData);
    host6.addDataListener(lSymData);
     SymMessage lSymMessage = new SymMessage();
    host1.addMessageListener(lSymMessage);
    host2.addMessageListener(lSymMessage);
    host3.addMessageListener(lSymMessage);
    host4.addMessageListener(lSymMessage);
    host5.addMessageListener(lSymMessage);
    host6.addMessageListener(lSymMessage);
    SymAction lSymAction = new SymAction();
    helpButton.addActionListener(lSymAction);
    switch1.addDataListener(lSymData);
    switch2.addDataListener(lSymData);
  }

  Panel switchapPanel = new Panel();
  Panel hostTopPanel;
  Host host3;
  Host host5;
  Panel busPanel;
  Switch switch1;
  Switch switch2;
  Panel hostBottomPanel;
  Host host2;
  Host host4;
  Host host6;
  Host host1;
  BorderPanel efficiencyPanel;
  VerticalSlider performanceSlider;
  Label maxLabel;
  Label minLabel;
  Button helpButton;
  Table table1; // this componet manage the table1
  Table table2;// this componet manage the table2
  Label label1;
  Label label2;

  //------------------------------------------
  public void clkReceived(ClkEvent e) {
    doScenario(e);
  }



  public void reset() {
    switch1.reset();
    switch2.reset();
    host1.reset();
    host2.reset();
    host3.reset();
    host4.reset();
    host5.reset();
    host6.reset();
    // Runs a rising, a falling and a rising clock edge after the reset. With scenario 0 this
    // clocks every visible component and refreshes the efficiency slider twice.
    clkReceived(new ClkEvent(this,true));
    clkReceived(new ClkEvent(this,false));
    clkReceived(new ClkEvent(this,true));

  }

  /**
   * Clears each host's byte counters and sets the slider back to 100, which matches the display
   * before any data has been sent.
   */
  public void resetDataSize() {
  try{
    ((symantec.itools.awt.Slider)performanceSlider).setValue(100);
  }catch(java.beans.PropertyVetoException e) {}                           
    host1.resetDataSize();
    host2.resetDataSize();
    host3.resetDataSize();
    host4.resetDataSize();
    host5.resetDataSize();
    host6.resetDataSize();
  }

  /**
   * Adds up the sent and received byte counts of all six hosts and returns the received total as a
   * truncated percentage of the sent total. For example, 200 sent and 150 received gives 75. If
   * nothing has been sent it returns -1.
   */
  public int getEfficiency() {
    double sentDataSize=0;
    double receivedDataSize=0;
    sentDataSize=host1.getSentDataSize()+host2.getSentDataSize()
                 +host3.getSentDataSize()+host4.getSentDataSize()
                 +host5.getSentDataSize()+host6.getSentDataSize();
    receivedDataSize=host1.getReceivedDataSize()+host2.getReceivedDataSize()
                 +host3.getReceivedDataSize()+host4.getReceivedDataSize()
                 +host5.getReceivedDataSize()+host6.getReceivedDataSize();
   double returnValue=-1;
   if (sentDataSize!=0)
    returnValue=receivedDataSize/sentDataSize*100;
   return (int) returnValue;
  }
  /**
   * The slider shows 100 minus the efficiency, so 75 percent efficiency puts the slider at 25. A
   * return of -1 leaves the slider unchanged.
   */
  void showEfficiency() {
   int eff=getEfficiency();
   if (eff!=-1) {
   try {
    ((symantec.itools.awt.Slider)performanceSlider).setValue(100-eff);
   } catch(Exception e) {
   }

   }

  }
  /**
   * Standalone window that holds one Switchap. Closing the window disposes it and ends the JVM.
   */
  static class DriverFrame extends Frame {
    public DriverFrame() {
     // titlebar
     addWindowListener(new WindowAdapter() {
       public void windowClosing(WindowEvent e) {
         dispose();
         System.exit(0);
       }
     });
     // layout
     setLayout(new BorderLayout());
     // component
     setSize(700,500);
     add(new Switchap());

     validate();
    }


  }


  //main
  public static void main(String[] args) {
     (new DriverFrame()).show();
  }


  /**
   * Routes each outgoing frame to the component on the matching side. Sources not listed for a
   * direction are ignored.
   */
  class SymData implements DataListener {
    /**
     * Right from switch1 goes into switch2. Right from switch2 goes into host 6.
     */
    public void dataToRight(DataEvent  event) {
      Object object = event.getSource();
      if (object == Switchap.this.switch1)
        switch1_dataToRight(event);
      else if (object == Switchap.this.switch2)
        switch2_dataToRight(event);
    }

    /**
     * Hosts 2, 4 and 6 send upward into a switch. Switch1 and switch2 send upward into host 3 and
     * host 5.
     */
    public void dataToTop(DataEvent  event) {
      Object object = event.getSource();
      if (object == Switchap.this.switch1)
        switch1_dataToTop(event);
      else if (object == Switchap.this.switch2)
        switch2_dataToTop(event);
      else if (object == Switchap.this.host2)
        host2_dataToTop(event);
      else if (object == Switchap.this.host4)
        host4_dataToTop(event);
      else if (object == Switchap.this.host6)
        host6_dataToTop(event);
    }

    /**
     * Hosts 3, 5 and 1 send downward into a switch. Switch1 and switch2 send downward into host 2
     * and host 4.
     */
    public void dataToBottom(DataEvent  event) {
      Object object = event.getSource();
      if (object == Switchap.this.host3)
        host3_dataToBottom(event);
      else if (object == Switchap.this.host5)
        host5_dataToBottom(event);
      else if (object == Switchap.this.host1)
        host1_dataToBottom(event);
      else if (object == Switchap.this.switch1)
        switch1_dataToBottom(event);
      else if (object == Switchap.this.switch2)
        switch2_dataToBottom(event);
    }

    /**
     * Left from switch2 goes into switch1. Left from switch1 goes into host 1.
     */
    public void dataToLeft(DataEvent  event) {
      Object object = event.getSource();
      if (object == Switchap.this.switch2)
        switch2_dataToLeft(event);
      else if (object == Switchap.this.switch1)
        switch1_dataToLeft(event);
    }
  }

  class SymAction implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if (object == Switchap.this.helpButton)
        helpButton_ActionPerformed(event);
    }
  }

  /**
   * Forwards a host's message to this panel's listeners, with this panel as the new source.
   */
  void host_deliverMessage(MessageEvent event) {
     deliverMessage(event);
  }

  /**
   * Answers the "?" button with a fixed text that explains the efficiency slider.
   */
  void helpButton_ActionPerformed(ActionEvent event) {
     deliverMessage(new MessageEvent(this,702,710,"Efficiency"," Shows the proportion of received data to the sent data by all hosts."));
  }

  /**
   * A frame from host 2 enters switch1 from below.
   */
  void host2_dataToTop(DataEvent event) {
    switch1.dataFromBottom(event);
  }

  void host4_dataToTop(DataEvent event) {
    switch2.dataFromBottom(event);
  }

  /**
   * Host 6 sits to the right of switch2, so its upward frame enters switch2 from the right.
   */
  void host6_dataToTop(DataEvent event) {
    switch2.dataFromRight(event);
  }

  void host2_dataToBottom(DataEvent event) {
    switch1.dataFromBottom(event);
  }

  void host3_dataToBottom(DataEvent event) {
    switch1.dataFromTop(event);
  }

  void host5_dataToBottom(DataEvent event) {
    switch2.dataFromTop(event);
  }

  void host6_dataToBottom(DataEvent event) {
    switch2.dataFromRight(event);
  }

  /**
   * Host 1 sits to the left of switch1, so its frame enters switch1 from the left.
   */
  void host1_dataToBottom(DataEvent event) {
    switch1.dataFromLeft(event);
  }

  void host4_dataToBottom(DataEvent event) {
    switch2.dataFromBottom(event);
  }

  /**
   * The link between the two switches: what leaves switch1 on the right enters switch2 on the
   * left, and the reverse is done in switch2_dataToLeft.
   */
  void switch1_dataToRight(DataEvent event) {
    switch2.dataFromLeft(event);
  }

  void switch2_dataToLeft(DataEvent event) {
    switch1.dataFromRight(event);
  }

  /**
   * Frames that leave a switch toward a host always enter that host through dataFromTop, whichever
   * side of the switch they leave.
   */
  void switch1_dataToLeft(DataEvent event) {
    host1.dataFromTop(event);
  }

  void switch2_dataToRight(DataEvent event) {
    host6.dataFromTop(event);
  }

  void switch1_dataToTop(DataEvent event) {
    host3.dataFromTop(event);
  }

  void switch2_dataToTop(DataEvent event) {
    host5.dataFromTop(event);
  }

  void switch1_dataToBottom(DataEvent event) {
    host2.dataFromTop(event);
  }

  void switch2_dataToBottom(DataEvent event) {
    host4.dataFromTop(event);
  }

  //The value of the Ethernet Address is equal to the number of the Host
public void setHostPort(int sourceHost, int destHost, int numSwitch){
	 // Looks up the port to which the chosen switch forwards frames for destHost. That port is
	 // written on the switch side facing the source host, and any numSwitch other than 1 means
	 // switch2. For example, if table2 gives "1" for host 2, setHostPort(5,2,2) calls
	 // switch2.setOben(1).
	 int oben,unten,links,rechts;
	 String destiPort="";
	 int destP=0;
	  oben=0;unten=0;links=0;rechts=0;
	//setHostPort(source host,destination host,the switch where I am writing)
	if(numSwitch==1){
		// A destination that has never sent is resolved through whatever Search_DestPort returns
		// for it. A result of 0 is still written, so the route on that side is cleared.
		destiPort=table1.Search_DestPort(String.valueOf(destHost));
		Double dp= new Double(destiPort);
		destP=(int)dp.intValue();
		if (destP!=0) System.out.println("switch1,activado"+destP);

		// On switch1, hosts 4 to 6 are reached through switch2, so all three use the setRechts
		// side.
		switch(sourceHost){
		case 1:{ 
			//Details cable connect to the Host1
			switch1.setLinks(destP);break;
		}
		case 2: {
			//Details cable connect to the Host2
			switch1.setUnten(destP);break;
		}
		case 3: {
			//Details cable connect to the Host3
			switch1.setOben(destP);break;
		}
		case 4: {
			//Details cable connect to the Host4
			switch1.setRechts(destP);break;
		}
		case 5:{
			//Details cable connect to  the Host5
			switch1.setRechts(destP);break;
		}
		case 6: {
			//Details cable connect to the Host6
			switch1.setRechts(destP);break;
		}
		}
	}
	else{//Switch 2
		destiPort=table2.Search_DestPort(String.valueOf(destHost));
		Double dp= new Double(destiPort);
		destP=(int)dp.intValue();
		if (destP!=0) System.out.println("switch2,activado"+destP);

		// On switch2, hosts 1 to 3 are reached through switch1, so all three use the setLinks
		// side.
		switch(sourceHost){
			case 1:  {
				 //Details cable connect to the Host1
				switch2.setLinks(destP);break;
			}
			case 2: {
				//Details cable connect to the Host2
				switch2.setLinks(destP);break;
			}
			case 3: {
				//Details cable connect to the Host3
				switch2.setLinks(destP);break;
			}
			case 4: {
				//Details cable connect to the Host4
				switch2.setUnten(destP);break;
			}
			case 5:{
				//Details cable connect to  the Host5
				switch2.setOben(destP);break;
			}
			case 6: {
				//Details cable connect to the Host6
				switch2.setRechts(destP);break;
			}

			}
	}
 	
 }


}
