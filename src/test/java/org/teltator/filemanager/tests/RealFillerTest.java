/*
 * Checks RealFiller through the tree on an empty scratch directory: deleting a directory that has
 * contents, refusing to create a file that already exists, and refusing to enter a directory
 * removed behind the tree's back. getResource for a missing path is checked to fall back to the
 * user directory.
 */
package org.teltator.filemanager.tests;

import java.io.File;

import org.teltator.filemanager.model.IDirResource;

/**
 * The disk changes and refusals that F3, F7 and F8 and entering a directory rest on.
 */
public class RealFillerTest extends FileManagerTestCase {

    public void testDeleteNonEmptyDirectory() {
        myFileTree.addDir(myScratch, "empty");
        assertTrue("An empty directory is not empty", myFileTree.isEmpty(myFileTree.getChild(myScratch, "empty")));
        myFileTree.addDir(myScratch, "full");
        IDirResource full = myFileTree.getChild(myScratch, "full");
        myFileTree.addFile(full, "f.txt");
        myFileTree.addDir(full, "inner");
        assertFalse("A directory with entries is empty", myFileTree.isEmpty(full));
        // delete removes the file and the inner directory before the directory itself, so a
        // directory with contents goes in one call.
        assertTrue("Can not delete a directory with entries", myFileTree.delete(myScratch, full));
        assertFalse("Directory really was not deleted", new File(full.getFullName()).exists());
    }

    public void testRefusals() {
        assertTrue("Can not create file", myFileTree.addFile(myScratch, "once.txt"));
        // createNewFile gives false for a name that exists, and the tree passes that on.
        assertFalse("Created a file that exists", myFileTree.addFile(myScratch, "once.txt"));
        myFileTree.addDir(myScratch, "gone");
        // The scratch directory holds only the file once.txt besides "gone", and directories are
        // listed apart from files, so index 0 is "gone".
        IDirResource gone = myScratch.getDirChildren().get(0);
        // The directory is removed on the disk alone, so the tree still lists it.
        new File(gone.getFullName()).delete();
        assertFalse("Entered a directory that no longer exists", myFileTree.canGo(gone));
        assertEquals("A missing path did not fall back to the user directory",
                myFileTree.getUserDir().getFullName(), myFileTree.getResource(gone.getFullName()).getFullName());
    }
}
