/*
 * Serializable image entry whose source path is handed out with each '+' turned into "%2B".
 */
package com.ixnolia.yxt.parents.entity;

import java.io.Serializable;

public class ImageItem implements Serializable
{
	public String imageId;
	public String thumbnailPath;
	public String sourcePath;
	public boolean isSelected;

	public ImageItem()
	{
		isSelected = false;
	}
	
	public String getSourcePath()
	{
		// sourcePath must be set before this call; "a+b.jpg" comes back as "a%2Bb.jpg".
		String path = sourcePath.replace("+", "%2B");
		return path;
	}

	public void setSourcePath(String sourcePath)
	{
		this.sourcePath = sourcePath;
	}

}
