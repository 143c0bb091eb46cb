/*
 * Tests Settings reading from and writing to an XML settings file, passing an
 * ExtensionFileTypeIdentifier to read. The fields are initialised per test, since JUnit 3 creates
 * a new instance for each test method. File paths are relative to the working directory.
 */
package org.teltator.filemanager.tests;

import java.io.File;
import java.io.IOException;

import junit.framework.TestCase;

import org.teltator.filemanager.filetypes.ExtensionFileTypeIdentifier;
import org.teltator.filemanager.settings.Settings;

public class SettingsTest extends TestCase {
    ExtensionFileTypeIdentifier myIdentifier = new ExtensionFileTypeIdentifier();
    Settings mySettings = new Settings();

    public void testNoExceptionReadingFromNotExistingFile() {
        // read is expected to return false, not throw, when the file does not exist.
        assertFalse("Exception appeared while trying to read from not existing file", mySettings.read(new File("notexisting"), myIdentifier));
    }

    public void testReadBasicSettings() {
        // The expected values come from the fixture settingstest.xml.
        mySettings.read(new File("org/testdirectory/4/settingstest.xml"), myIdentifier);
        assertEquals("Settings were read incorrect", 393, mySettings.getDividerLocation());
        assertEquals("Settings were read incorrect",true, mySettings.isExpanded());
        assertEquals("Settings were read incorrect", "Resource", mySettings.getSelectedResource());
        assertEquals("Settings were read incorrect", 50, mySettings.getX());
        assertEquals("Settings were read incorrect", 50, mySettings.getY());
    }

    public void testReadFileTypeSettings() {
        mySettings.read(new File("org/testdirectory/4/settingstest.xml"), myIdentifier);
        assertEquals("Settings were read incorrect","NOTEPAD.EXE",mySettings.getCommand("text"));
        assertEquals("Settings were read incorrect","images/text.GIF",mySettings.getIcon("text"));
    }

    public void testWriteFileTypeSettings() {
        mySettings = new Settings();
        // The assertions expect getX 56 and getY 567, so the third and fourth arguments of set are
        // x and y.
        mySettings.set(123, 34, 56, 567);
        java.io.File f = new java.io.File("notexisting.xml");

        try {
            // createNewFile makes the file before write runs, and a failure here becomes a
            // RuntimeException.
            f.createNewFile();
        } catch (IOException e) {
           throw new RuntimeException("failed to create new file");
        }
        mySettings.write(f);
        // The values are overwritten before reading back, so the assertions can pass only if read
        // restores 56 and 567 from the file.
        mySettings.set(1230, 340, 560, 5670);
        mySettings.read(f, myIdentifier);
        // The file is deleted before the assertions so that it is removed even when one of them
        // fails.
        f.delete();
        assertEquals("Settings were read incorrect",56, mySettings.getX());
        assertEquals("Settings were read incorrect",567,mySettings.getY());
    }
}
