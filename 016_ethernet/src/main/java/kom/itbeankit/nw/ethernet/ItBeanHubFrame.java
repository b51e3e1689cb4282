/*
 * Builds and runs the window of an Ethernet hub simulation: a control button panel at the bottom,
 * the simulation panel from createEthernet on top, a message area at lower left and a parameter
 * panel at lower right, all inside a splitter. The constructor first lays the parts out in a
 * grid-bag panel, then moves them into the splitter and drops that panel. Clock ticks from the
 * control panel go to the simulation panel, whose messages return to the message area, while the
 * parameter controls call setters on the simulation panel. Menu commands become ItBeanFrameEvents
 * with numeric IDs that fireFrameEvent hands to one registered listener. The complexity level, 1
 * or 2, decides whether the simulation panel and some controls are enabled.
 */
package kom.itbeankit.nw.ethernet;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxMenuItem;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.net.URL;
import java.util.TooManyListenersException;

import kom.itbeankit.common.itbeanframe.CheckboxMenuItemGroup;
import kom.itbeankit.common.itbeanframe.ItBeanFrameEvent;
import kom.itbeankit.common.itbeanframe.ItBeanFrameListener;
import kom.itbeankit.common.itbeanframe.URLDialog;
import kom.itbeankit.common.message.MessageEvent;
import kom.itbeankit.common.message.MessageListener;
import kom.itbeankit.common.message.Messenger;
import kom.itbeankit.common.vcr.ClkEvent;
import kom.itbeankit.common.vcr.ClkListener;
import kom.itbeankit.common.vcr.ControlButtonPanel;

import symantec.itools.awt.HorizontalSlider;
import symantec.itools.awt.SplitterPanel;

public class ItBeanHubFrame extends Frame {
	// This bit of code gets the Motif-like window manager borders to look
	// correct.
	boolean fComponentsAdjusted = false;
	public void addNotify() {
		// Get the size of the window before it's packed
		Dimension size = getSize();

		// Record the result of addNotify
		super.addNotify();

		// If the components have already been adjusted, return
		if (fComponentsAdjusted)
			return;

		// Adjust components according to the insets etc
		setSize(insets().left + insets().right + size.width, insets().top + insets().bottom + size.height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++) {
			Point p = components[i].getLocation();
			p.translate(insets().left, insets().top);
			components[i].setLocation(p);
		}

		// Indicate that the components have been adjusted
		fComponentsAdjusted = true;
	}

	/**
	 * Prints a fixed marker line and the stack trace to standard output and returns without
	 * rethrowing.
	 */
	private void handleException(Throwable exception) {
		System.out.println("UNCAUGHT EXCEPTION in ItBeanFrame");
		exception.printStackTrace(System.out);
	}

	private ControlButtonPanel getControlButtonPanel1() {
		// Creates the panel only while vcr is still null; once the constructor has set vcr this
		// returns that instance unchanged. If construction throws, the error is printed and null
		// is returned.
		if (vcr == null) {
			try {
				vcr = new ControlButtonPanel();
				vcr.setName("ControlButtonPanel1");
				vcr.setBounds(20, 375, 355, 35);
			} catch (Throwable exception) {
				System.out.println("UNCAUGHT EXCEPTION in ItBeanFrame");
				exception.printStackTrace(System.out);
			}
		}
		return vcr;
	}

	/**
	 * Delegates to the control panel's timer, which the speed slider also sets through
	 * speedSlider_actionPerformed.
	 */
	public int getStepDelayTime() {
		return vcr.getTimerDelay();
	}

	public void setStepDelayTime(int delay) {
		vcr.setTimerDelay(delay);
	}

	/**
	 * Control button panel; its clock drives the simulation, and its action events reach both
	 * ItBeanFrameAction and SymAction.
	 */
	ControlButtonPanel vcr;
	Panel panel;
	Panel mainPanel;
	/**
	 * Simulation panel made by createEthernet; it receives every clock tick and parameter change
	 * and sends its messages to messenger.
	 */
	EthernetSuperClass ethernet;
	Panel parameterPanel;
	Label scenarioLabel;
	Choice scenarioChoice;
	Label protocolLabel;
	Choice protocolChoice;
	Label numberLabel;
	Choice numberChoice;
	Checkbox padFielsCheckbox;
	Label speedLabel;
	HorizontalSlider speedSlider;
	Button clearTextButton;
	Button resetEffButton;
	Panel textPanel;
	/**
	 * Message area; built inside textPanel and then moved into the splitter's bottom-left panel.
	 */
	Messenger messenger;
	/**
	 * Starting directory of the Save As dialog; null leaves the dialog's own default, and each
	 * confirmed save replaces it.
	 */
	private String defaultDir;
	private String aboutMessage;
	/**
	 * Last URL confirmed in the Open dialog; it prefills the next dialog and is what getEnteredURL
	 * returns, since the open event itself carries no URL.
	 */
	private URL enteredURL;
	/**
	 * The single listener; while it is null fireFrameEvent drops every event.
	 */
	private ItBeanFrameListener listener;

	/**
	 * Starts at 1 to match the disabled controls set at the end of the constructor; levelUp and
	 * levelDown change it by one.
	 */
	protected int actualComplexityLevel = 1;

	MenuBar mainMenuBar;
	Menu FileMenu;
	MenuItem itBeanNew;
	MenuItem itBeanOpen; //may open a file or an URL
	MenuItem itBeanSave;
	MenuItem itBeanSaveAs;
	MenuItem itBeanExit;
	Menu OptionsMenu;
	Menu languageMenu;
	CheckboxMenuItem language1MenuItem;
	CheckboxMenuItem language2MenuItem;
	CheckboxMenuItem language3MenuItem;
	Menu ExplanationMenu;
	CheckboxMenuItem checkboxMenuItem1;
	CheckboxMenuItem checkboxMenuItem2;
	CheckboxMenuItem checkboxMenuItem3;
	Menu helpMenu;
	MenuItem itBeanGuidedTour;
	MenuItem itBeanAbout;
	public CheckboxMenuItemGroup languages;
	/**
	 * Final container of the main parts, replacing panel in the frame's center; paint reads the
	 * sizes of its subpanels.
	 */
	SplitterPanel splitterPanel1;
	public ItBeanHubFrame() {
		setLayout(new BorderLayout(0, 0));
		setVisible(false);
		setSize(629, 526);
		setFont(new Font("Dialog", Font.PLAIN, 12));
		setForeground(new Color(0));
		setBackground(new Color(16777215));
		vcr = new ControlButtonPanel();
		vcr.setNumberOfComplexityLevels(2);
		// The delay starts at 1000 whatever the slider shows, because the slider only changes the
		// delay when it fires an action.
		vcr.setTimerDelay(1000);
		// PLAY runs the clock only while the timer is in use.
		vcr.setTimerInUse(true);
		vcr.setLayout(new GridLayout(1, 1, 0, 0));
		vcr.setBounds(0, 503, 629, 23);
		add("South", vcr);
		panel = new Panel();
		GridBagLayout layout0 = new GridBagLayout();
		panel.setLayout(layout0);
		panel.setBounds(0, 0, 629, 503);
		// panel is only a staging layout: the splitter later takes the same Center slot, and panel
		// is then removed.
		add("Center", panel);
		mainPanel = new Panel();
		mainPanel.setLayout(new BorderLayout(0, 0));
		mainPanel.setBounds(0, 0, 630, 340);
		GridBagConstraints gbc;
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		// A gridwidth of 0 is GridBagConstraints.REMAINDER, so mainPanel ends row 0 and the next
		// components go to row 1.
		gbc.gridwidth = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(0, 0, 0, 0);
		((GridBagLayout) panel.getLayout()).setConstraints(mainPanel, gbc);
		panel.add(mainPanel);
		// The factory call lets a subclass supply a different simulation panel; here it yields a
		// Hubap.
		ethernet = createEthernet();
		ethernet.setLayout(new BorderLayout(0, 0));
		ethernet.setBounds(0, 0, 630, 340);
		mainPanel.add("Center", ethernet);
		parameterPanel = new Panel();
		GridBagLayout layout1 = new GridBagLayout();
		parameterPanel.setLayout(layout1);
		parameterPanel.setBounds(398, 340, 232, 163);
		parameterPanel.setBackground(new Color(12632256));
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(0, 0, 0, 0);
		((GridBagLayout) panel.getLayout()).setConstraints(parameterPanel, gbc);
		panel.add(parameterPanel);
		parameterPanel.setCursor(new Cursor(Cursor.HAND_CURSOR));
		scenarioLabel = new Label("Scenario");
		scenarioLabel.setBounds(5, 1, 87, 23);
		gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(0, 5, 0, 5);
		((GridBagLayout) parameterPanel.getLayout()).setConstraints(scenarioLabel, gbc);
		parameterPanel.add(scenarioLabel);
		scenarioChoice = new Choice();
		// Item order matters: scenarioChoice_ItemStateChanged passes the selected index to
		// setScenario.
		scenarioChoice.addItem("None");
		scenarioChoice.addItem("Normal Operation");
		scenarioChoice.addItem("Collision");
		try {
			scenarioChoice.select(0);
		} catch (IllegalArgumentException e) {
		}
		scenarioChoice.setBounds(102, 2, 125, 21);
		gbc = new GridBagConstraints();
		gbc.gridwidth = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(0, 5, 0, 5);
		((GridBagLayout) parameterPanel.getLayout()).setConstraints(scenarioChoice, gbc);
		parameterPanel.add(scenarioChoice);
		protocolLabel = new Label("Protocol");
		protocolLabel.setBounds(5, 24, 87, 23);
		gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(0, 5, 0, 5);
		((GridBagLayout) parameterPanel.getLayout()).setConstraints(protocolLabel, gbc);
		parameterPanel.add(protocolLabel);
		protocolChoice = new Choice();
		// protocolChoice_ItemStateChanged maps index 0 and 1 to algorithm class names in this
		// order.
		protocolChoice.addItem("1-persistent CSMA");
		protocolChoice.addItem("nonpersistent CSMA");
		try {
			protocolChoice.select(0);
		} catch (IllegalArgumentException e) {
		}
		protocolChoice.setBounds(102, 25, 125, 21);
		gbc = new GridBagConstraints();
		gbc.gridwidth = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(0, 5, 0, 5);
		((GridBagLayout) parameterPanel.getLayout()).setConstraints(protocolChoice, gbc);
		parameterPanel.add(protocolChoice);
		numberLabel = new Label("Number of Hosts");
		numberLabel.setBounds(5, 47, 87, 23);
		gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(0, 5, 0, 5);
		((GridBagLayout) parameterPanel.getLayout()).setConstraints(numberLabel, gbc);
		parameterPanel.add(numberLabel);
		numberChoice = new Choice();
		// Items must stay numeric, since they are parsed with Integer.parseInt, and index 0 must
		// stay 6 because scenarioChoice_ItemStateChanged selects index 0 together with
		// setNumOfHosts(6).
		numberChoice.addItem("6");
		numberChoice.addItem("3");
		try {
			numberChoice.select(0);
		} catch (IllegalArgumentException e) {
		}
		numberChoice.setBounds(102, 48, 125, 21);
		gbc = new GridBagConstraints();
		gbc.gridwidth = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(0, 5, 0, 5);
		((GridBagLayout) parameterPanel.getLayout()).setConstraints(numberChoice, gbc);
		parameterPanel.add(numberChoice);
		padFielsCheckbox = new Checkbox("Use pad field for short frames");
		padFielsCheckbox.setBounds(5, 70, 222, 23);
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridwidth = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(0, 5, 0, 5);
		((GridBagLayout) parameterPanel.getLayout()).setConstraints(padFielsCheckbox, gbc);
		parameterPanel.add(padFielsCheckbox);
		speedLabel = new Label("Animation Speed");
		speedLabel.setBounds(5, 104, 92, 23);
		gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 5, 0, 0);
		((GridBagLayout) parameterPanel.getLayout()).setConstraints(speedLabel, gbc);
		parameterPanel.add(speedLabel);
		speedSlider = new HorizontalSlider();
		try {
			// Each slider setter declares a PropertyVetoException, which is ignored here; the
			// range 100 to 1500 bounds the delay computed in speedSlider_actionPerformed.
			speedSlider.setMaxValue(1500);
		} catch (PropertyVetoException e) {
		}
		try {
			speedSlider.setMinValue(100);
		} catch (PropertyVetoException e) {
		}
		try {
			speedSlider.setValue(1300);
		} catch (PropertyVetoException e) {
		}
		try {
			speedSlider.setTickFreq(200);
		} catch (PropertyVetoException e) {
		}
		try {
			speedSlider.setTickStyle(0);
		} catch (PropertyVetoException e) {
		}
		speedSlider.setBounds(102, 93, 125, 40);
		gbc = new GridBagConstraints();
		gbc.gridwidth = 0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(0, 5, 5, 5);
		((GridBagLayout) parameterPanel.getLayout()).setConstraints(speedSlider, gbc);
		parameterPanel.add(speedSlider);
		clearTextButton = new Button();
		clearTextButton.setLabel("clear text area");
		clearTextButton.setBounds(5, 138, 87, 23);
		clearTextButton.setBackground(new Color(12632256));
		gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 5, 0, 5);
		((GridBagLayout) parameterPanel.getLayout()).setConstraints(clearTextButton, gbc);
		parameterPanel.add(clearTextButton);
		resetEffButton = new Button();
		resetEffButton.setLabel("reset efficiency");
		resetEffButton.setBounds(117, 138, 95, 23);
		resetEffButton.setBackground(new Color(12632256));
		gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 5, 0, 5);
		((GridBagLayout) parameterPanel.getLayout()).setConstraints(resetEffButton, gbc);
		parameterPanel.add(resetEffButton);
		textPanel = new Panel();
		textPanel.setLayout(new BorderLayout(0, 0));
		textPanel.setBounds(0, 340, 398, 163);
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(0, 0, 0, 0);
		((GridBagLayout) panel.getLayout()).setConstraints(textPanel, gbc);
		panel.add(textPanel);
		messenger = new Messenger();
		messenger.setBounds(0, 0, 398, 163);
		textPanel.add("Center", messenger);
		messenger.setCursor(new Cursor(Cursor.TEXT_CURSOR));
		setTitle("ItBean Ethernet Frame");
		vcr.setEnabled(7001, false);
		vcr.setEnabled(7004, false);
		mainMenuBar = new MenuBar();
		FileMenu = new Menu("  File  ");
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
		mainMenuBar.add(FileMenu);
		OptionsMenu = new Menu("  Options  ");
		languageMenu = new Menu("Languages");
		language1MenuItem = new CheckboxMenuItem("Englisch");
		language1MenuItem.setState(false);
		languageMenu.add(language1MenuItem);
		language2MenuItem = new CheckboxMenuItem("Deutsch");
		language2MenuItem.setState(false);
		languageMenu.add(language2MenuItem);
		language3MenuItem = new CheckboxMenuItem("Spanisch");
		language3MenuItem.setState(false);
		languageMenu.add(language3MenuItem);
		OptionsMenu.add(languageMenu);
		ExplanationMenu = new Menu("Explanation");
		checkboxMenuItem1 = new CheckboxMenuItem("Log");
		// Log starts checked and the other explanation items unchecked; toggling any of them is
		// forwarded as event 1015.
		checkboxMenuItem1.setState(true);
		ExplanationMenu.add(checkboxMenuItem1);
		checkboxMenuItem2 = new CheckboxMenuItem("Errors");
		checkboxMenuItem2.setState(false);
		ExplanationMenu.add(checkboxMenuItem2);
		checkboxMenuItem3 = new CheckboxMenuItem("Debug");
		checkboxMenuItem3.setState(false);
		ExplanationMenu.add(checkboxMenuItem3);
		OptionsMenu.add(ExplanationMenu);
		mainMenuBar.add(OptionsMenu);
		helpMenu = new Menu("  Help  ");
		itBeanGuidedTour = new MenuItem("Guided Tour");
		helpMenu.add(itBeanGuidedTour);
		itBeanAbout = new MenuItem("About");
		helpMenu.add(itBeanAbout);
		mainMenuBar.add(helpMenu);
		setMenuBar(mainMenuBar);
		languages = new CheckboxMenuItemGroup();
		languages.add(language1MenuItem);
		languages.add(language2MenuItem);
		languages.add(language3MenuItem);

		// After the two split calls the code uses a top panel and a bottom panel divided into left
		// and right. Adding mainPanel, parameterPanel and messenger there takes each out of its
		// earlier parent, as an AWT component has only one parent.
		splitterPanel1 = new SplitterPanel();
		splitterPanel1.setBounds(0, 0, 640, 417);
		add("Center", splitterPanel1);
		splitterPanel1.setGapSizes(9);
		splitterPanel1.split(2);
		splitterPanel1.getBottomPanel().split(1);
		splitterPanel1.getBottomRightPanel().setLayout(new BorderLayout(0, 0));
		splitterPanel1.getBottomRightPanel().add("Center", parameterPanel);
		splitterPanel1.getTopPanel().setLayout(new BorderLayout(0, 0));
		splitterPanel1.getTopPanel().add("Center", mainPanel);
		splitterPanel1.getBottomLeftPanel().setLayout(new BorderLayout(0, 0));
		splitterPanel1.getBottomLeftPanel().add("Center", messenger);

		// panel now holds only the emptied textPanel and has already lost the Center slot to the
		// splitter, so removing it leaves vcr and the splitter as the frame's children.
		remove(panel);

		// These four calls give the same control state as setComplexityLevel(1), without its reset
		// and setScenario calls.
		ethernet.setEnabled(false);
		padFielsCheckbox.setEnabled(false);
		numberLabel.setEnabled(false);
		numberChoice.setEnabled(false);

		messenger.setText("Please choose a scenario and your desired\nprotocol and press PLAY or STEP to see the\nscenario continuous or step-by-step respectively.");
		addWindowListener(new ItBeanWindowAdapter(this));
		// Sym2 routes the menu items and the stop command of vcr; action0 also listens to vcr for
		// the level commands, so every vcr action event reaches both handlers.
		ItBeanFrameAction Sym2 = new ItBeanFrameAction();
		itBeanOpen.addActionListener(Sym2);
		itBeanAbout.addActionListener(Sym2);
		itBeanSave.addActionListener(Sym2);
		itBeanSaveAs.addActionListener(Sym2);
		itBeanExit.addActionListener(Sym2);
		itBeanGuidedTour.addActionListener(Sym2);
		itBeanNew.addActionListener(Sym2);
		vcr.addActionListener(Sym2);
		ItBeanFrameItemAdapter Sym3 = new ItBeanFrameItemAdapter();
		language1MenuItem.addItemListener(Sym3);
		language2MenuItem.addItemListener(Sym3);
		language3MenuItem.addItemListener(Sym3);
		checkboxMenuItem1.addItemListener(Sym3);

		checkboxMenuItem2.addItemListener(Sym3);

		checkboxMenuItem3.addItemListener(Sym3);
		// Each clock tick from vcr is forwarded to ethernet.clkReceived through vcr_clkReceived.
		SymClk clk = new SymClk();
		vcr.addClkListener(clk);
		SymMessage deliverMessage0 = new SymMessage();
		// Messages from ethernet pass through ethernet1_deliverMessage into messenger.
		ethernet.addMessageListener(deliverMessage0);
		SymAction action0 = new SymAction();
		clearTextButton.addActionListener(action0);
		resetEffButton.addActionListener(action0);
		SymItem item15 = new SymItem();
		padFielsCheckbox.addItemListener(item15);
		protocolChoice.addItemListener(item15);
		numberChoice.addItemListener(item15);
		scenarioChoice.addItemListener(item15);
		speedSlider.addActionListener(action0);
		vcr.addActionListener(action0);
	}
	public void paint (Graphics g) {
		super.paint(g);
		// Runs on each repaint so the two parts follow the splitter: messenger takes the
		// bottom-left panel's bounds, and parameterPanel fills the bottom-right panel from its
		// origin.
		messenger.setBounds(splitterPanel1.getBottomLeftPanel().getBounds());
		parameterPanel.setBounds(0,0,splitterPanel1.getBottomRightPanel().getSize().width,splitterPanel1.getBottomRightPanel().getSize().height);
	}

	/**
	 * The panel that the frame drives: the hub here.
	 */
	EthernetSuperClass createEthernet() {
		// Called once from the constructor; a subclass override runs before that subclass's own
		// field initialisers, so it must not rely on them.
		return new Hubap();
	}

	public ItBeanHubFrame(String title) {
		this();
		setTitle(title);
	}

	//! Set the number of levels.
	public void setNumberOfLevels(int levels) {
		vcr.setNumberOfComplexityLevels(levels);
	}

	//! Get the number of levels.
	public int getNumberOfLevels() {
		return vcr.getNumberOfComplexityLevels();
	}

	//! Show/hide the frame.
	public void setVisible(boolean b) {
		// Showing always moves the frame to (50, 50) first, so a frame hidden by closing reappears
		// there; hiding leaves the location alone.
		if (b)
			setLocation(50, 50);
		super.setVisible(b);
	}

	void ItBeanFrame_hide() {
		// Used by the window adapter on close: the frame is only hidden, not disposed, and no exit
		// event is fired.
		setVisible(false);
	}

	void explanationChanged(ItemEvent event) { // zum Weiterreichen des Events an den Beobachter
		// The payload is the item's action command, which in AWT is the label when no command was
		// set, such as Log or Debug.
		MenuItem menuItem = (CheckboxMenuItem) event.getSource();
		fireFrameEvent(new ItBeanFrameEvent(this, 1015, menuItem.getActionCommand()));
	}

	void languageChanged(ItemEvent event) { // zum Weiterreichen des Events an den Beobachter
		// Fires on both check and uncheck, since the event's state is not examined.
		MenuItem menuItem = (CheckboxMenuItem) event.getSource();
		fireFrameEvent(new ItBeanFrameEvent(this, 1014, menuItem.getActionCommand()));
	}

	//! Do some sort of action when the New menu item is pressed.
	//! This method calls newFile() on the registered
	//! listener object.
	void itBeanNew_Action(ActionEvent event) { // zum Weiterreichen des New-Events an den Beobachter
		fireFrameEvent(new ItBeanFrameEvent(this, 1000));
	}

	//! Do some sort of action when the Save menu item is pressed.
	//! This method passes on the save command to the registered listener.
	void itBeanSave_Action(ActionEvent event) // zum Weiterreichen des Events an den Beobachter
	{
		fireFrameEvent(new ItBeanFrameEvent(this, 1009));
	}

	//! Do some sort of action when the Save As menu-item is pressed.
	//! This method will bring up a File Save dialog box and then
	//! pass the chosen path on to the registered listener.
	void itBeanSaveAs_Action(ActionEvent event) {
		FileDialog fileDialog = new FileDialog(this, "Save As", FileDialog.SAVE);
		if (defaultDir != null)
			fileDialog.setDirectory(defaultDir);
		// FileDialog is modal, so show returns when the user closes it; a null file name means
		// cancel and leaves defaultDir and the listener untouched. Otherwise the payload is
		// directory plus file name, e.g. dir/ and net.txt give dir/net.txt.
		fileDialog.show();
		if (fileDialog.getFile() == null) {
			return;
		}
		defaultDir = fileDialog.getDirectory();
		fireFrameEvent(new ItBeanFrameEvent(this, 1010, "" + fileDialog.getDirectory() + fileDialog.getFile()));
	}

	void itBeanAbout_Action(ActionEvent event) {
	}

	//! Do some action when the Tour Menu Item has been pressed.
	void itBeanGuidedTour_Action(ActionEvent event) // zum Weiterreichen des Events an den Beobachter
	{
		fireFrameEvent(new ItBeanFrameEvent(this, 1016));
	}

	//! Do some sort of action when the Exit menu item is pressed.
	//! This method passes on the exit command to the
	//! registered listener.
	void itBeanExit_Action(ActionEvent event) // zum Weiterreichen des Events an den Beobachter
	{
		fireFrameEvent(new ItBeanFrameEvent(this, 1011));
	}

	//! This is used to open a file.
	//! Uses a AWT URLDialog to ask the user for an URL,
	//! then calls the listener to process the file.
	void itBeanOpen_Action(ActionEvent event) // zum Weiterreichen des Events an den Beobachter
	{
		// The dialog starts with the last confirmed URL; if it yields null nothing changes,
		// otherwise the URL is stored and event 1008 fires, whose handler can read it through
		// getEnteredURL.
		URLDialog dialog = new URLDialog(this, "Enter URL");
		if (enteredURL != null)
			dialog.setURL(enteredURL);
		dialog.setSize(300, 200);
		dialog.show();
		if (dialog.getURL() == null)
			return;

		enteredURL = dialog.getURL();
		fireFrameEvent(new ItBeanFrameEvent(this, 1008));

	}

	void vcrControlButtonPanel1_Action(ActionEvent event) {
		// stop resets the simulation and shows None again; Choice.select fires no ItemEvent, so
		// scenarioChoice_ItemStateChanged and setScenario do not run here.
		if ("stop".equals(event.getActionCommand()) == true) {
			ethernet.reset();
			scenarioChoice.select(0);
		}
	}

	private void fireFrameEvent(ItBeanFrameEvent event) {
		// Without a registered listener every event is dropped. IDs 1000 to 1017 each map to one
		// listener method, and any other ID is ignored.
		if (listener == null)
			return;
		switch (event.getID()) {
		case 1000 :
			listener.newFile(event);
			break;
		case 1001 :
			listener.stop(event);
			break;
		case 1002 :
			listener.play(event);
			break;
		case 1003 :
			listener.pause(event);
			break;
		case 1004 :
			listener.toBegin(event);
			break;
		case 1005 :
			listener.forwards(event);
			break;
		case 1006 :
			listener.backwards(event);
			break;
		case 1007 :
			listener.hide(event);
			break;
		case 1008 :
			listener.openURL(event);
			break;
		case 1009 :
			listener.save(event);
			break;
		case 1010 :
			listener.saveAs(event);
			break;
		case 1011 :
			listener.exit(event);
			break;
		case 1012 :
			listener.levelUp(event);
			break;
		case 1013 :
			listener.levelDown(event);
			break;
		case 1014 :
			listener.languageChanged(event); // subject notifiziert seine
			// Beobachter
			break;
		case 1015 :
			listener.explanationChanged(event); // subject notifiziert
			// seine Beobachter
			break;
		case 1016 :
			listener.guidedTour(event);
			break;
		case 1017 :
			listener.about(event);
			break;
		}
	}

	//! Registers the single ItBeanFrameListener of this frame.
	//! As soon as the ItBeanFrame is going to do anything it will
	//! let the registered ItBeanFrameListener know.
	//! Registering a second, different listener throws a
	//! TooManyListenersException.
	public synchronized void addItBeanFrameListener(ItBeanFrameListener listener) throws TooManyListenersException {
		// Only one listener is kept: registering the same object again changes nothing, and a
		// different object, null included, throws while one is set. null is ignored when none is
		// set, so only removeItBeanFrameListener clears the slot.
		if ((this.listener != null) && this.listener != listener)
			throw new TooManyListenersException("Already a listener registrated");
		if (listener != null)
			this.listener = listener;
	}

	public synchronized void removeItBeanFrameListener(ItBeanFrameListener oldListener) {
		// Clears the slot only when given the registered object; any other argument leaves it in
		// place.
		if (listener == oldListener)
			listener = null;
	}

	public Component getTopComponent() {
		// Returns the splitter's subpanel, not the component added to it.
		return splitterPanel1.getTopPanel();
	}

	public void setTopComponent(Component component) {
		// The subpanel has a BorderLayout, so add without a constraint puts the component in the
		// center slot; the earlier center child, mainPanel at first, stays in the panel.
		splitterPanel1.getTopPanel().add(component);
	}

	public Component getBottomRightComponent() {
		return splitterPanel1.getBottomRightPanel();
	}

	public void setBottomRightComponent(Component component) {
		// Same center-slot rule; parameterPanel is the first center child, and paint keeps
		// resizing it to fill this panel.
		splitterPanel1.getBottomRightPanel().add(component);
	}

	public Component getBottomLeftComponent() {
		return splitterPanel1.getBottomLeftPanel();
	}

	public void setBottomLeftComponent(Component component) {
		// Same center-slot rule; messenger is the first center child, and paint keeps setting its
		// bounds.
		splitterPanel1.getBottomLeftPanel().add(component);
	}

	public void appendText(String text) {
		// Appends to the area that also shows the ethernet messages; clearTextButton empties it.
		messenger.append(text);
	}

	public URL getEnteredURL() {
		return enteredURL;
	}

	public void setEnteredULR(URL url) {
		// Sets the URL the next Open dialog starts with; it stays until the user confirms another
		// one.
		enteredURL = url;
	}

	public void setDefaultDir(String dflt) {
		// Starting directory for the next Save As; replaced after each confirmed save.
		defaultDir = dflt;
	}

	public void setAboutMessage(String about) {
		aboutMessage = about;
	}

	static public void main(String[] args) {
		// Builds the frame and shows it at (50, 50); closing the window only hides it.
		new ItBeanHubFrame().setVisible(true);
	}

	static class ItBeanWindowAdapter extends WindowAdapter {
		private ItBeanHubFrame adaptee;
		public void windowClosing(WindowEvent event) {
			Object object = event.getSource();
			// Compares the source with the frame it was made for, so only that window's closing
			// hides it.
			if (object == adaptee)
				adaptee.ItBeanFrame_hide();
		}
		ItBeanWindowAdapter(ItBeanHubFrame adaptee) {
			this.adaptee = adaptee;
		}
	}

	class ItBeanFrameAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			// Dispatches by source identity; a vcr event lands in vcrControlButtonPanel1_Action,
			// which acts only on stop.
			if (object == itBeanNew)
				itBeanNew_Action(event);
			else if (object == itBeanOpen)
				itBeanOpen_Action(event);
			else if (object == itBeanAbout)
				itBeanAbout_Action(event);
			else if (object == itBeanExit)
				itBeanExit_Action(event);
			else if (object == itBeanSave)
				itBeanSave_Action(event);
			else if (object == itBeanSaveAs)
				itBeanSaveAs_Action(event);
			else if (object == itBeanGuidedTour)
				itBeanGuidedTour_Action(event);
			else if (object == vcr)
				vcrControlButtonPanel1_Action(event);
		}
	}

	class ItBeanFrameItemAdapter implements ItemListener {
		public void itemStateChanged(ItemEvent event) {
			Object object = event.getSource();
			// The two checks are separate ifs, but a source matches at most one group, so each
			// event yields at most one frame event.
			if (object == checkboxMenuItem1 || object == checkboxMenuItem2 || object == checkboxMenuItem3) {
				explanationChanged(event);
			}
			if (object == language1MenuItem || object == language2MenuItem || object == language3MenuItem) {
				languageChanged(event);
			}
		}
	}

	class SymClk implements ClkListener {
		public void clkReceived(ClkEvent event) {
			Object object = event.getSource();
			// Ticks from any other source are ignored.
			if (object == vcr)
				vcr_clkReceived(event);
		}
	}

	class SymMessage implements MessageListener {
		public void deliverMessage(MessageEvent event) {
			Object object = event.getSource();
			if (object == ethernet)
				ethernet1_deliverMessage(event);
		}
	}

	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			// vcr events reach this listener as well as ItBeanFrameAction; here only the level
			// commands matter.
			if (object == clearTextButton)
				clearTextButton_ActionPerformed(event);
			else if (object == resetEffButton)
				resetEffButton_ActionPerformed(event);
			else if (object == speedSlider)
				speedSlider_actionPerformed(event);
			else if (object == vcr)
				vcr_actionPerformed(event);
		}
	}

	class SymItem implements ItemListener {
		public void itemStateChanged(ItemEvent event) {
			Object object = event.getSource();
			if (object == padFielsCheckbox)
				padFielsCheckbox_ItemStateChanged(event);
			else if (object == protocolChoice)
				protocolChoice_ItemStateChanged(event);
			else if (object == numberChoice)
				numberChoice_ItemStateChanged(event);
			else if (object == scenarioChoice)
				scenarioChoice_ItemStateChanged(event);
		}
	}

	void vcr_clkReceived(ClkEvent event) {
		// Passes the tick on unchanged; the frame keeps no simulation state of its own.
		ethernet.clkReceived(event);
	}

	void ethernet1_deliverMessage(MessageEvent event) {
		messenger.deliverMessage(event);
	}

	void clearTextButton_ActionPerformed(ActionEvent event) {
		// Only the message area is emptied; ethernet is not reset.
		messenger.setText("");
	}

	void resetEffButton_ActionPerformed(ActionEvent event) {
		ethernet.resetDataSize();

	}

	void padFielsCheckbox_ItemStateChanged(ItemEvent event) {
		// Sends the checkbox state after the change; the checkbox is enabled only at level 2.
		ethernet.setUsePadField(padFielsCheckbox.getState());

	}

	void protocolChoice_ItemStateChanged(ItemEvent event) {
		// Index 0 and 1 follow the item order set in the constructor and any other index changes
		// nothing; the algorithm is named by its fully qualified class name.
		int x = protocolChoice.getSelectedIndex();
		if (x == 0)
			ethernet.setAlgorithm("kom.itbeankit.nw.ethernet.OnePersistentAlgorithm");
		else if (x == 1)
			ethernet.setAlgorithm("kom.itbeankit.nw.ethernet.NonPersistentAlgorithm");

	}

	void numberChoice_ItemStateChanged(ItemEvent event) {
		try {
			// The items are 6 and 3, so this passes 6 or 3; any exception from parsing or the
			// setter is swallowed.
			ethernet.setNumOfHosts(Integer.parseInt(numberChoice.getSelectedItem()));
		} catch (Exception e) {
		}

	}

	void scenarioChoice_ItemStateChanged(ItemEvent event) {
		// Any scenario other than None forces six hosts: index 0 of numberChoice is 6, and since
		// select fires no item event, setNumOfHosts(6) is called directly. None keeps the current
		// host count.
		if (scenarioChoice.getSelectedIndex() != 0) {
			numberChoice.select(0);
			ethernet.setNumOfHosts(6);
		}
		// The index goes straight through: 0 for None, 1 for Normal Operation, 2 for Collision.
		ethernet.setScenario(scenarioChoice.getSelectedIndex());

	}

	/**
	 * The delay is 3000 minus the slider value; with the range 100 to 1500 this yields 2900 down
	 * to 1500, e.g. 1300 gives 1700.
	 */
	void speedSlider_actionPerformed(ActionEvent event) {
		// a higher slider value means a shorter step delay
		vcr.setTimerDelay(3000 - speedSlider.getValue());

	}

	/**
	 * Handles the level buttons of the control button panel by
	 * switching to the next lower or higher complexity level.
	 */
	void vcr_actionPerformed(ActionEvent event) {

		// Neither command is clamped here: at level 1, levelDown calls setComplexityLevel(0),
		// which stores 0 and resets ethernet but matches no case.
		if ("levelDown".equals(event.getActionCommand()) == true) {

			setComplexityLevel(actualComplexityLevel - 1);
		} else if ("levelUp".equals(event.getActionCommand()) == true) {
			setComplexityLevel(actualComplexityLevel + 1);
		}

	}

	public void setComplexityLevel(int level) {
		// The level is stored and ethernet reset before the switch, so even a level outside 1 and
		// 2 takes effect that far.
		actualComplexityLevel = level;
		ethernet.reset();
		// Level 1 disables the simulation panel and the pad and host controls, while level 2
		// enables them and posts an explanation to messenger; both return to scenario None.
		switch (level) {
		case 1 :
			ethernet.setEnabled(false);
			padFielsCheckbox.setEnabled(false);
			numberLabel.setEnabled(false);
			numberChoice.setEnabled(false);
			try {
				scenarioChoice.select(0);
			} catch (IllegalArgumentException e) {
			}
			// select fires no ItemEvent, so the scenario must also be set on ethernet directly.
			ethernet.setScenario(0);
			break;
		case 2 :
			ethernet.setEnabled(true);
			padFielsCheckbox.setEnabled(true);
			numberLabel.setEnabled(true);
			numberChoice.setEnabled(true);
			try {
				scenarioChoice.select(0);
			} catch (IllegalArgumentException e) {
			}
			ethernet.setScenario(0);
			messenger.deliverMessage(
				new MessageEvent(this, 702, 710, "Level 2", "In this level you can click on each host to define its function. Using this option you can build your own scenarios."));
			break;
		}
	}

	public int getComplexityLevel() {
		return actualComplexityLevel;
	}
}
