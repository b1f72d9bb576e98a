/*
 * Builds and drives the Swing window for a bouncing-ball simulation: the constructor links itself
 * to the model, builds every on-screen element in createControl, then registers one listener per
 * model variable. Values move both ways by variable name: propagateValues copies model fields into
 * the control's named variables, and read(String) copies one named value back into its model
 * field. Fourteen boolean flags, one per variable, let blockVariable stop propagateValues from
 * overwriting a variable until read or reset turns its flag back on. reset restores fixed element
 * properties, re-enables every flag, and calls the superclass last.
 */
package users.mmaloney.source.mem2_bouncing_ball_pkg;

/**
 * Inherits addElement, getElement, setValue, getDouble, getBoolean and addListener from the EJS
 * control base class, and every method below relies on them.
 */
class mem2_bouncing_ballView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View {

	/**
	 * Set once in the constructor; it supplies the model, the play and pause state, and the
	 * translateString lookups for texts, formats and sizes.
	 */
	private mem2_bouncing_ballSimulation _simulation = null;
	/**
	 * The model whose public fields read() writes and propagateValues() reads; the constructor
	 * also stores this view in the model's _view field.
	 */
	private mem2_bouncing_ball _model = null;
	/**
	 * These public element references stay null until createControl runs; each one holds the
	 * object that getObject returns for the element added under the same name.
	 */
	public java.awt.Component drawingFrame;
	public org.opensourcephysics.drawing2d.DrawingPanel2D drawingPanel
	;
	public org.opensourcephysics.drawing2d.ElementTrail trail;
	public org.opensourcephysics.drawing2d.ElementShape ball;
	public org.opensourcephysics.drawing2d.ElementShape floor;
	public org.opensourcephysics.drawing2d.ElementArrow velo_vector;
	public org.opensourcephysics.drawing2d.ElementArrow velo_vectorX;
	public org.opensourcephysics.drawing2d.ElementArrow velo_vectorY;
	public javax.swing.JPanel buttonsPanel
	;
	public javax.swing.JButton playPauseButton;
	public javax.swing.JButton resetButton;
	public javax.swing.JLabel aFieldLabel2;
	public javax.swing.JTextField x;
	public javax.swing.JLabel aFieldLabel22;
	public javax.swing.JTextField y;
	public javax.swing.JLabel vx;
	public javax.swing.JTextField vx_value;
	public javax.swing.JLabel vy;
	public javax.swing.JTextField vy_value;
	public javax.swing.JCheckBox checkBox
	;
	// --------------------------
	// Start of variables
	// --------------------------

	private boolean __x0_canBeChanged__ = true, __y0_canBeChanged__ = true;
	/**
	 * One flag per model variable, all starting true; a false flag makes propagateValues skip that
	 * variable, blockVariable clears a flag, and read or reset sets it again.
	 */
	private boolean __x_canBeChanged__ = true, __y_canBeChanged__ = true;
	private boolean __vx0_canBeChanged__ = true, __vy0_canBeChanged__ = true;
	private boolean __g_canBeChanged__ = true, __vy_canBeChanged__ = true;
	private boolean __vx_canBeChanged__ = true, __t_canBeChanged__ = true;
	private boolean __energyloss_canBeChanged__ = true, __w_canBeChanged__ = true;
	private boolean __H_canBeChanged__ = true, __e_canBeChanged__ = true;

	// --------------------------
	// Start of constructor
	// --------------------------
	/**
	 * mem2_bouncing_ballView constructor
	 */
	public mem2_bouncing_ballView(mem2_bouncing_ballSimulation _simulation, String _name, java.awt.Frame _frame) {
		super(_simulation,_name,_frame);
		this._simulation = _simulation;
		// The cast fails with a ClassCastException if the simulation's model is of any other
		// class.
		_model = (mem2_bouncing_ball) _simulation.getModel();
		_model._view = this;
		// The targets are registered as "_simulation" and "_model", the same prefixes used by the
		// action strings given to elements below, such as _model._onExit().
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// The model is reset before initialize and the first update, so the first values pushed to
		// the view come from the freshly reset model.
		_model._resetModel();
		initialize();
		// Model updating is off while the elements are built and the first updates run; it is
		// switched back on before the listeners are added.
		setUpdateSimulation(false);
		try {
			// When the jnlp.codebase property is unset, System.getProperty returns null and the
			// URL constructor throws; the empty catch ignores this, and no user codebase is set.
			setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
		} catch(Exception exc) { }
		update();
		// invokeAndWait throws if it is called from the event dispatch thread. So the elements are
		// built directly when already on that thread, and otherwise built on it while this thread
		// waits.
		if (java.awt.EventQueue.isDispatchThread()) createControl();
		else {
			// If building fails or the wait is interrupted, the stack trace is printed and
			// construction continues, so element fields past the failure point may still be null.
			try { javax.swing.SwingUtilities.invokeAndWait(new java.lang.Runnable() {
				public void run() { createControl(); }
			});} catch (java.lang.reflect.InvocationTargetException ive) {ive.printStackTrace();
			} catch (java.lang.InterruptedException ie) { ie.printStackTrace(); }
		}
		// Menu entries are added only once the elements exist, and update runs again so the new
		// elements receive the current model values.
		addElementsMenuEntries();
		update();
		setUpdateSimulation(true);
		// Each listener calls apply with the variable's own name. These fourteen names match those
		// handled by read, propagateValues and blockVariable, so a new variable needs an entry in
		// all four places plus its own flag.
		addListener("x0", "apply(\"x0\")");
		addListener("y0", "apply(\"y0\")");
		addListener("x", "apply(\"x\")");
		addListener("y", "apply(\"y\")");
		addListener("vx0", "apply(\"vx0\")");
		addListener("vy0", "apply(\"vy0\")");
		addListener("g", "apply(\"g\")");
		addListener("vy", "apply(\"vy\")");
		addListener("vx", "apply(\"vx\")");
		addListener("t", "apply(\"t\")");
		addListener("energyloss", "apply(\"energyloss\")");
		addListener("w", "apply(\"w\")");
		addListener("H", "apply(\"H\")");
		addListener("e", "apply(\"e\")");
	}

	// --------------------------
	// Start of read methods
	// --------------------------
	public void read() {
	}

	/**
	 * This method updates the value of the variable given a name
	 * @param _variableName String
	 */
	public void read(String _variableName) {
		// These are independent ifs rather than else-if: a name matches at most one branch, and an
		// unknown name changes nothing. Each branch stores the value in the model field and sets
		// its flag true, ending any block. For example, after blockVariable("x"), read("x") stores
		// getDouble("x") in _model.x and lets propagateValues send x again.
		if ("x0".equals(_variableName)) {
			_model.x0 = getDouble("x0");
			__x0_canBeChanged__ = true;
		}
		if ("y0".equals(_variableName)) {
			_model.y0 = getDouble("y0");
			__y0_canBeChanged__ = true;
		}
		if ("x".equals(_variableName)) {
			_model.x = getDouble("x");
			__x_canBeChanged__ = true;
		}
		if ("y".equals(_variableName)) {
			_model.y = getDouble("y");
			__y_canBeChanged__ = true;
		}
		if ("vx0".equals(_variableName)) {
			_model.vx0 = getDouble("vx0");
			__vx0_canBeChanged__ = true;
		}
		if ("vy0".equals(_variableName)) {
			_model.vy0 = getDouble("vy0");
			__vy0_canBeChanged__ = true;
		}
		if ("g".equals(_variableName)) {
			_model.g = getDouble("g");
			__g_canBeChanged__ = true;
		}
		if ("vy".equals(_variableName)) {
			_model.vy = getDouble("vy");
			__vy_canBeChanged__ = true;
		}
		if ("vx".equals(_variableName)) {
			_model.vx = getDouble("vx");
			__vx_canBeChanged__ = true;
		}
		if ("t".equals(_variableName)) {
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if ("energyloss".equals(_variableName)) {
			// energyloss is the only boolean variable, so it is read with getBoolean; the other
			// thirteen use getDouble.
			_model.energyloss = getBoolean("energyloss");
			__energyloss_canBeChanged__ = true;
		}
		if ("w".equals(_variableName)) {
			_model.w = getDouble("w");
			__w_canBeChanged__ = true;
		}
		if ("H".equals(_variableName)) {
			_model.H = getDouble("H");
			__H_canBeChanged__ = true;
		}
		if ("e".equals(_variableName)) {
			_model.e = getDouble("e");
			__e_canBeChanged__ = true;
		}
	}

	// --------------------------
	// Start of propagate methods
	// --------------------------
	/**
	 * Propagates the values of all variables
	 */
	public void propagateValues() {
		// Play and pause state are sent on every call without a flag, which keeps the play/pause
		// button, bound to _isPaused, in step with the simulation.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		// Each remaining variable is sent only while its flag is true. A blocked variable keeps
		// whatever value the control last held until read or reset sets its flag again.
		if (__x0_canBeChanged__)
			setValue("x0", _model.x0);
		if (__y0_canBeChanged__)
			setValue("y0", _model.y0);
		if (__x_canBeChanged__)
			setValue("x", _model.x);
		if (__y_canBeChanged__)
			setValue("y", _model.y);
		if (__vx0_canBeChanged__)
			setValue("vx0", _model.vx0);
		if (__vy0_canBeChanged__)
			setValue("vy0", _model.vy0);
		if (__g_canBeChanged__)
			setValue("g", _model.g);
		if (__vy_canBeChanged__)
			setValue("vy", _model.vy);
		if (__vx_canBeChanged__)
			setValue("vx", _model.vx);
		if (__t_canBeChanged__)
			setValue("t", _model.t);
		if (__energyloss_canBeChanged__)
			setValue("energyloss", _model.energyloss);
		if (__w_canBeChanged__)
			setValue("w", _model.w);
		if (__H_canBeChanged__)
			setValue("H", _model.H);
		if (__e_canBeChanged__)
			setValue("e", _model.e);
	}

	/**
	 * Stops propagating the given variable to the view until it is read again
	 */
	public void blockVariable(String _name) {
		// Only the flag for the matching name is cleared; unknown names are ignored, blocking one
		// variable never affects another, and blocking the same name twice acts like once.
		if ("x0".equals(_name)) __x0_canBeChanged__ = false;
		if ("y0".equals(_name)) __y0_canBeChanged__ = false;
		if ("x".equals(_name)) __x_canBeChanged__ = false;
		if ("y".equals(_name)) __y_canBeChanged__ = false;
		if ("vx0".equals(_name)) __vx0_canBeChanged__ = false;
		if ("vy0".equals(_name)) __vy0_canBeChanged__ = false;
		if ("g".equals(_name)) __g_canBeChanged__ = false;
		if ("vy".equals(_name)) __vy_canBeChanged__ = false;
		if ("vx".equals(_name)) __vx_canBeChanged__ = false;
		if ("t".equals(_name)) __t_canBeChanged__ = false;
		if ("energyloss".equals(_name)) __energyloss_canBeChanged__ = false;
		if ("w".equals(_name)) __w_canBeChanged__ = false;
		if ("H".equals(_name)) __H_canBeChanged__ = false;
		if ("e".equals(_name)) __e_canBeChanged__ = false;
	}

	// --------------------------
	// Create Control
	// --------------------------
	private void createControl() {
		// An extra frame, created hidden at 100 by 100 with a green background; it gets no parent
		// here, and reset does not touch it.
		addElement( new org.colos.ejs.library.control.swing.ControlFrame(), "_TOP_SECRET_")
				.setProperty("waitForReset","true") 
				.setProperty("visible","false")
				.setProperty("background","green")
				.setProperty("size","100,100");
		// The main window uses a border layout: the drawing panel fills its center and the buttons
		// panel sits at its south. Closing it exits and runs _model._onExit(). Every element added
		// here carries the same second action, updateAfterModelAction().
		drawingFrame = (java.awt.Component) addElement( new org.colos.ejs.library.control.swing.ControlFrame(), "drawingFrame") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("exit","true") 
				.setProperty("onExit","_model._onExit()")
				.setProperty("waitForReset","true") 
				.setProperty("title",_simulation.translateString("View.drawingFrame.title","\"The Bouncing Ball\"")) 
				.setProperty("layout","border")
				.setProperty("visible","true")
				.setProperty("size",_simulation.translateString("View.drawingFrame.size","\"800,380\""))
				.getObject();
		// With autoscaling off, the visible world stays fixed at x from -2 to 28 and y from -1 to
		// 11 wherever the ball is, so positions outside that box are not shown.
		drawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D) addElement( new org.colos.ejs.library.control.swing.ControlDrawingPanel(), "drawingPanel") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","drawingFrame")
				.setProperty("autoscaleX","false")
				.setProperty("autoscaleY","false")
				.setProperty("minimumX","-2")
				.setProperty("maximumX","28")
				.setProperty("minimumY","-1.0")
				.setProperty("maximumY","11")
				.setProperty("aliasing","true")
				.setProperty("showCoordinates","true")
				.setProperty("xFormat",_simulation.translateString("View.drawingPanel.xFormat","\"x: 0.00\""))
				.setProperty("yFormat",_simulation.translateString("View.drawingPanel.yFormat","\"y: 0.00\""))
				.setProperty("background","BLACK")
				.getObject();
		// The trail takes its points from the model variables x and y, the same pair the ball and
		// arrows use.
		trail = (org.opensourcephysics.drawing2d.ElementTrail) addElement( new org.colos.ejs.library.control.drawing2d.ControlTrail2D(), "trail") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","drawingPanel") 
				.setProperty("inputX","x") 
				.setProperty("inputY","y") 
				.setProperty("norepeat","true") 
				.setProperty("lineColor","YELLOW") 
				.getObject();
		// CENTERED puts the shape's middle on the model's x and y; with size 0.8, its edge lies
		// 0.4 from that point on each axis.
		ball = (org.opensourcephysics.drawing2d.ElementShape) addElement( new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "ball") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","drawingPanel") 
				.setProperty("x","x") 
				.setProperty("y","y") 
				.setProperty("sizeX","0.8") 
				.setProperty("sizeY","0.8") 
				.setProperty("elementposition","CENTERED") 
				.setProperty("lineColor","WHITE") 
				.setProperty("fillColor","0,128,255") 
				.getObject();
		// Anchored SOUTH_WEST at (-2, 0) with width 30, the floor spans exactly the panel's x
		// range of -2 to 28. Its height magnitude of 1 matches the strip between y=0 and the
		// panel's minimum of -1.
		floor = (org.opensourcephysics.drawing2d.ElementShape) addElement( new org.colos.ejs.library.control.drawing2d.ControlShape2D(), "floor") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","drawingPanel") 
				.setProperty("x","-2") 
				.setProperty("y","0") 
				.setProperty("sizeX","30") 
				.setProperty("sizeY","-1") 
				.setProperty("style","RECTANGLE") 
				.setProperty("elementposition","SOUTH_WEST") 
				.setProperty("lineColor","255,192,128") 
				.setProperty("fillColor","255,192,128") 
				.getObject();
		// The arrow lengths are %...% expressions that call model methods, so they follow whatever
		// those methods return. All three arrows start from the same model x and y as the ball.
		velo_vector = (org.opensourcephysics.drawing2d.ElementArrow) addElement( new org.colos.ejs.library.control.drawing2d.ControlArrow2D(), "velo_vector") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","drawingPanel")
				.setProperty("x","x") 
				.setProperty("y","y") 
				.setProperty("sizeX","%_model._method_for_velo_vector_sizeX()%") 
				.setProperty("sizeY","%_model._method_for_velo_vector_sizeY()%") 
				.setProperty("visible","true") 
				.setProperty("style","ARROW") 
				.setProperty("elementposition","NORTH_EAST") 
				.setProperty("lineColor","192,0,192") 
				.setProperty("fillColor","192,0,192") 
				.setProperty("lineWidth","3") 
				.getObject();
		// Here sizeY is fixed at 0, so only the horizontal length from the model method is drawn.
		velo_vectorX = (org.opensourcephysics.drawing2d.ElementArrow) addElement( new org.colos.ejs.library.control.drawing2d.ControlArrow2D(), "velo_vectorX") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","drawingPanel")
				.setProperty("x","x") 
				.setProperty("y","y") 
				.setProperty("sizeX","%_model._method_for_velo_vectorX_sizeX()%") 
				.setProperty("sizeY","0") 
				.setProperty("visible","true") 
				.setProperty("style","ARROW") 
				.setProperty("elementposition","NORTH_EAST") 
				.setProperty("lineColor","0,192,255") 
				.setProperty("fillColor","0,192,255") 
				.setProperty("lineWidth","3") 
				.getObject();
		// sizeX is fixed at 0, so this arrow is always vertical.
		velo_vectorY = (org.opensourcephysics.drawing2d.ElementArrow) addElement( new org.colos.ejs.library.control.drawing2d.ControlArrow2D(), "velo_vectorY") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","drawingPanel")
				.setProperty("x","x") 
				.setProperty("y","y") 
				.setProperty("sizeX","0") 
				.setProperty("sizeY","%_model._method_for_velo_vectorY_sizeY()%") 
				.setProperty("visible","true") 
				.setProperty("style","ARROW") 
				.setProperty("elementposition","NORTH_EAST") 
				.setProperty("lineColor","RED") 
				.setProperty("fillColor","RED") 
				.setProperty("lineWidth","3") 
				.getObject();
		// A centered flow layout with zero gaps holds every control added below, left to right in
		// the order they are added.
		buttonsPanel = (javax.swing.JPanel) addElement( new org.colos.ejs.library.control.swing.ControlPanel(), "buttonsPanel") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","south") 
				.setProperty("parent","drawingFrame") 
				.setProperty("layout","FLOW:center,0,0") 
				.setProperty("size",_simulation.translateString("View.buttonsPanel.size","\"500,50\"")) 
				.setProperty("borderType","LOWERED_ETCHED") 
				.getObject();
		// This button is bound to _isPaused, which propagateValues refreshes on every call. The
		// play and pause images and the actionOn and actionOff model methods go with its two
		// states.
		playPauseButton = (javax.swing.JButton) addElement( new org.colos.ejs.library.control.swing.ControlTwoStateButton(), "playPauseButton") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","buttonsPanel") 
				.setProperty("variable","_isPaused") 
				.setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")) 
				.setProperty("actionOn","_model._method_for_playPauseButton_actionOn()") 
				.setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")) 
				.setProperty("actionOff","_model._method_for_playPauseButton_actionOff()") 
				.getObject();
		// Clicking it runs the model's reset-button method; the image path goes through
		// translateString like the other texts.
		resetButton = (javax.swing.JButton) addElement( new org.colos.ejs.library.control.swing.ControlButton(), "resetButton") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","buttonsPanel")
				.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
				.setProperty("action","_model._method_for_resetButton_action()")
				.getObject();
		// The leading spaces in the label texts provide the visual gap, since the flow layout adds
		// none.
		aFieldLabel2 = (javax.swing.JLabel) addElement( new org.colos.ejs.library.control.swing.ControlLabel(), "aFieldLabel2") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","buttonsPanel")
				.setProperty("text",_simulation.translateString("View.aFieldLabel2.text","\"  X: \""))
				.getObject();
		// The element named "x" is bound to the model variable x and shows one decimal with an "m"
		// suffix; the y field below works the same way.
		x = (javax.swing.JTextField) addElement( new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "x") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","north") 
				.setProperty("parent","buttonsPanel") 
				.setProperty("variable","x") 
				.setProperty("format",_simulation.translateString("View.x.format","\"0.0 m\"")) 
				.setProperty("columns","4") 
				.getObject();
		aFieldLabel22 = (javax.swing.JLabel) addElement( new org.colos.ejs.library.control.swing.ControlLabel(), "aFieldLabel22") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","buttonsPanel")
				.setProperty("text",_simulation.translateString("View.aFieldLabel22.text","\"  Y: \""))
				.getObject();
		// The value property 9 is set here and set again by reset.
		y = (javax.swing.JTextField) addElement( new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "y") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","buttonsPanel") 
				.setProperty("variable","y") 
				.setProperty("value","9") 
				.setProperty("format",_simulation.translateString("View.y.format","\"0.0 m\"")) 
				.setProperty("columns","4") 
				.getObject();
		// The elements named vx and vy are labels. The fields bound to the model variables vx and
		// vy are vx_value and vy_value, so getElement("vx") returns the label, not the number
		// field.
		vx = (javax.swing.JLabel) addElement( new org.colos.ejs.library.control.swing.ControlLabel(), "vx") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","buttonsPanel")
				.setProperty("text",_simulation.translateString("View.vx.text","\"  Vx: \""))
				.getObject();
		// Its background, 0,192,255, matches the colour of the velo_vectorX arrow, just as
		// vy_value's RED matches velo_vectorY.
		vx_value = (javax.swing.JTextField) addElement( new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "vx_value") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","buttonsPanel") 
				.setProperty("variable","vx") 
				.setProperty("format",_simulation.translateString("View.vx_value.format","\"0.00 m/s\"")) 
				.setProperty("columns","6") 
				.setProperty("background","0,192,255") 
				.getObject();
		vy = (javax.swing.JLabel) addElement( new org.colos.ejs.library.control.swing.ControlLabel(), "vy") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","buttonsPanel")
				.setProperty("text",_simulation.translateString("View.vy.text","\"  Vy: \""))
				.getObject();
		vy_value = (javax.swing.JTextField) addElement( new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "vy_value") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","buttonsPanel") 
				.setProperty("variable","vy") 
				.setProperty("format",_simulation.translateString("View.vy_value.format","\"0.00 m/s\"")) 
				.setProperty("columns","6") 
				.setProperty("background","RED") 
				.setProperty("foreground","WHITE") 
				.getObject();
		// Bound to the boolean energyloss, which read fetches with getBoolean; the box starts
		// selected.
		checkBox = (javax.swing.JCheckBox) addElement( new org.colos.ejs.library.control.swing.ControlCheckBox(), "checkBox") 
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","buttonsPanel") 
				.setProperty("variable","energyloss") 
				.setProperty("selected","true")
				.setProperty("text",_simulation.translateString("View.checkBox.text","\"EnergyLoss\""))
				.getObject();
	}

	/**
	 * Restores the view elements' properties to their initial values
	 */
	public void reset() {
		// Only fixed properties are set again here; the bindings to model variables and the %...%
		// arrow sizes stay as createControl set them. Texts and sizes use the same translateString
		// keys and defaults as createControl, so the two lists must change together.
		getElement("drawingFrame")
				.setProperty("title",_simulation.translateString("View.drawingFrame.title","\"The Bouncing Ball\""))
				.setProperty("visible","true");
		getElement("drawingPanel")
				.setProperty("autoscaleX","false")
				.setProperty("autoscaleY","false")
				.setProperty("minimumX","-2")
				.setProperty("maximumX","28")
				.setProperty("minimumY","-1.0")
				.setProperty("maximumY","11")
				.setProperty("aliasing","true")
				.setProperty("showCoordinates","true")
				.setProperty("xFormat",_simulation.translateString("View.drawingPanel.xFormat","\"x: 0.00\""))
				.setProperty("yFormat",_simulation.translateString("View.drawingPanel.yFormat","\"y: 0.00\""))
				.setProperty("background","BLACK");
		getElement("trail") 
				.setProperty("norepeat","true") 
				.setProperty("lineColor","YELLOW");
		getElement("ball") 
				.setProperty("sizeX","0.8") 
				.setProperty("sizeY","0.8") 
				.setProperty("elementposition","CENTERED") 
				.setProperty("lineColor","WHITE") 
				.setProperty("fillColor","0,128,255");
		getElement("floor") 
				.setProperty("x","-2") 
				.setProperty("y","0") 
				.setProperty("sizeX","30") 
				.setProperty("sizeY","-1") 
				.setProperty("style","RECTANGLE") 
				.setProperty("elementposition","SOUTH_WEST") 
				.setProperty("lineColor","255,192,128") 
				.setProperty("fillColor","255,192,128");
		getElement("velo_vector") 
				.setProperty("visible","true") 
				.setProperty("style","ARROW") 
				.setProperty("elementposition","NORTH_EAST") 
				.setProperty("lineColor","192,0,192") 
				.setProperty("fillColor","192,0,192") 
				.setProperty("lineWidth","3");
		getElement("velo_vectorX") 
				.setProperty("sizeY","0") 
				.setProperty("visible","true") 
				.setProperty("style","ARROW") 
				.setProperty("elementposition","NORTH_EAST") 
				.setProperty("lineColor","0,192,255") 
				.setProperty("fillColor","0,192,255") 
				.setProperty("lineWidth","3");
		getElement("velo_vectorY") 
				.setProperty("sizeX","0") 
				.setProperty("visible","true") 
				.setProperty("style","ARROW") 
				.setProperty("elementposition","NORTH_EAST") 
				.setProperty("lineColor","RED") 
				.setProperty("fillColor","RED") 
				.setProperty("lineWidth","3");
		getElement("buttonsPanel") 
				.setProperty("size",_simulation.translateString("View.buttonsPanel.size","\"500,50\"")) 
				.setProperty("borderType","LOWERED_ETCHED");
		getElement("playPauseButton") 
				.setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")) 
				.setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
		getElement("resetButton") 
				.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
		getElement("aFieldLabel2") 
				.setProperty("text",_simulation.translateString("View.aFieldLabel2.text","\"  X: \""));
		getElement("x") 
				.setProperty("format",_simulation.translateString("View.x.format","\"0.0 m\"")) 
				.setProperty("columns","4");
		getElement("aFieldLabel22") 
				.setProperty("text",_simulation.translateString("View.aFieldLabel22.text","\"  Y: \""));
		getElement("y") 
				.setProperty("value","9") 
				.setProperty("format",_simulation.translateString("View.y.format","\"0.0 m\"")) 
				.setProperty("columns","4");
		// This refers to the label named vx, not the vx_value field.
		getElement("vx") 
				.setProperty("text",_simulation.translateString("View.vx.text","\"  Vx: \""));
		getElement("vx_value") 
				.setProperty("format",_simulation.translateString("View.vx_value.format","\"0.00 m/s\"")) 
				.setProperty("columns","6") 
				.setProperty("background","0,192,255");
		getElement("vy") 
				.setProperty("text",_simulation.translateString("View.vy.text","\"  Vy: \""));
		getElement("vy_value") 
				.setProperty("format",_simulation.translateString("View.vy_value.format","\"0.00 m/s\"")) 
				.setProperty("columns","6") 
				.setProperty("background","RED") 
				.setProperty("foreground","WHITE");
		getElement("checkBox") 
				.setProperty("selected","true")
				.setProperty("text",_simulation.translateString("View.checkBox.text","\"EnergyLoss\""));
		// Every flag is re-enabled, so any variable blocked earlier is sent again by the next
		// propagateValues.
		__x0_canBeChanged__ = true;
		__y0_canBeChanged__ = true;
		__x_canBeChanged__ = true;
		__y_canBeChanged__ = true;
		__vx0_canBeChanged__ = true;
		__vy0_canBeChanged__ = true;
		__g_canBeChanged__ = true;
		__vy_canBeChanged__ = true;
		__vx_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__energyloss_canBeChanged__ = true;
		__w_canBeChanged__ = true;
		__H_canBeChanged__ = true;
		__e_canBeChanged__ = true;
		// The superclass reset runs last, after the properties and flags above have been restored.
		super.reset();
	}

}
