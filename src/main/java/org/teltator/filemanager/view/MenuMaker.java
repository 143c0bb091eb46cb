/*
 * Builds and installs the frame's menu bar. Menu holds the commands/icons editor (only when
 * settings is given), a view submenu with two exclusive radio items, and Exit. Help holds Help and
 * About.
 */
package org.teltator.filemanager.view;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

import org.teltator.Main;
import org.teltator.filemanager.settings.Settings;

public class MenuMaker{
	
	/**
	 * @param frame
	 * JFrame
	 * @param settings
	 * Settings, may be null
	 */
	public static void setMenu(JFrame frame, Settings settings) {
		JMenu menu = new JMenu("Menu");
		JMenu info = new JMenu("Help");
		JMenuItem help = new JMenuItem(new HelpAction(frame));
		JMenuItem about = new JMenuItem(new AboutAction(frame));
		JMenuItem exit = new JMenuItem(new ExitAction());
		if (settings!=null){
			JMenuItem commandchanger = new JMenuItem(
				new CommandIconChangerAction(settings,frame));
			menu.add(commandchanger);
		} 
		JMenu box = new JMenu("view");
		JRadioButtonMenuItem norton = new JRadioButtonMenuItem(new Main.ChangeViewAction("norton"));
		JRadioButtonMenuItem explorer = new JRadioButtonMenuItem(new Main.ChangeViewAction("explorer"));
		box.add(norton);
		box.add(explorer);
		// The ButtonGroup keeps exactly one of the two view items selected.
		ButtonGroup bg = new ButtonGroup();
		bg.add(norton);
		bg.add(explorer);
		// The radio state follows the stored view type: any value other than explorer, or missing
		// settings, selects norton.
		if (settings!=null){
			if (settings.getViewType().equals("explorer"))
				explorer.setSelected(true);
			else norton.setSelected(true);
		} else norton.setSelected(true);
		menu.addSeparator();
		menu.add(box);
		menu.addSeparator();
		menu.add(exit);
		info.add(help);
		info.addSeparator();
		info.add(about);
		JMenuBar bar = new JMenuBar();
		bar.add(menu);
		bar.add(info);
		frame.setJMenuBar(bar);
		
	}
}
