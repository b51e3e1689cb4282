/*
 * Builds an AWT control panel for a disk-scheduling simulation and passes user changes on to one
 * listener. The constructor places rotation radio buttons, timebase and seek/read spinners, an
 * animation slider and seven algorithm checkboxes in a GridBagLayout grid. It then attaches one
 * adapter object per control kind from the controller package, each given this panel.
 * fireDataPanelEvent forwards an event to the single registered DataPanelListener, chosen by its
 * event ID. The user level decides whether the algorithm checkboxes share a radio group, and the
 * DiskParameter flag enables or disables the rotation and seek/read controls.
 */
package kom.itbeankit.mm.diskscheduling.schedulingview;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.beans.PropertyVetoException;
import java.util.TooManyListenersException;

import kom.itbeankit.mm.diskscheduling.schedulingcontroller.DataPanelAlgorithmAdapter;
import kom.itbeankit.mm.diskscheduling.schedulingcontroller.DataPanelAnimationAdapter;
import kom.itbeankit.mm.diskscheduling.schedulingcontroller.DataPanelEvent;
import kom.itbeankit.mm.diskscheduling.schedulingcontroller.DataPanelListener;
import kom.itbeankit.mm.diskscheduling.schedulingcontroller.DataPanelRotationAdapter;
import kom.itbeankit.mm.diskscheduling.schedulingcontroller.DataPanelSeekReadAdapter;
import kom.itbeankit.mm.diskscheduling.schedulingcontroller.DataPanelTimebaseAdapter;

import symantec.itools.awt.HorizontalSlider;
import symantec.itools.awt.util.spinner.NumericSpinner;

/*******************************************************
 * Panel with the rotation, seek/read, timebase,
 * animation and algorithm settings of the simulation.
 *******************************************************/

public class SchedulingDataPanel extends Panel
{
  // class fields
  private DataPanelListener listener;

  /** Defines the current user-level.
   *  At levels 3 and 4 the algorithm checkboxes are not
   *  grouped, so several algorithms can be selected.
   */
  // Fields:
  protected int UserLevel;

  /**
   * Starts false, but the constructor never calls setDiskParameter, so the rotation and seek/read
   * controls begin enabled until a caller sets the flag.
   */
  protected boolean DiskParameter;

  // Rotation
  public Label RotationLabel;
  Checkbox Rotation54;
  /**
   * Radio group for the four rotation checkboxes, so exactly one can be checked; Rotation120 is
   * created checked and is the initial choice.
   */
  CheckboxGroup RotationGroup;
  Checkbox Rotation72;
  Checkbox Rotation102;
  Checkbox Rotation120;

  // Seek/Read
  public Label SeekReadLabel;
  NumericSpinner SeekReadSP;

  // Timebase
  public Label TimebaseLabel;
  NumericSpinner TimebaseSpinner;

  // Animation
  public Label AnimationLabel;
  public Label AnimSpeedHigh;
  public Label AnimSpeedLow;
  HorizontalSlider AnimationSlider;

  // Algorithm
  public Label AlgorithmLabel;
  public Checkbox FCFS_Scheduling;
  /**
   * Created once and kept even while detached; setAlgorithmGroup attaches it or null depending on
   * the user level, so the same group object is reused each time the level changes.
   */
  CheckboxGroup AlgorithmGroup;
  public  Checkbox SCAN_Scheduling;
  public  Checkbox CSCAN_Scheduling;
  public  Checkbox EDF_Scheduling;
  public  Checkbox SCANEDF_Scheduling;
  public  Checkbox AccuSCANEDF_Scheduling;
  public  Checkbox GroupSweeping;
  /**
   * Unit hint shown beside SeekReadSP: going by the "(x 0.1)" text, the spinner range 1 to 20
   * reads as 0.1 to 2.0 and the start value 2 as 0.2.
   */
  Label SeekReadDim;


  /***************************************************************
   * constructor with no parameter.
   * Sets SchedulingDataPanel with specification:
   *<ul>
   *  <li>Level 1
   *</ul>
   *
   * 
   ***************************************************************/

  public SchedulingDataPanel()
  {
    // Level 1 falls to the default branch of changeUserLevel, so the algorithm checkboxes start
    // grouped and only one can be checked.
    this(1);
  }

  /***************************************************************
   * Builds the panel with the given user level.
   * Each component gets its own fresh GridBagConstraints.
   ***************************************************************/

  public SchedulingDataPanel( int userLevel )
  {
    // define the layout
    GridBagConstraints gbc;

    // The layout must be installed before any getLayout() cast below; once it is, the grid
    // constraints decide placement and the setBounds calls only give initial sizes that validation
    // replaces.
    setLayout( new GridBagLayout() );
    setSize(503,215);

    RotationLabel = new java.awt.Label("Rotation:");
    RotationLabel.setBounds(12,12,108,24);
    RotationLabel.setFont(new java.awt.Font("Dialog", 1, 14));
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    // The rotation column spans grid columns 0 to 2, leaving column 3 onward for the animation and
    // seek/read controls.
    gbc.gridwidth = 3;
    gbc.fill  = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(12,12,0,0);
    gbc.ipadx = 31;
    ((GridBagLayout)getLayout()).setConstraints(RotationLabel, gbc);
    this.add(RotationLabel);

    RotationGroup = new CheckboxGroup();
    // Passing a group to the constructor makes this a radio button; all four start unchecked
    // except 12000.
    Rotation54 = new Checkbox("5400", RotationGroup, false);
    Rotation54.setBounds(12,36,108,24);
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridwidth = 3;
    gbc.fill  = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0,12,0,0);
    gbc.ipadx = 50;
    gbc.ipady = 1;
    ((GridBagLayout)getLayout()).setConstraints(Rotation54, gbc);
    this.add(Rotation54);
    Rotation54.setCursor(new Cursor(Cursor.HAND_CURSOR));

    Rotation72= new Checkbox("7200", RotationGroup, false);
    Rotation72.setBounds(12,60,108,24);
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.gridwidth = 3;
    gbc.fill  = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0,12,0,0);
    gbc.ipadx = 50;
    gbc.ipady = 1;
    ((GridBagLayout)getLayout()).setConstraints(Rotation72, gbc);
    this.add(Rotation72);
    Rotation72.setCursor(new Cursor(Cursor.HAND_CURSOR));


    Rotation102 = new Checkbox("10200", RotationGroup, false);
    Rotation102.setBounds(12,84,108,24);
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 3;
    gbc.gridwidth = 3;
    gbc.fill  = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0,12,0,0);
    gbc.ipadx = 43;
    gbc.ipady = 1;
    ((GridBagLayout)getLayout()).setConstraints(Rotation102, gbc);
    this.add(Rotation102);
    Rotation102.setCursor(new Cursor(Cursor.HAND_CURSOR));

    // The only rotation box created checked, so 12000 is selected when the panel first shows.
    Rotation120 = new Checkbox("12000", RotationGroup, true);
    Rotation120.setBounds(12,108,108,24);
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 4;
    gbc.gridwidth = 3;
    gbc.fill  = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0,12,0,0);
    gbc.ipadx = 43;
    gbc.ipady = 1;
    ((GridBagLayout)getLayout()).setConstraints(Rotation120, gbc);
    this.add(Rotation120);
    Rotation120.setCursor(new Cursor(Cursor.HAND_CURSOR));


    TimebaseLabel = new Label("Timebase:");
    TimebaseLabel.setBounds(12,156,84,24);
    TimebaseLabel.setFont(new java.awt.Font("Dialog", 1, 14));
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 6;
    gbc.gridwidth = 2;
    gbc.fill  = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0,12,0,0);
    // A negative ipadx shrinks the label below its preferred width by one pixel.
    gbc.ipadx = -1;
    ((GridBagLayout)getLayout()).setConstraints(TimebaseLabel, gbc);
    this.add(TimebaseLabel);

    TimebaseSpinner = new NumericSpinner();
    // Each setter may veto its value with PropertyVetoException, which is silently ignored here,
    // so a refused value leaves the spinner's earlier setting. Min is set before current so 200 is
    // checked against the new lower bound of 10.
    try {TimebaseSpinner.setMin( 10 );} catch (PropertyVetoException e) {}
    try {TimebaseSpinner.setCurrent(200);} catch (PropertyVetoException e){}
    try {TimebaseSpinner.setIncrement(10);} catch (PropertyVetoException e){}
    // With min 10, step 10 and max 1000, the timebase moves in 99 steps from 10 to 1000, starting
    // at 200.
    try{TimebaseSpinner.setMax(1000);} catch (PropertyVetoException e){}
    TimebaseSpinner.setBounds(12,180,60,24);
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 7;
    // fill NONE keeps the spinner at its preferred size; the bottom inset of 11 leaves the gap
    // under row 7, the last grid row.
    gbc.fill   = GridBagConstraints.NONE;
    gbc.insets = new Insets(0, 12, 11, 0);
    gbc.ipadx = 16;
    gbc.ipady = -2;
    ((GridBagLayout)getLayout()).setConstraints(TimebaseSpinner, gbc);
    this.add(TimebaseSpinner);
    TimebaseSpinner.setCursor(new Cursor(Cursor.HAND_CURSOR));

    SeekReadLabel = new Label("Seek/Read Ratio:");
    SeekReadLabel.setBounds(120,156,191,24);
    SeekReadLabel.setFont(new java.awt.Font("Dialog", 1, 14));
    gbc = new GridBagConstraints();
    gbc.gridx = 3;
    gbc.gridy = 6;
    gbc.gridwidth = 4;
    gbc.fill  = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0,0,0,0);
    gbc.ipadx = 12;
    ((GridBagLayout)getLayout()).setConstraints(SeekReadLabel, gbc);
    this.add(SeekReadLabel);

    SeekReadSP = new NumericSpinner();
    // No increment is set, so the seek/read spinner uses its own default step over the range 1 to
    // 20.
    try {SeekReadSP.setMin(1);} catch (PropertyVetoException e){}
    try {SeekReadSP.setCurrent(2);} catch (PropertyVetoException e){}
    try {SeekReadSP.setMax(20);} catch (PropertyVetoException e){}
    SeekReadSP.setBounds(120,180,60,24);
    gbc = new GridBagConstraints();
    gbc.gridx = 3;
    gbc.gridy = 7;
    gbc.fill   = GridBagConstraints.NONE;
    gbc.insets = new Insets(0, 0, 11, 0);
    gbc.ipadx = 16;
    gbc.ipady = -2;
    ((GridBagLayout)getLayout()).setConstraints(SeekReadSP, gbc);
    this.add(SeekReadSP);
    SeekReadSP.setCursor(new Cursor(Cursor.HAND_CURSOR));

    SeekReadDim = new Label("(x 0.1)");
    SeekReadDim.setBounds(120, 240, 60,24);
    gbc = new GridBagConstraints();
    // Column 4 places the unit hint right after the seek/read spinner in column 3 on the same row.
    gbc.gridx = 4;
    gbc.gridy = 7; 
    gbc.fill  = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0, 0, 15, 0);
    ((GridBagLayout)getLayout()).setConstraints(SeekReadDim, gbc);
    this.add(SeekReadDim);    

    AnimationLabel = new Label("Animation:");
    AnimationLabel.setBounds(120,12,96,24);
    AnimationLabel.setFont(new java.awt.Font("Dialog", 1, 14));
    gbc = new GridBagConstraints();
    gbc.gridx = 3;
    gbc.gridy = 0;
    gbc.gridwidth = 2;
    gbc.fill  = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(12,0,0,0);
    gbc.ipadx = 9;
    ((GridBagLayout)getLayout()).setConstraints(AnimationLabel, gbc);
    this.add(AnimationLabel);

    // The fast label sits at column 3 and the slow label at column 5, marking the slider's left
    // end as fast and its right end as slow.
    AnimSpeedHigh = new Label("fast");
    AnimSpeedHigh.setBounds(120,36,60,24);
    gbc = new GridBagConstraints();
    gbc.gridx = 3;
    gbc.gridy = 1;
    gbc.fill   = GridBagConstraints.NONE;
    gbc.insets = new Insets(0, 0, 0, 0);
    gbc.ipadx = 26;
    gbc.ipady = 1;
    ((GridBagLayout)getLayout()).setConstraints(AnimSpeedHigh, gbc);
    this.add(AnimSpeedHigh);

    AnimSpeedLow = new Label("slow");
    AnimSpeedLow.setBounds(240,36,60,24);
    gbc = new GridBagConstraints();
    gbc.gridx = 5;
    gbc.gridy = 1;
    gbc.fill   = GridBagConstraints.NONE;
    // The left inset of 24 pushes the slow label toward the slider's right end.
    gbc.insets = new Insets(0, 24, 0, 0);
    gbc.ipadx = 20;
    gbc.ipady = 1;
    ((GridBagLayout)getLayout()).setConstraints(AnimSpeedLow, gbc);
    this.add(AnimSpeedLow);
    
    AnimationSlider = new HorizontalSlider();
    // The maximum works out to 50*20+51 = 1051, and the start value to 101; ticks are drawn every
    // 50 units.
    try{AnimationSlider.setMaxValue(50*20+51);} catch (PropertyVetoException e){}
    try{AnimationSlider.setShowBorder(false);} catch (PropertyVetoException e){}
    try{AnimationSlider.setValue(100+1);} catch (PropertyVetoException e){}
    try{AnimationSlider.setTickFreq(50);} catch (PropertyVetoException e){}
    AnimationSlider.setBounds(120,60,180,48);
    gbc = new GridBagConstraints();
    gbc.gridx = 3;
    gbc.gridy = 2;
    gbc.gridwidth = 3;
    // The slider covers columns 3 to 5 and rows 2 to 3, under the fast and slow labels.
    gbc.gridheight = 2;
    gbc.fill   = GridBagConstraints.NONE;
    gbc.insets = new Insets(0, 0, 0, 0);
    ((GridBagLayout)getLayout()).setConstraints(AnimationSlider, gbc);
    this.add(AnimationSlider);
    AnimationSlider.setCursor(new Cursor(Cursor.HAND_CURSOR));

    AlgorithmLabel = new Label("Algorithm:");
    AlgorithmLabel.setBounds(336,12,151,24);
    AlgorithmLabel.setFont(new java.awt.Font("Dialog", 1, 14));
    gbc = new GridBagConstraints();
    gbc.gridx = 7;
    gbc.gridy = 0;
    gbc.fill  = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    // A left inset of 25 separates the algorithm column from the animation controls, and a right
    // inset of 16 keeps it off the panel's right edge.
    gbc.insets = new Insets(12,25,0,16);
    gbc.ipadx = 66;
    ((GridBagLayout)getLayout()).setConstraints(AlgorithmLabel, gbc);
    this.add(AlgorithmLabel);

    AlgorithmGroup = new CheckboxGroup();
    // Created without a group; the group is attached or left off by setUserLevel at the end of the
    // constructor.
    FCFS_Scheduling = new Checkbox("FCFS");
    FCFS_Scheduling.setBounds(336,36,151,24);
    gbc = new GridBagConstraints();
    gbc.gridx = 7;
    gbc.gridy = 1;
    gbc.fill  = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0,25,0,16);
    gbc.ipadx = 90;
    gbc.ipady = 1;
    ((GridBagLayout)getLayout()).setConstraints(FCFS_Scheduling, gbc);
    this.add(FCFS_Scheduling);
    FCFS_Scheduling.setCursor(new Cursor(Cursor.HAND_CURSOR));

    SCAN_Scheduling = new Checkbox("SCAN");
    SCAN_Scheduling.setBounds(336,60,151,24);
    gbc = new GridBagConstraints();
    gbc.gridx = 7;
    gbc.gridy = 2;
    gbc.fill  = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0,25,0,16);
    gbc.ipadx = 88;
    gbc.ipady = 1;
    ((GridBagLayout)getLayout()).setConstraints(SCAN_Scheduling, gbc);
    this.add(SCAN_Scheduling);
    SCAN_Scheduling.setCursor(new Cursor(Cursor.HAND_CURSOR));

    CSCAN_Scheduling = new Checkbox("C-SCAN");
    CSCAN_Scheduling.setBounds(336,84,151,24);
    gbc = new GridBagConstraints();
    gbc.gridx = 7;
    gbc.gridy = 3;
    gbc.fill  = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0,25,0,16);
    gbc.ipadx = 75;
    gbc.ipady = 1;
    ((GridBagLayout)getLayout()).setConstraints(CSCAN_Scheduling, gbc);
    this.add(CSCAN_Scheduling);
    CSCAN_Scheduling.setCursor(new Cursor(Cursor.HAND_CURSOR));

    EDF_Scheduling = new Checkbox("EDF");
    EDF_Scheduling.setBounds(336,108,151,24);
    gbc = new GridBagConstraints();
    gbc.gridx = 7;
    gbc.gridy = 4;
    gbc.fill  = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0,25,0,16);
    gbc.ipadx = 97;
    gbc.ipady = 1;
    ((GridBagLayout)getLayout()).setConstraints(EDF_Scheduling, gbc);
    this.add(EDF_Scheduling);
    EDF_Scheduling.setCursor(new Cursor(Cursor.HAND_CURSOR));

    SCANEDF_Scheduling = new Checkbox("SCAN-EDF");
    SCANEDF_Scheduling.setBounds(336,132,151,24);
    gbc = new GridBagConstraints();
    gbc.gridx = 7;
    gbc.gridy = 5;
    gbc.fill   = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0,25,0,16);
    // The ipadx values differ per checkbox, apparently so that the boxes come out at similar
    // widths despite their labels of different length.
    gbc.ipadx = 60;
    gbc.ipady = 1;
    ((GridBagLayout)getLayout()).setConstraints(SCANEDF_Scheduling, gbc);
    this.add(SCANEDF_Scheduling);
    SCANEDF_Scheduling.setCursor(new Cursor(Cursor.HAND_CURSOR));

    AccuSCANEDF_Scheduling = new Checkbox("Accurate SCAN-EDF");
    AccuSCANEDF_Scheduling.setBounds(336,156,151,24);
    gbc = new GridBagConstraints();
    gbc.gridx = 7;
    gbc.gridy = 6;
    gbc.fill  = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;   
    gbc.insets = new Insets(0,25,0,16);
    gbc.ipadx = 10;
    gbc.ipady = 1;
    ((GridBagLayout)getLayout()).setConstraints(AccuSCANEDF_Scheduling, gbc);
    this.add(AccuSCANEDF_Scheduling);
    AccuSCANEDF_Scheduling.setCursor(new Cursor(Cursor.HAND_CURSOR));

    GroupSweeping = new Checkbox("Group Sweeping");
    GroupSweeping.setBounds(336,180,151,24);
    gbc = new GridBagConstraints();
    gbc.gridx = 7;
    gbc.gridy = 7;
    gbc.fill  = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    // The bottom inset of 11 matches the spinners' bottom inset on row 7, so the last row lines up
    // across the panel.
    gbc.insets = new Insets(0,25,11,16);
    gbc.ipadx = 29;
    gbc.ipady = 1;
    ((GridBagLayout)getLayout()).setConstraints(GroupSweeping, gbc);
    this.add(GroupSweeping);
    GroupSweeping.setCursor(new Cursor(Cursor.HAND_CURSOR));



    // A single rotation adapter serves all four rotation checkboxes; each adapter gets this panel,
    // which gives it a way back to the panel and its fields.
    DataPanelRotationAdapter dpRotAdapter = new DataPanelRotationAdapter( this );
    Rotation54.addItemListener( dpRotAdapter );
    Rotation72.addItemListener( dpRotAdapter );
    Rotation102.addItemListener( dpRotAdapter );
    Rotation120.addItemListener( dpRotAdapter );

    DataPanelSeekReadAdapter dpSeekReadAdapter = new DataPanelSeekReadAdapter( this );
    // The spinners report changes through PropertyChangeListener, while the slider below uses an
    // ActionListener.
    SeekReadSP.addPropertyChangeListener( dpSeekReadAdapter );

    DataPanelAnimationAdapter dpAnimAdapter = new DataPanelAnimationAdapter( this );
    AnimationSlider.addActionListener( dpAnimAdapter );

    DataPanelTimebaseAdapter dpTimeAdapter = new DataPanelTimebaseAdapter( this );
    TimebaseSpinner.addPropertyChangeListener( dpTimeAdapter );

    // A single algorithm adapter is shared by all seven algorithm checkboxes.
    DataPanelAlgorithmAdapter dpAlgoAdapter = new DataPanelAlgorithmAdapter( this );
    FCFS_Scheduling.addItemListener( dpAlgoAdapter );
    SCAN_Scheduling.addItemListener( dpAlgoAdapter );
    CSCAN_Scheduling.addItemListener( dpAlgoAdapter );
    EDF_Scheduling.addItemListener( dpAlgoAdapter );
    SCANEDF_Scheduling.addItemListener( dpAlgoAdapter );
    AccuSCANEDF_Scheduling.addItemListener( dpAlgoAdapter );
    GroupSweeping.addItemListener( dpAlgoAdapter );

    // Must run last: changeUserLevel touches every algorithm checkbox and calls validate, so all
    // components have to exist and be added first.
    setUserLevel( userLevel );
  }

  /**************************************************
   * Getter for UserLevel
   **************************************************/

  public int getUserLevel()
  {
    return( UserLevel );
  }

   /**************************************************
   * Setter for UserLevel
   *
   * @param level the new UserLevel
   **************************************************/

  public void setUserLevel( int level )
  {
    // The level is stored before changeUserLevel reads it. Every call resets the algorithm
    // selection, even when the level is unchanged.
    UserLevel = level;
    changeUserLevel();
  }

  
  /**************************************************
   * Getter - returns the DiskParameter
   **************************************************/

  public boolean isDiskParameter()
  {
    return( DiskParameter );
  }

   /**************************************************
   * Setter for DiskParameter
   *
   * @param diskparam the new diskparameter
   **************************************************/

  public void setDiskParameter( boolean diskparam )
  {
    DiskParameter = diskparam;

    // Only rotation and seek/read depend on this flag; the timebase spinner, animation slider and
    // algorithm boxes stay as they are.
    Rotation54.setEnabled( DiskParameter );
    Rotation72.setEnabled( DiskParameter );
    Rotation102.setEnabled( DiskParameter );
    Rotation120.setEnabled( DiskParameter );
    SeekReadSP.setEnabled( DiskParameter );

    // validate lays the panel out again after the enabled states change.
    this.validate();
  }

  
  /**************************************************
   * set the algorithm visibility
   *
   * @param visibility the new visibiliy
   **************************************************/
  
   public void setAlgorithmVisibility( boolean visibility )
   {
     // Hiding the label and all seven boxes together keeps the algorithm column consistent;
     // GridBagLayout skips invisible components, so validate below reflows the grid without them.
     AlgorithmLabel.setVisible( visibility );
     FCFS_Scheduling.setVisible( visibility );
     SCAN_Scheduling.setVisible( visibility );
     CSCAN_Scheduling.setVisible( visibility );
     EDF_Scheduling.setVisible( visibility );
     SCANEDF_Scheduling.setVisible( visibility );
     AccuSCANEDF_Scheduling.setVisible( visibility );
     GroupSweeping.setVisible( visibility );

     this.validate();
   }

  /**************************************************
   * add the specified dataPanelListener
   *
   * @param destination the new Listener
   **************************************************/

  public void addDataPanelListener( DataPanelListener destination) throws TooManyListenersException
  {
    // Adding the already registered listener again is accepted and changes nothing. With one
    // registered, any other value, null included, throws; with none registered, null is ignored.
    if(( listener != null) && (listener != destination))
       throw new TooManyListenersException("Already a DataPanelListener registrated");

    if( destination != null )
       listener = destination;
  }


    /**************************************************
   * remove the specified dataPanelListener
   *
   * @param destination the Listener to remove
   **************************************************/

  public void removeDataPanelListener( DataPanelListener destination)
  {
    // Removal matches by reference, so a different listener leaves the current one in place;
    // passing null while none is set is harmless.
    if(listener == destination)
       listener = null;
  }


  /**************************************************
   * this method delivers an event to the listener
   *
   * @param event this event contains all relevant data
   **************************************************/

  public void fireDataPanelEvent( DataPanelEvent event )
  {
    // The event is read before the listener check, so a null event fails with NullPointerException
    // even when no listener is registered.
    int eventID = event.getID();

    if( listener == null)
       return; // no listener, no need to deliver the event

    // IDs 1001 to 1005 each map to exactly one listener method and return at once, so no event
    // reaches two methods; any other ID reaches the end with no call.
    switch (eventID) {
        case 1003: // animation
                listener.changeAnimation( event );
                return;

        case 1005: // algorithm
                listener.changeAlgorithm( event );
                return;

        case 1001: // rotation
                listener.changeRotation( event );
                return;

        case 1002: // seek/read
                listener.changeSeekRead( event );
                return;

        case 1004: // timebase
                listener.changeTimebase( event );
                return;

    }
    // unknown eventID
    return;
  }



/*##################### private methods ############################*/

  private void changeUserLevel()
  {
    // Only levels 3 and 4 detach the group; every other value, including 0 or negative numbers,
    // reattaches AlgorithmGroup.
    switch( UserLevel )
    {
      case 3:
        setAlgorithmGroup( null ); // algorithms selectable independently
      break;

      case 4:
        setAlgorithmGroup( null ); // algorithms selectable independently
      break;

      default:
        setAlgorithmGroup( AlgorithmGroup );
      break;
    }

    // Clearing every box after a regroup stops several boxes from staying checked when moving from
    // independent mode back to the radio group, so the new mode starts with none selected.
    // Programmatic setState does not raise ItemEvents in AWT, so the algorithm adapter is not told
    // of this reset.
    FCFS_Scheduling.setState( false );
    SCAN_Scheduling.setState( false );
    CSCAN_Scheduling.setState( false );
    EDF_Scheduling.setState( false );
    SCANEDF_Scheduling.setState( false );
    AccuSCANEDF_Scheduling.setState( false );
    GroupSweeping.setState( false );

    this.validate();
  }

  /**
   * A null group turns the seven boxes into independent checkboxes; passing AlgorithmGroup makes
   * them radio buttons, so selecting one clears the others.
   */
  private void setAlgorithmGroup( CheckboxGroup group )
  {
    FCFS_Scheduling.setCheckboxGroup( group );
    SCAN_Scheduling.setCheckboxGroup( group );
    CSCAN_Scheduling.setCheckboxGroup( group );
    EDF_Scheduling.setCheckboxGroup( group );
    SCANEDF_Scheduling.setCheckboxGroup( group );
    AccuSCANEDF_Scheduling.setCheckboxGroup( group );
    GroupSweeping.setCheckboxGroup( group );
  }
}
