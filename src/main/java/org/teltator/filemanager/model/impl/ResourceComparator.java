/*
 * Orders resources by name with String.compareTo, which is case-sensitive, so "B" sorts before
 * "a".
 */
package org.teltator.filemanager.model.impl;

import java.util.Comparator;

import org.teltator.filemanager.model.IResource;

class ResourceComparator implements Comparator<IResource> {
	@Override
	public int compare(IResource r1, IResource r2) {
		return r1.getName().compareTo(r2.getName());
	}
}
