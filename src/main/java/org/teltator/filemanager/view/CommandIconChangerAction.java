/*
 * Menu action that builds one CommandIconChanger window at construction and reuses it, re-showing
 * that same window over the given frame on every invocation.
 */
package org.teltator.filemanager.view;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

import org.teltator.filemanager.settings.Settings;

class CommandIconChangerAction extends AbstractAction {
	Settings mySettings;
	CommandIconChanger myCommandChanger;
	JFrame myFrame;

	CommandIconChangerAction(Settings settings, JFrame frame) {
		super("commands/icons");
		mySettings = settings;
		myCommandChanger = new CommandIconChanger(mySettings);
		myFrame = frame;
	}

	public void actionPerformed(ActionEvent e) {
		myCommandChanger.activated(myFrame);
	}

}
