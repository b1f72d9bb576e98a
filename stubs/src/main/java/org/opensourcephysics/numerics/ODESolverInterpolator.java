// Stand-in for org.opensourcephysics.numerics.ODESolverInterpolator: an adaptive solver that steps its ODE's state in place.
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
	ODE getODE();
	// Takes the ODE's current state as the start of the next step.
	void reinitialize();
	// One try of at most maxStep: the length taken, 0 when the error was too large (the step size is then
	// smaller), NaN when the state or the error estimate is not finite.
	double internalStep(double maxStep);
	double getInternalStepSize();
	void setInternalStepSize(double stepSize);
	void setTolerances(double absolute, double relative);
}
