/*
 * Common node state: a name, an optional parent and a cached full path, which is the parent's full
 * path joined with the name, or just the name for a root. When an ancestor is renamed, the cache
 * is rebuilt through parentNameChanged.
 */
package org.teltator.filemanager.model.impl;

import java.io.File;

import org.teltator.filemanager.model.IResource;

public class Resource implements IResource {

	private DirResource myParent;
	private String myName;
	private String myFullName;
	
	 Resource(String name, DirResource parent){
		 myName = name;
		 myParent = parent;
		 myFullName = new File(myParent.getFullName(), myName).getPath();
	}
	 
	 Resource(String name){
		 myName = name;
		 myParent = null;
		 myFullName = myName;
	 }
	
	@Override
	public String getName(){
		return myName;
	}
	
	public DirResource getParent(){
		return myParent;
	}
	
	@Override
	public void setName(String name){
		// Cuts the old name off the end of the path and appends the new one; e.g. "/home/a" with
		// name "a" renamed to "b" gives "/home/b".
		String prefix = myFullName.substring(0, myFullName.length() - myName.length());
		myFullName = prefix + name;
		myName = name;
		if (myParent != null){
			myParent.sort();
		}
	}
	
	void setParent(DirResource parent){
		myParent = parent;
	}
	
	
	public String getFullName(){
		return myFullName;
	}
	
	public String toString(){
		return getName();
	}
	
	@Override
	public boolean equals(Object o){
		// Only names are compared; parent and kind are ignored.
		if (!(o instanceof IResource)){
			return false;
		}
		return (myName.equals(((IResource)o).getName()));
	}
	
	
	@Override
	public boolean isEmpty(){
		return true;
	}
	@Override
	public void parentNameChanged(){
		myFullName = new File(myParent.getFullName(), myName).getPath();
	}
	
	@Override
	public boolean isFile(){
		return false;
	}
	
}
