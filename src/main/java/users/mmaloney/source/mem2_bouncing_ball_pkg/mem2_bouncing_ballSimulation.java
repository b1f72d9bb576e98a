/*
 * Builds the simulation that joins the bouncing-ball model to its single "drawingFrame" view. It
 * also fills that view's titles, sizes, number formats, labels and button images through
 * translatable strings.
 */
package users.mmaloney.source.mem2_bouncing_ball_pkg;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.display.OSPRuntime;

class mem2_bouncing_ballSimulation extends Simulation {

	/*
	 * Public constructors
	 */
	public mem2_bouncing_ballSimulation(mem2_bouncing_ball _model, final String name, final java.awt.Frame _frame, final URL _codebase, boolean _autoplay) {
		// Applet mode gets a TranslatorUtil built without this simulation; every other mode gets a
		// TranslatorUtilClass bound to it.
		if (OSPRuntime.appletMode) translatorUtil = new TranslatorUtil();
		else translatorUtil = new TranslatorUtilClass (this);
		videoUtil = new VideoUtilClass();
		// If reading the "osp_ejs" property throws, as it can under a security manager, the
		// simulation is treated as not running under EJS.
		try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch (Exception exc) { setUnderEjs(false); }
		setCodebase(_codebase);
		setModel(_model);
		// The back-link is set before the view is built, so the model's _simulation field is
		// already filled while the view is made and while reset runs.
		_model._simulation = this;
		// The same view object goes into both the model's _view field and this simulation.
		setView(_model._view = new mem2_bouncing_ballView(this, name, _frame)); 
		// In applet mode, the applet captures the "drawingFrame" window.
		if (_model._isApplet()) _model._getApplet().captureWindow (_model, "drawingFrame");
		// The model asks for one step per display, and each ODE step is 0.02. So at 20 frames per
		// second, simulated time moves at most 20 × 0.02 = 0.4 per second of real time.
		setFPS(20);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		if (_autoplay) { setAutoplay(false); reset(); } else { reset(); setAutoplay(false); }		}
 
	/*
	 * Returns the list of views that this Simulation can have
	 */
	@Override
	public List<String> getWindowsList() {
		// Only one window name is listed, and it matches getMainWindow.
		ArrayList<String> list = new ArrayList<String>();
		list.add("drawingFrame");
		return list;
	}
	
	/*
	 * Returns the main view that this Simulation can have
	 */
	@Override
	public String getMainWindow() { 
		return "drawingFrame"; 
	}

	/* 
	 * Sets the locale for the view. This is done once at the beginning of the simulation
	 */
	@Override
	protected void setViewLocale() {
		// Each property value comes from translateString. The key has the form
		// "View.<element>.<property>", and the quoted literal after it is the default.
		getView().getElement("drawingFrame")
			.setProperty("title", translateString("View.drawingFrame.title", "\"The Bouncing Ball\""))
			.setProperty("size", translateString("View.drawingFrame.size", "\"800,380\""));
		getView().getElement("drawingPanel")
			.setProperty("xFormat", translateString("View.drawingPanel.xFormat", "\"x: 0.00\""))
			.setProperty("yFormat", translateString("View.drawingPanel.yFormat", "\"y: 0.00\""));
		// These elements are only looked up, and none of their properties are set.
		getView().getElement("trail");
		getView().getElement("ball");
		getView().getElement("floor");
		getView().getElement("velo_vector");
		getView().getElement("velo_vectorX");
		getView().getElement("velo_vectorY");
		getView().getElement("buttonsPanel")
			.setProperty("size", translateString("View.buttonsPanel.size", "\"500,50\""));
		// The image defaults are unquoted resource paths, while the text defaults are quoted
		// string literals.
		getView().getElement("playPauseButton")
			.setProperty("imageOn", translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("imageOff", translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
		getView().getElement("resetButton")
			.setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
		getView().getElement("aFieldLabel2")
			.setProperty("text", translateString("View.aFieldLabel2.text", "\"  X: \""));
		getView().getElement("x")
			.setProperty("format", translateString("View.x.format", "\"0.0 m\""));
		getView().getElement("aFieldLabel22")
			.setProperty("text", translateString("View.aFieldLabel22.text", "\"  Y: \""));
		getView().getElement("y")
			.setProperty("format", translateString("View.y.format", "\"0.0 m\""));
		getView().getElement("vx")
			.setProperty("text", translateString("View.vx.text", "\"  Vx: \""));
		getView().getElement("vx_value")
			.setProperty("format", translateString("View.vx_value.format", "\"0.00 m/s\""));
		getView().getElement("vy")
			.setProperty("text", translateString("View.vy.text", "\"  Vy: \""));
		getView().getElement("vy_value")
			.setProperty("format", translateString("View.vy_value.format", "\"0.00 m/s\""));
		getView().getElement("checkBox")
			.setProperty("text", translateString("View.checkBox.text", "\"EnergyLoss\""));
		// The superclass step runs only after every element property above has been set.
		super.setViewLocale();
	}
	
} // end class
