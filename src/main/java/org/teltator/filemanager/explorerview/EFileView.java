/*
 * Shows the shared file tree as a Swing JTree whose nodes are ResourceNode wrappers inside a
 * DefaultTreeModel. The constructor chain builds the model from a root directory, wires keyboard
 * and double-click handling, registers the panel as a file-tree listener and restores a saved
 * selection and expansion state. When the tree reports a change, refresh reloads the model and
 * reselects a row. writeSettings reports the current selection back under the "explorer" view
 * name.
 */
package org.teltator.filemanager.explorerview;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

import org.teltator.filemanager.model.IDirResource;
import org.teltator.filemanager.model.IFileResource;
import org.teltator.filemanager.model.IFileTree;
import org.teltator.filemanager.model.IFileTreeListener;
import org.teltator.filemanager.model.IResource;
import org.teltator.filemanager.settings.SelectedResource;
import org.teltator.filemanager.settings.Settings;
import org.teltator.filemanager.view.IFileView;
import org.teltator.filemanager.view.UtilityForKeyListener;

public class EFileView extends JPanel implements IFileView, IFileTreeListener {

    private JTree myJTree;
    private IFileTree myFileTree;
    private DefaultTreeModel myModel;

    /**
     * Climbs from r's parent to the topmost ancestor; r must have a parent, since the first step
     * reads it without a null check.
     */
    private static IDirResource getRoot(IResource r) {
        IDirResource root = r.getParent();
        while (root.getParent() != null) {
            root = root.getParent();
        }
        return root;
    }

    private IResource getSelectedIResource() {
        if (myJTree.getSelectionPath() == null) {
            return null;
        }
        return ((ResourceNode) myJTree.getSelectionPath().getLastPathComponent()).getResource();
    }

    @Override
    public SelectedResource getSelectedResource() {
        // With single selection the minimum selected row is the selected one. With nothing
        // selected the resource is null and the row is -1, which reports not expanded.
        return new SelectedResource(getSelectedIResource(),
                myJTree.isExpanded(myJTree.getMinSelectionRow()));
    }

    @Override
    public void writeSettings(Settings settings) {
        settings.set("explorer", getSelectedResource());
    }

    /**
     * settings may be null, as from the one-argument constructor; the mouse handler and the key
     * listener then skip opening files.
     */
    private EFileView(IFileTree tree, IDirResource root,
            IResource resourceselected, boolean isExpanded, final Settings settings) {
        myFileTree = tree;
        myModel = new DefaultTreeModel(new ResourceNode(root, null, tree));
        myJTree = new JTree(myModel);
        myJTree.getSelectionModel().setSelectionMode(DefaultTreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.refresh(root);
        myJTree.addKeyListener(new EViewKeyListener(myFileTree, myJTree, settings));
        myJTree.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                IResource o = getSelectedIResource();
                if (e.getClickCount() == 2 && o instanceof IFileResource && settings != null) {
                    UtilityForKeyListener.fireFileCommand((IFileResource) o, settings, myJTree);
                }
            }
        });
        setLayout(new BorderLayout());
        JScrollPane scrollpane = new JScrollPane(myJTree);
        add(scrollpane);
        myJTree.setCellRenderer(new ImageTreeCellRenderer(settings));
        myJTree.setEditable(false);
        // Registering here is what makes refresh run on tree changes; Main's ChangeViewAction
        // removes all listeners before building a replacement view.
        myFileTree.addFileTreeListener(this);
        // The node path is rebuilt by full-name matching from the model root, so the saved
        // resource must lie under that root.
        myJTree.scrollPathToVisible(getNodePath(resourceselected));
        myJTree.setSelectionPath(getNodePath(resourceselected));
        // Expands or collapses the row just selected, restoring the saved expansion state.
        if (isExpanded) {
            myJTree.expandRow(myJTree.getMinSelectionRow());
        } else {
            myJTree.collapseRow(myJTree.getMinSelectionRow());
        }
    }

    public EFileView(IFileTree tree) {
        this(tree, getRoot(tree.getUserDir()), tree.getUserDir(), true, null);
    }

    public EFileView(IFileTree tree, Settings settings) {
        // The saved selection is resolved to a resource once to find the root and again as the
        // initial selection.
        this(tree, getRoot(tree.getResource(settings.getSelectedResource())), tree.getResource(settings.getSelectedResource()),
                settings.isExpanded(), settings);
    }

    @Override
    public JComponent getThis() {
        return this;
    }

    @Override
    public void refresh(IDirResource dir, int kindOfChange) {
        // Both paths are captured before reload rebuilds the displayed tree. They still match
        // afterwards because ResourceNode equality compares the wrapped resource, not the node
        // object.
        TreePath path = myJTree.getSelectionPath();
        TreePath higherpath = myJTree.getPathForRow(myJTree.getMinSelectionRow() - 1);
        myModel.reload();
        // Codes 0 and 1 restore the previous selection, and 2 selects the row that was above it,
        // e.g. row 4 when row 5 was selected. If row 0 was selected, that path is null and the
        // selection is cleared; other codes leave the selection as reload leaves it.
        if (kindOfChange == 1 ||
                kindOfChange == 0) {
            myJTree.setSelectionPath(path);
        } else {
            if (kindOfChange == 2) {
                myJTree.setSelectionPath(higherpath);
            }
        }
    }

    private TreePath getNodePath(IResource resource) {
        ArrayList<IResource> resources = new ArrayList<IResource>();
        int length = 0;
        while (resource.getParent() != null) {
            // Ancestors are inserted at the front, giving root-first order. For a/b/c the list
            // ends up as [a, b, c] with length 2.
            resources.add(0, resource);
            resource = resource.getParent();
            length++;
        }
        resources.add(0, resource);
        ArrayList<ResourceNode> nodes = new ArrayList<ResourceNode>();
        ResourceNode node = (ResourceNode) myModel.getRoot();
        nodes.add(node);
        // Descends one level per ancestor, matching children by full name. The model root is taken
        // to match resources.get(0) without a check, and a level with no match leaves node in
        // place, so the path stops at the deepest match.
        for (int i = 0; i < length; i++) {
            for (int j = 0; j < node.getChildCount(); j++) {
                ResourceNode child = (ResourceNode) node.getChildAt(j);
                if (child.getResource().getFullName().equals(resources.get(i + 1).getFullName())) {
                    nodes.add(child);
                    node = child;
                    break;
                }
            }
        }
        return new TreePath(nodes.toArray());
    }
}
