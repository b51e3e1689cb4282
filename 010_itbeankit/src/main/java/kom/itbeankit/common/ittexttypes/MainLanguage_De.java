/*
 * Switches the menu labels to German by overwriting every inherited label in the constructor, and
 * logs its creation to standard output.
 */
package kom.itbeankit.common.ittexttypes;

public class MainLanguage_De extends MainLanguage  {


	public MainLanguage_De() {
	
		System.out.println("Instantiation German");
		// label of the "File" menu and its items
		FILE_MENU_LABEL = " Datei ";
		NEW_ITEM_LABEL = " Neu ";
		OPEN_ITEM_LABEL = " Öffne ";
		SAVE_ITEM_LABEL = " Speichern ";
		SAVEAS_ITEM_LABEL = " Speichern als ...";
		EXIT_ITEM_LABEL = " Beenden ";
		
		OPTIONS_MENU_LABEL = " Optionen ";
		LANGUAGE_MENU_LABEL = " Sprachen ";
		// The language items are themselves translated, so English appears as Englisch in the
		// German menu.
		LANGUAGE1_ITEM_LABEL = " Englisch ";
		LANGUAGE2_ITEM_LABEL = " Deutsch ";
		LANGUAGE3_ITEM_LABEL = " Spanisch ";	
		
		EXPLANATION_MENU_LABEL = " Erklärung ";
		EXPLANATION1_ITEM_LABEL = " Fehler ";
		EXPLANATION2_ITEM_LABEL = " Debug ";
		EXPLANATION3_ITEM_LABEL = "";
		
		HELP_MENU_LABEL =" Hilfe ";
		GUIDEDTOUR_ITEM_LABEL = " Tour ";
		ABOUT_ITEM_LABEL = " Über ... ";
	}
}
