/*
 * Directory node of the in-memory file model, holding its subdirectories and files as two separate
 * lists that stay null until a filler sets them from plain names. Each child is created with this
 * node as parent, so its full path is derived from this node's path. Insertions keep each list in
 * name order, and a rename re-sorts the siblings and updates the paths of every loaded descendant.
 */
package org.teltator.filemanager.model.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.teltator.filemanager.model.IDirResource;
import org.teltator.filemanager.model.IFileResource;
import org.teltator.filemanager.model.IResource;

public class DirResource extends Resource implements IDirResource {

	private ArrayList<IFileResource> myFileChildren;
	private ArrayList<IDirResource> myDirChildren;
	
	private long myLastModified;
	
	public long getLastModified(){
		return myLastModified;
	}
	public void setLastModified(long time){
		myLastModified = time;
	}
	DirResource(String name, DirResource parent) {
		super(name, parent);
	}
	
	DirResource(String name){
		super(name);
	}
	
	public List<IFileResource> getFileChildren() {
		return Collections.unmodifiableList(myFileChildren);
	}

	
	public List<IDirResource> getDirChildren() {
		return Collections.unmodifiableList(myDirChildren);
	}


	/**
	 * Replaces the whole file list, which discards the earlier FileResource objects together with
	 * the file types already chosen for them.
	 */
	public void setFileChildren(ArrayList<String> filenames){
		myFileChildren = new ArrayList<>();
		for (String s : filenames){
			myFileChildren.add(new FileResource(s, this));
		}
	}
	
	
	public void setDirChildren(ArrayList<String> dirnames){
		myDirChildren = new ArrayList<>();
		for (String s : dirnames){
			myDirChildren.add(new DirResource(s, this));
		}
	}

	/**
	 * True once either list has been filled, even with no names at all.
	 */
	public boolean isChildrenCollected() {
		if (myFileChildren == null && myDirChildren == null ){
			return false;
		}	
			return true;
	}


	/**
	 * Removal relies on Resource.equals, which matches by name only.
	 */
	public void deleteChild(IResource r) {
		myFileChildren.remove(r);
		myDirChildren.remove(r);
	}


	public void addChildDir(String name) {
		int i;
		// Stops at the first child whose name is not smaller than the new one and inserts there;
		// e.g. with "a","c" and new "b" the loop stops at 1, giving "a","b","c".
		for (i = 0; i < myDirChildren.size(); i++){
			if (name.compareTo(myDirChildren.get(i).getName()) <= 0 ){
				break;
			}
		}
		myDirChildren.add(i, new DirResource(name, this));	
	}
	
	
	public void addChildFile(String name) {
		int i;
		for (i = 0; i < myFileChildren.size(); i++){
			if (name.compareTo(myFileChildren.get(i).getName()) <= 0 ){
				break;
			}
		}
		myFileChildren.add(i, new FileResource(name, this));
		
	}
	

	void sort(){
		Collections.sort(myFileChildren, new ResourceComparator());
		Collections.sort(myDirChildren, new ResourceComparator());
	}


	@Override
	public boolean isEmpty(){
		// A directory whose children were never collected reports itself as not empty.
		if (!isChildrenCollected()){
			return false;
		}
		if (myFileChildren.size() + myDirChildren.size() == 0){
			return true;
		}		
		return false;
	}
	
	
	@Override
	public void setName(String name){
		super.setName(name);
		parentNameChanged();
	}
	
	@Override
	public void parentNameChanged(){
		super.parentNameChanged();
		if (myDirChildren != null){
			for (IDirResource dir : myDirChildren){
				dir.parentNameChanged();
			}
		}
		if (myFileChildren != null){
			for (IFileResource file : myFileChildren){
				file.parentNameChanged();
			}
		}
	}

}
