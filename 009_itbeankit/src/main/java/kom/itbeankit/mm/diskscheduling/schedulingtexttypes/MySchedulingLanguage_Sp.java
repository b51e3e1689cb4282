/*
 * Sets every inherited text field again in the constructor, using English wording nearly identical
 * to the base defaults. The base initializers run first, and the constructor then replaces each
 * value. Because all fields are assigned here, editing a base default does not change what this
 * variant shows; both places must be changed. Two texts differ from the base: INFO_CSCAN2 says
 * "it" where the base says "the head", and INFO_SCANEDF has a space before its final newlines.
 */
package kom.itbeankit.mm.diskscheduling.schedulingtexttypes;

public class MySchedulingLanguage_Sp extends MySchedulingLanguage {

  /**
   * The constructor takes no arguments and only assigns fields. Each literal replaces the separate
   * String object the base initializer created, so the texts read here are interned literals.
   */
  public MySchedulingLanguage_Sp() {

    //variables for labels
    DEADLINELABEL = "Deadline:";
    TRACKLABEL = "Track:";

    //variables for explanation-string of algorithms
    EXPLAIN_FCFS = "No Sorting";
    EXPLAIN_SCAN = "Sorting up- or downwards";
    EXPLAIN_CSCAN = "Sorting upwards";
    EXPLAIN_EDF = "Sorting for deadlines";
    EXPLAIN_SCANEDF = "Sorting for track modified deadlines";
    EXPLAIN_ACCU = "Sorting for track and position modified deadlines";
    EXPLAIN_GROUP = "Grouping for deadlines";

    //parameter labels
    ROTATIONLABEL = "Rotation:";
    TIMEBASELABEL = "Timebase:";
    SEEKREADLABEL = "Seek/Read Ratio:";
    ANIMATIONLABEL = "Animation:";
    ANIMATION_HIGH = "fast";
    ANIMATION_LOW = "slow";

    //Labels and strings for Algorithm-strings
    ALGORITHMLABEL = "Algorithm:";
    FCFS_LABEL = "FCFS";
    SCAN_LABEL = "SCAN";
    CSCAN_LABEL = "C-SCAN";
    EDF_LABEL = "EDF";
    SCANEDF_LABEL = "SCAN-EDF";
    ACCUSCANEDF_LABEL = "Accurate SCAN-EDF";
    GROUPSWEEP_LABEL = "Group Sweeping";

    //labels for plotters
    Y_AXIS_LABEL = "Track";
    X_AXIS_LABEL = "Time";
    FCFS_SCHED_LABEL = "FCFS-Algorithm";
    SCAN_SCHED_LABEL = "SCAN-Algorithm";
    CSCAN_SCHED_LABEL = "C-SCAN-Algorithm";
    EDF_SCHED_LABEL = "EDF-Algorithm";
    SCANEDF_SCHED_LABEL = "SCAN-EDF-Algorithm";
    ACCUSCANEDF_SCHED_LABEL = "Accurate SCAN-EDF";
    GROUPSWEEP_SCHED_LABEL = "Group Sweeping-Algorithm";

    //Strings for Errors
    ERR_ALGORITHM_HEAD = "Algorithm Error";
    // This ends mid-sentence with "because you", and one of the file lines that follow finishes
    // it, so the two must be shown in this order.
    ERR_ALGORITHM_NORUN = "You can't run this algorithm, because you";
    ERR_ALGORITHM_NOFCFS = "don't have the file FCFS_Scheduling!";
    ERR_ALGORITHM_NOSCAN = "don't have the file SCAN_Scheduling!";
    ERR_ALGORITHM_NOCSCAN = "don't have the file CSCAN_Scheduling!";
    ERR_ALGORITHM_NOEDF = "don't have the file EDF_Scheduling!";
    ERR_ALGORITHM_NOSCANEDF = "don't have the file SCANEDF_Scheduling!";
    ERR_ALGORITHM_NOACCUSCAN = "don't have the file AccurateSCANEDF_Scheduling!";
    ERR_ALGORITHM_NOGROUP = "don't have the file GroupSweepingScheduling!";
    ERR_ALGORITHM_NOSELECT = "Please select Algorithm before";
    ERR_ALGORITHM_NORUNNING = "running the Algorithm!";
    ERR_LEVEL_HEAD = "Level Error";
    ERR_LEVEL_CHANGE = "You can't change to this level, because";
    ERR_LEVEL_NOFILES = "you don't have the necessary files!";
    ERR_LEVEL_NOVALID = "This is not a valid Learning level!";
    // The range 1 to 4 appears only in this text and must match the base class and the German
    // variant.
    ERR_LEVEL_NUMBER = "Please set a number between 1 and 4.";

    //question strings
    QUEST_CLOSE_HEAD = "Close Window";
    QUEST_CLOSE_WINDOW = "Are you sure to close and exit this window?";

    //info strings
    INFO_BEGIN_BEAN = "Welcome to this itBean. \n";
    INFO_BEGIN_DISKSCHED = "Here will be shown the activity and the methods of various disk scheduling algorithm.\nPlease select an Algorithm. \n \n";
    INFO_FCFS = "The selected FCFS-algorithm serves the requests in the incoming order without any sorting. \n \n";
    // INFO_SCAN1 ends with "and" and INFO_SCAN2 begins with a space, so concatenating the two
    // forms one sentence. Keep that space when editing.
    INFO_SCAN1 = "The SCAN-algorithm first serve all requests in one direction, change then the movement of the head and";
    INFO_SCAN2 = " serve the requests in the other direction. \n \n";
    INFO_CSCAN1 = "This algorithm sorts all incomming requests in an upwards order. ";
    // Unlike the base text, this refers to the head as "it", so it relies on INFO_CSCAN1 being
    // shown just before it.
    INFO_CSCAN2 = "When it comes to the end it goes directly to the beginning of the disk. \n \n";
    INFO_EDF = "In the EDF-algorithm the request with the nearest deadline is served first. \n \n";
    INFO_SCANEDF = "The SCAN-EDF strategy modifies the deadlines with the track of the request and serves them upwards. \n \n";
    INFO_ACCUSCAN1 = "This accurate version of SCAN-EDF modifies the deadlines with the track of the request and the";
    INFO_ACCUSCAN2 = " actual position of the head and serves them upwards. \n \n";
    INFO_GROUPSWEEP1 = "With Group Sweeping Scheduling the request are first grouped towards their deadlines and then";
    INFO_GROUPSWEEP2 = "served according to the SCAN scheduling algorithm. \n \n";
    INFO_RUN_SINGLE = "The selected algorithm is now started. \n \n";
    INFO_RUN_ALL = "The selected algorithms are now started. \n \n";
    // This ends with "\n \n" like the base text, so a spacer line separates it from INFO_RUN_TEXTS
    // when the two are joined.
    INFO_RUN_GRAPH = "The graph shows the movement of the diskhead. \n \n";
    INFO_RUN_TEXTS = "Below the graph the sorted working buffer is shown everytime, when an reqest is served. \n \n";
  }

}
