/*
 * Checks the explorer view against the real disk. The view opens on the selection restored from
 * Settings, and the tests reach its JTree by the view's first component. Enter is sent through the
 * view's own EViewKeyListener, and expansion is read back from getSelectedResource.
 */
package org.teltator.filemanager.tests;

import java.io.File;
import java.util.Enumeration;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;

import org.teltator.filemanager.explorerview.EFileView;
import org.teltator.filemanager.explorerview.EViewKeyListener;
import org.teltator.filemanager.settings.SelectedResource;
import org.teltator.filemanager.settings.Settings;

public class ExplorerViewTest extends FileManagerTestCase {

    private static JTree tree(EFileView view) {
        // The view's first child is expected to be a scroll pane whose viewport shows the JTree; a
        // different layout breaks this cast.
        return (JTree) ((JScrollPane) view.getComponent(0)).getViewport().getView();
    }

    private static void pressEnter(EFileView view) {
        pressEnter(tree(view), EViewKeyListener.class);
    }

    /**
     * Enter on a restored selection, and again after a change, shows it expanded, so F7 and F3
     * create inside it.
     */
    public void testEnterExpandsRestoredSelection() {
        Settings settings = new Settings();
        // Directory "1" of the test directory is restored as the selection, collapsed, so the
        // first Enter acts on it.
        settings.set("explorer", new SelectedResource(
                myFileTree.getResource(new File(TEST_DIRECTORY, "1").getPath()), false));
        EFileView view = new EFileView(myFileTree, settings);
        pressEnter(view);
        assertTrue("Enter did not expand the restored selection", view.getSelectedResource().isExpanded());
        pressEnter(view);
        // A change in the unrelated scratch directory is made between presses, and the selection
        // must still expand on the next Enter.
        myFileTree.addFile(myScratch, "new.txt");
        pressEnter(view);
        assertTrue("Enter did not expand the selection after a change", view.getSelectedResource().isExpanded());
    }

    /**
     * A directory node enumerates its children as the same tree nodes that getChildAt gives.
     */
    public void testChildrenAreTreeNodes() {
        Settings settings = new Settings();
        settings.set("explorer", new SelectedResource(myScratch, false));
        TreeNode root = (TreeNode) tree(new EFileView(myFileTree, settings)).getModel().getRoot();
        Enumeration<?> children = root.children();
        // Walks getChildAt and the enumeration in step. The final hasMoreElements check catches an
        // enumeration longer than getChildCount.
        for (int i = 0; i < root.getChildCount(); i++) {
            assertEquals("A child was not enumerated as its tree node", root.getChildAt(i), children.nextElement());
        }
        assertFalse("More children were enumerated than the node has", children.hasMoreElements());
    }
}
