/*
 * Adds nothing to HCLanguage, so each message keeps its English text.
 */
package kom.itbeankit.mm.coding.common.ittexttypes;


public class HCLanguage_Sp extends HCLanguage {

  public HCLanguage_Sp() {
  }


}
