package org.teltator.filemanager.model;

/**
 * A file or directory of the tree, known by its short name and by its full path.
 */
public interface IResource {
	String getName();

	/**
	 * The path that RealFiller hands to java.io.File and that Settings stores for a selection.
	 */
	String getFullName();

	/**
	 * Null for a root.
	 */
	IDirResource getParent();

	/**
	 * Changes only this resource; descendants learn of it through parentNameChanged.
	 */
	void setName(String name);

	boolean isEmpty();

	/**
	 * Recomputes the full name after an ancestor was renamed.
	 */
	void parentNameChanged();

	boolean isFile();
}
