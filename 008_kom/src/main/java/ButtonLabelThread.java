/*
 * Runs a thread that makes the panel's stop button pulse by stepping its text colour through
 * colores[0..5] every 80 ms. stopLabelThread is checked only after a full six-step cycle. An
 * interrupt ends just the current cycle. When the flag is set, the colour is reset to black.
 */
import java.awt.Color;

//************************************************************************
public class ButtonLabelThread extends Thread {
	NorthEastPanel northEastPanel;
	public ButtonLabelThread(NorthEastPanel nEP) { northEastPanel = nEP; }
	//**********************************************************************
	public void run() 
	//**********************************************************************
	{
		Color colores[] = new Color[10];
		// Color schemes for stop label
		colores [0] = Color.black;
		colores [1] = Color.darkGray;
		colores [2] = Color.gray;
		colores [3] = Color.lightGray;
		colores [4] = Color.lightGray;
		colores [5] = Color.gray;
		colores [6] = Color.darkGray;
		// The panel sets stopLabelThread to end this loop, so the loop runs until then.
		while (!northEastPanel.stopLabelThread) {
			int index = 0;
			while (index < 6) {
				northEastPanel.stopButton.setForeground(colores[index]);
				try {
					sleep(80);
				} catch (InterruptedException e) { break; };
				index++;
			};
		} // Endwhile (!stopLabelThread)
		northEastPanel.stopButton.setForeground(Color.black);

	};  // run
}
