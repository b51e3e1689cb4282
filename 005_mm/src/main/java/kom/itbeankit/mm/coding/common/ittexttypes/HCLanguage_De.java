/*
 * Supplies German texts for the same messages by overwriting, in its constructor, each message
 * field the base class declares. Code that holds an HCLanguage reference therefore shows these
 * texts once this object is chosen. The X, Y and matrix state is reset to the base defaults. The
 * four message methods are redefined to build German sentences from that state, so the setters
 * must still be called before them.
 */
package kom.itbeankit.mm.coding.common.ittexttypes;

public class HCLanguage_De extends HCLanguage {

  public HCLanguage_De() {
    // Resets the block state to the same defaults the base class uses, so a new object starts at
    // block 0,0 of matrix 'Y'.
    this.X= 0;
    this.Y= 0;
    this.matrix= 'Y';

    // Each assignment below replaces the inherited default text of that field; any field not
    // assigned here keeps its base-class string.
    this.PLEASE_SELECT = "Bitte waehlen Sie einen Block oder eine Matrix aus.\n";
    this.TO_ENCODE = "Druecken Sie auf Step um den binaeren Baum zu erzeugen.\n";
    this.SELECT_AGAIN = "Select an other block or matrix to continue.\n";
    this.PLEASE_WAIT = "Please wait!!!\n";
    this.WELCOME = "Wilkommen zur Simulation des Verfahrens 'Huffman Kodierung'.\n";
    this.READ_FILE = "Beginne Datei zu lesen.\n";
    this.FILE_READED = "Datei gelesen.\n";
    this.ENCODE_FILE = "Beginne Datei zu kodieren.\n";
    this.FILE_ENCODED = "Datei kodiert.\n";
    this.START_TOUR = "\n";
    this.ERROR_CAN_NOT_READ_FILE = "ERROR!!!\nKann Datei nicht lesen.\n";
    this.ERROR_FORWARD_PRESSED = "WARNUNG!!!\nBitte waehlen Sie zu erst einen Block oder eine Matrix aus und drucken erst dann die 'Step' Taste.\n";
    this.ERROR_ACCEPT_PRESSED = "WARNUNG!!!\nBitte waehlen Sie zu erst eine Datei aus und druecken erst dann die 'Accept' Taste.\n";
    this.ERROR_CAN_NOT_ENCODE_FILE = "FEHLERHINWEIS!!!\nKann Datei nicht kodieren.\n";
    this.ERROR_ONLY_2_LEVELS = "FEHLERHINWEIS!!!\nEs existieren nur zwei Levels in denen Sie arbeiten koennen.\n";

    this.LABEL_WARNING = "WARNUNG!!!";
    this.MESSAGE_1_1_WARNING = "Sie koennen keine neue Datei erzeugen";
    this.MESSAGE_1_2_WARNING = "Dies ist nur in Level 3 moeglich.";
    this.LABEL_FIRST_LEVEL = "Erstes Level";
    this.MESSAGE_1_1_FIRST_LEVEL = "Sie haben das erste Level gewaehlt";
    this.MESSAGE_1_2_STEP_BY_STEP = "Die Kodierung erfolgt in einen Schritt!";
    this.LABEL_SECOND_LEVEL = "Zweites Level";
    this.MESSAGE_2_1_SECOND_LEVEL = "Sie haben das zweite Level gewaehlt";
    this.MESSAGE_2_2_ONE_STEP = "Die Kodierung erfolgt Schrittweise!";
    this.LABEL_THIRD_LEVEL = "Drittes Level";
    this.MESSAGE_3_1_FIRST_LEVEL = "Sie haben das dritte Level gewaehlt";
    this.MESSAGE_3_2_STEP_BY_STEP = "Kodieren Sie Ihren eigenen Text!";




    this.LEVEL_2_ONLY_BLOCK = "In level 2 koennen Sie nur bloecke auswaehlen.\n";
    this.LABEL_UNENCODED = "Unkodiert";
    this.LABEL_ENCODED = "Huffman - Kodiert";
    this.LABEL_EFFICIENCY = "Kodierungsverhältnis";
    this.LABEL_SIZE = "Groesse";
    this.LEVEL_3_NOT_ACTIV = "Sie koennen keine Bloecke oder Matrizen im dritten Level auswaehlen.\nDruecken Sie auf 'Datei' und 'Neu' um Ihren eigenen Text zu erzeugen.\n";
    this.LEVEL_3_START_TOUR = "Druecken Sie auf 'Datei' und 'Neu' um Ihren eigenen Text zu kodieren.\n";
  }


  /**
   * Stores the letter read by the German message methods below, exactly as the base setter does.
   */
  public void setMatrix(char matrix) {
    this.matrix= matrix;
  }

  public void setX(int X) {
    this.X= X;
  }

  public void setY(int Y) {
    this.Y= Y;
  }

  /**
   * Example: with X 2, Y 3 and matrix 'V' this yields "Sie haben den 2,3 Block der V Matrix
   * ausgewaehlt." and a newline.
   */
  public String BLOCK_SELECTED() {
    return ( "Sie haben den " + this.X + "," + this.Y + " Block der " + this.matrix + " Matrix ausgewaehlt.\n" );
  }

  public String MATRIX_SELECTED() {
    return ( "Sie haben die " + this.matrix + " Matrix ausgewaehlt.\n" );
  }

  /**
   * Reads the same state as BLOCK_SELECTED, so it reports whichever block was set last rather than
   * one tied to an encoding run.
   */
  public String ENCODED_BLOCK() {
    return ( "Der Block " + this.X + "," + this.Y + " der " + this.matrix + " Matrix wurde kodiert.\n" );
  }

  public String ENCODED_MATRIX() {
    return ( "Die Matrix " + this.matrix + " wurde kodiert.\n" );
  }


}
