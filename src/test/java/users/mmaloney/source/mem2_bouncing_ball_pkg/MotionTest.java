/*
 * Checks the model's motion by stepping it directly, without the view's timer. step does what one
 * tick does: _stepModel and then _updateModel. The flight test compares free fall with y0 - 5t² (g
 * = 10 at a step of 0.02 s) and the run with x = 4t. It then checks the bounce with restitution
 * 0.9, turns the loss off and checks that the ball stops at the right edge. Further tests look up
 * solvers by page name, swap the solver class and force solver failures, and check that a failing
 * step shows its error dialog only once after the user answers Yes.
 */
package users.mmaloney.source.mem2_bouncing_ball_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.time.Duration;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.rk.CashKarp45;

class MotionTest {
	private static void step(mem2_bouncing_ball model) {
		model._stepModel();
		model._updateModel();
	}

	// The highest y until the next bounce.
	private static double nextApex(mem2_bouncing_ball model) {
		// Keeps the largest y until vy turns from negative to positive, which happens on the step
		// of a bounce. For example, a step with before = -3 and vy = 2.7 ends the loop. A ball
		// that is still rising goes through its top first.
		double apex = model.y, before;
		do {
			before = model.vy;
			step(model);
			apex = Math.max(apex, model.y);
		} while (before >= 0 || model.vy <= 0);
		return apex;
	}

	@Test
	void flightBounceAndRightEdge() throws Exception {
		mem2_bouncing_ball model = new mem2_bouncing_ball();
		double y0 = model.y, t0 = model.t;
		int n = 0;
		// y is checked only while the ball is still above 0.4 m, because the step that reaches the
		// floor includes the bounce. x and t are checked on every step: x = 0.08 n, since 4 m/s
		// times 0.02 s gives 0.08 per step.
		while (model.y >= 0.4) {
			step(model);
			n++;
			double time = 0.02 * n;
			if (model.y >= 0.4) assertEquals(y0 - 5 * time * time, model.y, 1e-9);
			assertEquals(0.08 * n, model.x, 1e-9);
			assertEquals(t0 + time, model.t, 1e-9);
		}
		// After n steps the fall speed is 10 × 0.02 n = 0.2 n, and the bounce turns it upward
		// scaled by 0.9. For example, n = 66 gives vy = 11.88.
		assertEquals(0.9 * 0.2 * n, model.vy, 1e-9);
		double first = nextApex(model), second = nextApex(model);
		// Apex height goes with the square of the speed, so a loss of 0.9 gives 0.81 of the
		// height, which is below the 0.85 bound.
		assertTrue(second < 0.85 * first, "with loss each bounce is lower");
		model.energyloss = false;
		assertEquals(nextApex(model), nextApex(model), 0.01);
		assertEquals(1.0, model.e);

		// x is set just short of the 28 m edge and play starts on the event thread. The loop then
		// waits up to 5 s for the simulation to pause itself, and x must end at exactly 28.
		SwingUtilities.invokeAndWait(() -> {
			model.x = 27.9;
			model._play();
		});
		for (int i = 0; i < 50 && model._simulation.isPlaying(); i++) Thread.sleep(100);
		assertTrue(model._simulation.isPaused());
		assertEquals(28.0, model.x);
	}

	@Test
	void solverCallsAndFailures() throws Exception {
		mem2_bouncing_ball model = new mem2_bouncing_ball();
		assertNotNull(model._getODE("DiffEqs"));
		assertNull(model._getODE("nothing"));
		assertNull(model._getODE(null));
		assertNull(model._getEventSolver("nothing"));
		// The solver is kept so the test can see that changing the solver class makes a new
		// instance. The state carries over: after two steps x is 0.16, or 0.08 per step.
		ODEInterpolatorEventSolver old = model._getEventSolver("DiffEqs");
		step(model);
		model._setSolverClass("DiffEqs", CashKarp45.class);
		assertNotSame(old, model._getEventSolver("DiffEqs"));
		step(model);
		assertEquals(0.16, model.x, 1e-9);

		ODEInterpolatorEventSolver solver = model._getEventSolver("DiffEqs");
		// With an internal step of 0.001 and at most 1 internal step, one 0.02 s step cannot
		// finish, so step returns NaN with a message about internal steps.
		solver.setInternalStepSize(0.001);
		solver.setMaximumInternalSteps(1);
		assertTrue(Double.isNaN(solver.step()));
		assertTrue(solver.getErrorMessage().contains("internal steps"));
		solver.setMaximumInternalSteps(10000);
		model._getODE("DiffEqs").getState()[3] = Double.POSITIVE_INFINITY;
		// reinitialize makes the solver take up the state that was changed by hand before it
		// steps.
		solver.reinitialize();
		assertTrue(Double.isNaN(solver.step()));
		assertTrue(solver.getErrorMessage().contains("not finite"));
		// With exceptions turned on, the same failure throws IllegalStateException instead of
		// returning NaN.
		solver.setEnableExceptions(true);
		assertThrows(IllegalStateException.class, solver::step);
	}

	@Test
	void failedStepAsksOnceWhenTheUserIgnoresErrors() throws Exception {
		mem2_bouncing_ball model = new mem2_bouncing_ball();
		// A NaN velocity makes the step fail. The step runs on its own thread because it waits on
		// the error dialog, and every 200 ms the test clicks "Yes" until that thread ends. The
		// second step must finish within 5 s without a dialog, and vy stays NaN.
		model.vy = Double.NaN;
		Thread stepping = new Thread(model::_stepModel);
		stepping.start();
		while (stepping.isAlive()) {
			Thread.sleep(200);
			clickInDialog("Yes");
		}
		assertTimeoutPreemptively(Duration.ofSeconds(5), model::_stepModel);
		assertTrue(Double.isNaN(model.vy));
	}

	private static void clickInDialog(String text) {
		for (Window window : Window.getWindows())
			if (window instanceof JDialog && window.isShowing()) click((JDialog) window, text);
	}

	/**
	 * Clicks only the first button, searching depth-first, whose text matches exactly. The click
	 * is queued on the event thread and the method returns at once.
	 */
	private static boolean click(Container container, String text) {
		for (Component component : container.getComponents()) {
			if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText())) {
				SwingUtilities.invokeLater(((AbstractButton) component)::doClick);
				return true;
			}
			if (component instanceof Container && click((Container) component, text)) return true;
		}
		return false;
	}
}
