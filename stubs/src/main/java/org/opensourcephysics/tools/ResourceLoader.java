// Stand-in for org.opensourcephysics.tools.ResourceLoader: finds images on the class path, then in the search paths.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import javax.swing.ImageIcon;

public class ResourceLoader {
	private static final List<String> searchPaths = new ArrayList<>();

	public static void addSearchPath(String path) { searchPaths.add(path); }

	// A folder inside the applet's jar, searched on the class path.
	public static void addAppletSearchPath(String path) { addSearchPath(path); }

	public static ImageIcon getIcon(String name) {
		URL url = ResourceLoader.class.getResource(name);
		for (int i = 0; url == null && i < searchPaths.size(); i++) {
			String path = searchPaths.get(i) + name;
			File file = new File(path);
			url = ResourceLoader.class.getResource(path);
			try {
				if (url == null) url = path.contains(":/") ? new URL(path) : file.exists() ? file.toURI().toURL() : null;
			} catch (Exception exc) {}
		}
		return url == null ? null : new ImageIcon(url);
	}
}
