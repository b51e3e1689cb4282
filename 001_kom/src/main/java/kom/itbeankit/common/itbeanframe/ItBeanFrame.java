/*
 * Builds the main application window: a splitter in the centre, a control button panel along the
 * bottom, and File, Options and Help menus. Menu clicks, control buttons and checkbox changes
 * reach the two inner listener classes, which route them by event source to handler methods. Each
 * handler wraps the input in an ItBeanFrameEvent with a numeric ID, and fireFrameEvent calls the
 * matching method on the single registered ItBeanFrameListener. Host code calls SplitHorizontally
 * or SplitVertically to arrange the main, text and parameter panels, then uses the get/set
 * component methods and the delegating setters of the control panel.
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
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.net.URL;
import java.util.TooManyListenersException;

import kom.itbeankit.common.vcr.ControlButtonPanel;

import symantec.itools.awt.SplitterPanel;


public class ItBeanFrame extends Frame {
     /**
      * Set once addNotify has grown the frame by its insets, so a later addNotify does not grow it
      * a second time.
      */
     boolean fComponentsAdjusted = false;
	SplitterPanel splitterPanel1;
	TextArea itBeanTextArea;
	ControlButtonPanel vcrControlButtonPanel1;
	MainPanel mainPanel;
	ParameterPanel parameterPanel;
	/**
	 * Directory the Save As dialog opens in; set by setDefaultDir and replaced by the directory of
	 * each confirmed save.
	 */
	private String defaultDir;
	private String aboutMessage;
	/**
	 * Last URL chosen in the Open dialog; it pre-fills the next Open dialog and is what a listener
	 * reads through getEnteredURL after an openURL event.
	 */
	private URL enteredURL;
	

/**
 * The one listener that receives frame events; while it is null every event is dropped.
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
	public CheckboxMenuItem checkboxMenuItem2;
	public CheckboxMenuItem checkboxMenuItem3;
	public Menu helpMenu;
	public MenuItem itBeanGuidedTour;
	public MenuItem itBeanAbout;
	public CheckboxMenuItemGroup languages;

public ItBeanFrame() {
	super();
	// BorderLayout places the splitter in the centre and the control panel on the south edge, so
	// the layout overrides the setBounds calls made on those two.
	setLayout(new BorderLayout(0,0));
	setVisible(false);
	// This is the client-area size; addNotify later adds the window insets to it.
	setSize(900, 600);

	splitterPanel1 = new SplitterPanel();
	// A veto is swallowed and construction carries on.
	try {
		splitterPanel1.setEnforceMinDim(false);
	}
	catch (PropertyVetoException e) {
	}

	splitterPanel1.setBounds(0, 0, 800, 550);
	add("Center", splitterPanel1);
			
	// Read-only output area that appendText and clearTextArea write to; it sits directly in the
	// splitter until a split method adds it to a pane, which takes it out of its old container.
	itBeanTextArea = new TextArea("", 5, 17, 1);
	itBeanTextArea.setEditable(false);
	itBeanTextArea.setBounds(2, 2, 0, 0);
		
	splitterPanel1.add(itBeanTextArea);

	vcrControlButtonPanel1 = new kom.itbeankit.common.vcr.ControlButtonPanel();
	
	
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

	// The bar order ends up blank, File, blank, Options, blank, Help, with each empty-titled menu
	// placed before a real one.
	blankMenu0 = new Menu("");
	mainMenuBar.add(blankMenu0);
	mainMenuBar.add(FileMenu);


	OptionsMenu = new Menu("  Opciones  ");
	languageMenu= new Menu("Languages");
		// Each language item carries an action command, language1 to language3, which
		// languageChanged passes on as the event text.
		language1MenuItem = new CheckboxMenuItem("Englisch");
		language1MenuItem.setState(false);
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
		// The explanation items set no action command, so getActionCommand falls back to the label
		// and explanationChanged passes on Log, Errors or Debug.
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
	
	languages= new CheckboxMenuItemGroup();
	languages.add(language1MenuItem);
	languages.add(language2MenuItem);
	languages.add(language3MenuItem);

	// These two panels are not shown until SplitHorizontally or SplitVertically adds them to
	// splitter panes.
	mainPanel= new MainPanel();
	parameterPanel = new ParameterPanel();

		this.addWindowListener(new ItBeanWindowAdapter(this));

		// One action listener serves every menu item and the control panel, telling them apart by
		// event source.
		ItBeanFrameAction lItBeanFrameAction = new ItBeanFrameAction();
		itBeanOpen.addActionListener(lItBeanFrameAction);
		itBeanAbout.addActionListener(lItBeanFrameAction);
		itBeanSave.addActionListener(lItBeanFrameAction);
		itBeanSaveAs.addActionListener(lItBeanFrameAction);
		itBeanExit.addActionListener(lItBeanFrameAction);	
		itBeanGuidedTour.addActionListener(lItBeanFrameAction);
		itBeanNew.addActionListener(lItBeanFrameAction);
		vcrControlButtonPanel1.addActionListener(lItBeanFrameAction);
		
		// One item listener serves all six checkbox items, again telling them apart by source.
		ItBeanFrameItemAdapter lItBeanFrameItemAdapter = new ItBeanFrameItemAdapter();
		language1MenuItem.addItemListener(lItBeanFrameItemAdapter);
		language2MenuItem.addItemListener(lItBeanFrameItemAdapter);
		language3MenuItem.addItemListener(lItBeanFrameItemAdapter);

		checkboxMenuItem1.addItemListener(lItBeanFrameItemAdapter);
		checkboxMenuItem2.addItemListener(lItBeanFrameItemAdapter);
		checkboxMenuItem3.addItemListener(lItBeanFrameItemAdapter);

		this.addKeyListener(new SymKey(this));

}
/**
 * Same window, with the caller's title replacing the default one.
 */
public ItBeanFrame(String aTitle) {
	this();
	setTitle(aTitle);
}
void ItBeanFrame_KeyPressed(java.awt.event.KeyEvent event) {
}
void ItBeanFrame_hide() {
	setVisible(false);
}
/**
 * Gives the splitter a top pane holding mainPanel and a bottom pane split again, with the text
 * area on the left and parameterPanel on the right. Each pane gets a null layout, so the added
 * panels keep their own sizes (800 by 600 and 400 by 200) instead of being stretched.
 */
public void SplitHorizontally(){
	splitterPanel1.setGapSizes(9);
	splitterPanel1.split(2);
	splitterPanel1.getTopPanel().setLayout(null);
	splitterPanel1.getTopPanel().add(mainPanel);
	splitterPanel1.getBottomPanel().split(1);
	splitterPanel1.getBottomRightPanel().setLayout(null);
	splitterPanel1.getBottomRightPanel().add(parameterPanel);
	splitterPanel1.getBottomLeftPanel().setLayout(null);
	splitterPanel1.getBottomLeftPanel().add(itBeanTextArea);
	try {
		splitterPanel1.setAllowDynamicMoving(true);
	}
	catch (PropertyVetoException e){}
}
/**
 * Arranges the same three panels the other way: mainPanel in the left pane, and the right pane
 * split into the text area on top and parameterPanel below.
 */
public void SplitVertically(){
	splitterPanel1.setGapSizes(9);
	splitterPanel1.split(1);
	splitterPanel1.getLeftPanel().setLayout(null);
	splitterPanel1.getLeftPanel().add(mainPanel);
	splitterPanel1.getRightPanel().split(2);
	splitterPanel1.getTopRightPanel().setLayout(null);
	splitterPanel1.getTopRightPanel().add(itBeanTextArea);
	splitterPanel1.getBottomRightPanel().setLayout(null);
	splitterPanel1.getBottomRightPanel().add(parameterPanel);
	try {
		splitterPanel1.setAllowDynamicMoving(true);
	}
	catch (PropertyVetoException e){}
}
/**
 * Only one listener is allowed: registering a different one while another is set throws,
 * registering the same one again does nothing, and null is ignored. Synchronized with
 * removeItBeanFrameListener so the check and the assignment cannot interleave.
 */
public synchronized void addItBeanFrameListener(ItBeanFrameListener listener)
		throws TooManyListenersException{
		if ((this.listener != null) && (this.listener != listener))
			throw new TooManyListenersException("Already a listener registrated");
	if (listener != null)
		this.listener = listener;
	return;
}
/**
 * Size is read before super.addNotify creates the peer, and the insets are applied afterwards.
 * Example: 900 by 600 with insets of 4 left, 4 right, 23 top and 4 bottom becomes 908 by 627, and
 * each child moves 4 right and 23 down.
 */
public void addNotify() {
		Dimension size = getSize();
	super.addNotify();
	if (fComponentsAdjusted)
	        return;
	// grow the frame by its insets and shift the children so the client area keeps its size
	setSize(new Dimension(insets().left + insets().right + size.width,
		insets().top + insets().bottom + size.height));

	Component components[] = getComponents();
	for (int i = 0; i < components.length; i++) {
	        Point p = components[i].getLocation();
		p.translate(insets().left, insets().top);
		components[i].setLocation(p);
	}
	fComponentsAdjusted = true;
}
public void appendText(String aString){
	itBeanTextArea.append(aString);
}
public void clearTextArea(){
	itBeanTextArea.setText("");
}
public void enableButtons(int aCommand,boolean aBoolean){
	vcrControlButtonPanel1.setEnabled(aCommand, aBoolean);
}
public void enableButtons(boolean aBoolean){
	vcrControlButtonPanel1.setEnabled(aBoolean);
}
/**
 * Fires on both selecting and deselecting an explanation item; the event carries only the item's
 * command text, not its new state.
 */
void explanationChanged(java.awt.event.ItemEvent itemEvent) {
	CheckboxMenuItem lCheckboxMenuItem = (CheckboxMenuItem) itemEvent.getSource();
	fireFrameEvent(new ItBeanFrameEvent(this, 1015,lCheckboxMenuItem.getActionCommand()));
};
/**
 * Maps the event ID to one listener method, from 1000 (newFile) to 1017 (about); an ID outside
 * that range, or no listener, makes this a no-op. It runs on the thread that delivered the input
 * event.
 */
private void fireFrameEvent(ItBeanFrameEvent aEvent){
	if (listener == null)
		return;
	switch (aEvent.getID()){
	case 1000:listener.newFile(aEvent);
											break;
	case 1001:listener.stop(aEvent);
											break;
	case 1002:listener.play(aEvent);
											break;
	case 1003:listener.pause(aEvent);
											break;
	case 1004:listener.toBegin(aEvent);
											break;
	case 1005:listener.forwards(aEvent);
											break;
	case 1006:listener.backwards(aEvent);
											break;
	case 1007:listener.hide(aEvent);
											break;
	case 1008:listener.openURL(aEvent);
											break;
	case 1009:listener.save(aEvent);
											break;
	case 1010:listener.saveAs(aEvent);
											break;
	case 1011:listener.exit(aEvent);
											break;
	case 1012:listener.levelUp(aEvent);
											break;
	case 1013:listener.levelDown(aEvent);
											break;
	case 1014:listener.languageChanged(aEvent);
											break;
	case 1015:listener.explanationChanged(aEvent);
											break;
	case 1016:listener.guidedTour(aEvent);
											break;
	case 1017:listener.about(aEvent);
											break;
	}

}
public Component getBottomLeftComponent(){
	return splitterPanel1.getBottomLeftPanel();
}
public Component getBottomRightComponent(){
	return splitterPanel1.getBottomRightPanel();
}
public int getComplexityLevel(){
	return vcrControlButtonPanel1.getComplexityLevel();
}
/**
 * Creates the control panel only if the field is still null and reports any failure through
 * handleException; otherwise it returns the panel the constructor made.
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
public URL getEnteredURL(){
	return enteredURL;
}
public Component getLeftComponent(){
	return splitterPanel1.getLeftPanel();
}
public int getNumberOfLevels(){
	return vcrControlButtonPanel1.getNumberOfComplexityLevels();
}
public int getStepDelayTime(){
	return vcrControlButtonPanel1.getTimerDelay();
}
public Component getTopComponent(){
	return splitterPanel1.getTopPanel();
}
public Component getTopLeftComponent(){
	return splitterPanel1.getBottomRightPanel();
}

/**
 * Prints the throwable's stack trace to standard output instead of rethrowing it.
 */
private void handleException(Throwable aThrow) {
	System.out.println("UNCAUGHT EXCEPTION in ItBeanFrame");
	aThrow.printStackTrace(System.out);
}
public boolean isTimerInUse(){
	return vcrControlButtonPanel1.isTimerInUse();
}
/**
 * The about event (1017) fires only after setVisible on the dialog returns.
 */
void itBeanAbout_Action(java.awt.event.ActionEvent actionEvent) {
AboutDialog lAbout = new AboutDialog(this,true);
lAbout.setVisible(true);
 fireFrameEvent(new ItBeanFrameEvent(this, 1017));
}
void itBeanExit_Action(java.awt.event.ActionEvent actionEvent) {
	fireFrameEvent(new ItBeanFrameEvent(this, 1011));
}
void itBeanGuidedTour_Action(java.awt.event.ActionEvent actionEvent) {
	fireFrameEvent(new ItBeanFrameEvent(this, 1016));
}
void itBeanNew_Action(java.awt.event.ActionEvent actionEvent) {
	fireFrameEvent(new ItBeanFrameEvent(this, 1000));
}
/**
 * Pre-fills the dialog with the previous URL, then reads the dialog's URL after show(). A null
 * result leaves enteredURL unchanged and fires nothing; otherwise the URL is stored before the
 * openURL event (1008), so a listener calling getEnteredURL sees the new one.
 */
void itBeanOpen_Action(java.awt.event.ActionEvent event) {
	URLDialog f=new URLDialog(this,"Enter URL");
	if (enteredURL!=null)
		f.setURL(enteredURL);
	f.setSize(300,200);
	f.show();
	if (f.getURL()!=null){
		enteredURL=f.getURL();
		fireFrameEvent(new ItBeanFrameEvent(this, 1008));
	}
}
/**
 * FileDialog is modal, so getFile is read after the user closes it; null means cancelled and
 * nothing fires. The event text is directory plus file name, e.g. /tmp/ and out.txt give
 * /tmp/out.txt, and that directory becomes the start for the next Save As.
 */
void itBeanSaveAs_Action(java.awt.event.ActionEvent event) {
 FileDialog  filedialog = new FileDialog (this,"Save As",FileDialog.SAVE);
 if( defaultDir!= null)filedialog.setDirectory(defaultDir);
 filedialog.show();
 if (filedialog.getFile() == null) return;
 defaultDir= filedialog.getDirectory();
 fireFrameEvent(new ItBeanFrameEvent(this, 1010,filedialog.getDirectory()+ filedialog.getFile()));
}
void itBeanSave_Action(java.awt.event.ActionEvent actionEvent) {
	fireFrameEvent(new ItBeanFrameEvent(this, 1009));
}
/**
 * Same pattern as explanationChanged, with language1 to language3 as the text; it also fires when
 * an item is deselected.
 */
void languageChanged(java.awt.event.ItemEvent itemEvent) {
	CheckboxMenuItem lCheckboxMenuItem = (CheckboxMenuItem) itemEvent.getSource();
	fireFrameEvent(new ItBeanFrameEvent(this, 1014,lCheckboxMenuItem.getActionCommand()));
};
/**
 * Opens the frame with no split panes, so only the text area sits in the splitter above the
 * control panel.
 */
public static void main(String[] args) {
	ItBeanFrame aItBeanFrame = new ItBeanFrame();
	aItBeanFrame.setVisible(true);
}
/**
 * Clears the listener only when the argument is the registered one; any other argument leaves it
 * in place.
 */
public synchronized void removeItBeanFrameListener(ItBeanFrameListener listener){
	if (this.listener == listener)
		this.listener = null;
	return;
}
public void setAboutMessage(String aString){
	aboutMessage=aString;
}
/**
 * The set/get component methods reach the panes that SplitHorizontally or SplitVertically arrange;
 * each setter adds to its pane without removing what is already there.
 */
public void setBottomLeftComponent(Component comp){
	splitterPanel1.getBottomLeftPanel().add(comp);
}
public void setBottomRightComponent(Component comp){
	splitterPanel1.getBottomRightPanel().add(comp);
}
public void setComplexityLevel(int aComplexityLevel){
	vcrControlButtonPanel1.setComplexityLevel(aComplexityLevel);
}
public void setDefaultDir(String aString){
	defaultDir=aString;
}
public void setEnteredULR(URL anURL){
	enteredURL=anURL;
}
public void setLeftComponent(Component comp){
	splitterPanel1.getLeftPanel().add(comp);
}
public void setNumberOfLevels(int aNumberOfLevels){
	vcrControlButtonPanel1.setNumberOfComplexityLevels(aNumberOfLevels);
}
public void setStepDelayTime(int aDelay){
	vcrControlButtonPanel1.setTimerDelay(aDelay);
}
public void setTimerToBeUsed(boolean aBoolean){
	vcrControlButtonPanel1.setTimerInUse(aBoolean);
}
public void setTopComponent(Component comp){
	splitterPanel1.getTopPanel().add(comp);
}
public void setTopLeftComponent(Component comp){
	splitterPanel1.getBottomRightPanel().add(comp);
}
/**
 * Every show moves the frame to 50,50 on screen; hiding leaves the location alone.
 */
public void setVisible(boolean b) {
	if (b) {
		setLocation(50, 50);
	}
	super.setVisible(b);
}
/**
 * Turns the control panel's command strings into event IDs; any other command is dropped. The
 * event source stays the component that fired the action, not this frame, and the command string
 * travels as the event text.
 */
void vcrControlButtonPanel1_Action(java.awt.event.ActionEvent actionEvent) {
	if ("play".equals(actionEvent.getActionCommand())){
		fireFrameEvent(new ItBeanFrameEvent(actionEvent.getSource(), 1002,actionEvent.getActionCommand()));
		return;
	}
	if ("stop".equals(actionEvent.getActionCommand())){
		fireFrameEvent(new ItBeanFrameEvent(actionEvent.getSource(), 1001,actionEvent.getActionCommand()));
		return;
	}
	if ("forwards".equals(actionEvent.getActionCommand())){
		fireFrameEvent(new ItBeanFrameEvent(actionEvent.getSource(), 1005,actionEvent.getActionCommand()));
		return;
	}
	if ("backwards".equals(actionEvent.getActionCommand())){
		fireFrameEvent(new ItBeanFrameEvent(actionEvent.getSource(), 1006,actionEvent.getActionCommand()));
		return;
	}
	if ("pause".equals(actionEvent.getActionCommand())){
		fireFrameEvent(new ItBeanFrameEvent(actionEvent.getSource(), 1003,actionEvent.getActionCommand()));
		return;
	}
	if ("hide".equals(actionEvent.getActionCommand())){
		fireFrameEvent(new ItBeanFrameEvent(actionEvent.getSource(), 1007,actionEvent.getActionCommand()));
		return;
	}
	if ("levelDown".equals(actionEvent.getActionCommand())){
		fireFrameEvent(new ItBeanFrameEvent(actionEvent.getSource(), 1013,actionEvent.getActionCommand()));
		return;
	}
	if ("levelUp".equals(actionEvent.getActionCommand())){
		fireFrameEvent(new ItBeanFrameEvent(actionEvent.getSource(), 1012,actionEvent.getActionCommand()));
		return;
	}
};
/**
 * Compares the event source by reference with each menu item and the control panel; control panel
 * events reach vcrControlButtonPanel1_Action only when their source is the panel itself.
 */
class ItBeanFrameAction implements ActionListener {
public void actionPerformed(ActionEvent event) {
	Object object = event.getSource();
	if (object == ItBeanFrame.this.itBeanNew) {
		itBeanNew_Action( event);
		return;
	}
	if (object == ItBeanFrame.this.itBeanOpen) {
		itBeanOpen_Action( event);
		return;
	}
	if (object == ItBeanFrame.this.itBeanAbout) {
		itBeanAbout_Action(event);
		return;
	}
	else

	if( object == ItBeanFrame.this.itBeanExit) {
		itBeanExit_Action( event);
		return;
	}
	if( object == ItBeanFrame.this.itBeanSave) {
		itBeanSave_Action( event);
		return;
	}
	if( object == ItBeanFrame.this.itBeanSaveAs) {
		itBeanSaveAs_Action( event);
		return;
	}
	if( object == ItBeanFrame.this.itBeanGuidedTour) {
		itBeanGuidedTour_Action( event);
		return;
	}
	if( object == ItBeanFrame.this.vcrControlButtonPanel1) {
		vcrControlButtonPanel1_Action(event);
		return;
	};
};
};
/**
 * Both checks run on each event, but an item belongs to at most one of the two groups, so at most
 * one handler fires.
 */
class ItBeanFrameItemAdapter implements ItemListener {
public void itemStateChanged(java.awt.event.ItemEvent event) {
	Object object = event.getSource();
	if (object==ItBeanFrame.this.checkboxMenuItem1 ||
		object==ItBeanFrame.this.checkboxMenuItem2 ||
		object==ItBeanFrame.this.checkboxMenuItem3 ){
		explanationChanged(event);
		};
	if (object==ItBeanFrame.this.language1MenuItem ||
		object==ItBeanFrame.this.language2MenuItem ||
		object==ItBeanFrame.this.language3MenuItem ){
		languageChanged(event);
		};
};};
/**
 * Closing the window only hides it through ItBeanFrame_hide; no exit event is fired and the frame
 * is not disposed.
 */
static class ItBeanWindowAdapter extends WindowAdapter {   
      private final ItBeanFrame frame;
      ItBeanWindowAdapter(ItBeanFrame frame) { 
          this.frame = frame; 
      }
      public void windowClosing(WindowEvent e) {
          if (e.getSource() == this.frame)
          this.frame.ItBeanFrame_hide();
      }
}
/**
 * Forwards key presses whose source is the frame to ItBeanFrame_KeyPressed.
 */
static class SymKey extends KeyAdapter {
	private final ItBeanFrame frame;
	SymKey(ItBeanFrame frame) {
		this.frame=frame;
	}
	public void keyPressed(KeyEvent event) {
		if (event.getSource() == this.frame)
			this.frame.ItBeanFrame_KeyPressed(event);
			
	}

}
}
