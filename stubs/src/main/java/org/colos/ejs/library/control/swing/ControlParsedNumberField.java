// Stand-in for org.colos.ejs.library.control.swing.ControlParsedNumberField: a field showing a number in its format;
// Enter reads the number typed, with or without the unit.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import javax.swing.JTextField;
import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
	private static final Color REFUSED = Color.PINK;
	private final JTextField field = new JTextField();
	private DecimalFormat format = new DecimalFormat("0.00");
	private Color background = field.getBackground();
	private double value;

	public ControlParsedNumberField() {
		object = field;
		field.addActionListener(event -> {
			String text = field.getText().trim(), unit = format.getPositiveSuffix().trim();
			if (!unit.isEmpty() && text.endsWith(unit)) text = text.substring(0, text.length() - unit.length());
			try {
				// Only a plain decimal number is read, so an expression such as 1/2 is refused,
				// where the EJS field evaluates it.
				show(Double.parseDouble(text));
			} catch (NumberFormatException exc) {
				field.setBackground(REFUSED);
				return;
			}
			changed(value, "action");
		});
		// While the user types, the model does not overwrite the field.
		field.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent event) { if (event.getKeyChar() != '\n') blockVariable(); }
		});
	}

	private void show(double number) {
		value = number;
		field.setText(format.format(number));
		field.setBackground(background);
	}

	@Override
	protected Object value() { return value; }

	@Override
	protected void set(String property, Object value) {
		switch (property) {
			case "variable", "value" -> show(number(value));
			case "format" -> {
				format = new DecimalFormat(value.toString());
				show(this.value);
			}
			case "columns" -> field.setColumns((int) number(value));
			case "background" -> field.setBackground(background = color(value));
			default -> super.set(property, value);
		}
	}
}
