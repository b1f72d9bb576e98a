// Stand-in for org.opensourcephysics.numerics.EJSODE: an ODE of a model that owns its event solver.
package org.opensourcephysics.numerics;

public interface EJSODE extends ODE {
	void initializeSolver();
	ODEInterpolatorEventSolver getEventSolver();
	void setSolverClass(Class<?> solverClass);
}
