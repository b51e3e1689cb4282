/*
 * German variant of the Huffman decoding messages. The constructor assigns every inherited text
 * field, and the four message methods are overridden, so code holding an HDLanguage reference gets
 * German output through ordinary dynamic dispatch. The setters write the inherited protected
 * fields that those methods read.
 */
package kom.itbeankit.mm.coding.common.ittexttypes;

/**
 * Deutsche Textmeldungen der Huffman-Dekodierung.
 */
public class HDLanguage_De extends HDLanguage {

    public HDLanguage_De() {

        // Restates the base-class defaults, so a fresh instance reports block 0,0 of matrix 'Y'
        // until the setters are called.
        X = 0;
        Y = 0;
        matrix = 'Y';

        PLEASE_SELECT = "Bitte waehlen Sie einen Block oder eine Matrix aus, anschliessend druecken Sie den Accept Button. \n";
        TO_ENCODE = "Druecken Sie auf Step um den binaeren Baum zu erzeugen.\n";
        // SELECT_AGAIN, PLEASE_WAIT and START_TOUR are assigned the same text the base class
        // already holds.
        SELECT_AGAIN = "Select an other block or matrix to continue.\n";
        PLEASE_WAIT = "Please wait!!!\n";

        WELCOME = "Wilkommen zur Simulation des Verfahrens 'Huffman Kodierung'.\n";

        READ_FILE = "Beginne Datei zu lesen.\n";
        FILE_READED = "Datei gelesen.\n";
        ENCODE_FILE = "Beginne Datei zu kodieren.\n";
        FILE_ENCODED = "Datei kodiert.\n";

        START_TOUR = "\n";

        ERROR_CAN_NOT_READ_FILE = "ERROR!!!\nKann Datei nicht lesen.\n";
        ERROR_FORWARD_PRESSED = "WARNUNG!!!\nBitte waehlen Sie zu erst einen Block oder eine Matrix aus und drucken erst dann die 'Step' Taste.\n";
        ERROR_ACCEPT_PRESSED = "WARNUNG!!!\nBitte waehlen Sie zu erst eine Datei aus und druecken erst dann die 'Accept' Taste.\n";
        ERROR_CAN_NOT_ENCODE_FILE = "FEHLERHINWEIS!!!\nKann Datei nicht kodieren.\n";
        ERROR_ONLY_2_LEVELS = "FEHLERHINWEIS!!!\nEs existieren nur zwei Levels in denen Sie arbeiten koennen.\n";

        LABEL_WARNING = "WARNUNG!!!";

        MESSAGE_1_1_WARNING = "Sie koennen keine neue Datei erzeugen";
        MESSAGE_1_2_WARNING = "Dies ist nur in Level 3 moeglich.";

        LABEL_FIRST_LEVEL = "Erstes Level";
        MESSAGE_1_1_FIRST_LEVEL = "Sie haben das erste Level gewaehlt";
        MESSAGE_1_2_STEP_BY_STEP = "Die Kodierung erfolgt in einen Schritt!";

        LABEL_SECOND_LEVEL = "Zweites Level";
        MESSAGE_2_1_SECOND_LEVEL = "Sie haben das zweite Level gewaehlt";
        MESSAGE_2_2_ONE_STEP = "Die Kodierung erfolgt Schrittweise!";

        LABEL_THIRD_LEVEL = "Drittes Level";
        MESSAGE_3_1_FIRST_LEVEL = "Sie haben das dritte Level gewaehlt";
        MESSAGE_3_2_STEP_BY_STEP = "Kodieren Sie Ihren eigenen Text!";

        LEVEL_2_ONLY_BLOCK = "In level 2 koennen Sie nur bloecke auswaehlen.\n";

        LABEL_DECODED = "Huffman - Dekodiert";
        LABEL_ENCODED = "Huffman - Kodiert";
        LABEL_SIZE = "Groesse";

        LEVEL_3_NOT_ACTIV = "Sie koennen keine Bloecke oder Matrizen im dritten Level auswaehlen.\nDruecken Sie auf 'Datei' und 'Neu' um Ihren eigenen Text zu erzeugen.\n";
        LEVEL_3_START_TOUR = "Druecken Sie auf 'Datei' und 'Neu' um Ihren eigenen Text zu kodieren.\n";
    }

    /**
     * These setters write the same protected fields as the inherited ones, so the values reach the
     * overridden message methods below.
     */
    public void setMatrix(char matrix) {
        this.matrix = matrix;
    }

    public void setX(int X) {
        this.X = X;
    }

    public void setY(int Y) {
        this.Y = Y;
    }

    /**
     * German word order puts the coordinates before Block: X=1, Y=2 and matrix 'Y' give "Sie haben
     * den 1,2 Block der Y Matrix ausgewaehlt.\n".
     */
    public String BLOCK_SELECTED() {
        return "Sie haben den " + X + "," + Y + " Block der " + matrix
                + " Matrix ausgewaehlt.\n";
    }

    public String MATRIX_SELECTED() {
        return "Sie haben die " + matrix + " Matrix ausgewaehlt.\n";
    }

    public String ENCODED_BLOCK() {
        return "Der Block " + X + "," + Y + " der " + matrix
                + " Matrix wurde kodiert.\n";
    }

    /**
     * Like the base version, it reads only matrix.
     */
    public String ENCODED_MATRIX() {
        return "Die Matrix " + matrix + " wurde kodiert.\n";
    }
}
