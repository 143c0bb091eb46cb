/*
 * Drives JFileList over the real disk by selecting rows by their text and pressing Enter through
 * NViewKeyListener. Changes are made through the shared IFileTree, and lists that are already open
 * must follow them. Several tests build throwaway directories under the scratch directory, and the
 * last writes a jar into the working directory and removes it afterwards.
 */
package org.teltator.filemanager.tests;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.imageio.ImageIO;
import javax.swing.JLabel;

import org.teltator.filemanager.model.IDirResource;
import org.teltator.filemanager.nortonview.JFileList;
import org.teltator.filemanager.nortonview.NViewKeyListener;
import org.teltator.filemanager.settings.Settings;

public class NortonViewTest extends FileManagerTestCase {

    private static void pressEnter(JFileList list) {
        pressEnter(list, NViewKeyListener.class);
    }

    public void testEnterAndGoBack() {
        JFileList list = new JFileList(myFileTree, TEST_DIRECTORY, new Settings());
        select(list, "1");
        // Row "1" is a directory, so Enter moves the list into it.
        pressEnter(list);
        select(list, "test2.txt");
        // select only changes the selection when a row has that text, so finding "test2.txt"
        // proves the list now shows directory 1.
        assertEquals("Enter did not enter directory 1", "test2.txt", list.getSelectedValue().toString());
        select(list, "..");
        pressEnter(list);
        // After going up through "..", the list selects the directory it left rather than the
        // first row.
        assertEquals("Going up did not select the directory left", "1", list.getSelectedValue().toString());
    }

    public void testListsFollowChanges() {
        myFileTree.addDir(myScratch, "a");
        myFileTree.addDir(myScratch, "b");
        myFileTree.addDir(myScratch, "c");
        // Each list opens on its own directory, so one tree change reaches two lists in different
        // places.
        JFileList inC = new JFileList(myFileTree, new File(myScratch.getFullName(), "c").getPath(), new Settings());
        JFileList inScratch = new JFileList(myFileTree, myScratch.getFullName(), new Settings());
        select(inScratch, "c");

        // The file is added through the tree, not the list, so inC must learn of it as a listener.
        myFileTree.addFile(myFileTree.getChild(myScratch, "c"), "new.txt");
        select(inC, "new.txt");
        assertEquals("The list does not show the new file", "new.txt", inC.getSelectedValue().toString());

        myFileTree.delete(myScratch, myFileTree.getChild(myScratch, "a"));
        // inC still holds 2 rows, ".." and new.txt, so deleting sibling "a" did not move it.
        assertEquals("A list below a surviving sibling moved", 2, inC.getModel().getSize());
        // "c" is selected in inScratch before "a" is deleted, so the list must still select "c"
        // after a row above it is removed.
        assertEquals("The selection did not move up with the deleted row", "c",
                inScratch.getSelectedValue().toString());
    }

    /**
     * Below means below by name elements: ab is not below a, and a/xy/z is not below a/x.
     */
    public void testDeleteMovesOnlyListsBelow() {
        myFileTree.addDir(myScratch, "a");
        myFileTree.addDir(myScratch, "ab");
        IDirResource a = myFileTree.getChild(myScratch, "a");
        myFileTree.addDir(a, "x");
        myFileTree.addDir(a, "xy");
        myFileTree.addDir(myFileTree.getChild(a, "xy"), "z");
        myFileTree.addDir(myFileTree.getChild(myScratch, "ab"), "in");
        JFileList inAb = new JFileList(myFileTree, new File(myScratch.getFullName(), "ab").getPath(), new Settings());
        JFileList inZ = new JFileList(myFileTree, new File(a.getFullName(), "xy/z").getPath(), new Settings());

        // Deleting a/xy must move only lists inside it. inAb sits in "ab", whose name starts with
        // "a" but which is not below a/xy, and inZ sits in a/xy/z, which is.
        myFileTree.delete(a, myFileTree.getChild(a, "xy"));
        assertEquals("A list in a sibling with a longer name moved", "[.., in]", inAb.getModel().toString());
        // inZ climbs to "a", where only "x" is left because "xy" is gone.
        assertEquals("A list in the deleted directory stayed", "[.., x]", inZ.getModel().toString());
    }

    /**
     * A file runs the command set for its type with its full name, spaces and all; an executable
     * runs itself.
     */
    public void testEnterRunsFileCommand() throws Exception {
        File text = new File(myScratch.getFullName(), "gone now.txt");
        File program = new File(myScratch.getFullName(), "touch.exe");
        myFileTree.addFile(myScratch, text.getName());
        myFileTree.addFile(myScratch, program.getName());
        // The script touches a file named after its own path ($0) plus ".ran", which shows that
        // the executable itself was run.
        Files.write(program.toPath(), "#!/bin/sh\ntouch \"$0.ran\"\n".getBytes());
        program.setExecutable(true);
        Settings settings = new Settings();
        // "rm" given the full name deletes the text file, so its absence proves the command ran.
        // The space in "gone now.txt" checks that the name reaches the command as one argument.
        settings.putCommand("text", "rm");
        JFileList list = new JFileList(myFileTree, myScratch.getFullName(), settings);
        select(list, text.getName());
        pressEnter(list);
        select(list, "touch.exe");
        pressEnter(list);
        File ran = new File(program.getPath() + ".ran");
        // Polls up to 50 times at 100 ms, about 5 seconds, since the commands may finish after
        // Enter returns.
        for (int i = 0; i < 50 && (text.exists() || !ran.exists()); i++) {
            Thread.sleep(100);
        }
        assertFalse("The text command did not run", text.exists());
        assertTrue("The executable did not run", ran.exists());
    }

    /**
     * An icon set as "filemanager.jar images/..." is read whole from the jar, however large.
     */
    public void testLargeIconFromJarLoadsWhole() throws Exception {
        // An indexed image keeps every pixel to a palette colour that GIF stores exactly, so the
        // pixels can be compared one for one. Seeded random noise keeps the GIF from compressing
        // to a few bytes.
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_BYTE_INDEXED);
        Random random = new Random(1);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        // The jar goes in the working directory under the name the icon setting uses.
        File jar = new File("filemanager.jar");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            out.putNextEntry(new JarEntry("images/large.GIF"));
            ImageIO.write(image, "gif", out);
        }
        try {
            myFileTree.addFile(myScratch, "icon.txt");
            Settings settings = new Settings();
            // The icon value names the jar and then the entry inside it, separated by a space.
            settings.putIcon("text", "filemanager.jar images/large.GIF");
            JFileList list = new JFileList(myFileTree, myScratch.getFullName(), settings);
            select(list, "icon.txt");
            // The renderer builds the label for the selected row, whose icon comes from the
            // setting for type "text".
            JLabel label = (JLabel) list.getCellRenderer().getListCellRendererComponent(list,
                    list.getSelectedValue(), list.getSelectedIndex(), true, true);
            BufferedImage shown = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
            // The icon is painted into a fresh RGB image, and each of the 90000 pixels must match
            // the source, so an icon read only in part fails.
            label.getIcon().paintIcon(null, shown.getGraphics(), 0, 0);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    assertEquals("The icon was not read whole", image.getRGB(x, y), shown.getRGB(x, y));
                }
            }
        } finally {
            // The jar is deleted even when an assertion fails, so it does not outlive the test.
            jar.delete();
        }
    }
}
