// Stand-in for org.colos.ejs.library.LauncherApplet: an applet that shows a model's window inside itself.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import javax.swing.JApplet;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import org.opensourcephysics.display.OSPRuntime;

@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
	protected Model _model;
	protected Simulation _simulation;
	protected View _view;

	static { OSPRuntime.appletMode = true; }

	public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

	// The window's content moves into the applet; a window whose content has gone is never shown.
	public void captureWindow(Model model, String name) {
		Component window = model._getView().getComponent(name);
		Component content = window instanceof RootPaneContainer ? ((RootPaneContainer) window).getContentPane() : window;
		Container host = content.getParent();
		getContentPane().add(content);
		// Content that was put into the applet's own frame took the applet's place in its layout: give it back.
		if (host != null && host == getParent()) host.getLayout().addLayoutComponent(BorderLayout.CENTER, this);
		validate();
	}

	public void _reset() { _model._reset(); }

	public void _initialize() { _model._initialize(); }
}
