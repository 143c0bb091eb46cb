/*
 * Wraps a resource as a Swing TreeNode for the explorer view's DefaultTreeModel. Child nodes are
 * created anew on every getChildAt or children call, with directories before files, so node
 * objects are not stable. For that reason equals and hashCode compare the wrapped resource by
 * identity, letting fresh wrappers match paths held by the JTree. The file tree's canGo decides
 * whether a directory exposes any children.
 */
package org.teltator.filemanager.explorerview;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.tree.TreeNode;

import org.teltator.filemanager.model.IDirResource;
import org.teltator.filemanager.model.IFileResource;
import org.teltator.filemanager.model.IFileTree;
import org.teltator.filemanager.model.IResource;

public class ResourceNode implements TreeNode {

    private IResource myResource;
    private ResourceNode myParent;
    private IFileTree myFileTree;

    public ResourceNode(IResource r, ResourceNode parent, IFileTree tree) {
        myResource = r;
        myParent = parent;
        myFileTree = tree;
    }

    @Override
    public boolean isLeaf() {
        return myResource.isFile();
    }

    @Override
    public TreeNode getParent() {
        return myParent;
    }

    @Override
    public int getIndex(TreeNode node) {
        IDirResource dir = (IDirResource) myResource;
        IResource res = ((ResourceNode) node).myResource;
        for (int i = 0; i < dir.getDirChildren().size(); i++) {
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

    @Override
    public int getChildCount() {
        if (myResource.isEmpty() || !myFileTree.canGo((IDirResource) myResource)) {
            return 0;
        }
        return (((IDirResource) myResource).getDirChildren().size()
                + ((IDirResource) myResource).getFileChildren().size());
    }

    @Override
    public TreeNode getChildAt(int childIndex) {
        IDirResource dir = (IDirResource) myResource;
        if (childIndex < dir.getDirChildren().size()) {
            return new ResourceNode(dir.getDirChildren().get(childIndex), this, myFileTree);
        }
        return new ResourceNode(dir.getFileChildren().get(childIndex - dir.getDirChildren().size()), this, myFileTree);
    }

    @Override
    public Enumeration<TreeNode> children() {
        ArrayEnumeration<TreeNode> result = new ArrayEnumeration<TreeNode>();
        for (IDirResource dir : ((IDirResource) myResource).getDirChildren()) {
            result.add(new ResourceNode(dir, this, myFileTree));
        }
        for (IFileResource file : ((IDirResource) myResource).getFileChildren()) {
            result.add(new ResourceNode(file, this, myFileTree));
        }
        return result;
    }

    /**
     * A list that enumerates itself once from the start; nextElement past the end throws from get.
     */
    public class ArrayEnumeration<E> extends ArrayList<E> implements Enumeration<E> {

        private int myIndex = 0;

        public boolean hasMoreElements() {
            if (myIndex < this.size()) {
                return true;
            }
            return false;
        }

        public E nextElement() {
            myIndex++;
            return this.get(myIndex - 1);
        }
    }

    @Override
    public boolean getAllowsChildren() {
        // Children are refused only when the resource is both empty and rejected by canGo, unlike
        // getChildCount, which returns 0 when either holds.
        if (myResource.isEmpty() && !myFileTree.canGo((IDirResource) myResource)) {
            return false;
        }
        return true;
    }

    public IResource getResource() {
        return myResource;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceNode && ((ResourceNode) o).myResource == myResource;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(myResource);
    }
}
