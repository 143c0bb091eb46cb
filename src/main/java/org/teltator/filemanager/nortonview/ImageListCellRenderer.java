/*
 * Keeps the default label, whose text comes from the value's toString, and adds an icon from
 * FileImageRenderer when it reports one for the value under the current settings.
 */
package org.teltator.filemanager.nortonview;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import org.teltator.filemanager.model.IResource;
import org.teltator.filemanager.settings.Settings;
import org.teltator.filemanager.view.FileImageRenderer;

public class ImageListCellRenderer extends DefaultListCellRenderer {

	private Settings mySettings;
	public ImageListCellRenderer(Settings settings) {
		
		super();
		mySettings = settings;
	}
	
	@Override
	public Component getListCellRendererComponent(JList list, Object data, int idx,
			boolean isSelected, boolean hasFocus) {

		JLabel label = (JLabel)super.getListCellRendererComponent(list, data, idx,
				isSelected, hasFocus);

		// The cast below happens only after hasIcon accepts the value; the list also holds the
		// plain string "..".
		if(FileImageRenderer.hasIcon(data, mySettings)){
			label.setIcon(FileImageRenderer.getIcon((IResource)data, mySettings));
		}	

		return label;
	}



}
