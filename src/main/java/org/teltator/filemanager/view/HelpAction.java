/*
 * Menu action titled Help that lists the key bindings; because the message is a string array, the
 * dialog shows each entry on its own line.
 */
package org.teltator.filemanager.view;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

class HelpAction extends AbstractAction {
	JFrame myJFrame;

	HelpAction(JFrame frame) {
		myJFrame = frame;
		putValue(Action.NAME, "Help");
	}

	public void actionPerformed(ActionEvent e) {
		String lines[] = { "F3 - create file", "F7 - create directory",
				"del or F8 - delete file or directory",
				"F6 - rename file or directory" };
		JOptionPane.showMessageDialog(myJFrame, lines);
	}
}
