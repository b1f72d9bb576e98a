// Stand-in for org.colos.ejs.library.Simulation: runs a model and its view, playing on a Swing timer.
package org.colos.ejs.library;

import java.net.URL;
import java.util.List;
import java.util.ResourceBundle;
import javax.swing.Timer;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
	protected TranslatorUtil translatorUtil;
	protected VideoUtilClass videoUtil;
	private Model model;
	private View view;
	private boolean autoplay;
	private int stepsPerDisplay = 1;
	private final Timer timer = new Timer(100, event -> step());

	// Plain: this stand-in ships its texts among its resources, so the library's folder is not read.
	public static void setPathToLibrary(String path) {}

	// Running under the authoring tool changes nothing here.
	public void setUnderEjs(boolean underEjs) {}

	public void setCodebase(URL codebase) {
		if (codebase != null) ResourceLoader.addSearchPath(codebase.toString());
	}

	public void setModel(Model model) { this.model = model; }
	public Model getModel() { return model; }

	public void setView(View view) {
		boolean first = this.view == null;
		this.view = view;
		if (first) setViewLocale();
	}

	public View getView() { return view; }

	public void setFPS(int fps) { timer.setDelay(1000 / fps); }
	public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
	public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
	public void play() { timer.start(); }
	public void pause() { timer.stop(); }
	public boolean isPlaying() { return timer.isRunning(); }
	public boolean isPaused() { return !timer.isRunning(); }

	private void step() {
		for (int i = 0; i < stepsPerDisplay; i++) {
			model._stepModel();
			model._updateModel();
		}
		view.update();
	}

	public void reset() {
		pause();
		model._resetModel();
		view.reset();
		initialize();
		if (autoplay) play();
	}

	public void initialize() {
		model._initializeModel();
		update();
	}

	public void update() {
		model._updateModel();
		view.update();
	}

	public void onExit() {
		pause();
		model._freeMemory();
	}

	// The arguments the model takes are read before the simulation starts; none is left for it.
	public void processArguments(String[] args) {}

	public abstract List<String> getWindowsList();
	public abstract String getMainWindow();

	protected void setViewLocale() {}

	public String translateString(String key, String defaultValue) { return translatorUtil.translateString(key, defaultValue); }

	public String getEjsString(String key) { return ResourceBundle.getBundle("org.colos.ejs.library.resources.ejs_res").getString(key); }

	// Plain: no remote (Emersion) session is joined.
	public void initEmersion() {}
}
