package org.teltator.filemanager.tests;

import java.util.List;

import junit.framework.TestCase;

import org.teltator.filemanager.filler.BasicFiller;
import org.teltator.filemanager.model.IDirResource;
import org.teltator.filemanager.model.IFileResource;
import org.teltator.filemanager.model.IFileTree;

public class ModelTest extends TestCase {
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

    public void testFileCountInRoot() {
        init();
        assertEquals("Number of files in root directory is incorrect", 2, myCurrent.getFileChildren().size());
    }

    public void testDirCountInRoot() {
        init();
        assertEquals("Number of dirs in root directory is incorrect", 3, myCurrent.getDirChildren().size());
    }

    public void testFileNames() {
        init();
        assertEquals("Name of first file is incorrect", "0.txt", myCurrent.getFileChildren().get(0).getName());
    }

    public void testDirNames() {
        init();
        assertEquals("Name of second directory is incorrect", "1", myCurrent.getDirChildren().get(1).getName());
    }

    public void testGoIntoDir() {
        init();
        myCurrent = myFileTree.getChild(myCurrent,"1");
        assertNotNull("Can not go into directory 1", myCurrent);
        assertEquals("Can not go into directory 1","1", myCurrent.getName());
    }

    /**
     * Entering "1" twice reaches a nested directory that is also named "1", and its first
     * subdirectory is expected to be "0".
     */
    public void testGoIntoDirTwiceTimes() {
        init();
        myCurrent = myFileTree.getChild(myCurrent,"1");
        myCurrent = myFileTree.getChild(myCurrent,"1");
        assertNotNull("Can not go into directory 1", myCurrent);
        assertEquals("Can not go into directory 1","1", myCurrent.getName());
        assertEquals("Can not go into directory 1","0", myCurrent.getDirChildren().get(0).getName());
    }

    public void testGoUp() {
        init();
        myCurrent = myFileTree.getChild(myCurrent,"1");
        myCurrent = myFileTree.getParent(myCurrent);
        assertNotNull("Can not go up from 1", myCurrent);
        assertEquals("Can not go up from 1","C://", myCurrent.getName());
    }

    /**
     * Three round trips into "1" and back are expected to give a fire count of 2. That matches one
     * fill for the root in init and one for the first entry into "1", so later visits are expected
     * not to fill again. getFireCount is read statically from BasicFiller, not from this tree.
     */
    public void testFillerFireCount() {
        init();
        myCurrent = myFileTree.getChild(myCurrent,"1");
        myCurrent = myFileTree.getParent(myCurrent);
        myCurrent = myFileTree.getChild(myCurrent,"1");
        myCurrent = myFileTree.getParent(myCurrent);
        myCurrent = myFileTree.getChild(myCurrent,"1");
        myCurrent = myFileTree.getParent(myCurrent);
        assertEquals("Filler fire count is incorrect", 2, BasicFiller.getFireCount());
    }

    /**
     * The root from listRoots counts as a root, while its child "1" does not.
     */
    public void testIsRootFunction() {
        init();
        assertTrue("Function isRoot works incorrect", myFileTree.isRoot(myCurrent));
        myCurrent = myFileTree.getChild(myCurrent,"1");
        assertFalse("Function isRoot works incorrect", myFileTree.isRoot(myCurrent));
    }

    /**
     * The two root files are expected to have the types "text" and "executable", in list order.
     */
    public void testChosingTypes() {
        init();
        List<? extends IFileResource> res = myFileTree.getCurrentFiles(myCurrent);
        assertEquals("Function chosing types works incorrect", "text",res.get(0).getFileType());
        assertEquals("Function chosing types works incorrect", "executable",res.get(1).getFileType());
    }


}
