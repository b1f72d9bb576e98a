// Stand-in for org.colos.ejs.library.utils.TranslatorUtil: the project ships no translations, so a text keeps its default.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
	public String translateString(String key, String defaultValue) { return defaultValue; }
}
