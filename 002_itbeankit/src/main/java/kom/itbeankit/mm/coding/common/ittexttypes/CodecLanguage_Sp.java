package kom.itbeankit.mm.coding.common.ittexttypes;

/**
 * Klasse für Spanische Strings.
 */
public class CodecLanguage_Sp extends CodecLanguage
{
}
