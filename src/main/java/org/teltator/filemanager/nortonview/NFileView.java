/*
 * Two-panel view: a split pane holding two JFileList panels over the same tree, each in a scroll
 * pane. Both panels can open at the working directory, or they can be restored from settings: each
 * panel's selected resource and expanded flag, plus the divider position that writeSettings stores
 * under "norton".
 */
package org.teltator.filemanager.nortonview;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import org.teltator.filemanager.model.IFileTree;
import org.teltator.filemanager.model.IResource;
import org.teltator.filemanager.settings.SelectedResource;
import org.teltator.filemanager.settings.Settings;
import org.teltator.filemanager.view.IFileView;

public class NFileView extends JSplitPane implements IFileView {

	public JFileList myLeftView;
	public JFileList myRightView;
	
	private void setComponents(){
		setLeftComponent(new JScrollPane(myLeftView));
		setRightComponent(new JScrollPane(myRightView));
	}
	
	public NFileView(Settings settings, IFileTree tree){
		myLeftView = new JFileList(tree, System.getProperty("user.dir"), settings);
		myRightView = new JFileList(tree, System.getProperty("user.dir"), settings);
		
		setDividerSize(5);
		setResizeWeight(0.5);
		
		setComponents();
		setDividerLocation(0.5);
	}
	
	private NFileView(IFileTree tree, IResource r1, boolean isExpanded1, 
			IResource r2, boolean isExpanded2, Settings settings){
		
		// Without a stored resource the panel opens inside the user directory, passing its parent,
		// the directory and expanded set to true.
		if (r2 == null) {
			myRightView = new JFileList(tree, tree.getParent(tree.getUserDir()),
					tree.getUserDir(), true, settings);
			myRightView.setSelectedIndex(0);
		} else {
			myRightView = new JFileList(tree, r2.getParent(), r2, isExpanded2, settings);
		}

		if (r1 == null) {
			myLeftView = new JFileList(tree, tree.getParent(tree.getUserDir()),
					tree.getUserDir(), true, settings);
			myLeftView.setSelectedIndex(0);
		} else {
			myLeftView = new JFileList(tree, r1.getParent(), r1, isExpanded1,
					settings);
		}

		setDividerSize(5);
		setResizeWeight(0.5);

		setComponents();
	}


	public SelectedResource getSelectedResource(){
		// A selected row counts unless it is row 0 outside a root, which is ".."; otherwise the
		// current directory is stored with the flag true.
		if ((myLeftView.getSelectedIndex() != -1) && 
				((myLeftView.getSelectedIndex() != 0) || (myLeftView.isInRoot()))
				){
			return new SelectedResource(
					myLeftView.getResource(myLeftView.getSelectedIndex()), false);
		}		
			return new SelectedResource( myLeftView.getCurrentDir(), true);
		}

	public SelectedResource getSecondSelectedResource(){
		if ((myRightView.getSelectedIndex() != -1) && 
				((myRightView.getSelectedIndex() != 0) || (myRightView.isInRoot()))
				){
			return new SelectedResource(
					myRightView.getResource(myRightView.getSelectedIndex()), false);
		}
		return new SelectedResource( myRightView.getCurrentDir(), true);
	}
	
	
	@Override
	public void writeSettings(Settings settings) {
		settings.set("norton", getSelectedResource(), getSecondSelectedResource(), 
				getDividerLocation());
	}
	
	
	
	
	public NFileView(IFileTree tree, Settings settings){
		// Stored paths are resolved through the tree, which gives the user directory for paths it
		// cannot find.
		this(tree, tree.getResource(settings.getSelectedResource()), settings.isExpanded(), 
				tree.getResource(settings.getSecondSelectedResource()), settings.isSecondExpanded(),
				settings);
		this.setDividerLocation(settings.getDividerLocation());
	}
	
	@Override
	public JComponent getThis() {
		return this;
	}

}
