// Stand-in for org.colos.ejs.library.external.ExternalAppsHandler: plain, no external application is connected.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
	public ExternalAppsHandler(Model model) {}

	public void resetIC() {}
}
