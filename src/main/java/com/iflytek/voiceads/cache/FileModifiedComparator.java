/*
 * Orders cache files from oldest to newest last-modified time, so that trimDirectory can delete
 * the first entries of a sorted listing. A null left argument sorts first; otherwise a null right
 * argument sorts last.
 */
package com.iflytek.voiceads.cache;

import java.io.File;
import java.util.Comparator;

class FileModifiedComparator implements Comparator
{
	final ImageFileCache cache;
	FileModifiedComparator(ImageFileCache cache)
	{
		this.cache = cache;
	}
	public int compareByModified(final File left, final File right)
	{
		if(left == null)
			return -1;
		if(right == null)
			return 1;
		if(left.lastModified() > right.lastModified())
			return 1;
		if(left.lastModified() == right.lastModified())
			return 0;
		else
			return -1;
	}

	@Override
	public int compare(Object object1, Object object2)
	{

		return compareByModified((File)object1, (File)object2);
	}
	
}
