// Stand-in for org.colos.ejs.library.control.swing.ControlDrawingPanel: a drawing panel with fixed world bounds.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlDrawingPanel extends ControlElement {
	private final DrawingPanel2D panel = new DrawingPanel2D();

	public ControlDrawingPanel() { object = panel; }

	@Override
	protected void add(ControlElement child, String position) { panel.addElement((ElementShape) child.getObject()); }

	@Override
	protected void refresh() {
		super.refresh();
		panel.repaint();
	}

	@Override
	protected void set(String property, Object value) {
		switch (property) {
			case "minimumX" -> panel.minimumX = number(value);
			case "maximumX" -> panel.maximumX = number(value);
			case "minimumY" -> panel.minimumY = number(value);
			case "maximumY" -> panel.maximumY = number(value);
			case "aliasing" -> panel.aliasing = bool(value);
			case "showCoordinates" -> panel.showCoordinates = bool(value);
			case "xFormat" -> panel.xFormat = new DecimalFormat(value.toString());
			case "yFormat" -> panel.yFormat = new DecimalFormat(value.toString());
			// only false is asked for: the bounds stay as set
			case "autoscaleX", "autoscaleY" -> {}
			default -> super.set(property, value);
		}
	}
}
