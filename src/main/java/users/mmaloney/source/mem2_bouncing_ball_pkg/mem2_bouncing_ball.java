package users.mmaloney.source.mem2_bouncing_ball_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.CashKarp45;
import org.opensourcephysics.tools.ResourceLoader;

public class mem2_bouncing_ball extends Model {

	public mem2_bouncing_ballSimulation _simulation = null;
	public mem2_bouncing_ballView _view = null;
	public mem2_bouncing_ball _model = this;

	/* 
	 * Returns the names of the model and the model directory
	 */
	public static String _getEjsModel () { return "/users/sample_user/source/mem2_bouncing_ball.ejs"; };
	public static String _getModelDirectory () { return "users/sample_user/source/"; };
	/* 
	 * Returns the Dimension object (Dimension(width,height)) that contains the screen
	 * dimension for the applet (in case one uses HTML instead of JNLP)
	 */
	public static Dimension _getEjsAppletDimension() { return new Dimension(800,403); };
	/* 
	 * Returns a Set with resource path names for all the resources of this Model.  
	 */
	public static Set<String> _getEjsResources() { return new HashSet<String>(); };
	
	/* 
	 * Static initialization,
	 * used to prepare the application for standalone or applet execution
	 */
	public static boolean _common_initialization(String [] args) {
		// Filter arguments and set properties accordingly
		String lookAndFeel = null;
		boolean decorateWindows = true; 
		if (args != null) for (int i=0; i<args.length; i++) {
			// The value after this flag is read as the look and feel, and the loop skips past it.
			if (args[i].equals("-_lookAndFeel")) { lookAndFeel = args[++i]; continue; }
			// When both window flags are given, the later one wins. Without either, windows are
			// decorated.
			if (args[i].equals("-_decorateWindows")) { decorateWindows = true; continue; }
			if (args[i].equals("-_doNotDecorateWindows")) { decorateWindows = false; continue; }
		}
		// Set look and feel
		if (lookAndFeel != null) OSPRuntime.setLookAndFeel(decorateWindows,lookAndFeel);
		
		// Establish the path for the resources
		ResourceLoader.addSearchPath(_getModelDirectory());
		
		// Determine the lib path
		boolean inJar = false;
		try { 
			if (System.getProperty("osp_ejs")!=null) { 
				inJar = true;
				Simulation.setPathToLibrary("E:/EJS_4.3.0/bin/config/"); 
			}
		} catch (Exception exc) { inJar = false; }
		
		// Set the default screen
		try { EjsControl.setDefaultScreen (Integer.parseInt (System.getProperty("screen"))); } catch (Exception exc) {}
		// Otherwise use the default library path
		if (!inJar) Simulation.setPathToLibrary("E:/EJS_4.3.0/bin/config/");
		return true;
	}
	
	/*
	 * Main, used in standalone applications
	 */
	static public void main (String[] args) {
		if (!_common_initialization(args)) { if (OSPRuntime.isLauncherMode()) return; else System.exit(-1); }
		new mem2_bouncing_ball(args);
	}

 	/*
	 * Static convenience method 
	 * Gets the modelPanel of the model with that name or null if no such modelPanel exists.
     * If the frame is specified then the drawing canvas created by the model is put by default inside the specified frame
     * Otherwise a new frame is created for that canvas.
	 */
	static public JComponent getModelPane(String []args, JFrame frame) { 
		if (!_common_initialization(args)) return null; 
		return (JComponent) (new mem2_bouncing_ball("drawingFrame", frame, null, null, args, true)._getView().getComponent("drawingFrame")); 
	}
	
	/*
	 * Base constructor
	 */
	public mem2_bouncing_ball() { this(null, null, null, null, null, false); }
	public mem2_bouncing_ball(String [] args) { this(null, null, null, null, args, true); }
	public mem2_bouncing_ball(final String name, final Frame frame, final URL _codebase, LauncherApplet applet, 
			final String [] args, final boolean autoplay) {
		// Set the applet, in case it is used in applet mode
		__theArguments = args;
		__theApplet = applet;
		java.text.NumberFormat formatter = java.text.NumberFormat.getInstance();
		if (formatter instanceof java.text.DecimalFormat) { ((java.text.DecimalFormat)formatter).getDecimalFormatSymbols().setDecimalSeparator('.');}
		
		// Create the simulation
		_simulation = new mem2_bouncing_ballSimulation(this, name, frame, _codebase, autoplay);
		// This cast holds because the simulation constructor always creates a
		// mem2_bouncing_ballView for this model.
		_view = (mem2_bouncing_ballView) _simulation.getView();
		// Arguments are processed only after the simulation and view exist and the first reset has
		// run.
		_simulation.processArguments(args);
	}
	/*
	 * Methods to access the simulation and the view
	 */
	@Override
	public View _getView() { return _view; }
	@Override
	public Simulation _getSimulation() { return _simulation; }

	@Override
	public int _getPreferredStepsPerDisplay () { return 1; };
	/* 
	 * Reset method
	 * Model variables initialization and solver restart 
	 */
	@Override
	public void _resetModel() {
/* START OF RESET CODE */
		_isEnabled_evolution1 = true;
		_isEnabled_constraints1 = true;
		x0 = 0.0;
		y0 = 10.0;
		x = x0;
		y = y0; // state
		vx0 = 4.0;
		vy0 = 0.0;
		g = -10.0; // constants
		vy = vy0;
		vx = vx0; // initial state
		// The new solver registers itself under "DiffEqs" and replaces the old entry, so the list
		// holds one ODE. Its state array starts at zero, so the first push flags a reinitialize.
		_ODEi_evolution1 = new _ODE_evolution1(); // init the solver		
/* END OF RESET CODE */
	}
	
	/* 
	 * Initialization method for ODE solvers
	 * Calls the initialization method of Differential Equation solvers
	 */
	public void _initializeSolvers() { 	
		EJSODE ode;
		Iterator<EJSODE> it = _privateOdesList.values().iterator();
		while (it.hasNext()) {
			ode = it.next();
			ode.initializeSolver();
		}
	}
	
	/*
	 * Initialize the model 
	 */
	@Override
	public void _initializeModel() {
		_initializeSolvers();
	}
	/*
	 * Reset the ODE solvers to start from the current values
	 */
	@Override
	public void _resetSolvers() {
		// This flags the solver to restart from the current variable values on its next step.
		// Values changed outside the solver would otherwise be ignored.
		_ODEi_evolution1.resetSolver();
		_external.resetIC();
	}	
	/* 
	 * Step method
	 * Calls the _step method of Differential Equation solvers
	 */
	@Override
	public void _stepModel() {
/* START OF STEP CODE */
		if (_isEnabled_evolution1) _ODEi_evolution1.step();	
/* END OF STEP CODE */
	}
	/* 
	 * Update method
	 * Updates the computation, the tables, etc..
	 */
	@Override
	public void _updateModel() {
/* START OF UPDATE CODE */
		if (_isEnabled_constraints1) _constraints1(); 	
/* END OF UPDATE CODE */
	}
	/*
	 * Frees memory at the end of the simulation
	 */
	@Override
	public void _freeMemory() {
/* START OF FREE MEMORY CODE */
		_ODEi_evolution1 = null;
/* END OF FREE MEMORY CODE */
System.gc();
	}

	/*
	 * Solvers and private vars for embedded ODEs
	 */
	protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();
	
	/* 
	 * Gets the ODE object that solves the ODE with that name
	 */
	public EJSODE _getODE (String odeName) {
		try {
			// An unknown name returns null from the table. A null name makes Hashtable throw, and
			// that is caught here as null too.
			return _privateOdesList.get(odeName);
		} catch (Exception exc) {
			return null;
		}
	}
	/* 
	 * Gets the ODEEventSolver 
	 */
	public ODEInterpolatorEventSolver _getEventSolver(String odeName) {
		try {
			// For an unknown name, get returns null and the call on it throws, so the result is
			// null.
			return _privateOdesList.get(odeName).getEventSolver();
		} catch (Exception exc) {
			return null;
		}
	}
	/*
	 * Sets the solver class for the ODE with that name
	 */
	public void _setSolverClass(String odeName, Class<?> solverClass) {
		try {
			// For an unknown name, the same exception path only prints this message. No solver
			// changes.
			_privateOdesList.get(odeName).setSolverClass(solverClass);
		} catch (Exception exc) {
			System.err.println("There is no ODE with this name "+odeName);
		}
	}
	
	/*
	 * Access to the external apps
	 */
	public String _externalInitCommand(String command) { return null; }
	public void _externalSetValues(boolean update, ExternalApp gui) {}
	public void _externalGetValues(boolean update, ExternalApp gui) {}
	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

	/*
	 * Declaration and instantiation of variables: "x0","y0","x","y","vx0","vy0","g","vy","vx","t","energyloss","w","H","e"
	 */
	public double x0 = 0.0;
	public double y0 = 10.0; // constants
	public double x = x0;
	public double y = y0; // state
	public double vx0 = 4.0;
	public double vy0 = 0.0; // initial state
	public double g = -10.0; // constants
	public double vy = vy0;
	public double vx = vx0; // initial state
	public double t;
	public boolean energyloss;
	public double w;
	public double H;
	public double e;
	
	/*
	 * Class, methods and attribute used to manage the enable/disable process nicely
	 */
	private boolean _isEnabled_evolution1=true;
	private boolean _isEnabled_constraints1=true;
	private _ODE_evolution1 _ODEi_evolution1;
	 
	  /*
	  * Method to set pages (not)enabled
	  */
	  public void _setPageEnabled(java.lang.String _pageName, boolean _enabled) {
	    boolean _pageFound = false;
	    if ("DiffEqs".equals(_pageName)) {
	      _pageFound = true;
	      _isEnabled_evolution1 = _enabled;
	      // Toggling the equations page also forces the solver to restart from the current
	      // variables.
	      _resetSolvers(); 
	    }
	    if ("FixRel Page".equals(_pageName)) {
	    	_pageFound = true;
	    	_isEnabled_constraints1 = _enabled;
	    }
	    // Both page checks run independently. An unknown name only prints a warning.
	    if (_pageFound == false) {
	      System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
	    }
	  }

	  /* 
	   * Method that contains the ODE equations
	   */
	  private class _ODE_evolution1 implements EJSODE {

	    private ODESolverInterpolator __solver = null;
	    private ODEInterpolatorEventSolver __eventSolver = null;
	    private Class<?> __solverClass = null;
	    private double [] __state = null;
	    private boolean __ignoreErrors = false;
	    private boolean __mustInitialize = true;
	    private boolean __isEnabled = true;
	    private boolean __mustReinitialize = true;

	    _ODE_evolution1 () {
	      __solverClass =  CashKarp45.class;
	      __instantiateSolver();
	      // This is registered under the same name that _setPageEnabled and _getODE use.
	      _privateOdesList.put("DiffEqs", this);
	    }

	    /* 
	     * Returns the ODEInterpolatorEventSolver object
	     */
	    public ODEInterpolatorEventSolver getEventSolver() { return __eventSolver; }
	    
	    /*
	     * Sets the solver class and instantiates a new solver
	     */
	    public void setSolverClass(Class<?> _solverClass) {
	    	__solverClass = _solverClass;
	    	__instantiateSolver();
	    }
	    

	    /*
	     * Instantiates the solver and generates the ODEEventSolver 
	     */
	    private void __instantiateSolver() {
	      // The state order is x, y, vx, vy, t. __pushState, getRate and the copy-back in
	      // __privateStep must all keep this order.
	      __state = new double [5];
	      __pushState();
	      try {
	    	  // The solver class needs a constructor that takes an ODE. If creation fails, the
	    	  // trace is printed and __solver keeps its previous value, which is null the first
	    	  // time.
	    	  __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(ODE.class).newInstance(this);
	      } catch (Exception exc) {
	    	  exc.printStackTrace();
	      }
	      __eventSolver = new ODEInterpolatorEventSolver (__solver);    	  
	      // This forces initializeSolver on the next step, so a newly chosen solver gets the step
	      // size and tolerances.
	      __mustInitialize = true;
	    }

	    /* 
	     * enable method 
	     */
	    public void setEnabled(boolean enable) { __isEnabled = enable; }
	    
	    /* 
	     * Returns the current value of the independent variable t
	     */
	    public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
	    
	    /* 
	     * Returns the size of an integration step
	     */
	    public double getInternalStepSize() { return __eventSolver.getSolver().getInternalStepSize(); }
	    	    
	    /* 
	     * Initialization method, called by invoking '_initializeSolvers()'
	     * Sets internal parameters for a newly created solver
	     */
	    public void initializeSolver() {
	      __pushState();
	      // The step of 0.02 matches setStepSize in __privateStep.
	      __eventSolver.initialize (0.02);
	      __eventSolver.setBestInterpolation (false);
	      __eventSolver.setMaximumInternalSteps (10000);
	      // No solver events are used. Bounces are handled in _constraints1 after each step
	      // instead.
	      __eventSolver.removeAllEvents ();
	      __eventSolver.setEstimateFirstStep (false);
	      __eventSolver.setEnableExceptions (false);
	      __eventSolver.setTolerances (0.01,0.01);
	      __mustReinitialize = true;
	      __mustInitialize = false;
	    }
	    
	    /*
	     * Push the variables values inside the internal array
	     */
	    private void __pushState() {
	      int index = 0;
		// Each value is compared before it is overwritten. Any change made outside the solver,
		// such as a bounce flipping vy, triggers a reinitialize on this step.
		if (__state[index] != x) { __mustReinitialize = true; }
		__state[index++] = x;
		if (__state[index] != y) { __mustReinitialize = true; }
		__state[index++] = y;
		if (__state[index] != vx) { __mustReinitialize = true; }
		__state[index++] = vx;
		if (__state[index] != vy) { __mustReinitialize = true; }
		__state[index++] = vy;
		if (__state[index] != t) { __mustReinitialize = true; }
		__state[index++] = t;

	    }
	    
	    /* 
	     * Resets (reinitializes) the solver
	     */
	    public void resetSolver() { __mustReinitialize = true; }
	    
	    /*
	     * Standard error action
	     */
	    private void __errorAction() {
	      // After the user answers Yes once, later errors are silent until a reset creates a new
	      // solver.
	      if (__ignoreErrors) return;
	      System.err.println(__eventSolver.getErrorMessage());
	      java.awt.Component element = _view.getComponent(_simulation.getMainWindow());
	      int ans = JOptionPane.showConfirmDialog(element, _simulation.getEjsString("ODEError.Continue"),_simulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
	      if (ans==JOptionPane.YES_OPTION) __ignoreErrors = true;
	      else if (ans==JOptionPane.CANCEL_OPTION) _pause();
	    }
	    
	    /*
	     * Invokes the step() method in the solver
	     */
	    public double step() { return __privateStep (false); }
	    
	    /*
	     * Invokes the maxStep() method in the solver
	     */
	    public double solverStep() { return __privateStep (true); }
	    
	    /*
	     * Private method
	     */
	    private double __privateStep(boolean stepSolver) {
	      if (!__isEnabled) return 0;
	      if (__mustInitialize) initializeSolver();
	      // Step settings are reapplied on every step, so each step uses 0.02 and these limits.
	      __eventSolver.setStepSize(0.02);
	      __eventSolver.setInternalStepSize(0.02);
	      __eventSolver.setMaximumInternalSteps(10000);
	      __eventSolver.setTolerances(0.01,0.01);
	      // The state is pushed before reinitialize, so the solver restarts from the current model
	      // values.
	      __pushState();
	      if (__mustReinitialize) {
	          __eventSolver.reinitialize();
	          __mustReinitialize = false;
	      }
	      double result;
	      if (stepSolver) result = __eventSolver.maxStep();
	      else result = __eventSolver.step();
	      int index = 0;
		// The solver's results are copied back into the model fields. Constraints and the view
		// read these fields.
		x = __state[index++];
		y = __state[index++];
		vx = __state[index++];
		vy = __state[index++];
		t = __state[index++];

	      // A NaN result marks a failed step. The state is copied back before the error dialog.
	      if (Double.isNaN(result)) __errorAction();
	      return result;
	    }
	    
	    /** 
	     * Gets the current state array of the system
	     */
	    public double [] getState() { return __state; }
	   
	    /** 
	     * Gets the rate array of the system
	     */
	    public void getRate(double [] _state_, double [] _rate_) {
	      // The last slot is t. It is also set to 1.0 below.
	      _rate_[(_rate_.length-1)] = 0.0;
	      int index = -1;
		double stateX= _state_[++index];
		double stateY= _state_[++index];
		double stateVx= _state_[++index];
		double stateVy= _state_[++index];
		double stateT= _state_[++index];

	      index = 0;
		_rate_[index++] = stateVx; // x
		_rate_[index++] = stateVy; // y
		// There is no horizontal force, so vx stays constant between bounces.
		_rate_[index++] = 0.0; // vx
		_rate_[index++] = g; // vy
		// t advances at rate 1, so it tracks the solver's independent variable.
		_rate_[index++] = 1.0; // t
	    }
	  } // end of the ODE class
	

// Auxiliary methods
	  public void _constraints1() {
		      // e is 0.9 with energy loss and 1.0 without.
		      if (energyloss) e = 0.9;
		      if (energyloss == false) { e = 1.0; }
		      // The vy < 0 test keeps a ball that is still below 0.4 after reversing from flipping
		      // back again. For example, vy = -10 becomes 9.0 with loss.
		      if (y < 0.4 && vy < 0.0) vy = -e*vy; //collision
		      // x is clamped at the right edge and the simulation pauses.
		      if (x > 28.0) {_pause(); x = 28.0; } //stop at the right edge
		  }
// Methods for the displays of the views
public double _method_for_velo_vector_sizeX() {
		// Vectors are drawn at a third of the velocity. For example, vx = 4 gives a length of
		// about 1.33.
		return vx / 3;
	}
	public double _method_for_velo_vector_sizeY() {
		return vy / 3;
	}
	public double _method_for_velo_vectorX_sizeX() {
		return vx / 3;
	}
	public double _method_for_velo_vectorY_sizeY() {
		return vy / 3;
	}
	public void _method_for_playPauseButton_actionOn() { _play(); }
	public void _method_for_playPauseButton_actionOff() { _pause(); }
	public void _method_for_resetButton_action() { _reset(); }
/* START OF EXTRA CODE */
static {  
   // This runs once, when the class is loaded.
   org.opensourcephysics.tools.ToolForData.setTool(new org.opensourcephysics.tools.ToolForDataFull());
} 
/* END OF EXTRA CODE */
} // end of class
