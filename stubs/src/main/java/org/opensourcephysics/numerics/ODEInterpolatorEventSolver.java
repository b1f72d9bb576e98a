// Stand-in for org.opensourcephysics.numerics.ODEInterpolatorEventSolver: fixed steps made of adaptive internal steps
// (events, interpolation and the first-step estimate are not rebuilt: those setters are plain).
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
	private final ODESolverInterpolator solver;
	private double stepSize = 0.1;
	private int maximumInternalSteps = 10000;
	private boolean exceptions;
	private String errorMessage;

	public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

	public void initialize(double stepSize) {
		this.stepSize = stepSize;
		reinitialize();
	}

	public void reinitialize() { solver.reinitialize(); }

	public void setStepSize(double stepSize) { this.stepSize = stepSize; }

	public void setInternalStepSize(double stepSize) { solver.setInternalStepSize(stepSize); }

	public void setTolerances(double absolute, double relative) { solver.setTolerances(absolute, relative); }

	public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

	public void setEnableExceptions(boolean enable) { exceptions = enable; }

	public void setBestInterpolation(boolean best) {}

	public void setEstimateFirstStep(boolean estimate) {}

	public void removeAllEvents() {}

	public ODESolverInterpolator getSolver() { return solver; }

	public String getErrorMessage() { return errorMessage; }

	public double getIndependentVariableValue() {
		double[] state = solver.getODE().getState();
		return state[state.length - 1];
	}

	// Advances the independent variable by the step size, the last internal step shortened to end on it.
	public double step() { return advance(stepSize, false); }

	// One internal step, as long as the solver's tolerances allow.
	public double maxStep() { return advance(Double.MAX_VALUE, true); }

	private double advance(double left, boolean once) {
		double done = 0;
		for (int steps = 0; left > 0; steps++) {
			if (steps >= maximumInternalSteps) return fail("more than " + maximumInternalSteps + " internal steps");
			double h = solver.internalStep(left);
			if (Double.isNaN(h)) return fail("the state or its error estimate is not finite");
			done += h;
			left = h >= left ? 0 : left - h;
			if (once && h > 0) break;
		}
		return done;
	}

	private double fail(String reason) {
		errorMessage = "ODE solver failed at " + getIndependentVariableValue() + ": " + reason;
		if (exceptions) throw new IllegalStateException(errorMessage);
		return Double.NaN;
	}
}
