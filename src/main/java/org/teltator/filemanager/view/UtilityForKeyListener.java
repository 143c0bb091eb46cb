package org.teltator.filemanager.view;

import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import org.teltator.filemanager.model.IDirResource;
import org.teltator.filemanager.model.IFileResource;
import org.teltator.filemanager.settings.Settings;

public class UtilityForKeyListener {
	/**
	 * Executables run by full name; other types run their configured command with the full file
	 * name appended after a space, so a null or empty command launches nothing.
	 */
	public static void fireFileCommand(IFileResource file, Settings settings, JComponent component) {
		String command = settings.getCommand(file.getFileType());
		if (file.getFileType().equals("executable")) command = file.getFullName();
		
		if (command != null && !command.equals("")) {
			try {
				if (!file.getFileType().equals("executable")) command=command+" "+file.getFullName();
				Runtime.getRuntime().exec(command);
			} catch (IOException ex) {
					JOptionPane.showMessageDialog(component, new StringBuilder(
							"Can not launch ").append(command).toString());
			}
		}

	}
	
	// returns true when no child of current has this name
	private static boolean isNameExists(String name, IDirResource current) {
		for (IDirResource dir : current.getDirChildren()) {
			if (dir.getName().equals(name))
				return false;
		}
		for (IFileResource file : current.getFileChildren()) {
			if (file.getName().equals(name))
				return false;
		}
		return true;
	}
	
	/**
	 * Returns false for a null name, usually a cancelled input dialog, without a message; the
	 * duplicate check runs before the empty check.
	 */
	public static boolean nameCheck(String name, JComponent component, IDirResource current) {
		if (name == null)
			return false;
		if (!isNameExists(name, current)) {
			JOptionPane.showMessageDialog(component,
					"Directory or file with same name already exists");
			return false;
		}
		if (name.equals("")) {
			JOptionPane
					.showMessageDialog(component,
							"Can not create directory or file with empty name");
			return false;
		}
		return true;
	}

}
