// Stand-in for org.colos.ejs.library.control.drawing2d.ControlShape2D: the element of an ElementShape.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement {
	protected final ElementShape shape;

	public ControlShape2D() { this(new ElementShape()); }

	protected ControlShape2D(ElementShape shape) { object = this.shape = shape; }

	@Override
	protected void set(String property, Object value) {
		// Unlisted properties are dropped: shapes here cannot be dragged, unlike the library's
		// enabled shapes.
		switch (property) {
			case "x", "inputX" -> shape.x = number(value);
			case "y", "inputY" -> shape.y = number(value);
			case "sizeX" -> shape.sizeX = number(value);
			case "sizeY" -> shape.sizeY = number(value);
			case "style" -> shape.style = value.toString();
			case "elementposition" -> shape.position = value.toString();
			case "lineColor" -> shape.lineColor = color(value);
			case "fillColor" -> shape.fillColor = color(value);
			case "lineWidth" -> shape.lineWidth = (float) number(value);
			case "visible" -> shape.visible = bool(value);
		}
	}
}
