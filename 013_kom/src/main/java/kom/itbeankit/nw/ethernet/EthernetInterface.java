package kom.itbeankit.nw.ethernet;

import java.io.Serializable;

/**
This interface is for all participating classes of the Ethernet Program.
*/
public interface EthernetInterface extends Serializable {

    /**
     * The COLOR values are RGB. Some carry a 0xFF high byte and some 0x00, so code that reads
     * alpha will treat them differently.
     */
    static final int COLOR_LIGHTGRAY    = 0xD0CDE2; // text color of the hosts
    static final int COLOR_GRAY         = 0x808080; // outer border of the hosts
    static final int COLOR_GRAY_BLUE    = 0xFF006790; // thick line within hosts
    static final int COLOR_YELLOW       = 0x00FFFF00;
    static final int COLOR_RED          = 0x00FF0000;
    static final int COLOR_DARKGRAY_BLUE = 0xFF004080; // inactive bus segment
    static final int COLOR_DARKYELLOW   = 0x00D5DA03;
    static final int COLOR_DARKRED      = 0x00D80601;

    // Used to determine the kind of data sent/received
    static final int DATA_TYPE_NONE     = 0;
    /**
     * Idle and none share the value 0, so a check cannot tell them apart; type value 1 is unused.
     */
    static final int DATA_TYPE_IDLE     = DATA_TYPE_NONE;
    static final int DATA_TYPE_DATA     = 2;
    static final int DATA_TYPE_PADDING  = 3;
    static final int DATA_TYPE_COLLISION = 4;

    // Used to determine the color of the host and bus segments
    static final int DATA_COLOR_NONE    = COLOR_LIGHTGRAY;
    /**
     * The _DARK variants are dimmer shades of the data, padding and collision colors.
     */
    static final int DATA_COLOR_IDLE    = DATA_COLOR_NONE;
    static final int DATA_COLOR_DATA    = COLOR_GRAY_BLUE;
    static final int DATA_COLOR_PADDING = COLOR_YELLOW;
    static final int DATA_COLOR_COLLISION = COLOR_RED;
    static final int DATA_COLOR_DATA_DARK = COLOR_DARKGRAY_BLUE;
    static final int DATA_COLOR_PADDING_DARK = COLOR_DARKYELLOW;
    static final int DATA_COLOR_COLLISION_DARK = COLOR_DARKRED;

    // Used by the impulses for collisions, i. e. for the Promenade element
    static final int SIGNAL_STATUS_OFF   = 0;
    static final int SIGNAL_STATUS_ON    = 1;
    static final int SIGNAL_STATUS_ALARM = 2;

    // Used by the impulses for collisions, i. e. for the Promenade element
    static final int SIGNAL_COLOR_ALARM = COLOR_RED;
    static final int SIGNAL_COLOR_ON    = COLOR_YELLOW;
    static final int SIGNAL_COLOR_OFF   = COLOR_GRAY;

    //used for arrow on the bus
    static final int ARROW_STATUS_OFF   = 0;
    /**
     * The sign gives the arrow direction (positive up, negative down); the size gives the stage (1
     * countdown, 2 thick).
     */
    static final int ARROW_STATUS_COUNTDOWN_UP   = 1;
    static final int ARROW_STATUS_THICK_UP   = 2;
    static final int ARROW_STATUS_COUNTDOWN_DOWN   = -1;
    static final int ARROW_STATUS_THICK_DOWN   = -2;

    //colors used in hosts
    static final int HOST_COLOR_IDLE  = COLOR_LIGHTGRAY;
    static final int HOST_COLOR_PASSIVE  = HOST_COLOR_IDLE;
    static final int HOST_COLOR_ACTIVE  = COLOR_GRAY_BLUE;

    // Statuses are used for the hosts
    static final int HOST_STATUS_IDLE             = 0; //no activity
    /**
     * Values from 10 up mark active states, below 10 mark inactive ones; keep new statuses in the
     * right range.
     */
    static final int HOST_STATUS_COUNTDOWN        = 1; //detected collision - counting-down
    static final int HOST_STATUS_CARRIER_SENSE    = 2; // no collision -> carrier sense
    static final int HOST_STATUS_ACTIVE           = 10; // active - not sending, not receiving
    static final int HOST_STATUS_RECEIVING_DATA   = 11; // receiving data
    static final int HOST_STATUS_RECEIVING_PAD    = 12; // receiving padding from ethernet segment
    static final int HOST_STATUS_SENDING_DATA     = 13; // sending data
    static final int HOST_STATUS_SENDING_PAD      = 14; // sending padding from ethernet segment to detect collision
    static final int HOST_STATUS_SENDING_NOISE    = 15; //sending noise

    //used to identify host addresses
    static final int HOST_ADDRESS_NONE = -1;
    /**
     * 0 means broadcast, so real host addresses must not be 0; -1 means no address.
     */
    static final int HOST_ADDRESS_BROADCAST = 0;

    //length of frames (without address and CRC )
    static final int FRAME_SIZE_NORMAL = 56;
    static final int FRAME_SIZE_SHORT = 16;
    static final int FRAME_SIZE_LONG = 192;
    static final int FRAME_SIZE_NOISE = 24;

    //used for carrier sense
    static final double RANDOM_TIME_SCALE = 49.99;

    //max permissible collision count before transmition failure due to excessive collisions
    static final int MAX_COLLISION_COUNT = 10;

    //predefined scenarios
    static final int SCENARIO_NONE          = 0;
    static final int SCENARIO_NORMAL        = 1;
    static final int SCENARIO_COLLISION     = 2;
    static final int SCENARIO_BROADCAST     = 3;
    static final int SCENARIO_SHORT_FRAME   = 4;
    static final int SCENARIO_FAIRNESS      = 5;

}
