/*
 * Loads file type definitions from XML with XMLFileTypeIdentifier and checks the collection of
 * supported type names. The fixture filetypestest.xml is expected to define exactly two types,
 * "text" and "unknown".
 */
package org.teltator.filemanager.tests;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import junit.framework.TestCase;

import org.teltator.filemanager.filetypes.XMLFileTypeIdentifier;

public class XMLIdentifierTest extends TestCase{
    private Collection<String> myFileTypes;

    public void testNoExceptionWhenNoFile() {
        XMLFileTypeIdentifier identifier = new XMLFileTypeIdentifier();
        // Any IOException from opening or loading is caught and ignored, so the test also passes
        // in that case.
        try {
            assertFalse("expected that can not load",identifier.load(new FileInputStream("not.existing")));
        } catch (IOException ignore) {
        }
    }

    /**
     * Lacks the test prefix, so JUnit 3 does not run it as a test. Each test calls it to fill
     * myFileTypes, and it fails when the fixture cannot be opened.
     */
    public void load() {
        XMLFileTypeIdentifier identifier = new XMLFileTypeIdentifier();
        try {
            InputStream f = new FileInputStream("org/testdirectory/4/filetypestest.xml");
            assertTrue("can not load filetypes", identifier.load(f));
        } catch (IOException e) {
            fail("can not open filetypes: " + e.getMessage());
        }
        myFileTypes = identifier.getSuportedTypes();
    }

    public void testTypesCount() {
        load();
        assertEquals("incorrect load filetypes", 2, myFileTypes.size());
    }

    public void testTextTypeExisting() {
        load();
        assertTrue("incorrect load filetypes", myFileTypes.contains("text"));
    }

    public void testUnknownTypeExisting() {
        load();
        assertTrue("incorrect load filetypes", myFileTypes.contains("unknown"));
    }

    /**
     * The empty string is expected not to appear among the loaded type names.
     */
    public void testEmptyTypeNotExisting() {
        load();
        assertFalse("incorrect load filetypes", myFileTypes.contains(""));
    }
}
