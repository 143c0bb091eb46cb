package org.teltator.filemanager.tests;

import java.io.File;

import javax.swing.JScrollPane;
import javax.swing.JTree;

import org.teltator.filemanager.explorerview.EFileView;
import org.teltator.filemanager.explorerview.EViewKeyListener;
import org.teltator.filemanager.settings.SelectedResource;
import org.teltator.filemanager.settings.Settings;

public class ExplorerViewTest extends FileManagerTestCase {

    private static void pressEnter(EFileView view) {
        pressEnter((JTree) ((JScrollPane) view.getComponent(0)).getViewport().getView(), EViewKeyListener.class);
    }

    /**
     * Enter on a restored selection, and again after a change, shows it expanded, so F7 and F3
     * create inside it.
     */
    public void testEnterExpandsRestoredSelection() {
        Settings settings = new Settings();
        settings.set("explorer", new SelectedResource(
                myFileTree.getResource(new File(TEST_DIRECTORY, "1").getPath()), false));
        EFileView view = new EFileView(myFileTree, settings);
        pressEnter(view);
        assertTrue("Enter did not expand the restored selection", view.getSelectedResource().isExpanded());
        pressEnter(view);
        myFileTree.addFile(myScratch, "new.txt");
        pressEnter(view);
        assertTrue("Enter did not expand the selection after a change", view.getSelectedResource().isExpanded());
    }
}
