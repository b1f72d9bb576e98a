// Stand-in for org.colos.ejs.library.control.swing.ControlFrame: a window, or, under the view's replace name, a panel
// inside the frame the view was given.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
	private JFrame frame;
	private JComponent content;
	private boolean visible = true, waitForReset, exit;

	@Override
	protected void attach(boolean replaced, Frame replaceFrame, GraphicsConfiguration screen) {
		if (!replaced || replaceFrame == null) {
			frame = new JFrame(screen);
			frame.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent event) {
					run("onExit");
					if (exit) System.exit(0);
				}
			});
		}
		if (replaced) {
			object = content = new JPanel(new BorderLayout());
			if (frame != null) frame.setContentPane(content);
			else {
				replaceFrame.add(content);
				replaceFrame.validate();
			}
		} else {
			object = frame;
			content = (JComponent) frame.getContentPane();
		}
	}

	@Override
	protected Container container() { return content; }

	@Override
	protected void set(String property, Object value) {
		switch (property) {
			case "title" -> { if (frame != null) frame.setTitle(value.toString()); }
			case "size" -> {
				Dimension size = size(value);
				content.setPreferredSize(size);
				if (frame != null) frame.setSize(size);
			}
			case "visible" -> show(visible = bool(value), waitForReset);
			case "waitForReset" -> show(visible, waitForReset = bool(value));
			case "exit" -> exit = bool(value);
			case "background" -> content.setBackground(color(value));
			// the content's layout is a border layout, the only one the view asks for
			case "layout" -> {}
		}
	}

	@Override
	protected void reset() { show(visible, waitForReset = false); }

	// A window whose content was taken into another one (an applet) stays hidden.
	private void show(boolean visible, boolean waiting) {
		if (frame == null) content.setVisible(visible);
		else frame.setVisible(visible && !waiting && SwingUtilities.getWindowAncestor(content) == frame);
	}
}
