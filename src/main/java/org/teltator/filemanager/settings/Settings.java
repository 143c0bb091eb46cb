/*
 * Holds every setting in one Properties table, written and read as XML. read replaces the table
 * only after the whole file has loaded and its numeric keys have parsed. The set methods write the
 * window bounds, the view and its selections. Typed getters read the table back with defaults, and
 * command and icon entries are kept under a key per file type.
 */
package org.teltator.filemanager.settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Properties;

import org.teltator.filemanager.model.IFileTypeIdentifier;

/**
 * The window's place and size, the view and its selections, and the command and icon of each
 * file type, kept in the XML form of java.util.Properties.
 */
public class Settings {
	/**
	 * These keys are read back with getInt, so read rejects a file in which any of them is not a
	 * whole number.
	 */
	private static final String[] INT_KEYS = { "x", "y", "width", "height", "divider" };

	private Properties myProperties = new Properties();
	private Collection<String> mySupportedFileTypes;

	/**
	 * Takes the identifier's types first, so they are known also when the file is missing; false,
	 * with the settings kept, when the file is missing or cannot be read.
	 */
	public boolean read(File file, IFileTypeIdentifier identifier) {
		// The types are taken before the file is opened, so getSuportedFileTypes works even when
		// the read then fails.
		mySupportedFileTypes = identifier.getSuportedTypes();
		// Loading into a fresh table means a file that fails halfway leaves the current settings
		// untouched.
		Properties properties = new Properties();
		try (InputStream input = new FileInputStream(file)) {
			properties.loadFromXML(input);
			for (String key : INT_KEYS) {
				// Parsing is done only to check the value. For example, "width" = "wide" throws
				// NumberFormatException, read gives false, and the old settings stay. A missing
				// key counts as "0".
				Integer.parseInt(properties.getProperty(key, "0"));
			}
		} catch (IOException | NumberFormatException e) {
			return false;
		}
		myProperties = properties;
		return true;
	}

	public void write(File file) {
		try (OutputStream output = new FileOutputStream(file)) {
			myProperties.storeToXML(output, "File Manager settings");
		} catch (IOException e) {
			// A failed write is only printed, so the caller cannot tell that the settings were not
			// saved.
			e.printStackTrace();
		}
	}

	public void set(int width, int height, int x, int y) {
		myProperties.setProperty("width", String.valueOf(width));
		myProperties.setProperty("height", String.valueOf(height));
		myProperties.setProperty("x", String.valueOf(x));
		myProperties.setProperty("y", String.valueOf(y));
	}

	public void set(String viewType, SelectedResource selected) {
		myProperties.setProperty("view", viewType);
		setSelection("selected", selected);
	}

	public void set(String viewType, SelectedResource selected, SelectedResource secondSelected,
			int dividerLocation) {
		set(viewType, selected);
		setSelection("second", secondSelected);
		myProperties.setProperty("divider", String.valueOf(dividerLocation));
	}

	/**
	 * A selection with no resource is kept as none.
	 */
	private void setSelection(String key, SelectedResource selected) {
		// The key is removed rather than left holding an old path, so getSelectedResource then
		// gives null.
		if (selected.getResource() == null) {
			myProperties.remove(key);
		} else {
			myProperties.setProperty(key, selected.getResource().getFullName());
		}
		// The expanded flag is stored even when there is no resource, as "selected.expanded" or
		// "second.expanded".
		myProperties.setProperty(key + ".expanded", String.valueOf(selected.isExpanded()));
	}

	private int getInt(String key) {
		// Missing keys count as 0. Values come only from the int setters or from a file that read
		// has already checked.
		return Integer.parseInt(myProperties.getProperty(key, "0"));
	}

	public int getX() {
		return getInt("x");
	}

	public int getY() {
		return getInt("y");
	}

	public int getWidth() {
		return getInt("width");
	}

	public int getHeight() {
		return getInt("height");
	}

	public int getDividerLocation() {
		return getInt("divider");
	}

	public String getViewType() {
		// With no view saved, the "norton" view is used.
		return myProperties.getProperty("view", "norton");
	}

	public String getSelectedResource() {
		return myProperties.getProperty("selected");
	}

	public boolean isExpanded() {
		return Boolean.parseBoolean(myProperties.getProperty("selected.expanded"));
	}

	public String getSecondSelectedResource() {
		return myProperties.getProperty("second");
	}

	public boolean isSecondExpanded() {
		return Boolean.parseBoolean(myProperties.getProperty("second.expanded"));
	}

	public String getCommand(String type) {
		// Each type has its own "command."-prefixed key; for example, type "text" is stored under
		// "command.text", and null means no command is set.
		return myProperties.getProperty("command." + type);
	}

	public void putCommand(String type, String command) {
		myProperties.setProperty("command." + type, command);
	}

	public String getIcon(String type) {
		// Icons follow the same scheme under "icon."; the value is a path string that the views
		// interpret.
		return myProperties.getProperty("icon." + type);
	}

	public void putIcon(String type, String path) {
		myProperties.setProperty("icon." + type, path);
	}

	public Collection<String> getSuportedFileTypes() {
		return mySupportedFileTypes;
	}
}
