/*
 * Builds a 900x600 AWT window holding a splitter panel, a read-only text area, a VCR-style control
 * panel at the bottom and File, Options and Help menus. Menu clicks, checkbox changes and VCR
 * button commands pass through inner listener classes to one handler per item. Each handler wraps
 * the action in an ItBeanFrameEvent with a numeric ID, and fireFrameEvent maps that ID to one
 * method of the single registered ItBeanFrameListener. SplitHorizontally or SplitVertically must
 * be called to put the main panel, parameter panel and text area into panes. Many public methods
 * only delegate to the ControlButtonPanel.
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
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.beans.PropertyVetoException;
import java.net.URL;
import java.util.TooManyListenersException;

import kom.itbeankit.common.vcr.ControlButtonPanel;

import symantec.itools.awt.SplitterPanel;

/**
 * A Frame with a splitter panel, a text area, a VCR control panel and menus,
 * forwarding its user actions to a single ItBeanFrameListener.
 */
public class ItBeanFrame extends Frame {
  /**
   * Set by the first addNotify so the insets adjustment runs once; without it each new peer would
   * grow the frame and shift the children again.
   */
  boolean fComponentsAdjusted = false;

  SplitterPanel splitterPanel1;
  TextArea itBeanTextArea;
  ControlButtonPanel vcrControlButtonPanel1;
  MainPanel mainPanel;
  ParameterPanel parameterPanel;

  /**
   * Starting folder for the Save As dialog, set by setDefaultDir or by the folder last chosen
   * there.
   */
  private String defaultDir;
  private String aboutMessage;
  /**
   * Last URL from the Open dialog; it prefills the next dialog, and listeners read it through
   * getEnteredURL because the open event carries no data.
   */
  private URL enteredURL;
  /**
   * At most one listener is held; addItBeanFrameListener refuses a second, different one.
   */
  private ItBeanFrameListener listener;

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
  public  CheckboxMenuItem checkboxMenuItem2;
  public CheckboxMenuItem checkboxMenuItem3;
  public Menu helpMenu;
  public MenuItem itBeanGuidedTour;
  public MenuItem itBeanAbout;
  public CheckboxMenuItemGroup languages;



public ItBeanFrame() {
   setLayout(new BorderLayout(0,0));
   // Goes through the override below, which with false skips the relocation.
   setVisible(false);
   setSize(900,600);
   splitterPanel1 = new SplitterPanel();
   try {
     // A veto is ignored, leaving the splitter's default behaviour.
     splitterPanel1.setEnforceMinDim(false);

   } catch (java.beans.PropertyVetoException e) {}
   splitterPanel1.setBounds(0,0,800,550);
   add("Center", splitterPanel1);

   itBeanTextArea = new TextArea("", 5, 17, java.awt.TextArea.SCROLLBARS_VERTICAL_ONLY);
   itBeanTextArea.setEditable(false);
   itBeanTextArea.setBounds(2,2,0,0);
   // The text area sits directly in the unsplit splitter until a Split method adds it to a pane,
   // which takes it out of its current parent.
   splitterPanel1.add(itBeanTextArea);
   
   vcrControlButtonPanel1 = new ControlButtonPanel();
   vcrControlButtonPanel1.setLayout(new GridLayout(1,1,0,0));
   // BorderLayout sizes components at layout time, so these bounds are replaced once the frame is
   // laid out.
   vcrControlButtonPanel1.setBounds(0,417,640,23);
   add("South", vcrControlButtonPanel1);
   
   setTitle("ItBean Frame");
   mainMenuBar = new java.awt.MenuBar();
   FileMenu = new java.awt.Menu("  Fichero  ");
   itBeanNew = new java.awt.MenuItem("New");
   FileMenu.add(itBeanNew);
   itBeanOpen = new java.awt.MenuItem("Open");
   FileMenu.add(itBeanOpen);
   itBeanSave = new java.awt.MenuItem("Save");
   FileMenu.add(itBeanSave);
   itBeanSaveAs = new java.awt.MenuItem("Save as ...");
   FileMenu.add(itBeanSaveAs);
   FileMenu.addSeparator();
   itBeanExit = new java.awt.MenuItem("Exit");
   FileMenu.add(itBeanExit);
   // The menus labelled "", " " and "  " have no items and only pad the menu bar before each real
   // menu.
   blankMenu0 = new java.awt.Menu("");
   mainMenuBar.add(blankMenu0);
   mainMenuBar.add(FileMenu);
   OptionsMenu = new java.awt.Menu("  Opciones  ");
   languageMenu = new java.awt.Menu("Languages");
   language1MenuItem = new CheckboxMenuItem("Englisch");
   language1MenuItem.setState(false);
   // These action commands become the data string of the language events.
   language1MenuItem.setActionCommand("language1");
   languageMenu.add(language1MenuItem);
   language2MenuItem = new CheckboxMenuItem("Deutsch");
   language2MenuItem.setState(false);
   language2MenuItem.setActionCommand("language2");
   languageMenu.add(language2MenuItem);
   language3MenuItem = new java.awt.CheckboxMenuItem("Spanisch");
   language3MenuItem.setState(false);
   language3MenuItem.setActionCommand("language3");
   languageMenu.add(language3MenuItem);
   OptionsMenu.add(languageMenu);
   ExplanationMenu = new Menu("Explanation");
   // The explanation items get no action command, so getActionCommand falls back to their labels
   // "Log", "Errors" and "Debug".
   checkboxMenuItem1 = new java.awt.CheckboxMenuItem("Log");
   checkboxMenuItem1.setState(true);
   ExplanationMenu.add(checkboxMenuItem1);
   checkboxMenuItem2 = new java.awt.CheckboxMenuItem("Errors");
   checkboxMenuItem2.setState(false);
   ExplanationMenu.add(checkboxMenuItem2);
   checkboxMenuItem3 = new java.awt.CheckboxMenuItem("Debug");
   checkboxMenuItem3.setState(false);
   ExplanationMenu.add(checkboxMenuItem3);
   OptionsMenu.add(ExplanationMenu);
   blankMenu1 = new java.awt.Menu(" ");
   mainMenuBar.add(blankMenu1);
   mainMenuBar.add(OptionsMenu);
   helpMenu = new java.awt.Menu("  Ayuda  ");
   itBeanGuidedTour = new java.awt.MenuItem("Guided Tour");
   helpMenu.add(itBeanGuidedTour);
   itBeanAbout = new java.awt.MenuItem("About");
   helpMenu.add(itBeanAbout);
   blankMenu2 = new java.awt.Menu("  ");
   mainMenuBar.add(blankMenu2);
   mainMenuBar.add(helpMenu);
   
   
   setMenuBar(mainMenuBar);
   
    // these makes one selection at a time in a collection of items
    languages = new CheckboxMenuItemGroup();
	languages.add(language1MenuItem);
	languages.add(language2MenuItem);
	languages.add(language3MenuItem);
	// Both panels stay unattached until SplitHorizontally or SplitVertically adds them.
	mainPanel = new MainPanel(); //not visible till now
	parameterPanel = new ParameterPanel();
   addWindowListener(new ItBeanWindowAdapter(this));
   ItBeanFrameAction lItBeanFrameAction = new ItBeanFrameAction();
   itBeanOpen.addActionListener(lItBeanFrameAction);
   itBeanAbout.addActionListener(lItBeanFrameAction);
   itBeanSave.addActionListener(lItBeanFrameAction);
   itBeanSaveAs.addActionListener(lItBeanFrameAction);
   itBeanExit.addActionListener(lItBeanFrameAction);
   itBeanGuidedTour.addActionListener(lItBeanFrameAction);
   itBeanNew.addActionListener(lItBeanFrameAction);
   // The VCR panel shares the menu dispatcher, which tells the sources apart by identity.
   vcrControlButtonPanel1.addActionListener(lItBeanFrameAction);
   ItBeanFrameItemAdapter lItBeanFrameItemAdapter = new ItBeanFrameItemAdapter();
   language1MenuItem.addItemListener(lItBeanFrameItemAdapter);
   language2MenuItem.addItemListener(lItBeanFrameItemAdapter);
   language3MenuItem.addItemListener(lItBeanFrameItemAdapter);
   checkboxMenuItem1.addItemListener(lItBeanFrameItemAdapter);
   checkboxMenuItem2.addItemListener(lItBeanFrameItemAdapter);
   checkboxMenuItem3.addItemListener(lItBeanFrameItemAdapter);
   addKeyListener(new SymKey(this));
}



/**
 * @param title java.lang.String
 */
public ItBeanFrame(String title) {
	// The default constructor builds the whole frame first; the title then replaces "ItBean
	// Frame".
	this();
	setTitle(title);
}
/**
 * This method initializes the frame so that its components are splitted horizontally
 */
public void SplitHorizontally()
{
	splitterPanel1.setGapSizes(9);
	// The code uses the top and bottom panes after split(2) and the left and right panes after
	// split(1), so here the main panel goes on top, the text area bottom left and the parameter
	// panel bottom right.
	splitterPanel1.split(2);
	// Null layouts keep each added panel at its own bounds within its pane.
	splitterPanel1.getTopPanel().setLayout(null);
	splitterPanel1.getTopPanel().add(mainPanel); //this panel defined in Frame
	splitterPanel1.getBottomPanel().split(1);
	splitterPanel1.getBottomRightPanel().setLayout(null);
	splitterPanel1.getBottomRightPanel().add(parameterPanel);
	splitterPanel1.getBottomLeftPanel().setLayout(null);
	splitterPanel1.getBottomLeftPanel().add(itBeanTextArea);
	// A veto is ignored, so the divider may stay fixed.
	try{splitterPanel1.setAllowDynamicMoving(true);}
	catch(PropertyVetoException e){}
}
/**
 * This method initializes the frame so that its components are splitted vertically
 */
public void SplitVertically()
{
	splitterPanel1.setGapSizes(9);
	// Mirror of SplitHorizontally: main panel left, text area top right, parameter panel bottom
	// right.
	splitterPanel1.split(1);
	splitterPanel1.getLeftPanel().setLayout(null);
	splitterPanel1.getLeftPanel().add(mainPanel); //this panel defined in Frame
	splitterPanel1.getRightPanel().split(2);
	splitterPanel1.getTopRightPanel().setLayout(null);
	splitterPanel1.getTopRightPanel().add(itBeanTextArea);
	splitterPanel1.getBottomRightPanel().setLayout(null);
	splitterPanel1.getBottomRightPanel().add(parameterPanel);
	try{splitterPanel1.setAllowDynamicMoving(true);}
	catch(PropertyVetoException e){}
}
/*
* Set the number of levels for the VCRControlButtonPanel 
*/
public void setNumberOfLevels(int levels)
{
	vcrControlButtonPanel1.setNumberOfComplexityLevels(levels);	
}

/*
 * Get the number of levels from the VCRControlButtonPanel
 */
public int getNumberOfLevels()
{
	return vcrControlButtonPanel1.getNumberOfComplexityLevels();
}

/*
 * Set the timer to be used in the case, that the ControlButtonPanel concerns itself with 
 * the timing.
 */
public void setTimerToBeUsed(boolean inUse)
{
	vcrControlButtonPanel1.setTimerInUse(inUse);	
}

/*
 * Question, whether there is a timer used in the ControlButtonPanel
 */
public boolean isTimerInUse()
{
	return vcrControlButtonPanel1.isTimerInUse();
}

/*
 * Overwritten method that places the frame at a fixed position before showing it
 */
public void setVisible(boolean b) {
	if(b) {
	  // Every show puts the frame back at 50,50, even after the user moved it.
	  setLocation(50, 50);
	}
	super.setVisible(b);
}

public void addNotify() {
	// The size is read before super.addNotify because the insets are only known once the peer
	// exists.
	Dimension d = getSize();
	super.addNotify();
	if (fComponentsAdjusted)
		return;
	// Adjust components according to the insets
	setSize(insets().left + insets().right + d.width, insets().top + insets().bottom + d.height);
	Component components[] = getComponents();
	for (int i = 0; i < components.length; i++) {
		Point p = components[i].getLocation();
		// Each child moves by the left and top insets so it is not hidden under the border or
		// title bar.
		p.translate(insets().left, insets().top);
		components[i].setLocation(p);
	}
	fComponentsAdjusted = true;
}
/**
 * Prints an uncaught exception to stdout.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {

	System.out.println("UNCAUGHT EXCEPTION in ItBeanFrame");
	exception.printStackTrace(System.out);
}
/**
 * Return the ControlButtonPanel1 property value.
 * @return ControlButtonPanel
 */
private ControlButtonPanel getControlButtonPanel1() {
	if (vcrControlButtonPanel1 == null) {
		try {
			vcrControlButtonPanel1 = new ControlButtonPanel();
			vcrControlButtonPanel1.setName("ControlButtonPanel1");
			vcrControlButtonPanel1.setBounds(20, 375, 355, 35);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return vcrControlButtonPanel1;
}
/*
 * returns the time in milliseconds to wait between two steps
 *
 */
public int getStepDelayTime()
{
	// Time in milliseconds, read from the control panel's timer.
	return vcrControlButtonPanel1.getTimerDelay();
}
/*
 * Set the time-period to wait between two steps
 */
public void setStepDelayTime(int delay)
{
	vcrControlButtonPanel1.setTimerDelay(delay);	
}
void ItBeanFrame_hide() {
	// The close box only hides the frame; it is not disposed and can be shown again.
	this.setVisible(false);
}

void explanationChanged(java.awt.event.ItemEvent itemEvent) {
	int id;
	String data;
	CheckboxMenuItem item = (CheckboxMenuItem) itemEvent.getSource();
	// ID 1015 makes fireFrameEvent call listener.explanationChanged.
	id = 1015;
	// The data is the item's label, for example "Debug". Both checking and unchecking fire, and
	// the new state is not passed on, so the listener must ask the item.
	data = item.getActionCommand();
	ItBeanFrameEvent event = new ItBeanFrameEvent(this, id, data);
	fireFrameEvent(event);
}
void languageChanged(java.awt.event.ItemEvent itemEvent) {
	int id;
	String data;
	CheckboxMenuItem item = (CheckboxMenuItem) itemEvent.getSource();
	// ID 1014 reaches listener.languageChanged with "language1", "language2" or "language3" as
	// data.
	id = 1014;
	data = item.getActionCommand();
	ItBeanFrameEvent event = new ItBeanFrameEvent(this, id, data);
	fireFrameEvent(event);
}
void itBeanNew_Action(java.awt.event.ActionEvent actionEvent) {
	int id;
	// ID 1000 reaches listener.newFile with no data.
	id = 1000;
	ItBeanFrameEvent event = new ItBeanFrameEvent(this, id);
	fireFrameEvent(event);
}
void itBeanSave_Action(java.awt.event.ActionEvent actionEvent) {
	int id;
	// ID 1009 reaches listener.save with no data.
	id = 1009;
	ItBeanFrameEvent event = new ItBeanFrameEvent(this, id);
	fireFrameEvent(event);
}
void itBeanSaveAs_Action(java.awt.event.ActionEvent actionEvent) {
	int id;
	FileDialog dialog; 
	dialog= new FileDialog(this, "Save As", FileDialog.SAVE);
	if (defaultDir != null) dialog.setDirectory(defaultDir);
	// FileDialog is modal, so the code continues only after the user closes it.
	dialog.show();
	// A null file means the dialog was cancelled, so no event is fired and defaultDir is kept.
	if (dialog.getFile() ==null) return;
	defaultDir = dialog.getDirectory();
	// The directory string normally ends with a separator, so for example "/tmp/" and "out.dat"
	// give "/tmp/out.dat", which becomes the saveAs data under ID 1010.
	String str = dialog.getDirectory() + dialog.getFile(); 
	id = 1010;
	ItBeanFrameEvent event = new ItBeanFrameEvent(this, id, str);
	fireFrameEvent(event);
}
void itBeanAbout_Action(java.awt.event.ActionEvent actionEvent) {
	AboutDialog d;
	int id;	
	d = new AboutDialog(this, true);
	d.setVisible(true);
	id = 1017;
	// The about event (1017) is fired only after setVisible on the dialog returns.
	ItBeanFrameEvent event = new ItBeanFrameEvent(this, id);
	fireFrameEvent(event);
}
void itBeanGuidedTour_Action(java.awt.event.ActionEvent actionEvent) {
	int id;	
	// ID 1016 reaches listener.guidedTour.
	id = 1016;
	ItBeanFrameEvent event = new ItBeanFrameEvent(this, id);
	fireFrameEvent(event);
}
void itBeanExit_Action(java.awt.event.ActionEvent actionEvent) {
	int id;	
	// ID 1011 reaches listener.exit; the frame itself neither hides nor closes here.
	id = 1011;
	ItBeanFrameEvent event = new ItBeanFrameEvent(this, id);
	fireFrameEvent(event);
}
void itBeanOpen_Action(java.awt.event.ActionEvent actionEvent) {
	int id;
	
	URLDialog dialog = new URLDialog(this, "Enter URL");
	// The dialog is prefilled with the previous URL when there is one.
	if (enteredURL != null) dialog.setURL(enteredURL);
	dialog.setSize(300, 200);
	dialog.show();
	// A null URL means nothing was entered; enteredURL keeps its old value and no event is fired.
	if (dialog.getURL() == null) return;
	enteredURL = dialog.getURL();
	id = 1008;
	// ID 1008 carries no URL; listener.openURL must call getEnteredURL.
	ItBeanFrameEvent event = new ItBeanFrameEvent(this, id);
	fireFrameEvent(event);
}
void ItBeanFrame_KeyPressed(java.awt.event.KeyEvent keyEvent) {
}
/**
 * Invoked when an action occurs.
 */
void vcrControlButtonPanel1_Action(java.awt.event.ActionEvent actionEvent) {
	// The command is mapped to an ID: play 1002, stop 1001, forwards 1005, backwards 1006, pause
	// 1003, hide 1007, levelDown 1013, levelUp 1012. Any other command is dropped. The event keeps
	// the panel as its source and the command as its data.
	if ("play".equals(actionEvent.getActionCommand())){
		fireFrameEvent(new ItBeanFrameEvent(actionEvent.getSource(), 1002, actionEvent.getActionCommand()));
	}else{
		if ("stop".equals(actionEvent.getActionCommand())){
			fireFrameEvent(new ItBeanFrameEvent(actionEvent.getSource(), 1001, actionEvent.getActionCommand()));
		}else{
			if("forwards".equals(actionEvent.getActionCommand())){
				fireFrameEvent(new ItBeanFrameEvent(actionEvent.getSource(), 1005, actionEvent.getActionCommand()));
			}else{
				if("backwards".equals(actionEvent.getActionCommand())){
					fireFrameEvent(new ItBeanFrameEvent(actionEvent.getSource(), 1006, actionEvent.getActionCommand()));
				}else{
					if("pause".equals(actionEvent.getActionCommand())){
						fireFrameEvent(new ItBeanFrameEvent(actionEvent.getSource(), 1003, actionEvent.getActionCommand()));
					}else{
						if("hide".equals(actionEvent.getActionCommand())){
							fireFrameEvent(new ItBeanFrameEvent(actionEvent.getSource(), 1007, actionEvent.getActionCommand()));
						}else{
							if("levelDown".equals(actionEvent.getActionCommand())){
								fireFrameEvent(new ItBeanFrameEvent(actionEvent.getSource(), 1013, actionEvent.getActionCommand()));
							}else{
								if("levelUp".equals(actionEvent.getActionCommand())){
									fireFrameEvent(new ItBeanFrameEvent(actionEvent.getSource(), 1012, actionEvent.getActionCommand()));
								}
							}
						}
					}
				}
			}
		}
	}
}
private void fireFrameEvent(ItBeanFrameEvent event) {
	// Without a registered listener every frame event is silently dropped.
	if(listener == null) return;
	// Each ID calls exactly one listener method and then returns; IDs not listed are ignored.
	switch(event.getID()) {
		case 1002: listener.play(event); return;
		case 1003: listener.pause(event); return;
		case 1005: listener.forwards(event); return; 
		case 1006: listener.backwards(event); return;
		case 1001: listener.stop(event); return;
		case 1007: listener.hide(event); return;
		case 1004: listener.toBegin(event); return;
		case 1012: listener.levelUp(event); return;
		case 1013: listener.levelDown(event); return;
		case 1008: listener.openURL(event); return;
		case 1009: listener.save(event); return;
		case 1010: listener.saveAs(event); return;
		case 1011: listener.exit(event); return;
		case 1000: listener.newFile(event); return;
		case 1015: listener.explanationChanged(event); return;
		case 1014: listener.languageChanged(event); return;
		case 1016: listener.guidedTour(event); return;
		case 1017: listener.about(event); return;
		default: return;
	}
}
public synchronized void addItBeanFrameListener(ItBeanFrameListener target) throws TooManyListenersException {
	// Registering the listener already held is a no-op, and a null target is ignored without
	// error.
	if ((listener != null) && (listener != target))
		throw new TooManyListenersException("Already a listener registrated");
	if (target != null)
		listener = target;
}
public synchronized void removeItBeanFrameListener(ItBeanFrameListener target) {
	// Only the current listener can be removed; any other target leaves it in place.
	if (listener == target)
		listener = null;
}

public java.awt.Component getTopComponent(){
	// The pane getters and setters only make sense after the split that creates that pane. Setters
	// add without removing earlier content.
	return splitterPanel1.getTopPanel();
}
public void setTopComponent(Component comp){
	splitterPanel1.getTopPanel().add(comp);
}
public java.awt.Component getLeftComponent(){
	return splitterPanel1.getLeftPanel();
}
public void setLeftComponent(Component comp){
	splitterPanel1.getLeftPanel().add(comp);
}
public java.awt.Component getBottomRightComponent(){
	return splitterPanel1.getBottomRightPanel();
}
public void setBottomRightComponent(Component comp){
	splitterPanel1.getBottomRightPanel().add(comp);
}
/**
 * This getter and the ones below return the pane their names say.
 */
public java.awt.Component getBottomLeftComponent(){
	return splitterPanel1.getBottomLeftPanel();
}
public void setBottomLeftComponent(Component comp){
	splitterPanel1.getBottomLeftPanel().add(comp);
}
public java.awt.Component getTopLeftComponent(){
	return splitterPanel1.getTopLeftPanel();
}
public void setTopLeftComponent(Component comp){
	splitterPanel1.getTopLeftPanel().add(comp);
}
/**
 * @param data java.lang.String
 */
public void appendText(String data) {
	// No line break is added, so callers must include their own.
	itBeanTextArea.append(data);
}
public void clearTextArea() {itBeanTextArea.setText("");}
/**
 * @return java.net.URL
 */
public java.net.URL getEnteredURL() {
	return enteredURL;
}
/**
 * @param newEnteredURL java.net.URL
 */
public void setEnteredULR(java.net.URL newEnteredURL) {
	enteredURL = newEnteredURL;
}
/**
 * @param ddir java.lang.String
 */
public void setDefaultDir(String ddir) {
	defaultDir = ddir;
}
/**
 * @param aboutMessage java.lang.String
 */
public void setAboutMessage(String aboutMessage) {
	this.aboutMessage = aboutMessage;
}
/**
 * Both complexity-level accessors delegate straight to the control panel.
 */
public int getComplexityLevel(){return vcrControlButtonPanel1.getComplexityLevel();}
public void setComplexityLevel(int cLevel){vcrControlButtonPanel1.setComplexityLevel(cLevel);}
/*
 *  enables all the buttons of the VCR-Panel
 */
public void enableButtons(boolean state){
	// Enables or disables the whole control panel through its setEnabled.
	vcrControlButtonPanel1.setEnabled(state);
}
/*
 *  enables a button of the VCR-Panel
 */
public void enableButtons(int index, boolean state){
	// The index selects a single button, with meaning defined by ControlButtonPanel.
	vcrControlButtonPanel1.setEnabled(index, state);
}


/*
* shows an empty frame
*/
public static void main(String[] args) {
	ItBeanFrame itBeanFrame1;
	// The frame is shown unsplit and with no listener, so every menu and VCR action is dropped.
	itBeanFrame1 = new ItBeanFrame();
	itBeanFrame1.setVisible(true);
	}
/**
 * A class derived from WindowAdapter just for listening one type of events.  For the
 * one type it only has to override the appropriate method.
 */
static class ItBeanWindowAdapter extends java.awt.event.WindowAdapter {
	private ItBeanFrame frame;
	/**
	 * Only window closing is handled, and only for this frame, which is then hidden.
	 */
	public void windowClosing(java.awt.event.WindowEvent event) {
		Object object = event.getSource();
		if (object == frame)
			frame.ItBeanFrame_hide();
	}
	ItBeanWindowAdapter(ItBeanFrame frame) {
		this.frame = frame;
	}
}

/**
 * Dispatches menu and VCR panel actions to the frame's handlers.
 */
class ItBeanFrameAction implements ActionListener {
	public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
		Object object = actionEvent.getSource();
		// Sources are matched by identity, so only events whose source is one of these items or
		// the panel itself are handled.
		if (object == itBeanNew)
			itBeanNew_Action(actionEvent);
		else if (object == itBeanOpen)
			itBeanOpen_Action(actionEvent);
		else if (object == itBeanAbout)
			itBeanAbout_Action(actionEvent);
		else if (object == itBeanExit)
			itBeanExit_Action(actionEvent);
		else if (object == itBeanSave)
			itBeanSave_Action(actionEvent);
		else if (object == itBeanSaveAs)
			itBeanSaveAs_Action(actionEvent);
		else if (object == itBeanGuidedTour)
			itBeanGuidedTour_Action(actionEvent);
		else if (object == vcrControlButtonPanel1)
			vcrControlButtonPanel1_Action(actionEvent);
	}
}
/**
 * Dispatches explanation and language menu item changes to the frame's handlers.
 */
class ItBeanFrameItemAdapter implements ItemListener {
	public void itemStateChanged(java.awt.event.ItemEvent itemEvent) {
		Object object = itemEvent.getSource();
		// Two separate checks: an item is either an explanation or a language item, so at most one
		// handler runs.
		if ((object == checkboxMenuItem1) || (object == checkboxMenuItem2) || (object == checkboxMenuItem3))
			explanationChanged(itemEvent);
		if ((object == language1MenuItem) || (object == language2MenuItem) || (object == language3MenuItem))
			languageChanged(itemEvent);
	}
}
/**
 * A class derived from KeyAdapter just for listening one type of events.  For the
 * one type it only has to override the appropriate method.
 */
static class SymKey extends java.awt.event.KeyAdapter {
	private ItBeanFrame frame;
	public void keyPressed(java.awt.event.KeyEvent event) {
		Object object = event.getSource();
		// Key presses on the frame are passed to ItBeanFrame_KeyPressed.
		if (object == frame)
			frame.ItBeanFrame_KeyPressed(event);
	}
	SymKey(ItBeanFrame frame) {
		this.frame = frame;
	}
}
}
