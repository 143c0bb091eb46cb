/*
 * Menu action titled About that shows a modal message dialog centered over the frame passed in at
 * construction.
 */
package org.teltator.filemanager.view;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

class AboutAction extends AbstractAction {
	JFrame myJFrame;

	AboutAction(JFrame frame) {
		putValue(Action.NAME, "About");
		myJFrame = frame;
	}

	public void actionPerformed(ActionEvent e) {
		JOptionPane.showMessageDialog(myJFrame, "File Manager by J.Smith");
	}
}
