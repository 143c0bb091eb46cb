/*
 * File node of the model whose type string stays null until chooseFileType asks the given
 * identifier, which FileTree does only for files that have no type yet.
 */
package org.teltator.filemanager.model.impl;

import org.teltator.filemanager.model.IFileResource;
import org.teltator.filemanager.model.IFileTypeIdentifier;

public class FileResource extends Resource implements IFileResource {

	private String myFileType;
	
	FileResource(String name, DirResource parent) {
		super(name, parent);
	}

	
	@Override
	public boolean isFile(){
		return true;
	}
	
	
	public String getFileType(){
		return myFileType;
	}
	
	public void chooseFileType(IFileTypeIdentifier types){
		myFileType = types.getFileType(this);		
	}

}
