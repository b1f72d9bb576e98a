// Stand-in for org.opensourcephysics.display.OSPRuntime: run-time flags and the look and feel.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
	public static boolean appletMode, loadTranslatorTool, loadExportTool;

	// No launcher runs the program.
	public static boolean isLauncherMode() { return false; }

	// The name is an installed look and feel (Nimbus, Metal...), CROSS_PLATFORM, SYSTEM or a class name.
	public static void setLookAndFeel(boolean decorate, String name) {
		JFrame.setDefaultLookAndFeelDecorated(decorate);
		JDialog.setDefaultLookAndFeelDecorated(decorate);
		String className = name.equals("CROSS_PLATFORM") ? UIManager.getCrossPlatformLookAndFeelClassName()
				: name.equals("SYSTEM") ? UIManager.getSystemLookAndFeelClassName() : name;
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
			if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
		try {
			UIManager.setLookAndFeel(className);
		} catch (Exception exc) {
			System.err.println("Look and feel not found: " + name);
		}
	}
}
