// Stand-in for org.colos.ejs.library.utils.TranslatorUtilClass: the translator of a simulation; with no translations shipped it gives the defaults.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass extends TranslatorUtil {
	public TranslatorUtilClass(Simulation simulation) {}
}
