/*
 * Drives the window of a model built with empty arguments. JUnit creates a new test instance for
 * each method, so every test gets its own model and view. onEdt runs Swing work synchronously.
 * enter types a value and fires the field's action as Enter would. drawing paints the drawing
 * panel off-screen so that its pixels can be sampled. The tests cover the opening state,
 * look-and-feel options, play and pause timing, reset, the energy-loss box, number fields, the
 * mouse readout, closing, page switching and the velocity arrows.
 */
package users.mmaloney.source.mem2_bouncing_ball_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.ElementArrow;

class ViewTest {
	/**
	 * Building the model with arguments opens its window; startOpensTheWindow checks that the
	 * frame is showing.
	 */
	private final mem2_bouncing_ball model = new mem2_bouncing_ball(new String[0]);
	private final mem2_bouncing_ballView view = model._view;

	private static void onEdt(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

	private void enter(JTextField field, String text) throws Exception {
		onEdt(() -> {
			field.setText(text);
			field.postActionEvent();
		});
	}

	private BufferedImage drawing() throws Exception {
		// The image has the panel's current size and no alpha, so sampled pixels compare directly
		// with opaque colours.
		BufferedImage image = new BufferedImage(view.drawingPanel.getWidth(), view.drawingPanel.getHeight(), BufferedImage.TYPE_INT_RGB);
		onEdt(() -> view.drawingPanel.paint(image.getGraphics()));
		return image;
	}

	@Test
	void startOpensTheWindow() throws Exception {
		JFrame frame = (JFrame) view.drawingFrame;
		assertTrue(frame.isShowing());
		assertEquals("The Bouncing Ball", frame.getTitle());
		assertEquals(new Dimension(800, 380), frame.getSize());
		assertEquals("0.0 m", view.x.getText());
		assertEquals("9.0 m", view.y.getText());
		assertEquals("4.00 m/s", view.vx_value.getText());
		assertEquals("0.00 m/s", view.vy_value.getText());
		assertTrue(view.checkBox.isSelected());
		assertEquals(9.0, model.y);
		BufferedImage image = drawing();
		// The floor is sampled two rows above the bottom in the middle, and the sky at the centre.
		assertEquals(new Color(255, 192, 128).getRGB(), image.getRGB(image.getWidth() / 2, image.getHeight() - 2), "the floor");
		assertEquals(Color.BLACK.getRGB(), image.getRGB(image.getWidth() / 2, image.getHeight() / 2), "the sky");
	}

	@Test
	void lookAndFeelOptions() throws Exception {
		// _common_initialization is static and changes global Swing settings, so Metal is restored
		// afterwards for the other tests.
		mem2_bouncing_ball._common_initialization(new String[] { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" });
		assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
		assertFalse(JFrame.isDefaultLookAndFeelDecorated());
		UIManager.setLookAndFeel(new MetalLookAndFeel());
	}

	@Test
	void playAndPause() throws Exception {
		long start = System.nanoTime();
		onEdt(view.playPauseButton::doClick);
		assertTrue(model._simulation.isPlaying());
		Thread.sleep(500);
		onEdt(view.playPauseButton::doClick);
		assertTrue(model._simulation.isPaused());
		// frames counts the 50 ms periods since the first click. For example, 600 ms gives 12, so
		// x may be at most 0.08 × 13 = 1.04. The extra period allows for timing slack.
		double x = model.x, frames = (System.nanoTime() - start) / 50e6;
		assertTrue(x > 0 && x <= 0.08 * (frames + 1), "at most 20 steps of 0.08 a second: " + x);
		assertEquals(String.format("%.1f m", x), view.x.getText());
		// Once paused, x must not change during the next 200 ms.
		Thread.sleep(200);
		assertEquals(x, model.x);
	}

	private long trailPixels() throws Exception {
		BufferedImage image = drawing();
		// Counts strongly yellow pixels: red and green above 200 and blue below 100.
		return Arrays.stream(image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth())).mapToObj(Color::new)
				.filter(c -> c.getRed() > 200 && c.getGreen() > 200 && c.getBlue() < 100).count();
	}

	@Test
	void resetBringsBackTheStart() throws Exception {
		// Each update of the view adds a point to the trail, so 20 updates leave it visible.
		for (int i = 0; i < 20; i++) {
			model._stepModel();
			view.update();
		}
		assertTrue(trailPixels() > 0);
		// The state is moved away from the start and energy loss is switched off. Reset must then
		// restore all four values and energy loss, leave the simulation paused and empty the
		// trail.
		model.x = 5;
		model.vx = 1;
		model.vy = -3;
		onEdt(view.checkBox::doClick);
		onEdt(view.resetButton::doClick);
		assertArrayEquals(new double[] { 0, 9, 4, 0 }, new double[] { model.x, model.y, model.vx, model.vy });
		assertTrue(model.energyloss);
		assertTrue(model._simulation.isPaused());
		assertEquals(0, trailPixels());
	}

	@Test
	void energyLossCheckBox() throws Exception {
		// The first click turns energy loss off (e = 1.0), and the second turns it back on (e =
		// 0.9).
		onEdt(view.checkBox::doClick);
		assertFalse(model.energyloss);
		assertEquals(1.0, model.e);
		onEdt(view.checkBox::doClick);
		assertEquals(0.9, model.e);
	}

	@Test
	void numberFields() throws Exception {
		// A plain "5" is accepted and shown again with its unit as "5.0 m", and a value with its
		// unit, "-2.5 m/s", is also accepted. "abc" and an empty field leave y at 5 and only
		// change the field's background.
		enter(view.y, "5");
		assertEquals(5.0, model.y);
		assertEquals("5.0 m", view.y.getText());
		enter(view.vx_value, "-2.5 m/s");
		assertEquals(-2.5, model.vx);
		Color background = view.y.getBackground();
		enter(view.y, "abc");
		enter(view.y, "");
		assertEquals(5.0, model.y);
		assertNotEquals(background, view.y.getBackground());

		// A typed key marks the field as being edited, so a model update must not replace its
		// text. Only after Enter does the model take 7, and from then on the model's values show
		// again.
		onEdt(() -> view.x.dispatchEvent(new KeyEvent(view.x, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '7')));
		onEdt(() -> view.x.setText("7"));
		model.x = 3;
		view.update();
		assertEquals("7", view.x.getText(), "the model does not overwrite a field being typed in");
		enter(view.x, "7");
		assertEquals(7.0, model.x);
		model.x = 3;
		view.update();
		assertEquals("3.0 m", view.x.getText());
	}

	@Test
	void coordinatesFollowTheMouse() throws Exception {
		// A mouse move must change what is drawn at the bottom-left corner of the panel.
		int corner = drawing().getRGB(2, view.drawingPanel.getHeight() - 2);
		onEdt(() -> view.drawingPanel.dispatchEvent(new MouseEvent(view.drawingPanel, MouseEvent.MOUSE_MOVED, 0, 0, 100, 100, 0, false)));
		assertNotEquals(corner, drawing().getRGB(2, view.drawingPanel.getHeight() - 2));
	}

	@Test
	void closingRunsOnExit() throws Exception {
		// After the close, the simulation must be paused and its memory freed, so the next step
		// throws a NullPointerException.
		view.getElement("drawingFrame").setProperty("exit", "false");
		model._play();
		onEdt(() -> ((JFrame) view.drawingFrame).dispatchEvent(new WindowEvent((JFrame) view.drawingFrame, WindowEvent.WINDOW_CLOSING)));
		assertTrue(model._simulation.isPaused());
		assertThrows(NullPointerException.class, model::_stepModel, "the solver was freed");
	}

	@Test
	void pagesSwitchMotionAndConstraints() {
		// With the DiffEqs page off, a step leaves x at 0. With the FixRel Page off, a falling
		// ball below the floor height at x = 29 neither bounces nor stops at the 28 m edge.
		model._setPageEnabled("DiffEqs", false);
		model._stepModel();
		assertEquals(0.0, model.x);
		model._setPageEnabled("DiffEqs", true);
		model._setPageEnabled("FixRel Page", false);
		model.x = 29;
		model.y = 0.1;
		model.vy = -1;
		model._stepModel();
		model._updateModel();
		assertTrue(model.vy < 0 && model.x > 29);
	}

	@Test
	void velocityArrows() throws Exception {
		// Each arrow is the velocity scaled by 1/3 along its own axis, with 0 across it. A sizeX
		// set through a property on the vertical arrow must be back to 0 after reset.
		for (int i = 0; i < 10; i++) model._stepModel();
		view.update();
		ElementArrow vertical = (ElementArrow) view.getElement("velo_vectorY").getObject();
		assertEquals(0.0, vertical.sizeX);
		assertEquals(model.vy / 3, vertical.sizeY);
		assertEquals(0.0, view.velo_vectorX.sizeY);
		assertEquals(model.vx / 3, view.velo_vector.sizeX);
		view.getElement("velo_vectorY").setProperty("sizeX", "2");
		model._reset();
		assertEquals(0.0, vertical.sizeX);
	}
}
