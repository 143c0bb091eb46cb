/*
 * Checks adding, deleting and renaming on a file tree filled by BasicFiller, working in the first
 * root from listRoots. Each test calls init first to build the tree and refresh that root.
 */
package org.teltator.filemanager.tests;

import junit.framework.TestCase;

import org.teltator.filemanager.filler.BasicFiller;
import org.teltator.filemanager.model.IDirResource;
import org.teltator.filemanager.model.IFileTree;

public class ModelChangeTest extends TestCase {
    private IDirResource myCurrent;
    private IFileTree myFileTree;

    private void init() {
        myFileTree = IFileTree.getInstance(new BasicFiller(), null);
        myCurrent = myFileTree.listRoots(false).get(0);
        myFileTree.refresh(myCurrent);
    }

    public void testInit() {
        init();
        assertNotNull("init failed", myCurrent);
        assertNotNull("init failed", myFileTree);
    }

    public void testPossibilityOfAddingFile() {
        init();
        assertTrue("Can not create file", myFileTree.addFile(myCurrent, "new.txt"));
    }

    /**
     * i starts as minus the file count and the count after adding is added to it, so i holds the
     * difference. With two files before and three after, -2 + 3 = 1.
     */
    public void testResultOfAddingFile() {
        init();
        int i = -myCurrent.getFileChildren().size();
        myFileTree.addFile(myCurrent, "new.txt");
        i += myCurrent.getFileChildren().size();
        assertEquals("Can not create file", 1, i);
    }

    public void testPossibilityOfAddingDir() {
        init();
        assertTrue("Can not create dir", myFileTree.addDir(myCurrent, "new"));
    }

    /**
     * Uses the same before-and-after difference as the file case, this time on the directory list.
     */
    public void testResultOfAddingDir() {
        init();
        int i = -myCurrent.getDirChildren().size();
        myFileTree.addDir(myCurrent, "new");
        i += myCurrent.getDirChildren().size();
        assertEquals("Can not create dir", 1, i);
    }

    public void testDeleteFile() {
        init();
        assertTrue("Can not delete file", myFileTree.delete(myCurrent, myCurrent.getFileChildren().get(0)));
    }

    public void testDeleteDir() {
        init();
        assertTrue("Can not delete dir", myFileTree.delete(myCurrent, myCurrent.getDirChildren().get(0)));
    }

    /**
     * After the first directory is renamed to "3", it is expected at index 2. The three
     * directories are therefore expected to stay sorted by name.
     */
    public void testRename() {
        init();
        assertTrue("Can not rename dir", myFileTree.rename(myCurrent, myCurrent.getDirChildren().get(0), "3"));
        assertEquals("Incorrect renaming", "3", myCurrent.getDirChildren().get(2).getName());
    }
}
