package org.teltator.filemanager.view;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * Closes the window whose menu holds this item, as its close button does, so that the window's
 * listeners save the settings before the program ends.
 */
class ExitAction extends AbstractAction {

	ExitAction() {
		putValue(Action.NAME, "Exit");
	}

	public void actionPerformed(ActionEvent e) {
		// The source is the menu item, its parent the popup menu, and that menu's invoker the
		// component inside the window. The item must therefore sit in a JPopupMenu.
		Component menu = ((JPopupMenu) ((Component) e.getSource()).getParent()).getInvoker();
		Window window = SwingUtilities.getWindowAncestor(menu);
		// Posting WINDOW_CLOSING runs the window's closing listeners, which dispose would skip.
		window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
	}
}
