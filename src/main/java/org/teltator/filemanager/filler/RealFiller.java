/*
 * Carries out the tree's reads and changes on the disk through java.io.File. Listings fill an
 * IDirResource with sorted child names. getResourcePath splits an absolute path into the pieces
 * the tree walks down from a root. delete, addChildDir, addChildFile and rename act on the full
 * name each resource reports, and their boolean results come straight from the File calls.
 */
package org.teltator.filemanager.filler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.teltator.filemanager.model.IDirResource;
import org.teltator.filemanager.model.IFiller;
import org.teltator.filemanager.model.IResource;

/**
 * Fills the tree from the disk and makes its changes there.
 */
public class RealFiller implements IFiller {

	@Override
	public ArrayList<String> listRoots() {
		ArrayList<String> roots = new ArrayList<>();
		for (File root : File.listRoots()) {
			roots.add(root.getPath());
		}
		return roots;
	}

	/**
	 * Names are sorted as ResourceComparator orders them, directories and files apart.
	 */
	@Override
	public boolean collectChildren(IDirResource dir, boolean isUpdateRequired) {
		// Children that are already collected are kept unless the caller asks for an update, so
		// repeated visits do not touch the disk.
		if (dir.isChildrenCollected() && !isUpdateRequired) {
			return true;
		}
		File[] children = new File(dir.getFullName()).listFiles();
		// listFiles gives null when the path is not a directory or cannot be read; the directory's
		// children are then left as they were.
		if (children == null) {
			return false;
		}
		ArrayList<String> dirnames = new ArrayList<>();
		ArrayList<String> filenames = new ArrayList<>();
		for (File child : children) {
			(child.isDirectory() ? dirnames : filenames).add(child.getName());
		}
		// Both lists use String order, which is case-sensitive, so "B" sorts before "a".
		Collections.sort(dirnames);
		Collections.sort(filenames);
		dir.setDirChildren(dirnames);
		dir.setFileChildren(filenames);
		return true;
	}

	/**
	 * The pieces rebuild the full names as Resource builds them; for example "/home/u/a.txt"
	 * gives {"/", "home", "u", "a.txt"}.
	 */
	@Override
	public String[] getResourcePath(String fullName) {
		File file = fullName == null ? null : new File(fullName).getAbsoluteFile();
		if (file == null || !file.exists()) {
			return null;
		}
		ArrayList<String> path = new ArrayList<>();
		// Each step puts the current name in front and climbs to the parent. The root's getName is
		// empty, so the loop stops at the root, and its path ("/" on Unix) is put in front last.
		for (; file.getParentFile() != null; file = file.getParentFile()) {
			path.add(0, file.getName());
		}
		path.add(0, file.getPath());
		return path.toArray(new String[path.size()]);
	}

	@Override
	public boolean delete(IResource r) {
		return delete(new File(r.getFullName()));
	}

	/**
	 * A directory goes with all its contents; a link is removed, never followed.
	 */
	private static boolean delete(File file) {
		// A symbolic link is not listed, so the contents of its target are never deleted; only the
		// link itself is removed.
		File[] children = Files.isSymbolicLink(file.toPath()) ? null : file.listFiles();
		if (children != null) {
			for (File child : children) {
				if (!delete(child)) {
					// The first child that cannot be deleted stops the walk, and children already
					// removed stay removed.
					return false;
				}
			}
		}
		return file.delete();
	}

	@Override
	public boolean addChildDir(IDirResource dir, String name) {
		return new File(dir.getFullName(), name).mkdir();
	}

	@Override
	public boolean addChildFile(IDirResource dir, String name) throws IOException {
		// createNewFile gives false when the name already exists.
		return new File(dir.getFullName(), name).createNewFile();
	}

	@Override
	public boolean rename(IResource r, File file) {
		return new File(r.getFullName()).renameTo(file);
	}

	@Override
	public boolean isEmpty(IResource r) {
		if (r.isFile()) {
			return true;
		}
		String[] names = new File(r.getFullName()).list();
		// A directory that cannot be listed gives null here and counts as not empty.
		return names != null && names.length == 0;
	}
}
