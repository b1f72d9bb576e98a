// Stand-in for org.opensourcephysics.drawing2d.DrawingPanel2D: a panel painting its elements, in the order added,
// scaled from its world bounds to its pixels.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
	public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
	public boolean aliasing, showCoordinates;
	public DecimalFormat xFormat = new DecimalFormat("x = 0.00"), yFormat = new DecimalFormat("y = 0.00");
	private final List<ElementShape> elements = new ArrayList<>();
	private Point mouse;

	public DrawingPanel2D() {
		MouseAdapter tracker = new MouseAdapter() {
			@Override
			public void mouseMoved(MouseEvent event) { track(event.getPoint()); }

			@Override
			public void mouseExited(MouseEvent event) { track(null); }
		};
		addMouseListener(tracker);
		addMouseMotionListener(tracker);
	}

	private void track(Point point) {
		mouse = point;
		repaint();
	}

	public void addElement(ElementShape element) {
		elements.add(element);
		repaint();
	}

	// From world coordinates to pixels.
	public AffineTransform toPixels() {
		AffineTransform transform = AffineTransform.getScaleInstance(getWidth() / (maximumX - minimumX), -getHeight() / (maximumY - minimumY));
		transform.translate(-minimumX, -maximumY);
		return transform;
	}

	@Override
	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g = (Graphics2D) graphics;
		if (aliasing) g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		for (ElementShape element : elements) if (element.visible) element.draw(this, g);
		if (showCoordinates && mouse != null) {
			try {
				Point2D world = toPixels().inverseTransform(mouse, null);
				String text = xFormat.format(world.getX()) + "  " + yFormat.format(world.getY());
				FontMetrics metrics = g.getFontMetrics();
				int width = metrics.stringWidth(text) + 8, height = metrics.getHeight() + 4;
				g.setColor(Color.YELLOW);
				g.fillRect(0, getHeight() - height, width, height);
				g.setColor(Color.BLACK);
				g.drawString(text, 4, getHeight() - 4 - metrics.getDescent());
			} catch (Exception exc) {}
		}
	}
}
