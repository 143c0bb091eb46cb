package org.teltator.filemanager.model;

import java.util.Collection;

/**
 * Names the type of a file; the supported types are the ones a command and an icon can be set for.
 */
public interface IFileTypeIdentifier {
	/**
	 * A file of no known extension gives "unknown", not null.
	 */
	String getFileType(IFileResource file);

	/**
	 * The types Settings offers commands and icons for.
	 */
	Collection<String> getSuportedTypes();
}
