package org.teltator.filemanager.settings;

import org.teltator.filemanager.model.IResource;

/**
 * What a view reports as selected: the resource, null when nothing is, and whether it is shown
 * expanded.
 */
public class SelectedResource {
	private IResource myResource;
	/**
	 * Stored by Settings under "<key>.expanded" even when the resource is null.
	 */
	private boolean myIsExpanded;

	/**
	 * resource may be null when nothing is selected; Settings then keeps no path.
	 */
	public SelectedResource(IResource resource, boolean isExpanded) {
		myResource = resource;
		myIsExpanded = isExpanded;
	}

	public IResource getResource() {
		return myResource;
	}

	public boolean isExpanded() {
		return myIsExpanded;
	}
}
