/*
 * Types a file by looking up the lowercased text after the last dot of its name in a table that
 * the constructor fills through addType. A name with no dot, or with an extension no type claims,
 * gets "unknown". Subclasses can empty the table with clearTypes and refill it with addType.
 */
package org.teltator.filemanager.filetypes;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;

import org.teltator.filemanager.model.IFileResource;
import org.teltator.filemanager.model.IFileTypeIdentifier;

/**
 * Types a file by its extension, from a fixed table; a file whose extension is in no type is
 * "unknown".
 */
public class ExtensionFileTypeIdentifier implements IFileTypeIdentifier {
	public static final String UNKNOWN = "unknown";

	private final Map<String, String> myTypeByExtension = new HashMap<>();
	private final Collection<String> myTypes = new LinkedHashSet<>();

	public ExtensionFileTypeIdentifier() {
		addType("text", "txt");
		addType("executable", "exe");
		// "unknown" has no extensions, so no name maps to it, but it is still listed among the
		// supported types and can be given a command and an icon.
		addType(UNKNOWN);
	}

	protected void addType(String type, String... extensions) {
		myTypes.add(type);
		for (String extension : extensions) {
			myTypeByExtension.put(extension.toLowerCase(Locale.ROOT), type);
		}
	}

	protected void clearTypes() {
		myTypes.clear();
		myTypeByExtension.clear();
	}

	@Override
	public String getFileType(IFileResource file) {
		String name = file.getName();
		// Only the text after the last dot counts: "Notes.Backup.TXT" looks up "txt" and gives
		// "text", and "archive.tar.gz" looks up "gz".
		int dot = name.lastIndexOf('.');
		String type = dot == -1 ? null
				: myTypeByExtension.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
		return type == null ? UNKNOWN : type;
	}

	@Override
	public Collection<String> getSuportedTypes() {
		return myTypes;
	}
}
