/*
 * Checks that view state and per-type commands and icons survive a round trip through a settings
 * file in the scratch directory. Each test fills a Settings object, either from a live view
 * through writeSettings or directly through set, putCommand and putIcon, then passes it through
 * restart. It then builds a fresh view from the restored object and compares what that view shows
 * with what was saved.
 */
package org.teltator.filemanager.tests;

import java.io.File;

import org.teltator.filemanager.explorerview.EFileView;
import org.teltator.filemanager.filetypes.ExtensionFileTypeIdentifier;
import org.teltator.filemanager.model.IDirResource;
import org.teltator.filemanager.model.IResource;
import org.teltator.filemanager.nortonview.JFileList;
import org.teltator.filemanager.nortonview.NFileView;
import org.teltator.filemanager.settings.SelectedResource;
import org.teltator.filemanager.settings.Settings;

/**
 * What closing the window saves and the next start restores.
 */
public class ViewSettingsTest extends FileManagerTestCase {

    /**
     * Writes the settings and reads them back into new ones, as a restart does.
     */
    private Settings restart(Settings settings) {
        // The file goes in the scratch directory, so repeated runs write to the same place and
        // leave the test tree unchanged.
        File file = new File(myScratch.getFullName(), "settings.xml");
        settings.write(file);
        Settings restored = new Settings();
        // read reports failure by returning false rather than throwing, so the assertion is what
        // stops a test on an unreadable file.
        assertTrue("Written settings can not be read", restored.read(file, new ExtensionFileTypeIdentifier()));
        return restored;
    }

    /**
     * Each name is selected in the list's current directory and then entered, so the names form a
     * path followed one level per step; the cast requires every named entry to be a directory.
     */
    private static void enter(JFileList list, String... names) {
        for (String name : names) {
            select(list, name);
            list.go((IDirResource) list.getSelectedValue());
        }
    }

    public void testNortonViewRestored() {
        Settings settings = new Settings();
        NFileView view = new NFileView(settings, myFileTree);
        // The left list ends three levels down, inside directory 1, where its file selection is
        // made next.
        enter(view.myLeftView, "org", "testdirectory", "1");
        select(view.myLeftView, "test2.txt");
        enter(view.myRightView, "org", "testdirectory");
        // The right list is left inside testdirectory with only the parent entry selected, so a
        // restore can prove it reopens that directory and not just a selection.
        select(view.myRightView, "..");
        view.setDividerLocation(300);
        // The view's selections and divider reach the settings only through this call, so it must
        // run before restart.
        view.writeSettings(settings);
        settings.putCommand("text", "gedit");
        settings.putIcon("text", "/icons/text.gif");

        Settings restored = restart(settings);
        NFileView restoredView = new NFileView(myFileTree, restored);
        assertEquals("Left selection was not restored", new File(TEST_DIRECTORY, "1/test2.txt").getPath(),
                ((IResource) restoredView.myLeftView.getSelectedValue()).getFullName());
        // Selecting 4 only works if the restored right list is showing the contents of
        // testdirectory.
        select(restoredView.myRightView, "4");
        assertEquals("Right list was not restored inside the directory", "4",
                restoredView.myRightView.getSelectedValue().toString());
        assertEquals("Divider was not restored", 300, restoredView.getDividerLocation());
        assertEquals("Command was not restored", "gedit", restored.getCommand("text"));
        assertEquals("Icon was not restored", "/icons/text.gif", restored.getIcon("text"));
    }

    public void testExplorerViewRestored() {
        String name = new File(TEST_DIRECTORY, "1/test.txt").getPath();
        Settings settings = new Settings();
        settings.set("explorer", new SelectedResource(myFileTree.getResource(name), false));
        EFileView view = new EFileView(myFileTree, restart(settings));
        assertEquals("Explorer did not select the saved resource", name,
                view.getSelectedResource().getResource().getFullName());
    }

    /**
     * No selection is saved as none, and a file that is not settings is refused.
     */
    public void testNoSelectionAndUnreadableFile() {
        Settings settings = new Settings();
        settings.set("explorer", new SelectedResource(null, false));
        // A saved selection with a null resource comes back as null rather than as an empty
        // object.
        assertNull("No selection was not read back as none", restart(settings).getSelectedResource());
        // This XML file exists in the test tree but is not in settings form, so read must return
        // false.
        assertFalse("A file that is not settings was read",
                settings.read(new File(TEST_DIRECTORY, "4/filetypestest.xml"), new ExtensionFileTypeIdentifier()));
    }
}
