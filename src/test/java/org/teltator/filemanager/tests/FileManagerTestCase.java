package org.teltator.filemanager.tests;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JComponent;
import javax.swing.JList;

import junit.framework.TestCase;

import org.teltator.filemanager.filler.RealFiller;
import org.teltator.filemanager.model.IDirResource;
import org.teltator.filemanager.model.IFileTree;

/**
 * Gives each test the program's tree over the real disk and an empty scratch directory, which is
 * deleted again afterwards.
 */
public abstract class FileManagerTestCase extends TestCase {
    /**
     * Relative to the working directory, so tests must run from the project directory.
     */
    protected static final String TEST_DIRECTORY = new File("org/testdirectory").getAbsolutePath();
    protected IFileTree myFileTree;
    protected IDirResource myScratch;

    @Override
    protected void setUp() throws Exception {
        myFileTree = IFileTree.getInstance(new RealFiller(), null);
        // A new temporary directory for each test, looked up through the tree so that changes to
        // it reach the listeners.
        myScratch = myFileTree.getDir(Files.createTempDirectory("filemanager").toString());
    }

    @Override
    protected void tearDown() {
        // Deleted through the tree and its parent, so the tree drops it too. RealFiller removes
        // its contents first.
        myFileTree.delete(myFileTree.getParent(myScratch), myScratch);
    }

    /**
     * Selects the row whose text is name, ".." included.
     */
    protected static void select(JList list, String name) {
        for (int i = 0; i < list.getModel().getSize(); i++) {
            if (list.getModel().getElementAt(i).toString().equals(name)) {
                // No break, so with repeated names the last match stays selected.
                list.setSelectedIndex(i);
            }
        }
    }

    /**
     * Presses Enter on component through its listener of the program's own class.
     */
    protected static void pressEnter(JComponent component, Class<? extends KeyListener> listenerClass) {
        // Key code VK_ENTER on a KEY_PRESSED event, with no modifiers and a zero timestamp.
        KeyEvent enter = new KeyEvent(component, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
        for (KeyListener listener : component.getKeyListeners()) {
            // Only the program's listener is called, so that Swing's own key handling does not
            // run.
            if (listenerClass.isInstance(listener)) {
                listener.keyPressed(enter);
            }
        }
    }
}
