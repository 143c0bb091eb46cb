/*
 * Maps key presses on the explorer tree to file actions on the selected resource. Enter toggles
 * expansion and, when settings are present, opens a file; F6 renames, F8 or Delete deletes, and F7
 * and F3 create a directory or a file. The work is delegated to UtilityForKeyListener along with
 * the directory the action applies to.
 */
package org.teltator.filemanager.explorerview;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTree;

import org.teltator.filemanager.model.IDirResource;
import org.teltator.filemanager.model.IFileResource;
import org.teltator.filemanager.model.IFileTree;
import org.teltator.filemanager.model.IResource;
import org.teltator.filemanager.settings.Settings;
import org.teltator.filemanager.view.UtilityForKeyListener;

public class EViewKeyListener extends KeyAdapter {

    IFileTree myFileTree;
    JTree myJTree;
    Settings mySettings;

    EViewKeyListener(IFileTree tree, JTree jTree, Settings settings) {
        myFileTree = tree;
        myJTree = jTree;
        mySettings = settings;
    }

    @Override
    public void keyPressed(KeyEvent k) {
        // Keys are ignored when nothing is selected.
        if (myJTree.getSelectionPath() == null) {
            return;
        }
        IResource r = ((ResourceNode) myJTree.getSelectionPath().getLastPathComponent()).getResource();
        // F7 and F3 use this to decide whether to create inside the selection or beside it.
        boolean isexpanded = myJTree.isExpanded(myJTree.getMinSelectionRow());

        switch (k.getKeyCode()) {
            case KeyEvent.VK_ENTER:

                // Enter toggles the row; on a file leaf expandPath has no effect, and the file
                // command runs afterwards.
                if (!myJTree.isExpanded(myJTree.getSelectionPath())) {
                    myJTree.expandPath(myJTree.getSelectionPath());
                } else {
                    myJTree.collapsePath(myJTree.getSelectionPath());
                }
                if (r instanceof IFileResource && mySettings != null) {
                    UtilityForKeyListener.fireFileCommand((IFileResource) r, mySettings, myJTree);
                }
                break;

            case KeyEvent.VK_F6:
                if (r != null) {
                    UtilityForKeyListener.rename(myFileTree, getCurrentDirectory(r), r, myJTree);
                }
                break;

            case KeyEvent.VK_F8:
            case KeyEvent.VK_DELETE:
                if (r != null) {
                    UtilityForKeyListener.delete(myFileTree, getCurrentDirectory(r), r, myJTree);
                }
                break;

            case KeyEvent.VK_F7:
                UtilityForKeyListener.addDir(myFileTree, getDirectoryWhereToCreate(r, isexpanded), myJTree);
                break;

            case KeyEvent.VK_F3:
                UtilityForKeyListener.addFile(myFileTree, getDirectoryWhereToCreate(r, isexpanded), myJTree);
                break;
        }
    }

    /**
     * A resource with no parent is the root and is treated as its own directory, so it must be a
     * directory; otherwise the parent is used.
     */
    private IDirResource getCurrentDirectory(IResource r) {
        if (r.getParent() == null) {
            return (IDirResource) r;
        }
        return r.getParent();
    }

    /**
     * A new entry goes inside an expanded selection, which relies on expanded rows being
     * directories. For a collapsed one, e.g. a closed folder docs under home, the new entry goes
     * in home.
     */
    private IDirResource getDirectoryWhereToCreate(IResource r, boolean isExpanded) {
        if (isExpanded) {
            return (IDirResource) r;
        }
        return getCurrentDirectory(r);
    }
}
