/*
 * Handles mouse presses and double clicks on the canvas. A press stores its position in
 * Globals.last_x and last_y, and a double click resolves that stored point with Agent.whichAgent.
 * Result 4 means a message is selected: Globals.whichThread picks the running message thread, and
 * its letter or package dialog opens if the point is on it. Results 0 to 3 open the dialog of that
 * agent.
 */
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class CanvasMouseAdapter extends MouseAdapter {
  ShowMobileIPCanvas canvas; 
  //**********************************************************************
  public CanvasMouseAdapter(ShowMobileIPCanvas c) { canvas = c;};
  //**********************************************************************
  public void mousePressed(MouseEvent e) 
	//**********************************************************************
  {
	// mouseClicked reads this stored press position, not its own event's coordinates.
	Globals.last_x = e.getX(); 
	Globals.last_y = e.getY(); 
  }
//**********************************************************************
public void mouseClicked(MouseEvent e) 
//**********************************************************************
{ 	int j;
	if (e.getClickCount() >= 2) {
	  j = Agent.whichAgent(Globals.last_x,Globals.last_y);
	  // whichAgent also returns 4 when the press hit no agent, so message hit-testing runs then
	  // too.
	  if (j == 4) {
		  // whichThread is the code ShowMobileIPCanvas gives the thread it started last.
		  switch (Globals.whichThread) {
		  case 1: 
			if (canvas.regThread.L.posInLetter()) { 
			 	// call dialog on double click
				if (Globals.actionAllowed || !Globals.contAllowed)
			 		canvas.regThread.L.letterDialog();
			  }
			  break;
		  case 2: 
				// Every notify thread is tested, so several overlapping letters can each open a
				// dialog.
				for (int i = 0; i < canvas.nbrOfNotifyThreads; i++) 
					if (canvas.notifyThreads[i].L.posInLetter() && (Globals.actionAllowed || !Globals.contAllowed)) 
						canvas.notifyThreads[i].L.letterDialog();
				break;
		  case 3: 
			if (canvas.includThread.L.posInLetter()) { 
				if (Globals.actionAllowed || !Globals.contAllowed)
			 		canvas.includThread.L.letterDialog();
			  }
			  break;
		  case 4: 
			  if (canvas.sendLetterThread.L.posInLetter()) { 
			 	// call dialog on double click 
				 if (Globals.actionAllowed || !Globals.contAllowed)
			 		canvas.sendLetterThread.L.letterDialog();
			  }
			  break;
		  case 5: 
			  if (canvas.sendLetterViaHAThread.letter.posInLetter()) { 
				  if (Globals.actionAllowed || !Globals.contAllowed)
			 		canvas.sendLetterViaHAThread.letter.letterDialog();
			  }
			  break;
		  case 6: 
			  if (canvas.sendLetterTunnelThread.pkg.posInPackage()) { 
			 	// call dialog on double click
			  		if (Globals.actionAllowed || !Globals.contAllowed)
			  			canvas.sendLetterTunnelThread.pkg.packageDialog();
			  }
		      break; 
		  case 7: 
			  if (canvas.updateFAThread.L.posInLetter()) {
			  	 if (Globals.actionAllowed || !Globals.contAllowed)	
			 		canvas.updateFAThread.L.letterDialog();
			  }	 
			  break;
		  case 8: 
			  if (canvas.warningThread.L.posInLetter()) {
			  	 if (Globals.actionAllowed || !Globals.contAllowed)	
			 		canvas.warningThread.L.letterDialog();
			  }	 
			  break;
		  }	
		  return;	
	  }
	  // Here on an Agent
	  if (!Globals.dialogExist[j]) {
		// dialogExist ensures each agent gets at most one AgentDialog.
		Globals.dialogExist[j] = true;
			Graphics g = canvas.getGraphics();
			Globals.Dialogs[j] = new AgentDialog(j, canvas.frame,g);
			Globals.Dialogs[j].show();
			// set Location ... x, y, width, height
			Globals.Dialogs[j].setBounds(50, 50 + 200 * j , 250, 175);
	  } else {
 		// Hiding and then showing the existing dialog brings it to the front again instead of
 		// creating a second one.
 		Globals.Dialogs[j].setVisible(false);
		Globals.Dialogs[j].show();
	  }
	}
	
}
//**********************************************************************
}
