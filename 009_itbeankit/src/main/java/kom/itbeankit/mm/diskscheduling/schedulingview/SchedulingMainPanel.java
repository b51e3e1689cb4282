/*
 * Builds the disk-scheduling view: a graph area on the left and, on the right, a column of ten
 * deadline spinners, a column of ten track fields and a disabled text area, all placed with
 * GridBagLayout. Edits in the spinners and fields go to two controller adapters that are given
 * this panel, and fireMainPanelEvent routes deadline and track events to the one registered
 * MainPanelListener. Graphs live in seven numbered slots; addSchedulingGraph and
 * removeSchedulingGraphs keep a running count that sets the grid shape of the graph area, while
 * setSchedulingGraph shows one graph above a buffer text panel. Timebase, axis labels, paint and
 * reset calls are passed to every filled slot. The search parameter picks which input columns are
 * shown, and the user level, applied only when other subjects are allowed, locks or unlocks the
 * inputs and clears the graph area.
 */
package kom.itbeankit.mm.diskscheduling.schedulingview;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.beans.PropertyVetoException;
import java.util.TooManyListenersException;

import kom.itbeankit.mm.diskscheduling.schedulingcontroller.MainPanelDeadlineAdapter;
import kom.itbeankit.mm.diskscheduling.schedulingcontroller.MainPanelEvent;
import kom.itbeankit.mm.diskscheduling.schedulingcontroller.MainPanelListener;
import kom.itbeankit.mm.diskscheduling.schedulingcontroller.MainPanelTrackAdapter;

import symantec.itools.awt.util.spinner.NumericSpinner;

public class SchedulingMainPanel extends Panel {

	/**
	 * Only one listener is held at a time; addMainPanelListener refuses a second, different one.
	 */
	private MainPanelListener listener;
	/**
	 * Count of graphs placed on GraphPanel; addSchedulingGraph and removeSchedulingGraphs turn it
	 * into the grid shape, while setSchedulingGraph and changeUserLevel set it to 1 or 0 directly.
	 */
	private int AlgorithmNumber;
	/**
	 * Seven slots indexed by the x given to addSchedulingGraph; every loop in this class skips
	 * empty slots, and slot 0 is also the slot setSchedulingGraph uses.
	 */
	private SchedulingGraph[] schedulingGraph = new SchedulingGraph[7];
	/**
	 * Created only by setSchedulingGraph and null until then, which resetAlgorithm tolerates but
	 * setBufferValues does not.
	 */
	private SchedulingTextPanel schedulingTextPanel;

	protected int UserLevel;
	/**
	 * Read only by changeUserLevel; while false, setUserLevel stores the level but changes no
	 * controls.
	 */
	protected boolean OtherSubjectsAreAllowed = false;
	/**
	 * Starting value handed to each graph as it is created, and to every filled slot by
	 * setTimebase.
	 */
	protected int Timebase = 200;
	/**
	 * Holds the value last given to setSearchParameter; it starts at 0, the hide-all case, but the
	 * columns stay visible until that setter actually runs.
	 */
	protected int SearchParameter;

	/**
	 * Holds the graphs; its GridLayout is replaced each time graphs are added or removed.
	 */
	Panel GraphPanel;
	public Label DeadlineLabel;
	NumericSpinner Deadline1Spinner;
	NumericSpinner Deadline2Spinner;
	NumericSpinner Deadline3Spinner;
	NumericSpinner Deadline4Spinner;
	NumericSpinner Deadline5Spinner;
	NumericSpinner Deadline6Spinner;
	NumericSpinner Deadline7Spinner;
	NumericSpinner Deadline8Spinner;
	NumericSpinner Deadline9Spinner;
	NumericSpinner Deadline10Spinner;
	public Label TrackLabel;
	TextField Track1Edit;
	TextField Track2Edit;
	TextField Track3Edit;
	TextField Track4Edit;
	TextField Track5Edit;
	TextField Track6Edit;
	TextField Track7Edit;
	TextField Track8Edit;
	TextField Track9Edit;
	TextField Track10Edit;
	/**
	 * Disabled text area placed under both input columns; changeUserLevel shows or hides it.
	 */
	public TextArea ExplainLabel;

	public SchedulingMainPanel() {
		// Starts at user level 1; since other subjects are not yet allowed, that level changes no
		// controls here.
		this(0x01);
	}

	/**
	 * Builds the controls, wires the listeners and names the rows, then stores the level. The flag
	 * OtherSubjectsAreAllowed is still false at this point, so changeUserLevel leaves the controls
	 * exactly as built.
	 */
	public SchedulingMainPanel(int userLevel) {
		//{{INIT_CONTROLS
		setLayout(new GridBagLayout());
		// The setSize and setBounds values are only starting sizes; once GridBagLayout lays the
		// panel out it sets every child's bounds from the constraints.
		setSize(693,329);
		GraphPanel = new Panel();
		GraphPanel.setLayout(new GridLayout(1,1,0,0));
		GraphPanel.setBounds(0,0,496,329);
		GridBagConstraints gbc2 = new GridBagConstraints();
		gbc2.gridx = 0;
		gbc2.gridy = 0;
		// Spanning all 13 rows with weight 1 in both directions gives the graph area all spare
		// space; the side controls have no weight and keep their preferred sizes.
		gbc2.gridheight = 13;
		gbc2.weightx = 1.0;
		gbc2.weighty = 1.0;
		gbc2.fill = GridBagConstraints.BOTH;
		gbc2.insets = new Insets(0, 0, 0, 0);
		// The ipadx and ipady values add 465 and 306 pixels to the size the layout gives the graph
		// area, so it cannot shrink below that padding.
		gbc2.ipadx = 465;
		gbc2.ipady = 306;
		((GridBagLayout)getLayout()).setConstraints(GraphPanel, gbc2);
		add(GraphPanel);
		DeadlineLabel = new Label("Deadline:");
		DeadlineLabel.setBounds(513,12,96,24);
		DeadlineLabel.setFont(new Font("Dialog", Font.BOLD, 14));
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 0;
		// Spanning columns 1 and 2 lets the heading sit over the spinner column; no control is
		// placed in column 2 on its own.
		gbc.gridwidth = 2;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(12, 17, 0, 0);
		gbc.ipadx = 16;
		((GridBagLayout)getLayout()).setConstraints(DeadlineLabel, gbc);
		add(DeadlineLabel);
		Deadline1Spinner = new NumericSpinner();
		Deadline1Spinner.setBounds(513,36,60,24);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 17, 0, 0);
		gbc.ipadx = 16;
		// A negative ipady makes each spinner 2 pixels shorter than its preferred height.
		gbc.ipady = -2;
		((GridBagLayout)getLayout()).setConstraints(Deadline1Spinner, gbc);
		add(Deadline1Spinner);
		Deadline1Spinner.setCursor(new Cursor(Cursor.HAND_CURSOR));
		Deadline2Spinner = new NumericSpinner();
		Deadline2Spinner.setBounds(513,60,60,24);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 2;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 17, 0, 0);
		gbc.ipadx = 16;
		gbc.ipady = -2;
		((GridBagLayout)getLayout()).setConstraints(Deadline2Spinner, gbc);
		add(Deadline2Spinner);
		Deadline2Spinner.setCursor(new Cursor(Cursor.HAND_CURSOR));
		Deadline3Spinner = new NumericSpinner();
		Deadline3Spinner.setBounds(513,84,60,24);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 3;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 17, 0, 0);
		gbc.ipadx = 16;
		gbc.ipady = -2;
		((GridBagLayout)getLayout()).setConstraints(Deadline3Spinner, gbc);
		add(Deadline3Spinner);
		Deadline3Spinner.setCursor(new Cursor(Cursor.HAND_CURSOR));
		Deadline4Spinner = new NumericSpinner();
		Deadline4Spinner.setBounds(513,108,60,24);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 4;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 17, 0, 0);
		gbc.ipadx = 16;
		gbc.ipady = -2;
		((GridBagLayout)getLayout()).setConstraints(Deadline4Spinner, gbc);
		add(Deadline4Spinner);
		Deadline4Spinner.setCursor(new Cursor(Cursor.HAND_CURSOR));
		Deadline5Spinner = new NumericSpinner();
		Deadline5Spinner.setBounds(513,132,60,24);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 5;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 17, 0, 0);
		gbc.ipadx = 16;
		gbc.ipady = -2;
		((GridBagLayout)getLayout()).setConstraints(Deadline5Spinner, gbc);
		add(Deadline5Spinner);
		Deadline5Spinner.setCursor(new Cursor(Cursor.HAND_CURSOR));
		Deadline6Spinner = new NumericSpinner();
		Deadline6Spinner.setBounds(513,156,60,24);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 6;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 17, 0, 0);
		gbc.ipadx = 16;
		gbc.ipady = -2;
		((GridBagLayout)getLayout()).setConstraints(Deadline6Spinner, gbc);
		add(Deadline6Spinner);
		Deadline6Spinner.setCursor(new Cursor(Cursor.HAND_CURSOR));
		Deadline7Spinner = new NumericSpinner();
		Deadline7Spinner.setBounds(513,180,60,24);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 7;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 17, 0, 0);
		gbc.ipadx = 16;
		gbc.ipady = -2;
		((GridBagLayout)getLayout()).setConstraints(Deadline7Spinner, gbc);
		add(Deadline7Spinner);
		Deadline7Spinner.setCursor(new Cursor(Cursor.HAND_CURSOR));
		Deadline8Spinner = new NumericSpinner();
		Deadline8Spinner.setBounds(513,204,60,24);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 8;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 17, 0, 0);
		gbc.ipadx = 16;
		gbc.ipady = -2;
		((GridBagLayout)getLayout()).setConstraints(Deadline8Spinner, gbc);
		add(Deadline8Spinner);
		Deadline8Spinner.setCursor(new Cursor(Cursor.HAND_CURSOR));
		Deadline9Spinner = new NumericSpinner();
		Deadline9Spinner.setBounds(513,228,60,24);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 9;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 17, 0, 0);
		gbc.ipadx = 16;
		gbc.ipady = -2;
		((GridBagLayout)getLayout()).setConstraints(Deadline9Spinner, gbc);
		add(Deadline9Spinner);
		Deadline9Spinner.setCursor(new Cursor(Cursor.HAND_CURSOR));
		Deadline10Spinner = new NumericSpinner();
		Deadline10Spinner.setBounds(513,252,60,24);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 10;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 17, 0, 0);
		gbc.ipadx = 16;
		gbc.ipady = -2;
		((GridBagLayout)getLayout()).setConstraints(Deadline10Spinner, gbc);
		add(Deadline10Spinner);
		Deadline10Spinner.setCursor(new Cursor(Cursor.HAND_CURSOR));
		TrackLabel = new Label("Track:");
		TrackLabel.setBounds(621,12,72,24);
		TrackLabel.setFont(new Font("Dialog", Font.BOLD, 14));
		gbc = new GridBagConstraints();
		gbc.gridx = 3;
		gbc.gridy = 0;
		gbc.gridwidth = 2;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(12, 12, 0, 0);
		gbc.ipadx = 16;
		((GridBagLayout)getLayout()).setConstraints(TrackLabel, gbc);
		add(TrackLabel);
		Track1Edit = new TextField();
		Track1Edit.setBounds(621,36,48,24);
		gbc = new GridBagConstraints();
		gbc.gridx = 3;
		gbc.gridy = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 12, 0, 0);
		// Track fields get 24 extra pixels of width and 1 of height over their preferred size.
		gbc.ipadx = 24;
		gbc.ipady = 1;
		((GridBagLayout)getLayout()).setConstraints(Track1Edit, gbc);
		add(Track1Edit);
		Track1Edit.setCursor(new Cursor(Cursor.HAND_CURSOR));
		Track2Edit = new TextField();
		Track2Edit.setBounds(621,60,48,24);
		gbc = new GridBagConstraints();
		gbc.gridx = 3;
		gbc.gridy = 2;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 12, 0, 0);
		gbc.ipadx = 24;
		gbc.ipady = 1;
		((GridBagLayout)getLayout()).setConstraints(Track2Edit, gbc);
		add(Track2Edit);
		Track2Edit.setCursor(new Cursor(Cursor.HAND_CURSOR));
		Track3Edit = new TextField();
		Track3Edit.setBounds(621,84,48,24);
		gbc = new GridBagConstraints();
		gbc.gridx = 3;
		gbc.gridy = 3;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 12, 0, 0);
		gbc.ipadx = 24;
		gbc.ipady = 1;
		((GridBagLayout)getLayout()).setConstraints(Track3Edit, gbc);
		add(Track3Edit);
		Track3Edit.setCursor(new Cursor(Cursor.HAND_CURSOR));
		Track4Edit = new TextField();
		Track4Edit.setBounds(621,108,48,24);
		gbc = new GridBagConstraints();
		gbc.gridx = 3;
		gbc.gridy = 4;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 12, 0, 0);
		gbc.ipadx = 24;
		gbc.ipady = 1;
		((GridBagLayout)getLayout()).setConstraints(Track4Edit, gbc);
		add(Track4Edit);
		Track4Edit.setCursor(new Cursor(Cursor.HAND_CURSOR));
		Track5Edit = new TextField();
		Track5Edit.setBounds(621,132,48,24);
		gbc = new GridBagConstraints();
		gbc.gridx = 3;
		gbc.gridy = 5;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 12, 0, 0);
		gbc.ipadx = 24;
		gbc.ipady = 1;
		((GridBagLayout)getLayout()).setConstraints(Track5Edit, gbc);
		add(Track5Edit);
		Track5Edit.setCursor(new Cursor(Cursor.HAND_CURSOR));
		Track6Edit = new TextField();
		Track6Edit.setBounds(621,156,48,24);
		gbc = new GridBagConstraints();
		gbc.gridx = 3;
		gbc.gridy = 6;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 12, 0, 0);
		gbc.ipadx = 24;
		gbc.ipady = 1;
		((GridBagLayout)getLayout()).setConstraints(Track6Edit, gbc);
		add(Track6Edit);
		Track6Edit.setCursor(new Cursor(Cursor.HAND_CURSOR));
		Track7Edit = new TextField();
		Track7Edit.setBounds(621,180,48,24);
		gbc = new GridBagConstraints();
		gbc.gridx = 3;
		gbc.gridy = 7;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 12, 0, 0);
		gbc.ipadx = 24;
		gbc.ipady = 1;
		((GridBagLayout)getLayout()).setConstraints(Track7Edit, gbc);
		add(Track7Edit);
		Track7Edit.setCursor(new Cursor(Cursor.HAND_CURSOR));
		Track8Edit = new TextField();
		Track8Edit.setBounds(621,204,48,24);
		gbc = new GridBagConstraints();
		gbc.gridx = 3;
		gbc.gridy = 8;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 12, 0, 0);
		gbc.ipadx = 24;
		gbc.ipady = 1;
		((GridBagLayout)getLayout()).setConstraints(Track8Edit, gbc);
		add(Track8Edit);
		Track8Edit.setCursor(new Cursor(Cursor.HAND_CURSOR));
		Track9Edit = new TextField();
		Track9Edit.setBounds(621,228,48,24);
		gbc = new GridBagConstraints();
		gbc.gridx = 3;
		gbc.gridy = 9;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 12, 0, 0);
		gbc.ipadx = 24;
		gbc.ipady = 1;
		((GridBagLayout)getLayout()).setConstraints(Track9Edit, gbc);
		add(Track9Edit);
		Track9Edit.setCursor(new Cursor(Cursor.HAND_CURSOR));
		Track10Edit = new TextField();
		Track10Edit.setBounds(621,252,48,24);
		gbc = new GridBagConstraints();
		gbc.gridx = 3;
		gbc.gridy = 10;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 12, 0, 0);
		gbc.ipadx = 24;
		gbc.ipady = 1;
		((GridBagLayout)getLayout()).setConstraints(Track10Edit, gbc);
		add(Track10Edit);
		Track10Edit.setCursor(new Cursor(Cursor.HAND_CURSOR));
		// Two rows, ten columns, no scrollbars; disabled so the user cannot type into it.
		ExplainLabel = new TextArea("", 2, 10, TextArea.SCROLLBARS_NONE);
		ExplainLabel.setBounds(513,288,180,48);
		ExplainLabel.setEnabled(false);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 11;
		gbc.gridwidth = 4;
		// Rows 11 and 12 across columns 1 to 4 put the text under both input columns, anchored at
		// the top left.
		gbc.gridheight = 2;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(12, 17, 1, 0);
		gbc.ipadx = 48;
		((GridBagLayout)getLayout()).setConstraints(ExplainLabel, gbc);
		add(ExplainLabel);
		//}}

		MainPanelDeadlineAdapter spin = new MainPanelDeadlineAdapter(this);
		Deadline1Spinner.addPropertyChangeListener(spin);
		Deadline2Spinner.addPropertyChangeListener(spin);
		Deadline3Spinner.addPropertyChangeListener(spin);
		Deadline4Spinner.addPropertyChangeListener(spin);
		Deadline5Spinner.addPropertyChangeListener(spin);
		Deadline6Spinner.addPropertyChangeListener(spin);
		Deadline7Spinner.addPropertyChangeListener(spin);
		Deadline8Spinner.addPropertyChangeListener(spin);
		Deadline9Spinner.addPropertyChangeListener(spin);
		Deadline10Spinner.addPropertyChangeListener(spin);

		MainPanelTrackAdapter textTrack = new MainPanelTrackAdapter(this);
		Track1Edit.addTextListener(textTrack);
		Track2Edit.addTextListener(textTrack);
		Track3Edit.addTextListener(textTrack);
		Track4Edit.addTextListener(textTrack);
		Track5Edit.addTextListener(textTrack);
		Track6Edit.addTextListener(textTrack);
		Track7Edit.addTextListener(textTrack);
		Track8Edit.addTextListener(textTrack);
		Track9Edit.addTextListener(textTrack);
		Track10Edit.addTextListener(textTrack);

		// The controller tells the rows apart by these names.
		NumericSpinner[] deadline = {Deadline1Spinner, Deadline2Spinner, Deadline3Spinner, Deadline4Spinner,
			Deadline5Spinner, Deadline6Spinner, Deadline7Spinner, Deadline8Spinner, Deadline9Spinner, Deadline10Spinner};
		TextField[] track = {Track1Edit, Track2Edit, Track3Edit, Track4Edit, Track5Edit,
			Track6Edit, Track7Edit, Track8Edit, Track9Edit, Track10Edit};
		// Row i gets spinner name panel(4+2i) and track name textfield(12+i): row 0 is panel4 and
		// textfield12, row 1 is panel6 and textfield13, row 9 is panel22 and textfield21.
		for (int i = 0; i < 10; i++) {
			deadline[i].setName("panel" + (4 + 2 * i));
			track[i].setName("textfield" + (12 + i));
		}

		// Runs after every control exists, because changeUserLevel may touch the inputs, the text
		// area and GraphPanel.
		setUserLevel(userLevel);
	}

	/**
	 * Returns the current User-Level
	 */
	public int getUserLevel() {
		return UserLevel;
	}

	/**
	 * Sets the User-Level to the given value
	 */
	public void setUserLevel(int i) {
		// The level is stored before changeUserLevel reads it; whether anything else changes
		// depends on OtherSubjectsAreAllowed.
		UserLevel = i;
		changeUserLevel();
		repaint();
	}

	/**
	 * Returns true if other Subjects are allowed
	 */
	public boolean isOtherSubjectsAreAllowed() {
		return OtherSubjectsAreAllowed;
	}

	/**
	 * If Other Subjects are allowed, the GUI of this subject changes
	 */
	public void setOtherSubjectsAreAllowed(boolean b) {
		// Only the flag changes here; the controls follow it the next time setUserLevel runs.
		OtherSubjectsAreAllowed = b;
	}

	/**
	 * Returns the current Timebase
	 */
	public int getTimebase() {
		return Timebase;
	}

	/**
	 * Sets the Timebase to the given Value
	 */
	public void setTimebase(int i) {
		Timebase = i;
		// Graphs added later read Timebase when they are created, so only the current slots need
		// the update.
		for (int x=0; x<7; x++) {
			if(schedulingGraph[x] != null) {
				schedulingGraph[x].setTimebase(Timebase);
			}
		}
	}

	/**
	 * Returns the current Search-Parameter
	 */
	public int getSearchParameter() {
		return SearchParameter;
	}

	/**
	 * Sets the Search-Parameter to the given Value
	 */
	public void setSearchParameter(int i) {
		SearchParameter = i;
		// 1 shows only the track column, 2 shows both columns, and any other value, 0 included,
		// hides both. Enabled state is left alone; that belongs to the user level.
		switch(SearchParameter) {
			case 1:
				this.setDeadlineGUI(false);
				this.setTrackGUI(true);
				break;
			case 2:
				this.setDeadlineGUI(true);
				this.setTrackGUI(true);
				break;
			default:
				this.setDeadlineGUI(false);
				this.setTrackGUI(false);
				break;
		}
		// Shown or hidden fields change the layout.
		validate();
		repaint();
	}

	/**
	 * Initialize the GUI Elements with the given values
	 */
	public void initializeBean(int[] deadlines, int[] tracks) {
		// Both arrays need at least ten entries, index k filling row k+1. The spinners share one
		// try, so a PropertyVetoException from one spinner leaves it and the later spinners
		// unchanged, while the track fields are still written.
		try {
			Deadline1Spinner.setCurrent(deadlines[0]);
			Deadline2Spinner.setCurrent(deadlines[1]);
			Deadline3Spinner.setCurrent(deadlines[2]);
			Deadline4Spinner.setCurrent(deadlines[3]);
			Deadline5Spinner.setCurrent(deadlines[4]);
			Deadline6Spinner.setCurrent(deadlines[5]);
			Deadline7Spinner.setCurrent(deadlines[6]);
			Deadline8Spinner.setCurrent(deadlines[7]);
			Deadline9Spinner.setCurrent(deadlines[8]);
			Deadline10Spinner.setCurrent(deadlines[9]);
		}
		catch(PropertyVetoException pve) { }

		Track1Edit.setText(String.valueOf(tracks[0]));
		Track2Edit.setText(String.valueOf(tracks[1]));
		Track3Edit.setText(String.valueOf(tracks[2]));
		Track4Edit.setText(String.valueOf(tracks[3]));
		Track5Edit.setText(String.valueOf(tracks[4]));
		Track6Edit.setText(String.valueOf(tracks[5]));
		Track7Edit.setText(String.valueOf(tracks[6]));
		Track8Edit.setText(String.valueOf(tracks[7]));
		Track9Edit.setText(String.valueOf(tracks[8]));
		Track10Edit.setText(String.valueOf(tracks[9]));
	}

	/**
	 * Adds a Graph Component from type algorithm and number x
	 */

	public void addSchedulingGraph(String algorithm, int x) {
		// The graph is created by class name through reflection; a failure is printed to
		// System.err and not thrown to the caller.
		try {
			String name = "kom.itbeankit.mm.diskscheduling.schedulingview.SchedulingGraph";
			schedulingGraph[x] = (SchedulingGraph)Class.forName(name).newInstance();
		}
		catch (Exception e) {
			System.err.println("Exception: ");
			System.err.println(e);
		}
		schedulingGraph[x].setAlgorithm(algorithm);
		// The count still excludes the new graph here. With n graphs before the add, rows are
		// (n+2)/2; since rows is never 0, GridLayout derives columns from rows and component count
		// and ignores the second value. n=0 gives 1x1, n=1 gives one row of 2, n=2 gives 2 rows so
		// 3 graphs sit 2x2, n=4 gives 3 rows for 5 graphs.
		GraphPanel.setLayout(new GridLayout((AlgorithmNumber+2)/2,((AlgorithmNumber+2)%2)+1));
		GraphPanel.add(schedulingGraph[x]);
		schedulingGraph[x].setTimebase(Timebase);
		GraphPanel.repaint();
		repaint();
		validate();
		AlgorithmNumber++;
	}

	/**
	 * Removes the Graph Component with number x from the MainPanel
	 */
	public void removeSchedulingGraphs(int x) {
		try {
			// The decrement sits inside the try, so an empty slot, where remove throws
			// NullPointerException, leaves the count as it was.
			GraphPanel.remove(schedulingGraph[x]);
			AlgorithmNumber--;
		}
		catch (NullPointerException npe) {
		}
		// Same formula, now with the count after removal: going from 3 graphs to 2 gives (2+2)/2 =
		// 2 rows, so the remaining two stack vertically, while adding the second graph had placed
		// them in one row.
		GraphPanel.setLayout(new GridLayout((AlgorithmNumber+2)/2,((AlgorithmNumber+2)%2)+1));
		GraphPanel.repaint();
		validate();
		// The slot is cleared last so later loops over the slots skip it.
		schedulingGraph[x] = null;
	}

	/**
	 * Shows a single Scheduling Graph together with the buffer text panel
	 */
	public void setSchedulingGraph(String algorithm, int number, int block) {
		// Clears slot 0 and the text panel first; slots 1 to 6 are not touched.
		removeSchedulingGraph();

		try {
			String name = "kom.itbeankit.mm.diskscheduling.schedulingview.SchedulingGraph";
			schedulingGraph[0] = (SchedulingGraph)Class.forName(name).newInstance();
			name = "kom.itbeankit.mm.diskscheduling.schedulingview.SchedulingTextPanel";
			schedulingTextPanel = (SchedulingTextPanel)Class.forName(name).newInstance();
		}
		catch (Exception e) {
			System.err.println("Exception: ");
			System.err.println(e);
		}
		schedulingGraph[0].setAlgorithm(algorithm);
		schedulingGraph[0].setScalingSize(1.36f);
		// number becomes the buffer width and block the buffer count, passed through unchanged.
		schedulingTextPanel.setBufferWidth(number);
		schedulingTextPanel.setBufferNumber(block);
		// Two rows of one column: the graph on top and the text panel below, in add order.
		GraphPanel.setLayout(new GridLayout(2,1));
		GraphPanel.add(schedulingGraph[0]);
		GraphPanel.add(schedulingTextPanel);
		schedulingGraph[0].setTimebase(Timebase);
		// Disabled, so the text panel takes no user input.
		schedulingTextPanel.setEnabled(false);
		GraphPanel.repaint();
		validate();
		// Counted as one graph; the text panel is not counted.
		AlgorithmNumber = 1;
	}

	/**
	 * Removes the current Scheduling-Graph from the MainPanel
	 */
	public void removeSchedulingGraph() {
		try {
			GraphPanel.remove(schedulingGraph[0]);
			GraphPanel.remove(schedulingTextPanel);
		}
		catch (NullPointerException npe) {
		}
		GraphPanel.repaint();
		validate();
		// The count and slot 0 are reset even when nothing was removed; schedulingTextPanel keeps
		// its reference, so resetAlgorithm can still reach it.
		AlgorithmNumber = 0;
		schedulingGraph[0] = null;
	}

	/**
	 * Passes the given values to the Scheduling Graphs
	 */
	public void paintAlgorithm(int[][] i, boolean active) {
		// Row i[x] goes to the graph in slot x, so the outer array needs an entry at each filled
		// slot index, up to index 6.
		for (int x=0; x<7; x++) {
			if(schedulingGraph[x] != null) {
				schedulingGraph[x].function(i[x], active);
			}
		}
	}

	/**
	 * Resets all Scheduling Graphs and the Textpanel-Buffers
	 */
	public void resetAlgorithm() {
		for (int x=0; x<7; x++) {
			if(schedulingGraph[x] != null) {
				schedulingGraph[x].resetFunction();
			}
		}
		// Before setSchedulingGraph has run there is no text panel; the NullPointerException is
		// caught so the graphs are still reset and the panel repainted.
		try {
			schedulingTextPanel.resetBuffers();
		}
		catch (NullPointerException nPE) {

		}
		repaint();
	}

	/**
	 * Sets the Language Interface
	 */
	public void changeLanguage(String XLabelLanguage, String YLabelLanguage) {
		for (int x=0; x<7; x++) {
			if(schedulingGraph[x] != null) {
				// XLabel and YLabel are written straight into each graph's fields, so each graph
				// is asked to repaint explicitly.
				schedulingGraph[x].XLabel = XLabelLanguage;
				schedulingGraph[x].YLabel = YLabelLanguage;
				schedulingGraph[x].repaint();
			}
		}
	}

	/**
	 * Sets the Values of the Textpanel-Buffers
	 */
	public void setBufferValues(int buffer, short[] values) {
		// Precondition: setSchedulingGraph must have created the text panel first, or the
		// NullPointerException reaches the caller.
		schedulingTextPanel.setBufferText(buffer, values);
	}

	/**
	 * Adds a MainPanelListener to this Object
	 */
	public void addMainPanelListener(MainPanelListener mpl)
		throws TooManyListenersException {
			// Unicast: registering the current listener again is a no-op, a null argument is
			// ignored, and a different listener while one is held throws.
			if (listener != null && listener != mpl)
				throw new TooManyListenersException("Already a MainPanelListener registrated");
			if (mpl != null)
				listener = mpl;
	}

	/**
	 * Removes the MainPanelListener from this Object
	 */
	public void removeMainPanelListener(MainPanelListener mpl) {
		// Only the held listener clears the slot; passing any other object changes nothing.
		if (listener == mpl)
			listener = null;
	}

	/**
	 * Fires MainPanel dispatched Events to the attached MainPanelListener
	 */
	public void fireMainPanelEvent(MainPanelEvent e) {
		// Id 1101 routes to changeDeadline and 1102 to changeTrack; any other id is dropped, and
		// with no listener nothing happens. The event is read before the listener check, so e must
		// not be null.
		int id = e.getID();
		if (listener == null)
			return;
		switch(id) {
			// deadline changed
			case 1101:
				listener.changeDeadline(e);
				break;
			// track changed
			case 1102:
				listener.changeTrack(e);
				break;
		}
	}

	/**
	 * Acts only when other subjects are allowed. Level 1 locks the inputs and removes every graph;
	 * level 3 unlocks the inputs and removes only slot 0 and the text panel; any other level
	 * unlocks the inputs and removes everything. The array slots are emptied in each case.
	 */
	private void changeUserLevel() {
		if(OtherSubjectsAreAllowed) {
			switch(UserLevel) {
				case 1:
					// Inputs are locked but stay visible: spinners are disabled and track fields
					// become read-only.
					setGUIEnabled(false);
					for (int x=0; x<7; x++) {
						try {
							GraphPanel.remove(schedulingGraph[x]);
						}
						catch (NullPointerException npe) {
						}
					}
					try {
						GraphPanel.remove(schedulingTextPanel);
						validate();
					}
					catch (NullPointerException npe) {
					}
					AlgorithmNumber = 0;
					// The explain text is shown at level 1 and at every level except 3.
					ExplainLabel.setVisible(true);
					validate();
					break;
				case 3:
					setGUIEnabled(true);
					try {
						GraphPanel.remove(schedulingGraph[0]);
						GraphPanel.remove(schedulingTextPanel);
					}
					catch (NullPointerException npe) {
					}
					AlgorithmNumber = 0;
					// Level 3 is the only case that hides the explain text.
					ExplainLabel.setVisible(false);
					validate();
					break;
				default:
					setGUIEnabled(true);
					for (int x=0; x<7; x++) {
						try {
							GraphPanel.remove(schedulingGraph[x]);
						}
						catch (NullPointerException npe) {
						}
					}
					try {
						GraphPanel.remove(schedulingTextPanel);
					}
					catch (NullPointerException npe) {
					}
					AlgorithmNumber = 0;
					ExplainLabel.setVisible(true);
					validate();
					break;
			}
			// The count is 0 now, so the slots are emptied too.
			java.util.Arrays.fill(schedulingGraph, null);
		}
	}

	/**
	 * Toggles the track heading and all ten fields together; the caller must validate afterwards
	 * for the layout to change, as setSearchParameter does.
	 */
	private void setTrackGUI(boolean b) {
		TrackLabel.setVisible(b);
		Track1Edit.setVisible(b);
		Track2Edit.setVisible(b);
		Track3Edit.setVisible(b);
		Track4Edit.setVisible(b);
		Track5Edit.setVisible(b);
		Track6Edit.setVisible(b);
		Track7Edit.setVisible(b);
		Track8Edit.setVisible(b);
		Track9Edit.setVisible(b);
		Track10Edit.setVisible(b);
	}

	/**
	 * Same for the deadline heading and the ten spinners; visibility only, enabled state is
	 * untouched.
	 */
	private void setDeadlineGUI(boolean b) {
		DeadlineLabel.setVisible(b);
		Deadline1Spinner.setVisible(b);
		Deadline2Spinner.setVisible(b);
		Deadline3Spinner.setVisible(b);
		Deadline4Spinner.setVisible(b);
		Deadline5Spinner.setVisible(b);
		Deadline6Spinner.setVisible(b);
		Deadline7Spinner.setVisible(b);
		Deadline8Spinner.setVisible(b);
		Deadline9Spinner.setVisible(b);
		Deadline10Spinner.setVisible(b);
	}

	/**
	 * Spinners are disabled, while track fields only become non-editable, so they keep their text
	 * but reject typing; headings and visibility stay as they are.
	 */
	private void setGUIEnabled(boolean b) {
			Deadline1Spinner.setEnabled(b);
			Deadline2Spinner.setEnabled(b);
			Deadline3Spinner.setEnabled(b);
			Deadline4Spinner.setEnabled(b);
			Deadline5Spinner.setEnabled(b);
			Deadline6Spinner.setEnabled(b);
			Deadline7Spinner.setEnabled(b);
			Deadline8Spinner.setEnabled(b);
			Deadline9Spinner.setEnabled(b);
			Deadline10Spinner.setEnabled(b);
			Track1Edit.setEditable(b);
			Track2Edit.setEditable(b);
			Track3Edit.setEditable(b);
			Track4Edit.setEditable(b);
			Track5Edit.setEditable(b);
			Track6Edit.setEditable(b);
			Track7Edit.setEditable(b);
			Track8Edit.setEditable(b);
			Track9Edit.setEditable(b);
			Track10Edit.setEditable(b);
	}

}
