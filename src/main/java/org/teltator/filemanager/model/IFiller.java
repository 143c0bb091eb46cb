package org.teltator.filemanager.model;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Where the tree's contents come from and where its changes go.
 */
public interface IFiller {
	ArrayList<String> listRoots();

	/**
	 * Fills the children of dir when they were never collected or an update is required; false
	 * when the directory cannot be listed.
	 */
	boolean collectChildren(IDirResource dir, boolean isUpdateRequired);

	/**
	 * The names from the root down, the root first; null when there is no such path.
	 */
	String[] getResourcePath(String fullName);

	boolean delete(IResource r);

	/**
	 * name is one name within dir, not a path.
	 */
	boolean addChildDir(IDirResource dir, String name) throws IOException;

	boolean addChildFile(IDirResource dir, String name) throws IOException;

	/**
	 * file is the full new path, not a bare name.
	 */
	boolean rename(IResource r, File file);

	/**
	 * Both fillers report every file as empty.
	 */
	boolean isEmpty(IResource r);
}
