// Stand-in for org.colos.ejs.library.control.swing.ControlCheckBox: a check box bound to a boolean variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;
import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
	private final JCheckBox box = new JCheckBox();

	public ControlCheckBox() {
		object = box;
		// Runs only action; the library also runs actionOn or actionOff.
		box.addActionListener(event -> changed(box.isSelected(), "action"));
	}

	@Override
	protected Object value() { return box.isSelected(); }

	@Override
	protected void set(String property, Object value) {
		switch (property) {
			case "variable", "selected" -> box.setSelected(bool(value));
			case "text" -> box.setText(value.toString());
			default -> super.set(property, value);
		}
	}
}
