/*
 * Checks that the bouncing-ball model can run embedded in a host without opening the program's own
 * "The Bouncing Ball" window. One test uses getModelPane with a given frame, and the other uses
 * the applet inside a plain frame. Both use playsThrough, which takes the first text field found
 * as the X reading, clicks the first button found and expects the reading to leave "0.0 m". Each
 * test counts the showing program windows before and after, so windows left open by other tests do
 * not affect the result.
 */
package users.mmaloney.source.mem2_bouncing_ball_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

@SuppressWarnings("removal")
class EmbedTest {
	/**
	 * Depth-first search that adds a match before visiting its children, so get(0) returns the
	 * first match in that order. Swing components are themselves Containers, so a matching
	 * component is also searched inside.
	 */
	private static <T> List<T> find(Container container, Class<T> type, List<T> found) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) found.add(type.cast(component));
			if (component instanceof Container) find((Container) component, type, found);
		}
		return found;
	}

	// Plays the simulation shown in the container through its own button: X moves from 0.
	private static void playsThrough(Container container) throws Exception {
		assertEquals(1, find(container, DrawingPanel2D.class, new ArrayList<>()).size());
		JTextField x = find(container, JTextField.class, new ArrayList<>()).get(0);
		assertEquals("0.0 m", x.getText());
		// The click runs on the event thread, and invokeAndWait returns only after the button has
		// handled it.
		SwingUtilities.invokeAndWait(find(container, JButton.class, new ArrayList<>()).get(0)::doClick);
		// Waits so that the play timer can fire before the field is read again.
		Thread.sleep(400);
		assertNotEquals("0.0 m", x.getText());
	}

	private static long windowsOfTheProgram() {
		// Counts only frames that are showing and have the program's exact title, so a disposed or
		// hidden window is not counted.
		return List.of(Frame.getFrames()).stream().filter(frame -> frame.isShowing() && frame.getTitle().equals("The Bouncing Ball")).count();
	}

	@Test
	void modelPaneRunsInsideTheGivenFrame() throws Exception {
		long windows = windowsOfTheProgram();
		JFrame frame = new JFrame("Host");
		JComponent pane = mem2_bouncing_ball.getModelPane(new String[0], frame);
		// The pane already has the host frame as its window before pack, so getModelPane has
		// placed it into that frame itself.
		assertSame(frame, SwingUtilities.getWindowAncestor(pane));
		frame.pack();
		frame.setVisible(true);
		playsThrough(pane);
		assertEquals(windows, windowsOfTheProgram());
		frame.dispose();
	}

	@Test
	void appletShowsTheSimulationInside() throws Exception {
		long windows = windowsOfTheProgram();
		mem2_bouncing_ballApplet applet = new mem2_bouncing_ballApplet();
		// The working directory, as a URL, serves as both the document base and the code base.
		URL codebase = new File(".").toURI().toURL();
		// A minimal applet environment: always active, with no parameters and no applet context,
		// and resize requests are ignored.
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return codebase; }
			public URL getCodeBase() { return codebase; }
			public String getParameter(String name) { return null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) {}
		});
		JFrame host = new JFrame("Applet host");
		host.add(applet);
		host.setSize(800, 403);
		host.setVisible(true);
		applet.init();
		// The frame is resized on the event thread after init, and validate lays it out again, so
		// the assertion checks that the applet follows a resize of its frame.
		SwingUtilities.invokeAndWait(() -> {
			host.setSize(900, 500);
			host.validate();
		});
		assertEquals(host.getContentPane().getSize(), applet.getSize(), "the applet still fills its frame");
		playsThrough(applet.getContentPane());
		assertEquals(windows, windowsOfTheProgram());
		// After stop, the X reading must stay the same for 200 ms, which shows that stopping the
		// applet also stops stepping.
		SwingUtilities.invokeAndWait(applet::stop);
		String x = find(applet.getContentPane(), JTextField.class, new ArrayList<>()).get(0).getText();
		Thread.sleep(200);
		assertEquals(x, find(applet.getContentPane(), JTextField.class, new ArrayList<>()).get(0).getText());
		host.dispose();
	}
}
