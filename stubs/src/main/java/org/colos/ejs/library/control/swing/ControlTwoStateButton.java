// Stand-in for org.colos.ejs.library.control.swing.ControlTwoStateButton: shows imageOn and runs actionOn while its
// variable is true, imageOff and actionOff otherwise.
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlTwoStateButton extends ControlButton {
	private Icon on, off;
	private boolean state;

	@Override
	protected String action() { return state ? "actionOn" : "actionOff"; }

	@Override
	protected void set(String property, Object value) {
		switch (property) {
			case "imageOn" -> on = ResourceLoader.getIcon(value.toString());
			case "imageOff" -> off = ResourceLoader.getIcon(value.toString());
			case "variable" -> state = bool(value);
			default -> super.set(property, value);
		}
		button.setIcon(state ? on : off);
	}
}
