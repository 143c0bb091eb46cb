/*
 * Exercises a file tree backed by RealFiller against the real disk, starting from the directory
 * that getUserDir returns. Each test calls init or init2 itself, because setUp is not used. init2
 * descends into org/testdirectory, whose expected contents (four subdirectories, and two text
 * files in "1") must exist relative to that starting directory. Tests that create a directory
 * delete it or rename it back at the end so that later runs see the same contents.
 */
package org.teltator.filemanager.tests;

import java.io.File;
import java.util.List;

import junit.framework.TestCase;

import org.teltator.filemanager.filler.RealFiller;
import org.teltator.filemanager.model.IDirResource;
import org.teltator.filemanager.model.IFileResource;
import org.teltator.filemanager.model.IFileTree;

public class FillerTest extends TestCase {
    private IDirResource myCurrent;
    private IFileTree myFileTree;

    /**
     * Refreshes the starting directory before any test reads its child lists.
     */
    private void init() {
        myFileTree = IFileTree.getInstance(new RealFiller(), null);
        myCurrent = myFileTree.getUserDir();
        myFileTree.refresh(myCurrent);
    }

    /**
     * Searches the current directory's subdirectories in order by exact, case-sensitive name and
     * returns null when none matches. testCanNotGo relies on that null for ".." and "ORG".
     */
    private IDirResource getDir(String name) {
        List<IDirResource> childs = myCurrent.getDirChildren();
        for (IDirResource res : childs)
            if(name.equals(res.getName())) return res;
        return null;
    }

    public void testPathToUserDir() {
        init();
        assertNotNull("can not enter current user directory", myCurrent);
        assertFalse("can not enter current user directory", myFileTree.isRoot(myCurrent));
    }

    public void testCanGo () {
        init();
        assertNotNull("No directory org in current directory", getDir("org"));
        assertTrue("can not go to directory org", myFileTree.canGo(getDir("org")));
    }

    public void testCanNotGo() {
        init();
        assertNull("Directory .. was found but this wasnt expected", getDir(".."));
        assertNull("Directory .. was found but this wasnt expected", getDir("ORG"));
    }

    /**
     * Each getChild result replaces myCurrent. If the first step returns null, the assertion fails
     * before the second lookup runs.
     */
    public void testReachingTestDirectories() {
        init();
        myCurrent = myFileTree.getChild(myCurrent, "org");
        assertNotNull("No directory org in current directory", myCurrent);
        myCurrent = myFileTree.getChild(myCurrent, "testdirectory");
        assertNotNull("No directory org in current directory", myCurrent);
    }

    private void init2(){
        init();
        myCurrent = myFileTree.getChild(myCurrent, "org");
        myCurrent = myFileTree.getChild(myCurrent, "testdirectory");
    }

    public void testDirCount() {
        init2();
        assertEquals("Directory count is incorrect", 4, myCurrent.getDirChildren().size());
    }

    public void testDirNames() {
        init2();
        // Expecting "1" at index 0 and "3" at index 2 means the subdirectories are expected in
        // name order.
        assertEquals("Directory name is incorrect", "1", myCurrent.getDirChildren().get(0).getName());
        assertEquals("Directory name is incorrect", "3", myCurrent.getDirChildren().get(2).getName());
    }

    public void testFileCount() {
        init2();
        myCurrent = myFileTree.getChild(myCurrent,"1");
        assertEquals("File count is incorrect", 2, myCurrent.getFileChildren().size());
    }

    public void testFileNames() {
        init2();
        myCurrent = myFileTree.getChild(myCurrent,"1");
        assertEquals("File name is incorrect", "test.txt", myCurrent.getFileChildren().get(0).getName());
        assertEquals("File name is incorrect", "test2.txt", myCurrent.getFileChildren().get(1).getName());
    }

    /**
     * Afterwards "5" is removed through a fresh getDir lookup so that the count of four in
     * testDirCount still holds.
     */
    public void testCreateDir() {
        init2();
        assertTrue("Can not create directory", myFileTree.addDir(myCurrent,"5"));
        IDirResource res = myFileTree.getChild(myCurrent, "5");
        assertNotSame("Directory really was not created", myCurrent, res);
        // Existence is checked on disk through java.io.File built from getFullName, not through
        // the model.
        assertTrue("Directory really was not created", (new File(res.getFullName())).exists());
        myFileTree.delete(myCurrent, getDir("5"));
    }

    public void testDeleteDir() {
        init2();
        myFileTree.addDir(myCurrent,"5");
        IDirResource res = myFileTree.getChild(myCurrent, "5");
        assertTrue("Can not delete directory", myFileTree.delete(myCurrent, getDir("5")));
        assertFalse("Directory really was not deleted", (new File(res.getFullName())).exists());
    }

    /**
     * Creates "4", renames it to "5" and then renames it back to "4".
     */
    public void testRenameDir() {
        init2();
        myFileTree.addDir(myCurrent,"4");
        IDirResource res = myFileTree.getChild(myCurrent, "4");
        myFileTree.rename(myCurrent, getDir("4"), "5");
        assertNotNull("Directory really was not renamed", res);
        assertTrue("Directory really was not renamed", (new File(res.getFullName())).exists());
        myFileTree.rename(myCurrent, getDir("5"), "4");
    }

}
