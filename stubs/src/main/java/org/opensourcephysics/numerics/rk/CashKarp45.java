// Stand-in for org.opensourcephysics.numerics.rk.CashKarp45: adaptive Runge-Kutta 4(5) with the Cash-Karp coefficients.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class CashKarp45 implements ODESolverInterpolator {
	private static final double[][] A = { {}, { 1 / 5.0 }, { 3 / 40.0, 9 / 40.0 }, { 3 / 10.0, -9 / 10.0, 6 / 5.0 },
			{ -11 / 54.0, 5 / 2.0, -70 / 27.0, 35 / 27.0 },
			{ 1631 / 55296.0, 175 / 512.0, 575 / 13824.0, 44275 / 110592.0, 253 / 4096.0 } };
	private static final double[] B5 = { 37 / 378.0, 0, 250 / 621.0, 125 / 594.0, 0, 512 / 1771.0 };
	private static final double[] B4 = { 2825 / 27648.0, 0, 18575 / 48384.0, 13525 / 55296.0, 277 / 14336.0, 1 / 4.0 };
	private final ODE ode;
	private final double[][] k;
	private final double[] stage, next;
	private double stepSize = 0.1, absolute = 1e-6, relative = 1e-6;

	public CashKarp45(ODE ode) {
		this.ode = ode;
		int n = ode.getState().length;
		k = new double[6][n];
		stage = new double[n];
		next = new double[n];
	}

	public ODE getODE() { return ode; }

	public void reinitialize() { ode.getRate(ode.getState(), k[0]); }

	public double internalStep(double maxStep) {
		double[] state = ode.getState();
		double h = Math.min(stepSize, maxStep), error = 0;
		for (int s = 1; s < 6; s++) {
			for (int i = 0; i < state.length; i++) {
				double sum = 0;
				for (int j = 0; j < s; j++) sum += A[s][j] * k[j][i];
				stage[i] = state[i] + h * sum;
			}
			ode.getRate(stage, k[s]);
		}
		for (int i = 0; i < state.length; i++) {
			double sum = 0, difference = 0;
			for (int j = 0; j < 6; j++) {
				sum += B5[j] * k[j][i];
				difference += (B5[j] - B4[j]) * k[j][i];
			}
			next[i] = state[i] + h * sum;
			error = Math.max(error, Math.abs(h * difference) / (absolute + relative * Math.abs(state[i])));
			if (!Double.isFinite(next[i])) return Double.NaN;
		}
		if (!Double.isFinite(error)) return Double.NaN;
		if (error > 1) {
			stepSize = h * Math.max(0.1, 0.9 * Math.pow(error, -0.25));
			return 0;
		}
		System.arraycopy(next, 0, state, 0, state.length);
		reinitialize();
		if (h == stepSize) stepSize = h * Math.min(5, 0.9 * Math.pow(error, -0.2));
		return h;
	}

	public double getInternalStepSize() { return stepSize; }

	public void setInternalStepSize(double stepSize) { this.stepSize = stepSize; }

	public void setTolerances(double absolute, double relative) {
		this.absolute = absolute;
		this.relative = relative;
	}
}
