package org.teltator.filemanager.filler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.teltator.filemanager.model.IDirResource;
import org.teltator.filemanager.model.IFiller;
import org.teltator.filemanager.model.IResource;

/**
 * The tests' in-memory tree: one root C://, and every directory holds the directories 0, 1, 2
 * and the files 0.txt and 1.exe. Changes succeed in memory, where FileTree records them.
 */
public class BasicFiller implements IFiller {
	/**
	 * Static so that tests can read it without the instance. Each constructor sets it back to 0.
	 */
	private static int ourFireCount;

	public BasicFiller() {
		ourFireCount = 0;
	}

	/**
	 * The number of directories filled since the last BasicFiller was made.
	 */
	public static int getFireCount() {
		return ourFireCount;
	}

	@Override
	public ArrayList<String> listRoots() {
		return new ArrayList<>(Arrays.asList("C://"));
	}

	@Override
	public boolean collectChildren(IDirResource dir, boolean isUpdateRequired) {
		// The same skip rule as RealFiller, so a directory that was already filled is not counted
		// again.
		if (dir.isChildrenCollected() && !isUpdateRequired) {
			return true;
		}
		ourFireCount++;
		// Every directory gets children, so the tree has no bottom. The lists are new on each
		// call.
		dir.setDirChildren(new ArrayList<>(Arrays.asList("0", "1", "2")));
		dir.setFileChildren(new ArrayList<>(Arrays.asList("0.txt", "1.exe")));
		return true;
	}

	/**
	 * The tests never look a path up, so no path is known.
	 */
	@Override
	public String[] getResourcePath(String fullName) {
		return null;
	}

	@Override
	public boolean delete(IResource r) {
		// Every change succeeds; only FileTree's bookkeeping is exercised.
		return true;
	}

	@Override
	public boolean addChildDir(IDirResource dir, String name) {
		return true;
	}

	@Override
	public boolean addChildFile(IDirResource dir, String name) {
		return true;
	}

	@Override
	public boolean rename(IResource r, File file) {
		return true;
	}

	@Override
	public boolean isEmpty(IResource r) {
		// Files are empty. Directories are never empty, as every one has children.
		return r.isFile();
	}
}
