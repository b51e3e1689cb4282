/*
 * Subclass of HDLanguage that adds nothing, so it yields the English texts.
 */
package kom.itbeankit.mm.coding.common.ittexttypes;

public class HDLanguage_Sp extends HDLanguage {}
