package org.teltator.filemanager.model;

/**
 * Told of every change that the file tree makes in a directory.
 */
public interface IFileTreeListener {
	/**
	 * kindOfChange: 0 - added, 1 - renamed, 2 - deleted
	 */
	void refresh(IDirResource dir, int kindOfChange);
}
