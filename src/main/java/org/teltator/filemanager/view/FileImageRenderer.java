/*
 * Picks the icon for a file-tree resource: directories get a fixed image, and files get the icon
 * configured for their type in Settings or else a fixed file image. Images inside filemanager.jar
 * are read from that jar, resolved against the working directory, and cached by entry path, misses
 * included as null, so each entry is read at most once.
 */
package org.teltator.filemanager.view;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.swing.ImageIcon;

import org.teltator.filemanager.model.IDirResource;
import org.teltator.filemanager.model.IFileResource;
import org.teltator.filemanager.model.IResource;
import org.teltator.filemanager.settings.Settings;

public class FileImageRenderer {
	private static HashMap<String, ImageIcon> myDefaultIcons = new HashMap<String, ImageIcon>();

	private static ImageIcon get(IResource r, Settings settings) {
		if (r instanceof IDirResource)
			return getImage("images/dir00.GIF");
		else {
			String iconname = null;
			if (settings != null)
				iconname = settings.getIcon(((IFileResource) r).getFileType());
			// A setting such as "filemanager.jar images/x.GIF" names a jar entry: the prefix plus
			// one space is cut, leaving "images/x.GIF".
			if ((iconname != null)
					&& (iconname.startsWith("filemanager.jar ")))
				return getImage(iconname.substring("filemanager.jar".length() + 1));
			// Otherwise the setting is a file system path, used only if that file exists.
			if ((iconname != null) && (new File(iconname).exists()))
				return new ImageIcon(iconname);
			else
				return null;
		}
	}

	public static ImageIcon getIcon(IResource r, Settings settings) {
		ImageIcon icon = get(r, settings);
		if (icon != null)
			return icon;
		if (r instanceof IFileResource)
			return getImage("images/file00.GIF");
		else
			return null;
	}

	/**
	 * True for any IResource; settings is not consulted.
	 */
	public static boolean hasIcon(Object r, Settings settings) {
		if (!(r instanceof IResource)) {
			return false;
		} else
			return true;
	}

	private static ImageIcon getImage(String pathinjar) {
		if (myDefaultIcons.containsKey(pathinjar))
			return myDefaultIcons.get(pathinjar);
		try (JarFile jar = new JarFile("filemanager.jar")) {
			JarEntry entry = jar.getJarEntry(pathinjar);
			if (entry != null) {
				InputStream stream = jar.getInputStream(entry);
				byte bytes[] = new byte[(int) entry.getSize()];
				new DataInputStream(stream).readFully(bytes);
				ImageIcon icon = new ImageIcon(bytes);

				myDefaultIcons.put(pathinjar, icon);
				return icon;
			} else {
				myDefaultIcons.put(pathinjar, null);

				return null;
			}
		} catch (IOException e) {
			myDefaultIcons.put(pathinjar, null);
			return null;
		}
	}

}
