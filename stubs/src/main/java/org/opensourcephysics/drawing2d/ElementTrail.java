// Stand-in for org.opensourcephysics.drawing2d.ElementTrail: a line through the points it was given.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

public class ElementTrail extends ElementShape {
	public boolean norepeat;
	private final Path2D.Double path = new Path2D.Double();

	// With norepeat, a point equal to the last one is skipped.
	public synchronized void addPoint(double pointX, double pointY) {
		Point2D last = path.getCurrentPoint();
		if (last == null) path.moveTo(pointX, pointY);
		else if (!norepeat || last.getX() != pointX || last.getY() != pointY) path.lineTo(pointX, pointY);
	}

	public synchronized void clear() { path.reset(); }

	@Override
	public synchronized void draw(DrawingPanel2D panel, Graphics2D g) {
		g.setStroke(new BasicStroke(lineWidth));
		g.setColor(lineColor);
		g.draw(panel.toPixels().createTransformedShape(path));
	}
}
