/*
 * Loads the filetypes.xml resource into an XMLFileTypeIdentifier and checks the shipped types. A
 * tree over the real disk then types files in the test directory with it. Last, input that cannot
 * be parsed is offered, and the identifier must keep the types it already has.
 */
package org.teltator.filemanager.tests;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import junit.framework.TestCase;

import org.teltator.filemanager.filetypes.XMLFileTypeIdentifier;
import org.teltator.filemanager.filler.RealFiller;
import org.teltator.filemanager.model.IDirResource;
import org.teltator.filemanager.model.IFileTree;

/**
 * The file types that the program ships in filemanager.jar.
 */
public class FileTypesTest extends TestCase {

    public void testShippedFileTypes() {
        XMLFileTypeIdentifier identifier = new XMLFileTypeIdentifier();
        assertTrue("filetypes.xml can not be loaded", identifier.load(getClass().getResourceAsStream("/filetypes.xml")));
        assertTrue("incorrect shipped filetypes",
                identifier.getSuportedTypes().containsAll(Arrays.asList("text", "executable", "unknown")));
        IFileTree tree = IFileTree.getInstance(new RealFiller(), identifier);
        IDirResource dir = tree.getDir(FileManagerTestCase.TEST_DIRECTORY + "/4");
        // The first file in directory "4" of the test directory is expected to have an extension
        // that no shipped type lists.
        assertEquals("A file of no type is not unknown", "unknown", dir.getFileChildren().get(0).getFileType());
        dir = tree.getDir(FileManagerTestCase.TEST_DIRECTORY + "/1");
        assertEquals("A .txt file is not text", "text", dir.getFileChildren().get(0).getFileType());

        // "<filetypes" is cut off before its tag ends, so parsing fails and load gives false
        // before clearTypes runs.
        assertFalse("Loaded input that is not XML", identifier.load(new ByteArrayInputStream("<filetypes".getBytes())));
        // The identifier is asked directly, so this checks its table and not a type the tree
        // stored earlier.
        assertEquals("Unreadable input changed the types", "text", identifier.getFileType(dir.getFileChildren().get(0)));
    }
}
