/*
 * Holds the label and the help text for the efficiency display.
 */
package kom.itbeankit.nw.ethernet;

public class EthernetTexts
{
    public static final String EFFICIENCY_LABEL = "Efficiency";
    public static final String EFFICIENCY_HELP = " Shows the proportion of received data to the sent data by all hosts.";
}
