/*
 * Switches the menu labels to Spanish by overwriting every inherited label in the constructor,
 * printing a line to standard output first.
 */
package kom.itbeankit.common.ittexttypes;

public class MainLanguage_Sp extends MainLanguage  {


	public MainLanguage_Sp() {
	
	System.out.println("Instatiate spanisch");
		// label of the "File" menu and its items
		FILE_MENU_LABEL = " Fechero ";
		NEW_ITEM_LABEL = " Nuevo ";
		OPEN_ITEM_LABEL = " Abrir ";
		SAVE_ITEM_LABEL = " Grabar ";
		SAVEAS_ITEM_LABEL = " Grabar como ... ";
		EXIT_ITEM_LABEL = " Salir ";
		
		OPTIONS_MENU_LABEL = " Opciones ";
		LANGUAGE_MENU_LABEL = " Lengua ";
		// The three language items are named in Spanish, in the same order as the base: English,
		// German, Spanish.
		LANGUAGE1_ITEM_LABEL = " Ingles ";
		LANGUAGE2_ITEM_LABEL = " Aleman ";
		LANGUAGE3_ITEM_LABEL = " Espanyol ";	
		
		EXPLANATION_MENU_LABEL = " Explicacion ";
		EXPLANATION1_ITEM_LABEL = " Errores ";
		EXPLANATION2_ITEM_LABEL = " Debug ";
		EXPLANATION3_ITEM_LABEL = "";
		
		HELP_MENU_LABEL =" Ayuda ";
		GUIDEDTOUR_ITEM_LABEL = " Guieded Tour ";
		ABOUT_ITEM_LABEL = " Acerca ";
	}
}
