package kom.itbeankit.nw.ethernet;

import java.util.EventObject;

/**
 * One unit of a frame on its way over the bus: its type (DATA_TYPE_*), the size of the frame it
 * belongs to, the sending and the addressed host, and whether it starts or ends the frame.
 */
public class DataEvent extends EventObject {
  private int dataType;
  private int dataSize;
  private int sourceHost;
  private int destinationHost;
  private boolean startBit;
  private boolean stopBit;

  public DataEvent(Object src, int dataType, int dataSize, int sourceHost, int destinationHost,
                   boolean startBit, boolean stopBit) {
    super(src);
    this.dataType = dataType;
    this.dataSize = dataSize;
    this.sourceHost = sourceHost;
    this.destinationHost = destinationHost;
    this.startBit = startBit;
    this.stopBit = stopBit;
  }

  /**
   * Passes the unit on with a new source.
   */
  public DataEvent(Object src, DataEvent e) {
    // The unit has no setters, so passing it on means a copy that differs only in source.
    // Receivers route by that source.
    this(src, e.dataType, e.dataSize, e.sourceHost, e.destinationHost, e.startBit, e.stopBit);
  }

  public int getDataType() {
    return dataType;
  }

  public int getDataSize() {
    return dataSize;
  }

  public int getSourceHost() {
    return sourceHost;
  }

  public int getDestinationHost() {
    return destinationHost;
  }

  public boolean hasStartBit() {
    return startBit;
  }

  public boolean hasStopBit() {
    return stopBit;
  }
}
