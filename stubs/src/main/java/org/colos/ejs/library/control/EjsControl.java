// Stand-in for org.colos.ejs.library.control.EjsControl: a view's named elements, variables, targets and listeners.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class EjsControl {
	private static GraphicsConfiguration screen;
	private final Simulation simulation;
	private final String replaceName;
	private final Frame replaceFrame;
	private final Map<String, Object> targets = new HashMap<>(), values = new HashMap<>();
	private final Map<String, ControlElement> elements = new LinkedHashMap<>();
	private final Map<String, List<String>> listeners = new HashMap<>();
	boolean updateSimulation = true;

	public EjsControl(Simulation simulation, String replaceName, Frame replaceFrame) {
		this.simulation = simulation;
		this.replaceName = replaceName;
		this.replaceFrame = replaceFrame;
	}

	public static void setDefaultScreen(int index) {
		GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		if (index >= 0 && index < screens.length) screen = screens[index].getDefaultConfiguration();
	}

	public abstract void propagateValues();
	public abstract void read(String variable);
	public abstract void blockVariable(String variable);

	public void addTarget(String name, Object target) { targets.put(name, target); }

	// Nothing to prepare: the elements are added later.
	public void initialize() {}

	public void setUpdateSimulation(boolean update) { updateSimulation = update; }

	public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		element.attach(name.equals(replaceName), replaceFrame, screen);
		elements.put(name, element);
		return element;
	}

	public ControlElement getElement(String name) { return elements.get(name); }

	public Component getComponent(String name) {
		Object object = elements.get(name).getObject();
		return object instanceof Component ? (Component) object : null;
	}

	public void setValue(String name, double value) { put(name, value); }
	public void setValue(String name, boolean value) { put(name, value); }

	// A value from the model reaches every element linked to the variable, and runs no listener.
	void put(String name, Object value) {
		values.put(name, value);
		for (ControlElement element : elements.values()) element.linked(name, value);
	}

	Object get(String name) { return values.get(name); }

	public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }

	public boolean getBoolean(String name) { return (Boolean) values.get(name); }

	public void addListener(String variable, String action) { listeners.computeIfAbsent(variable, key -> new ArrayList<>()).add(action); }

	void fireListeners(String variable) {
		for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
	}

	public void update() {
		propagateValues();
		for (ControlElement element : elements.values()) element.refresh();
	}

	public void reset() {
		for (ControlElement element : elements.values()) element.reset();
	}

	public void updateAfterModelAction() { simulation.update(); }

	public void apply(String variable) { read(variable); }

	// Plain: the elements' pop-up menu is not rebuilt.
	public void addElementsMenuEntries() {}

	// Runs "method()", "method(\"text\")" on this control, or the same on a target: "target.method()".
	Object invoke(String action) {
		if (action == null) return null;
		int open = action.indexOf('('), dot = action.lastIndexOf('.', open);
		Object target = dot < 0 ? this : targets.get(action.substring(0, dot));
		String method = action.substring(dot + 1, open), argument = action.substring(open + 1, action.length() - 1).trim();
		try {
			if (argument.isEmpty()) return target.getClass().getMethod(method).invoke(target);
			return target.getClass().getMethod(method, String.class).invoke(target, argument.substring(1, argument.length() - 1));
		} catch (Exception exc) {
			exc.printStackTrace();
			return null;
		}
	}
}
