/*
 * Builds a fixed-layout view of a hub: three hosts above and three below a bus of three segments,
 * plus an efficiency bar with a help button. One inner SymData listener, registered on every host
 * and segment, routes each DataEvent by its source to the neighbouring part, so hosts and segments
 * exchange data only through it. clkReceived drives everything: normally it clocks hosts and
 * segments in a fixed order and refreshes the bar on rising edges, while a scenario value instead
 * configures the senders once and then falls back to normal clocking. Messages from the hosts and
 * from the hub itself leave through deliverMessage with the hub as their source.
 */
package kom.itbeankit.nw.ethernet;

import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.beans.PropertyVetoException;
import java.util.Vector;

import kom.itbeankit.common.message.MessageEvent;
import kom.itbeankit.common.message.MessageListener;
import kom.itbeankit.common.vcr.ClkEvent;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.VerticalSlider;

/**
 * The hub: six hosts (or the first three) share one medium, a bus of three segments. Hosts 1, 3
 * and 5 sit above segments 1, 2 and 3, hosts 2, 4 and 6 below them. Host messages are passed on
 * with this component as source; the efficiency bar shows received over sent data.
 */
public class Hubap extends EthernetSuperClass implements EthernetInterface {
  Panel hubapPanel;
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
  BorderPanel efficiencyPanel;
  VerticalSlider performanceSlider;
  Label maxLabel;
  Label minLabel;
  Button helpButton;
  /**
   * Host i+1 at index i; filled only after all six hosts exist, and setAlgorithm, setNumOfHosts,
   * setUsePadField, setEnabled and reset all iterate it.
   */
  Host[] hosts;

  protected boolean usePadField;
  protected int numOfHosts = 6;
  /**
   * 0 lets the hosts run as they are set; 1 (normal operation) and 2 (collision) set up their
   * senders on one clock event and then go back to 0.
   */
  protected int scenario = SCENARIO_NONE;
  private Vector messageListeners = new Vector();

  public Hubap() {
    setLayout(null);
    hubapPanel = new Panel();
    hubapPanel.setLayout(null);
    hubapPanel.setBounds(0, 0, 425, 252);
    add(hubapPanel);
    hostTopPanel = new Panel();
    hostTopPanel.setLayout(null);
    hostTopPanel.setBounds(60, 20, 290, 74);
    hubapPanel.add(hostTopPanel);
    // Top hosts sit at the same x offsets as the segments (0, 90, 180), bottom hosts 25 pixels
    // further right.
    host1 = newHost(1, true, 0, hostTopPanel);
    host3 = newHost(3, true, 90, hostTopPanel);
    host5 = newHost(5, true, 180, hostTopPanel);
    busPanel = new Panel();
    busPanel.setLayout(null);
    busPanel.setBounds(60, 94, 290, 45);
    hubapPanel.add(busPanel);
    busSegment1 = newSegment(0);
    busSegment2 = newSegment(90);
    busSegment3 = newSegment(180);
    // Only the left end is fixed here; which segment ends the bus on the right is set by
    // setNumOfHosts.
    busSegment1.setLeftEnd(true);
    hostBottomPanel = new Panel();
    hostBottomPanel.setLayout(null);
    hostBottomPanel.setBounds(60, 139, 290, 74);
    hubapPanel.add(hostBottomPanel);
    host2 = newHost(2, false, 25, hostBottomPanel);
    host4 = newHost(4, false, 115, hostBottomPanel);
    host6 = newHost(6, false, 205, hostBottomPanel);

    efficiencyPanel = new BorderPanel();
    try {
      efficiencyPanel.setLabel(EthernetTexts.EFFICIENCY_LABEL);
    } catch (PropertyVetoException e) {}
    efficiencyPanel.setLayout(new GridBagLayout());
    efficiencyPanel.setBounds(432, 0, 80, 252);
    add(efficiencyPanel);
    performanceSlider = new VerticalSlider();
    try {
      performanceSlider.setMaxValue(100);
      performanceSlider.setMinValue(0);
      // The bar is read inverted (see showEfficiency), so a value of 100 starts it at 0%.
      performanceSlider.setValue(100);
      performanceSlider.setTickFreq(10);
      performanceSlider.setTickStyle(0);
    } catch (PropertyVetoException e) {}
    performanceSlider.setBackground(new Color(12632256));
    // Disabled so the bar only displays the efficiency and cannot be dragged.
    performanceSlider.setEnabled(false);
    GridBagConstraints gbc = new GridBagConstraints();
    // Spans the column in which the max label, help button and min label are stacked one below the
    // other.
    gbc.gridheight = 4;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(0, 5, 0, 0);
    gbc.ipadx = 12;
    efficiencyPanel.add(performanceSlider, gbc);
    maxLabel = new Label("100%", Label.RIGHT);
    minLabel = new Label("0%", Label.RIGHT);
    helpButton = new Button("?");
    helpButton.setFont(new Font("Dialog", Font.BOLD, 12));
    helpButton.setForeground(new Color(255));
    helpButton.setBackground(new Color(12632256));
    helpButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.weighty = 1.0;
    gbc.anchor = GridBagConstraints.NORTHEAST;
    efficiencyPanel.add(maxLabel, gbc);
    gbc.anchor = GridBagConstraints.CENTER;
    efficiencyPanel.add(helpButton, gbc);
    gbc.anchor = GridBagConstraints.SOUTHEAST;
    efficiencyPanel.add(minLabel, gbc);
    // Display type 702 and message type 710 show the help text as an information dialog.
    helpButton.addActionListener(e -> deliverMessage(
        new MessageEvent(this, 702, 710, EthernetTexts.EFFICIENCY_LABEL, EthernetTexts.EFFICIENCY_HELP)));

    hosts = new Host[] { host1, host2, host3, host4, host5, host6 };
    // Called only after hosts is filled, since both iterate it; setNumOfHosts(6) also makes
    // segment 3 the right end and resets the last three hosts.
    setAlgorithm("kom.itbeankit.nw.ethernet.OnePersistentAlgorithm");
    setNumOfHosts(6);

    // A single router serves every part, since it tells them apart only by the event's source.
    SymData data = new SymData();
    for (int i = 0; i < hosts.length; i++) {
      hosts[i].addDataListener(data);
      hosts[i].addMessageListener(this);
    }
    busSegment1.addDataListener(data);
    busSegment2.addDataListener(data);
    busSegment3.addDataListener(data);
  }

  Host newHost(int id, boolean overTheBus, int x, Panel panel) {
    Host host = new Host();
    host.setOverTheBus(overTheBus);
    host.setID(id);
    host.setBounds(x, 0, 80, 74);
    panel.add(host);
    host.setCursor(new Cursor(Cursor.HAND_CURSOR));
    return host;
  }

  BusSegment newSegment(int x) {
    BusSegment segment = new BusSegment();
    segment.setBounds(x, 0, 90, 45);
    busPanel.add(segment);
    return segment;
  }

  /**
   * Enables the hosts, so that a click opens their dialog.
   */
  public void setEnabled(boolean b) {
    super.setEnabled(b);
    for (int i = 0; i < hosts.length; i++)
      hosts[i].setEnabled(b);
  }

  /**
   * A scenario value outside the three cases clocks nothing at all.
   */
  public void clkReceived(ClkEvent e) {
    switch (scenario) {
      case SCENARIO_NONE: scenarioNone(e); break;
      case SCENARIO_NORMAL: scenarioNormal(e); break;
      case SCENARIO_COLLISION: scenarioCollision(e); break;
    }
  }

  /**
   * Each host pair is clocked before its own segment, from left to right; hidden hosts and the
   * hidden segment are not clocked.
   */
  void scenarioNone(ClkEvent e) {
    // Refreshed before any part is clocked on this edge, so the bar shows the counts as they stood
    // after the previous cycle.
    if (e.isRisingEdge())
      showEfficiency();
    host1.clkReceived(e);
    host2.clkReceived(e);
    busSegment1.clkReceived(e);
    host3.clkReceived(e);
    // With three hosts, host 3 and segment 2 are still clocked but host 4 and the whole third pair
    // with segment 3 are skipped.
    if (numOfHosts > 3)
      host4.clkReceived(e);
    busSegment2.clkReceived(e);
    if (numOfHosts > 3) {
      host5.clkReceived(e);
      host6.clkReceived(e);
      busSegment3.clkReceived(e);
    }
  }

  void scenarioNormal(ClkEvent e) {
    // Display type 701 writes this to the log only.
    msg("scenario normal operation", "\n  in this scenario host5 sends\n   a frame to host2");
    sendOnce(host5, 2);
    // During a scenario event no host or segment is clocked; the senders set here start on the
    // following clock events, under normal clocking.
    scenario = SCENARIO_NONE;
  }

  void scenarioCollision(ClkEvent e) {
    msg("scenario collision", "\n   in this scenario host2 and\n   host6 send frames at the same\n   time to host5 and host1");
    // Both senders are set in the same clock event, so they start at the same time.
    sendOnce(host2, 5);
    sendOnce(host6, 1);
    scenario = SCENARIO_NONE;
  }

  void sendOnce(Host host, int destination) {
    // A normal-size frame with auto repeat off, sent to the given host id.
    host.setFrameSize(FRAME_SIZE_NORMAL);
    host.setAutoRepeat(false);
    host.setDestinationHost(destination);
  }

  public void setScenario(int scenario) {
    this.scenario = scenario;
  }

  public int getScenario() {
    return scenario;
  }

  void msg(String subject, String message) {
    deliverMessage(new MessageEvent(this, 701, 710, subject, message));
  }

  /**
   * Listeners get the original message with this component as its source.
   */
  public void deliverMessage(MessageEvent me) {
    // The wrapper keeps the display type, message type, subject and text, and only changes the
    // source.
    MessageEvent event = new MessageEvent(this, me);
    for (int i = 0; i < messageListeners.size(); i++)
      ((MessageListener) messageListeners.elementAt(i)).deliverMessage(event);
  }

  public synchronized void addMessageListener(MessageListener l) {
    messageListeners.addElement(l);
  }

  public synchronized void removeMessageListener(MessageListener l) {
    messageListeners.removeElement(l);
  }

  /**
   * 6 shows all three segments; 3 ends the bus after segment 2 and hides host 4 and the third
   * pair. Other counts are ignored.
   */
  public void setNumOfHosts(int num) {
    // Any other count returns before anything, including numOfHosts, is changed.
    if (num != 3 && num != 6)
      return;
    numOfHosts = num;
    boolean all = num == 6;
    // With 3 hosts, host 4 is hidden along with host 5 and host 6, and segment 2's bottom output
    // is hidden too, because host 4 sits below segment 2.
    host4.setVisible(all);
    host5.setVisible(all);
    host6.setVisible(all);
    busSegment3.setVisible(all);
    busSegment2.setBottomOutputVisible(all);
    busSegment2.setRightEnd(!all);
    busSegment3.setRightEnd(all);
    // The last three hosts and segment 3 are reset whether they become shown or hidden.
    host4.reset();
    host5.reset();
    host6.reset();
    busSegment3.reset();
  }

  public int getNumOfHosts() {
    return numOfHosts;
  }

  /**
   * The class name is handed unchanged to every host, hidden ones included.
   */
  public void setAlgorithm(String algorithmName) {
    for (int i = 0; i < hosts.length; i++)
      hosts[i].setAlgorithm(algorithmName);
  }

  public void setUsePadField(boolean usePadField) {
    this.usePadField = usePadField;
    for (int i = 0; i < hosts.length; i++)
      hosts[i].setUsePadField(usePadField);
  }

  public boolean isUsePadField() {
    return usePadField;
  }

  /**
   * Resets every part, then runs one clock cycle (rising, falling, rising).
   */
  public void reset() {
    busSegment1.reset();
    busSegment2.reset();
    busSegment3.reset();
    for (int i = 0; i < hosts.length; i++)
      hosts[i].reset();
    // The cycle goes through clkReceived, so a pending scenario consumes the first rising event
    // and only the falling and second rising edges clock the parts.
    clkReceived(new ClkEvent(this, true));
    clkReceived(new ClkEvent(this, false));
    clkReceived(new ClkEvent(this, true));
  }

  /**
   * Sets the bar back to 0% and clears the hosts' counts of sent and received data.
   */
  public void resetDataSize() {
    try {
      // The bar then stays at 0% until something is sent, because showEfficiency leaves it
      // unchanged while the efficiency is -1.
      performanceSlider.setValue(100);
    } catch (PropertyVetoException e) {}
    for (int i = 0; i < hosts.length; i++)
      hosts[i].resetDataSize();
  }

  /**
   * Received data as a percentage of sent data over all hosts; -1 while nothing was sent.
   */
  public int getEfficiency() {
    double sent = 0, received = 0;
    for (int i = 0; i < hosts.length; i++) {
      sent += hosts[i].getSentDataSize();
      received += hosts[i].getReceivedDataSize();
    }
    // Doubles avoid integer division; the cast truncates, so 150 received of 200 sent gives 75 and
    // 2 of 3 gives 66.
    return sent == 0 ? -1 : (int) (received / sent * 100);
  }

  /**
   * The bar's minimum is at its top, so 100 - efficiency fills it from the bottom.
   */
  void showEfficiency() {
    int eff = getEfficiency();
    if (eff != -1) {
      try {
        // An efficiency of 75 sets the value 25.
        performanceSlider.setValue(100 - eff);
      } catch (PropertyVetoException e) {}
    }
  }

  /**
   * Passes data on between each host and its segment and between neighbouring segments.
   */
  class SymData implements DataListener {
    /**
     * Data leaving segment 3 to the right and data from any other source are dropped.
     */
    public void dataToRight(DataEvent e) {
      Object o = e.getSource();
      if (o == busSegment1)
        busSegment2.dataFromLeft(e);
      else if (o == busSegment2)
        busSegment3.dataFromLeft(e);
    }

    /**
     * Data leaving segment 1 to the left is dropped.
     */
    public void dataToLeft(DataEvent e) {
      Object o = e.getSource();
      if (o == busSegment3)
        busSegment2.dataFromRight(e);
      else if (o == busSegment2)
        busSegment1.dataFromRight(e);
    }

    /**
     * Upward data goes from a segment to the host above it, or from a lower host into its
     * segment's bottom input.
     */
    public void dataToTop(DataEvent e) {
      Object o = e.getSource();
      if (o == busSegment1)
        host1.dataFromBottom(e);
      else if (o == busSegment2)
        host3.dataFromBottom(e);
      else if (o == busSegment3)
        host5.dataFromBottom(e);
      else if (o == host2)
        busSegment1.dataFromBottom(e);
      else if (o == host4)
        busSegment2.dataFromBottom(e);
      else if (o == host6)
        busSegment3.dataFromBottom(e);
    }

    /**
     * Downward data goes from a segment to the host below it, or from an upper host into its
     * segment's top input.
     */
    public void dataToBottom(DataEvent e) {
      Object o = e.getSource();
      if (o == busSegment1)
        host2.dataFromTop(e);
      else if (o == busSegment2)
        host4.dataFromTop(e);
      else if (o == busSegment3)
        host6.dataFromTop(e);
      else if (o == host1)
        busSegment1.dataFromTop(e);
      else if (o == host3)
        busSegment2.dataFromTop(e);
      else if (o == host5)
        busSegment3.dataFromTop(e);
    }
  }
}
