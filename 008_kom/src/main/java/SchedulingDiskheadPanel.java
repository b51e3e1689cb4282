import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
SchedulingDiskheadPanel
<P>
This class is a complex component that displays an animated disk head with queued disk requests 
and the displayed track with animation ajustable.
*/
public class SchedulingDiskheadPanel extends JPanel 
	implements ActionListener{

	
	private SchedulingDiskBottomPanel BottomPanel;
	private SchedulingDiskTopPanel TopPanel;


	// Postion of the disk head
	private int positionX = 35;

	// Sample track values for testing
	public static final int[] values = 
	{10,20,30,40,50,60,64,70,80,90,100,110,120,128,122,40,12,45,42,50,16,30,24,10,20,35,89};
	private Timer timer;

	// move of the diskhead
	private boolean frozen = false;
	/**
	 * Zero until setDirection is called; with zero, actionPerformed takes the upward branch and
	 * leaves the head where it is.
	 */
	private int direction = 0;
	/**
	 * Pixel x of the target track, not a track number; set by calculateEndPosition.
	 */
	private int endPosi = 0;
	private int startvalue = 0;

	private ResourceBundle DiskHeadPanelLabels;
	private boolean fieldDebug = false;
	private int lowerTrack = 0;
	private int upperTrack = 128;
	private  Color fieldForeground;
	private  Color fieldBackground;


/**
 * 
 * Creates a new SchedulingDiskheadPanel
 * 
 * @see setLanguage
 *
	Parameter Language	e.g. "de"
	Parameter Land		e.g. "DE"
 */	
	
	public SchedulingDiskheadPanel(String Language, String Land){
		
		// 100 ms per tick at 2 pixels per tick moves the head 20 pixels per second; coalescing
		// drops queued ticks when painting lags.
		timer = new Timer(100, this);
		timer.setInitialDelay(0);		
		timer.setCoalesce(true);
		

		setBackground(Color.lightGray);
		setMinimumSize(new Dimension(450, 230));
		setPreferredSize(new Dimension(450, 230));
		setSize(450, 300);
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		TopPanel = 
		new SchedulingDiskTopPanel(Color.lightGray, Color.black);
		TopPanel.setPreferredSize(new Dimension(450, 130));
		TopPanel.setMinimumSize(new Dimension(450, 130));
		add(TopPanel);
		BottomPanel = 
		new SchedulingDiskBottomPanel(Color.lightGray, Color.black);
		BottomPanel.setPreferredSize(new Dimension(450, 60));
		BottomPanel.setMinimumSize(new Dimension(450, 60));
		add(BottomPanel);
		TopPanel.setAlignmentX(CENTER_ALIGNMENT);
		BottomPanel.setAlignmentX(CENTER_ALIGNMENT);
		TopPanel.setAlignmentY(BOTTOM_ALIGNMENT);
		BottomPanel.setAlignmentY(BOTTOM_ALIGNMENT);

		this.setVisible(true);
		
		// TopPanel must exist before this, since the position depends on its width.
		positionX = calculatePosition(startvalue);
		TopPanel.setXposition(positionX);
		BottomPanel.setLastTrack(startvalue);
		BottomPanel.setLastTrackPosition(positionX);
	
		// Requires a DiskHeadPanelBundle resource for the locale family; getBundle throws
		// MissingResourceException otherwise.
		setLanguage(Language, Land);


	}
		
    /**
     * actionPerformed
     * Method for automatic animation of the disk head,
     * moves the diskhead to the next start position track on the axis
     *
     * @param e ActionEvent
     */
	public void actionPerformed(ActionEvent e) {

		if(getDebug())
			System.out.println("SchedulingDiskheadPanel actionPerformed");

		/** If activated: move the head along the displayed track. All other components on the axis 
		* are moved corresponding during the permanent repaint.
		*/
		positionX = positionX + direction;
		/** Set the repainted Topcomponent only if it has not reached the end position. 
		* If the positionis equal to endPosi set the new position for the BottomPanel
		*/
			
		/** Moving towards lower tracks
		*/ 			
		if(direction < 0){
			// The head moves 2 pixels per tick and may step past endPosi, so passing it, not
			// equality, ends the move; the head is then snapped back onto endPosi.
			if(positionX >= endPosi)
				TopPanel.setXposition(positionX);
			else{
				// The timer is stopped before positionX is reset, so no further tick can move the
				// head past the target.
				stopAnimation();
				/** Set the Disk head to the end position
				*/
				positionX = endPosi;
				/** Set the last position for holding the last arived track on the axis
				*/
				BottomPanel.setLastTrackPosition(positionX);
			}
		}
		/** Moving towards higher tracks
		*/ 					
		else{
			// Same overshoot rule as the downward branch: a step beyond endPosi stops the timer
			// and pins the head to endPosi.
			if(positionX <= endPosi)
				TopPanel.setXposition(positionX);
			else{
				stopAnimation();
				/** Set the diskhead to the end position
				*/
				positionX = endPosi;
				/** Set the last position for holding the last arived track on the axis
				*/
				BottomPanel.setLastTrackPosition(positionX);
			}
		}
		
		/** Repaint of the whole panel on every timer tick
		*/
		this.repaint();
	}

        /**
        * addMultimediaRequest
        * Add a multimediarequest deadline in the queue in at track value position
	* @param value track 
	* @param deadline of the request
        */
	public void addMultimediaRequest(int value, double deadline){

		if( getDebug())
			System.out.println("SchedulingDiskheadPanel addMultimediaRequest"
		 + " Paramater 1: " + value + " 2: " + deadline);

		TopPanel.addMultimediaRequest(value, deadline);
		this.repaint();
	}


        /**
        * addRequest
        * Add a request in the queue in at track value position
        *
	* @param value track
        */
	public void addRequest(int value){

		if( getDebug())
			System.out.println("SchedulingDiskheadPanel addRequest"
		 + " Paramater 1: " + value);

		TopPanel.addRequest(value);
		this.repaint();
	}	
/** 
* calculateEndPosition
* Calculate the end position of the diskhead according to the
* position on the disk axis
* @see setLastTrack, setNextTrack
*
Parameter value track
(panel width -70, where 35 is the start 
and -35 is the end of the test panel in paintcomponent)
divided by the upper track limit,
multiplied with the track value,
plus the start point in the panel
*/
	private void calculateEndPosition(int value){

		if( getDebug())
			System.out.println("SchedulingDiskheadPanel calcutateEndPosition"
			 + " Paramater 1: " + value);
		// The end position scales by upperTrack, so with width 450 and upperTrack 150, track 75
		// gives (380/150)*75 = 190, plus 35 = 225.
		double temp = (double)(TopPanel.getCompWidth() - 70);
		temp = temp / (double) upperTrack;
		temp = temp * value;

		// Truncation toward zero drops the fraction, so positions are whole pixels rounded down
		// for non-negative tracks.
		endPosi = ((new Double(temp)).intValue()) + 35;
	}

/** 
* calculatePosition
* Calculate the position of the diskhead according to the
* position on the disk axis 
*
Parameter value track
(panel width -70, where 35 is the start 
and -35 is the end of the test panel in paintcomponent)
divided by the upper track limit,
multiplied with the track value,
plus the start point in the panel
*/
	private int  calculatePosition(int value){

		if( getDebug())
			System.out.println("SchedulingDiskheadPanel calcutatePosition"
			 + " Paramater 1: " + value);
		// Scales by upperTrack like calculateEndPosition, so start and end positions agree.
		double temp = (double)(TopPanel.getCompWidth() - 70);
		temp = temp / (double) upperTrack;
		temp = temp * value;

		return ((new Double(temp)).intValue()) + 35;
	}
	
        /**
        * getBuffers
        * Get all queued requests 
        *
	* @return  int[]
        */	
	public int[] getBuffers(){
		return TopPanel.getBuffers();
	}		
        /**
        * getDeadlines
        * Get all queued deadlines 
        *
	* @return  double[]
        */	
	public double[] getDeadlines(){
		return TopPanel.getDeadlines();
	}	
        /**
        * getDebug
        * Get the debugging state
        *
	* @return  boolean
        */	
	public boolean getDebug(){
		return fieldDebug;
	}	
        /**
        * getTrackRange
        * Get the lower and upper track limits
        *
	* @return  int[]
        */		
	public int[] getTrackRange(){

		if( getDebug())
			System.out.println("SchedulingDiskheadPanel getDebug");

		// A new array on each call, so changing it does not alter the stored limits.
		int tmp[] = new int[2];
		tmp[0] = lowerTrack;
		tmp[1] = upperTrack;
		return tmp;
	}

	/**
        * isRunning
        * Is the animation running
        *
	* @return  boolean
        */	
	public boolean isRunning(){
		// Returns frozen, which is true exactly while startAnimation has started the timer and no
		// stop has cleared it.
		return frozen;
	}
/** 
* Declaration for class testing
* Creates a new SchedulingDiskheadPanel class
* @see SchedulingDiskheadPanel
*/
	public static void main(String[] args) {

		JFrame frame = new JFrame();
		frame.setSize(450, 260);
		frame.getContentPane().setLayout(new BorderLayout(5, 5));
		frame.setTitle("SchedulingDiskheadPanel");
		frame.setFont(new Font("dialog", 0, 12));
		SchedulingDiskheadPanel panel = 
			new SchedulingDiskheadPanel("de", "DE");
		frame.getContentPane().add("Center", panel);
		frame.setVisible(true);
		panel.setForegroundColor(Color.black);
		panel.setBackgroundColor(Color.lightGray);
		panel.setDebug(true);
		panel.setTrackRange(0, 150);
		panel.setStartPosition(5);
		panel.setMultimedia(true);
		
		panel.addRequest(values[0]);		
		panel.addRequest(values[1]);			
		panel.addRequest(values[2]);				
		// Starts at track 5 moving toward values[0] = 10, so direction becomes +2; the animation
		// is not started here.
		panel.setDirection(5, values[0]);
		panel.setNextTrack(values[0]);
	}
        /**
        * paintComponent
        * Distributes the repaint to the sub panels
        *
	* @param g Graphics
        */		
	public void paintComponent(Graphics g) {

		/* Distribute the repaint events to the
		* top und bottom panel
		*/
		TopPanel.repaint();
		BottomPanel.repaint();
		// The sub panels are repainted rather than drawn here, so this panel paints no content of
		// its own.
		validate();
	}
	
        /**
        * removeRequest
        * Remove an arived request on axis 
        *
	* @param track
        */	
	public void removeRequest(int track){

		if( getDebug())
			System.out.println("SchedulingDiskheadPanel removeRequest"
				 + " Paramater 1: " + track);
				 
		// The track is marked inactive before it is taken out of the queue.
		TopPanel.setInActive(track);
		TopPanel.removeRequest(track);
	}
        /**
        * reset
        * Reset the requestbuffer and positions of the diskhead 
        * and last track on the axis
        */	
	public void reset(){

		// Puts the head back at the left edge of the axis, pixel 35, which is track 0; the timer
		// is not stopped here.
		startvalue = 0;
		direction = 0;
		endPosi = 0;
		positionX = 35;
		TopPanel.resetBuffers();
		BottomPanel.reset();
	}
        /**
        * resetBuffers
        * Reset the requestbuffer 
        */	
	public void resetBuffers(){
		TopPanel.resetBuffers();
	}	
        /**
        * setActiveColor
        * Color of the activ diskhead
	* @param paramColor
        */	
	public void setActiveColor(Color paramColor) {

		TopPanel.setActiveColor(paramColor);

	}
        /**
        * setBackgroundColor
        * Color of the background of the component
	* @param value
        */	
	public void setBackgroundColor(Color value) {
		
		fieldBackground = value;
		setBackground(value);
		BottomPanel.setBackcolor(value);
		TopPanel.setBackcolor(value);
	}
        /**
        * setDebug
        * Set the debugging state of this and the sub panels
	* @param debug
        */	
	public void setDebug(boolean debug) {

		boolean oldValue = fieldDebug;
		fieldDebug = debug;
		TopPanel.setDebug(debug);
		BottomPanel.setDebug(debug);	
		firePropertyChange("debug", new Boolean(oldValue),
			new Boolean(debug));
	}
        /**
        * setDirection
        * For the animation the diskhead mus know the next 
	* highest or the lowest point on the track axis
	* @see actionPerformed
	* @param valueCurrent = value of the current track
	* @param valueNext = value of the next track
        */	
	public void setDirection(int valueCurrent, int valueNext){

		if( getDebug())
			System.out.println("SchedulingDiskheadPanel setDirection"
			 + " Paramater 1: " + valueCurrent + 
			 " 2: " + valueNext);

			 
		// Equal tracks count as moving down, so direction is never zero once this has run.
		if(valueCurrent < valueNext)
			direction = 2;
		else
			direction = -2;
	}
        /**
        * setDiskheadColor
        * Color of the diskhead
	* @param paramColor
        */	
	public void setDiskheadColor(Color paramColor) {

		TopPanel.setDiskheadColor(paramColor);

	}
        /**
        * setForegroundColor
        * Color of the font for description
	* @param value
        */	
	public void setForegroundColor(Color value) {
		
		fieldForeground = value;
		setForeground(value);
		BottomPanel.setForecolor(value);
		TopPanel.setForecolor(value);
	}
        /**
        * setFrameRate
        * Rate for animation in ms
        */	
	public void setFrameRate(int Rate) {

		if( getDebug())
			System.out.println("SchedulingDiskheadPanel setFrameRate"
				 + " Paramater 1: " + Rate);

		// A new Timer replaces the old one, so the old one must be stopped first or it would keep
		// firing into actionPerformed; the new timer is not started, so a running animation must
		// be restarted by startAnimation.
		frozen  = false;
		if(timer.isRunning()){
			timer.stop();
		}
		timer = new Timer(Rate, this);
		timer.setInitialDelay(0);
		timer.setCoalesce(true);
	}
	/**
	* setGridBagConstraints
	* Helper method for standardised layout
	*/
   public void setGridBagConstraints(
      Component comp, GridBagLayout layout, GridBagConstraints gbc,
      int gx, int gy, int gw, int gh, 
      int fill, int ix, int iy, int ileft, int iright, int itop, int ibottom, 
      int anchor, double wx, double wy)
   {
      gbc.gridx = gx;
      gbc.gridy = gy;
      gbc.gridwidth = gw;
      gbc.gridheight = gh;
      gbc.fill = fill;
      gbc.ipadx = ix;
      gbc.ipady = iy;
      // Insets takes top, left, bottom, right, which differs from the parameter order of this
      // method.
      gbc.insets = new Insets(itop, ileft, ibottom, iright);
      gbc.anchor = anchor;
      gbc.weightx = wx;
      gbc.weighty = wy;
      layout.setConstraints(comp, gbc);
   }
	
   /**
	* setLanguage
	* Set the language for the tooltip and the labels of the sub panels
	*/
	public void setLanguage(String Language, String Land) {

		if( getDebug())
			System.out.println("SchedulingDiskheadPanel setLanguage"
			 + " Paramater 1: " + Language + " 2: " + Land);

		Locale currentLocale = new Locale(Language, Land);
		DiskHeadPanelLabels = ResourceBundle.getBundle(
			"DiskHeadPanelBundle", currentLocale);
		setToolTipText(DiskHeadPanelLabels.getString("DiskTooltip"));
		TopPanel.setLanguage(Language, Land);
		BottomPanel.setLanguage(Language, Land);

	}
        /**
        * setLastTrack
        * Mark the current track as active and set the end position
        * of the diskhead to the last track
	* @param LastTrack the track the diskhead moves to
	* @param currentTrack the active track
        */	
	public void setLastTrack(int LastTrack, int currentTrack){

		if( getDebug())
			System.out.println("SchedulingDiskheadPanel setLastTrackDispalyed"
			 + " Paramater 1: " + LastTrack + " 2: " + currentTrack);

			if( getDebug())
				System.out.println(" positionX 1: " 
					+ positionX + " endPosi: " + endPosi);

		// Only endPosi changes here; the head itself moves on later timer ticks once
		// startAnimation runs, and direction must be set separately via setDirection.
		TopPanel.setActive(currentTrack);
		calculateEndPosition(LastTrack);

			if( getDebug())
				System.out.println(" positionX 1: " 
					+ positionX + " endPosi: " + endPosi);

	}	
        /**
        * setLastTrackDisplayed
        * Set the last track value displayed on the axis
	* @param track last track displayed
	* @param visible whether the last track is shown
        */	
	public void setLastTrackDisplayed(int track, boolean visible){

		if( getDebug())
			System.out.println("SchedulingDiskheadPanel setLastTrackDispalyed"
			 + " Paramater 1: " + track + " 2: " + visible);

		BottomPanel.setLastTrack(track);
		BottomPanel.setLastVisible(visible);
		BottomPanel.repaint();
	}	
        /**
        * setMultimedia
        * Set if it is a Multimedia test
	* @param multimedia true for a multimedia test
        */	
	public void setMultimedia(boolean multimedia){

		if( getDebug())
			System.out.println("SchedulingDiskheadPanel setMultimedia"
			 + " Paramater 1: " + multimedia);

		TopPanel.setMultimedia(multimedia);
	}	
        /**
        * setNextTrack
        * Set the next track value for the axis
	* @param track the current track value
        */	
	public void setNextTrack(int track){

		if( getDebug())
			System.out.println("SchedulingDiskheadPanel setNextTrack"
			 + " Paramater 1: " + track);

		TopPanel.setActive(track);
		// Same as setLastTrack with one track for both the active mark and the target.
		calculateEndPosition(track);
	}
	
        /**
        * setStartPosition
        * Set the start position value for the axis
	* @see calculatePosition
	* @param value the current track value
        */	
	public void setStartPosition(int value){

		if( getDebug())
			System.out.println("SchedulingDiskheadPanel setStartPosition"
			 + " Paramater 1: " + value);
		startvalue = value;
		// Moves the head immediately with no animation and records it as the last track shown on
		// the axis.
		positionX =calculatePosition(value);
		TopPanel.setXposition(positionX);
		BottomPanel.setLastTrackPosition(positionX);
		BottomPanel.setLastTrack(startvalue);
	}
	
        /**
        * setTrackRange
        * Set the upper and lower limits for the tracks
	* Stops a running animation of the diskhead
	* @param Lower the lower track position, Upper the max tracks
        */		
	public void setTrackRange(int Lower, int Upper) {

		if( getDebug())
			System.out.println("SchedulingDiskheadPanel setTrackRange"
			 + " Paramater 1: " + Lower + " 2: " + Upper);

		// Changing the range stops any running move so the head does not continue toward a
		// position computed with the old scale.
		frozen  = false;
		if(timer.isRunning()){
			timer.stop();
		}
		
		// An empty or inverted range falls back to 0..128 before the other limits are applied.
		if(Lower >= Upper){
			Lower = 0;
			Upper = 128;
		}
		
		if(Lower < 0)
			Lower = 0;
		// An upper limit above 1000 is capped at 1000.
		if(Upper > 1000)
			Upper = 1000;
		if(Upper < 0)
			Upper = 128;
		lowerTrack = Lower;
		upperTrack = Upper;
		BottomPanel.setMinTrack(lowerTrack);
		BottomPanel.setMaxTrack(upperTrack);
	}
        /**
        * startAnimation
        * Start the automatic animation of the diskhead
	* @see actionPerformed
        */	
	public void startAnimation(){
		
		if( getDebug())
			System.out.println("SchedulingDiskheadPanel startAnimation");
		if(!timer.isRunning()){
			timer.start();
			frozen = true;
		}
	}
        /**
        * stopAnimation
        * Stop the automatic animation of the diskhead
	* @see actionPerformed
        */	
	public void stopAnimation(){

		if( getDebug())
			System.out.println("SchedulingDiskheadPanel stopAnimation");

		frozen = false;
		if(timer.isRunning()){
			timer.stop();
		}
	}
}
