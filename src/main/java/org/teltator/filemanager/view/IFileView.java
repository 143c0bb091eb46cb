/*
 * A file view writes into Settings, reports its selected resource and returns its Swing component.
 */
package org.teltator.filemanager.view;

import javax.swing.JComponent;

import org.teltator.filemanager.settings.SelectedResource;
import org.teltator.filemanager.settings.Settings;

public interface IFileView {
	void writeSettings(Settings settings);

	SelectedResource getSelectedResource();

	JComponent getThis();
}
