/*
 * Builds an AWT main window with a splitter area, a read-only text log, a VCR-style control panel
 * at the bottom, and File, Options and Help menus. It turns each user action into one
 * ItBeanFrameEvent for a single registered ItBeanFrameListener. Menu and button events pass
 * through the inner adapters to the *_Action and *Changed methods. Each of these builds an event
 * with an ID from ItBeanFrameEvent and hands it to fireFrameEvent, which calls the listener method
 * that matches the ID. The splitter stays undivided until SplitHorizontally or SplitVertically
 * runs, either called directly or on the first pane access through splitter(); only then are the
 * main panel, the parameter panel and the text area placed. Timer, level and button settings go
 * straight to the control panel.
 */
package kom.itbeankit.common.itbeanframe;

import java.awt.CheckboxMenuItem;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;
import java.net.URL;

import kom.itbeankit.common.vcr.ControlButtonPanel;

import symantec.itools.awt.SplitterPanel;

public class ItBeanFrame extends Frame {

    /**
     * Guards addNotify so the inset adjustment is applied once, even if the peer is created again
     * later.
     */
    boolean fComponentsAdjusted = false;
    SplitterPanel splitterPanel1;
    TextArea itBeanTextArea;
    ControlButtonPanel vcrControlButtonPanel1;

    // Standard components
    MainPanel mainPanel;
    ParameterPanel parameterPanel;

    /**
     * Set by SplitHorizontally or SplitVertically.
     */
    private boolean split;

    /**
     * Directory chosen in the last completed Save As, or set through setDefaultDir; the next Save
     * As dialog starts there.
     */
    private String defaultDir;
    private String aboutMessage;

    /**
     * Last URL accepted in the Open dialog. The next Open dialog is preloaded with it, and a
     * listener reads it through getEnteredURL after OPEN_URL.
     */
    private URL enteredURL;

    /**
     * The only event receiver; while it is null, fireFrameEvent drops every event.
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
  setLayout(new java.awt.BorderLayout(0,0));
  // Hidden until a caller shows it; this calls the overridden setVisible, but with false it does
  // not move the frame.
  setVisible(false);
  setSize(800,540);
  splitterPanel1 = new SplitterPanel();
  try {splitterPanel1.setEnforceMinDim(false);}
  catch (PropertyVetoException e) {}

  // These bounds, and those given to the control panel, are replaced by BorderLayout once the
  // frame is laid out.
  splitterPanel1.setBounds(0,0,640,417);
  add("Center", splitterPanel1);
  itBeanTextArea = new java.awt.TextArea("",5,17,java.awt.TextArea.SCROLLBARS_VERTICAL_ONLY);
  itBeanTextArea.setEditable(false);
  itBeanTextArea.setBounds(2,2,0,0);
  // The text area sits directly in the unsplit splitter. Either split method moves it into a
  // sub-panel, and AWT removes it from this parent when it is added there.
  splitterPanel1.add(itBeanTextArea);
  vcrControlButtonPanel1 = new ControlButtonPanel();
  vcrControlButtonPanel1.setLayout(new java.awt.GridLayout(1,1,0,0));
  vcrControlButtonPanel1.setBounds(0,417,640,23);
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
  // An empty-labelled menu goes before each titled menu, so the bar holds six menus in the order
  // blank, File, blank, Options, blank, Help.
  blankMenu0 = new Menu("");
  mainMenuBar.add(blankMenu0);
  mainMenuBar.add(FileMenu);
  OptionsMenu = new Menu("  Opciones  ");
  languageMenu = new Menu("Languages");
  // The language items carry the action commands "language1" to "language3", which become the
  // command of their LANGUAGE_CHANGED events.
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
  // No action command is set on the explanation items, so getActionCommand falls back to the label
  // and EXPLANATION_CHANGED carries "Log", "Errors" or "Debug".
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

  // Add panels to main frame
  mainPanel = new MainPanel();
  parameterPanel = new ParameterPanel();

  // Events of the main frame
  addWindowListener(new ItBeanWindowAdapter(this));

  // One action listener serves every menu item and the control panel, and it tells them apart by
  // comparing the event source with these fields.
  ItBeanFrameAction lItBeanFrameAction = new ItBeanFrameAction();
  itBeanOpen.addActionListener(lItBeanFrameAction);
  itBeanAbout.addActionListener(lItBeanFrameAction);
  itBeanSave.addActionListener(lItBeanFrameAction);
  itBeanSaveAs.addActionListener(lItBeanFrameAction);
  itBeanExit.addActionListener(lItBeanFrameAction);
  itBeanGuidedTour.addActionListener(lItBeanFrameAction);
  itBeanNew.addActionListener(lItBeanFrameAction);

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

public ItBeanFrame(String title) {
  this();
  setTitle(title);
}

// split(2) divides into top and bottom, split(1) into left and right
public void SplitHorizontally() {
    // Setting the flag first stops splitter() from applying a second split on a later pane access.
    split = true;
    splitterPanel1.setGapSizes(9);
    splitterPanel1.split(2);
    java.awt.Panel lTopPanel = splitterPanel1.getTopPanel();
    // With null layouts each panel keeps the size it gave itself, such as 640x300 for the main
    // panel, at the top-left of its pane.
    lTopPanel.setLayout(null);
    lTopPanel.add(mainPanel);
    SplitterPanel lBottomPanel = splitterPanel1.getBottomPanel();
    // Divides the lower half into left and right, which gives three panes: main panel on top, text
    // area bottom-left and parameter panel bottom-right.
    lBottomPanel.split(1);
    java.awt.Panel lBottomRightPanel = splitterPanel1.getBottomRightPanel();
    lBottomRightPanel.setLayout(null);
    lBottomRightPanel.add(parameterPanel);
    java.awt.Panel lBottomLeftPanel = splitterPanel1.getBottomLeftPanel();
    lBottomLeftPanel.setLayout(null);
    lBottomLeftPanel.add(itBeanTextArea);
    try {splitterPanel1.setAllowDynamicMoving(true);}
    catch (PropertyVetoException e) {}
}

public void SplitVertically() {
    split = true;
    splitterPanel1.setGapSizes(9);
    splitterPanel1.split(1);
    java.awt.Panel lLeftPanel = splitterPanel1.getLeftPanel();
    lLeftPanel.setLayout(null);
    lLeftPanel.add(mainPanel);
    SplitterPanel lRightPanel = splitterPanel1.getRightPanel();
    // Divides the right half into top and bottom, which gives the main panel on the left, the text
    // area top-right and the parameter panel bottom-right.
    lRightPanel.split(2);
    java.awt.Panel lTopRightPanel = splitterPanel1.getTopRightPanel();
    lTopRightPanel.setLayout(null);
    lTopRightPanel.add(itBeanTextArea);
    java.awt.Panel lBottomRightPanel = splitterPanel1.getBottomRightPanel();
    lBottomRightPanel.setLayout(null);
    lBottomRightPanel.add(parameterPanel);
    try {splitterPanel1.setAllowDynamicMoving(true);}
    catch (PropertyVetoException e) {}
}

void ItBeanFrame_KeyPressed(KeyEvent e) {

}

/**
 * The level count, the current level and the timer settings are held by the control panel; the
 * frame only passes them through.
 */
public void setNumberOfLevels(int numberOfLevels) {
    vcrControlButtonPanel1.setNumberOfComplexityLevels(numberOfLevels);
}

public int getNumberOfLevels() {
    return(vcrControlButtonPanel1.getNumberOfComplexityLevels());
}

public void setTimerToBeUsed(boolean inUse) {
    vcrControlButtonPanel1.setTimerInUse(inUse);
}

public boolean isTimerInUse() {
    return(vcrControlButtonPanel1.isTimerInUse());
}

static class ItBeanWindowAdapter extends java.awt.event.WindowAdapter {
    private ItBeanFrame itBeanFrame;

    /**
     * Closing only hides the frame through ItBeanFrame_hide. No EXIT event reaches the listener,
     * and the frame is not disposed.
     */
    public void windowClosing(java.awt.event.WindowEvent e) {
        Object object = e.getSource();
        if (object == itBeanFrame)
            itBeanFrame.ItBeanFrame_hide();
    }

    ItBeanWindowAdapter(ItBeanFrame adaptee) {
        itBeanFrame = adaptee;
    }
}

public void setVisible(boolean b) {
  // Place the frame at a fixed position whenever it is shown.
  if (b)
    setLocation(50, 50);
  super.setVisible(b);
}

public void addNotify() {
    // The size must be read before super.addNotify, because the insets of the window are known
    // only once the peer exists.
    java.awt.Dimension size = getSize();
    super.addNotify();    
    if (fComponentsAdjusted)
      return;
    // Adjust components according to the insets.
    setSize(insets().left + insets().right + size.width, insets().top + insets().bottom + size.height);
    java.awt.Component components[] = getComponents();
    for (int i = 0; i < components.length; i++)
      {
        java.awt.Point p = components[i].getLocation();
	// Each child is shifted by the top-left inset so that it no longer lies under the title bar or
	// the border.
	p.translate(insets().left, insets().top);
	components[i].setLocation(p);
      }
    fComponentsAdjusted = true;
}

private void handleException(Throwable exception) {
    System.out.println("UNCAUGHT EXCEPTION in ItBeanFrame");
    exception.printStackTrace(System.out);
}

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
    return(vcrControlButtonPanel1);
}

class ItBeanFrameItemAdapter implements java.awt.event.ItemListener{
  /**
   * Fires on both checking and unchecking an item. The forwarded event has the frame as its source
   * and carries only the command, so it does not say which way the state changed.
   */
  public void itemStateChanged(java.awt.event.ItemEvent e) {
    Object object = e.getSource();
    if (object == checkboxMenuItem1 || object == checkboxMenuItem2 || object == checkboxMenuItem3)
        explanationChanged(e);
    if (object == language1MenuItem || object == language2MenuItem || object == language3MenuItem)
        languageChanged(e);
  }
}

class ItBeanFrameAction implements java.awt.event.ActionListener {
  public void actionPerformed(java.awt.event.ActionEvent e) {
    Object object = e.getSource();
    // Sources are compared by identity; an event from any other source is ignored.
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
}


void ItBeanFrame_hide() {
   setVisible(false);
}


void explanationChanged(java.awt.event.ItemEvent event) {

   CheckboxMenuItem item = (CheckboxMenuItem) event.getSource();
   // The event source is the frame, not the menu item, so the listener can tell the items apart
   // only by the command.
   fireFrameEvent(new ItBeanFrameEvent(this, ItBeanFrameEvent.EXPLANATION_CHANGED, item.getActionCommand()));

}

void languageChanged(java.awt.event.ItemEvent event) {

   CheckboxMenuItem item = (CheckboxMenuItem) event.getSource();
   fireFrameEvent(new ItBeanFrameEvent(this, ItBeanFrameEvent.LANGUAGE_CHANGED, item.getActionCommand()));

}

void itBeanNew_Action(java.awt.event.ActionEvent event) {

   fireFrameEvent(new ItBeanFrameEvent(this, ItBeanFrameEvent.NEW_FILE));

}

void itBeanSave_Action(java.awt.event.ActionEvent event) {

   fireFrameEvent(new ItBeanFrameEvent(this, ItBeanFrameEvent.SAVE));

}

void itBeanSaveAs_Action(java.awt.event.ActionEvent event) {

    // Create save file dialog
    FileDialog lFileDialog = new java.awt.FileDialog(this, "Save As", FileDialog.SAVE);
    // Without a stored directory the dialog keeps its own default starting directory.
    if (defaultDir != null)
        lFileDialog.setDirectory(defaultDir);
    // Blocks until the dialog is closed
    lFileDialog.show();

    // getFile is null when the dialog was cancelled; then nothing is stored and no event is fired.
    if (lFileDialog.getFile() == null)
        return;

    defaultDir = lFileDialog.getDirectory();

    // The command is the directory and the file name joined as they are, e.g. directory "work/"
    // and file "a.txt" give "work/a.txt".
    fireFrameEvent(new ItBeanFrameEvent(this, ItBeanFrameEvent.SAVE_AS, lFileDialog.getDirectory() + lFileDialog.getFile()));

}

void itBeanAbout_Action(java.awt.event.ActionEvent event) {

    // Display about dialog
    AboutDialog lAboutDialog = new AboutDialog(this, true);
    lAboutDialog.setVisible(true);

    // The ABOUT event is fired only after setVisible on the dialog returns.
    fireFrameEvent(new ItBeanFrameEvent(this, ItBeanFrameEvent.ABOUT));

}


void itBeanGuidedTour_Action(java.awt.event.ActionEvent event) {

   fireFrameEvent(new ItBeanFrameEvent(this, ItBeanFrameEvent.GUIDED_TOUR));

}


void itBeanExit_Action(java.awt.event.ActionEvent event) {

   fireFrameEvent(new ItBeanFrameEvent(this, ItBeanFrameEvent.EXIT));

}

void itBeanOpen_Action(java.awt.event.ActionEvent event) {
    
    URLDialog lOpenDialog = new URLDialog(this, "Enter URL");
    // Preloads the previous address so that the user can edit it instead of typing it again.
    if (enteredURL != null)
        lOpenDialog.setURL(enteredURL);
    // Set size
    lOpenDialog.setSize(300,200);
    lOpenDialog.show();

    // A null URL from the dialog leaves the previous enteredURL in place and fires nothing.
    if (lOpenDialog.getURL() == null)
        return;

    enteredURL = lOpenDialog.getURL();

    // The event carries an empty command, so the listener must get the address through
    // getEnteredURL.
    fireFrameEvent(new ItBeanFrameEvent(this, ItBeanFrameEvent.OPEN_URL));

}

void vcrControlButtonPanel1_Action(java.awt.event.ActionEvent event) {
   // Maps the control panel's action commands to event IDs, keeping the command and using the
   // control panel as the event source; e.g. "levelUp" becomes LEVEL_UP with command "levelUp".
   // Any other command is ignored.
   if("play".equals(event.getActionCommand()))
      fireFrameEvent(new ItBeanFrameEvent(event.getSource(), ItBeanFrameEvent.PLAY, event.getActionCommand()));
   else if("stop".equals(event.getActionCommand()))
      fireFrameEvent(new ItBeanFrameEvent(event.getSource(), ItBeanFrameEvent.STOP, event.getActionCommand()));
   else if("forwards".equals(event.getActionCommand()))
      fireFrameEvent(new ItBeanFrameEvent(event.getSource(), ItBeanFrameEvent.FORWARDS, event.getActionCommand()));
   else if("backwards".equals(event.getActionCommand()))
      fireFrameEvent(new ItBeanFrameEvent(event.getSource(), ItBeanFrameEvent.BACKWARDS, event.getActionCommand()));
   else if("pause".equals(event.getActionCommand()))
      fireFrameEvent(new ItBeanFrameEvent(event.getSource(), ItBeanFrameEvent.PAUSE, event.getActionCommand()));
   else if("hide".equals(event.getActionCommand()))
      fireFrameEvent(new ItBeanFrameEvent(event.getSource(), ItBeanFrameEvent.HIDE, event.getActionCommand()));
   else if("levelDown".equals(event.getActionCommand()))
      fireFrameEvent(new ItBeanFrameEvent(event.getSource(), ItBeanFrameEvent.LEVEL_DOWN, event.getActionCommand()));
   else if("levelUp".equals(event.getActionCommand()))
      fireFrameEvent(new ItBeanFrameEvent(event.getSource(), ItBeanFrameEvent.LEVEL_UP, event.getActionCommand()));
}


public int getStepDelayTime() {
   return(vcrControlButtonPanel1.getTimerDelay());
}

public void setStepDelayTime(int aTimerDelay) {
   vcrControlButtonPanel1.setTimerDelay(aTimerDelay);
}

private void fireFrameEvent(ItBeanFrameEvent anEvent) {
    // With no listener registered, every event is discarded. An ID without a case below is also
    // ignored.
    if(listener == null)
        return;
    switch(anEvent.getID()) {
        case ItBeanFrameEvent.NEW_FILE:
            listener.newFile(anEvent);
            break;
        case ItBeanFrameEvent.STOP:
            listener.stop(anEvent);
            break;
        case ItBeanFrameEvent.PAUSE:
            listener.pause(anEvent);
            break;
        case ItBeanFrameEvent.PLAY:
            listener.play(anEvent);
            break;
        case ItBeanFrameEvent.TOBEGIN:
            listener.toBegin(anEvent);
            break;
        case ItBeanFrameEvent.FORWARDS:
            listener.forwards(anEvent);
            break;
        case ItBeanFrameEvent.BACKWARDS:
            listener.backwards(anEvent);
            break;
        case ItBeanFrameEvent.HIDE:
            listener.hide(anEvent);
            break;
        case ItBeanFrameEvent.OPEN_URL:
            listener.openURL(anEvent);
            break;
        case ItBeanFrameEvent.SAVE:
            listener.save(anEvent);
            break;
        case ItBeanFrameEvent.SAVE_AS:
            listener.saveAs(anEvent);
            break;
        case ItBeanFrameEvent.EXIT:
            listener.exit(anEvent);
            break;
        case ItBeanFrameEvent.LEVEL_UP:
            listener.levelUp(anEvent);
            break;
        case ItBeanFrameEvent.LEVEL_DOWN:
            listener.levelDown(anEvent);
            break;
        case ItBeanFrameEvent.LANGUAGE_CHANGED:
            listener.languageChanged(anEvent);
            break;
        case ItBeanFrameEvent.EXPLANATION_CHANGED:
            listener.explanationChanged(anEvent);
            break;
        case ItBeanFrameEvent.GUIDED_TOUR:
            listener.guidedTour(anEvent);
            break;
        case ItBeanFrameEvent.ABOUT:
            listener.about(anEvent);
            break;
    }
}

public synchronized void addItBeanFrameListener(ItBeanFrameListener  lis) throws java.util.TooManyListenersException {
   // Allows only one listener. Registering the same one again changes nothing, a different one
   // throws TooManyListenersException, and null is ignored rather than clearing the slot.
   if(this.listener != null && this.listener != lis)
       throw new java.util.TooManyListenersException("Already a listener registrated");
   if(lis != null)
      listener = lis;
}

public synchronized void removeItBeanFrameListener(ItBeanFrameListener  lis) {
   // Only the registered listener can remove itself; passing any other object leaves the
   // registration unchanged.
   if(listener == lis)
      listener = null;
}

// ITBean specific methods

public  java.awt.Component getTopComponent() {
   // The getters return the pane container from the splitter, not the component that the matching
   // setter placed in it.
   return(splitter().getTopPanel());
}

public  void setTopComponent(java.awt.Component comp) {
   fillPane(splitter().getTopPanel(), comp);
}

public  java.awt.Component getLeftComponent() {
   return(splitter().getLeftPanel());
}

public  void setLeftComponent(java.awt.Component comp) {
   fillPane(splitter().getLeftPanel(), comp);
}

public  java.awt.Component getBottomRightComponent() {
   return(splitter().getBottomRightPanel());
}

public  void setBottomRightComponent(java.awt.Component comp) {
   fillPane(splitter().getBottomRightPanel(), comp);
}

public  java.awt.Component getBottomLeftComponent() {
   return(splitter().getBottomLeftPanel());
}

public  void setBottomLeftComponent(java.awt.Component comp) {
   fillPane(splitter().getBottomLeftPanel(), comp);
}

public  java.awt.Component getTopLeftComponent() {
   return(splitter().getTopLeftPanel());
}

public  void setTopLeftComponent(java.awt.Component comp) {
   fillPane(splitter().getTopLeftPanel(), comp);
}

/**
 * Beans that call neither split method get the horizontal split on their first pane access.
 */
private SplitterPanel splitter() {
   // Applies the horizontal layout when neither split method has run yet, so these accessors never
   // see an undivided splitter.
   if (!split)
      SplitHorizontally();
   return(splitterPanel1);
}

/**
 * The component set takes the place of what the pane showed; laying out the frame sizes the panes
 * and the pane sizes the component to itself.
 */
private void fillPane(java.awt.Container pane, java.awt.Component comp) {
   pane.removeAll();
   pane.add(comp);
   validate();
}

public void appendText(String text) {
   // Appends the text without adding a line break, so callers supply their own separators.
   itBeanTextArea.append(text);
}

public void clearTextArea() {
   itBeanTextArea.setText("");
}

public URL getEnteredURL() {
    return(enteredURL);
}

/**
 * Replaces the address that the next Open dialog is preloaded with and that getEnteredURL returns.
 */
public void setEnteredULR(URL anEnteredURL) {
    enteredURL = anEnteredURL;
}

public void setDefaultDir(String aDir) {
    defaultDir = aDir;
}


public void setAboutMessage(String aMessage) {
    aboutMessage = aMessage;
}

public int getComplexityLevel() {
    return(vcrControlButtonPanel1.getComplexityLevel());
}

public void setComplexityLevel(int complexityLevel) {
    vcrControlButtonPanel1.setComplexityLevel(complexityLevel);
}

public void enableButtons(boolean on) {
    vcrControlButtonPanel1.setEnabled(on);
}

public void enableButtons(int ButtonId, boolean on) {
    vcrControlButtonPanel1.setEnabled(ButtonId, on);
}

public static void main(String args[]) {
   // Shows the frame with no listener, so the menus and buttons have no effect beyond their own
   // dialogs.
   new ItBeanFrame().setVisible(true);
}

static class SymKey extends java.awt.event.KeyAdapter {
    private ItBeanFrame itBeanFrame;

    public void keyPressed(KeyEvent e) {
        Object object = e.getSource();
        // Forwards only key events whose source is the frame itself.
        if (object == itBeanFrame)
            itBeanFrame.ItBeanFrame_KeyPressed(e);
    }

    SymKey(ItBeanFrame adaptee) {
        itBeanFrame = adaptee;
    }
}
}
