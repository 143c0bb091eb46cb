/*
 * One panel of the two-panel view: a single-selection list showing the current directory's
 * subdirectories, then its files, with a ".." row first whenever the directory is not a root. As a
 * tree listener it rebuilds itself when a change is reported for its directory or a deletion
 * happens above it. Rows map to children by removing the ".." offset; e.g. outside a root with two
 * dirs and three files, row 0 is "..", rows 1-2 are dirs and rows 3-5 are files.
 */
package org.teltator.filemanager.nortonview;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

import org.teltator.filemanager.model.IDirResource;
import org.teltator.filemanager.model.IFileResource;
import org.teltator.filemanager.model.IFileTree;
import org.teltator.filemanager.model.IFileTreeListener;
import org.teltator.filemanager.model.IResource;
import org.teltator.filemanager.settings.Settings;
import org.teltator.filemanager.view.UtilityForKeyListener;

public class JFileList extends JList implements IFileTreeListener {

	private DefaultListModel myModel;
	private IFileTree myFileTree;
	private IDirResource myCurrent;
	
	
	private void init(final Settings settings){	
		addKeyListener(new NViewKeyListener(myFileTree, this, settings));
		myModel = new DefaultListModel();
		setModel(myModel);
		// Children are collected before the first refresh reads them, and the model is set first
		// because refresh clears it.
		myFileTree.refresh(myCurrent);
		refresh();
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		this.addMouseListener(new MouseAdapter(){
		 public void mouseClicked(MouseEvent e){
			 // Rows below getMaxDirIndex are ".." or directories; getDir gives null for "..", and
			 // go(null) moves to the parent.
			 if (e.getClickCount() == 2 && locationToIndex(e.getPoint()) < getMaxDirIndex()){
				 go(getDir(locationToIndex(e.getPoint())));
			 } else if (e.getClickCount() == 2){
				 UtilityForKeyListener.fireFileCommand(getFileResource(locationToIndex(e.getPoint())), 
						 settings, JFileList.this);
			 }
		 }
		 
		});
		this.setCellRenderer(new ImageListCellRenderer(settings));
	}
	
	public JFileList(IFileTree filetree, String dirname, final Settings settings){
		myFileTree = filetree;
		myFileTree.addFileTreeListener(this);
		myCurrent = myFileTree.getDir(dirname);
		init(settings);
		setSelectedIndex(0);
	}
	
	public JFileList(IFileTree filetree, IDirResource dir, IResource r, 
			 boolean isExpanded, final Settings settings){
		myFileTree = filetree;
		myFileTree.addFileTreeListener(this);
		myCurrent = dir;
		// An expanded directory is opened itself with its first row selected; otherwise the list
		// opens dir and selects r.
		if (isExpanded && (r instanceof IDirResource)){
			myFileTree.refresh(myCurrent);
			myCurrent = (IDirResource)r;
			init(settings);
			setSelectedIndex(0);
		}else{
			init(settings);
			setSelectedValue(r, true);
		}
	}
	
	
	public void refresh(){
		myModel.clear();
		List<IDirResource> dirs = myFileTree.getCurrentDirs(myCurrent);
		List<IFileResource> files = myFileTree.getCurrentFiles(myCurrent);
		
		for (IDirResource dir : dirs){
			myModel.addElement(dir);
		}
		for (IFileResource file : files){
			myModel.addElement(file);
		}
		
		if (!(myFileTree.isRoot(myCurrent))){
			myModel.add(0, "..");
		}
	}
	
	
	public void go(IDirResource dir){
		if (dir == null){
			IDirResource previous = myCurrent;
			myCurrent = myFileTree.getParent(myCurrent);
			refresh();
			// Selects the directory just left in the parent's listing, adding one for the ".."
			// row; e.g. leaving the second subdirectory of a non-root parent selects row 2.
			for (int i = 0; i < myCurrent.getDirChildren().size(); i++){
				if (myCurrent.getDirChildren().get(i) == previous){
					if (!(myFileTree.isRoot(myCurrent))){
						i++;
					} 
					setSelectedIndex(i);
					return;
				}
			}
			setSelectedIndex(0);
			return;
		}
		if (myFileTree.canGo(dir)){
			myCurrent = myFileTree.getChild(myCurrent, dir.getName());
			refresh();
			setSelectedIndex(0);
		}
	}
	
	
	public void update(){
		myFileTree.updateChildren(myCurrent);	
	}

	// kindOfChange: 0 - added, 1 - renamed, 2 - deleted
	public void refresh(IDirResource dir, int kindOfChange){
		String name = dir.getFullName();
		int index = getSelectedIndex();
		// On a delete in an ancestor, the view jumps to that directory unless the child it is
		// below still exists.
		if (!myCurrent.getFullName().equals(name) && Paths.get(myCurrent.getFullName()).startsWith(name) && (kindOfChange == 2)){
			for (IDirResource son : dir.getDirChildren()){
				if (Paths.get(myCurrent.getFullName()).startsWith(son.getFullName())){
					return;
				}
			}
			myCurrent = dir;
			refresh();
			setSelectedIndex(0);
			return;
		}
		if (!(myCurrent.getFullName().equals(name))){
			return;	
		}
		refresh();
		int newindex = 0;
		// A rename keeps the row, a delete moves up one and an add moves down one, then the index
		// is clamped to the rows present; e.g. deleting at row 4 when four rows remain selects row
		// 3.
		if (kindOfChange == 1){
			newindex = index;
		}else if (kindOfChange == 2){
			newindex = index - 1;
		}else if (kindOfChange == 0){
			newindex = index + 1;
		}
		if (newindex < 0){
			newindex = 0;
		}else if (newindex >= getMaxDirIndex() + myCurrent.getFileChildren().size()){
			newindex = getMaxDirIndex() + myCurrent.getFileChildren().size() - 1;	
		}
		setSelectedIndex(newindex);
	}
	
	IDirResource getCurrentDir(){
		return myCurrent;
	}
	
	
	
	
	/**
	 * Returns null for the ".." row and for rows past the directories.
	 */
	IDirResource getDir(int index){
		if (!(myFileTree.isRoot(myCurrent))){
			index--;
		}
		if (index < 0){
			return null;
		}
		if (myCurrent.getDirChildren().size() > index){
			return myCurrent.getDirChildren().get(index);
		}
		return null;
	}

	int getMaxDirIndex(){
		int result = myCurrent.getDirChildren().size();
		if (!(myFileTree.isRoot(myCurrent))){
			result++;
		}
		return result;
	}

	IResource getResource(int index){
		if (!(myFileTree.isRoot(myCurrent))){
			index--;
		}
		if (index < 0){
			return null;
		}
		if (index < myCurrent.getDirChildren().size()){
			return myCurrent.getDirChildren().get(index);
		}
		return myCurrent.getFileChildren().get(index - myCurrent.getDirChildren().size());
	}

	
	IFileResource getFileResource(int index){
		if (!(myFileTree.isRoot(myCurrent))){
			index--;
		}
		if (index < myCurrent.getDirChildren().size()){
			return null;
		}
		return myCurrent.getFileChildren().get(index - myCurrent.getDirChildren().size());
	}


	boolean isInRoot() {
		return myFileTree.isRoot(myCurrent);
	}

}
