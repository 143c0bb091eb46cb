package org.teltator.filemanager.model;

/**
 * A file, with the type that picks its command and icon.
 */
public interface IFileResource extends IResource {
	String getFileType();

	/**
	 * Takes the type from the given identifier; getFileType reports it.
	 */
	void chooseFileType(IFileTypeIdentifier types);
}
