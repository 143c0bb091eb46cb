package org.teltator.filemanager.filetypes;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Types a file by its extension, from the types that a file-types XML lists, for example
 * {@code <filetypes><filetype name="text" extensions="txt log"/></filetypes>}. Until one is
 * loaded it knows no type, and every file is "unknown".
 */
public class XMLFileTypeIdentifier extends ExtensionFileTypeIdentifier {

	public XMLFileTypeIdentifier() {
		// Drops the superclass's built-in table, so only loaded types are listed. A file of no
		// listed extension is still "unknown".
		clearTypes();
	}

	/**
	 * Replaces the known types with the loaded ones; a type with an empty name is left out. False,
	 * with the types kept, when the input cannot be read or parsed.
	 */
	public boolean load(InputStream input) {
		NodeList types;
		try {
			types = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(input)
					.getElementsByTagName("filetype");
		} catch (IOException | SAXException | ParserConfigurationException e) {
			return false;
		}
		// Cleared only after a successful parse, so input that cannot be read keeps the earlier
		// types.
		clearTypes();
		for (int i = 0; i < types.getLength(); i++) {
			// getElementsByTagName returns only elements, so the cast holds.
			Element type = (Element) types.item(i);
			// Trimmed before the split so that leading blanks give no empty first extension: " txt
			// log " gives {"txt", "log"}.
			String extensions = type.getAttribute("extensions").trim();
			// A name listed twice merges the extensions of both entries under one type.
			if (!type.getAttribute("name").isEmpty()) {
				addType(type.getAttribute("name"),
						extensions.isEmpty() ? new String[0] : extensions.split("\\s+"));
			}
		}
		return true;
	}
}
