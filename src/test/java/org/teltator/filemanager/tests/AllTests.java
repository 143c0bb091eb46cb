/*
 * Gathers the file manager's JUnit 3 test classes into one named suite so a runner can execute
 * them together.
 */
package org.teltator.filemanager.tests;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

    /**
     * JUnit 3 runners find this static method by name. The classes run in the order they are added
     * here.
     */
    public static Test suite() {

        TestSuite suite= new TestSuite("Test for org.teltator.filemanager");
        suite.addTestSuite(ModelTest.class);
        suite.addTestSuite(ModelChangeTest.class);
        suite.addTestSuite(FillerTest.class);
        suite.addTestSuite(XMLIdentifierTest.class);
        suite.addTestSuite(SettingsTest.class);
        suite.addTestSuite(NortonViewTest.class);
        suite.addTestSuite(ViewSettingsTest.class);
        suite.addTestSuite(RealFillerTest.class);
        suite.addTestSuite(FileTypesTest.class);
        suite.addTestSuite(ExplorerViewTest.class);
        return suite;
    }
}
