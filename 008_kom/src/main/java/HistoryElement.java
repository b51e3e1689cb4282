/**
 * An entry of a host's segment history (TcpProtocol.history); HTcpSegment is the one kind.
 */
public interface HistoryElement {
}
