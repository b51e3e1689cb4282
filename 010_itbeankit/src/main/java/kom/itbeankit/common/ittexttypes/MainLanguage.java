/*
 * Holds the English labels for the main window's menus and menu items as public, non-final String
 * fields, which language subclasses replace in their constructors. Each label is padded with a
 * space on both sides. Protected X, Y and matrix hold values set through the setters, and matrix
 * starts as 'Y'.
 */
package kom.itbeankit.common.ittexttypes;

public class MainLanguage  {

	protected int X;
	protected int Y;
	protected char matrix = 'Y'; 
	public String FILE_MENU_LABEL = " File ";
	public String NEW_ITEM_LABEL = " New ";
	public String OPEN_ITEM_LABEL = " Open ";
	public String SAVE_ITEM_LABEL = " Save ";
	public String SAVEAS_ITEM_LABEL = " Save as ... ";
	public String EXIT_ITEM_LABEL = " Exit ";
	public String OPTIONS_MENU_LABEL = " Options ";
	public String LANGUAGE_MENU_LABEL = " Languages ";
	public String LANGUAGE1_ITEM_LABEL = " English ";
	public String LANGUAGE2_ITEM_LABEL = " German ";
	public String LANGUAGE3_ITEM_LABEL = " Spanish ";
	public String EXPLANATION_MENU_LABEL = " Explanation ";
	public String EXPLANATION1_ITEM_LABEL = " Errors ";
	public String EXPLANATION2_ITEM_LABEL = " Debug ";
	public String EXPLANATION3_ITEM_LABEL = " What ever ";
	public String HELP_MENU_LABEL = " Help ";
	public String GUIDEDTOUR_ITEM_LABEL = " Tour ";
	public String ABOUT_ITEM_LABEL = " About .. ";
	public void setMatrix(char m) {
		matrix = m;
	}
	public void setX(int x) {
		X = x;
	}
	public void setY(int y) {
		Y = y;
	}
}
