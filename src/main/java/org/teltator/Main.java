/*
 * Starts the file manager: it loads file-type definitions, builds the shared file tree, restores
 * the window and view from settings.xml in the user's home directory, and shows the frame. The
 * static fields hold the single tree, frame, settings object and current view. Both nested classes
 * read and replace these fields, so they only work after main has run. WindowDisposeListener saves
 * view state and window geometry on close, and ChangeViewAction swaps the content pane between the
 * norton and explorer views.
 */
package org.teltator;

import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

import org.teltator.filemanager.explorerview.EFileView;
import org.teltator.filemanager.filetypes.XMLFileTypeIdentifier;
import org.teltator.filemanager.filler.RealFiller;
import org.teltator.filemanager.model.IFileTree;
import org.teltator.filemanager.nortonview.NFileView;
import org.teltator.filemanager.settings.Settings;
import org.teltator.filemanager.view.IFileView;
import org.teltator.filemanager.view.MenuMaker;

/**
 * Main class of file manager.
 */
public class Main {
    private static IFileTree myFileTree;
    /**
     * Holds either "norton" or "explorer"; ChangeViewAction compares against it to decide which
     * view to build next.
     */
    private static String myViewName;
    private static IFileView myView;
    private static final File settingsFile = new File(System.getProperty("user.home"), "settings.xml");
    private static final Settings settings = new Settings();
    private static final JFrame myFrame = new JFrame("File Manager");
    public static final String myJarName = "filemanager.jar";

    public static void main(String[] args) {
        XMLFileTypeIdentifier identifier = new XMLFileTypeIdentifier();
        // The jar is looked up by name relative to the working directory. An IOException from
        // opening or reading it falls back to a loose filetypes.xml in that directory.
        try (JarFile filemanagerJar = new JarFile(myJarName)) {
            JarEntry entry = filemanagerJar.getJarEntry("filetypes.xml");
            InputStream input = filemanagerJar.getInputStream(entry);
            identifier.load(input);
            input.close();
        } catch (IOException e) {
            // If this fallback also fails, the exception is dropped and startup continues without
            // loading any more file types.
            try (FileInputStream input = new FileInputStream("filetypes.xml")) {
                identifier.load(input);
            } catch (IOException ex) {

            }
        }
        myFileTree = IFileTree.getInstance(new RealFiller(), identifier);
        // A false result means there are no usable saved settings. The norton view is then used
        // with an 800x600 frame at (50,50), and the view writes its state into settings at once so
        // they hold a selection for later saves.
        if (!settings.read(settingsFile, identifier)) {
            myViewName = "norton";
            myView = new NFileView(settings, myFileTree);
            myView.writeSettings(settings);
            myFrame.setLocation(50, 50);
            myFrame.setSize(800, 600);
        } else {
            myFrame.setLocation(settings.getX(), settings.getY());
            myFrame.setSize(settings.getWidth(), settings.getHeight());
            // Any saved view type other than "norton" opens the explorer view.
            if (settings.getViewType().equals("norton")) {
                myViewName = "norton";
                myView = new NFileView(myFileTree, settings);
            } else {
                myViewName = "explorer";
                myView = new EFileView(myFileTree, settings);
            }
        }
        myFrame.setContentPane(myView.getThis());
        myFrame.addWindowListener(new WindowDisposeListener(settingsFile, settings));
        MenuMaker.setMenu(myFrame, settings);
        myFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        myFrame.setVisible(true);
    }

    /**
     * Listener for window closing events.
     */
    public static class WindowDisposeListener extends WindowAdapter {
        private File myFile;
        private Settings mySettings;

        public WindowDisposeListener(File file, Settings settings) {
            myFile = file;
            mySettings = settings;
        }

        @Override
        public void windowClosing(WindowEvent e) {
            // Order matters: the view records its selection first, then the frame geometry is
            // added, and only then is the whole settings object written to the file.
            myView.writeSettings(mySettings);
            mySettings.set(myFrame.getWidth(), myFrame.getHeight(), myFrame.getX(), myFrame.getY());
            mySettings.write(myFile);
        }
    }

    /**
     * Action for switch between views.
     */
    public static class ChangeViewAction extends AbstractAction {
        String myName;

        public ChangeViewAction(String name) {
            super(name);
            myName = name;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            // Choosing the view already shown does nothing; any other name switches to the
            // opposite view, whatever that name is.
            if (myViewName.equals(myName)) {
                return;
            }
            // Detaches every listener from the shared tree so the outgoing view no longer receives
            // refresh callbacks.
            myFileTree.removeAllListeners();
            // Saves the outgoing view's selection so the new view, built from the same settings,
            // reopens at it.
            myView.writeSettings(settings);
            if (myViewName.equals("norton")) {
                myView = new EFileView(myFileTree, settings);
                myViewName = "explorer";
            } else {
                myView = new NFileView(myFileTree, settings);
                myViewName = "norton";
            }
            myFrame.setContentPane(myView.getThis());
            // Revalidates so the frame lays out the newly installed content pane.
            myFrame.validate();
        }
    }

}
