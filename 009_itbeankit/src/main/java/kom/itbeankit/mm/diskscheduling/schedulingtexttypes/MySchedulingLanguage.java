/*
 * Holds every user-facing text of the disk scheduling display, such as labels, algorithm names,
 * plotter titles, error lines, a close prompt and info paragraphs, as public instance fields with
 * English defaults. Language variants subclass it and overwrite the fields in their constructors.
 * Field initializers here run before a subclass constructor body, so any field a subclass leaves
 * unassigned keeps the English text set here. A language is chosen by the class that is
 * instantiated, and callers then read the fields directly. No field is final, so any holder of an
 * instance can replace a text at runtime.
 */
package kom.itbeankit.mm.diskscheduling.schedulingtexttypes;

public class MySchedulingLanguage {
 //variables for labels
  public String DEADLINELABEL = new String("Deadline:");
  public String TRACKLABEL = new String("Track:");

  //variables for explanation-string of algorithms
  public String EXPLAIN_FCFS = new String("No Sorting");
  public String EXPLAIN_SCAN = new String("Sorting up- or downwards");
  public String EXPLAIN_CSCAN = new String("Sorting upwards");
  public String EXPLAIN_EDF = new String("Sorting for deadlines");
  public String EXPLAIN_SCANEDF = new String("Sorting for track modified deadlines");
  public String EXPLAIN_ACCU = new String("Sorting for track and position modified deadlines");
  public String EXPLAIN_GROUP = new String("Grouping for deadlines");

  //parameter labels
  public String ROTATIONLABEL = new String("Rotation:");
  public String TIMEBASELABEL = new String("Timebase:");
  public String SEEKREADLABEL = new String("Seek/Read Ratio:");
  public String ANIMATIONLABEL = new String("Animation:");
  public String ANIMATION_HIGH = new String("fast");
  public String ANIMATION_LOW = new String("slow");

  //Labels and strings for Algorithm-strings
  public String ALGORITHMLABEL = new String("Algorithm:");
  public String FCFS_LABEL = new String("FCFS");
  public String SCAN_LABEL = new String("SCAN");
  public String CSCAN_LABEL = new String("C-SCAN");
  public String EDF_LABEL = new String("EDF");
  public String SCANEDF_LABEL = new String("SCAN-EDF");
  public String ACCUSCANEDF_LABEL = new String("Accurate SCAN-EDF");
  public String GROUPSWEEP_LABEL = new String("Group Sweeping");

  //labels for plotters
  public String Y_AXIS_LABEL = new String("Track");
  public String X_AXIS_LABEL = new String("Time");
  public String FCFS_SCHED_LABEL = new String("FCFS-Algorithm");
  public String SCAN_SCHED_LABEL = new String("SCAN-Algorithm");
  public String CSCAN_SCHED_LABEL = new String("C-SCAN-Algorithm");
  public String EDF_SCHED_LABEL = new String("EDF-Algorithm");
  public String SCANEDF_SCHED_LABEL = new String("SCAN-EDF-Algorithm");
  public String ACCUSCANEDF_SCHED_LABEL = new String("Accurate SCAN-EDF");
  public String GROUPSWEEP_SCHED_LABEL = new String("Group Sweeping-Algorithm");

  //Strings for Errors
  public String ERR_ALGORITHM_HEAD = new String("Algorithm Error");
  public String ERR_ALGORITHM_NORUN = new String("You can't run this algorithm, because you");
  public String ERR_ALGORITHM_NOFCFS = new String("don't have the file FCFS_Scheduling!");
  public String ERR_ALGORITHM_NOSCAN = new String("don't have the file SCAN_Scheduling!");
  public String ERR_ALGORITHM_NOCSCAN = new String("don't have the file CSCAN_Scheduling!");
  public String ERR_ALGORITHM_NOEDF = new String("don't have the file EDF_Scheduling!");
  public String ERR_ALGORITHM_NOSCANEDF = new String("don't have the file SCANEDF_Scheduling!");
  public String ERR_ALGORITHM_NOACCUSCAN = new String("don't have the file AccurateSCANEDF_Scheduling!");
  public String ERR_ALGORITHM_NOGROUP = new String("don't have the file GroupSweepingScheduling!");
  public String ERR_ALGORITHM_NOSELECT = new String("Please select Algorithm before");
  public String ERR_ALGORITHM_NORUNNING = new String("running the Algorithm!");
  public String ERR_LEVEL_HEAD = new String("Level Error");
  public String ERR_LEVEL_CHANGE = new String("You can't change to this level, because");
  public String ERR_LEVEL_NOFILES = new String("you don't have the necessary files!");
  public String ERR_LEVEL_NOVALID = new String("This is not a valid Learning level!");
  /**
   * The range 1 to 4 exists only in this text. If the accepted levels change, this line and both
   * subclasses must be edited.
   */
  public String ERR_LEVEL_NUMBER = new String("Please set a number between 1 and 4.");

  //question strings
  public String QUEST_CLOSE_HEAD = new String("Close Window");
  public String QUEST_CLOSE_WINDOW = new String("Are you sure to close and exit this window?");

  //info strings
  public String INFO_BEGIN_BEAN = new String("Welcome to this itBean. \n");
  public String INFO_BEGIN_DISKSCHED = new String("Here will be shown the activity and the methods of various disk scheduling algorithm.\nPlease select an Algorithm. \n \n");
  public String INFO_FCFS = new String("The selected FCFS-algorithm serves the requests in the incoming order without any sorting. \n \n");
  /**
   * Two-part texts are built for plain concatenation. INFO_SCAN1 ends with "and" and INFO_SCAN2
   * starts with a space, so SCAN1 + SCAN2 forms one sentence. INFO_CSCAN1 carries its space at the
   * end instead. Keep this spacing when editing either half.
   */
  public String INFO_SCAN1 = new String("The SCAN-algorithm first serve all requests in one direction, change then the movement of the head and");
  public String INFO_SCAN2 = new String(" serve the requests in the other direction. \n \n");
  public String INFO_CSCAN1 = new String("This algorithm sorts all incomming requests in an upwards order. ");
  public String INFO_CSCAN2 = new String("When the head comes to the end it goes directly to the beginning of the disk. \n \n");
  public String INFO_EDF = new String("In the EDF-algorithm the request with the nearest deadline is served first. \n \n");
  public String INFO_SCANEDF = new String("The SCAN-EDF strategy modifies the deadlines with the track of the request and serves them upwards.\n\n");
  public String INFO_ACCUSCAN1 = new String("This accurate version of SCAN-EDF modifies the deadlines with the track of the request and the");
  public String INFO_ACCUSCAN2 = new String(" actual position of the head and serves them upwards. \n \n");
  public String INFO_GROUPSWEEP1 = new String("With Group Sweeping Scheduling the request are first grouped towards their deadlines and then");
  public String INFO_GROUPSWEEP2 = new String("served according to the SCAN scheduling algorithm. \n \n");
  public String INFO_RUN_SINGLE = new String("The selected algorithm is now started. \n \n");
  public String INFO_RUN_ALL = new String("The selected algorithms are now started. \n \n");
  public String INFO_RUN_GRAPH = new String("The graph shows the movement of the diskhead. \n \n");
  public String INFO_RUN_TEXTS = new String("Below the graph the sorted working buffer is shown everytime, when an reqest is served. \n \n");
}
