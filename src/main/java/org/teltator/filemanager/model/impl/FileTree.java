/*
 * Facade the views use over the resource tree: a filler does the disk work of listing roots,
 * collecting children, creating, deleting and renaming, and this class mirrors each successful
 * change in the DirResource nodes. Listeners are then told the directory and a change code: 0 for
 * add, 1 for rename, 2 for delete. The roots are read once at construction, and directories are
 * loaded as they are entered or looked up by path. After each collection, files still without a
 * type get one from the identifier, which defaults to an extension-based one.
 */
package org.teltator.filemanager.model.impl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.teltator.filemanager.filetypes.ExtensionFileTypeIdentifier;
import org.teltator.filemanager.model.IDirResource;
import org.teltator.filemanager.model.IFileResource;
import org.teltator.filemanager.model.IFileTree;
import org.teltator.filemanager.model.IFileTreeListener;
import org.teltator.filemanager.model.IFileTypeIdentifier;
import org.teltator.filemanager.model.IFiller;
import org.teltator.filemanager.model.IResource;

public class FileTree extends IFileTree {

	private ArrayList<IFileTreeListener> myListeners;
	private ArrayList<IDirResource> myRoots;
	private IFiller myFiller;
	private IFileTypeIdentifier myIdentifier;
	
	public static IFileTree getInstance(IFiller ifiller){
		return new FileTree(ifiller, null);
	}
	
	public static IFileTree getInstance(IFiller ifiller, IFileTypeIdentifier identifier){
		return new FileTree(ifiller, identifier);
	}	
	
	private FileTree(IFiller ifiller, IFileTypeIdentifier identifier){
		if (identifier == null){
			myIdentifier = new ExtensionFileTypeIdentifier();
		} else{
			myIdentifier = identifier;
		}		
		myListeners = new ArrayList<>();
		myFiller = ifiller;
		// Must run here, since listRoots(false) and the path lookups read the myRoots built by
		// this call.
		listRoots(true);
	}
	
	
	
	/**
	 * Files that already have a type are skipped, so repeated calls keep earlier results.
	 */
	private void chooseFileTypes(IDirResource dir){
		List<IFileResource> children = dir.getFileChildren();
		for (IFileResource child : children){
			if (child.getFileType() == null){
				child.chooseFileType(myIdentifier);
			}
		}
	}
	
	@Override
	public boolean isRoot(IDirResource dir) {
		if (dir.getParent() == null){
			return true;
		}
		return false;
	}

	
	@Override
	public List<IDirResource> listRoots(boolean isUpdateRequired) {
		if (!isUpdateRequired){
			return Collections.unmodifiableList(myRoots);
		}
		ArrayList<String> rootNames = myFiller.listRoots();
		myRoots = new ArrayList<>();
		// Sorting the names first makes the root list come out in name order.
		Collections.sort(rootNames);
		for (String rootName : rootNames){
			myRoots.add(new DirResource(rootName));
		}
		return myRoots;
	}

	@Override
	public List<IFileResource> getCurrentFiles(IDirResource dir) {
		return dir.getFileChildren();
	}

	@Override
	public List<IDirResource> getCurrentDirs(IDirResource dir) {
		return dir.getDirChildren();
	}

	@Override
	public IDirResource getParent(IDirResource dir) {
		return dir.getParent();
	}

	@Override
	public IDirResource getChild(IDirResource dir, String name) {
		IDirResource dirson = null;
		// If names repeat, the last match wins, and it is returned only when canGo succeeds for
		// it.
		for (IDirResource d : dir.getDirChildren()){
			if (d.getName().equals(name)){
				dirson = d;
			}
		}
		if (dirson != null && canGo(dirson)){
			chooseFileTypes(dirson);
			return dirson;
		}
		return null;
	}

	@Override
	public boolean canGo(IDirResource dir) {	
		if (myFiller.collectChildren(dir, false)){
			chooseFileTypes(dir);
			return true;
		}
		return false;	
	}

	@Override
	public void refresh(IDirResource dir){
		myFiller.collectChildren(dir, false);
		chooseFileTypes(dir);
	}
	
	@Override
	public void updateChildren(IDirResource dir) {
		// Only this method passes true to collectChildren; canGo, refresh and the path walk pass
		// false.
		myFiller.collectChildren(dir, true);
		chooseFileTypes(dir);
	}

	@Override
	public IDirResource getDir(String name) {
		return getDir(myFiller.getResourcePath(name));
	}
	
	/**
	 * Starts at the root named by the first segment and descends one segment per step, collecting
	 * each level before getChild; e.g. segments root, "home", "x" take two steps. A
	 * NullPointerException on the way, or an empty segment array, falls back to the user
	 * directory.
	 */
	private IDirResource getDir(String[] namepath){
		try{
			IDirResource cur = null;
			for (IDirResource dir : myRoots){
				if (dir.getName().equals(namepath[0])){
					cur = dir;
				}
			}		
			for (int i = 1; i < namepath.length; i++){
				myFiller.collectChildren(cur, false);
				chooseFileTypes(cur);
				cur = getChild(cur, namepath[i]);
			}
			return cur;
		}catch(NullPointerException | ArrayIndexOutOfBoundsException e){
			return getUserDir();
		}
	}

	@Override
	public IResource getResource(String name) {
		String[] path = myFiller.getResourcePath(name);
		if (path == null){
			return getUserDir();
		}
		// The last segment is the resource itself; the others resolve its parent directory, which
		// is reloaded before its children are matched by full name, directories before files.
		String[] parentPath = new String[path.length - 1];
		for (int i = 0; i < path.length - 1; i++){
			parentPath[i] = path[i];
		}
		IDirResource dir = getDir(parentPath);
		
		refresh(dir);
		for (IResource r : dir.getDirChildren()){
			if (name.equals(r.getFullName())){
				return r;
			}
		}
		for  (IResource r : dir.getFileChildren()){
			if (name.equals(r.getFullName())){
				return r;
			}
		}
		return getUserDir();
	}
	
	@Override
	public IDirResource getUserDir() {
		return getDir(System.getProperty("user.dir"));
	}

	@Override
	public void addFileTreeListener(IFileTreeListener iftl) {
		myListeners.add(iftl);	
	}

	
	@Override
	public boolean delete(IDirResource dir, IResource r){
		// The model and the listeners change only after the filler reports success.
		if (!myFiller.delete(r)){
			return false;
		}
		dir.deleteChild(r);
		modelChanged(dir, 2);
		return true;
	}
	void modelChanged(IDirResource dir, int typeOfChange) {
		for (IFileTreeListener iftl : myListeners){
			iftl.refresh(dir, typeOfChange);
		}
	}

	@Override
	public boolean addDir(IDirResource dir, String name) {
		try{
			if (!myFiller.addChildDir(dir, name)){
				return false;
			}
			dir.addChildDir(name);
			modelChanged(dir, 0);
			return true;
		}catch(IOException e){
			return false;
		}
	}

	
	
	@Override
	public boolean addFile(IDirResource dir, String name) {
		try{
			if (!myFiller.addChildFile(dir, name)){
				return false;
			}
			dir.addChildFile(name);
			chooseFileTypes(dir);
			modelChanged(dir, 0);
			return true;
		}catch(IOException e){
			return false;
		}
	}


	@Override
	public boolean rename(IDirResource dir, IResource r, String newname) {
		if (r == null){
			return false;
		}
		// The target is the new name inside dir, so a rename keeps the resource in that directory.
		File f = new File(dir.getFullName(), newname);
		if (!myFiller.rename(r, f)){
			return false;
		}
		// Renaming the node re-sorts its siblings and, for a directory, updates its descendants'
		// paths.
		r.setName(newname);
		modelChanged(dir, 1);
		return true;
	}


	@Override
	public boolean isEmpty(IResource r) {
		return myFiller.isEmpty(r);
	}


	@Override
	public void removeAllListeners() {
		myListeners = new ArrayList<>();
	}



}
