/*
 * Drives a teaching window for disk scheduling. It builds a main panel, a data panel and a frame,
 * listens to all three, and turns their events into calls on one loaded scheduling algorithm or,
 * at learning level 3, on a DiskSchedulingModel that holds several algorithms side by side. The
 * ten requested tracks and deadlines live in two arrays that the edit handlers write, and each
 * newly loaded algorithm or model is filled from them. setSubject picks an algorithm by its label,
 * changeSubject loads its class by name and wires it up, and changeLearningLevel switches between
 * the single algorithm and the model. Each play or forward step calls mainloop, which paints one
 * step and advances IterationIndex, while TrackFoundEvents from a single algorithm push buffer
 * values to the main panel.
 */
package kom.itbeankit.mm.diskscheduling;

import java.awt.Checkbox;
import java.beans.Beans;
import java.util.TooManyListenersException;

import kom.itbeankit.common.ItBean;
import kom.itbeankit.common.itbeanframe.ErrorDialog;
import kom.itbeankit.common.itbeanframe.ItBeanFrame;
import kom.itbeankit.common.itbeanframe.ItBeanFrameEvent;
import kom.itbeankit.common.itbeanframe.ItBeanFrameListener;
import kom.itbeankit.common.itbeanframe.QuitDialog;
import kom.itbeankit.common.ittexttypes.MainLanguage;
import kom.itbeankit.common.message.MessageEvent;
import kom.itbeankit.common.message.Messenger;
import kom.itbeankit.mm.diskscheduling.schedulingcontroller.DataPanelEvent;
import kom.itbeankit.mm.diskscheduling.schedulingcontroller.DataPanelListener;
import kom.itbeankit.mm.diskscheduling.schedulingcontroller.MainPanelEvent;
import kom.itbeankit.mm.diskscheduling.schedulingcontroller.MainPanelListener;
import kom.itbeankit.mm.diskscheduling.schedulingmodel.DiskSchedulingModel;
import kom.itbeankit.mm.diskscheduling.schedulingmodel.MultimediaDiskScheduling;
import kom.itbeankit.mm.diskscheduling.schedulingmodel.Scheduling;
import kom.itbeankit.mm.diskscheduling.schedulingmodel.TrackFoundEvent;
import kom.itbeankit.mm.diskscheduling.schedulingmodel.TrackFoundListener;
import kom.itbeankit.mm.diskscheduling.schedulingtexttypes.MySchedulingLanguage;
import kom.itbeankit.mm.diskscheduling.schedulingview.SchedulingDataPanel;
import kom.itbeankit.mm.diskscheduling.schedulingview.SchedulingMainPanel;

/**
 * ItBeanScheduling is the controlling class of the ItBeanKit "DiskScheduling".
 * <p>
 *
 * It shows how several disk scheduling algorithms behave:
 * the non-real-time algorithms First-Come First-Served (FCFS), SCAN and C-SCAN
 * and the real time algorithms Earliest Deadline First (EDF), SCAN-EDF,
 * Accurate SCAN-EDF and Group Sweeping Scheduling.
 * <p>
 *
 * @see Scheduling
 * @see MultimediaDiskScheduling
 * @see DiskSchedulingModel
 * @see SchedulingDataPanel
 * @see SchedulingMainPanel
 */

public class ItBeanScheduling extends ItBean implements ItBeanFrameListener, DataPanelListener, MainPanelListener, TrackFoundListener{

    /**
     * Field DIMENSIONCOUNT defines the maximum number of concurrent requests
     */
    private static final int DIMENSIONCOUNT = 10;
    
       /** Initial deadlines and requested tracks **/
    private static final int[] InitialDeadlines =
    {0, 1, 2, 1, 1, 2, 3, 2, 3, 3};
    
    /**
     * Start values for the ten requests, paired by index: entry i here is the track of request i
     * and entry i of InitialDeadlines is its deadline. Request 0 asks for track 20 with deadline
     * 0, and request 9 asks for track 24 with deadline 3. initSearchParameter copies both arrays
     * into requests and deadlines.
     */
    private static final int[] InitialRequests = 
    {20, 22, 40, 12, 45, 42, 50, 16, 30, 24};
    
    /**
     * internal stop and reset condition
     *
     */
    private int IterationIndex;

    /**
     * deadlines of the disk requests
     *
     */
    private int[] deadlines = new int[ItBeanScheduling.DIMENSIONCOUNT];

    /**
     * requested tracks of the disk requests
     *
     */
    private int[] requests = new int[ItBeanScheduling.DIMENSIONCOUNT];


    /**
     * default rotationtime 12000
     * 
     *
     */
    private int rotationTime = 12000;

    /**
     * default seekReadRatio 0.2
     *
     */
    private float seekreadRatio = 0.2F;
    
    
    /**
     * contains the non-real-time disk scheduling algorithm (FCFS, SCAN, C-SCAN)
     *
     */
    
    private Scheduling schedulingAlgorithm;
    
    
    /**
     * contains the real time disk scheduling algorithm
     *
     */
    
    private MultimediaDiskScheduling multimediaAlgorithm;
 
    
    /**
     * The disk Scheduling Model
     *
     */
    
     private DiskSchedulingModel myModel;

    
     /**
      * last track reported by a TrackFoundEvent
      */
     
     private int TrackFound;

     /**
      * index of the next buffer value to be shown
      */
     private int BufferIndex;
     

    /**
     * set to true by startIteration()
     */
    protected volatile boolean startIteration = false;

    
    /**
     * Initial texts
     * DTT
     * MDTT
     */
    protected MainLanguage DTT;
    /**
     * The text sets are loaded by setTheDTT: DTT holds the frame's menu texts, and MDTT holds
     * every label, explanation, info text and error text of this bean. The constructor loads both
     * through initializeBean before any other method reads them.
     */
    protected MySchedulingLanguage MDTT;

    /**
     * The data panel of my ItBeanScheduling
     *
     */
    protected SchedulingDataPanel myDataPanel;

    /**
     * The main panel of my ItBeanScheduling
     *
     */
    protected SchedulingMainPanel myMainPanel;

    /**
     * The main frame of my ItBeanScheduling
     * containing the main panel, the data panel
     * and the buttons for animation and execution control
     */
    protected ItBeanFrame myFrame;

    /**
     * The topic of this itBean
     */
    protected String Topic = "DiskScheduling";

    /**
     * The subject of the current simulation
     */
    protected String Subject;

    /**
     * language code: language1 English, language2 German, language3 Spanish
     */
    protected String Language = "language1";

    /**
     * LearningLevel: 1,2,3,4 (1 associative, 2 passive, 3 active, 4 constructive learning by direct manipulation of the system)
     */
    protected int LearningLevel;

    /**
     * maximum number of learning levels
     */
    protected int MaximumLevel;

    /**
     * Granularity
     */
    protected int Granularity;

    /**
     * true if the user may select other subjects
     */
    protected boolean OtherSubjectsAreAllowed = false;

    /**
     * subjects needed by the current subject
     */
    protected String[] Needs = new String[10];


    /**
     * Default constructor: no subject, English, learning level 1
     */
    public ItBeanScheduling(){
        // Delegates with level 0, which the full constructor turns into level 1, and with other
        // subjects allowed; the empty subject leaves the topic alone as the title.
        this("", "language1", 0, "true");
    }


    /**
     * Simple constructor: only a subject is given
     * @param str subject
     */
    public ItBeanScheduling(String str){
        // A subject that setSubject does not recognise is replaced by the empty string, so an
        // unknown name gives the same window as the default constructor.
        this(str, "language1", 0, "true");
    }


    /**
     * Simple constructor: only a subject and a language for the menu are given
     * @param subject subject
     * @param language language for menu
     */
    public ItBeanScheduling(String subject, String language){
        // The language may be a code such as language2 or the short forms de and sp; setLanguage
        // maps any other value to English.
        this(subject, language, 0, "true");
    }    


    /**
     * Simple constructor: a subject, a language and a learning level are given.
     * In this case OtherSubjectsAreAllowed is set to true
     * @param subject subject
     * @param language language for menu
     * @param level a valid learning level
     */
    public ItBeanScheduling(String subject, String language, int level){
        // Only levels 1 to 4 take effect. A level of 0 or less becomes 1 in the full constructor,
        // and a level above 4 makes setLearningLevel show its error dialog.
        this(subject, language, level, "true");
    }    



    /**
     * Full constructor
     * @param subject subject
     * @param language language
     * @param level learning level
     * @param otherSubjectsAreAllowed indicate if other subject are allowed
     */
    public ItBeanScheduling(String subject, String language, int level, String otherSubjectsAreAllowed){

        // The start requests and deadlines are copied in first, because initializeBean hands both
        // arrays to the main panel, which draws them.
        initSearchParameter();
        // Creates the panels and the frame and loads the English texts; every later step in this
        // constructor needs all of them.
        initializeBean();

        // Loads the requested text set and relabels everything a second time, because
        // initializeBean has already labelled all parts in English.
        setLanguage(language);
        // The level is applied with other subjects allowed, so that it sets up the panels and, at
        // level 3, the model; the rule for other subjects is set below, after the subject.
        setOtherSubjectsAreAllowed(true);
        if (level > 0){
            setLearningLevel(level);
        }
        else{
            setLearningLevel(1);
        }
        // Runs after the level is set because changeSubject depends on the level: outside level 3
        // it loads the subject's algorithm, and at level 3 it leaves the model alone.
        setSubject(subject);

        // Other subjects stay allowed unless the last argument reads false in any letter case and
        // setSubject kept a known subject. For example, a known subject with level 3 and "FALSE"
        // hides the choice and switches that algorithm on in the model, while an empty or unknown
        // subject forces the choice back on.
        if (!otherSubjectsAreAllowed.equalsIgnoreCase("false") || Subject.equals("")){
            setOtherSubjectsAreAllowed(true);
        }
        else{
            setOtherSubjectsAreAllowed(false);
            // the algorithm choice is hidden then, so at level 3 the given subject is the one run
            if (LearningLevel == 3)
                addAlgorithm(Subject);
        }
    }


    /**
     * Set the visibleness of the visual representation
     */
    public void makeVisible(){
        // visible is inherited from ItBean. The frame is shown only when it was hidden, and the
        // flag is set in either case.
        if(visible == false){
            myFrame.show();
        }
        visible = true;
    }


    /**
     * Set the invisibleness of the visual representation
     */
    public void makeInvisible(){
        // Hides the frame without disposing it, so makeVisible can show the same frame again with
        // its state kept.
        if(visible == true){
            myFrame.setVisible(false);
        }
        visible = false;
    }


    /**
     * starts / continues iteration of algorithm
     */
    public void startIteration(){
        // The flag is volatile, so a write made here on one thread is seen by other threads
        // without locking. Stepping itself goes through play and forwards, which call mainloop.
        startIteration = true;
    }


    /**
     * performs one iteration step of the selected algorithm(s) and paints the result
     */
    public void mainloop(){

        // Two rows of two zeros. The first row is replaced by the result of the single algorithm;
        // if that step fails, the zeros are painted instead.
        int[][] results = new int[2][2];

        // Before the first step of a run, the texts explaining the drawing are appended. Level 3
        // gets the text for all active algorithms, and the other levels get the text for a single
        // one.
        if (IterationIndex == 0){
            if (LearningLevel != 3){
            myFrame.appendText(MDTT.INFO_RUN_SINGLE);
            myFrame.appendText(MDTT.INFO_RUN_GRAPH);
            myFrame.appendText(MDTT.INFO_RUN_TEXTS);
            } else{
                myFrame.appendText(MDTT.INFO_RUN_ALL);
                myFrame.appendText(MDTT.INFO_RUN_GRAPH);
            }
        }
        
        // changeSubject clears both algorithm fields and sets at most one of them again. A null
        // schedulingAlgorithm therefore means the real-time one is used; with neither loaded, the
        // call throws NullPointerException and ends in the catch.
        if (LearningLevel != 3){
            try{
                if (schedulingAlgorithm == null){
                    results[0] = multimediaAlgorithm.startSearchRun(IterationIndex);
                }
                else{
                    results[0] = schedulingAlgorithm.startSearchRun(IterationIndex);
                }
            }        
            catch (NullPointerException e){
                // With no algorithm selected, the counter is set to -1 so that the increment at
                // the end of this method brings it back to 0 and the next step starts a fresh run.
                IterationIndex = -1;
                new ErrorDialog(myFrame,
                                        MDTT.ERR_ALGORITHM_HEAD,
                                        false,
                                        MDTT.ERR_ALGORITHM_NOSELECT,
                                        MDTT.ERR_ALGORITHM_NORUNNING
                                       ).setVisible(true);
            }
            myMainPanel.paintAlgorithm(results, true);
        }
        else{
            // The model is asked for step IterationIndex, and its result goes to the main panel
            // unchanged.
            myMainPanel.paintAlgorithm(myModel.startSearch(IterationIndex), true);
        }
        // Every step advances the counter, whether it failed or not. stop, toBegin, a level change
        // and each newly loaded or added algorithm set it back to 0.
        IterationIndex++;
    }


    /**
     * gets the topic of this itBean
     * @return topic
     */
    public String getTopic(){
        return Topic;
    }


    /**
     * gets the subject
     * @return subject
     */
    public String getSubject(){
        return Subject;
    }


    /**
     * sets the subject
     * @param subject subject
     */
    public void setSubject(String subject){

        // The raw value is stored first so that the branches below and changeSubject can compare
        // it. The last two branches and the fallback overwrite it with a full label or with the
        // empty string.
        Subject = subject;

        // Each of the first five subjects must equal its label, ignoring case. Needs receives the
        // labels of the subjects this one builds on: C-SCAN lists SCAN, and SCAN-EDF lists SCAN
        // and EDF.
        if (Subject.equalsIgnoreCase(MDTT.FCFS_LABEL)){
            Needs[0] = new String("");
            myFrame.setTitle(Topic + " - " + MDTT.FCFS_LABEL);
        }
        else if(Subject.equalsIgnoreCase(MDTT.SCAN_LABEL)){
            Needs[0] = new String("");
            myFrame.setTitle(Topic + " - " + MDTT.SCAN_LABEL);
        }
        else if(Subject.equalsIgnoreCase(MDTT.CSCAN_LABEL)){
            Needs[0] = new String(MDTT.SCAN_LABEL);
            myFrame.setTitle(Topic + " - " + MDTT.CSCAN_LABEL);
        }
        else if(Subject.equalsIgnoreCase(MDTT.EDF_LABEL)){
            Needs[0] = new String("");
            myFrame.setTitle(Topic + " - " + MDTT.EDF_LABEL);
        }
        else if(Subject.equalsIgnoreCase(MDTT.SCANEDF_LABEL)){
            Needs[0] = new String(MDTT.SCAN_LABEL);
            Needs[1] = new String(MDTT.EDF_LABEL);
            myFrame.setTitle(Topic + " - " + MDTT.SCANEDF_LABEL);
        }
        else if ((!Subject.equals("")) && (MDTT.ACCUSCANEDF_LABEL.toLowerCase().startsWith(Subject.toLowerCase()))){
            Needs[0] = new String(MDTT.SCAN_LABEL);
            Needs[1] = new String(MDTT.EDF_LABEL);
            Needs[2] = new String(MDTT.SCANEDF_LABEL);
            Subject = MDTT.ACCUSCANEDF_LABEL;
            myFrame.setTitle(Topic + " - " +  Subject);
        }
        else if ((!Subject.equals("")) && (MDTT.GROUPSWEEP_LABEL.toLowerCase().startsWith(Subject.toLowerCase()))){
            Needs[0] = new String(MDTT.SCAN_LABEL);
            Subject = MDTT.GROUPSWEEP_LABEL;
            myFrame.setTitle(Topic + " - " +  Subject);
        }
        else{
            // Any other value clears the subject, so the title shows only the topic and
            // changeSubject loads no algorithm.
            Needs[0] = new String("");
            Subject = "";
            myFrame.setTitle(Topic);
        }
        // If changeSubject fails to load an algorithm, it calls setSubject with the empty string,
        // which ends in the fallback branch above.
        changeSubject();
        myFrame.repaint();
    }




    /**
     * gets the language
     * @return language
     */
    public String getLanguage(){
        return Language;
    }


    /**
     * sets the language
     * @param language new language code of the system for menu language1 english (default)
     *                 language 2 german
     *                 language 3 spanish
     */
    public void setLanguage(String language){
        // Matching uses the lower-case form. A value starting with language is kept as given, so
        // language9 is stored but setTheDTT then falls back to English; de becomes language2, sp
        // becomes language3, and anything else becomes language1.
        String lowercase = language.toLowerCase();
        if (lowercase.startsWith("language", 0)){
            Language = lowercase;
        }
        else{
            if (lowercase.equals("de")){
                Language = "language2";
            }
            else if (lowercase.equals("sp")){
                Language = "language3";
            }
            else{
                Language = "language1";
            }
        }
        // Reloads both text sets and relabels the menus and panels. This also clears the frame's
        // text area and writes the start texts again.
        setTheDTT(Language);
        myFrame.repaint();
    }


    /**
     * gets the LearningLevel of this system: 1,2,3,4 (3 =  active learning)
     * @return LearningLevel learninglevel
     */
    public int getLearningLevel(){
        return LearningLevel;
    }


    /**
     * sets the Learninglevel
     * @param level learninglevel
     */
    public void setLearningLevel(int level){
        // Only 1 to 4 are valid levels. Any other value leaves LearningLevel as it was and shows
        // an error dialog instead.
        if (level > 0 && level < 5){
            LearningLevel = level;
            // changeLearningLevel does the actual switch, including loading the model for level 3
            // or dropping it when leaving level 3.
            changeLearningLevel();
            myFrame.repaint();
        }
        else{
            new ErrorDialog(myFrame,
                            MDTT.ERR_LEVEL_HEAD,
                            false,
                            MDTT.ERR_LEVEL_NOVALID,
                            MDTT.ERR_LEVEL_NUMBER
                           ).setVisible(true);
        }
    }



    /**
     * gets the MaximumLevel of this system: 0,1,2,..
     * @return MaximumLevel maximumLevel
     */
    public int getMaximumLevel(){
        return  MaximumLevel;
    }


    /**
     * sets the MaximumLevel of this system: 0,1,2,..
     * @param level maximum learning level to be reached with this ItBeanScheduling
     */
    public void setMaximumLevel(int level){
        // The value is passed straight to the frame with no range check here; initializeBean sets
        // 4 on the frame directly.
        MaximumLevel = level;
        myFrame.setNumberOfLevels(MaximumLevel);
    }


    /**
     * gets the Granularity
     * @return granularity granularity
     */
    public int getGranularity(){
        return Granularity;
    }


    /**
     * returns OtherSubjectsAreAllowed
     * @return boolean otherSubjects
     */
    public boolean isOtherSubjectsAreAllowed(){
        return OtherSubjectsAreAllowed;
    }


    /**
     * sets the OtherSubjectsAreAllowed
     * @param otherSubjectsAreAllowed otherSubjectsAreAllowed
     */
    public void setOtherSubjectsAreAllowed(boolean otherSubjectsAreAllowed){
        // changeLearningLevel reads this flag to decide whether a level change also clears the
        // subject, and it toggles the flag briefly to reuse that path.
        OtherSubjectsAreAllowed = otherSubjectsAreAllowed;
        myMainPanel.setOtherSubjectsAreAllowed(OtherSubjectsAreAllowed);
        myDataPanel.setAlgorithmVisibility(OtherSubjectsAreAllowed);
    }


    /**
     * gets the needs for the current subject in the knowledge base
     * @return Needs needs
     */
    public String[] getNeeds(){

        // The live array is returned, not a copy, so writes made by a caller show up in this bean.
        return Needs;
    }



    /**
     * sets the DTT language (Main_Language)
     * @param language language
     */
    public void setTheDTT(String language){

        // DTT is cleared first, so a text class that fails to load leaves DTT null, while MDTT
        // keeps whatever set it held before.
        DTT = null;
        if (language.equals("language2")){
            // German
            try{
                // Each text set is a class found by name and created with its no-argument
                // constructor; a failure only prints a message to standard output.
                DTT = (MainLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_De").newInstance();                    
            }
            catch (ClassNotFoundException e){
                System.out.println("MainLanguage_De.java = German not found");
            }
            catch (InstantiationException ex0) { System.out.println("InstantiationException German");
            }
            catch (IllegalAccessException ex1) { System.out.println("IllegalAccessException German");
            }
            try{
                MDTT = (MySchedulingLanguage)Class.forName("kom.itbeankit.mm.diskscheduling.schedulingtexttypes.MySchedulingLanguage_De").newInstance();                    
            }
            catch (ClassNotFoundException e){
                System.out.println("MySchedulingLanguage_De.java = German not found");
            }
            catch (InstantiationException ex0) { System.out.println("InstantiationException German");
            }
            catch (IllegalAccessException ex1) { System.out.println("IllegalAccessException German");
            }
        }
        else if (language.equals("language3")){
            // Spanish
            try{
                DTT = (MainLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage_Sp").newInstance();                    
            }
            catch (ClassNotFoundException e){
                System.out.println("MainLanguage_Sp.java = Spanish not found");
            }
            catch (InstantiationException ex0) { System.out.println("InstantiationException spanish");
            }
            catch (IllegalAccessException ex1) { System.out.println("IllegalAccessException spanish");
            }
            try{
                MDTT = (MySchedulingLanguage)Class.forName("kom.itbeankit.mm.diskscheduling.schedulingtexttypes.MySchedulingLanguage_Sp").newInstance();                    
            }
            catch (ClassNotFoundException e){
                System.out.println("MySchedulingLanguageSp.java = Spanish not found");
            }
            catch (InstantiationException ex0) { System.out.println("InstantiationException spanish");
            }
            catch (IllegalAccessException ex1) { System.out.println("IllegalAccessException spanish");
            }
        }
        else {
            // English
            try{
                DTT = (MainLanguage)Class.forName("kom.itbeankit.common.ittexttypes.MainLanguage").newInstance();
            }
            catch (ClassNotFoundException e){
                System.out.println("MainLanguage.java = english not found");
            }
            catch (InstantiationException ex0) { System.out.println("InstantiationException english");
            }
            catch (IllegalAccessException ex1) { System.out.println("IllegalAccessException english");
            }
            try{
                MDTT = (MySchedulingLanguage)Class.forName("kom.itbeankit.mm.diskscheduling.schedulingtexttypes.MySchedulingLanguage").newInstance();
            }
            catch (ClassNotFoundException e){
                System.out.println("MySchedulingLanguage.java = english not found");
            }
            catch (InstantiationException ex0) { System.out.println("InstantiationException english");
            }
            catch (IllegalAccessException ex1) { System.out.println("IllegalAccessException english");
            }
        }

        // Relabelling runs after both loads because the menu reads DTT and the bean's labels read
        // MDTT.
        initItBeanFrameMenu();
        initItBeanScheduling();

    }



    /**
     * public void initializeBean()
     *
     * - initialising
     */
    public void initializeBean() {
        // The panels are built before the frame because initmyFrame below relabels them through
        // setTheDTT.
        myDataPanel = new SchedulingDataPanel();
        
        try{                               // SchedulingDataPanel
            // Registration can throw TooManyListenersException, the java.util signal for a source
            // that accepts only one listener; the message is printed and setup continues.
            myDataPanel.addDataPanelListener(this);
        }
        catch (TooManyListenersException e){
            System.out.println("Already a listener " + e);
        }
        
        myMainPanel= new SchedulingMainPanel();
        
        // The panel receives the arrays holding the current requests and deadlines, which the
        // constructor has just filled with the start values.
        myMainPanel.initializeBean(deadlines, requests);
        
        try{                               // SchedulingMainPanel
            myMainPanel.addMainPanelListener(this);
        }
        catch (TooManyListenersException e){
            System.out.println("Already a listener " + e);
        }
        
        // The frame takes the topic as its first title; setSubject later appends the subject.
        myFrame = new ItBeanFrame(Topic);
        // Must follow the frame's creation, because setTheDTT relabels the frame's menus. During
        // construction Subject is still null, so the explanation lookup in initItBeanScheduling
        // ends in its NullPointerException catch and shows no explanation.
        initmyFrame();

        try{                               // ItBeanFrame
            myFrame.addItBeanFrameListener(this);
        }
        catch (TooManyListenersException e){
            System.out.println("Already a listener " + e);
        }
        
        // The frame is split, with the main panel on the left and the data panel at the bottom
        // right; four learning levels are offered.
        myFrame.SplitVertically();
        myFrame.setLeftComponent(myMainPanel);
        myFrame.setBottomRightComponent(myDataPanel);
        myFrame.setNumberOfLevels(4);
        
        // Buttons 7001 and 7004 start disabled. Buttons 7002 and 7003 are switched on and off
        // elsewhere as an algorithm or the model becomes ready.
        myFrame.enableButtons(7001, false);
        myFrame.enableButtons(7004, false);

        myFrame.setVisible(true);
        // The frame uses its timer with a step delay of 200 from the start; changeAnimation later
        // replaces that delay.
        myFrame.setTimerToBeUsed(true);
        myFrame.setStepDelayTime(200);
    }



    /**
     * public void initmyFrame()
     *
     * initialising my Frame
     */
    public void initmyFrame(){

        // Loads the texts for the current Language and relabels the frame and both panels, so it
        // must run after all three exist.
        setTheDTT(Language);
    }


    /**
     * public void initItBeanFrameMenu()
     * - adjusts menu entries to the selected language
     */
    public void initItBeanFrameMenu(){
        // Every menu label of the frame is taken from DTT.
        myFrame.FileMenu.setLabel(DTT.FILE_MENU_LABEL);
        myFrame.itBeanNew.setLabel(DTT.NEW_ITEM_LABEL);
        myFrame.itBeanOpen.setLabel(DTT.OPEN_ITEM_LABEL);
        myFrame.itBeanSave.setLabel(DTT.SAVE_ITEM_LABEL);
        myFrame.itBeanSaveAs.setLabel(DTT.SAVEAS_ITEM_LABEL);
        myFrame.itBeanExit.setLabel(DTT.EXIT_ITEM_LABEL);

        myFrame.OptionsMenu.setLabel(DTT.OPTIONS_MENU_LABEL);
        myFrame.languageMenu.setLabel(DTT.LANGUAGE_MENU_LABEL);
        myFrame.language1MenuItem.setLabel(DTT.LANGUAGE1_ITEM_LABEL);
        myFrame.language2MenuItem.setLabel(DTT.LANGUAGE2_ITEM_LABEL);
        myFrame.language3MenuItem.setLabel(DTT.LANGUAGE3_ITEM_LABEL);
        myFrame.ExplanationMenu.setLabel(DTT.EXPLANATION_MENU_LABEL);
        myFrame.checkboxMenuItem1.setLabel(DTT.EXPLANATION1_ITEM_LABEL);
        myFrame.checkboxMenuItem2.setLabel(DTT.EXPLANATION2_ITEM_LABEL);
        myFrame.checkboxMenuItem3.setLabel(DTT.EXPLANATION3_ITEM_LABEL);

        myFrame.helpMenu.setLabel(DTT.HELP_MENU_LABEL);
        myFrame.itBeanGuidedTour.setLabel(DTT.GUIDEDTOUR_ITEM_LABEL);
        myFrame.itBeanAbout.setLabel(DTT.ABOUT_ITEM_LABEL);
    }


    /**
     * public void initItBeanScheduling()
     * - sets the labels, i.e. DISK, SCAN, Track and so on into the corresponding language
     */
    public void initItBeanScheduling(){
        // The panel labels are set from MDTT. The explanation depends on Subject and is empty when
        // no subject is chosen.
        myMainPanel.DeadlineLabel.setText(MDTT.DEADLINELABEL);
        myMainPanel.TrackLabel.setText(MDTT.TRACKLABEL);
        
        try{
            // Uses the same exact, case-insensitive matching as setSubject, which has already
            // expanded a short name to the full label.
            if (Subject.equalsIgnoreCase(MDTT.FCFS_LABEL)){
                myMainPanel.ExplainLabel.setText(MDTT.EXPLAIN_FCFS);
            }
            else if (Subject.equalsIgnoreCase(MDTT.SCAN_LABEL)){
                myMainPanel.ExplainLabel.setText(MDTT.EXPLAIN_SCAN);
            }
            else if (Subject.equalsIgnoreCase(MDTT.CSCAN_LABEL)){
                myMainPanel.ExplainLabel.setText(MDTT.EXPLAIN_CSCAN);
            }
            else if (Subject.equalsIgnoreCase(MDTT.EDF_LABEL)){
                myMainPanel.ExplainLabel.setText(MDTT.EXPLAIN_EDF);
            }
            else if (Subject.equalsIgnoreCase(MDTT.SCANEDF_LABEL)){
                myMainPanel.ExplainLabel.setText(MDTT.EXPLAIN_SCANEDF);
            }
            else if (Subject.equalsIgnoreCase(MDTT.ACCUSCANEDF_LABEL)){
                myMainPanel.ExplainLabel.setText(MDTT.EXPLAIN_ACCU);
            }
            else if (Subject.equalsIgnoreCase(MDTT.GROUPSWEEP_LABEL)){
                myMainPanel.ExplainLabel.setText(MDTT.EXPLAIN_GROUP);
            }
            else{
                myMainPanel.ExplainLabel.setText("");
            }
        }
        catch (NullPointerException e){
            // This catch is reached while Subject is still null during construction, and gives an
            // empty explanation.
            myMainPanel.ExplainLabel.setText("");
        }

        
        myDataPanel.RotationLabel.setText(MDTT.ROTATIONLABEL);
        myDataPanel.SeekReadLabel.setText(MDTT.SEEKREADLABEL);
        myDataPanel.TimebaseLabel.setText(MDTT.TIMEBASELABEL);
        myDataPanel.AnimationLabel.setText(MDTT.ANIMATIONLABEL);
        myDataPanel.AnimSpeedHigh.setText(MDTT.ANIMATION_HIGH);
        myDataPanel.AnimSpeedLow.setText(MDTT.ANIMATION_LOW);
        myDataPanel.AlgorithmLabel.setText(MDTT.ALGORITHMLABEL);
        // changeAlgorithm treats the command of a selection event as a label and compares it with
        // these same texts, so the checkbox labels and the subject labels come from one text set.
        myDataPanel.FCFS_Scheduling.setLabel(MDTT.FCFS_LABEL);
        myDataPanel.SCAN_Scheduling.setLabel(MDTT.SCAN_LABEL);
        myDataPanel.CSCAN_Scheduling.setLabel(MDTT.CSCAN_LABEL);
        myDataPanel.EDF_Scheduling.setLabel(MDTT.EDF_LABEL);
        myDataPanel.SCANEDF_Scheduling.setLabel(MDTT.SCANEDF_LABEL);
        myDataPanel.AccuSCANEDF_Scheduling.setLabel(MDTT.ACCUSCANEDF_LABEL);
        myDataPanel.GroupSweeping.setLabel(MDTT.GROUPSWEEP_LABEL);
        
        myMainPanel.changeLanguage(MDTT.X_AXIS_LABEL, MDTT.Y_AXIS_LABEL);

        // Clearing the text area drops any run info, so after a language change the info text
        // starts over.
        myFrame.clearTextArea();
        myFrame.appendText(MDTT.INFO_BEGIN_BEAN);
        myFrame.appendText(MDTT.INFO_BEGIN_DISKSCHED);
    }


    /**
     * handles the play()-message
     *
     * @param e ItBeanFrameEvent
     */
    public void play(ItBeanFrameEvent e){
        // Locks the disk parameters on the data panel before the step, as forwards does; stop and
        // toBegin unlock them.
        myDataPanel.setDiskParameter(false);
        mainloop();
    }

    /**
     * handles the newFile() - message
     *
     * @param e ItBeanFrameEvent
     */
    public void newFile(ItBeanFrameEvent e){
    }

 
    /**
     * handles the stop()-message
     *
     * @param e ItBeanFrameEvent
     */
    public void stop(ItBeanFrameEvent e){
        // Outside level 3, the loaded single algorithm is reset, and the real-time one is used
        // when schedulingAlgorithm is null. At level 3 the model is reset; a missing algorithm or
        // model is skipped through the empty catches.
        if (LearningLevel != 3){
        
            try{
                if (schedulingAlgorithm == null){
                    multimediaAlgorithm.resetSearchRun();
                }
                else{
                    schedulingAlgorithm.resetSearchRun();
                }
            }
        
            catch (NullPointerException exp){
            }
        }
        else{
            try{
                myModel.resetSearch();
            }
            catch (NullPointerException exp){
            }
        }
        
        // Unlike toBegin, stop keeps the user's edited requests and deadlines and only rewinds the
        // run to step 0.
        BufferIndex = 0;
        TrackFound = 0;
        myMainPanel.resetAlgorithm();
        IterationIndex = 0;
        myDataPanel.setDiskParameter(true);
        myFrame.repaint();
    }


    /**
     * handles the pause() - message
     *
     * @param e ItBeanFrameEvent
     */
    public void pause(ItBeanFrameEvent e){
    }


    /**
     * handles the hide() - message: hides the frame,
     * at learning level 4 asks whether the frame is to be closed
     *
     * @param e ItBeanFrameEvent
     */
    public void hide(ItBeanFrameEvent e){      
        // At level 4 the user is asked, and on yes the frame is disposed; this also applies to the
        // separate windows changeAlgorithm opens at level 4. At the other levels the frame is only
        // hidden.
        if (LearningLevel == 4){
            QuitDialog dialog = new QuitDialog(myFrame, false);
            dialog.setVisible(true);
            if (dialog.getResponse()){
                myFrame.dispose();
            }
        }
        else{
            makeInvisible();
        }
    }


    /**
     * handles the backwards() - message
     *
     * @param e ItBeanFrameEvent
     */
    public void backwards(ItBeanFrameEvent e){
    }


    /**
     * handles the forwards()-message
     *
     * @param e ItBeanFrameEvent
     */
    public void forwards(ItBeanFrameEvent e){
        // Same as play: one step per message, with the disk parameters locked first.
        myDataPanel.setDiskParameter(false);
        mainloop();
    }


    /**
     * handles the toBegin()-message
     *
     * @param e ItBeanFrameEvent
     */
     public void toBegin(ItBeanFrameEvent e){
    
        // Resets the single algorithm outside level 3 and the model at level 3, as stop does,
        // before the values are restored below.
        if (LearningLevel != 3){
            try{
                if (schedulingAlgorithm == null){
                    multimediaAlgorithm.resetSearchRun();
                }
                else{
                    schedulingAlgorithm.resetSearchRun();
                }
            }
            catch (NullPointerException exp){
            }
        }
        else {
            try{
                myModel.resetSearch();
            }
            catch (NullPointerException exp){
            }
        }
    
        BufferIndex = 0;
        TrackFound = 0;
        IterationIndex = 0;
        // toBegin() also restores the initial requests and deadlines and redraws them, discarding
        // user edits. Filling the track fields hands the restored tracks on through changeTrack();
        // the deadline spinners send nothing, so each restored deadline goes through
        // changeDeadline() as a spinner's change does.
        initSearchParameter();
        // The event commands run as 4 + 2i for request i, giving panel4 up to panel22. For i = 3
        // this gives panel10, which changeDeadline maps back to index 3.
        for (int i = 0; i < DIMENSIONCOUNT; i++)
            changeDeadline(new MainPanelEvent(this, MainPanelEvent.ID_CHANGE_DEADLINE, "panel" + (4 + 2 * i), deadlines[i]));
        myDataPanel.setDiskParameter(true);
        myMainPanel.resetAlgorithm();
        // Redraws the panel from the restored arrays.
        myMainPanel.initializeBean(deadlines, requests);
        myFrame.repaint();
    }


    /**
     * handles the openURL() - message
     *
     * @param e ItBeanFrameEvent
     */
    public void openURL(ItBeanFrameEvent e){
    }


    /**
     * handles the save() - message
     *
     * @param e ItBeanFrameEvent
     */
    public void save(ItBeanFrameEvent e){
    }


    /**
     * handles the saveAs() - message
     *
     * @param e ItBeanFrameEvent
     */
    public void saveAs(ItBeanFrameEvent e){
    }


    /**
     * handles the exit() - message
     *
     * @param e ItBeanFrameEvent
     */
    public void exit(ItBeanFrameEvent e){

        // System.exit ends the whole Java process, so any level-4 windows close along with this
        // one.
        QuitDialog dialog = new QuitDialog(myFrame, false);
        dialog.setVisible(true);
        if (dialog.getResponse()){
            System.exit(0);
        }
    }


    /**
     * handles the levelUp()-message
     *
     * @param e ItBeanFrameEvent
     */
    public void levelUp(ItBeanFrameEvent e){
        // The frame holds the new level. setLearningLevel applies it and hands it back to the
        // frame through setComplexityLevel.
        setLearningLevel(myFrame.getComplexityLevel());
    }


    /**
     * handles the levelDown() - message
     *
     * @param e ItBeanFrameEvent
     */
    public void levelDown(ItBeanFrameEvent e){
        // Same path as levelUp: the level is read from the frame rather than from the event.
        setLearningLevel(myFrame.getComplexityLevel());
    }


    /**
     * handles the levelChanged() - message
     *
     * @param e ItBeanFrameEvent
     */
    public void levelChanged(ItBeanFrameEvent e){
        // Same path again, so all three level messages end in one setLearningLevel call.
        setLearningLevel(myFrame.getComplexityLevel());
    }


    /**
     * handles the languageChanged() - message
     *
     * @param e ItBeanFrameEvent
     */
    public void languageChanged(ItBeanFrameEvent e){
        // The event command is the language code; setLanguage also accepts de and sp.
        setLanguage(e.getCommand());
    }


    /**
     * handles the explanationChanged() - message
     *
     * @param e ItBeanFrameEvent
     */
    public void explanationChanged(ItBeanFrameEvent e){
    }


    /**
     * handles the guidedTour() - message
     *
     * @param e ItBeanFrameEvent
     */
    public void guidedTour(ItBeanFrameEvent e){
        
        Messenger messenger = null;
        // The guided-tour text is fixed English, whatever language is chosen. The frame is the
        // source, and the two numbers are passed on as they stand.
        MessageEvent msgEvent = new MessageEvent(myFrame, 702, 710, 
                          "Guided-Tour", 
                          "This Window explain the Controls of the DiskScheduling-itBean."+
                          "With the Rotation-Radiobuttons can the rotation of the disk be selected"+
                          "The Seek/Read-ratio SpinButton selects the ratio of seek/read of the disc"+
                          "With the Animation-Slider you change the speed of the animation.");
        
        try{
            // Beans.instantiate with a null class loader uses the system class loader to create
            // the Messenger by its class name.
            messenger = (Messenger)Beans.instantiate(null,"kom.itbeankit.common.message.Messenger");
        }
        catch(Exception ex){
            System.err.println("Exception:");
            System.err.println(ex);
        }
        messenger.deliverMessage(msgEvent);
    }


    /**
     * handles the about() - message
     *
     * @param e ItBeanFrameEvent
     */
    public void about(ItBeanFrameEvent e){
    }





    /**
     * public void changeRotation(DataPanelEvent e)
     *
     * - sets the rotation of the disk to the selected value
     *
     * @param chRo DataPanelEvent
     */
    public void changeRotation(DataPanelEvent chRo){

        // Slot 0 holds the rotation and slot 1 the seek/read value. Only the rotation is filled
        // here and slot 1 stays 0, which is the same shape changeSeekRead uses with the roles
        // swapped.
        int[] disk_data = new int[2];
        disk_data[1] = 0;

        // Only the commands 5400, 7200, 10200 and 12000 match. Any other command leaves slot 0 at
        // 0, and that 0 is stored and passed on.
        if (chRo.getCommand().equals("5400")){
            disk_data[0] = 5400;
        }

        if (chRo.getCommand().equals("7200")){
            disk_data[0] = 7200;
        }

        if (chRo.getCommand().equals("10200")){
            disk_data[0] = 10200;
        }

        if (chRo.getCommand().equals("12000")){
            disk_data[0] = 12000;
        }

        rotationTime = disk_data[0];
        // Outside level 3 the value goes to whichever single algorithm is loaded; at level 3 the
        // whole array goes to the model.
        if (LearningLevel != 3){
            try{
                if (schedulingAlgorithm == null){
                    multimediaAlgorithm.setRotationtime(disk_data[0]);
                }
                else{
                    schedulingAlgorithm.setRotationtime(disk_data[0]);
                }
            }
            catch (NullPointerException exp){
            }
        }
        else{
            try{
                myModel.setDiskParameter(disk_data);
            }
            catch (NullPointerException exp){
            }
        }        

    }

    /**
     * public void changeSeekRead(DataPanelEvent e)
     *
     * - sets the new seek/read ratio
     *
     * @param seekRead DataPanelEvent
     */
    public void changeSeekRead(DataPanelEvent seekRead){


        int[] disk_data = new int[2];
        disk_data[0] = 0;
        // The spinner value counts tenths: 2 gives 0.2, the default, and 5 gives 0.5.
        disk_data[1] = seekRead.getValue();

        // The 10.0f literal makes this a float division; integer division would turn 2 into 0.
        seekreadRatio = disk_data[1] / 10.0f;
        
        if (LearningLevel != 3){
            try{
                if (schedulingAlgorithm == null){
                    multimediaAlgorithm.setSeekReadRatio(seekreadRatio);
                }
                else{
                    schedulingAlgorithm.setSeekReadRatio(seekreadRatio);
                }
            }
            catch (NullPointerException exp){
            }
        }
        else{
            // The model receives the raw tenths in slot 1, the same integer that
            // changeLearningLevel derives from seekreadRatio, since Math.round(0.2 * 10) is 2.
            try{
                myModel.setDiskParameter(disk_data);
            }
            catch (NullPointerException exp){
            }
            
        }        

    }


    /**
     * public void changeAnimation(DataPanelEvent e)
     * - set the animation delay time
     *
     * @param animationTime DataPanelEvent
     */
    public void changeAnimation(DataPanelEvent animationTime){

        // The delay is the slider value plus 49, so a value of 1 gives 50 and 151 gives the
        // startup delay of 200.
        myFrame.setStepDelayTime(49 + animationTime.getValue());
    }


    /**
     * public void changeTimebase(DataPanelEvent e)
     * - set the drawing of the timebase
     *
     * @param time DataPanelEvent
     */
    public void changeTimebase(DataPanelEvent time){

        // The value goes to the main panel as it is, and the repaint shows the new timebase at
        // once.
        myMainPanel.setTimebase(time.getValue());
        myFrame.repaint();
    }


    /**
     * public void changeAlgorithm(DataPanelEvent e)
     * - performs several actions dependent upon the learningLevel
     * according to the label of the selected checkbox
     *
     * @param ent DataPanelEvent
     */
    public void changeAlgorithm(DataPanelEvent ent){


        // Levels 1 and 2, and any level not listed, fall to default and make the chosen algorithm
        // the only subject. Level 3 toggles the algorithm in the model, and level 4 opens a new
        // window.
        switch(LearningLevel){
        case 1:   // associative learning
        case 2:   // passive learning
        default: {
            setSubject(ent.getCommand());
        }
        break;
        //3 = active learning
        case 3: {

            addAlgorithm(ent.getCommand());
        }
        break;
        case 4: {
            // constructive learning
            ((Checkbox) ent.getSource()).setState(false);
            // The new bean is independent, with its own frame, the clicked label as subject, this
            // window's language and level 4. Each click opens one more window.
            new ItBeanScheduling(ent.getCommand(), Language, 4);
        }
        }
        myFrame.repaint();
    }


    /**
     * public void changeDeadline(MainPanelEvent e)
     * - set the deadline for a single disk request
     *
     * @param dead MainPanelEvent
     */
    public void changeDeadline(MainPanelEvent dead){

        // Four shorts are filled in the layout the model reads: slot 0 is a track (-1 here), slot
        // 1 is that track's request index, slot 2 is a deadline and slot 3 is its request index.
        // changeLearningLevel uses the same layout.
        short[] disk_data = new short[4];
        disk_data[0] = -1;

        disk_data[2] = (short) dead.getValue();
        // The commands panel4 to panel22, in steps of two, map to requests 0 to 9, so panel16
        // gives (16 - 4) / 2 = 6. A command that matches none leaves slot 3 at 0 and writes to
        // request 0.
        if (dead.getCommand().equals("panel4")){
            disk_data[3] = 0;
        }
        if (dead.getCommand().equals("panel6")){
            disk_data[3] = 1;
        }
        if (dead.getCommand().equals("panel8")){
            disk_data[3] = 2;
        }
        if (dead.getCommand().equals("panel10")){
            disk_data[3] = 3;
        }
        if (dead.getCommand().equals("panel12")){
            disk_data[3] = 4;
        }
        if (dead.getCommand().equals("panel14")){
            disk_data[3] = 5;
        }
        if (dead.getCommand().equals("panel16")){
            disk_data[3] = 6;
        }
        if (dead.getCommand().equals("panel18")){
            disk_data[3] = 7;
        }
        if (dead.getCommand().equals("panel20")){
            disk_data[3] = 8;
        }
        if (dead.getCommand().equals("panel22")){
            disk_data[3] = 9;
        }

        deadlines[disk_data[3]] = dead.getValue();
        // not level 3
        if (LearningLevel != 3){
            try{
                // Only the real-time algorithm takes deadlines. When a non-real-time algorithm is
                // loaded, multimediaAlgorithm is null and the empty catch ends the call.
                multimediaAlgorithm.setDeadline(disk_data[3], disk_data[2]);
            }
            catch (NullPointerException exp){
            }
        }
        else{
            try{
                myModel.setSearchParameter(disk_data);
            }
            catch (NullPointerException exp){
            }
        }        

    }



    /**
     * public void changeTrack(MainPanelEvent e)
     * - set the requested track for the corresponding disk request
     *
     * @param blo MainPanelEvent
     */
    public void changeTrack(MainPanelEvent blo){

        // Uses the same layout as changeDeadline, with the track pair filled and the deadline slot
        // set to -1.
        short[] disk_data = new short[4];


        // The track passed on is clamped to the range 0 to 128: 200 becomes 128 and -5 becomes 0.
        if (blo.getValue() > 128){
            disk_data[0] = 128;
        }
        else if(blo.getValue() < 0){
            disk_data[0] = 0;
        }
        else {
            disk_data[0] = (short) blo.getValue();
        }

        disk_data[2] = -1;
        // The commands textfield12 to textfield21 map to requests 0 to 9, with index = number -
        // 12; an unmatched command leaves index 0.
        if (blo.getCommand().equals("textfield12")){
            disk_data[1] = 0;
        }
        if (blo.getCommand().equals("textfield13")){
            disk_data[1] = 1;
        }
        if (blo.getCommand().equals("textfield14")){
            disk_data[1] = 2;
        }
        if (blo.getCommand().equals("textfield15")){
            disk_data[1] = 3;
        }
        if (blo.getCommand().equals("textfield16")){
            disk_data[1] = 4;
        }
        if (blo.getCommand().equals("textfield17")){
            disk_data[1] = 5;
        }
        if (blo.getCommand().equals("textfield18")){
            disk_data[1] = 6;
        }
        if (blo.getCommand().equals("textfield19")){
            disk_data[1] = 7;
        }
        if (blo.getCommand().equals("textfield20")){
            disk_data[1] = 8;
        }
        if (blo.getCommand().equals("textfield21")){
            disk_data[1] = 9;
        }

        requests[disk_data[1]] = blo.getValue();

        if (LearningLevel != 3){
            try{
                if (schedulingAlgorithm == null){
                    multimediaAlgorithm.setRequestedTrack(disk_data[1], disk_data[0]);
                }
                else{
                    schedulingAlgorithm.setRequestedTrack(disk_data[1], disk_data[0]);
                }
            }
            catch (NullPointerException exp){
            }
        }
        else{
            try{
                myModel.setSearchParameter(disk_data);
            }
            catch (NullPointerException exp){
            }
        }        

    }

    /**
     * updates the buffer values of the main panel when a new track is reported
     *
     * @param bl TrackFoundEvent
     */
    public void trackFound(TrackFoundEvent bl){

        // Events are ignored at level 3. In this class, only the single algorithms get this bean
        // as a track listener.
        if (LearningLevel != 3){
            // Repeated reports of the same track are dropped, so a buffer value is taken once per
            // new track. Because TrackFound is reset to 0, a first report of track 0 after a reset
            // is also dropped.
            if (TrackFound != bl.getTrack()){
                TrackFound = bl.getTrack();

                if (multimediaAlgorithm == null){
                    // The buffers come from schedulingAlgorithm when no real-time algorithm is
                    // loaded.
                    myMainPanel.setBufferValues(BufferIndex, schedulingAlgorithm.getTrackBuffers());
                }
                else if (Subject.equalsIgnoreCase(MDTT.GROUPSWEEP_LABEL)){
                    System.out.println("Pufferwert: " + BufferIndex);
                    // For Group Sweeping only the indexes 0, 3, 6 and so on pass values to the
                    // panel, while the index still counts every new track.
                    if (BufferIndex%3 == 0){
                        myMainPanel.setBufferValues(BufferIndex, multimediaAlgorithm.getTrackBuffers());
                    }
                }
                else{
                    myMainPanel.setBufferValues(BufferIndex, multimediaAlgorithm.getTrackBuffers());
                }
                // Counts new tracks since the last reset and chooses the buffer slot the panel
                // fills next.
                BufferIndex++;
                myFrame.repaint();
            }
        }
    }


    /**
     * changeSubject
     * this procedure depends on the subject, i.e. the selected disk scheduling
     * algorithm:
     * - sets the presentation texts
     * - shows the graphics
     * - loads the selected algorithm

     *
     */
    private void changeSubject(){

        
        // At level 3 the subject loads nothing here; addAlgorithm switches the model's algorithms
        // instead.
        if (LearningLevel != 3){
            try{
                schedulingAlgorithm.removeTrackFoundListener(this);
                multimediaAlgorithm.removeTrackFoundListener(this);
            }
            catch (NullPointerException exp){
            }
            // Both fields are cleared first, so at most one is set again below; the null tests
            // elsewhere rely on this to pick the other one.
            schedulingAlgorithm = null;
            multimediaAlgorithm = null;
    
            if (Subject.equalsIgnoreCase(MDTT.FCFS_LABEL)){
                try{
                    // The algorithm class is found by name and created with its no-argument
                    // constructor. FCFS, SCAN and C-SCAN are held as Scheduling, and the four
                    // real-time algorithms below as MultimediaDiskScheduling.
                    schedulingAlgorithm = (Scheduling)Class.forName("kom.itbeankit.mm.diskscheduling.schedulingmodel.FCFS_Scheduling").newInstance();
                    // initSchedulingAlgorithm copies the current tracks, rotation and seek/read
                    // ratio into the new object and rewinds the run, so the user's edits carry
                    // over to the new algorithm.
                    initSchedulingAlgorithm();
                    myMainPanel.ExplainLabel.setText(MDTT.EXPLAIN_FCFS);
                    // The name and the two numbers go to the main panel as they stand. FCFS uses 1
                    // and 10, SCAN, C-SCAN and the three EDF-based algorithms use 3 and 7, and
                    // Group Sweeping uses 3 and 10.
                    myMainPanel.setSchedulingGraph("FCFS-Scheduling", 1, 10);
                    // Search parameter 1 is used for the three non-real-time algorithms, 2 for the
                    // four real-time ones and for level 3, and 0 when no algorithm is loaded.
                    myMainPanel.setSearchParameter(1);
                    myDataPanel.setDiskParameter(true);
                    myFrame.appendText(MDTT.INFO_FCFS);
                }
                catch (ClassNotFoundException e){
                    // On a failed load the graph and controls are cleared, and setSubject("") runs
                    // this method again with an empty subject, which only clears the explanation.
                    // Only a missing class also shows an error dialog.
                    myMainPanel.removeSchedulingGraph();
                    myMainPanel.setSearchParameter(0);
                    myDataPanel.setDiskParameter(false);
                    setSubject("");
                    new ErrorDialog(myFrame,
                                MDTT.ERR_ALGORITHM_HEAD,
                                false,
                                MDTT.ERR_ALGORITHM_NORUN,
                                MDTT.ERR_ALGORITHM_NOFCFS
                                ).setVisible(true);
                }
                    catch (InstantiationException ex0) { System.out.println("InstantiationException FCFS-Algorithm");
                    myMainPanel.removeSchedulingGraph();
                    myMainPanel.setSearchParameter(0);
                    myDataPanel.setDiskParameter(false);
                    setSubject("");
                }
                    catch (IllegalAccessException ex1) { System.out.println("IllegalAccessException FCFS-Algorithm");
                    myMainPanel.removeSchedulingGraph();
                    myMainPanel.setSearchParameter(0);
                    myDataPanel.setDiskParameter(false);
                    setSubject("");
                }
            }
            else if (Subject.equalsIgnoreCase(MDTT.SCAN_LABEL)){
                
                try{
                    schedulingAlgorithm = (Scheduling)Class.forName("kom.itbeankit.mm.diskscheduling.schedulingmodel.SCAN_Scheduling").newInstance();                    
                    initSchedulingAlgorithm();
                    myMainPanel.ExplainLabel.setText(MDTT.EXPLAIN_SCAN);
                    myMainPanel.setSchedulingGraph("SCAN-Scheduling", 3, 7);
                    myMainPanel.setSearchParameter(1);
                    myDataPanel.setDiskParameter(true);
                    myFrame.appendText(MDTT.INFO_SCAN1);
                    myFrame.appendText(MDTT.INFO_SCAN2);
    
                }
                catch (ClassNotFoundException e){
                    myMainPanel.removeSchedulingGraph();
                    myMainPanel.setSearchParameter(0);
                    myDataPanel.setDiskParameter(false);
                    setSubject("");
                    new ErrorDialog(myFrame,
                                     MDTT.ERR_ALGORITHM_HEAD,
                                     false,
                                     MDTT.ERR_ALGORITHM_NORUN,
                                     MDTT.ERR_ALGORITHM_NOSCAN
                                    ).setVisible(true);
                }
                catch (InstantiationException ex0) { System.out.println("InstantiationException SCAN-Algorithm");
                    myMainPanel.removeSchedulingGraph();
                    myMainPanel.setSearchParameter(0);
                    myDataPanel.setDiskParameter(false);
                    setSubject("");
                }
                catch (IllegalAccessException ex1) { System.out.println("IllegalAccessException SCAN-Algorithm");
                    myMainPanel.removeSchedulingGraph();
                    myMainPanel.setSearchParameter(0);
                    myDataPanel.setDiskParameter(false);
                    setSubject("");
                }
            }
            else if (Subject.equalsIgnoreCase(MDTT.CSCAN_LABEL)){
    
                try{
                    schedulingAlgorithm = (Scheduling)Class.forName("kom.itbeankit.mm.diskscheduling.schedulingmodel.CSCAN_Scheduling").newInstance();        
                    initSchedulingAlgorithm();
                    myMainPanel.ExplainLabel.setText(MDTT.EXPLAIN_CSCAN);
                    myMainPanel.setSchedulingGraph("C-SCAN-Scheduling", 3, 7);
                    myMainPanel.setSearchParameter(1);
                    myDataPanel.setDiskParameter(true);
                    myFrame.appendText(MDTT.INFO_CSCAN1);
                    myFrame.appendText(MDTT.INFO_CSCAN2);
    
                }
                catch (ClassNotFoundException e){
                    myMainPanel.removeSchedulingGraph();
                    myMainPanel.setSearchParameter(0);
                    myDataPanel.setDiskParameter(false);
                    setSubject("");
                    new ErrorDialog(myFrame,
                                     MDTT.ERR_ALGORITHM_HEAD,
                                     false,
                                     MDTT.ERR_ALGORITHM_NORUN,
                                     MDTT.ERR_ALGORITHM_NOCSCAN
                                    ).setVisible(true);
                }
                catch (InstantiationException ex0) { System.out.println("InstantiationException C-SCAN-Algorithm");
                    myMainPanel.removeSchedulingGraph();
                    myMainPanel.setSearchParameter(0);
                    myDataPanel.setDiskParameter(false);
                    setSubject("");
                }
                catch (IllegalAccessException ex1) { System.out.println("IllegalAccessException C-SCAN-Algorithm");
                    myMainPanel.removeSchedulingGraph();
                    myMainPanel.setSearchParameter(0);
                    myDataPanel.setDiskParameter(false);
                    setSubject("");
                }
            }
            else if (Subject.equalsIgnoreCase(MDTT.EDF_LABEL)){
                
                try{
                    multimediaAlgorithm = (MultimediaDiskScheduling)Class.forName("kom.itbeankit.mm.diskscheduling.schedulingmodel.EDF_Scheduling").newInstance();        
                    // initMultimediaAlgorithm also copies the deadlines, which only the real-time
                    // algorithms take.
                    initMultimediaAlgorithm();
                    myMainPanel.ExplainLabel.setText(MDTT.EXPLAIN_EDF);
                    myMainPanel.setSchedulingGraph("EDF-Scheduling", 3, 7);
                    myMainPanel.setSearchParameter(2);
                    myDataPanel.setDiskParameter(true);
                    myFrame.appendText(MDTT.INFO_EDF);
                }
                catch (ClassNotFoundException e){
                    myMainPanel.removeSchedulingGraph();
                    myMainPanel.setSearchParameter(0);
                    myDataPanel.setDiskParameter(false);
                    setSubject("");
                    new ErrorDialog(myFrame,
                                     MDTT.ERR_ALGORITHM_HEAD,
                                     false,
                                     MDTT.ERR_ALGORITHM_NORUN,
                                     MDTT.ERR_ALGORITHM_NOEDF
                                    ).setVisible(true);
                }
                catch (InstantiationException ex0) { System.out.println("InstantiationException EDF-Algorithm");
                    myMainPanel.removeSchedulingGraph();
                    myMainPanel.setSearchParameter(0);
                    myDataPanel.setDiskParameter(false);
                    setSubject("");
                }
                catch (IllegalAccessException ex1) { System.out.println("IllegalAccessException EDF-Algorithm");
                    myMainPanel.removeSchedulingGraph();
                    myMainPanel.setSearchParameter(0);
                    myDataPanel.setDiskParameter(false);
                    setSubject("");
                }
            }
            else if (Subject.equalsIgnoreCase(MDTT.SCANEDF_LABEL)){
                
                try{
                    multimediaAlgorithm = (MultimediaDiskScheduling)Class.forName("kom.itbeankit.mm.diskscheduling.schedulingmodel.SCANEDF_Scheduling").newInstance();        
                    initMultimediaAlgorithm();
                    myMainPanel.ExplainLabel.setText(MDTT.EXPLAIN_SCANEDF);
                    myMainPanel.setSchedulingGraph("SCAN-EDF-Scheduling", 3, 7);
                    myMainPanel.setSearchParameter(2);
                    myDataPanel.setDiskParameter(true);
                    myFrame.appendText(MDTT.INFO_SCANEDF);
                }
                catch (ClassNotFoundException e){
                    myMainPanel.removeSchedulingGraph();
                    myMainPanel.setSearchParameter(0);
                    myDataPanel.setDiskParameter(false);
                    setSubject("");
                    new ErrorDialog(myFrame,
                                     MDTT.ERR_ALGORITHM_HEAD,
                                     false,
                                     MDTT.ERR_ALGORITHM_NORUN,
                                     MDTT.ERR_ALGORITHM_NOSCANEDF
                                    ).setVisible(true);
                }
                catch (InstantiationException ex0) { System.out.println("InstantiationException SCAN-EDF-Algorithm");
                    myMainPanel.removeSchedulingGraph();
                    myMainPanel.setSearchParameter(0);
                    myDataPanel.setDiskParameter(false);
                    setSubject("");
                }
                catch (IllegalAccessException ex1) { System.out.println("IllegalAccessException SCAN-EDF-Algorithm");
                    myMainPanel.removeSchedulingGraph();
                    myMainPanel.setSearchParameter(0);
                    myDataPanel.setDiskParameter(false);
                    setSubject("");
                }
            }
            else if (Subject.equalsIgnoreCase(MDTT.ACCUSCANEDF_LABEL)){
                
                try{
                    multimediaAlgorithm = (MultimediaDiskScheduling)Class.forName("kom.itbeankit.mm.diskscheduling.schedulingmodel.AccurateSCANEDF_Scheduling").newInstance();        
                    initMultimediaAlgorithm();
                    myMainPanel.ExplainLabel.setText(MDTT.EXPLAIN_ACCU);
                    myMainPanel.setSchedulingGraph("Accurate SCAN-EDF", 3, 7);
                    myMainPanel.setSearchParameter(2);
                    myDataPanel.setDiskParameter(true);
                    myFrame.appendText(MDTT.INFO_ACCUSCAN1);
                    myFrame.appendText(MDTT.INFO_ACCUSCAN2);
                }
                catch (ClassNotFoundException e){
                    myMainPanel.removeSchedulingGraph();
                    myMainPanel.setSearchParameter(0);
                    myDataPanel.setDiskParameter(false);
                    setSubject("");
                    new ErrorDialog(myFrame,
                                     MDTT.ERR_ALGORITHM_HEAD,
                                     false,
                                     MDTT.ERR_ALGORITHM_NORUN,
                                     MDTT.ERR_ALGORITHM_NOACCUSCAN
                                    ).setVisible(true);
                }
                catch (InstantiationException ex0) { System.out.println("InstantiationException Accurate SCAN-EDF-Algorithm");
                    myMainPanel.removeSchedulingGraph();
                    myMainPanel.setSearchParameter(0);
                    myDataPanel.setDiskParameter(false);
                    setSubject("");
                }
                catch (IllegalAccessException ex1) { System.out.println("IllegalAccessException Accurate SCAN-EDF-Algorithm");
                    myMainPanel.removeSchedulingGraph();
                    myMainPanel.setSearchParameter(0);
                    myDataPanel.setDiskParameter(false);
                    setSubject("");
                }            
            }
            else if (Subject.equalsIgnoreCase(MDTT.GROUPSWEEP_LABEL)){
                
                try{
                    multimediaAlgorithm = (MultimediaDiskScheduling)Class.forName("kom.itbeankit.mm.diskscheduling.schedulingmodel.GroupSweepingScheduling").newInstance();        
                    initMultimediaAlgorithm();
                    myMainPanel.ExplainLabel.setText(MDTT.EXPLAIN_GROUP);
                    myMainPanel.setSchedulingGraph("Group Sweeping-Scheduling", 3, 10);
                    
                    myMainPanel.setSearchParameter(2);
                    myDataPanel.setDiskParameter(true);
                    myFrame.appendText(MDTT.INFO_GROUPSWEEP1);
                    myFrame.appendText(MDTT.INFO_GROUPSWEEP2);
                }
                catch (ClassNotFoundException e){
                    myMainPanel.removeSchedulingGraph();
                    myMainPanel.setSearchParameter(0);
                    myDataPanel.setDiskParameter(false);
                    setSubject("");
                    new ErrorDialog(myFrame,
                                     MDTT.ERR_ALGORITHM_HEAD,
                                     false,
                                     MDTT.ERR_ALGORITHM_NORUN,
                                     MDTT.ERR_ALGORITHM_NOGROUP
                                    ).setVisible(true);
                }
                catch (InstantiationException ex0) { System.out.println("InstantiationException Group Sweeping-Algorithm");
                    myMainPanel.removeSchedulingGraph();
                    myMainPanel.setSearchParameter(0);
                    myDataPanel.setDiskParameter(false);
                    setSubject("");
                }
                catch (IllegalAccessException ex1) { System.out.println("IllegalAccessException Group Sweeping-Algorithm");
                    myMainPanel.removeSchedulingGraph();
                    myMainPanel.setSearchParameter(0);
                    myDataPanel.setDiskParameter(false);
                    setSubject("");
                }
            }
            else{
                myMainPanel.ExplainLabel.setText("");
            }
        }
    
        
        // The axis labels are set again after every switch, including at level 3, so the graph
        // follows the current language.
        myMainPanel.changeLanguage(MDTT.X_AXIS_LABEL, MDTT.Y_AXIS_LABEL);
        myFrame.repaint();
    }



    /**
     * private void clearSubject()
     * Empty the subject
     *
     *
     */
    private void clearSubject(){


        // Repeats the failure path of changeSubject: remove the graph, set search parameter 0,
        // lock the disk parameters, then clear the subject.
        myMainPanel.removeSchedulingGraph();
        myMainPanel.setSearchParameter(0);
        myDataPanel.setDiskParameter(false);

        setSubject("");
    }


    /**
     * changeLearningLevel()
     * this procedure depends on the selected learning Level:
     * - sets the presentation texts
     * - shows the graphics
     * - loads the disk scheduling model at level 3
     * @see DiskSchedulingModel
     */
    private void changeLearningLevel(){


    // The new level reaches both panels and the frame first, whatever the flag says.
    myDataPanel.setUserLevel(LearningLevel);
    myMainPanel.setUserLevel(LearningLevel);
    myFrame.setComplexityLevel(LearningLevel);

    // With other subjects disallowed the panels and frame still get the new level; only entering or
    // leaving level 3 sets up the graphs and the model or the single algorithm again. The iteration
    // counters below are reset.
    if (OtherSubjectsAreAllowed){
            switch(LearningLevel){
            // Level 1 also discards the user's edits: the start values are copied back and the
            // main panel is redrawn from them.
            case 1 :{
                // associative learning
                myModel = null;
                try{
                    if (schedulingAlgorithm == null){
                        multimediaAlgorithm.resetSearchRun();
                    }
                    else{
                        schedulingAlgorithm.resetSearchRun();
                    }
                }
                catch (NullPointerException exp){
                }
                initSearchParameter();
                // Slots 0 to 6 are the seven graphs addAlgorithm uses, one per algorithm, so this
                // loop empties the level-3 view.
                for (int i = 0; i < 7; i++){
                    myMainPanel.removeSchedulingGraphs(i);
                }
                // Buttons 7002 and 7003 stay off until initSchedulingAlgorithm or
                // initMultimediaAlgorithm turns them on for a loaded algorithm.
                myFrame.enableButtons(7002, false);
                myFrame.enableButtons(7003, false);
    
                myDataPanel.setDiskParameter(false);
                myMainPanel.setSearchParameter(0);
                myMainPanel.initializeBean(deadlines, requests);
            }
            break;
            case 3: { //active learning (=Simulation)
                try{
                    // The model class is loaded by name, in the same way as the algorithms.
                    myModel = (DiskSchedulingModel)Class.forName("kom.itbeankit.mm.diskscheduling.schedulingmodel.DiskSchedulingModel").newInstance();                    
                    // The model starts from the requests and the disk as they stand, like a single
                    // algorithm in initSchedulingAlgorithm() and initMultimediaAlgorithm().
                    for (int i = 0; i < DIMENSIONCOUNT; i++){
                        // Each request goes in as two calls in the layout of changeTrack and
                        // changeDeadline: first its track with the deadline slot at -1, then its
                        // deadline with the track slot at -1. For request 0 at start this sends
                        // {20, 0, -1, 0} and {-1, 0, 0, 0}.
                        myModel.setSearchParameter(new short[] {(short) requests[i], (short) i, -1, 0});
                        myModel.setSearchParameter(new short[] {-1, 0, (short) deadlines[i], (short) i});
                    }
                    // The ratio goes back in tenths: 0.2 * 10 rounds to 2.
                    myModel.setDiskParameter(new int[] {rotationTime, Math.round(seekreadRatio * 10)});
                }
                catch (ClassNotFoundException e){
                    new ErrorDialog(myFrame,
                                         MDTT.ERR_LEVEL_HEAD,
                                         false,
                                         MDTT.ERR_LEVEL_CHANGE,
                                         MDTT.ERR_LEVEL_NOFILES
                                        ).setVisible(true);
                    // A model that cannot be loaded falls back to level 2 through a nested
                    // setLearningLevel call.
                    setLearningLevel(2);
                }
                catch (InstantiationException ex0) { System.out.println("InstantiationException Group Sweeping-Algorithm");
                    setLearningLevel(2);
                }
                catch (IllegalAccessException ex1) { System.out.println("IllegalAccessException Group Sweeping-Algorithm");
                    setLearningLevel(2);
                }
    
                // No subject graph is shown at first; addAlgorithm adds one graph for each
                // algorithm the user switches on.
                myMainPanel.removeSchedulingGraph();
                myMainPanel.setSearchParameter(2);
                myDataPanel.setDiskParameter(true);
                myFrame.enableButtons(7002, true);
                myFrame.enableButtons(7003, true);
            }
            break;
            // Levels 2 and 4 keep the user's edited values, unlike level 1, but otherwise reset in
            // the same way.
            default :{
                // passive learning
                myModel = null;
                try{
                    if (schedulingAlgorithm == null){
                        multimediaAlgorithm.resetSearchRun();
                    }
                    else{
                        schedulingAlgorithm.resetSearchRun();
                    }
                }
                catch (NullPointerException exp){
                }
                for (int i = 0; i < 7; i++){
                    myMainPanel.removeSchedulingGraphs(i);
                }
                myMainPanel.setSearchParameter(0);
                myDataPanel.setDiskParameter(false);
                myFrame.enableButtons(7002, false);
                myFrame.enableButtons(7003, false);
            }
        }
        // Clearing the subject also clears the single algorithm through changeSubject when the new
        // level is not 3.
        setSubject("");
        myMainPanel.resetAlgorithm();
    }
    else if ((LearningLevel == 3) == (myModel == null)){
        // Entering or leaving level 3 sets the level up as with other subjects allowed, keeping the
        // given subject: at level 3 it runs in the model, at the other levels alone.
        String subject = Subject;
        // Worked case: moving from level 3 to level 2 with subject EDF, the model is set, so the
        // test holds. The nested call drops the model and clears the subject, setSubject loads EDF
        // as the single algorithm, and addAlgorithm does not run because the model is gone.
        // Between levels 1, 2 and 4 the model is null and the test fails, so nothing is rebuilt.
        setOtherSubjectsAreAllowed(true);
        changeLearningLevel();
        setSubject(subject);
        setOtherSubjectsAreAllowed(false);
        if (myModel != null)
            addAlgorithm(Subject);
    }
        /** reset iteration to the beginning **/
        BufferIndex = 0;
        // Every level change rewinds the run counters, in both branches and also when nothing was
        // rebuilt.
        TrackFound = 0;
        IterationIndex = 0;
        myFrame.repaint();
    }


    /**
     * addAlgorithm(subject)
     * toggles the chosen scheduling algorithm in myModel
     *
     *
     */
    private void addAlgorithm(String subject){


        // Callers reach this method only at level 3 or with a model present, since myModel is used
        // without a null check. Each block toggles one algorithm: when it is on, it is switched
        // off and its graph slot removed; when it is off, it is switched on, its graph added, and
        // the run restarted from step 0.
        if (subject.equalsIgnoreCase(MDTT.FCFS_LABEL)){
            if (myModel.isFCFS_Active()){
                myModel.setFCFS_Active(false);
                myMainPanel.removeSchedulingGraphs(0);
            }
            else{
                myModel.setFCFS_Active(true);
                myMainPanel.addSchedulingGraph("FCFS-Scheduling", 0);
                myMainPanel.resetAlgorithm();
                IterationIndex = 0;
                myFrame.appendText(MDTT.INFO_FCFS);
            }
        }

        if (subject.equalsIgnoreCase(MDTT.SCAN_LABEL)){
            if (myModel.isSCAN_Active()){
                myModel.setSCAN_Active(false);
                myMainPanel.removeSchedulingGraphs(1);
            }
            else{
                myModel.setSCAN_Active(true);
                myMainPanel.addSchedulingGraph("SCAN-Scheduling", 1);
                myMainPanel.resetAlgorithm();
                IterationIndex = 0;
                myFrame.appendText(MDTT.INFO_SCAN1);
                myFrame.appendText(MDTT.INFO_SCAN2);
            }
        }

        if (subject.equalsIgnoreCase(MDTT.CSCAN_LABEL)){
            if (myModel.isCSCAN_Active()){
                myModel.setCSCAN_Active(false);
                myMainPanel.removeSchedulingGraphs(2);
            }
            else{
                myModel.setCSCAN_Active(true);
                myMainPanel.addSchedulingGraph("C-SCAN-Scheduling", 2);
                myMainPanel.resetAlgorithm();
                IterationIndex = 0;
                myFrame.appendText(MDTT.INFO_CSCAN1);
                myFrame.appendText(MDTT.INFO_CSCAN2);
            }
        }

        if (subject.equalsIgnoreCase(MDTT.EDF_LABEL)){
            if (myModel.isEDF_Active()){
                myModel.setEDF_Active(false);
                myMainPanel.removeSchedulingGraphs(3);
            }
            else{
                myModel.setEDF_Active(true);
                myMainPanel.addSchedulingGraph("EDF-Scheduling", 3);
                myMainPanel.resetAlgorithm();
                IterationIndex = 0;
                myFrame.appendText(MDTT.INFO_EDF);
            }
        }

        if (subject.equalsIgnoreCase(MDTT.SCANEDF_LABEL)){
            if (myModel.isSCANEDF_Active()){
                myModel.setSCANEDF_Active(false);
                myMainPanel.removeSchedulingGraphs(4);
            }
            else{
                myModel.setSCANEDF_Active(true);
                myMainPanel.addSchedulingGraph("SCAN-EDF-Scheduling", 4);
                myMainPanel.resetAlgorithm();
                IterationIndex = 0;
                myFrame.appendText(MDTT.INFO_SCANEDF);
            }
        }

        if (subject.equalsIgnoreCase(MDTT.ACCUSCANEDF_LABEL)){
            if (myModel.isAccurateSCANEDF_Active()){
                myModel.setAccurateSCANEDF_Active(false);
                myMainPanel.removeSchedulingGraphs(5);
            }
            else{
                myModel.setAccurateSCANEDF_Active(true);
                myMainPanel.addSchedulingGraph("Accurate SCAN-EDF", 5);
                myMainPanel.resetAlgorithm();
                IterationIndex = 0;
                myFrame.appendText(MDTT.INFO_ACCUSCAN1);
                myFrame.appendText(MDTT.INFO_ACCUSCAN2);
            }
        }

        if (subject.equalsIgnoreCase(MDTT.GROUPSWEEP_LABEL)){
            if (myModel.isGroupSweeping_Active()){
                myModel.setGroupSweeping_Active(false);
                myMainPanel.removeSchedulingGraphs(6);
            }
            else{
                myModel.setGroupSweeping_Active(true);
                myMainPanel.addSchedulingGraph("Group Sweeping-Scheduling", 6);
                myMainPanel.resetAlgorithm();
                IterationIndex = 0;
                myFrame.appendText(MDTT.INFO_GROUPSWEEP1);
                myFrame.appendText(MDTT.INFO_GROUPSWEEP2);
            }
        }

        // The model's search is reset after each toggle, whether the algorithm was switched on or
        // off.
        myModel.resetSearch();
        myMainPanel.changeLanguage(MDTT.X_AXIS_LABEL, MDTT.Y_AXIS_LABEL);
        myFrame.repaint();
    }



    // Initialize Scheduling Algorithm
    private void initSchedulingAlgorithm(){
    
        try{
            for (int i = 0; i < DIMENSIONCOUNT; i++){
                // Tracks are narrowed to short for the algorithm. They come from requests, so
                // edits made while another algorithm was loaded carry over.
                schedulingAlgorithm.setRequestedTrack(i, (short) requests[i]);
            }
            schedulingAlgorithm.setRotationtime(rotationTime);
            schedulingAlgorithm.setSeekReadRatio(seekreadRatio);
            // Registering this bean is what makes trackFound receive this algorithm's reports.
            schedulingAlgorithm.addTrackFoundListener(this);
            
        }
        catch (NullPointerException exp){
        }
        
        // The run is rewound, and buttons 7002 and 7003 are enabled once an algorithm is ready.
        BufferIndex = 0;
        TrackFound = 0;
        myMainPanel.resetAlgorithm();
        IterationIndex = 0;
        myFrame.enableButtons(7002, true);
        myFrame.enableButtons(7003, true);
        myFrame.repaint();    
    }
    
    
    // Initialize Multimedia Algorithm
    private void initMultimediaAlgorithm(){
    
        try{
            for (int i = 0; i < DIMENSIONCOUNT; i++){
                multimediaAlgorithm.setRequestedTrack(i, (short) requests[i]);
                // Unlike the non-real-time algorithms, each request also gets its deadline here.
                multimediaAlgorithm.setDeadline(i, (short) deadlines[i]);
            }
            multimediaAlgorithm.setRotationtime(rotationTime);
            multimediaAlgorithm.setSeekReadRatio(seekreadRatio);
            // Registers this bean for TrackFoundEvents, as initSchedulingAlgorithm does for the
            // other group.
            multimediaAlgorithm.addTrackFoundListener(this);
            
        }
        
        catch (NullPointerException exp){
        }
            
        BufferIndex = 0;
        TrackFound = 0;
        myMainPanel.resetAlgorithm();
        IterationIndex = 0;
        myFrame.enableButtons(7002, true);
        myFrame.enableButtons(7003, true);
        myFrame.repaint();    

    }



    // Initialize Search Parameter
    private void initSearchParameter(){
        // Copies the values rather than sharing the arrays, so user edits go to requests and
        // deadlines only and can be undone by calling this again.
        for(int i = 0; i < DIMENSIONCOUNT; i++){
            deadlines[i] = InitialDeadlines[i];
            requests[i] = InitialRequests[i];
        }
    }


    /**
     * main
     * standalone application.
     * @param args optional parameters
     */
    public static void main(String[] args){
        
        ItBeanScheduling DiskScheduling_bean = null;

        // More than four arguments only print the usage and end main.
        if ((args.length > 4)){
            System.out.println("uncount number of arguments; only up to three arguments are allowed:");
            System.out.println("subject language learninglevel otherSubjectsAreAllowed");
            return;
        }

        // The argument count picks the constructor: subject, then language, then level, then the
        // other-subjects flag; with no arguments the default window is built.
        switch(args.length){
        case 1: DiskScheduling_bean = new ItBeanScheduling(args[0]);
                break;
        case 2: DiskScheduling_bean = new ItBeanScheduling(args[0], args[1]);
                break;
        case 3: try{
                    // A level that is not a number prints a message and ends main without a
                    // window.
                    DiskScheduling_bean = new ItBeanScheduling(args[0], args[1], Integer.parseInt(args[2]));
                }
                catch (NumberFormatException e) {
                    System.out.println("the third argument must be between zero (0) and ten (10)!!!!");
                    return;
                }
                break;
        case 4: try{
                    DiskScheduling_bean = new ItBeanScheduling(args[0], args[1], Integer.parseInt(args[2]), args[3]);
                        }
                catch (NumberFormatException e) {
                    System.out.println("the third argument must be between zero (0) and ten (10)!!!!");
                    return;
                        }
                    break;
        default: DiskScheduling_bean = new ItBeanScheduling();
        }
        // The local reference is dropped, but the constructor has already made the frame visible,
        // so the application keeps running in its window.
        DiskScheduling_bean = null;
    }

}
