/*
 * Renders explorer tree rows with file icons. A ResourceNode is unwrapped to its resource so the
 * default renderer labels the row from that resource, then the icon comes from FileImageRenderer
 * under the given settings.
 */
package org.teltator.filemanager.explorerview;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import org.teltator.filemanager.model.IResource;
import org.teltator.filemanager.settings.Settings;
import org.teltator.filemanager.view.FileImageRenderer;

public class ImageTreeCellRenderer extends DefaultTreeCellRenderer {

    private Settings mySettings;

    public ImageTreeCellRenderer(Settings settings) {
        mySettings = settings;
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf,
            int row, boolean hasFocus) {
        if (value instanceof ResourceNode) {
            value = ((ResourceNode) value).getResource();
        }
        JLabel label = (JLabel) super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        if (FileImageRenderer.hasIcon(value, mySettings)) {
            label.setIcon(FileImageRenderer.getIcon((IResource) value, mySettings));
        } else {
            // Clearing the icon drops the default folder or leaf icon that the base renderer set.
            label.setIcon(null);
        }
        return label;
    }
}
