/*
 * Declares what views do with the tree of resources: walk roots, parents and children, look up a
 * directory or resource by full name, and make changes that listeners hear about. getInstance
 * returns FileTree's implementation, built over the filler that reaches the disk or memory and the
 * identifier that types files. The change methods take the parent directory together with the
 * resource and report success as a boolean.
 */
package org.teltator.filemanager.model;

import java.util.List;

import org.teltator.filemanager.model.impl.FileTree;

/**
 * The tree of resources that the views show; every change goes through it and is told to its
 * listeners.
 */
public abstract class IFileTree {

	/**
	 * With a null identifier, files are typed by their extension.
	 */
	public static IFileTree getInstance(IFiller filler, IFileTypeIdentifier identifier) {
		// The null-identifier case is left to FileTree.getInstance.
		return FileTree.getInstance(filler, identifier);
	}

	public abstract boolean isRoot(IDirResource dir);

	public abstract List<IDirResource> listRoots(boolean isUpdateRequired);

	public abstract List<IFileResource> getCurrentFiles(IDirResource dir);

	public abstract List<IDirResource> getCurrentDirs(IDirResource dir);

	public abstract IDirResource getParent(IDirResource dir);

	public abstract IDirResource getChild(IDirResource dir, String name);

	public abstract boolean canGo(IDirResource dir);

	public abstract void refresh(IDirResource dir);

	public abstract void updateChildren(IDirResource dir);

	public abstract IDirResource getDir(String name);

	public abstract IResource getResource(String name);

	public abstract IDirResource getUserDir();

	public abstract void addFileTreeListener(IFileTreeListener iftl);

	/**
	 * dir is the directory that holds r; the tests pass getParent of a directory they remove.
	 */
	public abstract boolean delete(IDirResource dir, IResource r);

	public abstract boolean addDir(IDirResource dir, String name);

	public abstract boolean addFile(IDirResource dir, String name);

	public abstract boolean rename(IDirResource dir, IResource r, String newname);

	public abstract boolean isEmpty(IResource r);

	public abstract void removeAllListeners();
}
