/*
 * Adapts resources directly to Swing's TreeModel, with IResource objects as the tree nodes. Each
 * directory lists its subdirectories first and then its files, and a directory that is empty or
 * that the file tree's canGo rejects shows no children. Nodes of the wrong type fail with a
 * RuntimeException.
 */
package org.teltator.filemanager.explorerview;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.teltator.filemanager.model.IDirResource;
import org.teltator.filemanager.model.IFileTree;
import org.teltator.filemanager.model.IResource;

public class FileTreeModel implements TreeModel {

    IFileTree myFileTree;
    IDirResource myRoot;
    private TreeModelListener myListener;

    public FileTreeModel(IDirResource root, IFileTree tree) {
        myRoot = root;
        myFileTree = tree;
    }

    private IResource getResource(Object o) {
        if (!(o instanceof IResource)) {
            throw new RuntimeException("In tree must be only Resources");
        }
        return (IResource) o;
    }

    private IDirResource getDirResource(Object o) {
        if (!(o instanceof IDirResource)) {
            throw new RuntimeException("IDirResource expected");
        }
        return (IDirResource) o;
    }

    @Override
    public Object getRoot() {
        return myRoot;
    }

    /**
     * Keeps a single listener: adding replaces the previous one, and removing clears it whatever
     * listener is passed.
     */
    @Override
    public void addTreeModelListener(TreeModelListener l) {
        myListener = l;
    }

    @Override
    public void removeTreeModelListener(TreeModelListener l) {
        myListener = null;
    }

    @Override
    public int getChildCount(Object parent) {
        // isEmpty is checked first, so canGo is not consulted for empty resources.
        if (getResource(parent).isEmpty() || !myFileTree.canGo(getDirResource(parent))) {
            return 0;
        }
        return (getDirResource(parent).getDirChildren().size()
                + getDirResource(parent).getFileChildren().size());
    }

    @Override
    public Object getChild(Object parent, int index) {
        if (getResource(parent).isEmpty() || !myFileTree.canGo(getDirResource(parent))) {
            return null;
        }
        IDirResource dir = getDirResource(parent);
        // Indices 0..d-1 address directories and d onward address files. With 2 directories and 3
        // files the count is 5, and index 3 maps to file 1.
        if (index < dir.getDirChildren().size()) {
            return dir.getDirChildren().get(index);
        }
        return dir.getFileChildren().get(index - dir.getDirChildren().size());
    }

    @Override
    public boolean isLeaf(Object node) {
        return getResource(node).isFile();
    }

    /**
     * Edits from the tree are ignored.
     */
    @Override
    public void valueForPathChanged(TreePath path, Object newValue) {
    }

    @Override
    public int getIndexOfChild(Object parent, Object child) {
        if (!myFileTree.canGo(getDirResource(parent))) {
            return -1;
        }
        IDirResource dir = getDirResource(parent);
        IResource res = getResource(child);
        for (int i = 0; i < dir.getDirChildren().size(); i++) {
            // Children are found by reference identity, so the child must be the same instance
            // held in the directory's lists. -1 means not found, or that canGo rejects the parent.
            if (res == dir.getDirChildren().get(i)) {
                return i;
            }
        }
        for (int i = 0; i < dir.getFileChildren().size(); i++) {
            if (res == dir.getFileChildren().get(i)) {
                return i + dir.getDirChildren().size();
            }
        }
        return -1;
    }
}
