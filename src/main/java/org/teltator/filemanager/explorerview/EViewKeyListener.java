package org.teltator.filemanager.explorerview;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;
import javax.swing.JTree;

import org.teltator.filemanager.model.IDirResource;
import org.teltator.filemanager.model.IFileResource;
import org.teltator.filemanager.model.IFileTree;
import org.teltator.filemanager.model.IResource;
import org.teltator.filemanager.settings.Settings;
import org.teltator.filemanager.view.UtilityForKeyListener;

/**
 * Keyboard commands for the explorer tree: Enter toggles or opens, F6 renames, F8/Delete deletes,
 * F7 makes a directory, F3 makes a file.
 */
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
        if (myJTree.getSelectionPath() == null) {
            return;
        }
        IResource r = ((ResourceNode) myJTree.getSelectionPath().getLastPathComponent()).getResource();
        // Expansion is read before the switch so that F7 and F3 see the state from before any
        // change made by this key.
        boolean isexpanded = myJTree.isExpanded(myJTree.getMinSelectionRow());

        switch (k.getKeyCode()) {
            case KeyEvent.VK_ENTER:

                // Enter toggles expansion first; on a file this has no visible effect, and the
                // file command runs afterwards.
                if (!myJTree.isExpanded(myJTree.getSelectionPath())) {
                    myJTree.expandPath(myJTree.getSelectionPath());
                } else {
                    myJTree.collapsePath(myJTree.getSelectionPath());
                }
                Object o = ((ResourceNode) myJTree.getLastSelectedPathComponent()).getResource();
                if (o instanceof IFileResource && mySettings != null) {
                    UtilityForKeyListener.fireFileCommand((IFileResource) o, mySettings, myJTree);
                }
                break;

            case KeyEvent.VK_F6:
                if (r != null) {
                    String name = JOptionPane.showInputDialog(myJTree, "Enter new name", "New name");
                    // Cancelling (null) or keeping the same name skips the rename and its name
                    // check.
                    if ((name != null) && !name.equals(r.getName()) && UtilityForKeyListener.
                            nameCheck(name, myJTree, getCurrentDirectory(r))) {
                        myFileTree.rename(getCurrentDirectory(r), r, name);
                    }
                }
                break;

            case KeyEvent.VK_F8:
            case KeyEvent.VK_DELETE:
                if (r != null) {
                    int response = JOptionPane.showConfirmDialog(myJTree, "Are you sure you want to delete "
                            + r.getName() + " ?", "Confirm delete", JOptionPane.YES_NO_OPTION);
                    if (response == JOptionPane.YES_OPTION) {
                        int response2 = JOptionPane.YES_OPTION;
                        // A second confirmation is shown only for non-empty resources; otherwise
                        // response2 stays YES.
                        if (!myFileTree.isEmpty(r)) {
                            response2 = JOptionPane.showConfirmDialog(myJTree, "Are you sure you want to delete "
                                    + r.getName() + " - directory isnot empty?", "Confirm delete", JOptionPane.YES_NO_OPTION);
                        }
                        if (response2 == JOptionPane.YES_OPTION && !myFileTree.delete(getCurrentDirectory(r), r)) {
                            JOptionPane.showMessageDialog(myJTree, "Can not delete " + r.getName());
                        }
                    }
                }
                break;

            case KeyEvent.VK_F7:
                String dirname = JOptionPane.showInputDialog(myJTree, "Enter name of directory to create", "Directory name");
                // The dialog can return null on cancel; it is passed straight to nameCheck, which
                // has to reject it.
                if (UtilityForKeyListener.nameCheck(dirname, myJTree, getDirectoryWhereToCreate(r, isexpanded))
                        && !myFileTree.addDir(getDirectoryWhereToCreate(r, isexpanded), dirname)) {
                    JOptionPane.showMessageDialog(myJTree, "Can not create directory");
                }
                break;

            case KeyEvent.VK_F3:
                String filename = JOptionPane.showInputDialog(myJTree, "Enter name of file to create", "File name");
                if (UtilityForKeyListener.nameCheck(filename, myJTree, getDirectoryWhereToCreate(r, isexpanded))
                        && !myFileTree.addFile(getDirectoryWhereToCreate(r, isexpanded), filename)) {
                    JOptionPane.showMessageDialog(myJTree, "Can not create file");
                }
                break;
        }
    }

    private IDirResource getCurrentDirectory(IResource r) {
        // A resource with no parent is treated as its own directory, so operations on the root act
        // inside it.
        if (r.getParent() == null) {
            return (IDirResource) r;
        }
        return r.getParent();
    }

    /**
     * A new item goes inside the selection only when it is expanded, and so is a directory;
     * otherwise it goes next to the selection in its parent.
     */
    private IDirResource getDirectoryWhereToCreate(IResource r, boolean isExpanded) {
        if (isExpanded) {
            return (IDirResource) r;
        }
        return getCurrentDirectory(r);
    }
}
