// Stand-in for org.colos.ejs.library.control.drawing2d.ControlArrow2D: the element of an ElementArrow.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementArrow;

public class ControlArrow2D extends ControlShape2D {
	public ControlArrow2D() { super(new ElementArrow()); }
}
