/*
 * Contract for an Ethernet algorithm bound to a host, fed status changes, then cleaned up.
 */
package kom.itbeankit.nw.ethernet;

public interface AlgorithmInterface extends EthernetInterface {
  public void setHost (Host host);

  public void processStatus (int newStatus);

  public void cleanup ();
}
