// Stand-in for org.colos.ejs.library.control.drawing2d.ControlTrail2D: the element of an ElementTrail, which takes
// the point (inputX, inputY) at each update of the view and is emptied on reset.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementTrail;

public class ControlTrail2D extends ControlShape2D {
	private final ElementTrail trail;

	public ControlTrail2D() {
		super(new ElementTrail());
		trail = (ElementTrail) shape;
	}

	@Override
	protected void set(String property, Object value) {
		if (property.equals("norepeat")) trail.norepeat = bool(value);
		else super.set(property, value);
	}

	@Override
	protected void refresh() {
		super.refresh();
		trail.addPoint(trail.x, trail.y);
	}

	@Override
	protected void reset() { trail.clear(); }
}
