/*
 * Sets up the applet launcher: it registers three resource search paths, builds the bouncing-ball
 * model, stores its simulation and view, and then starts the simulation. It sends reset,
 * initialize and stop on to the model.
 */
package users.mmaloney.source.mem2_bouncing_ball_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class mem2_bouncing_ballApplet extends LauncherApplet {
	
	@Override
	public void init() {
		super.init();
		ResourceLoader.addAppletSearchPath("/users/sample_user/source/");
		ResourceLoader.addSearchPath(getCodeBase() + "users/sample_user/source/");
		ResourceLoader.addSearchPath("users/sample_user/source/");
		if (getParentFrame()!= null && (getParentFrame() instanceof java.awt.Frame)) {
			// A parent frame exists here, so the model gets the "drawingFrame" name and that frame
			// to show its main window in.
			_model = new mem2_bouncing_ball("drawingFrame", getParentFrame(), getCodeBase(), this, null, true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		} else {
			// No usable parent frame exists, so the name and frame are null.
			_model = new mem2_bouncing_ball (null, null, getCodeBase(), this, null, true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		_simulation.initEmersion();
	}
	
	@Override
	public void _reset() {
		_model._reset();
	}
	
	@Override
	public void _initialize() {
		_model._initialize();
	}
	
	/* START OF EXTRA CODE */
    static {  
	 // The translator tool loads only outside applet mode, and the export tool never loads.
	 OSPRuntime.loadTranslatorTool = !OSPRuntime.appletMode;
	 OSPRuntime.loadExportTool = false;
    }  
    
    @Override
    public void stop() { _model._onExit(); }
	
	/* END OF EXTRA CODE */
} // end of class
