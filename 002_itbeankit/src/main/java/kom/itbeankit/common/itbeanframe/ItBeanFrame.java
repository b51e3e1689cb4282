/*
 * Builds the main window around a splitter: mainPanel sits on top, a read-only log text area at
 * bottom left and parameterPanel at bottom right, with a VCR-style ControlButtonPanel along the
 * south edge. Menu items, checkbox items and the button panel report to the two inner adapters,
 * which call one handler per source. Each handler wraps the action in an ItBeanFrameEvent with a
 * numeric id, and fireFrameEvent maps that id to one method of the single registered
 * ItBeanFrameListener. The frame remembers the last Save As directory and the last opened URL
 * between dialogs, and closing the window only hides it.
 */
package kom.itbeankit.common.itbeanframe;

import java.awt.BorderLayout;
import java.awt.CheckboxMenuItem;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.net.URL;
import java.util.TooManyListenersException;

import kom.itbeankit.common.vcr.ControlButtonPanel;

import symantec.itools.awt.SplitterPanel;

public class ItBeanFrame extends Frame {

	// Fields
	// Used for addNotify check.
	boolean fComponentsAdjusted = false;
	SplitterPanel splitterPanel1;
	TextArea itBeanTextArea;
	ControlButtonPanel vcrControlButtonPanel1;
	MainPanel mainPanel;
	ParameterPanel parameterPanel;
  	/**
  	 * Directory last chosen in the Save As dialog, or set through setDefaultDir. It presets the
  	 * next dialog and stays null until one of these happens.
  	 */
  	private String defaultDir;
	private String aboutMessage;
  	/**
  	 * Last URL accepted in the Open dialog. It prefills the next dialog and is read by the
  	 * listener through getEnteredURL, because the open event itself carries no URL.
  	 */
  	private URL enteredURL;
	/**
	 * At most one listener is held, and fireFrameEvent discards every event while it is null.
	 */
	private ItBeanFrameListener listener;

	// Menu Fields
  	public MenuBar mainMenuBar;
  	public Menu FileMenu;
  	public Menu blankMenu0;
  	public Menu blankMenu1;
  	public Menu blankMenu2;
 	public MenuItem itBeanNew;
  	public MenuItem itBeanOpen;
  	public MenuItem itBeanSave;
 	public MenuItem itBeanSaveAs;
  	public MenuItem itBeanExit;
  	public Menu OptionsMenu;
	public Menu languageMenu;
	public CheckboxMenuItem language1MenuItem;
	public CheckboxMenuItem language2MenuItem;
	public CheckboxMenuItem language3MenuItem;
	public Menu ExplanationMenu;
	public CheckboxMenuItem checkboxMenuItem1;
	public CheckboxMenuItem checkboxMenuItem2;
	public CheckboxMenuItem checkboxMenuItem3;
  	public Menu helpMenu;
  	public MenuItem itBeanGuidedTour;
  	public MenuItem itBeanAbout;
	public CheckboxMenuItemGroup languages;

	/**
	 * Constructor: Initialize the Frame
	 */
	public ItBeanFrame() {
		// The frame starts hidden, and callers show it with setVisible(true). The 800x540 size is
		// later enlarged by the insets in addNotify.
		setLayout(new BorderLayout(0,0));
		setVisible(false);
		setSize(800,540);
		splitterPanel1 = new SplitterPanel();
		try {
			splitterPanel1.setEnforceMinDim(false);
		} catch (PropertyVetoException p) {}
		splitterPanel1.setBounds(0, 0, 640, 417);
		add("Center", splitterPanel1);

		// The text area has 5 rows and 17 columns, and the scrollbar argument 1 is
		// TextArea.SCROLLBARS_VERTICAL_ONLY.
		itBeanTextArea = new TextArea("", 5, 17, 1);
		itBeanTextArea.setEditable(false);
		itBeanTextArea.setBounds(2, 2, 0, 0);
		splitterPanel1.add(itBeanTextArea);

		vcrControlButtonPanel1 = new ControlButtonPanel();
		vcrControlButtonPanel1.setLayout(new GridLayout(1, 1, 0, 0));
		vcrControlButtonPanel1.setBounds(0, 417, 640, 23);
		add("South", vcrControlButtonPanel1);
		setTitle("ItBean Frame");
		mainMenuBar = new MenuBar();
		FileMenu = new Menu("  Fichero  ");
		itBeanNew = new MenuItem("New");
		FileMenu.add(itBeanNew);
		itBeanOpen = new MenuItem("Open");
            	FileMenu.add(itBeanOpen);
            	itBeanSave = new MenuItem("Save");
		FileMenu.add(itBeanSave);
            	itBeanSaveAs = new MenuItem("Save as ...");
		FileMenu.add(itBeanSaveAs);
		FileMenu.addSeparator();
            	itBeanExit = new MenuItem("Exit");
		FileMenu.add(itBeanExit);
		// Every real menu in the bar is preceded by a menu titled with empty or blank text.
		blankMenu0 = new Menu("");
		mainMenuBar.add(blankMenu0);
		mainMenuBar.add(FileMenu);
		OptionsMenu = new Menu("  Opciones  ");
		languageMenu = new Menu("Languages");
		language1MenuItem = new CheckboxMenuItem("Englisch");
		language1MenuItem.setState(false);
		// These action commands, "language1" to "language3", become the command string of the 1014
		// event sent by languageChanged.
		language1MenuItem.setActionCommand("language1");
		languageMenu.add(language1MenuItem);
		language2MenuItem = new CheckboxMenuItem("Deutsch");
		language2MenuItem.setState(false);
		language2MenuItem.setActionCommand("language2");
		languageMenu.add(language2MenuItem);
		language3MenuItem = new CheckboxMenuItem("Spanisch");
		language3MenuItem.setState(false);
		language3MenuItem.setActionCommand("language3");
		languageMenu.add(language3MenuItem);
		OptionsMenu.add(languageMenu);
		ExplanationMenu = new Menu("Explanation");
		// No action command is set on the Explanation items, so getActionCommand falls back to the
		// label. The 1015 event then carries "Log", "Errors" or "Debug".
		checkboxMenuItem1 = new CheckboxMenuItem("Log");
		checkboxMenuItem1.setState(true);
		ExplanationMenu.add(checkboxMenuItem1);
		checkboxMenuItem2 = new CheckboxMenuItem("Errors");
		checkboxMenuItem2.setState(false);
		ExplanationMenu.add(checkboxMenuItem2);
		checkboxMenuItem3 = new CheckboxMenuItem("Debug");
		checkboxMenuItem3.setState(false);
		ExplanationMenu.add(checkboxMenuItem3);
		OptionsMenu.add(ExplanationMenu);
		blankMenu1 = new Menu(" ");
		mainMenuBar.add(blankMenu1);
		mainMenuBar.add(OptionsMenu);
		helpMenu = new Menu("  Ayuda  ");
		itBeanGuidedTour = new MenuItem("Guided Tour");
            	helpMenu.add(itBeanGuidedTour);
            	itBeanAbout = new MenuItem("About");
		helpMenu.add(itBeanAbout);
		blankMenu2 = new Menu("  ");
		mainMenuBar.add(blankMenu2);
		mainMenuBar.add(helpMenu);
		setMenuBar(mainMenuBar);      
		languages = new CheckboxMenuItemGroup();
		languages.add(language1MenuItem);
		languages.add(language2MenuItem);
		languages.add(language3MenuItem);
		mainPanel = new MainPanel();
		parameterPanel = new ParameterPanel();
        	splitterPanel1.setGapSizes(9);
        	splitterPanel1.split(2);
		// The panes use a null layout, so added children keep whatever bounds they already have.
		splitterPanel1.getTopPanel().setLayout(null);
		splitterPanel1.getTopPanel().add(mainPanel);
		splitterPanel1.getBottomPanel().split(1);   
		splitterPanel1.getBottomRightPanel().setLayout(null);
		splitterPanel1.getBottomRightPanel().add(parameterPanel);       
		splitterPanel1.getBottomLeftPanel().setLayout(null);
		// An AWT component has only one parent, so this add moves the text area out of
		// splitterPanel1 and into the bottom-left pane.
		splitterPanel1.getBottomLeftPanel().add(itBeanTextArea); 
		try {
		      splitterPanel1.setAllowDynamicMoving(true);
		} catch (PropertyVetoException p) {}

		// Window Listener
		addWindowListener(new ItBeanWindowAdapter(this));

		// Action Listener
		ItBeanFrameAction lItBeanFrameAction = new ItBeanFrameAction();
        	itBeanOpen.addActionListener(lItBeanFrameAction);
        	itBeanAbout.addActionListener(lItBeanFrameAction);
        	itBeanSave.addActionListener(lItBeanFrameAction);
        	itBeanSaveAs.addActionListener(lItBeanFrameAction);
        	itBeanExit.addActionListener(lItBeanFrameAction);
        	itBeanGuidedTour.addActionListener(lItBeanFrameAction);
        	itBeanNew.addActionListener(lItBeanFrameAction);
		// The button panel is itself an action source, and ItBeanFrameAction forwards its events
		// to vcrControlButtonPanel1_Action.
		vcrControlButtonPanel1.addActionListener(lItBeanFrameAction);
		// A single item adapter serves all six checkbox items and sorts them by identity into
		// language or explanation changes.
		ItBeanFrameItemAdapter lItBeanFrameItemAdapter = new ItBeanFrameItemAdapter();
		language1MenuItem.addItemListener(lItBeanFrameItemAdapter);
		language2MenuItem.addItemListener(lItBeanFrameItemAdapter);
		language3MenuItem.addItemListener(lItBeanFrameItemAdapter);
		checkboxMenuItem1.addItemListener(lItBeanFrameItemAdapter);
		checkboxMenuItem2.addItemListener(lItBeanFrameItemAdapter);
		checkboxMenuItem3.addItemListener(lItBeanFrameItemAdapter);

	}

	/**
	 * Initialize the title
	 */
	public ItBeanFrame(String title) {
		// this() must run first so the whole frame is built before the default title "ItBean
		// Frame" is replaced.
		this();
		setTitle(title);
	}

	public void setNumberOfLevels(int i) {
		vcrControlButtonPanel1.setNumberOfComplexityLevels(i);
	}
	
	public int getNumberOfLevels() {
		return vcrControlButtonPanel1.getNumberOfComplexityLevels();
	}
	
	/**
	 * Overridden to place the frame at a fixed position when it is shown.
	 */
	public void setVisible(boolean b) {
		// Each time the frame is shown it moves back to (50,50), so a position the user chose is
		// lost on re-show.
		if(b) setLocation(50, 50);
		super.setVisible(b);
	}

	public void addNotify() {
		// Record the size of the window prior to calling parent's addNotify.
		Dimension d = getSize();
		// The size is read before super.addNotify, because the insets become meaningful only once
		// the peer exists.
		super.addNotify();

		// The flag makes the inset adjustment happen once, so a later addNotify does not grow the
		// frame or shift the children again.
		if (fComponentsAdjusted)
			return;
		// Adjust components according to the insets
		setSize(insets().left + insets().right + d.width, insets().top + insets().bottom + d.height);
		// Each child is shifted by the left and top insets. For example, with insets of top 30 and
		// left, right and bottom of 4, the 800x540 frame becomes 808x574 and a child at (0,417)
		// moves to (4,447).
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++) {
			Point p = components[i].getLocation();
			p.translate(insets().left, insets().top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}


	private void handleException(Throwable exception) {
		System.out.println("UNCAUGHT EXCEPTION in ItBeanFrame");
		exception.printStackTrace(System.out);

	}
	/**
	 * Return the ControlButtonPanel1 property value.
	 *
	 * @return ControlButtonPanel
	 */
	private ControlButtonPanel getControlButtonPanel1() {
		if (vcrControlButtonPanel1 == null) {
			try {
				vcrControlButtonPanel1 = new ControlButtonPanel();
				vcrControlButtonPanel1.setName("ControlButtonPanel1");
				vcrControlButtonPanel1.setBounds(20, 375, 355, 35);
			} catch (Throwable exception) {
				System.out.println("UNCAUGHT EXCEPTION in ItBeanFrame");
				exception.printStackTrace(System.out);
			}
		}
		return vcrControlButtonPanel1;
	}

	public int getStepDelayTime() {
		return vcrControlButtonPanel1.getTimerDelay();
	}
	/**
		@param newTime
	 */
	public void setStepDelayTime(int newTime) {
		vcrControlButtonPanel1.setTimerDelay(newTime);
	}

	/**
	 * The window adapter calls this when the frame's window is closing.
	 */
	void ItBeanFrame_hide() {
		setVisible(false);
	}

	void explanationChanged(ItemEvent event) {
		CheckboxMenuItem item = (CheckboxMenuItem)event.getSource();
 		// The 1015 event is dispatched to listener.explanationChanged with the item's command, for
 		// example "Debug".
 		fireFrameEvent(new ItBeanFrameEvent(this, 1015, item.getActionCommand())); 	
	}

	void languageChanged(ItemEvent event) {
		CheckboxMenuItem item = (CheckboxMenuItem)event.getSource();
 		// The 1014 event is dispatched to listener.languageChanged with "language1", "language2"
 		// or "language3".
 		fireFrameEvent(new ItBeanFrameEvent(this, 1014, item.getActionCommand())); 	
	}

  	void itBeanNew_Action(ActionEvent event) {
		// Id 1000 reaches listener.newFile, and the event carries no command.
		fireFrameEvent(new ItBeanFrameEvent(this, 1000));
	}

  	void itBeanSave_Action(ActionEvent event) {
		fireFrameEvent(new ItBeanFrameEvent(this, 1009));
	}

  	void itBeanSaveAs_Action(ActionEvent event) {
		FileDialog dialog = new FileDialog(this, "Save As", FileDialog.SAVE);
		if(defaultDir != null) dialog.setDirectory(defaultDir);
		// FileDialog is modal, so show blocks until the user picks a file or cancels.
		dialog.show();
		// On cancel getFile is null, so the remembered directory stays the same and no event is
		// fired.
		if(dialog.getFile() == null) return;
		defaultDir = dialog.getDirectory();  	
		// The path is the directory followed directly by the file name, with no separator added
		// here.
		fireFrameEvent(new ItBeanFrameEvent(this, 1010, dialog.getDirectory()+dialog.getFile()));
	}

  	void itBeanAbout_Action(ActionEvent event) {
		(new AboutDialog(this, true)).setVisible(true);
		// Event 1017 (about) fires only after the setVisible call on the dialog returns.
		fireFrameEvent(new ItBeanFrameEvent(this, 1017));
	}

  	void itBeanGuidedTour_Action(ActionEvent event) {
		fireFrameEvent(new ItBeanFrameEvent(this, 1016));
	}

  	void itBeanExit_Action(ActionEvent event) {
		fireFrameEvent(new ItBeanFrameEvent(this, 1011));
	}

  	void itBeanOpen_Action(ActionEvent event) {
		URLDialog dialog = new URLDialog(this, "Enter URL");
		// The previously entered URL prefills the dialog.
		if(enteredURL != null)	dialog.setURL(enteredURL);
		dialog.setSize(300,200);
		dialog.show();
		// Event 1008 fires only when the dialog returns a URL, which is first stored in enteredURL
		// for the listener to read.
		if(dialog.getURL() != null) {
			enteredURL = dialog.getURL();
			fireFrameEvent(new ItBeanFrameEvent(this, 1008));
		}
	}

	/**
	 * Maps button commands to ids: play 1002, stop 1001, forwards 1005, backwards 1006, pause
	 * 1003, hide 1007, levelDown 1013 and levelUp 1012. Any other command is ignored, and the
	 * event source stays the button panel rather than the frame.
	 */
	void vcrControlButtonPanel1_Action(ActionEvent event) {
		if("play".equals(event.getActionCommand())) {
			fireFrameEvent(new ItBeanFrameEvent(event.getSource(), 1002, event.getActionCommand()));
		} else
			if("stop".equals(event.getActionCommand())) {
				fireFrameEvent(new ItBeanFrameEvent(event.getSource(), 1001, event.getActionCommand()));
			} else
				if("forwards".equals(event.getActionCommand())) {
					fireFrameEvent(new ItBeanFrameEvent(event.getSource(), 1005, event.getActionCommand()));
				} else
					if("backwards".equals(event.getActionCommand())) {
						fireFrameEvent(new ItBeanFrameEvent(event.getSource(), 1006, event.getActionCommand()));
					} else
						if("pause".equals(event.getActionCommand())) {
							fireFrameEvent(new ItBeanFrameEvent(event.getSource(), 1003, event.getActionCommand()));
						} else
							if("hide".equals(event.getActionCommand())) {
								fireFrameEvent(new ItBeanFrameEvent(event.getSource(), 1007, event.getActionCommand()));
							} else
								if("levelDown".equals(event.getActionCommand())) {
									fireFrameEvent(new ItBeanFrameEvent(event.getSource(), 1013, event.getActionCommand()));
								} else
									if("levelUp".equals(event.getActionCommand())) {
										fireFrameEvent(new ItBeanFrameEvent(event.getSource(), 1012, event.getActionCommand()));
									}
	}

	private void fireFrameEvent(ItBeanFrameEvent e) {
		if(listener == null) return;
		
		// An id with no matching case is dropped silently.
		switch(e.getID()) {
			
		case 1000: {
			listener.newFile(e);
			break;
		}
		case 1008: {
			listener.openURL(e);
			break;
		}
		case 1009: {
			listener.save(e);
			break;
		}
		case 1010: {
			listener.saveAs(e);
			break;
		}
		case 1011: {
			listener.exit(e);
			break;
		}
		case 1002: {
			listener.play(e);
			break;
		}
		case 1003: {
			listener.pause(e);
			break;
		}
		case 1001: {
			listener.stop(e);
			break;
		}
		case 1005: {
			listener.forwards(e);
			break;
		}
		case 1006: {
			listener.backwards(e);
			break;
		}
		case 1004: {
			listener.toBegin(e);
			break;
		}
		case 1007: {
			listener.hide(e);
			break;
		}
		case 1012: {
			listener.levelUp(e);
			break;
		}
		case 1013: {
			listener.levelDown(e);
			break;
		}
		case 1014: {
			listener.languageChanged(e);
			break;
		}
		case 1015: {
			listener.explanationChanged(e);
			break;
		}
		case 1016: {
			listener.guidedTour(e);
			break;
		}
		case 1017: {
			listener.about(e);
			break;
		}
		}
	}
	
	public synchronized void addItBeanFrameListener(ItBeanFrameListener listener) throws TooManyListenersException {
		// Registering the same listener again is allowed, a different one throws, and null leaves
		// the current listener in place.
		if(this.listener != null && this.listener != listener) throw new TooManyListenersException("Already a listener registrated");

		if(listener != null) this.listener = listener;
	}
		
	public synchronized void removeItBeanFrameListener(ItBeanFrameListener listener) {
		// The listener is cleared only when the same instance is passed in.
		if(this.listener == listener) this.listener = null;
	}
		

	public Component getTopComponent() {
		return splitterPanel1.getTopPanel();
	}
	public void setTopComponent(Component c) {
		// The component is added next to the children already in the pane, such as mainPanel,
		// rather than replacing them.
		splitterPanel1.getTopPanel().add(c);
	}   
	public Component getBottomRightComponent() {
		return splitterPanel1.getBottomRightPanel();
	}
	public void setBottomRightComponent(Component c) {
		splitterPanel1.getBottomRightPanel().add(c);
	}
	public Component getBottomLeftComponent() {
		return splitterPanel1.getBottomLeftPanel();	
	}
	public void setBottomLeftComponent(Component c) {
		splitterPanel1.getBottomLeftPanel().add(c);
	}
	public void appendText(String s) {
		itBeanTextArea.append(s);
	}
	public void clearTextArea() {
		itBeanTextArea.setText("");
	}

	public URL getEnteredURL() {
		return enteredURL;
	}
	/**
	 * Stores the URL that prefills the next Open dialog and that getEnteredURL returns.
	 */
	public void setEnteredULR(URL url) {
		enteredURL = url;
	}
	public void setDefaultDir(String dir) {
		defaultDir = dir;
	}
	public void setAboutMessage(String msg) {
		aboutMessage = msg;
	}
	public int getComplexityLevel() {
		return vcrControlButtonPanel1.getComplexityLevel();
	}
	public void setComplexityLevel(int level) {
		vcrControlButtonPanel1.setComplexityLevel(level);
	}
	public void enableButtons(boolean enabled) {
		vcrControlButtonPanel1.setEnabled(enabled);
	}
	public void enableButtons(int id, boolean enabled) {
		vcrControlButtonPanel1.setEnabled(id, enabled);
	}

	/**
	 * Standalone start shows the frame with no listener registered, so every menu and button event
	 * is discarded by fireFrameEvent.
	 */
	public static void main(String[] args) {
		ItBeanFrame itBeanFrame = new ItBeanFrame();
		itBeanFrame.setVisible(true);
	}

	// Inner Classes

 	/* Class ItBeanFrame.ItBeanFrameAction
	A utility class that dispatches action events to
	the frame's handler methods 
	*/
	class ItBeanFrameAction implements ActionListener {
   		public void actionPerformed(ActionEvent e) {
			Object object = e.getSource();
			// Sources are matched by identity against the menu items and the button panel, and any
			// other source is ignored.
			if (object == itBeanNew) 
			   	itBeanNew_Action(e);
			else if (object == itBeanOpen) 
			   	itBeanOpen_Action(e);
			else if (object == itBeanAbout) 
			   	itBeanAbout_Action(e);
			else if (object == itBeanExit) 
			   	itBeanExit_Action(e);
			else if (object == itBeanSave) 
			   	itBeanSave_Action(e);
			else if (object == itBeanSaveAs) 
			   	itBeanSaveAs_Action(e);
			else if (object == itBeanGuidedTour) 
			   	itBeanGuidedTour_Action(e);
			else if (object == vcrControlButtonPanel1) 
			   	vcrControlButtonPanel1_Action(e);
		} 
	} //class ItBeanFrameAction

 	/* Class ItBeanFrame.ItBeanFrameItemAdapter
	A utility class that dispatches item events to
	the frame's handler methods 
	*/
	class ItBeanFrameItemAdapter implements ItemListener {
    		public void itemStateChanged(ItemEvent e) {
			Object object = e.getSource();
				// A source belongs to at most one of the two groups, so at most one handler runs
				// per item event.
				if (object == checkboxMenuItem1 ||object == checkboxMenuItem2 ||object == checkboxMenuItem3 ) 
				   	explanationChanged(e);
				if (object == language1MenuItem ||object == language2MenuItem ||object == language3MenuItem ) 
				   	languageChanged(e);
		} 
	} //class ItBeanFrameItemAdapter

  	/* Class ItBeanWindowAdapter
  	Handles window events.
  	*/
  	static class ItBeanWindowAdapter extends WindowAdapter {
    	// Connections
    	private ItBeanFrame itBeanFrame;
  	/* Hides the frame when its window is closed
	*/
  	public void windowClosing(WindowEvent event) {
  		// Only closing of the frame this adapter was created for hides it.
  		if(event.getSource() == itBeanFrame) {
  			itBeanFrame.ItBeanFrame_hide();
   		}
 	}
  
	ItBeanWindowAdapter(ItBeanFrame target) {
		itBeanFrame = target;
       	}
    
   } //class ItBeanWindowAdapter
       
} // class ItBeanFrame
