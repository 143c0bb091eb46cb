package org.teltator.filemanager.nortonview;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import org.teltator.filemanager.model.IFileTree;
import org.teltator.filemanager.model.IResource;
import org.teltator.filemanager.settings.Settings;
import org.teltator.filemanager.view.UtilityForKeyListener;

/**
 * Keyboard commands for a file list: Enter goes up, enters or opens, F6 renames, F8/Delete
 * deletes, F7 makes a directory, F3 makes a file, all in the list's current directory.
 */
public class NViewKeyListener extends KeyAdapter {

	IFileTree myFileTree;
	JFileList myList;
	Settings mySettings;

	/**
	 * Package-private, so only the Norton view's own classes attach it.
	 */
	NViewKeyListener(IFileTree tree, JFileList list, Settings settings) {
		myFileTree = tree;
		myList = list;
		mySettings = settings;
	}

	@Override
	public void keyPressed(KeyEvent k) {
		// -1 when no row is selected.
		int index = myList.getSelectedIndex();
		// Null for ".." and for no selection, which F6 and F8 skip.
		IResource r = myList.getResource(index);

		switch (k.getKeyCode()) {
		case KeyEvent.VK_ENTER:
			// As the double-click: ".." (getDir gives null) goes up, a directory is entered.
			if (index == -1) {
				break;
			}
			// Rows below getMaxDirIndex are ".." and the directories; the rows from there on are
			// files.
			if (index < myList.getMaxDirIndex()) {
				myList.go(myList.getDir(index));
			} else {
				UtilityForKeyListener.fireFileCommand(myList.getFileResource(index), mySettings, myList);
			}
			break;

		case KeyEvent.VK_F6:
			if (r != null) {
				UtilityForKeyListener.rename(myFileTree, myList.getCurrentDir(), r, myList);
			}
			break;

		// Both keys delete, as in the class comment.
		case KeyEvent.VK_F8:
		case KeyEvent.VK_DELETE:
			if (r != null) {
				UtilityForKeyListener.delete(myFileTree, myList.getCurrentDir(), r, myList);
			}
			break;

		// F7 and F3 need no selection. They always create in the list's current directory.
		case KeyEvent.VK_F7:
			UtilityForKeyListener.addDir(myFileTree, myList.getCurrentDir(), myList);
			break;

		case KeyEvent.VK_F3:
			UtilityForKeyListener.addFile(myFileTree, myList.getCurrentDir(), myList);
			break;
		}
	}
}
