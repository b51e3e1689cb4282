/*
 * Shared constants for the Ethernet simulation: colours, data and signal types, host states,
 * addresses, frame sizes, timing and scenario codes. Because the interface extends Serializable,
 * every implementing class, such as BusSegment, is Serializable and can use these names
 * unqualified.
 */
package kom.itbeankit.nw.ethernet;

import java.io.Serializable;

public interface EthernetInterface extends Serializable
{
	/**
	 * The COLOR_* values are reused below: the DATA_COLOR_*, SIGNAL_COLOR_* and HOST_COLOR_*
	 * constants repeat these same numbers under role-specific names.
	 */
	public static final int COLOR_LIGHTGRAY			= 0xD0CDE2;
	public static final int COLOR_GRAY				= 0x808080;
	public static final int COLOR_GRAY_BLUE			= 0xFF006790;
	public static final int COLOR_YELLOW			= 0xffff00;
	public static final int COLOR_RED				= 0xff0000;
	public static final int COLOR_DARKGRAY_BLUE		= 0xFF004080;
	public static final int COLOR_DARKYELLOW		= 0xd5da03;
	public static final int COLOR_DARKRED			= 0xD80601;

	/**
	 * DATA_TYPE_NONE and DATA_TYPE_IDLE share the value 0, so a comparison against either one
	 * matches both.
	 */
	public static final int DATA_TYPE_NONE				= 0;
	public static final int DATA_TYPE_IDLE				= 0;
	public static final int DATA_TYPE_DATA				= 2;
	public static final int DATA_TYPE_PADDING			= 3;
	public static final int DATA_TYPE_COLLISION			= 4;

	/**
	 * Same value as DATA_COLOR_IDLE and COLOR_LIGHTGRAY, so no data and idle data look alike.
	 */
	public static final int DATA_COLOR_NONE				= 0xD0CDE2;
	public static final int DATA_COLOR_IDLE				= 0xD0CDE2;
	public static final int DATA_COLOR_DATA				= 0xFF006790;
	public static final int DATA_COLOR_PADDING			= 0xffff00;
	public static final int DATA_COLOR_COLLISION		= 0xff0000;

	/**
	 * The darker shade for each coloured data type: data, padding and collision.
	 */
	public static final int DATA_COLOR_DATA_DARK		= 0xFF004080;
	public static final int DATA_COLOR_PADDING_DARK		= 0xd5da03;
	public static final int DATA_COLOR_COLLISION_DARK	= 0xD80601;

	public static final int SIGNAL_STATUS_OFF			= 0;
	public static final int SIGNAL_STATUS_ON			= 1;
	public static final int SIGNAL_STATUS_ALARM			= 2;

	public static final int SIGNAL_COLOR_ALARM			= 0xff0000;
	public static final int SIGNAL_COLOR_ON				= 0xffff00;
	public static final int SIGNAL_COLOR_OFF			= 0x808080;

	/**
	 * The sign gives the direction, negative meaning down, and the magnitude gives the style: 1
	 * for countdown, 2 for thick.
	 */
	public static final int ARROW_STATUS_OFF			= 0;
	public static final int ARROW_STATUS_COUNTDOWN_UP	= 1;
	public static final int ARROW_STATUS_THICK_UP		= 2;
	public static final int ARROW_STATUS_COUNTDOWN_DOWN	= -1;
	public static final int ARROW_STATUS_THICK_DOWN		= -2;

	/**
	 * HOST_COLOR_IDLE and HOST_COLOR_PASSIVE have the same value, so those two states cannot be
	 * told apart by colour.
	 */
	public static final int HOST_COLOR_IDLE				= 0xD0CDE2;
	public static final int HOST_COLOR_PASSIVE			= 0xD0CDE2;
	public static final int HOST_COLOR_ACTIVE			= 0xFF006790;

	// Host Status
	public static final int HOST_STATUS_IDLE					= 0;
	public static final int HOST_STATUS_COUNTDOWN				= 1;
	public static final int HOST_STATUS_CARRIER_SENSE			= 2;
	/**
	 * The states from 10 upward are numbered apart from the waiting states 0 to 2.
	 */
	public static final int HOST_STATUS_ACTIVE					= 10;
	public static final int HOST_STATUS_RECEIVING_DATA			= 11;
	public static final int HOST_STATUS_RECEIVING_PAD			= 12;
	public static final int HOST_STATUS_SENDING_DATA			= 13;
	public static final int HOST_STATUS_SENDING_PAD				= 14;
	public static final int HOST_STATUS_SENDING_NOISE			= 15;

	//Host address
	public static final int HOST_ADDRESS_NONE			= -1;
	/**
	 * Broadcast is address 0, so real host IDs must differ from 0 and from HOST_ADDRESS_NONE (-1)
	 * to stay unambiguous.
	 */
	public static final int HOST_ADDRESS_BROADCAST		= 0;

	// Frame Size
	public static final int FRAME_SIZE_NORMAL=56;
	/**
	 * A short frame is 8 and normal is 56, so padding a short frame up to normal adds 48.
	 */
	public static final int FRAME_SIZE_SHORT=8;
	public static final int FRAME_SIZE_LONG=192;
	public static final int FRAME_SIZE_NOISE=24;

	// Countdown time
	public static final double RANDOM_TIME_SCALE=49.99;

	public static final int MAX_COLLISION_COUNT=10;

	//current scenario
	public static final int SCENARIO_NONE = 0;
	public static final int SCENARIO_NORMAL = 1;
	public static final int SCENARIO_COLLISION = 2;
	public static final int SCENARIO_BROADCAST = 3;
	public static final int SCENARIO_SHORT_FRAME = 4;
	public static final int SCENARIO_FAIRNESS = 5;
}
