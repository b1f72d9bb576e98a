// Stand-in for org.colos.ejs.library.control.swing.ControlButton: a button with an image that runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
	protected final JButton button = new JButton();

	public ControlButton() {
		object = button;
		button.addActionListener(event -> changed(null, action()));
	}

	protected String action() { return "action"; }

	/**
	 * Text is ignored here, unlike the library, whose button shows it.
	 */
	@Override
	protected void set(String property, Object value) {
		if (property.equals("image")) button.setIcon(ResourceLoader.getIcon(value.toString()));
		else super.set(property, value);
	}
}
