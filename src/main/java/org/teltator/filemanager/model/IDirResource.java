package org.teltator.filemanager.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A directory whose children are filled by an IFiller, subdirectories and files apart.
 */
public interface IDirResource extends IResource {
	List<IFileResource> getFileChildren();

	List<IDirResource> getDirChildren();

	/**
	 * The tree's file children are made from these names, in the given order.
	 */
	void setFileChildren(ArrayList<String> filenames);

	void setDirChildren(ArrayList<String> dirnames);

	/**
	 * When true, collectChildren skips the listing unless an update is required.
	 */
	boolean isChildrenCollected();

	void deleteChild(IResource r);

	void addChildDir(String name);

	void addChildFile(String name);
}
