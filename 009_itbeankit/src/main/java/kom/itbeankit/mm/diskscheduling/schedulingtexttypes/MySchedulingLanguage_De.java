/*
 * Gives the German wording of every text by reassigning each inherited field in the no-argument
 * constructor. The base initializers run first, so the English objects are built and then
 * replaced. A field added to the base class but not assigned here would still show English. The
 * class keeps no state of its own beyond the inherited fields.
 */
package kom.itbeankit.mm.diskscheduling.schedulingtexttypes;

public class MySchedulingLanguage_De extends MySchedulingLanguage {

  /**
   * Each assignment is independent, so their order does not matter. Every field receives a
   * literal, which replaces the separate String object created by the base initializer.
   */
  public MySchedulingLanguage_De() {

    //variables for labels
    DEADLINELABEL = "Zeitschranke:";
    TRACKLABEL = "Spur:";

    //variables for explanation-string of algorithms
    EXPLAIN_FCFS = "Keine Sortierung";
    // This and later texts contain ä, ö, ü and ß. The file must be compiled with the source
    // encoding it is saved in, or these characters come out garbled.
    EXPLAIN_SCAN = "Sortierung auf- oder abwärts";
    EXPLAIN_CSCAN = "Sortierung aufwärts";
    EXPLAIN_EDF = "Sortierung nach Zeitschranken";
    EXPLAIN_SCANEDF = "Sortierung nach Spurmod. Zeitschranke";
    EXPLAIN_ACCU = "Sortierung nach Spur- und Positionmod. Zeitschranke";
    EXPLAIN_GROUP = "Gruppierung nach Zeitschranke";

    //parameter labels
    ROTATIONLABEL = "Rotation:";
    TIMEBASELABEL = "Zeitbasis:";
    SEEKREADLABEL = "Seek/Read Verhältnis:";
    ANIMATIONLABEL = "Animation:";
    ANIMATION_HIGH = "schnell";
    ANIMATION_LOW = "langsam";

    //Labels and strings for Algorithm-strings
    ALGORITHMLABEL = "Algorithmus:";
    // The algorithm abbreviations, along with "Accurate SCAN-EDF" and "Group Sweeping", keep the
    // same text as the English defaults.
    FCFS_LABEL = "FCFS";
    SCAN_LABEL = "SCAN";
    CSCAN_LABEL = "C-SCAN";
    EDF_LABEL = "EDF";
    SCANEDF_LABEL = "SCAN-EDF";
    ACCUSCANEDF_LABEL = "Accurate SCAN-EDF";
    GROUPSWEEP_LABEL = "Group Sweeping";

    //labels for plotters
    Y_AXIS_LABEL = "Spur";
    X_AXIS_LABEL = "Zeit";
    FCFS_SCHED_LABEL = "FCFS-Algorithmus";
    SCAN_SCHED_LABEL = "SCAN-Algorithmus";
    CSCAN_SCHED_LABEL = "C-SCAN-Algorithmus";
    EDF_SCHED_LABEL = "EDF-Algorithmus";
    SCANEDF_SCHED_LABEL = "SCAN-EDF-Algorithmus";
    ACCUSCANEDF_SCHED_LABEL = "Accurate SCAN-EDF";
    GROUPSWEEP_SCHED_LABEL = "Group Sweeping-Algorithmus";

    //Strings for Errors
    ERR_ALGORITHM_HEAD = "Algorithmus Fehler";
    // ERR_ALGORITHM_NORUN ends with "weil", and one of the file lines below completes the clause,
    // so NORUN must be shown first, as in the base class.
    ERR_ALGORITHM_NORUN = "Dieser Algorithms kann nicht gestartet werden, weil";
    ERR_ALGORITHM_NOFCFS = "die Datei FCFS_Scheduling nicht vorhanden ist!";
    ERR_ALGORITHM_NOSCAN = "die Datei SCAN_Scheduling nicht vorhanden ist!";
    ERR_ALGORITHM_NOCSCAN = "die Datei CSCAN_Scheduling nicht vorhanden ist!";
    ERR_ALGORITHM_NOEDF = "die Datei EDF_Scheduling nicht vorhanden ist!";
    ERR_ALGORITHM_NOSCANEDF = "die Datei SCANEDF_Scheduling nicht vorhanden ist!";
    ERR_ALGORITHM_NOACCUSCAN = "die Datei AccurateSCANEDF_Scheduling nicht vorhanden ist!";
    ERR_ALGORITHM_NOGROUP = "die Datei GroupSweepingScheduling nicht vorhanden ist!";
    ERR_ALGORITHM_NOSELECT = "Bitte zuerst einen Algorithmus wählen";
    ERR_ALGORITHM_NORUNNING = "bevor einer gestartet werden soll!";
    ERR_LEVEL_HEAD = "Benutzerstufenfehler";
    ERR_LEVEL_CHANGE = "Diese Stufe kann nicht benutzt werden, weil";
    ERR_LEVEL_NOFILES = "einige der benötigten Dateien fehlen!";
    ERR_LEVEL_NOVALID = "Dies ist keine gültige Komplexitätsstufe!";
    // The level range 1 to 4 repeats the base text and must be kept in step with it.
    ERR_LEVEL_NUMBER = "Bitte geben sie eine Zahl zwischen 1 und 4 ein.";

    //question strings
    QUEST_CLOSE_HEAD = "Fenster schließen";
    QUEST_CLOSE_WINDOW = "Sind sie sicher, daß sie dieses Teilprogramm beenden wollen?";

    //info strings
    INFO_BEGIN_BEAN = "Willkommen in diesem itBean. \n";
    INFO_BEGIN_DISKSCHED = "Hier werden ihnen die Vorgehensweise und Methoden verschiedener Disk Scheduling Algoritmen gezeigt.\nBitte wählen sie einen Algorithmus aus. \n \n";
    INFO_FCFS = "Der ausgewählte FCFS-Algorithmus arbeitet die Anforderungen in der Reihenfolge, in der sie ankommen ab. \n \n";
    // Part one ends with "und" and part two starts with a space, so joining SCAN1 + SCAN2 gives
    // one sentence. The ACCUSCAN and GROUPSWEEP pairs follow the same spacing.
    INFO_SCAN1 = "Der SCAN-Algorithmus behandelt erst alle Anforderungen in einer Richtung, ändert dann die Bewegung des Kopfes und";
    INFO_SCAN2 = " arbeitet anschließend die Anforderungen in entgegengesetzter Richtung ab. \n \n";
    INFO_CSCAN1 = "Dieser Algorithmus sortiert alle Anforderungen in einer Richtung. ";
    INFO_CSCAN2 = "Kommt er an das Ende der Platte, geht der Kopf direkt wieder an den Beginn der Platte. \n \n";
    INFO_EDF = "Beim EDF-Algorithmus werden immer die Anforderungen mit der niedrigsten Zeitschranke zuerst abgearbeitet. \n \n";
    INFO_SCANEDF = "Die SCAN-EDF Strategie modifiziert die Zeitschranke mit der Spur der Anforderung und arbeitet sie in aufsteigender Reihenfolge ab. \n \n";
    INFO_ACCUSCAN1 = "Diese verbesserte Version von SCAN-EDF modifiziert die Zeitschranke nicht nur mit der Spur der Anforderung, sondern auch";
    INFO_ACCUSCAN2 = " der aktuellen Position des Kopfes und arbeitet sie dann in aufsteigender Reihenfolge ab. \n \n";
    INFO_GROUPSWEEP1 = "In der Group Sweeping Scheduling Strategie werden die Anforderungen nach ihrer Zeitschranke gruppiert";
    INFO_GROUPSWEEP2 = " und anschließend nach dem SCAN Verfahren abgearbeitet. \n \n";
    INFO_RUN_SINGLE = "Der ausgewählte Algorithmus fängt jetzt mit der Berechnung an. \n \n";
    INFO_RUN_ALL = "Die ausgewählten Algorithmen fangen jetzt mit ihrern Berechnungen an. \n \n";
    // This text ends with one newline rather than "\n \n". When INFO_RUN_TEXTS follows it, the two
    // appear on consecutive lines with no spacer line between.
    INFO_RUN_GRAPH = "Der Graph zeigt jetzt die Bewegungen des Kopfes der Platte. \n";
    INFO_RUN_TEXTS = "Darunter wird jedesmal, wenn eine Anforderung gefunden wurde, der sortierte Puffer des Algorithmus angezeigt. \n \n";
  }

}
