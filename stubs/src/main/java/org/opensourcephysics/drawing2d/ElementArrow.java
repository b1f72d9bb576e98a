// Stand-in for org.opensourcephysics.drawing2d.ElementArrow: a line from its start with a head at its end.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

public class ElementArrow extends ElementShape {
	/**
	 * Style is ignored: every arrow gets a filled head, unlike the library, whose style can drop
	 * it.
	 */
	@Override
	public void draw(DrawingPanel2D panel, Graphics2D g) {
		Point2D[] ends = ends(panel);
		double length = ends[0].distance(ends[1]);
		if (length == 0) return;
		double head = Math.min(4 + 3 * lineWidth, length);
		double unitX = (ends[1].getX() - ends[0].getX()) / length, unitY = (ends[1].getY() - ends[0].getY()) / length;
		double baseX = ends[1].getX() - unitX * head, baseY = ends[1].getY() - unitY * head;
		g.setStroke(new BasicStroke(lineWidth));
		g.setColor(lineColor);
		g.draw(new Line2D.Double(ends[0].getX(), ends[0].getY(), baseX, baseY));
		Path2D.Double tip = new Path2D.Double();
		tip.moveTo(ends[1].getX(), ends[1].getY());
		tip.lineTo(baseX - unitY * head / 2, baseY + unitX * head / 2);
		tip.lineTo(baseX + unitY * head / 2, baseY - unitX * head / 2);
		tip.closePath();
		g.setColor(fillColor);
		g.fill(tip);
	}
}
