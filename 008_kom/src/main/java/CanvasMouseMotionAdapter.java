import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Class to handle dragging of the mobile host
 */
//**************************************************************************
class CanvasMouseMotionAdapter extends MouseMotionAdapter 
//**************************************************************************
{
	Agent connected;
	ShowMobileIPCanvas canvas;
	
	//**********************************************************************
	public CanvasMouseMotionAdapter(ShowMobileIPCanvas c) { 
			canvas = c;
	};
		
	//**********************************************************************
	public void mouseDragged(MouseEvent e) 
	//**********************************************************************
	{
		// Dragging is ignored while actions are not allowed.
		if (Globals.actionAllowed) {
			Graphics g;  			
			int x = e.getX();
			int y = e.getY();
	        // if mouse clicked on mobile host, then drag
	        if ((x<Globals.MH.x+40) && (x>Globals.MH.x-10) 
	        	 && (y <Globals.MH.y+10+17) && (y>Globals.MH.y-10) ) {
	        		g = canvas.getGraphics();	// get graphics for agent		
					Globals.MH.drawAgent(g,true);		// erase old drawing
					// The host moves by the distance since the last event, and the last position
					// is updated so steps are not added twice.
					Globals.MH.x += x -Globals.last_x;		// move agent to new location
			        Globals.MH.y += y -Globals.last_y;
				    Globals.last_x = x;
				    Globals.last_y = y;			    
					// A connection change is handled only when the nearest agent differs from the
					// current one.
					connected = canvas.findConnection();	
					if (connected != Globals.MH.connected) {  	// moved to new connection
				  		if (connected == null)			// moved outside of range
 					  		canvas.deregistrationMH(); 
 					  		else if (Globals.MH.connected!= null) {  	// move from from one connection to another directly
						     	// Moving straight to another agent sets doReg and newAgent first,
						     	// so that registration with it can follow the deregistration.
						     	Globals.doReg = true;
						     	Globals.newAgent = connected;
						     	canvas.deregistrationMH();
						    }
				 		    else {
  							   // The connection is set before registrationMH, which relies on it.
  							   Globals.MH.connected = connected;  // change current realtionship
							   canvas.registrationMH(); 				// move from no connection to connection 
						    }		  
				  }	
				  // The canvas is repainted before the host is drawn again, so the host stays on
				  // top.
				  canvas.paint(g);
					Globals.MH.drawAgent(g,false);		// draw agent at new location			  			  
									
			}  // endif
		} // endif
	} // end mouseDragged
//**********************************************************************
}
