// Stand-in for org.colos.ejs.library.control.swing.ControlPanel: a panel holding other elements.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
	private final JPanel panel = new JPanel(new BorderLayout());

	public ControlPanel() { object = panel; }

	@Override
	protected void set(String property, Object value) {
		switch (property) {
			// "border", or "FLOW:center,hgap,vgap"
			case "layout" -> {
				String[] flow = value.toString().split("[:,]");
				// Unlike EJS, the flow alignment is ignored (always centred), and grid or box
				// values give a border layout.
				panel.setLayout(flow.length == 4 ? new FlowLayout(FlowLayout.CENTER, Integer.parseInt(flow[2]), Integer.parseInt(flow[3])) : new BorderLayout());
			}
			// LOWERED_ETCHED, the only border the view asks for
			case "borderType" -> panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
			default -> super.set(property, value);
		}
	}
}
