/*
 * German texts. The constructor runs after CodecLanguage's initializers have set the English
 * values, then overwrites every one of them. A CodecLanguage_De can therefore stand wherever a
 * CodecLanguage is expected and shows only German strings.
 */
package kom.itbeankit.mm.coding.common.ittexttypes;

/**
 * Klasse für deutsche Strings.
 */
public class CodecLanguage_De extends CodecLanguage 
{

	public CodecLanguage_De()
	{
		TO_ENCODE = "Drücken Sie bitte '>>' oder 'Play' um den Binären Baum zu erzeugen.\n";
		PLEASE_WAIT = "Bitte warten!!!\n";
		WELCOME = "Wilkommen zur 'Huffman Kodierung' Simulation.\n";
		START_TOUR = "Grückrn Sie 'Datei/Neu' um ein Beispiel zu starten.\n";
		CANT_CREATE_NEW = "Sie können keine neue Datei erzeugen";
		
		LABEL_UNENCODED = "Unkodiert";
		LABEL_ENCODED = "Huffman - Kodiert";
		LABEL_DECODED = "Huffman - Dekodiert";
		LABEL_EFFICIENCY = "Kodierungsverhältnis";
		LABEL_SIZE = "Größe";

		ONLY_IN_LEVEL1 = "Bitte wählen Sie das erste Level um einen neuen Text zu kodieren.\n";
		FIRST_CODE = "Kann zu Level2 wechseln, erst wenn Volständig kodiert wird.\n";
		LEVEL2_TO_DECODE = "Drücke '>>' oder 'Play' um diese Zeichenkette zu dekodieren.\n";

	}
}
