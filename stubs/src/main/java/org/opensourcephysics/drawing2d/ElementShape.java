// Stand-in for org.opensourcephysics.drawing2d.ElementShape: an ellipse or rectangle in world coordinates.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class ElementShape {
	public double x, y, sizeX = 0.1, sizeY = 0.1;
	public String style = "ELLIPSE", position = "CENTERED";
	public Color lineColor = Color.BLACK, fillColor = Color.BLUE;
	public float lineWidth = 1;
	public boolean visible = true;

	// The two ends in pixels: CENTERED centres the element on (x, y), any other position starts it there.
	protected Point2D[] ends(DrawingPanel2D panel) {
		boolean centered = position.equals("CENTERED");
		double startX = centered ? x - sizeX / 2 : x, startY = centered ? y - sizeY / 2 : y;
		AffineTransform toPixels = panel.toPixels();
		return new Point2D[] { toPixels.transform(new Point2D.Double(startX, startY), null),
				toPixels.transform(new Point2D.Double(startX + sizeX, startY + sizeY), null) };
	}

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		Point2D[] ends = ends(panel);
		Rectangle2D box = new Rectangle2D.Double();
		box.setFrameFromDiagonal(ends[0], ends[1]);
		// Any style other than RECTANGLE draws an ellipse here, where EJS also draws round
		// rectangles, wheels and points.
		Shape shape = style.equals("RECTANGLE") ? box : new Ellipse2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight());
		g.setStroke(new BasicStroke(lineWidth));
		g.setColor(fillColor);
		g.fill(shape);
		g.setColor(lineColor);
		g.draw(shape);
	}
}
