// Stand-in for org.opensourcephysics.numerics.ODE: a system of first-order equations whose last state entry is the independent variable.
package org.opensourcephysics.numerics;

public interface ODE {
	double[] getState();
	void getRate(double[] state, double[] rate);
}
