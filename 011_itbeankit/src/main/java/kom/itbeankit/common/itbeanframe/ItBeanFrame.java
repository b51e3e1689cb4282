/*
 * Builds an AWT window for the "ItBean" tools: a splitter holding MainPanel on top, a read-only
 * log TextArea at bottom left and ParameterPanel at bottom right, a ControlButtonPanel along the
 * south edge, and File, Options and Help menus. Clicks on menu items, checkbox items and control
 * buttons reach one of two inner listener classes. These turn each source into an ItBeanFrameEvent
 * with a numeric id, and fireFrameEvent switches on that id to call the matching method of the
 * single registered ItBeanFrameListener. The frame keeps the last Open URL and the last Save As
 * directory between dialogs, and the listener can read the URL back through getEnteredURL.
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
	// Used for addNotify check.
	boolean fComponentsAdjusted = false;
	SplitterPanel splitterPanel1;
	TextArea itBeanTextArea;
	ControlButtonPanel vcrControlButtonPanel1;
	MainPanel mainPanel;
	ParameterPanel parameterPanel;
	/**
	 * Directory picked in the last accepted Save As dialog, or set through setDefaultDir; when
	 * non-null it becomes the next dialog's starting directory.
	 */
	private String defaultDir;
	private String aboutMessage;
	/**
	 * Last URL accepted in the Open dialog. It is shown again the next time the dialog opens, and
	 * it is how the listener learns the URL, because the 1008 event carries none.
	 */
	private URL enteredURL;

	/**
	 * At most one listener; while it is null, fireFrameEvent drops every event.
	 */
	private ItBeanFrameListener listener;

	public ItBeanFrame() {
		//{{INIT_CONTROLS
		setLayout(new BorderLayout(0,0));
		// Goes through the overridden setVisible with false, so the frame is not moved to 50,50
		// here.
		setVisible(false);
		// This size is the client area only; addNotify later adds the window insets to it.
		setSize(800,540);
		splitterPanel1 = new SplitterPanel();
		try
		{
			// A vetoed change is ignored, and construction continues with the panel's current
			// setting.
			splitterPanel1.setEnforceMinDim(false);
		}
		catch (PropertyVetoException e)
		{

		}
		splitterPanel1.setBounds(0,0,640,417);
		add("Center",splitterPanel1);

		// The last argument is TextArea.SCROLLBARS_VERTICAL_ONLY.
		itBeanTextArea = new TextArea("",5,17,1);
		itBeanTextArea.setEditable(false);
		itBeanTextArea.setBounds(2,2,0,0);
		// Only a temporary home: the text area is added again to the bottom-left panel further
		// down, and AWT then removes it from this parent.
		splitterPanel1.add(itBeanTextArea);

		vcrControlButtonPanel1 = new  ControlButtonPanel();
		vcrControlButtonPanel1.setLayout(new GridLayout(1,1,0,0));
		vcrControlButtonPanel1.setBounds(0,417,640,23);
		add("South",vcrControlButtonPanel1);
		setTitle("ItBean Frame");

		// An empty blank menu goes in front of File, Options and Help and acts only as spacing in
		// the bar.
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
		blankMenu0 =new Menu("");
		mainMenuBar.add(blankMenu0);
		mainMenuBar.add(FileMenu);
		OptionsMenu = new Menu("  Opciones  ");
		languageMenu = new Menu("Languages");
		language1MenuItem = new CheckboxMenuItem("Englisch");
		language1MenuItem.setState(false);
                // The action commands "language1" to "language3" become the text of the 1014 event
                // sent by languageChanged.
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
		// No action command is set on the explanation items, so AWT's getActionCommand returns the
		// label ("Log", "Errors", "Debug"), and that becomes the text of the 1015 event.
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
		//}}
		languages = new CheckboxMenuItemGroup();
		// All three language items are registered with one CheckboxMenuItemGroup.
		languages.add(language1MenuItem);
		languages.add(language2MenuItem);
		languages.add(language3MenuItem);
		mainPanel = new MainPanel();
		parameterPanel = new ParameterPanel();
		splitterPanel1.setGapSizes(9);
		splitterPanel1.split(2);
		// The panels inside the splitter use null layouts, so each added child keeps its own
		// bounds and callers of the set...Component methods must size what they add. The bottom
		// panel is split again so the log and the parameters sit side by side.
		splitterPanel1.getTopPanel().setLayout(null);
		splitterPanel1.getTopPanel().add(mainPanel);
		splitterPanel1.getBottomPanel().split(1);
		splitterPanel1.getBottomRightPanel().setLayout(null);
		splitterPanel1.getBottomRightPanel().add(parameterPanel);
		splitterPanel1.getBottomLeftPanel().setLayout(null);
		splitterPanel1.getBottomLeftPanel().add(itBeanTextArea);


	        try {
	          splitterPanel1.setAllowDynamicMoving(true);
	        } catch( PropertyVetoException ex ) {
	        }
			//{{REGISTER_LISTENERS
		ItBeanWindowAdapter anItBeanWindowAdapter = new ItBeanWindowAdapter();
		// Closing the window only hides it through ItBeanFrame_hide; nothing is disposed and no
		// exit event is fired.
		addWindowListener(anItBeanWindowAdapter);
		ItBeanFrameAction litBeanFrameAction = new ItBeanFrameAction();
                itBeanOpen.addActionListener(litBeanFrameAction);
                itBeanAbout.addActionListener(litBeanFrameAction);
                itBeanSave.addActionListener(litBeanFrameAction);
                itBeanSaveAs.addActionListener(litBeanFrameAction);
                itBeanExit.addActionListener(litBeanFrameAction);
                itBeanGuidedTour.addActionListener(litBeanFrameAction);
                itBeanNew.addActionListener(litBeanFrameAction);
		// Control-panel buttons share the menu dispatcher and are told apart from menu items by
		// their source object.
		vcrControlButtonPanel1.addActionListener(litBeanFrameAction);
		ItBeanFrameItemAdapter litBeanFrameItemAdapter = new ItBeanFrameItemAdapter();
                language1MenuItem.addItemListener(litBeanFrameItemAdapter);
                language2MenuItem.addItemListener(litBeanFrameItemAdapter);
                language3MenuItem.addItemListener(litBeanFrameItemAdapter);
                checkboxMenuItem1.addItemListener(litBeanFrameItemAdapter);
                checkboxMenuItem2.addItemListener(litBeanFrameItemAdapter);
                checkboxMenuItem3.addItemListener(litBeanFrameItemAdapter);
		//}}
	}

	public ItBeanFrame(String title) {
		this();
		setTitle(title);
	}
	// Number of complexity levels


	public  void  setNumberOfLevels(int numberoflevels){
		// Delegates to the control panel, which keeps the level count; the frame stores none of
		// its own.
		vcrControlButtonPanel1.setNumberOfComplexityLevels(numberoflevels);
		}

	public int getNumberOfLevels(){
		return vcrControlButtonPanel1.getNumberOfComplexityLevels();
		}

	public void setVisible(boolean b) {

		// The frame moves back to 50,50 every time it is shown, so any earlier user placement is
		// lost when it is hidden and shown again.
		if (b) {
			setLocation(50, 50);
		}
		super.setVisible(b);
	}

	public void addNotify() {
		// Record the size of the window prior to calling parents addNotify.
		Dimension d = getSize();
		super.addNotify();

		// The flag makes the adjustment run once, even if addNotify is called again after
		// removeNotify.
		if (fComponentsAdjusted)
			return;

		// Adjust components according to the insets
                setSize(insets().left + insets().right + d.width, insets().top + insets().bottom + d.height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++) {
			Point p = components[i].getLocation();
			p.translate(insets().left, insets().top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}

	//{{DECLARE_MENUS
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

	//}}

	class ItBeanWindowAdapter extends WindowAdapter {
		/**
		 * Reacts only when the event comes from this frame.
		 */
		public void windowClosing(WindowEvent event) {
			Object object = event.getSource();
			if (object == ItBeanFrame.this)
				ItBeanFrame_hide();
		}
	}

	/**
	 * Reports to standard output and does not rethrow.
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
		// Builds a panel only when the field is null. The constructor always creates one, so
		// normally the existing panel is returned. If creation fails, the error is logged and the
		// field may stay null.
		if (vcrControlButtonPanel1 == null) {
			try {
				vcrControlButtonPanel1 = new ControlButtonPanel();
				vcrControlButtonPanel1.setName("ControlButtonPanel1");
				vcrControlButtonPanel1.setBounds(20, 375, 355, 35);
			} catch (Throwable exc) {
				handleException(exc);
			}
		}
		return vcrControlButtonPanel1;
	}


	/**
	 * Method to retrieve the current timer delay.
	 * @return the current timer delay period
	 */

	public int getStepDelayTime() {
		return vcrControlButtonPanel1.getTimerDelay();
	}

	/**
	 * Method to set the timer delay.
	 * @param newDelayTime The new timer delay period
	 */

	public void setStepDelayTime(int newDelayTime) {
		vcrControlButtonPanel1.setTimerDelay(newDelayTime);
	}



	void ItBeanFrame_hide() {
		setVisible(false);
	}
      /**
       * Routes each menu or control-panel action by comparing object identity with the known
       * sources. An action from any other source is ignored.
       */
      class ItBeanFrameAction implements ActionListener {
	    public void actionPerformed( ActionEvent e ) {
	      Object object = e.getSource();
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

	/**
	 * Two independent checks, because explanation items and language items send different event
	 * ids.
	 */
	class ItBeanFrameItemAdapter implements ItemListener {
	    public void itemStateChanged(ItemEvent e) {
	      Object source = e.getSource();
              if (source == checkboxMenuItem1 || source== checkboxMenuItem2||source== checkboxMenuItem3) {
		explanationChanged(e);
              }
              if (source == language1MenuItem || source== language2MenuItem||source== language3MenuItem) {
		languageChanged(e);
              }

	    }
	  }



	 /**
	  * Fires on both checking and unchecking, since AWT sends itemStateChanged for both. The
	  * ItemEvent's state is not passed on, so a listener must ask the menu item whether it is now
	  * checked.
	  */
	 void explanationChanged(ItemEvent e) {
    CheckboxMenuItem source = (CheckboxMenuItem)e.getSource();
    fireFrameEvent(new ItBeanFrameEvent(this, 1015,source.getActionCommand()));
      }

	void languageChanged(ItemEvent e) {
        CheckboxMenuItem source = (CheckboxMenuItem)e.getSource();
        fireFrameEvent(new ItBeanFrameEvent(this, 1014,source.getActionCommand()));

      }



	void itBeanNew_Action(ActionEvent event) {
	// New, Save, Guided Tour and Exit carry no data and only fire their event id: 1000, 1009, 1016
	// and 1011.
	fireFrameEvent(new ItBeanFrameEvent(this,1000));
	}

	void itBeanSave_Action(ActionEvent event) {
	fireFrameEvent(new ItBeanFrameEvent(this,1009));
	}

	void itBeanSaveAs_Action(ActionEvent event) {
	// FileDialog is modal, so show returns only after the user picks a file or cancels.
	FileDialog fd = new FileDialog(this, "Save As", FileDialog.SAVE);
        if(defaultDir != null)
        {
          fd.setDirectory(defaultDir);
        }
	fd.show();

        // On cancel getFile is null: no event is fired and defaultDir keeps its old value.
        if (fd.getFile() == null) return;
	defaultDir =  fd.getDirectory();
        // The event text is the chosen directory with the file name appended.
        fireFrameEvent(new ItBeanFrameEvent(this,1010,fd.getDirectory() + fd.getFile()));
	}

	void itBeanAbout_Action(ActionEvent event) {
	AboutDialog ad = new AboutDialog(this, true);
	ad.setVisible(true);

	// Fired only after setVisible on the dialog has returned.
	fireFrameEvent(new ItBeanFrameEvent(this,1017));
	}
        void itBeanGuidedTour_Action(ActionEvent event) {
	fireFrameEvent(new ItBeanFrameEvent(this,1016));
	}

	void itBeanExit_Action(ActionEvent event) {
	fireFrameEvent(new ItBeanFrameEvent(this,1011));
	}

	void itBeanOpen_Action(ActionEvent event) {

	URLDialog urlDialog = new URLDialog(this, "Enter URL");
	if(enteredURL != null)
        {
          urlDialog.setURL(enteredURL);
        }
        urlDialog.setSize(300,200);
	urlDialog.show();

	// A null URL from the dialog means nothing is stored and no event is fired.
	if (urlDialog.getURL()!= null)
        {
          enteredURL = urlDialog.getURL();
	  fireFrameEvent(new ItBeanFrameEvent(this,1008));
        }
}

	void vcrControlButtonPanel1_Action(ActionEvent event) {
		    // Maps each control-panel command string to an event id, for example "play" to 1002
		    // and "levelUp" to 1012. The event source is the control panel, not the frame, and an
		    // unknown command fires nothing.
		    if ("play".equals(event.getActionCommand()))
		{

		fireFrameEvent(new ItBeanFrameEvent(event.getSource(),1002,event.getActionCommand()));

		}
	     else if ("stop".equals(event.getActionCommand()))

		{

	     fireFrameEvent( new ItBeanFrameEvent( event.getSource(), 1001, event.getActionCommand()) );
		}
		else if ("forwards".equals(event.getActionCommand()))
		{
		fireFrameEvent( new ItBeanFrameEvent( event.getSource(), 1005, event.getActionCommand()) );
		}
	      else if ("backwards".equals(event.getActionCommand()))
		{
		fireFrameEvent( new ItBeanFrameEvent( event.getSource(), 1006, event.getActionCommand()) );

		}
	else if ("pause".equals(event.getActionCommand()))
		{
		fireFrameEvent( new ItBeanFrameEvent( event.getSource(), 1003, event.getActionCommand()) );

		}
		 else if ("hide".equals(event.getActionCommand()))
		    {
		fireFrameEvent( new ItBeanFrameEvent( event.getSource(), 1007, event.getActionCommand()) );
		    }
	     else if ("levelDown".equals(event.getActionCommand()))
		{
		fireFrameEvent( new ItBeanFrameEvent( event.getSource(), 1013, event.getActionCommand()) );

		}
	      else if ("levelUp".equals(event.getActionCommand()))
		{
		fireFrameEvent( new ItBeanFrameEvent( event.getSource(), 1012, event.getActionCommand()) );
		}
	}


	// Dispatches the event to the listener method matching its id
	private void fireFrameEvent(ItBeanFrameEvent e) {

	  if (listener == null)
	    return;

	  int id = e.getID();

	  // An id with no case here falls through the switch and reaches no listener method.
	  switch (id) {
	    case 1011:
	      listener.exit(e);
	      break;
	    case 1008:
	      listener.openURL(e);
	      break;
	    case 1009:
	      listener.save(e);
	      break;
	    case 1010:
	      listener.saveAs(e);
	      break;
	    case 1000:
	      listener.newFile(e);
	      break;
	    case 1001:
	      listener.stop(e);
	      break;
	    case 1002:
	      listener.play(e);
	      break;
	    case 1003:
	      listener.pause(e);
	      break;
	    case 1004:
	      listener.toBegin(e);
	      break;
	    case 1005:
	      listener.forwards(e);
	      break;
	    case 1006:
	      listener.backwards(e);
	      break;
	    case 1007:
	      listener.hide(e);
	      break;
	    case 1012:
	      listener.levelUp(e);
	      break;
	    case 1013:
	      listener.levelDown(e);
	      break;
            case 1014:
	      listener.languageChanged(e);
	      break;
	    case 1015:
	      listener.explanationChanged(e);
              break;
            case 1016:
	      listener.guidedTour(e);
	      break;

              case 1017:
	      listener.about(e);
	      break;

          }

    ;
  }
	/**
	 * Registering the same listener again changes nothing, and a null argument is ignored. Only a
	 * second, different listener causes the exception; it must call removeItBeanFrameListener with
	 * the current listener first.
	 */
	public synchronized void addItBeanFrameListener(ItBeanFrameListener l) throws TooManyListenersException {
	  if (listener != null && listener != l)
	    throw new TooManyListenersException("Already a listener registrated");

	  if (l != null)
	  listener = l;
	}

public synchronized void removeItBeanFrameListener(ItBeanFrameListener l) {
	  // A listener that is not the registered one is ignored.
	  if (listener == l) listener = null;
	}

// Methods giving access to the panels

public Component getTopComponent()
{
  // Returns the splitter's container, not MainPanel or any other child inside it.
  Component p = splitterPanel1.getTopPanel();

  return p;
}

public void setTopComponent(Component c)
{
  // Adds c beside what the panel already holds, MainPanel included, and replaces nothing. With the
  // null layout, c must already have its bounds.
  splitterPanel1.getTopPanel().add(c);
}

public Component getBottomRightComponent()
{
  return splitterPanel1.getBottomRightPanel();
}

public void setBottomRightComponent(Component c)
{
  splitterPanel1.getBottomRightPanel().add(c);
}

public Component getBottomLeftComponent()
{
  return splitterPanel1.getBottomLeftPanel();
}

public void setBottomLeftComponent(Component c)
{
  splitterPanel1.getBottomLeftPanel().add(c);
}

public void appendText(String text)
{
  // Text is appended exactly as given; callers supply their own line breaks.
  itBeanTextArea.append(text);
}

public void clearTextArea()
{
  itBeanTextArea.setText("");
}
public URL getEnteredURL()
{
  return enteredURL;
}

public void setEnteredULR(URL defaultURL)
{
  // Sets the URL the next Open dialog starts with, and what getEnteredURL returns until the user
  // accepts another.
  this.enteredURL = defaultURL;
}

public void setDefaultDir(String dir)
{
  defaultDir = dir;
}

public void setAboutMessage(String message)
{
  aboutMessage = message;
}

public int getComplexityLevel()
{
  // The complexity level lives in the control panel; the frame only passes it through.
  return vcrControlButtonPanel1.getComplexityLevel();
}

public void setComplexityLevel(int i)
{
  vcrControlButtonPanel1.setComplexityLevel(i);
}

public void enableButtons(boolean flag)
{
  vcrControlButtonPanel1.setEnabled(flag);
}

public void enableButtons(int buttonNr,boolean flag)
{
  // Enables or disables a single control button by its number, which the control panel interprets.
  vcrControlButtonPanel1.setEnabled(buttonNr,flag);
}





	public static void main(String args[]) {

		// Create a new instance of our application's frame, and make it visible.
		(new ItBeanFrame()).setVisible(true);
	}
}
