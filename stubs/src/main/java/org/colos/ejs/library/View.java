// Stand-in for org.colos.ejs.library.View: what the library calls on a generated view.
package org.colos.ejs.library;

import java.awt.Component;
import org.colos.ejs.library.control.ControlElement;

public interface View {
	Component getComponent(String name);
	ControlElement getElement(String name);
	void update();
	void reset();
	void read(String variable);
	void propagateValues();
	void blockVariable(String variable);
}
