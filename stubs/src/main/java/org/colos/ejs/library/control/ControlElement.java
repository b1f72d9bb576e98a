// Stand-in for org.colos.ejs.library.control.ControlElement: an element of a view, set through its properties.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class ControlElement {
	private static final Set<String> VARIABLE_PROPERTIES = Set.of("variable", "x", "y", "sizeX", "sizeY", "inputX", "inputY", "value");
	private static final Set<String> ACTIONS = Set.of("action", "actionOn", "actionOff", "onExit", "_ejs_SecondAction_");
	protected EjsControl control;
	protected Object object;
	// property -> the variable or the %expression% it follows, and the actions by property
	private final Map<String, String> links = new HashMap<>(), expressions = new HashMap<>(), actions = new HashMap<>();
	private String position;

	public Object getObject() { return object; }

	public ControlElement setProperty(String property, String value) {
		if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
			String expression = value.substring(1, value.length() - 1);
			expressions.put(property, expression);
			set(property, control.invoke(expression));
		} else if (VARIABLE_PROPERTIES.contains(property) && value.matches("[A-Za-z_]\\w*")) {
			links.put(property, value);
			Object current = control.get(value);
			if (current != null) set(property, current);
		} else if (ACTIONS.contains(property)) actions.put(property, value);
		else if (property.equals("position")) position = Character.toUpperCase(value.charAt(0)) + value.substring(1);
		else if (property.equals("parent")) control.getElement(value).add(this, position);
		else {
			set(property, value.length() > 1 && value.startsWith("\"") && value.endsWith("\"") ? value.substring(1, value.length() - 1) : value);
			// A constant given to a control's own value is written through as if the user had set it.
			if ((property.equals("value") || property.equals("selected")) && control.updateSimulation) changed(value(), "action");
		}
		return this;
	}

	// A value is a text constant, a Double or Boolean of a variable, or what an expression returned.
	protected void set(String property, Object value) {
		if (!(object instanceof Component)) return;
		Component component = (Component) object;
		switch (property) {
			case "visible" -> component.setVisible(bool(value));
			case "background" -> component.setBackground(color(value));
			case "foreground" -> component.setForeground(color(value));
			case "size" -> component.setPreferredSize(size(value));
		}
	}

	// The element's current value, for a control that holds one.
	protected Object value() { return null; }

	protected void attach(boolean replaced, Frame replaceFrame, GraphicsConfiguration screen) {}

	protected Container container() { return (Container) object; }

	protected void add(ControlElement child, String position) {
		container().add((Component) child.getObject(), position == null ? BorderLayout.CENTER : position);
		container().revalidate();
	}

	void linked(String variable, Object value) {
		links.forEach((property, name) -> { if (name.equals(variable)) set(property, value); });
	}

	protected void refresh() {
		expressions.forEach((property, expression) -> set(property, control.invoke(expression)));
	}

	protected void reset() {}

	protected void run(String action) { control.invoke(actions.get(action)); }

	protected void blockVariable() { control.blockVariable(links.get("variable")); }

	// A change the user made: the linked variable takes the value, then its listeners and the actions run.
	protected void changed(Object value, String action) {
		String variable = value == null ? null : links.get("variable");
		if (variable != null) control.put(variable, value);
		if (!control.updateSimulation) return;
		if (variable != null) control.fireListeners(variable);
		run(action);
		run("_ejs_SecondAction_");
	}

	protected static double number(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
	}

	protected static boolean bool(Object value) { return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString()); }

	// A colour is a name (RED, green...) or "r,g,b".
	protected static Color color(Object value) {
		String[] rgb = value.toString().split(",");
		if (rgb.length == 3) return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
		try {
			return (Color) Color.class.getField(value.toString().toLowerCase()).get(null);
		} catch (Exception exc) {
			return Color.BLACK;
		}
	}

	protected static Dimension size(Object value) {
		String[] size = value.toString().split(",");
		return new Dimension(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
	}
}
