/**
 * Speed slider of the receiving computer; it works as the sender's does.
 */
class ReceiverSlider extends SenderSlider {

	public ReceiverSlider(Computer computer) {
		// Everything else comes from SenderSlider; the value goes to the computer given here.
		super(computer);
	}
}
