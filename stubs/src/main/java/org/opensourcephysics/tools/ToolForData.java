// Stand-in for org.opensourcephysics.tools.ToolForData: plain, the data tool is not rebuilt.
package org.opensourcephysics.tools;

public class ToolForData {
	public static void setTool(ToolForData tool) {}
}
