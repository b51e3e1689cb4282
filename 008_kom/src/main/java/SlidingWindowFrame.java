/*
 * Builds a 600 by 700 window with absolute positioning, with the sender and receiver panels side
 * by side above a wide channel panel, all taken from Global after Global.init.
 */
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;

class SlidingWindowFrame extends Frame
{	
	MenuPanel senderPanel;
	MenuPanel receiverPanel;
	MenuPanel channelPanel;
	MenuPanel historyPanel;
	
   	public SlidingWindowFrame(String s)
		{
		super(s);
		Global.init(null,false);
		setLayout(null);
		
	   	resize(600,700);
		senderPanel=Global.sender.panel();
		senderPanel.reshape(10,10,280,250);
		add(senderPanel);
		receiverPanel=Global.receiver.panel();
		receiverPanel.reshape(310,10,280,250);
		add(receiverPanel);
		channelPanel=Global.channel.panel();
		channelPanel.reshape(10,270,580,420);
		add(channelPanel);
		
		new Steuerung();
	}

   	public void paint(Graphics g)
		{
	}
	public boolean handleEvent(Event e)
	{	boolean bHandled=false;
   	// Closing the window ends the process; false is returned for every event.
   	if (e.id==Event.WINDOW_DESTROY)
      			{System.exit(0);}
		return bHandled;
	}
   
}
