/*
 * A base AWT Frame whose update repaints without clearing, and which shows or hides itself through
 * enter and exit.
 */
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Menu;
import java.awt.MenuBar;


class CreateWindow extends Frame  {

 	Menu    mainMenu;
 	MenuBar frameMenuBar = new MenuBar();

 	/**
 	 * Calls paint directly, skipping the background clear done by the default update.
 	 */
 	public synchronized void update(Graphics g) {
         paint(g);
	}

 	void enter() {
	this.show();
	}

	void exit() {
	this.hide();
    	}

	public boolean handleEvent(Event evt) {

    	switch (evt.id)  {

        	// Closing the window only hides the frame, so it can be shown again with enter.
        	case Event.WINDOW_DESTROY:
        	exit();
        	break;

    	}

  	return super.handleEvent(evt);

    	}

}
