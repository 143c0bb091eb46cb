package org.teltator.filemanager.view;

import java.io.IOException;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import org.teltator.filemanager.model.IDirResource;
import org.teltator.filemanager.model.IFileResource;
import org.teltator.filemanager.model.IFileTree;
import org.teltator.filemanager.model.IResource;
import org.teltator.filemanager.settings.Settings;

public class UtilityForKeyListener {
	/**
	 * Executables run by full name; other types run their configured command with the full file
	 * name appended as one more argument, so a null or empty command launches nothing.
	 */
	public static void fireFileCommand(IFileResource file, Settings settings, JComponent component) {
		String command = settings.getCommand(file.getFileType());
		if (file.getFileType().equals("executable")) command = file.getFullName();
		
		if (command != null && !command.equals("")) {
			try {
				String[] args = file.getFileType().equals("executable") ? new String[0] : command.trim().split("\\s+");
				args = Arrays.copyOf(args, args.length + 1);
				args[args.length - 1] = file.getFullName();
				if (!file.getFileType().equals("executable")) command=command+" "+file.getFullName();
				Runtime.getRuntime().exec(args);
			} catch (IOException ex) {
					JOptionPane.showMessageDialog(component, "Can not launch " + command);
			}
		}

	}
	
	// returns true when no child of current has this name
	private static boolean isNameFree(String name, IDirResource current) {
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
		if (!isNameFree(name, current)) {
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

	/**
	 * Asks for a new name and renames r in dir; cancelling (null) or keeping the same name skips
	 * the rename and its name check.
	 */
	public static void rename(IFileTree tree, IDirResource dir, IResource r, JComponent component) {
		String name = JOptionPane.showInputDialog(component, "Enter new name", "New name");
		if ((name != null) && !name.equals(r.getName()) && nameCheck(name, component, dir)) {
			tree.rename(dir, r, name);
		}
	}

	/**
	 * A second confirmation is shown only for non-empty resources; otherwise response2 stays YES.
	 */
	public static void delete(IFileTree tree, IDirResource dir, IResource r, JComponent component) {
		int response = JOptionPane.showConfirmDialog(component, "Are you sure you want to delete "
				+ r.getName() + " ?", "Confirm delete", JOptionPane.YES_NO_OPTION);
		if (response == JOptionPane.YES_OPTION) {
			int response2 = JOptionPane.YES_OPTION;
			if (!tree.isEmpty(r)) {
				response2 = JOptionPane.showConfirmDialog(component, "Are you sure you want to delete "
						+ r.getName() + " - directory isnot empty?", "Confirm delete", JOptionPane.YES_NO_OPTION);
			}
			if (response2 == JOptionPane.YES_OPTION && !tree.delete(dir, r)) {
				JOptionPane.showMessageDialog(component, "Can not delete " + r.getName());
			}
		}
	}

	/**
	 * The dialog can return null on cancel; it is passed straight to nameCheck, which rejects it.
	 */
	public static void addDir(IFileTree tree, IDirResource dir, JComponent component) {
		String dirname = JOptionPane.showInputDialog(component, "Enter name of directory to create", "Directory name");
		if (nameCheck(dirname, component, dir) && !tree.addDir(dir, dirname)) {
			JOptionPane.showMessageDialog(component, "Can not create directory");
		}
	}

	public static void addFile(IFileTree tree, IDirResource dir, JComponent component) {
		String filename = JOptionPane.showInputDialog(component, "Enter name of file to create", "File name");
		if (nameCheck(filename, component, dir) && !tree.addFile(dir, filename)) {
			JOptionPane.showMessageDialog(component, "Can not create file");
		}
	}

}
