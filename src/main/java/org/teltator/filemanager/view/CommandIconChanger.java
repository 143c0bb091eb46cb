/*
 * Lets the user pick one supported file type from a single-selection list and, through a Change
 * menu, edit its launch command or choose an icon file for it in Settings. The list model is
 * filled once at construction, so types added to Settings later do not appear. activated sizes and
 * shows the window and stores the main frame. The icon action repaints that frame by hiding and
 * re-showing it, so activated must run before that action is used.
 */
package org.teltator.filemanager.view;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import org.teltator.filemanager.settings.Settings;

public class CommandIconChanger extends JFrame {
	private JList myFileTypeList;
	/**
	 * Main frame recorded by activated; it stays null until then.
	 */
	private JFrame myFrame;

	public CommandIconChanger(Settings settings) {
		super("Select file type to change icon/commmand");
		DefaultListModel model = new DefaultListModel();
		model.clear();
		for (String s : settings.getSuportedFileTypes())
			model.addElement(s);
		myFileTypeList = new JList(model);
		myFileTypeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		add(new JScrollPane(myFileTypeList));		
		JMenuItem changecommand = new JMenuItem(new ChangeCommandAction(model,
				settings));
		JMenuItem changeicon = new JMenuItem(new ChangeIconAction(model,
				settings));
		
		JMenu changemenu = new JMenu("Change");
		changemenu.add(changecommand);
		changemenu.addSeparator();
		changemenu.add(changeicon);

		JMenuBar bar = new JMenuBar();
		bar.add(changemenu);
		this.setJMenuBar(bar);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}

	public void activated(JFrame frame) {
		setSize(400, 300);
		setLocation(150, 150);
		// Preselects the first type so the menu actions have a selection; on an empty list JList
		// ignores the index, nothing is selected and both actions do nothing.
		myFileTypeList.setSelectedIndex(0);
		setVisible(true);
		myFrame = frame;
	}

	public class ChangeCommandAction extends AbstractAction {

		DefaultListModel myModel;
		Settings mySettings;

		ChangeCommandAction(DefaultListModel model, Settings settings) {
			putValue(Action.NAME, "Change command");
			myModel = model;
			mySettings = settings;
		}

		public void actionPerformed(ActionEvent e) {
			if (myFileTypeList.getSelectedIndex() > -1) {
				String filetype = myModel.get(myFileTypeList
						.getSelectedIndex()).toString();
				String newcommand = JOptionPane.showInputDialog(myFileTypeList,
						"Enter new command", mySettings.getCommand(filetype));
				// null means the dialog was cancelled, which leaves the stored command unchanged;
				// an empty string is stored as given.
				if (newcommand != null)
					mySettings.putCommand(filetype, newcommand);
			}
		}
	}

	public class ChangeIconAction extends AbstractAction {
		DefaultListModel myModel;
		Settings mySettings;

		ChangeIconAction(DefaultListModel model, Settings settings) {
			putValue(Action.NAME, "Change icon         ");
			myModel = model;
			mySettings = settings;
		}

		public void actionPerformed(ActionEvent e) {
			if (myFileTypeList.getSelectedIndex() > -1) {
				String filetype = myModel.get(myFileTypeList
						.getSelectedIndex()).toString();				
				JFileChooser chooser = new JFileChooser();
				chooser.setDialogTitle("Choose new icon");
				chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
				int response = chooser.showOpenDialog(CommandIconChanger.this);
				if (response == JFileChooser.APPROVE_OPTION) {
					// Stores the chosen file's path as the icon for this type; FileImageRenderer
					// loads such a path directly when the file exists.
					mySettings.putIcon(filetype,chooser.getSelectedFile().getPath());
					// re-show the main frame so the new icon gets painted
					myFrame.setVisible(false);
					myFrame.setVisible(true);
					CommandIconChanger.this.requestFocus();
				}
			}
		}
	}
}
