// Stand-in for org.opensourcephysics.tools.ToolForDataFull: plain, the data tool is not rebuilt.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {}
